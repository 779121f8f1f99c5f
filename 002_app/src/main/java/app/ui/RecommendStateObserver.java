/*
 * Observer of the list state that resolves the fetch state for the fragment's tag and applies it
 * to the fragment.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.adapter.RecommendListFragment;

public final class RecommendStateObserver<T> implements Observer {
    public final RecommendListFragment fragment;

    public RecommendStateObserver(RecommendListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PlaybookListState anchorState = (PlaybookListState) obj;
        // A null state goes to the mapper, which returns INIT, so unlike RecommendListObserver
        // this path never passes null to updateFetchState.
        FetchListState state = PlaybookFetchListStateMapper.getFetchListState(anchorState, this.fragment.tagType);
        PlaybookAnchorViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.getPageSelected(this.fragment.tagType).getValue();
        }
        this.fragment.updateFetchState(state);
    }
}
