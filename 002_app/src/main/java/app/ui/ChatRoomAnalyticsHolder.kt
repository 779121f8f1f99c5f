/*
 * Wraps the ServiceProvider lookup of the chat-room analytics in a LazyValue and returns its
 * non-null value to callers.
 */
package app.ui

import com.ss.android.ugc.aweme.analytics.IIMChatRoomAnalytics

object ChatRoomAnalyticsHolder {
    val lazyAnalytics: LazyValue<IIMChatRoomAnalytics> = LazyFactory.create { ServiceProvider.getService(IIMChatRoomAnalytics::class.java) }

    fun getAnalytics(): IIMChatRoomAnalytics = lazyAnalytics.value
}
