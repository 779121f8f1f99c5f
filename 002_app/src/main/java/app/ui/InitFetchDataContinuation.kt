/*
 * Loads the video list with a null fetch parameter, keeps the raw data on the view model, and
 * publishes either a success response or the failure converted with that response.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.content.poicampaign.addlocation.AddLocationVideoViewModel

suspend fun AddLocationVideoViewModel.initFetchData() {
	val result = fetchVideoList(FetchVideoListParams(null))
	val data = result.first
	val failure = result.second
	val videoListResponse = result.third
	fetchedData = data
	if (failure != null) {
		setState { copy(response = failure.toResponse(videoListResponse)) }
	} else {
		setState { copy(response = ResponseWrapper.success(videoListResponse)) }
	}
}
