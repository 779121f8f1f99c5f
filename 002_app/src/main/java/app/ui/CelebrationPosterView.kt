/*
 * Builds a celebration poster from a poster-set view. Captions and backgrounds come from poster
 * info looked up by celebration type, and the view is measured and laid out at a fixed 320 by 570
 * dp size, then drawn into a bitmap of the same size. measureAndLayout must run before
 * applyPosterBackground and drawToBitmap, because the background bounds use the measured size and
 * drawing needs a laid-out view. Effect and avatar loading are suspend functions that wrap
 * callback listeners in continuations. savedPosterPath is the only state that generatePoster and
 * getPosterPath report, and both yield an empty string while it is null.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.story.celebration.CelebrationPosterInfo
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class CelebrationPosterView(override val diContainer: DiContainer) : BaseComponent(), DiContainerOwner, CelebrationPosterApi {
    var cachedPosterInfo: CelebrationPosterInfo? = null

    var savedPosterPath: String? = null

    /**
     * Read once from CelebrationPosterConfig at construction; a negative value switches poster
     * info to the lazy preview lookup below.
     */
    var posterMode: Int = CelebrationPosterConfig.mode

    val celebrationType: Int by DiInjector.inject(diContainer, Int::class.javaObjectType, "celebration_type")

    val publishModel: VideoPublishEditModel by DiInjector.inject(diContainer, VideoPublishEditModel::class.java, null)

    /**
     * Built only when the mode is negative at construction; the posterInfo getter dereferences it
     * with !! under the same negative-mode test, so the lookup runs on first read and is then
     * reused.
     */
    var previewPosterInfo: Lazy<CelebrationPosterInfo?>? = if (posterMode < 0) {
        lazy { CelebrationServiceHolder.service?.getPosterInfo(celebrationType) }
    } else {
        null
    }

    /**
     * Fixed poster size in pixels from 320 by 570 dp, shared by measureAndLayout and drawToBitmap
     * so the laid-out view and the target bitmap have the same dimensions.
     */
    val width = DimenUtils.round(DpConverter.dpToPx(320))

    val height = DimenUtils.round(DpConverter.dpToPx(570))

    // A negative mode reads the lazily resolved info; otherwise the first lookup is cached.
    private val posterInfo: CelebrationPosterInfo?
        get() {
            if (posterMode < 0) {
                return previewPosterInfo!!.value
            }
            // A null result is stored as null too, so a failed lookup is tried again on the next
            // read.
            var info = cachedPosterInfo
            if (info == null) {
                info = CelebrationServiceHolder.service?.getPosterInfo(celebrationType)
                cachedPosterInfo = info
            }
            return info
        }

    companion object

    override fun getPosterPath(): String = savedPosterPath ?: ""

    /**
     * The result of asComponent is discarded; the component returned is this same instance.
     */
    override fun getApiComponent(): ApiComponent {
        asComponent()
        return this
    }

    fun asComponent(): CelebrationPosterApi {
        return this
    }

    /**
     * Masks the bitmap to a circle: the anti-aliased circle is drawn first, then SRC_IN keeps only
     * source pixels where that circle is opaque. Center and radius use integer halves, so a 120 by
     * 120 bitmap gets center (60, 60) and radius 60, and a 101-pixel width gives radius 50. Null
     * input returns null without allocating.
     */
    fun createCircleBitmap(originBitmap: Bitmap?): Bitmap? {
        if (originBitmap == null) {
            return null
        }
        val circleBitmap = Bitmap.createBitmap(originBitmap.width, originBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(circleBitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        val rect = Rect(0, 0, originBitmap.width, originBitmap.height)
        canvas.drawCircle((originBitmap.width / 2).toFloat(), (originBitmap.height / 2).toFloat(), (originBitmap.width / 2).toFloat(), paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(originBitmap, rect, rect, paint)
        return circleBitmap
    }

    /**
     * Sizes both captions for the screen class, fills them from poster info, and when both are
     * shown makes them equal by shrinking the larger to the smaller.
     */
    fun layoutCaptions(posterSetView: View) {
        val caption1Tv = posterSetView.findViewById<TuxTextView>(R.id.z6z)
        val caption2Tv = posterSetView.findViewById<TuxTextView>(R.id.z70)
        if (BottomMarginConfig.isSmallScreen) {
            setCaptionSize(caption1Tv, 19f, 12f)
            setCaptionSize(caption2Tv, 19f, 12f)
        } else {
            setCaptionSize(caption1Tv, 21f, 12f)
            setCaptionSize(caption2Tv, 21f, 12f)
        }
        setCaptionText(caption1Tv, posterInfo?.caption1)
        setCaptionText(caption2Tv, posterInfo?.caption2)
        // textSize is in pixels, so the smaller value is converted back to sp before it is
        // applied; if caption1 reports 63 px and caption2 54 px, caption1 is set to the sp
        // equivalent of 54 px. Equal sizes are left alone, and a hidden caption never constrains
        // the other.
        if (caption1Tv.visibility == View.VISIBLE && caption2Tv.visibility == View.VISIBLE) {
            if (caption1Tv.textSize > caption2Tv.textSize) {
                caption1Tv.setTextSizeSp(DpConverter.pxToSp(caption2Tv.textSize, caption1Tv.context))
            } else if (caption1Tv.textSize < caption2Tv.textSize) {
                caption2Tv.setTextSizeSp(DpConverter.pxToSp(caption1Tv.textSize, caption1Tv.context))
            }
        }
    }

    fun measureAndLayout(posterSetView: View) {
        // EXACTLY specs force the view to the poster size regardless of its layout params; layout
        // then places it at the origin so drawing starts at (0, 0).
        posterSetView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        posterSetView.layout(0, 0, width, height)
    }

    /**
     * The canvas is returned with the bitmap so callers can draw more onto the same poster after
     * the view.
     */
    fun drawToBitmap(posterSetView: View): Pair<Bitmap, Canvas> {
        val posterSetBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val posterSetCanvas = Canvas(posterSetBitmap)
        ViewDrawer.draw(posterSetCanvas, posterSetView)
        return Pair(posterSetBitmap, posterSetCanvas)
    }

    private fun setCaptionText(captionTv: TuxTextView, caption: String?) {
        // Null or empty text hides the view; a string of only spaces still counts as text and is
        // shown.
        if (caption != null && caption.isNotEmpty()) {
            ViewVisibility.show(captionTv)
            captionTv.text = caption
        } else {
            ViewVisibility.hide(captionTv)
        }
    }

    /**
     * A null bitmap leaves the image view unchanged; otherwise the same bitmap is set both as the
     * image and, wrapped in a drawable, as the view background.
     */
    fun setBackgroundImage(posterSetView: View, posterSetBitmap: Bitmap?) {
        if (posterSetBitmap == null) {
            return
        }
        val backgroundTv = posterSetView.findViewById<AppCompatImageView>(R.id.blf)
        val backgroundDrawable = BitmapDrawable(backgroundTv.context.resources, posterSetBitmap)
        backgroundTv.setImageBitmap(posterSetBitmap)
        backgroundTv.background = backgroundDrawable
    }

    suspend fun Context.loadPosterEffect(): Effect? =
        kotlin.runCatching {
            suspendCoroutine<Effect> { cont ->
                val effectManager = EffectManagerProvider.get(this@loadPosterEffect, null)
                // The poster info's effect id takes precedence; the channel-provided id from
                // PosterEffectHolder is used only when posterInfo or its id is null.
                val posterEffectId = posterInfo?.posterBackgroundEffectId ?: PosterEffectHolder.posterEffectId.value
                effectManager.fetchEffect(posterEffectId, null, PosterEffectFetchListener(cont))
            }
        }.getOrNull()

    override fun generatePoster(context: Context, callback: (String) -> Unit) {
        // A fresh scope on AppDispatchers.DEFAULT runs the callback, so it may be invoked off the
        // caller's thread and with whatever savedPosterPath holds at that moment.
        CoroutineScope(AppDispatchers.DEFAULT).launch {
            callback(getPosterPath())
        }
    }

    suspend fun loadAvatarBitmap(posterSetView: View): Bitmap? = suspendCoroutine<Bitmap?> { cont ->
        val avatarUrlModel = (AccountServiceProvider.get() as UserService).getCurUser().avatarMedium
        // Uses the current user's medium avatar URLs when that list is non-empty, else the bundled
        // default avatar; both paths request circular cropping and hand the continuation to a
        // listener that resumes it.
        if (avatarUrlModel?.urlList.isNullOrEmpty().not()) {
            ImageLoader.loadUrls(ImageUrlList(avatarUrlModel?.urlList)).apply {
                setContext(posterSetView.context)
                circleOptions = CircleOptions(
                    ImageDisplayOptions().also {
                        it.enabled = true
                    }
                )
                submit(AvatarBitmapListener(this@CelebrationPosterView, cont))
            }
        } else {
            ImageLoader.loadResource(R.raw.icon_color_default_avatar).apply {
                setContext(posterSetView.context)
                circleOptions = CircleOptions(
                    ImageDisplayOptions().also {
                        it.enabled = true
                    }
                )
                submit(DefaultAvatarBitmapListener(cont))
            }
        }
    }

    /**
     * Sets the starting size and the floor the text view may shrink to; layoutCaptions passes 12
     * as the floor in both screen cases.
     */
    private fun setCaptionSize(captionTv: TuxTextView, textSize: Float, minTextSize: Float) {
        captionTv.setTextSizeSp(textSize)
        captionTv.setMinTextSize(minTextSize)
    }

    fun applyPosterBackground(
        effect: Effect?,
        posterSetView: View
    ) {
        try {
            effect ?: return
            // Both candidate file names sit directly in the effect's unzip directory; when both
            // exist the .jpg file is used, and when neither exists the background stays as it was.
            val backgroundPosterPath = "${PathUtils.appendSeparator(effect.unzipPath)}poster.jpg"
            val backgroundPosterJpegPath = "${PathUtils.appendSeparator(effect.unzipPath)}poster.jpeg"
            when {
                FileUtils.exists(backgroundPosterPath) -> {
                    val posterBitmap = BitmapFactory.decodeFile(backgroundPosterPath)
                    val posterDrawable = BitmapDrawable(posterSetView.context.resources, posterBitmap)
                    // Bounds come from the measured size, which is zero until the view has been
                    // measured, so this relies on measureAndLayout having run first.
                    posterDrawable.setBounds(0, 0, posterSetView.measuredWidth, posterSetView.measuredHeight)
                    posterSetView.background = posterDrawable
                }
                FileUtils.exists(backgroundPosterJpegPath) -> {
                    val posterBitmap = BitmapFactory.decodeFile(backgroundPosterJpegPath)
                    val posterDrawable = BitmapDrawable(posterSetView.context.resources, posterBitmap)
                    posterDrawable.setBounds(0, 0, posterSetView.measuredWidth, posterSetView.measuredHeight)
                    posterSetView.background = posterDrawable
                }
            }
        } catch (throwable: Throwable) {
            // A poster that can't be read leaves the background unchanged.
        }
    }
}
