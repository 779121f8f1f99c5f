/*
 * Runnable posted by playByModel that moves the shared texture view into the given container,
 * binds it to the session's player, chooses looping behaviour, prepares playback and sizes the
 * container to the requested aspect ratio. run wraps execute in trace markers and rethrows only
 * errors CrashGuard does not consume. Completion is signalled through a cache-frame callback that
 * calls onFinished once frame data is delivered.
 */
package app.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.ies.nle.editor_jni.NLEPlayerPreviewMode
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.experiment.ExperimentFlags

internal class PlayByModelTask(
    private val player: NlePreviewPlayer,
    private val layout: FrameLayout,
    private val liveEnabled: Boolean,
    private val mode: LivePhotoPreviewMode,
    private val ratio: Float,
    private val onFinished: () -> Unit,
    private val resumeOnDone: Boolean
) : Runnable {

    fun execute() {
        val textureView = player.textureView
        // A view can have only one parent, so the texture view is removed from its old one before
        // being added here.
        if (textureView.parent != null) {
            val parent = textureView.parent
            if (parent is ViewGroup) {
                ViewUtils.removeView(textureView, parent)
            }
        }
        ViewUtils.removeAllViews(layout)

        layout.addView(textureView)

        player.session.editorWrapper?.session?.mediaRuntimeApi?.setPreviewFillMode(NLEPlayerPreviewMode.FILL)
        player.session.editorWrapper?.session?.playerApi?.bindTextureView(textureView, true)

        // If the container is detached by the time the task runs, it stops after binding, without
        // preparing or resizing.
        if (layout.parent == null) {
            return
        }
        // Looping is on only for LOOP with liveEnabled and the experiment flag set; LIVE_PHOTO
        // instead replays 1500 ms after each end through LoopOnEndListener, whose predicate is
        // always true.
        if (liveEnabled) {
            if (ExperimentFlags.isEnabled()) {
                // Detaches the attachListener forwarder so its events stop for this playback.
                player.playerListener?.let {
                    player.session.editorWrapper!!.session!!.playerApi!!.removePlayerInfoListener(it)
                }
                when (mode) {
                    LivePhotoPreviewMode.LOOP -> player.session.isLoopPlay = true
                    LivePhotoPreviewMode.LIVE_PHOTO -> {
                        player.session.isLoopPlay = false
                        val playerApi = player.session.editorWrapper!!.session!!.playerApi!!
                        playerApi.addPlayerInfoListener(LoopOnEndListener(player.session) { true })
                    }
                    else -> {}
                }
            } else {
                player.session.isLoopPlay = false
            }
        } else {
            player.session.isLoopPlay = false
        }
        player.session.editorWrapper!!.session!!.mediaRuntimeApi!!.setPreviewFillMode(NLEPlayerPreviewMode.FILL)
        player.session.editorWrapper!!.session!!.playerApi!!.prepare()

        val parent = layout.parent
        if (parent is View) {
            var width = parent.width
            var height = parent.height
            // Example: a 1000x500 parent with ratio 1.0 gives 2.0 > 1.0, so width becomes 500 and
            // height stays 500; a 500x1000 parent gives 0.5, so height becomes 500.
            val parentWidth = width.toFloat()
            val parentHeight = height.toFloat()
            // Fit the container inside its parent while keeping the requested aspect ratio
            if (parentWidth / parentHeight > ratio) {
                width = (parentHeight * ratio).toInt()
            } else {
                height = (parentWidth / ratio).toInt()
            }
            val params = FrameLayout.LayoutParams(width, height)
            params.gravity = Gravity.CENTER
            ViewUtils.setLayoutParams(layout, params)
            ViewUtils.setVisibility(View.VISIBLE, layout)
            layout.requestLayout()
        }
        player.session.setCacheFrameCallback(0, DelayedFrameCallback(onFinished, player, resumeOnDone))
    }

    override fun run() {
        TraceLogger.begin("PreviewVideoNlePlayer@9fc2.playByNleModel\$1")
        try {
            execute()
        } catch (e: Throwable) {
            if (!CrashGuard.consume(e)) {
                throw e
            }
        }
        TraceLogger.end("PreviewVideoNlePlayer@9fc2.playByNleModel\$1")
    }
}
