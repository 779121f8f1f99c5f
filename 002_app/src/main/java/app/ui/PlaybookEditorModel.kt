/*
 * Holds the editable playbook state, keeps it in step with a flow state engine and pushes every
 * change to registered listeners. setPlaybookDetail installs a new detail, copying its content and
 * counting its non-empty steps. The edit methods (autoAddCountdownStep, removeSteps,
 * updateTaskState) change nodes through stateManager, feed the resulting flow back into
 * playbookDetail via applyPlaybookFlow with dialogHelper, and then call notifyListeners. Those
 * edit methods return null or do nothing until a playbookDetail with a flow has been set.
 * getFlowString serializes the engine's current flow, rewriting Task state keys from
 * taskStateStore and RuleMap when a store is present.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.applyPlaybookFlow
import com.bytedance.android.livesdk.condition.Condition
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import webcast.data.multi_guest_play.PlaybookContent

/**
 * 玩法编辑器的数据模型类
 * 负责管理和维护玩法编辑的数据状态和监听器
 */
class PlaybookEditorModel(
    val dataChannel: DataChannel,
    contextRef: WeakReference<Context>
) {
    // 玩法详情数据
    var playbookDetail: PlaybookStateValue? = null

    // 玩法内容数据
    var playbookContent: PlaybookContent? = null

    // 步骤数量
    var stepCount: Int = 0

    // 编辑器状态
    var taskStateStore: TaskStateStore? = null

    // 缓存模式
    val cacheMode = FeatureFlags52.cacheMode
    /**
     * Built only when cacheMode is negative, so pendingCacheOrCreate can rely on it being non-null
     * on that branch; otherwise pendingCache is created on demand instead.
     */
    val pendingCacheLazy: LazyValue<DisposableBag>? = if (cacheMode < 0) LazyFactory.create<DisposableBag> { DisposableBag() } else null

    // 流程状态管理器
    val stateManager: SymphonyEngineInstance = SymphonyEngineInstance(EngineListener(this))

    // 其他依赖的辅助类
    val dialogHelper = PlaybookController2(contextRef, dataChannel, PlaybookEditorHandler(this))

    // 监听器集合
    val listeners = CopyOnWriteArraySet<PlaybookListener>()

    // 待处理缓存
    var pendingCache: DisposableBag? = null

    /**
     * 通知所有监听器玩法已更改
     */
    fun notifyListeners() {
        // CopyOnWriteArraySet iterates over a snapshot, so a listener may add or remove listeners
        // inside the callback without a ConcurrentModificationException; every listener receives
        // the same playbookDetail, which may be null.
        for (listener in listeners) {
            listener.onPlaybookChanged(playbookDetail)
        }
    }
    /**
     * 自动添加计时步骤
     * 给无任务且无条件的步骤添加计时条件
     *
     * @return 更新后的玩法状态值
     */
    fun autoAddCountdownStep(): PlaybookStateValue? {
        DebugLogger2.log(12, "Editor_PlaybookEditorModel", "autoAddStepCondition", null, null)

        // 生成计时条件
        val condition = ConditionUtil.encodeCondition(Condition("countdown_check", null, null, 10))
        // Without a detail or a flow nothing is edited and null is returned.
        val steps = playbookDetail?.flow?.steps ?: return null
        var rae: EditFlow? = null
        for (step in steps) {
            // Only steps with no tasks are candidates; a step that already has a non-empty
            // condition keeps it.
            if (step.tasks.isEmpty()) {

                // 跳过已有条件的步骤
                if (!step.condition.isNullOrEmpty()) {
                    continue
                }

                // 设置计时条件
                step.condition = condition

                // 更新状态管理器
                val nodes = stateManager.currentFlow()?.states ?: continue
                val node = FlowStateUtils.findStateById(step.id, nodes) ?: continue
                node.extra?.condition = step.condition
                // Each modifyState result replaces the previous one, so rae ends up holding the
                // flow returned for the last matched step.
                rae = stateManager.modifyState(node)
            }
        }

        // 如果有更新，应用到玩法数据
        val newFlow = rae ?: return null
        playbookDetail?.let { it1 -> applyPlaybookFlow(it1, dialogHelper, newFlow) }
        notifyListeners()
        return playbookDetail
    }


    /**
     * 设置玩法详情
     *
     * @param rlw 新的玩法详情数据
     * @param source 更新来源标识
     */
    fun setPlaybookDetail(rlw: PlaybookStateValue, source: String) {
        DebugLogger2.logDebug("Editor_PlaybookEditorModel", "setPlaybookDetail, source=$source, playbookDetail=$rlw", null, null)

        // 提取并复制内容数据
        val content = rlw.playbook.content
        // A fresh PlaybookContent is filled field by field, so later edits to playbookContent do
        // not write into rlw's content object; a null content clears playbookContent.
        playbookContent = content?.let {
            PlaybookContent().apply {
                title = it.title
                description = it.description
                coverUri = it.coverUri
                coverUrl = it.coverUrl
                flowStr = it.flowStr
                textType = it.textType
            }
        }

        // 计算非空步骤数量
        stepCount = rlw.flow?.steps?.let { steps ->
            steps.filterNot { step -> PlaybookEditorUtils.isEmptyStep(step) }.size
        } ?: 0

        // 更新玩法详情并通知监听器
        playbookDetail = rlw
        // Listeners run only after playbookContent, stepCount and playbookDetail are all updated,
        // so they see a consistent state. stepCount skips steps that
        // PlaybookEditorUtils.isEmptyStep accepts: five steps with two empty give 3, and a missing
        // flow or step list gives 0.
        notifyListeners()
    }

    /**
     * 检查是否存在步骤
     *
     * @return 如果存在至少一个步骤则返回 true，否则返回 false
     */
    fun hasSteps(): Boolean {
        // Counts dialogHelper.sheets rather than the flow's steps, so the answer can differ from
        // stepCount.
        return this.dialogHelper.sheets.size > 0
    }

    /**
     * 获取流程字符串
     *
     * @return 序列化的流程字符串，如果无法获取则返回空字符串
     */
    fun getFlowString(): String {
        // 获取当前流程
        var rae = stateManager.currentFlow() ?: return ""

        // 处理任务状态存储
        taskStateStore?.let { store ->
            // 转换状态节点
            val nodes = rae.states?.map { node ->
                var result = node
                // Only Task nodes whose cohostState key appears in either RuleMap map are
                // rewritten; every other node passes through unchanged.
                if ("Task" == node.type) {
                    node.cohostState?.let { state ->
                        if (RuleMap.replacementMap.containsKey(state.key) || RuleMap.defaultEnabledMap.containsKey(state.key)) {
                            var key = state.key
                            // An explicit per-node entry in enabledStates wins; without one, a
                            // node counts as enabled exactly when its key is in defaultEnabledMap.
                            val isEnabled = store.enabledStates[node.id] ?: RuleMap.defaultEnabledMap.containsKey(key)
                            // The key is mapped through defaultEnabledMap first and, only if
                            // enabled, then through replacementMap. For example, with
                            // defaultEnabledMap a→b and replacementMap b→c, an enabled node with
                            // key a ends as c and a disabled one as b.
                            key = RuleMap.defaultEnabledMap[key] ?: key
                            if (isEnabled) {
                                key = RuleMap.replacementMap[key] ?: key
                            }

                            // 更新状态键
                            if (key != state.key) {
                                // A new StateNode with a copied state is built instead of
                                // assigning state.key, so the node held by the engine's flow keeps
                                // its original key.
                                result = StateNode(node.id, node.type, state.copy(key = key), node.extra)
                            }
                        }
                    }
                }
                result
            } ?: emptyList()

            // 创建新的流程
            rae = EditFlow(rae.tags, nodes, rae.createdAt, rae.updatedAt)
        }

        // 序列化并返回结果
        return stateManager.serializeFlow(rae) ?: ""
    }


    /**
     * 移除多个步骤
     *
     * @param nodeIds 要移除的步骤ID列表
     * @return 更新后的玩法状态值，如果没有流程则返回null
     */
    fun removeSteps(nodeIds: List<Long>): PlaybookStateValue? {

        DebugLogger2.log(12, "Editor_PlaybookEditorModel", "removeSteps step size=${nodeIds.size}", null, null)
        var rae: EditFlow? = null
        // With no flow, null is returned and the engine is not touched.
        if (playbookDetail?.flow != null) {
            for (nodeId in nodeIds) {
                // Ids the engine cannot remove yield null and are skipped; rae keeps the flow from
                // the last successful removal.
                val removed = stateManager.removeState(nodeId)
                if (removed != null) {
                    rae = removed
                }
            }
            val newFlow = rae
            if (newFlow != null) {
                playbookDetail?.let { it1 -> applyPlaybookFlow(it1, dialogHelper, newFlow) }
            }

            // Listeners are notified and playbookDetail is returned even when no id was removed.
            notifyListeners()
            return playbookDetail
        }
        return null

    }
    /**
     * 更新任务状态到流程中
     *
     * @param step 步骤
     * @param task 任务
     */
    fun updateTaskState(step: PlaybookStep, task: PlaybookTask) {
        DebugLogger2.log(12, "Editor_PlaybookEditorModel", "modifyState step=$step task=$task", null, null)
        if (playbookDetail?.flow != null) {
            // The node is looked up by the task id, not the step id; if the engine has no flow or
            // no such node, nothing changes and no listener is notified.
            val nodes = stateManager.currentFlow()?.states ?: return
            val node = FlowStateUtils.findStateById(task.id, nodes) ?: return
            // The state is updated in place on the node before the node is handed to modifyState.
            node.cohostState?.let { state ->
                state.stateCode = task.stateCode
                state.condition = task.condition
            }
            val rae = stateManager.modifyState(node)
            playbookDetail?.let { it1 -> applyPlaybookFlow(it1, dialogHelper, rae) }
            notifyListeners()
        }
    }

    /**
     * 获取或创建一个对象，如果 cacheMode 小于 0，则通过 pendingCacheLazy 懒加载的方式获取，
     * 否则直接获取 pendingCache，如果其为 null，则创建一个新的 DisposableBag 并赋值给 pendingCache
     *
     * @return 返回 DisposableBag 对象
     */
    fun pendingCacheOrCreate(): DisposableBag {
        // On the negative branch the bag always comes from pendingCacheLazy and pendingCache is
        // never set; otherwise pendingCache is created on the first call and the same bag is
        // returned afterwards.
        if (cacheMode < 0) {
            return pendingCacheLazy!!.value
        } else {
            if (pendingCache == null) {
                pendingCache = DisposableBag()
            }
            return pendingCache!!
        }
    }


}
