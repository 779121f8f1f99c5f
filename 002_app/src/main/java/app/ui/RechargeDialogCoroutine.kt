/*
 * Waits two seconds, then asks the dialog's recharge host to show its panel with a programmatic
 * external navigation event.
 */
package app.ui

import com.bytedance.android.live.walletnew.RechargeDialogNew
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Reopens the recharge panel two seconds after a product load error. */
class RechargeDialogCoroutine(
    val rechargeDialogNew: RechargeDialogNew
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // delay is cancellable, so cancelling the scope during the wait skips showPanel.
        delay(2000L)
        rechargeDialogNew.rechargeHost.showPanel(NavigationEvent5.PROGRAMMATIC_EXTERNAL)
    }
}
