/*
 * Hashtag holding only its text, which starts as an empty string.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class HashTag {

    @SerializedKey("text")
    public String text = "";

}
