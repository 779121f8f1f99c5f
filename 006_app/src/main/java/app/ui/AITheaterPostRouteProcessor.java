/*
 * Handles the "post" and "post_delete" notifications of ai_theater along one path. It opens the
 * post through the navigate service as an AIGCPost tagged with the AI_THEATER source, the
 * payload's awemeId and its story flag.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.aikit.api.common.AIGCPost;
import com.ss.android.ugc.aweme.aikit.api.common.NavigateService;
import com.ss.android.ugc.aweme.theater.notify.route.AITheaterPostNotifyRoutePayload;

import java.util.List;

/**
 * 剧场作品通知
 * <p>
 * "post" 与 "post_delete" 都跳转到作品页
 *
 * 类型变量：
 * - TPayload: AITheaterPostNotifyRoutePayload
 */
public final class AITheaterPostRouteProcessor implements RouteProcessor<AITheaterPostNotifyRoutePayload> {

    public final List<String> routeKeys = ListFactory.listOf(new String[] { "post", "post_delete" });


    public final Class<AITheaterPostNotifyRoutePayload> payloadClass = AITheaterPostNotifyRoutePayload.class;

    @NonNull@Override
    public List<String> getRouteKeys() { return routeKeys; }

    @NonNull@Override
    public String getBusinessType() { return "ai_theater"; }

    @NonNull@Override
    public Class<AITheaterPostNotifyRoutePayload> getPayloadType() { return payloadClass; }

    @NonNull@Override
    public app.ui.Result8 process(@NonNull app.ui.DispatchContext context, Object o) {
        AITheaterPostNotifyRoutePayload payload = (AITheaterPostNotifyRoutePayload) o;
        // Without a navigate service nothing is opened, yet the result below is still completed
        // with navigate_post, so the result alone cannot tell the two cases apart.
        NavigateService service = app.ui.NavigatorServiceProvider.get();
        if (service != null) {
            String awemeId = payload.awemeId;
            // A null awemeId is sent as an empty string rather than null. Unlike the remixed
            // processor, no id check or rejection happens here.
            service.navigate(context.context, new AIGCPost(
                    app.ui.AIGCSource.AI_THEATER,
                    awemeId == null ? "" : awemeId,
                    payload.isStory()
            ));
        }
        return app.ui.ResultFactory4.completed("navigate_post");
    }


}
