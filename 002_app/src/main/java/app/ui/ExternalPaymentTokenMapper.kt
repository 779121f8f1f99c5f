/*
 * Turns a PaymentOutcome into a TokenResult for the TokenCallback. On success it copies canLaunch
 * and token from the result; on failure it reports canLaunch as false along with an error from
 * TokenErrorMapper.
 */
package app.ui

import com.bytedance.iap.core.model.IAPExternalPaymentTokenResult

internal class ExternalPaymentTokenMapper(private val callback: TokenCallback) :
    (PaymentOutcome) -> Unit {
    override fun invoke(outcome: PaymentOutcome) {
        when (outcome) {
            is PaymentSuccess -> {
                // The cast throws ClassCastException if the success value is any other type.
                val result = outcome.value as IAPExternalPaymentTokenResult
                callback.onResult(
                    TokenResult(
                        success = true,
                        canLaunch = result.canLaunch,
                        token = result.token
                    )
                )
            }
            is PaymentFailure -> {
                // USER_CANCELLED and TIMEOUT still set success to true, and every other error sets
                // it to false.
                val unitError = outcome.error
                callback.onResult(
                    TokenResult(
                        success = unitError == UnitValue.USER_CANCELLED || unitError == UnitValue.TIMEOUT,
                        canLaunch = false,
                        error = TokenErrorMapper.map(unitError)
                    )
                )
            }
        }
    }
}
