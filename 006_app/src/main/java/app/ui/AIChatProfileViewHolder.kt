/*
 * Binds a chat-profile row and keeps it subscribed to AI remix push events and to conversation and
 * message changes while its view is attached. onBind starts status observation on the host's
 * lifecycle scope and asks the bottom-status updater to render into the status container. Attach
 * registers the push subscription and both listeners once, guarded by observerAttached. Detach
 * removes them and clears the container's version tag. The logger and conversation service come
 * from getLogger and getConversationService, whose caching depends on the sign of FLAG_LIMIT.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.airemix.api.IAIRemixService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AIChatProfileViewHolder(view: View, val callback: HostActivity) : RecyclerView.ViewHolder(view),
    ChatProfileCallbacks {

    companion object {
        @JvmField
        val STATE_NONE = 0
    }

    // Negative values switch the services to lazy initialisation
    private val FLAG_LIMIT = LazyInitExperiment.value

    private val context = view.context
    private val avatarView = view.findViewById<SmartImageView>(R.id.avatar_view)
    private val statusTextView = view.findViewById<TuxTextView>(R.id.status_text)
    /**
     * Nullable lookup: for a layout without this container, loadAiRemixStatus returns early and
     * detach skips the tag reset.
     */
    private val aiRemixStatusContainer = view.findViewById<ViewGroup?>(R.id.ai_status_layout)

    private var logger: AIRemixConfig? = null
    /**
     * Built only when FLAG_LIMIT is negative; otherwise it is null and never read, because
     * getLogger then takes the cached-field branch.
     */
    private val loggerLazy =
        if (FLAG_LIMIT < 0) LazyFactory.create {
            pluggableSpi<IAIRemixService>()?.getLogger()
        } else {
            null
        }

    private var conversationService: AIRemixConversationService? = null
    private val conversationServiceLazy =
        if (FLAG_LIMIT < 0) LazyFactory.create {
            pluggableSpi<IAIRemixService>()?.getConversationService()
        } else {
            null
        }

    /**
     * Set only after both listeners are registered, so an attach that stops at a null conversation
     * service leaves it false and the next attach tries again.
     */
    private var observerAttached = false
    private var conversationListener: ConversationListener? = null
    private var messageListener: MessageListener? = null
    private var disposable: PushSubscription? = null
    private var statusTag: String? = null

    init {
        ViewUtils.bindClickListener(AIChatProfileClickListener(this), itemView)
    }

    fun loadAiRemixStatus() {
        val bottomStatus = aiRemixStatusContainer ?: run {
            log("loadAiRemixStatus: abort because aiRemixStatusContainer is null")
            return
        }

        val aigcService = pluggableSpi<IAIRemixService>() ?: return
        val aiChatProfileBottomStatusManager =
            aigcService.getBottomStatusViewUpdater() ?: return

        aiChatProfileBottomStatusManager.updateBottomStatusView(
            parent = bottomStatus,
            context = bottomStatus.context,
            lifecycleCoroutineScope = callback.lifecycleScope,
            statusCallback = AIChatProfileStatusCallback(this)
        )
    }

    fun onBind() {
        log("onBind")
        // Observation runs off the main thread in the host scope; loadAiRemixStatus is called
        // right away, without waiting for it.
        callback.lifecycleScope.launch(Dispatchers.IO) {
            observeAiRemixStatus()
        }
        loadAiRemixStatus()
    }

    override fun onViewAttachedToWindow() {
        log("onViewAttachedToWindow")
        if (observerAttached) {
            log("registerObserver: observerHasAttached")
            return
        }

        // Disposing the earlier push subscription first keeps it from staying live beside the new
        // one after a re-attach.
        disposable?.dispose()
        val disposable =
            pluggableSpi<IAIRemixService>()
                ?.getPushObservable()
                ?.observe(AIChatProfilePushListener(this))
        this.disposable = disposable

        val service = getConversationService()
            ?: run {
                log("registerObserver: conversationService is null")
                return
            }

        // Unregistering the stored listener first keeps at most one conversation listener from
        // this holder on the service.
        conversationListener?.let {
            service.unregisterConversationListener(it)
        }
        val conversationListener = service.registerConversationListener(AIChatConversationListener(this, service))
        this.conversationListener = conversationListener

        messageListener?.let {
            service.unregisterMessageListener(it)
        }
        val messageListener = service.registerMessageListener(
            AIConversationUpdateListener(this), AIConversationDeleteListener(this))
        this.messageListener = messageListener

        observerAttached = true
    }

    fun onViewDetachedFromWindow() {
        log("onViewDetachedFromWindow")
        // Clearing this key resets the request version that updateBottomStatusView increments, so
        // the next update on this container counts from 1 again.
        aiRemixStatusContainer?.setTag(R.id.ai_status_layout, null)

        disposable?.dispose()
        disposable = null

        val service = getConversationService()
            ?: run {
                log("unregisterObserver: conversationService is null")
                return
            }

        conversationListener?.let {
            service.unregisterConversationListener(it)
        }
        conversationListener = null

        messageListener?.let {
            service.unregisterMessageListener(it)
        }
        messageListener = null
        observerAttached = false
    }

    fun log(msg: String) {
        getLogger()?.log("AIChatProfileViewHolder", msg)
    }

    fun getConversationService(): AIRemixConversationService? {
        // Takes the lazy branch when FLAG_LIMIT is negative. Otherwise the field caches the first
        // non-null lookup, and a null result is not stored, so later calls look it up again.
        return if (FLAG_LIMIT < 0) conversationServiceLazy?.value else {
            conversationService ?: pluggableSpi<IAIRemixService>()?.getConversationService().also {
                conversationService = it
            }
        }
    }

    fun getLogger(): AIRemixConfig? {
        return if (FLAG_LIMIT < 0) loggerLazy?.value else {
            // Uses the same two-branch caching as getConversationService.
            logger ?: pluggableSpi<IAIRemixService>()?.getLogger().also { logger = it }
        }
    }
}
