/*
 * Renders a poll chat message as a result card inside a chat room and reports one card-show event
 * for each message uuid. onViewCreated styles the icon and title once per view and registers an
 * attach listener. onBind then casts the bound data to PollChatMessage, sets up the long press and
 * passes the conversation id, poll data and uuid to PollPresenter. Both onBind and the attach
 * listener call reportCardShow, which reads the current message from paramsHolder and skips it
 * when the uuid matches lastUuid. The presenter is created lazily and is cleared on unBind and
 * onBeforeDestroy only if it already exists.
 */
package com.ss.android.ugc.aweme.poll.message

import app.ui.AssemBindable
import app.ui.AttrResolver
import app.ui.ChatMergeAnalyticsDefault
import app.ui.ColorUtils
import app.ui.DebugServiceHolder
import app.ui.DimenUtils
import app.ui.DmSessionState
import app.ui.DpConverter
import app.ui.NoopLongClickListener
import app.ui.PollAnalyticsTracker
import app.ui.PollChatMessage
import app.ui.PollLongClickListener
import app.ui.PollPresenter
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopeViewModelFactory
import app.ui.ScopedLazy
import app.ui.SlotItem
import app.ui.ViewUtils
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import online.lihon.tiktok.R

class GroupPollResultCardSlot : ReusedUISlotAssem<GroupPollResultCardSlot>(), AssemBindable, ScopeProvider {
    /**
     * Session state is resolved through the scope view model factory. reportCardShow reads
     * enterFromForMob and enterMethod from it and sends empty strings when the state or its
     * session info is null.
     */
    val sessionState = ScopedLazy<DmSessionState>(
        checkSupervisorPrepared(),
        ScopeViewModelFactory(this, DmSessionState::class.java, null)
    )
    /**
     * A plain Lazy rather than a delegate, so unBind and onBeforeDestroy can check isInitialized
     * and avoid building a presenter only to clear it.
     */
    val presenter: Lazy<PollPresenter> = lazy { PollPresenter() }

    val iconView by lazy { contentView.findViewById<TuxIconView>(R.id.poll_result_card_icon) }
    val titleView by lazy { contentView.findViewById<TextView>(R.id.poll_result_card_title) }
    val cardView by lazy { contentView.findViewById<View>(R.id.poll_result_card_wrapper) }

    /**
     * Uuid of the last reported message. It is never cleared here, so rebinding the same message
     * does not report it again.
     */
    var lastUuid: String? = null

    override fun getSlotLayoutRes(): Int = R.layout.cpa

    override fun getParentScopes() = arrayListOf<Class<*>>(ChatRoomScope::class.java)

    /**
     * Payloads are ignored, and every partial update does a full rebind.
     */
    override fun bindWithPayloads(item: SlotItem, payloads: MutableList<Any>) {
        onBind(item)
    }

    override fun onBind(data: Any?) {
        // Unchecked cast: binding any other type throws ClassCastException.
        val message = data as PollChatMessage
        val pollData = message.pollData

        // 卡片展示上报
        if (contentView.isAttachedToWindow) {
            // When the view is not attached yet, the attach listener reports later instead.
            reportCardShow()
        }

        val debugService = DebugServiceHolder.service
        // Both branches set the listener and haptic flag on every bind, so a reused card never
        // keeps the previous message's long-press setup.
        if (debugService != null && debugService.isNetworkDebugOn()) {
            cardView.isHapticFeedbackEnabled = true
            cardView.setOnLongClickListener(PollLongClickListener(this))
        } else {
            cardView.isHapticFeedbackEnabled = false
            cardView.setOnLongClickListener(NoopLongClickListener)
        }
        presenter.value.bind(message.bag.conversationId, pollData, message.bag.uuid, true)
    }

    override fun onViewCreated(view: View) {
        // The report is posted to the view's queue, so it runs after the current attach dispatch.
        // The uuid check stops it from doubling the report already made in onBind.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                contentView.post { reportCardShow() }
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
        val context = contentView.context

        // 应用自定义 icon + 标题样式
        ViewUtils.applyIconStyle(iconView, 0)
        // Adds 24dp, converted to px and rounded, to the existing start and end padding. This runs
        // once per created view, so rebinding does not stack the padding.
        titleView.setPaddingRelative(
            titleView.paddingStart + DimenUtils.roundToInt(DpConverter.dpToPx(24)),
            titleView.paddingTop,
            titleView.paddingEnd + DimenUtils.roundToInt(DpConverter.dpToPx(24)),
            titleView.paddingBottom
        )
        // icon 圆形背景
        val bg = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // When the attribute does not resolve, the color falls back to 0 before the alpha is
            // applied.
            val attrColor = AttrResolver.resolveColor(R.attr.a0q, context)
            setColor(ColorUtils.withAlpha(attrColor ?: 0, 13))
        }
        iconView.background = bg
        // The presenter is created here on first tap if no bind has created it yet.
        ViewUtils.setOnClick(iconView, View.OnClickListener { presenter.value.onCopyUuid() })
    }

    /** 从 ParamsHolder 获取 conversationId，并判断该会话是否被允许 */
    fun isConversationAllowed(): Boolean {
        // runCatching turns a missing or wrongly typed payload into null, which makes the result
        // false without querying isAllowed.
        val convId = runCatching { paramsHolder?.data as PollChatMessage? }.getOrNull()?.bag?.conversationId
        return convId != null && ChatMergeAnalyticsDefault.isAllowed(convId)
    }

    /** 上报投票结果卡片展示事件（同一 uuid 避免重复上报） */
    fun reportCardShow() {
        // Returns silently when there is no bound data or it is not a PollChatMessage.
        val message = runCatching { paramsHolder?.data as PollChatMessage? }.getOrNull() ?: return
        val pollData = message.pollData
        val bag = message.bag

        // 同一 uuid 只上报一次
        if (lastUuid == bag.uuid) return
        // The uuid is stored before logging. For example, binding uuid A reports A, the posted
        // attach call for A then returns, and binding B reports again.
        lastUuid = bag.uuid

        val sessionInfo = sessionState.value?.sessionInfo
        PollAnalyticsTracker.logCardShow(
            bag,
            pollData,
            "poll_result_card",
            sessionInfo?.enterFromForMob.orEmpty(),
            sessionInfo?.enterMethod.orEmpty()
        )
    }

    override fun onBeforeDestroy() {
        if (presenter.isInitialized()) presenter.value.clear()
    }

    override fun onAttach() {}
    override fun onDataChanged(data: Any?) {}
    /**
     * Always true, so every data change is accepted.
     */
    override fun shouldUpdate(data: Any?): Boolean = true
    /**
     * Same guarded clear as onBeforeDestroy, so unbinding never creates a presenter.
     */
    override fun unBind() {
        if (presenter.isInitialized()) presenter.value.clear()
    }

    /**
     * Requires ChatRoomScope, the same parent scope that getParentScopes lists.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

}
