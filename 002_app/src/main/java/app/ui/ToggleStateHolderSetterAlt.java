/*
 * Check listener that stores every new checked state in a boolean holder passed in by its creator,
 * which can read the value later.
 */
package app.ui;

import android.widget.CompoundButton;

public final class ToggleStateHolderSetterAlt implements CompoundButton.OnCheckedChangeListener {
    public final ObjectRef<Boolean> flag;

    public ToggleStateHolderSetterAlt(ObjectRef<Boolean> flag) {
        this.flag = flag;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        flag.element = isChecked;
    }
}
