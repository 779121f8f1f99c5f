/*
 * Flow collector that, for every emitted value, tells the makeup page's info list adapter that its
 * whole data set changed. The emitted value itself is ignored, and Unit is returned.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment;

import X._00HD;
import X._03Fx;
import X._03W0;
import X._03X3;

import kotlin.Unit;

public final class MakeupAdapterRefresher<T> implements _03Fx {
    public final MakeupPageFragment fragment;
    public final _03W0 scope;

    public MakeupAdapterRefresher(_03W0 coroutineScope, MakeupPageFragment fragment) {
        this.fragment = fragment;
        this.scope = coroutineScope;
    }

    @Override
    public final Object emit(T t, _03X3<? super Unit> continuation) {
        _00HD infoListAdapter;
        MakeupPageFragment makeupPageFragment = this.fragment;
        _00HD recyclerAdapter = makeupPageFragment.infoListAdapter;
        if (recyclerAdapter == null) {
            infoListAdapter = null;
        } else {
            infoListAdapter = recyclerAdapter;
        }
        // The adapter is expected to be set by the time the flow emits.
        infoListAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
