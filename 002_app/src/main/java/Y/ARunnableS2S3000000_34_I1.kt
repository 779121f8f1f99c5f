/*
 * Runs one of two jobs, chosen by tag. Tag 0 looks up a media session by key and checks it for a
 * conflict between sourceId and targetId. Tag 1 fetches the live preload service and asks it to
 * preload from sourceId to targetId. It passes a callback that carries the same key, service and
 * ids. When no service is available, tag 1 reports the key with a reason string instead.
 */
package Y

import app.ui.ExceptionFilter
import app.ui.LivePreloadService
import app.ui.MediaConflictType
import app.ui.MediaRegistry
import app.ui.MediaRequest
import app.ui.PreloadCallback8
import app.ui.PreloadReporter2
import app.ui.TraceLogger
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService

/**
 * type 0: mini pdp watch の subscriber でメディア競合を検出する。
 * type 1: interceptLiveScheme で live を preload する。
 */
class ARunnableS2S3000000_34_I1 : Runnable {
    var key: String
    var sourceId: String
    var targetId: String
    val tag: Int

    constructor(key: String, event: MediaRequest, sourceId: String, targetId: String, tag: Int) {
        this.key = key; this.sourceId = sourceId; this.targetId = targetId; this.tag = tag
    }

    constructor(key: String, sourceId: String, targetId: String, tag: Int) {
        this.key = key; this.sourceId = sourceId; this.targetId = targetId; this.tag = tag
    }

    fun checkMediaConflict() {
        // A key with no registered session ends the check without any effect.
        val session = MediaRegistry.sessions.get(key) ?: return
        val state = session.currentState()
        // A null or inactive state leaves the session untouched. Equal ids count as no conflict,
        // so an active session is also kept in that case.
        if (state != null && state.isActive) {
            if (sourceId != targetId) {
                session.close(MediaConflictType.MEDIA_CONFLICT, true)
                // The session is closed as MEDIA_CONFLICT first, and only then is it finished in
                // the registry under the same key.
                MediaRegistry.finishSession(key)
            }
            return
        }
    }

    override fun run() {
        when (tag) {
            0 -> runMiniPdpWatchEvent(this)
            1 -> runInterceptLiveScheme(this)
            else -> return
        }
    }

    override fun toString(): String = "${tag}_" + super.toString()

    companion object {
        @JvmStatic
        fun runMiniPdpWatchEvent(runnable: ARunnableS2S3000000_34_I1) {
            TraceLogger.begin("CartPiPManager@147b.startMiniPdpWatch\$subscriber\$1\$onEvent\$1")
            try {
                runnable.checkMediaConflict()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) throw e
            }
            TraceLogger.end("CartPiPManager@147b.startMiniPdpWatch\$subscriber\$1\$onEvent\$1")
        }

        @JvmStatic
        fun runInterceptLiveScheme(runnable: ARunnableS2S3000000_34_I1) {
            val key = runnable.key
            val sourceId = runnable.sourceId
            val targetId = runnable.targetId
            TraceLogger.begin("MessageShowHandler@5daa.interceptLiveScheme\$1L")
            // This path has no try/catch, so a throwable from the service lookup or from preload
            // propagates and skips TraceLogger.end.
            val svc: LivePreloadService? = ServiceManager.get().getService(ILiveOuterService::class.java)
                .livePreloadService
            if (svc == null) {
                PreloadReporter2.report(12, key, "preload_service_null", null)
                // The end marker is written before the early return so that begin and end stay
                // paired on the missing-service path.
                TraceLogger.end("MessageShowHandler@5daa.interceptLiveScheme\$1L")
                return
            }
            svc.preload(sourceId, targetId, "push-push", PreloadCallback8(key, svc, sourceId, targetId))
            TraceLogger.end("MessageShowHandler@5daa.interceptLiveScheme\$1L")
        }
    }
}
