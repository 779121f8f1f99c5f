/*
 * Reducer that copies the panel state with FooterSection.INSTANCE in place of the source that
 * ApplyStateUpdate would supply, giving a new state object.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ClearLoadingState extends BaseLambda implements Function1<PanelUiState, PanelUiState> {
   public ClearLoadingState() {
      super(1);
   }

   @Override
   public final PanelUiState invoke(PanelUiState state) {
      return PanelUiState.copy(state, false, FooterSection.INSTANCE, 7);
   }
}
