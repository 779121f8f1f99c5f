/*
 * Provides the shared base for the editor's bottom resource panels. Subclasses supply a panel key,
 * a view model and action handling, and the base wires up the common header views, the slide-in
 * and slide-out animation, and the commit and cancel flow. When FeatureFlags16 is enabled,
 * onViewCreated registers the audio listener and calls setupPanel, which measures the panel
 * layout, raises it by its own height and binds click listeners to lazily cached child views.
 * closePanel hands off to animateOut, which lowers the layout by the same stored height. Cached
 * view references are cleared in onDestroyView.
 */
package com.ss.android.ugc.gamora.editorpro.framework.panel.legacy.fragment

import common.AppContextInitializer
import common.BackgroundBuilder
import common.BounceHelper
import common.CustomBackgroundFlags
import common.DeviceUtils3
import common.DimensionUtils
import common.EditPageUtils
import app.ui.EditorRuntime
import common.FeatureFlags16
import common.FeatureFlags9
import common.IconDrawableBuilder
import common.InterpolatorFactory
import common.MainThreadExecutor
import common.MainThreadUtil
import common.NleEditorUtil
import common.PanelAction
import common.PanelBounceEvent
import common.PanelHost2
import common.PanelInfo
import common.PanelTrackListener
import common.ResourceConfigKey
import common.TrackStyleEvent
import common.ViewBinder4
import common.ViewUtils

import Y.AAListenerS334S0100000_23_I1
import Y.AAListenerS44S0210000_23_I1
import Y.ACListenerS150S0100000_23_I1
import Y.ACListenerS408S0100000_23_I1
import Y.AObserverS211S0100000_23_I1
import Y.ARunnableS74S0200000_23_I1
import Y.ATListenerS360S0100000_23_I1

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.ugc.android.editor.bottom.panel.BasePanelFragment

import java.util.Collections

import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import online.lihon.tiktok.R

/**
 * 资源面板基础类
 */
abstract class DTResourcePanelFragment<VM : ViewModel> :
    BasePanelFragment(), PanelHost2 {

    companion object {
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun setViewTopMargin(view: View, value: Float) {
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                params.topMargin = AppContextInitializer.dp2px(value)
                ViewUtils.setLayoutParams(view, params)
            }
        }
    }

    /**
     * Memoized PanelInfo, which getPanelInfo creates on first use when editStickerScene is not
     * negative.
     */
    var aiLivePhotoApi: PanelInfo? = null

    /**
     * These fields hold lazily cached child views. Each find accessor fills its field on the first
     * lookup, and clearFromXmlViewCache nulls them all.
     */
    private var changeAvatarApi: LinearLayout? = null
    private var apiComponent: TuxTextView? = null
    private var buildFlag: TuxIconView? = null
    private var creationVmLazy: TuxTextView? = null
    private var debugMatcherView: TuxTextView? = null
    private var debugMatchByView: View? = null
    private var debugScoreView: ConstraintLayout? = null
    private var darkTextColors: LinearLayout? = null
    private var secondaryTextView: TuxTextView? = null

    var layoutFlag = false
    var lifecycleHelper: BounceHelper? = null

    // 面板高度（px），用于弹出与收起动画的位移
    var editModel = 0f
    var bounceOffset = 0f

    /**
     * Read once at construction. A negative value makes getPanelInfo use promptText and also
     * creates sharedStateLazy.
     */
    val editStickerScene = FeatureFlags9.value

    var FLAG_BITS = true

    open val isDismissible = true

    open val isAnimationEnabled = true

    val delegatedProperties = lazy(AwS526S0100000_23_I1(this, 1116))

    /**
     * Only created when editStickerScene is negative; otherwise it is null.
     */
    val sharedStateLazy = if (editStickerScene < 0) lazy(AwS526S0100000_23_I1(this, 1113)) else null

    /**
     * Panel keys in the fastest animation tier: 250 ms in and 200 ms out. Membership also makes
     * the panel eligible for the custom background.
     */
    val aimeRepository: Set<String> = setOf(
        "volume_panel", "speed_panel", "tts_panel", "voice_effect",
        "magic_panel", "video_anim_panel", "video_transition",
        "filter_panel", "adjust_filter_panel"
    )

    /**
     * Panel keys in the middle animation tier: 300 ms in and 250 ms out.
     */
    val adData: Set<String> = arrayOf(
        "inline_caption", "inline_caption_font",
        "video_effect_panel", "audio_beats", "speed_curve_edit_panel"
    ).toSet()

    /**
     * This key only affects custom background eligibility, so its panel keeps the default 350 ms
     * and 300 ms durations.
     */
    val asyncTaskKeys: Set<String> = Collections.singleton("async_tasks")

    /**
     * Non-null exactly when editStickerScene is negative, which is the only case in which
     * getPanelInfo force-unwraps it.
     */
    val promptText = if (editStickerScene < 0) lazy(AwS526S0100000_23_I1(this, 1115)) else null

    open val shouldShowPanel = true

    val adjustKeys: Set<String> = arrayOf(
        "adjust_range_panel", "sound_adjust_panel", "customize_cutout_panel", "smart_trim_panel"
    ).toSet()

    /**
     * Added to editor.audioState in onViewCreated and removed in onDestroy, both only while
     * FeatureFlags16 is enabled.
     */
    val feedView = PanelTrackListener(this)

    /**
     * 30 dp converted to pixels once at construction.
     */
    val defaultOffset = AppContextInitializer.dp2px(30f)

    /**
     * Cancels any pending seek and commits through EditPageUtils. Unlike commitChanges, it neither
     * pauses the player nor trims history. It closes the panel even when there is no editor.
     */
    open fun commitAndClose() {
        val editor = featureEnabledCache
        if (editor != null) {
            editor.player.cancelPendingSeek()
            EditPageUtils.commit(editor.editorModule.nleEditor, true, getPanelTag(), true, true)
        }
        closePanel()
    }

    abstract fun onPanelAction(action: PanelAction)

    abstract fun createViewModel(): VM

    fun setupPanel() {
        val panelInfo = getPanelInfo()
        val editor = featureEnabledCache
        panelInfo.editorContext = editor
        // Posts false under "is_bottom_panel_showing" only when FLAG_BITS is set and an editor
        // exists.
        if (FLAG_BITS && editor != null) {
            editor.trackManager.post(true, "is_bottom_panel_showing", false)
        }
        val rootView = view
        if (rootView != null) {
            MainThreadExecutor.post(rootView, ARunnableS74S0200000_23_I1(rootView, this, 54))
        }
        val panelLayout = findChangeAvatarLayout()
        if (panelLayout != null) {
            // The height is only reliable after a completed layout with nothing pending. Otherwise
            // it could be 0 and the animation would not move, so in that case a layout change
            // listener is registered instead.
            if (panelLayout.isLaidOut && !panelLayout.isLayoutRequested) {
                val helper = lifecycleHelper
                if (helper != null) {
                    MainThreadUtil.postDelayed(50L, AwS526S0100000_23_I1(helper.owner, 1274))
                }
                if (isCustomBackgroundSupported()) {
                    val context = panelLayout.context
                    if (context != null) {
                        // Only the top corners are rounded: 20 dp on tablets and 12 dp on phones.
                        val radius = DimensionUtils.dpToPx(if (DeviceUtils3.isTablet()) 20 else 12)
                        val background = BackgroundBuilder()
                        background.colorAttr = R.attr.bn
                        background.topStartRadius = radius
                        background.topEndRadius = radius
                        panelLayout.background = background.build(context)
                    }
                    if (shouldHandleTouch()) {
                        view?.setOnTouchListener(ATListenerS360S0100000_23_I1(this, 12))
                    }
                }
                // The stored height is reused by animateOut, so the slide-out distance matches the
                // slide-in. For a 600 px panel, translationY is set to 600 and animated by -600
                // back to 0.
                editModel = panelLayout.height.toFloat()
                sendBounceEvent(true)
                panelKey()
                if (isAnimationEnabled) {
                    // 从面板高度处向上弹出
                    ViewUtils.setTranslationY(panelLayout, editModel)
                    // Duration example: "speed_panel" gives 250 ms, "audio_beats" gives 300 ms,
                    // and any other key gives 350 ms.
                    panelLayout.animate().translationYBy(-editModel)
                        .setDuration(
                            if (panelKey() in aimeRepository) 250L
                            else if (panelKey() in adData) 300L
                            else 350L
                        )
                        .setInterpolator(InterpolatorFactory.enterInterpolator())
                        .setListener(AAListenerS334S0100000_23_I1(this, 15))
                }
            } else {
                panelLayout.addOnLayoutChangeListener(ACListenerS408S0100000_23_I1(this, 12))
            }
        }

        val closeView = creationVmLazy ?: view?.findViewById<TuxTextView>(R.id.fuf).also {
            creationVmLazy = it
        }
        ViewUtils.setTextViewClickListener(closeView, ACListenerS150S0100000_23_I1(this, 114))
        ViewUtils.setTextViewClickListener(findDebugMatcherView(), ACListenerS150S0100000_23_I1(this, 115))
        ViewUtils.setConstraintLayoutClickListener(findDebugScoreView(), ACListenerS150S0100000_23_I1(this, 116))
        ViewBinder4.bind(findDebugMatchByView() as ViewGroup?, AwS526S0100000_23_I1(this, 1620))
        ViewUtils.setLinearLayoutClickListener(findDarkTextLayout(), ACListenerS150S0100000_23_I1(this, 117))
        setTrackStyle(true)

        // Observed with viewLifecycleOwner, so delivery stops once the view is destroyed.
        val currentEditor = featureEnabledCache
        if (currentEditor != null) {
            currentEditor.trackManager.getLiveData<Boolean>("common_close_panel_event")?.observe(
                viewLifecycleOwner, AObserverS211S0100000_23_I1(this, 305)
            )
        }
        if (isCustomBackgroundSupported()) {
            val titleView = apiComponent ?: view?.findViewById<TuxTextView>(R.id.b_6).also {
                apiComponent = it
            }
            // The non-null assertion requires the layout to contain R.id.b_6 whenever the custom
            // background applies.
            titleView!!.setTuxFont(62)
            // This touch listener is removed in onDestroyView under the same condition.
            avatarView?.setOnTouchListener(ATListenerS360S0100000_23_I1(this, 13))
        }
    }

    /**
     * Tablets reveal the view from findDebugMatchByView, which must be a FrameLayout or the cast
     * throws. Phones reveal the ConstraintLayout. The value 0 is View.VISIBLE.
     */
    fun showContent() {
        if (DeviceUtils3.isTablet()) {
            val layout = findDebugMatchByView() as FrameLayout?
            if (layout != null) {
                ViewUtils.setFrameLayoutVisibility(0, layout)
            }
        } else {
            val layout = findDebugScoreView()
            if (layout != null) {
                ViewUtils.setConstraintLayoutVisibility(0, layout)
                return
            }
        }
    }

    open fun onPanelRefresh() {}

    /**
     * Posts 1 for true and null for false. Nothing is posted unless isTrackStyleSupported, which
     * defaults to false.
     */
    fun setTrackStyle(style: Boolean) {
        if (isTrackStyleSupported) {
            val trackStyle = if (style) 1 else null
            val editor = featureEnabledCache
            if (editor != null) {
                editor.trackManager.post(TrackStyleEvent(trackStyle), "switch_track_style", false)
            }
        }
    }

    /**
     * Lowers the layout by the stored editModel height. Each tier's exit is 50 ms shorter than its
     * entry. If the layout cannot be found, no animation starts.
     */
    fun animateOut(continuation: CancellableContinuation<Boolean>?, fromClick: Boolean) {
        activity?.window
        findChangeAvatarLayout()?.animate()
            ?.translationYBy(editModel)
            ?.setDuration(
                if (panelKey() in aimeRepository) 200L
                else if (panelKey() in adData) 250L
                else 300L
            )
            ?.setInterpolator(InterpolatorFactory.exitInterpolator())
            ?.setListener(AAListenerS44S0210000_23_I1(this, fromClick, continuation, 2))
        // The cancellation handler is registered only when a continuation is passed, which
        // closePanel never does.
        continuation?.invokeOnCancellation(AwS557S0100000_23_I1(this, 1069))
    }

    /**
     * Suspends the caller on a cancellable continuation handed to animateOut. closePanel passes
     * null instead, so it does not wait.
     */
    suspend fun awaitPanelExit(fromClick: Boolean): Boolean = suspendCancellableCoroutine {
        animateOut(it, fromClick)
    }

    fun findDarkTextLayout(): LinearLayout? = darkTextColors ?: view?.findViewById<LinearLayout>(R.id.b_4).also {
        darkTextColors = it
    }

    fun findDebugMatcherView(): TuxTextView? = debugMatcherView ?: view?.findViewById<TuxTextView>(R.id.fug).also {
        debugMatcherView = it
    }

    fun findSecondaryTextView(): TuxTextView? = secondaryTextView ?: view?.findViewById<TuxTextView>(R.id.fuh).also {
        secondaryTextView = it
    }

    fun findChangeAvatarLayout(): LinearLayout? = changeAvatarApi ?: view?.findViewById<LinearLayout>(R.id.fw4).also {
        changeAvatarApi = it
    }

    open fun getPanelTag(): String? = null

    /**
     * Returns null when there is no editor.
     */
    fun getNleModel(): NLEModel? {
        val editor = featureEnabledCache
        if (editor != null) {
            return NleEditorUtil.getModel(editor)
        }
        return null
    }

    fun findDebugScoreView(): ConstraintLayout? = debugScoreView ?: view?.findViewById<ConstraintLayout>(R.id.qg5).also {
        debugScoreView = it
    }

    /**
     * Called from onDestroyView so that after the view is recreated, the find accessors look up
     * fresh views instead of returning views from the destroyed hierarchy.
     */
    open fun clearFromXmlViewCache() {
        changeAvatarApi = null
        apiComponent = null
        buildFlag = null
        creationVmLazy = null
        debugMatcherView = null
        debugScoreView = null
        debugMatchByView = null
        darkTextColors = null
        secondaryTextView = null
    }

    fun findDebugMatchByView(): View? = debugMatchByView ?: view?.findViewById<View>(R.id.qtb).also {
        debugMatchByView = it
    }

    abstract fun panelKey(): String

    /**
     * Final, so the panel name always equals panelKey.
     */
    final override fun getPanelName(): String = panelKey()

    /**
     * When editStickerScene is negative, the value comes from the promptText lazy. Otherwise a
     * PanelInfo built from panelKey and shouldShowPanel is created once and reused.
     */
    fun getPanelInfo(): PanelInfo {
        if (editStickerScene < 0) {
            return promptText!!.value as PanelInfo
        }
        var info = aiLivePhotoApi
        if (info == null) {
            info = PanelInfo(panelKey(), shouldShowPanel)
            aiLivePhotoApi = info
        }
        return info
    }

    // 三个顶部区域的测量高度之和，任一缺失时返回 0
    fun getOverlayHeight(): Int {
        val hostActivity = activity ?: return 0
        val top = hostActivity.findViewById<View>(R.id.gpn) ?: return 0
        val middle = hostActivity.findViewById<View>(R.id.zov) ?: return 0
        val bottom = hostActivity.findViewById<View>(R.id.gpo) ?: return 0
        // Measured heights stay 0 until a measure pass has run.
        return top.measuredHeight + middle.measuredHeight + bottom.measuredHeight
    }

    open val isTrackStyleSupported = false

    @Suppress("UNCHECKED_CAST")
    fun getViewModel(): VM = delegatedProperties.value as VM

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (FeatureFlags16.isEnabled()) {
            val configLazy = ResourceConfigKey.lazyInstance
            val resourceProvider = EditorRuntime.getInstance().config.resourceProvider
            resourceProvider?.resourceConfig
        }
    }

    /**
     * Final, so subclasses cannot override creation.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FeatureFlags16.isEnabled()
    }

    /**
     * Removes feedView under the same flag that gated its registration.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (FeatureFlags16.isEnabled()) {
            val editor = featureEnabledCache
            if (editor != null) {
                editor.audioState.removeListener(feedView)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (isCustomBackgroundSupported()) {
            avatarView?.setOnTouchListener(null)
        }
        clearFromXmlViewCache()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * When FeatureFlags16 is disabled, it schedules delayed work and returns, so neither the
     * listener registration nor setupPanel runs here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!FeatureFlags16.isEnabled()) {
            MainThreadUtil.runDelayed(0L, AwS526S0100000_23_I1(this, 1114))
            return
        }
        val editor = featureEnabledCache
        if (editor != null) {
            editor.audioState.addListener(feedView)
        }
        // Only tablets get the quadrilateral icon tinted with the theme attribute.
        if (DeviceUtils3.isTablet()) {
            val iconView = buildFlag ?: this.view?.findViewById<TuxIconView>(R.id.b_5).also {
                buildFlag = it
            }
            if (iconView != null) {
                val icon = IconDrawableBuilder()
                icon.iconRes = R.raw.icon_quadrilateral
                icon.tintColorAttr = R.attr.a2a
                iconView.setTuxIcon(icon)
            }
        }
        setupPanel()
    }

    /**
     * The value 8 is View.GONE, so the layout also stops taking space.
     */
    fun hideDarkTextLayout() {
        val layout = findDarkTextLayout()
        if (layout != null) {
            ViewUtils.setLinearLayoutVisibility(8, layout)
        }
    }

    /**
     * Requires both the flag and membership of panelKey in any of the three key sets. For example,
     * "async_tasks" qualifies even though it uses the default durations.
     */
    fun isCustomBackgroundSupported(): Boolean {
        val inCommonPanels = panelKey() in aimeRepository
        val inCaptionPanels = panelKey() in adData
        val inAsyncPanels = panelKey() in asyncTaskKeys
        return CustomBackgroundFlags.isEnabled() && (inCommonPanels || inCaptionPanels || inAsyncPanels)
    }

    /**
     * Posts the stored panel height together with the key, so listeners can offset their content
     * by the same amount.
     */
    open fun sendBounceEvent(animate: Boolean) {
        val editor = featureEnabledCache
        if (editor != null) {
            editor.trackManager.post(PanelBounceEvent(editModel, panelKey(), animate), "panel_bounce_event", false)
        }
    }

    open fun consumeBackPress(): Boolean = false

    /**
     * Commits with keepHistory set to false, collapsing the panel's edits into one record.
     */
    open fun onConfirm() {
        commitChanges(false)
    }

    /**
     * Starts the close animation first, then resets the head to discard uncommitted edits, cancels
     * any pending seek and pauses playback.
     */
    open fun cancelChanges() {
        closePanel()
        val editor = featureEnabledCache
        if (editor != null) {
            editor.editorModule.nleEditor.resetHead()
            val player = editor.player
            player.cancelPendingSeek()
            player.pause(false)
        }
    }

    override fun closePanel() {
        animateOut(null, false)
    }

    // 提交修改；keepHistory 为 false 时将本次面板内的操作合并为一条记录
    open fun commitChanges(keepHistory: Boolean) {
        val editor = featureEnabledCache
        if (editor != null) {
            val player = editor.player
            player.cancelPendingSeek()
            player.pause(false)
            // Captured before committing because the commit moves the head. An empty string is
            // used when there is no branch or previous head.
            val prevUuid = editor.editorModule.nleEditor.branch?.headPrev?.uuid ?: ""
            EditPageUtils.commit(editor.editorModule.nleEditor, true, getPanelTag(), true, true)
            if (!keepHistory) {
                val headUuid = editor.editorModule.nleEditor.branch?.head?.uuid ?: ""
                // Trims the records between the previously captured head and the new head.
                editor.editorModule.nleEditor.trimRange(prevUuid, headUuid)
            }
        }
        // Closes even when there is no editor.
        closePanel()
    }
}
