/*
 * Click listener that opens the user profile route for the uid carried in the ad's label, building
 * the route from the delegate's context.
 */
package app.ui;

import android.view.View;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class AuthorProfileClickListener implements View.OnClickListener {
    public final AwemeRawAd rawAd;
    public final CommerceVideoDelegateKt videoDelegate;

    public AuthorProfileClickListener(AwemeRawAd awemeRawAd, CommerceVideoDelegateKt commerceVideoDelegateKt) {
        this.rawAd = awemeRawAd;
        this.videoDelegate = commerceVideoDelegateKt;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The click is dropped when the debouncer rejects it or the label's byUid is 0, so a zero
        // uid never reaches the route. getLabel() must return non-null here, because it is
        // dereferenced directly.
        if (ClickDebouncer.isDebounced(view) || this.rawAd.getLabel().byUid == 0) {
            return;
        }
        SmartRoute buildRoute = SmartRouter.buildRoute(this.videoDelegate.context, "aweme://user/profile/");
        // The uid goes in as a string parameter; for example, byUid 42 is passed as "42".
        buildRoute.withParam("uid", String.valueOf(this.rawAd.getLabel().byUid));
        buildRoute.open();
    }
}
