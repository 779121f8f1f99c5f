/*
 * Connects music preview playback for the bulletin share music screen to the play view model and
 * the assem lifecycle. In onCreate it builds a MusicDownloadPlayHelper and a DataCenter from the
 * enclosing fragment, then hands both to the view model. Play state and progress listeners report
 * into that data center, and the view model observes the play status key on it. Pause, resume and
 * destroy then pause, flag or release the helper. As PlayCallbacks, the host always enables play
 * and reports the view model's current music, and its event hooks do nothing.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.sharemusic

import X.ActivityResolver
import X.AssemHost
import X.AssemVMLazyFactory
import X.AssemVMScope
import X.AssemVMStore
import X.FragmentFinder
import X.PlayCallbacks
import X.PlayStateListener
import X.ProgressListener

import android.app.Activity

import androidx.lifecycle.ViewModelProviders

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.sharemusic.BulletinShareMusicPlayViewModel
import com.ss.android.ugc.aweme.music.ui.MusicDownloadPlayHelper
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

class BulletinShareMusicPlayAssem : AssemHost(), PlayCallbacks {

    val playVM: BulletinShareMusicPlayViewModel by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.resolveOwner(this, BulletinShareMusicPlayViewModel::class),
        AssemVMScope,
        AssemVMStore,
        { BulletinShareMusicPlayViewModel::class.java.name },
        { it },
        null,
        true
    )

    override fun onCreate() {
        super.onCreate()
        val fragment = FragmentFinder.findFragment(this)
        // Without an enclosing fragment the data center is null, so the listeners receive null and
        // the status observation is skipped.
        val dataCenter = if (fragment != null) {
            DataCenter.create(ViewModelProviders.of(fragment), this)
        } else {
            null
        }
        val model = playVM
        val helper = MusicDownloadPlayHelper(this)
        model.playHelper = helper
        // The helper does not start playing on its own; playback begins only when requested
        // through the view model.
        helper.autoPlay = false
        helper.attachLifecycle()
        model.playHelper?.setPlayStateListener(PlayStateListener(dataCenter))
        model.playHelper?.progressListener = ProgressListener(dataCenter)
        model.dataCenter = dataCenter
        // The view model observes the same key the listeners report through, so play status
        // changes reach it.
        dataCenter?.observe("bulletin_share_music_play_status", model, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        playVM.playHelper?.release()
        val model = playVM
        // Both references are cleared after release, so later ?. calls through the view model
        // become no-ops.
        model.dataCenter = null
        model.playHelper = null
    }

    override fun onPause() {
        super.onPause()
        val model = playVM
        model.playHelper?.release()
        // The view model pauses only if its state says it is playing, which keeps its state
        // consistent with the helper.
        model.withState { state ->
            if (state.isPlaying) {
                model.pause()
            }
        }
        model.playHelper?.pause()
        // Marks this pause as caused by the lifecycle; onResume clears the flag.
        model.playHelper?.pausedByLifecycle = true
    }

    override fun onResume() {
        super.onResume()
        playVM.playHelper?.pausedByLifecycle = false
    }

    override fun isPlayEnabled(): Boolean = true

    override fun getCurrentMusic(): MusicModel? = playVM.currentMusic

    /**
     * Returns null when the assem has no context.
     */
    override fun getHostActivity(): Activity? = context?.let { ActivityResolver.findActivity(it) }

    /**
     * The playback event callbacks below are not handled by this host.
     */
    override fun onPlayError(musicModel: MusicModel, e: Exception) {}

    override fun onPlayCompleted() {}

    override fun onPlayStart(musicModel: MusicModel) {}

    override fun onPlayPositionChanged(musicModel: MusicModel, pos: Long) {}

    override fun onDownloadFinished(status: Map<*, *>, musicModel: MusicModel, progress: String) {}

    override fun onPlayUrlReady(musicModel: MusicModel, playUrl: String, errorMsg: String) {}
}
