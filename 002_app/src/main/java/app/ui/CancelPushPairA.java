/*
 * Cancels both resources of a ResourceAnimationExecutor. There is no null check, so both
 * fromResource and toResource must be set when it fires.
 */
package app.ui;

public final class CancelPushPairA implements CancelListener2 {
    public final ResourceAnimationExecutor animPair;

    public CancelPushPairA(ResourceAnimationExecutor animPair) {
        this.animPair = animPair;
    }

    @Override
    public final void onCancel() {
        animPair.fromResource.cancel();
        animPair.toResource.cancel();
    }
}
