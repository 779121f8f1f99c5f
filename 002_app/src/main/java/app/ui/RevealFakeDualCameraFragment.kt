/*
 * Fragment that stacks two full-size, center-cropped image views in a FrameLayout: a background
 * image, and a bordered foreground image above it. Both start hidden. onViewCreated subscribes
 * each view to its bitmap field in RevealFakeDualCameraShootState, so a new bitmap shows the view.
 * A cleared bitmap hides only the foreground. onStop hides both views again and resets the
 * foreground's scale, so each start of the fragment begins from the same state.
 */
package app.ui

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

internal class RevealFakeDualCameraFragment : BaseFragment<RevealFakeDualCameraShootState, RevealFakeDualCameraShootActions>() {
    private var backgroundImageView: AppCompatImageView? = null
    private var foregroundView: BorderedImageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        return FrameLayout(requireSceneContext()).apply {
            ViewUtils.applyLayoutParams(this, FrameLayout.LayoutParams(-1, -1))
            // The background is added first so the FrameLayout draws it beneath the foreground.
            AppCompatImageView(requireSceneContext()).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                ViewUtils.setViewVisibility(this, View.GONE)
                ViewUtils.applyImageLayoutParams(this, FrameLayout.LayoutParams(-1, -1))
                backgroundImageView = this
                addView(this)
            }
            BorderedImageView(requireSceneContext()).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // The prior visibility is read before it is changed so VisibilityAnimator.to can
                // be passed both the old and new values. Each foreground visibility change below
                // follows the same pattern.
                val oldVisibility = visibility
                visibility = View.GONE
                VisibilityAnimator.to(oldVisibility, View.GONE, this)
                val borderPaint = Paint().apply {
                    // Alpha 51 of 255 gives a white border at about 20 percent opacity, 2.dp wide.
                    color = Color.argb(51, 255, 255, 255)
                    strokeWidth = 2.dp
                }
                setBorder(borderPaint)
                foregroundView = this
                addView(this)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BaseFragment.selectSubscribe(this, deliveryMode(), RevealFakeDualCameraShootState::backgroundBitmapReady) {
            // A null value still clears the background image, but the background is never hidden
            // here. Only onStop hides it.
            if (backgroundImageView != null) {
                backgroundImageView?.setImageBitmap(it?.value)
                if (it != null) {
                    // Visibility is switched on in a posted task, so it runs on a later pass of
                    // the main thread's queue after the bitmap is set.
                    view.post {
                        backgroundImageView?.let { imageView -> ViewUtils.setViewVisibility(imageView, 0) }
                    }
                }
            }
        }
        BaseFragment.selectSubscribe(this, deliveryMode(), RevealFakeDualCameraShootState::foregroundBitmapReady) {
            // Unlike the background, the foreground changes visibility right away and is hidden
            // again when its bitmap becomes null.
            val foreground = foregroundView ?: return@selectSubscribe
            val bitmap = it?.value
            val visibility = foreground.visibility
            if (bitmap != null) {
                foreground.setImageBitmap(bitmap)
                foreground.visibility = View.VISIBLE
                VisibilityAnimator.to(visibility, View.VISIBLE, foreground)
            } else {
                foreground.visibility = View.GONE
                VisibilityAnimator.to(visibility, View.GONE, foreground)
            }
        }
    }

    /**
     * The literal 8 equals View.GONE. Scale is reset to 1 on both axes so a foreground that was
     * scaled during an animation comes back at normal size.
     */
    override fun onStop() {
        backgroundImageView?.let {
            ViewUtils.setVisibilityOf(8, it)
        }
        foregroundView?.let {
            ViewUtils2.prepareTransform(it)
            it.setScaleX(1f)
            ViewUtils2.prepareTransform(it)
            it.setScaleY(1f)
            val visibility = it.visibility
            it.visibility = 8
            VisibilityAnimator.to(visibility, 8, it)
        }
        super.onStop()
    }
}
