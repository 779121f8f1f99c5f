/*
 * Handles the "remixed" notification of ai_theater. A payload with a non-empty awemeId opens that
 * post through the navigate service and completes as navigate_post. A null or empty awemeId is
 * logged and rejected as missing_aweme_id, and no navigation is tried.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.aikit.api.common.AIGCPost;
import com.ss.android.ugc.aweme.aikit.api.common.NavigateService;
import com.ss.android.ugc.aweme.theater.notify.route.AITheaterRemixedNotifyRoutePayload;

import java.util.Collections;
import java.util.List;

/**
 * 剧场 remixed 通知：有 aweme_id 时跳转到作品页。
 *
 * 类型变量：
 * - TPayload: AITheaterRemixedNotifyRoutePayload
 */
public final class AITheaterRemixedRouteProcessor implements RouteProcessor<AITheaterRemixedNotifyRoutePayload> {

    public final List<String> routeKeys = Collections.singletonList("remixed");
    public final Class<AITheaterRemixedNotifyRoutePayload> payloadClass = AITheaterRemixedNotifyRoutePayload.class;

    @NonNull@Override
    public List<String> getRouteKeys() { return routeKeys; }

    @NonNull@Override
    public String getBusinessType() { return "ai_theater"; }

    @NonNull@Override
    public Class<AITheaterRemixedNotifyRoutePayload> getPayloadType() { return payloadClass; }

    @NonNull@Override
    public app.ui.Result8 process(@NonNull app.ui.DispatchContext context, Object o) {
        AITheaterRemixedNotifyRoutePayload payload = (AITheaterRemixedNotifyRoutePayload) o;
        String awemeId = payload.awemeId;
        // Null and empty both count as missing; only a non-empty id reaches navigation.
        if (awemeId != null && awemeId.length() > 0) {
            NavigateService service = app.ui.NavigatorServiceProvider.get();
            // A missing navigate service still yields completed, so the result reflects only the
            // id check and not whether navigation took place.
            if (service != null) {
                service.navigate(context.context, new AIGCPost(
                        app.ui.AIGCSource.AI_THEATER,
                        awemeId,
                        payload.isStory()
                ));
            }
            return app.ui.ResultFactory4.completed("navigate_post");
        } else {
            // The logger is looked up only on this rejection path.
            RouteLogger logger = context.getLogger("AITheaterRemixedNotifyRouteProcessor");
            logger.warn("missing aweme_id, skip navigate");
            return app.ui.ResultFactory4.rejected("missing_aweme_id");
        }
    }


}
