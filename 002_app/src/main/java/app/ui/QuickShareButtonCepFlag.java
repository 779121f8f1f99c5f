/*
 * Reads the quick share CEP setting once, lazily, and treats only the value 1 as enabled.
 */
package app.ui;

public final class QuickShareButtonCepFlag {
   public static final LazyValue cepEnableLazy = LazyKt.lazy(new QuickShareButtonCepEnableLazy());

   public static boolean isEnabled() {
      return ((Number)cepEnableLazy.getValue()).intValue() == 1;
   }
}
