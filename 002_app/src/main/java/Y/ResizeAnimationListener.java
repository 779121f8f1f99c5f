/*
 * Applies per-frame size, offset and fade changes to several UI targets from one listener class,
 * with kind choosing one of five static routines. The meaning of startValue and endValue depends
 * on the kind. Kind 0 treats them as full x and y offsets scaled by the animated Float. Kind 3
 * treats them as height endpoints interpolated by the animated fraction. Kinds 1, 2 and 4 use them
 * as width endpoints: the animated Integer becomes one view's width, and its position between the
 * endpoints sets a second view's fade. The target is cast per routine, so the kind and target type
 * must agree.
 */
package Y;

import X.ChapterHighlightDecoration;
import X.ViewHider;
import X.ViewUtils;
import X.ViewUtils2;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleV2VH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleV3VH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleVH;

public class ResizeAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public int startValue;
    public int endValue;
    public Object target;
    // Selects which update routine onAnimationUpdate runs.
    public final int kind;

    public ResizeAnimationListener(int startValue, int endValue, Object target, int kind) {
        this.kind = kind;
        this.startValue = startValue;
        this.endValue = endValue;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Unknown kinds are ignored.
        switch (kind) {
            case 0:
                updateHighlightOffsets(this, animation);
                break;
            case 1:
                updateSellerWidthV2(this, animation);
                break;
            case 2:
                updateSellerWidthVH(this, animation);
                break;
            case 3:
                updateSellerHeight(this, animation);
                break;
            case 4:
                updateSellerWidthV3(this, animation);
                break;
        }
    }

    /**
     * Each offset is the stored amount times the animated Float, truncated by the int cast:
     * startValue 100 at value 0.25 gives offsetX 25. Invalidating the item decorations makes the
     * RecyclerView redraw them with the new offsets.
     */
    public static final void updateHighlightOffsets(ResizeAnimationListener resizeAnimationListener, ValueAnimator valueAnimator) {
        ((ChapterHighlightDecoration) resizeAnimationListener.target).highlightState.offsetX = (int) (((float) resizeAnimationListener.startValue) * ((Float) valueAnimator.getAnimatedValue()).floatValue());
        ((ChapterHighlightDecoration) resizeAnimationListener.target).highlightState.offsetY = (int) (((float) resizeAnimationListener.endValue) * ((Float) valueAnimator.getAnimatedValue()).floatValue());
        ((ChapterHighlightDecoration) resizeAnimationListener.target).recyclerView.invalidateItemDecorations();
    }

    public static final void updateSellerHeight(ResizeAnimationListener resizeAnimationListener, ValueAnimator valueAnimator) {
        // This uses the animated fraction, so the animator's own values are ignored and the
        // interpolator still applies. For example, start 40, end 120 and fraction 0.5 give (80 *
        // 0.5) + 40 = 80.
        int height = (int) ((((float) (resizeAnimationListener.endValue - resizeAnimationListener.startValue)) * valueAnimator.getAnimatedFraction()) + ((float) resizeAnimationListener.startValue));
        View sellerRightView = (View) resizeAnimationListener.target;
        // Unlike the width routines, this does not guard against null layout params.
        ViewGroup.LayoutParams lp = sellerRightView.getLayoutParams();
        lp.height = height;
        ViewUtils.applyLayoutParams(sellerRightView, lp);
    }

    /**
     * The animated Integer becomes the follower count view's width, while the follow button fades
     * from alpha 1 at startValue to 0 at endValue.
     */
    public static final void updateSellerWidthV2(ResizeAnimationListener resizeAnimationListener, ValueAnimator valueAnimator) {
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        View followerCountView = ((USSESSellerModuleV2VH) resizeAnimationListener.target).getFollowerCountView();
        if (followerCountView != null) {
            ViewGroup.LayoutParams layoutParams = followerCountView.getLayoutParams();
            // When the layout params are null, the width write is skipped but requestLayout still
            // runs.
            if (layoutParams != null) {
                layoutParams.width = intValue;
            }
            followerCountView.requestLayout();
        }
        View followButton = ((USSESSellerModuleV2VH) resizeAnimationListener.target).getFollowButton();
        if (followButton != null) {
            int start = resizeAnimationListener.startValue;
            int end = resizeAnimationListener.endValue;
            ViewUtils2.prepareForAlpha(followButton);
            // startValue and endValue must differ for this ratio to be finite. With start 200, end
            // 100 and value 150, alpha = 1 - (-50 / -100) = 0.5.
            float f = 1.0f - (((float) (intValue - start)) / ((float) (end - start)));
            followButton.setAlpha(f);
            // The button is hidden only when a frame lands exactly on endValue, which normally
            // happens on the last frame of an ofInt animator.
            if (intValue == end) {
                ViewHider.hide(followButton);
            }
        }
    }

    /**
     * Follows the same width-and-fade pattern, here on the V3 holder's secondary button and follow
     * widget.
     */
    public static final void updateSellerWidthV3(ResizeAnimationListener resizeAnimationListener, ValueAnimator valueAnimator) {
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        View secondaryButton = ((USSESSellerModuleV3VH) resizeAnimationListener.target).getSecondaryButton();
        if (secondaryButton != null) {
            ViewGroup.LayoutParams layoutParams = secondaryButton.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = intValue;
            }
            secondaryButton.requestLayout();
        }
        View followWidget = ((USSESSellerModuleV3VH) resizeAnimationListener.target).getFollowWidget();
        if (followWidget != null) {
            int start = resizeAnimationListener.startValue;
            int end = resizeAnimationListener.endValue;
            ViewUtils2.prepareForAlpha(followWidget);
            // The alpha reaches 0 exactly when intValue equals end, for example start 0, end 80
            // and value 80.
            float f = 1.0f - (((float) (intValue - start)) / ((float) (end - start)));
            followWidget.setAlpha(f);
            if (intValue == end) {
                ViewHider.hide(followWidget);
            }
        }
    }

    /**
     * Follows the same width-and-fade pattern on this holder's secondary action view and follow
     * button.
     */
    public static final void updateSellerWidthVH(ResizeAnimationListener resizeAnimationListener, ValueAnimator valueAnimator) {
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        View secondaryActionView = ((USSESSellerModuleVH) resizeAnimationListener.target).getSecondaryActionView();
        if (secondaryActionView != null) {
            ViewGroup.LayoutParams layoutParams = secondaryActionView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = intValue;
            }
            secondaryActionView.requestLayout();
        }
        View followButton = ((USSESSellerModuleVH) resizeAnimationListener.target).getFollowButton();
        if (followButton != null) {
            int start = resizeAnimationListener.startValue;
            int end = resizeAnimationListener.endValue;
            ViewUtils2.prepareForAlpha(followButton);
            // With start 0, end 60 and value 15, alpha = 1 - 15/60 = 0.75.
            float f = 1.0f - (((float) (intValue - start)) / ((float) (end - start)));
            followButton.setAlpha(f);
            if (intValue == end) {
                ViewHider.hide(followButton);
            }
        }
    }
}
