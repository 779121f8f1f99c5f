/*
 * Supplies the initial panel state that getDefaultState hands out: a fixed resource id with false
 * as the second value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultPanelStateFactory extends BaseLambda implements Function0<PanelUiState> {
   public DefaultPanelStateFactory() {
      super(0);
   }

   @Override
   public final PanelUiState invoke() {
      return new PanelUiState(2131820842, false);
   }
}
