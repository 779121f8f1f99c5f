/*
 * Factory callback that builds a new NowStateHolder for the held NowAreaOwner on every invocation;
 * it caches no instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NowPostStateProvider extends LambdaBase implements Function0<NowStateHolder> {
    public final NowAreaOwner owner;

    @Override
    public final Object invoke() {
        return new NowStateHolder(this.owner);
    }

    public NowPostStateProvider(NowAreaOwner owner) {
        super(0);
        this.owner = owner;
    }
}
