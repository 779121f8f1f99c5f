package com.ss.android.ugc.aweme.tako.menuwindow

import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.ActionBarItemModel
import app.ui.ActionItemCell
import app.ui.AssemLazyConfig
import app.ui.AssemVMFactory
import app.ui.AssemVMScope
import app.ui.AutoPlayConfig
import app.ui.AutoPlaySettings
import app.ui.BaseListCell
import app.ui.CellEventListener
import app.ui.DefaultViewModelStoreMode
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DrawableUtils
import app.ui.EnterParams
import app.ui.FragmentFinder
import app.ui.FragmentVMScope
import app.ui.GalleryPermissionState
import app.ui.MediaListSheetCallback
import app.ui.MediaListUtils
import app.ui.MenuResultListener
import app.ui.MenuSheetCallback
import app.ui.MenuShowListener
import app.ui.PermissionDeniedListener
import app.ui.PermissionGrantedListener
import app.ui.PermissionHelper
import app.ui.PermissionType
import app.ui.PhotoItemCell
import app.ui.PhotoSelectEvent
import app.ui.PhotoSheetCallback
import app.ui.PowerListTags
import app.ui.PowerListView
import app.ui.RefreshIconView
import app.ui.RoundedBackgroundBuilder
import app.ui.ShadowDrawableBuilder
import app.ui.SheetController
import app.ui.SubscribeHelper
import app.ui.SubscriptionConfigs
import app.ui.SupervisorLazy
import app.ui.SupervisorLookup
import app.ui.TakoFragmentState
import app.ui.TakoMenuWindowState
import app.ui.TakoPhotoChooseState
import app.ui.TakoReporter
import app.ui.ViewPaddingHelper
import app.ui.ViewUtils

import X._03XA
import X._0srF
import X._1CVw
import X._1CW4
import X._1D3T
import X._1D56
import X._1D5J
import X._1D5K
import X._1D5U
import X._1D5a
import X._1D5b
import X._1D5c

import Y.ACListenerS160S0100000_33_I1
import Y.AObjectS89S0100000_24_I1
import Y.ARunnableS129S0100000_33_I1

import android.view.View

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.tako.autoplay.TakoListAutoPlayAbility
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoInputViewUIAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoPhotoChooseViewModel
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TikTokMediaModel
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.vm.TakoFragmentViewModel

import kotlin.jvm.internal.AFwS158S0000000_33_I1
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.jvm.internal.AwS598S0100000_33_I1
import kotlin.jvm.internal.AwS628S0100000_33_I1

import online.lihon.tiktok.R

class TakoMenuWindowAssem : UISlotAssem(), TakoMenuWindowAbility, AbilityProvider {
    var inputViewAbility: TakoInputViewUIAbility? = null
    var listAutoPlayAbility: TakoListAutoPlayAbility? = null
    var autoPlayHelper: AutoPlayConfig? = null
    var backgroundView: View? = null
    var decorView: View? = null
    var backView: View? = null
    var closeButtonView: View? = null
    var viewAllButton: View? = null
    var sheetTopView: View? = null
    var refreshView: RefreshIconView? = null
    var refreshDividerView: View? = null
    var photoRecyclerView: PowerListView? = null
    var menuRecyclerView: PowerListView? = null
    var sheetController: SheetController? = null
    var photoSheetCallback: MediaListSheetCallback? = null
    var menuSheetCallback: MenuSheetCallback? = null
    var menuBehaviorCallback: PhotoSheetCallback? = null
    var sheetView: View? = null
    var pendingPermissionRetry: Boolean = false
    var pendingPhotoRequest: Boolean = false

    // Set while the gallery sheet waits for the album permission to be granted on resume.
    var awaitingPermission: Boolean = false
    var pendingSheetView: View? = null
    var pendingSheetFlag: Boolean = false
    var permissionObserver: LifecycleObserver? = null
    var photoSelectCallback: ((PhotoSelectEvent) -> Unit)? = null

    // A negative mode resolves abilities through lazy delegates instead of cached lookups.
    val lazyMode: Int = AssemLazyConfig.mode

    val fragmentVM: TakoFragmentViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, TakoFragmentViewModel::class),
        FragmentVMScope,
        DefaultViewModelStoreMode,
        AObjectS89S0100000_24_I1(TakoFragmentViewModel::class, 488),
        _1D5a.LL,
        null,
        true
    )

    val takoMenuWindowViewModel: TakoMenuWindowViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, TakoMenuWindowViewModel::class),
        AssemVMScope,
        DefaultViewModelStoreMode,
        AObjectS89S0100000_24_I1(TakoMenuWindowViewModel::class, 489),
        _1D5b.LL,
        null,
        true
    )

    val takoPhotoChooseViewModel: TakoPhotoChooseViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, TakoPhotoChooseViewModel::class),
        AssemVMScope,
        DefaultViewModelStoreMode,
        AObjectS89S0100000_24_I1(TakoPhotoChooseViewModel::class, 490),
        _1D5c.LL,
        null,
        true
    )

    var actionItems: List<ActionBarItemModel?> = ArrayList()

    val inputAbilityLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(AwS536S0100000_33_I1(this, 779)) else null

    val enterParamsLazy = SupervisorLazy<EnterParams>(
        checkSupervisorPrepared(),
        SupervisorLookup(this, EnterParams::class.java, null)
    )

    val listAutoPlayLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(AwS536S0100000_33_I1(this, 778)) else null

    val autoPlayConfigLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(AFwS158S0000000_33_I1.`get$arr$`(277)) else null

    val deferredAbilityLazy: Lazy<Any?>? = if (lazyMode < 0) lazy(AwS527S0100000_24_I1(this, 879)) else null

    val commonParams: Map<String, String>
        get() = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
            ?.commonParams ?: emptyMap()

    val inputAbility: TakoInputViewUIAbility?
        get() {
            if (lazyMode < 0) {
                return inputAbilityLazy!!.value as TakoInputViewUIAbility?
            }
            var ability = inputViewAbility
            if (ability == null) {
                ability = AbilityLocator.find(AbilityLocator.scopeOf(this), TakoInputViewUIAbility::class.java, null)
                inputViewAbility = ability
            }
            return ability
        }

    val autoPlayConfig: AutoPlayConfig
        get() {
            if (lazyMode < 0) {
                return autoPlayConfigLazy!!.value as AutoPlayConfig
            }
            var config = autoPlayHelper
            if (config == null) {
                config = AutoPlayConfig(true)
                autoPlayHelper = config
            }
            return config
        }

    override fun requestPhotoAlbumPermission(anchorView: View, isAlbum: Boolean) {
        val fragment = FragmentFinder.findFragment(this) ?: return
        val activity = fragment.activity ?: return
        PermissionHelper.request(
            activity,
            TokenCert("bpea-tako_image_uplad_request_permission_photo_album_read"),
            PermissionType.IMAGE,
            MenuShowListener(this, anchorView, isAlbum),
            MenuResultListener(this, anchorView, isAlbum)
        )
    }

    override fun isPhotoSheetOpen(): Boolean {
        val state = takoMenuWindowViewModel.peekBehavior?.state ?: return false
        return state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun hidePhotoSheet(): Boolean {
        val state = takoMenuWindowViewModel.peekBehavior?.state
        if (state != BottomSheetBehavior.STATE_EXPANDED && state != BottomSheetBehavior.STATE_COLLAPSED) {
            return false
        }
        takoMenuWindowViewModel.peekBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        fragmentVM.setState(AFwS207S0000000_33_I1.`get$arr$`(662))
        return true
    }

    override fun setupMenuSheet(root: View) {
        sheetTopView = root.findViewById(R.id.oym)
        sheetTopView?.let { ViewUtils.setVisibility(View.GONE, it) }

        sheetView = root.findViewById(R.id.oyl)
        sheetView?.let { ViewUtils.setVisibility(View.GONE, it) }

        sheetView?.let { sheetView ->
            takoMenuWindowViewModel.sheetBehavior = BottomSheetBehavior.from(sheetView)
            takoMenuWindowViewModel.sheetBehavior?.isDraggable = true
            val callback = MenuSheetCallback(root, this)
            menuSheetCallback = callback
            takoMenuWindowViewModel.sheetBehavior?.addBottomSheetCallback(callback)
            hideMenuSheet()
        }
    }

    override fun hideMenuSheet(): Boolean {
        val state = takoMenuWindowViewModel.sheetBehavior?.state
        if (state != BottomSheetBehavior.STATE_EXPANDED && state != BottomSheetBehavior.STATE_COLLAPSED) {
            return false
        }
        takoMenuWindowViewModel.sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        return true
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun isMenuSheetOpen(): Boolean {
        val state = takoMenuWindowViewModel.sheetBehavior?.state ?: return false
        return state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_COLLAPSED
    }

    fun showSheetWithMedia(anchor: View, hasPermission: Boolean) {
        val behavior = takoMenuWindowViewModel.peekBehavior
        if (behavior != null && behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            takoMenuWindowViewModel.peekBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            anchor.findViewById<View>(R.id.r7b)?.let { topView ->
                ViewUtils.setVisibility(View.VISIBLE, topView)
            }

            takoPhotoChooseViewModel.hasAlbumPermission = hasPermission
            takoMenuWindowViewModel.hasAlbumPermission = hasPermission

            if (hasPermission) {
                takoMenuWindowViewModel.galleryMediaList = MediaListUtils.toMediaList(
                    (takoMenuWindowViewModel.getState_2() as TakoMenuWindowState).galleryMedia
                ) as List<TikTokMediaModel>
                takoMenuWindowViewModel.recentMediaList = MediaListUtils.toMediaList(
                    (takoMenuWindowViewModel.getState_2() as TakoMenuWindowState).recentMedia.items
                ) as List<TikTokMediaModel>
                val model = takoPhotoChooseViewModel
                model.withState(AwS567S0100000_33_I1(model, 757))
            }

            sheetView?.let { sheetView ->
                HandlerHook.viewPostDelay(sheetView, ARunnableS129S0100000_33_I1(this, 46), 50L)
            }

            takoPhotoChooseViewModel.setState(AFwS207S0000000_33_I1.`get$arr$`(628))
        } else {
            takoMenuWindowViewModel.peekBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    fun resetSelection() {
        takoPhotoChooseViewModel.maxSelectCount = -1
        takoPhotoChooseViewModel.targetPosition = -1
        takoMenuWindowViewModel.maxSelectCount = -1
        takoMenuWindowViewModel.targetPosition = -1
        photoSelectCallback = null
    }

    override fun onDestroy() {
        takoMenuWindowViewModel.onMenuOpened = null
        permissionObserver?.let { observer ->
            FragmentFinder.findFragment(this)?.lifecycle?.removeObserver(observer)
        }
        permissionObserver = null

        awaitingPermission = false
        pendingSheetView = null
        pendingSheetFlag = false
        takoMenuWindowViewModel.sheetBehavior?.let { behavior ->
            photoSheetCallback?.let { cb -> behavior.removeBottomSheetCallback(cb) }
            menuSheetCallback?.let { cb -> behavior.removeBottomSheetCallback(cb) }
        }
        takoMenuWindowViewModel.peekBehavior?.let { dynamicBehavior ->
            menuBehaviorCallback?.let { callback -> dynamicBehavior.removeBottomSheetCallback(callback) }
        }
        photoSheetCallback = null
        menuSheetCallback = null
        menuBehaviorCallback = null
        takoMenuWindowViewModel.sheetBehavior = null
        takoMenuWindowViewModel.peekBehavior = null
        sheetController = null

        super.onDestroy()
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        refreshView = view.findViewById(R.id.ehd)
        refreshDividerView = view.findViewById(R.id.ehe)
        viewAllButton = view.findViewById(R.id.viewAllButton)
        closeButtonView = view.findViewById(R.id.z8c)
        backgroundView = view.findViewById(R.id.ch0)
        backgroundView?.let { background ->
            val builder = RoundedBackgroundBuilder()
            builder.topEndRadius = DpConverter.toPx(26)
            builder.topStartRadius = DpConverter.toPx(26)
            builder.colorAttr = R.attr.a1z
            val drawable = builder.build(background.context)
            val shadow = ShadowDrawableBuilder()
            shadow.offsetY = DpConverter.toPx(-2)
            shadow.blurRadius = DpConverter.toPx(15)
            shadow.cornerRadius = DpConverter.toPx(26)
            shadow.colorAttr = R.attr.pg
            background.background = DrawableUtils.layered(drawable, shadow.build(background.context))
        }
        decorView = view.findViewById(R.id.gji)
        decorView?.let { decor ->
            val builder = RoundedBackgroundBuilder()
            builder.cornerRadius = DpConverter.toPx(2)
            builder.colorAttr = R.attr.a0p
            decor.background = builder.build(decor.context)

            ViewPaddingHelper.setPadding(
                decor,
                DimenUtils.toPixelInt(DpConverter.toPx(5)),
                DimenUtils.toPixelInt(DpConverter.toPx(10)),
                DimenUtils.toPixelInt(DpConverter.toPx(10)),
                DimenUtils.toPixelInt(DpConverter.toPx(10))
            )
        }
        backView = view.findViewById(R.id.dir)
        backView?.let { ViewUtils.setOnDebounceClick(ACListenerS160S0100000_33_I1(this, 148), it) }

        photoRecyclerView = view.findViewById<PowerListView>(R.id.ova)?.apply {
            itemAnimator = null
            registerCells(SquareActionCell::class.java, SquarePhotoCell::class.java, SquareSkeletonCell::class.java)
            setTag(R.id.snm, PowerListTags.create(this, null))
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        FragmentFinder.findActivity(this)?.let { activity ->
            val hasLimited = PermissionHelper.hasPartialAccess()
            val permissionStatus = when {
                PermissionHelper.hasFullAccess() -> "full_access"
                hasLimited -> "limit_access"
                else -> "not_allow"
            }
            val permissionType = PermissionType.IMAGE
            val hasPermission = PermissionHelper.hasPermission(activity, permissionType)
            if (hasPermission) {
                TakoReporter.logAlbumPermission(TakoReporter.INSTANCE, commonParams, permissionStatus, null, 12)
            }
            PermissionHelper.request(
                activity,
                TokenCert("bpea-tako_image_uplad_request_permission_photo_album_read"),
                permissionType,
                PermissionGrantedListener(this, hasPermission),
                PermissionDeniedListener(this, hasPermission)
            )
            SubscribeHelper.subscribe(this, takoMenuWindowViewModel, _1D5J.LL, null, AwS598S0100000_33_I1(this, 145), 6)
        }

        takoMenuWindowViewModel.loadMedia(view.context)
        val model = takoMenuWindowViewModel
        selectSubscribe(
            model,
            _1D5K.LL,
            _1D5U.LL,
            SubscriptionConfigs.forScene(model.usedInReusedScene),
            null,
            AwS628S0100000_33_I1(this, 8)
        )
        SubscribeHelper.subscribe(this, fragmentVM, _1D3T.LL, null, AwS598S0100000_33_I1(this, 150), 6)
        SubscribeHelper.subscribe(this, fragmentVM, _1D56.LL, null, AwS598S0100000_33_I1(this, 151), 6)
        SubscribeHelper.subscribe(this, fragmentVM, _1CVw.LL, null, AwS598S0100000_33_I1(this, 152), 6)
        SubscribeHelper.subscribe(this, fragmentVM, _1CW4.LL, null, AwS598S0100000_33_I1(this, 147), 6)
        fragmentVM.registerMenuWindowListener(AwS567S0100000_33_I1(this, 465))

        menuRecyclerView = view.findViewById<PowerListView>(R.id.oye)?.apply {
            itemAnimator = null
            registerCells(MenuItemCell::class.java)
            setTag(R.id.snm, PowerListTags.create(this, null))
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        _03XA.LIZLLL(lifecycleScope, null, null, _0srF(this, null), 3)
        AbilityLocator.find(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null)
            ?.observeMessages(AwS567S0100000_33_I1(this, 464))

        sheetController = SheetController(actionItems.size, LJJIZ(), commonParams)
        val callback = MediaListSheetCallback(this)
        photoSheetCallback = callback
        sheetController?.behavior()?.addBottomSheetCallback(callback)
        viewAllButton?.let { ViewUtils.setOnDebounceClick(ACListenerS160S0100000_33_I1(this, 145), it) }
        closeButtonView?.let { ViewUtils.setOnDebounceClick(ACListenerS160S0100000_33_I1(this, 146), it) }
        refreshView?.let { ViewUtils.setOnClickSafely(it, ACListenerS160S0100000_33_I1(this, 147)) }
        registerGalleryPermissionObserverIfNeeded()

        takoMenuWindowViewModel.onMenuOpened = AwS536S0100000_33_I1(this, 780)
        takoPhotoChooseViewModel.enterParams = enterParamsLazy.value
        takoPhotoChooseViewModel.standaloneMode = false
        if (AutoPlaySettings.isEnabled()) {
            val autoPlayAbility: TakoListAutoPlayAbility?
            if (lazyMode < 0) {
                autoPlayAbility = listAutoPlayLazy!!.value as TakoListAutoPlayAbility?
            } else {
                var ability = listAutoPlayAbility
                if (ability == null) {
                    ability = AbilityLocator.find(AbilityLocator.scopeOf(this), TakoListAutoPlayAbility::class.java, null)
                    listAutoPlayAbility = ability
                }
                autoPlayAbility = ability
            }
            autoPlayAbility?.setAutoPlayConfig(autoPlayConfig)
        }
    }

    private fun registerGalleryPermissionObserverIfNeeded() {
        if (permissionObserver != null) return
        val fragment = FragmentFinder.findFragment(this) ?: return
        val activity = fragment.activity ?: return
        val observer = object : DefaultLifecycleObserver, GenericLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                val allowFull = PermissionHelper.hasFullAccess()
                val allowLimited = PermissionHelper.hasPartialAccess()
                val currentState = when {
                    allowFull -> GalleryPermissionState.FULL_GRANTED
                    allowLimited -> GalleryPermissionState.PARTIAL_GRANTED
                    else -> GalleryPermissionState.DENIED
                }
                val previousState = (takoMenuWindowViewModel.getState_2() as TakoMenuWindowState).permissionState
                val becameGranted = previousState == GalleryPermissionState.DENIED &&
                    currentState != GalleryPermissionState.DENIED
                if (currentState != previousState) {
                    takoMenuWindowViewModel.setState(AwS567S0100000_33_I1(currentState, 460))
                }
                if (becameGranted) {
                    takoMenuWindowViewModel.loadMedia(activity)
                }
                if (!awaitingPermission) return
                if (currentState == GalleryPermissionState.DENIED) return
                awaitingPermission = false
                takoMenuWindowViewModel.loadMedia(activity)
                pendingSheetView?.let { resumeView ->
                    pendingSheetView = null
                    showSheetWithMedia(resumeView, pendingSheetFlag)
                    pendingSheetFlag = false
                }
            }

            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
        }
        fragment.lifecycle.addObserver(observer)
        permissionObserver = observer
    }

    override fun provideAbility(abilityName: String): Ability? {
        // Only the menu window ability is served; matched by its name's hash.
        if (abilityName.hashCode() != -951877212) {
            return null
        }
        return this
    }

    override fun toggleMenuSheet() {
        sheetView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }

        if ((fragmentVM.getState_2() as TakoFragmentState).keyboardState.isShowing) {
            pendingPermissionRetry = true
            pendingPhotoRequest = true
            fragmentVM.updateKeyboardShowing(false)
            return
        }

        val behavior = takoMenuWindowViewModel.sheetBehavior
        if (behavior != null && behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            getContext_2()?.let { context ->
                takoMenuWindowViewModel.loadMedia(context)
            }
            sheetView?.let { sheetView ->
                HandlerHook.viewPostDelay(sheetView, ARunnableS129S0100000_33_I1(this, 67), 50L)
            }
        } else {
            takoMenuWindowViewModel.sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }

        takoMenuWindowViewModel.onMenuOpened?.invoke()
    }

    fun findActionIndex(target: ActionBarItemModel): Int {
        var index = 0
        for (item in actionItems) {
            if (item != null && item.id == target.id) {
                return index
            }
            index++
        }
        return -1
    }

    override fun ur(): Int = R.layout.fy9

    override fun bindPhotoSheet(root: View) {
        val rv = root.findViewById<View>(R.id.r7b)
        rv?.let { photoSheetView ->
            takoMenuWindowViewModel.peekBehavior = BottomSheetBehavior.from(photoSheetView)
            takoMenuWindowViewModel.peekBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            takoMenuWindowViewModel.peekBehavior?.isDraggable = true
            val callback = PhotoSheetCallback(root, this)
            menuBehaviorCallback = callback
            takoMenuWindowViewModel.peekBehavior?.addBottomSheetCallback(callback)
        }
    }

    fun selectPhotos(maxCount: Int, targetIndex: Int, switchCallback: (PhotoSelectEvent) -> Unit) {
        takoPhotoChooseViewModel.maxSelectCount = maxCount
        takoPhotoChooseViewModel.targetPosition = targetIndex
        takoMenuWindowViewModel.maxSelectCount = maxCount
        takoMenuWindowViewModel.targetPosition = targetIndex
        photoSelectCallback = switchCallback
        takoMenuWindowViewModel.setMaxSelectCount(maxCount)

        if (takoPhotoChooseViewModel.preselectedCount > 0) {
            switchCallback(PhotoSelectEvent(targetIndex, null, true))
            hideMenuSheet()
            return
        }
        val selectionModel = takoPhotoChooseViewModel
        while ((selectionModel.getState_2() as TakoPhotoChooseState).selectedMedia.size > selectionModel.maxSelectCount) {
            (selectionModel.getState_2() as TakoPhotoChooseState).selectedMedia.lastOrNull()?.let { removed ->
                selectionModel.toggleMedia(removed, true)
            }
        }

        requestPhotoAlbumPermission(LJJIZ().parent as View, true)
    }

    companion object {
        @JvmStatic
        fun setCellListener(cell: BaseListCell?, listener: CellEventListener?) {
            if (cell is PhotoItemCell) {
                cell.listener = listener
            } else if (cell is ActionItemCell) {
                cell.listener = listener
            }
        }
    }
}
