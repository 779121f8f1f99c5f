/*
 * Runs after a description edit to enforce the line limit, then pushes the view's text into the
 * edit page view model. If the view has more lines than the watcher's maxLineLimit and an earlier
 * text exists, it restores that text. It also puts the cursor back where it was, clamped to the
 * restored length, and shows a toast. Either way it writes the text into the board item state and
 * calls updateContentState. run wraps this in trace markers and swallows only throwables the
 * filter reports as handled.
 */
package app.ui;

import android.text.Editable;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.content.CustomizedBoardTextEditContentDescriptionAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardEditPageViewModel;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

public final class DescriptionTextRunnable implements Runnable {

    public final CustomizedBoardTextEditContentDescriptionAssem assem;
    /**
     * Text captured before the edit; null skips the restore step.
     */
    public final String text;
    /**
     * Supplies the line limit and the cursor position saved before the edit.
     */
    public final DescriptionTextWatcher watcher;

    public DescriptionTextRunnable(CustomizedBoardTextEditContentDescriptionAssem assem, String text, DescriptionTextWatcher watcher) {
        this.assem = assem;
        this.text = text;
        this.watcher = watcher;
    }

    public final void applyPendingText() {
        BoardTextView view = assem.getTextView();
        String textToSet = this.text;
        int limit = watcher.maxLineLimit;
        // Restore the previous text when the edit exceeds the line limit.
        if (textToSet != null && view.getLineCount() > limit) {
            view.setText(textToSet);
            Editable edit = EditTextUtils.resolveText(
                    view,
                    new EncodedText(
                            "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXCRppH6Hdp8p2dajPEzaberr82x20o4vCrKMa/aXFrEFeRvrkjSxbmZxiFCYzJHC9fFm4S2VHP2B4hIo6+uLd3RiP6aQV8HsEDlf05/iiarvPu8jIK7uR9JRT53KLabvfb1JMvYbEPMqckErrZmrJJcg55S2/NbRH0XzdyxbeYMpkIGYhAkv3NcdnGYvCzG67ELJNHGYpyxETAGdLu20lgoAkaaZHHpRCU7CR1wIEV+KsmwReBQk4jPvfD5AwIdb7QppaJlXaY5TO5XiWelttdrTKq8K6rsMvJXg/5yt+Vu5VvnJb/MdEGsri3jblc3lwNBghjqYMHLTKYv0FrZx8Y0M/ORurY0WFEpIv//Yj1zG7WhsfwNfIhoyi0rA1QACz8XRlJ1nFgaw0Xyp3TcM0fFZfxIvnAxM4DesUyhXWgZXEKMq9k",
                            null
                    )
            );
            // A null Editable counts as length zero, so the cursor clamps to 0.
            int maxIndex = edit != null ? edit.length() : 0;
            int cursor = watcher.cursorPosition;
            // Example: cursor 12 with restored text of length 8 gives selection 8; a cursor of -1
            // stays negative after min, so the else branch selects 0.
            int selection = Math.min(cursor, maxIndex);
            if (selection >= 0) {
                view.setSelection(Math.min(cursor, maxIndex));
            } else {
                view.setSelection(0);
            }
            // The limit is passed twice, as the quantity and as the format argument.
            String toastText = ResourceUtils.getQuantityString(2131755848, limit, limit);
            ToastUtils.showToast(toastText);
        }

        AssemVMLazy lazy = assem.editPageViewModelLazy;
        FullyCustomizedBoardEditPageViewModel vm =
                (FullyCustomizedBoardEditPageViewModel) lazy.getValue();
        // Reads the text again after any restore, so the view model gets what the view now shows.
        Editable current = EditTextUtils.resolveText(
                assem.getTextView(),
                new EncodedText(
                        "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXCRppH6Hdp8p2dajPEzaberr82x20o4vCrKMa/aXFrEFeRvrkjSxbmZxiFCYzJHC9fFm4S2VHP2B4hIo6+uLd3RiP6aQV8HsEDlf05/iiarvPu8jIK7uR9JRT53KLabvfb1JMvYbEPMqckErrZmrJJcg55S2/NbRH0XzdyxbeYMpkIGYhAkv3NcdnGYvCzG67ELJNHGYpyxETAGdLu20lgoAkaaZHHpRCU7CR1wIEV+KsmwReBQk4jPvfD5AwIdb7QppaJlXaY5TO5XiWelttdrTKq8K6rsMvJXg/5yt+Vu5VvnJb/MdEGsri3jblc3lwNBghjqYMHLTKYv0FrZx8Y0M/ORurY0WFEpIv//Yj1zG7WhsfwNfIhoyi0rA1QACz8XRlJ1nFgaw0Xyp3TcM0fFZfxIvnAxM4DesUyhXWgZXEKMq9k",
                        null
                )
        );
        String boardValue;
        // A null Editable, or a null toString result, is stored as the empty string.
        if (current != null) {
            boardValue = current.toString();
            if (boardValue == null) {
                boardValue = "";
            }
        } else {
            boardValue = "";
        }
        BoardEditPageState state = vm.getBoardItem();
        state.fullyCustomizedContent = boardValue;
        vm.updateContentState();
    }

    @Override
    public final void run() {
        TraceLogger.begin("CustomizedBoardTextEditContentDescriptionAssem@25e0.textWatcher$1$afterTextChanged$1");
        // Throwables the filter marks as handled are dropped; others propagate to the caller.
        try {
            applyPendingText();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("CustomizedBoardTextEditContentDescriptionAssem@25e0.textWatcher$1$afterTextChanged$1");
    }
}
