/*
 * Holds a lazy value built from the integer setting in NullifyFilterFixSetting.
 */
package app.ui;

public final class NullifyFilterFixHolder {
  public static final LazyValue nullifyFilterFixLazy = LazyFactory.create(new NullifyFilterFixSetting());
}
