/*
 * Runs compensation for the given panel channels under the current user id, tagged
 * psp_compensation.
 */
package app.ui

import com.ss.android.ugc.aweme.im.strategy.IStrategyPlatformService

suspend fun IStrategyPlatformService.runPspCompensation(channelsToUpdate: List<PlusPanelBusinessType>) {
    val userId = AccountService2.get().curUserId.orEmpty()
    this.compensate(channelsToUpdate, userId, "psp_compensation")
}
