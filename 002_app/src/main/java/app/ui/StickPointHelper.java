/*
 * Decides whether stick-point is on for a model by reading string extras as booleans.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLENode;

public final class StickPointHelper {
    public static final boolean isStickPointEnabled(NLEModel nLEModel) {
        NLENode mainTrack = nLEModel.getMainTrack();
        if (mainTrack == null) {
            return false;
        }
        boolean z = false;
        // The main track's switch takes precedence, and the model-level key is read only when the
        // track lacks it. A model without a main track returns false.
        if (mainTrack.hasExtra("ep_stick_point_switch")) {
            if (Boolean.parseBoolean(mainTrack.getExtra("ep_stick_point_switch"))) {
                z = true;
            }
            return z;
        } else if (nLEModel.hasExtra("stick_point_on_off_key")) {
            return Boolean.parseBoolean(nLEModel.getExtra("stick_point_on_off_key"));
        } else {
            return false;
        }
    }
}
