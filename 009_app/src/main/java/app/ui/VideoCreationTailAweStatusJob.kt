/*
 * Records a start time on the fragment's timing state, queries the aweme list for one id, then
 * runs the callback on the main dispatcher.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.im.common.api.TikTokImApi
import com.ss.android.ugc.aweme.im.common.model.AwemeDetailList
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.stickercreation.fragment.VideoCreationTailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun videoCreationTailAweStatusJob(
    fragment: VideoCreationTailFragment,
    awemeId: String,
    onChecked: () -> Unit
) {
    fragment.timingState().startTimeMillis = SystemClock.elapsedRealtime()
    // The id is sent wrapped in brackets, so "123" becomes "[123]". Any exception from the query
    // yields null, so the callback still runs after a failed query.
    val status: AwemeDetailList? = try {
        TikTokImApi.instance.queryAwemeList(
            "[${awemeId}]",
            "",
            34
        )
    } catch (e: Exception) {
        null
    }
    withContext(
        Dispatchers.Main
    ) {
        onChecked()
    }
}
