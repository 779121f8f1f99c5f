/*
 * Per-row watcher for the poll editor. On each edit it reads the row index from a view tag and
 * rebuilds that row's option from the new text. It stores the option in the shared view model
 * list, notifies the model and updates the row's length counter. The before and after hooks are
 * empty on purpose.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.poll.PollCreateContentAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollCreateViewModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPollOption;

import kotlin.text.v;

import online.lihon.tiktok.R;

/**
 * Writes the edited text of a poll option (index taken from the view's tag) back to the view model
 * and refreshes the option's character counter.
 */
public final class PollOptionTextWatcher implements TextWatcher {
    public final View view;
    public final PollCreateContentAssem assem;

    public PollOptionTextWatcher(View view, PollCreateContentAssem assem) {
        this.view = view;
        this.assem = assem;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The tag must hold an Integer; if it is missing, the unboxing throws
        // NullPointerException.
        int intValue = ((Integer) this.view.getTag(R.id.d_e)).intValue();
        Logger21.info(StringBuilderUtils.build(StringBuilderUtils.create().append("index = ").append(intValue).append(", text = ").append(charSequence)));
        BulletinPollCreateViewModel viewModel = this.assem.getViewModel();
        // String.valueOf turns a null sequence into "null" before v.LJJIII is applied with "\n"
        // and " ".
        String selectedText = v.LJJIII(String.valueOf(charSequence), "\n", " ", false);
        Long zero = Long.valueOf(0L);
        // The option at the index is replaced with a new option object: zero for both Long fields,
        // FALSE and null, with only the text taken from the edit.
        ListProtector.set(viewModel.options, intValue, new BulletinPollOption(zero, selectedText, zero, Boolean.FALSE, null));
        // Called after the list write, so the notification reflects the new option.
        viewModel.notifyChanged();
        // The counter uses the raw sequence length, not the v.LJJIII result; a null sequence
        // counts as 0.
        this.assem.setCountView((TextView) this.view.findViewById(R.id.qgx), charSequence != null ? charSequence.length() : 0, PollCreateContentAssem.optionTextMaxLength);
    }
}
