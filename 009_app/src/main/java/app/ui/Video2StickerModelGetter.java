/*
 * Supplier that reads the Video2StickerModel from the source's edit and creative models and throws
 * instead of returning null.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class Video2StickerModelGetter extends _02pH implements Function0<Video2StickerModel> {
    public final StickerRenderContext2 source;

    public Video2StickerModelGetter(StickerRenderContext2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public Video2StickerModel invoke() {
        // A null editModel or creativeModel stops here with a NullPointerException before the null
        // check below.
        Video2StickerModel model = source.editModel.creativeModel.video2StickerModel;
        // A missing model ends the call with IllegalArgumentException carrying "Required value was
        // null.", so callers never receive null.
        if (model == null) {
            String msg = "Required value was null.";
            msg.toString();
            throw new IllegalArgumentException(msg);
        }
        return model;
    }
}
