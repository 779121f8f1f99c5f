/*
 * Reacts to network changes for a portrait tab fragment, using the fragment's networkUnavailable
 * flag as shared state. On AVAILABLE it clears the flag. If the view model's UI state needs a
 * retry and no load job is running, it then launches a profile load in the view model scope and
 * stores the job. On UNAVAILABLE it posts an unavailable handler to the activity's UI thread once,
 * until the network returns. Unknown states throw.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.portrait.tab.AIPortraitTabFragment;
import com.ss.android.ugc.aweme.portrait.tab.AIPortraitTabViewModel;

import kotlinx.coroutines.JobSupport;

/**
 * 形象Tab页网络监听器
 * 用于监听网络状态变化，在网络恢复时重试请求
 */
public final class PortraitTabNetworkListener implements NetworkListener {
    public final AIPortraitTabFragment fragment;

    public PortraitTabNetworkListener(AIPortraitTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNetworkStateChanged(NetworkState networkState) {
        switch (networkState) {
            case AVAILABLE:
                Logger11.info("AIPortraitTabFragment", "Network available");
                this.fragment.networkUnavailable = false;
                AIPortraitTabViewModel model = this.fragment.getViewModel();
                if (((PortraitTabState) model.uiState.getValue()).needRetry) {
                    JobSupport profileJob = model.collectJob;
                    // A null or completed job means no load is in flight; an active one is left
                    // running so two loads do not overlap.
                    if (profileJob == null || profileJob.isCompleted()) {
                        model.collectJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null, new ProfileLoadJob(model, null), 3);
                        return;
                    }
                    return;
                }
                return;
            case UNAVAILABLE:
                Logger11.info("AIPortraitTabFragment", "Network unavailable");
                if (!this.fragment.networkUnavailable) {
                    Context context = this.fragment.getContext();
                    Activity activity = ActivityUnwrapper.unwrap(context);
                    // The flag is set only when an Activity can be found, so a later unavailable
                    // event tries again when none was.
                    if (activity != null) {
                        this.fragment.networkUnavailable = true;
                        activity.runOnUiThread(new UnavailableRunnable(activity, this.fragment));
                        return;
                    }
                    return;
                }
                return;
            default:
                throw new UnknownStateException();
        }
    }
}
