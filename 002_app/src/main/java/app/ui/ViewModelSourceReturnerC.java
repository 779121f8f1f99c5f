/*
 * Holds one AssemClass and returns that exact reference whenever invoked, giving callers a
 * deferred handle to a value that is already known.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelSourceReturnerC extends LambdaBase implements Function0 {
    public final AssemClass source;

    @Override
    public Object invoke() {
        return this.source;
    }

    public ViewModelSourceReturnerC(AssemClass assembly) {
        super(0);
        this.source = assembly;
    }
}
