/*
 * Route handler for webcast_game_universal_link. When the partnership service has a reporter, it
 * opens the universal link for the request id through a static bridge call.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class UniversalLinkHandler extends UrlHandler<LiveRouteRequest> {

    public final List<String> supportedTypes;

    @Override
    public final List<String> getSupportedTypes() {
        return this.supportedTypes;
    }

    public UniversalLinkHandler() {
        List<String> singletonList = Collections.singletonList("webcast_game_universal_link");
        this.supportedTypes = singletonList;
    }

    @Override
    public final boolean handle(Context context, LiveRouteRequest liveRouteRequest, Map<String, String> map) {
        // The reporter is only checked for presence, since the open call is static. handle returns
        // true either way.
        if (ServiceLocator7.get(IGamePartnershipService.class).getGameDataReporter() != null) {
            GamePartnershipBridge.openUniversalLink(context, String.valueOf(liveRouteRequest.id), map);
        }
        return true;
    }
}
