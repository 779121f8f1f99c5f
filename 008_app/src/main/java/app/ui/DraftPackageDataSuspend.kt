/*
 * Measures the draft's size on the IO dispatcher, builds the controller's report data, sets its
 * size and name, stores it under saveKey and returns it.
 */
package app.ui

import com.bytedance.effectcreatormobile.infrastructure.define.model.draft.EffectPackageData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun draftPackageDataSuspend(
    controller: DraftSaveController,
    draftId: String,
    saveKey: String,
    draftInfo: DraftInfoHolder?
): EffectPackageData {
    TraceLogger.begin("DraftHandler@f1f0.handleConfirmSaveDraft\$etData\$1")
    val sizeBytes = withContext(Dispatchers.IO) {
        draftSizeTask(draftId)
    }
    val report = controller.buildReportData().also {
        EffectPackageDataSetup.setup(it, 1)
        it.sizeBytes = sizeBytes
        // A null holder, or a null name, leaves the name empty.
        it.name = draftInfo?.name ?: ""
    }
    // Stored only after every field is set, so the write sees the size and name.
    DraftStoreWriter.write(saveKey, report)
    TraceLogger.end("DraftHandler@f1f0.handleConfirmSaveDraft\$etData\$1")
    return report
}
