/*
 * Runs the video-edit screen slot. onViewCreated looks up its views and resets play progress to
 * zero. It then loads and configures NLE, builds an EditSessionHolder whose media session renders
 * into the SurfaceView, attaches player, model-change and playback listeners, and publishes the
 * holder into PcsVideoEditVM state. Subscriptions on that state push progress to the seek bar and
 * deactivate the controller on each edit action. onDestroy tears the session down and drops the
 * holder, so every other member depends on onViewCreated having run.
 */
package com.ss.android.ugc.aweme.pcs.course.videoeditpage.ui

import android.os.Environment
import android.view.SurfaceView
import android.view.View
import app.ui.AlbumState
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemVMFactory
import app.ui.AssemViewModelLazy
import app.ui.ContextProvider
import app.ui.CourseEditPlayerListener
import app.ui.CourseEventParams
import app.ui.EditSessionHolder
import app.ui.LifecycleBinder
import app.ui.MediaSessionFactory
import app.ui.ModelChangeListener
import app.ui.NLEInitializer
import app.ui.NleLogPrinter
import app.ui.PlayProgress
import app.ui.PlaybackCallback
import app.ui.PlayerController
import app.ui.SeekBarController
import app.ui.SourceRegistry
import app.ui.ViewModelOwnerProvider
import app.ui.runOnAssem
import app.ui.selectSubscribe
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.ies.nle.editor_jni.INLEMediaSession
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEMediaConfig
import com.bytedance.ies.nleeditor.NLE
import com.bytedance.provider.impl.GScope
import com.ss.android.ugc.aweme.pcs.course.videoeditpage.vm.PcsVideoEditVM
import online.lihon.tiktok.R

class PcsCourseVideoEditMainAssem : UISlotAssem() {
    var videoSurface: SurfaceView? = null

    var seekBar: SeekBarController? = null

    var rgwIconView: LiveIconView? = null

    /**
     * Null before onViewCreated and after onDestroy; every use goes through safe calls, so
     * lifecycle callbacks outside that window do nothing.
     */
    var editorHolder: EditSessionHolder? = null

    var cachedSource: CourseEventParams? = null

    override fun getLayoutId(): Int {
        return R.layout.hv5
    }

    /**
     * Resolves the source on first call and caches it; a null lookup result is not cached, so the
     * lookup repeats on the next call.
     */
    fun getSource(): CourseEventParams? {
        if (cachedSource == null) {
            cachedSource =
                    SourceRegistry.findSource(
                                    GScope,
                                    "source_default_key",
                                    CourseEventParams::class.java,
                                    null
                            )
                            ?.source as CourseEventParams?
        }
        return cachedSource
    }

    val viewModel: PcsVideoEditVM by AssemViewModelLazy(
        PcsVideoEditVM::class,
        null,
        AssemVMFactory(),
        ViewModelOwnerProvider.ownerOf(this),
        AssemArgsProvider.from(this),
        { it },
        { this },
        AssemConfig(this, true, true),
        LifecycleBinder(this),
    )

    override fun onDestroy() {
        super.onDestroy()
        // The surface is released before the player is destroyed, then pending preprocessing and
        // the effect callback are dropped; clearTrack still runs when no session was created.
        this.editorHolder?.let { holder: EditSessionHolder ->
            holder.playerInfo.session?.let { session: INLEMediaSession ->
                session.playerApi.surfaceDestroyed()
                session.playerApi.destroy()
                session.mediaRuntimeApi.cancelPreprocessI2V()
                session.effectApi.removeEffectMessageCenterCallback()
            }
            holder.modelHolder.model.clearTrack()
        }
        // Clearing the holder turns later onResume or onStop calls into no-ops.
        this.editorHolder = null
    }

    override fun onResume() {
        super.onResume()
        val holder: EditSessionHolder? = editorHolder
        holder?.getController()?.setActive(false)
    }

    override fun onStop() {
        super.onStop()
        val holder: EditSessionHolder? = editorHolder
        holder?.getController()?.setActive(false)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        this.videoSurface = view.findViewById(R.id.video_surface)
        this.seekBar = view.findViewById(R.id.video_edit_seek_bar)
        this.rgwIconView = view.findViewById(R.id.rgw)
        // State starts at progress 0.0 whatever an earlier instance left.
        val initialProgress = PlayProgress(0.0f)
        this@PcsCourseVideoEditMainAssem.viewModel.setState { copy(playProgress = initialProgress) }
        // The library is loaded, initialised and given verbose logging before the first NLEEditor
        // is constructed below.
        NLE.loadNLELibrary(true, false, true)
        NLEInitializer.init()
        NLE.setLogLevel(LogLevel.LEVEL_VERBOSE)
        NLE.setLogger(NleLogPrinter())
        val holder = EditSessionHolder(
            NLEEditor(), ContextProvider(context)
        )
        this.editorHolder = holder
        holder.getPlayerHolder().let { playerHolder ->
            playerHolder.playerInfo.session = MediaSessionFactory.create(
                NLEMediaConfig().apply {
                    // The session workspace is the absolute path of the public DCIM directory.
                    this.setWorkSpace(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
                    )
                    this.setEnableCatchExceptionInCallback(true)
                    this.setEnableCoexistGlobalEffect(true)
                },
                videoSurface,
            )
        }
        // The listener is attached only when both the session and its playerApi are non-null.
        this.editorHolder?.playerInfo?.session?.let { session: INLEMediaSession ->
            session.playerApi?.let { player ->
                player.addPlayerInfoListener(CourseEditPlayerListener(this))
            }
        }
        val listenerHolder = holder.getPlayerHolder()
        // Each model change republishes the same holder, so observers of sessionHolder are
        // notified again.
        listenerHolder.modelEditor.setListener(ModelChangeListener(listenerHolder) {
            this.viewModel.setState { copy(sessionHolder = this@PcsCourseVideoEditMainAssem.editorHolder) }
        })
        holder.getController().let { controller: PlayerController ->
            controller.callbacks.add(PlaybackCallback(this, holder))
        }
        val currentHolder: EditSessionHolder? = this.editorHolder
        // The first publication of the holder, made after all listeners are attached.
        this.viewModel.setState { copy(sessionHolder = currentHolder) }
        // Progress flows one way, from the view model to the seek bar.
        selectSubscribe(this, this.viewModel, AlbumState::playProgress) { progress ->
            this.seekBar?.setProgress(progress)
        }
        // The new editAction value is ignored; any change just deactivates the controller.
        selectSubscribe(this, this.viewModel, AlbumState::editAction) {
            this.editorHolder?.getController()?.setActive(false)
        }
        runOnAssem(this) { }
    }
}
