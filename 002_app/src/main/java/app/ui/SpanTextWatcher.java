/*
 * TextWatcher that detects when the holder's span has left the TextView's text. After each edit,
 * if the text is null or no longer contains the span, it posts follow-up work for the holder on
 * the TextView.
 */
package app.ui;

import Y.ARunnableS125S0100000_29_I1;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class SpanTextWatcher implements TextWatcher {
    public final TextImageHolder holder;

    /**
     * Required by TextWatcher; only afterTextChanged does anything.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        // getSpanStart returns -1 when the span is not attached to the text, so this fires once
        // the edit deleted or replaced the span's range.
        if (s == null || s.getSpanStart(holder.span) < 0) {
            TextView textView = holder.textView;
            ARunnableS125S0100000_29_I1 runnable = new ARunnableS125S0100000_29_I1(holder, 64);
            HandlerHook.viewPost(textView, runnable);
        }
    }

    public SpanTextWatcher(TextImageHolder holder) {
        this.holder = holder;
    }
}
