/*
 * Groups high-value viewer candidates under a business key and card id; the candidate list starts
 * empty, and HighValueViewerModule holds this type as hvvInfo.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

import java.util.ArrayList;
import java.util.List;

public final class HighValueViewerInfo {

    @SerializedKey("business_key")
    public String businessKey = "";

    @SerializedKey("card_id")
    public String cardId = "";

    @SerializedKey("candidates")
    public List<HighValueViewerCandidate> candidates = new ArrayList<>();

}
