/*
 * Switches message-list animation in response to degrade events and always returns null. Levels
 * below LEVEL_HIGH drop the animator. Higher levels restore it only if it was dropped earlier and
 * the recovery setting allows it.
 */
package app.ui;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;
import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.ScalableDowngradeSetting;

import kotlin.jvm.functions.Function1;

public final class DegradeLevelHandler implements Function1 {
    public final PublicScreenWidget publicScreenWidget;

    public DegradeLevelHandler(PublicScreenWidget publicScreenWidget) {
        this.publicScreenWidget = publicScreenWidget;
    }

    @Override
    public final Object invoke(Object value) {
        PublicScreenWidget widget = this.publicScreenWidget;
        DegradeEvent event = (DegradeEvent) value;
        widget.getClass();
        // Compares enum ordinals, so the result depends on declaration order in DegradeLevel. Any
        // level declared before LEVEL_HIGH counts as degraded.
        if (event.level.ordinal() < DegradeLevel.LEVEL_HIGH.ordinal()) {
            widget.setItemAnimator(null);
            widget.messageList.endAnimations();
            widget.animationDowngraded = true;
        } else if (widget.animationDowngraded && ScalableDowngradeSetting.enablePublicScreenAnimRecover()) {
            widget.setItemAnimator(widget.itemAnimator);
            widget.animationDowngraded = false;
        }
        return null;
    }
}
