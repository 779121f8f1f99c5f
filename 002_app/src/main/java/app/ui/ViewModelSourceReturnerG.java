/*
 * Gives back the AssemClass stored at construction each time it is invoked, without creating or
 * altering anything.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelSourceReturnerG extends LambdaBase implements Function0 {
    public final AssemClass source;

    @Override
    public Object invoke() {
        return this.source;
    }

    public ViewModelSourceReturnerG(AssemClass assembly) {
        super(0);
        this.source = assembly;
    }
}
