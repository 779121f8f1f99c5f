package app.ui;

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Empty mention binding — produces no pills and no items.
 *
 * Selection state and resolution are still delegated to the slot state.
 */
public final class EmptyMentionBinding implements MentionSource {

    public final SlotState2 state;

    public EmptyMentionBinding(SlotState2 state) {
        this.state = state;
    }

    @Override
    public boolean hasSelection() {
        // Loading also counts as a selection, even when nothing is selected yet.
        return state.selected != null || state.loading;
    }

    @Override
    public List<KeyedSource> buildPills() {
        // Always the shared empty list, whatever the state holds.
        return (List) EmptyList.INSTANCE;
    }

    @Override
    public List<MentionDataItem> resolve(List<MentionDataItem> selected) {
        // Same fallback as the follow-path binding: an empty selection uses all candidates.
        return state.filterBy(selected.isEmpty() ? state.candidates : selected);
    }

    @Override
    public List<MentionDataItem> getItems() {
        return (List) EmptyList.INSTANCE;
    }
}
