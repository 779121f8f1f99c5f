/*
 * Builds a StickerCreationVideoPageDuration from the text that VideoSelectionTextResolver gives
 * for the content type of the assem's current content config. When no config has been set, the
 * text is the empty string instead.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.videoselection.assem.VideoSelectionListAssem;

import kotlin.jvm.functions.Function0;

public final class VideoSelectionStateLambda extends LambdaBase implements Function0<StickerCreationVideoPageDuration> {
    public final VideoSelectionListAssem assem;

    public VideoSelectionStateLambda(VideoSelectionListAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        Object value = assem.contentConfig.getValue();
        Object str = "";
        if (value != null) {
            str = VideoSelectionTextResolver.resolve(((VideoSelectionContentConfig) value).contentType);
        }
        return new StickerCreationVideoPageDuration((String) str);
    }
}
