/*
 * Fills a JSONObject with analytics parameters for a user-row action. The enter method comes from
 * the constructor, and the post fields come from assem.rowItem(). has_small_window and is_original
 * come from the separately passed cell. The key set matches the head-click filler, except that
 * enter_from and the clear-state check come from assem helpers.
 */
package app.ui

import com.ss.android.ugc.aweme.nows.feed.ui.userrow.AbsNowPostUserRowAssem
import com.ss.android.ugc.aweme.profile.model.User
import org.json.JSONObject

/**
 * 埋点
 */
class UserRowEventParams(
    private val assem: AbsNowPostUserRowAssem,
    private val enterMethod: String,
    private val user: User,
    private val cell: NowCellItem,
) : Function1<JSONObject, Unit> {

    override fun invoke(json: JSONObject) {
        // Every rowItem() read, and the is_original read of cell, casts to BubbleItem, so any
        // other item type throws ClassCastException and leaves the JSON partly filled.
        json.put("enter_from", assem.getEnterFrom())

        // enter_method
        json.put("enter_method", enterMethod)

        // group_id
        if ((assem.rowItem() as BubbleItem).isPlaceholder() != true) {
            // Written only when isPlaceholder() is not true, so a null result still adds the key.
            // The same rule guards follow_status and now_type.
            json.put("group_id", (assem.rowItem() as BubbleItem).aweme.aid)
        }

        // author_id
        json.put("author_id", user.uid)

        // follow_status
        if ((assem.rowItem() as BubbleItem).isPlaceholder() != true) {
            json.put("follow_status", NowEventParams.followStatus((assem.rowItem() as BubbleItem).aweme.author))
        }

        // now_type
        if ((assem.rowItem() as BubbleItem).isPlaceholder() != true) {
            // Falls back to "post" when nowPostInfo or nowMediaType is null.
            json.put("now_type", (assem.rowItem() as BubbleItem).aweme.nowPostInfo?.nowMediaType ?: "post")
        }

        // is_now_clear
        json.put("is_now_clear", (if (assem.displayMode() is ClearNowState) 1 else 0).toString())

        // is_blue_v_user
        json.put(
            "is_blue_v_user",
            if (BlueVUtils.isBlueVUser((assem.rowItem() as BubbleItem).authorContext(), user)) 1 else 0
        )

        // now_card_type
        json.put(
            "now_card_type",
            NowEventParams.nowCardType((assem.rowItem() as BubbleItem).aweme)
        )

        // request_id
        json.put("request_id", user.requestId)

        // to_user_id
        json.put("to_user_id", user.uid)

        // has_small_window
        json.put("has_small_window", NowAnalyticsUtils.hasSmallWindow(cell))

        // is_original
        json.put("is_original", NowAnalyticsUtils.isOriginal((cell as BubbleItem).aweme))

        // is_new_page
        json.put("is_new_page", assem.pageContext().pageType.isNewPage())

        val connectionInfo = ConnectionInfo.current
        // The key names come from ConnectionInfo. With no current connection info, false and an
        // empty detail are written instead.
        json.put(connectionInfo?.statusKey() ?: "", connectionInfo?.isConnected() ?: false)
        json.put(connectionInfo?.detailKey() ?: "", connectionInfo?.detail() ?: "")


        // These two keys are added only on the TAB page type.
        if (assem.pageContext().pageType == NowPageKey.TAB) {
            json.put("previous_page", assem.pageContext().previousPage)
            json.put("now_tab_enter_method", assem.pageContext().nowTabEnterMethod)
        }
        // Millisecond wall-clock time at filling, so each action gets a new value.
        json.put("profile_entrance_id", System.currentTimeMillis())
    }

}
