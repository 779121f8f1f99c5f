/*
 * Requests focus for a view when it is attached to a window, and keeps a window-focus listener
 * registered only while it stays attached. On attach it focuses at once, posts a FocusRunnable
 * through HandlerHook.viewPost for a later step, and adds the listener. On detach it removes that
 * same listener.
 */
package app.ui;

import lambdas.FocusRunnable;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class FocusAttachListener implements View.OnAttachStateChangeListener {
   public final ViewTreeObserver.OnWindowFocusChangeListener focusListener;

   @Override
   public final void onViewAttachedToWindow(View view) {
      view.requestFocus();
      FocusRunnable runnable = new FocusRunnable(view, 57);
      HandlerHook.viewPost(view, (Runnable)runnable);
      view.getViewTreeObserver().addOnWindowFocusChangeListener(this.focusListener);
   }

   @Override
   public final void onViewDetachedFromWindow(View view) {
      ViewTreeObserver observer = view.getViewTreeObserver();
      // Methods on a ViewTreeObserver that is no longer alive throw IllegalStateException, so
      // removal is guarded.
      if (observer.isAlive()) {
         observer.removeOnWindowFocusChangeListener(this.focusListener);
      }

   }

   public FocusAttachListener(FocusChangeListener listener) {
      this.focusListener = listener;
   }
}
