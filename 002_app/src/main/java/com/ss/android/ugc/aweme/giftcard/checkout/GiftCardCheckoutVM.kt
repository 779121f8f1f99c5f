/*
 * Holds one gift card checkout session and runs its submit and pay steps. Both entry points read
 * the session id from checkoutForm, which must be set before either is called. Each one sets a
 * status in the view model state first, then launches a task on the IO dispatcher with its own
 * handler added to the coroutine context. The two tasks get the view model itself, so they can
 * write results back to it.
 */
package com.ss.android.ugc.aweme.giftcard.checkout

import androidx.lifecycle.viewModelScope
import app.ui.AppDispatchers
import app.ui.CancelHandler
import app.ui.ChannelFactory
import app.ui.CheckoutSession
import app.ui.CheckoutVMState
import app.ui.CoroutineLauncher
import app.ui.EventChannel
import app.ui.PayCheckoutTask
import app.ui.PayHandler
import app.ui.SubmitCheckoutTask
import app.ui.SubmitHandler
import app.ui.ViewModelState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import kotlinx.coroutines.CoroutineExceptionHandler

class GiftCardCheckoutVM : AssemViewModel() {
    var sessionToken: String? = null
    var pendingCode: String? = null
    var checkoutForm: CheckoutSession? = null
    val createdAt: Long = System.currentTimeMillis()
    val submitHandler: SubmitHandler = SubmitHandler(CoroutineExceptionHandler.Key, this)
    val cancelHandler: CancelHandler = CancelHandler(CoroutineExceptionHandler.Key, this)
    val payHandler: PayHandler = PayHandler(CoroutineExceptionHandler.Key, this)
    val resultChannel: EventChannel = ChannelFactory.create(0, 0, null, 7)

    override fun defaultState(): ViewModelState = CheckoutVMState(0)

    fun submitCheckout() {
        // A null form or a null sessionId sets ERROR and launches nothing.
        val tid = checkoutForm?.sessionId ?: run {
            setState { copy(status = CheckoutStatus.ERROR) }
            return
        }
        // Status changes before the launch, so it is already SUBMITTING while the IO task is still
        // queued.
        setState { copy(status = CheckoutStatus.SUBMITTING) }
        CoroutineLauncher.launch(
            viewModelScope, AppDispatchers.IO + submitHandler, null,
            SubmitCheckoutTask(tid, this, null), 2
        )
    }

    fun payCheckout() {
        // Unlike submitCheckout, a missing session returns here without any state change.
        val tid = checkoutForm?.sessionId ?: return
        setState { copy(status = CheckoutStatus.PAYING) }
        CoroutineLauncher.launch(
            viewModelScope, AppDispatchers.IO + payHandler, null,
            PayCheckoutTask(tid, this, null), 2
        )
    }
}
