/*
 * Consumer that switches the user-level panel into its preview display, whatever value it
 * receives.
 */
package app.ui;

public final class ShowPreviewTextConsumer<T> implements Consumer2 {
   public final UserLevelPanelController receiver;

   @Override
   public final void accept(Object value) {
      TraceLogger.begin("UserLevelPanel@7018.showPreviewText$1");
      this.receiver.showPreview();
      TraceLogger.end("UserLevelPanel@7018.showPreviewText$1");
   }

   public ShowPreviewTextConsumer(UserLevelPanelController controller) {
      this.receiver = controller;
   }
}
