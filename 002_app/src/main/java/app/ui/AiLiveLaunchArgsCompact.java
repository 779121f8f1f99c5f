/*
 * Immutable launch bundle without a task: the calling activity, the route intent and the smaller
 * route result type, all fixed at construction.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.router.RouteIntent;

public final class AiLiveLaunchArgsCompact {
    public final Activity activity;
    public final RouteIntent intent;
    public final AiLiveRouteResult routeResult;

    public AiLiveLaunchArgsCompact(Activity activity, RouteIntent intent, AiLiveRouteResult routeResult) {
        this.activity = activity;
        this.intent = intent;
        this.routeResult = routeResult;
    }
}
