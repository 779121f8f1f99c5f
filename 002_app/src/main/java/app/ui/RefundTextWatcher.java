/*
 * Keeps the refund fragment's character counter in step with its edit text. After every change it
 * writes the length against a 200 limit, calls updateCount, and clears all reason checkboxes once
 * any text is present; the before and on change hooks do nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.series.payment.fragment.SeriesRefundFragment;

public final class RefundTextWatcher implements TextWatcher {
    public final SeriesRefundFragment fragment;
    public final TuxTextView textView;

    public RefundTextWatcher(SeriesRefundFragment fragment, TuxTextView view) {
        this.fragment = fragment;
        this.textView = view;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        SeriesRefundFragment seriesRefundFragment = this.fragment;
        EditTextView editTextView = seriesRefundFragment.editText;
        // Until the fragment has an edit text, a change updates nothing.
        if (editTextView != null) {
            // The length is that of the string form of the value EditTextUtils.invokeEncoded
            // returns, so 57 characters shows "57/200".
            textView.setText(String.valueOf(EditTextUtils.invokeEncoded(editTextView, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtcZbLz3wzS9HTpkWkLq186fua0/VgAoHhGhN6rCykELmSNSD3wmpTrmluFjd0lZCJzQt+u3ANUvLhuNzl6hBaiIlv1HrDxljA8ox8EU8lxyBUAeIWDPw=", null))).length() + "/200");
            seriesRefundFragment.updateCount();
            if (String.valueOf(EditTextUtils.invokeEncoded(editTextView, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtcZbLz3wzS9HTpkWkLq186fua0/VgAoHhGhN6rCykELmSNSD3wmpTrmluFjd0lZCJzQt+u3ANUvLhuNzl6hBaiIlv1HrDxljA8ox8EU8lxyBUAeIWDPw=", null))).length() > 0) {
                // Typed text and checked reasons exclude each other here; emptying the text
                // re-checks nothing.
                for (CompoundButton compoundButton : seriesRefundFragment.checkBoxes) {
                    compoundButton.setChecked(false);
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
