/*
 * Card config for a wallpaper cell's custom text option. It starts with a WallpaperCellItemId text
 * provider and a WallpaperTextAdder click handler, both bound to the same cell, is always enabled
 * and uses a width ratio of 0.5.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.customize.wallpaper.ui.cell.BaseWallpaperCell;

import kotlin.jvm.functions.Function0;

/**
 * 自定义文本
 */
public final class WallpaperTextConfig extends BaseCardConfig {
    public Function0<String> textProvider;
    public final WallpaperTextAdder textHandler;
    public final boolean enabled;
    public final float widthRatio;

    public WallpaperTextConfig(BaseWallpaperCell<WallpaperItem> cell) {
        this.textProvider = new WallpaperCellItemId(cell);
        this.enabled = true;
        this.widthRatio = 0.5f;
        this.textHandler = new WallpaperTextAdder(cell);
    }

    public final Function0<String> getTextProvider() {
        return textProvider;
    }

    public final BubbleClickListener getTextHandler() {
        return textHandler;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final float getWidthRatio() {
        return widthRatio;
    }

    /**
     * Only the text provider can be replaced after construction; the handler, enabled flag and
     * ratio stay fixed.
     */
    public final void setTextProvider(Function0<String> function0) {
        this.textProvider = function0;
    }
}
