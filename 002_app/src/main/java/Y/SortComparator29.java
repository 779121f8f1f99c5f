/*
 * Picks one of twenty-three element orderings from the index given to the constructor; the chosen
 * rule then governs every comparison. Most rules read a single field or getter from each argument
 * and pass the two values to ComparatorUtils.compareValues. Cases 1 and 7 first derive the key as
 * the createTime of the last SellerMessage in a list. Many rules read obj2 before obj, which
 * reverses the order compareValues gives. Rules keyed on an enum ordinal follow the declaration
 * order of that enum's constants.
 */
package Y;

import X.ListUtils3;
import X.ComparatorUtils;
import X.ChatMessage2;
import X.CanvasSnapshotResult;
import X.OrderedSpan;
import X.RankedItem;
import X.ChipSpan;
import X.ComposerItemFactory;
import X.SharePanelCandidateMatch;
import X.ConversationDetailHolder;
import X.OrderCardItem;
import X.ChatItem;
import X.LevelEntry;
import X.MessageHandler2;
import X.MessageMenuPolicy;
import X.SkeletonItemProvider;
import X.SortKeyHolder;

import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.api.SellerMessage;
import com.ss.android.ugc.aweme.im.ai.canvas.api.task.GeneratingTask;
import com.ss.android.ugc.aweme.tako.ccl.model.conversation.ConversationInfo;
import com.ss.android.ugc.aweme.tako.multiconversation.pending.PendingPinState;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class SortComparator29 implements Comparator {
    /**
     * Chosen once at construction and switched on in every compare call.
     */
    public final int caseIndex;

    public SortComparator29(int i) {
        this.caseIndex = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // Reading latestMessageTime from obj2 first reverses the order compareValues
                // gives; cases 8, 9 and 10 repeat this rule.
                return ComparatorUtils.compareValues(((ConversationInfo) obj2).latestMessageTime, ((ConversationInfo) obj).latestMessageTime);
            case 1:
                // The key for obj2 is the createTime of the last message in its list. A null list
                // or a null last element leaves the key null.
                List<SellerMessage> messages = ((ConversationDetailHolder) obj2).detail.messages;
                SellerMessage last;
                Long l = null;
                if (messages != null && (last = ListUtils3.getLast(messages)) != null) {
                    l = last.createTime;
                }
                // The key for obj is built the same way but is passed second, so the comparison is
                // reversed.
                List<SellerMessage> messages2 = ((ConversationDetailHolder) obj).detail.messages;
                Long l2 = null;
                if (messages2 != null) {
                    SellerMessage last2 = ListUtils3.getLast(messages2);
                    if (last2 != null) {
                        l2 = last2.createTime;
                    }
                }
                // Either key can be null here. Where conversations with no messages end up
                // therefore depends on how compareValues treats null.
                return ComparatorUtils.compareValues(l, l2);
            case 2:
                return ComparatorUtils.compareValues(((RankedItem) obj).sortKey, ((RankedItem) obj2).sortKey);
            case 3:
                // Reversed argument order on createdAtMs, the same pattern as case 0.
                return ComparatorUtils.compareValues(((GeneratingTask) obj2).createdAtMs, ((GeneratingTask) obj).createdAtMs);
            case 4:
                // Levels are compared with obj2 first, reversing the order compareValues gives.
                return ComparatorUtils.compareValues(((LevelEntry) obj2).info.getLevel(), ((LevelEntry) obj).info.getLevel());
            case 5:
                return ComparatorUtils.compareValues(((ChatMessage2) obj2).getCreatedAt(), ((ChatMessage2) obj).getCreatedAt());
            case 6:
                return ComparatorUtils.compareValues(((ChatItem) obj2).message.getCreatedAt(), ((ChatItem) obj).message.getCreatedAt());
            case 7:
                // Same last-message key and null cases as case 1, taken from
                // OrderCardItem.sellerMessages and compared in reverse.
                List<SellerMessage> sellerMessages = ((OrderCardItem) obj2).sellerMessages;
                SellerMessage lastMessage;
                Long time = null;
                if (sellerMessages != null && (lastMessage = ListUtils3.getLast(sellerMessages)) != null) {
                    time = lastMessage.createTime;
                }
                List<SellerMessage> sellerMessages2 = ((OrderCardItem) obj).sellerMessages;
                Long time2 = null;
                if (sellerMessages2 != null) {
                    SellerMessage lastMessage2 = ListUtils3.getLast(sellerMessages2);
                    if (lastMessage2 != null) {
                        time2 = lastMessage2.createTime;
                    }
                }
                return ComparatorUtils.compareValues(time, time2);
            case 8:
                return ComparatorUtils.compareValues(((ConversationInfo) obj2).latestMessageTime, ((ConversationInfo) obj).latestMessageTime);
            case 9:
                return ComparatorUtils.compareValues(((ConversationInfo) obj2).latestMessageTime, ((ConversationInfo) obj).latestMessageTime);
            case 10:
                return ComparatorUtils.compareValues(((ConversationInfo) obj2).latestMessageTime, ((ConversationInfo) obj).latestMessageTime);
            case 11:
                // Compares the score of each match's candidate in argument order; case 12 gives
                // the same ordering.
                return ComparatorUtils.compareValues(((SharePanelCandidateMatch) obj).candidate.score, ((SharePanelCandidateMatch) obj2).candidate.score);
            case 12:
                return ComparatorUtils.compareValues(((SharePanelCandidateMatch) obj).candidate.score, ((SharePanelCandidateMatch) obj2).candidate.score);
            case 13:
                // The elements here are Map.Entry objects. Each key is the pinSeq of the entry's
                // PendingPinState value, read from obj2 first, so the order is reversed.
                return ComparatorUtils.compareValues(((PendingPinState) ((Map.Entry) obj2).getValue()).pinSeq, ((PendingPinState) ((Map.Entry) obj).getValue()).pinSeq);
            case 14:
                // Comparing ordinals makes handlers follow the declaration order of their
                // intercept-ordering enum constants. Reordering those constants changes the sort.
                return ComparatorUtils.compareValues(((MessageHandler2) obj).getInterceptOrdering().ordinal(), ((MessageHandler2) obj2).getInterceptOrdering().ordinal());
            case 15:
                return ComparatorUtils.compareValues(((ChatMessage2) obj2).getCreatedAt(), ((ChatMessage2) obj).getCreatedAt());
            case 16:
                // The priority of obj2 is passed first, reversing the order compareValues gives.
                return ComparatorUtils.compareValues(((MessageMenuPolicy) obj2).getPriority(), ((MessageMenuPolicy) obj).getPriority());
            case 17:
                return ComparatorUtils.compareValues(((ComposerItemFactory) obj).getOrder(), ((ComposerItemFactory) obj2).getOrder());
            case 18:
                return ComparatorUtils.compareValues(((SortKeyHolder) obj).sortKey, ((SortKeyHolder) obj2).sortKey);
            case 19:
                // Another ordinal key: providers line up in the declaration order of their type
                // enum.
                return ComparatorUtils.compareValues(((SkeletonItemProvider) obj).getType().ordinal(), ((SkeletonItemProvider) obj2).getType().ordinal());
            case 20:
                // Orders chip spans by their start field.
                return ComparatorUtils.compareValues(((ChipSpan) obj).start, ((ChipSpan) obj2).start);
            case 21:
                return ComparatorUtils.compareValues(((CanvasSnapshotResult) obj).sequence, ((CanvasSnapshotResult) obj2).sequence);
            case 22:
                return ComparatorUtils.compareValues(((OrderedSpan) obj).order, ((OrderedSpan) obj2).order);
            // Any other index makes every pair equal, so a stable sort keeps the input order.
            default:
                return 0;
        }
    }
}
