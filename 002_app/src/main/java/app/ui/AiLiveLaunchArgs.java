/*
 * Immutable bundle for launching the photo flow: the calling activity, the route intent, the
 * resolved photo route result and the task to run.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.router.RouteIntent;

public final class AiLiveLaunchArgs {
    public final Activity activity;
    public final RouteIntent intent;
    public final AiLivePhotoRouteResult routeResult;
    public final AICreateTaskInfo task;

    public AiLiveLaunchArgs(Activity activity, RouteIntent intent, AiLivePhotoRouteResult routeResult, AICreateTaskInfo task) {
        this.activity = activity;
        this.intent = intent;
        this.routeResult = routeResult;
        this.task = task;
    }
}
