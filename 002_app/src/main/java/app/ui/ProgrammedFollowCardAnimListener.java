/*
 * Listens to the follow card's dismiss animation on a ProgrammedLiveFollowCardWidget. At start it
 * marks the widget as no longer showing. On end or cancel it reports completion through
 * onDismissFinished, with the trigger converted by toDismissReason and the stored flag passed
 * through.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.android.livesdk.notify.RecyclableNotifyWidget;
import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveFollowCardWidget;

public final class ProgrammedFollowCardAnimListener extends AnimatorListenerAdapter {
    public final ProgrammedLiveFollowCardWidget widget;
    public final FollowCardTrigger state;
    public final boolean flag;

    /**
     * The cancel path does the same as the end path, so an interrupted animation still finishes
     * the dismissal.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        RecyclableNotifyWidget widget = ProgrammedFollowCardAnimListener.this.widget;
        FollowCardTrigger state = ProgrammedFollowCardAnimListener.this.state;
        widget.onDismissFinished(ProgrammedLiveFollowCardWidget.toDismissReason(state), ProgrammedFollowCardAnimListener.this.flag);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        RecyclableNotifyWidget widget = ProgrammedFollowCardAnimListener.this.widget;
        FollowCardTrigger state = ProgrammedFollowCardAnimListener.this.state;
        widget.onDismissFinished(ProgrammedLiveFollowCardWidget.toDismissReason(state), ProgrammedFollowCardAnimListener.this.flag);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Showing is cleared at the start rather than the end, so the widget stops counting as
        // shown while the card is still animating.
        ProgrammedFollowCardAnimListener.this.widget.setShowing(false);
    }

    public ProgrammedFollowCardAnimListener(ProgrammedLiveFollowCardWidget widget, FollowCardTrigger state, boolean flag) {
        this.widget = widget;
        this.state = state;
        this.flag = flag;
    }
}
