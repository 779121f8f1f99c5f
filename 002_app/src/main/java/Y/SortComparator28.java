/*
 * Picks one comparison rule from the integer passed to the constructor, and an instance keeps that
 * rule for its whole life. Each rule casts both arguments to one element type, reads one key from
 * each and passes the two keys to ComparatorUtils.compareValues. Elements of any other type make
 * compare throw ClassCastException. Where a rule reads the key of obj2 before that of obj, the
 * result is the reverse of what compareValues gives for those keys.
 */
package Y;

import X.LongParser;
import X.ComparatorUtils;
import X.ServiceLocator18;
import X.CoHostUser;
import X.GuestInfo3;
import X.SeatItem;
import X.ScoredItem;
import X.OrderedEntry;
import X.PrioritizedItem;
import X.ReactionListSheetData;
import X.RankedState;
import X.PropsPlaceholder;
import X.CardState;
import X.IndexedItem;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.NotConsumeControlsModel;
import com.ss.android.ugc.aweme.setting.serverpush.model.PushOffReason;

import java.util.Comparator;

import alrelin.linkmic.common.CohostTypeSpotExtra;

public class SortComparator28 implements Comparator {
    /**
     * Set once by the constructor and read on every compare call, so a sort that uses one instance
     * sees one rule throughout.
     */
    public final int caseIndex;

    public SortComparator28(int i) {
        this.caseIndex = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // A guest whose extra is null gets key 0, so it ranks with guests whose
                // preEnlargeSpotId is 0 rather than causing a failure.
                CohostTypeSpotExtra extra = ((GuestInfo3) obj).extra;
                Integer spotId = extra != null ? extra.preEnlargeSpotId : 0;
                CohostTypeSpotExtra extra2 = ((GuestInfo3) obj2).extra;
                return ComparatorUtils.compareValues(spotId, extra2 != null ? extra2.preEnlargeSpotId : 0);
            case 1:
                return ComparatorUtils.compareValues(((CoHostUser) obj).rank, ((CoHostUser) obj2).rank);
            case 2:
                return ComparatorUtils.compareValues(((PrioritizedItem) obj).getPriority(), ((PrioritizedItem) obj2).getPriority());
            case 3:
                // Builds the same key with the same 0 default as case 0, so both indexes give the
                // same ordering.
                CohostTypeSpotExtra extra3 = ((GuestInfo3) obj).extra;
                Integer spotId2 = extra3 != null ? extra3.preEnlargeSpotId : 0;
                CohostTypeSpotExtra extra4 = ((GuestInfo3) obj2).extra;
                return ComparatorUtils.compareValues(spotId2, extra4 != null ? extra4.preEnlargeSpotId : 0);
            case 4:
                return ComparatorUtils.compareValues(((RankedState) obj).rank, ((RankedState) obj2).rank);
            case 5:
                // The keys are read from obj2 first, which reverses the order compareValues gives
                // for notConsumeTimes.
                return ComparatorUtils.compareValues(((NotConsumeControlsModel) obj2).notConsumeTimes, ((NotConsumeControlsModel) obj).notConsumeTimes);
            case 6:
                return ComparatorUtils.compareValues(((PropsPlaceholder) obj).weight, ((PropsPlaceholder) obj2).weight);
            case 7:
                // Reversed argument order, as in case 5, applied to sortOrder.
                return ComparatorUtils.compareValues(((CardState) obj2).sortOrder, ((CardState) obj).sortOrder);
            case 8:
                return ComparatorUtils.compareValues(((PushOffReason) obj).category, ((PushOffReason) obj2).category);
            case 9:
                // Both keys are looked up through ServiceLocator18.getInstance() on every
                // comparison, so the order follows whatever getSortIndex returns while the sort
                // runs.
                return ComparatorUtils.compareValues(ServiceLocator18.getInstance().getSortIndex((LinkUser) obj), ServiceLocator18.getInstance().getSortIndex((LinkUser) obj2));
            case 10:
                // Both values are cast to int before comparing, so any two values that become the
                // same int compare as equal.
                return ComparatorUtils.compareValues((int) ((ScoredItem) obj).payload.value, (int) ((ScoredItem) obj2).payload.value);
            case 11:
                return ComparatorUtils.compareValues(((ReactionListSheetData) obj).timestamp, ((ReactionListSheetData) obj2).timestamp);
            case 12:
                // The self flags are read from obj2 first, which reverses the ordering
                // compareValues gives for these booleans.
                return ComparatorUtils.compareValues(((ReactionListSheetData) obj2).userType.isSelf(), ((ReactionListSheetData) obj).userType.isSelf());
            case 13:
                // Same timestamp key as case 11 but with the arguments swapped, so the order is
                // the reverse of case 11.
                return ComparatorUtils.compareValues(((ReactionListSheetData) obj2).timestamp, ((ReactionListSheetData) obj).timestamp);
            case 14:
                // A null result from LongParser.parseInt counts as 0. For example, results of 3
                // and null make the call compare 3 with 0, so an unparsed seat ranks with seat 0.
                Integer parseInt = LongParser.parseInt(((SeatItem) obj).rawId);
                int intValue = parseInt != null ? parseInt.intValue() : 0;
                Integer num = LongParser.parseInt(((SeatItem) obj2).rawId);
                return ComparatorUtils.compareValues(intValue, num != null ? num.intValue() : 0);
            case 15:
                // Same key and 0 default as case 14.
                Integer parseInt2 = LongParser.parseInt(((SeatItem) obj).rawId);
                int intValue2 = parseInt2 != null ? parseInt2.intValue() : 0;
                Integer num2 = LongParser.parseInt(((SeatItem) obj2).rawId);
                return ComparatorUtils.compareValues(intValue2, num2 != null ? num2.intValue() : 0);
            case 16:
                return ComparatorUtils.compareValues(((IndexedItem) obj).index, ((IndexedItem) obj2).index);
            case 17:
                return ComparatorUtils.compareValues(((OrderedEntry) obj).sortKey, ((OrderedEntry) obj2).sortKey);
            case 18:
                return ComparatorUtils.compareValues(((OrderedEntry) obj).secondaryKey, ((OrderedEntry) obj2).secondaryKey);
            // Any other index treats every pair as equal, so a stable sort such as List.sort
            // leaves the list in its input order.
            default:
                return 0;
        }
    }
}
