/*
 * Adapts the ImageRequest builder so the image comes from a Forest fetch rather than a URI given
 * up front. The builder overrides store the target, owner and context both in weak fields here and
 * in the base fields. displayWith then runs a FeedForestFetchRequestController. On success the
 * fetched file becomes the base uri and the base display path runs; on failure the failure
 * drawable is shown directly. display, fetch and fetchWith all funnel into displayWith.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.bytedance.forest.Forest
import com.ss.android.ugc.aweme.utils.FeedForestFetchRequestController
import java.io.File
import java.lang.ref.WeakReference

/**
 * Starts with Uri.EMPTY because the real uri is only known once the fetch succeeds.
 */
class ForestImageRequest(
    val config: ForestImageSource,
    val forest: Forest
) : ImageRequest(Uri.EMPTY) {

    var placeholder: Drawable? = null

    var placeholderResId = 0

    val callbacks: ForestFetchCallbacks = ForestHolder.callbacks

    var owner = WeakReference<LifecycleOwner>(null)

    var target = WeakReference<ImageView>(null)

    var targetHolder = WeakReference<ImageViewTarget>(null)

    override fun into(view: ImageView): ImageRequest {
        target = WeakReference(view)
        imageView = view
        return this
    }

    override fun intoTarget(target: ImageViewTarget): ImageRequest {
        targetHolder = WeakReference(target)
        viewTarget = target
        return this
    }

    override fun withActivity(activity: HostActivity): ImageRequest {
        owner = WeakReference(activity)
        context = activity
        return this
    }

    override fun withFragment(fragment: Fragment): ImageRequest {
        owner = WeakReference(fragment)
        context = fragment.activity
        return this
    }

    override fun withContext(context: Context): ImageRequest {
        this.context = context
        return this
    }

    /**
     * A drawable placeholder clears the resource id, and placeholderRes clears the drawable, so at
     * most one of the two local placeholder fields is set.
     */
    override fun placeholderDrawable(drawable: Drawable): ImageRequest {
        placeholder = drawable
        placeholderResId = 0
        placeholderImage = drawable
        return this
    }

    override fun failureImage(drawable: Drawable): ImageRequest {
        failureDrawable = drawable
        return this
    }

    override fun failureRes(resId: Int): ImageRequest {
        failureResId = resId
        return this
    }

    override fun placeholderRes(resId: Int): ImageRequest {
        placeholderResId = resId
        placeholder = null
        placeholderImageRes = resId
        return this
    }

    /**
     * Each call creates and executes a new controller. The lifecycle is null when neither
     * withActivity nor withFragment was called, or when the owner has been collected.
     */
    override fun displayWith(callback: ImageCallback?) {
        val request = FeedForestFetchRequestController(
            config,
            forest,
            owner.get()?.lifecycle,
            callbacks
        )

        request.success = {

            loadWithImageX(it, callback, request)

        }

        // Only failureDrawable is applied on this path. Nothing happens when the view is gone or
        // no drawable was set.
        request.failure = {
            val view = target.get()
            if (view != null) {
                val drawable = failureDrawable
                if (drawable != null) {
                    view.setImageDrawable(drawable)
                }
            }
        }

        request.execute()
    }

    /**
     * Goes through the same display path as displayWith, not a fetch-only path.
     */
    override fun fetchWith(callback: ImageCallback?) {
        return displayWith(callback)
    }

    override fun display() {
        return displayWith(null)
    }

    override fun fetch() {
        return displayWith(null)
    }

    /**
     * Any throwable from the base display path is reported to the controller as
     * LIGHTEN_DISPLAY_FAILED instead of escaping the success callback.
     */
    fun loadWithImageX(file: File, callback: ImageCallback?, request: FeedForestFetchRequestController) {
        try {
            uri = Uri.fromFile(file)
            if (callback != null) {
                super.displayWith(callback)
            } else {
                super.display()
            }
        } catch (e: Throwable) {
            request.fail(
                FetchResult.LIGHTEN_DISPLAY_FAILED,
                e
            )
        }
    }
}
