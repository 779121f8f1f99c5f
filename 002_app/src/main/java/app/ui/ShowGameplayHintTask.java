/*
 * Runnable that shows a gameplay hint on the user-level panel: it clears the showing flag, records
 * the key as shown, sets the title text and re-gravitates the footer.
 */
package app.ui;

import android.view.View;

public final class ShowGameplayHintTask implements Runnable {
   public final UserLevelPanelController receiver;
   public final String key;
   public final CharSequence text;
   public final int gravity;

   @Override
   public final void run() {
      TraceLogger.begin("UserLevelPanel@7018.showGameplayHint$1");

      try {
         this.receiver.showingHint = false;
         // Marking the key before the view updates records the hint even if a later view call
         // throws.
         GestureHintLayout.shownHints.markShown(this.key);
         this.receiver.titleView.setText(this.text);
         View view = this.receiver.footerView;
         IconLoader.applyGravity(this.gravity, view);
         // Setting gravity alone does not re-measure the view, so requestLayout makes the change
         // take effect.
         view.requestLayout();
      } catch (Throwable e) {
         // Throwables accepted by ExceptionFilter.select are swallowed and the trace is then
         // closed; any other is rethrown.
         if (!ExceptionFilter.select(e)) {
            throw e;
         }
      }

      TraceLogger.end("UserLevelPanel@7018.showGameplayHint$1");
   }

   public ShowGameplayHintTask(UserLevelPanelController controller, String key, CharSequence text, int gravity) {
      this.receiver = controller;
      this.key = key;
      this.text = text;
      this.gravity = gravity;
   }
}
