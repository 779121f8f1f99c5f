/*
 * Shows a first-launch guide inside a hangout slot, using either a Compose UI or a legacy view UI
 * with two Lottie animations, and reshapes the ancestor views around it. onViewCreated checks
 * FirstLaunchChecker first and sets guideActive. It then unclips the parent, pulls the grandparent
 * up, builds one of the two UIs, registers tree-observer listeners and adds a runnable to the
 * shared HangoutGlobals.pendingRunnables set under its lock. onDestroy reverses this in order: it
 * removes the runnable, detaches listeners and cancels animations, then restores the ancestors
 * unless skipRestore is set. getLayoutResId, onViewCreated and onDestroy each branch on
 * isCmpEnabled, so they agree only while those settings stay the same.
 */
package com.ss.android.ugc.aweme.hangout.component.newuserguide.view

import app.ui.AnimationCompositionFactory
import app.ui.AnimationView
import app.ui.AssemConfig
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.AssetLoadFailureListener
import app.ui.AssetLoadSuccessListener
import app.ui.ComposableBlock
import app.ui.ComposeBindMode
import app.ui.ComposeBinder
import app.ui.DrawObserverListener
import app.ui.FirstLaunchChecker
import app.ui.GeckoLottieLoader
import app.ui.GuidePreDrawListener
import app.ui.HangoutGlobals
import app.ui.Logger
import app.ui.ResourceUtils
import app.ui.ServiceLocator
import app.ui.TreeObserverListener
import app.ui.ViewModelDefaults
import app.ui.ViewUtils

import app.lambda.HangoutRunnable
import app.lambda.LayoutChangeListener
import app.lambda.ViewLayoutListener
import app.lambda.ViewModelInitializer

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView

import com.bytedance.android.livesdk.livesetting.linkmic.HangoutEnableRenderFromConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutUseCmpSetting
import com.bytedance.android.livesdkapi.host.IHostResource
import com.ss.android.ugc.aweme.hangout.common.contract.LiveHangoutV2SelectableSlotAssem
import com.ss.android.ugc.aweme.hangout.component.newuserguide.viewmodel.HangoutNewUserGuideVM

import java.io.IOException
import java.io.InputStream

import kotlin.jvm.internal.AwS583S0100000_18_I1

import online.lihon.tiktok.R

/** New user guide page assembly */
class HangoutNewUserGuideAssem : LiveHangoutV2SelectableSlotAssem() {

    /**
     * Resolved lazily through AssemViewModelFactory, keyed to the owner found for this assembly
     * and the HangoutNewUserGuideVM class.
     */
    private val guideLayoutVM: HangoutNewUserGuideVM by HangoutNewUserGuideVM::class.let { vmClass ->
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.ownerOf(this, vmClass),
            AssemConfig.INSTANCE,
            AssemLazyConfig.DEFAULT,
            ViewModelInitializer(vmClass, 37),
            ViewModelDefaults.INSTANCE,
            null,
            true,
        )
    }

    /**
     * Lottie views from the legacy layout; they stay null on the Compose path or when the ids are
     * absent, and onDestroy cancels and clears them.
     */
    var leftLottieView: AnimationView? = null
    var rightLottieView: AnimationView? = null
    /**
     * Holds the exact instance registered on contentView's tree observer, so onDestroy can remove
     * that same listener.
     */
    var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null
    /**
     * Kept as a pair with layoutChangeView because removal needs both the view and the listener;
     * removeLayoutListener detaches the listener and clears both fields.
     */
    var layoutChangeListener: LayoutChangeListener? = null
    var layoutChangeView: View? = null
    /**
     * Fallback listener added only when applyCompactLayout fails on the legacy path; onDestroy
     * removes it.
     */
    var treeObserverListener: TreeObserverListener? = null
    /**
     * onDestroy removes it from contentView's tree observer when it is set.
     */
    var drawObserverListener: DrawObserverListener? = null
    /**
     * onDestroy cancels it and clears the field.
     */
    var animator: ValueAnimator? = null
    /**
     * Paired with listenedView like the layout-change fields; onDestroy removes it only when both
     * are non-null.
     */
    var viewLayoutListener: ViewLayoutListener? = null
    var listenedView: View? = null
    /**
     * The entry this assembly added to HangoutGlobals.pendingRunnables, held so onDestroy removes
     * the same instance.
     */
    var hangoutRunnable: HangoutRunnable? = null

    // Set once the guide is shown; onDestroy() then restores the views this assembly moved or resized.
    var guideActive = false

    // When true, onDestroy() leaves the surrounding views as they are.
    var skipRestore = false

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        Logger.d(TAG, "onViewCreated")
        HangoutGlobals.hangoutFlag
        // Feature off / not first launch — skip rendering entirely
        if (!FirstLaunchChecker.check()) {
            Logger.d(TAG, "skipping new-user guide: not first launch or feature off")
            // Returning before guideActive is set means onDestroy skips the ancestor restore for
            // this instance, though it still resets container heights.
            ViewUtils.setVisibility(View.GONE, contentView)
            return
        }
        // Set before any ancestor is changed, so onDestroy knows a restore is needed.
        guideActive = true

        // Let the guide draw outside its parent's bounds
        val contentParent = contentView.parent as? ViewGroup
        // Both flags are cleared so children pushed past the parent's edges by margins or
        // translations are still drawn.
        contentParent?.clipChildren = false
        contentParent?.clipToPadding = false

        // Pull the grandparent view up by 60dp
        getGrandparentView()?.let { grandparent ->
            val params = grandparent.layoutParams as? LinearLayout.LayoutParams
            if (params != null) {
                // dp2px(-60f) yields a negative pixel margin, for example -180 on a 3x-density
                // screen, so the grandparent overlaps the view above it. The comparison skips a
                // layout pass when the margin is already set, and onDestroy puts it back to 0.
                val topMargin = ResourceUtils.dp2px(-60f).toInt()
                if (params.topMargin != topMargin) {
                    params.topMargin = topMargin
                    ViewUtils.setLayoutParams(grandparent, params)
                }
            }
        }

        // Picks the same branch as getLayoutResId, so the ids looked up below belong to the layout
        // that was actually inflated.
        if (isCmpEnabled()) {
            // New compose UI
            val composeView = contentView.findViewById<ComposeView>(R.id.eyf)
            if (composeView == null) {
                // A missing compose view is only logged; the rest of onViewCreated still runs.
                Logger.w(TAG, "compose_new_user_guide view not found; CMP UI skipped")
            } else {
                ComposeBinder.bind(
                    composeView,
                    ComposeBindMode.Dark,
                    ComposableBlock(true, -831464889, AwS583S0100000_18_I1(this, 175)),
                )
            }
        } else {
            // Old code path
            leftLottieView = contentView.findViewById(R.id.oh6)
            // Either lookup can return null if the layout lacks the id; every later use goes
            // through a safe call.
            rightLottieView = contentView.findViewById(R.id.oh5)
            contentView.findViewById<TextView>(R.id.tv_new_user_guide_subtitle)?.let { tvIntroduce ->
                // Use TextView shadow (param order: radius, dx, dy, color)
                tvIntroduce.setShadowLayer(
                    ResourceUtils.dp2px(10f).toInt().toFloat(),
                    ResourceUtils.dp2px(0f).toInt().toFloat(),
                    ResourceUtils.dp2px(2f).toInt().toFloat(),
                    shadowColor
                )
            }
            // Any Throwable from the gecko update is caught and logged, so the Lottie loading
            // below still runs.
            try {
                ServiceLocator.getService(IHostResource::class.java)
                    .updateGeckoLocalFile("tiktok_live_interaction_normal_3")
            } catch (e: Throwable) {
                Logger.e(TAG, "updateGeckoLocalFile failed", e)
            }
            // The two animations load independently; see loadLottieAnimation for the
            // asset-then-gecko order.
            leftLottieView?.let { loadLottieAnimation(it, "hangout_user_guide_left.json") }
            rightLottieView?.let { loadLottieAnimation(it, "hangout_user_guide_right.json") }

            // Keep the guide panel hidden for now
            val guideRootView = findGuideRootView()
            // INVISIBLE rather than GONE keeps the panel in layout so it is still measured;
            // GuidePreDrawListener receives this assembly and is attached before the next draw.
            guideRootView?.let { ViewUtils.setVisibility(View.INVISIBLE, it) }
            val listener = GuidePreDrawListener(this)
            preDrawListener = listener
            ViewUtils.addObserverListener(contentView.viewTreeObserver, listener)
        }

        // Old UI: fall back to the tree observer listener when the compact card layout can't be applied
        if (!isCmpEnabled() && !applyCompactLayout()) {
            // This is reached only on the legacy path, because the condition short-circuits. If
            // applyCompactLayout returns false because the guide root or a card is missing, a
            // TreeObserverListener holding this assembly is registered instead.
            val listener = TreeObserverListener(this)
            treeObserverListener = listener
            ViewUtils.addObserverListener(contentView.viewTreeObserver, listener)
        }

        // Hide the view above the guide
        findGrandparentTitleView()?.let {
            // onDestroy makes it VISIBLE again at alpha 1 when guideActive is set and skipRestore
            // is not.
            ViewUtils.setVisibility(View.GONE, it)
        }

        // Register the guide runnable in the shared set
        val runnable = HangoutRunnable(this, 102)
        // The set is locked here and in onDestroy, so adds and removes from different threads
        // don't interleave.
        synchronized(HangoutGlobals.pendingRunnables) {
            HangoutGlobals.pendingRunnables.add(runnable)
        }
        hangoutRunnable = runnable
    }

    fun findGrandparentTitleView(): View? {
        // Climbs three levels from contentView and searches that subtree for p1d; returns null as
        // soon as an ancestor is not a ViewGroup.
        val parent = contentView.parent as? ViewGroup ?: return null
        val grandParent = parent.parent as? ViewGroup ?: return null
        val grandGrandParent = grandParent.parent as? ViewGroup ?: return null
        return grandGrandParent.findViewById(R.id.p1d)
    }

    fun findGuideRootView(): View? {
        // Climbs two levels and searches for p1e; the cards do6 and dmg and the views mfu and m2b
        // are all looked up inside this root.
        val parent = contentView.parent as? ViewGroup ?: return null
        val grandParent = parent.parent as? ViewGroup ?: return null
        return grandParent.findViewById(R.id.p1e)
    }

    fun getGrandparentView(): View? =
        (contentView.parent as? ViewGroup)?.parent as? View

    fun resetContainerHeights() {
        // Sets both heights back to WRAP_CONTENT, undoing the fixed heights syncContainerHeight
        // writes. If contentView's parent is not a View, neither is touched. Runs in every
        // onDestroy, whatever guideActive is.
        val contentParent = contentView.parent
        if (contentParent is View) {
            contentParent.layoutParams?.let { params ->
                if (params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    ViewUtils.setLayoutParams(contentParent, params)
                }
            }
            contentView.layoutParams?.let { params ->
                if (params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    ViewUtils.setLayoutParams(contentView, params)
                }
            }
        }
    }

    fun removeLayoutListener() {
        // Can be called again: with either field null nothing is removed, and both fields are
        // cleared either way.
        val view = layoutChangeView
        val listener = layoutChangeListener
        if (view != null && listener != null) {
            view.removeOnLayoutChangeListener(listener)
        }
        layoutChangeListener = null
        layoutChangeView = null
    }

    // Sizes the content's parent to fit the given view plus its top margin
    fun syncContainerHeight(view: View) {
        // Does nothing unless render-from-config is on and contentView sits somewhere under a b9q
        // container.
        if (!HangoutEnableRenderFromConfigSetting.enable()) {
            return
        }
        if (!isInsideGuideContainer(contentView)) {
            return
        }
        // With a 24px top margin and a 300px height, targetHeight is 324. A view with zero height
        // and no margin returns early, so the parent is never given height 0. Params that are not
        // FrameLayout params count as margin 0.
        val topMargin = (view.layoutParams as? FrameLayout.LayoutParams)?.topMargin ?: 0
        val targetHeight = topMargin + view.height
        if (targetHeight <= 0) {
            return
        }
        val contentParent = contentView.parent as? View ?: return
        // Uses the larger of the measured and laid-out heights; if both are 0, contentView's
        // params are left alone.
        val contentHeight = maxOf(contentView.measuredHeight, contentView.height)
        if (contentHeight > 0 && contentView.layoutParams.height != contentHeight) {
            val contentParams = contentView.layoutParams
            contentParams.height = contentHeight
            ViewUtils.setLayoutParams(contentView, contentParams)
        }
        // Null parent params end the method, possibly after contentView was already pinned above.
        val parentParams = contentParent.layoutParams ?: return
        if (parentParams.height != targetHeight) {
            parentParams.height = targetHeight
            ViewUtils.setLayoutParams(contentParent, parentParams)
        }
    }

    fun applyCompactLayout(): Boolean {
        // Returns false without changing anything if the guide root or either card is missing.
        // Once both cards are found it returns true, whether or not mfu and m2b exist.
        val guideRootView = findGuideRootView() ?: return false
        // The compact height is 85dp; onDestroy writes 112dp back to the same cards.
        val cardHeightPx = ResourceUtils.dp2px(85f).toInt()
        val leftCard = guideRootView.findViewById<View>(R.id.do6) ?: return false
        val rightCard = guideRootView.findViewById<View>(R.id.dmg) ?: return false
        // Lock both cards to 85dp
        setViewHeight(cardHeightPx, leftCard)
        setViewHeight(cardHeightPx, rightCard)
        // Hide the extra views
        guideRootView.findViewById<View>(R.id.mfu)?.let {
            ViewUtils.setVisibility(View.GONE, it)
        }
        guideRootView.findViewById<View>(R.id.m2b)?.let {
            ViewUtils.setVisibility(View.GONE, it)
        }
        return true
    }

    // ── Lifecycle ──────────────────────────────────────────────────────────

    override fun onDestroy() {
        Logger.d(TAG, "onDestroy")
        // Callbacks, listeners and animators are all detached before any view is restored below.
        hangoutRunnable?.let { runnable ->
            synchronized(HangoutGlobals.pendingRunnables) {
                HangoutGlobals.pendingRunnables.remove(runnable)
            }
        }
        hangoutRunnable = null
        preDrawListener?.let { ViewUtils.removeObserverListener(contentView.viewTreeObserver, it) }
        preDrawListener = null
        removeLayoutListener()
        treeObserverListener?.let { ViewUtils.removeObserverListener(contentView.viewTreeObserver, it) }
        treeObserverListener = null
        drawObserverListener?.let { ViewUtils.removeObserverListener(contentView.viewTreeObserver, it) }
        drawObserverListener = null
        animator?.cancel()
        animator = null
        val view = listenedView
        val listener = viewLayoutListener
        if (view != null && listener != null) {
            view.removeOnLayoutChangeListener(listener)
        }
        viewLayoutListener = null
        listenedView = null

        // Cancel pending animations before resetting properties
        contentView.animate().cancel()

        // Restore parent/sibling views to their pre-guide state.
        resetContainerHeights()
        // skipRestore lets the surrounding views keep their guide state; otherwise everything
        // onViewCreated changed is reverted.
        if (guideActive && !skipRestore) {
            findGrandparentTitleView()?.apply {
                // Each animate().cancel() stops a running property animation first, so it cannot
                // overwrite the values set right after.
                animate().cancel()
                ViewUtils.setAlpha(this, 1f)
                ViewUtils.setVisibility(View.VISIBLE, this)
            }

            findGuideRootView()?.apply {
                animate().cancel()
                ViewUtils.setTranslationY(this, 0f)
                val lp = layoutParams as? FrameLayout.LayoutParams
                // Params are rewritten only when the margin is not already 0, which avoids an
                // extra layout request.
                if (lp != null && lp.topMargin != 0) { lp.topMargin = 0; ViewUtils.setLayoutParams(this, lp) }

                // The legacy-only restore checks isCmpEnabled at destroy time, so it follows the
                // setup branch only while the settings have not changed.
                if (!isCmpEnabled()) {
                    // 112dp replaces the 85dp that applyCompactLayout gave both cards.
                    val originalHeight = ResourceUtils.dp2px(112f).toInt()
                    findViewById<View>(R.id.do6)?.apply { animate().cancel(); setViewHeight(originalHeight, this) }
                    findViewById<View>(R.id.dmg)?.apply { animate().cancel(); setViewHeight(originalHeight, this) }
                    findViewById<View>(R.id.mfu)?.apply { animate().cancel(); ViewUtils.setAlpha(this, 1f); ViewUtils.setVisibility(View.VISIBLE, this) }
                    findViewById<View>(R.id.m2b)?.apply { animate().cancel(); ViewUtils.setAlpha(this, 1f); ViewUtils.setVisibility(View.VISIBLE, this) }
                    // Title translations go back to 0, the resting value that slideIn animates
                    // toward.
                    findViewById<View>(R.id.tv_random_chat_title)?.apply { animate().cancel(); ViewUtils.setTranslationY(this, 0f) }
                    findViewById<View>(R.id.tv_dating_title)?.apply { animate().cancel(); ViewUtils.setTranslationY(this, 0f) }
                }
            }

            getGrandparentView()?.apply {
                animate().cancel()
                ViewUtils.setTranslationY(this, 0f)
                val lp = layoutParams as? LinearLayout.LayoutParams
                if (lp != null && lp.topMargin != 0) { lp.topMargin = 0; ViewUtils.setLayoutParams(this, lp) }
            }
        }

        // Lottie playback is stopped and the references dropped before the base class tears down.
        leftLottieView?.cancelAnimation()
        rightLottieView?.cancelAnimation()
        leftLottieView = null
        rightLottieView = null
        super.onDestroy()
    }

    /**
     * Either setting selects the Compose path; render-from-config alone also gates
     * syncContainerHeight.
     */
    fun isCmpEnabled(): Boolean =
        HangoutUseCmpSetting.enable() || HangoutEnableRenderFromConfigSetting.enable()

    // ── Layout factory ─────────────────────────────────────────────────────

    override fun getLayoutResId(): Int {
        // Compose layout do_ when isCmpEnabled is true, otherwise do9, which holds the Lottie
        // views.
        return if (isCmpEnabled()) R.layout.do_ else R.layout.do9
    }

    fun loadLottieAnimation(lottieView: AnimationView, fileName: String) {
        val context = lottieView.context

        // Read from the APK assets; fall back to gecko if missing
        val assetPath = "tiktok_live_interaction_normal_3/" + fileName
        // An IOException means the file is not bundled in the APK; the stream becomes null and the
        // gecko loader below is used instead.
        val stream: InputStream? = try {
            context.assets.open(assetPath)
        } catch (e: IOException) {
            Logger.d(TAG, "asset not bundled, falling back to gecko: $assetPath; $e")
            null
        }
        if (stream != null) {
            // The listeners get the view, this assembly and both paths; the method returns right
            // after registering them, so gecko is not tried here once a stream has opened.
            val task = AnimationCompositionFactory.fromInputStream(stream, assetPath)
            task.addListener(AssetLoadSuccessListener(lottieView, this, assetPath, fileName))
            task.addFailureListener(AssetLoadFailureListener(lottieView, this, assetPath, fileName))
            return
        }
        // Uses the same folder name that onViewCreated asked IHostResource to update.
        GeckoLottieLoader.fallbackToGecko(
            lottieView,
            "tiktok_live_interaction_normal_3",
            fileName,
            true,
        )
    }

    companion object {
        private const val TAG = "HangoutNewUserGuideAssem"

        @JvmField
        val shadowColor = Color.argb(54, 0, 0, 0)

        @JvmStatic
        fun slideIn(view: View?, translationYPx: Float) {
            // Null is ignored. Otherwise the view jumps to the given offset and animates back to 0
            // over 400ms; a negative offset starts it above its resting position.
            if (view == null) return
            view.animate().cancel()
            ViewUtils.setTranslationY(view, translationYPx)
            view.animate().translationY(0f).setDuration(400L).start()
        }

        @JvmStatic
        fun fadeIn(view: View?) {
            // Cancels any earlier animation, then sets alpha 0 and VISIBLE before animating to
            // alpha 1 over 400ms, so the view never flashes at full opacity.
            if (view == null) return
            view.animate().cancel()
            ViewUtils.setAlpha(view, 0f)
            ViewUtils.setVisibility(View.VISIBLE, view)
            view.animate().alpha(1f).setDuration(400L).start()
        }

        // Walks up the parent chain looking for the b9q container
        @JvmStatic
        fun isInsideGuideContainer(view: View): Boolean {
            // Climbs until the parent is no longer a View, comparing each ancestor's id with b9q;
            // the starting view's own id is not checked.
            var parent = view.parent
            while (parent is View) {
                if (parent.id == R.id.b9q) {
                    return true
                }
                parent = parent.parent
            }
            return false
        }

        @JvmStatic
        fun setViewHeight(heightPx: Int, view: View) {
            // Returns unchanged if the params are null or the height already matches, skipping a
            // needless layout request.
            val params = view.layoutParams ?: return
            if (params.height == heightPx) return
            params.height = heightPx
            ViewUtils.setLayoutParams(view, params)
        }
    }
}
