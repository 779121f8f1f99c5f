/*
 * Routes the "cast_delete" notification of the ai_theater business. When the dispatch context's
 * Context is a LifecycleOwner, process starts NavigateDraftCoroutine in that owner's lifecycle
 * scope and reports completion as navigate_draft_preview. Otherwise it logs a warning and rejects
 * with no_lifecycle_owner. process casts its argument to the payload class, so it must only
 * receive objects of payloadClass.
 */
package app.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.theater.notify.route.AITheaterCastPostDeleteNotifyRoutePayload;

import java.util.Collections;
import java.util.List;

/**
 * 剧场投稿被删除事件通知
 *
 * 类型变量：
 * - TPayload: AITheaterCastPostDeleteNotifyRoutePayload
 */
public final class AITheaterCastDeleteRouteProcessor implements RouteProcessor<AITheaterCastPostDeleteNotifyRoutePayload> {

    public final List<String> routeKeys = Collections.singletonList("cast_delete");
    public final Class<AITheaterCastPostDeleteNotifyRoutePayload> payloadClass = AITheaterCastPostDeleteNotifyRoutePayload.class;

    @NonNull@Override
    public List<String> getRouteKeys() { return routeKeys; }

    @NonNull@Override
    public String getBusinessType() { return "ai_theater"; }

    @NonNull@Override
    public Class<AITheaterCastPostDeleteNotifyRoutePayload> getPayloadType() {
        return payloadClass;
    }

    @NonNull@Override
    public app.ui.Result8 process(@NonNull app.ui.DispatchContext context, Object o) {
        AITheaterCastPostDeleteNotifyRoutePayload payload = (AITheaterCastPostDeleteNotifyRoutePayload) o;
        // The logger is fetched before the branch but used only on the rejection path.
        RouteLogger logger = context.getLogger("AITheaterCastDraftDeleteNotifyRouteProcessor");

        Context activity = context.context;

        // Work started in a lifecycle scope is tied to that owner's lifecycle; a plain Context has
        // no such scope, so the route is rejected instead.
        if (activity instanceof LifecycleOwner) {
            LifecycleOwner owner = (LifecycleOwner) activity;
            _03XA.LIZLLL(
                    LifecycleOwnerKt.getLifecycleScope(owner),
                    null, null,
                    (new app.ui.NavigateDraftCoroutine(payload, context, null)),
                    3
            );
            // Completion is returned right after the call to _03XA.LIZLLL, without waiting on
            // anything from it.
            return app.ui.ResultFactory4.completed("navigate_draft_preview");
        } else {
            logger.warn("activity is not a LifecycleOwner, skip routing");
            return app.ui.ResultFactory4.rejected("no_lifecycle_owner");
        }
    }


}
