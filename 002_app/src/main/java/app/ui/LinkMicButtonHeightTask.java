/*
 * Computes the height the switch button may use below a view and stores it on the button,
 * swallowing any error that ExceptionFilter deems ignorable. It reads the view's Y position and
 * measured height, so the result is only meaningful once the view has been measured and laid out.
 */
package app.ui;

import android.view.View;

import java.util.Map;

public final class LinkMicButtonHeightTask implements Runnable {
   public final LinkMicSwitchButton button;
   public final View view;

   public LinkMicButtonHeightTask(LinkMicSwitchButton button, View view) {
      this.button = button;
      this.view = view;
   }

   @Override
   public final void run() {
      TraceLogger.begin("SwitchButtonPositionLinkMic@d41f.calculateButtonHeight$1");
      // Example: screen height 2000, view Y 1500, measured height 300 and offset 50 give 2000 -
      // 1500 - 300 - 50 = 150; a view reaching below the screen bottom minus the offset gives a
      // negative value.
      try {
         // Space left below the view down to the bottom of the screen
         this.button.buttonHeight = ResourceUtils.getScreenHeight() - this.view.getY() - this.view.getMeasuredHeight() - this.button.offset;
         Map<String, Object> values = ConfigMap.values;
      } catch (Throwable error) {
         if (!ExceptionFilter.isIgnorable(error)) {
            throw error;
         }
      }
      TraceLogger.end("SwitchButtonPositionLinkMic@d41f.calculateButtonHeight$1");
   }
}
