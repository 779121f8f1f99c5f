/*
 * Fans club summary made up of an int status, a tag URL, and level and count as longs.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveDynamicFansClub {

    @SerializedName("fans_club_status")
    public int fansClubStatus;

    @SerializedName("fans_club_tag_url")
    public String fansClubTagUrl = "";

    @SerializedName("fans_club_level")
    public long fansClubLevel;

    @SerializedName("fans_club_count")
    public long fansClubCount;
}
