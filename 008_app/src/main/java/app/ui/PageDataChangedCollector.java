/*
 * Refreshes the page fragment's whole list on each emission, ignoring the emitted value.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPageFragment;

import kotlin.Unit;

public final class PageDataChangedCollector<T> implements FlowCollector<T> {
    public final GanPageFragment fragment;
    public final CoroutineScope scope;

    public PageDataChangedCollector(CoroutineScope scope, GanPageFragment fragment) {
        this.fragment = fragment;
        this.scope = scope;
    }

    @Override
    public final Object emit(T value, Continuation<? super Unit> continuation) {
        // The adapter is expected to be initialized by the time data arrives.
        BaseListAdapter adapter = this.fragment.adapter;
        // A full refresh rebinds every visible row, since no changed range or payload is known
        // here.
        adapter.notifyDataSetChanged();

        return Unit.INSTANCE;
    }
}
