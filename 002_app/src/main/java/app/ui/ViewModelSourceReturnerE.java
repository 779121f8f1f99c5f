/*
 * Each invoke yields the AssemClass captured at construction, with no lookup, copy or change of
 * that reference.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelSourceReturnerE extends LambdaBase implements Function0 {
    public final AssemClass source;

    @Override
    public Object invoke() {
        return this.source;
    }

    public ViewModelSourceReturnerE(AssemClass assembly) {
        super(0);
        this.source = assembly;
    }
}
