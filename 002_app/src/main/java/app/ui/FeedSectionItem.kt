/*
 * Base for feed rows that pair a page item with a section name and give the list diff its rules.
 * Identity depends on the section, contents are compared by equality, and no change payload is
 * ever produced.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room

import webcast.api.feed.ToplivePageItem

abstract class FeedSectionItem(
    val item: ToplivePageItem,
    val section: String
) : DiffItem {

    var requestId: String? = null

    /**
     * In the "you_may_like" section a row matches only an equal row. In any other section, any row
     * of the same concrete class counts as the same item, even if it wraps a different page item.
     */
    final override fun areItemTheSame(section: DiffItem): Boolean {
        return if (this.section == "you_may_like") {
            section == this
        } else {
            section::class.java == this::class.java
        }
    }

    final override fun areContentsTheSame(section: DiffItem): Boolean {
        return section == this
    }

    final override fun getChangePayload(section: DiffItem): Any? = null

    final override fun toString(): String {
        val builder = StringBuilderPool.acquire().append(javaClass.simpleName).append("[section:").append(section)
            .append(",itemId:").append(item.itemId).append(",detail:")
        val room: Room? = item.room
        // A missing room or owner prints an empty nickname instead of null.
        val nickName = room?.owner?.nickName ?: ""
        return StringBuilderPool.release(builder.append(nickName).append(",requestId=").append(requestId).append(']'))
    }
}
