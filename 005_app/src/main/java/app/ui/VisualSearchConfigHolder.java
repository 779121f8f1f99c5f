/*
 * Exposes a config value computed lazily by VisualSearchConfigSupplier.
 */
package app.ui;

public final class VisualSearchConfigHolder {
  public static final LazyValue config = LazyFactory.createLazy(new VisualSearchConfigSupplier());
}
