/*
 * Store state listener that PlaybookStepsView adds on attach and removes on detach; each refresh
 * re-renders the view from the current editExitApi value.
 */
package app.ui;

public final class StepsViewListener implements StepsListener {
   public final PlaybookStepsView owner;

   public StepsViewListener(PlaybookStepsView owner) {
      this.owner = owner;
   }

   @Override
   public final void refresh() {
      PlaybookStepsView stepsView = this.owner;
      stepsView.render(stepsView.viewModel.editExitApi.getValue());
   }
}
