/*
 * One-argument function that registers a new DefaultFeedStateProvider with the given
 * ActionDispatcher. It is the feed counterpart of ArchiveModuleRegistrar.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeedModuleRegistrar extends Lambda<Unit> implements Function1<ActionDispatcher, Unit> {
    public FeedModuleRegistrar() {
        super(1);
    }

    @Override
    public final Unit invoke(ActionDispatcher actionDispatcher) {
        actionDispatcher.register(new DefaultFeedStateProvider());
        return Unit.INSTANCE;
    }
}
