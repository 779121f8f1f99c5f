/*
 * Carries local and server clock readings in seconds, plus an optional source path.
 */
package app.ui

data class DefaultStrategyMetaData(
    override val currentLocaleTimeSecond: Long,
    override val currentServerTimeSecond: Long,
    override val fromPath: String?
) : ConversationMeta {
    /**
     * Stamps both clocks at construction, dividing local milliseconds by 1000, and leaves fromPath
     * null.
     */
    constructor() : this(System.currentTimeMillis() / 1000, CommentCountUtils.toSeconds(AnalyticsParams.getAppContext().serverTime.toLong()), null)
}
