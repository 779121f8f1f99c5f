/*
 * Returns its constructor's AssemClass argument on every invoke, so the wrapped value stays fixed
 * for the object's whole life.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelSourceReturnerH extends LambdaBase implements Function0 {
    public final AssemClass source;

    @Override
    public Object invoke() {
        return this.source;
    }

    public ViewModelSourceReturnerH(AssemClass assembly) {
        super(0);
        this.source = assembly;
    }
}
