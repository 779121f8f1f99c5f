/*
 * Waits two minutes, then runs the service's cleanupTask if one is set.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.toolbar.ReplaceMusicServiceImpl
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

suspend fun ReplaceMusicUploadStatusCoroutine(impl: ReplaceMusicServiceImpl) {
    TraceLogger.enter("ReplaceMusicServiceImpl@cb3a.setUploadingStatus\$1");
    try {
        delay(120000L);
        impl.cleanupTask?.run();
    } catch (e: CancellationException) {
        impl.uploadStatusJob = null;
    } finally {
        // Cleared on every exit, including cancellation during the wait, which skips cleanupTask
        // and still reaches the exit trace.
        impl.uploadStatusJob = null;
    }

    TraceLogger.exit("ReplaceMusicServiceImpl@cb3a.setUploadingStatus\$1");
}
