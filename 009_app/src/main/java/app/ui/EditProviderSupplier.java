/*
 * Returns the edit provider from the holder's page holder, looked up on every invoke instead of
 * once at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EditProviderSupplier extends LambdaBase implements Function0 {
    public final ComponentHolder7 holder;

    public EditProviderSupplier(ComponentHolder7 componentHolder7) {
        super(0);
        this.holder = componentHolder7;
    }

    @Override
    public final Object invoke() {
        return this.holder.pageHolder.getEditProvider();
    }
}
