/*
 * Analytics builder for the "favorite_bubble_show" event. fillParams adds enter_from, group_id and
 * bubble_type only when each is non-null, and always adds collection_cnt.
 */
package app.ui;

public final class FavoriteBubbleShowEvent extends BaseEventBuilder<FavoriteBubbleShowEvent> {
    public int collectionCount;
    public String bubbleType;
    public String groupId;

    public FavoriteBubbleShowEvent() {
        super("favorite_bubble_show");
    }

    @Override
    public final void fillParams() {
        String str = this.enterFrom;
        if (str != null) {
            appendParam("enter_from", str);
        }
        String str2 = this.groupId;
        if (str2 != null) {
            appendParam("group_id", str2);
        }
        String str3 = this.bubbleType;
        if (str3 != null) {
            appendParam("bubble_type", str3);
        }
        // The count is written even if it was never set, in which case it is reported as 0.
        appendIntParam(this.collectionCount, "collection_cnt");
    }
}
