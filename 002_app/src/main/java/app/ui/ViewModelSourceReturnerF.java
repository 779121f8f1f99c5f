/*
 * Captures an AssemClass once and returns that same object on every invoke; the field is final, so
 * it cannot be swapped.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelSourceReturnerF extends LambdaBase implements Function0 {
    public final AssemClass source;

    @Override
    public Object invoke() {
        return this.source;
    }

    public ViewModelSourceReturnerF(AssemClass assembly) {
        super(0);
        this.source = assembly;
    }
}
