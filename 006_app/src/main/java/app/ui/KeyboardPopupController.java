/*
 * Shows a popup tied to the soft keyboard. The first showPopup attaches a keyboard listener to the
 * provided activity, and later keyboard callbacks move or dismiss the popup. A show is posted 300
 * ms later on the main handler, and only when no popup is visible and the keyboard is taller than
 * the last height recorded. Posting a new show first cancels one still waiting, so two cannot
 * stack.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener;

import kotlin.jvm.functions.Function0;

public final class KeyboardPopupController implements TooltipOperator, KeyboardEventListener {
   public final Function0<Activity> activityProvider;
   public final View anchorView;
   public final Function0<Context> contextProvider;
   /**
    * Starts at -1 and is not changed in this class; onKeyboardClosed only dismisses when the
    * reported height equals it.
    */
   public int dismissKeyboardHeight;
   /**
    * Starts at -1, so the first height passed to showPopup, even 0, qualifies. In this class it is
    * only ever raised: after 0 then 800, a later 800 schedules nothing.
    */
   public int lastKeyboardHeight;
   public final LifecycleOwner lifecycleOwner;
   public boolean listenerAttached;
   /**
    * Kept so a show that is still waiting can be removed before a new one is posted.
    */
   public Runnable pendingRunnable;
   public PopupDialog popup;

   public KeyboardPopupController(Function0 contextProvider, Function0 activityProvider, LifecycleOwner lifecycleOwner) {
      this.contextProvider = contextProvider;
      this.anchorView = null;
      this.activityProvider = activityProvider;
      this.lifecycleOwner = lifecycleOwner;
      this.dismissKeyboardHeight = -1;
      this.lastKeyboardHeight = -1;
   }

   @Override
   public final void onKeyboardClosed(int keyboardHeight) {
      PopupDialog current = this.popup;
      if(current != null && current.isShowing() && keyboardHeight == this.dismissKeyboardHeight) {
         PopupDialog showing = this.popup;
         if(showing != null) {
            showing.dismiss();
         }
      }

   }

   public final void onKeyboardHeightChanged(int keyboardHeight) {
   }

   public final void onKeyboardHeightUpdate(int keyboardHeight) {
      PopupDialog current = this.popup;
      if(current != null) {
         current.refreshPosition();
      }

   }

   public final void onKeyboardVisible(int keyboardHeight) {
      PopupDialog current = this.popup;
      if(current != null) {
         current.refreshPosition();
      }

   }

   @Override
   public final void showPopup(int keyboardHeight, View view, String text) {
      // Attaches only once. A missing provider or activity still sets the flag, so there is no
      // retry. An exception returns before the flag is set and before scheduling, so the next call
      // tries again.
      if(!this.listenerAttached) {
         attach: {
            Activity activity;
            try {
               Function0<Activity> provider = this.activityProvider;
               if(provider == null) {
                  break attach;
               }
               activity = (Activity)provider.invoke();
               if(activity == null) {
                  break attach;
               }
            } catch (Exception e) {
               return;
            }
            new SoftKeyBoardListener(activity, null, null, this.lifecycleOwner, 4).setListener(this);
         }

         this.listenerAttached = true;
      }

      PopupDialog current = this.popup;
      // Nothing is scheduled while a popup is showing or when the keyboard has not grown.
      if((current == null || !current.isShowing()) && keyboardHeight > this.lastKeyboardHeight) {
         Runnable pending = this.pendingRunnable;
         if(pending != null) {
            ((Handler)MainHandler.handler).removeCallbacks(pending);
         }

         // Recorded before posting, so a repeat call with the same height does not schedule again.
         this.lastKeyboardHeight = keyboardHeight;
         Runnable task = new ShowPopupTask(this, view, text, keyboardHeight);
         this.pendingRunnable = task;
         MainHandler.postDelayed(300L, task);
      }

   }
}
