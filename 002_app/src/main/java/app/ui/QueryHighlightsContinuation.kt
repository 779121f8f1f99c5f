/*
 * Polls the highlight video status through the operator and hands it to the callback: GENERATING
 * at most once, then COMPLETED with the video URL or ERROR.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.content.poicampaign.MyMomenetsHighlightVideoRequest
import com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.MyMomentsSharedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun MyMomentsSharedViewModel.queryHighlights(scope: CoroutineScope, callback: (HighlightStatus, String?) -> Unit) {
	// Sent with each request; it stays true only until the first GENERATING status is reported.
	var flag = true
	// Polls until the highlight video is ready, fails, or the scope is cancelled
	while (scope.isActive) {
		try {
			val data = (operatorProperty.value.operator as MyMomentsOperator).fetchHighlight(request = MyMomenetsHighlightVideoRequest(10000, flag))
			// Code 3 means COMPLETED; 5, 6 and unknown codes mean ERROR; 0, 1, 2 and 4 mean
			// GENERATING.
			val status: HighlightStatus = when (data.status){
				0 -> HighlightStatus.GENERATING
				1 -> HighlightStatus.GENERATING
				2 -> HighlightStatus.GENERATING
				3 -> HighlightStatus.COMPLETED
				4 -> HighlightStatus.GENERATING
				5 -> HighlightStatus.ERROR
				6 -> HighlightStatus.ERROR
				else -> HighlightStatus.ERROR
			}
			when(status){
				HighlightStatus.COMPLETED -> {
					callback.invoke(status, data.videoURL)
					return
				}
				HighlightStatus.ERROR -> {
					callback.invoke(status, null)
					return
				}
				HighlightStatus.GENERATING -> {
					if (flag){
						callback.invoke(status, null)
						flag = false
					}
					delay(HighlightPollDelay.delay.value.toLong())
				}
			}
		} catch (e: Exception) {
			// Any exception ends polling with ERROR, including a cancellation raised during the
			// delay.
			callback.invoke(HighlightStatus.ERROR, null)
			return
		}
	}
}
