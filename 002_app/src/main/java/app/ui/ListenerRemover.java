/*
 * One-argument function that removes the stored job from the set kept under its key in the action
 * manager's jobs map; its argument is ignored.
 */
package app.ui;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListenerRemover extends LambdaBase implements Function1 {

    public ListenerRemover(ActionManagerImpl actionManagerImpl, String string, CoroutineJob job) {
        super(1);
        this.registry = actionManagerImpl;
        this.key = string;
        this.listener = job;
    }

    @Override
    public final Object invoke(Object p1) {
        Set<Job> set = (this.registry).jobsByKey.get(this.key);
        // A key with no set makes the call a no-op.
        if (set != null) {
            set.remove(this.listener);
        }
        return Unit.INSTANCE;
    }

    public final ActionManagerImpl registry;
    public final String key;
    public final Job listener;
}
