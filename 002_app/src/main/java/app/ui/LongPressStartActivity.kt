/*
 * Runs the long-press sequence for a view. It records the view's screen position and routes touch
 * events into one subject shared by the service and the new fragment. It then starts the avatar
 * lookup and the fragment build as parallel async jobs. While those run, it plays a scale-up
 * animation and suspends until it ends. The animation either draws a snapshot on the root overlay
 * or scales the view itself. On the main thread it then shows the panel with the fragment job and
 * a lambda that undoes the animation. Finally it starts the reset job, logs the entry event, and
 * waits for the reset before closing the trace section.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.PathInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.bpea.basics.findCert
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.profile.business.ur.longpress.LongPressAwemeFragment
import com.ss.android.ugc.profile.business.ur.longpress.LongPressServiceImpl
import com.ss.android.ugc.ur.longpress.AwemeRouteDetailPageParams
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import online.lihon.tiktok.R

/**
 * Coroutine that handles starting activity when long pressed
 */
internal class LongPressStartActivity(
    private val view: View,
    private val params: AwemeRouteDetailPageParams,
    private val touchTracker: TouchTracker?,
    private val service: LongPressServiceImpl,
    private val jumpContext: HostActivity,
    private val extras: Bundle,
    private val fragmentHolder: Ref.ObjectRef<Dismissible>,
    private val fragmentManager: FragmentManager,
    private val anchorView: View,
    private val containerId: Int?,
    private val fragment: Fragment,
) : suspend CoroutineScope.() -> Unit {
    /**
     * Trace sections are opened and closed in pairs: this one is closed only at the end, after the
     * reset job has joined.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.beginSection("LongPressServiceImpl@1400.startActivity$1")
        // The position is captured once, before any async work, and both rectangles passed to
        // createFragment are built from it.
        val position = IntArray(2)
        view.getLocationOnScreen(position)

        // Check if we need avatar info (not private post and not unknown source)
        val from = params.tabFrom
        // The avatar is fetched for every tab source except private posts and unknown sources.
        val shouldLoadAvatar = from != TabSource.PRIVATE_POST && from != TabSource.UNKNOWN

        // Setup touch listener
        val touchFlow: PublishSubject<MotionEvent> = if (touchTracker != null) {
            // With a tracker, its listener pushes each motion event into the subject. Without one,
            // the subject gets no events from this method.
            PublishSubject<MotionEvent>().also {
                touchTracker.listener = TouchListener(touchTracker, it)
            }
        } else {
            PublishSubject()
        }
        // The service and the fragment's flow share this same subject, so both see the same
        // events.
        service.touchEvents = touchFlow

        // Load avatar info asynchronously if needed
        val avatarDeferred = if (shouldLoadAvatar) {
            // This job is awaited inside the fragment job, so the fragment is never built before
            // the avatar lookup has finished.
            scope.async {
                AvatarInfoAsyncCoroutine(service)
            }
        } else null

        // Prepare the fragment creation deferred
        val fragmentDeferred =
            scope.async {
                TraceLogger.beginSection("LongPressServiceImpl@1400.startActivity\$1\$fetchFragmentAsync\$1")
                // The pressed state is cleared before drawing, so the snapshot does not show the
                // pressed look.
                view.isPressed = false
                val targetView = view
                var bitmap: Bitmap? = null
                val width = targetView.width
                val height = targetView.height
                // A view with zero width or height is never drawn, and the fragment receives a
                // null bitmap.
                if (width > 0 && height > 0) {
                    try {
                        val createdBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        try {
                            targetView.draw(Canvas(createdBitmap))
                            bitmap = createdBitmap
                        } catch (e: OutOfMemoryError) {
                            // If drawing runs out of memory, the half-drawn bitmap is recycled and
                            // recorded, and bitmap stays null.
                            if (!createdBitmap.isRecycled) {
                                createdBitmap.recycle()
                                BitmapCrashChecker.recordBitmapRecyclePoint(createdBitmap)
                            }
                            ErrorLogger.logException(e, "Failed to render long-press bitmap: ${width}x$height")
                        }
                    } catch (e: OutOfMemoryError) {
                        // This catches an allocation failure in createBitmap itself; no bitmap
                        // exists to recycle.
                        ErrorLogger.logException(e, "Failed to allocate long-press bitmap: ${width}x$height")
                    }
                }

                val fragmentResult = try {
                    // Pass on the avatar info, or null when it was not requested
                    params.setTopShareUserAvatarInfo(avatarDeferred?.await())

                    // The first rect is the view grown by 10% about its center. For a 200x100 view
                    // at (50, 300): left = 50 - 10 = 40, top = 300 - 5 = 295, right = 50 + 210 =
                    // 260, bottom = 300 + 105 = 405. That gives 220x110 with the same center of
                    // (150, 350). The second rect is the view's exact on-screen bounds.
                    LongPressAwemeFragment.createFragment(
                        jumpContext,
                        extras,
                        params,
                        RectF(
                            position[0].toFloat() - view.width * 0.1f / 2f,
                            position[1].toFloat() - view.height * 0.1f / 2f,
                            position[0] + view.width * 1.05f,
                            position[1] + view.height * 1.05f,
                        ),
                        RectF(
                            position[0].toFloat(),
                            position[1].toFloat(),
                            position[0] + view.width.toFloat(),
                            position[1] + view.height.toFloat(),
                        ),
                        bitmap,
                        touchFlow.asFlow(),
                    ).also {
                        // The first element of the returned pair is stored in the shared holder,
                        // where other code can reach it to dismiss it.
                        fragmentHolder.element = it.first
                    }
                } finally {
                    // The finally block runs even when the await or createFragment throws.
                    if (bitmap != null && !bitmap.isRecycled) {
                        bitmap.safeRecycle()
                    }
                }
                TraceLogger.endSection("LongPressServiceImpl@1400.startActivity\$1\$fetchFragmentAsync\$1")
                fragmentResult
            }

        // Get root layout for animation
        val root = view.isAttachedToActivity()?.findViewById<View>(R.id.t4u)
            ?: ActivityProvider.getCurrent()?.getRootView()?.findViewById<View>(R.id.t4u)

        // Start root animation if enabled (this is a suspend function)
        val cancelDismissListener = suspendCancellableCoroutine<HapticFeedbackHolder?> { continuation ->
            val holder: HapticFeedbackHolder? = if (FeatureFlags.isSnapshotAnimationEnabled() && root != null) {
                view.isPressed = false
                val sourceView = view
                var renderedBitmap: Bitmap? = null
                val targetView = sourceView
                val bmpWidth = targetView.width
                val bmpHeight = targetView.height
                if (bmpWidth > 0 && bmpHeight > 0) {
                    try {
                        val createdBitmap = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888)
                        try {
                            // This draw goes through ViewDrawer with a certificate from findCert,
                            // unlike the plain draw in the fragment job.
                            ViewDrawer.draw(sourceView, Canvas(createdBitmap), findCert("bpea-profile_long_press_draw", 1476436000))
                            renderedBitmap = createdBitmap
                        } catch (e: OutOfMemoryError) {
                            if (!createdBitmap.isRecycled) {
                                createdBitmap.recycle()
                                BitmapCrashChecker.recordBitmapRecyclePoint(createdBitmap)
                            }
                            ErrorLogger.logException(e, "Failed to render long-press bitmap: ${bmpWidth}x$bmpHeight")
                        }
                    } catch (e: OutOfMemoryError) {
                        ErrorLogger.logException(e, "Failed to allocate long-press bitmap: ${bmpWidth}x$bmpHeight")
                    }
                }

                renderedBitmap?.let { bitmap ->
                    val root = root
                    val viewPos = IntArray(2)
                    view.getLocationOnScreen(viewPos)
                    val rootPos = IntArray(2)
                    root.getLocationOnScreen(rootPos)
                    // The overlay draws in the root's coordinates, so the view's screen position
                    // is shifted by the root's.
                    val left = viewPos[0] - rootPos[0]
                    val top = viewPos[1] - rootPos[1]
                    val rect = Rect(left, top, left + view.width, top + view.height)
                    val drawable = BitmapDrawable(root.resources, bitmap)
                    drawable.bounds = rect
                    // The overlay drawable is drawn above all of root's children, so the snapshot
                    // covers the real view.
                    root.overlay.add(drawable)
                    HapticFeedbackHolder(root, drawable, bitmap, rect)
                }
            } else {
                null
            }
            if (holder != null) {
                // The suspended caller resumes with the holder only when the animation ends.
                val onScaleUpEnd: () -> Unit = { continuation.resume(holder) }
                val fromRect = holder.rect
                val pivotX = fromRect.exactCenterX()
                val pivotY = fromRect.exactCenterY()
                val startWidth = fromRect.width().toFloat()
                val startHeight = fromRect.height().toFloat()
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = PathInterpolator(0.3f, 0f, 0.85f, 0.3f)
                    duration = 250L
                    addUpdateListener { animator ->
                        val progress = animator.animatedValue as Float
                        // The bounds grow from 1x to 1.7x about the rect's center. For a 200x100
                        // rect, progress 0.5 gives 270x135 and progress 1 gives 340x170.
                        val scaleX = 1f + 0.7f * progress
                        val scaleY = 1f + 0.7f * progress
                        val dstWidth = startWidth * scaleX
                        val dstHeight = startHeight * scaleY
                        val dstLeft = pivotX - dstWidth / 2f
                        val dstTop = pivotY - dstHeight / 2f
                        val viewRect = RectF(dstLeft, dstTop, dstLeft + dstWidth, dstTop + dstHeight)
                        val rect = Rect()
                        // Drawable bounds are integers, so the float rect is rounded before it is
                        // applied.
                        viewRect.round(rect)
                        holder.bitmapDrawable.apply { bounds = rect }.invalidateSelf()
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            onScaleUpEnd()
                        }
                    })
                    start()
                }
            } else {
                // In the fallback path the view scales to 1.1x about its center, raised by
                // elevation, and the caller resumes with null.
                val targetView = view
                targetView.pivotX = targetView.width / 2f
                targetView.pivotY = targetView.height / 2f
                targetView.elevation = 5.0f
                view.animate().apply {
                    scaleX(1.1f)
                    scaleY(1.1f)
                    interpolator = InterpolatorFactory.create()
                    setDuration(250L)
                    setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            continuation.resume(null)
                        }
                    })
                }.start()
            }
        }.let { scaleUpHolder ->
            // Restores the pressed view
            val restoreView: () -> Unit = {
                if (scaleUpHolder != null) {
                    // The overlay path only removes the snapshot; the drawable's bounds are not
                    // reset.
                    scaleUpHolder.root.overlay.remove(scaleUpHolder.bitmapDrawable)
                } else {
                    // The fallback path scales the view back to 1x.
                    view.animate().scaleX(1f).scaleY(1f).start()
                }
            }
            // The restore lambda, not the holder, is what reaches the panel and the reset job.
            restoreView
        }

        // Setup panel and show it
        withContext(Dispatchers.Main) {
            // The panel is shown on the main thread; it receives the unawaited fragment job and
            // the restore lambda.
            showLongPressPanel(
                fragmentDeferred,
                jumpContext,
                fragmentManager,
                anchorView,
                containerId,
                cancelDismissListener,
                service,
                fragment,
                params,
            )
        }

        // Reset view after panel is shown
        val resetView = scope.async {
            // The reset job starts only after showLongPressPanel returns.
            ResetViewCoroutine(cancelDismissListener)
        }

        // Log event
        val preTabName = params.tabFrom.getValue()
        // viewType is "user" on the user's own profile and "visitor" otherwise.
        val viewType = if (params.isMyProfile()) "user" else "visitor"
        // Panel style 2 is logged as "share_panel"; any other value is logged as
        // "long_press_panel".
        val panelType = if (FeatureFlags.getPanelStyle() == 2) "share_panel" else "long_press_panel"
        val userId = params.toUserId
        EventLogger.logEvent(
            "enter_long_press_panel",
            EventParams().apply {
                putEncoded("tab_name", preTabName)
                putEncoded("panel_type", panelType)
                putEncoded("view_type", viewType)
                // to_user_id is added only for visitors, and only when the id is not null.
                if (viewType == "visitor" && userId != null) {
                    putString("to_user_id", userId)
                }
            }.values,
        )

        // Wait for reset to complete
        resetView.join()
        // The method waits for the reset job above before closing the trace section.
        TraceLogger.endSection("LongPressServiceImpl@1400.startActivity$1")
    }
}
