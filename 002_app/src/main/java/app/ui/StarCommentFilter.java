/*
 * Predicate over StarCommentItem. It is true for items with status 2; otherwise it is true only
 * when the item's star comment id is in the center's filteredCommentIds.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.starcomment.datacenter.StarCommentViewModel;
import com.bytedance.android.livesdk.model.message.StarCommentMessage;

import java.util.HashSet;

import kotlin.jvm.functions.Function1;

import alrelin.api.star_comment.StarCommentItem;

public final class StarCommentFilter extends LambdaBase implements Function1 {
    public final RoomInfo2 center;

    public StarCommentFilter(RoomInfo2 roomInfo2) {
        super(1);
        this.center = roomInfo2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        StarCommentItem starCommentItem = (StarCommentItem) obj;
        if (starCommentItem.startCommentStatus != 2) {
            StarCommentViewModel starCommentViewModel = this.center.viewModel;
            if (starCommentViewModel != null) {
                HashSet<String> hashSet = starCommentViewModel.filteredCommentIds;
                // A null view model or a null id set makes the result FALSE instead of throwing.
                if (hashSet != null) {
                    StarCommentMessage starCommentMessage = starCommentItem.starComment;
                    String str;
                    // A missing message or id is looked up as the empty string. For example,
                    // status 1 with id "abc" in the set gives TRUE, and status 1 with no view
                    // model gives FALSE.
                    if (starCommentMessage == null || (str = starCommentMessage.starCommentId) == null) {
                        str = "";
                    }
                    return Boolean.valueOf(hashSet.contains(str));
                }
            }
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
