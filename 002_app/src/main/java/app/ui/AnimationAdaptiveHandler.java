/*
 * Turns the public-screen message list's item animation off or on each time it is invoked. The
 * choice depends only on whether the auto-adaptive performance setting disables the
 * "publish_screen_animation" key. The argument is ignored.
 */
package app.ui;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;
import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimationAdaptiveHandler implements Function1 {
    public final PublicScreenWidget publicScreenWidget;

    public AnimationAdaptiveHandler(PublicScreenWidget publicScreenWidget) {
        this.publicScreenWidget = publicScreenWidget;
    }

    @Override
    public final Object invoke(Object value) {
        PublicScreenWidget widget = this.publicScreenWidget;
        widget.getClass();
        // When disabled, the animator is detached and running animations end at once.
        // animationDowngraded is set so other handlers can tell the stored itemAnimator is no
        // longer attached.
        if (LiveHostAutoAdaptiveParams.INSTANCE.isDisable("publish_screen_animation")) {
            widget.setItemAnimator(null);
            widget.messageList.endAnimations();
            widget.animationDowngraded = true;
        } else {
            // Reattaches the widget's own stored animator instead of building a new one.
            widget.setItemAnimator(widget.itemAnimator);
            widget.animationDowngraded = false;
        }
        return Unit.INSTANCE;
    }
}
