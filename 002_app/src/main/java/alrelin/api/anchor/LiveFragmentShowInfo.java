/*
 * Display text for a fragment: name, description, icon, subtitle, two string payloads kept
 * unparsed, and a SingleGiftHighlightShowInfo record that starts null.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveFragmentShowInfo {

    @SerializedName("name")
    public String name = "";

    @SerializedName("desc")
    public String desc = "";

    @SerializedName("icon")
    public String icon = "";

    @SerializedName("sub_title")
    public String subTitle = "";

    @SerializedName("pop_up_page_info")
    public String popUpPageInfo = "";

    @SerializedName("business_show_info")
    public String businessShowInfo = "";

    @SerializedName("single_gift_highlight_show_info")
    public SingleGiftHighlightShowInfo singleGiftHighlightShowInfo;
}
