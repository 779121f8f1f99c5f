/*
 * Error details that offer retry and cancel labels resolved from string resources, with retry in
 * the given scope.
 */
package app.ui

internal data class RetryAndCancel(
    override val retry: ErrorScope,
) : ErrorDetails(
    retry = retry,
    retryText = StringResolver.resolve(2131860108),
    cancelText = StringResolver.resolve(2131859932),
)
