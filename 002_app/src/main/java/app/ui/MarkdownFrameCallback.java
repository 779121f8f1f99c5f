/*
 * A Choreographer frame callback that advances a markdown view's animation by one frame and posts
 * the view's frame callback again while the view is animating.
 */
package app.ui;

import Y.ARunnableS27S0100100_38_I1;

import android.os.SystemClock;
import android.view.Choreographer;

import com.bytedance.xelement.markdown.MarkdownShadowNode;

public final class MarkdownFrameCallback implements Choreographer.FrameCallback {
    public final MarkdownView view;

    public MarkdownFrameCallback(MarkdownView view) {
        this.view = view;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        MarkdownView view0 = this.view;
        // Clearing frameCallback or the animating flag stops the loop, because the callback is
        // posted again only inside this check.
        if (view0.frameCallback != null && view0.animating) {
            view0.onAnimationFrame();
            MarkdownState state = view0.state;
            if (state != null) {
                // The shadow node is held through a weak reference and may already be gone, but
                // the animation frame above still runs.
                MarkdownShadowNode shadowNode = state.shadowNodeRef.get();
                if (shadowNode != null) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // A zero in this field on the node skips the queued task, which gets the
                    // elapsed-realtime reading taken just before.
                    if (shadowNode.LJJIJIIJIL != 0) {
                        shadowNode.LJJIJIIJI(new ARunnableS27S0100100_38_I1(elapsedRealtime, shadowNode, 3));
                    }
                }
            }

            // Keep the animation running on the next frame.
            ViewUtils.getChoreographer().postFrameCallback(view0.frameCallback);
        }
    }
}
