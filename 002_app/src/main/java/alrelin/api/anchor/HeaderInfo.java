/*
 * Header with title and subtitle strings, both empty by default.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class HeaderInfo {

    @SerializedKey("title")
    public String title = "";

    @SerializedKey("subtitle")
    public String subtitle = "";

}
