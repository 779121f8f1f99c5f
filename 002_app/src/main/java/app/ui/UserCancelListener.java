/*
 * Dialog cancel listener for the exit flow. On the first cancel, it marks the finished flag and
 * sends error_code 3 with "user cancel" through GameExitBridgeMethod.sendResult.
 */
package app.ui;

import android.content.DialogInterface;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserCancelListener implements DialogInterface.OnCancelListener {
    public final BooleanHolder finished;
    public final GameExitBridgeMethod exitMethod;
    public final Number requestId;

    public UserCancelListener(BooleanHolder finished, GameExitBridgeMethod exitMethod, Number requestId) {
        this.finished = finished;
        this.exitMethod = exitMethod;
        this.requestId = requestId;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        try {
            // The flag is checked and set before sending, so repeated cancels report at most once.
            // Any other code that sets the same holder first also stops this report.
            if (!finished.element) {
                finished.element = true;
                JSONObject cancelResult = new JSONObject();
                cancelResult.put("error_code", 3);
                cancelResult.put("error_msg", "user cancel");
                exitMethod.sendResult(requestId, cancelResult);
            }
        } catch (JSONException e) {
            // A JSONException from put is rethrown unchecked, since onCancel cannot declare
            // checked exceptions.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
