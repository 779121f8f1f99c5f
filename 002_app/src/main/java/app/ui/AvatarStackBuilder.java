/*
 * Collects settings for an avatar stack: the avatars, how many to show, avatar size, overlap,
 * outline width, an optional hollow content view with its size and offset, and a click callback.
 * Fluent methods set one field and return this so calls can chain. build calls buildResult, which
 * returns this unchanged, and then returns the builder itself, so consumers read values back
 * through the suffixed getters. The suffixed setters write the same fields without returning
 * anything, and nothing validates or copies the values.
 */
package app.ui;

import android.view.View;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import X._02td;

public final class AvatarStackBuilder implements Builder {
    public static final int $stable = 8;
    /**
     * Kept in dp, while the Px fields hold pixels converted in the constructor.
     */
    public int avatarSizeDp;
    /**
     * Starts as _02td.INSTANCE rather than null, and the list is stored by reference.
     */
    public List<? extends Object> avatars;
    public ExtraViewType extraViewType;
    /**
     * Null until hollowContentBuilder is called; onClick is likewise null until set.
     */
    public Function0<? extends View> hollowContentBuilder;
    public int hollowContentSizePx;
    public int hollowIconSizePx;
    public Pair<Integer, Integer> hollowOffsetPx;
    public Function0<Unit> onClick;
    public int outlineWidthPx;
    public int overlapSizePx;
    public boolean showHollowContent;
    public int showLimit;

    public AvatarStackBuilder() {
        // The default view type is DefaultExtraViewType, whose viewType is 12.
        this.extraViewType = new DefaultExtraViewType();
        this.showLimit = 2;
        // Each pixel default goes through DimensionUtils.dp and then DensityUtils.dpToPx once,
        // here. The fluent setters later take pixel values as given, with no conversion.
        this.overlapSizePx = DensityUtils.dpToPx(DimensionUtils.dp(10));
        this.outlineWidthPx = DensityUtils.dpToPx(DimensionUtils.dp(5));
        this.avatarSizeDp = 72;
        this.showHollowContent = true;
        this.hollowContentSizePx = DensityUtils.dpToPx(DimensionUtils.dp(24));
        this.hollowIconSizePx = DensityUtils.dpToPx(DimensionUtils.dp(15));
        // The default first value is the negated pixel size of 6 dp, and the second is 0.
        this.hollowOffsetPx = new Pair<Integer, Integer>(-DensityUtils.dpToPx(DimensionUtils.dp(6)), 0);
        this.avatars = _02td.INSTANCE;
    }

    public final int getAvatarSizeDp$tools_ai_uikit_release() {
        return this.avatarSizeDp;
    }

    /**
     * Unchecked cast of the stored list; the caller gets the builder's own list, not a copy.
     */
    public final List<Object> getAvatars$tools_ai_uikit_release() {
        return (List<Object>) this.avatars;
    }

    public final ExtraViewType getExtraViewType$tools_ai_uikit_release() {
        return this.extraViewType;
    }

    /**
     * Unchecked cast; returns null when no builder was set.
     */
    public final Function0<View> getHollowContentBuilder$tools_ai_uikit_release() {
        return (Function0<View>) this.hollowContentBuilder;
    }

    public final int getHollowContentSizePx$tools_ai_uikit_release() {
        return this.hollowContentSizePx;
    }

    public final int getHollowIconSizePx$tools_ai_uikit_release() {
        return this.hollowIconSizePx;
    }

    public final Pair<Integer, Integer> getHollowOffsetPx$tools_ai_uikit_release() {
        return this.hollowOffsetPx;
    }

    public final Function0<Unit> getOnClick$tools_ai_uikit_release() {
        return this.onClick;
    }

    public final int getOutlineWidthPx$tools_ai_uikit_release() {
        return this.outlineWidthPx;
    }

    public final int getOverlapSizePx$tools_ai_uikit_release() {
        return this.overlapSizePx;
    }

    public final boolean getShowHollowContent$tools_ai_uikit_release() {
        return this.showHollowContent;
    }

    public final int getShowLimit$tools_ai_uikit_release() {
        return this.showLimit;
    }

    @Override // app.ui.Builder
    public Builder build() {
        // The value from buildResult is discarded, and build returns this either way.
        buildResult();
        return this;
    }

    /**
     * Takes dp, unlike the other size setters, which take pixels.
     */
    public final AvatarStackBuilder avatarSizeDp(int i) {
        this.avatarSizeDp = i;
        return this;
    }

    /**
     * Null is accepted and stored, replacing the non-null default.
     */
    public final AvatarStackBuilder avatars(List<? extends Object> list) {
        this.avatars = list;
        return this;
    }

    /**
     * Replaces the DefaultExtraViewType default; null is stored as given.
     */
    public final AvatarStackBuilder extraViewType(ExtraViewType extraViewType) {
        this.extraViewType = extraViewType;
        return this;
    }

    public final AvatarStackBuilder hollowContentBuilder(Function0<? extends View> function0) {
        this.hollowContentBuilder = function0;
        return this;
    }

    public final AvatarStackBuilder hollowContentSizePx(int i) {
        this.hollowContentSizePx = i;
        return this;
    }

    public final AvatarStackBuilder hollowIconSizePx(int i) {
        this.hollowIconSizePx = i;
        return this;
    }

    public final AvatarStackBuilder onClick(Function0<Unit> function0) {
        this.onClick = function0;
        return this;
    }

    public final AvatarStackBuilder outlineWidthPx(int i) {
        this.outlineWidthPx = i;
        return this;
    }

    /**
     * Takes pixels; the default is 10 dp converted to pixels.
     */
    public final AvatarStackBuilder overlapSizePx(int i) {
        this.overlapSizePx = i;
        return this;
    }

    public final void setAvatarSizeDp$tools_ai_uikit_release(int i) {
        this.avatarSizeDp = i;
    }

    public final void setAvatars$tools_ai_uikit_release(List<? extends Object> list) {
        this.avatars = list;
    }

    public final void setExtraViewType$tools_ai_uikit_release(ExtraViewType extraViewType) {
        this.extraViewType = extraViewType;
    }

    public final void setHollowContentBuilder$tools_ai_uikit_release(Function0<? extends View> function0) {
        this.hollowContentBuilder = function0;
    }

    public final void setHollowContentSizePx$tools_ai_uikit_release(int i) {
        this.hollowContentSizePx = i;
    }

    public final void setHollowIconSizePx$tools_ai_uikit_release(int i) {
        this.hollowIconSizePx = i;
    }

    public final void setHollowOffsetPx$tools_ai_uikit_release(Pair<Integer, Integer> pair) {
        this.hollowOffsetPx = pair;
    }

    public final void setOnClick$tools_ai_uikit_release(Function0<Unit> function0) {
        this.onClick = function0;
    }

    public final void setOutlineWidthPx$tools_ai_uikit_release(int i) {
        this.outlineWidthPx = i;
    }

    public final void setOverlapSizePx$tools_ai_uikit_release(int i) {
        this.overlapSizePx = i;
    }

    public final void setShowHollowContent$tools_ai_uikit_release(boolean z) {
        this.showHollowContent = z;
    }

    public final void setShowLimit$tools_ai_uikit_release(int i) {
        this.showLimit = i;
    }

    public final AvatarStackBuilder showHollowContent(boolean z) {
        this.showHollowContent = z;
        return this;
    }

    /**
     * No bound is enforced, so zero or negative values are stored as given.
     */
    public final AvatarStackBuilder showLimit(int i) {
        this.showLimit = i;
        return this;
    }

    /**
     * Returns this without checking any field, so a builder left at its defaults still builds.
     */
    public AvatarStackBuilder buildResult() {
        return this;
    }

    /**
     * Replaces the pair with new values, taken as pixels without dp conversion.
     */
    public final AvatarStackBuilder hollowOffsetPx(int i, int i2) {
        this.hollowOffsetPx = new Pair<Integer, Integer>(i, i2);
        return this;
    }
}
