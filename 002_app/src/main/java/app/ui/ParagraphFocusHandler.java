/*
 * Activates and focuses the paragraph at a given absolute index. It records the index on the
 * renderer, finds the matching paragraph view across all rows, and makes sure its edit text has a
 * watcher registered on the content assem. It then focuses the edit text, puts the caret at the
 * end of its text and shows the keyboard. The first argument supplies the context for the keyboard
 * and the second the index. A null renderer does nothing; when no paragraph or edit text matches,
 * only the active index is set.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.text.DecorationTextEditContentAssem;
import com.bytedance.android.livesdk.utils.KeyBoardUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParagraphFocusHandler extends LambdaBase implements Function2 {
    public final DecorationTextEditContentAssem contentAssem;

    public ParagraphFocusHandler(DecorationTextEditContentAssem contentAssem2) {
        super(2);
        this.contentAssem = contentAssem2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        AssemHost assemHost = (AssemHost) arg1;
        int index = ((Number) arg2).intValue();
        DslRenderer renderer = contentAssem.getRenderer();
        if (renderer != null) {
            // Set before the lookup, so the renderer's active index changes even when no paragraph
            // has this index.
            renderer.setActiveParagraphIndex(index);
            List<TextRow> allRows = renderer.getRows();
            List<ParagraphView> allParagraphs = new ArrayList<>();
            Iterator<TextRow> iterator = allRows.iterator();
            while (iterator.hasNext()) {
                TextRow row = iterator.next();
                ListUtils.addAll(allParagraphs, row.getParagraphs());
            }
            ParagraphView targetParagraph = null;
            Iterator<ParagraphView> iterator2 = allParagraphs.iterator();
            while (iterator2.hasNext()) {
                ParagraphView rowParagraph = iterator2.next();
                if (rowParagraph.getAbsoluteIndex() == index) {
                    targetParagraph = rowParagraph;
                    break;
                }
            }
            ParagraphEditText editText;
            if (targetParagraph != null
                    && (editText = targetParagraph.getEditText()) != null) {
                List<Pair<ParagraphEditText, TextWatcher>> editTextWatchers = contentAssem.editTextWatchers;
                boolean watched = false;
                if (!editTextWatchers.isEmpty()) {
                    Iterator<Pair<ParagraphEditText, TextWatcher>> iterator3 = editTextWatchers.iterator();
                    while (iterator3.hasNext()) {
                        // The match is by identity of the edit text; addEditText is called only
                        // when no pair in editTextWatchers already holds this instance.
                        if (iterator3.next().getFirst() == editText) {
                            watched = true;
                            break;
                        }
                    }
                }
                if (!watched) {
                    contentAssem.addEditText(editText);
                }
                editText.requestFocus();
                Editable editable = TextReadHook.getText(editText,
                        new HookCallSite("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXCRppH6Hdp8p2dajPEzaberr82x20o4vCrKMa/aXFrEFeRvrkjWhf3Z3/00bgsMv64gdPDlhnh+BszvJqFI6sUZGTBenKS/NA9IA7AZ+mXFo/fSidgqqasPl8Wj1x3jBDt7f6npgk2u6pyHkvP8hXV8dBQOFsv4yhaZ1U=",
                                null));
                // Puts the caret after the last character, e.g. at position 12 for 12 characters;
                // a null text gives 0.
                editText.setSelection(editable != null ? editable.length() : 0);
                // The keyboard is shown after focus is requested, for the same edit text.
                KeyBoardUtil.show(assemHost.getContext(), editText);
            }
        }
        return Unit.INSTANCE;
    }
}
