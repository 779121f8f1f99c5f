/*
 * Wraps an AboutMeInfo with a module name and a description string, both empty by default.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class AboutMeModule {
    @SerializedName("module_name")
    public String moduleName = "";

    @SerializedName("desc")
    public String desc = "";

    @SerializedName("about_me_info")
    public AboutMeInfo aboutMeInfo;
}
