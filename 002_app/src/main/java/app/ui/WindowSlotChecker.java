/*
 * Tests whether a size matches a set of sizes exactly or after fixed offsets are subtracted.
 * Static state holds a WindowManager reference and an insertion-ordered set of recorded sizes.
 */
package app.ui;

import android.view.WindowManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

public final class WindowSlotChecker {
    public static WindowManager windowManager;
    public static final Set<Integer> recordedSizes = new LinkedHashSet<>();

    // True if size is in sizes, or in sizes shifted down by both offsets, by the second, or by the first.
    public static boolean matchesOffset(Set<Integer> sizes, int size, Pair<Integer, Integer> offsets) {
        Integer first = offsets.getFirst();
        // If either offset is null, the result is false without looking at sizes.
        if (first != null) {
            int offset1 = first.intValue();
            Integer second = offsets.getSecond();
            if (second != null) {
                int offset2 = second.intValue();
                if (sizes.contains(Integer.valueOf(size))) {
                    return true;
                }

                // Each candidate list is built only if the previous check failed, so an exact
                // match allocates nothing.
                List<Integer> partialBothOffsets = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sizes, 10));
                for (Number next : sizes) {
                    // Example: sizes {100} with offsets (10, 20) match 100, 70, 80 and 90. The
                    // subtraction is int arithmetic and wraps on overflow.
                    partialBothOffsets.add(Integer.valueOf(next.intValue() - offset2 - offset1));
                }
                if (partialBothOffsets.contains(Integer.valueOf(size))) {
                    return true;
                }

                List<Integer> partialOffsetSecond = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sizes, 10));
                for (Number next2 : sizes) {
                    partialOffsetSecond.add(Integer.valueOf(next2.intValue() - offset2));
                }
                if (partialOffsetSecond.contains(Integer.valueOf(size))) {
                    return true;
                }

                List<Integer> partialOffsetFirst = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sizes, 10));
                for (Number next3 : sizes) {
                    partialOffsetFirst.add(Integer.valueOf(next3.intValue() - offset1));
                }
                // An empty sizes set gives false at every step.
                return partialOffsetFirst.contains(Integer.valueOf(size));
            }
        }
        return false;
    }
}
