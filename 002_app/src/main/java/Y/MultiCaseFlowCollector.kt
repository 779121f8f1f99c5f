/*
 * Routes each value a flow emits to one of twenty handlers picked by caseIndex. The fields first
 * and second hold whatever objects that handler casts them to, so one collector class serves
 * task-state mapping, status updates, payment filtering, transition previews, phase indexing and
 * task lists. The emit method is the only entry point: it dispatches on caseIndex and delegates
 * the status cases to private helpers. Several of those helpers store the latest status into a
 * ValueRef held in second. A caseIndex outside 0 to 19 drops every value. A caseIndex whose
 * expected types do not match first and second fails with a ClassCastException on the first
 * emission.
 */
package Y

import X.StringBuilderPool
import X.CollectionSizeHelper
import X.ValueRef
import X.ValueCollector
import X.CoroutineJob
import X.ScopeCancellation
import X.TaskScope
import X.ScopeLauncher
import X.DefaultTaskCallback
import X.WebCashierEvent
import X.TaskListOwner
import X.TaskCallbackState
import X.PaymentOrderWatcher
import X.KeyedSource
import X.TaskInfoMapper
import X.CreationTask
import X.CreationTaskRecord
import X.TaskTypeHelper
import X.AigcTaskHandler
import X.AigcResultTaskHandler
import X.AigcStatusResult
import X.MockErrorSettings
import X.CreationResultLoader
import X.AigcAltTaskHandler
import X.AigcAltStatusResult
import X.TaskListDrawer
import X.TaskListScreen
import X.TaskListSheet
import X.TaskListPresenter
import X.TaskListItem
import X.TaskStateFlowHolder
import X.PhaseInput
import X.DefaultPhaseCalculator
import X.PhaseIndexTracker
import X.PhaseCalculator
import X.AiLivePhotoEditor
import X.AiLiveLog
import X.AsyncTaskWatcher
import X.TransitionMediaItem
import X.AiTransitionConfig
import X.TransitionLoadTask
import X.AiTransitionPanel
import X.TransitionMediaType
import X.ViewVisibilityHelper

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.aigc.asynctask.AIGCPushMessage
import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState

import kotlin.Pair
import kotlin.Unit

import online.lihon.tiktok.R

/**
 * The fields first and second are untyped and mutable. Their meaning depends entirely on
 * caseIndex, which is fixed at construction.
 */
class MultiCaseFlowCollector(
    var first: Any?,
    var second: Any?,
    val caseIndex: Int
) : ValueCollector<Any?> {

    /**
     * Casts first to AigcResultTaskHandler, logs the status, then stores a copy of its task with
     * the new progress. It then writes the status into the ValueRef in second. The mock check runs
     * last, so the ref holds the real status first and is then overwritten with a failure that
     * keeps the original progress, message and timestamp.
     */
    private suspend fun updateMockStatusResult(status: AigcStatusResult) {
        val holder = first as AigcResultTaskHandler
        holder.logStatus(status.toString())
        val task: AigcTaskHandler = holder
        val info = task.task.copy(progress = status.progress)
        task.updateTask(info)
        (second as ValueRef).element = status
        // A configured mock error code turns the result into a failure
        if (MockErrorSettings.errorCode() != 0) {
            (second as ValueRef).element = AigcStatusResult(
                TaskCallbackState.ON_FAIL,
                status.progress,
                status.message,
                MockErrorSettings.errorCode(),
                StringBuilderPool.release(StringBuilderPool.obtain().append("mock error code: ").append(MockErrorSettings.errorCode())),
                status.timestamp
            )
        }
    }

    /**
     * Follows the same steps as updateMockStatusResult, but for the alternate handler and result
     * type. The failure built here passes no timestamp, because AigcAltStatusResult is constructed
     * from five values.
     */
    private suspend fun updateMockStatusAlt(status: AigcAltStatusResult) {
        val holder = first as AigcAltTaskHandler
        holder.logStatus(status.toString())
        val task: AigcTaskHandler = holder
        val info = task.task.copy(progress = status.progress)
        task.updateTask(info)
        (second as ValueRef).element = status
        // Applies the same mock override as in updateMockStatusResult, here for the alternate
        // result type.
        if (MockErrorSettings.errorCode() != 0) {
            (second as ValueRef).element = AigcAltStatusResult(
                TaskCallbackState.ON_FAIL,
                status.progress,
                status.message,
                MockErrorSettings.errorCode(),
                StringBuilderPool.release(StringBuilderPool.obtain().append("mock error code: ").append(MockErrorSettings.errorCode()))
            )
        }
    }

    /**
     * Passes only the progress number to the suspend listener in first, then records the full
     * status in the ValueRef. The listener therefore runs before the ref changes.
     */
    private suspend fun notifyStatusListener(status: AigcStatusResult) {
        val listener = first as suspend (Int) -> Unit
        listener.invoke(status.progress)
        (second as ValueRef).element = status
    }

    /**
     * Each branch casts value, first and second to the types that case expects. A return inside a
     * branch drops the value without forwarding it.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // Case 0 maps each CreationTask to a state, using the config of the
            // TaskStateFlowHolder in second, and forwards the result to the collector in first.
            0 -> (first as ValueCollector<Any?>).emit(
                TaskInfoMapper.toState(value as CreationTask, (second as TaskStateFlowHolder).config)
            )
            1 -> updateMockStatusResult(value as AigcStatusResult)
            2 -> updateMockStatusAlt(value as AigcAltStatusResult)
            // Case 3 logs the Job of the scope in first next to the state, then hands the state to
            // the editor in second with false as the second argument.
            3 -> {
                val state = value as CreateState
                AiLiveLog.info(
                    "AILiveTaskHandler",
                    StringBuilderPool.release(
                        StringBuilderPool.obtain().append("flow collect, job=")
                            .append((first as TaskScope).coroutineContext.get(CoroutineJob.Key))
                            .append(", taskInfo=").append(state)
                    )
                )
                (second as AiLivePhotoEditor).onCreateState(state, false)
            }
            // Case 4 forwards only states that belong to the editor's current task and are not
            // older than it.
            4 -> {
                val state = value as CreateState
                val editModel = (second as AiLivePhotoEditor).getEditModel().getAILivePhotoModel().currentTask()
                if (editModel.taskId != state.getTaskInfo().taskId) {
                    return
                }
                // The check is strictly greater-than, so equal timestamps pass. For example, with
                // a current createdAt of 100, an incoming 100 is forwarded and an incoming 99 is
                // dropped.
                if (editModel.createdAt > state.getTaskInfo().createdAt) {
                    return
                }
                (first as ValueCollector<Any?>).emit(value)
            }
            // Case 5 rebuilds the transition preview from a new item list. It notifies the video
            // listener in video mode, collects item ids and resets both slots. It then stores the
            // list, auto-selects a lone item when AiTransitionConfig is enabled, refreshes, binds
            // the slots and restarts the load job.
            5 -> {
                val list = value as List<TransitionMediaItem>
                val holder = first as AiTransitionPanel
                if (holder.params.mediaType == TransitionMediaType.VIDEO) {
                    holder.videoListener?.onItemsChanged(list)
                }
                // The size captured here is passed to TransitionLoadTask together with the
                // collected ids.
                val size = list.size
                val names = ArrayList<String>(CollectionSizeHelper.sizeOrDefault(list, 10))
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    names.add((iterator.next() as TransitionMediaItem).id)
                }
                val od = (first as AiTransitionPanel).preview
                od.firstSlot.reset()
                od.secondSlot.reset()
                od.items = list
                if (AiTransitionConfig.isEnabled() && list.size == 1) {
                    val singleItem = ListProtector.get(list, 0)
                    od.select(singleItem as TransitionMediaItem)
                }
                od.refresh()
                val size1 = list.size
                // Binding depends on the item count. An empty list leaves both slots as reset
                // above. One item binds only the first slot, with false. Two or more bind items 0
                // and 1 with true, show both labels and set the arrow animation on the second
                // slot. Items past index 1 are not bound here.
                if (size1 != 0) {
                    if (size1 != 1) {
                        val jnx = od.firstSlot
                        jnx.bind(ListProtector.get(list, 0) as TransitionMediaItem, true)
                        val string = od.rootView.getContext().getString(R.string.v7d)
                        ViewVisibilityHelper.setVisibility(0, jnx.labelLayout.value)
                        jnx.labelView.value.setText(string)
                        val v = od.secondSlot
                        v.arrowView.value.setAnimation(R.raw.tux_lottie_common_creation_icon_ai_transition_arrow)
                        v.bind(ListProtector.get(list, 1) as TransitionMediaItem, true)
                        val string1 = od.rootView.getContext().getString(R.string.v7c)
                        ViewVisibilityHelper.setVisibility(0, v.labelLayout.value)
                        v.labelView.value.setText(string1)
                    } else {
                        od.firstSlot.bind(ListProtector.get(list, 0) as TransitionMediaItem, false)
                    }
                }
                // Cancels the previous load before launching a new one, so only the load for the
                // newest list stays active. On the first emission loadJob is null and the safe
                // call skips the cancel.
                val support = (first as AiTransitionPanel).loadJob
                support?.cancel(null)
                val l01 = first as AiTransitionPanel
                // The new job runs in the TaskScope held in second, and its handle is kept so the
                // next emission can cancel it.
                l01.loadJob = ScopeLauncher.launch(
                    second as TaskScope,
                    null,
                    null,
                    TransitionLoadTask(list, l01, names, size, null),
                    3
                )
            }
            6 -> notifyStatusListener(value as AigcStatusResult)
            // Case 7 tags each value with the key of the KeyedSource in second. Downstream
            // receivers can then tell which source a value came from.
            7 -> (first as ValueCollector<Pair<String, Any?>>).emit(Pair((second as KeyedSource).key, value))
            // Case 8 forwards only payment-completed cashier events whose order_id parameter
            // equals the watched order's id. A null params map gives null, which fails the
            // comparison unless the order id is also null.
            8 -> {
                val ej = value as WebCashierEvent
                if (ej.name != "web_cashier_mobile_event_payment_completed") {
                    return
                }
                val map = ej.params
                if (map?.get("order_id") != (second as PaymentOrderWatcher).order.orderId()) {
                    return
                }
                (first as ValueCollector<WebCashierEvent>).emit(value)
            }
            // Case 9 loads creation results for the push message's creationId from the emitted
            // list and forwards whatever the loader returns.
            9 -> {
                val fx = first as ValueCollector<Any?>
                val list = value as List<*>
                val creationId = (second as AIGCPushMessage).creationId
                val updated = CreationResultLoader.load(creationId, list)
                fx.emit(updated)
            }
            10 -> {
                val intValue = (value as Number).toInt()
                val phases = first as PhaseIndexTracker
                // A nonnegative mode uses a DefaultPhaseCalculator created lazily on the first
                // emission and cached on the tracker for reuse. A negative mode reads the shared
                // calculator instead.
                val calc = if (phases.mode >= 0) {
                    var existing = phases.localCalculator
                    if (existing == null) {
                        existing = DefaultPhaseCalculator()
                        phases.localCalculator = existing
                    }
                    existing
                } else {
                    phases.sharedCalculator.value as PhaseCalculator
                }

                // Each emitted number is converted to a phase index and pushed to indexSubject,
                // one index per emission.
                val index = calc.indexOf(second as PhaseInput, intValue)
                (first as PhaseIndexTracker).indexSubject.onNext(index)
            }
            // Case 11 acts only on a non-null async task while the watcher is not yet released. It
            // cancels the task by taskKey and unregisters the callback registered under
            // "AsyncTaskHandle" plus that key. It then cancels the scope in second. Null tasks,
            // non-async tasks and a released watcher are ignored.
            11 -> {
                val info = value as CreationTask?
                if (info != null && TaskTypeHelper.isAsync(info.type) && !(first as AsyncTaskWatcher).released.get()) {
                    (first as AsyncTaskWatcher).taskManager()?.cancelTask((first as AsyncTaskWatcher).taskKey)
                    (first as AsyncTaskWatcher).taskManager()?.unregister(
                        StringBuilderPool.release(StringBuilderPool.obtain().append("AsyncTaskHandle").append((first as AsyncTaskWatcher).taskKey)),
                        DefaultTaskCallback(),
                        false
                    )
                    ScopeCancellation.cancel(second as TaskScope, null)
                }
            }
            // Cases 12, 14, 16 and 18 turn CreationTaskRecord rows into TaskListItem entries,
            // marking a row async only when its type equals "ASYNC" exactly. The items go, with
            // the TaskListOwner, to one of four views.
            12, 14, 16, 18 -> {
                val list = value as List<CreationTaskRecord>
                val target = first
                val ctx = second as TaskListOwner
                val items = ArrayList<TaskListItem>(CollectionSizeHelper.sizeOrDefault(list, 10))
                val iterator2 = list.iterator()
                while (iterator2.hasNext()) {
                    val item = iterator2.next() as CreationTaskRecord
                    items.add(TaskListItem(item.id, item.state, item.type == "ASYNC", item.name, item.extra, item.progress, item.toString()))
                }
                // The else branch here is reached only by case 18, which selects TaskListScreen.
                when (caseIndex) {
                    12 -> (target as TaskListPresenter).showTasks(ctx, items)
                    14 -> (target as TaskListDrawer).showTasks(ctx, items)
                    16 -> (target as TaskListSheet).showTasks(ctx, items)
                    else -> (target as TaskListScreen).showTasks(ctx, items)
                }
            }
            // This mirrors the cases above for CreationTask input, where async is decided by
            // TaskTypeHelper.isAsync instead of a string match. The else branch of the inner when
            // is reached only by case 19.
            13, 15, 17, 19 -> {
                val list = value as List<CreationTask>
                val target = first
                val ctx = second as TaskListOwner
                val items = ArrayList<TaskListItem>(CollectionSizeHelper.sizeOrDefault(list, 10))
                val iterator2 = list.iterator()
                while (iterator2.hasNext()) {
                    val item = iterator2.next() as CreationTask
                    items.add(TaskListItem(item.id, item.state, TaskTypeHelper.isAsync(item.type), item.name, item.extra, item.progress, item.toString()))
                }
                when (caseIndex) {
                    13 -> (target as TaskListPresenter).showTasks(ctx, items)
                    15 -> (target as TaskListDrawer).showTasks(ctx, items)
                    17 -> (target as TaskListSheet).showTasks(ctx, items)
                    else -> (target as TaskListScreen).showTasks(ctx, items)
                }
            }
            else -> {}
        }
    }
}
