/*
 * Growth center flags: whether it was hit and the isLop flag, plus a long lopLevel defaulting to
 * zero.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class GrowthCenter {

    @SerializedKey("hit_growth_center")
    public boolean hitGrowthCenter;

    @SerializedKey("is_lop")
    public boolean isLop;

    @SerializedKey("lop_level")
    public long lopLevel;

}
