/*
 * Fixed lookup from integer keys 0 to 4 to category names, where keys 1 and 2 share "enhance" and
 * keys 3 and 4 share "props".
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class EffectCategoryTable {
    public static final Map<Integer, String> categoryNames;

    static {
        Pair[] pairArr = new Pair[5];
        pairArr[0] = new Pair<>(Integer.valueOf(0), "audio");
        pairArr[1] = new Pair<>(Integer.valueOf(1), "enhance");
        pairArr[2] = new Pair<>(Integer.valueOf(2), "enhance");
        pairArr[3] = new Pair<>(Integer.valueOf(3), "props");
        pairArr[4] = new Pair<>(Integer.valueOf(4), "props");
        categoryNames = MapUtils2.mapOf(pairArr);
    }
}
