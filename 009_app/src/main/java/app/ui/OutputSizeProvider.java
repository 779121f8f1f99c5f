/*
 * Computes the output sticker width and height. In single-frame mode it uses the size of the
 * preview rectangle, with each side clamped to at least 1. Otherwise it takes the configured
 * animated output width and derives the height from the model's aspect ratio.
 */
package app.ui;

import android.graphics.Rect;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 输出尺寸提供者
 * 根据单帧模式和宽高比计算输出宽高
 *
 * 返回 Pair(width, height)
 */
public final class OutputSizeProvider
        extends Lambda implements Function0<Pair<? extends Integer, ? extends Integer>> {

    public final StickerOutputSize state;

    /**
     * 计算宽高对
     */
    @Override
    public final Object invoke() {
        Pair result;

        // 分支1：单帧模式，基于框选尺寸，宽高至少为 1
        if (state.stickerModel.videoTimeTrimData.isSingleFrame) {
            Rect rect = state.previewRectProvider.getRect();
            int width = rect.width();
            // A zero or negative side, as in an empty 0x0 rect, becomes 1 so the result never has
            // a zero dimension.
            if (width < 1) {
                width = 1;
            }
            int height = rect.height();
            if (height < 1) {
                height = 1;
            }
            result = new Pair(width, height);
            return result;
        }

        // 分支2：动画模式，基于宽高比计算高度
        int width = LivePhotoStickerConfigProvider.getConfig().animatedOutputWidth;
        // Height is width divided by the aspect ratio, truncated toward zero; for example, width
        // 320 with ratio 1.5 gives 213.
        int height = (int) (width / Video2StickerUtils.getAspectRatio(state.stickerModel));
        result = new Pair(width, height);
        return result;
    }

    /**
     * 构造器
     */
    public OutputSizeProvider(StickerOutputSize state) {
        super(0);
        this.state = state;
    }
}
