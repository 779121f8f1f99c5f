/*
 * Shows a finish-ranking card inside a timed container. createView inflates the layout and keeps
 * it transparent, onBind takes a FinishEncourageRanking to load the animation and style the title,
 * and playEnterAnimation fades and slides the card in before the base class settles it. The class
 * also loads remote images as circle-cropped bitmaps by suspending on an image-pipeline
 * subscription, with a bundled drawable as fallback.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.bytedance.mt.protector.impl.UriProtector
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.suspendCancellableCoroutine
import online.lihon.tiktok.R
import alrelin.api.anchor_data.FinishEncourageRanking

class FinishRankingComponent : WeakContainerComponent() {

    private var titleView: StyledTextView? = null

    private var finishRanking: FinishEncourageRanking? = null
    private var animationView: LiveLottieView? = null

    /**
     * Fixed display duration handed to the base class.
     */
    override fun getDurationMs(): Long {
        return 1750
    }

    /**
     * Pausing is best-effort; an exception is swallowed so the base stop still finalizes the view.
     */
    override fun stop() {
        try {
            animationView?.pauseAnimation()
        } catch (e: Exception) {
        }
        super.stop()
    }

    /**
     * Non-ranking data returns early, after the base class has already recorded the position and
     * data.
     */
    override fun onBind(position: Int, totalItems: Int, bindData: Any?) {
        super.onBind(position, totalItems, bindData)
        if (bindData is FinishEncourageRanking) {
            finishRanking = bindData
            animationView?.let {
                // Loads the animation archive into the view when one was inflated; the completion
                // lambda does nothing.
                LottieUtils.loadAnimation(it, "tiktok_live_broadcast_demand_12", "ttlive_finish_encourage_ranking_weak.zip", false) {
                }
            }
            // A missing title becomes empty text.
            val titleText = finishRanking?.finishTitle.orEmpty()
            val titleView = titleView
            // The title stays hidden here; hideContent, reached through finalize or dismiss, makes
            // it visible.
            if (titleView != null) ViewUtils.setVisibility(titleView, View.GONE)
            // The size comes from the base class (28 dp unless changed) and the typeface from
            // createTypeface.
            this.titleView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
            val titleTypeface = createTypeface()
            this.titleView?.typeface = titleTypeface
            this.titleView?.text = titleText
        } else {
            return
        }
    }

    /**
     * Caches the title and animation views for onBind and hideContent and publishes the root
     * through view.
     */
    override fun createView(context: Context, parent: ViewGroup): View {
        val inflater = ViewUtils.layoutInflater(context)
        val root = ViewUtils.inflate(inflater, R.layout.gq4, parent, false)
        titleView = root.findViewById(R.id.tv_ranking_mini)
        animationView = root.findViewById(R.id.ohg)
        view = root
        // Starts transparent to match the enter animator's fade from alpha 0; finalizeToEndState
        // later forces alpha 1.
        ViewUtils.setAlpha(root, 0f)
        return root
    }

    /**
     * Resets the animation and reveals the title; called from dismiss and finalizeToEndState.
     */
    override fun hideContent() {
        animationView?.let { AnimationViews.reset(it) }
        titleView?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
    }

    /**
     * If no view was created, nothing plays and the finalize step is never scheduled.
     */
    override fun playEnterAnimation() {
        val v = view ?: return
        val enter = WeakContainerComponent.createEnterAnimator(v)
        enterAnimator = AnimatorSet().apply {
            playTogether(enter)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // When the 250 ms fade and slide end, scheduleFinalize settles the view 30 ms
                    // later.
                    scheduleFinalize()
                }
            })
        }
        enterAnimator?.start()
    }

    /**
     * Falls back to the bundled placeholder, cropped to a w x h circle, when loading throws,
     * yields null or returns a recycled bitmap.
     */
    suspend fun Context.loadBitmap(src: String?, w: Int, h: Int): Bitmap? {
        val loaded = runCatching { loadBitmapInternal(w, h, src) }.getOrNull()
        if (loaded != null && !loaded.isRecycled) return loaded
        // If decoding the placeholder fails, the result is null.
        val placeholder = runCatching {
            BitmapFactory.decodeResource(resources, R.drawable.dpu)
        }.getOrNull()
        return placeholder?.let { cropToCircle(w, h, it) }
    }

    /**
     * Suspends until the pipeline reports. A null or blank src resumes at once with null;
     * otherwise CircleCropCallback2 resumes with the cropped bitmap or null.
     */
    suspend fun loadBitmapInternal(w: Int, h: Int, src: String?): Bitmap? {
        return suspendCancellableCoroutine<Bitmap?> { cont ->
            if (src.isNullOrBlank()) {
                cont.resume(null) { }
            } else {
                val request = ImageRequests
                    .fromUri(UriProtector.parse(src))
                    .build()
                val dataSource = ImagePipelineProvider.getImagePipeline().fetchDecodedImage(request, null)
                // Results arrive on the UI executor, so cropping runs there.
                dataSource.subscribe(CircleCropCallback2(cont, this, w, h), UiExecutor.getInstance())
            }
        }
    }

    // Scales the source to cover w x h, centres it and clips it to a circle.
    fun cropToCircle(w: Int, h: Int, src: Bitmap): Bitmap {
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val shader = BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // The larger ratio makes the image cover the whole target. For example, a 200x100 source
        // into 50x50 gives max(0.25, 0.5) = 0.5, scaling it to 100x50.
        val scale = max(w / src.width.toFloat(), h / src.height.toFloat())
        // Centring offsets: in that example dx = (50 - 100) / 2 = -25 and dy = 0, trimming 25 px
        // from each side.
        val dx = (w - src.width * scale) / 2f
        val dy = (h - src.height * scale) / 2f
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(dx, dy)
        }
        shader.setLocalMatrix(matrix)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.shader = shader
        }
        // The radius follows the shorter side, so a non-square target gets an inscribed circle
        // with transparent corners.
        val r = min(w, h) / 2f
        canvas.drawCircle(w / 2f, h / 2f, r, paint)
        return out
    }

    /**
     * Marks this component as the ranking container type.
     */
    override fun getContainerType(): ContainerType {
        return ContainerTypes.RANKING
    }
}
