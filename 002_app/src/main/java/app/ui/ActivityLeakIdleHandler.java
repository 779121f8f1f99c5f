/*
 * Unbinds the drawables of a destroyed activity once its thread's message queue goes idle. It
 * reaches the activity only through a LeakReference, so the handler does not keep the activity
 * alive. queueIdle always returns false, so each registration runs once.
 */
package app.ui;

import android.app.Activity;
import android.os.MessageQueue;
import android.view.View;
import android.view.ViewGroup;

public final class ActivityLeakIdleHandler implements MessageQueue.IdleHandler {
   public final LeakReference activityRef;

   public ActivityLeakIdleHandler(LeakReference activityRef) {
      this.activityRef = activityRef;
   }

   @Override
   public final boolean queueIdle() {
      // A null result means the activity is already gone, and nothing is done.
      Activity activity = (Activity) this.activityRef.get();
      if (activity != null) {
         long startMillis = System.currentTimeMillis();
         if (activity.getWindow() != null && activity.getWindow().peekDecorView() != null) {
            try {
               // Only destroyed activities get their drawables unbound.
               if (!activity.isDestroyed()) {
                  return false;
               }

               // Unbinding goes ahead only when both the window and the first content child belong
               // to this exact activity, not to a wrapper context.
               if (activity.getWindow().getContext() == activity) {
                  View rootView = activity.getWindow().peekDecorView().getRootView();
                  ViewGroup content = (ViewGroup) rootView.findViewById(android.R.id.content);
                  if (content.getChildCount() > 0 && content.getChildAt(0).getContext() == activity) {
                     ViewUnbinder.unbindDrawables(activity, rootView);
                  }
               }
            } catch (Throwable e) {
               // Any failure, such as a missing content view, is absorbed here, and the handler is
               // still removed afterwards.
               if (DebugConfig2.isDebug()) {
                  e.getMessage();
               }
            }
         } else if (DebugConfig2.isDebug()) {
         }

         if (DebugConfig2.isDebug()) {
            StringBuilder builder = StringBuilderUtils.obtain();
            builder.append("unbindDrawables done, cost: ");
            builder.append(System.currentTimeMillis() - startMillis);
            builder.append(" ms.");
            StringBuilderUtils.build(builder);
         }
      }

      return false;
   }
}
