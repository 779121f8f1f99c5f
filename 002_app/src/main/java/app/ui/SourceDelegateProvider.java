package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns the value of the source delegate holder.
 */
public final class SourceDelegateProvider implements Function0 {

    public final ValueProvider provider;

    /**
     * The holder is captured at construction; invoke reads through it on every call.
     */
    public SourceDelegateProvider() {
        this.provider = SourceDelegateHolder.INSTANCE;
    }

    @Override
    public final Object invoke() {
        return this.provider.get();
    }
}
