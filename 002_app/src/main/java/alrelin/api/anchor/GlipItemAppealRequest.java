/*
 * Appeal request naming one item by long id, with a free-text reason that starts empty.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class GlipItemAppealRequest {

    @SerializedKey("item_id")
    public long itemId;

    @SerializedKey("appeal_reason")
    public String appealReason = "";

}
