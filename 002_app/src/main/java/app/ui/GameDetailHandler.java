/*
 * Route handler for the single type webcast_game_detail. It looks up the game partnership
 * service's reporter and, if there is one, asks it to open the detail view for the request id with
 * the route parameters.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class GameDetailHandler extends UrlHandler<LiveRouteRequest> {

    public final List<String> supportedTypes;

    @Override
    public final List<String> getSupportedTypes() {
        return this.supportedTypes;
    }

    public GameDetailHandler() {
        List<String> singletonList = Collections.singletonList("webcast_game_detail");
        this.supportedTypes = singletonList;
    }

    @Override
    public final boolean handle(Context context, LiveRouteRequest liveRouteRequest, Map<String, String> map) {
        // handle returns true even when no reporter exists, so the route counts as handled either
        // way.
        GamePartnershipBridge gameDataReporter = ServiceLocator7.get(IGamePartnershipService.class).getGameDataReporter();
        if (gameDataReporter != null) {
            gameDataReporter.openDetail(context, String.valueOf(liveRouteRequest.id), map, null);
        }
        return true;
    }
}
