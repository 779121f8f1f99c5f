/*
 * Drives the end card's layout from one ValueAnimator. The Integer value of each frame becomes the
 * card view's height. The frame's fraction blends start and end pairs for the title's top margin,
 * the avatar's square size and top margin, the bottom view's height, and one shared top margin for
 * the middle view, root layout and footer. The background's translationY follows the integer value
 * plus two offsets. Views that are null, or whose layout params are not _00CK, are skipped for
 * that frame.
 */
package app.ui;

import X._00CK;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget;

/* Moves the card's views from their start to their end sizes and margins as the animated height changes. */
public final class EndCardSizeAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final View cardView;
    public final LiveEndCardWidget widget;
    /**
     * Title top margin in pixels at fraction 0 and fraction 1.
     */
    public final float topMarginStart;
    public final float topMarginEnd;
    /**
     * Avatar edge length endpoints; width and height always receive the same value.
     */
    public final float sizeStart;
    public final float sizeEnd;
    /**
     * Avatar top margin endpoints.
     */
    public final float secondTopStart;
    public final float secondTopEnd;
    /**
     * Bottom view height endpoints.
     */
    public final float heightStart;
    public final float heightEnd;
    /**
     * Added with offsetExtra to the animated integer height to give the background's translationY.
     */
    public final float offsetBase;
    public final float offsetExtra;
    /**
     * Top-margin endpoints shared by the middle view, root layout and footer; nothing in this
     * class changes alpha.
     */
    public final float fadeStart;
    public final float fadeEnd;

    /**
     * Arguments map in order: f and f2 are the title margin, f3 and f4 the avatar size, f5 and f6
     * the avatar margin, f7 and f8 the bottom height, f9 and f10 the offsets, and f11 and f12 the
     * shared margin.
     */
    public EndCardSizeAnimator(View view, LiveEndCardWidget liveEndCardWidget, float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8, float f9, float f10, float f11, float f12) {
        this.cardView = view;
        this.widget = liveEndCardWidget;
        this.topMarginStart = f;
        this.topMarginEnd = f2;
        this.sizeStart = f3;
        this.sizeEnd = f4;
        this.secondTopStart = f5;
        this.secondTopEnd = f6;
        this.heightStart = f7;
        this.heightEnd = f8;
        this.offsetBase = f9;
        this.offsetExtra = f10;
        this.fadeStart = f11;
        this.fadeEnd = f12;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator it2) {
        Object animatedValue = it2.getAnimatedValue();
        // Any value that is not an Integer, such as one from a float animator, turns the whole
        // frame into a no-op.
        if (!(animatedValue instanceof Integer)) {
            animatedValue = null;
        }
        Integer num = (Integer) animatedValue;
        if (num != null) {
            final int iIntValue = num.intValue();
            // Height and translation follow the raw integer value, while margins and sizes follow
            // this fraction, which already has the animator's interpolator applied.
            float animatedFraction = it2.getAnimatedFraction();
            final ViewGroup.LayoutParams layoutParams = this.cardView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = iIntValue;
                ViewUtils.applyLayoutParams(this.cardView, layoutParams);
            }
            View view = this.widget.titleView;
            ViewGroup.LayoutParams layoutParams2 = view != null ? view.getLayoutParams() : null;
            // Only _00CK params are edited; any other type leaves the title as it is for this
            // frame.
            if (!(layoutParams2 instanceof _00CK)) {
                layoutParams2 = null;
            }
            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams2;
            if (marginLayoutParams != null) {
                // Linear blend: with start 40, end 10 and fraction 0.5, topMargin = (int)(40 + (10
                // - 40) * 0.5) = 25. The int cast truncates toward zero.
                marginLayoutParams.topMargin = (int) (this.topMarginStart + ((this.topMarginEnd - this.topMarginStart) * animatedFraction));
                StyledTextView styledTextView = this.widget.titleView;
                if (styledTextView != null) {
                    ViewUtils.applyTitleMargins(styledTextView, marginLayoutParams);
                }
            }
            AvatarView5 avatarView5 = this.widget.avatarView;
            ViewGroup.LayoutParams layoutParams3 = avatarView5 != null ? avatarView5.getLayoutParams() : null;
            if (!(layoutParams3 instanceof _00CK)) {
                layoutParams3 = null;
            }
            final ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams3;
            if (marginLayoutParams2 != null) {
                // With start 96, end 48 and fraction 0.25, both sides become (int)(96 + (48 - 96)
                // * 0.25) = 84, so the avatar stays square.
                marginLayoutParams2.width = marginLayoutParams2.height = (int) (this.sizeStart + ((this.sizeEnd - this.sizeStart) * animatedFraction));
                marginLayoutParams2.topMargin = (int) (this.secondTopStart + ((this.secondTopEnd - this.secondTopStart) * animatedFraction));
                AvatarView5 avatarView52 = this.widget.avatarView;
                if (avatarView52 != null) {
                    ViewUtils.applyAvatarMargins(avatarView52, marginLayoutParams2);
                }
            }
            View view2 = this.widget.bottomView;
            ViewGroup.LayoutParams layoutParams4 = view2 != null ? view2.getLayoutParams() : null;
            if (!(layoutParams4 instanceof _00CK)) {
                layoutParams4 = null;
            }
            final ViewGroup.MarginLayoutParams marginLayoutParams3 = (ViewGroup.MarginLayoutParams) layoutParams4;
            if (marginLayoutParams3 != null) {
                // Only the height changes here; the bottom view's margins stay as they were.
                marginLayoutParams3.height = (int) (this.heightStart + ((this.heightEnd - this.heightStart) * animatedFraction));
                View view3 = this.widget.bottomView;
                if (view3 != null) {
                    ViewUtils.applyLayoutParams(view3, marginLayoutParams3);
                }
            }
            final View view4 = this.widget.middleView;
            if (view4 != null) {
                // The middle view, root layout and footer read the same pair, so at any frame they
                // all hold an identical top margin.
                final float f = this.fadeStart;
                final float f2 = this.fadeEnd;
                ViewGroup.LayoutParams layoutParams5 = view4.getLayoutParams();
                if (!(layoutParams5 instanceof _00CK)) {
                    layoutParams5 = null;
                }
                final ViewGroup.MarginLayoutParams marginLayoutParams4 = (ViewGroup.MarginLayoutParams) layoutParams5;
                if (marginLayoutParams4 != null) {
                    marginLayoutParams4.topMargin = (int) (f + ((f2 - f) * animatedFraction));
                    ViewUtils.applyLayoutParams(view4, marginLayoutParams4);
                }
            }
            final ConstraintLayout constraintLayout = this.widget.rootLayout;
            if (constraintLayout != null) {
                final float f3 = this.fadeStart;
                final float f4 = this.fadeEnd;
                ViewGroup.LayoutParams layoutParams6 = constraintLayout.getLayoutParams();
                if (!(layoutParams6 instanceof _00CK)) {
                    layoutParams6 = null;
                }
                final ViewGroup.MarginLayoutParams marginLayoutParams5 = (ViewGroup.MarginLayoutParams) layoutParams6;
                if (marginLayoutParams5 != null) {
                    marginLayoutParams5.topMargin = (int) (f3 + ((f4 - f3) * animatedFraction));
                    ViewUtils.applyLayoutMargins(constraintLayout, marginLayoutParams5);
                }
            }
            final View view5 = this.widget.footerView;
            if (view5 != null) {
                final float f5 = this.fadeStart;
                final float f6 = this.fadeEnd;
                ViewGroup.LayoutParams layoutParams7 = view5.getLayoutParams();
                if (!(layoutParams7 instanceof _00CK)) {
                    layoutParams7 = null;
                }
                final ViewGroup.MarginLayoutParams marginLayoutParams6 = (ViewGroup.MarginLayoutParams) layoutParams7;
                if (marginLayoutParams6 != null) {
                    marginLayoutParams6.topMargin = (int) (f5 + ((f6 - f5) * animatedFraction));
                    ViewUtils.applyLayoutParams(view5, marginLayoutParams6);
                }
            }
            View view6 = this.widget.cardBackground;
            if (view6 != null) {
                // With offsetBase 20, a height of 300 and offsetExtra 16, the background sits at
                // translationY 336. The translation tracks the height value, not the fraction.
                ViewUtils.setTranslationYValue(view6, this.offsetBase + iIntValue + this.offsetExtra);
            }
            View view7 = this.widget.cardBackground;
            if (view7 != null) {
                // The outlines are invalidated every frame so that the clipping set up for the
                // background and the avatar is recomputed for the new sizes.
                view7.invalidateOutline();
            }
            AnimatedImageView animatedImageView = this.widget.animatedAvatarView;
            if (animatedImageView != null) {
                animatedImageView.invalidateOutline();
            }
        }
    }
}
