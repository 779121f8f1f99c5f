/*
 * Holds one deferred action in four untyped slots plus a taskId, and run() sends it to one of
 * eight static bodies. The bodies finish pending scene-navigation operations, bind a nav header
 * height, forward image-load success, apply slot transitions, clean up after pop animations, load
 * an origin bitmap or save storage models. Each body casts the slots to its own types, so the
 * creator must fill them to match the taskId. Most bodies wrap their work in TraceLogger and the
 * ExceptionFilter swallow check. The bodies for taskIds 5 and 7 have no catch, so their exceptions
 * propagate. The longer work lives in bindNavHeight, applyTransition and loadOriginBitmap, which
 * read the same slots directly.
 */
package Y

import app.ui.BigImageDrawer
import app.ui.BitmapResult
import app.ui.DataStore2
import app.ui.ExceptionFilter
import app.ui.ImageLoadCallback16
import app.ui.ImageLoader17
import app.ui.ImageRequest4
import app.ui.ImageRequest6
import app.ui.ImageResult
import app.ui.ImageSource5
import app.ui.NavLayoutParams
import app.ui.PendingOperation
import app.ui.ResourceAnimationExecutor
import app.ui.SceneAnimExecutor
import app.ui.SceneNavigator
import app.ui.SlotIdentifier
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import app.ui.TransitionManager2
import app.ui.TransitionRequest
import app.ui.TransitionType
import app.ui.ViewDetacher
import app.ui.ViewUtils
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.scene.Scene
import com.lynx.base.log.LynxLog
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3FeedListAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3NavHideOnScrollAssem
import com.tiktok.pns.ldp.api.model.PrivatisedDataStorageModel
import com.tiktok.pns.ldp.api.model.UnknownDataStorageModel
import com.tiktok.pns.ldp.lib.LDPManager
import java.util.UUID
import java.util.concurrent.ScheduledExecutorService

class ARunnableS33S0400000_38_I1(var first: Any?, var second: Any?, var third: Any?, var fourth: Any?, val taskId: Int) : Runnable {
    /**
     * This constructor does not keep request. It stores source, context, fallbackSource and drawer
     * in the slot order loadOriginBitmap reads: first is the source, second the context, third the
     * fallback and fourth the drawer.
     */
    constructor(drawer: BigImageDrawer, source: ImageSource5, context: Context, request: ImageRequest4, fallbackSource: ImageSource5, taskId: Int) : this(source, context, fallbackSource, drawer, taskId)

    companion object {
        @JvmStatic
        fun PushOptionOperationexecute_run(runnable: ARunnableS33S0400000_38_I1) {
            TraceLogger.begin("NavigationSceneManager\$PushOptionOperation@de9f.execute\$2")
            try {
                // The order is fixed. The pending operation is removed from the list first, then
                // the scene is moved to targetState, and the continuation in third runs last,
                // after the state change.
                val l0 = (runnable.fourth as SceneNavigator)
                (l0.manager.pendingOperations.items as ArrayList<Any?>).remove(runnable.first as PendingOperation)
                l0.manager.moveState(runnable.second as Scene, l0.targetState, true)
                (runnable.third as Runnable).run()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("NavigationSceneManager\$PushOptionOperation@de9f.execute\$2")
        }

        @JvmStatic
        fun BigImageDrawingHelperloadOriginBitmap_run(runnable: ARunnableS33S0400000_38_I1) {
            TraceLogger.begin("BigImageDrawingHelper@4170.loadOriginBitmap\$1")
            try {
                runnable.loadOriginBitmap()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("BigImageDrawingHelper@4170.loadOriginBitmap\$1")
        }

        @JvmStatic
        fun FriendsV3NavHideOnScrollAssembindNavHeight_run(runnable: ARunnableS33S0400000_38_I1) {
            TraceLogger.begin("FriendsV3NavHideOnScrollAssem@a277.onViewCreated\$2")
            try {
                runnable.bindNavHeight()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("FriendsV3NavHideOnScrollAssem@a277.onViewCreated\$2")
        }

        @JvmStatic
        fun AnimationOrAnimatorResourceExecutorexecutePopChangeCancelable_run(runnable: ARunnableS33S0400000_38_I1) {
            TraceLogger.begin("AnimationOrAnimatorResourceExecutor@ca39.executePopChangeCancelable\$1")
            try {
                // Both views are reset whether or not the animation was cancelled. The overlay
                // removal is skipped on cancel, but the continuation in third still runs.
                ViewDetacher.reset((runnable.first as View))
                ViewDetacher.reset((runnable.second as View))
                if (!(runnable.fourth as ResourceAnimationExecutor).isCancelled) {
                    (runnable.fourth as ResourceAnimationExecutor).container.getOverlay().remove((runnable.first as View))
                }
                (runnable.third as Runnable).run()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("AnimationOrAnimatorResourceExecutor@ca39.executePopChangeCancelable\$1")
        }

        @JvmStatic
        fun ImageRequestHandleonSuccess_run(runnable: ARunnableS33S0400000_38_I1) {
            TraceLogger.begin("LynxImageManager\$ImageRequestHandle@b296.onSuccess\$1")
            try {
                (runnable.fourth as ImageLoader17).manager.handleSuccess(runnable.first as ImageRequest6, runnable.second as ImageResult?, (runnable.third as ImageLoadCallback16))
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("LynxImageManager\$ImageRequestHandle@b296.onSuccess\$1")
        }

        @JvmStatic
        fun LDPManagerLDPManager6_run(runnable: ARunnableS33S0400000_38_I1) {
            val l0 = (runnable.first as PrivatisedDataStorageModel?)
            val l1 = (runnable.second as UnknownDataStorageModel?)
            val l2 = (runnable.third as LDPManager)
            val l3 = (runnable.fourth as DataStore2)
            TraceLogger.begin("LDPManager@a83d.saveData\$1L")
            // When both models are null, nothing is stored and saveCount is left unchanged.
            if (l0 != null || l1 != null) {
                // The threshold is checked before the increment. With a flushThreshold of 3, the
                // first three saves raise saveCount to 3. The fourth save sees 3 >= 3, submits the
                // flush task, resets the count to 0 and then increments it to 1. If executor is
                // null, the count is still reset and no flush is submitted.
                if (l2.saveCount >= l2.flushThreshold) {
                    val service: ScheduledExecutorService? = l2.executor
                    if (service != null) {
                        service.execute(ARunnableS134S0100000_38_I1(l2, 312))
                    }
                    l2.saveCount = 0
                }
                l2.saveCount++
                val uuid = UUID.randomUUID().toString()
                if (l0 != null) {
                    l3.put(StringBuilderUtils.release(StringBuilderUtils.obtain().append(uuid).append('_').append(l2.privatisedSuffix)), l3.serialize(l0))
                }
                if (l1 != null) {
                    l3.put(StringBuilderUtils.release(StringBuilderUtils.obtain().append(uuid).append('_').append(l2.unknownSuffix)), l3.serialize(l1))
                }
            }
            TraceLogger.end("LDPManager@a83d.saveData\$1L")
        }

        @JvmStatic
        fun TransitionManager2switchTransition_run(runnable: ARunnableS33S0400000_38_I1) {
            TraceLogger.begin("SlotRuntimeManager@76cd.handleSlotAdd\$\$inlined\$runOnMain\$1")
            try {
                runnable.applyTransition()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.shouldSwallow(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("SlotRuntimeManager@76cd.handleSlotAdd\$\$inlined\$runOnMain\$1")
        }

        @JvmStatic
        fun AnimationOrAnimatorResourceExecutorexecutePopChangeCancelable_run_1(runnable: ARunnableS33S0400000_38_I1) {
            val view = (runnable.first as View)
            val view2 = (runnable.second as View)
            val sceneAnimExecutor = (runnable.third as SceneAnimExecutor)
            val runnable2 = (runnable.fourth as Runnable)
            TraceLogger.begin("AnimationOrAnimatorResourceExecutor2@82db.executePopChangeCancelable\$1L")
            ViewDetacher.reset(view)
            ViewDetacher.reset(view2)
            // If the animation was not cancelled, the view is taken off the overlay. If it was
            // cancelled, the view stays attached but gets the visibility change and its animation
            // cleared. The continuation runs in both cases.
            if (!sceneAnimExecutor.isCancelled) {
                sceneAnimExecutor.container.getOverlay().remove(view)
            } else {
                ViewUtils.setVisibility(4, view)
                view.clearAnimation()
            }
            runnable2.run()
            TraceLogger.end("AnimationOrAnimatorResourceExecutor2@82db.executePopChangeCancelable\$1L")
        }
    }

    // Runs the body selected by taskId
    override fun run() {
        // A taskId outside 0 to 7 matches no branch and run() does nothing.
        when (taskId) {
            0 -> {
                PushOptionOperationexecute_run(this)
            }
            1 -> {
                FriendsV3NavHideOnScrollAssembindNavHeight_run(this)
            }
            2 -> {
                ImageRequestHandleonSuccess_run(this)
            }
            3 -> {
                TransitionManager2switchTransition_run(this)
            }
            4 -> {
                AnimationOrAnimatorResourceExecutorexecutePopChangeCancelable_run(this)
            }
            5 -> {
                AnimationOrAnimatorResourceExecutorexecutePopChangeCancelable_run_1(this)
            }
            6 -> {
                BigImageDrawingHelperloadOriginBitmap_run(this)
            }
            7 -> {
                LDPManagerLDPManager6_run(this)
            }
        }
    }

    fun bindNavHeight() {
        val l0 = (this.first as FriendsV3NavHideOnScrollAssem)
        // Without a scroll controller, none of the height, margin, background or listener binding
        // happens.
        if (l0.scrollController == null) {
            return
        }
        val frameLayout = (this.second as FrameLayout?)
        val view = (this.third as View)
        val view2 = (this.fourth as View?)
        // The height falls back in steps. The measured height is used when positive, then a
        // positive layoutParams height. Otherwise it is 0; for example, MATCH_PARENT (-1) or
        // WRAP_CONTENT (-2) on an unmeasured view give 0.
        val height: Int = if (view.height > 0) {
            view.height
        } else {
            val marginLayoutParams = view.layoutParams
            if (marginLayoutParams != null && marginLayoutParams.height > 0) {
                view.layoutParams.height
            } else {
                0
            }
        }
        l0.pendingCount = height
        // Without a view in fourth, the target top margin is 0.
        val height2: Int = if (view2 != null) {
            view2.height
        } else {
            0
        }
        val layoutParams = view.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // setLayoutParams is called only when the margin actually changes.
            if (layoutParams.topMargin != height2) {
                layoutParams.topMargin = height2
                ViewUtils.setLayoutParams(view, layoutParams)
            }
        }
        if (view2 != null) {
            view2.addOnLayoutChangeListener(ACListenerS400S0100000_14_I1(view, 8))
        }
        if (view.background == null) {
            // second must be non-null whenever the view has no background of its own, or the !!
            // throws.
            val background = frameLayout!!.getBackground()
            if (background != null) {
                val constantState = background.getConstantState()
                if (constantState != null) {
                    // Copying through the constant state and then calling mutate() gives the view
                    // its own drawable instance, so changes to its state do not affect the
                    // FrameLayout's background.
                    val newDrawable = constantState.newDrawable()
                    if (newDrawable != null) {
                        val mutate = newDrawable.mutate()
                        if (mutate != null) {
                            view.setBackground(mutate)
                        }
                    }
                }
            }
        }
        val l02 = (this.first as FriendsV3NavHideOnScrollAssem)
        // The isListening flag makes the spacer view be added at most once. While pendingCount is
        // 0, no spacer is added and the flag stays false, so a later call can still add it.
        if (!l02.isListening && l02.pendingCount > 0) {
            val appBarLayout = l02.appBarLayout
            if (appBarLayout != null) {
                val view3 = View((appBarLayout.getContext()))
                val frameLayout2 = NavLayoutParams(l02.pendingCount)
                frameLayout2.scrollFlags = 1
                appBarLayout.addView(view3, 0, frameLayout2)
                l02.isListening = true
            }
        }
        // The feed listener is set only if the ability has a value at this point.
        val friendsV3FeedListAbility = (this.first as FriendsV3NavHideOnScrollAssem).ability.value as FriendsV3FeedListAbility?
        if (friendsV3FeedListAbility != null) {
            friendsV3FeedListAbility.setFeedListener((this.first as FriendsV3NavHideOnScrollAssem).feedListener)
        }
    }

    fun applyTransition() {
        val tm = (this.first as TransitionManager2)
        val slot = (this.second as SlotIdentifier)
        val request = (this.third as TransitionRequest)
        // A token mismatch means a newer request replaced this one for the slot, so this stale run
        // does nothing.
        if (tm.pendingSlots.get(slot.slotName) != request.token) {
            return
        }
        tm.clearPending(slot.slotName)
        TransitionManager2.prepareSlotView((this.fourth as View))
        // When the type is not NONE and the view can animate, the slot is reported as added and
        // the method returns without calling animateSlotIn.
        if (request.type != TransitionType.NONE && TransitionManager2.canAnimate((this.fourth as View))) {
            tm.notifySlotAdded(slot.slotName, request.token)
            return
        }
        // To get here with SLIDE_FROM_BOTTOM, canAnimate must have returned false for the view.
        if (request.type == TransitionType.SLIDE_FROM_BOTTOM) {
            (this.first as TransitionManager2).animateSlotIn((this.fourth as View), slot.slotName, null, true)
        }
        // The added notice carries the request's token and is sent after the slot's pending entry
        // was cleared.
        tm.notifySlotAdded(slot.slotName, request.token)
    }

    fun loadOriginBitmap() {
        try {
            val result: BitmapResult?
            val source = (this.first as ImageSource5).uri
            // A URI starting with "asset" is decoded through the context from assets. Any other
            // URI, including null, is decoded as a file.
            if (source != null && source.startsWith("asset")) {
                result = (this.fourth as BigImageDrawer).decodeFromAsset((this.second as Context), (this.first as ImageSource5))
                if (result != null) {
                    val bigImageDrawer = (this.fourth as BigImageDrawer)
                    // A decoded bitmap is handed to the drawer's main handler instead of being
                    // applied on this thread.
                    ViewUtils.post(bigImageDrawer.mainHandler, ARunnableS89S0200000_38_I1(bigImageDrawer, result, 125))
                }
            } else {
                result = (this.fourth as BigImageDrawer).decodeFromFile((this.first as ImageSource5))
                // If the file decode returns null, the fallback source in third is downloaded
                // instead. A failed asset decode leads to no download.
                if (result != null) {
                    val bigImageDrawer2 = (this.fourth as BigImageDrawer)
                    ViewUtils.post(bigImageDrawer2.mainHandler, ARunnableS89S0200000_38_I1(bigImageDrawer2, result, 125))
                } else {
                    (this.fourth as BigImageDrawer).downloadOrigin((this.second as Context), (this.third as ImageSource5))
                }
            }
        } catch (throwable: Throwable) {
            // Every failure is logged here and not rethrown, so the outer wrapper's swallow filter
            // never sees decode errors.
            LynxLog.e("BigImageDrawingHelper", (StringBuilderUtils.release(StringBuilderUtils.obtain().append("loadOriginBitmap failed: ").append(throwable.toString()))))
        }
    }

    override fun toString(): String {
        // The taskId prefix, for example "6_…", tells tasks of this shared class apart in logs.
        return "${taskId}_${super.toString()}"
    }
}
