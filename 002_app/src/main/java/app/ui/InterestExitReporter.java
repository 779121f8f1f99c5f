/*
 * Builds and logs the "exit_interest_selection" analytics event from the interest page's state
 * when the user leaves it. The level-one tags are indexed by id, then read back in the order of
 * the selected keys to make a ranked JSON array. A flat list of tags whose ids are in the shown
 * set follows, then two JSON arrays that group level-two ids under each displayed level-one
 * interest, one for selected ids and one for shown ids. toJsonString quotes every string value
 * placed into this hand-built JSON.
 */
package app.ui;

import Y.AObjectS85S0000000_18_I1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.text.StringsKt;

/**
 * Fires the "exit_interest_selection" analytics event, summarising the user's
 * L1 and L2 interest selections plus which ones were shown.
 */
public final class InterestExitReporter {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Backslashes are escaped first so the backslashes added for quotes, newlines and carriage
     * returns are not doubled again; for example a"b becomes "a\"b" with its surrounding quotes.
     */
    public static String toJsonString(final String value) {
        String escaped = value;
        escaped = StringsKt.replace(escaped, "\\", "\\\\", false);
        escaped = StringsKt.replace(escaped, "\"", "\\\"", false);
        escaped = StringsKt.replace(escaped, "\n", "\\n", false);
        escaped = StringsKt.replace(escaped, "\r", "\\r", false);
        return "\"" + escaped + "\"";
    }

    public static void reportExitInterests(
            final String exitMethod,
            final List<InterestTag> levelInterests,
            final InterestKeys selectedRawKeys,
            final Set<String> selectedSubInterestIds,
            final List<Level1Interest> level1ShowDisplayList,
            final Set<String> level2SelectedIds,
            final Set<String> level2ShownIds
    ) {
        int capacity = MapSizing.mapCapacity(CollectionUtils.collectionSizeOrDefault(levelInterests, 10));
        // The map never starts below 16 slots. If two tags share an id, the later value replaces
        // the earlier one but keeps the first one's position.
        Map<String, InterestTag> groupsByRawKey = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (InterestTag wrapper : levelInterests) {
            groupsByRawKey.put(wrapper.id, wrapper);
        }

        // Follow the order of the selected keys
        List<InterestTag> selectedWrappers = new ArrayList<>();
        // Selected keys with no matching tag are dropped, so select_interest_cnt counts only keys
        // that resolve to a tag.
        for (String key : selectedRawKeys) {
            InterestTag w = groupsByRawKey.get(key);
            if (w != null) selectedWrappers.add(w);
        }
        // Stays "[]" when nothing selected resolves, so the event always carries a JSON array.
        String interestsListJson = "[]";
        if (!selectedWrappers.isEmpty()) {
            List<String> jsonParts = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(selectedWrappers, 10));
            int selectRank = 0;
            for (InterestTag wrapper : selectedWrappers) {
                selectRank++;
                // select_rank is 1-based in selection order and show_rank is the zero-based
                // showIndex plus one; for example, the second key picked, shown at index 0, gives
                // select_rank 2 and show_rank 1. Both interest and category carry the tag id.
                jsonParts.add("{\"select_rank\":" + selectRank + ",\"show_rank\":" + (wrapper.showIndex + 1)
                       + ",\"interest\":" + toJsonString(wrapper.id)
                       + ",\"category\":" + toJsonString(wrapper.id) + "}");
            }
            interestsListJson = IterableUtils.joinToString(jsonParts, ",", "[", "]", 0, null, null, 56);
        }

        List<InterestTag> shownList = new ArrayList<>();
        // Keeps levelInterests order, not selection order, and emits no brackets around the joined
        // result.
        for (InterestTag wrapper : levelInterests) {
            if (selectedSubInterestIds.contains(wrapper.id)) {
                shownList.add(wrapper);
            }
        }
        String interestsShowList = IterableUtils.joinToString(shownList, ",", null, null, 0, null, new AObjectS85S0000000_18_I1(2), 30);
        List<String> l2SelectedItems = new ArrayList<>();
        // Level-one interests with no selected children add no entry; for example "food" with
        // selected children a and b yields
        // {"l1_interest":"food","l2_selected_cnt":2,"l2_selected":"a,b"}, where the ids form one
        // comma-joined string.
        for (Level1Interest l1 : level1ShowDisplayList) {
            List<Level2Interest> subShown = l1.subInterests;
            List<Level2Interest> selectedSubs = new ArrayList<>();
            for (Object l2Obj : subShown) {
                if (level2SelectedIds.contains(((Level2Interest) l2Obj).id)) {
                    selectedSubs.add((Level2Interest) l2Obj);
                }
            }
            List<String> selectedSubIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(selectedSubs, 10));
            for (Level2Interest l2 : selectedSubs) {
                selectedSubIds.add(l2.id);
            }
            if (!selectedSubIds.isEmpty()) {
                l2SelectedItems.add("{\"l1_interest\":" + toJsonString(l1.id) + ",\"l2_selected_cnt\":" + selectedSubIds.size() + ",\"l2_selected\":" + toJsonString(IterableUtils.joinToString(selectedSubIds, ",", null, null, 0, null, null, 62)) + "}");
            }
        }
        String interestsListL2 = IterableUtils.joinToString(l2SelectedItems, ",", "[", "]", 0, null, null, 56);

        // interests_show_list_l2: L2 interests shown to the user
        List<String> l2ShowItems = new ArrayList<>();
        for (Level1Interest l1 : level1ShowDisplayList) {
            List<Level2Interest> subShown = l1.subInterests;
            List<Level2Interest> shownSubs = new ArrayList<>();
            for (Object l2Obj : subShown) {
                if (level2ShownIds.contains(((Level2Interest) l2Obj).id)) {
                    shownSubs.add((Level2Interest) l2Obj);
                }
            }
            List<String> shownSubIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(shownSubs, 10));
            for (Level2Interest l2 : shownSubs) {
                shownSubIds.add(l2.id);
            }
            if (!shownSubIds.isEmpty()) {
                l2ShowItems.add("{\"l1_interest\":" + toJsonString(l1.id) + ",\"l2_show_cnt\":" + shownSubIds.size() + ",\"l2_show\":" + toJsonString(IterableUtils.joinToString(shownSubIds, ",", null, null, 0, null, null, 62)) + "}");
            }
        }
        String interestsShowListL2 = IterableUtils.joinToString(l2ShowItems, ",", "[", "]", 0, null, null, 56);

        // select_interest_cnt_l2 is the size of the whole selected set, so it can include ids that
        // appear under no displayed level-one interest. All values are passed as strings.
        EventLogger.logEvent("exit_interest_selection", MapUtils.mapOf(
            new Pair("exit_method", exitMethod),
            new Pair("select_interest_cnt", String.valueOf(selectedWrappers.size())),
            new Pair("interests_list", interestsListJson),
            new Pair("interests_show_list", interestsShowList),
            new Pair("select_interest_cnt_l2", String.valueOf(level2SelectedIds.size())),
            new Pair("interests_list_l2", interestsListL2),
            new Pair("interests_show_list_l2", interestsShowListL2)
        ));
    }
}
