package com.ss.android.ugc.aweme.ecommerce.search.vision.record.album

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.lambdas.ObjectLambda
import app.lambdas.ObserverLambda
import app.listeners.LimitAccessClickListener
import app.listeners.ViewClickListener
import app.ui.AbilityLocator
import app.ui.ActionButton2
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ActivityScope
import app.ui.ActivityViewModelResolver
import app.ui.ActualReceiver
import app.ui.AlbumAdapter3
import app.ui.AlbumDropDownPopup
import app.ui.AlbumItem
import app.ui.AlbumListAdapter
import app.ui.AlbumNameResolver
import app.ui.DefaultScope
import app.ui.DefaultVmFactory
import app.ui.Dispatcher6
import app.ui.DropDownItemDecoration
import app.ui.FragmentLifecycleOwnerProducer
import app.ui.FragmentStoreOwnerProducer
import app.ui.FragmentUtils2
import app.ui.GridSpacingDecoration3
import app.ui.HostLifecycleOwnerProducer
import app.ui.HostReceiverProducer
import app.ui.HostScope
import app.ui.HostScopedVMLazy
import app.ui.HostStoreOwnerProducer
import app.ui.LifecycleOwnerHolder
import app.ui.LimitAccessState
import app.ui.ListUtils3
import app.ui.MediaSelectListenerAdapter
import app.ui.NavActionsBuilder
import app.ui.NavBarProvider
import app.ui.NotchUtils
import app.ui.PermissionChecker4
import app.ui.PermissionObserver
import app.ui.PermissionStateAlternate
import app.ui.PermissionStateDefault
import app.ui.PermissionStateInitializer
import app.ui.PhotoSearchFeatureGate
import app.ui.ReceiverHolder
import app.ui.ScreenUtils2
import app.ui.SheetStateListener
import app.ui.ShootingPageConfig
import app.ui.SubscribeHelper
import app.ui.ViewModelSubscriber
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.ViewVisibility3
import app.ui.VmScopeHelper
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ab.ECSearchPhotoSearchShootingPageOptConfigs
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.IEcPreviewViewAbility
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.model.EcPhotoSearchAlbumVM
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.model.SysRecommendFeedItem
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.model.SysRecommendModel
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.permission.EcPermissionVM
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS398S0200000_33_I1
import kotlin.jvm.internal.AwS429S0200000_33_I1
import kotlin.jvm.internal.AwS545S0100000_11_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.jvm.internal.AwS598S0100000_33_I1
import online.lihon.tiktok.R

class AlbumPreviewFragment : AmeBaseFragment(), ViewModelSubscriber, SheetStateListener, NavBarProvider {

    @JvmField
    var photoRecyclerView: RecyclerView? = null
    @JvmField
    var titleTextView: TuxTextView? = null
    @JvmField
    var tvAlbumTitle: TuxIconView? = null
    @JvmField
    var closeButton: TuxIconView? = null
    @JvmField
    var maskView: View? = null
    @JvmField
    var limitAccessRequestLayout: LinearLayout? = null
    @JvmField
    var goToAuthorizeButton: ActionButton2? = null
    @JvmField
    var questionIcon: TuxIconView? = null
    @JvmField
    var albumDropDownPopup: AlbumDropDownPopup? = null
    @JvmField
    var ecPhotoSearchAlbumVM: EcPhotoSearchAlbumVM? = null
    @JvmField
    var mediaSelectListener: ((MediaModel, Int, Bitmap?, Long) -> Unit)? = null
    @JvmField
    var itemClickListener: ((SysRecommendModel, SysRecommendFeedItem, Int, String) -> Unit)? = null
    @JvmField
    var enterParams: PhotoSearchEnterParams? = null
    @JvmField
    var targetAlbum: String? = null
    @JvmField
    var adapter: AlbumAdapter3? = null
    @JvmField
    var albumListAdapter: AlbumListAdapter? = null
    @JvmField
    var shootingPageConfig: ShootingPageConfig? = null
    @JvmField
    var albumListReportedOnShow = false

    // Resolves the permission view model for the requested scope; only the fragment's own scope is used here.
    private val permissionVM: EcPermissionVM by run {
        val scope: Any = DefaultScope.INSTANCE
        val vmClass = EcPermissionVM::class
        val defaultStateProducer = ObjectLambda(vmClass, 45)
        val stateInitializer = PermissionStateInitializer.INSTANCE
        val lazy: AssemVMLazy<EcPermissionVM> = if (scope == DefaultScope.INSTANCE) {
            AssemVMLazy(
                VmScopeHelper.keyOf(this, vmClass), defaultStateProducer, DefaultVmFactory(),
                FragmentStoreOwnerProducer(this, true), FragmentLifecycleOwnerProducer(this, true),
                ObjectLambda(this, 46), stateInitializer, HostStoreOwnerProducer(this, true),
                HostLifecycleOwnerProducer(this, true), HostReceiverProducer(this, true)
            )
        } else if (scope is HostScope) {
            HostScopedVMLazy.create(
                this, scope, VmScopeHelper.keyOf(this, vmClass), defaultStateProducer,
                ObjectLambda(this, 47), stateInitializer, null, null, null
            )
        } else {
            if (scope != ActivityScope.INSTANCE) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                VmScopeHelper.keyOf(this, vmClass), defaultStateProducer, DefaultVmFactory(),
                VmScopeHelper.activityStoreOwnerProducer(this), VmScopeHelper.activityLifecycleOwnerProducer(this),
                ObjectLambda(this, 48), stateInitializer, HostStoreOwnerProducer(this, false),
                HostLifecycleOwnerProducer(this, false), HostReceiverProducer(this, false)
            )
        }
        lazy
    }

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        albumListReportedOnShow = false
        BtmSDK.registerBtmPageOnCreate(this, "a2270.b5069", null)
    }

    fun toggleAlbumDropdown(show: Boolean) {
        if (albumDropDownPopup == null) return

        tvAlbumTitle?.let { iconEntry ->
            val toDegrees = if (show) floatArrayOf(0.0f, 180.0f) else floatArrayOf(180.0f, 0.0f)
            ViewUtils.start(ObjectAnimator.ofFloat(iconEntry, "rotation", *toDegrees).apply { setDuration(300) })
        }

        if (show) {
            val popup = albumDropDownPopup ?: return
            val anchor = photoRecyclerView ?: return
            val popupSize = Pair(anchor.measuredWidth, anchor.measuredHeight)
            popup.setWidth(popupSize.first)
            popup.setHeight(popupSize.second)
            popup.showAsDropDown(anchor, 0, 0)
            popup.applyContentSize(popupSize, true)
            popup.expanded = true
        } else {
            albumDropDownPopup?.hide()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val previewView = ViewUtils.inflate(inflater, R.layout.bqc, container, false)
        runCatching {
            (previewView as? View)?.let { view ->
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return previewView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        photoRecyclerView = view.findViewById(R.id.i_o)
        titleTextView = view.findViewById(R.id.tv_title)
        tvAlbumTitle = view.findViewById(R.id.mk_)
        closeButton = view.findViewById(R.id.bs7)
        maskView = view.findViewById(R.id.dve)
        limitAccessRequestLayout = view.findViewById(R.id.udf)
        goToAuthorizeButton = view.findViewById(R.id.jjz)
        questionIcon = view.findViewById(R.id.ea3)

        val resolvedVM = ActivityViewModelResolver.resolve(activity)
        ecPhotoSearchAlbumVM = resolvedVM

        // The album UI is only built when the view model, listener and mask context are available;
        // the permission subscriptions below run in any case.
        run configUI@{
            val parentHost = resolvedVM ?: return@configUI

            val listener = mediaSelectListener ?: return@configUI
            val safeMaskViewContext = (maskView ?: return@configUI).context ?: return@configUI

            val sysRecommendList = parentHost.pendingRequests["All"]

            if (!PhotoSearchFeatureGate.isEnabled() && sysRecommendList == null) {
                return@configUI
            }

            closeButton?.let { btn ->
                ViewUtils.bindClickListener(ViewClickListener(this, 0), btn)
            }

            maskView?.let { mask ->
                ViewUtils.bindClickListener(ViewClickListener(this, 1), mask)
            }

            titleTextView?.let { title ->
                title.setText(AlbumNameResolver.resolve(context, "All"))
            }

            val ownerLifecycle = viewLifecycleOwner
            val enterParams = AbilityLocator.find(FragmentUtils2.findHost(this, null), IEcPreviewViewAbility::class.java, null)?.getEnterParams()

            val itemsList = sysRecommendList?.items ?: emptyList()
            val rejectSelection = context?.let {
                !PermissionChecker4.isGranted(it) && PermissionChecker4.shouldShow(it)
            } ?: false

            adapter = AlbumAdapter3(ownerLifecycle, enterParams, itemsList, rejectSelection, AwS429S0200000_33_I1(this, parentHost, 7), MediaSelectListenerAdapter(listener))

            photoRecyclerView?.let { recyclerView ->
                val layoutManager = ConfigGridLayoutManager(recyclerView.context)
                layoutManager.spanSizeLookup = DropDownItemDecoration()
                recyclerView.layoutManager = layoutManager

                recyclerView.adapter = adapter
                recyclerView.addItemDecoration(
                    GridSpacingDecoration3(
                        4,
                        ViewVisibility.dpToPx(1f, recyclerView.context).toInt(),
                        false
                    )
                )

                if (NotchUtils.hasNotch()) {
                    recyclerView.clipToPadding = false
                    val paddingBottom = ViewVisibility.dpToPx(30f, recyclerView.context).toInt() + ScreenUtils2.statusBarHeight(recyclerView.context)
                    recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, paddingBottom)
                }
            }

            if (PhotoSearchFeatureGate.isEnabled()) {
                updateAlbumList(safeMaskViewContext, ListUtils3.toList(parentHost.pendingRequests.values))
            } else if (parentHost.pendingRequests.values.isNotEmpty()) {
                val albumList = ListUtils3.toList(parentHost.pendingRequests.values)
                albumListAdapter = AlbumListAdapter(albumList, AwS567S0100000_33_I1(this, 53))
                albumDropDownPopup = AlbumDropDownPopup(safeMaskViewContext).apply {
                    albumListAdapter?.let(this.albumList::setAdapter)
                }
                tvAlbumTitle?.let {
                    ViewUtils.setVisibility(it, 0)
                }
            } else {
                tvAlbumTitle?.let {
                    ViewUtils.setVisibility(it, 8)
                }
            }

            val isShootingPageEnabled = shootingPageConfig?.enabled ?: ECSearchPhotoSearchShootingPageOptConfigs.isEnabled()

            if (isShootingPageEnabled) {
                context?.let { ctx ->
                    val permissionDenied = !PermissionChecker4.isGranted(ctx) && PermissionChecker4.shouldShow(ctx)
                    if (permissionDenied) {
                        if (!LimitAccessState.dismissed) {
                            limitAccessRequestLayout?.let { ViewVisibility3.show(it) }
                            goToAuthorizeButton?.let { btn ->
                                btn.setClickAction(AwS545S0100000_11_I1(btn, 15))
                                ViewUtils.bindClickListener(LimitAccessClickListener(this, btn, 0), btn)
                                Dispatcher6.track("photo_search_limit_access_page_show", this.enterParams, AFwS207S0000000_33_I1.`get$arr$`(29))
                            }
                            questionIcon?.let { icon ->
                                ViewUtils.bindClickListener(ViewClickListener(this, 2), icon)
                            }
                        }
                    }
                }
            }
        }

        val hasShootingPageEnabled = shootingPageConfig?.enabled ?: ECSearchPhotoSearchShootingPageOptConfigs.isEnabled()
        if (!PhotoSearchFeatureGate.isEnabled()) {
            if (hasShootingPageEnabled) {
                SubscribeHelper.subscribeWithDefaults(this, permissionVM, PermissionStateDefault.instance, null, AwS598S0100000_33_I1(this, 11), 6)
                ecPhotoSearchAlbumVM?.let { vm ->
                    vm.albumMediaLiveData?.observe(viewLifecycleOwner, ObserverLambda(this, 8))
                }
            }
        } else {
            SubscribeHelper.subscribeWithDefaults(this, permissionVM, PermissionStateAlternate.instance, null, PermissionObserver(this, hasShootingPageEnabled), 6)
            ecPhotoSearchAlbumVM?.let { vm ->
                vm.albumMediaLiveData?.observe(viewLifecycleOwner, ObserverLambda(this, 3))
            }
        }
    }

    fun updateAlbumList(context: Context?, sysRecommendModel: List<AlbumItem>) {
        if (context == null) return

        if (sysRecommendModel.isNotEmpty()) {
            val existingAdapter = albumListAdapter
            if (existingAdapter == null) {
                albumListAdapter = AlbumListAdapter(sysRecommendModel, AwS398S0200000_33_I1(this, context, 12))
            } else {
                existingAdapter.items = sysRecommendModel
                existingAdapter.notifyDataSetChanged()
            }

            if (albumDropDownPopup == null) {
                albumDropDownPopup = AlbumDropDownPopup(context).apply {
                    albumListAdapter?.let(albumList::setAdapter)
                }
            }
            tvAlbumTitle?.let {
                ViewUtils.setVisibility(it, 0)
            }
        } else {
            albumDropDownPopup?.hide()
            albumListAdapter = null
            albumDropDownPopup = null
            tvAlbumTitle?.let {
                ViewUtils.setVisibility(it, 8)
            }
        }
    }

    override fun onBackPress() = false

    override fun onSlide(sheet: TuxSheet?, slideOffset: Float) {}

    override fun onStateChanged(sheet: TuxSheet?, newState: Int) {
        if (5 == newState && !albumListReportedOnShow) {
            Dispatcher6.track("album_photo_click", enterParams, AwS567S0100000_33_I1(this, 111))
            albumListReportedOnShow = true
        }
    }

    override fun getUniqueOnlyDefault(): Boolean = true

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> = this

    override fun getActualReceiver(): ActualReceiver = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getReceiverForHostVM(): ActualReceiver? = null

    override fun provideNavActions(): NavActionsBuilder? = null

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGEgLSQ+Kid9HELIOSPiw/ICA9ZjcpKiAhLGstJS0mJWsNJS0mJRU+LDk6LTIKOy40JSAiPQ=="
    }
}
