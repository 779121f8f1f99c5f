/*
 * Hosts the commerce agent chat panel inside a bottom sheet, passes most sheet calls to a
 * BaseDelegate, and copies the sheet's expand and collapse state into sevenSheetVM. When input is
 * enabled, it watches keyboard height through insets and global layout listeners and raises the
 * input container by changing its bottom margin. onViewCreated finds the views and sets up clicks
 * and VM subscriptions, onStart attaches the listeners to the activity and dialog decor views, and
 * onDestroyView removes them and releases the view references. A back press first tries to hide
 * the keyboard; otherwise it reports exit and freezes in-flight streamed messages into
 * restoreState, which consumePendingResult hands out once.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.otherpage.sheet

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import com.bytedance.als.extensions.runDelayed
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.adchatagentlog.IAdChatAgentTrackingService
import com.ss.android.ugc.aweme.commercialize.chatagent.api.model.CommerceAgentEnterParams
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.sug.CommerceAgentSugDataVM
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.reflect.KClass
import online.lihon.tiktok.R
import shared.AbilityLocator
import shared.AbilityResolver
import app.ui.AdChatTrackingEvent
import app.ui.AdContext2
import app.ui.AgentFeature
import shared.AgentFeatureFlags
import shared.AssemLoader
import shared.AttrResolver
import shared.BaseDelegate
import app.ui.BotPageState
import shared.CardList
import shared.CommerceAgentSheetListener
import shared.CommerceAgentStateHolder
import app.ui.ComponentMarker
import shared.EditTextHolder
import app.ui.GlobalLayoutDispatcher4
import shared.ImmersionBarFactory
import shared.InsetsHolderListener
import shared.InsetsListenerHelper
import shared.InsetsProvider
import shared.ListenerHelper
import shared.MessageBridgeHelper
import shared.MessageDispatcherImpl
import shared.MessageFlowProvider
import app.ui.MessageItem3
import shared.MessageListener2
import shared.ModeFilter
import shared.PanelListContainer
import shared.PendingResult
import shared.PlatformCalls
import shared.SceneFilter
import app.ui.SheetListener
import shared.ViewAttachHelper
import shared.assemViewModel

/**
 * ChatAgent Seven的Page
 */
class CommerceAgentV2PanelSheetFragment : CommerceAgentSheetFragment(), SheetListener, ComponentMarker {

    /**
     * Receives the SheetListener calls this fragment does not handle itself: bindState, getSheet,
     * setPeekHeight, attachView, onSheetOffsetChanged and onSheetShown.
     */
    val sheetDelegate: SheetListener = BaseDelegate()

    /**
     * 存放Assem页面的View
     */
    var assemContainer: View? = null

    /**
     * 输入框容器
     */
    var inputView: EditTextHolder? = null

    /**
     * Input容器
     */
    var inputContainer: View? = null

    /**
     * 列表容器
     */
    var listContainer: PanelListContainer? = null

    /**
     * 聊天列表
     */
    var messageList: View? = null

    /**
     *  关闭按钮
     */
    var closeButton: View? = null

    /**
     * 监听键盘弹出的主窗口View
     */
    var primaryDecorView: View? = null

    /**
     * Sheet所在窗口的View
     */
    var secondaryDecorView: View? = null

    /**
     * GlobalLayout监听器
     *
     * - 主要用于处理键盘弹出获取状态
     */
    var padGlobalListener: GlobalLayoutDispatcher4? = null

    /**
     * Guards reportAgentExit, which sets it to true on its first report; onStart resets it to
     * false, so an exit is reported at most once per start.
     */
    var isKeyboardListenerSet: Boolean = false

    /**
     * Holds panelSheetStage and keyboardHeight, and onViewCreated subscribes to both, so writes
     * here lead to hiding the input and to margin changes.
     */
    private val sevenSheetVM by assemViewModel(CommerceAgentSevenSheetVM::class) {

    }

    override fun bindState(dm: SceneFilter, eo: ModeFilter) {
        sheetDelegate.bindState(dm, eo)
    }

    override fun setPendingResult(dl: PendingResult) {
        this.pendingResult = dl
    }

    override fun getSheet(): TuxSheet? {
        return sheetDelegate.getSheet()
    }

    override fun setPeekHeight(i: Int) {
        sheetDelegate.setPeekHeight(i)
    }

    override fun attachView(view: View, z: Boolean) {
        sheetDelegate.attachView(view, z)
    }

    /**
     * Each call returns a new MessageDispatcherImpl, so callers should keep the instance instead
     * of calling again.
     */
    override fun createAbilityHost(): MessageListener2 {
        return MessageDispatcherImpl()
    }

    override fun getLayoutId(): Int {
        return R.layout.aky
    }

    override fun getScreenType(): String {
        return "seven_split_screen"
    }

    override fun getTopTitleScope(): KClass<*> {
        return CommerceAgentV2PanelTitleAssem::class
    }

    override fun getContentScope(): KClass<*> {
        return CommerceAgentV2PanelContentAssem::class
    }

    override fun getActionBarScope(): KClass<*> {
        return CommerceAgentV2PanelActionBarAssem::class
    }

    override fun onSheetOffsetChanged(sheet: TuxSheet, offset: Float) {
        sheetDelegate.onSheetOffsetChanged(sheet, offset)
    }

    /**
     * Only state 3 (mapped to EXPAND) and state 4 (mapped to COLLAPSE) change panelSheetStage, and
     * any other state is ignored; the stage change then triggers hideInputIfFocused through the
     * subscription in onViewCreated.
     */
    override fun onSheetStateChanged(sheet: TuxSheet, state: Int) {
        when (state) {
            3 -> {
                sevenSheetVM.setState { copy(panelSheetStage = SheetStage.EXPAND) }
            }

            4 -> {
                sevenSheetVM.setState { copy(panelSheetStage = SheetStage.COLLAPSE) }

            }
        }
    }

    override fun onSheetShown(sheet: TuxSheet) {
        sheetDelegate.onSheetShown(sheet)
    }

    /**
     * Reads and clears restoreState, so a second call returns null until reportPendingMessages
     * stores a new snapshot.
     */
    override fun consumePendingResult(): PendingResult? {
        val state = restoreState
        restoreState = null
        return state
    }

    /**
     * Null or blank autoSendMsgContent leaves the action bar alone. Otherwise it finds the first
     * item whose name equals the content and removes every item that areActionBarItemTheSame
     * matches; for example, items [A, B] with content "B" become [A]. If no name matches, it does
     * nothing.
     */
    override fun onEnterParamsReady(params: CommerceAgentEnterParams) {
        // 移除autoSendMsg的内容
        val content = params.autoSendMsgContent ?: return
        if (content.isBlank()) {
            return
        }
        val sugVM = this._get_consumed_sugVM()
        val item = sugVM.actionBarItems.orEmpty().find { it.name == content } ?: return
        val newItems = sugVM.actionBarItems.orEmpty().filter { !CommerceAgentSugDataVM.areActionBarItemTheSame(it, item) }
        // The VM state is pushed only when filtering produced a different list, which avoids
        // redundant state emissions.
        if (newItems != sugVM.actionBarItems) {
            sugVM.actionBarItems = newItems
            sugVM.setState { copy(actionBarItems = sugVM.actionBarItems) }
        }
    }

    /**
     * 设置Input容器的底部Margin
     *
     * 主要用于键盘弹出的状态的顶起处理
     */
    fun setBottomMargin(bottomMargin: Int) {
        val view = inputContainer ?: return
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val oldBottom = params.bottomMargin
        // An unchanged margin returns early, so repeated keyboard height events with the same
        // value cause no layout pass.
        if (bottomMargin == oldBottom) return
        val grew = bottomMargin > oldBottom
        params.bottomMargin = bottomMargin
        PlatformCalls.setLayoutParams(view, params)
        // A relayout of the fragment root is posted only when the margin grows; for example, 0 to
        // 800 posts requestLayout, while 800 to 0 relies on setLayoutParams alone.
        if (grew) {
            this.view?.let {
                HandlerHook.viewPost(it, Runnable { this.view?.requestLayout() })
            }
        }
    }

    /**
     * 返回sevenSheetVM
     */
    fun _get_consumed_sevenSheetVM(): CommerceAgentSevenSheetVM {
        return sevenSheetVM
    }

    /**
     * Returns true when it consumed the back action. The input holder is looked up lazily by id
     * qf6 and cached in inputView, and the fragment root stands in for insets and the window token
     * when the holder is missing. Without input enabled, or without a root view, it returns false.
     */
    fun hideInputIfFocused(): Boolean {
        if (!AgentFeature.isInputEnabled(AgentFeatureFlags.botConfig)) {
            return false
        }

        var holder = inputView
        val decor: View
        if (holder == null) {
            holder = view?.findViewById<EditTextHolder>(R.id.qf6)

            if (holder != null) {
                inputView = holder
                decor = holder
            } else {
                decor = view ?: return false
            }
        } else {
            decor = holder
        }

        // The insets come from the holder when it exists and from the fragment root otherwise.
        val insets = InsetsProvider.getRootInsets(decor)

        // 只有软键盘显示的时候，我们才能处理掉Back（8 为软键盘的Insets类型）
        val imeVisible = insets != null && insets.isVisible(8)
        // 如果包含焦点的时候，我们也需要能处理
        val hasFocus = holder != null && holder.hasFocus()

        // 否则就会执行Back
        if (!imeVisible && !hasFocus) {
            return false
        }

        holder?.clearFocus()
        // If the context is gone or the service is not an InputMethodManager, focus is still
        // cleared and true is still returned.
        val imm = this.context?.let { PlatformCalls.getSystemService(it, "input_method") }

        if (imm is InputMethodManager) {
            imm.hideSoftInputFromWindow(decor.windowToken, 0)
        }

        return true
    }

    /**
     * Returning false after reporting lets the normal back handling close the sheet; when the
     * keyboard was hidden instead, nothing is reported.
     */
    override fun onBackPress(): Boolean {
        if (hideInputIfFocused()) {
            return true
        }
        reportAgentExit("backpress")
        reportPendingMessages()
        return false
    }


    override fun onStart() {
        super.onStart()
        // Re-arms reportAgentExit for this start before any early return below.
        isKeyboardListenerSet = false
        // With input disabled, no immersion bar, layout or insets listeners are installed.
        if (!AgentFeature.isInputEnabled(AgentFeatureFlags.botConfig)) {
            return
        }
        val hostActivity = this.activity
        if (hostActivity != null) {
            val dialog = getSheet()?.dialog
            if (dialog != null) {
                try {
                    // Falls back to -1 when the attribute does not resolve; any exception from
                    // setting up the immersion bar is swallowed so that onStart continues.
                    val barColor = AttrResolver.resolveColor(R.attr.a21, hostActivity) ?: -1
                    val immersionBar = ImmersionBarFactory.create(hostActivity, dialog)
                    immersionBar.navigationBarColor(barColor)
                    immersionBar.init()
                } catch (e: Exception) {
                    // ignore
                }

                val viewTreeObserver = view?.viewTreeObserver
                if (viewTreeObserver != null) {
                    val raj = CommerceAgentSheetListener(this, hostActivity, dialog)
                    viewTreeObserver.addOnGlobalLayoutListener(raj)
                    // Each add or remove of a global layout listener in this class is mirrored to
                    // ListenerHelper with the listener interface type.
                    ListenerHelper.onAdded(viewTreeObserver, raj, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                }
            }
        }

        // 我们全局搞一个Inset，处理弹出键盘的高度变化
        val decorView = this.activity?.window?.decorView
            ?: getSheet()?.dialog?.window?.decorView
            ?: closeButton
            ?: return

        // Falls back from the dialog decor to closeButton; when both are null, onStart stops
        // before installing the insets and layout listeners.
        val secondaryDecorView = getSheet()?.dialog?.window?.decorView ?: closeButton ?: return
        // 监听的View变化时，移除旧的监听器
        if (this.primaryDecorView !== decorView || this.secondaryDecorView !== secondaryDecorView) {
            val globalLayoutListener = padGlobalListener
            if (globalLayoutListener != null) {
                this.primaryDecorView?.viewTreeObserver?.let {
                    it.removeOnGlobalLayoutListener(globalLayoutListener)
                    ListenerHelper.onRemoved(it, globalLayoutListener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                }
                this.secondaryDecorView?.viewTreeObserver?.let {
                    it.removeOnGlobalLayoutListener(globalLayoutListener)
                    ListenerHelper.onRemoved(it, globalLayoutListener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                }
            }
            this.primaryDecorView = decorView
            this.secondaryDecorView = secondaryDecorView
            // Clearing padGlobalListener forces the block below to create and attach a fresh
            // listener on the new views.
            this.padGlobalListener = null
        }

        // 设置Insets监听，用于分发弹起键盘的状态信息
        InsetsListenerHelper.setInsetsListener(decorView, InsetsHolderListener(this))

        if (padGlobalListener == null) {
            // 同时监听父窗口和Sheet依附窗口
            val layoutListener = GlobalLayoutDispatcher4(this, 10)
            this.padGlobalListener = layoutListener

            this.primaryDecorView?.viewTreeObserver?.let {
                it.addOnGlobalLayoutListener(layoutListener)
                ListenerHelper.onAdded(it, layoutListener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
            }
            val secondary = this.secondaryDecorView
            // When both decor views are the same object, for example when the activity is null and
            // both resolve to the dialog decor, the listener is added only once.
            if (secondary !== this.primaryDecorView && secondary != null) {
                secondary.viewTreeObserver?.let {
                    it.addOnGlobalLayoutListener(layoutListener)
                    ListenerHelper.onAdded(it, layoutListener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                }
            }
        }

        // Asks for insets to be dispatched so InsetsHolderListener receives the current keyboard
        // state right away instead of waiting for the next change.
        ViewAttachHelper.requestApplyInsets(decorView)
    }


    /**
     * Undoes onStart: clears the insets listener on the primary decor, removes the shared layout
     * listener from both decor views, then releases the view references before calling super.
     */
    override fun onDestroyView() {
        this.primaryDecorView?.let { InsetsListenerHelper.setInsetsListener(it, null) }

        val padGlobalListener = padGlobalListener
        if (padGlobalListener != null) {
            this.primaryDecorView?.viewTreeObserver?.let {
                it.removeOnGlobalLayoutListener(padGlobalListener)
                ListenerHelper.onRemoved(it, padGlobalListener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
            }
            this.secondaryDecorView?.viewTreeObserver?.let {
                it.removeOnGlobalLayoutListener(padGlobalListener)
                ListenerHelper.onRemoved(it, padGlobalListener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
            }
        }
        this.padGlobalListener = null
        this.primaryDecorView = null
        this.secondaryDecorView = null

        this.inputView = null
        this.inputContainer = null
        this.listContainer = null
        this.closeButton = null
        this.rootView = null
        super.onDestroyView()
    }


    /**
     * 结束流式中的消息，并保存当前的消息状态
     */
    fun reportPendingMessages() {
        // Below CREATED the view model is not touched, and restoreState is cleared so no old
        // snapshot is consumed.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            restoreState = null
            return
        }
        val mvm = this._get_consumed_messageViewModel()
        val state = mvm.getState_2() as BotPageState
        val cards = state.cardList.items
        // 先停止等待状态
        val stateHolder = mvm.stateHolder
        // A null stateHolder skips stopping the stream, but the card rewrite below still runs.
        stateHolder?.let {
            val waitingFlag = CommerceAgentStateHolder.waitingFlag(it.sessionKey, it.sessionId)
            val loadingFlag = CommerceAgentStateHolder.loadingFlag(it.sessionKey, it.sessionId)

            // 同步清除流式回复状态
            val streamingMessage = it.streamState.streamingMessage
            if (streamingMessage != null) {
                MessageFlowProvider.stopFlow(streamingMessage)
            }
            val supplier = it.streamState.streamTask
            if (supplier != null) {
                // The task is marked cancelled before its job is cancelled, and then it is dropped
                // along with the buffered stream text.
                supplier.cancelled = true
                supplier.job.cancel()
            }

            it.streamState.streamTask = null

            it.streamState.streamText = ""

            // The waiting and loading flags are keyed by sessionKey and sessionId, and either may
            // be null.
            waitingFlag?.setValue(false)
            loadingFlag?.setValue(false)
        }

        // Cards whose message has msgType -6000 are dropped, MessageItem3 cards are rebuilt
        // according to flowState, and all other cards pass through unchanged.
        val filtered = cards.filterNot { MessageBridgeHelper.getMessage(it)?.msgType == -6000 }.map {
            when (it) {
                is MessageItem3 -> {
                    val msg = it.messageSource.getMessage()
                    when (msg.flowState) {
                        1 -> {
                            // 流式中的消息标记为结束
                            msg.flowState = 16
                            msg.streamIndex = 0
                            MessageItem3.rebuild(it, msg, null, 27)
                        }

                        // For flowState 4 or 5, the flow is stopped and the item is rebuilt
                        // without changing flowState.
                        4, 5 -> {
                            MessageFlowProvider.stopFlow(msg)
                            MessageItem3.rebuild(it, msg, null, 27)
                        }

                        else -> {
                            // 其余的保持不变
                            it
                        }
                    }
                }

                else -> {
                    it
                }
            }
        }

        // Replaces the card list with the rewritten one, while the remaining arguments are fixed
        // as shown.
        val newState = BotPageState.update(state, CardList(filtered), true, false, null, false, false, null, false, 1912)
        mvm.setState {
            newState
        }
        // The snapshot made from the new state is what consumePendingResult later returns.
        restoreState = createState(newState)
    }


    /**
     * 上报Exit事件，只上报一次
     */
    fun reportAgentExit(trigger: String) {
        // Once set, this flag keeps later triggers such as the close button, backpress or outside
        // tap from sending a second exit event.
        if (this.isKeyboardListenerSet) {
            return
        }
        this.isKeyboardListenerSet = true

        // With no current aweme, creativeId and logExtra are null, but the event is still sent.
        val currentAweme = AdContext2.aweme
        val rawAd = currentAweme?.getAwemeRawAd()

        // If no tracking service is plugged in, nothing is reported, yet the flag above stays set.
        val trackingService = pluggableSpi(IAdChatAgentTrackingService::class.java)
        if (trackingService != null) {
            val agentFormatType = AgentFeatureFlags.botConfig?.agentFormatType
            val creativeId = rawAd?.creativeIdStr
            val logExtra = rawAd?.logExtra
            val enterFrom = AdContext2.enterFrom
            val enterMethod = AdContext2.enterMethod
            var conversationId: String? = null
            // conversationId stays null unless both an ability host and an IMessageAbility are
            // found.
            val abilityHost = AbilityLocator.findHost(this, null)
            if (abilityHost != null) {
                conversationId = AbilityResolver.getAbility(abilityHost, IMessageAbility::class.java, null)?.getConversationId()
            }
            val params = AdChatTrackingEvent(
                agentFormatType,
                creativeId,
                logExtra,
                enterFrom,
                enterMethod,
                conversationId
            )

            trackingService.reportExit(
                params,
                trigger
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (AgentFeature.isInputEnabled(AgentFeatureFlags.botConfig)) {
            // Assems are loaded and bound to this fragment only when input is enabled; otherwise
            // the input container ldx is set to View.GONE (8).
            AssemLoader.load(this, false, null, { assem -> assem.bindFragment(this) }, 3)
        } else {
            view.findViewById<View>(R.id.ldx)?.let {
                PlatformCalls.setVisibility(8, it)
            }
        }

        // 根View和下拉区域使用a21属性的颜色作为背景
        val color = AttrResolver.resolveColor(R.attr.a21, this.requireContext()) ?: -1
        this.rootView?.setBackgroundColor(color)
        this.rootView?.findViewById<View>(R.id.f5_)?.setBackgroundColor(color)

        // 根View的高度为Sheet最大高度的68%
        val layoutParams = this.rootView?.layoutParams
        // The root height becomes 68 percent of the sheet's maximum; for example, a maximum of
        // 2000 gives 1360.
        val maxHeight = getSheetMaxHeight()

        if (this.context != null) {
            if (layoutParams != null) {
                layoutParams.height = (maxHeight * 0.68f).toInt()
            }
            // setLayoutParams is called even when layoutParams is null, as long as rootView
            // exists.
            rootView?.let { PlatformCalls.setLayoutParams(it, layoutParams) }
        }

        attachView(view, true)

        this.assemContainer = view.findViewById<View>(R.id.z8c)

        // With input disabled, these stay null, so setBottomMargin returns early and keyboard
        // handling has nothing to move.
        if (AgentFeature.isInputEnabled(AgentFeatureFlags.botConfig)) {
            this.inputContainer = view.findViewById<View>(R.id.ldx)
            this.messageList = view.findViewById<View>(R.id.a33)
            this.inputView = view.findViewById<EditTextHolder>(R.id.qf6)
        }


        // Closing here dismisses and then reports exit, but unlike back press it does not call
        // reportPendingMessages.
        this.closeButton = view.findViewById<View>(R.id.epg)?.apply {
            // 我们直接点击这个区域进行关闭
            PlatformCalls.setOnClickListener(View.OnClickListener {
                this@CommerceAgentV2PanelSheetFragment.dismiss()
                this@CommerceAgentV2PanelSheetFragment.reportAgentExit("close-button")
            }, this)
        }

        view.findViewById<View>(R.id.f5_)?.let {
            PlatformCalls.setOnClickListener(View.OnClickListener {
                // 我们直接点击这个区域进行恢复
                tryToSetExpanded()
            }, it)
        }

        // Any change of panelSheetStage hides the keyboard and clears input focus.
        sevenSheetVM.selectSubscribe(CommerceAgentSevenSheetState::panelSheetStage) {
            hideInputIfFocused()
        }

        // Each new keyboardHeight becomes the input container's bottom margin.
        sevenSheetVM.selectSubscribe(CommerceAgentSevenSheetState::keyboardHeight) { height ->
            setBottomMargin(height)
        }

        // 延迟自动发送消息
        val params = this.enterParams
        if (params != null) {
            val content = params.autoSendMsgContent
            if (!content.isNullOrEmpty()) {
                // enterParams is read again after the 200 ms delay, so if it was cleared in the
                // meantime, nothing is sent.
                runDelayed(200L) {
                    val autoSendContent = enterParams?.autoSendMsgContent ?: return@runDelayed
                    _get_consumed_messageViewModel().sendTextMessage(autoSendContent)
                }
            }
        }

        // The view zo7 is looked up in the dialog's decor rather than in this fragment's view;
        // tapping it dismisses the sheet and reports exit with the trigger "onClickListener".
        val contentView = getSheet()?.dialog?.window?.decorView?.findViewById<View>(R.id.zo7)
        if (contentView != null) {
            PlatformCalls.setOnClickListener(View.OnClickListener {
                this@CommerceAgentV2PanelSheetFragment.dismiss()
                this@CommerceAgentV2PanelSheetFragment.reportAgentExit("onClickListener")
            }, contentView)
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJCI2OiYlKCM6MiBiKicyPCQrLCEnZiHELIOSo4ISohOCQrLGEgICApPWEQJyghLD0wLQQrLCEnHnccKCE2JBYkLConDjctLiI2JjE="

        @JvmStatic
        fun calcKeyboardHeight(view: View?): Int {
            if (view == null) return 0
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.rootView.height
            // 屏幕高度 - 可视区域底部 = 键盘高度（含导航栏高度）
            val keyboardHeight = screenHeight - rect.bottom
            val h = if (keyboardHeight < 0) 0 else keyboardHeight
            val insets = InsetsProvider.getRootInsets(view)
            // 减去导航栏高度（2 为导航栏的Insets类型）
            val navBarHeight = insets?.getInsets(2)?.bottom ?: 0
            val realKeyboardHeight = h - navBarHeight
            return if (realKeyboardHeight < 0) 0 else realKeyboardHeight
        }
    }
}
