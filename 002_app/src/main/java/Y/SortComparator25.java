/*
 * Bundles seventeen orderings in one Comparator class: the int given to the constructor picks
 * which static compare$N method every compare call forwards to, and that choice never changes for
 * the instance. Each compare$N casts both arguments to one element type and hands one field or
 * getter value from each to ComparatorUtils.compareValues, returning its result as is. Where b's
 * value is passed before a's, the order is the reverse of the one obtained with a first. No state
 * is shared between calls apart from the fixed type number.
 */
package Y;

import X.BeanProduct;
import X.CampaignEvent;
import X.ComparatorUtils;
import X.ImageRequestData;
import X.PoiImageInfo;

import com.ss.android.ugc.aweme.localservice.tracker.TrackerImplV2;
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard;
import com.ss.android.ugc.aweme.slash.component.navigation.ElevatorNaviGroup;

import java.util.Comparator;

public class SortComparator25 implements Comparator {
    /**
     * Set once in the constructor and read on every compare call; 0 to 16 select an ordering, and
     * any other number makes compare return 0.
     */
    public final int comparatorType;

    public SortComparator25(int comparatorType) {
        this.comparatorType = comparatorType;
    }

    /**
     * A type outside 0..16 reports every pair as equal, so a stable sort such as List.sort keeps
     * the list in its input order rather than failing.
     */
    @Override
    public final int compare(Object a, Object b) {
        return switch (comparatorType) {
            case 0 -> compare$0(this, a, b);
            case 1 -> compare$1(this, a, b);
            case 2 -> compare$2(this, a, b);
            case 3 -> compare$3(this, a, b);
            case 4 -> compare$4(this, a, b);
            case 5 -> compare$5(this, a, b);
            case 6 -> compare$6(this, a, b);
            case 7 -> compare$7(this, a, b);
            case 8 -> compare$8(this, a, b);
            case 9 -> compare$9(this, a, b);
            case 10 -> compare$10(this, a, b);
            case 11 -> compare$11(this, a, b);
            case 12 -> compare$12(this, a, b);
            case 13 -> compare$13(this, a, b);
            case 14 -> compare$14(this, a, b);
            case 15 -> compare$15(this, a, b);
            case 16 -> compare$16(this, a, b);
            default -> 0;
        };
    }
    /**
     * Unlike the other cases, a null group is accepted here: its level is taken as null and passed
     * on, so how null levels rank is left to compareValues.
     */
    public static final int compare$0(SortComparator25 $instance, Object a, Object b) {
        ElevatorNaviGroup group = (ElevatorNaviGroup) a;
        Integer level = group != null ? group.groupLevel : null;
        ElevatorNaviGroup otherGroup = (ElevatorNaviGroup) b;
        return ComparatorUtils.compareValues(level, otherGroup != null ? otherGroup.groupLevel : null);
    }

    /**
     * Passes b's sortValue first, so it yields the reverse of compare$2; with sortValue 3 on a and
     * 5 on b it returns whatever compareValues(5, 3) returns.
     */
    public static final int compare$1(SortComparator25 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((BeanProduct) b).sortValue, ((BeanProduct) a).sortValue);
    }

    /**
     * Compares a's sortValue with b's in that order; cases 4, 6 and 13 have exactly this body, and
     * cases 3, 5 and 14 have compare$1's reversed one.
     */
    public static final int compare$2(SortComparator25 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((BeanProduct) a).sortValue, ((BeanProduct) b).sortValue);
    }

    public static final int compare$3(SortComparator25 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((BeanProduct) b).sortValue, ((BeanProduct) a).sortValue);
    }

    public static final int compare$4(SortComparator25 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((BeanProduct) a).sortValue, ((BeanProduct) b).sortValue);
    }

    public static final int compare$5(SortComparator25 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((BeanProduct) b).sortValue, ((BeanProduct) a).sortValue);
    }

    public static final int compare$6(SortComparator25 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((BeanProduct) a).sortValue, ((BeanProduct) b).sortValue);
    }

    public static final int compare$7(SortComparator25 $instance, Object a, Object b) {
        // Orders strings by length only, so "ab" against "abc" compares 2 with 3, and two strings
        // of equal length count as equal whatever their characters.
        return ComparatorUtils.compareValues(((String) a).length(), ((String) b).length());
    }

    /**
     * Cases 8, 9 and 10 each read one getter of PoiGeneralCard (rating, distance, original index)
     * and compare a with b in that order.
     */
    public static final int compare$8(SortComparator25 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((PoiGeneralCard) a).getSortPoiRating(),
                ((PoiGeneralCard) b).getSortPoiRating());
    }

    public static final int compare$9(SortComparator25 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((PoiGeneralCard) a).getSortDistanceMeter(),
                ((PoiGeneralCard) b).getSortDistanceMeter());
    }

    public static final int compare$10(SortComparator25 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((PoiGeneralCard) a).getOriginalIndex(),
                ((PoiGeneralCard) b).getOriginalIndex());
    }

    public static final int compare$11(SortComparator25 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((TrackerImplV2) a).debugScoreView,
                ((TrackerImplV2) b).debugScoreView);
    }

    /**
     * b's startTime goes first, giving the reverse of a plain a-then-b comparison of start times.
     */
    public static final int compare$12(SortComparator25 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((CampaignEvent) b).startTime,
                ((CampaignEvent) a).startTime);
    }

    public static final int compare$13(SortComparator25 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((BeanProduct) a).sortValue, ((BeanProduct) b).sortValue);
    }

    public static final int compare$14(SortComparator25 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((BeanProduct) b).sortValue, ((BeanProduct) a).sortValue);
    }

    public static final int compare$15(SortComparator25 $instance, Object a, Object b) {
        // Cases 15 and 16 both pass b's value first, so they reverse the a-then-b result for
        // priority and sortOrder respectively.
        return ComparatorUtils.compareValues(((ImageRequestData) b).priority,
                ((ImageRequestData) a).priority);
    }

    public static final int compare$16(SortComparator25 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((PoiImageInfo) b).sortOrder,
                ((PoiImageInfo) a).sortOrder);
    }
}
