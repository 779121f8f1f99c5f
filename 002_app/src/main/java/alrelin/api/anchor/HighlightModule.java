/*
 * A highlight module: name and description, a post button, an isPostedAll flag and a list of
 * HighlightInfo entries that starts empty.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

import java.util.ArrayList;
import java.util.List;

public final class HighlightModule {

    @SerializedKey("module_name")
    public String moduleName = "";

    @SerializedKey("desc")
    public String desc = "";

    @SerializedKey("post_button")
    public LiveCenterButton postButton;

    /**
     * Set on its own, apart from the isPosted flag of each entry in highlightInfo.
     */
    @SerializedKey("is_posted_all")
    public boolean isPostedAll;

    @SerializedKey("highlight_info")
    public List<HighlightInfo> highlightInfo = new ArrayList<>();

}
