/*
 * Reads crop and trim values from a Video2StickerModel. It covers the crop ratio through the
 * PreviewRectUtils mode table, the trim length, and whether the crop differs from its default, and
 * it also offers a clamp to [-1, 1].
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel;
import com.ss.android.ugc.aweme.creative.model.video2sticker.VideoCropData;
import com.ss.android.ugc.aweme.creative.model.video2sticker.VideoTimeTrimData;

public final class Video2StickerUtils {
    public static final float getCropRatio(Video2StickerModel video2StickerModel) {
        return PreviewRectUtils.getCropRatio(video2StickerModel.videoCropData.cropRatioMode);
    }

    public static final long getTrimDuration(Video2StickerModel video2StickerModel) {
        VideoTimeTrimData videoTimeTrimData = video2StickerModel.videoTimeTrimData;
        // A single-frame trim has zero duration. Otherwise the result is end minus start, so 1500
        // to 4000 gives 2500 in the same time unit.
        if (videoTimeTrimData.isSingleFrame) {
            return 0L;
        }
        return videoTimeTrimData.endTime - videoTimeTrimData.startTime;
    }

    public static final boolean isCropModified(Video2StickerModel video2StickerModel) {
        VideoCropData videoCropData = video2StickerModel.videoCropData;
        // The default crop means no post-crop scale, mode 1 (square), and zero x and y transforms.
        // If any one of these differs, the crop counts as modified.
        if (videoCropData.scaleAfterCrop == null && videoCropData.cropRatioMode == 1 && videoCropData.transformY == 0.0f && videoCropData.transformX == 0.0f) {
            return false;
        }
        return true;
    }

    // Clamps the value to [-1, 1].
    public static final float clampToUnit(float f) {
        // For example, 1.7 becomes 1 and -3 becomes -1. NaN fails both comparisons and is returned
        // unchanged.
        if (f > 1.0f) {
            return 1.0f;
        }
        if (f < -1.0f) {
            return -1.0f;
        }
        return f;
    }
}
