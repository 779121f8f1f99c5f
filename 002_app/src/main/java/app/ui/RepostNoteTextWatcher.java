/*
 * Watches the repost note field. After each edit it forwards the text to the fragment, then
 * re-applies top and bottom drawable values sized by the field's current line count. The first
 * time the field holds text it logs one edit event. It shares two pieces of state with the
 * fragment: lastLineCount, so values are applied only when the line count changes, and
 * editEventReported, so the event is sent once per fragment.
 */
package app.ui;

import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.adapter.widget.repost.RepostAddNoteInputFragment;

/**
 * Text watcher for repost note input.
 */
public final class RepostNoteTextWatcher implements TextWatcher {
    public final RepostAddNoteInputFragment fragment;

    @Override
    public final void afterTextChanged(Editable editable) {
        this.fragment.onNoteTextChanged(editable);

        int lineCount = 0;
        TextView textView = this.fragment.noteEditText;
        // Before the first layout the Layout is null, so lineCount stays 0 and the single-line
        // values are used.
        Layout layout = textView != null ? textView.getLayout() : null;
        if (layout != null) {
            lineCount = layout.getLineCount();
        }

        RepostAddNoteInputFragment f = this.fragment;
        // Re-applying only on a change avoids repeating the call on every keystroke within the
        // same line count.
        if (f.lastLineCount != lineCount) {
            int top;
            int bottom;
            // 0 or 1 lines use 21/29 dp, 2 or 3 lines use 12/16 dp, and 4 or more use 6/16 dp; for
            // example, 3 lines give top 12 dp and bottom 16 dp.
            if (lineCount < 2) {
                top = DensityUtils.dpToPx(DimensionUtils.dpValue(21));
                bottom = DensityUtils.dpToPx(DimensionUtils.dpValue(29));
            } else {
                top = lineCount < 4
                    ? DensityUtils.dpToPx(DimensionUtils.dpValue(12))
                    : DensityUtils.dpToPx(DimensionUtils.dpValue(6));
                bottom = DensityUtils.dpToPx(DimensionUtils.dpValue(16));
            }

            EditTextHolder et = f.noteEditText;
            if (et != null) {
                DrawableUtils.setCompoundDrawables(et, null, top, null, bottom, false, 21);
            }

            // Saved even if the field is null, so a missing field is not retried until the count
            // changes again.
            f.lastLineCount = lineCount;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The flag is never reset here, so later edits, including clearing and retyping, do not
        // log again.
        if (TextEmptyChecker.hasText(charSequence) && !this.fragment.editEventReported) {
            this.fragment.editEventReported = true;
            EventLogger2.logEvent("livesdk_repost_notes_edit",
                    this.fragment.buildEditEventParams(String.valueOf(charSequence)));
        }
    }

    public RepostNoteTextWatcher(RepostAddNoteInputFragment fragment) {
        this.fragment = fragment;
    }
}
