/*
 * Request body with one int field, entry_source, zero unless set.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class GetMilestoneTasksRequest {

    @SerializedKey("entry_source")
    public int entrySource;

}
