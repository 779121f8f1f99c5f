/*
 * Keeps the poll title view model in step with the title field. onTextChanged stores the raw text,
 * notifies the model and refreshes the length counter. afterTextChanged may rewrite the field's
 * own text when b0.LJJIJIIJI matches "\n".
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ss.android.ugc.aweme.inbox.bulletin.assem.poll.PollCreateContentAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollCreateViewModel;

import kotlin.text.b0;
import kotlin.text.v;

import online.lihon.tiktok.R;

/**
 * Keeps the poll title on a single line, stores it in the view model and refreshes its character counter.
 */
public final class PollTitleTextWatcher implements TextWatcher {
    public final PollCreateContentAssem assem;
    public final View view;

    public PollTitleTextWatcher(View view, PollCreateContentAssem assem) {
        this.assem = assem;
        this.view = view;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String valueOf = String.valueOf(editable);
        // String.valueOf turns a null Editable into the string "null" before the check.
        if (b0.LJJIJIIJI(valueOf, "\n", false)) {
            String string = v.LJJIII(valueOf, "\n", " ", false);
            EditText editText = (EditText) this.view.findViewById(R.id.d_j);
            // Setting text inside afterTextChanged re-enters the text callbacks of any watcher on
            // this field. Each rewrite then reaches onTextChanged again.
            editText.setText(string);
            // setText moves the caret, so it is put back at the end of the new string.
            editText.setSelection(string.length());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        BulletinPollCreateViewModel viewModel = this.assem.getViewModel();
        String title = String.valueOf(charSequence);
        Logger21.info(StringBuilderUtils.build(StringBuilderUtils.create().append("setTitle() = ").append(title)));
        // The title is stored before the rewrite in afterTextChanged, so the model briefly holds
        // the unrewritten text.
        viewModel.title = title;
        viewModel.notifyChanged();
        // A null sequence counts as 0; otherwise the counter shows its full length against
        // titleMaxLength.
        this.assem.setCountView((TextView) this.view.findViewById(R.id.d_i), charSequence != null ? charSequence.length() : 0, PollCreateContentAssem.titleMaxLength);
    }
}
