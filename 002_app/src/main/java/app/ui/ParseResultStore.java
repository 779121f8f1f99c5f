/*
 * Holds strings grouped by batch key and then by an index inside the batch. join marks the store
 * closed, orders the batches with an IndexComparator, keeps the lowest-index string from each
 * batch, and joins those strings with commas.
 */
package app.ui;

import lambdas.IndexComparator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 简单的结果收集器：批次按比较器排序后，取每个批次中索引最小的字符串，用逗号拼接。
 */
public final class ParseResultStore {

    public boolean closed;
    public final Map<Integer, Map<Integer, String>> groups = new LinkedHashMap<>();

    /**
     * Synchronized, so setting the flag and walking groups both happen under the instance lock. An
     * empty batch, or a lowest-index value that is null, adds nothing to the output.
     */
    public final synchronized String join() {
        closed = true;
        List sorted = CollectionHelpers.sortedWith(new IndexComparator(33), groups.entrySet());
        var values = new ArrayList<String>();
        for (var e : (List<Map.Entry<Integer, Map<Integer, String>>>) sorted) {
            // 取本批次中索引最小的条目
            var iterator = e.getValue().entrySet().iterator();
            // Linear scan for the smallest key. For {3:"c", 1:"a", 2:"b"}, min ends on key 1, so
            // "a" is kept; for a batch with one entry, that entry is taken without comparing.
            Map.Entry<Integer, String> min = null;
            if (iterator.hasNext()) {
                min = iterator.next();
                if (iterator.hasNext()) {
                    int minIndex = min.getKey();
                    do {
                        var next = iterator.next();
                        int index = next.getKey();
                        if (minIndex > index) {
                            min = next;
                            minIndex = index;
                        }
                    } while (iterator.hasNext());
                }
            }
            var value = min != null ? min.getValue() : null;
            if (value != null) {
                values.add(value);
            }
        }
        return CollectionHelpers.joinToString(values, ",", null, null, 0, null, null, 62);
    }
}
