/*
 * Recall variant of the go-live guide: name, description and image URL strings with one
 * LiveCenterButton, null until set; unlike GoLIVEGuideModule it has an image URL and no carousel
 * list.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class GoLIVERecallGuideModule {

    @SerializedKey("module_name")
    public String moduleName = "";

    @SerializedKey("desc")
    public String desc = "";

    @SerializedKey("img_url")
    public String imgUrl = "";

    @SerializedKey("golive_button")
    public LiveCenterButton goliveButton;

}
