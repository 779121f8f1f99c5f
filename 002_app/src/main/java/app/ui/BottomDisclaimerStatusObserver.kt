/*
 * Suspends 1000 ms, then refreshes the disclaimer; cancelling during the wait skips the refresh.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.bottomdisclaimer.BottomDisclaimerAssem
import kotlinx.coroutines.delay

// 机器人状态观察 (BottomDisclaimerAssem.observeBotStatus)
// 延迟后刷新免责声明
private suspend fun BottomDisclaimerStatusObserver(
    assem: BottomDisclaimerAssem
) {
    delay(1000)
    assem.refreshDisclaimer()
}
