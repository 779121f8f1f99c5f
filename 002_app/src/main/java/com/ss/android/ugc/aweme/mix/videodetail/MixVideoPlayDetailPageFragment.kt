package com.ss.android.ugc.aweme.mix.videodetail

import X.AccountProxy
import X.ActivityHostProvider
import X.ActivityOwnerProvider
import X.ActivityStoreProvider
import X.AlertBuilder
import X.AlertButtons
import X.AlertDialogWrapper
import X.ArrayUtils
import X.AsyncInflater
import X.BackPressHelper
import X.BackgroundTasks
import X.CellComponents
import X.CollectionUtils
import X.CommentPanelEvent
import X.CommerceVideoEvent
import X.ComponentActivityHelper
import X.ConsumptionErrorSelector
import X.ConsumptionListSelector
import X.ConsumptionLoadMoreSelector
import X.ConsumptionRefreshSelector
import X.DensityUtils
import X.DetailArgsParser
import X.DetailPageArgs
import X.EventLogger
import X.FragmentOwnerProvider
import X.FragmentStoreProvider
import X.HostActivity
import X.HostHelper
import X.IconSpec
import X.ImmersivePlaylistExperiment
import X.LaunchPerfConfig
import X.LazyConfig
import X.ListComponent
import X.LoadMoreListener
import X.ManagementStateSelector
import X.MathUtils
import X.MemoryCache
import X.MixBackPressHandler
import X.MixVideoCacheKey
import X.MixVideoListParams
import X.MixVideosCursorSelector
import X.MixVideosErrorSelector
import X.MixVideosHasMoreSelector
import X.MixVideosListSelector
import X.MixVideosLoadMoreSelector
import X.MixVideosRefreshSelector
import X.MixVideosViewModelHolder
import X.MixVideosViewModelInitializer
import X.MixWindowFocusListener
import X.PerfClock
import X.PerfLogger
import X.PerfMonitor
import X.PlatformCalls
import X.PlayerAction
import X.PlaylistArchExperiment
import X.PlaylistAwemeHolder
import X.PlaylistAwemeTransferExperiment
import X.PlaylistCacheKey
import X.PlaylistCaches
import X.PlaylistConsumptionState
import X.PlaylistDetailHost
import X.PlaylistHistory
import X.PlaylistHistoryFlushTask
import X.PlaylistHistoryLoadTask
import X.PlaylistInfoViewModelInitializer
import X.PlaylistManagementViewModelInitializer
import X.PlaylistMobHelper
import X.PlaylistSheetHelper
import X.PreloadManager
import X.RoundedDrawableBuilder
import X.ScreenUtils
import X.SharedViewModelLazy
import X.StatusBarUtils
import X.StatusConfig
import X.StatusLayout
import X.StatusViewBuilder
import X.SubscribeEvent
import X.TabletServices
import X.ThemeColors
import X.ThreadPools
import X.VideoEvent
import X.ViewModelArgs
import X.ViewModelLazyHelpers
import X.ViewModelStates
import X.ViewVisibility

import Y.ACallableS385S0100000_24_I1
import Y.AObjectS89S0100000_24_I1
import Y.ARunnableS110S0100000_14_I1
import Y.ARunnableS120S0100000_24_I1
import Y.ARunnableS75S0200000_24_I1

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.comment.services.CommentService
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.detail.platform.DetailPageComponent
import com.ss.android.ugc.aweme.detail.ui.search.MultiTypeDetailPageFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.appendMobParam
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mix.api.response.MixVideosResponse
import com.ss.android.ugc.aweme.mix.bottom.MixBottomBarVM
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.MixVideosViewModel
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.PlaylistConsumptionViewModel
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.PlaylistInfoViewModel
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.PlaylistManagementViewModel
import com.ss.android.ugc.aweme.mix.model.MixStruct
import com.ss.android.ugc.aweme.mix.platform.MixVideoDetailPageComponent
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import com.ss.android.ugc.aweme.tablet.impl.business.split.split.SplitContainerManager

import kotlin.jvm.internal.AFwS146S0000000_24_I1
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS389S0200000_24_I1
import kotlin.jvm.internal.AwS48S1000000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import kotlin.jvm.internal.AwS589S0100000_24_I1

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class MixVideoPlayDetailPageFragment : MultiTypeDetailPageFragment(), LoadMoreListener, PlaylistDetailHost {
    var cachedKeva: Keva? = null
    var cachedListComponent: ListComponent? = null
    var cachedTitleView: TuxTextView? = null
    var cachedTopBarLayout: ConstraintLayout? = null
    var cachedAutoplayToastView: TuxTextView? = null
    var isPageActive: Boolean = false
    var listParams: MixVideoListParams? = null
    var playlistSheet: TuxSheet? = null
    var showSheetRunnable: ARunnableS75S0200000_24_I1? = null
    var pendingEmptyState: Boolean = false
    var isEmptyStateReady: Boolean = false
    var entryAweme: Aweme? = null
    var isFocusHandled: Boolean = false
    var hasWindowFocus: Boolean = false
    var savedSystemUiVisibility: Int? = null
    var isSheetShowLogged: Boolean = false
    var selectedAweme: Aweme? = null
    var statusViewBuilder: StatusViewBuilder? = null
    var titleAnchorView: View? = null
    val lazyInitMode: Int = LazyConfig.MODE
    var mixId: String = ""
    val mainHandler: BPEAHandler = BPEAHandler(Looper.getMainLooper())
    var mixName: String? = ""
    var fadeViews: List<View> = emptyList()

    val kevaLazy: Lazy<Keva>? =
        if (lazyInitMode < 0) lazy(AFwS146S0000000_24_I1.`get$arr$`(173)) else null

    val viewModel: MixVideosViewModel by run {
        val viewModelClass = MixVideosViewModel::class
        AssemVMLazy(
            ViewModelLazyHelpers.classKeyProvider(this, viewModelClass),
            AObjectS89S0100000_24_I1(viewModelClass, 275),
            ViewModelArgs(),
            FragmentOwnerProvider(this, true),
            FragmentStoreProvider(this, true),
            AObjectS89S0100000_24_I1(this, 276),
            MixVideosViewModelInitializer.INSTANCE
        )
    }

    val playlistInfoViewModel: PlaylistInfoViewModel by run {
        val viewModelClass = PlaylistInfoViewModel::class
        AssemVMLazy(
            ViewModelLazyHelpers.classKeyProvider(this, viewModelClass),
            AObjectS89S0100000_24_I1(viewModelClass, 277),
            ViewModelArgs(),
            FragmentOwnerProvider(this, true),
            FragmentStoreProvider(this, true),
            AObjectS89S0100000_24_I1(this, 278),
            PlaylistInfoViewModelInitializer.INSTANCE
        )
    }

    val playlistManagementViewModel: PlaylistManagementViewModel by run {
        val viewModelClass = PlaylistManagementViewModel::class
        AssemVMLazy(
            ViewModelLazyHelpers.classKeyProvider(this, viewModelClass),
            AObjectS89S0100000_24_I1(viewModelClass, 279),
            ViewModelArgs(),
            FragmentOwnerProvider(this, true),
            FragmentStoreProvider(this, true),
            AObjectS89S0100000_24_I1(this, 280),
            PlaylistManagementViewModelInitializer.INSTANCE
        )
    }

    val consumptionViewModelLazy = SharedViewModelLazy(
        PlaylistConsumptionViewModel::class,
        AwS527S0100000_24_I1(this, 348),
        ViewModelArgs(),
        ViewModelLazyHelpers.ownerProvider(this),
        HostHelper.hostOf(this),
        AFwS192S0000000_24_I1.`get$arr$`(136),
        ActivityOwnerProvider(this, false),
        ActivityStoreProvider(this, true),
        ActivityHostProvider(this)
    )

    val bottomBarViewModelLazy = SharedViewModelLazy(
        MixBottomBarVM::class,
        AFwS146S0000000_24_I1.`get$arr$`(172),
        ViewModelArgs(),
        ViewModelLazyHelpers.ownerProvider(this),
        HostHelper.hostOf(this),
        AFwS192S0000000_24_I1.`get$arr$`(137),
        ActivityOwnerProvider(this, false),
        ActivityStoreProvider(this, true),
        ActivityHostProvider(this)
    )

    val listComponentLazy: Lazy<ListComponent>? =
        if (lazyInitMode < 0) lazy(AwS527S0100000_24_I1(this, 351)) else null

    override fun createDetailPanel(): DetailFragmentPanel {
        AccountProxy.ensureInit()
        val curUserId = AccountProxy.instance.userService().curUserId
        val previousPage = listParams?.previousPage
        curUserId == detailParams.getUid()
        val params = detailParams
        val serializable = arguments?.getSerializable("mix_video_list_params")
        return MixVideoPlayDetailPageFragmentPanel(previousPage, params, serializable as? MixVideoListParams)
    }

    override fun hasShownAutoplayToast(): Boolean {
        return getKevaRepo().getBoolean("autoplay_toast_show", false)
    }

    override fun shouldBlockAutoplayToast(): Boolean {
        return ServiceManager.get().getService(CommentService::class.java)
            .isCommentPanelShowing(activity) || !isPageActive
    }

    override fun tryShowAutoplayToast(): Boolean {
        if (!getKevaRepo().getBoolean("autoplay_toast_show", false)) {
            val panel = fragmentPanel
            if (panel != null) {
                val position = panel.getCurrentPosition()
                // No toast on the last item of the list.
                if (position == (fragmentPanel?.itemCount ?: 0) - 1) {
                    return getKevaRepo().getBoolean("autoplay_toast_show", false)
                }
            }
            if (!shouldBlockAutoplayToast() &&
                fragmentPanel?.isLoading() != true &&
                fragmentPanel?.isScrolling != true
            ) {
                getKevaRepo().storeBoolean("autoplay_toast_show", true)
                val toastView = getAutoplayToastView()
                if (toastView != null) {
                    val ctx = context
                    val drawable: Drawable? = if (ctx != null) {
                        val builder = RoundedDrawableBuilder()
                        builder.colorAttr = R.attr.ei
                        builder.cornerRadius = DensityUtils.dpToPx(24)
                        builder.build(ctx)
                    } else {
                        null
                    }
                    toastView.background = drawable
                }
                getAutoplayToastView()?.let { ViewVisibility.show(it) }
                getAutoplayToastView()?.let { PlatformCalls.setAlpha(it, 0.0f) }
                getAutoplayToastView()?.animate()
                    ?.alpha(1.0f)
                    ?.setDuration(100L)
                    ?.withEndAction(ARunnableS120S0100000_24_I1(this, 49))
                    ?.start()
                return getKevaRepo().getBoolean("autoplay_toast_show", false)
            }
        }
        return getKevaRepo().getBoolean("autoplay_toast_show", false)
    }

    override fun applyPageType() {
        val arguments = arguments
        if (arguments != null) {
            DetailPageArgs.putPageType(arguments, "DETAIL_MIX_VIDEO")
        }
    }

    fun getAutoplayToastView(): TuxTextView? {
        var view: View? = cachedAutoplayToastView
        if (view == null) {
            view = getView()?.findViewById(R.id.bke)
            cachedAutoplayToastView = view as TuxTextView?
        }
        return view as TuxTextView?
    }

    fun getTitleView(): TuxTextView? {
        var view: View? = cachedTitleView
        if (view == null) {
            view = getView()?.findViewById(R.id.g36)
            cachedTitleView = view as TuxTextView?
        }
        return view as TuxTextView?
    }

    fun createEmptyView(): View {
        AccountProxy.ensureInit()
        if (AccountProxy.instance.userService().curUserId !=
            (if (!PlaylistArchExperiment.isEnabled()) viewModel.userId else getPlaylistConsumptionViewModel().userId)
        ) {
            val view = PlatformCalls.inflate(R.layout.dtz, PlatformCalls.getLayoutInflater(context), null)
            val backgroundView = view.findViewById<View>(R.id.kio)
            val titleTextView = view.findViewById<TextView>(R.id.tv_title)
            val descTextView = view.findViewById<TextView>(R.id.tv_desc)
            backgroundView.setBackgroundResource(R.drawable.c9b)
            if (context != null) {
                titleTextView.setTextColor(ThemeColors.resolve(R.attr.bx, titleTextView.context))
                descTextView.setTextColor(ThemeColors.resolve(R.attr.bx, titleTextView.context))
            }
            titleTextView.text = getString(2131839316)
            PlatformCalls.setVisibility(8, descTextView)
            return view
        }
        val view = PlatformCalls.inflate(R.layout.du0, PlatformCalls.getLayoutInflater(context), null)
        val statusLayout = view.findViewById<StatusLayout>(R.id.hgs)
        val config = StatusConfig()
        val icon = IconSpec()
        icon.iconRes = R.raw.icon_large_no_video
        icon.tintColorAttr = R.attr.a2i
        config.style = 0
        config.icon = icon
        val template = getString(2131841845)
        config.title = template.replace("%1\$s", mixName ?: "", false)
        config.message = getString(2131841844)
        config.buttonAction = AwS548S0100000_14_I1(this, 465)
        statusLayout.setStatus(config)
        val layoutParams = statusLayout.layoutParams as LinearLayout.LayoutParams
        val ctx = context
        layoutParams.topMargin = if (ctx != null) StatusBarUtils.getStatusBarHeight(ctx) else 0
        return view
    }

    fun getTopBarLayout(): ConstraintLayout? {
        var view: View? = cachedTopBarLayout
        if (view == null) {
            view = getView()?.findViewById(R.id.p8f)
            cachedTopBarLayout = view as ConstraintLayout?
        }
        return view as ConstraintLayout?
    }

    fun getPlaylistConsumptionViewModel(): PlaylistConsumptionViewModel =
        (consumptionViewModelLazy as Lazy<*>).value as PlaylistConsumptionViewModel

    fun getListComponent(): ListComponent? {
        if (lazyInitMode < 0) {
            return listComponentLazy!!.value
        }
        var component = cachedListComponent
        if (component == null) {
            val ctx = context
            component = if (ctx != null) ListComponent(ctx, null) else null
            cachedListComponent = component
        }
        return component
    }

    fun showUnavailableStateIfNeeded() {
        if (pendingEmptyState && isEmptyStateReady) {
            AccountProxy.ensureInit()
            if (AccountProxy.instance.userService().curUserId !=
                (if (!PlaylistArchExperiment.isEnabled()) viewModel.userId else getPlaylistConsumptionViewModel().userId)
            ) {
                getContentPanel().getStatusView()?.reset()
                val builder = AlertBuilder(context)
                builder.setTitle(PlatformCalls.format(getString(2131834711), arrayOf<Any?>(mixName)))
                AlertButtons.addConfirmButton(builder, AwS558S0100000_24_I1(this, 636))
                val dialog = AlertDialogWrapper(builder)
                dialog.build()
                dialog.cancelable = false
                dialog.setCancelOnTouchOutside(false)
                if (listParams?.fromShare == true) {
                    playlistSheet?.dismiss()
                }
            } else {
                playlistSheet?.dismiss()
                val statusContainer = getContentPanel().statusContainer
                if (statusContainer != null) {
                    PlatformCalls.changeVisibility(8, statusContainer)
                }
                getContentPanel().getStatusView()?.reset()
                val anchor = titleAnchorView
                if (anchor != null) {
                    PlatformCalls.changeVisibility(8, anchor)
                }
            }
            pendingEmptyState = false
        }
    }

    fun openPlaylistSheet() {
        val ctx = context ?: return
        val holder = fragmentPanel?.getCurrentViewHolder()
        if (holder != null) {
            CellComponents.getRootCell(holder)?.dispatchPlayAction(PlayerAction.PAUSE)
        }
        val userId = listParams?.mUsrId ?: ""
        val secUid = listParams?.mSecUid ?: ""
        playlistSheet = PlaylistSheetHelper.show(
            ctx, "playlist", mixId, entryAweme, userId, secUid, "",
            listParams?.searchParam, AwS527S0100000_24_I1(this, 349),
            detailParams.getExtra()["playlist_session_id"] as String?
        )
        PlaylistMobHelper.logPlaylistShow(
            selectedAweme, mixId, "playlist", listParams?.searchParam,
            listParams?.enterMethod, listParams?.previousPage,
            detailParams.getExtra()["playlist_session_id"] as String?
        )
        if (!PlaylistArchExperiment.isEnabled()) {
            viewModel.selectedAweme = selectedAweme
            viewModel.setState(AFwS192S0000000_24_I1.`get$arr$`(765))
            return
        }
        getPlaylistConsumptionViewModel().selectAweme(selectedAweme)
        getPlaylistConsumptionViewModel().setState(AFwS192S0000000_24_I1.`get$arr$`(768))
    }

    fun restoreSystemUiVisibility() {
        val decorView = activity?.window?.decorView
        if (decorView != null) {
            val saved = savedSystemUiVisibility
            decorView.systemUiVisibility = saved ?: (decorView.systemUiVisibility and 4.inv())
            savedSystemUiVisibility = null
        }
    }

    override fun loadMore() {
        if (!PlaylistArchExperiment.isEnabled()) {
            viewModel.loadMore(viewModel.cursor, "", "")
        } else if (getPlaylistConsumptionViewModel().videoRepository == null) {
            return
        }
    }

    override fun onDestroy() {
        if (!PlaylistArchExperiment.isEnabled()) {
            ViewModelStates.withState(viewModel, AwS558S0100000_24_I1(this, 179))
        } else {
            ViewModelStates.withState(getPlaylistConsumptionViewModel(), AwS558S0100000_24_I1(this, 180))
        }
        ThreadPools.io().execute(PlaylistHistoryFlushTask.INSTANCE)
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val runnable = showSheetRunnable
        if (runnable != null) {
            mainHandler.removeCallbacks(runnable)
        }
        showSheetRunnable = null
        isFocusHandled = false
        hasWindowFocus = false
        restoreSystemUiVisibility()
        fadeViews = emptyList()
        cachedTitleView = null
        cachedTopBarLayout = null
        cachedAutoplayToastView = null
    }

    override fun createPageComponent(): DetailPageComponent {
        return MixVideoDetailPageComponent()
    }

    fun prepareAwemes(list: List<*>) {
        val service = ServiceManager.get().getService(IAwemeService::class.java)
        val aid = viewModel.currentAweme?.aid ?: ""
        val cachedAweme = service.getAwemeById(aid)
        val iterator = (list as ArrayList<*>).iterator()
        var index = 0
        while (iterator.hasNext()) {
            val nextIndex = index + 1
            val aweme = iterator.next() as Aweme
            aweme.appendMobParam("playlist_session_id", detailParams.getExtra()["playlist_session_id"] as String?)
            if (aweme.aid == viewModel.currentAweme?.aid && cachedAweme != null) {
                cachedAweme.appendMobParam("playlist_session_id", detailParams.getExtra()["playlist_session_id"] as String?)
                cachedAweme.appendMobParam("key_mix_id", mixId)
                ListProtector.set(list, index, cachedAweme)
            } else {
                ListProtector.set(list, index, ServiceManager.get().getService(IAwemeService::class.java).updateAweme(aweme))
            }
            index = nextIndex
        }
    }

    fun onVideosLoaded(list: List<Aweme>) {
        if (list.isEmpty()) {
            pendingEmptyState = true
            showUnavailableStateIfNeeded()
        }
        if (viewModel.currentAweme != null && indexOfAweme(viewModel.currentAweme, list) != 0) {
            val playerComponent = getDetailPageComponent()?.listPanel?.playerComponent
            if (playerComponent != null) {
                playerComponent.pendingReposition = true
            }
        }
        if (listParams?.showLast == true && (listParams?.totalVideoCount ?: 0) > 1) {
            val lastAweme = CollectionUtils.lastOrNull(list) as Aweme?
            val aid = lastAweme?.aid
            if (aid != null) {
                fragmentPanel?.detailParams?.setAid(aid)
            }
        }
        val isFromProfile = if (!PlaylistArchExperiment.isEnabled()) {
            viewModel.isFromProfileEntry
        } else {
            getPlaylistConsumptionViewModel().isFromProfileEntry
        }
        // Only the last played aweme of this mix is kept when coming from a profile.
        val lastPlayed: List<Aweme> = if (isFromProfile) {
            list.filter { it.aid == PlaylistHistory.getLastPlayedAid(mixId) }
        } else {
            emptyList()
        }
        val adapter = fragmentPanel?.viewPager?.adapter
        if (adapter != null && adapter.count == 0 && lastPlayed.isNotEmpty()) {
            val panel = fragmentPanel
            if (panel != null) {
                val aid = (CollectionUtils.first(lastPlayed) as Aweme).aid
                panel.detailParams?.setAid(aid)
            }
        }
        val panel = fragmentPanel
        if (panel != null) {
            val awemes = ArrayList(list)
            prepareAwemes(awemes)
            panel.setAwemeList(awemes, viewModel.hasMore)
        }
        EventLogger.onEventV3("playlist_first_frame")
        ViewModelStates.withState(viewModel, AwS389S0200000_24_I1(this, list, 47))
    }

    fun scrollToAweme(aweme: Aweme?) {
        if (aweme == null) return
        listParams?.searchParam
        val index = if (!PlaylistArchExperiment.isEnabled()) {
            indexOfAweme(aweme, viewModel.vmDispatcher.getState().awemeList)
        } else {
            val repository = getPlaylistConsumptionViewModel().videoRepository
            indexOfAweme(aweme, CollectionUtils.toList(repository!!.videos))
        }
        fragmentPanel?.viewPager?.scrollToItem(index, true)
        selectedAweme = aweme
    }

    fun showPlaylistSheet(context: Context) {
        val userId = listParams?.mUsrId ?: ""
        val secUid = listParams?.mSecUid ?: ""
        val videoFrom = listParams?.mVideoFrom ?: ""
        playlistSheet = PlaylistSheetHelper.show(
            context, "playlist", mixId, entryAweme, userId, secUid, videoFrom,
            listParams?.searchParam, AwS527S0100000_24_I1(this, 350),
            detailParams.getExtra()["playlist_session_id"] as String?
        )
        val aweme = entryAweme
        if (aweme != null) {
            PlaylistMobHelper.logPlaylistShow(
                aweme, mixId, "playlist", listParams?.searchParam,
                listParams?.enterMethod, listParams?.previousPage,
                detailParams.getExtra()["playlist_session_id"] as String?
            )
            isSheetShowLogged = true
        }
    }

    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onCommentListPanelShow(event: CommentPanelEvent) {
        if (event.state == 1) {
            val panel = fragmentPanel
            if (panel is MixVideoPlayDetailPageFragmentPanel) {
                panel.logCommentPanelAction("panel_open")
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ThreadPools.io().execute(PlaylistHistoryLoadTask.INSTANCE)
        if (!PlaylistArchExperiment.isEnabled()) {
            MixVideosViewModelHolder.current = viewModel
        }
        val arguments = arguments
        if (arguments != null) {
            arguments.getString("event_type")
            val params = arguments.getSerializable("mix_video_list_params") as? MixVideoListParams
            listParams = params
            if (params != null) {
                mixId = params.mixId ?: ""
                mixName = params.mixInfo?.mixName ?: ""
                params.mEnterCleanMode
            }
            if (!PlaylistArchExperiment.isEnabled()) {
                viewModel.enterFromParams = DetailArgsParser.parse(arguments)
                viewModel.previousPage = detailParams.getPlaylistPreviousPage()
            } else {
                getPlaylistConsumptionViewModel().enterFromParams = DetailArgsParser.parse(arguments)
                val infoViewModel = playlistInfoViewModel
                val previousPage = detailParams.getPlaylistPreviousPage() ?: ""
                infoViewModel.setStateImmediate(AwS48S1000000_24_I1(previousPage, 21))
            }
        }
        val panel = fragmentPanel
        if (panel is MixVideoPlayDetailPageFragmentPanel) {
            panel.enterMethod = listParams?.enterMethod
        }
        if (PlaylistAwemeTransferExperiment.getValue() == 0) {
            entryAweme = listParams?.aweme
        } else {
            entryAweme = PlaylistAwemeHolder.pendingAweme
            PlaylistAwemeHolder.pendingAweme = null
        }
        val previousPage = listParams?.previousPage
        if (previousPage == null || previousPage.length == 0) {
            if (!PlaylistArchExperiment.isEnabled()) {
                val bottomBarViewModel = (bottomBarViewModelLazy as Lazy<*>).value as MixBottomBarVM
                val currentMixId = mixId
                bottomBarViewModel.setStateImmediate(AFwS192S0000000_24_I1.`get$arr$`(585))
                val staleEntries = bottomBarViewModel.cache.snapshot().entries.takeWhile {
                    ((it.value as Pair<*, *>).first as MixStruct).mixId == currentMixId
                }
                for (entry in staleEntries) {
                    (bottomBarViewModel.cache as MemoryCache<Any?, Any?>).remove(entry.key)
                }
            } else {
                val currentMixId = mixId
                val videoEntries = PlaylistCaches.videoListCache.snapshot().entries.takeWhile {
                    (it.key as PlaylistCacheKey).mixId == currentMixId
                }
                for (entry in videoEntries) {
                    (PlaylistCaches.videoListCache as MemoryCache<Any?, Any?>).remove(entry.key)
                }
                val detailEntries = PlaylistCaches.detailCache.snapshot().entries.takeWhile {
                    (it.key as PlaylistCacheKey).mixId == currentMixId
                }
                for (entry in detailEntries) {
                    (PlaylistCaches.detailCache as MemoryCache<Any?, Any?>).remove(entry.key)
                }
            }
        }
        if (listParams?.enterMethod != "click_profile_card" &&
            listParams?.enterMethod != "favourite_playlist" &&
            listParams?.enterMethod != "click_profile_list"
        ) {
            if (!PlaylistArchExperiment.isEnabled()) {
                viewModel.isFromProfileEntry = false
            } else {
                getPlaylistConsumptionViewModel().isFromProfileEntry = false
            }
        } else if (PlaylistArchExperiment.isEnabled()) {
            getPlaylistConsumptionViewModel().isFromProfileEntry = true
        }
        if (PlaylistArchExperiment.isEnabled()) {
            val model = getPlaylistConsumptionViewModel()
            val aweme = entryAweme
            model.mixId = mixId
            model.initialAweme = aweme
            model.selectAweme(aweme)
            if (aweme != null) {
                model.currentAid = aweme.aid
            } else {
                model.currentAid = model.getDefaultAid()
            }
            getPlaylistConsumptionViewModel().userId = listParams?.mUsrId ?: ""
            getPlaylistConsumptionViewModel().secUid = listParams?.mSecUid ?: ""
            getPlaylistConsumptionViewModel().isPlayNext = false
        }
        val aweme = entryAweme
        var first: MixStruct? = null
        var second: BaseResponse? = null
        if (aweme != null) {
            val bottomBarViewModel = (bottomBarViewModelLazy as Lazy<*>).value as MixBottomBarVM
            val pair = bottomBarViewModel.cache.get(MixVideoCacheKey(mixId, aweme.aid))
            if (pair != null) {
                first = pair.first
                second = pair.second
            }
        }
        val response = second as? MixVideosResponse
        viewModel.cachedMix = first
        viewModel.cachedResponse = response
        if (listParams?.playNext == true) {
            if (PlaylistArchExperiment.isEnabled()) {
                getPlaylistConsumptionViewModel().isPlayNext = true
                val currentMixId = mixId
                entryAweme?.aid
                val cached = PlaylistCaches.videoListCache.get(PlaylistCacheKey(currentMixId))
                val mixVideos = cached?.mixVideos
                if (mixVideos != null) {
                    val index = mixVideos.indexOfFirst { (it as Aweme).aid == entryAweme?.aid }
                    if (index != -1) {
                        val nextAweme = ListProtector.get(mixVideos, index + 1) as Aweme
                        entryAweme = nextAweme
                        getPlaylistConsumptionViewModel().initialAweme = entryAweme
                        listParams?.aweme = nextAweme
                        listParams?.mAid = nextAweme.aid
                        listParams?.mNeedShowDialog = false
                    }
                }
            }
            if (first != null && response != null) {
                val mixVideos = response.mixVideos
                if (mixVideos != null) {
                    val index = mixVideos.indexOfFirst { (it as Aweme).aid == entryAweme?.aid }
                    if (index != -1) {
                        val nextVideos = response.mixVideos
                        if (nextVideos != null) {
                            val nextAweme = CollectionUtils.getOrNull(index + 1, nextVideos) as Aweme?
                            if (nextAweme != null) {
                                entryAweme = nextAweme
                                listParams?.aweme = nextAweme
                                listParams?.mAid = nextAweme.aid
                                listParams?.mNeedShowDialog = false
                            }
                        }
                    }
                }
            }
        }
        val params = listParams
        if (params != null && !params.mEnterCleanMode) {
            if (!PlaylistArchExperiment.isEnabled()) {
                if (listParams?.mNeedShowDialog == false) {
                    val model = viewModel
                    val userId = listParams?.mUsrId ?: ""
                    val secUid = listParams?.mSecUid ?: ""
                    val currentMixId = mixId
                    val aid = listParams?.mAid ?: ""
                    val currentAweme = entryAweme
                    model.mixId = currentMixId
                    model.aid = aid
                    model.userId = userId
                    model.secUid = secUid
                    model.currentAweme = currentAweme
                    model.fetchVideos(userId, secUid)
                }
                viewModel.currentAweme = entryAweme
            }
        } else {
            val listPanel = fragmentPanel
            if (listPanel != null) {
                listPanel.isCleanMode = true
                listPanel.detailParams?.setPlaylistCleanMode(true)
            }
        }
        val listPanel = fragmentPanel
        if (listPanel != null) {
            val currentMixId = mixId
            listPanel.detailParams?.setPlayListId(currentMixId)
        }
        if (listParams?.mEnterCleanMode == false) {
            val panelForAid = fragmentPanel
            if (panelForAid != null) {
                val aid = listParams?.mAid ?: ""
                panelForAid.detailParams?.setAid(aid)
            }
        }
        val ctx = context
        if (ctx != null) {
            if (listParams?.mEnterCleanMode != true) {
                if (listParams?.mNeedShowDialog == true) {
                    if (ImmersivePlaylistExperiment.isEnabled()) {
                        val pending = showSheetRunnable
                        if (pending != null) {
                            mainHandler.removeCallbacks(pending)
                        }
                        val runnable = ARunnableS75S0200000_24_I1(this, ctx, 9)
                        showSheetRunnable = runnable
                        if (hasWindowFocus) {
                            PlatformCalls.postDelayed(420L, mainHandler, runnable)
                        }
                    } else {
                        showPlaylistSheet(ctx)
                    }
                }
            }
        }
        if (PlaylistArchExperiment.isEnabled()) {
            getPlaylistConsumptionViewModel().initialize()
            val state = getListComponent()?.getState()
            if (state != null) {
                getPlaylistConsumptionViewModel().setListState(state)
            }
            getListComponent()?.bindConfig(getPlaylistConsumptionViewModel().config)
            val items = (getPlaylistConsumptionViewModel().getCurrentState() as PlaylistConsumptionState).listState.items
            if (items != null && !items.isEmpty()) {
                getPlaylistConsumptionViewModel().manualListRefresh()
            }
        }
    }

    @SubscribeEvent
    fun onReceiveVideoEvent(event: VideoEvent) {
        val service = ServiceManager.get().getService(ICommerceService::class.java).getPageTrackingService()
        activity
        val list = viewModel.vmDispatcher.getState().awemeList
        val type = event.type
        val param = event.param
        service.track(CommerceVideoEvent(list, type, param))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        titleAnchorView = view.findViewById(R.id.g36)
        if (ImmersivePlaylistExperiment.isEnabled()) {
            val decorView = activity?.window?.decorView
            if (decorView != null) {
                if (savedSystemUiVisibility == null) {
                    savedSystemUiVisibility = decorView.systemUiVisibility
                }
                decorView.systemUiVisibility = decorView.systemUiVisibility or 4
            }
        }
        fadeViews = ArrayUtils.filterNotNull(
            arrayOf<View?>(view.findViewById(R.id.bs7), view.findViewById(R.id.mhi))
        )
        for (fadeView in fadeViews) {
            PlatformCalls.applyAlpha(fadeView, 1.0f)
            PlatformCalls.changeVisibility(0, fadeView)
        }
        HandlerHook.viewPost(view, ARunnableS110S0100000_14_I1(this, 30))
        val title = getTitleView()
        if (title != null) {
            title.maxWidth = ScreenUtils.getScreenWidth(title.context) - TITLE_HORIZONTAL_MARGIN * 2
            title.text = mixName
        }
        (getTopBarLayout()!!.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            StatusBarUtils.getStatusBarHeight(getTopBarLayout()!!.context)
        val hostActivity = activity
        if (hostActivity != null) {
            BackPressHelper.register(hostActivity, hostActivity, MixBackPressHandler(this))
        }
        if (!PlaylistArchExperiment.isEnabled()) {
            ViewModelStates.selectSubscribe(this, viewModel, MixVideosListSelector.INSTANCE, null, AwS589S0100000_24_I1(this, 44), 6)
            ViewModelStates.selectSubscribe(this, viewModel, MixVideosRefreshSelector.INSTANCE, null, AwS580S0100000_15_I1(this, 113), 6)
            ViewModelStates.selectSubscribe(this, viewModel, MixVideosLoadMoreSelector.INSTANCE, null, AwS589S0100000_24_I1(this, 45), 6)
            ViewModelStates.selectSubscribe(this, viewModel, MixVideosErrorSelector.INSTANCE, null, AwS589S0100000_24_I1(this, 46), 6)
            ViewModelStates.selectSubscribe(this, viewModel, MixVideosCursorSelector.INSTANCE, null, AwS589S0100000_24_I1(this, 47), 6)
            ViewModelStates.selectSubscribe(this, viewModel, MixVideosHasMoreSelector.INSTANCE, null, AwS589S0100000_24_I1(this, 48), 6)
        } else {
            ViewModelStates.selectSubscribe(this, getPlaylistConsumptionViewModel(), ConsumptionListSelector.INSTANCE, null, AwS589S0100000_24_I1(this, 49), 6)
            ViewModelStates.selectSubscribe(this, getPlaylistConsumptionViewModel(), ConsumptionRefreshSelector.INSTANCE, null, AwS589S0100000_24_I1(this, 50), 6)
            ViewModelStates.selectSubscribe(this, getPlaylistConsumptionViewModel(), ConsumptionLoadMoreSelector.INSTANCE, null, AwS589S0100000_24_I1(this, 51), 6)
            ViewModelStates.selectSubscribe(this, getPlaylistConsumptionViewModel(), ConsumptionErrorSelector.INSTANCE, null, AwS589S0100000_24_I1(this, 52), 6)
            ViewModelStates.selectSubscribe(this, playlistManagementViewModel, ManagementStateSelector.INSTANCE, null, AwS580S0100000_15_I1(this, 114), 6)
        }
        val builder = StatusViewBuilder.create(context)
        val statusView = PlatformCalls.inflate(R.layout.du1, PlatformCalls.getLayoutInflater(context), null)
        val statusTitle = statusView.findViewById<TextView>(R.id.tv_title)
        if (context != null) {
            statusTitle.setTextColor(ThemeColors.resolve(R.attr.bx, statusTitle.context))
        }
        builder.customView = statusView
        PlatformCalls.setLayoutParams(builder.customView, FrameLayout.LayoutParams(-1, -1))
        builder.style = 1
        statusViewBuilder = builder
        getContentPanel().getStatusView()?.setBuilder(statusViewBuilder)
        // Show loading unless the entry aweme is the one already preloaded.
        val isPreloaded = entryAweme != null &&
            PreloadManager.getInstance().preloadedAid != null &&
            entryAweme != null &&
            PreloadManager.getInstance().preloadedAid == entryAweme?.aid
        if (!isPreloaded) {
            getContentPanel().getStatusView()?.showLoading()
        }
        if (listParams?.mVideoFrom == "from_mix_detail_item") {
            if (listParams?.playNext != true) {
                if (listParams?.searchParam?.isFromVideo != 3) {
                    if (listParams?.searchParam?.isFromVideo != 1) {
                        BackgroundTasks.call(ACallableS385S0100000_24_I1(this, 3))
                    }
                }
            }
        }
        view.viewTreeObserver.addOnWindowFocusChangeListener(MixWindowFocusListener(this))
        EventBus.getDefault().register(this)
        if (playlistSheet != null) {
            HandlerHook.viewPost(view, ARunnableS120S0100000_24_I1(this, 50))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        PerfClock.now()
        if (LaunchPerfConfig.isEnabled()) {
            PerfLogger.record(PerfLogger.INSTANCE, "playlist_launch_performance", "playlist_detail_create_start")
        }
        if (AsyncInflater.hasCached(R.layout.dto, null)) {
            PerfMonitor.mark(-1L, "playlist_detail_inflate")
        } else {
            PerfMonitor.mark(-2L, "playlist_detail_inflate")
        }
        val view = AsyncInflater.inflate(R.layout.dto, activity, group, false)
        PerfClock.now()
        if (LaunchPerfConfig.isEnabled()) {
            PerfLogger.record(PerfLogger.INSTANCE, "playlist_launch_performance", "playlist_detail_created")
        }
        TabletServices.INSTANCE.getBusiness().getSplitService()
        val key = (fragmentPanel?.getSplitKey() ?: 0).toString()
        val container = SplitContainerManager.createContainer(key, this, view, false)
        getContentPanel().splitContainer = container
        val rootView = container.getRootView() as? View
        runCatching {
            if (rootView != null) {
                ViewTreeLifecycleOwner.set(rootView, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(rootView, this)
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ComponentActivityHelper.attach(activity as? HostActivity)
            }
        }
        return rootView
    }

    fun getKevaRepo(): Keva {
        if (lazyInitMode < 0) {
            return kevaLazy!!.value
        }
        val cached = cachedKeva
        if (cached != null) {
            return cached
        }
        val repo = Keva.getRepo("mix_keva_repo")
        cachedKeva = repo
        return repo
    }

    override fun onExtraAction() {}

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiglMWElISEpJis2HELIOSPCQlJWEeIT0aICs2JxUgKDYXLTEtICMDKSIpDz0yLygpJzs="

        @JvmField
        val TITLE_HORIZONTAL_MARGIN: Int = MathUtils.round(DensityUtils.dpToPx(58))

        // Position of the aweme with the same aid in the list, or -1.
        @JvmStatic
        fun indexOfAweme(aweme: Aweme?, list: List<*>?): Int {
            if (list != null) {
                var index = 0
                for (item in list as List<Aweme>) {
                    if (item.aid != aweme?.aid) {
                        index++
                        continue
                    }
                    return index
                }
            }
            return -1
        }
    }
}
