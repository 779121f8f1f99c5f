/*
 * Holds a single content string for an intro conflict, empty by default.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class IntroConflictInfo {

    @SerializedKey("content")
    public String content = "";

}
