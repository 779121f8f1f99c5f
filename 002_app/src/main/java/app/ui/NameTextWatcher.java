/*
 * Keeps a name field to 26 characters and copies each edit into the row's PollItemData, then tells
 * the view model that the draft changed.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class NameTextWatcher implements TextWatcher {
    public final NameHolder owner;

    public NameTextWatcher(NameHolder owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Going past 26, for example by pasting 30 characters, shows a toast, keeps only the first
        // 26 and puts the cursor at the end.
        if (s != null && s.length() > 26) {
            ToastHelper6.showLong(owner.itemView.getContext().getString(2131840496));
            owner.nameInput.setText(s.subSequence(0, 26));
            owner.nameInput.setSelection(26);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = String.valueOf(s);
        PollItemRow r = owner.itemRow;
        // A missing row or missing row data skips the copy, but onDraftChanged still runs.
        if (r != null) {
            PollItemData data = r.row;
            if (data != null) data.name = str;
        }
        owner.viewModel.onDraftChanged();
    }
}
