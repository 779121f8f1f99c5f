/*
 * Declares the same editing panel contract as TextStickerEditView, with the same three parents and
 * the same members except getTemplateEngine. It covers showing, hiding and closing the panel,
 * editing text stickers, text input, fonts, TTS speed and back handling.
 */
package app.ui;

import android.graphics.Point;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import kotlin.Pair;

public interface TextStickerEditViewLite extends StickerDelegate, EditorSettings, ApiComponent {
    @Override
    void showPanel();

    @Override
    void refreshPanel();

    @Override
    void hidePanel();

    /**
     * This and getEditingSticker and resetPanel are new declarations here, not overrides of a
     * parent.
     */
    ValueHolder3<VisibilityState5> getVisibilityState();

    ValueHolder3<TextStickerModel> getEditingSticker();

    @Override
    TextPanelModel getPanelModel();

    void resetPanel();

    @Override
    void editTextSticker(TextStickerModel sticker, InspirationAction source, AbilityProvider4 ownerParams, StickerEditListener listener);

    @Override
    void setTtsSpeed(TTSModel ttsModel, float speedX, float speedY);

    @Override
    void setTtsSpeedRange(TTSModel ttsModel, Pair<Float, Float> speedValues);

    @Override
    Point getPanelPosition();

    @Override
    void enterEdit(EditEntrySource source);

    @Override
    void startTextEdit(String defaultContent, EditEntrySource source);

    @Override
    void onTextSwitched(boolean isTextSwitched);

    @Override
    void showTextInput(String defaultContent);

    @Override
    boolean onBackPressed();

    @Override
    void applyFont(Pair<String, String> fontItemPair);

    @Override
    boolean closePanel(int from);

    @Override
    StateHolder<TextStickerModel> getStickerState();
}
