/*
 * Wraps a list of group users; the list is stored as passed, not copied.
 */
package app.ui;

import java.util.List;

public final class CancelInviteGroupUsers {
    public final List<GroupUser> users;

    public CancelInviteGroupUsers(List<GroupUser> list) {
        users = list;
    }
}
