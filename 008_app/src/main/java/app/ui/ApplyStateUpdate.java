/*
 * Reducer that builds a new panel state from the given one by copying it with this source value,
 * so the caller's state object is not changed.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ApplyStateUpdate extends BaseLambda implements Function1<PanelUiState, PanelUiState> {
   public final UiState source;

   public ApplyStateUpdate(UiState source) {
      super(1);
      this.source = source;
   }

   @Override
   public final PanelUiState invoke(PanelUiState state) {
      return PanelUiState.copy(state, false, this.source, 7);
   }
}
