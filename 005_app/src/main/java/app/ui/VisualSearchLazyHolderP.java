package app.ui;

/**
 * Exposes a config value computed lazily by VisualSearchLazyHolderPSupplier.
 */
public final class VisualSearchLazyHolderP {
  public static final LazyValue config = LazyFactory.createLazy(new VisualSearchLazyHolderPSupplier());
}
