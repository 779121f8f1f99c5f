/*
 * Animation listener that ignores the start and, at the end, logs a reveal_in_image_end transition
 * on the panel with the source tag, then runs the optional end callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** reveal_in_image 动画结束后回调。 */
public final class RevealInImageCallback implements AnimationListener2 {

    public final AutoPickPanel2 player;
    public final Function0<Unit> onEnd;
    public final String source;

    public RevealInImageCallback(AutoPickPanel2 player, String source, Function0<Unit> onEnd) {
        this.player = player;
        this.source = source;
        this.onEnd = onEnd;
    }

    @Override
    public final void onAnimationStart(AnimationProgress animation) {
    }

    @Override
    public final void onAnimationEnd(AnimationProgress animation) {
        player.logStateTransition("reveal_in_image_end", StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("source=").append(source)
        ));
        // onEnd may be null, in which case only the log entry is written.
        if (onEnd != null) {
            onEnd.invoke();
        }
    }
}
