package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabItemAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Requests the next page as the list nears its end. Layout managers other than LinearLayoutManager
 * are ignored.
 */
public final class PrefabScrollListener extends ScrollListenerBase {
    public final PrefabItemAdapter adapter;

    public PrefabScrollListener(PrefabItemAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Object lm = recyclerView.getLayoutManager();
        if (!(lm instanceof LinearLayoutManager)) {
            return;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) lm;
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        Logger.log("CreatorStickerAdapter", StringBuilderPool.release(StringBuilderPool.obtain()
            .append("onScrolled totalItemCount:").append(totalItemCount)
            .append(" lastVisibleItem:").append(lastVisibleItem)));

        // Fires once the last visible position is within six of the end. With 40 items it fires at
        // position 34. loadingMore is set even when no callback exists, and nothing here clears
        // it.
        if (!(adapter.loadingMore) && totalItemCount - 1 <= lastVisibleItem + 5) {
            adapter.loadingMore = true;
            Function0<Unit> fn = adapter.loadMoreCallback;
            if (fn != null) {
                fn.invoke();
            }
        }
    }
}
