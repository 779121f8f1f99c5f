/*
 * Handles a sticker model coming from the frame scene. For text sticker models only, it reports
 * the font name with the origin video's id and user id. It then navigates the edit preview if one
 * exists. Any other model is ignored and Unit is returned.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextStickerFontReporter extends LambdaBase implements Function1<StickerModel, Unit> {
    public final FrameScene owner;

    public TextStickerFontReporter(FrameScene frame) {
        super(1);
        this.owner = frame;
    }

    @Override
    public final Object invoke(Object obj) {
        StickerModel model = (StickerModel) obj;
        if (model instanceof TextStickerModel) {
            TextStickerModel textStickerModel = (TextStickerModel) model;
            if (textStickerModel != null) {
                FrameScene frame = this.owner;
                TextStickerTracker.reportFont(frame.getEditInfo().originVideoInfo.awemeId, frame.getEditInfo().originVideoInfo.userId, textStickerModel.getFontModel().fontName);
                EditPreviewApi2 editPreviewApi2 = frame.getEditPreviewApi();
                if (editPreviewApi2 != null) {
                    // Navigation is skipped when the frame has no edit preview api, but by then
                    // the font report has already been sent.
                    EditNavigator.navigate(editPreviewApi2, true, false, false, false, 8);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
