/*
 * Supplier that returns the AssemClass it was built with, unchanged, on each invocation; nothing
 * is looked up.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContextHolderLookup extends Lambda implements Function0 {
    public final AssemClass holder;

    public ContextHolderLookup(AssemClass assemClass) {
        super(0);
        this.holder = assemClass;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return this.holder;
    }
}
