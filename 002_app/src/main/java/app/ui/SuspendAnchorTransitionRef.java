/*
 * Zero-argument callable bound to the preview fragment that stops the anchor transition and shows
 * the preview window. On a fragment not yet released, it marks the window visible, suspends any
 * transition, clears transitionRunning, reveals the window and only then releases the snapshot. A
 * released fragment is left untouched.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.canvas.preview.AiCanvasResultPreviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SuspendAnchorTransitionRef extends FunctionReferenceBase implements Function0 {

    public SuspendAnchorTransitionRef(AiCanvasResultPreviewFragment aiCanvasResultPreviewFragment) {
        super(0, aiCanvasResultPreviewFragment, AiCanvasResultPreviewFragment.class, "suspendAnchorTransition", "suspendAnchorTransition()V", 0);
    }

    @Override
    public final Object invoke() {
        AiCanvasResultPreviewFragment aiCanvasResultPreviewFragment = (AiCanvasResultPreviewFragment) this.receiver;
        if (!aiCanvasResultPreviewFragment.released) {
            aiCanvasResultPreviewFragment.windowVisible = true;
            CanvasPreviewTransition canvasPreviewTransition = aiCanvasResultPreviewFragment.transition;
            if (canvasPreviewTransition != null) {
                canvasPreviewTransition.suspendTransition();
            }
            aiCanvasResultPreviewFragment.transitionRunning = false;
            aiCanvasResultPreviewFragment.revealPreviewWindow();
            aiCanvasResultPreviewFragment.releaseSnapshot();
        }
        return Unit.INSTANCE;
    }
}
