/*
 * Stores per-user emoji panel values in a Keva repository named emoji_panel, which is opened on
 * first use. Every key is a fixed prefix followed by the current user id, so each user gets
 * separate values; when there is no user id, the suffix is empty. Reads return -1 when a key is
 * absent. getCount always returns null.
 */
package app.ui

import com.bytedance.keva.Keva

object EmojiPanelStore : ChatSessionState {
    private val kevaLazy: Lazy<Keva> = lazy { Keva.getRepo("emoji_panel") }

    @JvmStatic
    fun getStore(): Keva {
        return kevaLazy.value
    }

    @JvmStatic
    fun getWho(): String {
        return AnalyticsParams.getUserService().getCurUserId() ?: ""
    }

    override fun getState(): Int {
        return getStore().getInt("emoji_type" + getWho(), -1)
    }

    override fun setState2(i: Int) {
        getStore().storeInt("emoji_type" + getWho(), i)
    }

    override fun setMode(i: Int) {
        getStore().storeInt("scroll_offset" + getWho(), i)
    }

    override fun getCount(): Int? = null

    override fun getTimestamp(): Long {
        return getStore().getLong("sticker_set_id" + getWho(), -1L)
    }

    override fun setTimestamp(l: Long) {
        getStore().storeLong("sticker_set_id" + getWho(), l)
    }

    override fun setFlags(i: Int) {
        getStore().storeInt("scroll_position" + getWho(), i)
    }
}
