/*
 * Resolves the navigator through the holder's record components when invoked, so creating this
 * supplier does not touch the navigator.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NavigatorProvider extends LambdaBase implements Function0 {
    public final ComponentHolder7 holder;

    public NavigatorProvider(ComponentHolder7 componentHolder7) {
        super(0);
        this.holder = componentHolder7;
    }

    @Override
    public final Object invoke() {
        return this.holder.recordComponents.getNavigator3();
    }
}
