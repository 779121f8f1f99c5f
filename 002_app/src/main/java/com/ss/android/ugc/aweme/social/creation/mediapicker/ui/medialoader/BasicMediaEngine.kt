/*
 * Renders picker media inside Compose through Android views and can be saved to and restored from
 * a Parcel. When resumePlayback is true, Video plays a VideoView; otherwise it shows a mini
 * thumbnail. The VideoView is kept in state remembered per mediaKey, so a VideoPlaybackObserver
 * registered in a DisposableEffect can pause and start it on lifecycle events and stop it on
 * dispose. loadVideo draws a square still through loadImage inside a VideoContainer. loadImage
 * keeps per-mediaKey state and hands it to ImageLoadAction as the AndroidView update.
 */
package com.ss.android.ugc.aweme.social.creation.mediapicker.ui.medialoader

import android.media.ThumbnailUtils
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Size
import android.widget.ImageView
import android.widget.VideoView
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.ImageLoadAction
import app.ui.MediaImageLoader
import app.ui.PerfTrackingData
import app.ui.VideoContainer
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource

class BasicMediaEngine(val forceFitCenterPreview: Boolean = false) : MediaEngine {
    /**
     * Set only through setCallback and not written to the parcel, so an engine rebuilt by CREATOR
     * starts with null.
     */
    var perfTrackingData: PerfTrackingData? = null
        private set
    /**
     * Created for each instance and, like perfTrackingData, not carried through the parcel.
     */
    val imageLoader = MediaImageLoader()

    override fun setCallback(perfTrackingData: PerfTrackingData?) {
        this.perfTrackingData = perfTrackingData
    }

    @Composable
    override fun Video(
        videoResource: SocMediaResource,
        resumePlayback: Boolean,
        modifier: Modifier
    ) {
        // Keep the Video states consistent as the app enters and leaves the background.
        val lifecycleOwner = LocalLifecycleOwner.current

        // Holds the VideoView instance to start, pause and resume it
        // accordingly on the lifecycle of the LifecycleOwner (in this case,
        // the current LocalLifecycleOwner).
        val videoHolder = remember(videoResource.mediaKey) { mutableStateOf<VideoView?>(null) }

        // This branch decides whether a VideoView or a thumbnail ImageView is composed for the
        // resource.
        if (resumePlayback) {
            AndroidView(
                factory = { context ->
                    VideoView(context).apply {
                        // A null path leaves the VideoView without a source, but the view is still
                        // stored in videoHolder below.
                        videoResource.localMedia.path?.let { path ->
                            setVideoPath(path)
                        }
                        // The observer and onDispose reach the view only through this state, and
                        // it is set once, when the factory runs; update is empty, so nothing is
                        // refreshed after creation.
                        videoHolder.value = this
                        if (resumePlayback) {
                            start()
                        }
                    }
                },
                modifier = Modifier.fillMaxHeight(),
                update = {}
            )
        } else {
            // Show the thumbnail of the video if resumePlayback is false
            AndroidView(
                factory = { context -> ImageView(context) },
                modifier = Modifier.fillMaxHeight(),
                update = { imageView ->
                    videoResource.localMedia.path?.let { path ->
                        imageView.setImageBitmap(
                            ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND)
                        )
                    }
                }
            )
        }

        // Observe lifecycle events in the app to pause and resume the video
        // held by videoHolder.
        DisposableEffect(resumePlayback, lifecycleOwner.lifecycle) {
            // A new observer is built whenever resumePlayback or the lifecycle changes and
            // captures the current resumePlayback value; onDispose removes the previous observer
            // first.
            val observer = VideoPlaybackObserver(videoHolder = videoHolder, resumePlayback = resumePlayback)
            // Add the observer to lifecycle to observe lifecycle events for videoHolder
            lifecycleOwner.lifecycle.addObserver(observer)

            onDispose {
                // When the composable is removed from composition, the observer is removed
                // and stopPlayback() is called on the held VideoView.
                lifecycleOwner.lifecycle.removeObserver(observer)
                // This is null when only the thumbnail branch has run for this mediaKey, and then
                // nothing is stopped.
                videoHolder.value?.apply {
                    stopPlayback()
                }
            }
        }
    }

    @Composable
    override fun loadVideo(
        videoResource: SocMediaResource,
        resumePlayback: Boolean,
        width: Int,
        modifier: Modifier,
    ) {
        // The video is drawn as a still through loadImage with resumePlayback false,
        // resizeLongestOnly false and a square target; for example, width 300 gives Size(300,
        // 300).
        VideoContainer(
            clipModifier = Modifier
                .fillMaxHeight()
                .clipToBounds(),
        ) {
            loadImage(
                videoResource,
                false,
                width,
                false,
                Size(width, width)
            )
        }
    }

    @Composable
    override fun loadImage(
        mediaResource: SocMediaResource,
        resumePlayback: Boolean,
        width: Int,
        resizeLongestOnly: Boolean,
        size: Size
    ) {
        // These four states are keyed by mediaKey, so a new resource starts from empty state
        // instead of keeping the previous image's values.
        val contentLoaded = remember(mediaResource.mediaKey) {
            mutableStateOf(false)
        }
        val loadedSize = remember(mediaResource.mediaKey) {
            mutableStateOf<Size?>(null)
        }
        val pendingLoad = remember(mediaResource.mediaKey) {
            mutableStateOf<Runnable?>(null)
        }
        val layoutSize = remember(mediaResource.mediaKey) {
            mutableStateOf<IntSize?>(null)
        }

        // Cancel a load that is still running when the image leaves the composition.
        DisposableEffect(Unit) {
            onDispose {
                // This runs only a Runnable already stored in pendingLoad; when none is stored,
                // disposal does nothing.
                pendingLoad.value?.run()
            }
        }

        AndroidView(
            factory = { context ->
                ImageView(context).apply {
                    // The view's maximum width is set from the width argument, in pixels.
                    maxWidth = width
                }
            },
            modifier = Modifier
                .fillMaxHeight()
                .clipToBounds()
                .onGloballyPositioned { coordinates ->
                    layoutSize.value = coordinates.size
                },
            update = remember(mediaResource, loadedSize, this, size, layoutSize, pendingLoad, resizeLongestOnly) {
                // The action is remembered on these inputs, so a new ImageLoadAction is made only
                // when one of them changes. It receives the MutableState objects themselves rather
                // than their values.
                ImageLoadAction(
                    mediaResource,
                    size,
                    loadedSize,
                    this,
                    layoutSize,
                    resizeLongestOnly,
                    pendingLoad
                )
            }
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is written as 1 or 0, and createFromParcel treats any nonzero int as true.
        // Any added field must be written and read in the same order.
        dest.writeInt(if (forceFitCenterPreview) 1 else 0)
    }

    /**
     * Naming the companion CREATOR supplies the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<BasicMediaEngine> {
        override fun createFromParcel(parcel: Parcel): BasicMediaEngine {
            return BasicMediaEngine(
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BasicMediaEngine?> {
            return arrayOfNulls(size)
        }

    }
}
