/*
 * Returns a suspend block that calls prepareStyleModel on the given stage, wrapped in begin and
 * end trace sections of one name.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

internal fun ensureStyleModelReadyBlock(prepareStage: PrepareStageComponent): suspend CoroutineScope.() -> Unit = {
    TraceLogger.beginSection("AIEffectPrepareStageComponent@58.ensureStyleModelReady$2")
    prepareStage.prepareStyleModel()
    TraceLogger.endSection("AIEffectPrepareStageComponent@58.ensureStyleModelReady$2")
}
