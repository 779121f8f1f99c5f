/*
 * Builds and drives the creator bottom sheet that sits pinned at the bottom of the product detail
 * page, inside a SeaPdpFragment. onCreate inflates the layout and binds the sheet container to a
 * BottomSheetBehavior, unless fullScreen is set, in which case the behavior is a detached,
 * non-draggable instance. Touch and click handlers move the behavior between collapsed and
 * expanded. Slide offsets arriving through SeaPdpViewModel state crossfade the collapsed and
 * expanded controls. Product state builds an inline Spark view, and the first expansion builds an
 * expanded Spark view. onDestroy undoes every registration made in onCreate.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget

import app.ui.BehaviorLayoutParams
import app.ui.ViewTracker
import app.ui.ViewTrackRequest
import app.ui.ViewUtils
import app.ui.HostActivity
import app.ui.DpConverter
import app.ui.SparkLauncher
import app.ui.FeatureFlags6
import app.ui.ServiceLocator6
import app.ui.ServiceLoadReporter
import app.ui.DimenUtils
import app.ui.ListenerRegistry
import app.ui.DensityUtils2
import app.ui.GradientDrawableBuilder
import app.ui.KeyboardUtils2
import app.ui.JsonUtils3
import app.ui.EventHandlerBase
import app.ui.BonusCellContract
import app.ui.KitHost
import app.ui.EventCenter3
import app.ui.DensityUtils5
import app.ui.ContextProvider2
import app.ui.FeatureFlags52
import app.ui.SeaCreatorSheetSlideOffsetProperty
import app.ui.ImageStyler
import app.ui.CreatorSheetStateCallback
import app.ui.SheetGlobalLayoutListener
import app.ui.SparkEventHandler
import app.ui.SparkLoadCallback
import app.ui.SeaPdpBinding
import app.ui.ProductStateProperty
import app.ui.SkuStateProperty
import app.ui.CreatorVisibleProperty
import app.ui.ShakeStateProperty

import android.animation.ObjectAnimator
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.keva.Keva
import com.bytedance.keva.KevaImpl
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.widget.RadiusLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.base.arch.JediBaseWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LynxCreatorModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService

import java.lang.ref.WeakReference

import binding.AppContextHolder6

import online.lihon.tiktok.R

/**
 * Pdp Creator 固定在底部的浮层视图
 */
class SeaPdpCreatorSheetWidget(
    val hostFragment: SeaPdpFragment,
    val rootView: View?,
    val fullScreen: Boolean,
) : JediBaseWidget(), BonusCellContract {

    /**
     * Picks between two caching styles for the shake animator and its counter store: a Kotlin lazy
     * when negative, otherwise a nullable field filled on first use. getShakeAnimator and
     * getShakeRepo read this value to choose the path.
     */
    val apiLevel: Int = FeatureFlags52.ARM_COMPATIBILITY
    /**
     * The animator reads sheetLayout when it is first built, so it must not be first requested
     * before onCreate assigns sheetLayout. It moves the sheet up 20 dp and back to its start over
     * 700 ms.
     */
    val shakeAnimatorLazy: Lazy<ObjectAnimator>? =
        if (apiLevel < 0) lazy { ObjectAnimator.ofFloat(sheetLayout, View.TRANSLATION_Y, 0f, DensityUtils5.dp2px(-20.0), 0f).setDuration(700) } else null
    var shakeAnimator: ObjectAnimator? = null
    /**
     * Persistent store of per-user shake counts, read and written by playShakeHint.
     */
    val shakeRepoLazy: Lazy<Keva>? = if (apiLevel < 0) lazy { KevaImpl.getRepo("pdp_creator_sheet_shake_times", 1) } else null
    var shakeRepo: Keva? = null


    /**
     * Created on first access, so state subscriptions and spark view creation share one view model
     * per widget.
     */
    val viewModel: SeaPdpViewModel by lazy {
        SeaPdpViewModel.create(this)
    }

    /**
     * Replaced in onCreate, either by a detached instance in full-screen mode or by the behavior
     * attached to the sheet view, and again in onEvent after hiding. Code that holds an old
     * reference will not see these swaps.
     */
    var sheetBehavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior()

    // 底部栏
    var bottomBar: LinearLayout? = null

    // bottomsheet 容器
    var sheetLayout: RadiusLayout? = null

    // root layout
    var rootLayout: RadiusLayout? = null

    // 悬浮的遮罩和按钮
    var footerView: View? = null

    var bottomSheetFrame: FrameLayout? = null

    // 弹出的 bottomsheet
    var expandingView: KitHost? = null
    /**
     * Inline Spark view rebuilt on each product state emission; only the latest one is released in
     * onDestroy.
     */
    var pendingView: KitHost? = null

    /**
     * Same view as footerView once onCreate runs; it is shown and faded by applySlideOffset and
     * collapses the sheet when clicked.
     */
    var creatorSheetOverlay: View? = null

    var draggable: Boolean = true
    /**
     * Kept in a field so that onDestroy can remove the exact instance that onCreate registered.
     */
    var trivalListener: SheetGlobalLayoutListener? = null


    /**
     * Kept in a field so that onDestroy can remove it from sheetBehavior.
     */
    var sheetCallback: CreatorSheetStateCallback? = null


    var pendingSchema: Boolean = false
    // bottomsheet 数据
    var module: LynxCreatorModule? = null
    var event_seq: Int? = null

    // 是否有创作者信息
    var hasCreator: Boolean = false
    /**
     * Set to the wall-clock millisecond time, as a string, when the close button is clicked.
     */
    var openTime: String? = null

    // bottomsheet 状态，用于埋点 is_pdp_full_screen
    var lastSheetState: Int = if (fullScreen) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED

    /**
     * Order matters here. The sheet views must be resolved before the behavior is built, and the
     * behavior must exist before callbacks, peek height and touch handlers are attached. The
     * view-model subscriptions come last, because their handlers touch views and the behavior.
     */
    override fun onCreate() {
        isDestroyed = false
        contentView?.also {
            (ViewDataBinding.LIZIZ(R.layout.awu, it) as SeaPdpBinding?)?.also { binding ->
                binding.setHandler(AppContextHolder6())
            }
        }
        // Resolves the sheet container once and stores it in both rootLayout and sheetLayout, so
        // both fields point to the same view.
        sheetLayout = rootLayout ?: getContainerView()?.findViewById<RadiusLayout>(R.id.fi4).also { rootLayout = it }
        // Same caching pattern: footerView and creatorSheetOverlay end up as the same view.
        creatorSheetOverlay = footerView ?: contentView?.findViewById<View>(R.id.or3).also { footerView = it }
        // In full-screen mode the behavior is not attached to any view, so the sheet stays put and
        // cannot be dragged.
        if (fullScreen) {
            sheetBehavior = BottomSheetBehavior()
            sheetLayout?.clearAnimation()
            sheetBehavior.setDraggable(false)
        } else {
            val sheetView = rootLayout ?: getContainerView()?.findViewById<RadiusLayout>(R.id.fi4).also { rootLayout = it }
            // from() throws unless the view's parent is a CoordinatorLayout with a
            // BottomSheetBehavior, and the !! throws if R.id.fi4 is missing.
            sheetBehavior = BottomSheetBehavior.from<FrameLayout>(sheetView!!)
        }
        bottomBar = bottomBar ?: getContainerView()?.findViewById(R.id.alp)
        ImageStyler.round(bottomBar, 4f)
        sheetLayout?.also {
            it.background = GradientDrawableBuilder().apply {
                fillColorAttr = if (KeyboardUtils2.isDarkMode(ContextProvider2.getHostActivity(this@SeaPdpCreatorSheetWidget), null)) R.attr.bz else R.attr.bx
            }.build(ContextProvider2.getHostActivity(this@SeaPdpCreatorSheetWidget))
        }
        sheetCallback = CreatorSheetStateCallback(this)
        // The callback is registered on whichever behavior was chosen above, including the
        // detached one.
        sheetBehavior.addBottomSheetCallback(sheetCallback!!)
        sheetLayout?.layoutParams?.also {
            // Fixes the sheet at 240 dp (SHEET_HEIGHT), while the peek height below shows 136 dp
            // of it when collapsed.
            it.height = SHEET_HEIGHT
        }
        (sheetLayout?.layoutParams as? BehaviorLayoutParams)?.also {
            it.updateParentRef(sheetBehavior)
        }
        sheetBehavior.peekHeight = DimenUtils.toIntPx(DpConverter.dpToPx(136))
        // Registered on rootView's tree observer and also recorded in ListenerRegistry. onDestroy
        // reverses both steps with the same instance.
        trivalListener = SheetGlobalLayoutListener(this)
        rootView?.viewTreeObserver?.also {
            val listener = trivalListener
            it.addOnGlobalLayoutListener(listener)
            ListenerRegistry.register(it, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
        sheetLayout?.findViewById<View>(R.id.jkr)?.apply {
            // On ACTION_DOWN, a collapsed sheet first builds the expanded content, then the sheet
            // is set to expanded whatever its state. Returning false lets the view keep handling
            // the gesture, so clicks still arrive.
            setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        showExpandedView()
                    }
                    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                } else if (event.action == MotionEvent.ACTION_UP) {
                    v.performClick()
                }
                false
            }
        }
        sheetLayout?.findViewById<View>(R.id.fid)?.apply {
            // Consumes every event on R.id.fid. handleTouchEvent calls performClick on ACTION_UP,
            // so a click listener on this view can still fire.
            setOnTouchListener { v, event ->
                handleTouchEvent(event, v)
                true
            }
        }
        // 展开按钮
        sheetLayout?.findViewById<View>(R.id.fid)?.also { view ->
            ViewUtils.bindClickListener({
                // Toggle: collapsed goes to expanded and builds the expanded view, and expanded
                // goes to collapsed. Dragging, settling or hidden states are ignored. The handler
                // below for R.id.jkr is identical.
                if (sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    this.showExpandedView()
                } else if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }, view)
        }
        // 收起按钮
        sheetLayout?.findViewById<View>(R.id.jkr)?.also { view ->
            ViewUtils.bindClickListener({
                if (sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    this.showExpandedView()
                } else if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }, view)
        }
        // Tapping the dimmed overlay only collapses the sheet, and only when it is fully expanded.
        creatorSheetOverlay?.also { view ->
            ViewUtils.bindClickListener({
                if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }, view)
        }

        // 关闭推荐页展示
        sheetLayout?.findViewById<View>(R.id.e_p)?.also { view ->
            ViewUtils.bindClickListener({
                // Hides the close button through setCreatorVisibility, then calls closeRecommand
                // on the view model.
                openTime = System.currentTimeMillis().toString()
                setCreatorVisibility(false)
                viewModel.closeRecommand()
            }, view)
        }


        // Each product state emission builds, loads and stores a new inline Spark view with no
        // schema and an empty event sequence.
        viewModel.subscribeState({ _ ->
            createSparkView(MODE_INLINE, schema = null, "").also {
                it.load()
                pendingView = it
            }
        }, ProductStateProperty)
        viewModel.subscribeState({ _ -> }, SkuStateProperty)
        // Routes every slide offset published in view-model state into the crossfade in
        // applySlideOffset.
        viewModel.subscribeState({ offset: Float ->
            applySlideOffset(offset)
        }, SeaCreatorSheetSlideOffsetProperty)
        // Plays the shake hint only when the sheet is settled collapsed or expanded, not while it
        // is dragging, settling or hidden. The ShakeStateProperty subscription below applies the
        // same rule.
        viewModel.subscribeState({ dontCare ->
            if (sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED || sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                playShakeHint()
            }
        }, CreatorVisibleProperty)
        viewModel.subscribeState({ dontCare ->
            if (sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED || sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                playShakeHint()
            }
        }, ShakeStateProperty)
        // Paired with the off call in onDestroy; onEvent handles this event type.
        EventCenter3.getInstance().register("ec_pdp_hide_creator_widget", this)

    }

    /**
     * The completion runs only on the collapsed-to-expanded transition. Any other state changes
     * nothing and skips the completion.
     */
    fun toggleSheet(completion: (() -> Unit)?) {
        when (sheetBehavior.state) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                completion?.invoke()
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

    }

    /**
     * Builds an unloaded Spark host; callers call load(). The mode is passed to both the load
     * callback and the event handler. The event_seq parameter shadows the Int? field of the same
     * name, and only the parameter is used.
     */
    fun createSparkView(mode: Int, schema: String?, event_seq: String?): KitHost {
        val pdpEnterParam = viewModel.enterParam
        // Copies trackParams so the enter parameters stay unchanged. A non-null source_page_type
        // gets a prefix, for example "search" becomes "c_side_search".
        val trackParams = pdpEnterParam?.trackParams?.let {
            // copy data
            HashMap<String, Any?>(it).also {
                it["source_page_type"]?.also { sourcePageType ->
                    it["source_page_type"] = "c_side_$sourcePageType"
                }
            }
        }
        trackParams?.also {
            val product = viewModel.product
            val productBase = product?.baseInfo
            // The category is set only when both the product and its baseInfo exist; otherwise it
            // is stored as null.
            val sourcePageType: String? = if (product != null && productBase != null) {
                productBase.categoryName
            } else {
                null
            }
            it.let {
                it["product_category"] = sourcePageType
                it["sku_id"] = viewModel.skuState?.skuId
                // Reports 0 when the last recorded sheet state is collapsed and 1 for any other
                // state.
                it["is_pdp_full_screen"] = if (lastSheetState == BottomSheetBehavior.STATE_COLLAPSED) 0 else 1
                it["type"] = "module"
                it["module_name"] = "affiliate_info_bottom_bar"
                it["page_name"] = "product_detail"
            }
        }

        val hostActivity: HostActivity = ContextProvider2.getHostActivity(this)
        val sparkContext = SparkContext().apply {
            LJJLIIJ(schema ?: "")
            // With no track params, the Kotlin null.toString() passes the literal string "null"
            // rather than JSON.
            LJJJZ("trackParams", trackParams?.let { JsonUtils3.toJson(it) }.toString())
            LJJJZ("product_id", viewModel.product?.productId ?: "")
            LJJJZ("hide_loading", "1")
            LJJJJZI(SparkLoadCallback(this@SeaPdpCreatorSheetWidget, mode))
            LJJ(EventHandlerBase::class.java, SparkEventHandler(mode, event_seq))
        }
        // Built with false and returned without loading; callers decide when to load.
        return SparkLauncher(hostActivity, sparkContext).build(false)
    }

    /**
     * Builds the expanded content at most once. Nothing in this class resets expandingView, so
     * later calls return immediately.
     */
    fun showExpandedView() {
        if (expandingView != null) {
            return
        }
        // end() jumps any running shake to its final frame, which puts the sheet back at zero
        // translation before content is added.
        getShakeAnimator().end()
        val pdpEnterParam = viewModel.enterParam
        pdpEnterParam?.trackParams?.let {
            HashMap<String, Any?>(it).also { copied ->
                copied["source_page_type"]?.also { sourcePageType ->
                    copied["source_page_type"] = "c_side_$sourcePageType"
                }
            }
        }

        val sparkView = if (module != null) {
            val expandingContainer = module?.expandingContainer
            // The container's data string is passed as the event sequence; without a module, the
            // schema is null and the sequence is empty.
            createSparkView(MODE_EXPANDED, expandingContainer?.schema, expandingContainer?.data)
        } else {
            createSparkView(MODE_EXPANDED, schema = null, "")
        }
        expandingView = sparkView
        sparkView.load()
        expandingView?.apply {
            // Starts fully transparent; applySlideOffset raises its alpha as the sheet opens.
            ViewUtils.setKitViewAlpha(this, 0f)
            sheetLayout?.addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            expandingView?.also {
                // Offsets the content 28 dp below the top of the sheet.
                DensityUtils2.setTopMargin(DensityUtils5.dp2px(28.0), it)
            }
            // Re-raises the expand, collapse and close controls above the newly added child so
            // that they stay on top and can be touched.
            sheetLayout?.findViewById<View>(R.id.fid)?.bringToFront()
            sheetLayout?.findViewById<View>(R.id.jkr)?.bringToFront()
            sheetLayout?.findViewById<View>(R.id.e_p)?.bringToFront()

            // 埋点，不要删除
            BtmSDK.createJumpSourceBtmToken("c036552.d0", PageFinder.via(hostFragment), null).let { btrack ->
                ViewTracker.track(
                    ViewTrackRequest(
                        WeakReference(this@apply),
                        "a2270.b6891",
                        btm = btrack,
                        enableReexpose = false,
                    ),
                )
            }
        }
    }

    companion object {
        const val MODE_INLINE = 1
        const val MODE_EXPANDED = 2
        /**
         * Fixed sheet height of 240 dp, applied in onCreate.
         */
        val SHEET_HEIGHT = DimenUtils.toIntPx(DpConverter.dpToPx(240))
    }

    /**
     * Expands content only on ACTION_DOWN in the collapsed state. ACTION_UP always calls
     * performClick, whatever the state.
     */
    fun handleTouchEvent(event: MotionEvent, view: View) {
        if (event.action == MotionEvent.ACTION_DOWN && sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            showExpandedView()
        } else if (MotionEvent.ACTION_UP == event.action) {
            view.performClick()
        }
    }

    fun setCreatorVisibility(visible: Boolean) {
        sheetLayout?.findViewById<View>(R.id.e_p)?.also {
            // The button is visible only when both hasCreator and visible are true; any other
            // combination sets GONE.
            ViewUtils.setVisibility(if (!hasCreator || !visible) View.GONE else View.VISIBLE, it)
        }
    }

    /**
     * Plays the shake hint at most four times for each stored key. Counts 0 to 3 pass the check,
     * and the fourth play stores 4, which stops further plays.
     */
    fun playShakeHint() {
        val service: IECommerceHostService?
        if (FeatureFlags6.useMonsterPlugin()) {
            ServiceLocator6.instance.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
            ServiceLoadReporter.reportLoad(
                elapsedRealtime,
                1,
                IAccountDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null,
            )
        } else {
            ServiceLocator6.instance.ensureInit()
            service = ServiceLocator6.serviceRegistry.getService(IAccountDependencyService::class.java)
        }
        // Both branches must yield a non-null service that implements IAccountDependencyService,
        // or the cast fails.
        val userId = (service as IAccountDependencyService).userId
        // A null or empty user id shares the key "unknown_1", so all such sessions count toward
        // one limit.
        val key = "${if (userId.isNullOrEmpty()) "unknown" else userId}_1"
        if (getShakeRepo().getInt(key, 0) <= 3) {
            getShakeRepo().storeInt(key, getShakeRepo().getInt(key, 0) + 1)
            // Waits 1000 ms, then runs the up-and-back motion twice, since repeatCount 1 adds one
            // repeat.
            getShakeAnimator().startDelay = 1000
            getShakeAnimator().repeatCount = 1
            // Posted to the main looper so that the animator starts on the UI thread.
            ViewUtils.postToHandler(BPEAHandler(Looper.getMainLooper()), Runnable {
                getShakeAnimator().start()
            })
        }
    }

    /**
     * Returns one shared animator through either caching path, so playShakeHint and
     * showExpandedView act on the same instance.
     */
    fun getShakeAnimator(): ObjectAnimator {
        if (apiLevel < 0) {
            return shakeAnimatorLazy!!.value
        }
        if (shakeAnimator == null) {
            shakeAnimator = ObjectAnimator.ofFloat(sheetLayout, View.TRANSLATION_Y, 0f, DensityUtils5.dp2px(-20.0), 0f).setDuration(700)
        }
        return shakeAnimator!!
    }

    /**
     * Returns the same store whichever caching path apiLevel selects.
     */
    fun getShakeRepo(): Keva {
        if (apiLevel < 0) {
            return shakeRepoLazy!!.value
        }
        if (shakeRepo == null) {
            shakeRepo = KevaImpl.getRepo("pdp_creator_sheet_shake_times", 1)
        }
        return shakeRepo!!
    }

    /**
     * Crossfades collapsed and expanded states by offset. For example, at offset 0.25 the R.id.fid
     * bar has alpha 0.75, the overlay and R.id.jks have alpha 0.25, and R.id.jku has alpha 0.75.
     */
    fun applySlideOffset(offset: Float) {
        sheetLayout?.findViewById<ConstraintLayout>(R.id.fid)?.also { cl ->
            ViewUtils.setLayoutAlpha(cl, 1 - offset)
        }
        // The overlay is shown only for offsets above zero, so it is GONE when fully collapsed.
        creatorSheetOverlay?.also { view ->
            ViewUtils.setVisibility(if (offset > 0f) View.VISIBLE else View.GONE, view)
        }
        creatorSheetOverlay?.also {
            ViewUtils.setViewAlpha(it, offset)
        }
        expandingView?.also {
            ViewUtils.setKitViewAlpha(it, offset)
        }
        expandingView?.also {
            // Passes 0, the value of View.VISIBLE, so the expanded content stays visible and is
            // faded by alpha alone.
            ViewUtils.setKitViewVisibility(it, 0)
        }
        sheetLayout?.findViewById<TuxIconView>(R.id.jks)?.also {
            ViewUtils.setIconAlpha(it, offset)
        }
        sheetLayout?.findViewById<View>(R.id.jks)?.also {
            ViewUtils.setVisibility(if (offset > 0f) View.VISIBLE else View.GONE, it)
        }
        sheetLayout?.findViewById<TuxIconView>(R.id.jku)?.also {
            ViewUtils.setIconAlpha(it, 1 - offset)
        }
        // Copies the offset into view-model state as transitionOffSet.
        viewModel.setState {
            copy(transitionOffSet = offset)
        }
    }

    override fun onDestroy() {
        isDestroyed = true
        // Releases only the latest inline host and the single expanded host.
        pendingView?.release(true)
        expandingView?.release(true)
        // Removes the same listener instance from both the tree observer and ListenerRegistry,
        // mirroring onCreate.
        rootView?.viewTreeObserver?.also {
            val listener = trivalListener
            it.removeOnGlobalLayoutListener(listener)
            ListenerRegistry.unregister(it, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
        sheetCallback?.also {
            sheetBehavior.removeBottomSheetCallback(it)
        }
        EventCenter3.getInstance().off("ec_pdp_hide_creator_widget", this)
    }

    /**
     * Only ec_pdp_hide_creator_widget is handled. The sheet must be made hideable before
     * STATE_HIDDEN is accepted.
     */
    override fun onEvent(type: String?, json: String?) {
        if (type == "ec_pdp_hide_creator_widget") {
            sheetBehavior.setHideable(true)
            sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            // After hiding, sheetBehavior becomes a fresh instance with no view and no callback,
            // so later state changes through this field do not move the sheet.
            sheetBehavior = BottomSheetBehavior()
        }
    }

    /**
     * Same layout that onCreate inflates into the data binding.
     */
    override val layoutId: Int
        get() = R.layout.awu

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        super.onStateChanged(source, event)
    }
}
