/*
 * Suspends until the given preview-effect component reports its record component set up, wraps the
 * wait in a trace span, and returns whatever that await yields.
 */
package app.ui

import com.ss.android.ugc.aweme.ttep.ttepcomponent.TTEPPreviewEffectLogicComponent

// ttepcomponent: tryApplyEffect — wait for recording component setup
object TtepSetUpAwaiter {
    suspend fun awaitSetUp(component: TTEPPreviewEffectLogicComponent): Any? {
        TraceLogger.begin("TTEPPreviewEffectLogicComponent@5edf.tryApplyEffect\$1\$hasSetUp\$1")
        val result = component.awaitRecordComponentSetUp()
        TraceLogger.end("TTEPPreviewEffectLogicComponent@5edf.tryApplyEffect\$1\$hasSetUp\$1")
        return result
    }
}
