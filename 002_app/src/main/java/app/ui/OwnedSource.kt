package app.ui

/** 自有会话来源 */
internal data class Owned(
    val session: AiSession,
) : SessionSource2
