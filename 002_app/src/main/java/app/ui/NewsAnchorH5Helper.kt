/*
 * Opens a news-anchor web page in one of two ways. Without the native-sheet flag, the page opens
 * directly through a router; with the flag, it opens inside a router context that carries an
 * action sheet. That sheet always has two actions, and a report action is placed first when both
 * ids are present and mainId is not the current user. ResolvedUrlCallback and the actions share
 * the resolvedUrl holder, so whatever the callback stores there is what the actions use.
 * reportClick logs a click event built from the caller's params.
 */
package app.ui

import android.content.Context
import com.bytedance.hybrid.spark.security.ThirdPartyBizCert
import com.bytedance.hybrid.spark.third.router.SparkThirdContext
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS123S0400000_14_I1
import kotlin.jvm.internal.AwS54S2100000_35_I1
import kotlin.jvm.internal.Ref
import online.lihon.tiktok.R

object NewsAnchorH5Helper {

    fun showActionSheet(activity: Context, url: String, mainId: String?, mainUrlMap: Map<*, *>?, subId: String?): NewsAnchorResult {
        if (!NativeSheetFlag.enabledLazy.value) {
            // accessed starts true and the dismiss callback sets it false, so the second result
            // value is false only if the page was dismissed before open returned; a throw still
            // returns that value, with success false.
            val accessed = Ref.BooleanRef().apply { element = true }
            val result = try {
                SparkRouter(ThirdPartyBizCert(402685965)).open(activity, url, DismissCallback9 { accessed.element = false }, null)
                NewsAnchorResult(true, accessed.element)
            } catch (e: Throwable) {
                NewsAnchorResult(false, accessed.element)
            }
            return result
        }

        val ctx = SparkThirdContext().apply {
            this.url = url
            bizCert = ThirdPartyBizCert(402685965)
        }
        val resolvedUrl = Ref.ObjectRef<String>()
        resolvedUrl.element = url
        ctx.callback = ResolvedUrlCallback(url, resolvedUrl)
        val ref = WeakReference(activity)

        // With the clear-context flag on, the actions receive null instead of the activity, which
        // leaves them only the weakly held reference.
        val target = if (ClearContextFlag.enabledLazy.value) null else activity

        val actions = mutableListOf(
            SheetAction(activity.getString(2131839960), R.drawable.dbq, AwS123S0400000_14_I1(target, ref, resolvedUrl, mainUrlMap, 0)),
            SheetAction(activity.getString(2131849472), R.raw.icon_link, AwS123S0400000_14_I1(target, ref, resolvedUrl, mainUrlMap, 1))
        )

        // The report action is considered only when StringUtils3 accepts both mainId and subId.
        val ok = StringUtils3.isNotEmpty(mainId) && StringUtils3.isNotEmpty(subId)
        if (ok) {
            AccountServiceHolder.ensureInit()
            // If no user provider exists, me is null, so any non-null mainId passes the check
            // below.
            val me = AccountServiceHolder.account.userInfoProvider?.curUserId
            // Only offer the report action when the anchor does not belong to the current user
            if (mainId != me) {
                ListProtector.add(actions, 0, SheetAction(activity.getString(R.string.t_f), R.raw.icon_flag, AwS54S2100000_35_I1(mainId, subId, mainUrlMap, 2)))
            }
        }

        ctx.actions = actions
        ctx.disableOpenInSystem = true
        RouterHolder.open(activity, ctx)
        // This path always reports success with the second value false, unlike the direct path.
        return NewsAnchorResult(true, false)
    }

    fun reportClick(position: String, params: Map<*, *>?) {
        // Null params skip the event entirely; is_from_external is always put as 0 here.
        val map = params ?: return
        val ep = EventParams3()
        ep.putEncoded("click_position", position)
        ep.putInt(0, "is_from_external")
        ep.putAll2(map)
        EventLogger2.logEvent("news_anchor_h5_page_click", ep.values)
    }
}
