/*
 * Runs after a publish step and, when the publish context is ready and holds a cover bitmap, lays
 * that bitmap over the host view of the first tracked activity showing image content. It then
 * builds an animator that shrinks the bitmap to a tenth of its size, moves it toward a point from
 * the context's position supplier and fades it to 0.3 alpha. The animator goes into a holder that
 * a runnable posted on the root view reads, and the listeners receive the callback, context and
 * overlay view. If no animator can be built, the callback runs at once.
 */
package app.ui

import app.lambdas.CoverAnimatorAdapter
import app.lambdas.CoverPostRunnable
import app.lambdas.CoverUpdateListener

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup

import com.bytedance.bpea.transmit.hook.HandlerHook

class CoverAnimationTask<TTaskResult, TContinuationResult>(context: LightningPublishTask, val callback: () -> Unit) :
    TaskContinuation<Any?, Any?> {
    val context = context

    override fun then(task: TaskExecutor<Any?>): Any? {
        TraceLogger.enter("StoryPublishAnimateHelper@5bdc.generateCoverBitmapAndStartAnim\$1")
        // Stays empty unless all preconditions below hold, and the later branches decide what to
        // do from this alone.
        val animatorRef = ObjectHolder<ObjectAnimator>()
        var rootView: ViewGroup? = null
        // take the host view of the first entry that shows image content
        for (activity in ActivityTracker.activities()) {
            if (activity.content is ImageContentItem) {
                rootView = activity.hostView() as? ViewGroup
                break
            }
        }

        if (context.isReady() && context.coverBitmap != null) {
            if (rootView != null) {

                val w = rootView.width
                val h = rootView.height
                // add the cover image as an overlay
                val imageView = CoverImageView(rootView.context, null, 0)
                imageView.setImageBitmap(context.coverBitmap)
                // Views in a ViewGroupOverlay are not measured or laid out by the parent, so this
                // is done by hand to cover the root exactly from (0,0) to (w,h).
                imageView.measure(
                    View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
                )
                imageView.layout(0, 0, w, h)
                rootView.overlay.add(imageView)

                // build the shrink-and-move animation
                val yEvaluator = YEvaluator()
                val xEvaluator = XEvaluator()
                val alphaEvaluator = AlphaEvaluator()

                // Read as an x,y pair at indexes 0 and 1.
                val end = context.positionSource.supplier.invoke()
                // Scaling pivots on the left edge at mid-height, so the left edge stays at
                // translationX and the vertical centre stays at height/2 plus translationY.
                imageView.pivotX = 0f
                imageView.pivotY = (imageView.height.toFloat() / 2)
                val pvhScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.1f)
                val pvhScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.1f)
                // Subtracting half the scaled width puts the shrunken view's centre on end[0]; for
                // width 1000 the scaled width is 100, so it ends at end[0]-50.
                val pvhTransX =
                    PropertyValuesHolder.ofFloat(
                        View.TRANSLATION_X, 0f,
                        end[0] - (imageView.width.toFloat() * 0.1f / 2)
                    )
                pvhTransX.setEvaluator(xEvaluator)
                // With the pivot at mid-height, subtracting half the height (integer division)
                // puts the centre on end[1]; for height 1920 the offset is 960.
                val pvhTransY =
                    PropertyValuesHolder.ofFloat(
                        View.TRANSLATION_Y, 0f,
                        end[1] - (imageView.height / 2)
                    )
                pvhTransY.setEvaluator(yEvaluator)
                val alphaEvaluator1 = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0.3f)
                alphaEvaluator1.setEvaluator(alphaEvaluator)
                val animator = ObjectAnimator.ofPropertyValuesHolder(
                    imageView, pvhScaleX, pvhScaleY,
                    pvhTransX, pvhTransY, alphaEvaluator1
                )
                animator.duration = CoverAnimationConfig.current().duration
                animator.interpolator = CubicBezierInterpolator(0.39, 0.05, 0.61, 0.94)
                animator.addUpdateListener(CoverUpdateListener(callback, context, imageView, 3))
                animator.addListener(CoverAnimatorAdapter(rootView, imageView, context, 1))
                animatorRef.element = animator
            }

        }
        // Without an animator the callback still runs here, and the trace is closed before this
        // early return as well.
        if (animatorRef.element == null) {
            callback()
            TraceLogger.exit("StoryPublishAnimateHelper@5bdc.generateCoverBitmapAndStartAnim\$1")
            return Unit
        }
        if (animatorRef.element != null) {
            // Posting defers the work to the root view's message queue, after the overlay view has
            // been added.
            if (rootView != null) {
                HandlerHook.viewPost(rootView, CoverPostRunnable(context, animatorRef, 63))
            }
        } else {
            callback()
        }

        TraceLogger.exit("StoryPublishAnimateHelper@5bdc.generateCoverBitmapAndStartAnim\$1")
        return Unit
    }
}
