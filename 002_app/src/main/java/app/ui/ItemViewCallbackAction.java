/*
 * Deferred action that, when run, dispatches a precomputed diff result to the owner's adapter. If
 * no adapter is attached at that moment, nothing is dispatched.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemViewCallbackAction extends LambdaBase implements Function0 {
    public final DiffResult diffResult;
    public final AdapterOwner adapterHolder;

    public ItemViewCallbackAction(AdapterOwner holder, DiffResult diffResult) {
        super(0);
        this.adapterHolder = holder;
        this.diffResult = diffResult;
    }

    @Override
    public final Object invoke() {
        // The adapter is read when the action runs, not when it is built, so an adapter attached
        // in between is the one used.
        ExtendedDelegateRegistryBase registryBase = this.adapterHolder.adapter;
        if (registryBase != null) {
            this.diffResult.dispatchUpdatesTo(registryBase);
        }
        return Unit.INSTANCE;
    }
}
