package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.DowngradeWebSocketServiceImpl;

import kotlin.jvm.functions.Function0;

/**
 * Resolves whether the read-status fetch treatment is active: the experiment
 * "tt_im_chat_list_read_status_fetch_opt" must be in group 1 and the web socket
 * service must not be the downgrade implementation.
 */
public final class ReadStatusTreatmentResolver extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        SettingsManager2 settings = SettingsManager2.getInstance();
        boolean treatmentActive = false;
        // A missing setting reads as group 0, which leaves the treatment off.
        int group = settings.getIntValue(31744, 0, "tt_im_chat_list_read_status_fetch_opt", true);
        // Any other service counts as having the bridge, and so does a null service.
        boolean hasWsBridge = !(AccountService2.getWebSocketService() instanceof DowngradeWebSocketServiceImpl);
        if (group == 1 && hasWsBridge) {
            treatmentActive = true;
        }
        // Logs the group, the bridge check and the outcome each time this resolver runs.
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("resolved: group=").append(group)
                .append(", hasWsBridge=").append(hasWsBridge).append(", treatmentActive=").append(treatmentActive));
        return treatmentActive;
    }

    public ReadStatusTreatmentResolver() {
        super(0);
    }
}
