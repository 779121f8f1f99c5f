/*
 * Turns the shared VvOptSwitch on or off only for vv indexes from 0 up to and including the
 * Live5vvOptExp limit. For example, with a limit of 4, index 4 toggles the switch, while -1 and 5
 * leave it unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.Live5vvOptExp;

public final class LiveVvOptUtil implements PreviewControlHook {

    public static final void enableWithinVvLimit(int vvIndex) {
        if (vvIndex >= 0 && vvIndex <= Live5vvOptExp.vvIndex()) {
            VvOptSwitch.INSTANCE.setEnabled(true);
        }
    }

    public static final void disableWithinVvLimit(int vvIndex) {
        if (vvIndex >= 0 && vvIndex <= Live5vvOptExp.vvIndex()) {
            VvOptSwitch manager = VvOptSwitch.INSTANCE;

            manager.setEnabled(false);
        }
    }
}
