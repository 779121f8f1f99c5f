/*
 * Offers the held capsule message to the filters that the public-screen service registers for its
 * capsule type, in list order.
 */
package app.ui;

import com.bytedance.android.live.publicscreen.api.IPublicScreenService;
import com.bytedance.android.livesdk.model.message.CapsuleMessage;

import java.util.Iterator;
import java.util.List;

public final class CapsuleFilter2 {

    public final CapsuleMessageHolder host;

    public final void filterCapsule(CapsuleContext context) {
        List<CapsuleFilter> filters = ServiceLocator7.getService(IPublicScreenService.class).getCapsuleFilters(((CapsuleMessage) host.message).capsuleType);
        CapsuleFilter capsule;
        // A null list means no filter is registered for this type, so nothing runs.
        if (filters == null) {
            return;
        }

        Iterator<CapsuleFilter> iterator = filters.iterator();

        // Stops at the first filter that handles the capsule.
        do {
            if (!iterator.hasNext()) {
                return;
            }

            // Null entries are skipped, and a filter returning false passes the capsule on, e.g.
            // with [null, A(false), B(true), C] only A and B are asked and C never is.
            capsule = iterator.next();
        } while (capsule == null || !capsule.handleCapsule(host));

    }

    public CapsuleFilter2(CapsuleMessageHolder host) {
        this.host = host;
    }
}
