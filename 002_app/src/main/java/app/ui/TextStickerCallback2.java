/*
 * Callback contract for text sticker operations. It adds a sticker or text layer, inserts at a
 * position, applies a font or text style, removes a layer and resets. Most operations take a
 * colour, font name, font path, effect id and source together. It also accepts a save request and
 * an edit listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData;

public interface TextStickerCallback2 {
    void addSticker(int type, String text, int color, String fontName, String fontPath, String effectId, String source);

    void addStickerAt(String text, int position, int color, String fontName, String fontPath, String effectId, String source, String extra);

    void addTextLayer(String text, int color, String fontName, String fontPath, int position, String source);

    void applyFontStyle(TextFontStyleData fontStyleData, int color, String fontName, String fontPath, boolean selected, String effectId, String source, String extra);

    void removeLayer(int position, String source);

    void reset();

    void setCallback(TextSaveRequest saveRequest);

    void setListener(TextEditListener listener);

    void setTextStyle(int color, String fontName, String fontPath, String effectId, String source);
}
