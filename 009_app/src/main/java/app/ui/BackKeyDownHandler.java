/*
 * Handles a back key press by cancelling the crop component's current edit and always reporting
 * the key as consumed.
 */
package app.ui;

import android.view.KeyEvent;

public final class BackKeyDownHandler implements BackPressListener2 {
    public final VideoCropComponent host;

    public BackKeyDownHandler(VideoCropComponent videoCropComponent) {
        this.host = videoCropComponent;
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        this.host.cancelEdit();
        return true;
    }
}
