package Y

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.im.actionbar.serviceimpl.ActionBarUIAssem
import com.ss.android.ugc.aweme.im.b2c.messagewithinput.MessageWithInputProcessAssem
import com.ss.android.ugc.aweme.im.b2c.notice.BusinessLeadInfoAssem
import com.ss.android.ugc.aweme.im.chatroom.api.ability.IMInputViewUIAbility
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.SingleTitleBarCenterAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IMEditTextAbility
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseSwitchActionViewModel
import com.ss.android.ugc.aweme.socialavatar.mixstudio.elements.HomePageElementRowPowerCell
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorStatusAssem
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import runtime.AbilityLocator
import runtime.ActionBarConfig
import runtime.ActionBarFlags
import runtime.ActionBarRenderer
import runtime.ActionBarSetting
import runtime.ActionBarSource
import runtime.ActionBarState
import runtime.ActionBarUpdate
import runtime.Conversation
import runtime.LoadStatus
import app.ui.LoadingView
import app.ui.NoticeType
import runtime.OpenedPanelState
import runtime.PanelState
import runtime.PrepareEvent
import runtime.PrepareFinishedEvent
import runtime.PrepareProgressEvent
import app.ui.PrepareSuccessEvent
import runtime.SelectorState
import runtime.SimpleActionBarStyle
import runtime.TitleMode
import app.ui.TitleViewState
import runtime.ValueCollector
import runtime.ValueTriple
import runtime.ViewUtils

/**
 * Flow collectors for assems; [target] holds the object each collector acts on.
 */
open class AssemEmitter : ValueCollector<Any?> {
    @JvmField
    var target: Any? = null

    companion object {

        @JvmStatic
        suspend fun emitActionBarState(emitter: AssemEmitter, value: Any?) {
            val pair = value as Pair<*, *>
            val state = pair.first as ActionBarState
            val flags = pair.second as ActionBarFlags
            val mode = ActionBarSetting.currentMode()
            if (mode != 1 && ActionBarSetting.currentMode() != 3 || flags.allowed == true || flags.forced) {
                val config = state.config
                if (config == null) {
                    val barView = (emitter.target as ActionBarUIAssem).barView
                    if (barView != null) {
                        ViewUtils.setVisibility(if (!state.visible) 8 else 0, barView)
                    }
                    return
                }
                val assem = emitter.target as ActionBarUIAssem
                // Renderer is created once per assem, guarded by the assem's lock.
                val renderer = assem.barRenderer ?: synchronized(assem) {
                    assem.barRenderer ?: ActionBarRenderer().also { assem.barRenderer = it }
                }
                val barView = (emitter.target as ActionBarUIAssem).barView
                if (barView != null) {
                    renderer.render(barView, state.visible, config.style)
                }
                return
            }
            val barView = (emitter.target as ActionBarUIAssem).barView
            if (barView != null) {
                ViewUtils.setVisibility(8, barView)
            }
        }

        @JvmStatic
        suspend fun emitActionBarUpdate(emitter: AssemEmitter, value: Any?) {
            val style = (value as ActionBarUpdate).style ?: return
            val assem = emitter.target as ActionBarUIAssem
            val renderer = assem.barRenderer ?: synchronized(assem) {
                assem.barRenderer ?: ActionBarRenderer().also { assem.barRenderer = it }
            }
            val barView = (emitter.target as ActionBarUIAssem).barView
            if (barView != null) {
                renderer.render(barView, true, style)
            }
        }

        @JvmStatic
        suspend fun emitActionBarIndex(emitter: AssemEmitter, value: Any?) {
            val index = (value as Number).toInt()
            val assem = emitter.target as ActionBarUIAssem
            val barView = assem.barView
            if (barView != null) {
                HandlerHook.viewPost(barView, ViewPostRunnable(index, assem, 6))
            }
        }

        @JvmStatic
        suspend fun emitSelectorLoading(emitter: AssemEmitter, value: Any?) {
            if (value as Boolean) {
                if (((emitter.target as SelectorStatusAssem).statusViewModel.value.getState_2() as SelectorState).loadStatus != LoadStatus.LOADING) {
                    return
                }
                val loadingView = (emitter.target as SelectorStatusAssem).getContentView()
                    .findViewWithTag<LoadingView>("content_tab_loading_view") ?: return
                if (loadingView.dismissed) {
                    return
                }
                loadingView.dismiss()
            }
        }

        @JvmStatic
        suspend fun emitFlaggedPairFirst(emitter: AssemEmitter, value: Any?) {
            val collector = emitter.target as ValueCollector<Any?>
            val pair = value as Pair<*, *>
            collector.emit(ValueTriple(pair.first, pair.second, true))
        }

        @JvmStatic
        suspend fun emitCompletedWithFirst(emitter: AssemEmitter, value: Any?) {
            val collector = emitter.target as ValueCollector<Any?>
            val pair = value as Pair<*, *>
            collector.emit(ValueTriple(100, pair.first, true))
        }

        @JvmStatic
        suspend fun emitSwitchState(emitter: AssemEmitter, value: Any?) {
            val enabled = value as Boolean
            (emitter.target as BaseSwitchActionViewModel).updateSwitch(enabled)
        }

        @JvmStatic
        suspend fun emitPairCopy(emitter: AssemEmitter, value: Any?) {
            val collector = emitter.target as ValueCollector<Any?>
            val pair = value as Pair<*, *>
            val first = pair.first
            val second = pair.second
            collector.emit(Pair(first, second))
        }

        @JvmStatic
        suspend fun emitFlaggedPairSecond(emitter: AssemEmitter, value: Any?) {
            val collector = emitter.target as ValueCollector<Any?>
            val pair = value as Pair<*, *>
            collector.emit(ValueTriple(pair.first, pair.second, true))
        }

        @JvmStatic
        suspend fun emitPrepareEvent(emitter: AssemEmitter, value: Any?) {
            val collector = emitter.target as ValueCollector<Any?>
            if (value is PrepareFinishedEvent || value is PrepareSuccessEvent || value is PrepareProgressEvent) {
                collector.emit(value)
            }
        }

        @JvmStatic
        suspend fun emitPrepareProgress(emitter: AssemEmitter, value: Any?) {
            val collector = emitter.target as ValueCollector<Any?>
            val event = value as PrepareEvent
            // Progress as a percentage, paired with the result where there is one.
            val pair = when (event) {
                is PrepareFinishedEvent -> Pair(100, event.result)
                is PrepareSuccessEvent -> Pair(100, event.result)
                is PrepareProgressEvent -> Pair((event.progress * 100).toInt(), null)
                else -> Pair(0, null)
            }
            collector.emit(pair)
        }

        @JvmStatic
        suspend fun emitCompletedValue(emitter: AssemEmitter, value: Any?) {
            val collector = emitter.target as ValueCollector<Any?>
            collector.emit(ValueTriple(100, value, true))
        }

        @JvmStatic
        suspend fun emitFlaggedPairThird(emitter: AssemEmitter, value: Any?) {
            val collector = emitter.target as ValueCollector<Any?>
            val pair = value as Pair<*, *>
            collector.emit(ValueTriple(pair.first, pair.second, true))
        }

        @JvmStatic
        suspend fun emitFlaggedPairFourth(emitter: AssemEmitter, value: Any?) {
            val collector = emitter.target as ValueCollector<Any?>
            val pair = value as Pair<*, *>
            collector.emit(ValueTriple(pair.first, pair.second, true))
        }

        @JvmStatic
        suspend fun emitFlaggedPairFifth(emitter: AssemEmitter, value: Any?) {
            val collector = emitter.target as ValueCollector<Any?>
            val pair = value as Pair<*, *>
            collector.emit(ValueTriple(pair.first, pair.second, true))
        }

        @JvmStatic
        suspend fun emitElementVisibility(emitter: AssemEmitter, value: Any?) {
            val visible = value as Boolean
            val container = (emitter.target as HomePageElementRowPowerCell).elementContainer
            if (container != null) {
                ViewUtils.setVisibility(if (visible) 0 else 8, container)
            }
        }

        @JvmStatic
        suspend fun emitPanelState(emitter: AssemEmitter, value: Any?) {
            if (value is OpenedPanelState) {
                (emitter.target as MessageWithInputProcessAssem).panelOpened = true
            } else if ((emitter.target as MessageWithInputProcessAssem).panelOpened && value == PanelState.IDLE) {
                val assem = emitter.target as MessageWithInputProcessAssem
                assem.panelOpened = false
                if (assem.inMessageMode) {
                    val messageAssem = emitter.target as MessageWithInputProcessAssem
                    messageAssem.inMessageMode = false
                    messageAssem.pendingMessage = null
                    val editTextAbility = AbilityLocator.find(AbilityLocator.scopeOf(messageAssem), IMEditTextAbility::class.java, null)
                    editTextAbility?.setInputEnabled(false)
                    val inputViewAbility = AbilityLocator.find(AbilityLocator.scopeOf(messageAssem), IMInputViewUIAbility::class.java, null)
                    inputViewAbility?.resetInputView()
                    val actionBarViewModel = messageAssem.getActionBarViewModel()
                    val source = ActionBarSource.DEFAULT
                    val style = SimpleActionBarStyle(0)
                    actionBarViewModel.updateActionBar(ActionBarConfig(style, source), true)
                    messageAssem.getInputViewModel().setInputVisible(true)
                }
            }
        }

        @JvmStatic
        suspend fun emitStickTop(emitter: AssemEmitter, value: Any?) {
            val collector = emitter.target as ValueCollector<Any?>
            val conversation = value as Conversation?
            val stickTop = if (conversation != null) conversation.isStickTop() else false
            collector.emit(stickTop)
        }

        @JvmStatic
        suspend fun emitLeadInfoNotice(emitter: AssemEmitter, value: Any?) {
            if (value as Boolean) {
                (emitter.target as BusinessLeadInfoAssem).getNoticeViewModel().showNotice(NoticeType.LEAD_INFO)
            }
        }

        @JvmStatic
        suspend fun emitTitleCollapse(emitter: AssemEmitter, value: Any?) {
            if (value as Boolean && ((emitter.target as SingleTitleBarCenterAssem).getTitleViewModel().getState_2() as TitleViewState).titleMode == TitleMode.LARGE) {
                val model = (emitter.target as SingleTitleBarCenterAssem).getTitleViewModel()
                if ((model.getState_2() as TitleViewState).titleMode != TitleMode.NONE) {
                    model.setState(AFwS205S0000000_32_I1.`get$arr$`(409))
                }
            }
        }
    }
}
