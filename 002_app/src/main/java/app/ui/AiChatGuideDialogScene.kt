/*
 * Shows the AI chat privacy guide as a rounded scene with leave and start buttons, subtitle and
 * description text, and a background. The background is either a looping downloaded video or an
 * image, chosen per entrance type. Views are looked up lazily from the inflated layout, and all
 * styling, media choice and click wiring happen in onActivityCreated. For video, the file is
 * downloaded through a pluggable file service, then the engine is bound to the texture view's
 * surface, either at once or when the surface listener reports it. Playback pauses and resumes
 * with the scene, and the engine is released with the view.
 */
package app.ui

import android.content.res.Resources
import android.graphics.SurfaceTexture
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tools.chat.common.save.IAiChatFileService
import com.ss.android.ugc.tools.data.GuideAppearance
import com.ss.android.ugc.tools.data.RawIcon
import com.ss.ttvideoengine.TTVideoEngine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import online.lihon.tiktok.R

class AiChatGuideDialogScene(
    private val onLeave: () -> Unit,
    private val onStart: () -> Unit,
    private val appearance: GuideAppearance?,
    private val entranceType: String?,
) : Scene() {

    /**
     * Each view is found once, on first read, through requireView, so these must not be read
     * before onCreateView has produced the view.
     */
    private val leaveButton: TextView? by lazy {
        superTextView(R.id.bhb)
    }
    private val startButton: TextView? by lazy {
        superTextView(R.id.bhd)
    }
    private val subtitleView: TextView? by lazy {
        superTextView(R.id.dho)
    }
    private val descView: TextView? by lazy {
        superTextView(R.id.cna)
    }
    private val backgroundTextureView: TextureView? by lazy {
        superTextureView(R.id.apj)
    }
    private val imageView: AvatarImageView? by lazy {
        superAvatarImageView(R.id.ftq)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The theme is set before inflating, so the layout resolves its attributes against it.
        setTheme(R.style.y1)
        (requireActivity() as HostActivity).setupImmersionBar()
        return inflater.inflate(R.layout.bhe, container, false)
    }

    private fun superTextView(id: Int): TextView? = requireView().findViewById(id)

    private fun superAvatarImageView(id: Int): AvatarImageView? = requireView().findViewById(id)

    private fun superTextureView(id: Int): TextureView? = requireView().findViewById(id)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val radius = 32f
        // The scene root is clipped to a 32f rounded outline, so its children are cut at the
        // rounded corners.
        requireView().outlineProvider = RoundOutlineProvider(radius)
        requireView().clipToOutline = true
        leaveButton?.let {
            val drawableBuilder = ShapeDrawableBuilder()
            drawableBuilder.cornerRadius = 200.dpToPx()
            drawableBuilder.colorAttr = R.attr.a0q
            it.background = drawableBuilder.build(it.context)
            it.text = AiChatStrings.PRIVACY_LEAVE_BUTTON_TEXT.resolve()
        }
        startButton?.let {
            // A missing color attribute falls back to 0, which is fully transparent, so the
            // gradient still has three stops.
            val startColor = resolveColorAttr(R.attr.cq, it.context) ?: 0
            val middleColor = resolveColorAttr(R.attr.cc, it.context) ?: 0
            val endColor = resolveColorAttr(R.attr.ce, it.context) ?: 0
            val drawable = GradientDrawable()
            drawable.cornerRadius = 200.dpToPx()
            drawable.colors = intArrayOf(
                startColor,
                middleColor,
                endColor
            )
            drawable.orientation = GradientDrawable.Orientation.BL_TR
            it.background = drawable
            it.text = AiChatStrings.PRIVACY_START_BUTTON_TEXT.resolve()
        }
        // Falls back to a fixed string resource id when there is no appearance or it has no
        // subtitle id.
        subtitleView?.text =
            AiChatStrings.fromResId(appearance?.subTitleResId ?: 2131825744).resolve()
        val context = this.requireSceneContext()
        val brandIcon: RawIcon? = appearance?.brandIcon
        descView?.run {
            movementMethod = LinkMovementMethod.getInstance()
            text = buildDescSpan(context, AiChatStrings.PRIVACY_GUIDE_DESC.resolve())
        }
        // A per-entrance video wins, then a per-entrance image. The global guideVideoUrl is used
        // only when neither exists. Example: with no video entry but an image entry, videoUrl is
        // null and the image shows. With neither, the global video plays if set; otherwise the
        // image branch runs with no image.
        val imageUrl = AiChatSettings.get().guideImageUrls?.get(entranceType)
        val videoUrl = (AiChatSettings.get().guideVideoUrls?.get(entranceType)
            ?: if (imageUrl == null) AiChatSettings.get().guideVideoUrl else null)
        if (videoUrl != null) {
            backgroundTextureView?.visibility = View.VISIBLE
            imageView?.visibility = View.GONE
            videoEngine.LJJLIIIJLJLI("AiChatGuideDialogScene")
            videoEngine.setLooping(true)
            videoEngine.LJIIIIZZ(199, 1)
            videoEngine.LJIIIIZZ(4, 2)
            // Height is set to the display width in pixels from the system resources, e.g. a 1080
            // px wide display gives a 1080 px tall view.
            backgroundTextureView?.layoutParams?.height =
                Resources.getSystem()
                    .displayMetrics
                    .widthPixels
            val textureView = backgroundTextureView
            // The height is applied by posting requestLayout. A view with no parent gets only a
            // warning, though the height value is still set.
            if (textureView != null && textureView.parent != null) {
                HandlerHook.viewPost(textureView, Runnable { textureView.requestLayout() })
            } else {
                AiImagineLog.logWarn("AiChatGuideDialogScene", "backgroundTextureView's parent is null", null)
            }
            showGuideVideo(videoUrl)
        } else {
            backgroundTextureView?.visibility = View.GONE
            imageView?.visibility = View.VISIBLE
            if (imageUrl != null) {
                // Local files are loaded by their path
                val uri: Uri = if (imageUrl.startsWith("file://")) {
                    val path = UriProtector.parse(imageUrl).path
                    AiImagineLocalMediaUtils.getFileForUri(path ?: imageUrl)
                } else {
                    UriProtector.parse(imageUrl)
                }
                imageView?.layoutParams?.height = Resources.getSystem().displayMetrics.widthPixels
                imageView?.let {
                    HandlerHook.viewPost(it, Runnable { imageView?.requestLayout() })
                }
                imageView?.let {
                    val request = ImageRequests.newBuilderWithSource(uri).build()
                    val controllerBuilder = DraweeControllers.newBuilder()
                    controllerBuilder.imageRequest = request
                    controllerBuilder.controllerListener = GuideImageListener(request)
                    it.setController(controllerBuilder.build())
                }
            }
        }
        // Clicks only call the callbacks passed in; this scene never dismisses itself.
        leaveButton?.setOnClickListener {
            onLeave()
        }
        startButton?.setOnClickListener {
            onStart()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun showGuideVideo(videoUrl: String) {
        // With no file service or no flow returned, nothing is played and the texture view stays
        // visible.
        val guideFileFlow = pluggableSpi(IAiChatFileService::class.java)
            ?.downloadFile(videoUrl, ".mp4", 3)
            ?: return
        // Collected in the scene's lifecycle scope. Only DownloadSuccess emissions act, and their
        // data is used as the local file path for the player.
        guideFileFlow.onEach {
            if (it is DownloadSuccess) {
                AiImagineLog.logInfo("AiChatGuideDialogScene", "downloaded: $it")
                initPlayer(it.data as String)
            }
        }.launchIn(this.lifecycleScope)
    }

    private fun initPlayer(url: String) {
        AiImagineLog.logInfo("AiChatGuideDialogScene", "initPlayer")
        // Wraps the SurfaceTexture in a Surface, points the engine at the local file and starts
        // playback. Both the immediate path and the listener path use it.
        val initFunc = { surface: SurfaceTexture ->
            videoEngine.setSurface(Surface(surface))
            videoEngine.setLocalURL(url)
            videoEngine.play()
        }
        val surfaceTexture = backgroundTextureView?.surfaceTexture
        // Plays now if the texture already has a surface; otherwise it defers to
        // GuideSurfaceListener.
        if (backgroundTextureView != null && surfaceTexture != null) {
            AiImagineLog.logInfo("AiChatGuideDialogScene", "initPlayer: surface texture already available")
            initFunc(surfaceTexture)
        } else {
            AiImagineLog.logInfo("AiChatGuideDialogScene", "initPlayer: surface texture not available, set listener")
            backgroundTextureView?.surfaceTextureListener = GuideSurfaceListener(initFunc)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading the lazy engine here builds it if it was never used, only to release it.
        videoEngine.release()
    }

    override fun onPause() {
        super.onPause()
        // Pauses only when the engine's state query returns 1; any other state is left alone.
        when (videoEngine.LLIIIJ()) {
            1 -> videoEngine.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        when {
            // Resumes only when the boolean engine check is true and the state query returns 2.
            videoEngine.LJIILJJIL() && videoEngine.LLIIIJ() == 2 -> videoEngine.play()
        }
    }

    /**
     * Built lazily on first use from the scene context, so the scene must be attached by then.
     */
    private val videoEngine: TTVideoEngine by lazy {
        TTVideoEngine(this.requireSceneContext(), 2)
    }
}
