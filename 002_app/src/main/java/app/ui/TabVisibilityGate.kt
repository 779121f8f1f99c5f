package app.ui

import kotlin.Pair

/**
 * 对外部条件进行二次包装，并记录当前待处理的弹窗。
 *
 * @property condition 外部提供的可见性判断
 */
class TabVisibilityGate(val condition: () -> Boolean) {

    /** 待处理的弹窗（弹窗阶段 + 对应 dialog） */
    var pendingDialog: Pair<TabStage, PopupDialog>? = null

    /**
     * 判断给定阶段是否允许展示。
     *
     * @param stage 目标阶段
     * @return `true` 表示可以展示
     */
    fun canShow(stage: TabStage): Boolean {
        // LIVE skips the external condition. Every other stage needs it to be true.
        if (stage != TabStage.LIVE && !condition()) {
            return false
        }
        val pending = pendingDialog
        if (pending == null) {
            return true
        }
        // 只有当前阶段的优先级数值小于待处理弹窗的阶段时，才放行
        return stage.priority < pending.first.priority
    }
}
