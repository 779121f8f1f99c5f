/*
 * One-argument function bound to an InspirationSlidePanel. invoke unboxes its argument as a Number
 * to an int index, calls onItemClick with it and returns Unit. A non-Number argument throws
 * ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickFunction extends FunctionReferenceBase implements Function1 {
    public ItemClickFunction(InspirationSlidePanel inspirationSlidePanel) {
        super(1, inspirationSlidePanel, InspirationSlidePanel.class, "onItemClick", "onItemClick(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        ((InspirationSlidePanel) this.receiver).onItemClick(intValue);
        return Unit.INSTANCE;
    }
}
