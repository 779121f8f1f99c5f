/*
 * Exposes a tag config computed lazily by VisualSearchTagConfigSupplier.
 */
package app.ui;

public final class VisualSearchTagConfigHolder {
  public static final LazyValue config = LazyFactory.createLazy(new VisualSearchTagConfigSupplier());
}
