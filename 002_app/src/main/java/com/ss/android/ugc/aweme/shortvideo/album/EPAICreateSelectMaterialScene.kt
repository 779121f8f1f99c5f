/*
 * Sets up a material picking screen for an AI create flow. onCreateView picks a dark or light
 * theme and inflates the layout. onViewCreated then reads the launch arguments, offsets views by
 * the status bar height, wires drag, tap and click handlers, and loads a guide animation whose key
 * comes from a settings JSON object. Each view field wraps an mView.findViewById lookup in a
 * LazyValue. onResume sends two preview reports, and finishWithResult hands the chosen video or
 * image entry type back with result code 60000.
 */
package com.ss.android.ugc.aweme.shortvideo.album

import app.ui.AnimationCache
import app.ui.AttrResolver
import app.ui.BooleanHolder
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.DarkModeChecker
import app.ui.DialogHelper9
import app.ui.DimenUtils
import app.ui.Dispatchers2
import app.ui.FileAnimationSource
import app.ui.FloatHolder
import app.ui.HostActivity
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LightStatusBarHelper
import app.ui.MathUtils
import app.ui.MvCreationCheck
import app.ui.ReportSource
import app.ui.StreamCopier
import app.ui.TapDismissView
import app.ui.ViewUtils
import app.ui.ViewUtils2
import app.ui.ActivityAnimUtils
import app.ui.PreviewTracker
import app.ui.UploadChannel
import app.ui.PrimaryTarget
import app.ui.SecondaryTarget
import app.ui.DefaultEditScene
import app.ui.PipEditScene
import app.ui.NewEditScene
import app.ui.GestureListener
import app.ui.RecyclerTouchListener
import app.ui.HierarchyChangeListener
import app.ui.DragTouchListener
import app.ui.DragCallback
import app.ui.LottieFailureListener
import app.ui.LottieLoadedListener
import app.ui.GuideLoader

import lambdas.ViewClickListener
import lambdas.LayoutChangeListener
import kotlin.jvm.internal.MediaChooseLambda
import lambdas.PostedRunnable
import lambdas.PostedRunnable2
import lambdas.TouchListener

import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

import java.io.ByteArrayInputStream

import online.lihon.tiktok.R

class EPAICreateSelectMaterialScene : SelectMaterialScene() {
    /**
     * Set from the is_pip argument in onViewCreated. onResume picks PipEditScene with it only when
     * the new_edit case does not apply.
     */
    var isPip = false
    /**
     * This class only reads it, in updateDragBehavior, where it is forwarded to the drag handle on
     * each call.
     */
    var tapDismissActive = false
    /**
     * Parcelable from the launch arguments. When it is null, both reports in onResume send empty
     * strings for creation id and shoot way.
     */
    var shortVideoContext: ShortVideoContext? = null
    val statusBarView: LazyValue<View?> = LazyFactory.create { this.mView.findViewById(R.id.t_b) }
    val topBarView: LazyValue<View?> = LazyFactory.create { this.mView.findViewById(R.id.blg) }

    val bodyView: LazyValue<View?> = LazyFactory.create { this.mView.findViewById(R.id.ua1) }

    val touchInterceptView: LazyValue<ViewGroup?> =
        LazyFactory.create { this.mView.findViewById(R.id.bja) }

    val bottomBarView: LazyValue<View?> =
        LazyFactory.create { this.mView.findViewById(R.id.suw) }

    val lottieView: LazyValue<LottieAnimationView?> =
        LazyFactory.create { this.mView.findViewById(R.id.pgb) }

    val dragHandleView: LazyValue<TapDismissView?> =
        LazyFactory.create { this.mView.findViewById(R.id.bf5) }

    val backButton: LazyValue<View?> = LazyFactory.create { this.mView.findViewById(R.id.k8i) }

    val confirmButton: LazyValue<View?> =
        LazyFactory.create { this.mView.findViewById(R.id.bmo) }

    val guideContainer: LazyValue<View?> =
        LazyFactory.create { this.mView.findViewById(R.id.nol) }

    val recyclerContainer: LazyValue<ViewGroup?> =
        LazyFactory.create { this.mView.findViewById(R.id.kze) }

    val loadingView: LazyValue<View?> = LazyFactory.create { this.mView.findViewById(R.id.idg) }

    val bottomLayoutView: LazyValue<View?> =
        LazyFactory.create { this.mView.findViewById(R.id.u22) }

    /**
     * Empty until onViewCreated reads key_editor_tab_tool_type. Only the value new_edit changes
     * the edit scene chosen in onResume.
     */
    var editorTabToolType = ""

    /**
     * One instance, built with this scene, is installed on the top bar's AppBarLayout behavior
     * each time updateDragBehavior runs.
     */
    val dragCallback: DragCallback = DragCallback(this)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        // With no activity the scene treats the theme as dark. The same flag picks the style and
        // is passed on to configureWindow.
        val isDark = if (this.mActivity != null) DarkModeChecker.isDarkMode(
            this.mActivity
        ) else true
        this.mActivity?.getTheme()?.applyStyle(
            if (isDark) R.style.z6 else R.style.z7,
            true
        )
        this.configureWindow(MediaChooseLambda(isDark, 2))
        ActivityAnimUtils.getProcessor(this)?.attachScene(this)

        return ViewUtils.inflate(inflater, R.layout.ewi, container, false) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are optional. Without them the fields keep their defaults: empty tool type,
        // not pip and no context.
        val args: Bundle? = this.mArguments
        if (args != null) {
            this.editorTabToolType = args.getString("key_editor_tab_tool_type", "")
            this.isPip = args.getBoolean("is_pip", false)
            this.shortVideoContext = args.getParcelable<ShortVideoContext>("key_short_video_context")
        }
        // Removes any CoordinatorLayout behavior from the guide container, so it is laid out
        // without one.
        val guide = guideContainer.getValue()
        if (guide != null) {
            val lp = guide.getLayoutParams()
            if (lp is CoordinatorLayout.LayoutParams) {
                lp.setBehavior(null)
                ViewUtils.updateLayoutParams(guide, lp)
            }
        }
        // Status bar icons are light only when the theme is not dark
        val isDark = this.mActivity?.let { DarkModeChecker.isDarkMode(it) } ?: true
        this.mActivity?.window?.let { window ->
            LightStatusBarHelper(window, window.decorView).setLightStatusBar(!isDark)
        }
        // Falls back to -1, the ARGB int for opaque white, when the attribute resolves to nothing.
        val bg = AttrResolver.resolveColor(R.attr.bx, this.requireSceneContext())
        view.setBackgroundColor(bg ?: -1)
        DialogHelper9.attach(mActivity as? HostActivity)
        // This height sizes the status bar spacer and sets the body's top margin. It is also the
        // base of the top bar's margin.
        val statusBarHeight: Int = ScreenUtils.getStatusBarHeight(this.requireSceneContext())
        val bgAttr = AttrResolver.resolveColor(R.attr.bx, this.requireSceneContext())
        val statusBarColor: Int = bgAttr ?: -1
        val statusBar: View? = this.statusBarView.getValue()
        if (statusBar != null) {
            val lp = statusBar.getLayoutParams()
            lp.height = statusBarHeight
            ViewUtils.updateLayoutParams(statusBar, lp)
            statusBar.setBackgroundColor(statusBarColor)
        }

        val body: View? = this.bodyView.getValue()
        if (body != null) {
            val lp = body.getLayoutParams()
            if (lp is CoordinatorLayout.LayoutParams) {
                lp.topMargin = statusBarHeight
                ViewUtils.updateLayoutParams(body, lp)
            }
        }

        val topBar: View? = this.topBarView.getValue()
        if (topBar != null) {
            val lp = topBar.getLayoutParams()
            if (lp is CoordinatorLayout.LayoutParams) {
                // The top bar sits 48dp below the status bar. For example, a 24px status bar on a
                // density-3 screen gives 24 + 144 = 168px.
                lp.topMargin = statusBarHeight + MathUtils.roundToInt(DimenUtils.dpToPx(48))
                ViewUtils2.invalidateLayout(topBar)
                topBar.layoutParams = lp
            }
        }

        // The whole drag setup is skipped when the intercept view is missing. The listener goes on
        // the body view, and the intercept view is only passed to it as an argument.
        val interceptView: ViewGroup? = this.touchInterceptView.getValue()
        if (interceptView != null) {
            val touchSlop: Int = ViewConfiguration.get(this.requireSceneContext()).scaledTouchSlop
            val screenHeight: Float = interceptView.getResources().getDisplayMetrics().heightPixels.toFloat()
            // Threshold is 30% of the screen height. For example, a 2400px tall display gives
            // 720px.
            val dismissThreshold: Float = screenHeight * 0.3F
            val startY: FloatHolder = FloatHolder()
            val lastY: FloatHolder = FloatHolder()
            // The three holders are made fresh on each call and handed only to this listener.
            val dragging: BooleanHolder = BooleanHolder()
            val touchTarget: View? = this.bodyView.getValue()
            if (touchTarget != null) {
                touchTarget.setOnTouchListener(
                    DragTouchListener(
                        startY,
                        lastY,
                        dragging,
                        touchSlop,
                        touchTarget,
                        dismissThreshold,
                        interceptView,
                        screenHeight,
                        this
                    )
                )
            }
        }

        val recyclerParent: ViewGroup? = this.recyclerContainer.getValue()
        if (recyclerParent != null) {
            recyclerParent.setOnHierarchyChangeListener(HierarchyChangeListener(this))
        }

        // Looks up the RecyclerView inside the same container that got the hierarchy listener and
        // hands it to disableNestedScrolling.
        val recyclerHost: View? = this.recyclerContainer.getValue()
        if (recyclerHost != null) {
            val recyclerView: RecyclerView? = recyclerHost.findViewById(R.id.kzc)
            if (recyclerView != null) {
                disableNestedScrolling(recyclerView, this)
            }
        }

        val tapDismiss: TapDismissView? = dragHandleView.getValue()
        if (tapDismiss != null) {
            // Every single tap on the drag handle reapplies the drag callback and the current
            // tapDismissActive value.
            tapDismiss.setOnSingleTap { updateDragBehavior() }
        }

        val back: View? = this.backButton.getValue()
        if (back != null) {
            // Both buttons use ViewClickListener bound to this scene. Only the numeric argument
            // differs between them.
            ViewUtils.bindClickListener(ViewClickListener(this, 137), back)
        }

        val confirm: View? = this.confirmButton.getValue()
        if (confirm != null) {
            ViewUtils.bindClickListener(ViewClickListener(this, 138), confirm)
        }
        val bottomBar: View? = this.bottomBarView.getValue()
        if (bottomBar != null) {
            // Drops the background drawable and then sets color 0, which is fully transparent.
            bottomBar.background = null
            bottomBar.setBackgroundColor(0)
        }
        val bottomBarForTouch: View? = this.bottomBarView.getValue()
        if (bottomBarForTouch != null) {
            bottomBarForTouch.setOnTouchListener(TouchListener(this, 7))
        }
        // Any missing step falls back to showFallbackGuide. There are four such cases: no settings
        // object, a missing or non-primitive entry, a string that cannot be read, and a key that
        // is blank after trimming.
        val resourceConfig: JsonObject? = SettingsManager.getInstance()
            .getValue("studio_editor_pro_ai_create_static_resource", JsonObject::class.java, null)
        if (resourceConfig != null) {
            val element: JsonElement? = resourceConfig.get("lottie_creation_aicreate_guide")
            if (element != null && element is JsonPrimitive) {
                // runCatching turns a failing asString into null, which leads to the fallback
                // guide.
                val guideValue: String? = runCatching { element.asString }.getOrNull()

                if (guideValue != null) {
                    val key = guideValue.trim()
                    if (key.length > 0) {
                        val resourceKey = key
                        // The same failure listener serves both the cached-file path and the
                        // background load path.
                        val failureListener = LottieFailureListener(this, resourceKey)
                        // Plays the cached animation file if present, otherwise loads it asynchronously
                        val localFile = AnimationCache.findLocalFile(resourceKey)
                        if (localFile != null) {
                            // use closes the file source once its bytes have been read into
                            // memory.
                            val jsonBytes = FileAnimationSource(localFile).use { fileAnimationSource ->
                                StreamCopier.readBytes(fileAnimationSource)
                            }
                            this.lottieView.getValue()?.apply {
                                setFailureListener(failureListener)
                                // The resource key also serves as Lottie's cache key for this
                                // stream.
                                setAnimation(ByteArrayInputStream(jsonBytes), resourceKey)
                                // A repeat count of 0 makes Lottie play the animation once.
                                setRepeatCount(0)
                                // Inside apply, this refers to the LottieAnimationView, so the
                                // loaded listener receives the view, not the scene.
                                addLottieOnCompositionLoadedListener(LottieLoadedListener(this))
                                playAnimation()
                            }
                        } else {
                            // No cached file: GuideLoader is launched on a scope built on the IO
                            // dispatcher. It gets the key, this scene and the same failure
                            // listener.
                            CoroutineLauncher.launch(
                                CoroutineScopeFactory.create(Dispatchers2.io),
                                null,
                                null,
                                GuideLoader(resourceKey, this, failureListener, null),
                                3
                            )
                        }
                    } else {
                        this.showFallbackGuide()
                    }
                } else {
                    this.showFallbackGuide()
                }
            } else {
                this.showFallbackGuide()
            }
        } else {
            this.showFallbackGuide()
        }

        val tapDismissForLayout: TapDismissView? = dragHandleView.getValue()
        if (tapDismissForLayout != null) {
            val topBarForMargin: View? = this.topBarView.getValue()
            if (topBarForMargin != null) {
                val lp = topBarForMargin.getLayoutParams()
                // Captures the top bar margin set earlier, or 0 when its params are not
                // CoordinatorLayout params. The value is read once here, so the listener and
                // runnable keep this number even if the margin changes later.
                val topMargin = if (lp is CoordinatorLayout.LayoutParams) lp.topMargin else 0
                val bottomLayout: View? = this.bottomLayoutView.getValue()
                if (bottomLayout != null) {
                    bottomLayout.addOnLayoutChangeListener(LayoutChangeListener(topMargin, tapDismissForLayout, 0))
                }
                val bottomLayoutForPost: View? = this.bottomLayoutView.getValue()
                if (bottomLayoutForPost != null) {
                    // The posted runnable gets the same margin and drag handle, plus the bottom
                    // layout view itself.
                    HandlerHook.viewPost(
                        bottomLayoutForPost,
                        PostedRunnable(topMargin, tapDismissForLayout, bottomLayoutForPost, 12)
                    )
                }
            }
        }
    }

    /**
     * Visits only direct children in index order and skips only the child whose id is R.id.x5v.
     * Grandchildren are not visited.
     */
    fun forEachChildExceptCloseButton(vg: ViewGroup, action: (View) -> Unit) {
        var index = 0
        val count = vg.childCount
        while (index < count) {
            val child = vg.getChildAt(index)
            if (child.id != R.id.x5v) {
                action(child)
            }
            index++
        }
    }

    /**
     * Does nothing when there is no top bar. The drag callback is set only for an
     * AppBarLayout.Behavior, but the tap state goes to the drag handle either way.
     */
    fun updateDragBehavior() {
        val topBar = this.topBarView.getValue()
        if (topBar == null) {
            return
        } else {
            val lp = topBar.getLayoutParams()
            val behavior = if (lp is CoordinatorLayout.LayoutParams) lp.behavior else null
            if (behavior is AppBarLayout.Behavior) {
                behavior.setDragCallback(dragCallback)
            }

            val tapDismiss = this.dragHandleView.getValue()
            if (tapDismiss != null) {
                tapDismiss.setTapDismissActive(this.tapDismissActive)
            }
        }
    }

    fun showFallbackGuide() {
        val lottie = this.lottieView.getValue()
        if (lottie != null) {
            // 8 is View.GONE, so the animation view is removed from layout. The loading view then
            // gets 0, View.VISIBLE.
            ViewUtils.setLottieVisibility(8, lottie)
        }

        val loading = this.loadingView.getValue()
        if (loading != null) {
            ViewUtils.setViewVisibility(0, loading)
        }
    }



    /**
     * true selects the video entry value and false the image one. The extra is sent with result
     * code 60000 before onFinish(false) runs.
     */
    fun finishWithResult(isVideoMode: Boolean) {
        val resultIntent = Intent().apply {
            putExtra(
                "key_ep_aigc_new_album_style_entry_type",
                if (isVideoMode) "key_ep_aigc_new_album_style_video_entry" else "key_ep_aigc_new_album_style_image_entry"
            )
        }
        setResult(60000, resultIntent)
        onFinish(false)
    }

    override fun onDestroyView() {
        // Undoes the attach made in onViewCreated, before the base class tears down the view.
        DialogHelper9.detach(mActivity as? HostActivity)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The new_edit case needs both MvCreationCheck.isEnabled() and the tool type, and it is
        // checked before isPip. So a pip scene opened with new_edit still reports NewEditScene.
        val editScene = if (MvCreationCheck.isEnabled() && this.editorTabToolType == "new_edit") {
            NewEditScene
        } else if (this.isPip) {
            PipEditScene
        } else {
            DefaultEditScene
        }
        // The two reports are identical except for the target, PrimaryTarget here and
        // SecondaryTarget below. Both are sent on every resume.
        PreviewTracker.report(
            shortVideoContext?.getCreationId() ?: "",
            shortVideoContext?.shootWay ?: "",
            "upload",
            UploadChannel,
            editScene,
            false,
            PrimaryTarget,
            ReportSource.AI_CREATE
        )
        PreviewTracker.report(
            shortVideoContext?.getCreationId() ?: "",
            shortVideoContext?.shootWay ?: "",
            "upload",
            UploadChannel,
            editScene,
            false,
            SecondaryTarget,
            ReportSource.AI_CREATE
        )
    }

    /**
     * Returns early when nested scrolling is already off, so a repeat call adds no second touch
     * listener. Otherwise it turns nested scrolling off and routes item touches through a
     * GestureDetector built with the scene. It posts a runnable to the parent only when that
     * parent is a ViewGroup.
     */
    fun disableNestedScrolling(recyclerView: RecyclerView, scene: EPAICreateSelectMaterialScene) {
        if (!recyclerView.isNestedScrollingEnabled()) {
            return
        } else {
            recyclerView.setNestedScrollingEnabled(false)
            val gesture = GestureDetector(recyclerView.getContext(), GestureListener(recyclerView, scene))
            recyclerView.addOnItemTouchListener(RecyclerTouchListener(gesture))
            val parent = recyclerView.getParent()
            val parentGroup: ViewGroup? = if (parent is ViewGroup) parent else null
            if (parentGroup != null) {
                HandlerHook.viewPost(parentGroup, PostedRunnable2(parentGroup, scene, 72))
            }
        }
    }
}
