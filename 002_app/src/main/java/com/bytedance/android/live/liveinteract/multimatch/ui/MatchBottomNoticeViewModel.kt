/*
 * Decides whether an incoming bottom notice may replace the current one. When the match service
 * reports no lock, or no notice is current, every incoming notice passes. Otherwise the incoming
 * type's position in noticeOrder is compared with the current notice's position, and only a listed
 * type that comes earlier wins. The one exception is that a compact notice may replace another
 * compact notice.
 */
package com.bytedance.android.live.liveinteract.multimatch.ui

import app.ui.BottomActionEmptyImpl
import app.ui.BottomMessageModel
import app.ui.BottomTypeBlank
import app.ui.BottomTypeCompact
import app.ui.BottomTypeMatchEnd
import app.ui.BottomTypeMatchStart
import app.ui.BottomTypeVirtualTicketOnboarding
import app.ui.EmptyState3
import app.ui.ServiceLocator18
import app.ui.TicketStateBase
import app.ui.VirtualTicketGuideState
import app.ui.ViewState

import com.bytedance.assem.arch.viewModel.AssemViewModel

import kotlin.reflect.KClass

class MatchBottomNoticeViewModel : AssemViewModel() {

    override fun defaultState(): ViewState = BottomActionEmptyImpl()

    /**
     * The notice that incoming ones are compared against; null lets every notice through.
     */
    var currentNotice : TicketStateBase? = null

    /**
     * Earlier entries win: index 0 has the highest priority, and a type not in the list gets index
     * -1.
     */
    companion object {
        // 优先级定义
        val noticeOrder: List<KClass<out TicketStateBase>> = listOf(
            EmptyState3::class,
             BottomTypeVirtualTicketOnboarding::class,
            BottomTypeBlank::class,
            VirtualTicketGuideState::class,
            BottomTypeMatchStart::class,
            BottomTypeMatchEnd::class,
            BottomTypeCompact::class
        )
    }

    fun shouldShowNotice(incoming: BottomMessageModel): Boolean {
        val current = currentNotice
        if (!ServiceLocator18.getMatchService().isMatchLocked() || current == null) return true

        val incomingType = incoming.type
        if (incomingType == current && current == BottomTypeCompact) {
            return true
        }
        // Example: a current BottomTypeMatchEnd (index 5) and an incoming BottomTypeMatchStart
        // (index 4) give true. Two notices of the same listed non-compact type tie, so the
        // incoming one is refused.
        val currentIndex = noticeOrder.indexOf(current::class)
        val incomingIndex = noticeOrder.indexOf(incomingType::class)

        return when {
            //新来的不在管理范围内 - 忽略
            incomingIndex == -1 -> false

            //当前消息不在管理范围内 - 允许覆盖
            currentIndex == -1   -> true

            //新来的优先级更高 - 允许覆盖
            incomingIndex < currentIndex -> true

            //新来的优先级较低 - 忽略
            else -> false
        }
    }

}
