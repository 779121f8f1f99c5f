/*
 * Module with name and description strings plus a HighValueViewerInfo under the hvv_info key, null
 * by default.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class HighValueViewerModule {

    @SerializedKey("module_name")
    public String moduleName = "";

    @SerializedKey("desc")
    public String desc = "";

    @SerializedKey("hvv_info")
    public HighValueViewerInfo hvvInfo;

}
