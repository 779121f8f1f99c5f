/*
 * Exposes an upstream flow as asset-item lists tied to one PrefabPageFragment. Collecting it wraps
 * the caller's collector and the fragment in a PageItemsMapCollector, and upstream values reach
 * the caller only through that wrapper.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPageFragment;
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;

import java.util.List;

import X._03Y4;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class PageItemsMapFlow implements Flow<List<? extends AssetsLibData.AssetsItemData>> {
    public final Flow upstream;
    public final PrefabPageFragment fragment;

    public PageItemsMapFlow(Flow flow, PrefabPageFragment prefabPageFragment) {
        this.upstream = flow;
        this.fragment = prefabPageFragment;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Each collect call gets its own PageItemsMapCollector. The _03Y4.LJFF() result is
        // returned as is; every other outcome returns Unit.INSTANCE.
        Object collect = this.upstream.collect(new PageItemsMapCollector(collector, this.fragment), continuation);
        if (collect == _03Y4.LJFF()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
