/*
 * Converts a native StringVector into a java.util.List of its elements.
 */
package app.ui;

import com.bytedance.ilasdk.jni.StringVector;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.IntRange;

public final class StringVectors {

    public static final int START_INDEX = 0;

    // Copies every element of the native vector into a Java list.
    public static List toList(StringVector vector) {
        // Indices run from 0 to size()-1; a size of 0 gives an empty range and an empty list.
        IntRange range = RangeUtils.until(0, vector.size());
        // The initial capacity comes from collectionSizeOrDefault, with 10 as the default.
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(range, 10));
        IntStepCursor cursor = ((IntSteps) range).intIterator();
        while (cursor.hasNext) {
            list.add(vector.get(((IntCursor) cursor).nextInt()));
        }
        return list;
    }
}
