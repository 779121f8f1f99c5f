/*
 * One-shot observer: when scrollWhenReady runs, it scrolls the adapter's RecyclerView to the
 * stored position, then posts a ScrollRunnable with the same adapter and position on that view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabItemAdapter;

public final class ScrollToPositionObserver extends AdapterDataObserver {
    public final PrefabItemAdapter adapter;
    public final int position;

    public ScrollToPositionObserver(PrefabItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void scrollWhenReady() {
        // Unregisters first so this observer acts only once per registration.
        adapter.unregisterAdapterDataObserver(this);

        RecyclerView recyclerView = adapter.recyclerView;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }

        final PrefabItemAdapter a = adapter;
        final int pos = position;

        RecyclerView recyclerView2 = a.recyclerView;
        // Both the direct scroll and the posted runnable are skipped when the adapter has no
        // RecyclerView.
        if (recyclerView2 != null) {
            HandlerHook.viewPost(recyclerView2, new ScrollRunnable(a, pos));
        }
    }
}
