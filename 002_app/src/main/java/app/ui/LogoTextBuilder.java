/*
 * Collects settings for a logo-and-text view: an icon resource with tint, a text string with color
 * and font, several background drawables, padding, icon size and margins, and alpha. Fluent
 * methods each set one or two fields and return this. build calls buildResult, which returns this
 * unchanged, so the builder itself is the result and consumers read values through the suffixed
 * getters. Suffixed setters write the same fields without returning, and no value is converted or
 * validated.
 */
package app.ui;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import online.lihon.tiktok.R;

public final class LogoTextBuilder implements Builder {
    public static final int $stable = 8;
    public float alpha;
    /**
     * The drawable fields stay null until set, and their getters return null while unset.
     */
    public Drawable gradientDrawable;
    public int iconHeight;
    public int iconMarginEnd;
    public int iconMarginStart;
    public int iconTintColorRes;
    public int iconWidth;
    public Drawable logoBackgroundDrawable;
    public int padding;
    public Rect paddingRect;
    /**
     * Starts empty rather than null; text(null) replaces it with null.
     */
    public String text = "";
    public Drawable textBackgroundDrawable;
    public int textColorRes;
    public Drawable textContainerBackgroundDrawable;
    public int tuxIconRes;
    public int tuxTextFont;

    public LogoTextBuilder() {
        this.tuxIconRes = R.raw.icon_tiktok_text_logo;
        // The default tint and the default text color are both attribute ids from R.attr.
        this.iconTintColorRes = R.attr.zr;
        this.textColorRes = R.attr.a00;
        this.tuxTextFont = 23;
        // These defaults are raw numbers stored without any dp conversion, unlike
        // AvatarStackBuilder, which converts its pixel defaults.
        this.padding = 20;
        // padding and paddingRect are separate fields, both 20 on every side by default.
        // padding(int) changes only padding, and padding(Rect) changes only paddingRect.
        this.paddingRect = new Rect(20, 20, 20, 20);
        // The icon size defaults to 88 by 22 and the margins to 16 at the start and 5 at the end;
        // they change in pairs through iconSize and iconMargin.
        this.iconWidth = 88;
        this.iconHeight = 22;
        this.iconMarginStart = 16;
        this.iconMarginEnd = 5;
        // Defaults to 0.8; alpha(float) accepts any float without clamping.
        this.alpha = 0.8f;
    }

    public final float getAlpha$tools_ai_uikit_release() {
        return this.alpha;
    }

    public final Drawable getGradientDrawable$tools_ai_uikit_release() {
        return this.gradientDrawable;
    }

    public final int getIconHeight$tools_ai_uikit_release() {
        return this.iconHeight;
    }

    public final int getIconMarginEnd$tools_ai_uikit_release() {
        return this.iconMarginEnd;
    }

    public final int getIconMarginStart$tools_ai_uikit_release() {
        return this.iconMarginStart;
    }

    public final int getIconTintColorRes$tools_ai_uikit_release() {
        return this.iconTintColorRes;
    }

    public final int getIconWidth$tools_ai_uikit_release() {
        return this.iconWidth;
    }

    public final Drawable getLogoBackgroundDrawable$tools_ai_uikit_release() {
        return this.logoBackgroundDrawable;
    }

    public final int getPadding$tools_ai_uikit_release() {
        return this.padding;
    }

    public final Rect getPaddingRect$tools_ai_uikit_release() {
        // Returns the stored Rect itself, so a caller who changes it also changes the builder's
        // padding.
        return this.paddingRect;
    }

    public final String getText$tools_ai_uikit_release() {
        return this.text;
    }

    public final Drawable getTextBackgroundDrawable$tools_ai_uikit_release() {
        return this.textBackgroundDrawable;
    }

    public final int getTextColorRes$tools_ai_uikit_release() {
        return this.textColorRes;
    }

    public final Drawable getTextContainerBackgroundDrawable$tools_ai_uikit_release() {
        return this.textContainerBackgroundDrawable;
    }

    public final int getTuxIconRes$tools_ai_uikit_release() {
        return this.tuxIconRes;
    }

    public final int getTuxTextFont$tools_ai_uikit_release() {
        return this.tuxTextFont;
    }

    @Override // app.ui.Builder
    public Builder build() {
        // The result of buildResult is discarded, and build returns this.
        buildResult();
        return this;
    }

    public final LogoTextBuilder alpha(float f) {
        this.alpha = f;
        return this;
    }

    public final LogoTextBuilder gradientDrawable(Drawable drawable) {
        this.gradientDrawable = drawable;
        return this;
    }

    public final LogoTextBuilder iconTintColorRes(int i) {
        this.iconTintColorRes = i;
        return this;
    }

    public final LogoTextBuilder logoBackgroundDrawable(Drawable drawable) {
        this.logoBackgroundDrawable = drawable;
        return this;
    }

    @Annotation2
    public final LogoTextBuilder padding(int i) {
        this.padding = i;
        return this;
    }

    public final void setAlpha$tools_ai_uikit_release(float f) {
        this.alpha = f;
    }

    public final void setGradientDrawable$tools_ai_uikit_release(Drawable drawable) {
        this.gradientDrawable = drawable;
    }

    public final void setIconHeight$tools_ai_uikit_release(int i) {
        this.iconHeight = i;
    }

    public final void setIconMarginEnd$tools_ai_uikit_release(int i) {
        this.iconMarginEnd = i;
    }

    public final void setIconMarginStart$tools_ai_uikit_release(int i) {
        this.iconMarginStart = i;
    }

    public final void setIconTintColorRes$tools_ai_uikit_release(int i) {
        this.iconTintColorRes = i;
    }

    public final void setIconWidth$tools_ai_uikit_release(int i) {
        this.iconWidth = i;
    }

    public final void setLogoBackgroundDrawable$tools_ai_uikit_release(Drawable drawable) {
        this.logoBackgroundDrawable = drawable;
    }

    public final void setPadding$tools_ai_uikit_release(int i) {
        this.padding = i;
    }

    public final void setPaddingRect$tools_ai_uikit_release(Rect rect) {
        this.paddingRect = rect;
    }

    public final void setText$tools_ai_uikit_release(String str) {
        this.text = str;
    }

    public final void setTextBackgroundDrawable$tools_ai_uikit_release(Drawable drawable) {
        this.textBackgroundDrawable = drawable;
    }

    public final void setTextColorRes$tools_ai_uikit_release(int i) {
        this.textColorRes = i;
    }

    public final void setTextContainerBackgroundDrawable$tools_ai_uikit_release(Drawable drawable) {
        this.textContainerBackgroundDrawable = drawable;
    }

    public final void setTuxIconRes$tools_ai_uikit_release(int i) {
        this.tuxIconRes = i;
    }

    public final void setTuxTextFont$tools_ai_uikit_release(int i) {
        this.tuxTextFont = i;
    }

    /**
     * Null is accepted, replacing the empty default.
     */
    public final LogoTextBuilder text(String str) {
        this.text = str;
        return this;
    }

    public final LogoTextBuilder textBackgroundDrawable(Drawable drawable) {
        this.textBackgroundDrawable = drawable;
        return this;
    }

    public final LogoTextBuilder textColorRes(int i) {
        this.textColorRes = i;
        return this;
    }

    public final LogoTextBuilder textContainerBackgroundDrawable(Drawable drawable) {
        this.textContainerBackgroundDrawable = drawable;
        return this;
    }

    public final LogoTextBuilder tuxIconRes(int i) {
        this.tuxIconRes = i;
        return this;
    }

    /**
     * The default value is 23, and any int is stored as given.
     */
    public final LogoTextBuilder tuxTextFont(int i) {
        this.tuxTextFont = i;
        return this;
    }

    /**
     * Returns this without checks, so an unconfigured builder is still valid.
     */
    public LogoTextBuilder buildResult() {
        return this;
    }

    /**
     * Stores the Rect by reference, so later edits to it show through.
     */
    public final LogoTextBuilder padding(Rect rect) {
        this.paddingRect = rect;
        return this;
    }

    /**
     * The first argument is the start margin and the second the end margin.
     */
    public final LogoTextBuilder iconMargin(int i, int i2) {
        this.iconMarginStart = i;
        this.iconMarginEnd = i2;
        return this;
    }

    /**
     * The first argument is the width and the second the height.
     */
    public final LogoTextBuilder iconSize(int i, int i2) {
        this.iconWidth = i;
        this.iconHeight = i2;
        return this;
    }

    /**
     * Empty body; it does nothing when called and only carries Annotation2.
     */
    @Annotation2
    public static void getPadding$tools_ai_uikit_release$annotations() {}
}
