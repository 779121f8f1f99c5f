/*
 * Reports whether the lazily supplied visual search mode equals 0.
 */
package app.ui;

public final class VisualSearchModeGate {
  public static final LazyValue modeLazy = LazyFactory.createLazy(new VisualSearchModeSupplier());

  public static final boolean isModeDefault() {
    return ((Number)modeLazy.getValue()).intValue() == 0;
  }
}
