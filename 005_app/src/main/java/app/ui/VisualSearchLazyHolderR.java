package app.ui;

/**
 * Exposes a config value computed lazily by VisualSearchLazyHolderRSupplier.
 */
public final class VisualSearchLazyHolderR {
  public static final LazyValue config = LazyFactory.createLazy(new VisualSearchLazyHolderRSupplier());
}
