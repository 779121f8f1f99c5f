/*
 * Multi-guest flag with a banner that starts null, plus rank and room stat lists that start empty.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class MultiGuestData {

    @_02u2("is_multi_guest")
    public boolean isMultiGuest;

    @_02u2("multi_guest_banner")
    public MultiGuestBanner multiGuestBanner;

    @_02u2("rank_list")
    public List<MultiGuestRank> rankList = new ArrayList();

    @_02u2("room_stats")
    public List<RoomStat> roomStats = new ArrayList();
}
