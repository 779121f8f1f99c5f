/*
 * Tracks the payment-method area's bridge, cashier and action phases, plus the latest refresh
 * params, a message and whether the area has been shown, and maps that to one UI effect. toUiState
 * applies its rules in priority order: bridge failure, then cashier failure, then still loading,
 * then a ready state with runtime detail. The first three checks apply only while exposureState is
 * NOT_SHOWN. Once the area has been shown, later failures or reloads still produce the ready form.
 */
package app.ui

internal data class CheckoutPaymentMethodState(
    val bridgePhase: BridgePhase = BridgePhase.PREPARING,
    val cashierPhase: CashierPhase = CashierPhase.INITIAL_LOADING,
    val actionPhase: ActionPhase = ActionPhase.IDLE,
    val latestRefreshParams: CheckoutCashierRequestParams? = null,
    val message: String? = null,
    val exposureState: ExposureState3 = ExposureState3.NOT_SHOWN
) {
    /**
     * With all defaults this gives "bridge=PREPARING, cashier=INITIAL_LOADING, action=IDLE,
     * refreshParamsReady=false"; a null or blank message adds no msg part.
     */
    val debugText: String
        get() = buildString {
            append("bridge=")
            append(bridgePhase.name)
            append(", cashier=")
            append(cashierPhase.name)
            append(", action=")
            append(actionPhase.name)
            append(", refreshParamsReady=")
            append(latestRefreshParams != null)
            if (!message.isNullOrBlank()) {
                append(", msg=")
                append(message)
            }
        }

    internal fun toUiState(): CheckoutEffect {
        // Bridge failure is checked before cashier failure, so if both failed the bridge result
        // wins. A null or blank message falls back to the localized bridge-failed string.
        if (bridgePhase == BridgePhase.FAILED && exposureState == ExposureState3.NOT_SHOWN) {
            return ErrorUiState(
                message = message.orEmpty().ifBlank {
                    StringResolver.resolve(R.string.ucp_demo_position_bridge_failed)
                },
                debugText = debugText
            )
        }
        if (cashierPhase == CashierPhase.FAILED && exposureState == ExposureState3.NOT_SHOWN) {
            return ErrorUiState(
                message = message.orEmpty().ifBlank {
                    StringResolver.resolve(R.string.ucp_demo_position_cashier_failed)
                },
                debugText = debugText
            )
        }
        // Reached only with no unshown failure. Either the bridge still preparing or the cashier
        // still on its initial load is enough to give the idle state.
        if ((bridgePhase == BridgePhase.PREPARING || cashierPhase == CashierPhase.INITIAL_LOADING) &&
            exposureState == ExposureState3.NOT_SHOWN
        ) {
            return IdleUiState(
                debugText = debugText
            )
        }
        // Building a token and refreshing use fixed localized strings in place of the stored
        // message. Other action phases use the message. A blank result becomes null, so no runtime
        // suffix is appended.
        val detailMessage = when (actionPhase) {
            ActionPhase.BUILDING_TOKEN -> StringResolver.resolve(
                R.string.ucp_demo_position_action_building
            )

            ActionPhase.REFRESHING -> StringResolver.resolve(
                R.string.ucp_demo_position_action_refresh
            )

            else -> message
        }.takeIf { value ->
            !value.isNullOrBlank()
        }
        // isRefreshing and isActionLoading can never both be true, because each one tests a
        // different single actionPhase value.
        return InfoReady(
            debugLabel = buildString {
                append(debugText)
                if (!detailMessage.isNullOrBlank()) {
                    append(", runtime=")
                    append(detailMessage)
                }
            },
            isRefreshing = actionPhase == ActionPhase.REFRESHING,
            isActionLoading = actionPhase == ActionPhase.BUILDING_TOKEN
        )
    }
}
