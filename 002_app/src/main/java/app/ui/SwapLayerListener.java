/*
 * Animation-end callback that exchanges the bubble view's currentHolder and nextHolder, even when
 * the animation was canceled.
 */
package app.ui;

public final class SwapLayerListener implements TransitionCallbackIface {
    public final RepostBubbleView layer;

    public SwapLayerListener(RepostBubbleView layer) {
        this.layer = layer;
    }

    @Override
    public void onAnimationEnd(AnimatedProperty animation, boolean canceled, float value, float velocity) {
        RepostBubbleView target = layer;
        // The temporary keeps the old current holder so neither reference is lost during the swap.
        ViewHolder4 tmp = target.currentHolder;
        target.currentHolder = target.nextHolder;
        target.nextHolder = tmp;
    }
}
