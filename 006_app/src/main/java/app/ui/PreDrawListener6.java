/*
 * Retries a pending scroll of the chat list before each draw, updating the footer every time,
 * until tryScrollTo reports success; then it unregisters itself and clears the scene's
 * preDrawListener.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public final class PreDrawListener6 implements ViewTreeObserver.OnPreDrawListener {
   public final RecyclerView list;
   public final AiRemixChatListScene scene;

   @Override
   public final boolean onPreDraw() {
      // A dead observer cannot be used to remove listeners, so only the scene's reference is
      // dropped.
      if (!((View)this.list).getViewTreeObserver().isAlive()) {
         this.scene.preDrawListener = null;
         return true;
      } else {
         boolean done = this.scene.tryScrollTo(new ScrollCallback4(this.scene));
         this.scene.updateFooterState();
         if (done) {
            ViewUtils.removeOnPreDrawListener(((View)this.list).getViewTreeObserver(), this);
            this.scene.preDrawListener = null;
         }

         // Returning true on every path means the frame is never cancelled.
         return true;
      }
   }

   public PreDrawListener6(RecyclerView list, AiRemixChatListScene scene) {
      this.list = list;
      this.scene = scene;
   }
}
