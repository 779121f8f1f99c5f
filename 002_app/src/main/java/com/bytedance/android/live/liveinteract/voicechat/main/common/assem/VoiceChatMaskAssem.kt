package com.bytedance.android.live.liveinteract.voicechat.main.common.assem

import app.ui.Ability2
import app.ui.AbilityBinder
import app.ui.AbilityFinder
import app.ui.AbilityHost
import app.ui.AbilityLoadListener
import app.ui.AbilityProvider
import app.ui.AbilityResolver4
import app.ui.ApplyGuideEventLogger
import app.ui.ApplyGuideHolder
import app.ui.AssemArgsProvider
import app.ui.AssemInitConfig
import app.ui.AssemVMFactory
import app.ui.BaseMaskView
import app.ui.Disposable3
import app.ui.LayoutManagerFinder
import app.ui.LayoutWindow
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LazyViewModel
import app.ui.LinkMicDataViewModel
import app.ui.LinkPresenter
import app.ui.LinkRoleHelper
import app.ui.LinkScene
import app.ui.LinkState2
import app.ui.ListUtils3
import app.ui.Logger13
import app.ui.MaskIdCache
import app.ui.MaskView
import app.ui.NewListFactory
import app.ui.Observable2
import app.ui.ParentScopeProvider
import app.ui.PlayerRectHelper
import app.ui.Reflection
import app.ui.ResourceUtils
import app.ui.RoomDataKey
import app.ui.SchedulerTransformer
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SeatEventLogger
import app.ui.ServiceLocator18
import app.ui.StringBuilderUtils
import app.ui.ToolbarEventSource
import app.ui.ViewExtensions
import app.ui.ViewModelCreator
import app.ui.ViewModelLocator
import app.ui.ViewModelOwnerFactory
import app.ui.ViewModelStoreFactory
import app.ui.ViewUtils
import app.ui.VoiceChatLinkPresenter
import app.ui.VoiceChatMaskListener
import app.ui.VoiceChatStateListener

import Y.ACListenerS404S0100000_18_I1
import Y.AComparatorS18S0000000_18_I1
import Y.AObjectS84S0100000_18_I1
import Y.ARunnableS114S0100000_18_I1
import Y.AfS175S0100000_18_I1

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout

import com.bytedance.android.live.liveinteract.api.IsViewerLimitedStatusChannel
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3VideoSizeChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.audience.guide.ApplyGuideViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.audience.guide.IApplyGuideAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.assem.scope.LinkMicScope
import com.bytedance.android.live.liveinteract.platform.statemanager.LinkStatusViewModel
import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.ILinkStateAbility
import com.bytedance.android.livesdk.comp.api.linkcore.model.currentUserIsAnchor
import com.bytedance.android.livesdk.dataChannel.TopLiveSkylightTransYChannel
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.BugFixVoiceChatAvatarSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkmicRtcRatioOptimizeLayoutManagerStreamPlayer
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

import online.lihon.tiktok.R

import java.util.LinkedList
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AFwS182S0000000_18_I1
import kotlin.jvm.internal.AwS240S0300000_18_I1
import kotlin.jvm.internal.AwS515S0100000_12_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1

open class VoiceChatMaskAssem : UISlotAssem(), VoiceChatMaskAbility, AbilityProvider, ScopeProvider, ParentScopeProvider {
    @JvmField
    var maskIdCache: MaskIdCache? = null

    @JvmField
    var maskWindows: MutableMap<String, MaskView>? = null

    @JvmField
    var applyGuideHolders: MutableMap<Int, ApplyGuideHolder>? = null

    @JvmField
    var linkPresenters: MutableMap<String, LinkPresenter>? = null

    @JvmField
    var primaryMaskView: BaseMaskView? = null

    @JvmField
    var recycledMaskViews: LinkedList<MaskView>? = null

    @JvmField
    var applyGuideAbility: IApplyGuideAbility? = null

    @JvmField
    var applyGuideTimer: Disposable3? = null

    @JvmField
    var dataChannel: DataChannel? = null

    @JvmField
    var playerRectHelper: PlayerRectHelper? = null

    // A negative mode keeps the containers in lazies, otherwise they are created on first access.
    @JvmField
    val lazyInitMode: Int = AssemInitConfig.mode

    @JvmField
    val liveAbilityHolder: LazyViewModel<LinkMicDataViewModel> =
        LazyViewModel(checkSupervisorPrepared(), ViewModelLocator(this, LinkMicDataViewModel::class.java, null))

    @JvmField
    val lazyPrimaryMaskView: LazyValue<*>? =
        if (lazyInitMode < 0) LazyFactory.create(AwS521S0100000_18_I1(this, 340)) else null

    @JvmField
    val lazyMaskIdCache: LazyValue<*>? =
        if (lazyInitMode < 0) LazyFactory.create(AFwS139S0000000_18_I1.`get$arr$`(109)) else null

    @JvmField
    val maskListener = VoiceChatMaskListener(this)

    @JvmField
    val voiceChatStateListener = VoiceChatStateListener(this)

    @JvmField
    val lazyLinkPresenters: LazyValue<*>? =
        if (lazyInitMode < 0) LazyFactory.create(AFwS139S0000000_18_I1.`get$arr$`(110)) else null

    @JvmField
    val lazyMaskWindows: LazyValue<*>? =
        if (lazyInitMode < 0) LazyFactory.create(AFwS139S0000000_18_I1.`get$arr$`(113)) else null

    @JvmField
    val lazyRecycledMaskViews: LazyValue<*>? =
        if (lazyInitMode < 0) LazyFactory.create(AFwS139S0000000_18_I1.`get$arr$`(111)) else null

    @JvmField
    val lazyApplyGuideHolders: LazyValue<*>? =
        if (lazyInitMode < 0) LazyFactory.create(AFwS139S0000000_18_I1.`get$arr$`(112)) else null

    fun getLinkStateAbility(): ILinkStateAbility? {
        val host = AbilityResolver4.findHost(view())
        return if (host != null) AbilityResolver4.find(host, ILinkStateAbility::class.java, null) else null
    }

    final override fun rebindLinkStatus() {
        val view = view()
        if (view != null) {
            val host = AbilityResolver4.findHost(view)
            if (host != null) {
                val ability = AbilityResolver4.find(host, ILinkStateAbility::class.java, null)
                if (ability is LinkStatusViewModel) {
                    ability.bindHost(host)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (playerRectHelper != null) {
            val linkService = ServiceLocator18.instance().getLinkService()
            if (linkService != null) {
                val layoutManager = linkService.getLayoutManager()
                if (layoutManager != null) {
                    layoutManager.setPlayerRectHelper(null, "VoiceChatMaskAssem_onDestroy")
                }
            }
            playerRectHelper = null
        }
        ServiceLocator18.instance().removeStateListener(voiceChatStateListener)
        ServiceLocator18.instance().removeMaskListener(maskListener)
        val channel = dataChannel
        if (channel != null) {
            channel.removeObservers(this)
        }
        for (entry in getLinkPresenters().entries) {
            entry.value.release()
        }
        getMaskIdCache().reportedPositions.clear()
        val timer = applyGuideTimer
        if (timer != null && !timer.isDisposed()) {
            applyGuideTimer?.dispose()
            applyGuideTimer = null
        }
    }

    final override fun onPause() {
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        val linkService = ServiceLocator18.instance().getLinkService() ?: return
        val linkedUsers = linkService.getLinkedUsers() ?: return
        val self = linkedUsers.firstOrNull {
            val userId = it.userId
            val currentUserId = AbilityFinder.currentUserId()
            userId != null && userId == currentUserId
        }
        if (self != null) {
            getLinkStateAbility()?.onLifecycleChanged(1, null)
        }
    }

    final override fun onStop() {
        super.onStop()
        val linkService = ServiceLocator18.instance().getLinkService() ?: return
        val linkedUsers = linkService.getLinkedUsers() ?: return
        val self = linkedUsers.firstOrNull {
            val userId = it.userId
            val currentUserId = AbilityFinder.currentUserId()
            userId != null && userId == currentUserId
        }
        if (self != null) {
            getLinkStateAbility()?.onLifecycleChanged(2, null)
        }
    }

    open fun getBackgroundColor(): Int {
        return ResourceUtils.getColorAttr(R.attr.f26, getContext_2())
    }

    final override fun initLinkStatusModel() {
        val modelClass = Reflection.classOf(LinkStatusViewModel::class.java)
        val classRef = AwS515S0100000_12_I1(modelClass, 117)
        val factory = AFwS182S0000000_18_I1.`get$arr$`(247)
        val model = ViewModelCreator.createViewModel(
            classRef, NewListFactory(), AssemVMFactory.storeOwner(this),
            AssemVMFactory.scopeOwner(this), AObjectS84S0100000_18_I1(this, 214), ViewModelStoreFactory(this),
            ViewModelOwnerFactory(this), AssemArgsProvider(this), factory, modelClass
        ) as LinkStatusViewModel
        val view = view()
        if (view != null) {
            model.attachScope(AbilityResolver4.findScope(view))
        }
    }

    fun onMaskStateChanged(window: LayoutWindow) {
        when (window.state()) {
            LinkState2.StateIdle, LinkState2.StateInit -> {
                val holder = getApplyGuideHolders()[window.getUiPosition()]
                if (holder != null) {
                    val container: ViewGroup = window.getContainer()
                    val holderView = holder.view
                    val parent: ViewParent? = holderView?.parent
                    if (container.indexOfChild(parent as? ViewGroup) != -1) {
                        ViewExtensions.afterLayout(window.getContainer(), AwS552S0100000_18_I1(holder, 384))
                        return
                    }
                }
                val channel = dataChannel
                val context = getContext_2()
                val newHolder = ApplyGuideHolder(window, context, this)
                getApplyGuideHolders()[window.getUiPosition()] = newHolder
                val container: FrameLayout = window.getContainer()
                newHolder.dataChannel = channel
                val inflated = ViewUtils.inflate(ViewUtils.layoutInflater(context), R.layout.i65, null, false)
                ViewUtils.setLayoutParams(
                    inflated,
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                val group = inflated as ViewGroup
                if (ResourceUtils.isRtl()) {
                    group.layoutDirection = View.LAYOUT_DIRECTION_RTL
                    group.textDirection = View.TEXT_DIRECTION_RTL
                }
                ViewExtensions.addView(-1, group, container)
                val layoutAction = AwS240S0300000_18_I1(container, newHolder, group, 54)
                if (BugFixVoiceChatAvatarSetting.enable()) {
                    if (container.isLaidOut && !container.isLayoutRequested) {
                        layoutAction.invoke()
                    } else {
                        container.addOnLayoutChangeListener(ACListenerS404S0100000_18_I1(layoutAction, 10))
                    }
                } else {
                    ViewExtensions.post(container, ARunnableS114S0100000_18_I1(layoutAction as Any, 96))
                }
                newHolder.view = group
                val holderChannel = newHolder.dataChannel
                if (holderChannel != null) {
                    holderChannel.observe(this, IsViewerLimitedStatusChannel::class.java, AwS552S0100000_18_I1(newHolder, 991))
                }
                val cache = getMaskIdCache()
                val position = window.getUiPosition()
                val role = LinkRoleHelper.getRole(ServiceLocator18.instance())
                if (role != 0 && role != 1) {
                    return
                }
                // The plus button is reported once per seat position.
                if (!cache.reportedPositions.contains(position)) {
                    val room = DataChannelGlobal.instance.get(RoomDataKey::class.java) as Room?
                    val followStatus = room?.owner?.followInfo?.followStatus ?: 0L
                    SeatEventLogger.logSeatShow(followStatus, channel, "plus_button", false)
                    cache.reportedPositions.add(position)
                    return
                }
            }
            LinkState2.StateJoined -> {
                getApplyGuideHolders().remove(window.getUiPosition())
                Logger13.info("bindMaskJoin", window.getContainer().hashCode().toString())
                Logger13.info("bindMaskJoin", getLinkPresenters().containsKey(window.getUserId()).toString())
                val maskView = getMaskWindows()[window.getUserId()]
                Logger13.info("bindMaskJoin", maskView?.container?.hashCode().toString())
                bindMaskWindow(window)
                val presenter = getLinkPresenters()[window.getUserId()]
                if (presenter != null) {
                    presenter.setLinked(false)
                    return
                }
            }
            LinkState2.StateLinked -> {
                getApplyGuideHolders().remove(window.getUiPosition())
                Logger13.info("bindMaskLinked", window.getContainer().hashCode().toString())
                Logger13.info("bindMaskLinked", getLinkPresenters().containsKey(window.getUserId()).toString())
                val maskView = getMaskWindows()[window.getUserId()]
                Logger13.info("bindMaskLinked", maskView?.container?.hashCode().toString())
                bindMaskWindow(window)
                val presenter = getLinkPresenters()[window.getUserId()]
                if (presenter != null) {
                    presenter.setLinked(true)
                }
                val cache = getMaskIdCache()
                val position = window.getUiPosition()
                val userId = window.getUserId()
                val role = LinkRoleHelper.getRole(ServiceLocator18.instance())
                if (role != 0 && role != 1) {
                    if (userId == LinkRoleHelper.getSelfUserId(ServiceLocator18.instance())) {
                        cache.reportedPositions.remove(position)
                    }
                    return
                }
                cache.reportedPositions.remove(position)
                return
            }
            else -> {
            }
        }
    }

    fun bindMaskWindow(window: LayoutWindow) {
        val containsKey = getLinkPresenters().containsKey(window.getUserId())
        if (containsKey) {
            val current = getMaskWindows()[window.getUserId()]
            if (current?.container === window.getContainer()) {
                return
            }
        }
        if (getLinkPresenters()[window.getUserId()] == null) {
            val presenter = createLinkPresenter(window.getUserId())
            if (presenter != null) {
                presenter.start()
                getLinkPresenters()[presenter.userId] = presenter
            }
        }
        if (!window.isPrimary()) {
            val presenter = getLinkPresenters()[window.getUserId()]
            if (presenter != null) {
                val current = getMaskWindows()[window.getUserId()]
                if (current?.container !== window.getContainer()) {
                    var maskView = getMaskWindows()[presenter.userId]
                    if (maskView == null) {
                        maskView = if (!getRecycledMaskViews().isEmpty()) {
                            getRecycledMaskViews().pop() ?: MaskView(getContext_2(), this)
                        } else {
                            MaskView(getContext_2(), this)
                        }
                    }
                    maskView.reset()
                    maskView.bind(presenter, window.getContainer())
                    getMaskWindows()[presenter.userId] = maskView
                }
            }
        } else {
            // The primary window always reuses the single primary mask view.
            val presenter = getLinkPresenters()[window.getUserId()]
            if (presenter != null && getPrimaryMaskView().container !== window.getContainer()) {
                getPrimaryMaskView().reset()
                getPrimaryMaskView().bind(presenter, window.getContainer())
                return
            }
        }
    }

    open fun createLinkPresenter(userId: String?): LinkPresenter? {
        if (userId == null) {
            return null
        }
        return VoiceChatLinkPresenter(dataChannel, userId)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        if (view !is FrameLayout) {
            return
        }
        val tree = LinkMicScope(view()).getTree()
        if (tree != null) {
            val root = tree.root()
            if (root != null) {
                AbilityResolver4.register(root, this, VoiceChatMaskAbility::class.java, null)
            }
        }
        dataChannel = liveAbilityHolder.getValue().dataChannel
        view.setBackgroundColor(getBackgroundColor())
        view.clipChildren = false
        val linkService = ServiceLocator18.instance().getLinkService()
        if (linkService != null) {
            val layoutManager = linkService.getLayoutManager()
            if (layoutManager != null) {
                val transY = DataChannelGlobal.instance.get(TopLiveSkylightTransYChannel::class.java) as Float?
                layoutManager.attachContainer(view, false, false, "voice_chat_room", null, transY ?: 0.0f)
            }
        }
        if (LinkmicRtcRatioOptimizeLayoutManagerStreamPlayer.isEnable() && !currentUserIsAnchor()) {
            val helper = PlayerRectHelper(this, null, dataChannel, null)
            val linkService2 = ServiceLocator18.instance().getLinkService()
            if (linkService2 != null) {
                val layoutManager = linkService2.getLayoutManager()
                if (layoutManager != null) {
                    layoutManager.setPlayerRectHelper(helper, null)
                    playerRectHelper = helper
                }
            }
        }
        val channel = dataChannel
        if (channel != null) {
            channel.observeSticky(this, MultiGuestV3VideoSizeChannel::class.java, AwS552S0100000_18_I1(this, 943))
        }
        ServiceLocator18.instance().addMaskListener(maskListener)
        ServiceLocator18.instance().addStateListener(voiceChatStateListener)
        val channel2 = dataChannel
        if (channel2 != null) {
            val host = channel2.get(ToolbarEventSource::class.java) as AbilityHost?
            if (host != null && !currentUserIsAnchor()) {
                val ability = AbilityResolver4.find(host, IApplyGuideAbility::class.java, null)
                applyGuideAbility = ability
                if (ability != null) {
                    val viewModel = ability.getViewModel()
                    if (viewModel != null) {
                        ApplyGuideViewModel.observeGuide(viewModel, this, AwS552S0100000_18_I1(this, 383))
                    }
                }
            }
        }
    }

    fun changeApplyGuide(requestSource: String?, guideText: String?, show: Boolean) {
        Logger13.debug(
            "ApplyLinkMicHandler",
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("changeApplyGuide show:").append(show))
        )
        if (show) {
            for (holder in getApplyGuideHolders().values) {
                holder.updateGuide(null, true, false)
            }
            val holders: Collection<ApplyGuideHolder> = getApplyGuideHolders().values
            var uiPos = 0
            var target: ApplyGuideHolder? = null
            // Pick the first holder whose seat is an active, still empty layout window.
            for (item in ListUtils3.sortedWith(AComparatorS18S0000000_18_I1(10), holders)) {
                val holder = item as ApplyGuideHolder
                uiPos = holder.window.getUiPosition()
                val layoutManager = LayoutManagerFinder.current() ?: continue
                val windowSource = layoutManager.getWindowSource() ?: continue
                val allLayoutWindows: List<LayoutWindow> = windowSource.getAllLayoutWindows() ?: continue
                val found = allLayoutWindows.any {
                    it.isActive() && it.getUserId().isNullOrEmpty() && it.getUiPosition() == uiPos
                }
                if (found) {
                    target = holder
                    break
                }
            }
            if (target != null) {
                Logger13.debug(
                    "ApplyLinkMicHandler",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("showApplyGuide show apply request uiPos:").append(uiPos)
                    )
                )
                val sceneType = LinkScene.currentType()
                ApplyGuideEventLogger.logApplyGuideShow(ViewExtensions.eventSource(), sceneType, uiPos, requestSource, null)
                target.updateGuide(guideText, true, true)
            }
            val delay = applyGuideAbility?.getViewModel()?.getGuideInfo()?.durationMs ?: 0L
            applyGuideTimer = Observable2.timer(delay, TimeUnit.MILLISECONDS).compose(SchedulerTransformer())
                .subscribe(AfS175S0100000_18_I1(this, 168)) as Disposable3
            return
        }
        applyGuideTimer?.dispose()
        applyGuideTimer = null
        for (holder in getApplyGuideHolders().values) {
            holder.updateGuide(null, false, false)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getMaskWindows(): MutableMap<String, MaskView> {
        if (lazyInitMode < 0) {
            return lazyMaskWindows!!.getValue() as MutableMap<String, MaskView>
        }
        var map = maskWindows
        if (map == null) {
            map = LinkedHashMap()
            maskWindows = map
        }
        return map
    }

    open fun onLayoutHook() {
    }

    final override fun bindAbility(obj: Any, clazz: Class<*>) {
        AbilityBinder.bind(this, obj, clazz)
    }

    final override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(LinkMicScope::class.java))
    }

    final override fun getAbility(clazz: Class<*>): Any? {
        return null
    }

    final override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(LinkMicScope::class.java)
        return list
    }

    final override fun getScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(LinkMicScope::class.java)
        return list
    }

    final override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    final override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    final override fun get_assem_onStop_isOnStopEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    fun getPrimaryMaskView(): BaseMaskView {
        if (lazyInitMode < 0) {
            return lazyPrimaryMaskView!!.getValue() as BaseMaskView
        }
        var maskView = primaryMaskView
        if (maskView == null) {
            maskView = BaseMaskView(getContext_2(), this)
            primaryMaskView = maskView
        }
        return maskView
    }

    // Only the ability key with this hash is served by this assem.
    final override fun provideAbility(key: String): Ability2? {
        if (key.hashCode() != 1567676036) {
            return null
        }
        return this
    }

    final override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
    }

    fun getMaskIdCache(): MaskIdCache {
        if (lazyInitMode < 0) {
            return lazyMaskIdCache!!.getValue() as MaskIdCache
        }
        var cache = maskIdCache
        if (cache == null) {
            cache = MaskIdCache()
            maskIdCache = cache
        }
        return cache
    }

    final override fun unbindAbility(obj: Any, clazz: Class<*>) {
        AbilityBinder.unbind(this, obj, clazz)
    }

    final override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
    }

    final override fun getDefaultPriority(): Int {
        return 0
    }

    @Suppress("UNCHECKED_CAST")
    fun getLinkPresenters(): MutableMap<String, LinkPresenter> {
        if (lazyInitMode < 0) {
            return lazyLinkPresenters!!.getValue() as MutableMap<String, LinkPresenter>
        }
        var map = linkPresenters
        if (map == null) {
            map = LinkedHashMap()
            linkPresenters = map
        }
        return map
    }

    @Suppress("UNCHECKED_CAST")
    fun getRecycledMaskViews(): LinkedList<MaskView> {
        if (lazyInitMode < 0) {
            return lazyRecycledMaskViews!!.getValue() as LinkedList<MaskView>
        }
        var list = recycledMaskViews
        if (list == null) {
            list = LinkedList()
            recycledMaskViews = list
        }
        return list
    }

    @Suppress("UNCHECKED_CAST")
    fun getApplyGuideHolders(): MutableMap<Int, ApplyGuideHolder> {
        if (lazyInitMode < 0) {
            return lazyApplyGuideHolders!!.getValue() as MutableMap<Int, ApplyGuideHolder>
        }
        var map = applyGuideHolders
        if (map == null) {
            map = LinkedHashMap()
            applyGuideHolders = map
        }
        return map
    }
}
