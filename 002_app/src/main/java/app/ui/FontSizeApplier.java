/*
 * Applies a font size to a BoardTextView. It then posts a PreviewTextSelectionRestorer on that
 * view with a delay of 5, which resets the text and puts the cursor back.
 */
package app.ui;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.jvm.functions.Function0;

public final class FontSizeApplier extends Lambda2 implements Function0 {
    public final BoardTextView editor;
    public final int fontSize;

    public FontSizeApplier(BoardTextView boardTextView, int i) {
        super(0);
        this.editor = boardTextView;
        this.fontSize = i;
    }

    @Override
    public final Object invoke() {
        this.editor.setFontSize(this.fontSize);
        BoardTextView boardTextView = this.editor;
        // The selection start is read after setFontSize and passed to the restorer as the position
        // to return to. invoke returns whatever viewPostDelay returns.
        return HandlerHook.viewPostDelay(boardTextView, new PreviewTextSelectionRestorer(boardTextView, boardTextView.getSelectionStart()), 5);
    }
}
