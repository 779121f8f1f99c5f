/*
 * Refreshes a PrefabPageFragment's list. Every value emitted to it, whatever it holds, makes the
 * fragment's adapter rebind all its items through notifyDataSetChanged.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPageFragment;

import X._03W0;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class PageRefreshCollector<T> implements FlowCollector {
    public final PrefabPageFragment fragment;
    public final _03W0 scope;

    public PageRefreshCollector(_03W0 scope, PrefabPageFragment prefabPageFragment) {
        this.fragment = prefabPageFragment;
        this.scope = scope;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        RecyclerAdapter pageAdapter = this.fragment.adapter;
        if (pageAdapter == null) {
            pageAdapter = null;
        }
        // The emitted value is ignored: one emission always triggers one full refresh.
        pageAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
