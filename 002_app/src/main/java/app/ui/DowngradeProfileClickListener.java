/*
 * On each click, opens the stored schema route with the stored context, then tracks a
 * downgrade_profile_popup_verify event carrying the user id.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.router.SmartRouter;

public final class DowngradeProfileClickListener
        implements
        View.OnClickListener {

    public final Context context;
    public final String schema;
    public final String userId;

    public DowngradeProfileClickListener(HostActivity context, String schema, String userId) {
        this.context = context;
        this.schema = schema;
        this.userId = userId;
    }

    @Override
    public final void onClick(View view) {
        SmartRouter.buildRoute(context, schema).open();
        ParamBuilder params = new ParamBuilder();
        // The user id is added with putEncoded, and the builder's values map is what the tracker
        // receives.
        params.putEncoded("user_id", userId);
        EventTracker2.trackEvent("downgrade_profile_popup_verify", params.values);
    }
}
