/*
 * Requests focus again on the stored editor view each time its window regains focus, then posts
 * the same FocusRunnable that FocusAttachListener posts on attach.
 */
package app.ui;

import lambdas.FocusRunnable;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class FocusChangeListener implements ViewTreeObserver.OnWindowFocusChangeListener {
   public final View editView;

   // Once the window gains focus, request focus again and post the follow-up runnable
   @Override
   public final void onWindowFocusChanged(boolean hasFocus) {
      // Losing focus is ignored; only a gain triggers the request.
      if (hasFocus) {
         View view = this.editView;
         view.requestFocus();
         HandlerHook.viewPost(view, new FocusRunnable(view, 57));
      }
   }

   public FocusChangeListener(ThoughtEditText editText) {
      this.editView = editText;
   }
}
