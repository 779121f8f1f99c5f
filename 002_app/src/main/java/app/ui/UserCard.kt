/*
 * Handles user cards for sources with sourceType 1: one user maps to type user, and two or more
 * map to user-group. measureSize sizes the span by that data type. createModel picks a single-user
 * model (Nimble or Simple) or a TakoUserListModel according to the list size. getAssemName and
 * createAssemFactory then choose the assem from the kind of view holder passed in.
 * isNimbleUserEnabled is read at each call, so the model choice and the assem name are each
 * decided when their own method runs.
 */
package app.ui

import android.text.Spanned
import android.util.Size
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.nimblecard.tako.component.user.NimbleUserAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.components.user.TakoUserAssem
import com.ss.android.ugc.aweme.tako.botpage.components.userlist.TakoUserListAssem
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource

/**
 * 用户卡片：覆盖 `user` 与 `user-group`。
 * - 单个：布局 [CardLayoutType.NONE]；按开关走 Nimble 样式，否则走 Simple 版本。
 * - 多个：走 [TakoUserListAssem]。
 */
class UserCard : CardSpec {

    override val types: Set<String> = setOf("user", "user-group")
    override val subTypes: Set<String> = setOf("user-group")
    override val isEnabled: Boolean = false

    override fun resolveType(source: TakoPlaceholderSource?): String? {
        // A null source also fails this check, so source is non-null from here on.
        if (source?.sourceType != 1) return null
        val size = source.userList?.size ?: 0
        // A null or empty user list produces no card type.
        if (size <= 0) return null
        return if (size == 1) "user" else "user-group"
    }

    override fun putExtras(extras: MutableMap<String, Any>, source: TakoPlaceholderSource?, popupMode: Boolean) {}

    override fun measureSize(
        placeholderSpan: MarkdownPlaceholderSpan,
        host: View,
        content: Spanned,
        popupMode: Boolean
    ): Size? {
        // The left padding at the span's position is subtracted only from the width of single-user
        // cards.
        val spanLeftPadding = SpanIndexResolver.resolveLeftPadding(content, content.getSpanStart(placeholderSpan))
        val isStyleOptEnabled = ExperimentA.isP1StyleOptEnabled()
        val gap: Int = 8.dpToPx()

        return when (placeholderSpan.dataType) {
            "user" -> {
                // Only a span at text offset zero passes the style-optimization flag into the
                // width, and only it skips the extra 8 dp gap.
                val isFirst = content.getSpanStart(placeholderSpan) == 0
                val w = if (isFirst) {
                    // The width removes the span's left padding and the horizontal padding from
                    // both sides.
                    ChatWidthUtils.availableWidth(popupMode, isStyleOptEnabled) - spanLeftPadding - PlaceholderIdReader.horizontalPadding() * 2
                } else {
                    ChatWidthUtils.availableWidth(popupMode, false) - spanLeftPadding - PlaceholderIdReader.horizontalPadding() * 2
                }
                // For example, a user card that is not first is 80 dp plus the 8 dp gap, 88 dp in
                // pixels, while a first one is 80 dp.
                val h = if (isFirst) USER_ITEM_HEIGHT.dpToPx() else USER_ITEM_HEIGHT.dpToPx() + gap
                Size(w, h)
            }
            "user-group" -> Size(
                ChatWidthUtils.availableWidth(popupMode, false),
                USER_GROUP_HEIGHT.dpToPx() + gap
            )
            else -> null
        }
    }

    override fun createModel(
        source: TakoPlaceholderSource?,
        msgId: String?,
        host: View,
        ability: TakoCardAbility?,
        sourceType: Int
    ): ViewHolder2? {
        val list = source?.userList ?: return null
        // A size of 0 falls to else and gives null, and every size from 2 upward gets the list
        // model.
        return when (list.size) {
            1 -> {
                val user = list.first()
                // The log id comes from the ability's message and is empty when the ability, the
                // message or the id is null.
                val logId = ability?.message?.msgId.orEmpty()
                if (isNimbleUserEnabled()) {
                    NimbleUserCardModel(user = user, msgId = logId)
                } else {
                    SimpleUserCardModel(user = user, msgId = logId)
                }
            }
            in 2..Int.MAX_VALUE -> TakoUserListModel(
                ability = ability,
                userList = list,
                sourceType = sourceType
            )
            else -> null
        }
    }

    override fun attachResult(
        source: TakoPlaceholderSource?,
        result: CardStats,
        ability: Message?,
        popupMode: Boolean,
        shared: MarkdownCollector
    ) {
        source?.cardStats = result
    }

    /**
     * List holders resolve to TakoUserListAssem's class name. Any other holder, including null,
     * resolves to the Nimble or Tako user assem according to the Nimble switch at call time.
     */
    override fun getAssemName(vh: ViewHolder2?): Any? = when (vh) {
        is UserListProvider -> TakoUserListAssem::class.java.name
        else -> if (isNimbleUserEnabled()) NimbleUserAssem::class
        else TakoUserAssem::class
    }

    override fun getLayout(): CardLayoutType = CardLayoutType.NONE

    override fun canDisplay(host: View): Boolean = true
    override fun getExcludedTypes(): Set<String> = emptySet()

    /**
     * Single-user holders of either provider type get a TakoUserAssem factory, and list holders
     * get a list assem with needBg set. Any other holder, including null, gets no factory.
     */
    override fun createAssemFactory(vh: ViewHolder2?): (() -> ReusedUIAssem<*>)? = when (vh) {
        is UserItemProvider, is NimbleUserItemProvider -> {
            { TakoUserAssem() }
        }
        is UserListProvider -> {
            { TakoUserListAssem(needBg = true) }
        }
        else -> null
    }

    companion object {
        /** 单个用户卡片的高度（dp） */
        private val USER_ITEM_HEIGHT: Int = 80

        /** 多个用户（在列表中展示）的总高（dp） */
        private val USER_GROUP_HEIGHT: Int = 200

        /** 是否走 Nimble 用户卡片样式 */
        private fun isNimbleUserEnabled(): Boolean = TakoEnabledChecker.isNimbleEnabled()
    }
}
