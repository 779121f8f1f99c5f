package app.ui

import com.ss.android.ugc.aweme.series.innerfeed.viewmodel.SeriesInnerFeedViewModel

/**
 * Listens for 'drama_anchor_cover_request' and asks the view model to fetch the drama cover.
 */
class DramaAnchorCoverListener(
    val viewModel: SeriesInnerFeedViewModel
) : EventListener2 {

    override fun onEvent(event: EventSource, key: String) {
        // Events with any other key are ignored.
        if (key != "drama_anchor_cover_request") return
        // The flag is raised before fetchDramaCover runs and is never cleared here.
        viewModel.anchorCoverRequested = true
        viewModel.fetchDramaCover()
    }
}
