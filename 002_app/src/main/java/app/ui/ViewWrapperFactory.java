/*
 * Zero-argument function that builds a new ScopeWrapper around the owner on every call, so no two
 * calls share a wrapper.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewWrapperFactory extends LambdaBase implements Function0 {
    public final ViewScopeOwner owner;

    @Override
    public final Object invoke() {
        return new ScopeWrapper(this.owner);
    }

    public ViewWrapperFactory(ViewScopeOwner viewScopeOwner) {
        super(0);
        this.owner = viewScopeOwner;
    }
}
