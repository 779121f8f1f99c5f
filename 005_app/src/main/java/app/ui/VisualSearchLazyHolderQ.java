package app.ui;

/**
 * Exposes a config value computed lazily by VisualSearchLazyHolderQSupplier.
 */
public final class VisualSearchLazyHolderQ {
  public static final LazyValue config = LazyFactory.createLazy(new VisualSearchLazyHolderQSupplier());
}
