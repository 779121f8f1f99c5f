/*
 * Supplier that returns the stored AssemClass unchanged each time it is invoked, performing no
 * lookup of its own.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContextHolderLookupThird extends Lambda implements Function0 {
    public final AssemClass holder;

    public ContextHolderLookupThird(AssemClass assemClass) {
        super(0);
        this.holder = assemClass;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return this.holder;
    }
}
