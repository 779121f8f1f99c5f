/*
 * Works out how a video frame should be cropped to match the shape of the source media.
 * getCropRect picks a source width and height, then passes it to CropRectCalculator. The source is
 * a photo crop ratio, the first imported clip, the first canvas image's decoded bounds, or the
 * edit model's video size. getCropSize turns that rectangle into even integer sizes, or null when
 * no real crop is needed. Both methods are static and keep no state.
 */
package app.ui;

import android.graphics.BitmapFactory;
import android.graphics.RectF;

import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo;
import com.ss.android.ugc.aweme.creative.model.edit.crop.CropData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class CropSizeCalculator {

    public static final CropSizeCalculator INSTANCE = new CropSizeCalculator();

    /**
     * True only for models entered from DM whose canvas data is an image canvas; getCropRect uses
     * it to decide whether a photo crop ratio applies.
     */
    public static final boolean isDmPhotoCanvas(VideoPublishEditModel model) {
        return model.isEnterFromDM() && CanvasVideoUtils.isImageCanvas(model.getCanvasVideoData());
    }

    /**
     * Returns null for non-positive video sizes, for a crop that comes out as zero, and for a crop
     * within one pixel of the full frame in both directions.
     */
    public static final Pair<Integer, Integer> getCropSize(int videoWidth, int videoHeight, VideoPublishEditModel model) {
        if (videoWidth <= 0 || videoHeight <= 0) {
            return null;
        }
        RectF rect = getCropRect(videoWidth, videoHeight, model);
        int cropWidth = DimenUtils.round(rect.width());
        // Masking with -2 clears bit 0, so an odd size drops to the even value below it (721
        // becomes 720) before it is clamped to the frame width.
        int targetWidth = MathUtils2.clamp(cropWidth & -2, 0, videoWidth);
        int cropHeight = DimenUtils.round(rect.height());
        int targetHeight = MathUtils2.clamp(cropHeight & -2, 0, videoHeight);
        // Example: a 1080x1920 video with a 1080x1350 crop passes the width check, but 1350 <
        // 1919, so (1080, 1350) is returned; only a 1080x1920 result gives null.
        if (targetWidth <= 0 || targetHeight <= 0 || (targetWidth >= videoWidth - 1 && targetHeight >= videoHeight - 1)) {
            return null;
        }
        return new Pair<>(targetWidth, targetHeight);
    }

    public static final RectF getCropRect(int videoWidth, int videoHeight, VideoPublishEditModel model) {
        // The default source size is the model's own video size, which is used unchanged when the
        // canvas is not an image canvas.
        Pair<Integer, Integer> sourceSize = new Pair<>(model.videoWidth(), model.videoHeight());
        if (CanvasVideoUtils.isImageCanvas(model.getCanvasVideoData())) {
            CanvasVideoData canvasVideoData;
            if (isDmPhotoCanvas(model)) {
                canvasVideoData = model.creativeModel.canvasVideoData;
                if (canvasVideoData != null) {
                    CropData cropData = canvasVideoData.cropData;
                    // The abs check rejects infinity and NaN, because every comparison with NaN is
                    // false; with the positive check, only a finite ratio above zero passes.
                    if (cropData != null && cropData.isPhotoCropped() && Math.abs(cropData.ratio) <= Float.MAX_VALUE && cropData.ratio > 0.0f) {
                        // The shorter side is fixed at 10000 so the pair keeps the ratio: 1.5
                        // gives (15000, 10000) and 0.8 gives (10000, 12500).
                        if (cropData.ratio >= 1.0f) {
                            sourceSize = new Pair<>(DimenUtils.round(10000 * cropData.ratio), 10000);
                        } else {
                            sourceSize = new Pair<>(10000, DimenUtils.round(10000 / cropData.ratio));
                        }
                        // A cropped photo uses its crop ratio directly
                        int croppedWidth = sourceSize.component1().intValue();
                        int croppedHeight = sourceSize.component2().intValue();
                        return CropRectCalculator.computeCropRect(videoWidth, videoHeight, croppedWidth, croppedHeight,
                                CropExperiment.isEnabled() && AspectRatioChecker.isSupportedRatio(croppedWidth, croppedHeight));
                    }
                }
            }
            ArrayList<ImportVideoInfo> importInfoList = model.creativeModel.albumModel.importInfoList;
            ImportVideoInfo importInfo = (importInfoList == null) ? null : ListUtils3.firstOrNull(importInfoList);
            if (importInfo != null && importInfo.getVideoWidth() > 0 && importInfo.getVideoHeight() > 0) {
                sourceSize = new Pair<>(importInfo.getVideoWidth(), importInfo.getVideoHeight());
            } else {
                canvasVideoData = model.creativeModel.canvasVideoData;
                if (canvasVideoData != null) {
                    List<String> sourceInfo = canvasVideoData.sourceInfo;
                    if (sourceInfo != null) {
                        String str = ListUtils3.firstOrNull(sourceInfo);
                        if (!(str == null || str.length() == 0)) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // inJustDecodeBounds makes BitmapFactory fill only outWidth and
                            // outHeight without decoding pixels.
                            options.inJustDecodeBounds = true;
                            MediaPathResolver.decodeFile(str, options);
                            if (options.outWidth > 0 && options.outHeight > 0) {
                                int rotation = ImageOrientation.getRotation(str);
                                // For a 90 or 270 degree rotation, the decoded sides are swapped
                                // so the pair matches the displayed orientation; 4000x3000 with 90
                                // becomes (3000, 4000).
                                if (rotation == 90 || rotation == 270) {
                                    sourceSize = new Pair<>(options.outHeight, options.outWidth);
                                } else {
                                    sourceSize = new Pair<>(options.outWidth, options.outHeight);
                                }
                            }
                        }
                    }
                }
            }
        }
        int sourceWidth = sourceSize.component1().intValue();
        int sourceHeight = sourceSize.component2().intValue();
        // The flag is set only when the crop experiment is on and the source ratio is supported,
        // the same rule the photo-crop branch uses.
        boolean keepChromaCrop = CropExperiment.isEnabled() && AspectRatioChecker.isSupportedRatio(sourceWidth, sourceHeight);
        RectF result = CropRectCalculator.computeCropRect(videoWidth, videoHeight, sourceWidth, sourceHeight, keepChromaCrop);
        return result;
    }
}
