/*
 * Keeps totalCount separate from interestList, so the total and the list size are independent
 * values; the list starts empty.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class LiveDynamicInterestList {

    @SerializedName("total_count")
    public long totalCount;

    @SerializedName("interest_list")
    public List<LiveDynamicInterest> interestList = new ArrayList<>();

    @SerializedName("has_clicked")
    public boolean hasClicked;
}
