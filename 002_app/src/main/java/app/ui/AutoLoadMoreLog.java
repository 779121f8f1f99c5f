/*
 * Builds a diagnostic line for the auto-load-more side effect. It combines the canLoadMore flag
 * captured at construction with the live shouldLoadMore state and three list figures read from the
 * scope: first visible index, visible item count and total count. The text goes to
 * StringBuilderUtils.toStringAndRelease, its result is not used, and invoke returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutoLoadMoreLog implements Function0 {
    public final boolean $canLoadMore;
    public final MutableState<Boolean> $shouldLoadMore;
    /**
     * Scope that supplies the first visible index and the items holder for the visible list and
     * total count.
     */
    public final AutoPickSheetScope $this_AutoPickSheetScope;

    public AutoLoadMoreLog(boolean z, AutoPickSheetScope autoPickSheetScope, MutableState<Boolean> mutableState) {
        this.$canLoadMore = z;
        this.$this_AutoPickSheetScope = autoPickSheetScope;
        this.$shouldLoadMore = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean $canLoadMore = this.$canLoadMore;
        AutoPickSheetScope scope = this.$this_AutoPickSheetScope;
        // Read when invoke runs, so the line shows the state at that moment, not when this object
        // was built.
        boolean shouldLoad = this.$shouldLoadMore.getValue().booleanValue();
        int firstVisible = scope.getFirstVisibleIndex();
        int visible = scope.getItems().getVisibleItems().size();
        // Total comes from the items holder, so it can be larger than visibleCount when only part
        // of the list is on screen.
        int total = scope.getItems().getTotalCount();
        StringBuilder builder = StringBuilderUtils.newStringBuilder();
        builder.append("autoLoadMore SideEffect, canLoadMore=").append($canLoadMore).append(", shouldLoadMore=").append(shouldLoad);
        builder.append(", firstVisible=").append(firstVisible).append(", visibleCount=").append(visible).append(", total=").append(total);
        StringBuilderUtils.toStringAndRelease(builder);
        return Unit.INSTANCE;
    }
}
