/*
 * Wraps an AssemClass and hands back that same instance on every invoke, so it can be passed where
 * a no-argument function is expected.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelSourceReturner extends LambdaBase implements Function0 {
    public final AssemClass source;

    @Override
    public Object invoke() {
        return this.source;
    }

    public ViewModelSourceReturner(AssemClass assembly) {
        super(0);
        this.source = assembly;
    }
}
