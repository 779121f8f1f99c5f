/*
 * Function1 that fades the public-screen container in or out for a FlagPair2. When primary is true
 * the target alpha is 0 (hidden), otherwise 1. When animated is true the fade uses the
 * layered-element animation duration. When animated is false the alpha is set at once.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;
import com.bytedance.android.live.uikit.setting.LiveConflictAvoidInputAnimOpt;
import com.bytedance.ies.sdk.widgets.LayeredElementConfigSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InputAnimationHandler implements Function1 {
    public final PublicScreenWidget widget;

    public InputAnimationHandler(PublicScreenWidget widget) {
        this.widget = widget;
    }

    @Override
    public final Object invoke(Object p0) {
        PublicScreenWidget screenWidget = this.widget;
        FlagPair2 flags = (FlagPair2) p0;
        if (flags.animated) {
            // With this option on, a ViewPropertyAnimator animates from the view's current alpha.
            // Cancelling first stops any running fade, so rapid toggles continue smoothly instead
            // of stacking.
            if (LiveConflictAvoidInputAnimOpt.INSTANCE.enable()) {
                ViewPropertyAnimator propertyAnimator = screenWidget.containerLayout.animate();
                propertyAnimator.cancel();
                if (flags.primary) {
                    propertyAnimator.alpha(0.0F);
                } else {
                    propertyAnimator.alpha(1.0F);
                }

                propertyAnimator.setDuration(LayeredElementConfigSetting.getValue().getAnimationDuration());
                propertyAnimator.start();
            } else {
                // Without the option, an ObjectAnimator uses fixed endpoints. A fade-out always
                // starts at 1 and a fade-in at 0, even if the view is mid-fade.
                boolean hide = flags.primary;
                FrameLayout containerLayout = screenWidget.containerLayout;
                ObjectAnimator animator;
                if (hide) {
                    animator = ObjectAnimator.ofFloat(containerLayout, View.ALPHA, new float[]{1.0F, 0.0F});
                } else {
                    animator = ObjectAnimator.ofFloat(containerLayout, View.ALPHA, new float[]{0.0F, 1.0F});
                }

                animator.setDuration(LayeredElementConfigSetting.getValue().getAnimationDuration());
                ViewUtils.startAnimator(animator);
            }
        } else {
            // Non-animated path: primary true gives alpha 0 and false gives alpha 1.
            ViewUtils.setAlpha(screenWidget.containerLayout, !flags.primary ? 1.0F : 0.0F);
        }

        return Unit.INSTANCE;
    }
}
