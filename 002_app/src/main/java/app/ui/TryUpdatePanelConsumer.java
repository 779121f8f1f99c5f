/*
 * Consumer run when a panel update completes: it records the time, clears the loading flag and
 * sets the title, footer and loading views' visibility.
 */
package app.ui;

public final class TryUpdatePanelConsumer<T> implements Consumer2 {
   public final UserLevelPanelController receiver;

   @Override
   public final void accept(Object value) {
      TraceLogger.begin("UserLevelPanel@7018.tryUpdatePanel$2");
      CreateSignHolder.timeRecorder.markTime(Clock.now());
      UserLevelPanelController controller = this.receiver;
      controller.isLoading = false;
      // Outside preview mode the title is shown and the footer hidden; 0, 8 and 4 match Android's
      // View.VISIBLE, View.GONE and View.INVISIBLE.
      if (!controller.isPreviewMode) {
         ViewUtils.setVisibility(controller.titleView, 0);
         ViewUtils.applyVisibility(8, this.receiver.footerView);
      }

      // The loading layout is hidden in both modes, but it keeps its space because INVISIBLE is
      // used rather than GONE.
      ViewUtils.setVisibility(this.receiver.loadingLayout, 4);
      TraceLogger.end("UserLevelPanel@7018.tryUpdatePanel$2");
   }

   public TryUpdatePanelConsumer(UserLevelPanelController controller) {
      this.receiver = controller;
   }
}
