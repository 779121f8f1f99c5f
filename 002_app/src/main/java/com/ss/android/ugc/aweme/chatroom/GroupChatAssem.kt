package com.ss.android.ugc.aweme.chatroom

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.ui.AbilityHost
import app.ui.AbilityHost2
import app.ui.AbilityHost3
import app.ui.AbilityLocator
import app.ui.AlphaVideoVmFactory
import app.ui.AssemScopes
import app.ui.AssemVMFactory
import app.ui.ChatContext
import app.ui.ChatConvVmFactory
import app.ui.ChatPreviewVmFactory
import app.ui.ChatStateCallback
import app.ui.ClassRefs
import app.ui.CommonVmFactory
import app.ui.ConvAbility
import app.ui.ConvHelper
import app.ui.ConvStateEvent
import app.ui.ConvUpdateCallback
import app.ui.DispatcherProvider
import app.ui.DmHelperProvider
import app.ui.FeatureListWrapper
import app.ui.FlowBridge
import app.ui.FragmentUtils
import app.ui.GroupChatVmFactory
import app.ui.GroupEventA
import app.ui.GroupEventX
import app.ui.GroupEventY
import app.ui.GroupEventZ
import app.ui.LazyFactory4
import app.ui.LazyValue
import app.ui.LazyValue3
import app.ui.ListUtils
import app.ui.MockedConvVmFactory
import app.ui.MockedEventH
import app.ui.MockedEventI
import app.ui.ProtocolRegistry
import app.ui.QuickChatVmFactory
import app.ui.SafFragment
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SingleInputVmFactory
import app.ui.StreakVmFactory
import app.ui.SubscribeHelper
import app.ui.TipViewBinder
import app.ui.VMScopeHolder
import app.ui.VMStorePolicies
import app.ui.ViewModelFactory
import app.ui.ViewModelFactory2
import app.ui.ViewModelFactoryCache
import app.ui.launchAssembler
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.GroupChatProtocol
import com.ss.android.ugc.aweme.group.ChatConvUpdateVM
import com.ss.android.ugc.aweme.group.GroupChatProtocolImpl
import com.ss.android.ugc.aweme.group.MockedConvVM
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.api.viewmodel.ChatCommonViewModel
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quickinteraction.viewmodel.QuickChatViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.alphavideo.ChatRoomAlphaVideoViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.group.GroupChatVM
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SingleChatInputViewModel
import com.ss.android.ugc.aweme.im.service.viewmodel.ChatRoomStreakViewModel
import com.ss.android.ugc.aweme.publicgroup.preview.ChatPreviewModeVM
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS386S0200000_21_I1
import kotlin.jvm.internal.AwS447S0200000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import kotlin.jvm.internal.AwS95S0110000_21_I1
import lambdas.KeyedLambda
import lambdas.ThisLambda
import online.lihon.tiktok.R

class GroupChatAssem : UIContentAssem(), AbilityHost3, ScopeProvider {
    var viewModelFactory: ViewModelFactoryCache? = null
    var hostScope: AbilityHost? = null
    @JvmField
    var chatScope: AbilityHost2? = null
    @Volatile var cachedEventAbility: ChatroomEventAbility? = null
    @Volatile var cachedConvHelper: ConvHelper? = null
    var businessFanGroup: Boolean = false

    val conversationState: LazyValue3<ChatContext> =
        LazyValue3(checkSupervisorPrepared(), ViewModelFactory2(this, ChatContext::class.java, null))
    val groupChatVM: AssemVMLazy<GroupChatVM>
    val quickChatVM: AssemVMLazy<QuickChatViewModel>
    val scopeLazy: LazyValue
    val mockedConvVM: AssemVMLazy<MockedConvVM>
    val chatPreviewModeVM: AssemVMLazy<ChatPreviewModeVM>
    val groupChatInputVM: AssemVMLazy<SingleChatInputViewModel>
    val chatConvUpdateVM: AssemVMLazy<ChatConvUpdateVM>
    val chatRoomAlphaVideoVM: AssemVMLazy<ChatRoomAlphaVideoViewModel>
    val chatRoomStreakVM: AssemVMLazy<ChatRoomStreakViewModel>
    val businessConfigState: LazyValue3<FeatureListWrapper?>
    val chatCommonVM: AssemVMLazy<ChatCommonViewModel>

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        viewModelFactory?.let { return it }
        synchronized(this) {
            viewModelFactory?.let { return it }
            // view model classes paired with the creators used for them
            return ViewModelFactoryCache(
                arrayOf<Any>(
                    GroupChatVM::class.java,
                    KeyedLambda(this, 19),
                    ChatPreviewModeVM::class.java,
                    ThisLambda(this, 2),
                    SingleChatInputViewModel::class.java,
                    KeyedLambda(this, 17),
                    ChatRoomAlphaVideoViewModel::class.java,
                    KeyedLambda(this, 18),
                    ChatRoomStreakViewModel::class.java,
                    KeyedLambda(this, 20),
                    ChatCommonViewModel::class.java,
                    ThisLambda(this, 1)
                ),
                defaultFactory
            ).also { viewModelFactory = it }
        }
    }

    fun getChatScope(): AbilityHost2 =
        chatScope ?: (hostScope ?: ScopeChecker.createHost(this).also { hostScope = it })
            .let { ScopeChecker.attach(it, arrayOf<Class<*>>(ChatRoomScope::class.java)) }
            .also { chatScope = it }

    fun runOnMockedConv(block: (Assembler, ConvStateEvent) -> Unit) {
        mockedConvVM2().runWith(AwS386S0200000_21_I1(this, block, 19))
    }

    fun getSessionInfo(): SessionInfo = conversationState.value.sessionInfo

    fun finishHost() {
        val inQuickChat = conversationState.value.quickChatActive == true
        if (inQuickChat) {
            quickChatVM.value.setState(AFwS187S0000000_21_I1.`get$arr$`(350))
        } else if (!FragmentUtils.fragmentOf(this).let { it is SafFragment }) {
            FragmentUtils.activityOf(this)?.finish()
        } else {
            (FragmentUtils.fragmentOf(this) as? SafFragment)?.finish()
        }
    }

    override fun getParentScopes() = mutableListOf<Class<*>>(ChatRoomScope::class.java)

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem() = false

    override fun onCreate() {
        super.onCreate()
        mockedConvVM2()
    }

    override fun onPause() {
        super.onPause()
        if (!getSessionInfo().isFromSearch) {
            DmHelperProvider.get()?.clearUnread(getSessionInfo().conversationId)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val host = AbilityLocator.locateHost(this)
        val impl = GroupChatProtocolImpl(groupChatVM2()).also {
            ProtocolRegistry.register(host, GroupChatProtocol::class.java, ListUtils.toList(arrayOf<GroupChatProtocol>(it)))
        }
        this.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ProtocolRegistry.unregister(host, GroupChatProtocol::class.java, impl)
                }
            }
        })
        chatConvUpdateVM.value.callbacks.put(this, ConvUpdateCallback(groupChatVM2()))
        val featureList = businessConfigState.value
        val config = featureList?.config
        val isBusinessFanGroup = featureList != null && config != null && config.isBusinessFanGroup
        if (isBusinessFanGroup) {
            businessFanGroup = true
        }
        SubscribeHelper.subscribe(this, groupChatVM2(), GroupEventY.INSTANCE, null, AwS586S0100000_21_I1(this, 53), 6)
        SubscribeHelper.subscribe(this, groupChatVM2(), GroupEventX.INSTANCE, null, AwS586S0100000_21_I1(this, 54), 6)
        SubscribeHelper.subscribe(this, groupChatVM2(), GroupEventZ.INSTANCE, DispatcherProvider.mainDispatcher(), AwS586S0100000_21_I1(this, 55), 4)
        SubscribeHelper.subscribe(this, groupChatVM2(), GroupEventA.INSTANCE, DispatcherProvider.mainDispatcher(), AwS586S0100000_21_I1(this, 56), 4)
        SubscribeHelper.subscribe(this, mockedConvVM2(), MockedEventH.INSTANCE, DispatcherProvider.mainDispatcher(), AwS447S0200000_21_I1(this, view, 3), 4)
        SubscribeHelper.subscribe(this, mockedConvVM2(), MockedEventI.INSTANCE, DispatcherProvider.mainDispatcher(), AwS586S0100000_21_I1(this, 52), 4)
        AssemScopes.launch(this, AwS95S0110000_21_I1(this, isBusinessFanGroup, 2))
        if (singleChatInputVM().getTipState().shouldShowTip()) {
            val tipFlow = singleChatInputVM().getTipState().tipFlow
            launchAssembler(this, FlowBridge(tipFlow, 4), "RecordTipAssem", AwS555S0100000_21_I1(this, 32))
            TipViewBinder.bind(this, view.findViewById<ViewGroup>(R.id.dxt), singleChatInputVM().getTipState().tipContent)
        }
    }

    override fun unbindAbilities(host: AbilityHost) {
        val scoped = ScopeChecker.resolve(host, arrayOf<Class<*>>(ChatRoomScope::class.java))
        scoped.unbindAbility(mockedConvVM2(), ConvAbility::class.java)
        scoped.unbindAbility(chatPreviewModeVM.value, ChatStateCallback::class.java)
    }

    override fun bindAbilities(host: AbilityHost) {
        val scoped = ScopeChecker.resolve(host, arrayOf<Class<*>>(ChatRoomScope::class.java))
        scoped.bindAbility(mockedConvVM2(), ConvAbility::class.java)
        scoped.bindAbility(chatPreviewModeVM.value, ChatStateCallback::class.java)
    }

    init {
        val scopeHolder = VMScopeHolder.INSTANCE
        val groupChatVMKey = ClassRefs.of(GroupChatVM::class.java)
        val storePolicy = VMStorePolicies.DEFAULT
        groupChatVM = AssemVMFactory.create(this, AssemVMFactory.resolveOwner(this, groupChatVMKey), scopeHolder, storePolicy, KeyedLambda(groupChatVMKey, 64), GroupChatVmFactory.INSTANCE, null, true)
        val quickChatViewModelKey = ClassRefs.of(QuickChatViewModel::class.java)
        quickChatVM = AssemVMFactory.create(this, AssemVMFactory.resolveOwner(this, quickChatViewModelKey), scopeHolder, storePolicy, KeyedLambda(quickChatViewModelKey, 65), QuickChatVmFactory.INSTANCE, null, true)
        scopeLazy = LazyFactory4.createLazy(AwS524S0100000_21_I1(this, 146))
        val mockedConvVMKey = ClassRefs.of(MockedConvVM::class.java)
        mockedConvVM = AssemVMFactory.create(this, AssemVMFactory.resolveOwner(this, mockedConvVMKey), scopeHolder, storePolicy, KeyedLambda(mockedConvVMKey, 66), MockedConvVmFactory.INSTANCE, null, true)
        val chatPreviewModeVMKey = ClassRefs.of(ChatPreviewModeVM::class.java)
        chatPreviewModeVM = AssemVMFactory.create(this, AssemVMFactory.resolveOwner(this, chatPreviewModeVMKey), scopeHolder, storePolicy, KeyedLambda(chatPreviewModeVMKey, 67), ChatPreviewVmFactory.INSTANCE, null, true)
        val groupChatInputVMKey = ClassRefs.of(SingleChatInputViewModel::class.java)
        groupChatInputVM = AssemVMFactory.create(this, AssemVMFactory.resolveOwner(this, groupChatInputVMKey), scopeHolder, storePolicy, KeyedLambda(groupChatInputVMKey, 68), SingleInputVmFactory.INSTANCE, null, true)
        val chatConvUpdateVMKey = ClassRefs.of(ChatConvUpdateVM::class.java)
        chatConvUpdateVM = AssemVMFactory.create(this, AssemVMFactory.resolveOwner(this, chatConvUpdateVMKey), scopeHolder, storePolicy, KeyedLambda(chatConvUpdateVMKey, 69), ChatConvVmFactory.INSTANCE, null, true)
        val chatRoomAlphaVideoVMKey = ClassRefs.of(ChatRoomAlphaVideoViewModel::class.java)
        chatRoomAlphaVideoVM = AssemVMFactory.create(this, AssemVMFactory.resolveOwner(this, chatRoomAlphaVideoVMKey), scopeHolder, storePolicy, KeyedLambda(chatRoomAlphaVideoVMKey, 70), AlphaVideoVmFactory.INSTANCE, null, true)
        val chatRoomStreakVMKey = ClassRefs.of(ChatRoomStreakViewModel::class.java)
        chatRoomStreakVM = AssemVMFactory.create(this, AssemVMFactory.resolveOwner(this, chatRoomStreakVMKey), scopeHolder, storePolicy, KeyedLambda(chatRoomStreakVMKey, 71), StreakVmFactory.INSTANCE, null, true)
        businessConfigState = LazyValue3(checkSupervisorPrepared(), ViewModelFactory(this, FeatureListWrapper::class.java, null))
        val chatCommonVMKey = ClassRefs.of(ChatCommonViewModel::class.java)
        chatCommonVM = AssemVMFactory.create(this, AssemVMFactory.resolveOwner(this, chatCommonVMKey), scopeHolder, storePolicy, KeyedLambda(chatCommonVMKey, 72), CommonVmFactory.INSTANCE, null, true)
    }

    fun groupChatVM2(): GroupChatVM = groupChatVM.value

    fun mockedConvVM2(): MockedConvVM = mockedConvVM.value

    fun singleChatInputVM(): SingleChatInputViewModel = groupChatInputVM.value
}
