/*
 * Activity-result callback tied to a RouteAddFriendsPageController that reacts only to one
 * specific pairing of request code and result code.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.OnActivityResultCallback;
import com.ss.android.ugc.aweme.relation.ffp.util.RouteAddFriendsPageController;

public final class AddFriendsResultCallback implements OnActivityResultCallback {
    public final RouteAddFriendsPageController controller;

    public AddFriendsResultCallback(RouteAddFriendsPageController routeAddFriendsPageController) {
        this.controller = routeAddFriendsPageController;
    }

    @Override // com.bytedance.router.OnActivityResultCallback
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Request code 3 must coincide with resultCode -1, the value of Activity.RESULT_OK; the
        // non-short-circuit & evaluates both comparisons either way.
        boolean z = i == 3 & (i2 == -1);
        if (z) {
            this.controller.getClass();
        }
    }
}
