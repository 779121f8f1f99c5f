/*
 * No-argument callable bound to a WalletBottomFixedBodyViewModel that handles frozen coin expiry
 * by updating the view model's state and posting a FrozenCoinExpiredEvent.
 */
package app.ui

import com.bytedance.android.live.walletclean.presentation.assem.bottom.viewmodel.WalletBottomFixedBodyViewModel
import kotlin.jvm.internal.AwS556S0100000_22_I1

class OnFrozenCoinExpiredRef(o: Any?) :
    FunctionReferenceBase(0, o, WalletBottomFixedBodyViewModel::class.java, "onFrozenCoinExpired", "onFrozenCoinExpired()V", 0),
    Function0<Unit> {
    override fun invoke() {
        val receiver = this.receiver as WalletBottomFixedBodyViewModel
        // Only handled once per view model
        if (!receiver.frozenCoinExpiredHandled) {
            // The flag is set before any other work, so a repeated or re-entrant call stops at the
            // check above.
            receiver.frozenCoinExpiredHandled = true
            receiver.withState(AwS556S0100000_22_I1(receiver, 317))
            // Posting failures are swallowed, because the state was already updated and the flag
            // already set.
            runCatching {
                WalletEventCenter.get().post(FrozenCoinExpiredEvent())
            }
        }
    }
}
