/*
 * Store listener that re-renders the owning sheet view from the current editExitApi value whenever
 * refresh is called.
 */
package app.ui;

public final class StepsRefreshListener implements StepsListener {
   public final PlaybookSheetView owner;

   public StepsRefreshListener(PlaybookSheetView owner) {
      this.owner = owner;
   }

   @Override
   public final void refresh() {
      PlaybookSheetView sheetView = this.owner;
      sheetView.render(sheetView.viewModel.editExitApi.getValue());
   }
}
