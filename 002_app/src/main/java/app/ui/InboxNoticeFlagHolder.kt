/*
 * Inbox-notice flag, fixed to true here, that gates the extra inbox events.
 */
package app.ui

object InboxNoticeFlagHolder {
    @JvmField
    val enabledLazy = LazyFactory.create { true }

    fun isInboxNoticeEnabled(): Boolean = enabledLazy.value
}
