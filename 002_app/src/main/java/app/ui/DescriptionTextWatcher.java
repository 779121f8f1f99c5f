/*
 * Watches edits to the description view, keeping a stack of prior texts and the cursor so an edit
 * can be undone. beforeTextChanged pushes the current text and records the selection start.
 * afterTextChanged switches gravity between empty and non-empty text and pops that snapshot. Then
 * it either truncates an over-long text to the assem's max length with a toast and writes the
 * result to the edit page view model, or posts a DescriptionTextRunnable that checks the line
 * limit. The two callbacks share undoStack and cursorPosition, so each after call needs an earlier
 * before call.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.control.setting.LiveSecondaryBoardItemMaxInputSetting;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.content.CustomizedBoardTextEditContentDescriptionAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardEditPageViewModel;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.LinkedList;

public final class DescriptionTextWatcher implements TextWatcher {

    /**
     * Selection start captured before each edit; read by DescriptionTextRunnable when it restores
     * text.
     */
    public int cursorPosition;
    /**
     * Snapshots are pushed and popped at the front, so the newest is taken first.
     */
    public final LinkedList<String> undoStack;
    public final CustomizedBoardTextEditContentDescriptionAssem assem;
    /**
     * Read once at construction; later setting changes do not reach this watcher.
     */
    public final int maxLineLimit;

    public DescriptionTextWatcher(CustomizedBoardTextEditContentDescriptionAssem assem) {
        this.assem = assem;
        undoStack = new LinkedList<>();
        maxLineLimit = LiveSecondaryBoardItemMaxInputSetting.INSTANCE.getValue().descLineLimit;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        CharSequence s = EditTextUtils.resolveText(
                assem.getTextView(),
                new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXCRppH6Hdp8p2dajPEzaberr82x20o4vCrKMa/aXFrEFeRvrkjSxbmZxiFCYzJHC9fFm4S2VHP2B4hIo6+uLd3RiP6aQV8HsEDlf05/iiarvPu8jIK7uR9JRT53KLabvfb1JMvYbMGK53IdnxQaqHSxnyMkByn8gziYIWenHKVZttxmpJ04HX8q6sWZlsGDh4=",
                        null
                ));
        // Center vertically while there is text, otherwise align to the top.
        int gravity = 8388627;
        // A null or empty text picks the second gravity value.
        if (!(s != null && s.length() > 0)) {
            gravity = 8388659;
        }
        // Gravity is set only when it differs, avoiding a redundant update on each change.
        if (assem.getTextView().getGravity() != gravity) {
            assem.getTextView().setGravity(gravity);
        }
        Editable current = EditTextUtils.resolveText(
                assem.getTextView(),
                new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXCRppH6Hdp8p2dajPEzaberr82x20o4vCrKMa/aXFrEFeRvrkjSxbmZxiFCYzJHC9fFm4S2VHP2B4hIo6+uLd3RiP6aQV8HsEDlf05/iiarvPu8jIK7uR9JRT53KLabvfb1JMvYbMGK53IdnxQaqHSxnyMkByn8gziYIWenHKVZttxmpJ04HX8q6sWZlsGDh4=",
                null
        ));
        if (current != null) {
            String text = current.toString();
            if (text != null) {
                // Pop expects a snapshot pushed by beforeTextChanged; on an empty LinkedList it
                // throws NoSuchElementException. It runs before the length check, so both branches
                // consume the snapshot.
                String previousText = (String) undoStack.pop();
                // Example: max length 50 and a 53-character text keep the first 50 characters,
                // with the cursor placed at 50.
                if (text.length() > assem.getMaxLength()) {
                    // Lazily create the toast sink once, guarded by the assem's lock.
                    EventSink5 sink = assem.toastSink;
                    if (sink == null) {
                        synchronized (assem) {
                            sink = assem.toastSink;
                            if (sink == null) {
                                sink = assem.createToastSink();
                                assem.toastSink = sink;
                            }
                        }
                    }
                    // The max length is the only format argument of the toast string.
                    Object[] args = new Object[1];
                    args[0] = assem.getMaxLength();
                    String msg = ResourceUtils.getString(2131853217, args);
                    sink.send(new ToastMessage4(msg, "ttlive_boards_live_createBoard_characterToast"));
                    // This branch only runs when the text is longer than the max length, so the
                    // cut ends inside the string.
                    String truncated = text.substring(0, assem.getMaxLength());
                    assem.getTextView().setText(truncated);
                    assem.getTextView().setSelection(truncated.length());
                    AssemVMLazy lazy = assem.editPageViewModelLazy;
                    FullyCustomizedBoardEditPageViewModel vm =
                            (FullyCustomizedBoardEditPageViewModel) lazy.getValue();
                    Editable trimmed = EditTextUtils.resolveText(
                            assem.getTextView(),
                            new EncodedText(
                                    "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXCRppH6Hdp8p2dajPEzaberr82x20o4vCrKMa/aXFrEFeRvrkjSxbmZxiFCYzJHC9fFm4S2VHP2B4hIo6+uLd3RiP6aQV8HsEDlf05/iiarvPu8jIK7uR9JRT53KLabvfb1JMvYbMGK53IdnxQaqHSxnyMkByn8gziYIWenHKVZttxmpJ04HX8q6sWZlsGDh4=",
                                    null
                            )
                    );
                    String boardValue;
                    // A null text is stored in the board item as the empty string.
                    if (trimmed != null) {
                        boardValue = trimmed.toString();
                        if (boardValue == null) {
                            boardValue = "";
                        }
                    } else {
                        boardValue = "";
                    }
                    BoardEditPageState state = vm.getBoardItem();
                    state.fullyCustomizedContent = boardValue;
                    vm.updateContentState();
                } else {
                    BoardTextView target = assem.getTextView();
                    // The snapshot from before this edit goes to the runnable, which restores it
                    // only when the line limit is exceeded.
                    DescriptionTextRunnable runnable =
                            new DescriptionTextRunnable(assem, previousText, this);
                    // Posting defers the line check until the view runs the queued runnable,
                    // outside this callback.
                    HandlerHook.viewPost(target, runnable);
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        Editable edit = EditTextUtils.resolveText(
                assem.getTextView(),
                new EncodedText(
                        "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXCRppH6Hdp8p2dajPEzaberr82x20o4vCrKMa/aXFrEFeRvrkjSxbmZxiFCYzJHC9fFm4S2VHP2B4hIo6+uLd3RiP6aQV8HsEDlf05/iiarvPu8jIK7uR9JRT53KLabvfb1JMvYbAFOZcqB18DH/yMp5PnPJROsHtdefqesB1r46uhB10QMyf2EhJ7zAmKgDJjtg/9CA==",
                        null
                )
        );
        // String.valueOf turns a null Editable into the string "null", which is what gets pushed.
        String current = String.valueOf(edit);
        undoStack.push(current);
        // A negative value makes the runnable select position 0.
        cursorPosition = assem.getTextView().getSelectionStart();
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
