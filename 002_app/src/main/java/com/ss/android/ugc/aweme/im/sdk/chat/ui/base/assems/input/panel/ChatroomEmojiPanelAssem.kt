package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.panel

import app.ui.AbilityBinder
import app.ui.AbilityLocator
import app.ui.AnalyticsParams
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemContextProvider
import app.ui.AssemLazyConfig
import app.ui.AssemLazyValue
import app.ui.AssemScopes
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.BoardParamKey
import app.ui.CachedViewModelFactory
import app.ui.ChatSessionState
import app.ui.ChatroomEmojiPanelViewCreatedJob
import app.ui.ChatroomEventFilter
import app.ui.ChatroomStickerConversationIdProvider
import app.ui.ChatroomStickerPanelWallpaperJob
import app.ui.CornerOutlineProvider
import app.ui.DefaultVMFactory
import app.ui.DeferredWallpaperSetting
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DmSessionState
import app.ui.EmojiAllowed
import app.ui.EventBus4
import app.ui.EventBusHelper
import app.ui.ExperimentSwitch2
import app.ui.FragmentFinder
import app.ui.FragmentUtils
import app.ui.FragmentVisibilityCheck
import app.ui.GiftPanelConstants
import app.ui.IdentityFunctionU
import app.ui.IdentityFunctionV
import app.ui.IdentityFunctionW
import app.ui.IdentityFunctionY
import app.ui.IdentityFunctionZ
import app.ui.ImStickerRepository
import app.ui.InsetsProvider
import app.ui.KevaStore
import app.ui.LongPressBinder2
import app.ui.PanelBackgroundBinder
import app.ui.PanelTypeBase
import app.ui.PanelWallpaperBinding
import app.ui.ScopeChecker
import app.ui.StickerCreateCompleteEvent
import app.ui.StickerCreateType
import app.ui.StickerPreloadFlag
import app.ui.StickerSetEvent
import app.ui.StickerSyncJob
import app.ui.SubscribeHelper
import app.ui.ToastBuilder
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils

import Y.AObjectS48S0000000_21_I1
import Y.AObjectS86S0100000_21_I1

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.emoji.common.emojipagev2.EmojiPanelShowingStateVM
import com.ss.android.ugc.aweme.im.common.model.SubscriptionStatus
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.ChatLongPressVM
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.IIMessageListViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg.SendMessageVM
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.ChatroomHeightViewModel
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IMStickerPanelEventViewModel
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository
import com.ss.android.ugc.aweme.viewmodel.IMStickerPanelEventVMAbility
import com.ss.android.ugc.aweme.viewmodel.Photo2StickerCreateEventAbility

import java.util.ArrayList

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS442S0200000_15_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import kotlin.reflect.KClass

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

import app.ui.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatroomEmojiPanelAssem : BaseEmojiPanelAssem(), ChatSessionState, IMStickerPanelEventVMAbility,
    AbilityBinder {
    var editModel = false

    val emptyCallbacks: Int = GiftPanelConstants.value

    private val scopeClass: KClass<*> = EmojiAllowed::class

    private val stateLazy = AssemLazyValue<DmSessionState>(
        checkSupervisorPrepared(),
        BoardParamKey(this, DmSessionState::class.java, null)
    )

    private val chatroomHeightVMLazy = AssemVMFactory.lazyViewModel(
        this,
        AssemVMFactory.viewModelKey(this, ChatroomHeightViewModel::class),
        AssemConfig,
        AssemLazyConfig.DEFAULT,
        AObjectS86S0100000_21_I1(ChatroomHeightViewModel::class, 249),
        IdentityFunctionY.INSTANCE,
        null,
        true
    )

    private val stickerPanelEventVMLazy = ViewModelLazy2(
        IMStickerPanelEventViewModel::class,
        ChatroomStickerConversationIdProvider(this),
        DefaultVMFactory(),
        AssemVMFactory.storeOwnerProvider(this),
        ViewModelOwnerProvider.of(this),
        AFwS187S0000000_21_I1.`get$arr$`(114),
        AwS524S0100000_21_I1(this, 365),
        AssemContextProvider(this, true, true),
        AssemArgsProvider(this)
    )

    private val sendMessageVMLazy = AssemVMFactory.lazyViewModel(
        this,
        AssemVMFactory.viewModelKey(this, SendMessageVM::class),
        AssemConfig,
        AssemLazyConfig.DEFAULT,
        AObjectS86S0100000_21_I1(SendMessageVM::class, 250),
        IdentityFunctionV.INSTANCE,
        null,
        true
    )

    private val emojiPanelShowingStateVMLazy = AssemVMFactory.lazyViewModel(
        this,
        AssemVMFactory.viewModelKey(this, EmojiPanelShowingStateVM::class),
        AssemConfig,
        AssemLazyConfig.DEFAULT,
        AObjectS86S0100000_21_I1(EmojiPanelShowingStateVM::class, 251),
        IdentityFunctionZ.INSTANCE,
        null,
        true
    )

    private val stickersRepositoryLazy: Lazy<*>? =
        if (emptyCallbacks < 0) lazy(AFwS142S0000000_21_I1.`get$arr$`(188)) else null

    private val messageListVMLazy = AssemVMFactory.lazyViewModel(
        this,
        AssemVMFactory.viewModelKey(this, IIMessageListViewModel::class),
        AssemConfig,
        AssemLazyConfig.DEFAULT,
        AObjectS86S0100000_21_I1(IIMessageListViewModel::class, 252),
        IdentityFunctionW.INSTANCE,
        null,
        true
    )

    private val longPressVMLazy = AssemVMFactory.lazyViewModel(
        this,
        AssemVMFactory.viewModelKey(this, ChatLongPressVM::class),
        AssemConfig,
        AssemLazyConfig.DEFAULT,
        AObjectS86S0100000_21_I1(ChatLongPressVM::class, 253),
        IdentityFunctionU.INSTANCE,
        null,
        true
    )

    @Volatile
    var imStickerRepository: ImStickerRepository? = null

    var mixStudioStatusRepository: MixStudioStatusRepository? = null

    var emojiDivider: View? = null

    var viewModelFactoryCache: CachedViewModelFactory? = null

    companion object {
        @JvmStatic
        fun bindPanelWallpaper(assem: ChatroomEmojiPanelAssem, panelContainer: ViewGroup?, defaultBackground: Int, r8Flag: Boolean) {
            val wallpaperAbility = ScopeChecker.findScope(AbilityLocator.contextOf(assem), ChatRoomScope::class.java)
                ?.getAbility(IChatWallpaperAbility::class.java) as? IChatWallpaperAbility
            var onStaticWallpaperAttached: AwS551S0100000_17_I1? = null
            val wallpaperProvider: AwS551S0100000_17_I1?
            if (wallpaperAbility != null && ExperimentSwitch2.isEnabled()) {
                wallpaperProvider = AwS551S0100000_17_I1(wallpaperAbility, 651)
                onStaticWallpaperAttached = AwS551S0100000_17_I1(wallpaperAbility, 652)
            } else {
                wallpaperProvider = null
            }
            assem.lifecycleScope
            val binding = PanelWallpaperBinding(
                defaultBackground, assem, r8Flag, onStaticWallpaperAttached, wallpaperProvider, assem
            )
            PanelBackgroundBinder.bind(panelContainer, binding)

            val observer = UseStickerSetObserver(AwS524S0100000_21_I1(assem, 364))
            EventBusHelper.register(observer)
            assem.lifecycle.addObserver(observer)
        }
    }

    override val state: Int
        get() {
            return KevaStore.getKeva().getInt("emoji_type${AnalyticsParams.get().curUserId ?: ""}", -1)
        }

    override val count: Int?
        get() = null

    override fun setMode(offset: Int) {
        KevaStore.getKeva().storeInt("scroll_offset${AnalyticsParams.get().curUserId ?: ""}", offset)
    }

    override fun setState(state: Int) {
        KevaStore.getKeva().also { keva ->
            val curUserId = AnalyticsParams.get().curUserId
            keva.storeInt("emoji_type${curUserId ?: ""}", state)
        }
    }

    override fun getEmojiVMClass(): KClass<*> = scopeClass

    override fun checkParentScope() {
        ScopeChecker.checkParentScopes(this, arrayOf(ChatRoomScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(ChatRoomScope::class.java)
        return list
    }

    override fun getSelectedStickerSetId(): Long {
        return KevaStore.getKeva().getLong("sticker_set_id${AnalyticsParams.get().curUserId ?: ""}", -1L)
    }

    override fun setSelectedStickerSetId(selectedId: Long) {
        KevaStore.getKeva().run {
            val curUserId = AnalyticsParams.get().curUserId
            storeLong("sticker_set_id${curUserId?.run { this } ?: ""}", selectedId)
        }
    }

    override fun setScrollPosition(position: Int) {
        KevaStore.getKeva().run {
            val curUserId = AnalyticsParams.get().curUserId
            storeInt("scroll_position${curUserId?.run { this } ?: ""}", position)
        }
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        viewModelFactoryCache?.let {
            return it
        }
        synchronized(this) {
            val tempRef = viewModelFactoryCache
            if (tempRef != null) return tempRef
            val tempCacheFactory = CachedViewModelFactory(
                arrayOf<Any>(IIMessageListViewModel::class.java, AObjectS48S0000000_21_I1(this, 29)),
                defaultFactory
            )
            viewModelFactoryCache = tempCacheFactory
            return tempCacheFactory
        }
    }

    fun updateKeyboardDivider(currentPanelType: PanelTypeBase?) {
        val sessionState = stateLazy.value
        if (sessionState == null || !sessionState.keyboardDividerEnabled) {
            return
        }

        // 更新键盘分割线
        val insets = InsetsProvider.getRootWindowInsets(requireContentView())
        val insetsValue = insets?.run {
            getInsets(2)
        }
        val keyboardHeight = insetsValue?.let {
            it.bottom
        } ?: 0

        if (currentPanelType is EmojiAllowed && keyboardHeight > 0) {
            (requireContentView() as? ViewGroup)?.run {
                var divider = emojiDivider
                if (divider == null) {
                    divider = View(context).also { view ->
                        hostContext?.run {
                            AttrResolver.resolveColor(R.attr.a0b, this)?.let { tempColor ->
                                view.setBackgroundColor(tempColor)
                            }
                        }
                        val params = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            keyboardHeight
                        ).also { layoutParams ->
                            layoutParams.gravity = Gravity.BOTTOM
                        }
                        addView(view, params)
                    }
                    emojiDivider = divider
                }

                divider.run {
                    (layoutParams as? FrameLayout.LayoutParams)?.run {
                        height = keyboardHeight
                    }
                    ViewUtils.updateVisibility(View.VISIBLE, this)
                    bringToFront()
                    requestLayout()
                }
            }
        } else {
            emojiDivider?.let { ViewUtils.updateVisibility(View.GONE, it) }
        }
    }

    fun getSendMessageVM2(): SendMessageVM {
        return sendMessageVMLazy.value as SendMessageVM
    }

    override fun onCreate() {
        super.onCreate()
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun onParentSet() {
        super.onParentSet()
        FragmentFinder.findFragment(this)?.run {
            AbilityLocator.registerAbility(
                FragmentUtils.abilityContextOf(this, null),
                this@ChatroomEmojiPanelAssem,
                IMStickerPanelEventVMAbility::class.java,
                null,
                null
            )
        }
    }

    override fun onResume() {
        super.onResume()
        updateKeyboardDivider(getPanelVM().currentPanel.value)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        contentView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        val value = longPressVMLazy.value as ChatLongPressVM
        LongPressBinder2.bind(contentView, this, value.longPressEvent)

        SubscribeHelper.selectSubscribe(
            this,
            chatroomHeightVMLazy.value,
            ChatroomEventFilter.INSTANCE,
            null,
            AwS442S0200000_15_I1(contentView, this, 11),
            6
        )

        // Preload sticker resources now and again on every resume
        if (StickerPreloadFlag.mode.value == 2) {
            val obServer = StickerResourcePreloadObserver
            IMStickerApi.get().imStickerStoreService.preloadLatestStickerRes(null)
            lifecycle.addObserver(obServer)
        }

        val container = requireContentView().findViewById<ViewGroup>(R.id.ui_slot_panel_container)
        val mixWallPaperOk = DeferredWallpaperSetting.enabled.value
        var staticWallPaperOk = false
        if (ExperimentSwitch2.isEnabled()) {
            val wallpaperAbility = ScopeChecker.findScope(AbilityLocator.contextOf(this), ChatRoomScope::class.java)
                ?.getAbility(IChatWallpaperAbility::class.java)
            if (wallpaperAbility is IChatWallpaperAbility) {
                staticWallPaperOk = true
            }
        }
        container?.run {
            val radiusPx = DensityUtils.round(DimensionUtils.dp(if (staticWallPaperOk) 16 else 12))
            this.outlineProvider = CornerOutlineProvider(radiusPx)
            this.clipToOutline = true
        }
        if (mixWallPaperOk) {
            // Wait for a sticker set to be used before the wallpaper is bound
            val doObService = UseStickerSetBeforeAssembleObserver(this, AwS524S0100000_21_I1(this, 363))
            EventBusHelper.register(doObService)
            lifecycle.addObserver(doObService)
            lifecycleScope.launch(
                FragmentVisibilityCheck.dispatcher.value as CoroutineContext,
                block = ChatroomStickerPanelWallpaperJob(this, container, R.attr.a0b, mixWallPaperOk, null)
            )
        } else {
            bindPanelWallpaper(this, container, R.attr.a0b, mixWallPaperOk)
        }

        val assemVM = stickerPanelEventVMLazy.value as AssemViewModel
        subscribe(
            assemVM,
            AssemScopes.subscriberConfig(assemVM.usedInReusedScene),
            null,
            AwS586S0100000_21_I1(this, 84)
        )
        lifecycleScope.launch(block = StickerSyncJob(this, null))
        lifecycleScope.launch(block = ChatroomEmojiPanelViewCreatedJob(this, null))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stickerCreationComplete(event: StickerCreateCompleteEvent) {
        val photo2StickerCreateEventAbility =
            ScopeChecker.findScope(AbilityLocator.contextOf(this), ChatRoomScope::class.java)
                ?.getAbility(Photo2StickerCreateEventAbility::class.java) as? Photo2StickerCreateEventAbility

        // Video stickers always open the panel; photo stickers only when the ability allows it
        if (event.type != StickerCreateType.VIDEO_STICKER) {
            if (photo2StickerCreateEventAbility == null) {
                return
            }
            val canOpenUponCreation = photo2StickerCreateEventAbility.canOpenStickerPanelUponCreationEvent
            if (canOpenUponCreation == null || !canOpenUponCreation.value || event.type != StickerCreateType.PHOTO_STICKER) {
                return
            }
        }

        photo2StickerCreateEventAbility?.canOpenStickerPanel = false
        EventBus4.post(
            StickerSetEvent(
                StickerSetInfo(
                    null, null, null, null, 7, null, null, null, null, null,
                    null, null, null, null, SubscriptionStatus.UNKNOWN, null, null, null, null, null, null, "click", "icon",
                    null
                )
            )
        )
        ToastBuilder(contentView).apply {
            setText(2131850456)
            show()
        }
    }

}
