/*
 * Runs the expand-and-collapse animation of a guide banner. showGuide resets the host banner,
 * sizes and loads the guide image, and measures the guide layout to learn its natural width. It
 * then plays a fade-in phase and a fade-out phase, delayed by 2500 ms, under one AnimatorSet that
 * carries the caller's callback. The constructor stores the views and looks up three children
 * inside the content and guide layouts.
 */
package app.ui;

import Y.AAListenerS350S0100000_40_I1;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class FansGuideView extends AnimHelper {
    /**
     * showGuide casts this to BannerState, so any other EntranceHost type would throw
     * ClassCastException there.
     */
    public final EntranceHost host;
    public final ImageView imageView;
    public final LiveIconView iconView;
    public final StyledTextView titleText;
    public final ImageView anchorView;
    public final ImageView badgeView;
    public final LinearLayout guideLayout;
    public final StyledTextView subtitleText;
    public final LiveIconView closeIcon;
    public final StyledTextView countText;
    public final LinearLayout contentLayout;
    public final Function0<AnimatorSet> animatorFactory;
    public final ImageView contentIconView;
    public final StyledTextView contentTextView;

    public final void showGuide(String imageUrl, String fallbackImageUrl, boolean isSubscribed,
                                int intrinsicWidthDp, int intrinsicHeightDp, int targetHeightDp,
                                Function0<Unit> endCallback) {
        // Without a host nothing is reset, loaded or animated.
        if (host == null) {
            return;
        }
        ((BannerState) host).resetState();
        int targetWidth = ResourceUtils.getDimenPx(R.dimen.b2h);
        int targetHeight = targetHeightDp > 0 ? (int) ResourceUtils.dpToPx(targetHeightDp) :
                ResourceUtils.getDimenPx(R.dimen.b2f);
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        // When both intrinsic sizes are positive, the width follows the image's aspect ratio at
        // the target height and the image is stretched to fit. Example: height 96 px with a
        // 300×150 intrinsic size gives 96*300/150 = 192 px. Integer division truncates, and the
        // height check prevents division by zero.
        if (intrinsicWidthDp > 0 && intrinsicHeightDp > 0) {
            scaleType = ImageView.ScaleType.FIT_XY;
            targetWidth = (targetHeight * intrinsicWidthDp) / intrinsicHeightDp;
        }
        ImageLoader2.loadImage(imageView, imageUrl, fallbackImageUrl, scaleType);
        if (iconView != null) {
            // 8 is View.GONE and 0 is View.VISIBLE, so the icon is hidden when subscribed.
            ViewUtils.setVisibility(iconView, isSubscribed ? 8 : 0);
        }
        View layoutTarget = imageView;
        ViewGroup.LayoutParams lp = layoutTarget != null ? layoutTarget.getLayoutParams() : null;
        // Only LinearLayout params are resized; a null image view or another parent type keeps its
        // current size. Subscribed banners also get a start margin from a dimen.
        if (lp instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lp;
            if (layoutParams != null) {
                layoutParams.setMarginStart(isSubscribed ? ResourceUtils.getDimenPx(R.dimen.b2j) : 0);
                layoutParams.width = targetWidth;
                layoutParams.height = targetHeight;
                ViewUtils.setLayoutParams(imageView, layoutParams);
            }
        }
        LinearLayout guideView = guideLayout;
        if (guideView != null) {
            // 4 is View.INVISIBLE; UNSPECIFIED specs let getMeasuredWidth report the layout's
            // unconstrained width.
            ViewUtils.applyVisibility(4, guideView);
            guideView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            );
        }
        // The collapsed width is the host view's current width, or 0 when there is no host view.
        int childWidth = ((BannerState) host).hostView != null
                ? ((BannerState) host).hostView.getWidth() : 0;
        guideView = guideLayout;
        int guideLayoutWidth = guideView != null ? guideView.getMeasuredWidth() : 0;
        guideView = guideLayout;
        if (guideView != null) {
            ViewUtils.applyVisibility(8, guideView);
        }
        // Phase one: the width grows from the host width to the guide width, the guide fades in
        // over 300 ms after 200 ms, and the badge and title fade out over 200 ms.
        AnimatorSet fadeInSet = new AnimatorSet();
        ValueAnimator widthAnim = createWidthAnimator(childWidth, guideLayoutWidth);
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(guideLayout, View.ALPHA, 0.0f, 1.0f);
        alphaIn.setInterpolator(AnimHelper.createInterpolator(5));
        alphaIn.setDuration(300L);
        alphaIn.setStartDelay(200L);
        alphaIn.addListener(new AAListenerS350S0100000_40_I1(this, 8));
        ObjectAnimator badgeAlphaOut = AnimHelper.createAnimator(badgeView, View.ALPHA, 1.0f, 0.0f);
        badgeAlphaOut.setDuration(200L);
        badgeAlphaOut.addListener(new AAListenerS350S0100000_40_I1(this, 9));
        ObjectAnimator titleAlphaOut = AnimHelper.createAnimator(titleText, View.ALPHA, 1.0f, 0.0f);
        titleAlphaOut.setDuration(200L);
        titleAlphaOut.addListener(new AAListenerS350S0100000_40_I1(this, 10));
        fadeInSet.playTogether(widthAnim, alphaIn, badgeAlphaOut, titleAlphaOut);
        AnimatorSet fadeOutSet = new AnimatorSet();
        ValueAnimator widthOut = createWidthAnimator(guideLayoutWidth, childWidth);
        ObjectAnimator badgeAlphaIn = AnimHelper.createAnimator(badgeView, View.ALPHA, 0.0f, 1.0f);
        badgeAlphaIn.setDuration(200L);
        badgeAlphaIn.addListener(new AAListenerS350S0100000_40_I1(this, 11));
        ObjectAnimator titleAlphaIn = AnimHelper.createAnimator(titleText, View.ALPHA, 0.0f, 1.0f);
        titleAlphaIn.setDuration(200L);
        titleAlphaIn.addListener(new AAListenerS350S0100000_40_I1(this, 12));
        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(guideLayout, View.ALPHA, 1.0f, 0.0f);
        alphaOut.setInterpolator(AnimHelper.createInterpolator(5));
        alphaOut.setDuration(200L);
        alphaOut.addListener(new AAListenerS350S0100000_40_I1(this, 13));
        // Both phases start together in fullSet, so this delay alone makes the collapse follow the
        // expansion; the guide's fade-in ends at 500 ms.
        fadeOutSet.setStartDelay(2500L);
        fadeOutSet.playTogether(widthOut, badgeAlphaIn, titleAlphaIn, alphaOut);
        AnimatorSet fullSet = new AnimatorSet();
        fullSet.addListener(new AAListenerS350S0100000_40_I1(endCallback, 14));
        fullSet.playTogether(fadeInSet, fadeOutSet);
        fullSet.start();
    }

    public FansGuideView(EntranceHost host, ImageView anchorView, ImageView badgeView,
                         StyledTextView titleText, StyledTextView subtitleText, LinearLayout guideLayout,
                         LiveIconView closeIcon, StyledTextView countText, ImageView imageView,
                         AnimationView animationView, LinearLayout contentLayout,
                         GuideAnimFactory animatorFactory, BPEAHandler handler) {
        super(host, animationView, handler);
        this.host = host;
        this.anchorView = anchorView;
        this.badgeView = badgeView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.guideLayout = guideLayout;
        this.closeIcon = closeIcon;
        this.countText = countText;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.animatorFactory = animatorFactory;
        // Children are looked up once; a null content or guide layout leaves these fields null.
        this.contentIconView = contentLayout != null ? (ImageView) contentLayout.findViewById(R.id.m52) : null;
        this.contentTextView = contentLayout != null ? (StyledTextView) contentLayout.findViewById(R.id.tv_fans_common_guide_content) : null;
        this.iconView = guideLayout != null ? (LiveIconView) guideLayout.findViewById(R.id.xvc) : null;
    }
}
