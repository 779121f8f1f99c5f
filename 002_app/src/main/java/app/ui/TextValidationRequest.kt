/*
 * Validates title text locally and, when it passes, runs an asynchronous check on its trimmed
 * form. Text over 100 characters, blank text and text containing a link each report a failing
 * result synchronously, and then null is returned. Otherwise a subscription is returned, and its
 * result reaches callback on the main thread. On error, callback gets a failing result with no
 * message instead.
 */
package app.ui

import java.util.concurrent.TimeUnit

object TextValidationRequest {

    /**
     * Bits of [defaultsMask] select the defaults: 2 for the delay, 4 for the warning
     * callback and 8 for the content checker.
     */
    @JvmStatic
    fun validateTextAsync(
        content: String,
        requestDelay: Long,
        onTrimmed: (String) -> Unit,
        callback: (ValidationResult) -> Unit,
        defaultsMask: Int,
    ): StreamSubscription? {
        // Bit 2 zeroes the delay. A mask of 6 therefore both skips the delay and silences the
        // warning callback.
        var delay = requestDelay
        if ((defaultsMask and 2) != 0) {
            delay = 0L
        }
        var warningCallback = onTrimmed
        if ((defaultsMask and 4) != 0) {
            warningCallback = { }
        }
        var subscription: StreamSubscription? = null
        val contentChecker: ((String) -> ReactiveStream<ValidationResult>)? =
            if ((defaultsMask and 8) != 0) {
                { text -> ReactiveStream.ofValue(ValidationResult(text, true, null)) }
            } else {
                null
            }
        if (content.length > 100) {
            val errorMsg = StringResUtils.getString(2131826872)
            callback(ValidationResult(content, false, errorMsg))
        } else if (content.isBlank()) {
            callback(ValidationResult(content, false, StringResUtils.getString(2131826971)))
        } else if (LinkChecker.containsLink(content)) {
            callback(ValidationResult(content, false, StringResUtils.getString(2131826873)))
        } else {
            // Exactly 100 characters still passes, but the warning string goes to warningCallback
            // before the check starts.
            if (content.length == 100) {
                warningCallback(StringResUtils.getString(2131826871).orEmpty())
            }
            // Trimming and the delay run on the computation scheduler. The checker receives the
            // trimmed text, while the error path reports the untrimmed content.
            subscription = ReactiveStream.fromTask { content.trim() }
                .delayBy(delay, TimeUnit.MILLISECONDS)
                .flatMapWith({ text: String -> contentChecker!!(text) }, false)
                .subscribeOnScheduler(ComputationScheduler.instance())
                .observeOnScheduler(SchedulerProvider.mainThread())
                .subscribeWith(
                    { result: ValidationResult -> callback(result) },
                    { callback(ValidationResult(content, false, null)) },
                )
        }
        return subscription
    }
}
