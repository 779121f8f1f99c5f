/*
 * Observer of the recommendation list items. On each change it maps the view model's current list
 * state to the fetch state for the fragment's tag and passes that state to the fragment. It posts
 * a follow-up task onto the view when the new list has items, and it subscribes
 * RecommendListNotifyHandler to live-permission changes on the fragment's data channel.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.adapter.RecommendListFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.UserHasLivePermission;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

public final class RecommendListObserver<T> implements Observer {
    public final RecommendListFragment fragment;
    public final View view;

    public RecommendListObserver(RecommendListFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        List items = (List) obj;
        RecommendListFragment rf = this.fragment;
        PlaybookListState listState = rf.viewModel.listState.getValue();
        // When the list state has no value yet, updateFetchState receives null rather than INIT.
        FetchListState mapped = listState != null
                ? PlaybookFetchListStateMapper.getFetchListState(listState, rf.tagType)
                : null;
        rf.updateFetchState(mapped);
        if (items != null && !items.isEmpty()) {
            // Skipped for a null or empty list. Otherwise the task is queued on the view rather
            // than run during this callback.
            HandlerHook.viewPost(view, new RecommendListPostTask(fragment));
        }
        DataChannel channel = this.fragment.dataChannel;
        // Without a data channel, no permission subscription is made.
        if (channel != null) {
            channel.observe(this.fragment, UserHasLivePermission.class,
                    new RecommendListNotifyHandler(this.fragment));
        }
    }
}
