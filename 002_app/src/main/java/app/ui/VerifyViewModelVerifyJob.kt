/*
 * Adds a suspending verify step to VerifyViewModel that sends an event when a verify context
 * exists, runs bio detection on the form text, and clears isVerifying before mapping the outcome
 * into state.
 */
package app.ui

import com.ss.android.ugc.aweme.verify.pi.VerifyViewModel

suspend fun VerifyViewModel.verify(formText: String) {
    MethodTrace.begin("VerifyViewModel@4e16.verify\$2")
    verifyContext?.let {
        VerifyContextHelper.sendEvent(it)
    }
    val result = bioFlow?.bioDetect(formText)
    setState { copy(isVerifying = false) }
    // Four result kinds are stored as the result field, an input error sets ErrorVerifyCode, and a
    // null or unlisted result changes nothing further.
    when (result) {
        is PermanentErrorEvent -> {
            setState { copy(result = result) }
        }
        is FrozenEvent, is SessionExpiredEvent -> {
            setState { copy(result = result) }
        }
        is PendingStatus -> {
            setState { copy(result = result) }
        }
        is RetryEvent -> {
            setState { copy(result = result) }
        }
        is InputErrorEvent -> {
            setState { copy(inputState = InputViewState.ErrorVerifyCode) }
        }
    }
    MethodTrace.end("VerifyViewModel@4e16.verify\$2")
}
