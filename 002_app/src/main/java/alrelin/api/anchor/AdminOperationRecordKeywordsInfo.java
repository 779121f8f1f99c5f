/*
 * Records a keywords change as an is_remove flag and a keyword list, which starts empty.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.List;

public final class AdminOperationRecordKeywordsInfo {
    @SerializedName("is_remove") public boolean isRemove;
    @SerializedName("keywords") public List<String> keywords = new java.util.ArrayList<String>();
}
