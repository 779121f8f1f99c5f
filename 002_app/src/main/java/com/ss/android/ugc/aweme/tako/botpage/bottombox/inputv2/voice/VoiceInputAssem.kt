package com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.voice

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import androidx.lifecycle.lifecycleScope
import common.Ability
import common.AbilityLocator
import app.ui.AbilityProvider
import app.ui.ArrayUtils
import app.ui.AssemVMFactory
import common.AttrResolver
import common.AutoPlayConfig
import app.ui.BottomInputState
import app.ui.BusinessDomain
import app.ui.Capability
import app.ui.CapabilityProvider
import app.ui.CapabilityRequest
import app.ui.CapabilityUtils
import app.ui.CardState6
import common.ConversationProperty
import common.CoroutineLauncher
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import common.ErrorProperty
import common.EventReporterProvider
import app.ui.FeatureFlags52
import app.ui.FragmentUtils3
import app.ui.IdentityMapperC9
import app.ui.IdentityMapperD4
import app.ui.IdentityMapperE2
import app.ui.IdentityMapperF2
import app.ui.ImageUploadGate
import app.ui.IsTalkingProperty
import common.LazyFactory
import common.LoadingProperty
import app.ui.LongParser
import common.MapUtils2
import common.MessageFlowProperty
import app.ui.NonZeroConfigFlag
import app.ui.NoopComponentMarker
import app.ui.SpeechContentProperty
import app.ui.SpeechErrorProperty
import app.ui.StringUtils4
import app.ui.SubscribeHelper
import common.TakoReporter
import common.ToastBuilder
import app.ui.TuxIconParams
import common.ViewCreatedLambda
import common.ViewModelArgs
import common.ViewUtils
import app.ui.VisibilityAnimator
import app.ui.VoiceAnimationHelper
import common.VoiceIconGate
import common.VoiceRecorder
import app.ui.VoiceStopListener
import app.ui.WavePointProperty
import lambdas.ClickListenerLambda
import lambdas.ClassKeyLambda
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.tako.autoplay.TakoListAutoPlayAbility
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.IBottomInputHostAbility
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.inner.IInputInnerAbility
import com.ss.android.ugc.aweme.tako.botpage.bottombox.vm.BottomInputViewModel
import com.ss.android.ugc.aweme.tako.botpage.bottombox.vm.TakoSpeechViewModel
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewViewModel
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.ITakoChatPageAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import com.ss.android.ugc.aweme.tako.vm.TakoFragmentViewModel
import kotlin.jvm.internal.AFwS158S0000000_33_I1
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS398S0200000_33_I1
import kotlin.jvm.internal.AwS459S0200000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.jvm.internal.AwS598S0100000_33_I1

class VoiceInputAssem : UISlotAssem(), IVoiceInputAbility, AbilityProvider {
    // When negative, abilities are resolved through lazies created up front instead of cached lookups
    private val isRefine: Int = FeatureFlags52.value
    val speechViewModel: TakoSpeechViewModel by AssemVMFactory.assemViewModel(this, AssemVMFactory.viewModelKey(this, TakoSpeechViewModel::class), NoopComponentMarker.INSTANCE, ViewModelArgs.of(AFwS207S0000000_33_I1.`get$arr$`(225)), ClassKeyLambda(TakoSpeechViewModel::class, 135), IdentityMapperC9.INSTANCE, null, true)
    val bottomInputViewModel: BottomInputViewModel by AssemVMFactory.assemViewModel(this, AssemVMFactory.viewModelKey(this, BottomInputViewModel::class), NoopComponentMarker.INSTANCE, ViewModelArgs.of(AFwS207S0000000_33_I1.`get$arr$`(226)), ClassKeyLambda(BottomInputViewModel::class, 136), IdentityMapperD4.INSTANCE, null, true)
    private val fragmentVM: TakoFragmentViewModel by AssemVMFactory.assemViewModel(this, AssemVMFactory.viewModelKey(this, TakoFragmentViewModel::class), NoopComponentMarker.INSTANCE, ViewModelArgs.of(AFwS207S0000000_33_I1.`get$arr$`(228)), ClassKeyLambda(TakoFragmentViewModel::class, 137), IdentityMapperE2.INSTANCE, null, true)
    private val contentPreviewViewModel: TakoContentPreviewViewModel by AssemVMFactory.assemViewModel(this, AssemVMFactory.viewModelKey(this, TakoContentPreviewViewModel::class), NoopComponentMarker.INSTANCE, ViewModelArgs.of(AFwS207S0000000_33_I1.`get$arr$`(227)), ClassKeyLambda(TakoContentPreviewViewModel::class, 138), IdentityMapperF2.INSTANCE, null, true)
    private var voiceRecorder: VoiceRecorder? = null
    private var badgeLayout: View? = null
    private var voiceButton: TuxIconView? = null
    private var animationHelper: VoiceAnimationHelper? = null
    private var hasStarted: Boolean = false
    private var wasPaused: Boolean = false
    private var hasPendingResume: Boolean = false
    private val inputLazy = if (isRefine < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 433)) else null
    fun inputInner(): IInputInnerAbility? { if (isRefine < 0) return inputLazy?.value as IInputInnerAbility?; return inputInnerAbility ?: AbilityLocator.locate(AbilityLocator.hostOf(this), IInputInnerAbility::class.java, null).also { inputInnerAbility = it } }
    private var inputInnerAbility: IInputInnerAbility? = null
    private val messageLazy = if (isRefine < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 434)) else null
    fun messageAbility(): IMessageAbility? { if (isRefine < 0) return messageLazy?.value as IMessageAbility?; return messageAbility ?: AbilityLocator.locate(AbilityLocator.hostOf(this), IMessageAbility::class.java, null).also { messageAbility = it } }
    private var messageAbility: IMessageAbility? = null
    private val contextLazy = if (isRefine < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 431)) else null
    fun contextAbility(): ITakoContextAbility? { if (isRefine < 0) return contextLazy?.value as ITakoContextAbility?; return contextAbility ?: AbilityLocator.locate(AbilityLocator.hostOf(this), ITakoContextAbility::class.java, null).also { contextAbility = it } }
    private var contextAbility: ITakoContextAbility? = null
    private val chatPageLazy = if (isRefine < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 430)) else null
    private var chatPageAbility: ITakoChatPageAbility? = null
    private val listAutoPlayLazy = if (isRefine < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 429)) else null
    private fun listAutoPlay(): TakoListAutoPlayAbility? { if (isRefine < 0) return listAutoPlayLazy?.value as TakoListAutoPlayAbility?; return listAutoPlayAbility ?: AbilityLocator.locate(AbilityLocator.hostOf(this), TakoListAutoPlayAbility::class.java, null).also { listAutoPlayAbility = it } }
    private var listAutoPlayAbility: TakoListAutoPlayAbility? = null
    private val chatUiLazy = if (isRefine < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 428)) else null
    fun chatUi(): TakoChatUIAbility? { if (isRefine < 0) return chatUiLazy?.value as TakoChatUIAbility?; return chatUiAbility ?: AbilityLocator.locate(AbilityLocator.hostOf(this), TakoChatUIAbility::class.java, null).also { chatUiAbility = it } }
    private var chatUiAbility: TakoChatUIAbility? = null
    private val hostLazy = if (isRefine < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 432)) else null
    fun bottomHost(): IBottomInputHostAbility? { if (isRefine < 0) return hostLazy?.value as IBottomInputHostAbility?; return bottomInputHost ?: AbilityLocator.locate(AbilityLocator.hostOf(this), IBottomInputHostAbility::class.java, null).also { bottomInputHost = it } }
    private var bottomInputHost: IBottomInputHostAbility? = null
    private val autoPlayLazy = if (isRefine < 0) LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(216)) else null
    fun autoPlayConfig(): AutoPlayConfig? { if (isRefine < 0) return autoPlayLazy?.value as AutoPlayConfig?; return autoPlayConfig ?: run { val c = if (NonZeroConfigFlag.isEnabled()) AutoPlayConfig(true) else null; autoPlayConfig = c; c } }
    private var autoPlayConfig: AutoPlayConfig? = null

    companion object {
        @JvmStatic
        fun reportVoiceClick(assem: VoiceInputAssem) {
            val commonParams = assem.getCommonParams()
            val processId = commonParams["process_id"]
            val subProcessId = commonParams["sub_process_id"]
            val actionItemId = commonParams["action_item_id"]
            val enterFrom = commonParams["enter_from"]
            val enterMethod = commonParams["enter_method"]
            val screenType = commonParams["screen_type"]
            val sessionId = commonParams["tako_session_id"] ?: ""
            val chatId = commonParams["tako_chat_id"]
            val eventReporter = EventReporterProvider.get()
            val params: MutableMap<String, Any?> = MapUtils2.mutableMapOf(
                Pair("enter_from", enterFrom), Pair("enter_method", enterMethod),
                Pair("process_id", processId), Pair("button_type", "voice"), Pair("screen_type", screenType))
            if (actionItemId != null) {
                val id = LongParser.toLongOrNull(actionItemId)
                if (id != null && id > 0L) {
                    params["action_item_id"] = actionItemId
                }
            }
            if (subProcessId != null && StringUtils4.isNotBlank(subProcessId)) {
                params["sub_process_id"] = subProcessId
            }
            if (StringUtils4.isNotBlank("button_click")) {
                params["action_type"] = "button_click"
            }
            if (sessionId.length > 0) {
                params["tako_session_id"] = sessionId
            }
            if (chatId != null && chatId.length > 0) {
                params["tako_chat_id"] = chatId
            }
            eventReporter.onEvent("tikbot_input_button_click", params)
            val chatUi = assem.chatUi()
            if (chatUi != null && chatUi.isOnboardingMode()) {
                val chatInfoId = assem.contextAbility()?.chatInfo()?.current()?.id ?: ""
                val conversationId = assem.contextAbility()?.chatInfo()?.current()?.conversationId
                val botInfo = assem.contextAbility()?.botInfo()?.current()
                if (botInfo != null) {
                    val botId = botInfo.id ?: ""
                    val botName = botInfo.name ?: ""
                    val botType = botInfo.type ?: ""
                    val pageSource = assem.chatUi()?.pageSource()
                    val category = botInfo.category ?: ""
                    val onboardingStyle = assem.chatUi()?.onboardingInfo()?.mobOnboardingStyle
                    TakoReporter.reportOnboardingClick(botId, botName, botType, chatInfoId, botInfo.source,
                        pageSource, category, conversationId ?: "", "click_voice_button", onboardingStyle)
                }
            }
            val svc = CapabilityProvider.service()
            if (svc != null) {
                val conv = BusinessDomain.TAKO_VOICE_MESSAGE
                val caps = ArrayUtils.toSet(arrayOf(Capability.AUDIO_FOCUS, Capability.MICROPHONE))
                val exclude = setOf(BusinessDomain.VOICE_CALL)
                val req = CapabilityRequest(exclude, VoiceStopListener(assem))
                svc.clearConversation(conv)
                if (CapabilityUtils.isBlocked(svc.requestCapability(conv, caps, req))) {
                    val host = FragmentUtils3.findHost(assem)
                    if (host != null) {
                        val toast = ToastBuilder(host)
                        toast.setTextRes(2131833033)
                        toast.show()
                    }
                    return
                }
            }
            assem.voiceRecorder?.resetRecording()
        }

        @JvmStatic
        fun releaseVoiceCapability() {
            val svc = CapabilityProvider.service() ?: return
            val conv = BusinessDomain.TAKO_VOICE_MESSAGE
            svc.registerConversation(conv)
        }
    }

    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun handleBack(): Boolean {
        if (bottomInputViewModel.isLoading() && !hasStarted) {
            hasStarted = true
            voiceRecorder?.stopRecording()
            return true
        }
        return false
    }

    fun resolveColor(v: Boolean): Int? {
        val a = if (v) online.lihon.tiktok.R.attr.a2a else online.lihon.tiktok.R.attr.a2d
        val cx = resolveContext() ?: return null
        return AttrResolver.resolveColor(a, cx)
    }

    fun setBadgeVisible(v: Boolean) {
        badgeLayout?.let { ViewUtils.setViewVisible(if (v) 0 else 8, it) }
    }

    fun setRecorderVisible(v: Boolean) {
        voiceRecorder?.let { view ->
            val vis = if (v) 0 else 8
            val old = view.getVisibility()
            view.setVisibility(vis)
            VisibilityAnimator.animateVisibility(old, vis, view)
        }
    }

    fun resolveContext(): Context? {
        val ctx = getContext_2() ?: return null
        return if (!(bottomInputViewModel.getState_2() as BottomInputState).isVoiceAllowed)
            ctx else ContextThemeWrapper(ctx, online.lihon.tiktok.R.style.z6)
    }
    override fun onHide() {
        animationHelper?.stop()
    }

    override fun onViewCreated(v: View) {
        super.onViewCreated(v)
        voiceRecorder = v as? VoiceRecorder
        val bottomView = bottomHost()?.getInputView()
        badgeLayout = bottomView?.findViewById<View>(online.lihon.tiktok.R.id.voice_badge_layout)
        voiceButton = bottomView?.findViewById<TuxIconView>(online.lihon.tiktok.R.id.voice_btn)
        voiceButton?.let {
            val params = TuxIconParams()
            params.iconRes = if (VoiceIconGate.isEnabled() || ImageUploadGate.isEnabled()) online.lihon.tiktok.R.raw.icon_microphone else online.lihon.tiktok.R.raw.icon_mic_fill
            params.tintColor = resolveColor(true)
            it.setTuxIcon(params)
        }
        voiceButton?.let {
            val lp = it.getLayoutParams()
            lp?.let {
                it.width = DimenUtils.px(DpConverter.dp(24))
                it.height = DimenUtils.px(DpConverter.dp(24))
            }
            ViewUtils.setLayoutParams(it, lp)
        }
        val bv = bottomHost()?.getInputView()
        bv?.findViewById<View?>(online.lihon.tiktok.R.id.voice_badge_layout)?.let { badge ->
            badge.getLayoutParams()?.let {
                it.width = DimenUtils.px(DpConverter.dp(36))
                it.height = DimenUtils.px(DpConverter.dp(36))
            }
        }
        badgeLayout?.let { ab ->
            ViewUtils.bindClickListener(ClickListenerLambda(this, 129), ab)
        }
        voiceRecorder?.let { rec ->
            rec.setVoiceInputStateListener(AwS398S0200000_33_I1(this, rec, 102))
        }
        val speechVm = speechViewModel
        SubscribeHelper.subscribe(this, speechVm, SpeechContentProperty, DispatcherProvider.main(), AwS459S0200000_33_I1(this, speechVm, 24), 4)
        SubscribeHelper.subscribe(this, speechVm, SpeechErrorProperty, DispatcherProvider.main(), AwS598S0100000_33_I1(this, 138), 4)
        SubscribeHelper.subscribe(this, speechVm, IsTalkingProperty, DispatcherProvider.main(), AwS598S0100000_33_I1(this, 139), 4)
        SubscribeHelper.subscribe(this, speechVm, WavePointProperty, DispatcherProvider.main(), AwS598S0100000_33_I1(this, 140), 4)
        SubscribeHelper.subscribe(this, bottomInputViewModel, ConversationProperty, DispatcherProvider.main(), AwS598S0100000_33_I1(this, 141), 4)
        SubscribeHelper.subscribe(this, bottomInputViewModel, LoadingProperty, null, AwS598S0100000_33_I1(this, 137), 6)
        autoPlayConfig()?.let { config ->
            listAutoPlay()?.bindAutoPlayConfig(config)
            config.setAutoPlay(!(speechViewModel.getState_2() as CardState6).isActive)
        }
        messageAbility()?.listenForAck(AwS567S0100000_33_I1(this, 180))
        messageAbility()?.observeError(AwS567S0100000_33_I1(this, 181))
        SubscribeHelper.subscribe(this, fragmentVM, MessageFlowProperty, null, AwS598S0100000_33_I1(this, 64), 6)
        CoroutineLauncher.launchIn(lifecycleScope, null, null, ViewCreatedLambda(this, null), 3)
        SubscribeHelper.subscribe(this, bottomInputViewModel, ErrorProperty, DispatcherProvider.main(), AwS598S0100000_33_I1(this, 65), 4)
        super.onParentSet()
        AbilityLocator.register(this)
    }

    override fun onEnableVoice() {
        badgeLayout?.isEnabled = true
        voiceButton?.setEnabled(true)
        voiceButton?.let {
            val params = TuxIconParams()
            params.iconRes = if (VoiceIconGate.isEnabled() || ImageUploadGate.isEnabled()) online.lihon.tiktok.R.raw.icon_microphone else online.lihon.tiktok.R.raw.icon_mic_fill
            params.tintColor = resolveColor(true)
            it.setTuxIcon(params)
        }
    }

    override fun pauseVoice() {
        wasPaused = true
        if ((speechViewModel.getState_2() as CardState6).isActive) {
            voiceRecorder?.stopRecording()
            TakoReporter.reportEvent("passive", getCommonParams())
        }
        releaseVoiceCapability()
    }

    fun isSendDisabled(): Boolean {
        val state = (bottomInputViewModel.getState_2() as BottomInputState)
        val item = state.actionItem
        return !(item != null && item.type == 3)
    }

    fun isDraftEmpty(): Boolean {
        val state = (bottomInputViewModel.getState_2() as BottomInputState)
        return state.draftText.length == 0 || state.hasFocus
    }

    fun getCommonParams(): Map<String, String> {
        return contextAbility()?.getCommonParams() ?: MapUtils2.emptyMap()
    }

    override fun provideAbility(type: String): Ability? {
        // Answers a single ability key, matched by its hash
        if (type.hashCode() != -276319316) {
            return null
        }
        return this
    }

    override fun getLayoutId(): Int {
        return online.lihon.tiktok.R.layout.fx1;
    }

    override fun onDestroy() {
        super.onDestroy()
        animationHelper?.stop()
        releaseVoiceCapability()
        voiceRecorder?.release()
    }

    override fun onPause() {
        pauseVoice()
        animationHelper?.stop()
        super.onPause()
    }

    override fun onVoiceClick() {
        voiceRecorder?.stopRecording()
        TakoReporter.reportEvent("click", getCommonParams())
    }
}
