/*
 * Reorders the current list on a refresh and returns the new order as a series of insertions, each
 * placed after an empty reference key; it also registers the persistent live mode. A pinned item
 * is lifted out and always put back first. Regrouping needs three conditions: the page gate is
 * closed for type 0, the reorder switch is on, and the experiment variant is 1 or 2. When they
 * hold, interest users and unread stories are regrouped into five blocks whose order depends on
 * the variant. If the final order matches the input item by item, nothing is returned.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class StoryListProcessor implements SkylightProcessor, SkylightModeRegistrar {
    // SkylightProcessor
    @Override
    public final List filterItems(SkylightMode mode, LoadState state) {
        List<ListItem> list = state.items;

        // Check if it's LOAD_MORE
        if (state.loadType == SkylightLoadType.LOAD_MORE) {
            return SharedEmptyList.INSTANCE;
        }

        // Take out the first pinned AwemeItem; it is put back in front below
        ListItem headItem = null;
        List<ListItem> reorderedList;
        // An empty list yields no insertions at once.
        if (list.isEmpty()) {
            return SharedEmptyList.INSTANCE;
        }

        for (ListItem item : list) {
            // Only the first pinned AwemeItem is taken; any later pinned one stays among the rest.
            if (item instanceof AwemeItem && ((AwemeItem) item).pinned) {
                headItem = item;
                break;
            }
        }

        if (headItem != null) {
            reorderedList = new ArrayList<>();
            for (ListItem item : list) {
                if (item != headItem) {
                    reorderedList.add(item);
                }
            }
        } else {
            // Without a pinned item the input list itself is used; the steps below only read it
            // and build new lists.
            reorderedList = list;
        }

        // Apply experiment-based classification regrouping
        if (!SkylightPageGate.shouldShow(0) && SkylightReorderSwitch.isEnabled()) {
            int variant = FeedListExperiment.getVariant();
            if (variant == 1 || variant == 2) {
                // Variant 1 puts relation-matched users before the ineligible unread stories;
                // variant 2 puts them after.
                boolean reverseUnread = FeedListExperiment.getVariant() == 1;

                // Step 1: Separate InterestUserWrapper items
                List<InterestUserWrapper> interestUsers = new ArrayList<>();
                for (ListItem item : reorderedList) {
                    if (item instanceof InterestUserWrapper) {
                        interestUsers.add((InterestUserWrapper) item);
                    }
                }

                // Step 2: Pick users with relation type 4 that are not restricted
                List<InterestUserWrapper> relationMatchedUsers = new ArrayList<>();

                for (InterestUserWrapper wrapper : interestUsers) {
                    // Relation type 4 plus a passing restriction check selects users for their own
                    // block; all other interest users fall into the leading block.
                    if (wrapper.getFollowInfo().getRelationType() == 4
                            && !SecurityHelper.isRestricted(wrapper.getFollowInfo().getUser())) {
                        relationMatchedUsers.add(wrapper);
                    }
                }

                // Step 3: Remaining items (non-InterestUserWrapper)
                List<ListItem> remainingItems = new ArrayList<>();
                for (ListItem item : reorderedList) {
                    if (!(item instanceof InterestUserWrapper)) {
                        remainingItems.add(item);
                    }
                }

                // Step 4: Split remaining into unread stories / rest
                List<ListItem> unreadItems = new ArrayList<>();
                // Only StoryCollectionItems with an unread story are collected; every other
                // non-interest item ends in the trailing block.
                for (ListItem item : remainingItems) {
                    if (item instanceof StoryCollectionItem) {
                        StoryCollectionItem storyItem = (StoryCollectionItem) item;
                        if (storyItem.hasUnreadStory()) {
                            unreadItems.add(item);
                        }
                    }
                }

                // Step 5: Split unread into eligible / ineligible
                List<ListItem> eligibleItems = new ArrayList<>();
                for (ListItem item : unreadItems) {
                    User user = null;
                    // Items that are not CardCells are checked with a null user, so their
                    // eligibility rests on what isEligible returns for null.
                    if (item instanceof CardCell) {
                        CardCell cardCell = (CardCell) item;
                        if (cardCell != null) {
                            user = cardCell.getUser();
                        }
                    }
                    if (SecurityHelper.isEligible(user)) {
                        eligibleItems.add(item);
                    }
                }

                // Build sub-lists
                List otherInterestUsers = ListOps.subtract(
                        interestUsers, ListOps.toHashSet(relationMatchedUsers));

                // Trailing block: non-interest items that are not unread stories.
                List restRest = ListOps.subtract(
                        remainingItems, ListOps.toHashSet(unreadItems));

                // Unread stories that failed the eligibility check.
                List unreadRest = ListOps.subtract(
                        unreadItems, ListOps.toHashSet(eligibleItems));

                // Reconstruct based on variant
                if (reverseUnread) {
                    // Example with P (pinned), S1 (unread, eligible), S2 (unread, not eligible),
                    // I1 (relation 4), I2 (other user) and X. Variant 1 gives the blocks I2, I1,
                    // S2, S1, X; variant 2 gives I2, S2, I1, S1, X. P is put first afterwards.
                    reorderedList = ListOps.concat(ListOps.concat(
                            ListOps.concat(ListOps.concat(
                                    otherInterestUsers, relationMatchedUsers),
                                    unreadRest), eligibleItems), restRest);
                } else {
                    reorderedList = ListOps.concat(ListOps.concat(
                            ListOps.concat(ListOps.concat(
                                    otherInterestUsers, unreadRest),
                                    relationMatchedUsers), eligibleItems), restRest);
                }
            }
        }

        // Put the pinned item back in front
        List<ListItem> combined = new ArrayList<>(list.size());
        if (headItem != null) {
            combined.add(headItem);
        }
        // With no regrouping, lifting out and re-adding the pinned item just moves it to the
        // front; for example, [X, P, Y] becomes [P, X, Y].
        combined.addAll(reorderedList);

        // Check if the reorder actually changed anything
        if (combined.size() != list.size()) {
            // Has changes, proceeded to convert
        } else {
            // Check if items actually differ
            IndexRange indices = ListFactory.indicesOf(combined);
            // Equal sizes are not enough: items are compared by identity at each index, and only a
            // full match counts as unchanged.
            boolean allSame = true;

            IndexIterator intIterator = indices.iterator();
            while (intIterator.hasMore) {
                int index = intIterator.nextInt();
                if (ListProtector.get(combined, index) != ListProtector.get(list, index)) {
                    allSame = false;
                    break;
                }
            }

            // An unchanged order returns no insertions; for example, a list whose pinned item is
            // already first, with no regrouping.
            if (allSame) {
                return SharedEmptyList.INSTANCE;
            }
        }

        // Convert to SkylightInsertion
        ArrayList<SkylightInsertion> result = new ArrayList<>();

        for (ListItem item : combined) {
            String key = state.keyOf(item);
            String keyString;

            // When the state has no key for an item, a story collection item falls back to a key
            // built from its story collection, if it has one. Any other item gets an empty key.
            if (key == null) {
                if (item instanceof StoryCollectionItem) {
                    StoryCollectionItem storyItem = (StoryCollectionItem) item;
                    if (storyItem != null) {
                        Aweme aweme = storyItem.getStoryCollection();
                        if (aweme != null) {
                            keyString = InboxCellKeys.keyFor(aweme);
                        } else {
                            keyString = "";
                        }
                    } else {
                        keyString = "";
                    }
                } else {
                    keyString = "";
                }
            } else {
                keyString = key;
            }

            // Items with a blank key are dropped, so there can be fewer insertions than items in
            // the combined list.
            if (!StringsKt.isBlank(keyString)) {
                result.add(new SkylightInsertion(
                        keyString, item, "", CellPosition.AFTER));
            }
        }

        return result;
    }

    // SkylightProcessor
    @Override
    public final List createPlaceholders(SkylightMode mode, FilterContext context) {
        return SharedEmptyList.INSTANCE;
    }

    @Override
    public final void attach(FeedDataHolder dataHolder) {
        dataHolder.register(PersistentLiveMode.instance);
    }
}
