/*
 * Plays the first episode for the given item's post, passing null when the item is null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams

suspend fun DramaFirstEpisodeGuideJumpEvent.invoke(item: VideoItemParams?) {
    MethodTracer.begin("DramaFirstEpisodeGuideJumpEvent@35e5.invoke$2")
    playFirstEpisode(item?.aweme)
    MethodTracer.end("DramaFirstEpisodeGuideJumpEvent@35e5.invoke$2")
}
