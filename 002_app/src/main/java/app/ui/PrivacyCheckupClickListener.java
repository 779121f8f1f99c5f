/*
 * Shared click listener that opens the privacy checkup route with enter_from=support_page, then
 * hands PrivacyCheckupTask.INSTANCE to the tracker's executor instead of running it inline.
 */
package app.ui;

import android.view.View;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

public final class PrivacyCheckupClickListener
        implements
        View.OnClickListener {

    public static final PrivacyCheckupClickListener INSTANCE = new PrivacyCheckupClickListener();

    @Override
    public final void onClick(View view) {
        SmartRoute route = SmartRouter.buildRoute(view.getContext(), "//privacy/checkup");
        route.withParam("enter_from", "support_page");
        route.open();
        EventTracker2.getExecutor().submit(PrivacyCheckupTask.INSTANCE);
    }
}
