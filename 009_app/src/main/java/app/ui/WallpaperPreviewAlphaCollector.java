/*
 * Fades the wallpaper message preview according to each emitted integer, doing nothing while the
 * assem has no preview view.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.customize.wallpaper.ui.assem.WallpaperMessagePreviewAssem;

import kotlin.Unit;

/**
 * 预览图透明度收集器
 */
public final class WallpaperPreviewAlphaCollector<T> implements FlowCollector {
    public final WallpaperMessagePreviewAssem assem;

    public WallpaperPreviewAlphaCollector(WallpaperMessagePreviewAssem wallpaperMessagePreviewAssem) {
        this.assem = wallpaperMessagePreviewAssem;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Integer num = (Integer) obj;
        View view = this.assem.previewView;
        if (view != null) {
            // Alpha is (100 - value) / 100, clamped to 0..1: 30 gives 0.7, 0 gives 1 and 150 gives
            // 0. A null value makes the view fully transparent.
            ViewUtils.setAlpha(view, num != null ? MathUtils.clamp((100 - num.intValue()) / 100.0f, 0.0f, 1.0f) : 0.0f);
        }
        return Unit.INSTANCE;
    }
}
