/*
 * Returns the AssemClass given at construction, unchanged, each time invoke is called; the
 * reference is final and never changes.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelSourceReturnerB extends LambdaBase implements Function0 {
    public final AssemClass source;

    @Override
    public Object invoke() {
        return this.source;
    }

    public ViewModelSourceReturnerB(AssemClass assembly) {
        super(0);
        this.source = assembly;
    }
}
