/*
 * Builds two sets of strings. Each comes from a configured list, or from a default list when the
 * configured one is empty. Every element is passed through b0.LJLJI(...).toString() and the
 * results are collected into a set.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.text.b0;

public final class SmartMovieTagSets {
    public static Set getFirstValueSet() {
        List list = (List) TagSetHolderA.configuredValues.getValue();
        ArrayList trimmed = new ArrayList(CollectionUtils.collectionSizeOrDefault(!list.isEmpty() ? list : TagSetHolderA.defaultValues, 10));
        // The empty check is repeated here so the loop walks the same source that sized the list.
        // Any non-String element fails the cast with ClassCastException.
        for (Object next : !list.isEmpty() ? list : TagSetHolderA.defaultValues) {
            trimmed.add(b0.LJLJI((String) next).toString());
        }
        // Because the result is a set, entries that come out equal after conversion appear only
        // once.
        return ListUtils3.toSet(trimmed);
    }

    public static Set getSecondValueSet() {
        // Same steps as the first set, but using TagSetHolderB's configured and default lists.
        List list = (List) TagSetHolderB.configuredValues.getValue();
        ArrayList trimmed = new ArrayList(CollectionUtils.collectionSizeOrDefault(!list.isEmpty() ? list : TagSetHolderB.defaultValues, 10));
        for (Object next : !list.isEmpty() ? list : TagSetHolderB.defaultValues) {
            trimmed.add(b0.LJLJI((String) next).toString());
        }
        return ListUtils3.toSet(trimmed);
    }
}
