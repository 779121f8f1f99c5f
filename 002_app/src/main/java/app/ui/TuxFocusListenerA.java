/*
 * Toggles the title counter on focus, using 4 for hidden so it keeps its space.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

/**
 * Shows the title counter only while the field has focus.
 */
public final class TuxFocusListenerA implements View.OnFocusChangeListener {
    public final View view;

    public TuxFocusListenerA(View view) {
        this.view = view;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The counter is looked up from the stored view, not the view passed in; 0 shows it and 4
        // hides it without changing layout.
        ViewUtils.setVisibility((TuxTextView) this.view.findViewById(R.id.d_i), hasFocus ? 0 : 4);
    }
}
