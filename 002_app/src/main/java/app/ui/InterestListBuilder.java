/*
 * Turns the interest page's groups and selected ids into a two-level list of InterestItem and
 * hands it to InterestListSubmitter.submitInterests with the given algorithm id. Each top-level
 * item has level 1 and holds the selected children of one group. The two builders differ in what
 * drives the order and count of the top-level items: the registered InterestRegistry entries in
 * one, and the caller's selected keys in the other.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Converts level interest groups + selected IDs into InterestItem list,
 * then delegates to {@link InterestListSubmitter}.
 */
public final class InterestListBuilder {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Builds an interest list from the InterestRegistry entries, keeping the sub-entries
     * whose IDs are selected, and submits it.
     */
    public static void buildInterestsFromGroups(
            final List<LevelInterestGroup> levelInterests,
            final Set<String> selectedIds,
            final int algorithmId) {
        // Groups are indexed by key with a minimum capacity of 16. When keys repeat, the last
        // group wins.
        int capacity = MapSizing.mapCapacity(CollectionUtils.collectionSizeOrDefault(levelInterests, 10));
        Map<String, LevelInterestGroup> groupsByLevel = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (LevelInterestGroup group : levelInterests) {
            groupsByLevel.put(group.key, group);
        }
        // The output has exactly one top-level item per registry entry, in registry order, even
        // when no group matches or nothing under it is selected.
        List<RegistryEntry> allEntries = IterableUtils.toList(InterestRegistry.entries);
        List<InterestItem> interests = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(allEntries, 10));
        for (RegistryEntry entry : allEntries) {
            String levelName = entry.id;
            String interestIdType = entry.algoId;
            String explainField = entry.algoTier;
            LevelInterestGroup group = groupsByLevel.get(levelName);
            List<InterestEntry> entries = group != null ? group.entries : null;
            // A registry entry without a matching group gets an empty child list rather than being
            // skipped.
            if (entries == null) {
                entries = EmptyList.INSTANCE;
            }
            List<InterestEntry> subEntries = new ArrayList<>();
            for (Object entryObj : entries) {
                if (selectedIds.contains(((InterestEntry) entryObj).id)) {
                    subEntries.add((InterestEntry) entryObj);
                }
            }
            List<InterestItem> items = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(subEntries, 10));
            for (InterestEntry subEntry : subEntries) {
                items.add(new InterestItem(subEntry.id, subEntry.algoId, subEntry.algoTier));
            }
            // The top-level id, algoId and algoTier come from the registry entry, not from the
            // group.
            interests.add(new InterestItem(levelName, 1, interestIdType, explainField, items));
        }
        InterestListSubmitter.submitInterests(algorithmId, interests);
    }

    /**
     * Builds the interest list from data wrappers + selected keys, then submits.
     */
    public static void buildInterestsForKeys(
            final int algorithmId,
            final List<DataWrapper> levelInterests,
            final InterestKeys selectedRawKeys,
            final Set<String> selectedIds) {
        int capacity = MapSizing.mapCapacity(CollectionUtils.collectionSizeOrDefault(levelInterests, 10));
        Map<String, DataWrapper> groupsByLevel = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (DataWrapper wrapper : levelInterests) {
            groupsByLevel.put(wrapper.id, wrapper);
        }
        List<InterestItem> interests = new ArrayList<>();
        // Order follows selectedRawKeys. Keys without a wrapper are skipped, and a repeated key
        // yields a repeated item.
        for (String key : selectedRawKeys) {
            DataWrapper wrapper = groupsByLevel.get(key);
            if (wrapper == null) continue;
            List<InterestSubEntry> subInterests = wrapper.subInterests;
            List<InterestSubEntry> subEntries = new ArrayList<>();
            for (Object subObj : subInterests) {
                if (selectedIds.contains(((InterestSubEntry) subObj).id)) {
                    subEntries.add((InterestSubEntry) subObj);
                }
            }
            List<InterestItem> items = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(subEntries, 10));
            for (InterestSubEntry subEntry : subEntries) {
                items.add(new InterestItem(subEntry.id, subEntry.algoId, subEntry.algoTier));
            }
            // Here the top-level fields come from the wrapper itself, with only its selected
            // sub-interests as children.
            interests.add(new InterestItem(wrapper.id, 1, wrapper.algoId, wrapper.algoTier, items));
        }
        InterestListSubmitter.submitInterests(algorithmId, interests);
    }
}
