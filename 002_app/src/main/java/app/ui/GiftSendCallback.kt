/*
 * Runs onSuccess on any result. For an error that needs recharging (a RechargeRequiredException,
 * or a PromptException with code 40001), it waits for a ChargeResultEvent and then calls onRetry.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.gift.model.SendGiftResult

class GiftSendCallback(
    val onSuccess: () -> Unit,
    val lifecycleOwner: LifecycleOwner?,
    val disposables: DisposableBag,
    val onRetry: () -> Unit
) : GiftResultCallback2 {

    override fun onResult(result: SendGiftResult?) {
        onSuccess()
    }

    override fun onError(e: Throwable?) {
        val shouldAutoPay = e is RechargeRequiredException ||
            (e is PromptException && (e as ApiException).errorCode == 40001)
        // With no lifecycle owner, such errors end here without a retry.
        if (shouldAutoPay && lifecycleOwner != null) {
            // Wait for the charge result before retrying
            disposables.add(
                RxEventHub.instance().observe(lifecycleOwner, ChargeResultEvent::class.java)
                    .subscribe {
                        disposables.clear()
                        onRetry()
                    }
            )
        }
    }
}
