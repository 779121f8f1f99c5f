/*
 * Defers a broadcast: invoke gives every listener registered on the LinkUserManager the same added
 * and removed user lists through onListReplaced, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotifyUserListChangeTask extends LambdaBase implements Function0 {
    public final LinkUserManager room;

    public final List<LinkUser> addedUsers;

    public final List<LinkUser> removedUsers;

    public NotifyUserListChangeTask(LinkUserManager room, List<LinkUser> addedUsers, List<LinkUser> removedUsers) {
        this.room = room;
        this.addedUsers = addedUsers;
        this.removedUsers = removedUsers;
        super(0);
    }

    @Override
    public final Object invoke() {
        // Listeners are read from the manager at invoke time, so the ones notified are those
        // present then.
        Iterator<LinkUserListChangeListener> it = room.listeners.iterator();
        List<LinkUser> addedUsers = this.addedUsers;
        List<LinkUser> removedUsers = this.removedUsers;
        while (it.hasNext()) {
            // All listeners get the same list objects, so a change one makes is seen by the next.
            it.next().onListReplaced(addedUsers, removedUsers);
        }
        return Unit.INSTANCE;
    }
}
