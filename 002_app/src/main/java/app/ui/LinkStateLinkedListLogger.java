/*
 * Reads the owner's linked list from its current linkState and logs the names of its GroupUser
 * entries at debug level under the owner's tag. It then returns that same list unchanged.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LinkStateLinkedListLogger extends LambdaBase implements Function0 {

    public final LinkUserManager owner;

    public LinkStateLinkedListLogger(LinkUserManager manager) {
        super(0);
        this.owner = manager;
    }

    @Override
    public final Object invoke() {
        LinkStateSnapshot state = this.owner.linkState;
        List linkedList = state != null ? state.getLinkedList() : null;
        // A missing state and a null list both fall back to SharedEmptyList.INSTANCE, so the loop
        // and the return always work on a list.
        if (linkedList == null) {
            linkedList = SharedEmptyList.INSTANCE;
        }
        String tag = this.owner.tag;
        String message = "linker linkedList result = ";
        int capacity = CollectionUtils.sizeOf(linkedList, 10);
        ArrayList ids = new ArrayList(capacity);
        // Every element must be a GroupUser or the cast fails. For example, users named a and b
        // log "linker linkedList result = [a, b]".
        for (GroupUser user : (Iterable<GroupUser>) linkedList) {
            ids.add(user.name);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(message);
        sb.append(ids);
        Logger13.debug(tag, sb.toString());
        return linkedList;
    }
}
