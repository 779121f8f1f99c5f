/*
 * Supplies a new StoreHandler over a new EmptyStore on each call; the factory keeps no state
 * between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyStoreFactory extends Lambda implements Function0<BaseHandler> {
    @Override
    public final Object invoke() {
        return new StoreHandler(new EmptyStore());
    }

    public EmptyStoreFactory() {
        super(0);
    }
}
