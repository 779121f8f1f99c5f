/*
 * Runs processBehavior on the given behavior inside trace markers, then resumes the continuation
 * with Unit. A caller suspended on that continuation moves on only after processing has finished.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowViewModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal suspend fun CampusFlowViewModel.runNextBehavior(
    behavior: NextBehavior,
    continuation: CancellableContinuation<Unit>
) {
    TraceLogger.begin("CampusFlowViewModel@b7a5.doNextBehavior$2$1$1")
    processBehavior(behavior)
    continuation.resume(Unit)
    TraceLogger.end("CampusFlowViewModel@b7a5.doNextBehavior$2$1$1")
}
