/*
 * One-shot layout listener. On the view's first global layout it schedules a PanelPostRunnable for
 * the panel 200 ms later, then detaches itself.
 */
package app.ui;

import app.runnable.PanelPostRunnable;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.internalshare.impl.external.SharePostAndGroupPanel;

public final class SharePanelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final View view;
   public final SharePostAndGroupPanel panel;

   public SharePanelLayoutListener(View view, SharePostAndGroupPanel panel) {
      this.view = view;
      this.panel = panel;
   }

   @Override
   public final void onGlobalLayout() {
      HandlerHook.viewPostDelay(this.view, new PanelPostRunnable(this.panel, 50), 200L);
      ViewTreeObserver observer = this.view.getViewTreeObserver();
      // A null observer skips the removal, and the listener stays attached.
      if (observer != null) {
         // Removing the listener stops later layouts from posting the runnable again; the registry
         // entry is dropped as well.
         observer.removeOnGlobalLayoutListener(this);
         ListenerRegistry.unregister(observer, this, ViewTreeObserver.OnGlobalLayoutListener.class);
      }
   }
}
