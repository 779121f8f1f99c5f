/*
 * Supplies the video-to-sticker model by reading it from the crop panel presenter on every invoke
 * instead of caching it, so each call reflects the presenter's model at that time.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 模型提供者
 * 提供视频转贴纸编辑的核心数据模型
 */
public final class ModelProvider
        extends Lambda implements Function0<Video2StickerModel> {

    public final VideoCropPanel2 presenter;

    @Override
    public final Object invoke() {
        return presenter.getVideo2StickerModel2();
    }

    public ModelProvider(VideoCropPanel2 presenter) {
        super(0);
        this.presenter = presenter;
    }
}
