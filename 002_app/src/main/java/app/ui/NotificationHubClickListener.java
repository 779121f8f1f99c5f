/*
 * Handles a click on the notification hub entry. It records whether the alert dot was visible as
 * the notice type and walks the view's SAF host context. It then opens the notification hub route
 * with that notice type and reports a click.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.live.toplives.notifications.LiveNotificationFragment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class NotificationHubClickListener implements View.OnClickListener {
    public final AlertDotHolder owner;
    public final Context context;

    @Override
    public final void onClick(View view) {
        View alertDot = this.owner.getAlertDot();
        // Visibility 0 is View.VISIBLE; any other state, or a missing dot, yields the string
        // "null".
        String noticeType = alertDot != null && alertDot.getVisibility() == 0 ? "red_dot" : "null";
        View ownerView = this.owner;
        DarkModeHost host = SAFExtensionKt.findHost(ownerView.getContext());
        checkSaf: {
            // The fragment walk runs only when no host page is found and the activity, if any,
            // qualifies as SAF.
            if (host == null || host.getPage() == null) {
                if (SAFExtensionKt.findActivity(ownerView.getContext()) != null) {
                    Activity activity = SAFExtensionKt.findActivity(ownerView.getContext());
                    // When DeviceCheckKt.isEnabled() is true any SafActivity qualifies; otherwise
                    // it must also return true from getEnableSAF().
                    if (DeviceCheckKt.isEnabled() ? !(activity instanceof SafActivity) : !(activity instanceof SafActivity) || !((SafActivity) activity).getEnableSAF()) {
                        break checkSaf;
                    }
                }
                Fragment fragment = FragmentFinder.find(ownerView);
                if (fragment != null) {
                    Context fragmentContext = fragment.getContext();
                    Activity activity;
                    if (fragmentContext != null) {
                        activity = SAFExtensionKt.findActivity(fragmentContext);
                    } else {
                        activity = null;
                    }
                    // Walks up to the enclosing SAF fragment, if any
                    if (DeviceCheckKt.isEnabled() ? activity instanceof SafActivity : activity instanceof SafActivity && ((SafActivity) activity).getEnableSAF()) {
                        // Stops at the first SafFragment or when the parent chain runs out.
                        while (!(fragment instanceof SafFragment)) {
                            fragment = fragment.getParentFragment();
                            if (fragment == null) {
                                break;
                            }
                        }
                    }
                }
            }
        }
        Context context = this.context;
        LinkedHashMap map = (LinkedHashMap) MapUtils2.linkedMapOf(new Pair<>("notice_type", noticeType));
        // The notice type is also written to a static field on the fragment class before the route
        // opens.
        LiveNotificationFragment.noticeType = (String) map.get("notice_type");
        SmartRoute route = SmartRouter.buildRoute(context, "//live/activity_notification_hub");
        // Each map entry becomes a route parameter; here that is only notice_type.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            route.withParam((String) entry.getKey(), (String) entry.getValue());
        }
        route.open();
        // Reported after the route is opened.
        ClickTracker13.report("click");
    }

    public NotificationHubClickListener(AlertDotHolder owner, Context context) {
        this.owner = owner;
        this.context = context;
    }
}
