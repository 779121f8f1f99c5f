/*
 * Zero-argument function returning the owner's view, read from the owner on each call rather than
 * captured when the function is built.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewSupplier extends LambdaBase implements Function0 {
    public final ViewScopeOwner owner;

    @Override
    public final Object invoke() {
        return this.owner.view;
    }

    public ViewSupplier(ViewScopeOwner viewScopeOwner) {
        super(0);
        this.owner = viewScopeOwner;
    }
}
