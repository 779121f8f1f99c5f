/*
 * Shows a loading card with a Lottie animation, a percent label and a render surface. The surface
 * is a static image, a hexagon GL view or a legacy GL view. setRenderState inflates the layout and
 * picks the surface. It must run before the other calls, because they work only on the views it
 * finds. startLoading, setProgress, stopLoading, resumeIfVisible and release then switch
 * visibility and drive the animations. The inProgress, released and glResumed flags keep these
 * calls consistent. When AppSettings5 is off, most methods take shorter paths that skip this
 * state.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.lambda.ArgRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.icon.TuxIconView
import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.NumberFormat
import java.util.Locale
import kotlin.random.Random
import online.lihon.tiktok.R

class TakoLoadingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    // Set once the static image has replaced the loading views; reset on the next setup or start.
    var released = false
    var glView: GlTakoView? = null

    // Set once the legacy GL view has been started, so later calls only pause or resume it.
    var glResumed = false
    var iconView: TuxIconView? = null
    /**
     * Set by startLoading and by setProgress under 100; resumeIfVisible does nothing while it is
     * false.
     */
    var inProgress = false
    var legacyGlView: AnimationPlayerView? = null
    var lottieView: LottieAnimationView? = null
    var progressText: TextView? = null
    /**
     * Image used by the static surface and by release; setRenderState picks it again each time.
     */
    var placeholderRes: Int = R.drawable.dj5

    /**
     * Fixed to English so the label reads, for example, 0.42 as "42%" whatever the device locale.
     */
    val percentFormat: NumberFormat = NumberFormat.getPercentInstance(Locale.ENGLISH)

    /**
     * A disabled setup stores TakoRenderState(0) here instead of the given state.
     */
    var renderState = TakoRenderState(0)
    var takoImage: ImageView? = null

    private fun setupTakoOutline(target: View) {
        // Clips the target to a rounded outline built from 16 dp.
        val t = DimenUtils.px(DpConverter.dp(16))
        target.outlineProvider = TakoOutlineProvider(t)
        target.clipToOutline = true
    }

    fun release() {
        // When the setting is off, release does nothing at all.
        if (!AppSettings5.isEnabled()) return
        inProgress = false
        lottieView?.cancelAnimation()
        lottieView?.let { ViewVisibility2.hide(it) }
        progressText?.let { ViewVisibility2.hide(it) }
        iconView?.let { ViewVisibility2.show(it) }
        // The steps above run on every call, and the image swap below runs once until
        // setRenderState or startLoading clears released.
        if (released) return
        released = true
        takoImage?.let {
            it.setImageResource(placeholderRes)
            setupTakoOutline(it)
            ViewVisibility2.show(it)
        }
        glView?.let { ViewVisibility2.hide(it) }
        legacyGlView?.let { view ->
            if (glResumed) {
                try {
                    view.onPause()
                } catch (e: Exception) {
                }
            }
            ViewVisibility2.hide(view)
        }
    }

    fun setRenderState(enabled: Boolean, state: TakoRenderState) {
        // Every flag is reset, so a reused view starts fresh.
        renderState = if (enabled) state else TakoRenderState(0)
        inProgress = false
        released = false
        glResumed = false

        placeholderRes =
            if (AppSettings5.isEnabled())
                // Random.nextInt(2) yields 0 or 1, choosing one of the first two resIds entries.
                TakoRenderState.resIds[Random.nextInt(2)]
            else
                renderState.defaultRes

        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
        // The old children are removed and their references cleared before inflating, so no field
        // points at a detached view.
        removeAllViews()
        legacyGlView = null
        glView = null
        takoImage = null

        if (enabled) {
            inflate(context, R.layout.fzh, this)
            background = GradientDrawableBuilder()
                .apply { radius = DpConverter.dp(16) }
                .build(context)

            glView = findViewById(R.id.yfz)
            legacyGlView = findViewById(R.id.yfm)
            takoImage = findViewById(R.id.yfq)

            val target = takoImage
            if (state.useStaticImage) {
                target?.let {
                    it.setImageResource(placeholderRes)
                    setupTakoOutline(it)
                    ViewVisibility2.show(it)
                }
                legacyGlView?.let { ViewVisibility2.hide(it) }
                glView?.let { ViewVisibility2.hide(it) }
            } else {
                target?.let { ViewVisibility2.hide(it) }

                // Shader text is read once per process and then cached in the companion, shared by
                // every instance.
                val vs = hexagonVertexShader ?: readRawText(R.raw.tako_hexagon_vert, context)
                    .also { hexagonVertexShader = it }
                val fs = meshCompressedShader ?: readRawText(R.raw.tako_mesh_compressed, context)
                    .also { meshCompressedShader = it }

                // The hexagon flag picks which GL view is shown and set up; the other is hidden.
                if (HexagonFlags.isEnabled()) {
                    takoImage?.let { ViewVisibility2.hide(it) }
                    glView?.let { ViewVisibility2.show(it) }
                    legacyGlView?.let { ViewVisibility2.hide(it) }

                    glView?.let {
                        it.setup(vs, fs, getDefaultHexagonUniforms())
                        setupTakoOutline(it)
                    }
                } else {

                    legacyGlView?.let { ViewVisibility2.show(it) }
                    glView?.let { ViewVisibility2.hide(it) }

                    legacyGlView?.let {
                        it.setup(vs, fs, true, getDefaultHexagonUniforms())
                        setupTakoOutline(it)
                    }
                }
            }
        } else {
            inflate(context, R.layout.fzg, this)
        }

        lottieView = findViewById(R.id.l17)
        iconView = findViewById(R.id.l16)
        lottieView?.let {
            if (enabled) {
                // The enabled layout loads its animation by resource id; the disabled one loads it
                // by file name.
                it.setAnimation(R.raw.tux_lottie_common_tako_generatingimage_loading)
            } else {
                val resName =
                    if (TakoLayoutFlags.isEnabled()) {
                        val p = it.layoutParams
                        // With the layout flag on, the animation view is resized to 180 dp square
                        // before the newer file is loaded.
                        p.width = DimenUtils.px(DpConverter.dp(180))
                        p.height = DimenUtils.px(DpConverter.dp(180))
                        ViewUtils.setLayoutParams(it, p)
                        "tako_ttl_loading_tux_lottie_new.json"
                    } else "tako_ttl_loading_tux_lottie.json"

                it.setAnimation(resName)
            }

            it.repeatCount = ValueAnimator.INFINITE
            it.repeatMode = ValueAnimator.RESTART
        }
        progressText = findViewById(R.id.l18)
    }

    fun resumeIfVisible() {
        // Resumes only while loading, attached and actually shown, so hidden or detached views
        // stay paused.
        if (!inProgress || !isAttachedToWindow || !isShown) return

        playAnimationIfIdle()

        if (!released && !renderState.useStaticImage) {
            if (HexagonFlags.isEnabled()) {
                glView?.setUniforms(getDefaultHexagonUniforms())
                playAnimationIfIdle()
                return
            }
            // The legacy view is resumed only after startLoading has started it and while it is
            // visible.
            if (!glResumed) return
            val gl = legacyGlView ?: return
            if (gl.visibility != View.VISIBLE) return
            try {
                gl.onResume()
                gl.requestRender()
            } catch (e: Exception) {
            }
        }
    }

    fun startLoading() {
        // With the setting off, no flags or visibility change, and the legacy view's start() runs
        // on every call.
        if (!AppSettings5.isEnabled()) {
            if (renderState.useStaticImage) {
                playAnimationIfIdle()
            } else if (!HexagonFlags.isEnabled()) {
                try {
                    legacyGlView?.start()
                } catch (e: Exception) {
                }
            }
            return
        }

        inProgress = true
        released = false

        iconView?.let { ViewVisibility2.hide(it) }
        lottieView?.let { ViewVisibility2.show(it) }
        progressText?.let { ViewVisibility2.show(it) }

        // Shows the surface that matches the render state and hides the other two.
        if (renderState.useStaticImage) {
            takoImage?.let { target ->
                target.setImageResource(placeholderRes)
                setupTakoOutline(target)
                ViewVisibility2.show(target)
            }
            legacyGlView?.let { ViewVisibility2.hide(it) }
            glView?.let { ViewVisibility2.hide(it) }
        } else {
            takoImage?.let { ViewVisibility2.hide(it) }
            if (HexagonFlags.isEnabled()) {
                glView?.let { ViewVisibility2.show(it) }
                legacyGlView?.let { ViewVisibility2.hide(it) }
            } else {
                legacyGlView?.let { ViewVisibility2.show(it) }
                glView?.let { ViewVisibility2.hide(it) }
            }
        }

        if (renderState.useStaticImage) {
            playAnimationIfIdle()
            return
        }
        if (HexagonFlags.isEnabled()) {
            glView?.setUniforms(getDefaultHexagonUniforms())
            playAnimationIfIdle()
            return
        }

        val gl = legacyGlView ?: return
        try {
            // The first call starts the legacy view and later calls resume it; glResumed records
            // which case applies.
            if (!glResumed) {
                gl.start()
                glResumed = true
            } else {
                gl.onResume()
                gl.requestRender()
            }
        } catch (e: Exception) {
        }
        playAnimationIfIdle()
    }

    fun playAnimationIfIdle() {
        val animation = lottieView ?: return
        if (animation.isAnimating) return
        animation.playAnimation()
    }

    fun setProgress(progress: Int) {
        // With the setting on, reaching 100 clears inProgress, so later resumeIfVisible calls stop
        // driving the animation.
        if (AppSettings5.isEnabled()) inProgress = progress < 100
        updateProgressText(progress)
        playAnimationIfIdle()
    }

    fun stopLoading() {
        // With the setting off, the legacy view is paused without checking glResumed.
        if (!AppSettings5.isEnabled()) {
            updateProgressText(0)
            lottieView?.cancelAnimation()
            if (!renderState.useStaticImage && !HexagonFlags.isEnabled()) {
                try {
                    legacyGlView?.onPause()
                } catch (e: Exception) {
                }
            }
            return
        }

        inProgress = false
        updateProgressText(0)
        lottieView?.cancelAnimation()

        if (renderState.useStaticImage) return

        if (HexagonFlags.isEnabled()) return
        // Pausing a legacy view that was never started is skipped.
        if (!glResumed) return
        try {
            legacyGlView?.onPause()
        } catch (e: Exception) {
        }
    }

    fun updateProgressText(progress: Int) {
        // Out-of-range input is clamped, so 150 shows "100%" and -5 shows "0%".
        val clamped = progress.coerceIn(0, 100)
        progressText?.text = percentFormat.format(clamped / 100.0)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Each visibility hook hands a differently tagged ArgRunnable to HandlerHook.viewPost, and
        // only while the setting is on.
        if (AppSettings5.isEnabled() && visibility == View.VISIBLE) HandlerHook.viewPost(
            this,
            ArgRunnable(this, 96)
        )
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (!AppSettings5.isEnabled()) return
        if (visibility == View.VISIBLE) HandlerHook.viewPost(this, ArgRunnable(this, 97))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (AppSettings5.isEnabled()) HandlerHook.viewPost(this, ArgRunnable(this, 95))
    }

    companion object {
        // Shader sources, read from raw resources once and shared by all instances.
        @JvmField
        var meshCompressedShader: String? = null

        @JvmField
        var hexagonVertexShader: String? = null

        @JvmStatic
        fun getDefaultHexagonUniforms(): HexagonUniforms =
            HexagonUniforms().apply {
                scale = 1.0f
                offset = 0f
                rotation = -0.03f
                colorStops = listOf(0f, 0f)
                alphaStops = listOf(1.0f, 1.0f)
                color1 = Color.rgb(75, 183, 219)
                color2 = Color.rgb(0, 0, 0)
                color3 = Color.rgb(32, 154, 93)
                color4 = Color.rgb(0, 0, 0)
                color5 = Color.rgb(0, 0, 0)
                alpha1 = 1.0f
                alpha2 = 0.5f
            }

        @JvmStatic
        fun readRawText(resId: Int, context: Context): String =
            try {
                // Lines are joined with no separator. If the read fails the result is "", which is
                // cached like any other result and not read again.
                context.resources.openRawResource(resId).use { input ->
                    BufferedReader(InputStreamReader(input)).use { reader ->
                        buildString {
                            reader.forEachLine { append(it) }
                        }
                    }
                }
            } catch (e: Exception) {
                ""
            }
    }
}
