/*
 * Focuses the paragraph with a given absolute index in the renderer and places the caret at the
 * end of its text. It flattens all rows into one paragraph list, takes the first paragraph whose
 * absolute index matches, and skips paragraphs marked not editable. OneShotLayoutListener runs it
 * after a layout pass.
 */
package app.ui;

import android.text.Editable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ParagraphFocuser extends LambdaBase implements Function0 {
    public final DslRenderer layout;
    public final int paragraphIndex;

    public ParagraphFocuser(DslRenderer layout2, int paragraphIndex2) {
        super(0);
        this.layout = layout2;
        this.paragraphIndex = paragraphIndex2;
    }

    @Override
    public final Object invoke() {
        List<TextRow> rows = this.layout.getRows();
        List<ParagraphView> allParagraphs = new ArrayList<>();
        for (TextRow row : rows) {
            ListUtils.addAll(allParagraphs, row.getParagraphs());
        }

        int paragraphIndex = this.paragraphIndex;
        ParagraphView targetPara = null;
        Iterator<ParagraphView> iterator = allParagraphs.iterator();
        while (iterator.hasNext()) {
            ParagraphView paragraph = iterator.next();
            if (paragraph.getAbsoluteIndex() == paragraphIndex) {
                targetPara = paragraph;
                break;
            }
        }

        Unit unit = null;
        // A paragraph marked not editable is never focused, even when it has an edit text.
        if (targetPara != null && !targetPara.getNotEditable()) {
            ParagraphEditText editText = targetPara.getEditText();
            if (editText != null) {
                editText.requestFocus();
                Editable editable = TextReadHook.getText(editText,
                        new HookCallSite("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXCRppH6HFo+4BjWQz23PjBlh89uPaf2WSOSxwW6xLz5U0kSbU/nGP7C2f8XgsfKRbF5VbYTdXJnCp8aIuFoSyMQd9y5yuf",
                                null));
                // Caret goes after the last character; a null text gives position 0.
                editText.setSelection(editable != null ? editable.length() : 0);
                unit = Unit.INSTANCE;
            }
        }
        // Unit is returned only when focus was applied; otherwise the result is null.
        return unit;
    }
}
