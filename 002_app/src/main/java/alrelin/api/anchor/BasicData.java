/*
 * Combines one Quantile with a list of RoomStat entries that starts empty.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class BasicData {
    @_02u2("quantile")
    public Quantile quantile;

    @_02u2("room_stats")
    public List<RoomStat> roomStats = new ArrayList<>();
}
