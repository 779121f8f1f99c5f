/*
 * Asks ownerProducer for a lifecycle owner and returns what task.forOwner produces for it, doing
 * both steps again on every invocation.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerMapperAlt implements Function0 {
    public final PluginInitTask task;
    public final Function0 ownerProducer;

    /**
     * Because ownerProducer must be a LifecycleOwnerNonNull, forOwner only ever receives a
     * non-null owner; a missing owner ends in IllegalArgumentException.
     */
    public LifecycleOwnerMapperAlt(PluginInitTask task, LifecycleOwnerNonNull ownerProducer) {
        this.task = task;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return this.task.forOwner((LifecycleOwner) this.ownerProducer.invoke());
    }
}
