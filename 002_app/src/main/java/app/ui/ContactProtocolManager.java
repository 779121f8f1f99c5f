/*
 * Picks which contact-list protocol handles a contact and passes requests to it. The protocol list
 * is loaded once, lazily, from the host and keeps its sorted order. Each lookup filters that list
 * by the panel's list config, whose protocolMode decides which enable check applies. The panel
 * state is a mutable field: it must be set before any lookup that should follow a non-default
 * mode, and without a state or a config the mode 0 rules apply.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.IContactListProtocol;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ContactProtocolManager {
    public final AbilityHost context;
    public final Map<Class<?>, ContactHandler<?>> handlers = new LinkedHashMap();
    public final LazyValue protocols = LazyFactory.lazy(new ProtocolListProvider(this));
    /**
     * Read again on every lookup, so a change takes effect on the next call without reloading the
     * protocol list.
     */
    public SharePanelState panelState;

    public ContactProtocolManager(AbilityHost abilityHost) {
        this.context = abilityHost;
    }

    /**
     * Returns every protocol that is enabled under the current mode, in sorted order. An unknown
     * mode gives an empty list.
     */
    public final List<IContactListProtocol<? extends ContactRequest>> enabledProtocols() {
        List list = (List) this.protocols.getValue();
        ArrayList arrayList = new ArrayList();
        for (Object next : list) {
            IContactListProtocol protocol = (IContactListProtocol) next;
            SharePanelState sharePanelState = this.panelState;
            ContactListConfig config = sharePanelState != null ? sharePanelState.listConfig : null;
            // mode 0 checks enable(), mode 1 the alternate check; any other mode skips the protocol
            boolean enabled;
            if (config == null || config.protocolMode == 0) {
                enabled = protocol.enable();
            } else if (config.protocolMode == 1) {
                enabled = protocol.enableInAlternateMode();
            } else {
                continue;
            }
            if (enabled) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    /**
     * Returns the first enabled protocol, in sorted order, that accepts the contact, or null when
     * none does. An earlier protocol therefore wins over a later one that would also accept the
     * contact.
     */
    public final IContactListProtocol<? extends ContactRequest> findProtocol(IMContact iMContact) {
        List list = (List) this.protocols.getValue();
        Object obj = null;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            IContactListProtocol protocol = (IContactListProtocol) next;
            SharePanelState sharePanelState = this.panelState;
            ContactListConfig config = sharePanelState != null ? sharePanelState.listConfig : null;
            boolean enabled;
            if (config == null || config.protocolMode == 0) {
                enabled = protocol.enable();
            } else if (config.protocolMode == 1) {
                enabled = protocol.enableInAlternateMode();
            } else {
                continue;
            }
            if (enabled && protocol.accepts(iMContact)) {
                obj = next;
                break;
            }
        }
        return (IContactListProtocol) obj;
    }

    /**
     * Uses the explicit contact when one is given, and otherwise the request's own contact. If
     * neither finds a protocol the request is returned unchanged, and the instanceof test also
     * covers the null case.
     */
    public final ContactRequest dispatch(ContactRequest t, DispatchParams dispatchParams, IMContact iMContact) {
        IContactListProtocol iContactListProtocol = null;
        if (iMContact != null) {
            iContactListProtocol = findProtocol(iMContact);
        } else {
            IMContact contact = t.getContact();
            if (contact != null) {
                iContactListProtocol = findProtocol(contact);
            }
        }
        return !(iContactListProtocol instanceof IContactListProtocol) ? t : iContactListProtocol.handle(t, dispatchParams);
    }
}
