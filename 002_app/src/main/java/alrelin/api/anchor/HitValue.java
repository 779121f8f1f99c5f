/*
 * A key paired with a list of string values; the list starts empty and, being an ArrayList, may
 * hold duplicates.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

import java.util.ArrayList;
import java.util.List;

public final class HitValue {

    @SerializedKey("key")
    public String key = "";

    @SerializedKey("values")
    public List<String> values = new ArrayList<>();

}
