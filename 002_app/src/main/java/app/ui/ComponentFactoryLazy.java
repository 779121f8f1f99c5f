/*
 * Function0 that creates a new ComponentViewModel bound to the stored ViewModelHost each time it
 * is invoked; it caches nothing.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentFactoryLazy extends LambdaBase implements Function0 {
    public final ViewModelHost owner;

    public ComponentFactoryLazy(ViewModelHost viewModelHost) {
        super(0);
        this.owner = viewModelHost;
    }

    @Override
    public final Object invoke() {
        return new ComponentViewModel(this.owner);
    }
}
