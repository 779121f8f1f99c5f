package app.ui

import com.ss.android.ugc.aweme.biz.wallet.network.model.WalletFlowDecision

/**
 * UI state for the biometric enrollment flow.
 */
data class BiometricEnrollUiState(
    val userConfirmed: Boolean = false,
    val isLoading: Boolean = false,
    val unrecoverableErrorPrompt: EventWrapper<BioResult> = EventWrapper(null),
    val blockedByRiskControl: EventWrapper<Boolean> = EventWrapper(null),
    val actionRetryPrompt: EventWrapper<BioResult> = EventWrapper(null),
    val actionErrorPrompt: EventWrapper<String> = EventWrapper(null),
    val actionSignatureRequest: EventWrapper<ErrorPromptData> = EventWrapper(null),
    val actionShowResultToast: EventWrapper<Int> = EventWrapper(null),
    val enrollSucceeded: Boolean = false,
    val enrollExtra: String = "fail",
    val actionRetryAfterTimeout: EventWrapper<Boolean> = EventWrapper(null),
    val dynamicFlowDecision: WalletFlowDecision? = null
)
