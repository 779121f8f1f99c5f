package app.ui;

import android.graphics.PointF;
import android.graphics.Rect;

import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Holds the inputs of a video-to-sticker export and computes the output size (in pixels).
 *
 * <p>When {@link #sizeMode} is negative the size comes from a lazy value; otherwise it is computed
 * on first use and cached in {@link #cachedSize}.
 */
public final class StickerOutputSize {

    public Pair<Integer, Integer> cachedSize;

    /** Negative: use the lazy value; otherwise cache manually. */
    public final int sizeMode = FeatureFlags.lazyMode;

    public final HostActivity activity;
    public final VideoPublishEditModel editModel;
    public final Video2StickerModel stickerModel;
    public final HeaderSlotApi previewRectProvider;
    public final Map<Integer, String> labels;
    public final List<TextStickerModel> textStickers;
    public final PointF touchPoint;

    /** Lazily computed output size; {@code null} when {@link #sizeMode} >= 0. */
    public final LazyValue lazyOutputSize;

    /** Whether an animated sticker is exported as WebP. */
    public final boolean useWebp;

    public StickerOutputSize(
            HostActivity activity,
            VideoPublishEditModel editModel,
            Video2StickerModel stickerModel,
            HeaderSlotApi previewRectProvider,
            Map<Integer, String> labels,
            List<TextStickerModel> textStickers,
            PointF touchPoint) {
        this.activity = activity;
        this.editModel = editModel;
        this.stickerModel = stickerModel;
        this.previewRectProvider = previewRectProvider;
        this.labels = labels;
        this.textStickers = textStickers;
        this.touchPoint = touchPoint;

        // sizeMode is fixed per instance, and getOutputSize branches on it the same way.
        // lazyOutputSize is only non-null when this branch runs.
        if (sizeMode < 0) {
            this.lazyOutputSize = LazyFactory.create(new OutputSizeProvider(this));
        } else {
            this.lazyOutputSize = null;
        }

        // Only animated stickers can use WebP, and only when the config enables it.
        boolean useWebpEnabled = !stickerModel.videoTimeTrimData.isSingleFrame;
        this.useWebp = useWebpEnabled && LivePhotoStickerConfigProvider.getConfig().useWebpForAnimated;
    }

    /**
     * Returns the sticker size in pixels. For single-frame stickers this is the preview rect (at
     * least 1 pixel per side); for animated stickers it is the configured output width and the
     * height derived from the sticker's animated ratio.
     */
    public final Pair<Integer, Integer> getOutputSize() {
        if (sizeMode < 0) {
            return (Pair<Integer, Integer>) lazyOutputSize.getValue();
        }
        // The cache is a plain field with no synchronization, so concurrent first calls may each
        // compute a size.
        Pair<Integer, Integer> cached = cachedSize;
        if (cached != null) {
            return cached;
        }
        if (stickerModel.videoTimeTrimData.isSingleFrame) {
            Rect rect = previewRectProvider.getPreviewRect();
            // The size is clamped to 1 so that an empty or inverted preview rect never yields a
            // zero-sized output.
            int width = Math.max(rect.width(), 1);
            int height = Math.max(rect.height(), 1);
            cached = new Pair<Integer, Integer>(width, height);
        } else {
            int width = LivePhotoStickerConfigProvider.getConfig().animatedOutputWidth;
            // The cast truncates toward zero. For example, width 512 with ratio 0.75 gives height
            // 682.
            int height = (int) (width / Video2StickerUtils.getAnimatedRatio(stickerModel));
            cached = new Pair<Integer, Integer>(width, height);
        }
        // The size is computed once. Later changes to the preview rect or the config are not seen
        // by this instance.
        cachedSize = cached;
        return cached;
    }
}
