/*
 * Displays one gift image inside an inflated layout and forwards clicks to an optional callback,
 * loading the image only when the bound gift's image changes.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import online.lihon.tiktok.R

class GiftPreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    val imageView: AnimatedImageView
    var model: GiftData? = null
    /**
     * Read at click time by the listener bound in init, so it can be set or replaced after
     * construction.
     */
    internal var onClickListener: (() -> Unit)? = null

    init {
        inflate(context, R.layout.i98, this)
        imageView = findViewById(R.id.kdv)
        bindClickListener { onClickListener?.let { it() } }
    }

    fun setData(data: GiftData?) {
        // Only reload the image when it actually changed
        if (data?.image != model?.image && data != null) {
            // The request is sized from the view's layout params, so they must be set before
            // setData loads an image.
            val request = ImageLoader3.get().load(data.image)
            request.width = layoutParams.width
            request.height = layoutParams.height
            request.scaleType = ImageView.ScaleType.CENTER_INSIDE
            request.into(imageView)
        }
        // Null data still clears model but leaves the last loaded image on screen.
        model = data
    }
}
