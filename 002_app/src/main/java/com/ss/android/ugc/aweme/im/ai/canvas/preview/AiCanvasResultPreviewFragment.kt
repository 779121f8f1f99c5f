/*
 * Shows a generated canvas image in a transparent sheet, with an enter transition from a source
 * bitmap and rectangle, and either a shared-element exit or a fade on dismiss. bindContent takes
 * the entry, hides the transition views and the dialog window, and stages a snapshot with a 300 ms
 * timeout that reveals the window if no transition has begun. When startSharedTransition is
 * called, it builds a CanvasPreviewTransition; only a completed enter sets canAnimate, which the
 * shared exit in animateBackDismiss requires. Both dismiss paths share the dismissing flag and a
 * DismissHandle whose done flag stops the sheet's dismiss from running twice, including from
 * onDestroyView. Three main-thread subscribers follow a pending share keyed by pendingRequestId.
 */
package com.ss.android.ugc.aweme.im.ai.canvas.preview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.im.ai.canvas.util.BaseCanvasSheetFragment
import com.ss.android.ugc.aweme.im.ai.canvas.util.CanvasSheetLauncher
import app.ui.ActivityScope
import app.ui.AiCanvasResultPreviewEntry
import app.ui.AiCanvasShareOpener
import app.ui.AnalyticsSink
import app.ui.AssemVMFactory
import app.ui.AssemVMLazyFactory
import app.ui.BackPressHandler
import app.ui.BagIdResolver
import app.ui.CanvasLogger
import app.ui.CanvasPreviewTransition
import app.ui.CanvasResultPreviewTrack
import app.ui.CanvasToastHelper
import app.ui.CanvasTracker
import app.ui.CardActionListener
import app.ui.CellLoadListener
import app.ui.CellStateListener
import app.ui.ChatMessage
import app.ui.ChatSessionListenerHolder
import app.ui.CustomScope
import app.ui.DefaultVMFactory
import app.ui.DismissHandle
import app.ui.DraweeHierarchy
import app.ui.FragmentScope
import app.ui.FrameTokenStore
import app.ui.HostArgumentsProducer
import app.ui.HostLifecycleProducer
import app.ui.HostOwnerProducer
import app.ui.HostSavedStateProducer
import app.ui.HostStoreProducer
import app.ui.ImServiceHolder
import app.ui.LifecycleBinder
import app.ui.MessageUtils
import app.ui.PaddingInsetsListener
import app.ui.PageVisibilityTracker
import app.ui.PendingPreDraw
import app.ui.PovLayoutHelper
import app.ui.PreviewHostFactory
import app.ui.PreviewPictureFreezer
import app.ui.PreviewPreDrawListener
import app.ui.PreviewSheetHolder
import app.ui.PreviewState
import app.ui.RevealPreviewWindowRef
import app.ui.ScreenUtils
import app.ui.ShareSceneIds
import app.ui.SheetRegistry
import app.ui.SnapshotPreDrawListener
import app.ui.StringBuilderUtils
import app.ui.Subscriber
import app.ui.TransitionSnapshot
import app.ui.UploadCallback
import app.ui.ViewAlphaUtils
import app.ui.ViewInsetsHelper
import app.ui.ViewUtils
import app.ui.ZoomableImageView
import org.greenrobot.eventbus.ThreadMode
import online.lihon.tiktok.R
import java.util.Collections
import java.util.WeakHashMap

class AiCanvasResultPreviewFragment : BaseCanvasSheetFragment<Any?, AiCanvasResultPreviewEntry>(), BackPressHandler {
    /**
     * State here is shared by every instance of the fragment.
     */
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZy46ZiYtJzkyO2HELIOSs8OyolISA7Zw46CyQiPy4gGiA/PCMnGDcpPyY2PwM+KCg+LSs4"

        /**
         * Returned by sheetLauncher; each launch builds a new fragment.
         */
        @JvmField
        val launcher = CanvasSheetLauncher<AiCanvasResultPreviewEntry>("AiCanvasResultPreview") { AiCanvasResultPreviewFragment() }

        /**
         * bindContent registers the parent sheet's FragmentManager here under the request's
         * identity.
         */
        @JvmField
        val sheetRegistry = SheetRegistry<FragmentManager, Any>()

        /**
         * Weak keys let a collected sheet drop out on its own; bindContent adds the parent sheet
         * and onDestroyView removes it.
         */
        @JvmField
        val openSheets: MutableSet<TuxSheet> = Collections.newSetFromMap(WeakHashMap<TuxSheet, Boolean>())

        /**
         * Returns the krh descendant of the nearest ancestor (or the view itself) whose id is kre.
         * That lookup can still be null, and null is returned once the parent chain reaches a
         * non-View parent.
         */
        @JvmStatic
        fun findPreviewRoot(view: View?): View? {
            var current = view
            while (current != null) {
                if (current.id == R.id.kre) return current.findViewById(R.id.krh)
                // A parent that is not a View, such as the window's root, ends the walk.
                current = if (current.parent is View) current.parent as View else null
            }
            return null
        }

        @JvmStatic
        fun collectTransitionViews(root: View): List<View> {
            // listOfNotNull drops missing ids, so the list holds zero to three views, in this
            // order.
            return listOfNotNull(
                root.findViewById<View>(R.id.krl),
                root.findViewById<View>(R.id.krk),
                root.findViewById<View>(R.id.kr9),
            )
        }

    }

    override val sheetLauncher
        get() = launcher


    /**
     * Set each time the preview state emits, and cleared in onDestroyView.
     */
    private var previewImageView: SmartImageView? = null
    private var currentFrameToken: Long? = null
    private var previewRect: Rect? = null
    private var sourceHolder: PreviewHostFactory? = null
    private var snapshotAnimator: TransitionSnapshot? = null
    /**
     * Becomes true only in the enter-completion callback of startSharedTransition; the shared exit
     * needs it.
     */
    private var canAnimate = false
    /**
     * When true, animateBackDismiss skips the shared exit and fades instead.
     */
    private var windowVisible = false
    private var snapshotReady = false
    private var previewBitmap: Bitmap? = null
    /**
     * True while the shared enter runs; the 300 ms timeout in bindContent leaves the snapshot
     * alone while it is set.
     */
    private var transitionRunning = false
    private var previewTransition: CanvasPreviewTransition? = null
    /**
     * Maps each image view to its set of frame tokens; see removeFrameToken.
     */
    private val frameTokens = FrameTokenStore()
    private var preDrawListener: PreviewPreDrawListener? = null
    /**
     * scope is fixed to FragmentScope, so the last branch runs. It keys the VM by the VM class
     * name in this fragment's own owner and store, with non-host lifecycle, saved-state and
     * argument producers.
     */
    val vm: AiCanvasResultPreviewVM by run {
        val scope: Any = FragmentScope
        val vmClass = AiCanvasResultPreviewVM::class
        val keyFactory = { vmClass.java.name }
        if (scope == ActivityScope) {
            AssemVMLazy(
                AssemVMFactory.resolveVmClass(this, vmClass), keyFactory, DefaultVMFactory(),
                HostOwnerProducer(this, true), HostStoreProducer(this, true), { this }, { it },
                HostLifecycleProducer(this, true), HostSavedStateProducer(this, true), HostArgumentsProducer(this, true)
            )
        } else if (scope is CustomScope) {
            AssemVMLazyFactory.create(
                this, scope, AssemVMFactory.resolveVmClass(this, vmClass), keyFactory, { this }, { it },
                null, null, null
            )
        } else {
            // Any scope other than activity, custom or fragment is rejected.
            if (scope != FragmentScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMFactory.resolveVmClass(this, vmClass), keyFactory, DefaultVMFactory(),
                AssemVMFactory.ownerProducer(this), AssemVMFactory.storeProducer(this), { this }, { it },
                HostLifecycleProducer(this, false), HostSavedStateProducer(this, false), HostArgumentsProducer(this, false)
            )
        }
    }
    /**
     * Holds the entry's message only when its msgType is 1802; onDestroyView reads it for the
     * unmask step.
     */
    private var message: ChatMessage? = null
    /**
     * Makes restoreWindowAlpha run once per bind; bindContent clears it so a new bind can reveal
     * the window again.
     */
    private var windowRestored = false
    /**
     * Set by either dismiss path, so later back presses and dismiss calls return true without
     * starting another animation.
     */
    private var dismissing = false
    private var dismissAction: DismissHandle? = null
    private val sheetHolder = PreviewSheetHolder()

    override val layoutRes: Int
        get() = R.layout.chj
    override val swipeEnabled: Boolean = true

    override val styleAttr: Int
        get() = R.attr.a0_

    override fun onSheetSlide(sheet: TuxSheet, slideOffset: Float) {}
    override fun onSheetStateChanged(sheet: TuxSheet, newState: Int) {}


    private var sourceReady = false

    /**
     * The cast throws if data is not an AiCanvasResultPreviewEntry.
     */
    override fun bindContent(sheetView: View, data: Any?) {
        val req = data as AiCanvasResultPreviewEntry
        windowRestored = false

        (parentFragment as? TuxSheet)?.let {
            openSheets.add(it)
            sheetRegistry.register(it.parentFragmentManager, req.identity)
        }

        CanvasTracker.attachToken(sheetView, req.token)

        val incomingBitmap = req.bitmap
        // The bitmap is taken out of the request so only this fragment refers to it from here. A
        // recycled bitmap counts as absent.
        req.bitmap = null
        val bmp = incomingBitmap?.takeIf { !it.isRecycled }
        val rect = req.bounds

        previewBitmap = bmp
        previewRect = rect
        sourceHolder = req.callbacks
        val entryData = req.entry
        // Any other message type leaves message null, so no unmask runs on destroy.
        message = entryData.message.takeIf { it.msgType == 1802 }

        // The base top padding is read before the status bar is added. The insets listener gets
        // the same base, so repeated insets do not stack.
        val peekHeight = sheetView.paddingTop
        val statusBarHeight = ScreenUtils.getStatusBarHeight()
        // Example: paddingTop 16 and status bar 72 give a top padding of 88. A zero status bar
        // height leaves the padding unchanged.
        if (statusBarHeight > 0) {
            val padding = peekHeight + statusBarHeight
            sheetView.setPadding(
                    sheetView.paddingLeft, padding,
                    sheetView.paddingRight, sheetView.paddingBottom)
        }
        ViewInsetsHelper.setInsetsListener(sheetView, PaddingInsetsListener(peekHeight))

        PovLayoutHelper.applyLayout(sheetView)
        AnalyticsSink.logEvent(
                "social_chat_video_detail_page",
                sheetView,
                CanvasResultPreviewTrack.buildParams(entryData.params))

        // These views start hidden so only the snapshot or transition shows at first.
        ViewAlphaUtils.hideViews(sheetView, collectTransitionViews(sheetView))

        sheetView.findViewById<View>(R.id.krf)?.let { ViewUtils.setViewAlpha(it, 0f) }

        val dialog = (parentFragment as? TuxSheet)?.dialog
        // No dim and a transparent background, so only the sheet's own views are visible behind
        // the transition.
        dialog?.window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.setDimAmount(0f)
            it.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
        dialog?.let { d ->
            val children = listOf(
                    d.findViewById<View>(R.id.g1i),
                    d.findViewById<View>(R.id.tpd),
                    d.findViewById<View>(R.id.w83),
                    d.findViewById<View>(R.id.w86))
            // Ids missing from the dialog resolve to null and are skipped.
            for (child in children) {
                child?.setBackgroundColor(android.graphics.Color.TRANSPARENT)
            }
        }

        // Keep the dialog window invisible until the launch snapshot is drawn.
        if (bmp != null && !bmp.isRecycled && rect != null && rect.width() > 0 && rect.height() > 0) {
            (parentFragment as? TuxSheet)?.dialog?.window?.let { window ->
                val lp = window.attributes
                // The attributes are written only on a change, which avoids an extra window layout
                // update.
                if (lp.alpha != 0f) {
                    lp.alpha = 0f
                    window.attributes = lp
                }
                windowRestored = false
            }
        } else {
            // With no usable bitmap or a zero-sized rect there is nothing to stage, so the window
            // is shown at once.
            restoreWindowAlpha()
        }

        // Drops any snapshot left from an earlier bind before staging a new one.
        releaseSnapshot()

        val currentBitmap = previewBitmap
        val currentRect = previewRect
        if (currentBitmap != null && !currentBitmap.isRecycled &&
                currentRect != null && currentRect.width() > 0 && currentRect.height() > 0) {
            val decorView = sheetView as? ViewGroup
            if (decorView != null) {
                val hideViews = collectTransitionViews(sheetView)
                val snapshot = TransitionSnapshot(decorView, currentRect, currentBitmap, hideViews, RevealPreviewWindowRef(this))
                // The pre-draw listener is installed only if the snapshot has no view or listener
                // yet and the bitmap is still alive. invalidate forces a draw pass so the listener
                // fires.
                if (snapshot.snapshotView == null && snapshot.preDraw == null && !currentBitmap.isRecycled) {
                    val preDrawListener = SnapshotPreDrawListener(snapshot)
                    snapshot.preDraw = preDrawListener
                    ViewUtils.addPreDrawListener(decorView.viewTreeObserver, preDrawListener)
                    decorView.invalidate()
                }
                snapshotAnimator = snapshot
                // After 300 ms, if the view is still attached and no shared transition has
                // started, the snapshot is removed and the window is revealed, so the sheet cannot
                // stay invisible.
                HandlerHook.viewPostDelay(sheetView, Runnable {
                    if (sheetView.isAttachedToWindow && !transitionRunning) {
                        releaseSnapshot()
                        restoreWindowAlpha()
                    }
                }, 300L)
                // Logs the source size, for example "source=540x960" for a 540 by 960 rect.
                val sb = StringBuilderUtils.newBuilder()
                sb.append("enter: launch snapshot staged source=")
                sb.append(currentRect.width()).append('x').append(currentRect.height())
                CanvasLogger.log("AiCanvasResultPreview", StringBuilderUtils.toStringOf(sb))
            }
        }

        // One pre-draw listener per view lifetime; onDestroyView removes it and clears the field
        // so a later bind adds a fresh one.
        if (preDrawListener == null) {
            preDrawListener = PreviewPreDrawListener(this).also { preDrawListener ->
                ViewUtils.addPreDrawListener(sheetView.viewTreeObserver, preDrawListener)
            }
        }

        LifecycleBinder.bind(this) {
            vm.bindEntry(req.entry)
        }
        // The krh image view is looked up again on every state emission.
        observeState(vm.previewState) {
            previewImageView = sheetView.findViewById(R.id.krh)
        }
        PageVisibilityTracker.attach(this)
    }

    // Runs the shared-element exit back to the source view when it is still on screen,
    // otherwise falls back to a plain fade-out.
    fun animateBackDismiss(): Boolean {
        // The cast throws if the VM state is not a PreviewState.
        val state = vm.state as PreviewState
        val imageView = previewImageView
        val attached = imageView != null && imageView.isAttachedToWindow
        val visible = imageView != null && imageView.visibility == View.VISIBLE
        // The image must be the one currently wanted (shownKey equals currentKey), loaded,
        // attached and visible, and the window must not be flagged visible.
        val ready = !windowVisible &&
                state.contentReady &&
                state.shownKey == state.currentKey &&
                attached &&
                visible

        if (ready && canAnimate) {
            val sheetMagnetizer = sourceHolder
            var startRect: Rect? = null
            // The source view is used only if it is attached, shown, not fully transparent and
            // non-empty, and its kr7 tag still equals the holder's tagValue; a view whose tag
            // changed is rejected.
            if (sheetMagnetizer != null) {
                val holderView = sheetMagnetizer.viewRef.get()
                if (holderView != null && holderView.isAttachedToWindow && holderView.isShown &&
                        !(holderView.alpha <= 0f) && holderView.width > 0 && holderView.height > 0 &&
                        holderView.getTag(R.id.kr7) == sheetMagnetizer.tagValue) {
                    val visibleRect = Rect()
                    if (holderView.getGlobalVisibleRect(visibleRect) && visibleRect.width() > 0 && visibleRect.height() > 0) {
                        val location = IntArray(2)
                        holderView.getLocationOnScreen(location)
                        val liveRect = Rect(location[0], location[1], location[0] + holderView.width, location[1] + holderView.height)
                        // The view counts as live only when fully on screen. Example: a 200 by 300
                        // view at (100, 400) gives (100, 400, 300, 700); if clipping gives a
                        // visible rect of (100, 400, 300, 650), they differ and no live rect is
                        // used.
                        if (visibleRect == liveRect) {
                            startRect = visibleRect
                        }
                    }
                }
            }

            if (startRect == null) {
                startRect = previewRect
                // The stored rect is used only when there was never a source holder. A holder
                // whose view failed the checks, or a missing rect, leads to the fade.
                if (sourceHolder != null || startRect == null) {
                    return dismissWithFade(view)
                }
            }


            val sheet = previewTransition
            // With no transition (the enter never started), only the fade is possible.
            if (sheet == null) {
                return dismissWithFade(view)
            }

            if (dismissing) {
                return true
            }
            val fragment = parentFragment as? TuxSheet
            if (fragment != null) {
                // The handle is kept in dismissAction so onDestroyView can complete the dismiss if
                // the animation never ends.
                val dismiss = DismissHandle { fragment.dismiss() }
                dismissAction = dismiss
                dismissing = true
                // Zoom state is cleared so the exit transform starts from the unzoomed image.
                if (imageView is ZoomableImageView) {
                    imageView.attacher?.clearState()
                }

                // The done flag lets this lambda and onDestroyView race without dismissing twice.
                val finishDismiss = {
                    if (!dismiss.done) {
                        dismiss.done = true
                        dismiss.action.invoke()
                    }
                }
                // released makes this teardown run once. The pending pre-draw and callbacks are
                // dropped, and the running animator is detached and the generation bumped before
                // cancelling. Then the transform is reset and the views are prepared for the exit.
                if (!sheet.released) {
                    sheet.released = true
                    sheet.pendingPreDraw?.let(sheet::removePendingPreDraw)
                    sheet.clearCallbacks()
                    val running = sheet.currentAnimator
                    sheet.currentAnimator = null
                    sheet.generation++
                    running?.cancel()
                    sheet.resetTransform()
                    sheet.prepareViews()

                    // A container with no size cannot be animated, so clipping is restored and the
                    // sheet is dismissed at once.
                    if (sheet.container.width > 0 && sheet.container.height > 0) {
                        for (hideView in sheet.views) {
                            ViewUtils.setViewAlpha(hideView, 0f)
                        }
                        // Runs for 200 ms, accelerating. It transforms the image back toward
                        // startRect while the alpha animator fades out together.
                        val animator = AnimatorSet().apply {
                            duration = 200
                            interpolator = AccelerateInterpolator(1.4f)
                            playTogether(sheet.createTransformAnimators(startRect, true) + listOf(sheet.createAlphaAnimator(false)))
                        }
                        // Clipping is restored before the dismiss, whether the animation ends or
                        // not.
                        sheet.startAnimator(animator) {
                            sheet.restoreClipping()
                            finishDismiss()
                        }
                        return true
                    }
                    sheet.restoreClipping()
                    finishDismiss.invoke()
                }
                return true
            }
            // Without a TuxSheet parent nothing can be dismissed, so the back press is not
            // consumed.
            return false
        }
        // Reached when not ready or when the enter never completed.
        return dismissWithFade(view)
    }

    /**
     * onDestroyView cancels it.
     */
    private var dismissAnimator: Animator? = null

    /**
     * Returns false for a null view or a non-TuxSheet parent. Otherwise it marks dismissing,
     * releases any transition, and fades the view from its current alpha to 0 over 160 ms before
     * dismissing the sheet.
     */
    fun dismissWithFade(view: View?): Boolean {
        if (view == null) {
            return false
        }
        if (dismissing) {
            return true
        }

        val sheet = parentFragment as? TuxSheet
        if (sheet != null) {
            val dismiss = DismissHandle { sheet.dismiss() }
            dismissAction = dismiss
            dismissing = true
            previewTransition?.release()
            previewTransition = null
            transitionRunning = false
            val finish = {
                if (!dismiss.done) {
                    dismiss.done = true
                    dismiss.action.invoke()
                }
            }
            // A cancel is followed by an end callback on Android; ended makes finish run once
            // across both.
            var ended = false
            val animator = ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 0f).apply {
                duration = 160
                interpolator = AccelerateInterpolator(1.4f)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        if (ended) {
                            return
                        }
                        ended = true
                        finish()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        if (ended) {
                            return
                        }
                        ended = true
                        finish()
                    }
                })
            }
            // Stored so onDestroyView can cancel it. By then the handle is done, so the cancel
            // callback does nothing more.
            ViewUtils.startAnimator(animator)
            dismissAnimator = animator
            return true
        }
        return false
    }

    /**
     * Cancels the pending event's callback and the opener session, clears all four pending share
     * fields, and hides the toast; called from onDestroyView.
     */
    fun resetPendingShare() {
        val event = pendingShareEvent
        if (event != null) {
            event.callback.cancel()
        }
        val requestId = pendingRequestId
        if (requestId != null) {
            AiCanvasShareOpener.cancelSession(requestId)
        }
        pendingRequestId = null
        pendingShareFlag = false
        pendingShareEvent = null
        pendingShareSource = null
        CanvasToastHelper.dismissToast()
    }

    /**
     * Returns whether the token was in the view's set; an unknown view gives false. A set left
     * empty is removed, so the map never keeps empty entries.
     */
    fun removeFrameToken(view: SmartImageView, token: Long): Boolean {
        val store = frameTokens
        val tokens = store.tokens[view]
        val removed: Boolean
        if (tokens == null) {
            removed = false
        } else {
            removed = tokens.remove(token)
            if (tokens.isEmpty()) {
                store.tokens.remove(view)
                return removed
            }
        }
        return removed
    }

    /**
     * Clears image layer 1 from the view before recycling so the view stops drawing the bitmap.
     * The recycle point is recorded for the crash checker. Safe to call twice because the field is
     * cleared.
     */
    fun releasePreviewBitmap() {
        val imageView = previewImageView
        if (imageView != null) {
            val hierarchy = imageView.hierarchy as DraweeHierarchy?
            hierarchy?.setLayerImage(null, 1)
        }
        val bitmap = previewBitmap
        if (bitmap != null && !bitmap.isRecycled) {
            bitmap.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
        }
        previewBitmap = null
    }

    /**
     * Removes the pre-draw listener, clears the snapshot drawable and detaches its view. Nulling
     * the field makes repeat calls do nothing.
     */
    fun releaseSnapshot() {
        val snapshot = snapshotAnimator
        if (snapshot != null) {
            val preDraw = snapshot.preDraw
            if (preDraw != null) {
                snapshot.removePreDraw(preDraw)
            }
            val snapshotView = snapshot.snapshotView
            if (snapshotView != null) {
                snapshotView.setImageDrawable(null)
                val parent = snapshotView.parent
                if (parent is ViewGroup) {
                    ViewUtils.removeFromParent(snapshotView, parent)
                }
            }
            snapshot.snapshotView = null
        }
        snapshotAnimator = null
    }

    /**
     * One-shot per bind through windowRestored. It only writes the attributes when alpha is not
     * already 1.
     */
    fun restoreWindowAlpha() {
        if (windowRestored) {
            return
        }
        windowRestored = true
        (parentFragment as? TuxSheet)?.dialog?.window?.let { window ->
            val lp = window.attributes
            if (lp.alpha != 1f) {
                lp.alpha = 1f
                window.attributes = lp
            }
        }
    }

    /**
     * Sets transitionRunning first, so the 300 ms timeout in bindContent leaves the snapshot in
     * place. The source view is hidden along with the transition views during the enter.
     */
    fun startSharedTransition(decorView: View, previewView: View, sourceView: View, fallbackRect: Rect) {
        transitionRunning = true

        val hideViews = collectTransitionViews(decorView) + listOf(sourceView)

        val transformState = CanvasPreviewTransition(decorView, previewView, hideViews, fallbackRect)
        previewTransition = transformState
        previewView.let { ViewUtils.setViewAlpha(it, 1f) }

        // Only a completed enter sets canAnimate, so the shared exit becomes possible.
        val onEntered = {
            transitionRunning = false
            canAnimate = true
            decorView.invalidate()
        }
        // A cancelled enter leaves canAnimate false, so back later uses the fade.
        val onCancelled = {
            transitionRunning = false
        }
        transformState.prepareViews()
        ViewAlphaUtils.hideViews(decorView, hideViews)
        val startEnter = { transformState.startEnter(onEntered, onCancelled) }

        // A laid-out preview with a size starts now. Otherwise the start waits for a pre-draw,
        // which is stored on the transition so the exit can remove it.
        if (previewView.width > 0 && previewView.height > 0 && previewView.isLaidOut) {
            startEnter.invoke()
            return
        }
        val preDraw = PendingPreDraw(transformState, startEnter)
        transformState.pendingPreDraw = preDraw
        ViewUtils.addPreDrawListener(previewView.viewTreeObserver, preDraw)
    }

    /**
     * Each share subscriber returns early while this is null.
     */
    private var pendingRequestId: Int? = null
    private var pendingShareEvent: CardActionListener? = null
    private var pendingShareSource: String? = null
    private var pendingShareFlag = false
    /**
     * Returning true consumes the back press. While dismissing, every further press is swallowed.
     */
    override fun onBackPress(): Boolean {
        if (dismissing) {
            return true
        }
        return animateBackDismiss()
    }

    /**
     * Teardown runs in this order: remove listeners, reveal the window, drop the snapshot,
     * complete any pending dismiss, stop animators, restore image alpha, release the bitmap, then
     * clear the remaining state.
     */
    override fun onDestroyView() {
        (parentFragment as? TuxSheet)?.let { openSheets.remove(it) }
        val sb = StringBuilderUtils.newBuilder()
        sb.append("lifecycle: onDestroyView tag=")
        sb.append(if (parentFragment is TuxSheet) (parentFragment as TuxSheet?)?.tag else null)
        CanvasLogger.log("AiCanvasResultPreview", StringBuilderUtils.toStringOf(sb))
        preDrawListener?.let { listener ->
            preDrawListener = null
            view?.viewTreeObserver?.let { observer ->
                if (observer.isAlive) {
                    ViewUtils.removePreDrawListener(observer, listener)
                }
            }
        }
        restoreWindowAlpha()
        releaseSnapshot()
        // Completes a dismiss whose animation never finished, so the sheet is still dismissed.
        dismissAction?.let { dismiss ->
            if (!dismiss.done) {
                dismiss.done = true
                dismiss.action.invoke()
            }
        }
        dismissAction = null
        dismissAnimator?.cancel()
        dismissAnimator = null
        previewTransition?.release()
        previewTransition = null
        transitionRunning = false

        // Restored without animation so a reused image view is not left faded.
        previewImageView?.let { ViewUtils.setViewAlphaInstant(it, 1f) }
        releasePreviewBitmap()
        previewImageView = null
        currentFrameToken = null
        previewRect = null
        sourceHolder = null
        snapshotReady = false
        sourceReady = false
        canAnimate = false
        frameTokens.tokens.clear()
        windowVisible = false
        PageVisibilityTracker.detach(this)
        resetPendingShare()

        // Runs at most once per fragment instance; unmaskDone is never reset.
        if (!unmaskDone) {
            unmaskDone = true
            val bagForUnmask = message
            if (bagForUnmask != null) {
                val uuid = bagForUnmask.uuid
                // A null or blank uuid skips the unmask.
                if (uuid != null && !uuid.isBlank()) {
                    val isNudity = MessageUtils.isNudity(bagForUnmask)
                    val isSafety = PreviewPictureFreezer.isSafe(bagForUnmask)
                    val msgType = bagForUnmask.msgType
                    val scene = bagForUnmask.scene
                    // bindContent already kept only type 1802; the scene must also be
                    // "canvas_ai_image".
                    val isCanvasAiImage = msgType == 1802 && scene == "canvas_ai_image"
                    if (isCanvasAiImage) {
                        // 3 means there is nothing to unmask.
                        val newScene = when {
                            isNudity && !isSafety -> 1
                            isNudity && isSafety -> 2
                            !isNudity && isSafety -> 0
                            else -> 3
                        }
                        if (newScene != 3) {
                            CanvasLogger.log(
                                    "CanvasResultPreviewMediaUnmask",
                                    StringBuilderUtils.toStringOf(
                                            StringBuilderUtils.newBuilder()
                                                    .append("unmask after preview dismiss uuid=").append(uuid)
                                                    .append(" scene=").append(newScene)
                                                    .append(" nudity=").append(isNudity)
                                                    .append(" safety=").append(isSafety)))
                            val bizUnmaskDone = ImServiceHolder.instance.currentListener()
                            // When the current listener is the holder's value, the conversation
                            // and message are reset directly, and scenes 1 and 2 are also marked
                            // done. Any other listener receives the scene and uuid instead.
                            if (bizUnmaskDone === ChatSessionListenerHolder.holder.value) {
                                BagIdResolver.resetConversation(bagForUnmask.conversationId, false)
                                BagIdResolver.resetBag(bagForUnmask, false)
                                if (newScene == 1 || newScene == 2) {
                                    BagIdResolver.markDone(bagForUnmask)
                                }
                            } else {
                                bizUnmaskDone.onEvent(newScene, uuid)
                            }
                        }
                    }
                }
            }
        }
        message = null

        // Called last so the view is still reachable during the cleanup above.
        super.onDestroyView()
    }

    private var unmaskDone = false

    @Subscriber(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Acts only for the pending request, a non-zero id and the "ai_canvas_image" scene. It clears
     * the share state and session, then shows the contact toast unless the event is silent.
     */
    fun onShareComplete(event: CellLoadListener) {
        val requestId = pendingRequestId ?: return
        if (event.scene != "ai_canvas_image" || requestId == 0 || event.requestId != requestId) return
        pendingRequestId = null
        pendingShareFlag = false
        pendingShareEvent = null
        pendingShareSource = null
        AiCanvasShareOpener.cancelSession(requestId)
        if (!event.silent) {
            CanvasToastHelper.dismissToast()
            CanvasToastHelper.showContactToast(this, event)
            return
        }
        CanvasToastHelper.dismissToast()
    }


    @Subscriber(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Needs a pending request equal to ShareSceneIds.code and a targeted event. It records the
     * event and its share id, then either shows the card status or, when pendingShareFlag is set,
     * starts the upload. An upload that fails to start cancels the event's callback.
     */
    fun onShareSending(event: CardActionListener) {
        val expected = pendingRequestId ?: return
        if (ShareSceneIds.code != expected || !event.isTarget) return
        pendingShareEvent = event
        pendingShareSource = event.shareId
        if (!pendingShareFlag) {
            CanvasToastHelper.showCardStatus(this, event)
        } else {
            pendingRequestId?.let { requestId ->
                val started = AiCanvasShareOpener.startUpload(
                    requestId,
                    UploadCallback(this),
                    lifecycleScope
                )
                if (!started) {
                    event.callback.cancel()
                    return
                }
            }
        }
    }


    @Subscriber(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Matches by share id against pendingShareSource and acts only when the event is undone. It
     * clears the share state, cancels the session and hides the toast.
     */
    fun onShareUndo(event: CellStateListener) {
        val expected = pendingRequestId ?: return
        if (pendingShareSource != event.shareId || !event.undone) return
        pendingRequestId = null
        pendingShareFlag = false
        pendingShareEvent = null
        pendingShareSource = null
        AiCanvasShareOpener.cancelSession(expected)
        CanvasToastHelper.dismissToast()
    }

}
