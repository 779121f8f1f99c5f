/*
 * Routes clicks either from a task-card cell or from a quoted-message area. The constructor used
 * sets host, data and the tag that onClick switches on. All three task-card tags invoke the cell's
 * taskCardClickAction with the stored item. The quoted tag looks up the quoted-message click
 * ability from the assembly's ability context and forwards the message and its extra. The tag must
 * match the constructor used, since each handler casts host and data.
 */
package app.ui.click

import android.view.View
import app.ui.AbilityLocator
import app.ui.DebouncedClickListener
import app.ui.QuotedMessageInfo
import app.ui.QuotedMessageKey
import app.ui.TaskCardItem
import com.ss.android.ugc.aweme.im.ai.canvas.lui.messagelist.DmCanvasTaskCardCell
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListQuotedMessageClickAbility
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.QuotedAreaReusedAssem

/**
 * 消息相关点击监听器
 * 处理任务卡片和引用消息的点击事件
 */
class QuotedMessageClickListener : DebouncedClickListener {

    /**
     * Set once in either constructor and used only to pick the handler in onClick.
     */
    val tag: Int
    /**
     * Typed Any; each handler casts host and data to the types its tag expects.
     */
    var host: Any
    var data: Any

    /**
     * 任务卡片点击
     * @param cell 任务卡片Cell
     * @param data 任务数据
     * @param actionType 操作类型
     */
    constructor(cell: DmCanvasTaskCardCell, data: TaskCardItem, actionType: Int) : super(300) {
        // The task-card constructor passes 300 to the base class.
        this.tag = actionType
        this.host = cell
        this.data = data
    }

    /**
     * 引用消息点击
     * @param assembly 引用消息组件
     * @param data 引用消息数据
     * @param actionType 操作类型
     */
    constructor(assembly: QuotedAreaReusedAssem, data: QuotedMessageInfo, actionType: Int) : super(600) {
        // The quoted-message constructor passes 600 to the base class.
        this.tag = actionType
        this.host = assembly
        this.data = data
    }

    /**
     * Tags outside the four constants go to the base class onClick.
     */
    override fun onClick(view: View?) {
        when (tag) {
            ACTION_TASK_CARD_CLICK -> onTaskCardClick(view)
            ACTION_TASK_CARD_RETRY -> onTaskCardRetryClick(view)
            ACTION_TASK_CARD_DETAIL -> onTaskCardDetailClick(view)
            ACTION_QUOTED_MESSAGE_CLICK -> onQuotedMessageAbilityClick(view)
            else -> super.onClick(view)
        }
    }

    /**
     * 任务卡片点击
     * @param view 点击的View
     */
    private fun onTaskCardClick(view: View?) {
        if (view == null) return
        val cell = host as DmCanvasTaskCardCell
        // If the cell's view model has no action set, the click does nothing.
        cell.menuVm2.taskCardClickAction?.invoke(data as TaskCardItem)
    }

    /**
     * @param view 点击的View
     */
    private fun onTaskCardRetryClick(view: View?) {
        if (view == null) return
        val cell = host as DmCanvasTaskCardCell
        // The same call as the plain card click, with the same item.
        cell.menuVm2.taskCardClickAction?.invoke(data as TaskCardItem)
    }

    /**
     * @param view 点击的View
     */
    private fun onTaskCardDetailClick(view: View?) {
        if (view == null) return
        val cell = host as DmCanvasTaskCardCell
        // The same call as the plain card click, with the same item.
        cell.menuVm2.taskCardClickAction?.invoke(data as TaskCardItem)
    }

    /**
     * 引用消息能力点击
     * @param view 点击的View
     */
    private fun onQuotedMessageAbilityClick(view: View?) {
        if (view == null) return
        val assembly = host as QuotedAreaReusedAssem
        val context = AbilityLocator.getAbilityContext(assembly)
        val ability = AbilityLocator.findAbility(
            context,
            MessageListQuotedMessageClickAbility::class.java,
            null
        )
        // If no ability is registered in this context, the click is ignored.
        if (ability == null) return
        val messageKey = data as QuotedMessageKey
        // Passes on the quoted message and its extra from the stored data.
        ability.onQuotedMessageClick(messageKey.quotedMessage, messageKey.extra)
    }

    companion object {
        /** 任务卡片点击 */
        const val ACTION_TASK_CARD_CLICK = 0
        const val ACTION_TASK_CARD_RETRY = 1
        const val ACTION_TASK_CARD_DETAIL = 2
        /** 引用消息点击 */
        const val ACTION_QUOTED_MESSAGE_CLICK = 3
    }
}
