package app.ui;

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Conditionally delegates to one of two mention providers based on a condition.
 *
 * - condition = true → use the fallback binding
 * - condition = false → use the primary binding
 */
public final class ConditionalBinding implements MentionSource {

    public final MentionSource primary;
    public final MentionSource fallback;
    public final Function0<Boolean> condition;

    /**
     * Only these two concrete bindings can be wired in, though both are held as MentionSource.
     */
    public ConditionalBinding(FollowPathMentionBinding primary, EmptyMentionBinding fallback, Function0<Boolean> condition) {
        this.primary = primary;
        this.fallback = fallback;
        this.condition = condition;
    }

    public final MentionSource select() {
        // The condition is evaluated again on every call. Back-to-back calls, such as buildPills
        // then getItems, can reach different bindings if it changes in between.
        return condition.invoke() ? fallback : primary;
    }

    @Override
    public boolean hasSelection() {
        return select().hasSelection();
    }

    @Override
    public List<KeyedSource> buildPills() {
        return select().buildPills();
    }

    @Override
    public List<MentionDataItem> resolve(List<MentionDataItem> selected) {
        return select().resolve(selected);
    }

    @Override
    public List<MentionDataItem> getItems() {
        return select().getItems();
    }
}
