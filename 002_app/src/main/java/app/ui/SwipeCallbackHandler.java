/*
 * On a swipe transition callback, posts an EventPayload2 event. It then tries to finish the owner
 * if the host activity resolves and is not already finishing.
 */
package app.ui;

import android.app.Activity;

public final class SwipeCallbackHandler implements TransitionCallbackIface {
    public final SwipeOwner owner;

    @Override
    public void onTransition(AnimatedProperty anim, boolean isFinish, float start, float end) {
        // The event is posted before any check, so it goes out even when the owner is not
        // finished.
        EventBus4.post(new EventPayload2(false, false, 4));

       if(ActivityResolver.resolve(owner.hostActivity) != null) {
          Activity activity = ActivityResolver.resolve(owner.hostActivity);
          if (activity == null || !activity.isFinishing()) {
             // Exceptions from finishOwner are caught and dropped, so the callback always returns
             // normally.
             try {
                SwipeOwner.finishOwner(owner);
                return;
             } catch (Exception e) {
             }
          }
       }
    }

    public SwipeCallbackHandler(SwipeOwner owner) {
        this.owner = owner;
    }
}
