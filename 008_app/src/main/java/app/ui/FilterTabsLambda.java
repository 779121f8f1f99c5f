/*
 * Supplies the fixed two-tab list, TAB_FILTER first and TAB_ADJUST second, in the order the tabs
 * are presented.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FilterTabsLambda extends LambdaBase implements Function0<List<FilterTab>> {
    public FilterTabsLambda() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ListFactory.listOf(new FilterTab[]{FilterTab.TAB_FILTER, FilterTab.TAB_ADJUST});
    }
}
