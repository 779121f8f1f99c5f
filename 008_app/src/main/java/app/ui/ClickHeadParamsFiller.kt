/*
 * Fills a JSONObject with analytics parameters for a click on the author head of a Now post. It
 * reads the BubbleItem resolved from the assem, the given user, the page context and the current
 * connection. Every item read goes through ParamsResolver.resolve with a cast to BubbleItem, so
 * any other result throws ClassCastException and leaves the JSON partly filled.
 */
package app.ui

import com.ss.android.ugc.aweme.nows.feed.ui.NowPostCoverAssem
import com.ss.android.ugc.aweme.profile.model.User
import org.json.JSONObject

/**
 * 事件埋点 (clickHead事件)
 */
class ClickHeadParamsFiller(
    private val assem: NowPostCoverAssem,
    private val user: User,
) : Function1<JSONObject, Unit> {

    override fun invoke(json: JSONObject) {
        json.put(
            "enter_from",
            NowEventParams.enterFrom(assem.pageContext().pageSource, ParamsResolver.resolve(assem) as BubbleItem)
        )
        json.put(
            "enter_method", "click_head"
        )
        // group_id, follow_status and now_type are written only when isPlaceholder() is not true.
        // A null result counts as not a placeholder, so those keys are still added.
        if ((ParamsResolver.resolve(assem) as BubbleItem).isPlaceholder() != true) {
            json.put("group_id", (ParamsResolver.resolve(assem) as BubbleItem).aweme.aid)
        }
        json.put("author_id", user.uid)
        if ((ParamsResolver.resolve(assem) as BubbleItem).isPlaceholder() != true) {
            json.put(
                "follow_status",
                NowEventParams.followStatus((ParamsResolver.resolve(assem) as BubbleItem).aweme.author)
            )
        }
        if ((ParamsResolver.resolve(assem) as BubbleItem).isPlaceholder() != true) {
            // Falls back to "post" when nowPostInfo or its media type is null.
            json.put(
                "now_type",
                (ParamsResolver.resolve(assem) as BubbleItem).aweme.nowPostInfo?.nowMediaType ?: "post"
            )
        }
        // is_now_clear is stored as the string "1" or "0", while is_blue_v_user below is stored as
        // an integer.
        val viewState = assem.cellViewModel().getState().displayMode
        // 是否为Clear状态的Now
        json.put("is_now_clear", (if (viewState is ClearNowState) 1 else 0).toString())
        json.put(
            "is_blue_v_user",
            if (BlueVUtils.isBlueVUser((ParamsResolver.resolve(assem) as BubbleItem).authorContext(), user)) 1 else 0
        )
        json.put(
            "now_card_type",
            NowEventParams.nowCardType((ParamsResolver.resolve(assem) as BubbleItem).aweme)
        )
        json.put("request_id", user.requestId)
        json.put("to_user_id", user.uid)
        json.put(
            "has_small_window",
            NowAnalyticsUtils.hasSmallWindow(ParamsResolver.resolve(assem) as BubbleItem)
        )
        json.put(
            "is_original",
            NowAnalyticsUtils.isOriginal((ParamsResolver.resolve(assem) as BubbleItem).aweme)
        )
        json.put(
            "is_new_page",
            assem.pageContext().pageType.isNewPage()
        )
        val connectionInfo = ConnectionInfo.current
        // The key names come from ConnectionInfo itself. When no current ConnectionInfo exists,
        // false and an empty detail are written instead.
        json.put(connectionInfo?.statusKey() ?: "", connectionInfo?.isConnected() ?: false)
        json.put(connectionInfo?.detailKey() ?: "", connectionInfo?.detail() ?: "")
        // previous_page and now_tab_enter_method are added only on the TAB page type.
        if (assem.pageContext().pageType == NowPageKey.TAB) {
            json.put("previous_page", assem.pageContext().previousPage)
            json.put("now_tab_enter_method", assem.pageContext().nowTabEnterMethod)
        }
        // Uses the wall-clock time in milliseconds at the moment of filling, so each click gets a
        // new value.
        json.put("profile_entrance_id", System.currentTimeMillis())
    }

}
