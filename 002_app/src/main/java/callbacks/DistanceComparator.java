/*
 * Orders int-array points by weighted distance from a reference point, network requests by
 * priority in reverse, or MsgSegment items through a captured comparator with maxIndex as
 * tie-breaker. variant picks the rule, and source holds the reference array for case 0 and the
 * inner comparator for cases 3 and 4.
 */
package callbacks;

import app.ui.ComparatorUtils;
import app.ui.MsgSegment;
import shared.RequestPriority;

import com.bytedance.retrofit2.client.Request;
import com.ss.android.ugc.aweme.shortvideo.network.ToolsInterceptor;

import java.util.Comparator;

public class DistanceComparator implements Comparator {

    public final int variant;
    public Object source;

    public DistanceComparator(Object source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    // Weighted distance from the reference point; each axis weighs differently by direction.
    public final int weightedDistance(int[] point) {
        Object reference = this.source;
        // Example with reference (10,10): point (7,10) costs 3*2=6, (13,10) costs 3*3=9, (10,7)
        // costs 3*4=12 and (10,13) costs 3. So moving below the reference on the second axis costs
        // most.
        int i = ((int[]) reference)[0] > point[0] ? (((int[]) reference)[0] - point[0]) * 2 : (point[0] - ((int[]) reference)[0]) * 3;
        return i + (((int[]) reference)[1] > point[1] ? (((int[]) reference)[1] - point[1]) * 4 : point[1] - ((int[]) reference)[1]);
    }

    @Override
    public final int compare(Object o1, Object o2) {
        RequestPriority priority;
        RequestPriority priority2;
        int secondDistance;
        int i = this.variant;
        Object captured = this.source;
        switch (i) {
            case 0:
                // The point with the smaller weighted cost sorts first, and points with equal cost
                // compare as equal.
                int firstDistance = weightedDistance((int[]) o1);
                secondDistance = weightedDistance((int[]) o2);
                return firstDistance - secondDistance;
            case 1:
                // Priorities are fetched for o2 and then o1 and compared in that order. This
                // reverses the order ComparatorUtils.compare would give, so the greater priority
                // sorts first.
                priority = ToolsInterceptor.getPriority((Request) o2);
                priority2 = ToolsInterceptor.getPriority((Request) o1);
                return ComparatorUtils.compare(priority, priority2);
            case 2:
                priority = ToolsInterceptor.getPriority((Request) o2);
                priority2 = ToolsInterceptor.getPriority((Request) o1);
                return ComparatorUtils.compare(priority, priority2);
            case 3:
                Comparator comparator = (Comparator) captured;
                // The captured comparator decides first. Only when it reports a tie is maxIndex
                // compared, ascending, so the smaller maxIndex wins the tie.
                int result = comparator.compare(o1, o2);
                return result == 0 ? ComparatorUtils.compare(Long.valueOf(((MsgSegment) o1).maxIndex), Long.valueOf(((MsgSegment) o2).maxIndex)) : result;
            case 4:
                Comparator comparator2 = (Comparator) captured;
                int result2 = comparator2.compare(o1, o2);
                return result2 == 0 ? ComparatorUtils.compare(Long.valueOf(((MsgSegment) o1).maxIndex), Long.valueOf(((MsgSegment) o2).maxIndex)) : result2;
            default:
                return 0;
        }
    }
}
