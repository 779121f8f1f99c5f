/*
 * Chains two steps: ownerProducer yields a lifecycle owner, which is cast to LifecycleOwner and
 * passed to task.forOwner, whose result is returned.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerMapper implements Function0 {
    public final PluginInitTask task;
    public final Function0 ownerProducer;

    /**
     * The constructor only accepts a LifecycleOwnerRequired, so a null owner throws before
     * forOwner is ever reached.
     */
    public LifecycleOwnerMapper(PluginInitTask task, LifecycleOwnerRequired ownerProducer) {
        this.task = task;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return this.task.forOwner((LifecycleOwner) this.ownerProducer.invoke());
    }
}
