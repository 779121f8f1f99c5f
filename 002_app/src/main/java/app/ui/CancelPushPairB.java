/*
 * Cancels the from and to resources of a ResourceAnimationExecutor in that order. Both must be
 * non-null, because neither is checked.
 */
package app.ui;

public final class CancelPushPairB implements CancelListener2 {
    public final ResourceAnimationExecutor animPair;

    public CancelPushPairB(ResourceAnimationExecutor animPair) {
        this.animPair = animPair;
    }

    @Override
    public final void onCancel() {
        animPair.fromResource.cancel();
        animPair.toResource.cancel();
    }
}
