/*
 * Slides the GiftPanelView R.id.xq_ by running values between 0 and a slide offset: the b2l or b2d
 * dimension, chosen by isLarge, plus ave. SlideOffsetFactory, ShowSlideAnimatorFactory and
 * HideSlideAnimatorFactory build the offset and both animators lazily. onShow writes the offset
 * straight into the view's right margin, and the create methods add margin updaters tied to this
 * animation and the view. Show start sets visibility 0 and calls notifyShow; hide end sets
 * visibility 8 and calls notifyHide.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.sdk.widgets.AnimationInfo;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;

import online.lihon.tiktok.R;

public final class SideSlideAnimation extends AnimationInfo {

    public final CohostSpecContext spec;
    public final LazyValue slideOffset;
    public final LazyValue showAnimator;
    public final LazyValue hideAnimator;

    public SideSlideAnimation(int i, CohostSpecContext cohostSpecContext, boolean z) {
        super(i, cohostSpecContext);
        this.spec = cohostSpecContext;
        this.slideOffset = LazyKt.lazy(new SlideOffsetFactory(z));
        this.showAnimator = LazyKt.lazy(new ShowSlideAnimatorFactory(z, this));
        this.hideAnimator = LazyKt.lazy(new HideSlideAnimatorFactory(z, this));
    }

    @Override
    public final void onHideAnimationEnd(ConstraintProperty constraintProperty) {
        constraintProperty.visibility(8);
        notifyHide();
    }

    /**
     * super.onShow runs first, then the right margin is set to the full offset, for example 128 px
     * when b2d is 120 and ave is 8.
     */
    @Override
    public final void onShow() {
        super.onShow();
        View findViewById = this.spec.getContainer().findViewById(R.id.xq_);
        // SlideOffsetFactory returns a boxed Integer, hence the Number cast before intValue.
        int intValue = ((Number) this.slideOffset.getValue()).intValue();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) findViewById.getLayoutParams();
        marginLayoutParams.rightMargin = intValue;
        ViewUtils.updateLayoutParams(findViewById, marginLayoutParams);
    }

    @Override
    public final void onShowAnimationStart(ConstraintProperty constraintProperty) {
        constraintProperty.visibility(0);
        notifyShow();
    }

    @Override
    public final Animator onCreateHideAnimator(ConstraintProperty constraintProperty) {
        GiftPanelView findViewById = (GiftPanelView) this.spec.getContainer().findViewById(R.id.xq_);
        ValueAnimator valueAnimator = (ValueAnimator) this.hideAnimator.getValue();
        valueAnimator.addUpdateListener(new HideMarginUpdater(this, findViewById));
        return valueAnimator;
    }

    @Override
    public final Animator onCreateShowAnimator(ConstraintProperty constraintProperty) {
        GiftPanelView findViewById = (GiftPanelView) this.spec.getContainer().findViewById(R.id.xq_);
        ValueAnimator valueAnimator = (ValueAnimator) this.showAnimator.getValue();
        valueAnimator.addUpdateListener(new ShowMarginUpdater(this, findViewById));
        return valueAnimator;
    }
}
