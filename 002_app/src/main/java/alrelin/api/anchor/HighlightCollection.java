/*
 * A highlight collection: one prompt string and a list of HighlightCollectionElement entries that
 * starts empty.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

import java.util.ArrayList;
import java.util.List;

public final class HighlightCollection {

    @SerializedKey("prompt")
    public String prompt = "";

    @SerializedKey("element_list")
    public List<HighlightCollectionElement> elementList = new ArrayList<>();

}
