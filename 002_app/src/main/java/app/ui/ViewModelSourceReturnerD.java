/*
 * Returns the same AssemClass passed to the constructor on every call, so a fixed value can stand
 * in for a no-argument function.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelSourceReturnerD extends LambdaBase implements Function0 {
    public final AssemClass source;

    @Override
    public Object invoke() {
        return this.source;
    }

    public ViewModelSourceReturnerD(AssemClass assembly) {
        super(0);
        this.source = assembly;
    }
}
