/*
 * An animation listener that turns off any layer on a guide widget's view when that widget's
 * animation ends.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

import com.ss.android.ugc.profile.business.profile.popup.BaseMyProfileGuideWidget;

public final class ClearLayerTypeListener implements Animation.AnimationListener {
    public final BaseMyProfileGuideWidget widget;

    public ClearLayerTypeListener(BaseMyProfileGuideWidget baseMyProfileGuideWidget) {
        this.widget = baseMyProfileGuideWidget;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // guideView is read when the animation ends, not at construction, so a view that is set or
        // cleared during the animation is what gets used.
        View targetView = widget.guideView;
        if (targetView != null) {
            // Layer type 0 is LAYER_TYPE_NONE, and a null paint is accepted for that type.
            targetView.setLayerType(0, null);
        }
    }
}
