/*
 * Reacts to game-resource download events for a LetsDanceBaseViewModel. Start and failure only
 * log. Success logs the type and the main-spot stream id, then refreshes the main spot when the
 * view model says it should.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.socialgame.letsdance.base.LetsDanceBaseViewModel;

public final class LetsDanceResourceDownloadListener implements ResourceDownloadListener {
    public final LetsDanceBaseViewModel viewModel;

    public LetsDanceResourceDownloadListener(LetsDanceBaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Calls shouldRefreshMainSpot before refreshMainSpot, so the view model decides whether to
     * refresh; the resource type is only logged.
     */
    @Override
    public void onSuccess(GameResourceType resourceType) {
        Logger.i("LetsDanceBaseViewModel", "resourceDownloadListener onSuccess: " + resourceType + ", mainSpotStreamId= " + viewModel.getMainSpotStreamId());
        if (viewModel.shouldRefreshMainSpot()) {
            viewModel.refreshMainSpot();
        }
    }

    @Override
    public void onStart(GameResourceType resourceType) {
        Logger.i("LetsDanceBaseViewModel", "resourceDownloadListener onStart: " + resourceType);
    }

    @Override
    public void onFail(GameResourceType resourceType, Long cost) {
        // Logged at warn level; the cost argument is neither logged nor used, and may be null.
        Logger.w("LetsDanceBaseViewModel", "resourceDownloadListener onFail: " + resourceType);
    }
}
