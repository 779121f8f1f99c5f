/*
 * Wraps a list of group users, keeping the given list reference without copying it.
 */
package app.ui;

import java.util.List;

public final class CancelApplyGroupUsers {
    public final List<GroupUser> users;

    public CancelApplyGroupUsers(List<GroupUser> list) {
        users = list;
    }
}
