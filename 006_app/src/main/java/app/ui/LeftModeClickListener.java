/*
 * Toggles rather than selects: a tap while left is selected asks switchMode for the right mode,
 * and switchMode ignores that if the right segment is disabled.
 */
package app.ui;

import android.view.View;

/**
 * Click listener for the left mode segment.
 */
public final class LeftModeClickListener implements View.OnClickListener {
    public final ModeSwitchView switcher;

    public LeftModeClickListener(ModeSwitchView switcher) {
        this.switcher = switcher;
    }

    @Override
    public void onClick(View view) {
        switcher.switchMode(!switcher.leftSelected);
    }
}
