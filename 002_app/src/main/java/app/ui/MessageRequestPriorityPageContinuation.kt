/*
 * Runs PriorityScoreUpdater.runUpdate on an AwS516S0100000_13_I1 built from this repository and
 * 54, between trace markers.
 */
package app.ui

import kotlin.jvm.internal.AwS516S0100000_13_I1

/**
 * Inside MessageRequestListVMV2.changePageForPriority.
 */

suspend fun ChatListRepositoryWithConfig.updatePriorityForPage() {
    TraceLogger.begin("MessageRequestListVMV2@cc1c.changePageForPriority\$3\$2")
    PriorityScoreUpdater.runUpdate(AwS516S0100000_13_I1(this, 54))
    TraceLogger.end("MessageRequestListVMV2@cc1c.changePageForPriority\$3\$2")
}
