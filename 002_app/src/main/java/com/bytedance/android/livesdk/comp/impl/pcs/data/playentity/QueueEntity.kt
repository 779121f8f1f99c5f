/*
 * Opens a subscription queue page for a live room from a play entity. All three entry callbacks
 * lead to startQueue, which first asks the PCS state manager whether a queue can run. If it can,
 * startQueue enters the entity, posts the queue start events on the data channel, gathers the room
 * and anchor ids and calls openQueue. The host context is found through a lazy provider or a
 * cached service lookup, chosen by a flag read once at construction. onReturnToSetting may add a
 * data channel observer, which onReset and cleanup remove, and destroy clears the stored session
 * and element.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.data.playentity

import androidx.lifecycle.LifecycleOwner
import shared.BasePlayEntity
import app.ui.ClearQueueElementRef
import shared.CoHostSession
import shared.DisplayRequest
import shared.EmptyList
import shared.EntityDisplayInfo
import shared.FeatureFlags9
import app.ui.HostAppContextProvider
import shared.LazyFactory
import shared.LazyValue
import shared.ListFactory
import app.ui.MainThreadExecutor2
import shared.ObjectRef
import shared.PageType
import shared.PanelController
import shared.PlayElement
import shared.PlayEntityConfig
import app.ui.QueueDataClearer
import app.ui.QueueEvent
import app.ui.QueuePageActionRegistrar
import app.ui.QueueUpdateObserver
import shared.ResourceUtils
import shared.RoomDataKey
import shared.ServiceLocator3
import shared.StateManagerUtils
import shared.ToastHelper2
import shared.ViewUtils3
import com.bytedance.android.live.liveinteract.multiguestv3.PlaybookQueueEntityStatusChannel
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.pcs.data.event.SubQueueInitialEvent
import com.bytedance.android.livesdk.comp.api.pcs.util.SMBPageActionChannel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.util.bindLifecycle
import com.bytedance.android.livesdk.util.enterPlayEntity
import com.bytedance.android.livesdk.util.exitPlayEntity
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import online.lihon.tiktok.R

class QueueEntity : BasePlayEntity() {
    /**
     * Cache for the service lookup path, filled on the first startQueue when hostContextFlag is
     * zero or more.
     */
    var hostAppContext: IHostAppContext? = null
    var playContext: CoHostSession? = null
    var playElement: PlayElement? = null

    // A negative flag takes the host context from the lazy provider instead of the cached lookup
    val hostContextFlag = FeatureFlags9.value
    /**
     * Built only when the flag is negative, so the non-null assertion in startQueue holds because
     * both places test the same value.
     */
    val hostContextLazy: LazyValue<IHostAppContext>? =
        if (hostContextFlag < 0) LazyFactory.create(HostAppContextProvider()) else null

    /**
     * Returned by getEntityConfig; the list holds the status keys queue_ongoing, queue_finished
     * and never.
     */
    val subscriptionQueueConfig = PlayEntityConfig(
        "subscription_queue",
        0L,
        39000003L,
        0,
        ListFactory.listOf("queue_ongoing", "queue_finished", "never"),
        null,
        20464
    )

    override fun getEntityConfig() = subscriptionQueueConfig

    override fun onInit() {
        // Registration is posted to the main thread executor rather than run inline.
        MainThreadExecutor2.execute(QueuePageActionRegistrar(this))
    }

    override fun onPlaybookEntry(
        context: CoHostSession?,
        playElement: PlayElement?,
        lifecycleOwner: LifecycleOwner?,
        from: String?,
        triggerTimeDuration: Long?,
        slotType: String?,
        extra: String?
    ) {
        // startQueue receives extra as its source argument, while from, triggerTimeDuration and
        // slotType are not used here.
        startQueue(context, playElement, lifecycleOwner, extra)
    }

    override fun onEnterPlaybook(
        context: CoHostSession?,
        playElement: PlayElement?,
        lifecycleOwner: LifecycleOwner?,
        from: String?
    ) {
        startQueue(context, playElement, lifecycleOwner, from)
    }

    override fun observeLifecycle(
        context: CoHostSession?,
        controller: PanelController?,
        lifecycleOwner: LifecycleOwner?
    ) {
        super.observeLifecycle(context, controller, lifecycleOwner)
        // A null controller throws here, after super has already run.
        controller!!.update()
    }

    override fun parseUiConfig(geometry: DisplayRequest?, priority: Int, modeTag: String?): EntityDisplayInfo {
        // Both strings read the same resource, so the label and the button text match.
        val textButton = ResourceUtils.getString(R.string.ls6)
        val text = ResourceUtils.getString(R.string.ls6)
        return EntityDisplayInfo(
            text,
            textButton,
            R.attr.d2z,
            R.attr.d2z,
            EmptyList,
            null,
            priority,
            null,
            true,
            null,
            3712
        )
    }

    override fun onEnterLegacy(
        context: CoHostSession?,
        playElement: PlayElement?,
        lifecycleOwner: LifecycleOwner?,
        from: String?
    ) {
        // An anchor only sees a toast and the queue is not opened; only viewers go on to
        // startQueue.
        if (ViewUtils3.isAnchor()) {
            ToastHelper2.show(R.string.mk7)
        } else {
            startQueue(context, playElement, lifecycleOwner, from)
        }
    }

    override fun onReset() {
        // Removes the observer that onReturnToSetting may have added.
        dataChannel?.removeObserver(this)
    }

    override fun onReturnToSetting(context: CoHostSession?) {
        // stop runs only when the channel holds true; false or no value subscribes to status
        // updates and returns.
        if (dataChannel?.get(
                PlaybookQueueEntityStatusChannel::class.java
            ) != true) {
            dataChannel?.observe(
                PlaybookQueueEntityStatusChannel::class.java,
                this,
                QueueUpdateObserver(this)
            )
            return
        }
        stop()
    }

    fun startQueue(
        context: CoHostSession?,
        playElement: PlayElement?,
        lifecycleOwner: LifecycleOwner?,
        from: String?
    ) {
        // These are stored before the availability check, so they stay set even when the entity
        // exits at once.
        this.playContext = context
        this.playElement = playElement

        // The check also prepares and refreshes the state manager, so it has side effects even
        // when it passes.
        if (!isQueueAvailable()) {
            exitPlayEntity(this, context, playElement)
            return
        }

        // The holder is shared with ClearQueueElementRef, which is bound to the lifecycle owner,
        // so the element reference can be cleared when that lifecycle ends.
        ObjectRef<PlayElement?>().apply {
            element = playElement
            lifecycleOwner?.let {
                bindLifecycle(
                    lifecycleOwner,
                    ClearQueueElementRef(this)
                )
            }
            enterPlayEntity(this@QueueEntity, context, this.element, lifecycleOwner)
            System.currentTimeMillis()
        }

        // The initial event and the QUEUE page action are sent before openQueue runs.
        dataChannel?.post(SubQueueInitialEvent::class.java)
        dataChannel?.put(SMBPageActionChannel::class.java, QueueEvent(PageType.QUEUE, null))

        val stateManager =
            ServiceLocator3.getService(IPcsService::class.java).stateManager


        // For example, a flag of -1 takes the lazy value, while 0 reuses the cached hostAppContext
        // or looks it up once and caches it.
        val hostAppContext: IHostAppContext = if (hostContextFlag < 0) {
            hostContextLazy!!.value as IHostAppContext
        } else {
            this.hostAppContext ?: ServiceLocator3.getService(IHostAppContext::class.java).also {
                this.hostAppContext = it
            }
        }

        val countPara = HashMap<String, String?>()
        val room =
            DataChannelGlobal.instance.get(RoomDataKey::class.java) as Room?
        val lwRoomId =
            room?.id ?: 0L

        // An anchor sends their own secUid, and a viewer sends the room owner's, or "0" when the
        // room or owner is missing.
        val anchorSecUid = if (ViewUtils3.isAnchor()) {
            UserService.getInstance().user().currentUser.secUid
        } else {
            val owner = DataChannelGlobal.instance.get(RoomDataKey::class.java)?.let {
                (it as Room).owner?.secUid
            }
            owner ?: "0"
        }

        countPara["sec_anchor_id"] = anchorSecUid

        //加上页面来源（入口）
        countPara["queue_source_page"] = "playbook"
        countPara["has_sub_permission"] = "1"
        stateManager.openQueue(lwRoomId, hostAppContext.context(), countPara)
    }

    companion object {
        @JvmStatic
        fun isQueueAvailable(): Boolean {
            // Returns false only when the service or its state manager is null; otherwise it
            // prepares and refreshes before reporting true.
            val stateManager = ServiceLocator3.getService(IPcsService::class.java)
                ?.stateManager ?: return false
            stateManager.prepare()
            StateManagerUtils.refresh()
            return true
        }
    }

    override fun destroy() {
        // super.destroy runs first, then the fields are cleared and data clearing is queued on the
        // main thread before the state is set to 0.
        super.destroy()
        playContext = null
        playElement = null

        MainThreadExecutor2.execute(QueueDataClearer(this))

        updateState(0)
    }

    override fun isAllowedDefault(anchorSecUid: String?): Boolean {
        // The anchorSecUid argument is ignored; the result depends only on the state manager being
        // available.
        return isQueueAvailable()
    }

    override fun cleanup() {
        // The observer is removed before the base cleanup runs.
        this.onReset()
        super.cleanup()
    }
}
