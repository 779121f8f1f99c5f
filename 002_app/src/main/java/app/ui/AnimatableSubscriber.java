/*
 * Receives the outcome of one animatable load request. On success or failure it removes its
 * request id from the shared cache's pending requests, and on success it then passes the
 * Animatable to the optional callback.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimatableSubscriber extends BaseAnimatorListener {
    public final AnimatableCache animations;
    public final long requestId;
    public final Function1<Animatable, Unit> callback;

    @Override
    public void onFailure(Throwable error) {
        animations.pendingRequests.remove(Long.valueOf(this.requestId));
    }

    @Override
    public void onAnimatableReady(Animatable animatable) {
        animations.pendingRequests.remove(Long.valueOf(this.requestId));
        Function1 action = callback;
        // The callback may be null, but the request has already been cleared from pending before
        // this check, so cleanup never depends on it.
        if (action != null) {
            action.invoke(animatable);
        }
    }

    public AnimatableSubscriber(AnimatableCache animations, long requestId, Function1<? super Animatable, Unit> callback) {
        this.animations = animations;
        this.requestId = requestId;
        this.callback = (Function1<Animatable, Unit>) callback;
    }
}
