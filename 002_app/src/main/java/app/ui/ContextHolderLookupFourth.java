/*
 * Supplier that returns the AssemClass given at construction, unchanged, every time it is invoked;
 * no lookup happens.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContextHolderLookupFourth extends Lambda implements Function0 {
    public final AssemClass holder;

    public ContextHolderLookupFourth(AssemClass assemClass) {
        super(0);
        this.holder = assemClass;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return this.holder;
    }
}
