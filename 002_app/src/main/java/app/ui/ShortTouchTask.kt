/*
 * Runs one queued ShortTouchOperation against a ShortTouchManager inside a trace section, and
 * ExceptionGuard decides which exceptions are swallowed. Add wraps the model in an EnterTipCard
 * whose callbacks go back to the manager and enqueues it on the manager's data channel. Remove
 * drives the model to DESTROY and drops it from the slot and the queue.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.BigCardInfo
import com.bytedance.android.livesdk.chatroom.model.EnterStrategy

class ShortTouchTask(val operation: ShortTouchOperation, val manager: ShortTouchManager) : Runnable {

    override fun run() {
        TraceHelper.beginSection("ShortTouchManager@c96e.processNextInQueue\$1\$1")
        try {
            processOperation()
        } catch (e: Throwable) {
            if (!ExceptionGuard.shouldCatch(e)) {
                throw e
            }
        }
        TraceHelper.endSection("ShortTouchManager@c96e.processNextInQueue\$1\$1")
    }

    fun processOperation() {
        when(operation.type) {
            OperationType.Add -> handleAdd()
            OperationType.Remove -> handleRemove()
        }
        Logger.i(manager.logTag, "Process short touch completed, operation = ${operation.type}, businessType=${operation.model?.getBusinessType()}")
    }

    private fun handleAdd() {
        // An Add without a model only refreshes the manager; without a widget nothing is enqueued.
        val model = operation.model ?: run {
            manager.refresh()
            return
        }
        manager.shortTouchCards[model.getBusinessType()]
        val widget = manager.shortTouchWidget ?: return
        val channel = manager.dataChannel

        val expandCallback = { manager.onEnterTipShow(model) }
        val collapseCallback = { manager.onEnterTipDismiss(model) }
        val progressCallback = { progress: Int -> manager.onEnterTipProgress(model, progress) }
        // The big-card info and its enter strategy come only from models that are
        // ShortTouchConfigHolder; for any other model both are null.
        val bigCardInfo: BigCardInfo? = (model as? ShortTouchConfigHolder)?.config?.bigCardInfo
        val enterStrategy: EnterStrategy? = bigCardInfo?.enterStrategy
        val card = EnterTipCard(
            model,
            { expandCallback() },
            { collapseCallback() },
            { progressCallback(it) }
        )

        val showListener = EnterTipShowListener(
            enterStrategy,
            widget,
            model,
            card,
            bigCardInfo
        )

        GuideDataChannelHelper.enqueue(channel, card, true, showListener)
    }

    private fun handleRemove() {
        val model = operation.model
        val slot = manager.shortTouchSlot
        if (slot != null && model != null) {
            Logger.i("ShortTouchCardShowManager", "remove short touch: ${model.getBusinessType()}")
            // STOP must come first because changeState allows DESTROY only from STOP. A model
            // still in INIT, CREATE or START rejects both calls and keeps its state.
            model.changeState(ShortTouchState.STOP)
            model.changeState(ShortTouchState.DESTROY)
            slot.models.remove(model)
        }
        // Queue entries sharing the removed model's container ID are dropped, and the manager
        // refreshes in every case.
        val iterator = manager.shortTouchQueue.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().getContainerId() == model?.getContainerId()) {
                iterator.remove()
            }
        }
        manager.refresh()
    }
}
