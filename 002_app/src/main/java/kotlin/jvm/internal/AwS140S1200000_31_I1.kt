/*
 * Serves as a two-argument callback that receives a success flag and a message once a draft
 * restore or save failure has been reported. caseIndex 0 handles restore, 1 handles save, and any
 * other value returns null. Both variants log the outcome under the DraftMonitorService tag. When
 * the report failed and a draft monitor service is available, each builds a case-indexed function
 * object from impl and the stored result. Each then deletes the file at filePath whatever the
 * outcome.
 */
package kotlin.jvm.internal

import app.ui.LambdaBase
import app.ui.LocalFile
import app.ui.Logger11
import app.ui.StringBuilderUtils
import com.ss.android.ugc.aweme.draft.model.DraftRestoreResult
import com.ss.android.ugc.aweme.draft.model.DraftSaveResult
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.ISparrowService
import com.ss.android.ugc.aweme.services.sparrow.DraftMonitorServiceImpl

class AwS140S1200000_31_I1(
    private val filePath: String,
    private val impl: DraftMonitorServiceImpl,
    private val result: Any,
    private val caseIndex: Int
) : LambdaBase(2), Function2<Any?, Any?, Any?> {

    /**
     * p1 must be a Boolean and p2 a String or null, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (caseIndex == 0) {
            return reportRestoreFailure(p1 as Boolean, p2 as String?)
        }
        if (caseIndex == 1) {
            return reportSaveFailure(p1 as Boolean, p2 as String?)
        }
        return null
    }

    // "[Neo] reportDraftRestoreFailureToNeo success"
    private fun reportRestoreFailure(success: Boolean, message: String?): Unit {
        // obtain() supplies the builder and finish() turns it into the logged string, so the two
        // calls bracket the appends.
        val logBuilder = StringBuilderUtils.obtain()
        logBuilder.append("[Neo] reportDraftRestoreFailureToNeo success: ")
        logBuilder.append(success)
        logBuilder.append(", message: ")
        logBuilder.append(message)
        Logger11.logDebug("DraftMonitorService", StringBuilderUtils.finish(logBuilder))

        // result is cast to DraftRestoreResult here, so for caseIndex 0 it must hold that type,
        // and the object built uses case 10.
        if (success == false) {
            val sparrowService = pluggableSpi(ISparrowService::class.java)
            if (sparrowService != null) {
                val draftMonitor = sparrowService.getDraftMonitorService()
                if (draftMonitor != null) {
                    AwS427S0200000_31_I1(impl, result as DraftRestoreResult, 10)
                }
            }
        }

        // The file is deleted after logging on both success and failure.
        val localFile = LocalFile(filePath)
        localFile.delete()
        return Unit
    }

    // "[Neo] reportDraftSaveFailureToNeo success"
    private fun reportSaveFailure(success: Boolean, message: String?): Unit {
        val logBuilder = StringBuilderUtils.obtain()
        logBuilder.append("[Neo] reportDraftSaveFailureToNeo success: ")
        logBuilder.append(success)
        logBuilder.append(", message: ")
        logBuilder.append(message)
        Logger11.logDebug("DraftMonitorService", StringBuilderUtils.finish(logBuilder))

        // Same flow as restore, but result must be a DraftSaveResult and the object built uses
        // case 13.
        if (success == false) {
            val sparrowService = pluggableSpi(ISparrowService::class.java)
            if (sparrowService != null) {
                val draftMonitor = sparrowService.getDraftMonitorService()
                if (draftMonitor != null) {
                    AwS427S0200000_31_I1(impl, result as DraftSaveResult, 13)
                }
            }
        }

        val localFile = LocalFile(filePath)
        localFile.delete()
        return Unit
    }
}
