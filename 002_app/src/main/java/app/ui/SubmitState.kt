/*
 * View state holding the latest report submission result as a one-time event.
 */
package app.ui

data class SubmitState(
    val submitStatusEvent: OneTimeEvent<ExceptionInfo>? = null
) : ViewState
