/*
 * Loads every contact-list protocol registered on the manager's host and sorts them with
 * ProtocolComparator. If the lookup or the sort gives null, the shared empty list is returned, so
 * the caller always gets a list. This order is the priority the manager follows when it picks the
 * first matching protocol.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.refactor.IContactListProtocol;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ProtocolListProvider extends LambdaBase implements Function0 {
    public final ContactProtocolManager manager;

    @Override
    public final Object invoke() {
        List allOf = ConfigurationFactory.getAllOf(this.manager.context, IContactListProtocol.class, false);
        if (allOf != null) {
            List sorted = ListUtils2.sortedWith(new ProtocolComparator(), allOf);
            if (sorted != null) {
                return sorted;
            }
        }
        return EmptyListHolder.INSTANCE;
    }

    public ProtocolListProvider(ContactProtocolManager contactProtocolManager) {
        super(0);
        this.manager = contactProtocolManager;
    }
}
