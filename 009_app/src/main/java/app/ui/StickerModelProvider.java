/*
 * Supplies the video-to-sticker model to the trim scene by calling video2StickerModelProvider in
 * the scene's current bottom actions, which are looked up again on every invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 贴纸模型提供者
 * 提供视频转贴纸编辑的数据模型
 */
public final class StickerModelProvider
        extends Lambda implements Function0<Video2StickerModel> {

    public final VideoTrimScene scene;

    @Override
    public final Object invoke() {
        return ((Video2StickerBottomBarActions)
                ((BaseFragment2) scene).getBottomActions())
                .video2StickerModelProvider.invoke();
    }

    public StickerModelProvider(VideoTrimScene scene) {
        super(0);
        this.scene = scene;
    }
}
