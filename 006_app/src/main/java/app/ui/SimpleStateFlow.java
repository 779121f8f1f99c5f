/*
 * Adapts a CreationStateSource, cast to _03Fu (a ClassCastException if it is not one), so each
 * collect wraps the downstream collector in a NullStateCollector. The _03Y4.LJFF() sentinel passes
 * back unchanged, and other results become Unit.INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState;

import X._03Fu;
import X._03Fx;
import X._03X3;
import X._03Y4;
import kotlin.Unit;

public final class SimpleStateFlow implements _03Fu<CreateState> {
    public final _03Fu upstream;

    public SimpleStateFlow(CreationStateSource source) {
        this.upstream = (_03Fu) source;
    }

    @Override
    public final Object collect(_03Fx collector, _03X3 collectionSource) {
        Object result = this.upstream.collect(new NullStateCollector<>(collector), collectionSource);
        return result == _03Y4.LJFF() ? result : Unit.INSTANCE;
    }
}
