/*
 * Tracks which gift animation views are playing in the widget's activeAnimations collection.
 * Starting adds the view. Ending or cancelling detaches this listener from the view, releases the
 * view through RoomIdProvider and removes it from the collection, so the collection holds views
 * whose animation has begun but not finished.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.android.live.liveinteract.multiguestv3.main.mask.common.BigFlyingGiftPathWidget;

import java.util.Map;

public final class FlyingGiftAnimatorListener extends AnimatorListenerAdapter {
    public final BigFlyingGiftPathWidget widget;
    public final AnimationView animationView;

    public FlyingGiftAnimatorListener(BigFlyingGiftPathWidget bigFlyingGiftPathWidget, AnimationView giftAnimationView) {
        this.widget = bigFlyingGiftPathWidget;
        this.animationView = giftAnimationView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Map<String, Object> map = EmptyExtras.EMPTY;
        this.animationView.removeAnimatorListener(this);
        super.onAnimationCancel(animator);
        RoomIdProvider.release(this.animationView);
        // Removal uses the same view reference that onAnimationStart added.
        this.widget.activeAnimations.remove(this.animationView);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Map<String, Object> map = EmptyExtras.EMPTY;
        // End repeats the cancel teardown in the same order: detach, release, then remove from the
        // active set.
        this.animationView.removeAnimatorListener(this);
        super.onAnimationEnd(animator);
        RoomIdProvider.release(this.animationView);
        this.widget.activeAnimations.remove(this.animationView);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Map<String, Object> map = EmptyExtras.EMPTY;
        super.onAnimationStart(animator);
        this.widget.activeAnimations.add(this.animationView);
    }
}
