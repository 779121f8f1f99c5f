/*
 * Runs a template photo picker screen. onCreate reads optional route flags, applies the theme and
 * layout, and then sets up the picker container in one of two ways. In the new UI, a view model
 * subscription delivers the chosen items. In the old UI, the container is a bottom sheet with a
 * tappable overlay. Entry parameters, selection limits and the result callback live in companion
 * fields that must be set before launch; getParams turns that map into EnterParams. Next, cancel,
 * back and sheet-hidden all close through finishWithResult, which reports one close event, invokes
 * the callback once, clears the shared fields and finishes. The class is also its own view model
 * host and forwards every subscribe overload to SubscribeHelper.
 */
package com.ss.android.ugc.aweme.tako.multipletemplate.gallery.picker

import app.ui.ActivityHelper
import app.ui.ActualReceiver
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.EmptyArgumentsAcceptor
import app.ui.EnterParams
import app.ui.EnterTransitionHelper
import app.ui.EventReporter
import app.ui.LifecycleBinder
import app.ui.LifecycleOwnerHolder
import app.ui.PhotoChooseStateFactory
import app.ui.ReceiverFunction3
import app.ui.ReceiverFunction4
import app.ui.ReceiverFunction5
import app.ui.ReceiverFunction6
import app.ui.ReceiverHolder
import app.ui.ResultItemsSelector
import app.ui.SelectableItem
import app.ui.StateSelector
import app.ui.SubscribeConfig
import app.ui.SubscribeHelper
import app.ui.Subscription
import app.ui.TakoGalleryExperiment
import app.ui.ThemeConfig
import app.ui.ThemeManager
import app.ui.ThemeVersion
import app.ui.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple5
import app.ui.ViewInsets
import app.ui.ViewInsetsHelper
import app.ui.ViewModelHost
import app.ui.ViewState
import app.ui.ViewUtils

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.system.TuxImmersionBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoPhotoChooseViewModel

import online.lihon.tiktok.R

/**
 * The activity passes itself to the view model machinery as owner, receiver and store provider, so
 * the view model lives as long as this activity.
 */
class TakoGalleryPickerActivity : BaseActivity(), ViewModelHost {

    // ============ 特性开关 ============

    private val experimentValue: Int = TakoGalleryExperiment.VALUE

    // ============ 路由参数 ============

    private val isNewUi: Boolean? by RouteArgExtension.optionalArg(
        this, { null }, "tako_gallery_new_ui", Boolean::class.javaObjectType
    )

    /**
     * Read only in onCreate, where a missing value becomes 0 before it is passed to
     * EnterTransitionHelper.createTiming.
     */
    private val enterStartTime: Long? by RouteArgExtension.optionalArg(
        this, { null }, "enter_start_time", Long::class.javaObjectType
    )

    /**
     * Only an explicit true switches the theme in onCreate; null and false both keep the current
     * theme.
     */
    private val forceDark: Boolean? by RouteArgExtension.optionalArg(
        this, { null }, "tako_gallery_force_dark", Boolean::class.javaObjectType
    )

    // ============ ViewModel ============

    private val takoPhotoChooseVM: TakoPhotoChooseViewModel by run {
        // The view model is built lazily through AssemVMLazy, and its state starts from
        // PhotoChooseStateFactory. Its first access is the maxSelectCount assignment in onCreate.
        val viewModelClass = TakoPhotoChooseViewModel::class
        // The owner and store providers both come from this activity, so the instance is scoped to
        // this screen and not shared with other activities.
        AssemVMLazy(
            AssemVMFactory.resolveClass(this, viewModelClass),
            { viewModelClass.java.name },
            EmptyArgumentsAcceptor(),
            AssemVMFactory.ownerProvider(this),
            AssemVMFactory.storeProvider(this),
            { this },
            PhotoChooseStateFactory.INSTANCE
        )
    }

    // 开关值小于 0 时入口参数延迟创建，否则从全局 Map 读取并缓存
    private val paramsLazy: Lazy<EnterParams?>? =
        if (experimentValue < 0) lazy { createParamsFromMap() } else null

    /**
     * Used only when experimentValue is not negative. While createParamsFromMap returns null
     * because the static map is unset, each getParams call rebuilds and retries instead of caching
     * null.
     */
    private var cachedParams: EnterParams? = null

    // 首次 onResume 不刷新
    private var skipNextResume = true

    var sheetShown = false

    var sheetDismissed = false

    // ============ Activity 生命周期 ============

    override fun attachBaseContext(context: Context) {
        // Resources are refreshed only after super.attachBaseContext has attached the base
        // context; any throwable is swallowed so attaching still completes.
        super.attachBaseContext(context)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (_: Throwable) { }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Paired with the closing trace call at the end of onCreate, which brackets this method's
        // work.
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.multipletemplate.gallery.picker.TakoGalleryPickerActivity", "onCreate", true);
        super.onCreate(savedInstanceState)
        try {
            // Any failure in preparing the transition is ignored so that creation continues.
            ActivityHelper.prepareTransition(this)
        } catch (_: Throwable) { }

        // 禁用窗口过渡动画（避免进入退出动画）
        overridePendingTransition(0, 0)

        // 强制深色模式主题
        if (forceDark == true) {
            // Goes through the overridden setTheme below, so the extra overlays are applied as
            // well. This happens before setContentView, so the layout inflates with the dark
            // theme.
            setTheme(R.style.z6)
        }
        val immersionBar = ImmersionBar.LJIIZILJ(this)
        // Both immersion-bar calls run before setContentView, so they act before the layout is
        // set.
        val tuxImmersionBar = TuxImmersionBar(this, immersionBar)
        tuxImmersionBar.LJIIJJI()
        tuxImmersionBar.LIZLLL()
        setContentView(R.layout.fw1)

        val startTime: Long = enterStartTime ?: 0L
        val transitionData = EnterTransitionHelper.createTiming(startTime)
        // getParams is evaluated once here, and the observer lambda returns this captured value
        // rather than re-reading the static map.
        val timingParams = getParams()
        EnterTransitionHelper.observe(findViewById(android.R.id.content), transitionData) {
            timingParams
        }

        // Only an explicit true selects the new UI; null or false falls through to the
        // bottom-sheet branch.
        if (isNewUi == true) {

            val contentView = findViewById<View>(R.id.r7b)
            if (contentView != null) {
                ViewUtils.setVisibility(4, contentView)
                if (contentView is ViewGroup) {
                    // Clipping is turned off so that children can draw past the container's bounds
                    // and padding.
                    contentView.setClipChildren(false)
                    contentView.setClipToPadding(false)
                }
                // Visual search mode depends on the static enterParams map, so that map must be
                // set before launch for the container to stretch to full height.
                if (isVisualSearchMode()) {
                    val lp = contentView.getLayoutParams()
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                    ViewUtils.setLayoutParams(contentView, lp)
                }
                // Both branches apply the same default insets to the container when it exists.
                ViewInsetsHelper.applyInsets(contentView, ViewInsets.DEFAULT)
            }
        } else {
            val contentView = findViewById<View>(R.id.r7b)
            if (contentView != null) {
                ViewInsetsHelper.applyInsets(contentView, ViewInsets.DEFAULT)
            }
        }

        // Limits come from the static companion fields, which are read once per creation.
        takoPhotoChooseVM.maxSelectCount = maxSelectable
        // The floor keeps the remaining count non-negative. For example, a max of 3 with 5 already
        // selected gives -2, which becomes 0; the defaults of 1 and 1 give 0.
        val remaining = (maxSelectable - selectedCount).coerceAtLeast(0)
        takoPhotoChooseVM.remainingSelectCount = remaining
        // The view model is given this host through LifecycleBinder.
        LifecycleBinder.bind(this) {
            takoPhotoChooseVM.bindHost(it)
        }

        if (isNewUi == true) {
            // Each emission of result items closes the screen as "click_next". Because
            // finishWithResult ignores calls after the first delivery, later emissions have no
            // effect.
            SubscribeHelper.selectSubscribeWithDefaults(
                this,
                takoPhotoChooseVM,
                ResultItemsSelector.INSTANCE,
                null,
                { _: ActualReceiver, items: List<SelectableItem> ->
                    finishWithResult("click_next", items)
                },
                6
            )
        } else {
            // 旧版：遮罩点击关闭 + 下滑关闭
            overlayView = findViewById(R.id.r7c)
            // Int.MIN_VALUE read as ARGB is 0x80000000, which is black at about half alpha. The
            // overlay starts hidden and is shown only by the posted runnable below.
            overlayView?.setBackgroundColor(Int.MIN_VALUE)
            overlayView?.let { ViewUtils.setVisibility(8, it) }
            overlayView?.let {
                // Tapping the dimmed overlay closes the picker as a cancel and returns the default
                // list.
                ViewUtils.setOnClickListener(View.OnClickListener {
                    finishWithResult("click_cancel", defaultResultList())
                }, it)
            }

            val container = findViewById<View>(R.id.r7b)
            if (container != null) {
                // BottomSheetBehavior.from throws if the container is not a CoordinatorLayout
                // child with a bottom-sheet behavior, so the layout must provide one.
                val bsb = BottomSheetBehavior.from<View>(container)
                bsb.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // A slideOffset of 0 or below means the sheet is at or under its collapsed
                        // position, so the overlay hides as the sheet leaves the screen.
                        if (slideOffset <= 0f && overlayView?.visibility == View.VISIBLE) {
                            overlayView?.let { ViewUtils.setVisibility(8, it) }
                        }
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Dragging the sheet fully away counts as a cancel; the overlay tap and
                        // the back button take the same path.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            finishWithResult("click_cancel", defaultResultList())
                        }
                    }
                })
                // Stored so that the posted runnable can expand the sheet after this method
                // returns.
                bottomSheetBehavior = bsb

                // Posting defers showing the overlay and expanding the sheet to a later message on
                // the container's queue, so the expansion starts from the sheet's initial state
                // instead of jumping during onCreate.
                HandlerHook.viewPost(container, Runnable {
                    overlayView?.let { ViewUtils.setVisibility(0, it) }
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                })
            }

        }
        // When no entry map was set, getParams returns null and no show event is sent.
        getParams()?.let { params ->
            val mobParams = params.commonMobParams
            // Missing mob keys become empty strings. The map is mutable so that the optional
            // impression id can be added below.
            val eventParams = mutableMapOf(
                "template_type" to params.templateType,
                "group_id" to params.groupId,
                "search_id" to (mobParams?.get("search_id").orEmpty()),
                "screen_type" to (mobParams?.get("screen_type").orEmpty()),
                "is_camera_show" to params.isCameraShow,
                "is_cover" to params.isCover,
                "push_id" to (mobParams?.get("push_id").orEmpty())
            )
            val panelImprId = mobParams?.get("panel_impr_id")
            // panel_impr_id is included only when it is non-empty; otherwise the key is left out
            // of the event.
            if (panelImprId != null && panelImprId.length > 0) {
                eventParams["panel_impr_id"] = panelImprId
            }
            EventReporter.reportPickerShow(
                enterFrom = params.enterFrom,
                enterMethod = params.enterMethod,
                processId = mobParams?.get("process_id").orEmpty(),
                takoSessionId = mobParams?.get("tako_session_id").orEmpty(),
                takoChatId = mobParams?.get("tako_chat_id").orEmpty(),
                pageSource = params.pageSource,
                mode = params.mode,
                modeSource = params.modeSource,
                params = eventParams
            )
        }
        // Ends the onCreate trace opened at the top of the method.
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.multipletemplate.gallery.picker.TakoGalleryPickerActivity", "onCreate", false)
    }

    /**
     * Set only in the old-UI branch. In the new UI it stays null, and every safe call on it does
     * nothing.
     */
    private var overlayView: View? = null

    public override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.multipletemplate.gallery.picker.TakoGalleryPickerActivity", "onResume", true);
        super.onResume()
        // The first onResume follows onCreate directly and skips the refresh. Later resumes, such
        // as returning from another screen, call refreshOnResume. The trace is closed before the
        // early return so that each start call still has its matching end.
        if (skipNextResume) {
            skipNextResume = false
            ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.multipletemplate.gallery.picker.TakoGalleryPickerActivity", "onResume", false)
            return
        }
        takoPhotoChooseVM.refreshOnResume(this)
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.multipletemplate.gallery.picker.TakoGalleryPickerActivity", "onResume", false)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // If the activity is destroyed without finishWithResult having run, the callback still
        // receives the default list once, and then the callback and entry map are cleared.
        if (!resultDelivered) {
            onResultCallback?.invoke(defaultResultList())
            onResultCallback = null
            enterParams = null  // 清除入口参数
        }
    }

    // ============ 入口参数 ============

    fun getParams(): EnterParams? {
        // paramsLazy is non-null exactly when experimentValue is negative, so the non-null
        // assertion holds. The lazy value is computed once, so later changes to enterParams are
        // not seen by this instance.
        if (experimentValue < 0) {
            return paramsLazy!!.value
        }
        var params = cachedParams
        if (params == null) {
            params = createParamsFromMap()
            cachedParams = params
        }
        return params
    }

    fun isVisualSearchMode(): Boolean {
        if (isNewUi == true) {
            // Reads the static map directly instead of getParams, so it reflects the map as it is
            // at call time.
            if (enterParams?.get("mode_source") == "visual_search_button") {
                return true
            }
        }
        return false
    }

    // ============ 关闭 ============

    fun finishWithResult(
        resultType: String?,
        results: List<SelectableItem>
    ) {
        // Marks delivery before reporting or finishing so that a second trigger, such as the sheet
        // hiding while the screen closes, returns here and cannot send a second event or result.
        if (resultDelivered) return
        resultDelivered = true

        val resultParams = getParams()
        resultParams?.let { params ->
            val mobParams = params.commonMobParams
            // A null resultType is derived from the items: any item of type 0 gives "click_next".
            // The default list holds a single type-4 item, so it gives "click_cancel".
            val mobResultType = resultType ?: if (results.any { it.type == 0 }) {
                "click_next"
            } else {
                "click_cancel"
            }
            // Uses the same keys as the show event, except that isCameraShow and isCover are
            // passed through orEmpty here.
            val eventParams = mutableMapOf(
                "template_type" to params.templateType,
                "group_id" to params.groupId,
                "search_id" to (mobParams?.get("search_id").orEmpty()),
                "screen_type" to (mobParams?.get("screen_type").orEmpty()),
                "is_camera_show" to (params.isCameraShow.orEmpty()),
                "is_cover" to (params.isCover.orEmpty()),
                "push_id" to (mobParams?.get("push_id").orEmpty())
            )
            val panelImprId = mobParams?.get("panel_impr_id")
            if (panelImprId != null && panelImprId.length > 0) {
                eventParams["panel_impr_id"] = panelImprId
            }
            EventReporter.reportPickerClose(
                enterFrom = params.enterFrom,
                enterMethod = params.enterMethod,
                processId = mobParams?.get("process_id").orEmpty(),
                takoSessionId = mobParams?.get("tako_session_id").orEmpty(),
                takoChatId = mobParams?.get("tako_chat_id").orEmpty(),
                pageSource = params.pageSource,
                resultType = mobResultType,
                extra = "",
                mode = params.mode,
                modeSource = params.modeSource,
                params = eventParams
            )
        }

        // The callback runs after the close event and is then dropped. The static source and entry
        // map are cleared so the next launch must set them again.
        onResultCallback?.invoke(results)
        onResultCallback = null
        lastSource = null
        enterParams = null  // 清除入口参数

        // Goes through the overridden finish, which turns off the exit animation.
        finish()
    }

    /**
     * Set only by finishWithResult; onDestroy reads it to decide whether the default result still
     * has to be sent.
     */
    private var resultDelivered = false

    override fun onBackPressed() {
        // Fragments on the back stack are popped first; the picker closes only when the stack is
        // empty.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finishWithResult(resultType = "click_back", results = defaultResultList())
        }
    }

    override fun finish() {
        // The transition is prepared and the exit animation is set to none after super.finish,
        // matching the zero-animation entry in onCreate.
        super.finish()
        try {
            ActivityHelper.prepareTransition(this)
        } catch (_: Throwable) { }
        // 禁用关闭动画
        overridePendingTransition(0, 0)
    }

    /**
     * Assigned only in the old-UI branch and read by the posted runnable that expands the sheet.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    // ============ 窗口生命周期 ============

    public override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Opens the trace for this callback.
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.multipletemplate.gallery.picker.TakoGalleryPickerActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus)
    }

    // ============ onStart ============

    public override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.multipletemplate.gallery.picker.TakoGalleryPickerActivity", "onStart", true);
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.multipletemplate.gallery.picker.TakoGalleryPickerActivity", "onStart", false)
    }

    public override fun onStop() {
        super.onStop()
        // When the optimizer holds a context, pre-draw listeners are dispatched here and again by
        // the unconditional call below, so they run twice in that case.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (_: Throwable) { }
        }
        // 安全出口：确保 dispatchOnPreDraw 被调用
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (_: Throwable) { }
    }

    // ============ 主题 ============

    override fun setTheme(resid: Int) {
        // Overlays are chosen only when ThemeConfig reports a non-zero mode and resid is not one
        // of the four overlay styles. When g5f resolves to -1, a_1 is applied, otherwise a_0. When
        // g5g is unresolved or non-zero, a_2 is applied, otherwise a9z. For example, with both
        // attributes unresolved the result is a_0 plus a_2.
        super.setTheme(resid)
        if (ThemeConfig.getMode() != 0) {
            if (!listOf(R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z).contains(resid)) {
                val firstAttrValue = AttrResolver.resolveInt(R.attr.g5f, this)
                val useA1 = firstAttrValue != null && firstAttrValue == -1
                val secondAttrValue = AttrResolver.resolveInt(R.attr.g5g, this)
                val useA2 = secondAttrValue == null || secondAttrValue != 0
                if (useA1) {
                    theme.applyStyle(R.style.a_1, true)
                } else {
                    theme.applyStyle(R.style.a_0, true)
                }
                if (useA2) {
                    theme.applyStyle(R.style.a_2, true)
                } else {
                    theme.applyStyle(R.style.a9z, true)
                }
            }
        }
        // The version overlay is applied after the mode overlays, so its values win: V1 adds a_4,
        // V2 adds a_5, and any other version adds nothing.
        val version = ThemeManager.getVersion()
        if (version == ThemeVersion.V1) {
            theme.applyStyle(R.style.a_4, true)
        } else if (version == ThemeVersion.V2) {
            theme.applyStyle(R.style.a_5, true)
            return
        }
    }

    // ============ ViewModel 宿主 ============

    override fun getActualLifecycleOwner(): LifecycleOwner = this

    /**
     * Every holder and receiver accessor returns this activity, so subscriptions are tied to its
     * lifecycle.
     */
    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getActualReceiver(): ActualReceiver = this

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> = this

    /**
     * There is no enclosing host, so both the host lifecycle owner and the host view model
     * receiver are null.
     */
    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getReceiverForHostVM(): ActualReceiver? = null

    override fun getUniqueOnlyDefault(): Boolean = true

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        prop5: StateSelector<S, out E>,
        config: SubscribeConfig<Tuple5<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ReceiverFunction6<in ActualReceiver, in A, in B, in C, in D, in E, Unit>
    ): Subscription {
        // Each overload passes its selectors, config, error handler and subscriber unchanged to
        // the matching SubscribeHelper method.
        return SubscribeHelper.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)
    }

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        config: SubscribeConfig<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ReceiverFunction5<in ActualReceiver, in A, in B, in C, in D, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)
    }

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        config: SubscribeConfig<Tuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ReceiverFunction4<in ActualReceiver, in A, in B, in C, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribe3(this, model, prop1, prop2, prop3, config, onError, subscriber)
    }

    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        config: SubscribeConfig<Tuple2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ReceiverFunction3<in ActualReceiver, in A, in B, Unit>
    ): Subscription {
        // The two-selector helper takes the model first and the selectors last, unlike the other
        // overloads.
        return SubscribeHelper.selectSubscribe2(model, this, config, onError, subscriber, prop1, prop2)
    }

    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A) -> Unit
    ): Subscription {
        return SubscribeHelper.selectSubscribe1(this, model, prop1, config, onError, subscriber)
    }

    /**
     * Same single-selector forwarding, but it goes to the helper's async variant.
     */
    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A) -> Unit
    ): Subscription {
        return SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)
    }

    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        config: SubscribeConfig<S>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, S) -> Unit
    ): Subscription {
        return SubscribeHelper.subscribe(this, model, config, onError, subscriber)
    }

    /**
     * Static fields pass data between the code that launches the picker and this activity. They
     * are shared by all instances and are cleared when a result is delivered.
     */
    companion object {

        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9JTAgPSYjJCA4LCIjJCHELIOSQ4LGE0KSkgLD0qZjUlKiQ2OmsYKCQ8DyQgJSohMRUlKiQ2OgQvPSYlITE1"

        // 图库选择器的入口参数和结果回调
        @JvmField
        var onResultCallback: ((List<SelectableItem>) -> Unit)? = null

        /**
         * Used only when the entry map has no is_camera_show key; it then gives "1" for true or
         * "0" for false.
         */
        @JvmField
        var defaultCameraShow: Boolean = false

        @JvmField
        var lastSource: String? = null

        /**
         * Read by createParamsFromMap and isVisualSearchMode, and set back to null when the picker
         * closes.
         */
        @JvmField
        var enterParams: Map<String, String>? = null

        /**
         * Together with selectedCount, it is read once in onCreate to set the view model's maximum
         * and remaining counts.
         */
        @JvmField
        var maxSelectable: Int = 1

        @JvmField
        var selectedCount: Int = 1

        @JvmStatic
        fun createParamsFromMap(): EnterParams? {
            // With no entry map there are no params, so neither the show event nor the close event
            // is sent.
            val p = enterParams ?: return null
            // Missing keys become empty strings, extra is always empty, and the whole map is kept
            // as commonMobParams. For example, a map without is_cover yields isCover "1".
            return EnterParams(
                enterFrom = p["enter_from"].orEmpty(),
                enterMethod = p["enter_method"].orEmpty(),
                groupId = p["group_id"].orEmpty(),
                templateType = p["template_type"].orEmpty(),
                pageSource = p["page_source"].orEmpty(),
                mode = p["mode"].orEmpty(),
                modeSource = p["mode_source"].orEmpty(),
                extra = "",
                commonMobParams = p,
                isCameraShow = p["is_camera_show"] ?: if (defaultCameraShow) "1" else "0",
                isCover = p["is_cover"] ?: "1"
            )
        }

        @JvmStatic
        fun defaultResultList(): List<SelectableItem> {
            // The single type-4 item with an empty string is what cancel, back and destroy
            // deliver. Since it has no type-0 item, a null resultType maps it to "click_cancel".
            return listOf(
                SelectableItem(4, "")
            )
        }
    }
}
