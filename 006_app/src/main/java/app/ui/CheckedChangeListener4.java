/*
 * Reports its fixed list position to the callback when its button becomes checked. Unchecking
 * calls nothing.
 */
package app.ui;

import android.widget.CompoundButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 选中时把 position 回调给 callback
 */
public final class CheckedChangeListener4 implements CompoundButton.OnCheckedChangeListener {
    public final Function1<Integer, Unit> callback;
    public final int position;
    public CheckedChangeListener4(int pos, Function1 onCheckedChange) {

        callback = onCheckedChange;
        position = pos;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Only a change to checked invokes the callback, so a deselected item never reports its
        // position.
        if (z) {
            callback.invoke(position);
        }
    }
}
