/*
 * Starts recommended-user monitoring for a card, bound to the lifecycle of the fragment found for
 * that card, and returns the result of startMonitor.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.relation.monitor.IRecUserMonManager;
import com.ss.android.ugc.aweme.relation.recuser.inbox.UserCardWidgetV2;

import kotlin.jvm.functions.Function0;

public final class RecUserMonitorRegistrar extends Lambda implements Function0 {
    public final UserCardWidgetV2 card;

    public RecUserMonitorRegistrar(UserCardWidgetV2 userCardWidgetV2) {
        super(0);
        this.card = userCardWidgetV2;
    }

    @Override
    public final Object invoke() {
        Lifecycle lifecycle;
        Fragment fragmentFindFragment = FragmentUtils3.findFragment(this.card);
        // Without a fragment or a lifecycle, nothing is started and null is returned, so callers
        // must accept a null result.
        if (fragmentFindFragment == null || (lifecycle = fragmentFindFragment.getLifecycle()) == null) {
            return null;
        }
        UserCardWidgetV2 userCardWidgetV2 = this.card;
        IRecUserMonManager recUserMonManager = SearchServiceHolder.service.getRecUserMonManager();
        String uid = userCardWidgetV2.getUid();
        // A null uid becomes the empty string; the uid is read twice, once for each uid slot of
        // the event parameters, and both reads get the same substitution.
        if (uid == null) {
            uid = "";
        }
        String sourcePage = userCardWidgetV2.getSourcePage();
        String uid2 = userCardWidgetV2.getUid();
        if (uid2 == null) {
            uid2 = "";
        }
        // The event parameters carry the literals notification_page and suggested_account together
        // with the card's source page and uid, and -1 is passed as the final startMonitor
        // argument.
        return recUserMonManager.startMonitor(lifecycle, new EventParams10("notification_page", sourcePage, null, null, false, uid, "suggested_account", uid2, 0, 32767868), -1);
    }
}
