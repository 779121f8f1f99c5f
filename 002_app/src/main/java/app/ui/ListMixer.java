/*
 * Builds a list of at most maxSize items taken from the front of two lists, with the primary items
 * placed first.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ListMixer {
    public static List takeMixedGifts(int maxSize, List primary, List fallback) {
        if (maxSize <= 0) {
            return EmptyList.INSTANCE;
        }
        // Primary first claims up to half of maxSize, fallback fills what is left, and then
        // primary grows into any room fallback could not use. Example: maxSize 5 with 10 primary
        // and 1 fallback gives counts 2, then 1, then 4, so the result is 4 primary items followed
        // by 1 fallback item.
        int primaryCount = Math.min(maxSize / 2, primary.size());
        int fallbackCount = Math.min(maxSize - primaryCount, fallback.size());
        int primaryCount2 = Math.min(maxSize - fallbackCount, primary.size());
        if (fallbackCount == 0 && primaryCount2 == 0) {
            return EmptyList.INSTANCE;
        }
        ArrayList result = new ArrayList(fallbackCount + primaryCount2);
        if (primaryCount2 > 0) {
            ListUtils2.addAll(result, primary.subList(0, primaryCount2));
        }
        if (fallbackCount > 0) {
            ListUtils2.addAll(result, fallback.subList(0, fallbackCount));
        }
        return result;
    }
}
