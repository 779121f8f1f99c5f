/*
 * A rounded frame layout that stacks a center-cropped background image under a gradient view, and
 * both fill the layout. showBackground shows each layer only when its data is non-null and hides
 * it otherwise. bindBackground passes the user and background model to StoryBackgroundLoader,
 * along with a callback object that holds the layout and the optional callback.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView

import com.ss.android.ugc.aweme.feed.model.story.BackgroundModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.views.RoundedFrameLayout

import kotlin.jvm.internal.AwS476S0200000_26_I1

class StoryBackgroundFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RoundedFrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    val backgroundImage: ImageView

    @JvmField
    val gradientView: StoryGradientView

    var onFetchSwitchColorListener: ((Int) -> Unit)? = null

    init {
        val imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // -1 is MATCH_PARENT for both width and height. The image is added first, so the gradient
        // view added next draws over it.
        addView(imageView, -1, -1)
        backgroundImage = imageView

        val storyGradientView = StoryGradientView(context)
        addView(storyGradientView, -1, -1)
        gradientView = storyGradientView
    }

    fun showBackground(gradientData: StoryGradientData?, bitmap: Bitmap?) {
        if (gradientData == null) {
            // 8 and 0 are View.GONE and View.VISIBLE.
            ViewUtils.setVisibility(8, gradientView)
        } else {
            gradientView.setGradientData(gradientData)
            ViewUtils.setVisibility(0, gradientView)
        }
        if (bitmap == null) {
            ViewUtils.setVisibility(8, backgroundImage)
        } else {
            backgroundImage.setImageBitmap(bitmap)
            ViewUtils.setVisibility(0, backgroundImage)
        }
    }

    companion object {
        @JvmStatic
        fun bindBackground(
            layout: StoryBackgroundFrameLayout, user: User, background: BackgroundModel?,
            callback: (() -> Unit)? = null
        ) {
            StoryBackgroundLoader.load(user, background, null, AwS476S0200000_26_I1(layout, callback, 0))
        }
    }
}
