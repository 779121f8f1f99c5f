/*
 * Exposes a scene config computed lazily by VisualSearchSceneConfigSupplier.
 */
package app.ui;

public final class VisualSearchSceneConfigHolder {
  public static final LazyValue config = LazyFactory.createLazy(new VisualSearchSceneConfigSupplier());
}
