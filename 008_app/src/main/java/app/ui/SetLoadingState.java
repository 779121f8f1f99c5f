/*
 * Reducer that openPanel uses to put the requested loading flag into a new copy of the panel
 * state. The null argument supplies no replacement for the second value.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetLoadingState extends BaseLambda implements Function1<PanelUiState, PanelUiState> {
   public final boolean isLoading;

   public SetLoadingState(boolean isLoading) {
      super(1);
      this.isLoading = isLoading;
   }

   @Override
   public final PanelUiState invoke(PanelUiState state) {
      return PanelUiState.copy(state, this.isLoading, null, 11);
   }
}
