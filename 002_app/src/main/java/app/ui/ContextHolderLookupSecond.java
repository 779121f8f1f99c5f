/*
 * Supplier that hands back the AssemClass it was constructed with, unchanged, on every invocation;
 * nothing is looked up.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContextHolderLookupSecond extends Lambda implements Function0 {
    public final AssemClass holder;

    public ContextHolderLookupSecond(AssemClass assemClass) {
        super(0);
        this.holder = assemClass;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return this.holder;
    }
}
