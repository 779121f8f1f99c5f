/*
 * Holds one creation task's state as an immutable value: identifiers, step and status strings,
 * progress, timing, error details, optional legacy info and an attached payload.
 */
package app.ui

/**
 * remainTime defaults to -1, which resolveDuration treats like any non-positive value by returning
 * its fallback.
 */
data class AICreateTaskInfo(
    val id: String = "",
    val creationId: String = "",
    val serverTaskId: String = "",
    val step: String = "DEFAULT",
    val status: String = "DEFAULT",
    val isAsync: Boolean = false,
    val results: List<String> = emptyList(),
    val progress: Int = 0,
    val remainTime: Long = -1L,
    val createTime: Long = 0L,
    val duration: Long = 0L,
    val errorCode: Int = 0,
    val errorMsg: String = "",
    val errorSource: String = "",
    val failReasonMsg: String = "",
    val legacyInfo: LegacyInfo? = null,
    val businessPayload: ContextProvider6 = DefaultContextProvider.instance
)
