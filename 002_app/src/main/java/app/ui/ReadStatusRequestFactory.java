/*
 * No-argument supplier that builds a ReadStatusRequestConfig bound to the owner's scope. One class
 * set holds ReadStatusOwnerImpl and the other holds BUStrategyInterruptor.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

/**
 * Builds the {@link ReadStatusRequestConfig} for the given owner.
 */
public final class ReadStatusRequestFactory extends Lambda implements Function0 {
    public final ReadStatusOwnerImpl owner;

    @Override
    public final Object invoke() {
        return new ReadStatusRequestConfig(owner.scope, false, false, true, false, false, false,
                Collections.singleton(ClassReferences.kotlinClass(ReadStatusOwnerImpl.class)),
                Collections.singleton(ClassReferences.kotlinClass(BUStrategyInterruptor.class)), 118);
    }

    public ReadStatusRequestFactory(ReadStatusOwnerImpl owner) {
        super(0);
        // invoke reads owner.scope, so the owner passed in here is used on every call.
        this.owner = owner;
    }
}
