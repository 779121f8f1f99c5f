/*
 * Reducer like FontDataUpdate: it wraps a FontStyleRef built from the data and the data's
 * smbFontStyle in ValueHolders. It passes null instead of the TRUE holder, and 22 instead of 6, to
 * FontState.copy.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.editor.board.BoardTextFontStyleData;

import kotlin.jvm.functions.Function1;

public final class FontDataUpdateNoFlag extends LambdaBase implements Function1 {
    public final BoardTextFontStyleData data;

    public FontDataUpdateNoFlag(BoardTextFontStyleData data) {
        this.data = data;
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        FontState state = (FontState) receiver;
        BoardTextFontStyleData fontData = data;
        FontStyleRef fontStyleRef = FontStyleRefFactory.create(fontData);
        ValueHolder title = new ValueHolder(fontData.smbFontStyle);
        return FontState.copy(state, new ValueHolder(fontStyleRef), null, title, null, 22);
    }
}
