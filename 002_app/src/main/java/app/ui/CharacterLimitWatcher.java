/*
 * Enforces a per-paragraph character limit after each edit in one paragraph's edit text.
 * afterTextChanged reads the current text and finds the paragraph view that owns this edit text
 * among the renderer's rows to get its absolute index. It then asks the content assem for the
 * maximum length at that index, falling back to the default index when the renderer, its rows or a
 * matching paragraph is missing. Overlong text triggers a toast through the assem's lazily created
 * event sink and is cut to the limit, then a character count task is posted to the view.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.text.DecorationTextEditContentAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.ArrayList;
import java.util.List;

public final class CharacterLimitWatcher implements TextWatcher {
    public final ParagraphEditText editText;
    public final DecorationTextEditContentAssem contentAssem;

    public CharacterLimitWatcher(ParagraphEditText editText, DecorationTextEditContentAssem assem) {
        this.editText = editText;
        this.contentAssem = assem;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String string;
        ParagraphEditText et = this.editText;
        Editable editable = TextReadHook.getText(et,
                new HookCallSite("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXCRppH6Hdp8p2dajPEzaberr82x20o4vCrKMa/aXFrEFeRvrkjWhf3Z3/00bgsMv64gdPDlhnh+BszvJqFI6sUZGTBenKS/NA9KAbCbfCmUN/naiBs66OwLiHhvDtjY1HBoLmGy2KGAx2iAhB+BuSQX0Ydzw==",
                        null));
        if (editable != null && (string = editable.toString()) != null) {
            DecorationTextEditContentAssem assem = this.contentAssem;
            int fontIndex;
            // The limit depends on which paragraph is being edited; the match below is by identity
            // of the edit text, so an edit text that is no longer in any row uses the default
            // index.
            DslRenderer renderer = assem.getRenderer();
            if (renderer != null) {
                List<TextRow> rows = renderer.getRows();
                if (rows != null) {
                    List<ParagraphView> allParagraphs = new ArrayList<>();
                    for (TextRow row : rows) {
                        ListUtils.addAll(allParagraphs, row.getParagraphs());
                    }
                    ParagraphView targetPara = null;
                    for (ParagraphView paragraph : allParagraphs) {
                        if (paragraph.getEditText() == et) {
                            targetPara = paragraph;
                            break;
                        }
                    }
                    if (targetPara != null) {
                        fontIndex = targetPara.getAbsoluteIndex();
                    } else {
                        fontIndex = assem.getDefaultIndex();
                    }
                } else {
                    fontIndex = assem.getDefaultIndex();
                }
            } else {
                fontIndex = assem.getDefaultIndex();
            }

            int maxLength = assem.getMaxLength(fontIndex);
            // Example: with a limit of 20 and 23 characters typed, the toast reports 20 and the
            // text becomes its first 20 characters. If this watcher is attached to the edit text,
            // setText fires it again, and that second pass sees exactly maxLength characters and
            // does not truncate.
            if (string.length() > maxLength) {
                DecorationTextEditContentAssem receiver = this.contentAssem;
                // lazily created, double-checked under the assem's lock
                EventSink eventSink = receiver.eventSink;
                if (eventSink == null) {
                    synchronized (receiver) {
                        eventSink = receiver.eventSink;
                        if (eventSink == null) {
                            eventSink = receiver.createEventSink();
                            receiver.eventSink = eventSink;
                        }
                    }
                }
                eventSink.send(new ToastMessage(ResourceUtils.getString(2131853217, maxLength), "ttlive_boards_live_createBoard_characterToast"));
                String newTxt = string.substring(0, maxLength);
                et.setText(newTxt);
                // The caret is moved to the end of the shortened text so typing continues after
                // the last kept character.
                et.setSelection(newTxt.length());
            } else if (string.length() == 0) {
                et.setSelection(0);
            }
            // Posting puts the count update on the view's message queue, so it runs after this
            // callback returns, including after any truncation above.
            HandlerHook.viewPost(et, new CharacterCountTextWatcherTask(et, this.contentAssem));

            // Requests a new measure and layout so the view's size follows its new text.
            et.requestLayout();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
    }

    @Override
    public final void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
    }
}
