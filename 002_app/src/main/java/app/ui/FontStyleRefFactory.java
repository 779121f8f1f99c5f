/*
 * Builds a FontStyleRef from font data. It uses the data's name, or "" when that is null, and
 * passes fileName through as it is, null included.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.editor.board.BoardTextFontStyleData;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class FontStyleRefFactory {

    public static FontStyleRef create(BoardTextFontStyleData fontData) {
        String name = fontData.name != null ? fontData.name : "";

        Effect effect = fontData.effect;
        if (effect != null) {
            effect.getResource_id();
        }

        return new FontStyleRef(name, fontData.fileName);
    }
}
