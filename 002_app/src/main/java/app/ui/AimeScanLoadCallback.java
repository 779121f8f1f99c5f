/*
 * Callback for the asynchronous AV service load. Once the service is loaded, it opens the AI
 * self-scan-face flow for the held camera activity, passing "aime_notification" in three string
 * slots and an empty string in the last. The load time is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.AsyncAVService;
import com.ss.android.ugc.aweme.services.SimpleServiceLoadCallback;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AimeCameraActivity;

public final class AimeScanLoadCallback extends SimpleServiceLoadCallback {
    public final AimeCameraActivity activity;

    public AimeScanLoadCallback(AimeCameraActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onLoad(AsyncAVService service, long timeCost) {
        service.uiService().recordService().startAiSelfScanFace(
                "aime_notification",
                "aime_notification",
                activity,
                "aime_notification",
                "");
    }
}
