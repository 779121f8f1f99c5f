/*
 * Listener with no captured state whose fixed integer chooses the behaviour. Only mode 1 does
 * anything beyond the empty AnimatorListenerAdapter methods: when its animation ends, it posts
 * EventPayload2(false, false, NoOpCallback6.INSTANCE) to EventBus4. Every other path calls through
 * to the superclass.
 */
package Y;

import app.ui.EventBus4;
import app.ui.EventPayload2;
import app.ui.NoOpCallback6;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener shared by several animations; {@code switching_field} selects the behaviour.
 */
public class ALAdapterS3S0000000_26_I1 extends AnimatorListenerAdapter {
    public final int switching_field;

    @Override
    public final void onAnimationCancel(Animator animator) {
        // This is true for any mode except 2. For example, 2 - 2 = 0 routes mode 2 to
        // onAnimationCancel$0, while mode 1 gives 1 and goes straight to super. Both paths end in
        // the same empty method.
        if (2 - this.switching_field != 0) {
            super.onAnimationCancel(animator);
        } else {
            onAnimationCancel$0(this, animator);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.switching_field) {
            case 0:
                onAnimationEnd$0(this, animator);
                return;
            case 1:
                onAnimationEnd$1(this, animator);
                return;
            case 2:
                onAnimationEnd$2(this, animator);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Only mode 0 is routed to its own handler here, and that handler just calls the
        // superclass.
        if (this.switching_field != 0) {
            super.onAnimationStart(animator);
        } else {
            onAnimationStart$0(this, animator);
        }
    }

    public ALAdapterS3S0000000_26_I1(int type) {
        this.switching_field = type;
    }

    public static final void onAnimationEnd$0(ALAdapterS3S0000000_26_I1 adapter, Animator animator) {
        adapter.super$onAnimationEnd(animator);
    }

    public static final void onAnimationCancel$0(ALAdapterS3S0000000_26_I1 adapter, Animator animator) {
        adapter.super$onAnimationCancel(animator);
    }

    public static final void onAnimationStart$0(ALAdapterS3S0000000_26_I1 adapter, Animator animator) {
        adapter.super$onAnimationStart(animator);
    }

    public static final void onAnimationEnd$1(ALAdapterS3S0000000_26_I1 adapter, Animator animator) {
        adapter.super$onAnimationEnd(animator);
        // The event is posted only after the animation ends. A cancel in mode 1 also leads here,
        // since Animator calls onAnimationEnd after onAnimationCancel.
        EventBus4.post(new EventPayload2(false, false, NoOpCallback6.INSTANCE));
    }

    public static final void onAnimationEnd$2(ALAdapterS3S0000000_26_I1 adapter, Animator animator) {
        adapter.super$onAnimationEnd(animator);
    }

    /**
     * Static handlers cannot use super, so these helpers reach the superclass methods for them.
     */
    private void super$onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
    }

    private void super$onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }

    private void super$onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }
}
