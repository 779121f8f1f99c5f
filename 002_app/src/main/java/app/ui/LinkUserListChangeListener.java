/*
 * Adds finer list events to LinkUserListListener: append, empty, move, remove, replace and
 * single-user update. Implementers must handle these as well as the three inherited callbacks.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.List;

public interface LinkUserListChangeListener extends LinkUserListListener {
    void onListAppended(List<LinkUser> list);

    void onListEmptied();

    void onListMoved(List<LinkUser> list1, List<LinkUser> list2);

    void onListRemoved(List<LinkUser> list);

    void onListReplaced(List<LinkUser> list1, List<LinkUser> list2);

    void onUserUpdated(LinkUser user);
}
