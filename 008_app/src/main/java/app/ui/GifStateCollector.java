/*
 * Renders the GIF panel for each emitted GifsUiEvent by setting the loading indicator, status
 * view, list and empty view into one of three states. Loading hides the list and scrolls it to the
 * top. A loaded event fills the adapter and decides whether the empty hint shows. An error shows a
 * no-network status. Other event types change nothing, and every view access re-checks the binding
 * first.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.gif.GifsFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

// 状态渲染
public final class GifStateCollector<T> implements ValueCollector<GifsUiEvent> {
    public final GifsFragment fragment;
    public final LaunchScope scope;
    @Override
    public final Object emit(GifsUiEvent event, ResumeCallback<? super Unit> continuation) {
        if (event instanceof GifsLoadingEvent) {
            fragment.loadingView.showLoading();
            fragment.statusView.hide();
            if (fragment.binding != null && fragment.binding.recyclerView != null) {
                // The value 4 is View.INVISIBLE, so the list keeps its layout space while loading.
                // 8 (GONE) removes the empty view, and 0 (VISIBLE) shows a view.
                ViewUtils.setVisibility(4, fragment.binding.recyclerView);
            }
            if (fragment.binding != null && fragment.binding.recyclerView != null) {
                fragment.binding.recyclerView.scrollToPosition(0);
            }
            if (fragment.binding != null && fragment.binding.emptyView != null) {
                ViewUtils.setVisibility(8, fragment.binding.emptyView);
            }
            return Unit.INSTANCE;
        }

        if (event instanceof GifsLoadedEvent) {
            fragment.loadingView.hideLoading();
            fragment.statusView.hide();
            if (fragment.binding != null && fragment.binding.recyclerView != null) {
                ViewUtils.setVisibility(0, fragment.binding.recyclerView);
            }

            GifsAdapter adapter = fragment.adapter == null ? null : fragment.adapter;
            Collection newItems = ((GifsLoadedEvent) event).gifs;
            // On the first load, items are copied in and the whole list is refreshed. Later loads
            // diff the old list against the new one, so only the rows that changed are updated.
            if (adapter.items.isEmpty()) {
                adapter.items.addAll(newItems);
                adapter.notifyDataSetChanged();
            } else {
                // Both lists are copied before the adapter's list is cleared, because the diff
                // must compare the previous contents with the new ones.
                List oldItems = new ArrayList(adapter.items);
                List list2 = new ArrayList(newItems);
                ListDiff result = DiffUtilHelper.calculateDiff(new GifsDiffCallback(oldItems, list2), false);
                adapter.items.clear();
                adapter.items.addAll(list2);
                // Updates are dispatched only after the adapter already holds the new list, so the
                // positions the diff reports match the data the adapter binds.
                result.dispatchUpdatesTo(adapter);
            }
            if (fragment.binding != null && fragment.binding.emptyView != null) {
                // The empty hint shows only when the loaded list is empty and the view model's
                // current state enables the hint. For example, an empty result with
                // emptyHintEnabled false keeps the empty view gone.
                ViewUtils.setVisibility(((GifsLoadedEvent) event).gifs.isEmpty() && fragment.getViewModel().uiState.getValue().emptyHintEnabled ? 0 : 8, fragment.binding.emptyView);
            }
            return Unit.INSTANCE;
        }
        if (event instanceof ErrorState) {
            if (fragment.binding != null && fragment.binding.recyclerView != null) {
                ViewUtils.setVisibility(4, fragment.binding.recyclerView);
            }
            fragment.loadingView.hideLoading();
            // Every ErrorState is shown as a NoNetwork error, since its contents are never
            // inspected.
            fragment.statusView.showError(NetworkErrorType.NoNetwork);
            if (fragment.binding != null && fragment.binding.emptyView != null) {
                ViewUtils.setVisibility(8, fragment.binding.emptyView);
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;

    }
    public GifStateCollector(LaunchScope coroutineScope, GifsFragment gifsFragment) {
        this.fragment = gifsFragment;
        scope = coroutineScope;
    }
}
