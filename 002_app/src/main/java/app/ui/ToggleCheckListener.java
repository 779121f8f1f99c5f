/*
 * Relays each checkbox change to the owning DecorationToggleView's callback as a boxed Boolean,
 * fetching the callback through its getter on every change.
 */
package app.ui;

import android.widget.CompoundButton;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final DecorationToggleView toggleView;

    public ToggleCheckListener(DecorationToggleView toggleView) {
        this.toggleView = toggleView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.toggleView.getOnCheckedChange().invoke(Boolean.valueOf(isChecked));
    }
}
