/*
 * Creates a new supervisor job, whose failing children don't cancel their siblings or the job.
 */
package app.ui

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

object SupervisorJobFactory {
    @JvmStatic
    fun create(): CompletableJob = SupervisorJob()
}
