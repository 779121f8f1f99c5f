/*
 * Dispatches a dialog dismissal by tag to one of four reporting handlers, each casting obj and
 * obj2 to its own inputs. Tag 0 reports how a message-request filter sheet closed, adding the
 * selected filter values when the filter was applied. Tag 1 reports whether a chosen topic list
 * differs from the component's current topics. Tags 2 and 3 report a cancel only when the
 * BooleanRef flag in obj is clear. Other tags do nothing.
 */
package Y

import X.AnalyticsHub
import X.ApplyAction
import X.BooleanRef
import X.EventTracker37
import X.FilterGroup
import X.FilterOption
import X.FragmentNavigator
import X.MessageRequestListStateV2
import X.OtherDismiss
import X.ReportPayload
import X.RequestIdHolder
import X.VerifyContext
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.explore.assem.ExploreViewPagerComponent
import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicResponse
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem.MessageRequestTopBarAssem
import com.ss.android.ugc.aweme.social.thought.ui.SocialThoughtPanelFragment
import android.content.DialogInterface

open class ADListenerS310S0200000_32_I1(
    @JvmField var obj: Any?,
    @JvmField var obj2: Any?,
    @JvmField val tag: Int
) : DialogInterface.OnDismissListener {
    @Suppress("UNCHECKED_CAST")
    private fun onDismissFilter(dialogInterface: DialogInterface) {
        val NO_ID_TEXTUAL = TuxSheet._pnsPageId

        val dialogAction = FragmentNavigator.getDismissAction(dialogInterface)

        val analyticsHub = AnalyticsHub.INSTANCE

        val filterAction = ApplyAction.INSTANCE
        // Any dismiss action other than ApplyAction, null included, counts as a cancel.
        val action = if (dialogAction == filterAction) "click_apply" else "click_cancel"
        val pageKey = ((obj as MessageRequestTopBarAssem).getVm39().getState_2() as MessageRequestListStateV2).selectedPage
        var mobValue: String? = null
        if (pageKey != null) {
            val tabType = pageKey.tabType
            if (tabType != null) {
                mobValue = tabType.mobValue
            }
        }
        var str3 = ""

        // An empty tab value is reported when there is no selected page, tab type or mob value.
        val violation2 = mobValue ?: ""

        if (dialogAction == filterAction) {

            // obj2 is cast to a list of FilterGroup only on apply, so on cancel it is never read.
            val l = obj2 as List<FilterGroup>

            val arrayList = ArrayList<Any?>()
            for (filterGroup in l) {
                val selectedOptionList: List<FilterOption> = filterGroup.selectedOptionList
                val arrayList2 = selectedOptionList.map { it.filterValue }
                arrayList.addAll(arrayList2)
            }
            // Collects the values of all selected options across groups in group order, joined by
            // commas. For example, groups with [a, b] and [c] give "a,b,c", and no selections give
            // an empty string.
            str3 = arrayList.joinToString(",")
        }
        analyticsHub.reportFilter("non_filtered_message_request", action, violation2, "", str3)
    }

    @Suppress("UNCHECKED_CAST")
    private fun onDismissTopics(dialogInterface: DialogInterface) {
        val exploreViewPagerComponent = obj as ExploreViewPagerComponent

        val l = obj2 as List<Any?>

        val orig_list: List<ExploreCustomTopicResponse> = exploreViewPagerComponent.topics

        val arrayList = orig_list.map { it.topicId }

        // This is true only when the counts differ, so the same ids in another order still give
        // false.
        val compare_result = l.size != arrayList.size


        val exploreViewPagerComponent2 = obj as ExploreViewPagerComponent

        val l2 = obj2 as List<Any?>

        val orig_list2: List<ExploreCustomTopicResponse> = exploreViewPagerComponent2.topics

        val arrayList4 = orig_list2.map { it.topicId }

        // The steps below keep obj2's order and duplicates but drop ids that are not among the
        // current topics. For example, obj2 [3, 1, 9] with topics [1, 3] gives [3, 1], which
        // differs from [1, 3], so compare_result2 is true.
        val set = l2.intersect(arrayList4)

        val arrayList2 = ArrayList<Any?>()
        for (item in l2) {
            if (set.contains(item)) {
                arrayList2.add(item)
            }
        }

        val compare_result2 = arrayList2 != arrayList4


        val NO_ID_TEXTUAL = TuxSheet._pnsPageId

        val dialogAction = FragmentNavigator.getDismissAction(dialogInterface)

        // Only an OtherDismiss reports its reason and the order comparison. Every other action
        // reports false with the reason "other".
        if (dialogAction is OtherDismiss) {
            val reason = dialogAction.reason
            RequestIdHolder.report(ReportPayload(compare_result2, compare_result, reason))
            return
        }
        RequestIdHolder.report(ReportPayload(false, compare_result, "other"))
    }

    private fun onDismissForgotPassword(dialogInterface: DialogInterface) {
        if (!(obj as BooleanRef).element) {
            EventTracker37.track(obj2 as VerifyContext?, "forgot_password", "cancel")
        }
    }

    private fun onDismissThought(dialogInterface: DialogInterface) {
        if (!(obj as BooleanRef).element) {
            (obj2 as SocialThoughtPanelFragment).reportDeleteConfirmClick("cancel")
        }
    }

    // The tag selects which of the merged dismiss listeners this instance stands for.
    final override fun onDismiss(dialogInterface: DialogInterface) {
        when (tag) {
            0 -> onDismissFilter(dialogInterface)
            1 -> onDismissTopics(dialogInterface)
            2 -> onDismissThought(dialogInterface)
            3 -> onDismissForgotPassword(dialogInterface)
        }
    }
}
