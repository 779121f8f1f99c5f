/*
 * Builds a new ContextRenderer from the delegate's content view context, host and item holder each
 * time it is invoked, so callers wanting one renderer should keep the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContextRenderProvider extends LambdaBase implements Function0 {
    public final NewVideoDescDelegate delegate;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NewVideoDescDelegate newVideoDescDelegate = this.delegate;
        return new ContextRenderer(newVideoDescDelegate.contentView.getContext(), newVideoDescDelegate.host, newVideoDescDelegate.itemHolder);
    }

    public ContextRenderProvider(NewVideoDescDelegate newVideoDescDelegate) {
        super(0);
        this.delegate = newVideoDescDelegate;
    }
}
