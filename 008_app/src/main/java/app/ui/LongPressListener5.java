/*
 * On a long click, sets the shared BooleanRef flag, turns off haptic feedback on the view and
 * returns true to consume the click.
 */
package app.ui;

import android.view.View;

public final class LongPressListener5 implements View.OnLongClickListener {
    public final BooleanRef flag;

    public LongPressListener5(BooleanRef flag) {
        this.flag = flag;
    }

    @Override
    public final boolean onLongClick(View view) {
        flag.element = true;
        view.setHapticFeedbackEnabled(false);
        return true;
    }
}
