/*
 * Toggles rather than selects: a tap while right is selected asks switchMode for the left mode,
 * and switchMode ignores that if the left segment is disabled.
 */
package app.ui;

import android.view.View;

/**
 * Click listener for the right mode segment.
 */
public final class RightModeClickListener implements View.OnClickListener {
    public final ModeSwitchView switcher;

    public RightModeClickListener(ModeSwitchView switcher) {
        this.switcher = switcher;
    }

    @Override
    public void onClick(View view) {
        switcher.switchMode(!switcher.leftSelected);
    }
}
