/*
 * Reacts to RecyclerView scroll state changes (0 idle, 1 dragging, 2 settling) by updating static
 * app-wide state rather than anything held in the listener. Kind 0 drives a locate scheduler: a
 * scroll start picks a target id and fires its start callback, and the idle state re-queues the
 * scheduler's pending task. Kind 1 broadcasts whether the list is moving. Kind 2 tracks dragging
 * so that callbacks queued in the session recorder run when a drag ends. Other kinds fall through
 * to the base listener.
 */
package Y;

import app.ui.AnimationStateBroadcaster;
import app.ui.ConversationCache5;
import app.ui.LocateCallback;
import app.ui.LocateCondition;
import app.ui.LocateExperiment;
import app.ui.LocateScheduler;
import app.ui.LogConfig;
import app.ui.ScrollListenerBase;
import app.ui.ScrollOptimizeSettings;
import app.ui.SessionRecorder;
import app.ui.ShimmerUtils;
import app.ui.TypewriterResumeTask;
import app.ui.ViewUtils;

import android.os.Build;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public class ScrollStateListener extends ScrollListenerBase {
   public final int kind;

   /**
    * Kind 0. Every branch does nothing unless the locate experiment is enabled.
    */
   public static final void handleDeferredLoad(ScrollStateListener listener, RecyclerView recyclerView, int newState) {
      switch(newState) {
      case 0:
         if (LocateExperiment.isEnabled() && LocateScheduler.active) {
            Handler handler = LocateScheduler.handler;
            TypewriterResumeTask runnable = LocateScheduler.pendingTask;
            // Removing before posting keeps repeated idle states from stacking copies of the task,
            // and each one restarts the 100 ms delay.
            handler.removeCallbacks(runnable);
            ViewUtils.postDelayed(100L, handler, runnable);
         }
         break;
      case 1:
         if (LocateExperiment.isEnabled()) {
            // A new drag cancels any queued task. A target is chosen only when no locate is
            // active; it is marked active and located before its start callback runs, and that
            // callback may be absent.
            LocateScheduler.handler.removeCallbacks(LocateScheduler.pendingTask);
            LocateScheduler.onScrollBegin();
            if (!LocateScheduler.active) {
               LocateCondition targetCid = LocateScheduler.findTarget();
               if (targetCid != null) {
                  LocateCallback callback = LocateScheduler.callbacks.get(targetCid.cid);
                  LocateScheduler.active = true;
                  LocateScheduler.currentCid = targetCid.cid;
                  ConversationCache5.markLocated(LocateScheduler.currentCid, true);
                  if (callback != null) {
                     callback.onStart();
                  }
               }
            }
         }
         break;
      case 2:
         if (LocateExperiment.isEnabled()) {
            LocateScheduler.handler.removeCallbacks(LocateScheduler.pendingTask);
            LocateScheduler.onScrollBegin();
            if (!LocateScheduler.active) {
               LocateCondition target = LocateScheduler.findTarget();
               // With no target while inactive, the method returns early, so the settling callback
               // below is skipped as well.
               if (target == null) {
                  return;
               }

               LocateScheduler.active = true;
               LocateScheduler.currentCid = target.cid;
               ConversationCache5.markLocated(LocateScheduler.currentCid, true);
               LocateCallback callback = LocateScheduler.callbacks.get(target.cid);
               if (callback != null) {
                  callback.onStart();
               }
            }

            // Flag bit 8 adds a settling notice to the callback for the current id, which may be
            // the one just chosen or one left from an earlier drag.
            if ((LocateExperiment.getFlags() & 8) != 0) {
               String cid = LocateScheduler.currentCid;
               if (cid != null) {
                  LocateCallback callback = LocateScheduler.callbacks.get(cid);
                  if (callback != null) {
                     callback.onSettling();
                  }
               }
            }
         }
      }

   }

   public static final void setScrollingFlag(ScrollStateListener listener, RecyclerView recyclerView, int newState) {
      boolean flag = false;
      // Any non-idle state, dragging or settling, counts as scrolling, and only 0 clears the flag.
      if (newState != 0) {
         flag = true;
      }

      ShimmerUtils.setScrolling(flag);
      AnimationStateBroadcaster.notifyScrolling(flag);
   }

   public static final void runIdleCallbacks(ScrollStateListener listener, RecyclerView recyclerView, int newState) {
      if (newState == 1) {
         int sdk = Build.VERSION.SDK_INT;
         // On drag start, on SDK 24 to 34 with bit 1 of the optimize setting set, logging is
         // suspended for 1000 ms.
         if (sdk >= 24 && sdk < 35 && (((Number)ScrollOptimizeSettings.flags.getValue()).intValue() & 1) != 0) {
            LogConfig.suspendFor(1000L);
         }
      }

      boolean wasState = SessionRecorder.dragging;
      // Settling sets the dragging flag to false just as idle does, so after a fling the callbacks
      // run as soon as the finger lifts.
      SessionRecorder.dragging = newState == 1;
      // Once dragging ends, run the pending callbacks and drop those that report completion
      if (wasState && !SessionRecorder.dragging) {
         ArrayList<Function1<Boolean, Boolean>> callbacks = SessionRecorder.pendingCallbacks;
         if (!callbacks.isEmpty()) {

            Iterator<Function1<Boolean, Boolean>> iterator = callbacks.iterator();
            while(iterator.hasNext()) {
               // Each callback is invoked with TRUE, and those returning false stay queued for the
               // next drag end. Removing through the iterator avoids a
               // ConcurrentModificationException on the ArrayList.
               if (iterator.next().invoke(Boolean.TRUE).booleanValue()) {
                  iterator.remove();
               }
            }
         }
      }
   }

   @Override
   public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      switch(this.kind) {
      case 0:
         handleDeferredLoad(this, recyclerView, newState);
         return;
      case 1:
         setScrollingFlag(this, recyclerView, newState);
         return;
      case 2:
         runIdleCallbacks(this, recyclerView, newState);
         return;
      default:
         super.onScrollStateChanged(recyclerView, newState);
      }
   }

   /**
    * kind fixes which of the three handlers runs for the whole life of the listener.
    */
   public ScrollStateListener(int kind) {
      this.kind = kind;
   }
}
