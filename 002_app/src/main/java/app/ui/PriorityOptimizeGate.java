/*
 * True only when the experiment int for im_message_request_priority_optimize_strategy equals 1.
 * The default 0, or any other value, disables it.
 */
package app.ui;

public final class PriorityOptimizeGate {

    public static boolean isEnabled() {
        boolean z;
        if (ExperimentSettings.get().getIntValue(31744, 0, "im_message_request_priority_optimize_strategy", false) == 1) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
