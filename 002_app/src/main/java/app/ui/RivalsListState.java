/*
 * List item holding rival and invitee record lists plus a has-more flag that stays mutable.
 */
package app.ui;

import java.util.List;

public final class RivalsListState extends CohostItem {

    public final List<HostRecordItem> rivals;
    public final List<HostRecordItem> invitees;
    public boolean hasMore;

    public RivalsListState(List<HostRecordItem> rivals,
                           List<? extends HostRecordItem> invitees,
                           boolean hasMore) {
        this.rivals = rivals;
        // The unchecked cast keeps the same list object under the wider element type, so no copy
        // is made.
        this.invitees = (List<HostRecordItem>) invitees;
        this.hasMore = hasMore;
    }
}
