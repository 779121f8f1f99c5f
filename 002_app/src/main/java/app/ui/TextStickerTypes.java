/*
 * Names a text sticker's type as "caption" when it has a caption model, and "text" otherwise.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

public final class TextStickerTypes {
    public static final String getTypeName(TextStickerModel textStickerModel) {
        return textStickerModel.getCaptionModel() == null ? "text" : "caption";
    }
}
