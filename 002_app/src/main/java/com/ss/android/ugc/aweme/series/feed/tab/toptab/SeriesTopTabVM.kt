/*
 * Holds the series top tab's loading state, subscriptions and pending request, and releases them
 * when the view model is cleared.
 */
package com.ss.android.ugc.aweme.series.feed.tab.toptab

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.series.feed.tab.common.repo.SeriesFeedRepository
import shared.DisposableBag
import app.ui.EventBusRegistry
import shared.FeatureFlags
import shared.LoadingState
import shared.PendingRequest

class SeriesTopTabVM : ViewModel() {
    var repository: SeriesFeedRepository? = null
    val featureFlags: Int = FeatureFlags.flags
    val stateLiveData = MutableLiveData<LoadingState<Boolean>?>(null)
    val disposables = DisposableBag()
    var pendingRequest: PendingRequest? = null
    /**
     * Built on first access only when the flags are negative; otherwise this is null.
     */
    val repositoryLazy: Lazy<SeriesFeedRepository>? = if (featureFlags < 0) lazy { SeriesFeedRepository() } else null
    public override fun onCleared() {
        disposables.dispose()
        // The pending request is unregistered from the event bus only if one was set.
        pendingRequest?.let { EventBusRegistry.unregister(it) }
        super.onCleared()
    }
}
