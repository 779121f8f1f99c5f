/*
 * Builds named events for a markdown shadow node and posts them to the main thread. Nothing
 * happens when the node is null or when the node's check for that event name returns false.
 */
package app.ui;

import Y.ARunnableS78S0200000_27_I1;
import Y.ARunnableS89S0200000_38_I1;

import com.bytedance.xelement.markdown.MarkdownShadowNode;

public final class MarkdownAnimationUtils {
    public static void sendAnimationStep(MarkdownShadowNode shadowNode, int step, int maxStep, int length) {
        if (shadowNode == null || !shadowNode.LJJIIJZLJL("animationStep")) {
            return;
        }

        // Animation step events carry the current step, the maximum step and the content length as
        // parameters.
        NamedEvent event = new NamedEvent(shadowNode.LIZIZ, "animationStep");
        event.addParam(step, "animationStep");
        event.addParam(maxStep, "maxAnimationStep");
        event.addParam(length, "contentLength");

        MainThreadPoster4.post(new ARunnableS78S0200000_27_I1(shadowNode, event, 51));
    }

    public static void sendEvent(MarkdownShadowNode shadowNode, String name) {
        if (shadowNode == null || !shadowNode.LJJIIJZLJL(name)) {
            return;
        }

        NamedEvent event = new NamedEvent(shadowNode.LIZIZ, name);

        MainThreadPoster4.post(new ARunnableS89S0200000_38_I1(event, shadowNode, 92));
    }
}
