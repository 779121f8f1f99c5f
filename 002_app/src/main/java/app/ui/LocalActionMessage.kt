/*
 * Local chat message carrying display text, an action string and a room id, with value equality
 * over those fields plus its fixed icon resource.
 */
package app.ui

import com.bytedance.android.livesdkapi.message.CommonMessageData
import online.lihon.tiktok.R

class LocalActionMessage(content: String, roomId: Long, actionString: String) : BaseMessage2() {
    val roomId: Long = roomId
    val content: String = content
    val resIcon: Int = R.drawable.f3d
    val actionString: String = actionString

    /**
     * Tags the message type and wraps the room id in a CommonMessageData set as the base message.
     */
    init {
        type = MessageType2.LOCAL_ACTION_MESSAGE
        val data = CommonMessageData()
        data.roomId = roomId
        baseMessage = data
    }

    override fun canText(): Boolean {
        return true
    }

    /**
     * Equal only to another LocalActionMessage with the same room id, content, icon and action
     * string.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is LocalActionMessage) return false
        val that = o
        if (roomId != that.roomId) return false
        if (content != that.content) return false
        if (resIcon != that.resIcon) return false
        if (actionString != that.actionString) return false
        return true
    }

    /**
     * Combines the same four fields as equals with factor 31, starting from the room id hash, so
     * equal messages hash alike.
     */
    override fun hashCode(): Int {
        var result = ViewUtils.hashLong(roomId)
        result = result * 31 + content.hashCode()
        result = result * 31 + resIcon
        result = result * 31 + actionString.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.builder()
                .append("LocalActionMessage(roomId=").append(roomId)
                .append(", content=").append(content)
                .append(", resIcon=").append(resIcon)
                .append(", actionString=").append(actionString)
                .append(')')
        )
    }
}
