/*
 * Turns raw per-node weights into integer weights that add up to 100 and wraps the editor flow in
 * a ProgressFlow that uses them, with a fresh shared progress holder per call. Negative weights
 * are clamped to zero first; the map must be a LinkedHashMap, since it is cast to one, and its
 * order is kept in every result map. An empty map skips weighting and returns a pass-through flow.
 */
package app.ui;

import app.lambda.OrderComparator;
import app.lambda.WeightedComparator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class ProgressWeightNormalizer {
    public static final AsyncFlow<BaseState> normalize(AsyncFlow<AigcDraftEditor> flow, Map<String, Integer> map) {
        // Sized to the map so one pair per entry fits without growing.
        ArrayList<Pair<String, Integer>> arrayList = new ArrayList<>(map.size());
        Iterator iterator = ((LinkedHashMap) map).entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry next = (Map.Entry) iterator.next();
            Object key = next.getKey();
            int intValue = ((Number) next.getValue()).intValue();
            // negative weights count as zero
            if (intValue < 0) {
                intValue = 0;
            }
            arrayList.add(new Pair(key, intValue));
        }
        Map linkedHashMap;
        // With no nodes there is nothing to divide 100 among, so node states pass through
        // unweighted.
        if (arrayList.isEmpty()) {
            AigcLogger.warn(AigcLogTags.TAG, "AIGCWorkflowGeneralProgressCalculator", "generalProgressEvents called with empty weights — passing node states through without aggregation");
            ProgressEventsFn progressEventsFn = new ProgressEventsFn(flow, null);
            BlockFlow blockFlow = new BlockFlow<>(progressEventsFn);
            return new PassThroughFlow(blockFlow, 8);
        }
        if (arrayList.size() > 100) {
            // more than 100 nodes: 100 selected nodes get weight 1, the rest 0
            OrderComparator orderComparator = new OrderComparator(89);
            List take = CollectionOps.take(CollectionOps.sortedWith(new WeightedComparator(orderComparator, 8), arrayList), 100);
            // Node names of the chosen 100 go into a set for the membership test below.
            ArrayList arrayList3 = new ArrayList(CollectionSizes.sizeOrDefault(take, 10));
            for (Pair pair : (List<Pair>) take) {
                arrayList3.add(pair.getFirst());
            }
            Set set = CollectionOps.toSet(arrayList3);
            int capacity = MapSizing.mapCapacity(CollectionSizes.sizeOrDefault(arrayList, 10));
            LinkedHashMap linkedHashMap2 = new LinkedHashMap(capacity >= 16 ? capacity : 16);
            for (Pair<String, Integer> pair : arrayList) {
                String str = pair.getFirst();
                // Membership gives 1, anything else 0, so the 100 chosen nodes total exactly 100.
                int i = set.contains(str) ^ true ? 0 : 1;
                linkedHashMap2.put(str, (int) i);
            }
            linkedHashMap = linkedHashMap2;
        } else {
            // Sum of the clamped weights; zero here means every weight was zero or negative.
            int i = 0;
            for (Pair<String, Integer> pair2 : arrayList) {
                i += ((Number) pair2.getSecond()).intValue();
            }
            if (i <= 0) {
                // no positive weight: split 100 evenly, the leftover points go one each to some nodes
                int i2 = 100 / arrayList.size();
                int size = 100 - (arrayList.size() * i2);
                ArrayList arrayList4 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList, 10));
                Iterator<Pair<String, Integer>> it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    arrayList4.add(it2.next().getFirst());
                }
                // Random order means which nodes get the extra point can differ from call to call.
                Set set2 = CollectionOps.toSet(CollectionOps.take(CollectionOps.randomOrder(arrayList4), size));
                int capacity3 = MapSizing.mapCapacity(CollectionSizes.sizeOrDefault(arrayList, 10));
                LinkedHashMap linkedHashMap3 = new LinkedHashMap(capacity3 >= 16 ? capacity3 : 16);
                for (Pair<String, Integer> pair3 : arrayList) {
                    String str2 = pair3.getFirst();
                    linkedHashMap3.put(str2, Integer.valueOf((set2.contains(str2) ? 1 : 0) + i2));
                }
                linkedHashMap = linkedHashMap3;
            } else {
                // scale to 100, floor each share, then hand out the remainder one point at a time
                int capacity4 = MapSizing.mapCapacity(CollectionSizes.sizeOrDefault(arrayList, 10));
                LinkedHashMap<String, Double> linkedHashMap4 = new LinkedHashMap<>(capacity4 < 16 ? 16 : capacity4);
                for (Pair<String, Integer> pair4 : arrayList) {
                    // Exact share of 100 in doubles; with weights 1, 1 and 2 the shares are 25, 25
                    // and 50.
                    linkedHashMap4.put(pair4.getFirst(), Double.valueOf((((double) 100) * ((double) pair4.getSecond().intValue())) / ((double) i)));
                }
                LinkedHashMap<String, Integer> linkedHashMap5 = new LinkedHashMap<>(MapSizing.mapCapacity(linkedHashMap4.size()));
                for (Map.Entry<String, Double> next2 : linkedHashMap4.entrySet()) {
                    // Floors each share; weights 1 and 2 give 33.33 and 66.67, floored to 33 and
                    // 66.
                    linkedHashMap5.put(next2.getKey(), Integer.valueOf((int) Math.floor(next2.getValue().doubleValue())));
                }
                LinkedHashMap<String, Double> linkedHashMap6 = new LinkedHashMap<>(MapSizing.mapCapacity(linkedHashMap4.size()));
                for (Map.Entry<String, Double> next3 : linkedHashMap4.entrySet()) {
                    // Fractional part each floor dropped, used to rank nodes for the leftover
                    // points.
                    linkedHashMap6.put(next3.getKey(), Double.valueOf(next3.getValue().doubleValue() - ((Number) MapLookup.getValue(next3.getKey(), linkedHashMap5)).doubleValue()));
                }
                // Points lost to flooring, below the node count; 1 for weights 1 and 2, 0 for
                // weights 1, 1 and 2.
                int sumOf = 100 - CollectionOps.sumOf(linkedHashMap5.values());
                Set entries = linkedHashMap6.entrySet();
                OrderComparator orderComparator = new OrderComparator(90);
                // Takes the first entries in the comparator's order, one per leftover point.
                List topEntries = CollectionOps.take(CollectionOps.sortedWith(new WeightedComparator(orderComparator, 9), entries), sumOf);
                ArrayList arrayList5 = new ArrayList(CollectionSizes.sizeOrDefault(topEntries, 10));
                for (Map.Entry entry : (List<Map.Entry>) topEntries) {
                    arrayList5.add(entry.getKey());
                }
                Set set3 = CollectionOps.toSet(arrayList5);
                int capacity7 = MapSizing.mapCapacity(CollectionSizes.sizeOrDefault(arrayList, 10));
                LinkedHashMap linkedHashMap7 = new LinkedHashMap(capacity7 >= 16 ? capacity7 : 16);
                for (Pair<String, Integer> pair5 : arrayList) {
                    String str3 = pair5.getFirst();
                    // Floor plus one for nodes picked above, so the total is 100; with weights 1
                    // and 2 one of the two ends one point above its floor.
                    linkedHashMap7.put(str3, Integer.valueOf(((Number) MapLookup.getValue(str3, linkedHashMap5)).intValue() + (set3.contains(str3) ? 1 : 0)));
                }
                linkedHashMap = linkedHashMap7;
            }
        }
        WeightMap WeightMap = new WeightMap(linkedHashMap);
        // One holder per call, shared by every collection of the returned flow.
        IntHolder intRef = new IntHolder();
        AigcLogger.debug(AigcLogTags.TAG, "AIGCWorkflowGeneralProgressCalculator", "generalProgressEvents initialized with normalizedWeights: " + linkedHashMap);
        ProgressEventsFn progressEventsFn = new ProgressEventsFn(flow, null);
        BlockFlow progressEventsFlow = new BlockFlow<>(progressEventsFn);
        return new ProgressFlow(progressEventsFlow, intRef, WeightMap);
    }
}
