/*
 * A bottom-sheet media picker slot. When its view is created it looks up its child views and
 * styles the header, handle and bar backgrounds. It wires taps that move the BottomSheetBehavior
 * between collapsed, expanded and hidden, sets up a six-span photo grid, builds a
 * BottomSheetHolder from assem params and subscribes to TakoPhotoChooseViewModel. Each param is
 * read either through a lazy delegate (when paramReadMode is below zero) or through a nullable
 * cache filled on first read. Album permission is requested in onViewCreated and again in onStart
 * unless FeatureFlags82 is on, and sheet dragging follows the current album access.
 */
package com.ss.android.ugc.aweme.tako.multipletemplate.gallery

import common.AssemLazyConfig
import common.AssemLazyValue
import common.AssemLoader
import common.AssemScopes
import common.AssemViewModelFactory
import common.BackgroundBuilder
import common.BoardParamKey
import common.BottomSheetHolder
import common.BulletinRecyclerView
import common.ClearEvent
import common.CountChangeEvent
import common.DebugFlags
import common.DensityUtils
import common.DimensionUtils
import common.DismissEvent
import common.DoneClickListener
import common.DrawableUtils
import app.ui.EnterParams5
import common.ErrorEvent
import common.ExpandEvent
import common.ExperimentHelper3
import app.ui.FeatureFlags82
import common.FeatureFlags9
import common.FragmentFinder
import common.ItemBinder
import common.ItemsLoadedEvent
import common.ListItem
import common.MaskTapListener
import app.ui.MediaListItem
import common.MenuWindowArgsProvider
import common.PermissionDeniedCallback
import common.PermissionGrantedCallback
import common.PermissionType
import common.PermissionUtils
import common.PhotoChooseArgsProvider
import common.PhotoListItem
import common.PhotoSpanSizeLookup
import common.RefreshEvent
import common.ScrollEvent
import common.SelectionEvent
import common.SelectionState
import common.SheetCallback
import common.StrokeBuilder
import common.SubscriptionConfigs
import common.TakoReporter
import common.TemplateListArgsProvider
import common.ViewAlphaUtils
import common.ViewPaddingUtils
import common.ViewRegistry
import common.ViewUtils
import common.ViewVisibilityHelper
import common.scrollToPositionWithDpOffset
import common.subscribeState
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.tako.menuwindow.TakoMenuWindowViewModel
import com.ss.android.ugc.aweme.tako.multipletemplate.templatelist.TemplateListViewModel
import online.lihon.tiktok.R

/**
 * Every view field is nullable and filled in onViewCreated, so click lambdas and public methods
 * reach views through safe calls and do nothing before the views exist.
 */
class TakoMediaChooseView : UISlotAssem() {

    // Below zero, the assem parameters are read through the lazy delegates instead of the caches
    val paramReadMode: Int = FeatureFlags9.paramMode

    // region Lazy delegates

    val takoPhotoChooseViewModel: TakoPhotoChooseViewModel by run {
        // All three view models follow this pattern: the factory is keyed on this assem plus the
        // view model class, gets the class name as a name lambda and uses a scene-specific args
        // provider.
        val viewModelClass = TakoPhotoChooseViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.keyOf(this, viewModelClass),
            AssemLazyConfig,
            AssemScopes.defaultScope,
            { viewModelClass.java.name },
            PhotoChooseArgsProvider,
            null,
            true
        )
    }

    val takoMenuWindowViewModel: TakoMenuWindowViewModel by run {
        val viewModelClass = TakoMenuWindowViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.keyOf(this, viewModelClass),
            AssemLazyConfig,
            AssemScopes.defaultScope,
            { viewModelClass.java.name },
            MenuWindowArgsProvider,
            null,
            true
        )
    }

    val templateListViewModel: TemplateListViewModel by run {
        val viewModelClass = TemplateListViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.keyOf(this, viewModelClass),
            AssemLazyConfig,
            AssemScopes.defaultScope,
            { viewModelClass.java.name },
            TemplateListArgsProvider,
            null,
            true
        )
    }

    /**
     * Read only through enterParams(); the value is looked up by a BoardParamKey for EnterParams5
     * on this assem.
     */
    private val enterParamsLazy = AssemLazyValue<EnterParams5>(
        checkSupervisorPrepared(),
        BoardParamKey(this, EnterParams5::class.java, null)
    )

    /**
     * Each delegate exists only when paramReadMode is below zero and is null otherwise. The
     * matching getter uses !! only in that same branch. runCatching turns a failed cast into
     * false, so a String "true" stored under this key reads as false.
     */
    private val isBlockCollapseLazy: Lazy<Boolean>? = if (paramReadMode < 0) lazy {
        runCatching { AssemLoader.getParam(this, "isBlockCollapse") as Boolean? ?: false }.getOrNull() ?: false
    } else null

    private val isBlockCameraBtnLazy: Lazy<Boolean>? = if (paramReadMode < 0) lazy {
        runCatching { AssemLoader.getParam(this, "isBlockCameraBtn") as Boolean? ?: false }.getOrNull() ?: false
    } else null

    private val isFromCameraActivityLazy: Lazy<Boolean>? = if (paramReadMode < 0) lazy {
        runCatching { AssemLoader.getParam(this, "isFromCameraActivity") as Boolean? ?: false }.getOrNull() ?: false
    } else null

    private val isFromCreateActivityLazy: Lazy<Boolean>? = if (paramReadMode < 0) lazy {
        // Comparing with == true needs no cast, so a missing or non-Boolean value gives false.
        runCatching { AssemLoader.getParam(this, "isFromCreateActivity") == true }.getOrNull() == true
    } else null

    private val galleryTopHeadingHeightLazy: Lazy<Int>? = if (paramReadMode < 0) lazy {
        // A missing value gives 0.
        AssemLoader.getParam(this, "galleryTopHeadingHeightExpanded") as Int? ?: 0
    } else null

    private val isEnableGalleryOverlayLazy: Lazy<Boolean>? = if (paramReadMode < 0) lazy {
        // Uses != false, so the overlay is on by default: a missing (null) param yields true and
        // only an explicit false turns it off.
        AssemLoader.getParam(this, "enableGalleryOverlay") != false
    } else null

    private val permissionDisabledLazy: Lazy<Boolean>? = if (paramReadMode < 0) lazy {
        runCatching { AssemLoader.getParam(this, "disableAutoRequestPermission") == true }.getOrNull() == true
    } else null

    private val isHideWhenClickOverLayLazy: Lazy<Boolean>? = if (paramReadMode < 0) lazy {
        runCatching { AssemLoader.getParam(this, "hideWhenClickOverLay") as Boolean? ?: false }.getOrNull() ?: false
    } else null

    private val bottomHintTextLazy: Lazy<String?>? = if (paramReadMode < 0) lazy {
        // Stays null when the param is missing or is not a String.
        runCatching { AssemLoader.getParam(this, "bottomHintText") as String? }.getOrNull()
    } else null

    private val isAutoExpandOnOpenLazy: Lazy<Boolean>? = if (paramReadMode < 0) lazy {
        runCatching { AssemLoader.getParam(this, "autoExpandOnOpen") as Boolean? ?: false }.getOrNull() ?: false
    } else null

    // endregion

    // region Cached settings values

    private var blockCollapseCache: Boolean? = null

    /**
     * A null cache means not yet read. Once filled, the value is kept, so later param changes are
     * not seen through these caches.
     */
    private var blockCameraCache: Boolean? = null

    private var autoExpandCache: Boolean? = null

    private var enableOverlayCache: Boolean? = null

    private var headingHeightCache: Int? = null

    private var isFromCameraCache: Boolean? = null

    private var isFromCreateCache: Boolean? = null

    private var hideOverlayCache: Boolean? = null

    /**
     * A null hint is never cached, so bottomHintText() reads the param again on each call until a
     * non-null String is found.
     */
    private var bottomHintCache: String? = null

    private var permissionDisabledCache: Boolean? = null

    // endregion

    // Views
    private var maskView: View? = null
    private var headerView: View? = null
    private var bottomSheetHolder: BottomSheetHolder? = null
    /**
     * One-shot flag: set from the param in onViewCreated and cleared after the first non-empty
     * item list arrives.
     */
    private var autoExpandOnOpen: Boolean = false

    private var photoList: BulletinRecyclerView? = null
    private var emptyView: View? = null
    private var bottomBar: View? = null
    private var cancelView: View? = null

    private var closeView: View? = null
    private var titleText: TuxTextView? = null
    private var titleIcon: TuxIconView? = null

    private var handleView: View? = null
    private var dragHandle: View? = null
    private var hintText: TuxTextView? = null

    override fun get_assem_onStart_isOnStartEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    /**
     * Together with the call in onViewCreated, the permission request can run twice when
     * FeatureFlags82 is off.
     */
    override fun onStart() {
        super.onStart()
        if (!FeatureFlags82.isEnabled()) {
            requestPhotoPermission()
        }
    }

    fun requestPhotoPermission() {
        // The disableAutoRequestPermission param blocks every path here, including the retry tap
        // bound in onViewCreated.
        if (permissionDisabled()) return
        val activity = FragmentFinder.findActivity(this) ?: return
        val limitedAccess = PermissionUtils.hasLimitedAccess()
        // Full access is checked first, so a device reporting both full and limited access reads
        // as "full_access"; with neither the status is "not_allow".
        val preReadPermission =
            if (PermissionUtils.hasFullAccess()) "full_access" else if (limitedAccess) "limit_access" else "not_allow"
        // Each id prefers the EnterParams5 field when it is non-empty, then the commonMobParams
        // entry, then "". For example, an empty enterFrom with commonMobParams holding "chat"
        // gives enter_from "chat".
        val params = mapOf(
            "enter_from" to (enterParams()?.enterFrom?.takeIf { it.isNotEmpty() }
                ?: enterParams()?.commonMobParams?.get("enter_from") ?: ""),
            "enter_method" to (enterParams()?.enterMethod?.takeIf { it.isNotEmpty() }
                ?: enterParams()?.commonMobParams?.get("enter_method") ?: ""),
            "process_id" to (enterParams()?.commonMobParams?.get("process_id") ?: ""),
            "tako_session_id" to (enterParams()?.commonMobParams?.get("tako_session_id") ?: ""),
            "tako_chat_id" to (enterParams()?.commonMobParams?.get("tako_chat_id") ?: "")
        )
        // The status is reported only when image permission was already granted before the request
        // below.
        val albumGranted = PermissionUtils.hasPermission(activity, PermissionType.IMAGE)
        if (albumGranted) {
            TakoReporter.reportAlbumPermissionStatus(params, preReadPermission)
        }
        // The request runs whether or not access was already granted. Both callbacks get the
        // pre-request grant flag and the same params map.
        PermissionUtils.requestPermission(
            activity,
            TokenCert("bpea-tako_image_uplad_request_permission_photo_album_read"),
            PermissionType.IMAGE,
            PermissionGrantedCallback(this@TakoMediaChooseView, albumGranted, params),
            PermissionDeniedCallback(this@TakoMediaChooseView, albumGranted, params)
        )
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(root: View) {
        super.onViewCreated(root)
        // Re-evaluates dragging on each param change; before bottomSheetHolder is built,
        // updateDraggable does nothing.
        AssemLoader.observeParams(this) { updateDraggable() }
        maskView = root.findViewById<View>(R.id.e0i)
        headerView = root.findViewById<View>(R.id.ch0)
        // The header gets a 12dp left-rounded fill layered with a dashed stroke built from a 15dp
        // corner radius and a 12dp dash length.
        headerView?.let { hv ->
            val roundedBg = BackgroundBuilder().apply {
                bottomLeftRadius = DimensionUtils.dp(12)
                topLeftRadius = DimensionUtils.dp(12)
                colorAttr = R.attr.a1z
            }.build(hv.context)
            val dashedStroke = StrokeBuilder().apply {
                strokeWidth = DimensionUtils.dp(-2)
                cornerRadius = DimensionUtils.dp(15)
                val dp = DimensionUtils.dp(12)
                dashLength = dp
                strokeColorAttr = R.attr.pg
            }.build(hv.context)
            hv.background = DrawableUtils.withStroke(roundedBg, dashedStroke)
        }
        val maskTapArea = root.findViewById<View>(R.id.gjq)
        ViewUtils.bindClickListener(MaskTapListener, maskTapArea)
        handleView = root.findViewById<View>(R.id.gji)
        handleView?.let {
            it.background = BackgroundBuilder().apply {
                strokeWidth = DimensionUtils.dp(2)
                colorAttr = R.attr.a0p
            }.build(it.context)
            ViewPaddingUtils.setPadding(
                it, DensityUtils.round(DimensionUtils.dp(5)),
                DensityUtils.round(DimensionUtils.dp(10)),
                DensityUtils.round(DimensionUtils.dp(10)),
                DensityUtils.round(DimensionUtils.dp(10))
            )
        }
        closeView = root.findViewById<View>(R.id.w7z)
        titleText = root.findViewById<TuxTextView>(R.id.w7y)
        titleIcon = root.findViewById<TuxIconView>(R.id.gn1)
        // The close view only collapses the sheet; it does not hide it.
        closeView?.let {
            ViewUtils.bindClickListener(View.OnClickListener {
                bottomSheetHolder?.behavior()?.state = BottomSheetBehavior.STATE_COLLAPSED
            }, it)
        }
        dragHandle = root.findViewById<View>(R.id.dir)
        // The drag handle expands the sheet when ExperimentHelper3 is off. With the experiment on,
        // it only expands when FeatureFlags82 is on and loadSelectedStyles() is false, the same
        // condition that makes it visible further down.
        if (!ExperimentHelper3.isEnabled() ||
            (FeatureFlags82.isEnabled() && !templateListViewModel.loadSelectedStyles())
        ) {
            dragHandle?.let {
                ViewUtils.bindClickListener(View.OnClickListener {
                    bottomSheetHolder?.behavior()?.state = BottomSheetBehavior.STATE_EXPANDED
                }, it)
            }
        }
        bottomBar = root.findViewById<View>(R.id.udf)
        root.findViewById<View>(R.id.udc)?.let { barBg ->
            barBg.background = BackgroundBuilder().apply {
                strokeWidth = DimensionUtils.dp(10)
                colorAttr = R.attr.br
            }.build(barBg.context)
        }
        bottomBar?.let {
            // The bar behind the bottom view gets a rounded fill; taps on the bottom bar go to
            // DoneClickListener.
            ViewUtils.bindClickListener(DoneClickListener, it)
        }
        cancelView = root.findViewById<View>(R.id.jjz)
        cancelView?.let {
            ViewUtils.bindClickListener(View.OnClickListener {
                // Cancel hides the sheet entirely, unlike close, which collapses it.
                bottomSheetHolder?.behavior()?.state = BottomSheetBehavior.STATE_HIDDEN
            }, it)
        }
        root.findViewById<View>(R.id.ea3)?.let {
            // This view lets the user run the permission request again.
            ViewUtils.bindClickListener(View.OnClickListener { requestPhotoPermission() }, it)
        }
        hintText = root.findViewById<TuxTextView>(R.id.zts)
        hintText?.text = bottomHintText() ?: ""
        // 8 is View.GONE and 0 is View.VISIBLE, so a null or empty hint removes the hint view from
        // layout.
        hintText?.let { ViewUtils.setViewVisibility(if (bottomHintText().isNullOrEmpty()) 8 else 0, it) }
        photoList = root.findViewById<BulletinRecyclerView>(R.id.ova)
        emptyView = root.findViewById<View>(R.id.ovb)
        photoList?.let { list ->
            list.itemAnimator = null
            list.registerCellTypes(ActionCell::class.java, PhotoCell::class.java, SkeletonCell::class.java)
            // Registered under a fixed key and unregistered under the same key in onDestroy.
            ViewRegistry.register("tako_multi_template_photo_list", list)
            // A six-span grid; PhotoSpanSizeLookup decides how many spans each cell takes.
            list.layoutManager = GridLayoutManager(list.context, 6).apply { spanSizeLookup = PhotoSpanSizeLookup() }
        }
        val sheetRoot = LJJIZ()
        val sheetHandle = handleView
        val headingHeight = galleryTopHeadingHeight()
        val enableOverlay = isEnableGalleryOverlay()
        val blockCollapse = isBlockCollapse()
        val selectedStyles = templateListViewModel.loadSelectedStyles()
        isFromCameraActivity()
        val fromCreateActivity = isFromCreateActivity()
        val hideWhenClickOverLay = isHideWhenClickOverLay()
        // The holder must exist before updateDraggable, the sheet callback and scrollToItemAt
        // below, since each of them reaches the behavior through bottomSheetHolder.
        bottomSheetHolder = BottomSheetHolder(
            sheetRoot,
            sheetHandle,
            headingHeight,
            enableOverlay,
            blockCollapse,
            selectedStyles,
            fromCreateActivity,
            hideWhenClickOverLay
        )
        // The first call made while the holder exists, so it is the first one that can change the
        // sheet's draggability.
        updateDraggable()
        autoExpandOnOpen = isAutoExpandOnOpen()
        bottomSheetHolder?.behavior()?.addBottomSheetCallback(SheetCallback(this@TakoMediaChooseView))
        requestPhotoPermission()
        // Set before the subscriptions so the view model already has the entry params when they
        // start.
        takoPhotoChooseViewModel.enterParams = enterParams()
        val model = takoPhotoChooseViewModel
        selectSubscribe(
            model,
            SelectionEvent,
            SelectionState,
            SubscriptionConfigs.forScene(model.usedInReusedScene),
            null
        ) { _, _ -> }
        subscribeState(takoPhotoChooseViewModel, CountChangeEvent) { }
        // On the first non-empty load with auto-expand on, the flag is cleared so this runs once.
        // The scroll to the top is posted so it runs after the grid has laid out the new items.
        subscribeState(takoPhotoChooseViewModel, ItemsLoadedEvent) { items ->
            if (autoExpandOnOpen && items.isNotEmpty()) {
                autoExpandOnOpen = false
                photoList?.post { photoList?.scrollToPosition(0) }
            }
        }
        subscribeState(takoPhotoChooseViewModel, ClearEvent) { }
        subscribeState(takoPhotoChooseViewModel, ErrorEvent) { }
        subscribeState(takoPhotoChooseViewModel, RefreshEvent) { }
        subscribeState(takoPhotoChooseViewModel, ScrollEvent) { }
        // Within the experiment the drag handle is shown only when FeatureFlags82 is on and no
        // styles are selected, and hidden otherwise.
        if (ExperimentHelper3.isEnabled()) {
            if (FeatureFlags82.isEnabled() && !templateListViewModel.loadSelectedStyles()) {
                dragHandle?.let { ViewVisibilityHelper.show(it) }
            } else {
                dragHandle?.let { ViewVisibilityHelper.hide(it) }
            }
            subscribeState(takoPhotoChooseViewModel, ExpandEvent, SubscriptionConfigs.standard()) { }
            subscribeState(takoPhotoChooseViewModel, DismissEvent, SubscriptionConfigs.standard()) { }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewRegistry.unregister("tako_multi_template_photo_list")
    }

    /**
     * The sheet can be dragged with full or limited album access and is locked when neither is
     * granted.
     */
    fun updateDraggable() {
        if (PermissionUtils.hasFullAccess() || PermissionUtils.hasLimitedAccess()) {
            bottomSheetHolder?.behavior()?.setDraggable(true)
        } else {
            bottomSheetHolder?.behavior()?.setDraggable(false)
        }
    }

    /**
     * BottomSheetBehavior reports slideOffset from -1 (hidden) through 0 (collapsed) to 1
     * (expanded). Without block-collapse the bar fades from alpha 0 when collapsed to 1 when
     * expanded. With block-collapse the +1 shift makes it fully opaque from the collapsed state
     * on, for example offset 0 gives alpha 1.
     */
    fun applyBottomSheetOffset(slideOffset: Float) {
        // The bottom bar is only shown while the album access is limited
        val shouldHandleVisible =
            !DebugFlags.enabled && !PermissionUtils.hasFullAccess() && PermissionUtils.hasLimitedAccess()
        if (!shouldHandleVisible) {
            bottomBar?.let { ViewAlphaUtils.hide(it) }
            return
        }

        bottomBar?.let { ViewUtils.setViewVisibility(0, it) }
        if (isBlockCollapse()) {
            bottomBar?.let { ViewAlphaUtils.updateAlpha(it, slideOffset + 1) }
        } else {
            bottomBar?.let { ViewAlphaUtils.updateAlpha(it, slideOffset) }
        }
    }

    /**
     * The param getters share one pattern: below zero they use the lazy delegate, otherwise they
     * return the cache or read the param, fall back to a default and store the result.
     */
    fun isAutoExpandOnOpen(): Boolean {
        if (paramReadMode < 0) {
            return isAutoExpandOnOpenLazy!!.value
        }
        return autoExpandCache ?: (runCatching {
            AssemLoader.getParam(this, "autoExpandOnOpen") as Boolean? ?: false
        }.getOrNull() ?: false).also {
            autoExpandCache = it
        }
    }

    fun isBlockCollapse(): Boolean {
        if (paramReadMode < 0) {
            return isBlockCollapseLazy!!.value
        }
        return blockCollapseCache ?: (runCatching {
            AssemLoader.getParam(this, "isBlockCollapse") as Boolean? ?: false
        }.getOrNull() ?: false).also {
            blockCollapseCache = it
        }
    }

    fun isBlockCameraBtn(): Boolean {
        if (paramReadMode < 0) {
            return isBlockCameraBtnLazy!!.value
        }
        return blockCameraCache ?: (runCatching {
            AssemLoader.getParam(this, "isBlockCameraBtn") as Boolean? ?: false
        }.getOrNull() ?: false).also {
            blockCameraCache = it
        }
    }

    fun bottomHintText(): String? {
        if (paramReadMode < 0) {
            return bottomHintTextLazy!!.value
        }
        // Because the cache itself is the null marker, a missing hint is looked up again on every
        // call.
        return bottomHintCache ?: runCatching {
            AssemLoader.getParam(this, "bottomHintText") as String?
        }.getOrNull().also {
            bottomHintCache = it
        }
    }

    /**
     * Returns null when no EnterParams5 is bound, and every read in requestPhotoPermission then
     * falls back to "".
     */
    fun enterParams(): EnterParams5? {
        return enterParamsLazy.value
    }

    /**
     * Returns early when the list, its layout manager or the target view is missing, so only items
     * with a current laid-out view can be scrolled to.
     */
    fun scrollToItemAt(tabOffset: Int) {
        val list = photoList ?: return
        val lm = list.layoutManager ?: return
        val targetView = lm.findViewByPosition(tabOffset) ?: return
        val contentHeight = takoPhotoChooseViewModel.bottomPanelHeight
        // When the list or the bottom panel has no height yet, the same call is posted to the
        // list's queue and tried again after the next layout pass.
        if (list.height <= 0 || contentHeight <= 0) {
            HandlerHook.viewPost(list, Runnable { scrollToItemAt(tabOffset) })
            return
        }
        // State 4 is BottomSheetBehavior.STATE_COLLAPSED. Then the visible height is the peek
        // height minus emptyView's top and the top padding of the LJJIZ() view; otherwise it is
        // the full list height.
        val viewportHeight = if (bottomSheetHolder?.behavior()?.state == 4) {
            (bottomSheetHolder?.behavior()?.peekHeight ?: 0) - (emptyView?.top ?: 0) - LJJIZ().paddingTop
        } else {
            list.height
        }
        // This is the room left above the target item once the bottom panel is counted. Example: a
        // 1200px viewport, a 400px panel and a 200px item leave 600px, which is 300dp at density
        // 2.
        val dpTopPaddingValue = DimensionUtils.pxToDp(
            viewportHeight - contentHeight - targetView.height,
            list.context
        )
        // Scrolls only when the item's top lies below that room, so for the example above an item
        // at top 700px is moved to 300dp while one at 500px stays where it is.
        if (targetView.top > DensityUtils.round(DimensionUtils.dp(dpTopPaddingValue))) {
            val llm = list.layoutManager
            // GridLayoutManager extends LinearLayoutManager, so the grid set in onViewCreated
            // passes this check.
            if (llm is LinearLayoutManager) {
                llm.scrollToPositionWithDpOffset(tabOffset, list.context, dpTopPaddingValue)
            }
        }
    }

    private fun galleryTopHeadingHeight(): Int {
        if (paramReadMode < 0) {
            return galleryTopHeadingHeightLazy!!.value
        }
        // A missing heading height is cached as 0.
        return headingHeightCache ?: (AssemLoader.getParam(this, "galleryTopHeadingHeightExpanded") as Int?
            ?: 0).also { headingHeightCache = it }
    }

    private fun isEnableGalleryOverlay(): Boolean {
        if (paramReadMode < 0) {
            return isEnableGalleryOverlayLazy!!.value
        }
        // Defaults to true like the lazy delegate; only an explicit false turns the overlay off.
        return enableOverlayCache ?: (AssemLoader.getParam(this, "enableGalleryOverlay") != false).also {
            enableOverlayCache = it
        }
    }

    private fun permissionDisabled(): Boolean {
        if (paramReadMode < 0) {
            return permissionDisabledLazy!!.value
        }
        return permissionDisabledCache ?: (runCatching {
            // A missing or non-Boolean value reads as false, so permission is requested
            // automatically unless the param is exactly true.
            AssemLoader.getParam(this, "disableAutoRequestPermission") == true
        }.getOrNull() == true).also {
            permissionDisabledCache = it
        }
    }

    private fun isFromCameraActivity(): Boolean {
        if (paramReadMode < 0) {
            return isFromCameraActivityLazy!!.value
        }
        return isFromCameraCache ?: (runCatching {
            AssemLoader.getParam(this, "isFromCameraActivity") as Boolean? ?: false
        }.getOrNull() ?: false).also {
            isFromCameraCache = it
        }
    }

    private fun isFromCreateActivity(): Boolean {
        if (paramReadMode < 0) {
            return isFromCreateActivityLazy!!.value
        }
        return isFromCreateCache ?: (runCatching {
            // Compared with == true, so any value other than true is cached as false.
            AssemLoader.getParam(this, "isFromCreateActivity") == true
        }.getOrNull() == true).also {
            isFromCreateCache = it
        }
    }

    private fun isHideWhenClickOverLay(): Boolean {
        if (paramReadMode < 0) {
            return isHideWhenClickOverLayLazy!!.value
        }
        return hideOverlayCache ?: (runCatching {
            // A missing param or a failed Boolean cast is cached as false.
            AssemLoader.getParam(this, "hideWhenClickOverLay") as Boolean? ?: false
        }.getOrNull() ?: false).also {
            hideOverlayCache = it
        }
    }

    override fun ur(): Int = R.layout.fy6

    companion object {
        @JvmStatic
        fun bindItemBinder(item: ListItem, binder: ItemBinder) {
            when (item) {
                is PhotoListItem -> item.itemBinder = binder
                is MediaListItem -> item.itemBinder = binder
                else -> Unit
            }
        }
    }
}
