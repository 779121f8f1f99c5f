/*
 * Reports the entry's top1HostId to HostRouter when the answer item chosen by MessagePolicy is
 * scrolled past or fully shown in a RecyclerView. It first looks for the item among the
 * PowerListView's current items. Failing that, it takes the ability's first target footer message
 * and matches its uuid against bound view holders. Finally it checks the found position against a
 * LinearLayoutManager's visible range.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import online.lihon.tiktok.R

object TopHostScroller {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun scrollToHostMessage(
        params: TakoEnterParams?,
        view: RecyclerView?,
        ability: IMessageAbility?
    ) {
        if (!EnterParamsValidator.isValid(params)) return
        val top1HostId = params?.carriedUpData?.top1HostId.orEmpty()
        if (top1HostId.isEmpty()) return
        val target = view ?: return
        if (!AbilityChecker.isAllowed(ability, params)) return
        var targetIndex = -1
        val powerView = view as? PowerListView
        val answers = powerView?.state?.currentItems()
        val answerIndex = answers?.indexOfFirst { item ->
            item is AnswerState && item.serverMessage?.message?.let(MessagePolicy::isTarget) == true
        } ?: -1
        if (answerIndex >= 0) {
            targetIndex = answerIndex
        } else {
            val serverList = ability?.footerItems
            val serverTarget = serverList?.firstOrNull { MessagePolicy.isTarget(it.message) }
            val serverUuid = serverTarget?.message?.uuid
            if (serverUuid.isNullOrEmpty()) return
            val count = target.adapter?.itemCount ?: return
            // findViewHolderForAdapterPosition returns null for positions without a laid-out
            // holder, so only bound items can match, and no match ends the call.
            val adapterIndex = (0 until count).firstOrNull { position ->
                val child = target.findViewHolderForAdapterPosition(position)
                val item = (child as? PowerCell<ListItem2>)?.item
                (item as? AnswerState)?.messageUuid == serverUuid
            } ?: return
            targetIndex = adapterIndex
        }
        // The host is only reported when the target's footer is not cut off at the bottom of the list.
        val layoutManager = target.layoutManager
        // Any other layout manager, or an empty visible range, ends the call without reporting.
        if (layoutManager is LinearLayoutManager) {
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            if (first != RecyclerView.NO_POSITION && last != RecyclerView.NO_POSITION) {
                // A target above the first visible position skips the footer check and is reported
                // directly.
                if (targetIndex >= first) {
                    if (targetIndex > last) return
                    val child = target.findViewHolderForAdapterPosition(targetIndex)
                    val container = child?.itemView ?: return
                    val footer = container.findViewById<View>(R.id.zeu) ?: return
                    if (!footer.isAttachedToWindow || footer.height <= 0) return
                    val targetLoc = IntArray(2)
                    val footerLoc = IntArray(2)
                    target.getLocationOnScreen(targetLoc)
                    footer.getLocationOnScreen(footerLoc)
                    val top = targetLoc[1]
                    val bottom = top + target.height
                    val footerBottom = footerLoc[1] + footer.height
                    // Example: a list whose top is at screen y 100 with height 800 has its bottom
                    // at 900; a footer at y 850 with height 60 ends at 910, so nothing is
                    // reported.
                    if (!footerBottom.let { it <= bottom }) return
                }
                // Any exception thrown by handleTopHost is caught and discarded.
                runCatching {
                    HostRouter.get().handleTopHost(top1HostId)
                }
            }
        }
    }
}
