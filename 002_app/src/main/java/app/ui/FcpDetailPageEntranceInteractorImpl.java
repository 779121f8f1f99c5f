/*
 * Handles an entrance click by launching the creative tools plugin on the given activity, with a
 * source made of "airemix_" followed by the original page's mob name. The aweme, impression id and
 * continuation are not used. If the plugin service is null, nothing is launched, and Unit is
 * returned either way without suspending.
 */
package app.ui;

import com.ss.android.ugc.airemix.api.service.IAIRemixFcpDetailPageEntranceInteractor;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsBizPluginService;

import kotlin.Unit;

public final class FcpDetailPageEntranceInteractorImpl implements IAIRemixFcpDetailPageEntranceInteractor {
    @Override
    public final Object onEntranceClicked(HostActivity act, Aweme aweme, String logImpressionId, SuspendContinuation continuation) {
        CreativeToolsBizPluginService.Companion.getClass();
        CreativeToolsBizPluginService service = CreativeToolsBizPluginHolder.getService();
        if (service != null) {
            service.launch(act, StringBuilderUtils.build(StringBuilderUtils.obtain().append("airemix_").append(RemixPageType.REMIX_ORIGINAL_PAGE.getMobName())), true);
        }
        return Unit.INSTANCE;
    }
}
