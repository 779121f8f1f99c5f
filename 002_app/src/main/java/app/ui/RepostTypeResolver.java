/*
 * Sorts a panel item into a repost-type string for event logging. A RepostItem4 whose label has
 * text gives "repost_with_text"; with a null cell model or label, or a label without text, it
 * gives "repost_no_text". A RepostReplyItem gives "reply_to_reply" when UidUtils.isValidUid
 * accepts its reply-to user id, otherwise "reply_to_repost". Anything else, including null, gives
 * an empty string.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct;

public final class RepostTypeResolver {

    public static String getRepostType(ChatMessage4 upvoteIndex) {
        if (upvoteIndex instanceof RepostItem4) {
            UpvoteUserCellModel upvoteUserCellModel = upvoteIndex.cellModel;
            if (upvoteUserCellModel != null) {
                String str = upvoteUserCellModel.label;
                if (str != null && StringUtils4.hasText(str)) {
                    return "repost_with_text";
                }
            }
            UpvoteUserCellModel upvoteUserCellModel2 = upvoteIndex.cellModel;
            if (upvoteUserCellModel2 == null) {
                return "repost_no_text";
            }
            String str2 = upvoteUserCellModel2.label;
            if (str2 == null || !StringUtils4.hasText(str2)) {
                return "repost_no_text";
            }
        }
        if (upvoteIndex instanceof RepostReplyItem) {
            RepostReplyStruct repostReplyStruct = ((RepostReplyItem) upvoteIndex).replyStruct;
            // A null reply struct passes null to isValidUid, so that call alone decides between
            // the two reply types.
            if (UidUtils.isValidUid(repostReplyStruct != null ? repostReplyStruct.replyToUserid : null)) {
                return "reply_to_reply";
            }
            RepostReplyStruct repostReplyStruct2 = ((RepostReplyItem) upvoteIndex).replyStruct;
            if (repostReplyStruct2 != null) {
                String str3 = repostReplyStruct2.replyToUserid;
                if (str3 != null && UidUtils.isValidUid(str3)) {
                    return "";
                }
            }
            return "reply_to_repost";
        }
        return "";
    }
}
