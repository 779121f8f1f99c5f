/*
 * Carries the send context that CameraSendReporter reads: startTime is the baseline for time
 * costs, and isRetry chooses resend over first-send events.
 */
package app.ui

data class SendMessageMonitorInitParams(
    val startTime: Long,
    val isFastSend: Boolean = false,
    val fromRecord: Boolean = false,
    val strategy: SendStatus? = null,
    val mediaType: MediaType,
    val selectCount: Int = 1,
    val isRetry: Boolean = false,
    val creationId: String?,
    val isPreuploadHit: Boolean = false,
    val videoDuration: Long? = null,
    val isEdited: Boolean = false,
    val enterMethod: String? = null
)
