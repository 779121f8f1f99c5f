/*
 * Declares the text sticker editing panel contract, combining StickerDelegate, EditorSettings and
 * ApiComponent and redeclaring many of their methods. It covers showing, hiding, refreshing and
 * closing the panel, editing a text sticker, text input, fonts, TTS speed and back handling, plus
 * holders for visibility and the editing sticker.
 */
package app.ui;

import android.graphics.Point;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import kotlin.Pair;

public interface TextStickerEditView extends StickerDelegate, EditorSettings, ApiComponent {
    @Override
    void showPanel();

    @Override
    void refreshPanel();

    @Override
    void hidePanel();

    /**
     * This and getEditingSticker, resetPanel and getTemplateEngine are declared here rather than
     * overriding a parent method.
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

    /**
     * The template engine is the one member this interface adds over TextStickerEditViewLite.
     */
    TextTemplateEngine getTemplateEngine();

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
