/*
 * Forwards a list touch to the header component only while it is expanded; otherwise it clears
 * interception. A release or cancel schedules a delayed hide.
 */
package app.ui;

import android.view.MotionEvent;

import com.ss.android.ugc.aweme.ui.view.PostModeNestHeaderComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserTouchListFunction extends FunctionReferenceBase implements Function1 {
    public UserTouchListFunction(Object obj) {
        super(1, obj, PostModeNestHeaderComponent.class, "onUserTouchList", "onUserTouchList(Landroid/view/MotionEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        MotionEvent motionEvent = (MotionEvent) obj;
        PostModeNestHeaderComponent component = (PostModeNestHeaderComponent) this.receiver;
        // Unlike the header touch path, this returns Unit and reports no interception result to
        // the caller.
        if (component.isExpandedState()) {
            component.onTouchEvent(motionEvent);
        } else {
            component.interceptingTouch = false;
        }
        if (motionEvent != null && (motionEvent.getAction() == 1 || motionEvent.getAction() == 3)) {
            component.scheduleDelayedHide();
        }
        return Unit.INSTANCE;
    }
}
