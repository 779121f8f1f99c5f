/*
 * Turns each emitted contact list into a ContactsListState built from the protocol's contact
 * items. It stores that state in the shared ObjectRef, replacing the previous one, so every holder
 * of the reference sees the latest list.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;

/**
 * 列表状态收集器
 */
public final class ListStateCollector<T> implements FlowCollector {
    public final ObjectRef<ContactsPanelState> stateRef;
    public final GameChallengeContactsProtocol protocol;

    public ListStateCollector(ObjectRef<ContactsPanelState> objectRef, GameChallengeContactsProtocol gameChallengeContactsProtocol) {
        this.stateRef = objectRef;
        this.protocol = gameChallengeContactsProtocol;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        this.stateRef.element = new ContactsListState(this.protocol.buildContactItems((List) obj), 6);
        return Unit.INSTANCE;
    }
}
