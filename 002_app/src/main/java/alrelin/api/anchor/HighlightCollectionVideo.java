/*
 * One video part of a highlight collection: a URL and a string fragment id.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class HighlightCollectionVideo {

    @SerializedKey("url")
    public String url = "";

    @SerializedKey("fragment_id")
    public String fragmentId = "";

}
