package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.suggestedemoji

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodSubtype
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.edittext.TextWatcherViewModel
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.IIMessageListViewModel
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.viewmodel.ICommonChatNoticeViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.feature.replytosticker.ReplyToStickerRecommendationViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.reply.MessageReplyVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg.SendMessageVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.mesagelist.MessageListFooterViewModel
import com.ss.android.ugc.aweme.im.viewmodel.InputPanelSizeViewModel
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.mention.IMentionService
import com.ss.android.ugc.aweme.viewmodel.ITypingRecommendationVM
import com.tiktok.ef.i18n.service.manager.I18nServiceApi
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS447S0200000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import lambdas.AssemVMFactories
import lambdas.VMKeyProviders
import online.lihon.tiktok.R
import shared.AbilityKeys
import shared.AbilityScope
import shared.AbilityScopeOwner
import shared.AssemNode
import shared.AssemScopes
import shared.AssemSubscriptions
import shared.AssemVMLazies
import shared.ChatNoticeFlowObserver
import shared.ChatNoticeType
import shared.ChatNoticeVMProvider
import shared.ChatSessionContext
import shared.CoroutineLaunchers
import shared.DisplayUtils
import shared.EmojiPanelState
import shared.InputPanelSizeVMConfig
import shared.InputTextObserver
import shared.InputTextWatcher
import shared.LaunchedJob
import shared.LazyFactory
import shared.LazyInitConfig
import shared.MentionServiceProvider
import shared.MessageListFooterVMConfig
import shared.MessageListVMConfig
import shared.PanelStateObserver
import shared.PanelStateVMConfig
import shared.ParentVMLazy
import shared.PopupAutoDismissJob
import app.ui.PopupShowTracker
import shared.PreRecommendProperty
import shared.ProvidedViewModelFactory
import shared.ReplyRefreshRecommendProperty
import shared.ReplyToStickerFlowObserver
import shared.ReplyToStickerSettings
import shared.ReplyToStickerVMInitializer
import shared.RtlUtils
import shared.ScopeNode
import shared.ScopedValueLazy
import shared.ScopedValueProvider
import shared.SendMessageVMConfig
import shared.ShowRecommendProperty
import shared.SuggestedEmoji
import shared.SuggestedEmojiAbility
import shared.SuggestedEmojiAdapter
import shared.SuggestedEmojiDismissListener
import shared.SuggestedEmojiPopup
import shared.SuggestedEmojiVMProvider
import shared.SystemCallProxy
import shared.TextWatcherVMConfig
import shared.TypingRecommendationExperiment
import shared.TypingRecommendationObserver
import shared.TypingRecommendationVMConfig
import shared.VMArgumentsHolder
import shared.VMHostRef
import shared.VMLifecycleConfig
import shared.VMOwnerProviders
import shared.VMScope
import shared.VMScopeKeys

class SuggestedEmojiAssem : UIContentAssem(), SuggestedEmojiAbility, AbilityScopeOwner {

    @JvmField
    var twoItemHeightCache: Int? = null

    @JvmField
    var manyItemsHeightCache: Int? = null

    @JvmField
    var singleItemWidthCache: Int? = null

    @JvmField
    var smallGapCache: Int? = null

    @JvmField
    var popupHeightCache: Int? = null

    @JvmField
    var offsetGapCache: Int? = null

    @JvmField
    var popupWindow: SuggestedEmojiPopup? = null

    @JvmField
    var job: LaunchedJob? = null

    @JvmField
    var suggestionFlag: Boolean = false

    @Volatile
    @JvmField
    var inputFieldAbility: IInputFieldAbility? = null

    @JvmField
    var providedFactory: ProvidedViewModelFactory? = null

    @JvmField
    var scopeNode: ScopeNode? = null

    @JvmField
    var abilityScope: AbilityScope? = null

    // A negative mode keeps the popup dimensions in lazies; otherwise they are computed on first use and cached.
    @JvmField
    val lazyInitMode: Int = LazyInitConfig.MODE

    @JvmField
    val chatSessionContext = ScopedValueLazy<ChatSessionContext>(
        checkSupervisorPrepared(),
        ScopedValueProvider(this, ChatSessionContext::class.java, null)
    )

    @JvmField
    val suggestedEmojiVM = SuggestedEmojiVMProvider.of(this)

    @JvmField
    val chatNoticeVMV2 = ChatNoticeVMProvider.of(this)

    @JvmField
    val messageListViewModel = run {
        val vmClass = IIMessageListViewModel::class
        val keyProvider = VMKeyProviders(vmClass, 256)
        AssemVMLazies.create(
            this, AssemVMLazies.storeOwnerProducer(this, vmClass), VMScope.INSTANCE, VMOwnerProviders.DEFAULT,
            keyProvider, MessageListVMConfig.INSTANCE, null, true
        )
    }

    @JvmField
    val sendMessageVM = run {
        val vmClass = SendMessageVM::class
        val keyProvider = VMKeyProviders(vmClass, 257)
        AssemVMLazies.create(
            this, AssemVMLazies.storeOwnerProducer(this, vmClass), VMScope.INSTANCE, VMOwnerProviders.DEFAULT,
            keyProvider, SendMessageVMConfig.INSTANCE, null, true
        )
    }

    @JvmField
    val textWatcherViewModel = run {
        val vmClass = TextWatcherViewModel::class
        val keyProvider = VMKeyProviders(vmClass, 258)
        AssemVMLazies.create(
            this, AssemVMLazies.storeOwnerProducer(this, vmClass), VMScope.INSTANCE, VMOwnerProviders.DEFAULT,
            keyProvider, TextWatcherVMConfig.INSTANCE, null, true
        )
    }

    @JvmField
    val messageListFooterViewModel = run {
        val vmClass = MessageListFooterViewModel::class
        val keyProvider = VMKeyProviders(vmClass, 259)
        AssemVMLazies.create(
            this, AssemVMLazies.storeOwnerProducer(this, vmClass), VMScope.INSTANCE, VMOwnerProviders.DEFAULT,
            keyProvider, MessageListFooterVMConfig.INSTANCE, null, true
        )
    }

    @JvmField
    val panelStateVM = run {
        val vmClass = PanelStateViewModel::class
        val keyProvider = VMKeyProviders(vmClass, 260)
        AssemVMLazies.create(
            this, AssemVMLazies.storeOwnerProducer(this, vmClass), VMScope.INSTANCE, VMOwnerProviders.DEFAULT,
            keyProvider, PanelStateVMConfig.INSTANCE, null, true
        )
    }

    @JvmField
    val replyToStickerVM = LazyFactory.create(ReplyToStickerVMInitializer(this))

    @JvmField
    val messageReplyVM = run {
        val hostProducer = AwS524S0100000_21_I1(this, 383)
        val vmClass = MessageReplyVM::class
        val defaultArgs = AFwS187S0000000_21_I1.`get$arr$`(119)
        val ownerProducer = AwS524S0100000_21_I1(hostProducer, 379)
        val scopeProducer = AwS524S0100000_21_I1(this as AssemNode, 380)
        val lifecycleConfig = VMLifecycleConfig(this, true, true)
        val hostRef = VMHostRef(this)
        ParentVMLazy<MessageReplyVM>(
            vmClass, ownerProducer, VMArgumentsHolder(), AssemVMLazies.viewModelStoreOwner(this),
            VMScopeKeys.of(this), defaultArgs, scopeProducer, lifecycleConfig, hostRef
        )
    }

    @JvmField
    val inputPanelSizeViewModel = run {
        val vmClass = InputPanelSizeViewModel::class
        val keyProvider = VMKeyProviders(vmClass, 261)
        AssemVMLazies.create(
            this, AssemVMLazies.storeOwnerProducer(this, vmClass), VMScope.INSTANCE, VMOwnerProviders.DEFAULT,
            keyProvider, InputPanelSizeVMConfig.INSTANCE, null, true
        )
    }

    @JvmField
    val typingRecommendationVM = run {
        val vmClass = ITypingRecommendationVM::class
        val keyProvider = VMKeyProviders(vmClass, 262)
        AssemVMLazies.create(
            this, AssemVMLazies.storeOwnerProducer(this, vmClass), VMScope.INSTANCE, VMOwnerProviders.DEFAULT,
            keyProvider, TypingRecommendationVMConfig.INSTANCE, null, true
        )
    }

    @JvmField
    val singleItemWidth = if (lazyInitMode < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 382)) else null

    @JvmField
    val twoItemHeight = if (lazyInitMode < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 381)) else null

    @JvmField
    val manyItemsHeight = if (lazyInitMode < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 378)) else null

    @JvmField
    val smallGap = if (lazyInitMode < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 375)) else null

    @JvmField
    val offsetGap = if (lazyInitMode < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 376)) else null

    @JvmField
    val popupHeight = if (lazyInitMode < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 377)) else null

    @JvmField
    val textWatcher = InputTextWatcher(this, 5)

    fun getSmallGap(): Int {
        if (lazyInitMode < 0) {
            return smallGap!!.value as Int
        }
        var gap = smallGapCache
        if (gap == null) {
            gap = DisplayUtils.dp2px(5.0f, getContext_2()).toInt()
            smallGapCache = gap
        }
        return gap
    }

    fun getPopupHeight(): Int {
        if (lazyInitMode < 0) {
            return popupHeight!!.value as Int
        }
        var height = popupHeightCache
        if (height == null) {
            height = DisplayUtils.dp2px(102.6f, getContext_2()).toInt()
            popupHeightCache = height
        }
        return height
    }

    fun getInputFieldAbility(): IInputFieldAbility? {
        val ability = inputFieldAbility
        if (ability == null) {
            synchronized(this) {
                val current = inputFieldAbility
                if (current == null) {
                    val created = findInputFieldAbility()
                    inputFieldAbility = created
                    return created
                }
                return current
            }
        }
        return ability
    }

    fun getPanelStateVM(): PanelStateViewModel = panelStateVM.value as PanelStateViewModel

    fun getReplyToStickerVM(): ReplyToStickerRecommendationViewModel? =
        replyToStickerVM.value as ReplyToStickerRecommendationViewModel?

    fun getSuggestedEmojiVM(): SuggestedEmojiViewModel = suggestedEmojiVM.value as SuggestedEmojiViewModel

    fun getTypingVM(): ITypingRecommendationVM = typingRecommendationVM.value as ITypingRecommendationVM

    fun onInputTextChanged(text: CharSequence?) {
        getTypingVM().setInputBlank(text.isNullOrBlank())
        if (text != null) {
            val length = text.length
            // 输入不为空且少于100个字符
            if (length in 1..99) {
                val mentionService: IMentionService? = MentionServiceProvider.get()
                val isSupportAt = if (mentionService != null) {
                    val sessionInfo = chatSessionContext.value?.sessionInfo
                    mentionService.isMentionEnabled(sessionInfo?.conversationId)
                } else {
                    false
                }
                if ((!text.startsWith("@", false) || !isSupportAt) &&
                    getPanelStateVM().panelState.value != EmojiPanelState.INSTANCE
                ) {
                    val typingVM = getTypingVM()
                    var language = ""
                    val inputText = text.toString()
                    val sessionInfo = chatSessionContext.value?.sessionInfo
                    val isSingleChat = sessionInfo != null && sessionInfo.isSingleChat
                    val context: Context = LJJIZ().context
                    // Prefer the keyboard's language, then the app language.
                    try {
                        val service = SystemCallProxy.getSystemService(context, "input_method")
                        val subtype: InputMethodSubtype? =
                            if (service is InputMethodManager) service.currentInputMethodSubtype else null
                        var inputLanguage: String? =
                            if (Build.VERSION.SDK_INT >= 24 && subtype != null) {
                                subtype.languageTag?.takeIf { it.isNotEmpty() }
                            } else {
                                null
                            }
                        if (inputLanguage == null) {
                            inputLanguage = subtype?.locale?.takeIf { it.isNotEmpty() }
                        }
                        if (inputLanguage == null) {
                            val appLanguage = pluggableSpiForReal(I18nServiceApi::class.java)
                                ?.getI18nManager()
                                ?.getAppLanguage(context)
                            if (appLanguage != null) {
                                language = appLanguage
                            }
                        } else {
                            language = inputLanguage
                        }
                    } catch (e: Exception) {
                        val appLanguage = pluggableSpiForReal(I18nServiceApi::class.java)
                            ?.getI18nManager()
                            ?.getAppLanguage(context)
                        if (appLanguage != null) {
                            language = appLanguage
                        }
                    }
                    typingVM.requestRecommendation(inputText, language, isSingleChat)
                    return
                }
            }
        }
        if (!TypingRecommendationExperiment.isNoticeDisabled()) {
            getChatNoticeVM().hideNotice(ChatNoticeType.TYPING_RECOMMENDATION)
        }
    }

    fun showSuggestions(data: List<SuggestedEmoji>) {
        job?.cancel(null)
        job = null
        val poolWidth = when (data.size) {
            1 -> {
                if (lazyInitMode < 0) {
                    singleItemWidth!!.value as Int
                } else {
                    var width = singleItemWidthCache
                    if (width == null) {
                        width = DisplayUtils.dp2px(96.0f, getContext_2()).toInt()
                        singleItemWidthCache = width
                    }
                    width
                }
            }
            2 -> {
                if (lazyInitMode < 0) {
                    twoItemHeight!!.value as Int
                } else {
                    var width = twoItemHeightCache
                    if (width == null) {
                        width = DisplayUtils.dp2px(181.0f, getContext_2()).toInt()
                        twoItemHeightCache = width
                    }
                    width
                }
            }
            else -> {
                if (lazyInitMode < 0) {
                    manyItemsHeight!!.value as Int
                } else {
                    var width = manyItemsHeightCache
                    if (width == null) {
                        width = DisplayUtils.dp2px(218.0f, getContext_2()).toInt()
                        manyItemsHeightCache = width
                    }
                    width
                }
            }
        }
        // RTL keeps the popup at the start edge, otherwise it is aligned to the end edge.
        val intervalWidth = if (RtlUtils.isRtl()) {
            getSmallGap()
        } else {
            DisplayUtils.getScreenWidth(getContext_2()) - poolWidth - getSmallGap()
        }
        val popupContent = SystemCallProxy.inflate(
            R.layout.cse,
            SystemCallProxy.getLayoutInflater(getContext_2()),
            null
        ) as ViewGroup
        val recyclerView = popupContent.findViewById<RecyclerView>(R.id.hdp)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = SuggestedEmojiAdapter(AwS447S0200000_21_I1(recyclerView, this, 12))
        @Suppress("UNCHECKED_CAST")
        (adapter.items as ArrayList<SuggestedEmoji>).addAll(data)
        adapter.notifyDataSetChanged()
        recyclerView.adapter = adapter
        val params = WindowManager.LayoutParams()
        params.height = getPopupHeight()
        params.width = poolWidth
        SystemCallProxy.applyLayoutParams(params, popupContent)

        if (popupWindow == null) {
            popupWindow = SuggestedEmojiPopup()
        }
        val popup = popupWindow
        if (popup != null) {
            popup.setOnDismissListener(SuggestedEmojiDismissListener(this))
            val requestHeight = getPopupHeight()
            popup.contentRoot = popupContent
            popup.contentView = popupContent
            popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popup.isOutsideTouchable = true
            popup.popupHeight = requestHeight
            val anchorView: View? = LJJIZ()
            val gap = if (lazyInitMode < 0) {
                offsetGap!!.value as Int
            } else {
                var value = offsetGapCache
                if (value == null) {
                    value = DisplayUtils.dp2px(5.0f, getContext_2()).toInt()
                    offsetGapCache = value
                }
                value
            }
            val yOffset = -gap
            popup.dismiss()
            if (anchorView != null) {
                val location = IntArray(2)
                anchorView.getLocationOnScreen(location)
                popup.showAtLocation(anchorView, 0, location[0] + intervalWidth, location[1] - popup.popupHeight + yOffset)
                PopupMonitorServiceImpl.monitorPopup(popup)
                PopupShowTracker.onPopupShown()
            }
            popup.update(poolWidth, getPopupHeight())
        }
        job = CoroutineLaunchers.launch(lifecycleScope, null, null, PopupAutoDismissJob(this, null), 3)
        getSuggestedEmojiVM().logSuggestionShow(null, null, null, null, false)
    }

    override fun checkParentScope() {
        AssemScopes.checkParentScope(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        val factory = providedFactory
        if (factory == null) {
            synchronized(this) {
                val current = providedFactory
                if (current == null) {
                    val providers = arrayOf<Any>(
                        IIMessageListViewModel::class.java, AssemVMFactories(this, 31),
                        ITypingRecommendationVM::class.java, AssemVMFactories(this, 30)
                    )
                    val created = ProvidedViewModelFactory(providers, defaultFactory)
                    providedFactory = created
                    return created
                }
                return current
            }
        }
        return factory
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(ChatRoomScope::class.java)
        return list
    }

    override fun getAbilityKey(): String {
        return AbilityKeys.of(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissPopup()
        (textWatcherViewModel.value as TextWatcherViewModel).removeWatcher(textWatcher)
        job?.cancel(null)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        getTypingVM().onAttached()
        (textWatcherViewModel.value as TextWatcherViewModel).addWatcher(textWatcher)
        if ((ReplyToStickerSettings.stage.value as Number).toInt() <= 0) {
            CoroutineLaunchers.launch(lifecycleScope, null, null, ReplyToStickerFlowObserver(this, null), 3)
            if (!TypingRecommendationExperiment.isNoticeDisabled()) {
                CoroutineLaunchers.launch(lifecycleScope, null, null, ChatNoticeFlowObserver(this, null), 3)
            }
        }
        CoroutineLaunchers.launch(lifecycleScope, null, null, TypingRecommendationObserver(this, null), 3)
        CoroutineLaunchers.launch(lifecycleScope, null, null, InputTextObserver(this, null), 3)
        CoroutineLaunchers.launch(lifecycleScope, null, null, PanelStateObserver(this, null), 3)
        val preRecommendVM = getReplyToStickerVM()
        if (preRecommendVM != null) {
            AssemSubscriptions.selectSubscribe(
                this, preRecommendVM, PreRecommendProperty.INSTANCE, null, AwS586S0100000_21_I1(this, 86), 6
            )
        }
        val showRecommendVM = getReplyToStickerVM()
        if (showRecommendVM != null) {
            AssemSubscriptions.selectSubscribe(
                this, showRecommendVM, ShowRecommendProperty.INSTANCE, null, AwS586S0100000_21_I1(this, 87), 6
            )
        }
        val refreshRecommendVM = getReplyToStickerVM()
        if (refreshRecommendVM != null) {
            AssemSubscriptions.selectSubscribe(
                this, refreshRecommendVM, ReplyRefreshRecommendProperty.INSTANCE, null, AwS586S0100000_21_I1(this, 85), 6
            )
        }
    }

    fun findInputFieldAbility(): IInputFieldAbility? {
        var scope = abilityScope
        if (scope == null) {
            var node = scopeNode
            if (node == null) {
                node = AssemScopes.findScopeNode(this)
                scopeNode = node
            }
            scope = AssemScopes.findAbilityScope(node, arrayOf<Class<*>>(ChatRoomScope::class.java))
            abilityScope = scope
            if (scope == null) {
                return null
            }
        }
        val ability = scope.getAbility(IInputFieldAbility::class.java) as IInputFieldAbility?
        AssemScopes.checkAbility(ability, IInputFieldAbility::class.java)
        return ability
    }

    fun dismissPopup() {
        val window = popupWindow
        if (window != null && window.isShowing) {
            popupWindow?.dismiss()
            popupWindow = null
        }
        getSuggestedEmojiVM().onSuggestionsDismissed()
    }

    fun getChatNoticeVM(): ICommonChatNoticeViewModel = chatNoticeVMV2.value as ICommonChatNoticeViewModel
}
