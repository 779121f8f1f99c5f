/*
 * Routes each consumed value to one of two contact UID sync starts, chosen by the switch index
 * fixed at construction. Index 0 runs the sync for the stored user id with the boolean flag true,
 * and index 1 runs it with false. Any other index does nothing, and neither handler reads the
 * consumed value.
 */
package Y;

import X.Consumer2;
import X.ContactUidSync;
import X.TraceLogger;

public class ContactUidSwitchConsumer implements Consumer2 {
    public final int switchIndex;

    public String userId;

    public ContactUidSwitchConsumer(String userId, int i) {
        this.switchIndex = i;
        this.userId = userId;
    }

    public static final void syncContactUidSwitchOn(ContactUidSwitchConsumer consumer, Object it) {
        TraceLogger.enter("FriendsServiceImpl@dabe.syncContactUidSwitchWithoutDialog$2$1");
        // Differs from the off handler only in the boolean, which is true here, and execute is
        // given null.
        new ContactUidSync(consumer.userId, "", "contact", true).execute(null);
        TraceLogger.exit("FriendsServiceImpl@dabe.syncContactUidSwitchWithoutDialog$2$1");
    }

    public static final void syncContactUidSwitchOff(ContactUidSwitchConsumer consumer, Object it) {
        TraceLogger.enter("FriendsServiceImpl@dabe.syncContactUidSwitchWithoutDialog$2$2");
        new ContactUidSync(consumer.userId, "", "contact", false).execute(null);
        TraceLogger.exit("FriendsServiceImpl@dabe.syncContactUidSwitchWithoutDialog$2$2");
    }

    // Dispatches to the handler selected by switchIndex.
    @Override
    public final void accept(Object it) {
        switch (this.switchIndex) {
            case 0:
                syncContactUidSwitchOn(this, it);
                return;
            case 1:
                syncContactUidSwitchOff(this, it);
                return;
            default:
        }
    }
}
