/*
 * Observer of PortraitEvent values. Any event other than RecordPermissionEvent is forwarded to
 * host.eventData. For a record-permission event it makes sure microphone permission is held before
 * PermissionProceedAction runs. If the permission is already granted, the action runs at once with
 * true; otherwise a runtime request starts and RecordPermissionResultHandler receives the outcome.
 */
package app.ui;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.bpea.cert.token.TokenCert;
import com.bytedance.scene.Scene;

public final class AudioPermissionObserver<T> implements Observer {
    public final PortraitViewModel host;

    public AudioPermissionObserver(PortraitViewModel portraitViewModel) {
        this.host = portraitViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        PortraitEvent portraitEvent = (PortraitEvent) obj;
        if (!(portraitEvent instanceof RecordPermissionEvent)) {
            ((LiveData) this.host.eventData).setValue(portraitEvent);
            return;
        }
        PermissionProceedAction permissionProceedAction = new PermissionProceedAction(portraitEvent, this.host);
        // With no activity attached, a record-permission event is dropped: neither the request nor
        // the action runs.
        Activity activity = ((Scene) this.host).mActivity;
        if (activity != null) {
            // Any nonzero result from the check takes the request path; zero runs the action
            // directly.
            if (PermissionUtils.check(activity, "android.permission.RECORD_AUDIO") != 0) {
                boolean shouldShowRationale = PermissionHelper.shouldShowRationale(activity, "android.permission.RECORD_AUDIO", false);
                // When no rationale is to be shown, "DialogShown" is posted to
                // permissionDialogEvent before the request. The same flag is also handed to the
                // result handler.
                if (!shouldShowRationale) {
                    ((LiveData) this.host.permissionDialogEvent).setValue("DialogShown");
                }
                PermissionRequester.Companion.request(activity, TokenCert.Companion.with("bpea-aiuikit_edit_group_audio_record")).withPermissions(new String[]{"android.permission.RECORD_AUDIO"}).start(new RecordPermissionResultHandler(shouldShowRationale, this.host, permissionProceedAction));
                return;
            }
            permissionProceedAction.invoke(true);
        }
    }
}
