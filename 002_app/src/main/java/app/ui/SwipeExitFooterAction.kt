/*
 * When enabled, builds the swipe-exit footer and attaches it to recyclerView: a footer holder is
 * created for the assem's list view, and its footer view is detached from any old parent, sized to
 * full width (-1) by the footer height, and added as a list footer. On the first frame further
 * work is submitted to AssemblyScheduler; otherwise the footer is bound directly.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS536S0100000_33_I1

/**
 * 创建滑动退出尾部内容。
 */
internal class SwipeExitFooterAction(
    private val enabled: Boolean,
    private val assem: TakoContentAssem,
    private val firstFrame: Boolean,
    private val recyclerView: BulletinRecyclerView
) : Function0<Unit> {
    override fun invoke() {
        if (!enabled) {
            return
        }
        val listView = assem.listView
        if (listView != null) {
            // A null listView keeps any earlier footerHolder, whose footer is then attached again.
            assem.footerHolder = SwipeExitFooterHolder(listView, AwS536S0100000_33_I1(assem, 1360))
        }
        val fl = assem.footerHolder
        if (fl != null) {
            val footer = fl.footerView
            if (footer != null) {
                val params = ViewGroup.LayoutParams(-1, DimensionUtils5.footerHeight())
                ViewUtils2.detachFromParent(footer)
                footer.layoutParams = params
                recyclerView.addFooterView(footer)
            }
        }
        if (firstFrame) {
            AssemblyScheduler.submitAssem(
                assem, LoadPhase2.FIRST_FRAME,
                TaskPriority.NORMAL_PRIORITY.type,
                "TakoSwipeExitFooterContent", AwS536S0100000_33_I1(assem, 1033)
            )
        } else {
            val holder = assem.footerHolder
            if (holder != null) {
                holder.footerView.onBind()
            }
        }
    }
}
