/*
 * Requests the next page of related videos while the list is scrolled forward. Each gate must
 * pass: a positive dx, no request already marked in actualHolder, hasMore, the default
 * related-video type, a SUCCESS load state and a LinearLayoutManager with items. Setting
 * actualHolder before dispatching LoadMoreEvent stops later scroll callbacks from sending more
 * requests, and this listener never clears it.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.component.SmartSearchTitlePanelListAssem;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.vm.SmartSearchRootVMNew;

public final class SmartSearchLoadMoreListener extends ScrollListenerBase {
    public final SmartSearchTitlePanelListAssem assembly;

    public SmartSearchLoadMoreListener(SmartSearchTitlePanelListAssem ra) {
        super();
        assembly = ra;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {

        // The parameter i is the horizontal scroll delta, so a zero or negative delta is ignored.
        if (i <= 0 || assembly.actualHolder || !assembly.getRootViewModel().hasMore) {
            return;
        }

        SmartSearchRootVMNew vm = assembly.getRootViewModel();
        if (vm.getRelatedVideoType() != RelatedVideoType.RELATED_VIDEOS_DEFAULT.getValue()) {
            return;
        }

        if (vm.loadState != SearchLoadState.SUCCESS) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Other layout managers never trigger a load.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
            if (linearLayoutManager != null) {
                int count = ((RecyclerView.LayoutManager)linearLayoutManager).getItemCount();
                if (count <= 0) {
                    return;
                }
                int i4 = linearLayoutManager.findLastVisibleItemPosition();
                // Request the next page once the last visible item is within three of the end
                if (i4 >= count - 3) {
                    assembly.actualHolder = true;
                    assembly.getRootViewModel().dispatch(new LoadMoreEvent());
                }
            } else {
                return;
            }
        }
    }
}
