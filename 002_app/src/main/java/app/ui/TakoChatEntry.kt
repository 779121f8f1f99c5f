package app.ui

import adapters.DelayedRunnable
import adapters.ViewRunnable
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoInputViewUIAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility
import com.ss.android.ugc.aweme.tako.ccl.net.FetchSubConversationListResponse
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.ITakoChatPageAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.jvm.internal.AFwS158S0000000_33_I1
import kotlin.jvm.internal.AwS398S0200000_33_I1
import kotlin.jvm.internal.AwS429S0200000_33_I1

object TakoChatEntry {
    private const val PROMPT_DELAY = 1500L

    var newChatCount: Int = 0

    // 气泡展示时需要通知的监听者
    var callbackRef: WeakReference<BubbleShowListener>? = null
    // 记录当前展示的气泡信息
    var dialogState: ActionDialogState? = null
    // 气泡是否已被标记为展示过
    var bubbleShowing: Boolean = false
    // 侧滑栏待执行的 runnable
    var pendingDrawerRunnable: ViewRunnable? = null
    var subConversationList: FetchSubConversationListResponse? = null

    /**
     * 取消气泡展示，释放气泡资源
     */
    fun reset() {
        dialogState?.let { state ->
            state.dialog?.dismiss()
            state.dialog = null
            state.label = null
            state.runnable?.let { runnable ->
                state.view?.let { view -> HandlerHook.viewRemoveCallbacks(view, runnable) }
            }
            state.runnable = null
        }
        dialogState = null
        callbackRef = null
        bubbleShowing = false
    }

    fun isNewChatEnabled(context: Context): Boolean {
        return SettingsManager.getIntValue(1, ChatEntryFlag::class.java) == 1
                && TakoAiVideoFlag.isAiVideoEnabled()
                && ChatManagerHolder.service.isReady(context)
    }

    fun openChatDrawer(ti: AbilityHost) {
        AbilityLocator.find(ti, ITakoChatPageAbility::class.java, null)?.let { chatPage ->
            chatPage.prepareDrawerOpen()
            chatPage.getChatHost()?.let { host ->
                host.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                host.openDrawer(Gravity.END)
            }
        }
    }

    fun reportNewChatClick(ti: AbilityHost) {
        val commonParams = AbilityLocator.find(ti, ITakoContextAbility::class.java, null)
            ?.getCommonParams()
        val enterFrom = commonParams?.get("enter_from")
        val enterMethod = commonParams?.get("enter_method")
        val processId = commonParams?.get("process_id")
        val takoSessionId = commonParams?.get("tako_session_id") ?: ""
        val takoChatId = commonParams?.get("tako_chat_id")
        EventLoggerProvider.get().logEvent(
            "tikbot_new_chat_button_click",
            MapBuilder.of(
                "enter_from" to enterFrom,
                "enter_method" to enterMethod,
                "process_id" to processId,
                "tako_session_id" to takoSessionId,
                "tako_chat_id" to takoChatId
            )
        )
    }

    fun closeDrawer(ti: AbilityHost, onClosed: (() -> Unit)?) {
        AbilityLocator.find(ti, ITakoChatPageAbility::class.java, null)?.let { chatPage ->
            chatPage.getChatHost()?.let { host ->
                if (host.getDrawerLockMode(Gravity.END) == DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                    host.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END)
                }
                if (host.isDrawerOpen(Gravity.END)) {
                    host.addDrawerListener(DrawerCloseListener(onClosed, host))
                    host.closeDrawer(Gravity.END)
                } else {
                    onClosed?.invoke()
                }
            }
        } ?: onClosed?.invoke()
    }

    fun showBubble(actionView: TuxIconView?, action: () -> Unit) {
        if (!ExperimentGate.isEnabled()) {
            return
        }
        val shouldMarkShown = bubbleShowing
                || dialogState?.flag == true
                || (TakoEntrySettings.isBubbleEnabled() && TakoEntrySettings.config.forceBubbleShown)
        val state = ActionDialogState(
            actionView,
            AFwS158S0000000_33_I1.`get$arr$`(448),
            AFwS158S0000000_33_I1.`get$arr$`(449),
            action
        )
        if (shouldMarkShown) {
            bubbleShowing = true
            state.flag = true
        }
        // 关闭旧气泡并清理旧状态，保留展示标记和监听者
        dialogState?.let { oldState ->
            oldState.dialog?.dismiss()
            oldState.dialog = null
            oldState.label = null
            oldState.runnable?.let { runnable ->
                oldState.view?.let { view -> HandlerHook.viewRemoveCallbacks(view, runnable) }
            }
            oldState.runnable = null
        }

        dialogState = state
        state.label = AFwS158S0000000_33_I1.`get$arr$`(447)
        callbackRef?.get()?.onBubbleShown()
        val runnable = ViewRunnable(state, 91)
        state.runnable = runnable
        if (actionView != null) {
            HandlerHook.viewPostDelay(actionView, runnable, PROMPT_DELAY)
        }
    }

    fun postDelayedCallback(actionView: TuxIconView?, action: () -> Unit) {
        val bubbleHint = AFwS158S0000000_33_I1.`get$arr$`(450)
        if (actionView != null) {
            HandlerHook.viewPostDelay(
                actionView,
                DelayedRunnable(bubbleHint, actionView, action, 18),
                PROMPT_DELAY
            )
        }
    }

    fun startNewChat(context: Context, anchorView: View?, ti: AbilityHost) {
        if (anchorView != null && !NetworkUtils.isAvailable(anchorView.context)) {
            val toast = ToastBuilder(anchorView)
            toast.setMessage(R.string.Seiko_Android_Feed_LoadingOfflineTips)
            toast.setOffset(60.toDimen().toPx())
            toast.show()
            return
        }
        if (AbilityLocator.find(ti, TakoChatUIAbility::class.java, null)?.isSubConversationMode() == true) {
            // 子会话模式：切换会话并重置输入面板
            AbilityLocator.find(ti, IMessageAbility::class.java, null)?.let { msg ->
                msg.switchConversation("0", AwS398S0200000_33_I1(ti, msg, 150), true, true)
                msg.resetMessages()
            }
            AbilityLocator.find(ti, TakoInputViewUIAbility::class.java, null)?.resetInputPanel(
                InputPanelType.NONE, "", null, null, null, null, null, false, false,
                null, null, null, null, "manual", false
            )
            return
        }
        newChatCount++
        if (PreloadBotListFlag.isEnabled()) {
            subConversationList = null
        }
        val commonParams = AbilityLocator.find(ti, ITakoContextAbility::class.java, null)
            ?.getCommonParams()

        val processId = commonParams?.get("process_id") ?: ""
        val takoSessionId = commonParams?.get("tako_session_id") ?: ""

        val takoChatId = commonParams?.get("tako_chat_id") ?: ""

        AbilityLocator.find(ti, IMessageAbility::class.java, null)?.let { msg ->
            val inputVal = AbilityLocator.find(ti, TakoInputViewUIAbility::class.java, null)?.getInputText()
            val currentSubProcessId = AbilityLocator.find(ti, ITakoContextAbility::class.java, null)
                ?.getSessionInfo()?.value?.processId
            msg.preparePendingMessage(
                inputVal,
                null,
                currentSubProcessId,
                processId,
                takoSessionId,
                takoChatId
            )
        }
        if (PageCounter.lazyValue.value == 0) {
            AbilityLocator.find(ti, ITakoChatPageAbility::class.java, null)?.resetChatPage()
        }
        AbilityLocator.find(ti, IMessageAbility::class.java, null)?.resetMessages()

        val newSessionId = UUID.randomUUID().toString()

        if (ProcessFlag.isEnabled()) {
            val newProcessId = UUID.randomUUID().toString()
            // 记录上一个会话的时间
            AbilityLocator.find(ti, ITakoContextAbility::class.java, null)
                ?.getSessionInfo()?.value?.sessionId?.let { oldSessionId ->
                    if (oldSessionId.isNotEmpty()) {
                        ChatSessionIds.recordStart(oldSessionId)
                    }
                }

            val newTakoChatId = ChatSessionIds.resolveSessionId(newSessionId, true)
            TakoSessionLogger.log(newProcessId, "tako_session_id" to newSessionId, null)
            TakoSessionLogger.log(newProcessId, "tako_chat_id" to newTakoChatId, null)
            // 同时更新 processId、sessionId 和 chatId
            AbilityLocator.find(ti, ITakoContextAbility::class.java, null)?.sendSignal(
                SessionBinding(newProcessId, newSessionId, newTakoChatId)
            )
            AbilityLocator.find(ti, ITakoChatPageAbility::class.java, null)?.getEnterParams()?.let { params ->
                params.setProcessId(newProcessId)
                params.setTakoChatId(newTakoChatId)
            }
        }
        AbilityLocator.find(ti, IMessageAbility::class.java, null)?.let { msg ->
            msg.showDialog(context, newSessionId, AwS429S0200000_33_I1(ti, msg, 59))
        }

        AbilityLocator.find(ti, ITakoContextAbility::class.java, null)
            ?.sendSignal(TakoSubConversationAction(newSessionId, "initiate_new_session"))
        reportEnterParams(ti, newSessionId, "initiate_new_session")

        // 绑定当前 Fragment 的生命周期
        ViewFragments.findFragment(anchorView)?.lifecycle?.let { lc ->
            val currentProcessId = AbilityLocator.find(ti, ITakoContextAbility::class.java, null)
                ?.getCommonParams()
                ?.get("process_id")
            DurationParser.attach(lc, DurationParser.create(currentProcessId, newSessionId))
        }
    }

    fun reportEnterParams(
        ti: AbilityHost,
        sessionId: String,
        tokenType: String
    ) {
        val params = AbilityLocator.find(ti, IMessageAbility::class.java, null)
            ?.getEnterParams() ?: return
        EventReporter.reportEnterParams(
            params.enterFrom,
            params.enterMethod,
            params.processId,
            params.botInfo.botId.toString(),
            params.enterAwemeId,
            params.enterSearchId,
            params.searchType.orEmpty(),
            TakoEnterParamsHelper.getVideoConsumptionDuration(params),
            params.dynamicIcon,
            params.searchGeneralCardType,
            params.tokenType,
            params.extraFlag,
            params.searchKeyword,
            params.subEnterMethod?.let { subEnterMethod ->
                SubParams(
                    params.subProcessId,
                    subEnterMethod,
                    params.botInfo.botId.toString()
                )
            },
            params.feedIconBubbleInfo,
            params.suggestionWordInfo,
            params.feedEnterAwemeInfo,
            params.iconState,
            params.enterFromLastPage,
            params.smartSearchInfo,
            params.universalRank,
            params.listResultType,
            params.behaviorCollectData?.chatMobParams,
            if (ConversationSwitch.isEnabled()) {
                TakoEntrySettings.resolveKeepFlag(params)
            } else {
                null
            },
            sessionId,
            params.takoChatId,
            tokenType,
            false
        )
    }

    /**
     * 根据屏幕类型和实验开关切换 DrawerLayout 锁定模式
     */
    fun updateDrawerLock(context: Context, drawerLayout: GravityFrameLayout?, ti: AbilityHost?) {
        if (drawerLayout == null) return
        val screenTypeAbility = ti?.let { AbilityLocator.find(it, ITakoScreenTypeAbility::class.java, null) }
        val isVerticalScreen = screenTypeAbility?.isVerticalScreen() ?: false
        val lockedBySwitch = !ExperimentGate25.isEnabled()
                || !ChatRouteFlag.isEnabled()
                || isNewChatEnabled(context)
        val shouldLock = lockedBySwitch || isVerticalScreen

        drawerLayout.setDrawerLockMode(
            if (shouldLock) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED
        )
        // 取消上一条未执行的 post，避免状态竞争
        pendingDrawerRunnable?.let { HandlerHook.viewRemoveCallbacks(drawerLayout, it) }
        pendingDrawerRunnable = null

        if (shouldLock) {
            DrawerUtils.setPreviewEnabled(drawerLayout, false)
        } else {
            // 保存 runnable 引用，下次更新时可取消
            val runnable = ViewRunnable(drawerLayout, 89)
            pendingDrawerRunnable = runnable
            HandlerHook.viewPost(drawerLayout, runnable)
        }
    }
}
