package app.ui

/** Lightweight context snapshot for standardized logging. */
data class ContextSnapshot(
    val sessionId: String?,
    val pickIndex: Int?,
    val pickKind: String?,
)
