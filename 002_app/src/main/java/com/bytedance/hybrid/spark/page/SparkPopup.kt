/*
 * Hosts a Spark content fragment inside a dialog, shown either as a draggable bottom sheet or as a
 * centered popup. onCreateView reads the schema parameters, inflates one of two layouts,
 * configures the sheet behavior and adds the child SparkFragment. Window insets from the decor
 * view reach applyWindowInsets, which compares each IME bottom inset with the last one, detects
 * the keyboard opening or closing, resizes the content and tells the kit view. Most lifecycle
 * callbacks send a "before" event and an "after" event through lifecycleDispatcher around the
 * super call, and several of them feed updateVisibility. sparkContext must be supplied, through
 * initContext or the container id in the arguments, before onCreateView assigns schemaParam and
 * the lateinit views that later methods read.
 */
package com.bytedance.hybrid.spark.page

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.anim.BottomSheetBehavior
import com.bytedance.lynx.hybrid.settings.HybridSettings
import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.math.abs

import app.ui.ActionTask
import app.ui.ActivityBinder
import app.ui.ActivityHelper2
import app.ui.ActivityHost
import app.ui.ActivityResultCallback
import app.ui.ActivityResultChain
import app.ui.ActivityResultEvent
import app.ui.ActivityResultHandler
import app.ui.ActivityTracker
import app.ui.AdaptiveHeightRunnable
import app.ui.AnchorProvider
import app.ui.AttachedEvent
import app.ui.BaseNoticeView
import app.ui.BehaviorStateEvent
import app.ui.BottomContentTouchListener
import app.ui.CenterContentTouchListener
import app.ui.Closeable2
import app.ui.ConfigChangeEvent
import app.ui.ContainerKind
import app.ui.CreateViewEvent
import app.ui.CreatedViewEvent
import app.ui.DebugConfig
import app.ui.DecorLayoutListener
import app.ui.DefaultInsetsListener
import app.ui.DensityUtils4
import app.ui.DestroyEvent
import app.ui.DestroyedEvent
import app.ui.DetachedEvent
import app.ui.DialogWindowHelper
import app.ui.DismissEvent
import app.ui.DisplayUtils3
import app.ui.DragHandleView
import app.ui.EmptyHeightCallback
import app.ui.EncodedText
import app.ui.EventType
import app.ui.FeatureFlags4
import app.ui.FeatureFlags52
import app.ui.FragmentTransactionWrapper
import app.ui.HeightUpdateTask
import app.ui.HistoryStackHelper
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.LifecycleDispatcher
import app.ui.ListenerHelper
import app.ui.LoadState42
import app.ui.LoadStateHolder2
import app.ui.LoadingCallback
import app.ui.MainThreadExecutor2
import app.ui.PaddingApplier
import app.ui.PauseEvent
import app.ui.PausedEvent
import app.ui.PermissionResultEvent
import app.ui.PopupActions
import app.ui.PopupAnimationConfig
import app.ui.PopupAnimationController
import app.ui.PopupAnimationTask
import app.ui.PopupCallbacks
import app.ui.PopupCloseAction
import app.ui.PopupConfigRunnable
import app.ui.PopupContentView
import app.ui.PopupCreateViewRunnable
import app.ui.PopupDefaults
import app.ui.PopupDismissAnimListener
import app.ui.PopupEdgeInsets
import app.ui.PopupFragmentCallback
import app.ui.PopupFragmentUpdater
import app.ui.PopupGravityHelper
import app.ui.PopupGravityTask
import app.ui.PopupHeightCalculator
import app.ui.PopupInsetUpdater
import app.ui.PopupInsetsListener
import app.ui.PopupLayoutListener
import app.ui.PopupLifecycle
import app.ui.PopupLifecycleListener
import app.ui.PopupListenerHolder
import app.ui.PopupSizeController
import app.ui.PopupTracker
import app.ui.PopupWidthUpdater
import app.ui.PreloadListener
import app.ui.ProfileTabReporter
import app.ui.ReportBuilder
import app.ui.ReportSender
import app.ui.ResumeEvent
import app.ui.ResumedEvent
import app.ui.SaveStateEvent
import app.ui.SavedStateEvent
import app.ui.ScreenMetricsListener
import app.ui.SheetStateCallback
import app.ui.SilentLoadEvent
import app.ui.SparkContextRegistry
import app.ui.SparkLauncher
import app.ui.SparkLoadEvent
import app.ui.SparkLogger
import app.ui.SparkPopupDialog
import app.ui.SparkServiceKey
import app.ui.SparkStage
import app.ui.SparkTimeline
import app.ui.SparkTimingHolder
import app.ui.StartEvent
import app.ui.StartedEvent
import app.ui.StopEvent
import app.ui.StoppedEvent
import app.ui.TopViewLayout
import app.ui.TopViewLayoutListener
import app.ui.UiType
import app.ui.ViewCreateEvent
import app.ui.ViewCreatedEvent
import app.ui.ViewUtils
import app.ui.WindowFocusEvent

import online.lihon.tiktok.R

import org.json.JSONObject

/**
 * Registers itself on its own root view as the attach-state listener and the window-focus
 * listener, so attach, detach and focus changes all reach updateVisibility with no separate
 * listener objects.
 */
class SparkPopup : AppCompatDialogFragment(), PopupActions, Closeable2, PopupLifecycle,
    PopupCallbacks, View.OnAttachStateChangeListener, ViewTreeObserver.OnWindowFocusChangeListener {

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWskMC0hISFiHELIOSOj8yOi5iOS40LWsfOS4hIxUjOToj"
    }

    /**
     * Size controller used when featureFlag is zero or more. getPopupAdapter creates it on the
     * first call and caches it here.
     */
    public var popupAdapter: PopupSizeController? = null
    /**
     * popupContainer, contentLayout, bodyView, topContainer and headerView are all assigned in
     * onCreateView from the inflated layout. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var popupContainer: FrameLayout
    public lateinit var contentLayout: LinearLayout
    public lateinit var bodyView: PopupContentView
    public lateinit var topContainer: FrameLayout
    public lateinit var headerView: View
    /**
     * Found only in the bottom-sheet layout and stays null for centered popups. It is re-laid out
     * after the keyboard closes.
     */
    public var maskView: BaseNoticeView? = null
    /**
     * Runs the show and dismiss animations. It is set in both layout branches, so
     * dismissPopup(true) can use it once onCreateView has run.
     */
    public lateinit var gestureHandler: PopupAnimationController
    /**
     * Assigned in onCreateView. It falls back to a fresh SparkPopupSchemaParam when the context
     * has none or holds another type, so it is non-null from then on.
     */
    public lateinit var schemaParam: SparkPopupSchemaParam
    public var sparkContext: SparkContext? = null
    /**
     * Filled lazily from the context's AnchorProvider feature by getTopViewHeight. onViewCreated
     * moves it into topContainer.
     */
    public var anchorView: View? = null
    /**
     * The single TopViewLayoutListener registered on the anchor's observer. updatePeekHeight
     * replaces it and onDestroy removes it.
     */
    public var globalLayoutListener: TopViewLayoutListener? = null
    public var sparkFragment: SparkFragment? = null
    /**
     * Initialized only in the bottom-gravity branch of onCreateView. Every use in this class first
     * checks isInitialized.
     */
    public lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    public var dragHandle: DragHandleView? = null
    /**
     * Content height captured the first time the keyboard opens. Zero means not yet captured, so
     * the value is computed once and then reused.
     */
    public var cachedHeight: Int = 0
    public var resultListener: ActivityResultCallback? = null
    public var lifecycleExtras: PopupListenerHolder? = null
    public var globalLayoutPending: Boolean = false
    public var lastHeightLimit: Int = 0
    public var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Peek height recorded before the first keyboard resize. It is written only while it is still
     * zero.
     */
    public var savedPeekHeight: Int = 0
    /**
     * Both keyboard fields are updated on every detected open or close. keyboardHeight is reset to
     * 0 when the keyboard closes.
     */
    public var keyboardVisible: Boolean = false
    public var keyboardHeight: Int = 0
    /**
     * Drag-by-gesture setting from before the keyboard turned dragging off, used to turn it back
     * on when the keyboard closes.
     */
    public var dragByGestureSaved: Boolean = false
    /**
     * When true, keyboard resizing runs even in selfAdaptiveHeight mode, and onCreateView skips
     * the loading-height path.
     */
    public var forceLayout: Boolean = false
    public var windowInsets: WindowInsetsCompat? = null
    /**
     * Last visibility computed by updateVisibility. applyWindowInsets ignores keyboard changes
     * while it is false.
     */
    public var visibleState: Boolean = false
    /**
     * True between onResume and onPause. It is one of the four conditions for being shown.
     */
    public var resumedState: Boolean = false
    public var adaptiveHeightApplied: Boolean = false
    public var decorViewRef: View? = null
    /**
     * Makes dismissPopup take effect only once.
     */
    public var dismissed: Boolean = false
    /**
     * When true, applyWindowInsets leaves the android.R.id.content padding as it is.
     */
    public var skipInsetsPadding: Boolean = false
    /**
     * The pair records the activity's soft-input mode before onViewCreated replaced it.
     * restoreSoftInputMode writes it back and clears both fields.
     */
    public var savedSoftInputMode: Int? = null
    public var softInputOverridden: Boolean = false
    /**
     * Chooses between the bottom-sheet and the centered layout in onCreateView. Also feeds the
     * gravity and padding rules in onViewCreated.
     */
    public var bottomGravity: Boolean = false
    /**
     * Read once at construction. A negative value makes getPopupAdapter use lazyPopupController.
     */
    public val featureFlag: Int = FeatureFlags52.value
    /**
     * 100 converted by DisplayUtils3.toPx. An IME inset change must exceed this to count as the
     * keyboard opening or closing, so smaller shifts are ignored.
     */
    public val minKeyboardHeight: Int = DisplayUtils3.toPx(100f)
    /**
     * Layout steps collected in onCreateView (centered branch) and onViewCreated, then invoked in
     * insertion order in onViewCreated.
     */
    public val actions: MutableList<ActionTask> = mutableListOf()
    /**
     * Shared by gestureHandler and, in bottom mode, by the sheet behavior. onCreateView resets it
     * to NONE.
     */
    public val dragState: LoadStateHolder2 = LoadStateHolder2()
    /**
     * -1 until the first onResume records the sheet state, so the state-changed event goes to the
     * kit view only once.
     */
    public var initialState: Int = -1
    public val lifecycleDispatcher: LifecycleDispatcher = LifecycleDispatcher()
    /**
     * Last IME bottom inset applyWindowInsets acted on. -1 means none seen yet, so the first call
     * only records a baseline.
     */
    public var lastInset: Int = -1

    /**
     * Remote setting read once per instance. A missing config, a missing key or any exception
     * gives false. When this or the schema's popupCompatShowEvent is true, kit view show and hide
     * go through updateVisibility instead of onResume/onPause.
     */
    public val compatShowEvent: Boolean = runCatching {
        HybridSettings.getConfig("popup_compat_show_event")?.let {
            JSONObjectProtectorUtils.getBoolean(it, "enable")
        }
    }.getOrNull() ?: false

    /**
     * Same lookup pattern, but defaults to true. When true, onCreateView sets the behavior's
     * LIZLLL to false.
     */
    public val fixAnimLag: Boolean = runCatching {
        HybridSettings.getConfig("fix_popup_anim_lag")?.let {
            JSONObjectProtectorUtils.getBoolean(it, "enable")
        }
    }.getOrNull() ?: true

    /**
     * Same lookup pattern, defaulting to true when the config or key is missing or reading fails.
     */
    public val fixPopupHeight: Boolean = runCatching {
        HybridSettings.getConfig("fix_popup_height")?.let {
            JSONObjectProtectorUtils.getBoolean(it, "enable")
        }
    }.getOrNull() ?: true

    /**
     * A flag value that is not a Boolean, or a failed lookup, gives true. onViewCreated checks it
     * before overriding the soft-input mode.
     */
    public val fixSoftInput: Boolean = runCatching {
        FeatureFlags4.getFlag("fix_spark_popup_soft_input") as? Boolean
    }.getOrNull() ?: true

    /**
     * Computed in onCreateView from the schema and context. Used for content padding, the centered
     * animation and gravity recomputation.
     */
    public var edgeInsets: Array<Int> = emptyArray<Int>()
    /**
     * Non-null only when featureFlag is negative, which is the only case where getPopupAdapter
     * dereferences it with !!.
     */
    public val lazyPopupController: Lazy<PopupSizeController>? =
        if (featureFlag < 0) lazy { PopupSizeController(this) } else null
    /**
     * Added to the decor view in onCreateView and removed from the same decor in onDestroy.
     */
    public val insetsListener = PopupInsetsListener(this)

    /**
     * Tries this dialog's window first, then a parent DialogFragment's dialog window, then the
     * current activity's window. Returns null when none exists.
     */
    fun findWindow(): Window? {
        val dialogWindow = dialog?.window
        if (dialogWindow != null) return dialogWindow
        val parentFragment = parentFragment
        if (parentFragment is DialogFragment) {
            val parentDialogWindow = parentFragment.dialog?.window
            if (parentDialogWindow != null) return parentDialogWindow
        }
        val activity = ActivityTracker.currentActivity()
        return activity?.window
    }

    /**
     * Caches the anchor so later calls and onViewCreated see the same view. Height is delegated to
     * PopupHeightCalculator together with schemaParam.
     */
    fun getTopViewHeight(): Int {
        anchorView = anchorView ?: sparkContext?.getFeature(AnchorProvider::class.java)?.anchorView
        return PopupHeightCalculator.calcTopViewHeight(anchorView, schemaParam)
    }

    /**
     * Reuses, in order, the remembered fragment or one found under the same "popup#<containerId>"
     * tag loadFragment adds with, so a re-created popup picks up its restored child.
     * childFragmentManager is only queried while added, because the fragment API throws before
     * attachment.
     */
    fun getOrCreateFragment(): SparkFragment {
        val current = sparkFragment
        if (current != null) return current
        if (isAdded) {
            val existing = childFragmentManager.findFragmentByTag("popup#${sparkContext?.containerId}")
            if (existing is SparkFragment) return existing
        }
        return SparkFragment()
    }

    /**
     * Does nothing unless onViewCreated overrode the mode. A null saved mode is written back as 0.
     * Clearing both fields makes repeated calls, from dismissPopup and onDestroy, harmless.
     */
    fun restoreSoftInputMode() {
        if (!softInputOverridden) return
        val previous = savedSoftInputMode
        activity?.window?.setSoftInputMode(previous ?: 0)
        savedSoftInputMode = null
        softInputOverridden = false
    }

    /**
     * close goes through the same path as an animated dismissPopup.
     */
    override fun close() {
        dismissPopup(true)
    }

    /**
     * Returns true only when schema param -1 is a SparkPopupSchemaParam with silentLoadType 1 and
     * the dispatcher's SilentLoadEvent result is true. Every other case returns false.
     */
    fun trySilentLoad(): Boolean {
        val context = sparkContext ?: return false
        val param = context.getSchemaParam(-1) ?: return false
        if (param is SparkPopupSchemaParam && param.silentLoadType == 1) {
            return lifecycleDispatcher.dispatchForResult(SilentLoadEvent(context), this)
        }
        return false
    }

    /**
     * Acts only in state 4. It updates LJIJJLI to dragHeight when LIZJ() differs, calls LIZLLL(3,
     * true), then recomputes heights and refreshes the behavior through updatePeekHeight.
     */
    override fun expandSheet() {
        if (!::bottomSheetBehavior.isInitialized) return
        if (bottomSheetBehavior.LJJIIJ == 4) {
            val dragHeight = schemaParam.dragHeight
            if (bottomSheetBehavior.LIZJ() != dragHeight) {
                bottomSheetBehavior.LJIJJLI = dragHeight
            }
            bottomSheetBehavior.LIZLLL(3, true)
            updatePeekHeight(-1, true, true)
        }
    }

    /**
     * DestroyEvent goes out before super and DestroyedEvent after cleanup. The context-supplied
     * listeners added in initContext are removed only after they have received DestroyedEvent.
     */
    override fun onDestroy() {
        lifecycleDispatcher.dispatch(DestroyEvent(), this)
        super.onDestroy()
        // The framework throws on a dead ViewTreeObserver, so removal is done only while the
        // observer is alive.
        if (anchorView?.viewTreeObserver?.isAlive == true) {
            anchorView?.viewTreeObserver?.let { observer ->
                val listener = globalLayoutListener
                observer.removeOnGlobalLayoutListener(listener)
                ListenerHelper.removeListener(observer, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
            }
        }
        if (view?.viewTreeObserver?.isAlive == true) {
            view?.viewTreeObserver?.removeOnWindowFocusChangeListener(this)
        }
        decorViewRef?.let { ActivityHelper2.removeInsetsListener(it, insetsListener) }
        decorViewRef = null
        // Restores the soft-input mode here too, for the case where the popup is destroyed without
        // passing through dismissPopup.
        restoreSoftInputMode()
        lifecycleDispatcher.dispatch(DestroyedEvent(), this)
        lifecycleExtras?.listeners?.forEach { lifecycleDispatcher.listeners.remove(it) }
        SparkLogger.log("SparkPopupLoadingProcess", "SparkPopup onDestroy", sparkContext)
    }

    override fun onDetach() {
        SparkLogger.log("SparkPopupLoadingProcess", "SparkPopup onDetach", sparkContext)
        super.onDetach()
        updateVisibility(false)
    }

    /**
     * resumedState is cleared before updateVisibility so the recomputed shown value is false.
     */
    override fun onPause() {
        SparkLogger.log("SparkPopupLoadingProcess", "SparkPopup onPause", sparkContext)
        lifecycleDispatcher.dispatch(PauseEvent(), this)
        resumedState = false
        updateVisibility(false)
        // Without compat show events, the child's show and hide follow pause and resume. With
        // them, updateVisibility drives the kit view instead.
        if (!schemaParam.popupCompatShowEvent && !compatShowEvent) {
            sparkFragment?.onFragmentHide()
        }
        super.onPause()
        lifecycleDispatcher.dispatch(PausedEvent(), this)
    }

    override fun onResume() {
        lifecycleDispatcher.dispatch(ResumeEvent(), this)
        super.onResume()
        resumedState = true
        updateVisibility(true)
        if (!schemaParam.popupCompatShowEvent && !compatShowEvent) {
            sparkFragment?.onFragmentShow()
        }
        // First resume only. Without a sheet behavior (centered popup) the state counts as 3. For
        // example, a sheet resumed in state 4 sends "onEnterNormalState" with the schema url and
        // container id.
        if (initialState == -1) {
            initialState = if (::bottomSheetBehavior.isInitialized) bottomSheetBehavior.LJJIIJ else 3
            sparkFragment?.kitView?.let { kitView ->
                val jsonObject = JSONObject().apply {
                    put("state", if (initialState == 3) "onEnterExpandState" else "onEnterNormalState")
                    put("url", sparkContext?.schemaUrl ?: "")
                    put("container_id", sparkContext?.containerId ?: "")
                }
                kitView.sendEvent("onVariableHeightStateChanged", jsonObject)
            }
        }
        lifecycleDispatcher.dispatch(ResumedEvent(), this)
    }

    override fun onStart() {
        SparkLogger.log("SparkPopupLoadingProcess", "SparkPopup onStart", sparkContext)
        lifecycleDispatcher.dispatch(StartEvent(), this)
        super.onStart()
        sparkFragment?.let {
            // loadFragment caps a delayed child at INITIALIZED. Here the cap is raised to RESUMED
            // once the child is added and not already resumed.
            if (schemaParam.delaySparkViewLoad && it.isAdded && !it.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                val maxLifecycleTxn = childFragmentManager.beginTransaction()
                maxLifecycleTxn.setMaxLifecycle(it, Lifecycle.State.RESUMED)
                commitFragmentSafely(maxLifecycleTxn)
            }
        }
        lifecycleDispatcher.dispatch(StartedEvent(), this)
        // Sets the lifecycle, ViewModel store and saved-state owners on the dialog's decor view,
        // so lifecycle-aware views in the dialog window resolve them to this fragment.
        dialog?.window?.decorView?.apply {
            ViewTreeLifecycleOwner.set(this, this@SparkPopup)
            ViewTreeViewModelStoreOwner.set(this, this@SparkPopup)
            setTag(R.id.view_tree_saved_state_registry_owner, this@SparkPopup)
        }
    }

    override fun onStop() {
        SparkLogger.log("SparkPopupLoadingProcess", "SparkPopup onStop", sparkContext)
        lifecycleDispatcher.dispatch(StopEvent(), this)
        super.onStop()
        lifecycleDispatcher.dispatch(StoppedEvent(), this)
    }

    override fun refresh() {
        sparkFragment?.refresh()
        SparkLogger.log("SparkPopupLoadingProcess", "SparkPopup refresh", sparkContext)
    }

    fun contentLayoutOrNull(): LinearLayout? {
        return contentLayout
    }

    /**
     * Acts only in state 3. It sets the peek height from calcPeekHeight with its flag true, calls
     * LIZLLL(4, true), then runs the same height refresh as expandSheet.
     */
    override fun collapseSheet() {
        if (!::bottomSheetBehavior.isInitialized) return
        if (bottomSheetBehavior.LJJIIJ == 3) {
            val window = findWindow()
            getActivity()
            val adjustedHeight = PopupHeightCalculator.calcPeekHeight(window, schemaParam, this, true)
            if (bottomSheetBehavior.peekHeight != adjustedHeight) {
                bottomSheetBehavior.peekHeight = adjustedHeight
            }
            bottomSheetBehavior.LIZLLL(4, true)
            updatePeekHeight(-1, true, true)
        }
    }

    fun schemaParamOrNull(): SparkPopupSchemaParam? {
        return schemaParam
    }

    /**
     * The argument only short-circuits when it equals the current state. The real value is
     * recomputed from resumed, visible, user hint and window focus. For example, focus gained
     * while paused computes false, matches visibleState and returns.
     */
    fun updateVisibility(nextState: Boolean) {
        if (nextState == visibleState) return
        val shown = resumedState && isVisible && userVisibleHint && (view?.hasWindowFocus() ?: false)
        if (shown == visibleState) return
        visibleState = shown
        if (schemaParam.popupCompatShowEvent || compatShowEvent) {
            if (shown) {
                sparkFragment?.kitView?.onShow()
            } else {
                sparkFragment?.kitView?.onHide()
            }
        }
        // Runs any stored insets through applyWindowInsets again with the new visibleState,
        // because keyboard handling there is skipped while not visible.
        val decor = findWindow()?.decorView
        if (decor != null) {
            windowInsets?.let { insets -> applyWindowInsets(decor, insets) }
        }
    }

    /**
     * Posts the transaction through MainThreadExecutor2 and reports "success". If posting throws,
     * the catch path commits directly and reports "failed". Both reports use the same event name,
     * category and url.
     */
    fun commitFragmentSafely(transaction: FragmentTransaction) {
        try {
            MainThreadExecutor2.post(FragmentTransactionWrapper(transaction))
            val context = sparkContext
            val containerId = context?.containerId
            val builder = ReportBuilder("commitNowAllowingStateLossSafely")
            builder.category = "sparkTrace"
            builder.url = context?.schemaUrl ?: ""
            builder.extra = JSONObject().apply {
                put("status", "success")
            }
            ReportSender.send(containerId, builder.build())
        } catch (t: Throwable) {
            // Fall back to an asynchronous commit when the immediate one fails
            transaction.commitAllowingStateLoss()
            val context = sparkContext
            val containerId = context?.containerId
            val builder = ReportBuilder("commitNowAllowingStateLossSafely")
            builder.category = "sparkTrace"
            builder.url = context?.schemaUrl ?: ""
            builder.extra = JSONObject().apply {
                put("status", "failed")
            }
            ReportSender.send(containerId, builder.build())
        }
    }

    /**
     * The child's arguments carry the container id under the key onCreateView here reads. An
     * already added child is re-attached. Otherwise it is added under the "popup#<containerId>"
     * tag getOrCreateFragment looks up. With delaySparkViewLoad it stays at INITIALIZED until
     * onStart.
     */
    fun loadFragment(containerId: Int) {
        val fragment = getOrCreateFragment()
        sparkFragment = fragment
        val args = Bundle()
        ViewUtils.putString("SparkContextContainerId", sparkContext?.containerId, args)
        fragment.arguments = args
        if (fragment.isAdded) {
            childFragmentManager.beginTransaction().apply {
                attach(fragment)
                if (schemaParam.delaySparkViewLoad) {
                    setMaxLifecycle(fragment, Lifecycle.State.INITIALIZED)
                }
            }.let { commitFragmentSafely(it) }
            return
        }
        childFragmentManager.beginTransaction().apply {
            add(containerId, fragment, "popup#${sparkContext?.containerId}")
            if (schemaParam.delaySparkViewLoad) {
                setMaxLifecycle(fragment, Lifecycle.State.INITIALIZED)
            }
        }.let { commitFragmentSafely(it) }
    }

    /**
     * Subtracts the margins that already lift the content from the bottom inset. For example,
     * inset 900, parent padding 0 and decor child bottom margin 120 give decor bottom padding 780.
     */
    fun adjustBottomPadding(insetBottom: Int) {
        val win = findWindow()
        val decor = win?.decorView
        val contentTop = view?.parent as? View
        val parentBottomMargin = contentTop?.paddingBottom ?: 0
        val decorBottomMargin = if (decor is ViewGroup) {
            decor.getChildAt(0)?.layoutParams?.let { params ->
                if (params is FrameLayout.LayoutParams) {
                    params.bottomMargin
                } else {
                    null
                }
            } ?: 0
        } else {
            0
        }
        val total = insetBottom - parentBottomMargin - decorBottomMargin

        if (decor != null) {
            // Padding is changed only for layout-fullscreen windows showing web content, or Lynx
            // content with keyboardAdjust 2 and keyboardCompat.
            val layoutFullscreen = (decor.windowSystemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0
            if (layoutFullscreen) {
                val needFix = schemaParam.engineType == EventType.WEB
                        || (schemaParam.engineType == EventType.LYNX && schemaParam.keyboardAdjust == 2
                        && schemaParam.keyboardCompat)
                if (needFix) {
                    decor.setPadding(decor.paddingLeft, decor.paddingTop, decor.paddingRight, total)
                    decor.requestLayout()
                }
            }
        }
        // Fixed-height popups recompute the peek height after the inset change. Self-adaptive ones
        // keep theirs.
        if (!schemaParam.selfAdaptiveHeight) {
            updatePeekHeight(-1, true, true)
        }
    }

    /**
     * A null state means the behavior's current state, or -1 without a behavior. For example, with
     * dragMinMarginTop 40 and minMarginTop 100, state 3 gives 40 and state 4 gives 100. A
     * dragMinMarginTop of 0 falls back to 100.
     */
    fun computeMinMarginTop(state: Int?): Int {
        val currentState = state ?: if (::bottomSheetBehavior.isInitialized) bottomSheetBehavior.LJJIIJ else -1
        if (currentState == 3 && schemaParam.dragMinMarginTop > 0) {
            return schemaParam.dragMinMarginTop
        }
        return schemaParam.minMarginTop
    }

    /**
     * Copies the context's PopupListenerHolder listeners into the dispatcher so they receive every
     * lifecycle event. onDestroy removes the same listeners through lifecycleExtras.
     */
    fun initContext(context: SparkContext?) {
        SparkLogger.log("SparkPopupLoadingProcess", "SparkPopup init", context)
        sparkContext = context
        val holder = context?.getFeature(PopupListenerHolder::class.java)
        lifecycleExtras = holder
        holder?.listeners?.forEach {
            (lifecycleDispatcher.listeners as CopyOnWriteArrayList<PopupLifecycleListener>).add(it)
        }
    }

    /**
     * Any height of zero or less reports the keyboard hidden with height 0. Pixels are converted
     * by DensityUtils4 when a context exists. Without one the value is null, and JSONObject.put
     * then leaves "height" out.
     */
    fun notifyKeyboardStatus(height: Int) {
        keyboardVisible = height > 0
        val effectiveHeight = if (keyboardVisible) height else 0
        val convertedHeight = context?.let { DensityUtils4.convertHeight(effectiveHeight, it) }
        sparkFragment?.kitView?.let { kitView ->
            kitView.sendEvent("keyboardStatusChange", JSONObject().apply {
                put("visible", keyboardVisible)
                put("height", convertedHeight)
            })
        }
    }

    override fun setActivityResultCallback(callback: ActivityResultCallback?) {
        resultListener = callback
    }

    /**
     * The dismissed flag makes later calls return at once. The dialog is closed only while a
     * fragment manager is present, by animation or by dismissAllowingStateLoss with errors
     * ignored. The child finish and DismissEvent follow without waiting for the animation.
     */
    fun dismissPopup(animate: Boolean) {
        SparkLogger.log("SparkPopupLoadingProcess", "SparkPopup popupDismiss", sparkContext)
        if (dismissed) return
        restoreSoftInputMode()
        if (sparkFragment?.activity is SparkActivity) {
            (sparkFragment?.activity as SparkActivity).bottomFragment?.kitView?.sendEvent("onDismissPopup", null)
        }
        if (fragmentManager != null) {
            if (animate) {
                gestureHandler.dismissWithAnimation(
                    sparkContext?.getFeature(PopupAnimationConfig::class.java),
                    PopupDismissAnimListener(this)
                )
            } else {
                runCatching { dismissAllowingStateLoss() }
            }
        }
        sparkFragment?.finish()
        lifecycleDispatcher.dispatch(DismissEvent(), this)
        dismissed = true
    }

    /**
     * Keeps the behavior's LJIIZILJ and schemaParam.dragByGesture in step, so the keyboard
     * handling can turn dragging off and later restore it.
     */
    fun applyDragByGesture(enabled: Boolean) {
        if (!::bottomSheetBehavior.isInitialized) return
        bottomSheetBehavior.LJIIZILJ = enabled
        schemaParam.dragByGesture = enabled
    }

    override fun onAttach(context: Context) {
        SparkLogger.log("SparkPopupLoadingProcess", "SparkPopup onAttach", sparkContext)
        super.onAttach(context)
        updateVisibility(true)
    }

    /**
     * Clears the cached size and stores a copy of the new configuration. Orientation and
     * auto-adapt values are recomputed only when enableAutoAdaptation is set. The remaining work
     * is posted to the content layout and runs later.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        getPopupAdapter().apply {
            lastSize = null
            val layout = host.contentLayoutOrNull()
            if (layout != null) {
                val param = host.schemaParamOrNull()
                screenConfig = Configuration(newConfig)
                if (param != null && param.enableAutoAdaptation) {
                    updateOrientationParams(newConfig)
                    updateAutoAdapt(newConfig)
                }
                HandlerHook.viewPost(layout, PopupConfigRunnable(this, newConfig))
            }
        }
        lifecycleDispatcher.dispatch(ConfigChangeEvent(newConfig), this)
    }

    /**
     * The dialog receives the context and schema param 2. Its decor view is tagged with this
     * fragment under tux_business_dialog_fragment so code holding the decor can reach it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        SparkLogger.log("SparkPopupLoadingProcess", "SparkPopup onCreateDialog", sparkContext)
        val popupDialog = SparkPopupDialog(this, requireContext())
        activity?.let { popupDialog.setOwnerActivity(it) }
        val context = sparkContext
        popupDialog.sparkContext = context
        val param = context?.getSchemaParam(2)
        popupDialog.schemaParam = param as? SparkPopupSchemaParam
        popupDialog.window?.decorView?.setTag(R.id.tux_business_dialog_fragment, this)
        DialogWindowHelper.prepare(popupDialog)
        return popupDialog
    }

    override fun onHiddenChanged(hidden: Boolean) {
        var isHidden = hidden
        // The intercept call can end the method before any work when it reports intercepted.
        // Otherwise a non-null first argument it returns replaces the hidden flag.
        val hookResult = HookCallBuilder().intercept(
            10501, "com/bytedance/hybrid/spark/page/SparkPopup", "onHiddenChanged", this, arrayOf<Any?>(isHidden),
            "void",
            HookConfig(false, "(Z)V",
                EncodedText("dzBzEgAjS8/YVFkiQFyMf71DPq0mQCv9PFyHNkWkHBzTaCXFmEMHah4/ePaOxCT7qqQzWU5ZiS/ELs4XE198", null))
        )
        if (hookResult.intercepted) return
        val args = hookResult.args
        if (args != null) {
            val arg = args[0]
            if (arg != null) {
                isHidden = arg as Boolean
            }
        }
        SparkLogger.log("SparkPopupLoadingProcess", "SparkPopup onHiddenChanged, hidden = $isHidden", sparkContext)
        super.onHiddenChanged(isHidden)
        updateVisibility(!isHidden)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        lifecycleDispatcher.dispatch(SaveStateEvent(outState), this)
        super.onSaveInstanceState(outState)
        lifecycleDispatcher.dispatch(SavedStateEvent(outState), this)
    }

    override fun onViewAttachedToWindow(view: View) {
        updateVisibility(true)
        lifecycleDispatcher.dispatch(AttachedEvent(), this)
    }

    /**
     * Unregisters from the view first, so one detach is reported per registration made in
     * onViewCreated.
     */
    override fun onViewDetachedFromWindow(view: View) {
        view.removeOnAttachStateChangeListener(this)
        updateVisibility(false)
        lifecycleDispatcher.dispatch(DetachedEvent(), this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        updateVisibility(hasFocus)
        lifecycleDispatcher.dispatch(WindowFocusEvent(hasFocus), this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        var visibleToUser = isVisibleToUser
        // Same intercept pattern as onHiddenChanged: an intercepted call returns at once, and a
        // non-null returned argument replaces the visibility flag.
        val hookResult = HookCallBuilder().intercept(
            10502, "com/bytedance/hybrid/spark/page/SparkPopup", "setUserVisibleHint", this, arrayOf<Any?>(visibleToUser),
            "void",
            HookConfig(false, "(Z)V",
                EncodedText("dzBzEgAjS8/YVFkiQFyMf71DPq0mQCv9PFyHNkWkHBzTaCXFmEMHah4/eOqF+BjsiLU7oO08+eT4i0rQTbSyiZ+9",
                    null))
        )
        if (hookResult.intercepted) return
        val args = hookResult.args
        if (args != null) {
            val arg = args[0]
            if (arg != null) {
                visibleToUser = arg as Boolean
            }
        }
        super.setUserVisibleHint(visibleToUser)
        updateVisibility(visibleToUser)
        // Reports only when DebugConfig.isEnabled() is false, debugFlag is true and the fragment
        // became visible.
        if (!DebugConfig.isEnabled() && DebugConfig.debugFlag && visibleToUser) {
            SparkPopup::class.java.let { ProfileTabReporter.report(it) }
        }
    }

    /**
     * Every path returns the insets produced by ViewCompat.onApplyWindowInsets on the root, except
     * a null root, which gets CONSUMED. The rest of the method only adjusts padding and keyboard
     * layout.
     */
    fun applyWindowInsets(sparkRoot: View?, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (sparkRoot == null) {
            return WindowInsetsCompat.CONSUMED
        }

        val sparkInsets = ViewCompat.onApplyWindowInsets(sparkRoot, insets)
        val hasIme = insets.isVisible(8)
        val hasNavigationSpecialCase = PopupHeightCalculator.hasNavBar(sparkRoot, findWindow(), view)
        // The bottom edge is the mask-8 inset when visible (hasIme). Otherwise it is the mask-2
        // inset, unless hasNavBar reports the special case, which makes it 0.
        var imeEdgeBottom = if (insets.isVisible(2) && !hasNavigationSpecialCase) {
            insets.getInsets(2).bottom
        } else {
            0
        }
        if (hasIme) {
            imeEdgeBottom = insets.getInsets(8).bottom
        }
        val content = sparkRoot.findViewById<View>(android.R.id.content)
        // Edge-to-edge padding runs only on API 35 and above with the flag on. Existing top
        // padding is kept, top padding is added only when the status bar is not translucent, and
        // bottom padding only when the navigation bar is not translucent.
        if (FeatureFlags4.edgeToEdgeEnabled && Build.VERSION.SDK_INT >= 35 && content != null && !skipInsetsPadding) {
            val systemBars = insets.getInsets(519)
            val padLeft = content.paddingLeft
            val padRight = content.paddingRight
            val padTop = if (content.paddingTop == 0) {
                if (schemaParam.transStatusBar) 0 else systemBars.top
            } else {
                content.paddingTop
            }
            val padBottom = if (!schemaParam.transNavigationBar) systemBars.bottom else 0
            content.setPadding(padLeft, padTop, padRight, padBottom)
        }
        // The first inset seen becomes the baseline, with no keyboard event.
        if (lastInset == -1) {
            lastInset = imeEdgeBottom
            return sparkInsets
        }
        if (lastInset == imeEdgeBottom) {
            return sparkInsets
        }
        // These early returns leave lastInset unchanged, so a change that happened while ignored
        // or invisible is compared with the older baseline later. For example, baseline 0 and an
        // 800-pixel keyboard opened while hidden still trigger the open path on the next visible
        // call.
        if (schemaParam.ignoreKeyboardStatusChange) {
            return sparkInsets
        }
        if (!visibleState) {
            return sparkInsets
        }
        // For example, with minKeyboardHeight 300, a change from 0 to 850 gives delta 850 and the
        // open path. A change from 850 to 0 gives the close path. A change from 0 to 120 matches
        // neither, and lastInset stays 0.
        val keyboardDelta = imeEdgeBottom - lastInset
        if (keyboardDelta > minKeyboardHeight) {
            // Keyboard shown
            notifyKeyboardStatus(abs(keyboardDelta))
            keyboardHeight = abs(keyboardDelta)
            if (activity != null) {
                val rootView = view
                if (rootView != null) {
                    // Content is resized for the keyboard only for fixed-height popups, or when
                    // forceLayout is set.
                    if (!schemaParam.selfAdaptiveHeight || forceLayout) {
                        val base = PopupHeightCalculator.calcMaxPopupHeight(findWindow(), rootView, this)
                        if (cachedHeight == 0) {
                            // Self-adaptive popups start from schemaParam.height clamped to
                            // between 0 and base minus the top margin. Fixed ones use the measured
                            // content height.
                            cachedHeight = if (schemaParam.selfAdaptiveHeight) {
                                var height = schemaParam.height
                                val limit = base - computeMinMarginTop(null)
                                if (height > limit) {
                                    height = limit
                                }
                                if (height < 0) {
                                    height = 0
                                }
                                height
                            } else {
                                contentLayout.measuredHeight
                            }
                        }
                        // The cached height is clamped again against the current limit. For
                        // example, base 2000, margin 100 and cached 2100 give content 1900, and
                        // the body gets 1900 minus the top view height.
                        var clampedHeight = cachedHeight
                        val limit = base - computeMinMarginTop(null)
                        if (clampedHeight > limit) {
                            clampedHeight = limit
                        }
                        contentLayout.layoutParams?.height = clampedHeight
                        val bodyHeight = clampedHeight - getTopViewHeight()
                        bodyView.layoutParams?.height = bodyHeight
                        if (!getPopupAdapter().isAutoAdapt()) {
                            // Keeps the horizontal gravity and forces vertical BOTTOM, so the
                            // shrunken content sits on the keyboard edge.
                            val horizontal = PopupGravityHelper.getGravity(contentLayout) and Gravity.HORIZONTAL_GRAVITY_MASK
                            PopupGravityHelper.setGravity(horizontal or Gravity.BOTTOM, contentLayout)
                        }
                        if (::bottomSheetBehavior.isInitialized) {
                            bottomSheetBehavior.LJJIII = true
                            if (savedPeekHeight == 0) {
                                savedPeekHeight = bottomSheetBehavior.peekHeight
                            }
                            // In state 3 the body height goes into LJIJJLI. In other states it
                            // becomes the peek height. updatePeekHeight and the close path follow
                            // the same split.
                            if (bottomSheetBehavior.LJJIIJ != 3) {
                                bottomSheetBehavior.peekHeight = bodyHeight
                            } else {
                                bottomSheetBehavior.LJIJJLI = bodyHeight
                            }
                        }
                    }
                    // While the keyboard is open, dragging and hiding are turned off. The previous
                    // drag setting is saved for the close path.
                    if (::bottomSheetBehavior.isInitialized) {
                        val dragEnabled = bottomSheetBehavior.LJIIZILJ
                        if (dragEnabled) {
                            bottomSheetBehavior.LJJIII = true
                            dragByGestureSaved = dragEnabled
                            applyDragByGesture(false)
                            bottomSheetBehavior.setHideable(false)
                        }
                    }
                    contentLayout.requestLayout()
                    bodyView.requestLayout()
                }
            }
            // The open and close paths end with the same steps: refresh auto-adapt, adjust bottom
            // padding, notify the controller when keyboardAdjust is 2, then store the new
            // baseline.
            val adapter = getPopupAdapter()
            adapter.updateAutoAdapt(adapter.hostContext()?.resources?.configuration)
            adjustBottomPadding(imeEdgeBottom)
            val keyboardAdapter = getPopupAdapter()
            val param = keyboardAdapter.host.schemaParamOrNull()
            if (param != null && param.keyboardAdjust == 2) {
                keyboardAdapter.onKeyboardChanged(null)
            }
            lastInset = imeEdgeBottom
            return sparkInsets
        }
        if (lastInset - imeEdgeBottom > minKeyboardHeight) {
            // Keyboard hidden
            notifyKeyboardStatus(-abs(keyboardDelta))
            keyboardHeight = 0
            if (activity != null) {
                val rootView = view
                if (rootView != null) {
                    if (!schemaParam.selfAdaptiveHeight || forceLayout) {
                        val layoutParams = contentLayout.layoutParams
                        val win = findWindow()
                        getActivity()
                        // Height returns to the regular peek height, and the body again gets that
                        // height minus the top view.
                        layoutParams.height = PopupHeightCalculator.calcPeekHeight(win, schemaParam, this, false)
                        bodyView.layoutParams.height = contentLayout.layoutParams.height - getTopViewHeight()
                        if (::bottomSheetBehavior.isInitialized) {
                            bottomSheetBehavior.LJJIII = true
                            if (bottomSheetBehavior.LJJIIJ != 3) {
                                bottomSheetBehavior.peekHeight = contentLayout.layoutParams.height
                            } else {
                                bottomSheetBehavior.LJIJJLI = contentLayout.layoutParams.height
                            }
                        }
                        // Gravity is recomputed from the schema and edge insets rather than
                        // restored from a saved value.
                        if (!getPopupAdapter().isAutoAdapt()) {
                            val gravity = PopupGravityHelper.computeGravity(schemaParam, rootView, edgeInsets)
                            PopupGravityHelper.setGravity(gravity, contentLayout)
                        }
                    }
                }
                // Restores dragging only if it was on before the keyboard opened. Hideability
                // comes back from enablePullDownClose.
                if (::bottomSheetBehavior.isInitialized) {
                    bottomSheetBehavior.LJJIII = true
                    if (dragByGestureSaved) {
                        applyDragByGesture(true)
                    }
                    bottomSheetBehavior.setHideable(schemaParam.enablePullDownClose)
                }
                maskView?.requestLayout()
            }
            val adapter = getPopupAdapter()
            adapter.updateAutoAdapt(adapter.hostContext()?.resources?.configuration)
            adjustBottomPadding(imeEdgeBottom)
            val keyboardAdapter = getPopupAdapter()
            val param = keyboardAdapter.host.schemaParamOrNull()
            if (param != null && param.keyboardAdjust == 2) {
                keyboardAdapter.onKeyboardChanged(null)
            }
            lastInset = imeEdgeBottom
        }
        return sparkInsets
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        SparkLogger.log("SparkPopupLoadingProcess", "SparkPopup onViewCreated", sparkContext)
        lifecycleDispatcher.dispatch(ViewCreateEvent(view, savedInstanceState), this)
        super.onViewCreated(view, savedInstanceState)
        // These registrations make this fragment receive focus and attach callbacks for its root
        // view. The detach callback removes the attach listener again.
        view.viewTreeObserver.addOnWindowFocusChangeListener(this)
        view.addOnAttachStateChangeListener(this)
        // Only sheet popups prepare a layout listener and put a DecorLayoutListener on the decor
        // view's observer.
        if (::bottomSheetBehavior.isInitialized) {
            val listener = PopupLayoutListener(this)
            globalLayoutPending = false
            layoutListener = listener
            val decorView = findWindow()?.decorView
            val observer = decorView?.viewTreeObserver
            if (decorView != null && observer != null) {
                val decorListener = DecorLayoutListener(this, decorView)
                observer.addOnGlobalLayoutListener(decorListener)
                ListenerHelper.addListener(observer, decorListener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
            }
        }
        ViewCompat.setOnApplyWindowInsetsListener(headerView, DefaultInsetsListener())
        getPopupAdapter().updateOrientationParams(context?.resources?.configuration)
        val anchorHeight = getTopViewHeight()
        // These actions run in insertion order, after any PopupAnimationTask that onCreateView
        // queued for centered popups.
        actions.add(PopupWidthUpdater(contentLayout, schemaParam))
        actions.add(PopupGravityTask(schemaParam, contentLayout, bodyView, bottomGravity && !getPopupAdapter().isAutoAdapt(), schemaParam.getRealGravity(context)))
        actions.add(PopupInsetUpdater(headerView, schemaParam))
        actions.add(TopViewLayout(schemaParam, headerView, sparkContext))
        actions.add(PopupFragmentUpdater(sparkFragment, schemaParam, headerView, PopupFragmentCallback(this)))
        actions.add(PaddingApplier(contentLayout, edgeInsets))
        actions.forEach { it.invoke() }
        getPopupAdapter().apply {
            if (isAutoAdapt()) {
                applyAutoAdaptLayout(screenConfig ?: hostContext()?.resources?.configuration)
            }
        }
        HandlerHook.viewPost(contentLayout, PopupCreateViewRunnable(this))
        // A view can have only one parent, so the anchor is detached from its current parent
        // before being added to topContainer. Failures are logged rather than thrown.
        if (anchorHeight != 0) {
            try {
                anchorView?.let {
                    val parent = it.parent
                    if (parent is ViewGroup) ViewUtils.removeFromParent(it, parent)
                    topContainer.addView(it)
                }
            } catch (e: Exception) {
                SparkLogger.error("SparkActivity", "popup top view failed $e", sparkContext)
            }
        }
        HistoryStackHelper.applyDialogWindow(dialog?.window, schemaParam, contentLayout, true)
        // With fixSoftInput and keyboardAdjust 0, the activity's soft-input mode is set to
        // ADJUST_NOTHING. The original mode is saved only on the first override, so repeated views
        // do not save the overridden value.
        if (fixSoftInput && schemaParam.keyboardAdjust == 0) {
            activity?.window?.let { win ->
                if (!softInputOverridden) {
                    savedSoftInputMode = win.attributes?.softInputMode
                    softInputOverridden = true
                }
                win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            }
        }
        // Adds the top margin as padding when the popup would be taller than the window allows.
        // For example, max 2000, margin 100 and height 1850: a bottom popup (limit 1900) gets
        // none, a centered one (limit 1800) gets 100.
        if (activity != null && (!bottomGravity || getPopupAdapter().isAutoAdapt())) {
            val maxHeight = PopupHeightCalculator.calcMaxPopupHeight(findWindow(), getView(), this)
            if (schemaParam.getRealGravity(context) != "center" && schemaParam.getRealHeight(activity) > maxHeight - computeMinMarginTop(null)) {
                view.setPadding(view.paddingLeft, view.paddingTop + computeMinMarginTop(null), view.paddingRight, view.paddingBottom)
            } else if (schemaParam.getRealGravity(context) == "center" && schemaParam.getRealHeight(activity) > maxHeight - computeMinMarginTop(null) * 2) {
                view.setPadding(view.paddingLeft, view.paddingTop + computeMinMarginTop(null), view.paddingRight, view.paddingBottom)
            }
        }
        lifecycleDispatcher.dispatch(ViewCreatedEvent(view, savedInstanceState), this)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        SparkLogger.log("SparkPopupLoadingProcess", "SparkPopup show, tag = $tag", sparkContext)
        val sourceType = sparkContext?.sourceType ?: 0
        // Monitoring runs only for a url PopupTracker has not recorded. When the monitor result is
        // allowed, show reports and returns without adding the fragment.
        val shouldMonitor = !PopupTracker.hasUrl(sparkContext?.schemaUrl)
        if (shouldMonitor) {
            sparkContext?.prepareSchema()
            val monitorResult = PopupTracker.startMonitor(
                sourceType,
                sparkContext?.schemaUrl,
                ContainerKind.Spark,
                context,
                PopupTracker.buildParams(sparkContext),
                UiType.POPUP,
                sparkContext?.getFeature(SparkServiceKey::class.java)?.name
            )
            if (monitorResult != null) {
                PopupTracker.bindResult(sparkContext, monitorResult)
                if (monitorResult.allowed) {
                    PopupMonitorServiceImpl.report(this)
                    return
                }
            }
        }
        sparkContext?.getSchemaParam(2)
        // DialogFragment.show normally sets mDismissed to false and mShownByMe to true. This
        // override adds the fragment itself, so it sets them through reflection, and runCatching
        // ignores failure if the fields cannot be found.
        runCatching {
            val dismissedField = DialogFragment::class.java.getDeclaredField("mDismissed").apply { isAccessible = true }
            dismissedField.set(this, false)
            val shownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe").apply { isAccessible = true }
            shownByMeField.set(this, true)
            SparkLogger.log("SparkPopupLoadingProcess", "SparkPopup mDismissedField = ${dismissedField.get(this)}, mShownByMeField = ${shownByMeField.get(this)}", sparkContext)
        }
        manager.beginTransaction().apply {
            add(this@SparkPopup, tag)
        }.let { commitFragmentSafely(it) }
        SparkLogger.log("SparkPopupLoadingProcess", "SparkPopup commitNowAllowingStateLoss, tag = $tag", sparkContext)
        if (shouldMonitor) {
            PopupTracker.endMonitor(sourceType, sparkContext?.schemaUrl, ContainerKind.Spark, context, UiType.PAGE)
        }
        PopupMonitorServiceImpl.report(this)
    }

    /**
     * Registers PreloadListener and the close action on the context, then initializes the child
     * and starts loading before the dialog exists. onCreateView later gets the same child back
     * through getOrCreateFragment.
     */
    fun preload(activity: Context?, context: SparkContext, closeAction: PopupCloseAction) {
        SparkLogger.log("SparkPopupLoadingProcess", "SparkPopup preload", context)
        context.putFeature(SparkLoadEvent::class.java, PreloadListener(this))
        sparkFragment = getOrCreateFragment()
        if (context.getPopupSchema() == null) {
            context.bindPopup(this)
        }
        sparkFragment?.apply {
            isPreloaded = true
            hostContext = context
            context.putFeature(PopupCloseAction::class.java, closeAction)
            initContainer(context, activity)
            loadContent()
        }
    }

    /**
     * A height above -1 replaces the computed peek height. With refresh, the value goes to
     * peekHeight, or to LJIJJLI in state 3, only when it differs from the current peek height.
     */
    fun updatePeekHeight(height: Int, calculate: Boolean, refresh: Boolean) {
        val window = findWindow()
        getActivity()
        var resolvedHeight = PopupHeightCalculator.calcPeekHeight(window, schemaParam, this, false)
        if (height > -1) {
            resolvedHeight = height
        }
        if (refresh) {
            if (::bottomSheetBehavior.isInitialized && bottomSheetBehavior.peekHeight != resolvedHeight) {
                if (bottomSheetBehavior.LJJIIJ != 3) {
                    bottomSheetBehavior.peekHeight = resolvedHeight
                } else {
                    bottomSheetBehavior.LJIJJLI = resolvedHeight
                }
                contentLayout.requestLayout()
            }
        }
        // With calculate, heights are applied to the body first with offset 0, then to the content
        // with the top view height.
        if (calculate) {
            HeightUpdateTask(schemaParam, bodyView, this, findWindow(), activity, 0).invoke()
            val topViewHeight = getTopViewHeight()
            // A negative top view height with fixTopViewHeightIssue installs a fresh
            // TopViewLayoutListener carrying the same arguments, replacing the previous one, so
            // the calculation can run again after the anchor lays out.
            if (topViewHeight < 0 && schemaParam.fixTopViewHeightIssue) {
                if (anchorView?.viewTreeObserver?.isAlive == true) {
                    anchorView?.viewTreeObserver?.let { observer ->
                        val listener = globalLayoutListener
                        observer.removeOnGlobalLayoutListener(listener)
                        ListenerHelper.removeListener(observer, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                    }
                    val newListener = TopViewLayoutListener(this, calculate, refresh, height)
                    globalLayoutListener = newListener
                    anchorView?.viewTreeObserver?.let { observer ->
                        observer.addOnGlobalLayoutListener(newListener)
                        ListenerHelper.addListener(observer, newListener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                    }
                }
            }
            HeightUpdateTask(schemaParam, contentLayout, this, findWindow(), activity, topViewHeight).invoke()
            if (schemaParam.selfAdaptiveHeight && !adaptiveHeightApplied) {
                adaptiveHeightApplied = true
            }
            if (schemaParam.enableUpdateScreenMetrics) {
                MainThreadExecutor2.post(ScreenMetricsListener(this))
            }
        }
    }

    /**
     * The result goes to the dispatcher, super, the direct callback and the context's handler. It
     * then walks the ActivityResultChain through next() until the next link is null or not a
     * chain.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        lifecycleDispatcher.dispatch(ActivityResultEvent(requestCode, resultCode, data), this)
        super.onActivityResult(requestCode, resultCode, data)
        resultListener?.onActivityResult(requestCode, resultCode, data)
        sparkContext?.getFeature(ActivityResultHandler::class.java)?.onActivityResult(requestCode, resultCode, data)
        var current: ActivityResultChain? = sparkContext?.getFeature(ActivityResultChain::class.java)
        while (current != null) {
            current.onActivityResult(requestCode, resultCode, data)
            current = current.next() as? ActivityResultChain
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The context comes from the registry by the container id that loadFragment-style
        // arguments carry. With the recreate fix on and a saved state, it is re-attached to the
        // new inflater context.
        val registeredContext = SparkContextRegistry.get2(arguments?.getString("SparkContextContainerId"))
        sparkContext = registeredContext
        registeredContext?.uiType = UiType.POPUP
        if (FeatureFlags4.getFlag("fix_spark_issues_when_recreate") == true && savedInstanceState != null) {
            SparkLauncher.instance.reattach(sparkContext, inflater.context, -1)
        }
        val createSparkEndTime = sparkContext?.let {
            SparkTimeline.timeOf(
                it,
                arrayOf(SparkStage.CREATE_SPARK_END, SparkStage.CONTAINER_INIT_END,
                    SparkStage.PREPARE_OUTSIDE_CONTAINER_END, SparkStage.SPARK_CONTAINER_ENV_PREPARE_START),
                null
            )
        }
        sparkContext?.getFeature(SparkTimingHolder::class.java)?.apply {
            prepareStartTime = createSparkEndTime
        }

        lifecycleDispatcher.dispatch(CreateViewEvent(inflater, container, savedInstanceState), this)

        // Binds this popup to the context when none is bound yet, or always when the recreate fix
        // is on.
        if (sparkContext?.getPopupSchema() == null
            || FeatureFlags4.getFlag("fix_spark_issues_when_recreate") == true
        ) {
            sparkContext?.bindPopup(this)
        }
        sparkContext?.setTag(1, "isPopup")
        schemaParam = (sparkContext?.getSchemaParam(2) as? SparkPopupSchemaParam) ?: SparkPopupSchemaParam()
        val decorView = findWindow()?.decorView
        decorViewRef = decorView
        // Registering and then requesting insets makes the first dispatch reach applyWindowInsets,
        // which records the lastInset baseline.
        if (decorView != null) {
            ActivityHelper2.addInsetsListener(decorView, insetsListener)
            decorView.requestApplyInsets()
        }
        edgeInsets = PopupEdgeInsets.compute(schemaParam, inflater.context)
        // Pull-down close, drag by gesture, or a real gravity of "bottom" each select the
        // bottom-sheet layout.
        bottomGravity = schemaParam.enablePullDownClose || schemaParam.dragByGesture || schemaParam.getRealGravity(context) == "bottom"
        getPopupAdapter().apply {
            val configuration = context?.resources?.configuration
            val param = host.schemaParamOrNull()
            if (param != null) {
                val autoAdapt = shouldAutoAdapt(configuration)
                param.setAutoAdaptActive(autoAdapt)
                param.setAutoAdaptContentWidthPx(if (autoAdapt) computeContentWidth(configuration) else 0)
            }
        }

        val view: View
        if (bottomGravity) {
            view = ViewUtils.inflate(inflater, R.layout.fg_, container, false)
            popupContainer = view.findViewById(R.id.sie)
            val layout = view.findViewById<LinearLayout>(R.id.si9)
            ViewUtils.setTouchListener(layout, BottomContentTouchListener.INSTANCE)
            contentLayout = layout
            bodyView = view.findViewById(R.id.sic)
            topContainer = view.findViewById(R.id.sig)
            headerView = view.findViewById(R.id.si8)
            maskView = view.findViewById(R.id.si_)
            gestureHandler = PopupAnimationController(schemaParam, contentLayout, dragState)
            // The drag handle stub is inflated only when dragging is on and the handle is not
            // marked invisible.
            val hasDragHandle = schemaParam.dragByGesture && !schemaParam.dragHandleInvisible
            val stub = view.findViewById<ViewStub>(R.id.jyj)
            if (hasDragHandle) {
                val stubView = ViewUtils.inflateStub(stub)
                dragHandle = stubView?.findViewById(R.id.w8b)
                dragHandle?.let {
                    val oldVisibility = it.visibility
                    it.visibility = View.VISIBLE
                    VisibilityAnimator.onVisibilityChanged(oldVisibility, View.VISIBLE, it)
                }
                dragHandle?.setDragHandleForceFlat(schemaParam.dragHandleForceFlat)
            }
            // Hideable is first set to true and later replaced by enablePullDownClose. The
            // behavior keeps weak references to the body and anchor, so it does not keep them
            // alive.
            val behavior = BottomSheetBehavior.LIZIZ(contentLayout)
            behavior.setHideable(true)
            getTopViewHeight()
            behavior.LJIJ = WeakReference(bodyView)
            behavior.LJIJI = WeakReference(anchorView)
            behavior.LIZ(SheetStateCallback(this, behavior, hasDragHandle))
            if (fixAnimLag) {
                behavior.LIZLLL = false
            }
            bottomSheetBehavior = behavior
            dragState.state = LoadState42.NONE
            bottomSheetBehavior.LJJJJJ = dragState
            bottomSheetBehavior.setFitToContents(false)
            bottomSheetBehavior.setHideable(schemaParam.enablePullDownClose)
            bottomSheetBehavior.LJIIZILJ = schemaParam.dragByGesture
            // A negative collapsed top margin is skipped. A negative expanded one is rejected with
            // IllegalArgumentException.
            val collapsedMarginTop = computeMinMarginTop(4)
            if (collapsedMarginTop >= 0) {
                bottomSheetBehavior.LJIIIZ = collapsedMarginTop
            }
            val expandedMarginTop = computeMinMarginTop(3)
            if (expandedMarginTop < 0) {
                throw IllegalArgumentException("dragMinMarginTop must be greater than or equal to 0")
            }
            bottomSheetBehavior.LJIIJ = expandedMarginTop
            // Self-adaptive sheets start with peek height 0 and bottom gravity. A
            // dragDownCloseThreshold of 0 means PopupDefaults supplies the threshold.
            if (schemaParam.selfAdaptiveHeight) {
                if (activity != null) {
                    getView()
                    val horizontal = Gravity.HORIZONTAL_GRAVITY_MASK and PopupGravityHelper.getGravity(contentLayout)
                    PopupGravityHelper.setGravity(horizontal or Gravity.BOTTOM, contentLayout)
                }
                bottomSheetBehavior.peekHeight = 0
                bottomSheetBehavior.LJIJJLI = 0
                bottomSheetBehavior.LJIILLIIL = false
                val threshold = schemaParam.dragDownCloseThreshold.takeIf { it != 0 }
                bottomSheetBehavior.LJJIFFI = threshold ?: PopupDefaults.dragDownCloseThreshold
                if (bottomSheetBehavior.LJIILL) {
                    bottomSheetBehavior.LJIIZILJ = true
                }
                // Without forceLayout, the sheet shows the schema's loading height and registers
                // LoadingCallback for the load event. With forceLayout it computes heights without
                // refreshing the behavior.
                if (!forceLayout) {
                    bottomSheetBehavior.LJIJJLI = -1
                    updatePeekHeight(schemaParam.loadingHeightInAdaptiveMode, true, true)
                    sparkContext?.putFeature(SparkLoadEvent::class.java, LoadingCallback(this))
                } else {
                    updatePeekHeight(-1, true, false)
                }
            }
            loadFragment(R.id.hj4)
            lifecycleDispatcher.dispatch(CreatedViewEvent(inflater, container, savedInstanceState), this)
            lifecycleDispatcher.dispatch(BehaviorStateEvent(bottomSheetBehavior.LJJIIJ, contentLayout), this)
            SparkTimeline.mark(sparkContext, arrayOf(SparkStage.SPARK_CONTAINER_ENV_PREPARE_END))
        } else {
            // Centered popups load the child straight into the body container. Self-adaptive ones
            // hide the container and post AdaptiveHeightRunnable. Fixed ones animate in at their
            // real height.
            view = ViewUtils.inflate(inflater, R.layout.fg9, container, false)
            popupContainer = view.findViewById(R.id.sie)
            val layout = view.findViewById<LinearLayout>(R.id.si9)
            loadFragment(R.id.sic)
            ViewUtils.setTouchListener(layout, CenterContentTouchListener.INSTANCE)
            contentLayout = layout
            bodyView = view.findViewById(R.id.sic)
            topContainer = view.findViewById(R.id.sig)
            headerView = view.findViewById(R.id.si8)
            actions.add(PopupAnimationTask(schemaParam, contentLayout, edgeInsets))
            gestureHandler = PopupAnimationController(schemaParam, contentLayout, dragState)
            if (schemaParam.selfAdaptiveHeight) {
                ViewUtils.setVisibility(View.GONE, popupContainer)
                HandlerHook.viewPost(contentLayout, AdaptiveHeightRunnable(this))
            } else {
                gestureHandler.showWithAnimation(
                    sparkContext?.getFeature(PopupAnimationConfig::class.java),
                    schemaParam.getRealHeight(context),
                    EmptyHeightCallback()
                )
            }
            updatePeekHeight(-1, true, false)
            lifecycleDispatcher.dispatch(CreatedViewEvent(inflater, container, savedInstanceState), this)
            SparkTimeline.mark(sparkContext, arrayOf(SparkStage.SPARK_CONTAINER_ENV_PREPARE_END))
        }
        // Owner registration and activity binding failures are ignored. A host activity that is
        // not an ActivityHost binds null.
        runCatching {
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(activity as? ActivityHost)
        }
        return view
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        lifecycleDispatcher.dispatch(PermissionResultEvent(requestCode, permissions, grantResults), this)
    }

    /**
     * Returns the same controller on every call within an instance, lazily created or cached,
     * depending on the sign of featureFlag.
     */
    fun getPopupAdapter(): PopupSizeController {
        if (featureFlag < 0) {
            return lazyPopupController!!.value
        }
        var adapter = popupAdapter
        if (adapter == null) {
            adapter = PopupSizeController(this)
            popupAdapter = adapter
        }
        return adapter
    }

    override fun onFlagChanged(enabled: Boolean) {
    }
}
