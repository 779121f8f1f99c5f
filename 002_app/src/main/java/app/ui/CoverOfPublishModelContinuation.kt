/*
 * Gets the cover for a publish model from the view model's publish executor and, only when a cover
 * exists and is not recycled, switches to the IO dispatcher to apply it to the state through
 * withState. Each stage is wrapped in a matching pair of TraceLogger begin and end calls.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3PublishStatusViewModel
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import kotlin.jvm.internal.AwS217S0300000_26_I1

suspend fun FriendsV3PublishStatusViewModel.coverOfPublishModel(publishModel: PublishModel) {
    TraceLogger.begin("FriendsV3PublishStatusViewModel@24b2.getCoverOfPublishModel${'$'}1")
    val cover = publishExecutor.value?.getCover(publishModel)
    // A null executor, a null cover or a recycled cover skips the state update entirely.
    if (cover != null && !cover.isRecycled) {
        CoroutineLauncher.withContext(IoDispatcher.dispatcher) {
            TraceLogger.begin(
                "FriendsV3PublishStatusViewModel@24b2.getCoverOfPublishModel${'$'}1${'$'}1"
            )
            withState(
                AwS217S0300000_26_I1(
                    cover,
                    this@coverOfPublishModel,
                    publishModel,
                    29
                )
            )
            TraceLogger.end(
                "FriendsV3PublishStatusViewModel@24b2.getCoverOfPublishModel${'$'}1${'$'}1"
            )
        }
    }
    // This end call runs whether or not the cover branch ran, so begin and end always pair up.
    TraceLogger.end("FriendsV3PublishStatusViewModel@24b2.getCoverOfPublishModel${'$'}1")
}
