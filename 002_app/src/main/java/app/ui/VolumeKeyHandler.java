/*
 * Shared listener that notifies the volume adjuster on volume up or down key presses and always
 * returns false, so it never consumes a key.
 */
package app.ui;

import android.view.KeyEvent;

import rmp.ServiceLocator;

public final class VolumeKeyHandler implements BackPressListener2 {
    public static final VolumeKeyHandler INSTANCE = new VolumeKeyHandler();

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // 24 and 25 are the volume up and down keys
        if (i == 24 || i == 25) {
            ServiceLocator.INSTANCE.getVolumeAdjuster().onVolumeKeyPressed();
        }
        return false;
    }

}
