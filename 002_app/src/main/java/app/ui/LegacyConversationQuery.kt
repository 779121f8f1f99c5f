/*
 * Carries the options for a conversation query, with a default for each field, such as no tags,
 * ALL read and mute flags and no type or inbox filter. As a data class it gets value equality and
 * copy. PRELOAD_MODES lists three mode strings.
 */
package app.ui

public data class LegacyConversationQuery(
    val seqId: String = "",
    val category: Int = 0,
    val tagsAllNeedQualified: Set<String> = setOf(),
    val tagsNeedQualifiedAny: Set<String> = setOf(),
    val includeStranger: Boolean = false,
    val readFlag: ReadFlag = ReadFlag.ALL,
    val conversationType: Int? = null,
    val muteFlag: MuteFlag = MuteFlag.ALL,
    val kvTableQueryInfo: KvTableQueryInfo? = null,
    val inboxType: Int? = null,
    val statusFilter: StatusFilter = StatusFilter.DEFAULT,
    val isInitPreload: Boolean = false
) {
    public companion object {
        public val PRELOAD_MODES: Set<String> = setOf("preload", "preload_all", "preload_light")
    }
}
