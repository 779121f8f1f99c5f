/*
 * Holds facts about the contact list being built, such as the author entry, the aggregation entry
 * and the pre-inserted count, and uses them to place an inserted contact.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import java.util.List;

public final class ContactContext {
    public int aggregationCount;
    public List<? extends IMContact> contacts;
    public boolean hasAggregationContact;
    public boolean hasMufAuthor;
    public String mufAuthorUid;
    public int preInsertedCount;

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ContactContext(hasMufAuthor=").append(this.hasMufAuthor).append(", mufAuthorUid=").append(this.mufAuthorUid).append(", hasAggregationContact=").append(this.hasAggregationContact).append(", aggregationCount=").append(this.aggregationCount).append(", preInsertedCount=").append(this.preInsertedCount).append(')'));
    }

    /**
     * First clamps i into the range 0 to i2. If an aggregation contact exists, rank setting 2 adds
     * one and rank setting 1 moves the index past the pre-inserted and aggregated entries.
     * Example: i=2, i2=10, preInsertedCount=1, aggregationCount=3 gives 3 under setting 2 and
     * max(2, 5)=5 under setting 1.
     */
    public final int computeInsertIndex(int i, int i2) {
        int min = Math.min(Math.max(0, i), i2);
        return (!this.hasAggregationContact || ((Number) ContactRankSettings.rankLazy.getValue()).intValue() != 2) ? (!this.hasAggregationContact || ((Number) ContactRankSettings.rankLazy.getValue()).intValue() != 1) ? min : Math.max(min, this.preInsertedCount + this.aggregationCount + 1) : min + 1;
    }
}
