package app.ui;

/**
 * Exposes a config value computed lazily by VisualSearchLazyHolderOSupplier.
 */
public final class VisualSearchLazyHolderO {
  public static final LazyValue config = LazyFactory.createLazy(new VisualSearchLazyHolderOSupplier());
}
