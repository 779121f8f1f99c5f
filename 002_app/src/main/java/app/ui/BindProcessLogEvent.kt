/*
 * Holds one bind-process log record: stage is required, and every other field may be null when
 * that stage lacks it.
 */
package app.ui

data class BindProcessLogEvent(
    val stage: String,
    val paymentMethodId: String?,
    val isSuccess: Boolean?,
    val errorCode: String?,
    val duration: Long?,
    val bindAttemptId: String?,
    val bindScene: String?,
    val bindCommuteType: String?,
    val bindChannel: String?,
    val bindUrl: String?,
    val isHalfScreen: Boolean?,
    val resultStatus: String?,
)
