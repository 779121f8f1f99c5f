/*
 * Names a module, gives its description, and holds one LiveEventInfo that starts null.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveEventModule {

    @SerializedName("module_name")
    public String moduleName = "";

    @SerializedName("desc")
    public String desc = "";

    @SerializedName("live_event_info")
    public LiveEventInfo liveEventInfo;
}
