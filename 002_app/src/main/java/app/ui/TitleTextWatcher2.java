/*
 * Enforces the poll title's 50-character limit and keeps the length counter in step. Each final
 * text is copied into the row's PollData, then the view model is told that the draft changed.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class TitleTextWatcher2 implements TextWatcher {
    public final PollHolder holder;
    public final PollRow pollRow;

    public TitleTextWatcher2(PollHolder holder, PollRow pollRow) {
        this.holder = holder;
        this.pollRow = pollRow;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Going past 50, for example by pasting to 56 characters, shows a toast, keeps only the
        // first 50 and moves the cursor to the end.
        if (s != null && s.length() > 50) {
            ToastHelper6.showLong(holder.itemView.getContext().getString(2131840496));
            holder.pollInput.setText(s.subSequence(0, 50));
            holder.pollInput.setSelection(50);
        }
        // show the current length against the 50-character limit
        Editable text = EditTextGetter.getText(holder.pollInput,
                new TextCallInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPm9YYzNzjswHj2F3VAulxUa0OAqDFRqxwzyWDU72fVAuS1kJclzonE/JMyt/d7Om6L4SFQ3iteOY1Cf1q7ZP19abyWVVjWWYt2RVJtrZMUp7hJUqpsQ/LiayNYtulxlWyG3i+oV0TWGOZi1cZBfFHgdkvhysOMu9O3ByJj0",
                        null));
        // A null text counts as 0, so the counter reads 0/50, while 12 characters read 12/50.
        int length = text != null ? text.length() : 0;
        holder.counterText.setText(new StringBuilder().append(length).append("/50").toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
        pollRow.poll.text = String.valueOf(s);
        holder.viewModel.onDraftChanged();
    }
}
