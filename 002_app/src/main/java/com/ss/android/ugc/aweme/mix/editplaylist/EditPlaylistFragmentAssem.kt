package com.ss.android.ugc.aweme.mix.editplaylist

import Y.ACListenerS409S0100000_24_I1
import Y.AObjectS89S0100000_24_I1
import Y.ARunnableS120S0100000_24_I1
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ActionButton2
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.CellLoadListener
import app.ui.ConstraintLayoutParams
import app.ui.DefaultStateFactory
import app.ui.DefaultVMArgs
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.EditPlaylistHierarchyData
import app.ui.EditPlaylistState
import app.ui.EventSubscribe
import app.ui.EventTracker
import app.ui.FragmentUtils3
import app.ui.HierarchyDataProvider
import app.ui.IMSharePanelHolder
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LazyValue3
import app.ui.ListConfig
import app.ui.ListDragHelper
import app.ui.MutableView
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.ParamBuilder
import app.ui.PlaylistBackPressedCallback
import app.ui.PlaylistDragCallback
import app.ui.PlaylistInsetsListener
import app.ui.PovLayoutHelper
import app.ui.PowerListView
import app.ui.ShareContentFactory
import app.ui.StatusBarUtils
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.ViewInsetsHelper
import app.ui.ViewModelFactory2
import app.ui.ViewUtils
import app.ui.subscribe
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ext_power_list.UIListContentAssem
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.system.TuxImmersionBar
import app.ui.click.AbS63S0100000_24_I1
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AFwS226S0000000_13_I1
import kotlin.jvm.internal.AwS420S0200000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import kotlin.jvm.internal.AwS589S0100000_24_I1
import kotlin.jvm.internal.AwS619S0100000_24_I1
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class EditPlaylistFragmentAssem : UIListContentAssem<EditPlaylistViewModel>() {
    override val vm: EditPlaylistViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.resolveScope(this, EditPlaylistViewModel::class),
        ViewModelFactory2,
        DefaultVMArgs.instance,
        AObjectS89S0100000_24_I1(EditPlaylistViewModel::class, 238),
        DefaultStateFactory,
        null,
        true
    )
    private val recyclerViewLazy: LazyValue<PowerListView> = LazyFactory.create(AwS527S0100000_24_I1(this, 288))
    private val hierarchyData: LazyValue3<EditPlaylistHierarchyData> = LazyValue3(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, EditPlaylistHierarchyData::class.java, "edit_playlist_hierarchy_data_key")
    )

    private val footerHeight: Int = DimenUtils.roundToInt(DpConverter.dpToPx(100))
    private var statusView: StatusView? = null

    private var contentView: View? = null

    private var footerView: MutableView? = null

    private var headerView: View? = null

    private var spacerView: View? = null
    private var retryView: ActionButton2? = null
    private var errorView: ActionButton2? = null
    private var navBar: TuxNavBar? = null
    private var footerStatusView: StatusView? = null
    private var loadingHud: ConstraintLayout? = null

    private var layoutApplied: Boolean = false
    private var layoutChangeListener: ACListenerS409S0100000_24_I1? = null

    private var originalBackground: Drawable? = null
    private var navBarBackground: Drawable? = null
    private var footerBackground: Drawable? = null
    private var listBackground: Drawable? = null
    private var footerStatusBackground: Drawable? = null
    private var statusBackground: Drawable? = null
    private var backgroundSaved: Boolean = false
    private var insetsApplied: Boolean = false

    private var cachedFirstInteger: Int? = null
    private var cachedSecondInteger: Int? = null
    private var cachedThirdInteger: Int? = null

    fun getHierarchyData(): EditPlaylistHierarchyData = this.hierarchyData.value

    override fun onCreate() {
        super.onCreate()
        val dispatcher = FragmentUtils3.findActivity(this)?.onBackPressedDispatcher ?: return
        val host = FragmentUtils3.findFragment(this) ?: return
        dispatcher.addCallback(host, PlaylistBackPressedCallback(this))
    }

    override fun onDestroy() {
        EventBus.getDefault().LJJI(this.vm)
        EventBus.getDefault().LJJI(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val pageEnterFrom = getHierarchyData().enterFrom
        val pageEnterMethod = getHierarchyData().enterMethod
        val pageMixId = getHierarchyData().mixId
        val pageShowParams = ParamBuilder()
        pageShowParams.appendParam("enter_from", pageEnterFrom)
        pageShowParams.appendParam("enter_method", pageEnterMethod)
        pageShowParams.appendParam("playlist_id", pageMixId)
        EventTracker.logEvent("playlist_edit_page_show", pageShowParams.params)
        val reorderEnterFrom = getHierarchyData().enterFrom
        val reorderParams = ParamBuilder()
        reorderParams.appendParam("enter_from", reorderEnterFrom)
        reorderParams.appendParam("enter_method", "manage_video")
        EventTracker.logEvent("enter_playlist_reorder_page", reorderParams.params)

        errorView = view.findViewById(R.id.aez)
        retryView = view.findViewById(R.id.u8b)
        headerView = view.findViewById(R.id.h24)
        footerStatusView = view.findViewById(R.id.x73)
        loadingHud = view.findViewById(R.id.tux_loading_hud)
        contentView = view.findViewById(R.id.cmv)
        val statusLayout = view.findViewById<StatusView>(R.id.hhc)
        val statusModel = StatusModel()
        statusModel.title = statusLayout.context.getString(2131838057)
        statusLayout.setStatus(statusModel)
        statusView = statusLayout
        footerView = view.findViewById(R.id.psj)

        val bar = view.findViewById<TuxNavBar>(R.id.prm)
        val navActions = NavActionsBuilder()
        val backAction = NavIconAction()
        backAction.applyDefaultStyle()
        backAction.iconRes = R.raw.icon_chevron_left_ltr
        backAction.autoMirrored = true
        backAction.setClickListener(AwS420S0200000_24_I1(bar, this, 49))
        navActions.addStartActions(backAction)
        val moreAction = NavIconAction()
        moreAction.applyDefaultStyle()
        moreAction.iconRes = R.raw.icon_ellipsis_horizontal
        moreAction.autoMirrored = true
        moreAction.setClickListener(AwS420S0200000_24_I1(bar, this, 50))
        navActions.addEndActions(moreAction)
        navActions.showDivider = false
        bar.setNavActions(navActions)
        navBar = bar

        ListDragHelper(PlaylistDragCallback(this)).attachToRecyclerView(vr())
        retryView?.let { ViewUtils.setClickListener(AbS63S0100000_24_I1(this, 46, 42, 42), it) }
        errorView?.let { ViewUtils.setClickListener(AbS63S0100000_24_I1(this, 47, 42, 42), it) }

        val model = vm
        val data = model.currentHierarchyData()
        model.videoCount = data?.videoCount ?: 0L
        model.setState(AwS558S0100000_24_I1(model, 801))
        val repository = model.playlistRepository()
        val userId = model.currentUserId() ?: ""
        val secUserId = model.currentSecUserId() ?: ""
        val mixId = model.currentHierarchyData()?.mixId ?: ""
        val videoCount = model.currentHierarchyData()?.videoCount ?: 0L
        val mixName = model.currentHierarchyData()?.mixName ?: ""
        val mixStatus = model.currentHierarchyData()?.mixStatus ?: 0
        val enterFrom = model.currentHierarchyData()?.enterFrom
        val enterMethod = model.currentHierarchyData()?.enterMethod
        val onListUpdated = AwS558S0100000_24_I1(model, 802)
        repository.userId = userId
        repository.secUserId = secUserId
        repository.mixId = mixId
        repository.videoCount = videoCount
        repository.totalCount = videoCount.toInt()
        repository.mixName = mixName
        repository.mixStatus = mixStatus
        repository.enterFrom = enterFrom
        repository.enterMethod = enterMethod
        repository.onListUpdated = onListUpdated
        // Fetch the playlist details once when the passed-in data is incomplete.
        if (!model.detailRequested) {
            val detailData = model.currentHierarchyData()
            if (detailData != null) {
                val detailMixId = detailData.mixId
                if (detailMixId != null && (detailData.videoCount <= 0L || detailData.mixStatus == 0 ||
                        detailData.mixName.isNullOrEmpty() || detailData.mixInfo == null)
                ) {
                    model.detailRequested = true
                    val detailRepository = model.playlistRepository()
                    val detailUserId = model.currentUserId() ?: ""
                    val detailSecUserId = model.currentSecUserId() ?: ""
                    val needInfo = detailData.mixInfo == null
                    val onSuccess = AwS558S0100000_24_I1(model, 804)
                    val onError = AFwS192S0000000_24_I1.`get$arr$`(661)
                    detailRepository.mixApi.fetchMixDetail(detailMixId, detailUserId, detailSecUserId, needInfo, onSuccess, onError)
                }
            }
        }

        applyWindowInsets(view)
        applyTransparentBackground(view)
        vm.asyncSubscribe(
            EditPlaylistState::listLoadAsync, this,
            onError = AwS558S0100000_24_I1(this, 815),
            onLoading = AwS527S0100000_24_I1(this, 1364),
            onSuccess = AwS558S0100000_24_I1(this, 803)
        )
        subscribe(vm, EditPlaylistState::selectedItems, deliver = DispatcherProvider.main(), subscriber = AwS589S0100000_24_I1(this, 241))
        subscribe(vm, EditPlaylistState::titleText, deliver = DispatcherProvider.main(), subscriber = AwS589S0100000_24_I1(this, 243))
        subscribe(vm, EditPlaylistState::editMode, subscriber = AwS589S0100000_24_I1(this, 32))
        subscribe(vm, EditPlaylistState::hasChanges, deliver = DispatcherProvider.main(), subscriber = AwS589S0100000_24_I1(this, 240))
        subscribe(vm, EditPlaylistState::navState, subscriber = AFwS226S0000000_13_I1.`get$arr$`(44))
        subscribe(vm, EditPlaylistState::emptyState, deliver = DispatcherProvider.main(), subscriber = AwS589S0100000_24_I1(this, 244))
        vm.asyncSubscribe(
            EditPlaylistState::saveAsync, this,
            onError = AwS558S0100000_24_I1(this, 807),
            onLoading = AwS527S0100000_24_I1(this, 1366),
            onSuccess = AwS558S0100000_24_I1(this, 818)
        )
        vm.asyncSubscribe(
            EditPlaylistState::deleteAsync, this,
            onError = AwS558S0100000_24_I1(this, 820),
            onSuccess = AwS558S0100000_24_I1(this, 821)
        )
        vm.asyncSubscribe(
            EditPlaylistState::removeAsync, this,
            onError = AwS558S0100000_24_I1(this, 824),
            onSuccess = AwS558S0100000_24_I1(this, 825)
        )
        subscribe(vm, EditPlaylistState::toastMessage, deliver = DispatcherProvider.main(), subscriber = AwS589S0100000_24_I1(this, 33))
        this.selectSubscribe(
            vm, EditPlaylistState::itemCount, EditPlaylistState::maxCount,
            DispatcherProvider.main(), null, AwS619S0100000_24_I1(this, 11)
        )
        vm.manualListRefresh()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().LJIJJ(this.vm)
        EventBus.getDefault().LJIJJ(this)

        if ((this.vm.getState_2() as EditPlaylistState).pageMode == 1) {
            this.applyImmersiveBar()
        }
    }

    override fun vr(): PowerListView = this.recyclerViewLazy.value

    override fun wr(): ListConfig {
        val config = ListConfig()
        config.footerCell = PlaylistEditPageLoadingFooterCell::class.java
        config.prefetchCount = 0
        config.needLoadMore = false
        return config
    }

    override fun get_assem_onStart_isOnStartEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    private fun applyWindowInsets(view: View) {
        if ((this.vm.getState_2() as EditPlaylistState).pageMode != 1) {
            return
        }
        applyImmersiveBar()
        if (insetsApplied) {
            return
        }
        insetsApplied = true
        view.fitsSystemWindows = false
        ViewInsetsHelper.setOnApplyWindowInsetsListener(view, PlaylistInsetsListener(this))
        PovLayoutHelper.requestApplyInsets(view)
    }

    private fun applyTransparentBackground(view: View) {
        if ((this.vm.getState_2() as EditPlaylistState).pageMode != 1) {
            return
        }
        if (!backgroundSaved) {
            backgroundSaved = true
            originalBackground = view.background
            navBarBackground = navBar?.background
            footerBackground = footerView?.background
            listBackground = vr().background
            footerStatusBackground = footerStatusView?.background
            statusBackground = statusView?.background
        }
        if (spacerView == null && view is ConstraintLayout) {
            val spacer = View(view.context)
            val params = ConstraintLayoutParams(-1, 0)
            params.topToTop = 0
            params.startToStart = 0
            params.endToEnd = 0
            ViewUtils.setLayoutParams(spacer, params)
            ViewUtils.setVisibility(8, spacer)
            spacerView = spacer
            view.addView(spacer, 0)
        }
        spacerView?.let { spacer ->
            spacer.setBackgroundResource(R.drawable.cwl)
            ViewUtils.setVisibility(8, spacer)
        }
        view.setBackgroundColor(AttrResolver.resolveColor(R.attr.bx, view.context) ?: -1)
        navBar?.setBackgroundColor(0)
        footerView?.setBackgroundColor(0)
        vr().setBackgroundColor(0)
        footerStatusView?.setBackgroundColor(0)
        statusView?.setBackgroundColor(0)
        if (layoutChangeListener == null) {
            val listener = ACListenerS409S0100000_24_I1(this, 1)
            layoutChangeListener = listener
            vr().addOnLayoutChangeListener(listener)
        }
        HandlerHook.viewPost(vr(), ARunnableS120S0100000_24_I1(this, 46))
    }

    private fun tryAdjustFooterHeight(): Boolean {
        if (layoutApplied) {
            return true
        }
        val spacer = spacerView ?: return false
        val firstHolder = vr().findViewHolderForAdapterPosition(0) ?: return false
        val itemView = firstHolder.itemView
        if (itemView.height <= 0 || itemView.bottom <= 0 || itemView.top >= vr().height) {
            return false
        }
        val baseline = navBar?.bottom ?: 0
        val headerBottom = vr().top + itemView.bottom
        val targetHeight = Math.max(baseline, headerBottom)
        val params = spacer.layoutParams as? ConstraintLayoutParams
        if (params != null && params.height != targetHeight) {
            params.height = targetHeight
            ViewUtils.setLayoutParams(spacer, params)
        }
        if (spacer.visibility != View.VISIBLE) {
            ViewUtils.setVisibility(0, spacer)
        }
        layoutApplied = true
        return true
    }

    private fun applyImmersiveBar() {
        val activity = FragmentUtils3.findActivity(this) ?: return
        StatusBarUtils.setDecorFitsSystemWindows(activity.window, false)
        val barView = activity.findViewById<View>(R.id.j03)
        (barView?.parent as? ViewGroup)?.let { parent ->
            parent.fitsSystemWindows = false
            if (parent.paddingTop != 0) {
                parent.setPadding(parent.paddingLeft, 0, parent.paddingRight, parent.paddingBottom)
            }
            PovLayoutHelper.requestApplyInsets(parent)
        }
        barView?.fitsSystemWindows = false
        val barsDefault = ImmersionBar.LJIIZILJ(activity)
        val bar = TuxImmersionBar(activity, barsDefault)
        barsDefault.LJIILL()
        barsDefault.LJIILIIL(true)
        bar.LIZLLL()
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onShareCompleteEvent(event: CellLoadListener) {
        if (TextUtils.equals(event.shareContentType, "mix_videos")) {
            val fragment = FragmentUtils3.findFragment(this) ?: return
            val decorView = fragment.activity?.window?.decorView ?: return
            val visibleRect = Rect()
            decorView.getGlobalVisibleRect(visibleRect)
            val decorBottom = visibleRect.bottom
            val anchor = contentView ?: return
            anchor.getGlobalVisibleRect(visibleRect)
            val api = IMSharePanelHolder.get()
            if (api != null && api.shareService != null) {
                ShareContentFactory.showShareDialog(fragment, event, decorBottom - visibleRect.bottom)
            }
        }
    }
}
