/*
 * Handles back presses on the generating dialog by replaying a click on the icon-text holder's
 * click target, so back acts like tapping that view.
 */
package app.ui;

import android.view.View;

import com.bytedance.scene.Scene;

public final class BackPressHandler8 implements BackPressCallback {
    public final GeneratingDialogHost host;

    public BackPressHandler8(GeneratingDialogHost generatingDialogHost) {
        this.host = generatingDialogHost;
    }

    @Override
    public final boolean onBackPressed() {
        Scene scene = this.host;
        if (scene.isVisible()) {
            // The click happens only while the scene is visible and ContextProvider3.isBlocked is
            // false for the host; a null holder or click target skips it.
            if (!ContextProvider3.isBlocked(this.host)) {
                GeneratingDialogHost fragment = this.host;
                IconTextHolder holder = fragment.iconTextHolder;
                if (holder != null) {
                    View clickTarget = holder.clickTarget;
                    if (clickTarget != null) {
                        clickTarget.performClick();
                    }
                }
            }
        }
        // The back press is always consumed.
        return true;
    }
}
