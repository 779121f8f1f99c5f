/*
 * Suspends 1000 ms before refreshing the V2 assem's disclaimer; if cancelled while waiting, no
 * refresh happens.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.bottomdisclaimer.BottomDisclaimerAssemV2
import kotlinx.coroutines.delay

// 机器人状态观察 (BottomDisclaimerAssemV2.observeBotStatus) — V2版本
// 延迟后刷新免责声明
private suspend fun BottomDisclaimerV2StatusObserver(
    assem: BottomDisclaimerAssemV2
) {
    delay(1000)
    assem.refreshDisclaimer()
}
