/*
 * Shows a scene with an image fed by frames from a camera state source, a message and a button
 * whose label depends on isEnabled, and calls onDismiss when the button is clicked. onCreateView
 * inflates the layout, then onViewCreated looks up the four views and sets up each one only if it
 * was found, so a layout without one of them still works. Frames arrive through LiveData tied to
 * this scene's lifecycle.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bytedance.scene.Scene
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class EmptyStateScene(
    val isEnabled: Boolean,
    val stateSource: CameraApiComponent,
    val onDismiss: () -> Unit
) : Scene(), ReceiverOwner {

    var progressView: View? = null
    var imageView: ImageView? = null
    var messageView: TextView? = null
    var actionButton: ButtonView? = null

    override fun getUniqueOnlyGlobal(): Boolean = true

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        return ViewUtils.inflate(layoutInflater, R.layout.iik, viewGroup, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        imageView = findViewById<ImageView?>(R.id.h8h)
        messageView = findViewById<TextView?>(R.id.r9b)
        actionButton = findViewById<ButtonView?>(R.id.ztj)
        progressView = findViewById<View?>(R.id.uv8)

        imageView?.let { image ->
            image.setBackgroundColor(-12303292)

            val scope = lifecycleScope
            // Observing with this scene as lifecycle owner ties the subscription to the scene's
            // lifecycle, and each frame is then set as the bitmap from a coroutine in
            // lifecycleScope.
            stateSource.stateLiveData().observe(this) { frame ->
                scope.launch { image.setImageBitmap(frame) }
            }

            ViewUtils.onClick(image) { }
        }

        messageView?.let { text ->
            val name = if (isEnabled) ResourceStringLoader.load(2131832300)
            else ResourceStringLoader.load(2131832301)
            text.text = getString(2131832486, name)
        }

        actionButton?.let { button ->
            val name = getString(2131832488, if (isEnabled) 2131832300 else 2131832301)
            button.text = name

            // The button does nothing but call onDismiss, so closing the scene is left to the
            // caller.
            ViewUtils.bindClickListener(button) { onDismiss() }

            // The button background is a drawable filled with the color of theme attribute a00,
            // with a 200 dp corner radius so the corners are as round as the button's size allows.
            val drawable = GradientDrawable()
            drawable.setColor(StringResources2.resolveColor(R.attr.a00))
            drawable.cornerRadius = DimensionUtils.dpToPx(200).toFloat()
            button.background = drawable
        }

        progressView?.let { progress ->
            ColorUtils6.apply(progress)
        }
    }
}
