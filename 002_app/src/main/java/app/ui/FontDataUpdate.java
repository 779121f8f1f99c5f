/*
 * Reducer that applies chosen font data to a FontState. It derives a FontStyleRef through
 * FontStyleRefFactory and wraps that ref, the data's smbFontStyle and Boolean.TRUE in separate
 * ValueHolders. These go to FontState.copy with 6 as the last argument.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.editor.board.BoardTextFontStyleData;

import kotlin.jvm.functions.Function1;

public final class FontDataUpdate extends LambdaBase implements Function1 {
    public final BoardTextFontStyleData data;

    public FontDataUpdate(BoardTextFontStyleData data) {
        this.data = data;
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        FontState state = (FontState) receiver;
        BoardTextFontStyleData fontData = data;
        FontStyleRef ref = FontStyleRefFactory.create(fontData);
        ValueHolder title = new ValueHolder(fontData.smbFontStyle);
        ValueHolder trueHolder = new ValueHolder(Boolean.TRUE);
        return FontState.copy(state, new ValueHolder(ref), null, title, trueHolder, 6);
    }
}
