/*
 * Holds the LazyValue for the first save strong guide experiment, computed by
 * FirstSaveStrongGuideExpProvider.
 */
package app.ui;

public final class FirstSaveStrongGuideExpHolder {
   public static final LazyValue expLazy = LazyFactory.lazy(new FirstSaveStrongGuideExpProvider());
}
