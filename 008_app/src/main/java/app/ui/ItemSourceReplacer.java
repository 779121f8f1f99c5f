/*
 * Counterpart of ItemMetaReplacer: it builds a new ListState23 from the captured ActionResult and
 * the incoming state's StyleHolder, so only the action result changes.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ItemSourceReplacer extends LambdaBase implements Function1<ListState23, ListState23> {
    public final ActionResult itemSource;
    
    @Override
    public final Object invoke(Object o) {
        ListState23 listState232 = (ListState23) o;
        ActionResult actionResult = itemSource;
        StyleHolder styleHolder = listState232.styleHolder;
        return new ListState23(actionResult, styleHolder);
    }
    
    public ItemSourceReplacer(ActionResult actionResult) {
        super(1);
        itemSource = actionResult;
    }
}
