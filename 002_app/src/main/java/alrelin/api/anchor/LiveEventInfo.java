/*
 * Describes one live event with a numeric eventId and a string eventIdStr under separate keys, a
 * button list that starts empty, and time, duration, status, card and item key values.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class LiveEventInfo {

    @SerializedName("event_id")
    public long eventId;

    @SerializedName("title")
    public String title = "";

    @SerializedName("status")
    public int status;

    @SerializedName("button_list")
    public List<LiveCenterButton> buttonList = new ArrayList<>();

    @SerializedName("card_id")
    public String cardId = "";

    @SerializedName("item_key")
    public String itemKey = "";

    @SerializedName("event_time")
    public long eventTime;

    @SerializedName("duration")
    public long duration;

    @SerializedName("desc")
    public String desc = "";

    @SerializedName("event_id_str")
    public String eventIdStr = "";
}
