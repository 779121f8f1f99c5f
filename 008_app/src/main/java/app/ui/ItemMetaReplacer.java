/*
 * List state reducer that keeps the current ActionResult and swaps in the StyleHolder captured at
 * construction. It produces a new ListState23 rather than changing the old one.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ItemMetaReplacer extends LambdaBase implements Function1<ListState23, ListState23> {
    public final StyleHolder itemMeta;
    
    @Override
    public final Object invoke(Object o) {
        ListState23 listState232 = (ListState23) o;
        StyleHolder styleHolder = itemMeta;
        ActionResult actionResult = listState232.actionResult;
        return new ListState23(actionResult, styleHolder);
    }
    
    public ItemMetaReplacer(StyleHolder styleHolder) {
        super(1);
        itemMeta = styleHolder;
    }
}
