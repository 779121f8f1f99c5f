/*
 * Runnable that sets a BoardTextView's text back to its own current contents and then places the
 * cursor. run wraps the work in a trace section. If it throws, ExceptionFilter decides whether the
 * error is swallowed or rethrown. restoreSelection raises the editor's textUpdating flag before
 * setText. When the cursor is visible, it then keeps the saved position if it lies inside the
 * text, and otherwise moves the cursor to the end.
 */
package app.ui;

import android.text.Editable;

public final class PreviewTextSelectionRestorer implements Runnable {
    public final BoardTextView editor;
    /**
     * Cursor index captured by the caller before posting. A negative value counts as no position
     * and leads to the end-of-text fallback.
     */
    public final int position;

    public PreviewTextSelectionRestorer(BoardTextView boardTextView, int i) {
        this.editor = boardTextView;
        this.position = i;
    }

    // Re-applies the current text, then puts the cursor back where it was or at the end
    public final void restoreSelection() {
        BoardTextView boardTextView = this.editor;
        // textUpdating is set before setText runs, and this method does not clear it again.
        boardTextView.textUpdating = true;
        boardTextView.setText(TextViewProxy.getText(boardTextView,
                new ProxyCallInfo("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXCRppH6Hdp8p2dajPEzaberr82x20o4vCrKMa/aXFrEFeRvrkjTR3iY0/96x0+xlTpRCnH0UeR4yMgTe8LzeHD5M3ri/h4cq7hhNiGpMcTU+dlI97h25oInLthZ+1k7icBVEHn62VLr7yChrSySlHg0v2XLFGuv1b1XABbHlHUK4Px+nxddUFVTKOU/Rtt7dXIsXyzF/ErT3TsZyM/oOUw+TKrBpcLpgt43pLWsF84IRhW2sK2ondsoJARilP5s8RQ2c2agK7iaSGCR2gMyn7c7rNV5NGXnOWvPSHRcJBy3s9Bii0a50Zn2zNh5B1ZhP3zVK0xEUlUOkiEX0ho9hwAoeDr6l8gzaUe4GOsHM54jJ12TaoYrqN04cbswrDjAHlALCIsemZZAJgS9Kl9/A==",
                        null)));
        // When the cursor is hidden, the text is still set again but the selection is left as
        // setText leaves it.
        if (this.editor.isCursorVisible()) {
            int i = this.position;
            int i2 = 0;
            if (i >= 0) {
                Editable text = TextViewProxy.getText(this.editor,
                        new ProxyCallInfo("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXCRppH6Hdp8p2dajPEzaberr82x20o4vCrKMa/aXFrEFeRvrkjTR3iY0/96x0+xlTpRCnH0UeR4yMgTe8LzeHD5M3ri/h4cq7hhNiGpMcTU+dlI97h25oInLthZ+1k7icBVEHn62VLr7yChrSySlHg0v2XLFGuv1b1XABbHlHUK4Px+nxddUFVTKOU/Rtt7dXIsXyzF/ErT3TsZyM/oOUw+TKrBpcLpgt43pLWsF84IRhW2sK2ondsoJARilP5s8RQ2c2agK7iaSGCR2gMyn7c7rNV5NGXnOWvPSHRcJBy3s9Bii0a50Zn2zNh5B1ZhP3zVK0xEUlUOkiEX0ho9hwAoeDr6l8gzaUe4GOsHM54jJ12TaoYrqN04cbswrDjAHlALCIsemZZAJgS9Kl9/A==",
                                null));
                // The position must be strictly less than the length. With text "abcd" (length 4),
                // position 2 is kept. Position 4 fails this test and goes to the fallback, which
                // also lands on 4.
                if (text != null && i < text.length()) {
                    this.editor.setSelection(this.position);
                    return;
                }
            }
            // Fallback: the cursor goes to the end of the text, or to 0 when getText returns null.
            BoardTextView boardTextView2 = this.editor;
            Editable text2 = TextViewProxy.getText(boardTextView2,
                    new ProxyCallInfo("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXCRppH6Hdp8p2dajPEzaberr82x20o4vCrKMa/aXFrEFeRvrkjTR3iY0/96x0+xlTpRCnH0UeR4yMgTe8LzeHD5M3ri/h4cq7hhNiGpMcTU+dlI97h25oInLthZ+1k7icBVEHn62VLr7yChrSySlHg0v2XLFGuv1b1XABbHlHUK4Px+nxddUFVTKOU/Rtt7dXIsXyzF/ErT3TsZyM/oOUw+TKrBpcLpgt43pLWsF84IRhW2sK2ondsoJARilP5s8RQ2c2agK7iaSGCR2gMyn7c7rNV5NGXnOWvPSHRcJBy3s9Bii0a50Zn2zNh5B1ZhP3zVK0xEUlUOkiEX0ho9hwAoeDr6l8gzaUe4GOsHM54jJ12TaoYrqN04cbswrDjAHlALCIsemZZAJgS9Kl9/A==",
                            null));
            if (text2 != null) {
                i2 = text2.length();
            }
            boardTextView2.setSelection(i2);
        }
    }

    @Override
    public final void run() {
        // The section is closed after the try block, so begin and end stay paired both on a normal
        // return and on a suppressed error.
        TraceLogger.beginSection("FullyCustomizedBoardFontEditPreviewText@d4db.autoSizeIfApplicable$onSizeChange$1$1");
        try {
            restoreSelection();
        } catch (Throwable th) {
            // Errors that ExceptionFilter does not suppress leave run unchanged, rethrown as they
            // are.
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("FullyCustomizedBoardFontEditPreviewText@d4db.autoSizeIfApplicable$onSizeChange$1$1");
    }
}
