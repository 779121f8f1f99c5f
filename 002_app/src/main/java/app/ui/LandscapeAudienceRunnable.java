/*
 * Runs after a widget has loaded in the landscape audience fragment and adjusts that fragment's
 * layout. When the layout helper has a widget host, a container and a room session, the runnable
 * clears constrainedWidth on the view with id wcj and re-applies its params. It then posts a
 * WidgetPostRunnable for the same helper to the container with an 800 ms delay.
 */
package app.ui;

import app.lambdas.WidgetPostRunnable;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.chatroom.ui.LandscapeAudienceInteractionFragment;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import online.lihon.tiktok.R;

public final class LandscapeAudienceRunnable implements Runnable {
    public final LandscapeAudienceInteractionFragment fragment;

    public LandscapeAudienceRunnable(LandscapeAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        LandscapeAudienceInteractionFragment fragment = this.fragment;
        String pageId = LandscapeAudienceInteractionFragment._pnsPageId;
        TraceLogger.begin("LandscapeAudienceInteractionFragment@c63d.continueAfterWidgetLoaded$2L");
        LandscapeLayoutHelper helper = fragment.layoutHelper;
        // If any one of the three is missing, nothing is changed and nothing is posted.
        if (helper.widgetHost != null && helper.containerView != null && helper.roomSession != null) {
            View rootView = helper.rootView;
            ViewGroup.LayoutParams params = null;
            View targetView;
            if (rootView != null) {
                targetView = rootView.findViewById(R.id.wcj);
                if (targetView != null) {
                    params = targetView.getLayoutParams();
                }
            } else {
                targetView = null;
            }
            // instanceof is false for null, so a missing root view or target view skips this block
            // and targetView is never dereferenced.
            if (params instanceof ConstraintParams) {
                // The target view is cached under its id before it is edited.
                helper.cachedViews.put(R.id.wcj, targetView);
                ((ConstraintParams) params).constrainedWidth = false;
                // The edited params object is passed back through applyLayoutParams and is not
                // only changed in place.
                ViewLayoutUtils.applyLayoutParams(targetView, params);
            }
            WidgetPostRunnable runnable = new WidgetPostRunnable(helper, 40);
            View containerView = helper.containerView;
            // The post only happens while the container is still present when it is read here.
            if (containerView != null) {
                HandlerHook.viewPostDelay(containerView, runnable, 800L);
            }
        }
        TraceLogger.end("LandscapeAudienceInteractionFragment@c63d.continueAfterWidgetLoaded$2L");
    }
}
