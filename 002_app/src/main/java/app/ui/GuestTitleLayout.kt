/*
 * Inflates its layout into itself, attaching it directly, and caches the title, content layout and
 * two avatar views. Two image request builders are created lazily on first access of imageLoader
 * or bgLoader. parseColorSafely trims a '#'-prefixed color string before parsing it.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.mt.protector.impl.color.ColorProtector

import online.lihon.tiktok.R

class GuestTitleLayout
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleView: StyledTextView
    private val contentLayout: ConstraintLayout
    private val leftImage: AvatarImageView4
    private val rightImage: AvatarImageView4

    private val imageLoaderLazy = LazyFactory2.create {
        ImageRequestBuilder3()
    }

    val imageLoader: ImageRequestBuilder3
        get() = imageLoaderLazy.value as ImageRequestBuilder3

    private val bgLoaderLazy = LazyFactory2.create {
        ImageRequestBuilder3()
    }

    // Runs after the lazy holders above are set up, so the views exist before any member reads
    // them.
    init {
        val view = LayoutInflater.from(context)
        view.inflate(
            R.layout.hnq,
            this,
            true
        )
        titleView = findViewById(R.id.bxx)
        contentLayout = findViewById(R.id.bwl)
        findViewById<View>(R.id.bxs)
        leftImage = findViewById(R.id.bx6)
        rightImage = findViewById(R.id.bx5)
    }

    private val bgLoader: ImageRequestBuilder3
        get() = bgLoaderLazy.value as ImageRequestBuilder3

    // Keeps only the first seven characters of a '#'-prefixed string: "#FF112233" becomes
    // "#FF1122". A shorter string makes substring throw; runCatching swallows that and the string
    // is parsed unchanged.
    private fun parseColorSafely(color: String): Int {
        var color = color
        runCatching {
            if (color.isNotEmpty() && color[0] == '#') {
                color = color.substring(0, 7)
            }
        }
        return ColorProtector.parseColor(color)
    }
}
