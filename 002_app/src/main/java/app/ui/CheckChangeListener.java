/*
 * Forwards every checked change of the switch to the row's listener and passes the row itself; the
 * button and the new checked value are not passed on.
 */
package app.ui;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final DescriptionItemView row;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        row.getListener().onCheckChanged(row);
    }

    public CheckChangeListener(DescriptionItemView row) {
        this.row = row;
    }
}
