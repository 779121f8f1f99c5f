/*
 * Shows the AI group shot get-started banner in the chat message list and sends taps on it into
 * the group shot flow. One interceptor object serves both the route registry and the banner's
 * click listener, so a matching route and a direct tap run the same logic. That logic reads the
 * chat's session info and may stop with a toast for groups below a size limit. Otherwise it asks
 * the group shot feature to start from the host activity. onViewCreated styles the card, wires the
 * click and registers the interceptor for as long as the lifecycle scope lives.
 */
package com.ss.android.ugc.aweme.im.messagelist.protocols

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.AssemBindable
import app.ui.AssemDataUtils
import app.ui.AssemLifecycle
import app.ui.AssemStateLazy
import app.ui.AssemStateProvider
import app.ui.ChatContext
import app.ui.ConversationRepository
import app.ui.DirectConversationSource
import app.ui.DpConverter
import app.ui.EnterParamsUtils
import app.ui.FragmentUtils
import app.ui.GroupConversationSource
import app.ui.GroupShotConfigs
import app.ui.LayoutFillMode
import app.ui.LazyInitConfig
import app.ui.MessageListPowerItem
import app.ui.RouteInterceptorDefaults
import app.ui.RouteInterceptorRegistry
import app.ui.ServiceLocator
import app.ui.SlotData
import app.ui.StringBuilderUtils
import app.ui.ToastBuilder
import app.ui.ViewOutlineUtils
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.router.RouteIntent
import com.bytedance.router.interceptor.IInterceptor
import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotEntry
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.saas.host.api.feature.camera.DMCameraFeature
import com.ss.android.ugc.aweme.im.saas.host.api.feature.groupshot.AIGroupShotFeature
import kotlin.math.roundToInt
import kotlin.text.v
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class AIGroupShotGetStartedBannerAssem : ReusedUISlotAssem<AIGroupShotGetStartedBannerAssem>(), AssemBindable {

    private var cachedSessionInfo: SessionInfo? = null

    private val lazyInitMode = LazyInitConfig.mode

    val chatContextState = AssemStateLazy<ChatContext>(
        checkSupervisorPrepared(),
        AssemStateProvider(this, ChatContext::class.java, null)
    )

    /**
     * This holder exists only when the mode is negative; once evaluated, it keeps its value, even
     * null, for the assem's whole life.
     */
    private val lazySessionInfo: Lazy<SessionInfo?>? =
        if (lazyInitMode < 0) lazy { chatContextState.value?.sessionInfo } else null

    private val bannerContext by lazy { contentView.context }

    private val bannerView by lazy { contentView }

    /**
     * Every path through onInterceptRoute returns true, so the route counts as handled whether or
     * not a shot was started.
     */
    val aiGroupShotCardInterceptor = object : IInterceptor {
        override fun matchInterceptRules(intent: RouteIntent?): Boolean {
            // Host and path are joined with no separator and passed with the route literal to the
            // matching call, whose result decides whether this interceptor takes the route.
            val builder = StringBuilderUtils.acquire()
            builder.append(intent?.uri?.host).append(intent?.uri?.path)
            return v.LJJIIZI(StringBuilderUtils.release(builder), "im/ai-group-shot-get-start", false)
        }

        override fun onInterceptRoute(context: Context?, intent: RouteIntent?): Boolean {
            // This call is made before any check, so it runs even when the method exits early.
            DMCameraFeature.get()?.refreshCamera()

            // Without session info there is no conversation to target, so the tap is consumed
            // silently.
            val sessionInfo = getSessionInfo() ?: return true
            val conversationId = sessionInfo.conversationId
            val conversationRepository = ServiceLocator.getServiceOrNull(ConversationRepository.KEY)
            if (conversationRepository != null) {
                val conversation = conversationRepository.getConversation(conversationId)
                // Groups below the configured size only get a hint to invite more friends
                if (conversation != null && conversation.isGroupChat &&
                    conversation.memberCount < GroupShotConfigs.getConfig().inviteFriendsGroupLimit
                ) {
                    val toast = ToastBuilder(contentView)
                    toast.setTextRes(2131831772)
                    toast.show()
                    return true
                }
            }
            val hostActivity = FragmentUtils.findHostActivity(this@AIGroupShotGetStartedBannerAssem) ?: return true
            // chatType 3 selects a group conversation source and any other value a direct one. The
            // bound item must be a MessageListPowerItem, or the cast throws.
            AIGroupShotFeature.get()?.sendGroupShot(
                hostActivity,
                AIGroupShotEntry.InChat.GroupShotCard,
                if (sessionInfo.chatType == 3) GroupConversationSource(sessionInfo.conversationId)
                else DirectConversationSource.create(sessionInfo.conversationId),
                (AssemDataUtils.getBoundItem(this@AIGroupShotGetStartedBannerAssem) as MessageListPowerItem).cardId,
                sessionInfo.chatType
            )
            // onCameraReady is signalled only when the enter params lack AI group shot extras.
            val chatContext = chatContextState.value ?: return true
            if (!EnterParamsUtils.hasAiGroupShotExtras(chatContext.enterParams)) {
                DMCameraFeature.get()?.onCameraReady()
            }
            return true
        }

        override fun shouldHandleRoute(intent: RouteIntent?): Boolean {
            return RouteInterceptorDefaults.shouldHandleRoute(this, intent)
        }
    }

    // A negative mode reads through the lazy holder; otherwise the value is cached on first read
    fun getSessionInfo(): SessionInfo? {
        if (lazyInitMode < 0) {
            return lazySessionInfo!!.value
        }
        var info = cachedSessionInfo
        // A null result is not kept as final, so the next call queries the chat context again,
        // unlike the lazy path.
        if (info == null) {
            info = chatContextState.value?.sessionInfo
            cachedSessionInfo = info
        }
        return info
    }

    override fun onAttach() {
    }

    override fun onDataChanged(data: Any?) {
    }

    override fun canBind(data: Any?): Boolean = true

    override fun onBindPayloads(data: SlotData, payloads: List<Any?>) {
    }

    override fun layoutResId(): Int {
        return R.layout.cp1
    }

    override fun onBind(data: Any?) {
    }

    override fun onViewCreated(view: View) {
        view.setTag(R.id.kwd, LayoutFillMode.FIRST_ITEM_FILL_TOP)
        // Reading the session info on attach fills the cache or the lazy holder before any tap
        // needs it.
        AssemLifecycle.doOnAttached(this, null) { getSessionInfo() }

        view.findViewById<View>(R.id.dm9).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // 127.5 rounds to 128, so both shadow colours are black at about half opacity;
                // these setters exist only from API 28.
                val color = Color.argb(127.5f.roundToInt(), 0, 0, 0)
                outlineAmbientShadowColor = color
                outlineSpotShadowColor = color
            }
            ViewOutlineUtils.setRoundedOutline(this, DpConverter.toPx(20), null, null, null, null)
            // Clipping stays off, so the 20dp rounded outline shapes the 8dp elevation shadow
            // without clipping the card's children.
            clipToOutline = false
            elevation = DpConverter.toPx(8)
        }

        // A tap calls the interceptor with a null intent, which skips matchInterceptRules and goes
        // straight to the banner logic.
        ViewUtils.setClickListener(
            View.OnClickListener { aiGroupShotCardInterceptor.onInterceptRoute(it.context, null) },
            bannerView
        )
        // awaitCancellation suspends until the lifecycle scope is cancelled, and the finally block
        // then unregisters, so registration lasts exactly as long as that scope.
        lifecycleScope.launch {
            RouteInterceptorRegistry.register(aiGroupShotCardInterceptor)
            try {
                awaitCancellation()
            } finally {
                RouteInterceptorRegistry.unregister(aiGroupShotCardInterceptor)
            }
        }
    }

    override fun unBind() {
    }
}
