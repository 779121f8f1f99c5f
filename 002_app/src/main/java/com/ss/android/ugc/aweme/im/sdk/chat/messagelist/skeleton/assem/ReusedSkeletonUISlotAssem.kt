/*
 * Base for reusable message-list slot assems that each bind one item, picked by reactionType from
 * a message's slot data. If a bind request comes before onViewCreated, it is stored in
 * pendingAction, and onBindView replays it once the view is bound and the host is still alive.
 * Otherwise the request runs at once, after unBind. Attaching a slot sets pendingRefresh, and
 * onBeforeResume consumes it to run onDelayedRefresh on the main thread.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.assem

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.ui.ActualReceiver
import app.ui.AssemBindable
import app.ui.AttachStateDispatcher
import app.ui.ChatMessage2
import app.ui.HandlerHelper
import app.ui.MessageWrapper4
import app.ui.ReactionType
import app.ui.ThreadUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.bpea.transmit.delegate.BPEAHandler

abstract class ReusedSkeletonUISlotAssem<RECEIVER : ActualReceiver, ITEM>(val reactionType: ReactionType) :
    ReusedUISlotAssem<RECEIVER>(), AssemBindable {

    /**
     * Main-looper handler that onBeforeResume uses to post onDelayedRefresh when it runs off the
     * main thread.
     */
    val handler = BPEAHandler(Looper.getMainLooper())

    final override fun onSlotAttached() {
        // Several attaches before the next resume collapse into one refresh, because the flag is
        // only cleared in onBeforeResume.
        pendingRefresh = true
    }

    final override fun onHostStart() {
    }

    var pendingRefresh = false

    // 清除pendingRefresh，其他地方不允许置false
    final override fun onBeforeResume() {
        if (pendingRefresh) {
            pendingRefresh = false
            if (ThreadUtils.isMainThread()) {
                onDelayedRefresh()
            }
            else {
                HandlerHelper.post(handler, Runnable { onDelayedRefresh() })
            }
        }
    }

    /**
     * The default ignores force and always calls bindItem.
     */
    open fun bindItemIfNeeded(message: ChatMessage2, item: ITEM, force: Boolean) {
        bindItem(message, item)
    }

    open fun onRecycle5() {}

    abstract fun bindItem(message: ChatMessage2, item: ITEM)

    fun getAbilityValue(): Any {
        // Throws if the holder or its item is null or not a MessageWrapper4, or if slot data has
        // no non-null value for reactionType.
        return requireNotNull((contentHolder?.item as MessageWrapper4).slotData().dataMap[reactionType]?.value)
    }

    open fun onDelayedRefresh() {
    }

    final override fun onAppear(ability: Any?) {
    }

    abstract fun bindView(view: View)

    open fun onSlotReady() {}

    final override fun onBindView(view: View) {
        // A Fragment host must still have a fragment manager and must not be DESTROYED. Any other
        // host only needs a lifecycle that isn't DESTROYED. If the check fails, nothing is bound
        // and pendingAction is kept.
        if ((hostLifecycleOwner as? Fragment)?.let { it.fragmentManager != null && it.lifecycle.currentState !== Lifecycle.State.DESTROYED }
                ?: (hostLifecycleOwner.lifecycle.currentState !== Lifecycle.State.DESTROYED)) {
            bindView(view)
            onSlotReady()
            containerView().addOnAttachStateChangeListener(AttachStateDispatcher(this, 8))
            // Replays a bind that onBind or bindWithPayloads queued before the view existed, then
            // clears it so it runs only once.
            pendingAction?.invoke()
            pendingAction = null
        }
    }

    var pendingAction: (() -> Unit)? = null

    override fun unBind() {

    }

    final override fun onBind(messageWrapper: MessageWrapper4) {
        if (viewCreated) {
            unBind()
            // The value is cast to ITEM without a check, and !! throws if slot data lacks
            // reactionType.
            bindItemIfNeeded(messageWrapper, messageWrapper.slotData().dataMap[reactionType]!!.value as ITEM, false)
        } else {
            // Only the latest request survives, because a later bind before view creation
            // overwrites this closure.
            pendingAction = {
                unBind()
                bindItemIfNeeded(messageWrapper, messageWrapper.slotData().dataMap[reactionType]!!.value as ITEM, false)
            }
        }
    }

    final override fun bindWithPayloads(item: MessageWrapper4, payloads: MutableList<Any>) {
        if (viewCreated) {
            unBind()
            // Payloads are ignored, so a partial update does the same full rebind as onBind.
            bindItemIfNeeded(item, item.slotData().dataMap[reactionType]!!.value as ITEM, false)
        } else {
            pendingAction = {
                unBind()
                bindItemIfNeeded(item, item.slotData().dataMap[reactionType]!!.value as ITEM, false)
            }
        }
    }

    final override fun isValidData(message: MessageWrapper4?): Boolean {
        // Accepts every wrapper, null included.
        return true
    }

    var viewCreated = false
    final override fun onViewCreated(view: View) {
        viewCreated = true
    }
}
