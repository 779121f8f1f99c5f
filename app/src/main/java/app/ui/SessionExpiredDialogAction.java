/*
 * Handles the try-again choice of the selfie-scan session timeout dialog. It marks the dialog for
 * dismissal, records a tracking event and a log entry that carry the session id, then finishes the
 * hosting activity.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.scan.VeritasIDVScanFragment;
import com.ss.android.ugc.aweme.veritas.veritas.fragment.selfie.scan.VeritasSelfieScanFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SessionExpiredDialogAction extends LambdaBase implements Function1 {
    public final VeritasSelfieScanFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        ((ActionFlag) obj).dismiss = true;
        // The JSON payload holds only session_id; e.g. a session id abc produces
        // {"session_id":"abc"}.
        JsonObject json = new JsonObject();
        json.addProperty("session_id", fragment.sessionId);
        String string = json.toString();
        String str = VeritasIDVScanFragment._pnsPageId;
        EventTracker43.trackEvent("selfie_scan_session_timeout_dialog_try_again", fragment.sessionId);
        new SessionLogger().log("veritas_verify_session_expired", string);
        ((Activity) ((Fragment) fragment).requireActivity()).finish();
        return Unit.INSTANCE;
    }

    public SessionExpiredDialogAction(VeritasSelfieScanFragment veritasSelfieScanFragment) {
        super(1);
        this.fragment = veritasSelfieScanFragment;
    }
}
