/*
 * Wraps a list of LiveCenterButton entries that starts empty, so it can be iterated without a null
 * check.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

import java.util.ArrayList;
import java.util.List;

public final class GoLiveInfo {

    @SerializedKey("button_list")
    public List<LiveCenterButton> buttonList = new ArrayList<>();

}
