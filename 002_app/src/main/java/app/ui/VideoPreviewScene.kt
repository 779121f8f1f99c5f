/*
 * Plays one video, local or remote, inside the rounded preview frame. onActivityCreated hooks the
 * TextureView to VideoSurfaceListener, toggles the edit button and shows the overlay. It also puts
 * a cover image on a black background: a thumbnail for local media or the first cover URL for
 * remote media. bindPlayAddress gives the player a local path, or defers to the base class for
 * remote media. When the engine reports a video size, onVideoSizeChanged records it and fits the
 * TextureView. It then hides the overlay and reports success with 0. onPreviewReady hides the
 * cover once playback can show frames.
 */
package app.ui

import android.graphics.Color
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import com.bytedance.lighten.loader.SmartImageView
import com.ss.ttvideoengine.TTVideoEngine
import online.lihon.tiktok.R

class VideoPreviewScene : OnThisDayPostPreview() {
    override fun getMediaType() = if (media?.localMedia != null) "album_video" else "video"
    override fun getCornerRadius() = if (ExperimentFlags15.isEnabled()) 40.0 else 20.0
    /**
     * Null when there is no media.
     */
    override fun getDuration() = media?.video?.sourceDuration

    var textureView: TextureView? = null
    var surface: Surface? = null
    var coverView: SmartImageView? = null
    var backgroundView: View? = null
    /**
     * videoWidth and videoHeight are filled from the engine. viewWidth and viewHeight start at 0,
     * and layoutTextureView does nothing until both are positive.
     */
    var videoWidth = 0
    var videoHeight = 0
    var viewWidth = 0
    var viewHeight = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup = inflater.inflate(R.layout.exq, container, false) as ViewGroup

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        textureView = findViewById<TextureView>(R.id.video_view)?.apply {
            surfaceTextureListener = VideoSurfaceListener(this@VideoPreviewScene)
        }

        backgroundView = findViewById(R.id.dm9)
        findViewById<View>(R.id.video_preview_edit_button)?.apply {
            visibility = if (PreviewConfig.isEnabled() || !ExperimentFlags15.isEnabled()) View.GONE else View.VISIBLE
            setOnClickListener {
                openEditPage()
            }
        }
        setOverlayVisible(true)

        coverView = findViewById<SmartImageView>(R.id.me8)?.apply {
            visibility = View.VISIBLE
        }
        // Black shows behind the cover until the image or thumbnail arrives.
        coverView?.setBackgroundColor(Color.BLACK)
        media?.let { media ->
            if (media.localMedia != null) {
                // The thumbnail is requested at the scene's width by height; the callback makes
                // the cover visible again once it loads.
                coverView?.let { view ->
                    ThumbnailLoader.loadThumbnail(
                        view,
                        requireNotNull(media.localMedia),
                        Size(width, height)
                    ) {
                        view.visibility = View.VISIBLE
                    }
                }
            } else {
                // Falls back to "" when the cover model or its URL list is missing.
                ImageLoader.load(
                    media.video.originCoverModel?.urlList?.let { ListUtils2.firstOrNull(it) } ?: ""
                ).apply {
                    targetWidth = width
                    targetHeight = height
                    scaleType = ImageScaleType.FIT_CENTER
                    into(coverView)
                    listener(ImageLoadCallback7(this@VideoPreviewScene, 4))
                }
            }
        }
    }

    override fun getUrl(): String {
        return media?.video?.playAddressList?.let { ListUtils2.firstOrNull(it) } ?: ""
    }

    /**
     * updateMusic runs first on both paths. A local file sets the engine path and returns true,
     * and player must be non-null there. Remote media makes run yield null, and no media makes the
     * chain null, so both go to super.
     */
    override fun bindPlayAddress(): Boolean {
        updateMusic()

        return media?.run {
            if (localMedia != null) {
                player!!.engine.setLocalPath(requireNotNull(localMedia).LJFF())
                true
            } else null
        } ?: super.bindPlayAddress()
    }

    /**
     * The cover stays until the player can show frames, which avoids a blank frame.
     */
    override fun onPreviewReady() {
        coverView?.visibility = View.GONE
    }

    override fun onVideoSizeChanged(videoEngine: TTVideoEngine?) {
        backgroundView?.setBackgroundColor(Color.BLACK)

        if (textureView != null) {
            // A null engine gives 0, which makes layoutTextureView skip.
            videoWidth = videoEngine?.videoWidth ?: 0
            videoHeight = videoEngine?.videoHeight ?: 0
            layoutTextureView(viewWidth, viewHeight, videoWidth, videoHeight)
        }

        setOverlayVisible(false)
        // 0 marks success, the counterpart of the -1 failures.
        reportLoadResult(0, "")
    }

    /**
     * Fits the video inside the view by comparing it with a 9:16 shape. In a 1080x1920 view,
     * 1920x1080 video gives 1920*16 > 1080*9, so the size is 1080 by 1080*1080/1920 = 607. For
     * 720x1280 video the two sides are equal, so the size is 720*1920/1280 = 1080 by 1920.
     */
    fun layoutTextureView(width: Int, height: Int, videoWidth: Int, videoHeight: Int) {
        // Zero sizes mean not yet known; the guard also prevents division by zero below.
        if (width > 0 && height > 0 && videoWidth > 0 && videoHeight > 0) {
            val textureView = textureView ?: return
            if (videoWidth * 16 > videoHeight * 9) {
                textureView.layoutParams.width = width
                textureView.layoutParams.height = width * videoHeight / videoWidth
            } else {
                textureView.layoutParams.width = videoWidth * height / videoHeight
                textureView.layoutParams.height = height
            }
            // Editing layoutParams fields alone does not relayout the view, so the params are
            // handed back here.
            ViewUtils.setLayoutParams(textureView, textureView.layoutParams)
        }
    }

    override fun bindPreview() {
        super.bindPreview()
    }
}
