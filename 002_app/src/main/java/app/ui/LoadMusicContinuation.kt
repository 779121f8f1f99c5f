/*
 * Runs a nested trace span on the IO dispatcher inside an outer span; the outer end marker is
 * written only after the withContext block completes.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers

suspend fun loadMusic(activity: Activity, model: VideoPublishEditModel, continuation: Continuation<Boolean>) {
    TraceLogger.begin("ChangAvatarActionStage@89ff.loadMusic\$2\$1")
    // the block works with activity, model and continuation on the IO dispatcher
    CoroutineLauncher.withContext(Dispatchers.IO) {
        // These inner markers are recorded on an IO thread rather than the caller's.
        TraceLogger.begin("ChangAvatarActionStage@89ff.loadMusic\$2\$1\$1")
        TraceLogger.end("ChangAvatarActionStage@89ff.loadMusic\$2\$1\$1")
    }
    TraceLogger.end("ChangAvatarActionStage@89ff.loadMusic\$2\$1")
}
