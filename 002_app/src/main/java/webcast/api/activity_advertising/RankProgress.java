/*
 * Rank progress entry: a name string and a long rank value.
 */
package webcast.api.activity_advertising;

import app.ui.SerializedName;

public final class RankProgress {

    @SerializedName("name")
    public String name = "";
    @SerializedName("rank")
    public long rank;
}
