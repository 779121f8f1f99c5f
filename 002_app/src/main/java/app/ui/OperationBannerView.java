/*
 * Banner frame placed beside an anchor container that it looks up by id in its parent. It stacks a
 * background view and an overlay view, and the overlay holds a BannerContentView. bind fills the
 * content from a BannerModel, and each onLayout runs updateLayout to size the label and shift the
 * content. progress drives two things: getCurrentRect, which moves from a narrow rect before the
 * anchor to a pill around the content, and this view's alpha against a fading child inside the
 * anchor. onDetachedFromWindow resets the animation state, the cached rects and the alphas.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import clickguard.ClickGuardWrapper;

import app.click.TrackedClickListener;

import kotlin.text.b0;

import online.lihon.tiktok.R;

public final class OperationBannerView extends FrameLayout {
    public static final int DEFAULT_FLAG = 0;
    public final Paint paint;
    /**
     * Animation phase. In START, getCurrentRect reuses cachedStartRect, and in END it reuses
     * cachedEndRect. updateLayout redraws on its own only while IDLE with no animator.
     */
    public AnimationState state = AnimationState.IDLE;
    /**
     * Interpolation fraction: 0 gives the anchor rect and 1 gives the label rect. Alpha uses it
     * clamped to 0..1, while getCurrentRect uses it unclamped, so values outside that range
     * extrapolate.
     */
    public float progress;
    public ValueAnimator animator;
    /**
     * Snapshot rects read only in the START and END states. When null, a fresh rect is computed in
     * their place.
     */
    public RectF cachedStartRect;
    public RectF cachedEndRect;
    public final BannerBackgroundView backgroundView;
    public final BannerOverlayView overlayView;
    public final BannerContentView contentView;
    /**
     * True only after updateLayout found a sized view, the anchor and its l5n child. Until then,
     * getCurrentRect returns the fallback rect.
     */
    public boolean laidOut;
    public Drawable drawable;
    /**
     * x of the content's start inside this view. updateLayout sets it, uses it as the content's
     * left margin, and computeLabelRect uses it for the pill's left edge.
     */
    public float labelOffsetX;

    public OperationBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Flag 1 is ANTI_ALIAS_FLAG. The fill color comes from a theme attribute and falls back to
        // 0, fully transparent.
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.FILL);
        Integer color = Theme.resolveColor(R.attr.a1z, context);
        this.paint.setColor(color != null ? color.intValue() : 0);
        this.backgroundView = new BannerBackgroundView(this, context);
        this.overlayView = new BannerOverlayView(this, context);
        this.contentView = new BannerContentView(context);
        // Clipping is off so children may draw past this frame's bounds.
        setClipChildren(false);
        setImportantForAccessibility(1);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        // 8388627 is START | CENTER_VERTICAL, so the content sits at the start edge, vertically
        // centered, and updateLayout moves it along with leftMargin.
        layoutParams.gravity = 8388627;
        this.overlayView.addView(this.contentView, layoutParams);
        // Both layers fill the frame. bringToFront keeps the overlay, and the content inside it,
        // drawn above the background.
        addView((View) this.backgroundView, -1, -1);
        addView((View) this.overlayView, -1, -1);
        this.overlayView.bringToFront();
        ViewUtils.setVisibility(this.contentView, 8);
    }

    public final float getCornerRadiusPx() {
        // 10dp rounded to whole pixels, returned as a float.
        return (float) dpToPxInt(10);
    }

    /**
     * Start rect, in this view's coordinates from on-screen location differences. It is as tall as
     * the anchor, 40.5dp wide, and ends 6dp before the anchor's left edge. At density 2, an anchor
     * 300px right of this view gives right 288 and left 207. Without an anchor, the fallback rect
     * is returned.
     */
    public final RectF computeAnchorRect() {
        AnchorContainer findAnchorContainer = findAnchorContainer();
        if (findAnchorContainer == null) {
            return computeFallbackRect();
        }
        int[] selfLocation = new int[2];
        int[] anchorLocation = new int[2];
        getLocationOnScreen(selfLocation);
        findAnchorContainer.getLocationOnScreen(anchorLocation);
        float top = anchorLocation[1] - selfLocation[1];
        float bottom = findAnchorContainer.getHeight() + top;
        int[] selfLocationX = new int[2];
        int[] anchorLocationX = new int[2];
        getLocationOnScreen(selfLocationX);
        findAnchorContainer.getLocationOnScreen(anchorLocationX);
        float anchorX = anchorLocationX[0] - selfLocationX[0];
        float width = dpToPxFloat(40.5f);
        float right = anchorX - dpToPxFloat(6.0f);
        return new RectF(right - width, top, right, bottom);
    }

    /**
     * End rect around the content: 32dp tall, right edge 6dp before the start of l5n, left edge
     * 6dp before labelOffsetX. A missing anchor or l5n gives the fallback rect.
     */
    public final RectF computeLabelRect() {
        AnchorContainer findAnchorContainer = findAnchorContainer();
        if (findAnchorContainer == null) {
            return computeFallbackRect();
        }
        View findViewById = findAnchorContainer.findViewById(R.id.l5n);
        if (findViewById == null) {
            return computeFallbackRect();
        }
        float dpToPxFloat = dpToPxFloat(32.0f);
        float right = computeViewOffset(findViewById) - dpToPxFloat(6.0f);
        int[] selfLocation = new int[2];
        int[] anchorLocation = new int[2];
        getLocationOnScreen(selfLocation);
        findAnchorContainer.getLocationOnScreen(anchorLocation);
        // Centers the 32dp rect on the anchor. A 100px anchor at density 2 puts top (100 - 64) / 2
        // = 18px below the anchor's top.
        float top = anchorLocation[1] - selfLocation[1] + (findAnchorContainer.getHeight() - dpToPxFloat) / 2.0f;
        float minWidth = dpToPxFloat(24.0f);
        float left = labelOffsetX - dpToPxFloat(6.0f);
        if (left < 0.0f) {
            left = 0.0f;
        }
        // Left is clamped to at least 0 and at most right minus 24dp, so the pill keeps a 24dp
        // minimum width unless that would push left below 0. At density 2 with right 388 and
        // labelOffsetX 380, left 368 is pulled back to 340, a width of 48px.
        float maxLeft = right - minWidth;
        if (left > maxLeft) {
            left = Math.max(0.0f, maxLeft);
        }
        return new RectF(left, top, right, dpToPxFloat + top);
    }

    /**
     * A 32dp-tall rect centered vertically in this view, starting at x 0 and 81dp wide but no
     * wider than this view. It is used when the anchor or l5n is missing or layout has not
     * succeeded. A 40px-tall view at density 2 gives top (40 - 64) / 2 = -12.
     */
    public final RectF computeFallbackRect() {
        float dpToPxInt = (float) dpToPxInt(32.0f);
        float dpToPxInt2 = (float) dpToPxInt(81.0f);
        float height = (((float) getHeight()) - dpToPxInt) / 2.0f;
        return new RectF(0.0f, height, Math.min(dpToPxInt2, (float) getWidth()), dpToPxInt + height);
    }

    /**
     * Searches the direct parent's subtree for id p55. It returns null when the parent is not a
     * ViewGroup or has no such view. Measure, layout and alpha updates all call it, and each
     * caller handles null.
     */
    public final AnchorContainer findAnchorContainer() {
        ViewParent parent = getParent();
        AnchorContainer anchorContainer = null;
        if (parent instanceof ViewGroup) {
            View view = (View) parent;
            anchorContainer = (AnchorContainer) view.findViewById(R.id.p55);
        }
        return anchorContainer;
    }

    /**
     * Redraws both layers, then reapplies the alphas for the current progress.
     */
    public final void invalidateAll() {
        this.backgroundView.invalidate();
        this.overlayView.invalidate();
        updateAlphas();
    }

    public final void updateAlphas() {
        // This view fades in with progress while the anchor's l5o child fades out by the
        // complement. At progress 0.3, this view is 0.3 opaque and that child 0.7. The content is
        // reset to 1, so it shows at this view's alpha.
        float alpha = MathUtils.clamp(this.progress, 0.0f, 1.0f);
        ViewHooks.beforeViewUpdate(this);
        setAlpha(alpha);
        BannerContentView bannerContentView = this.contentView;
        ViewHooks.beforeViewUpdate(bannerContentView);
        bannerContentView.setAlpha(1.0f);
        View findAnchorContainer = findAnchorContainer();
        if (findAnchorContainer != null) {
            View fadingView = findAnchorContainer.findViewById(R.id.l5o);
            if (fadingView != null) {
                ViewUtils.setAlpha(fadingView, 1.0f - alpha);
            }
        }
    }

    // Sizes the label so the content ends at the anchor's start edge.
    public final void updateLayout() {
        // Missing size, anchor or l5n clears laidOut, so getCurrentRect falls back until a later
        // layout succeeds.
        if (getWidth() <= 0 || getHeight() <= 0) {
            this.laidOut = false;
            return;
        }
        AnchorContainer findAnchorContainer = findAnchorContainer();
        if (findAnchorContainer == null) {
            this.laidOut = false;
            return;
        }
        View findViewById = findAnchorContainer.findViewById(R.id.l5n);
        if (findViewById == null) {
            this.laidOut = false;
            return;
        }
        // The content must end 12dp before l5n's start edge.
        float availableRight = computeViewOffset(findViewById) - dpToPxFloat(12.0f);
        float iconSize = dpToPxFloat(20.0f);
        float iconMargin = dpToPxFloat(4.0f);
        float labelMargin = dpToPxFloat(2.0f);
        // The label budget is the available right minus the chevron (14dp), the label margin
        // (2dp), the icon margin (4dp), the 20dp icon and a further 6dp, then clamped to
        // 40..4096px. At density 2 with availableRight 500: 500 - 28 - 4 - 8 - 40 - 12 = 408px.
        float maxLabelWidth = availableRight - dpToPxFloat(14.0f) - labelMargin - iconMargin - iconSize - dpToPxFloat(6.0f);
        this.contentView.getLabelView().setMaxWidth(MathUtils.clampInt((int) maxLabelWidth, 40, 4096));
        // Unspecified specs (mode 0) make the content report its natural width, now bounded by the
        // label's max width.
        this.contentView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        float measuredWidth = availableRight - ((float) this.contentView.getMeasuredWidth());
        // Shifts the content so its end lands at availableRight. The shift is clamped to 0 when
        // the content is wider than the room.
        this.labelOffsetX = measuredWidth < 0.0f ? 0.0f : measuredWidth;
        // Cast to FrameLayout params, which are the params the constructor used to add the content
        // to the overlay.
        LayoutParams layoutParams = (LayoutParams) this.contentView.getLayoutParams();
        layoutParams.leftMargin = (int) this.labelOffsetX;
        layoutParams.topMargin = 0;
        layoutParams.width = -2;
        layoutParams.height = -2;
        layoutParams.gravity = 8388627;
        ViewHooks.beforeViewUpdate(this.contentView);
        this.contentView.setLayoutParams(layoutParams);
        // laidOut is set before the redraw so invalidateAll and getCurrentRect use the real rects
        // rather than the fallback.
        this.laidOut = true;
        this.contentView.requestLayout();
        // While idle with no animator, the view redraws here. Otherwise, the redraw is left to
        // whatever drives progress.
        if (this.state == AnimationState.IDLE && this.animator == null) {
            invalidateAll();
        }
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        invalidateAll();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-syncs the alphas, since detaching resets this view and the fading child to full
        // opacity.
        updateAlphas();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cancels any animator and resets every animation field, so a reattached banner starts
        // from progress 0 and onAttachedToWindow then fades it from alpha 0.
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.animator = null;
        this.cachedStartRect = null;
        this.cachedEndRect = null;
        this.state = AnimationState.IDLE;
        this.laidOut = false;
        this.progress = 0.0f;
        ViewUtils.setVisibility(this.contentView, 8);
        ViewHooks.beforeViewUpdate(this);
        setAlpha(1.0f);
        BannerContentView bannerContentView = this.contentView;
        ViewHooks.beforeViewUpdate(bannerContentView);
        bannerContentView.setAlpha(1.0f);
        // The fading child belongs to the anchor, not to this view, so it is reset explicitly.
        // Without this, it would keep a partial alpha after this view leaves.
        View findAnchorContainer = findAnchorContainer();
        if (findAnchorContainer != null) {
            View fadingView = findAnchorContainer.findViewById(R.id.l5o);
            if (fadingView != null) {
                ViewUtils.setAlpha(fadingView, 1.0f);
            }
        }
        super.onDetachedFromWindow();
    }

    // Height follows the anchor container, falling back to 32dp.
    @Override
    public final void onMeasure(int i, int i2) {
        int i3;
        AnchorContainer findAnchorContainer = findAnchorContainer();
        if (findAnchorContainer == null || findAnchorContainer.getHeight() <= 0) {
            i3 = dpToPxInt(32.0f);
        } else {
            i3 = findAnchorContainer.getHeight();
        }
        // 1073741824 is MeasureSpec.EXACTLY, so the parent's height spec is ignored while width
        // still follows the parent's spec.
        super.onMeasure(i, View.MeasureSpec.makeMeasureSpec(i3, 1073741824));
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        // updateLayout runs before the children are laid out, so this pass positions the content
        // with the margin it just set.
        updateLayout();
        super.onLayout(z, i, i2, i3, i4);
    }

    /**
     * Rounds to the nearest pixel for view sizes. dpToPxFloat keeps the fraction for rect
     * geometry, so 40.5dp at density 2.625 stays 106.3125px.
     */
    public final int dpToPxInt(float f) {
        return (int) ((f * getResources().getDisplayMetrics().density) + 0.5f);
    }

    public final float dpToPxFloat(float f) {
        return f * getResources().getDisplayMetrics().density;
    }

    // Interpolates from the anchor rect to the label rect by progress, reusing the cached rect of the active state.
    public final RectF getCurrentRect() {
        // Before a successful updateLayout, the fallback rect is returned as is, without
        // interpolation.
        if (!this.laidOut) {
            return computeFallbackRect();
        }
        AnimationState animationState = this.state;
        RectF rectF = null;
        RectF rectF2;
        // Outside START, or when that cache is null, the start rect is recomputed from the anchor.
        // The end rect follows the same rule with END.
        if (animationState == AnimationState.START) {
            rectF2 = this.cachedStartRect;
        } else {
            rectF2 = null;
        }
        if (rectF2 == null) {
            rectF2 = computeAnchorRect();
        }
        AnimationState animationState2 = this.state;
        if (animationState2 == AnimationState.END) {
            rectF = this.cachedEndRect;
        }
        if (rectF == null) {
            rectF = computeLabelRect();
        }
        // Each edge is interpolated linearly. At progress 0.25, a start left of 207 and an end
        // left of 340 give 207 + 133 × 0.25 = 240.25.
        return new RectF(rectF2.left + ((rectF.left - rectF2.left) * this.progress), rectF2.top + ((rectF.top - rectF2.top) * this.progress), rectF2.right + ((rectF.right - rectF2.right) * this.progress), rectF2.bottom + ((rectF.bottom - rectF2.bottom) * this.progress));
    }

    // Horizontal position of the view's start edge (including its start margin) relative to this view.
    public final float computeViewOffset(View view) {
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) (!(view.getLayoutParams() instanceof MarginLayoutParams) ? null : view.getLayoutParams());
        // Direction 1 is RTL, where the result is the view's right edge plus its end margin. In
        // LTR it is the left edge minus its start margin: a view at screen x 420, this view at 20
        // and a start margin of 8 give 392. Params that are not MarginLayoutParams count as a
        // margin of 0.
        if (getLayoutDirection() == 1) {
            int[] selfLocation = new int[2];
            getLocationOnScreen(selfLocation);
            int[] viewLocation = new int[2];
            view.getLocationOnScreen(viewLocation);
            return ((float) ((viewLocation[0] + view.getWidth()) - selfLocation[0])) + ((float) (marginLayoutParams != null ? marginLayoutParams.getMarginEnd() : 0));
        }
        int[] selfLocation = new int[2];
        getLocationOnScreen(selfLocation);
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        return ((float) (viewLocation[0] - selfLocation[0])) - ((float) (marginLayoutParams != null ? marginLayoutParams.getMarginStart() : 0));
    }

    public final void setOnOperationBannerClickListener(OnClickListener onClickListener) {
        OnClickListener onClickListener2 = onClickListener;
        // When the click guard is enabled, it wraps the caller's listener first.
        // TrackedClickListener then wraps the result, so the tracker is the outer layer and
        // receives each click first.
        if (ClickGuardConfig.enabled && onClickListener2 != null) {
            onClickListener2 = new ClickGuardWrapper(onClickListener2);
        }
        if (onClickListener2 != null) {
            onClickListener2 = new TrackedClickListener(onClickListener2);
        }
        if (AppEnvironment.current.isOffline()) {
            ViewInjector.INSTANCE.injectViewListener(this);
        }
        setOnClickListener(onClickListener2);
        // Clickability follows the caller's original argument, so passing null both clears the
        // listener and makes the banner non-clickable.
        setClickable(onClickListener != null);
    }

    public final void bind(BannerModel bannerModel) {
        BannerContentView bannerContentView = this.contentView;
        CharSequence str = bannerModel.text;
        String str2 = bannerModel.imageUrl;
        int i = bannerModel.placeholderRes;
        int i2 = bannerModel.iconRes;
        BannerStyle bannerStyle = bannerModel.style;
        int i3 = 0;
        // Empty text hides the content and skips all image loading. The banner's description is
        // still copied from the content afterwards, keeping whatever text that description already
        // had.
        if (str.length() == 0) {
            i3 = 1;
        }
        if (i3 != 0) {
            ViewUtils.setVisibility(bannerContentView, 8);
        } else {
            // A style not listed here leaves the label's font as it was.
            switch (bannerStyle) {
                case REVISIT_REWARD:
                    bannerContentView.labelView.setTuxFont(52);
                    break;
                case DEFAULT:
                    bannerContentView.labelView.setTuxFont(41);
                    break;
            }
            bannerContentView.labelView.setText(str);
            bannerContentView.setContentDescription(str);
            // iconRes replaces the default chevron set in the content's constructor.
            bannerContentView.chevronIcon.setIconRes(i2);
            // The reward style always shows the frame with the gift icon, and a non-empty URL is
            // also loaded into the center image. imageUrl is stored as null rather than as an
            // empty string.
            if (bannerStyle == BannerStyle.REVISIT_REWARD) {
                String trimmedUrl;
                if (str2 == null) {
                    trimmedUrl = null;
                } else {
                    trimmedUrl = b0.LJLJI(str2).toString();
                }
                // A null URL becomes empty here, so the checks below only need its length.
                if (trimmedUrl == null) {
                    trimmedUrl = "";
                }
                bannerContentView.imageUrl = trimmedUrl.length() != 0 ? trimmedUrl : null;
                bannerContentView.showContent();
                if (trimmedUrl.length() != 0) {
                    ImageRequest request = ImageLoader.loadUrl(trimmedUrl);
                    request.callerId("MinisOperationBanner");
                    request.into(bannerContentView.centerImage);
                    request.display(new BannerImageLoadListener(bannerContentView, trimmedUrl));
                }
            } else {
                // Other styles clear imageUrl, show the left image and hide the frame, the center
                // image and the gift icon.
                bannerContentView.imageUrl = null;
                ViewUtils.setImageViewVisibility(0, bannerContentView.leftImage);
                ViewUtils.setFrameLayoutVisibility(8, bannerContentView.iconContainer);
                ViewUtils.setImageViewVisibility(8, bannerContentView.centerImage);
                ViewUtils.setIconViewVisibility(bannerContentView.giftIcon, 8);
                // When the URL is null or fails the b0.LJJJJIZL check, the placeholder resource
                // itself is loaded. Otherwise the URL is loaded with that resource as both
                // placeholder and error image. Both paths round corners to 4dp (density × 4) and
                // report to BannerIconLoadListener.
                if (str2 == null || b0.LJJJJIZL(str2)) {
                    ImageRequest resourceRequest = ImageLoader.loadResource(i);
                    resourceRequest.callerId("MinisOperationBanner");
                    resourceRequest.into(bannerContentView.leftImage);
                    ImageDisplayOptions imageDisplayOptions = new ImageDisplayOptions();
                    imageDisplayOptions.cornerRadius = (bannerContentView.getResources().getDisplayMetrics().density * 4.0f);
                    resourceRequest.roundingOptions = new RoundingOptions(imageDisplayOptions);
                    resourceRequest.display(new BannerIconLoadListener(bannerContentView));
                } else {
                    ImageRequest urlRequest = ImageLoader.loadUrl(str2);
                    urlRequest.placeholder(i);
                    urlRequest.error(i);
                    urlRequest.callerId("MinisOperationBanner");
                    urlRequest.into(bannerContentView.leftImage);
                    ImageDisplayOptions imageDisplayOptions2 = new ImageDisplayOptions();
                    imageDisplayOptions2.cornerRadius = (bannerContentView.getResources().getDisplayMetrics().density * 4.0f);
                    urlRequest.roundingOptions = new RoundingOptions(imageDisplayOptions2);
                    urlRequest.display(new BannerIconLoadListener(bannerContentView));
                }
            }
            // The content becomes visible and is remeasured. The requestLayout below leads to
            // onLayout, which reruns updateLayout to position it.
            ViewUtils.setVisibility(bannerContentView, 0);
            bannerContentView.requestLayout();
            bannerContentView.invalidate();
        }
        // The banner is the element marked important for accessibility, so it takes the content's
        // description.
        setContentDescription(bannerContentView.getContentDescription());
        requestLayout();
        invalidate();
    }
}
