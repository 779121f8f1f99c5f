/*
 * Shows one photo, local or remote, inside the rounded preview frame. onActivityCreated finds
 * photoView, toggles the edit button and shows the overlay. It then builds an ImageLoader request
 * from the local file or, failing that, from the first remote URL. Photos with no rotation load
 * straight into photoView, and LocalPhotoLoadListener hides the overlay or reports failure.
 * Rotated HEIC photos are fetched as bitmaps through PhotoBitmapListener instead. The request size
 * comes from width and height, so setWidthAndHeight must run first.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.lighten.loader.SmartImageView
import kotlin.jvm.internal.Ref
import online.lihon.tiktok.R

class PhotoPreviewScene : PhotoPreviewBase() {
    override fun getMediaType() = if (media?.localMedia != null) "album_photo" else "image"
    override fun getCornerRadius() = if (ExperimentFlags15.isEnabled()) 40.0 else 20.0
    override fun getDuration(): Int? = null

    var photoView: SmartImageView? = null

    /**
     * Takes the first image and then its first URL, and falls back to "" if any link in the chain
     * is null.
     */
    override fun getUrl(): String {
        return media?.photoModeImageInfo?.imageList?.let { ListUtils2.firstOrNull(it) }
            ?.displayImageNoWatermark?.urlList?.let { ListUtils2.firstOrNull(it) } ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup = inflater.inflate(R.layout.eyj, container, false) as ViewGroup

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        photoView = findViewById(R.id.me8)

        findViewById<View>(R.id.wgj)?.apply {
            // Visible only when ExperimentFlags15 is on and PreviewConfig is off.
            visibility = if (PreviewConfig.isEnabled() || !ExperimentFlags15.isEnabled()) View.GONE else View.VISIBLE
            setOnClickListener {
                openEditPage()
            }
        }

        setOverlayVisible(true)

        media?.let { media ->
            val photoAngle = Ref.IntRef()
            val imageRequest = media.localMedia?.let { localMedia ->
                photoAngle.element = if (localMedia.mimeType == "image/heic") BitmapDecoder.getRotation(localMedia.LJFF()) else 0
                ImageLoader.load(localMedia.LJFF())
            } ?: ImageLoader.load(
                media.photoModeImageInfo?.imageList?.let { ListUtils2.getOrNull(0, it) }
                    ?.displayImageNoWatermark?.urlList?.let { ListUtils2.getOrNull(0, it) } ?: ""
            )
            if (photoAngle.element == 0) {
                imageRequest.targetWidth = width
                imageRequest.targetHeight = height
                imageRequest.scaleType = ImageScaleType.FIT_CENTER
                imageRequest.into(photoView)
                imageRequest.listener(LocalPhotoLoadListener(this, media))
            } else {
                // Swap the target size for photos rotated by 90 or 270 degrees.
                if (photoAngle.element % 180 == 90) {
                    imageRequest.targetWidth = height
                    imageRequest.targetHeight = width
                } else {
                    imageRequest.targetWidth = width
                    imageRequest.targetHeight = height
                }
                imageRequest.scaleType = ImageScaleType.FIT_CENTER
                // The bitmap is fetched rather than loaded into the view, so PhotoBitmapListener
                // is what puts the image on screen.
                imageRequest.fetchBitmap(PhotoBitmapListener(this, photoAngle))
            }
        }
    }
}
