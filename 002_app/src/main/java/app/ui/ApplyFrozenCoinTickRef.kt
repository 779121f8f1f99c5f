/*
 * Callable of arity one bound to a WalletBottomFixedBodyViewModel, so that model's countdown tick
 * can be passed as a CharSequence callback that updates its state.
 */
package app.ui

import com.bytedance.android.live.walletclean.presentation.assem.bottom.viewmodel.WalletBottomFixedBodyViewModel
import kotlin.jvm.internal.AwS387S0200000_22_I1

class ApplyFrozenCoinTickRef(o: Any?) :
    FunctionReferenceBase(1, o, WalletBottomFixedBodyViewModel::class.java, "applyFrozenCoinCountdownTick", "applyFrozenCoinCountdownTick(Ljava/lang/CharSequence;)V", 0),
    Function1<CharSequence, Unit> {
    override fun invoke(sequence: CharSequence) {
        // The bound receiver must be that view model, or this cast throws.
        val receiver = this.receiver as WalletBottomFixedBodyViewModel
        receiver.setState(AwS387S0200000_22_I1(receiver, sequence, 47))
    }
}
