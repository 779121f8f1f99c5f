/*
 * Holds the view state of a security check-up screen: its items, a loading flag, and which dialogs
 * or dismissal are pending.
 */
package app.ui

data class SecurityCheckUpState(
    val securityCheckUpItems: List<CallbackHolder8>? = null,
    val useAdaptiveIllustrations: Boolean = false,
    val isFetchingData: Boolean = false,
    val showPasskeyDialog: Boolean = false,
    val showSecurityDialog: Boolean = false,
    val shouldDismissActivity: Boolean = false
) : ViewState
