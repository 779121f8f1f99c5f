/*
 * Reports how long the gift panel took to first draw, at most once for each time the widget sets
 * drawPending.
 */
package app.ui;

import android.os.SystemClock;
import android.view.ViewTreeObserver;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftPanelWidget;

public final class GiftPanelDrawListener implements ViewTreeObserver.OnDrawListener {
   public final LiveNewGiftPanelWidget widget;

   @Override
   public final void onDraw() {
      // onDraw runs on every frame, so drawPending acts as a one-shot gate; clearing it first
      // keeps later frames from reporting again.
      if (this.widget.drawPending) {
         this.widget.drawPending = false;
         GiftCounter.drawStartTime = SystemClock.uptimeMillis();
         // Elapsed uptime since the widget's startTime; a startTime of 1000 read at 1350 gives a
         // drawTime of 350 ms.
         GiftCounter.drawTime = SystemClock.uptimeMillis() - this.widget.startTime;
         GiftPerfReporter.report(GiftCounter.drawTime, this.widget.loadTime);
      }
   }

   public GiftPanelDrawListener(LiveNewGiftPanelWidget widget) {
      this.widget = widget;
   }
}
