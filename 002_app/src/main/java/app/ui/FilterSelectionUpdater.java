/*
 * A state reducer that records a filter choice. Given the current FilterPageState, it returns a
 * copy whose selection pair holds the option's tab type and the selected flag. The copy also
 * carries the chosen filter categories and a new ValueHolder5 wrapping Unit.
 */
package app.ui;

import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilterSelectionUpdater extends LambdaBase implements Function1 {
    public final FilterTabItem option;
    public final boolean isSelected;
    public final Set<ConversationTypeFilter> categories;

    public FilterSelectionUpdater(FilterTabItem filterTabItem, boolean z, Set<? extends ConversationTypeFilter> set) {
        super(1);
        this.option = filterTabItem;
        this.isSelected = z;
        this.categories = (Set<ConversationTypeFilter>) set;
    }

    @Override
    public final Object invoke(Object obj) {
        FilterPageState filterPageState = (FilterPageState) obj;
        boolean z = isSelected;
        return FilterPageState.copy(filterPageState, null, null, new Pair(option.type, z), categories, new ValueHolder5(Unit.INSTANCE), 3);
    }
}
