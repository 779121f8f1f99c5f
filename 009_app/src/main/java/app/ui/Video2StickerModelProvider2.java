/*
 * Zero-argument provider returning the preview component's current sticker model;
 * Video2StickerComponentFactory passes one into VideoCropActions.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel;

import kotlin.jvm.functions.Function0;

public final class Video2StickerModelProvider2 extends LambdaBase implements Function0<Video2StickerModel> {
    public final Video2StickerPreviewComponent owner;

    public Video2StickerModelProvider2(Video2StickerPreviewComponent component) {
        super(0);
        this.owner = component;
    }

    @Override
    public final Object invoke() {
        return this.owner.getVideo2StickerModel();
    }
}
