/*
 * Builds a horizontal banner row in code: a left image, a frame that stacks a center image under a
 * gift icon, a single-line label and a trailing chevron. The constructor creates, sizes and adds
 * every child and leaves the row hidden. showContent switches from the left-image layout to the
 * frame layout. The tint resolved from the theme colors both the gift icon and the chevron, and
 * callers set imageUrl.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class BannerContentView extends LinearLayout {
    public final SmartImageView centerImage;
    public final TuxIconView chevronIcon;
    public final FrameLayout iconContainer;
    public String imageUrl;
    public final SmartImageView leftImage;
    public final TuxTextView labelView;
    /**
     * Theme color used for both icons. When the theme attribute does not resolve, it is opaque
     * black (-16777216 is 0xFF000000).
     */
    public int tintColor;
    public final TuxIconView giftIcon;

    /**
     * Converts dp to whole pixels by adding 0.5 before truncating. At density 2.625, 20dp is 52.5
     * and becomes 53.
     */
    public final int dpToPx(float f) {
        return (int) ((f * getResources().getDisplayMetrics().density) + 0.5f);
    }

    // Swaps the left image for the icon container with the gift icon.
    public final void showContent() {
        ViewUtils.setImageViewVisibility(8, this.leftImage);
        ViewUtils.setFrameLayoutVisibility(0, this.iconContainer);
        ViewUtils.setImageViewVisibility(4, this.centerImage);
        ViewUtils.setIconViewVisibility(this.giftIcon, 0);
        // tintColor is applied again here, so a tintColor changed after construction reaches the
        // gift icon. invalidate then redraws the icon.
        this.giftIcon.setTintColor(this.tintColor);
        this.giftIcon.invalidate();
    }

    public final TuxTextView getLabelView() {
        return this.labelView;
    }

    public BannerContentView(Context context) {
        super(context, null, 0);
        // The tint is resolved before any child is built because the gift icon and the chevron
        // both read it during construction.
        Integer color = Theme.resolveColor(R.attr.a2a, context);
        this.tintColor = color != null ? color.intValue() : -16777216;
        SmartImageView smartImageView = new SmartImageView(context);
        // Each decorative child is excluded from accessibility (2 is
        // IMPORTANT_FOR_ACCESSIBILITY_NO), while the row itself is marked important. A screen
        // reader therefore treats the whole row as one element.
        smartImageView.setImportantForAccessibility(2);
        smartImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.leftImage = smartImageView;
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setImportantForAccessibility(2);
        // The icon container starts hidden. In the shown code, only showContent makes it visible.
        ViewUtils.setFrameLayoutVisibility(8, frameLayout);
        this.iconContainer = frameLayout;
        SmartImageView smartImageView2 = new SmartImageView(context);
        smartImageView2.setImportantForAccessibility(2);
        smartImageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.centerImage = smartImageView2;
        TuxIconView tuxIconView = new TuxIconView(context, null, 0, 6, null);
        tuxIconView.setImportantForAccessibility(2);
        tuxIconView.setIconRes(R.raw.icon_gift_fill);
        tuxIconView.setTintColor(this.tintColor);
        ViewUtils.setIconViewVisibility(tuxIconView, 8);
        this.giftIcon = tuxIconView;
        TuxTextView tuxTextView = new TuxTextView(context, null, 6, 0);
        tuxTextView.setMaxLines(1);
        tuxTextView.setSingleLine(true);
        tuxTextView.setEllipsize(TextUtils.TruncateAt.END);
        tuxTextView.setIncludeFontPadding(false);
        // Gravity 16 is CENTER_VERTICAL. The label is single-line and ellipsized at the end, so
        // capping its max width elsewhere truncates long text instead of wrapping it.
        tuxTextView.setGravity(16);
        this.labelView = tuxTextView;
        TuxIconView tuxIconView2 = new TuxIconView(context, null, 0, 6, null);
        tuxIconView2.setImportantForAccessibility(2);
        this.chevronIcon = tuxIconView2;
        setImportantForAccessibility(1);
        // Orientation 0 is horizontal, and children are centered vertically. Baseline alignment is
        // off so the images are not shifted to line up with the label's text baseline.
        setOrientation(0);
        setGravity(16);
        setBaselineAligned(false);
        // The left image and the icon container share the same 20dp square with a 4dp end margin,
        // so switching between them leaves the label at the same x.
        int dpToPx = dpToPx(20.0f);
        LayoutParams layoutParams = new LayoutParams(dpToPx, dpToPx);
        layoutParams.gravity = 16;
        layoutParams.setMarginEnd(dpToPx(4.0f));
        ViewUtils.setImageLayoutParams(this.leftImage, layoutParams);
        LayoutParams layoutParams2 = new LayoutParams(dpToPx, dpToPx);
        layoutParams2.gravity = 16;
        layoutParams2.setMarginEnd(dpToPx(4.0f));
        ViewUtils.setContainerLayoutParams(this.iconContainer, layoutParams2);
        // Gravity 17 (CENTER) stacks the 20dp center image and the 16dp gift icon on one center
        // point. The gift icon is added after the image, so it draws on top.
        ViewUtils.setImageLayoutParams(this.centerImage, new FrameLayout.LayoutParams(dpToPx, dpToPx, 17));
        int dpToPx2 = dpToPx(16.0f);
        ViewUtils.setIconLayoutParams(this.giftIcon, new FrameLayout.LayoutParams(dpToPx2, dpToPx2, 17));
        this.iconContainer.addView(this.centerImage);
        this.iconContainer.addView(this.giftIcon);
        // The label wraps its content, so its width is limited only by a max width set on it.
        LayoutParams layoutParams3 = new LayoutParams(-2, -2);
        layoutParams3.setMarginEnd(dpToPx(2.0f));
        layoutParams3.gravity = 16;
        ViewUtils.setLabelLayoutParams(this.labelView, layoutParams3);
        int dpToPx3 = dpToPx(14.0f);
        LayoutParams layoutParams4 = new LayoutParams(dpToPx3, dpToPx3);
        layoutParams4.gravity = 16;
        ViewUtils.setIconLayoutParams(this.chevronIcon, layoutParams4);
        this.chevronIcon.setIconRes(R.raw.icon_chevron_right_ltr);
        this.chevronIcon.setTintColor(this.tintColor);
        addView(this.leftImage);
        addView(this.iconContainer);
        addView(this.labelView);
        addView(this.chevronIcon);
        // The row starts hidden and stays that way until bind in OperationBannerView shows it for
        // non-empty text.
        ViewUtils.setVisibility(this, 8);
    }
}
