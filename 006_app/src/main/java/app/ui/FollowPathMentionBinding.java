package app.ui;

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Placeholder mention items (N ordered slots) + remaining candidates as regular pills.
 *
 * Placeholder slots stay at fixed indices.
 * Remaining candidates (not yet assigned to any slot) appear as plain MentionChipStyle.PILL_CHIP pills.
 */
public final class FollowPathMentionBinding implements MentionSource {

    /**
     * Held as given; pills and items are rebuilt from it on every call, so changes to items or
     * candidates show up on the next build.
     */
    public final FollowPathUserList state;

    public FollowPathMentionBinding(FollowPathUserList state) {
        this.state = state;
    }

    @Override
    public boolean hasSelection() {
        return state.selected != null;
    }

    @Override
    public List<KeyedSource> buildPills() {
        // N placeholder slots first, at fixed indices
        List<KeyedSource> slots = new ArrayList<>();
        int idx = 0;
        // The slot index is the position in state.items, so the key "follow_path_slot_" + i stays
        // stable only while items keep their order.
        for (MentionDataItem element : state.items) {
            int i = idx++;
            MentionDataItem slot = element;
            // A filled slot named "amy" gets the label "@amy"; an empty slot or a missing name
            // gets just "@".
            String label = slot != null && slot.name != null
                    ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('@').append(slot.name))
                    : "@";
            KeyedSource placeholder = new PlaceholderMentionItem("follow_path_slot_" + i, label, i, slot, false, null);
            slots.add(placeholder);
        }

        // Remaining candidates: uid not assigned to any slot yet → plain mention pills
        List<String> assignedUids = new ArrayList<>();
        for (MentionDataItem mentionDataItem : state.items) {
            String uid = mentionDataItem.uid;
            if (uid != null) {
                assignedUids.add(uid);
            }
        }
        Set<String> usedUids = ListUtils3.toSet(assignedUids);
        List<MentionDataItem> remaining = new ArrayList<>();
        for (MentionDataItem c : state.candidates) {
            // Candidates with a null uid are always shown; any other candidate is hidden once its
            // uid sits in a slot.
            if (c.uid == null || !usedUids.contains(c.uid)) {
                remaining.add(c);
            }
        }
        List<KeyedSource> pills = new ArrayList<>();
        for (MentionDataItem item : remaining) {
            pills.add(MentionChipFactory.create(item, MentionChipStyle.PILL_CHIP, false, null, null, null));
        }

        // Slots come first, so slot i is also at list index i.
        return ListUtils3.concat(slots, pills);
    }

    @Override
    public List<MentionDataItem> resolve(List<MentionDataItem> selected) {
        // An empty selection resolves against every candidate.
        return state.filterBy(selected.isEmpty() ? state.candidates : selected);
    }

    @Override
    public List<MentionDataItem> getItems() {
        return ListUtils3.copyOf(state.items);
    }
}
