/*
 * After a one-second delay, hides the AI makeup preload handle; a null controller or a missing
 * handle just skips the hide.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun aiMakeupIconHideSuspend(controller: AiMakeupIconController?) {
    TraceLogger.begin("TTNewCreatorFragment@9077.initAIMakeupIconPreloadTaskIfNeed\$1\$1")
    delay(1000L)
    controller?.getPreloadHandle(EditPage.AI_MAKEUP)?.setVisible(false)
    TraceLogger.end("TTNewCreatorFragment@9077.initAIMakeupIconPreloadTaskIfNeed\$1\$1")
}
