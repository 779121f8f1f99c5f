/*
 * Turns the _05ng state flow into a flow of category-map UI events. Each collection subscribes to
 * the upstream through a new AssetsListMapCollector that wraps the caller's collector, so values
 * reach the caller only through that wrapper.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;

import java.util.LinkedHashMap;
import java.util.List;

import X._03Y4;
import X._05ng;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class AssetsListMapFlow implements Flow<GifsUiEvent<? extends LinkedHashMap<String, List<? extends AssetsLibData.AssetsItemData>>>> {
    public final Flow upstream;

    public AssetsListMapFlow(_05ng stateFlow) {
        this.upstream = (Flow) stateFlow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // If the upstream collect returns the _03Y4.LJFF() value, it is returned unchanged; any
        // other result ends with Unit.INSTANCE.
        Object collect = this.upstream.collect(new AssetsListMapCollector(collector), continuation);
        if (collect == _03Y4.LJFF()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
