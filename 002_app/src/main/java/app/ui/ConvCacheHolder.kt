/*
 * Shares one lazily created ConversationCache for the whole process.
 */
package app.ui

internal object ConvCacheHolder {
    val cache by lazy {
        com.bytedance.im.auto.conversation.ConversationCache()
    }
}
