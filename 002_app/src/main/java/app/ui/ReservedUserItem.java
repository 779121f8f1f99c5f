/*
 * Immutable list item that wraps one reserved user from a list-by-type response.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.ListByTypeResponse;

public final class ReservedUserItem {
    public final ListByTypeResponse.ReservedUser user;

    public ReservedUserItem(ListByTypeResponse.ReservedUser user) {
        this.user = user;
    }
}
