/*
 * Hosts music preview playback and hands a selected track to the recorder. onCreate makes this
 * assem the view model's host and gives the model a MusicDownloadPlayHelper started with auto-play
 * off. It also attaches play-state and download listeners that share one DataCenter, and registers
 * the model in that DataCenter under "music_status". onPause pauses playback, and onResume only
 * resets the helper's playing flag. onMusicSelected builds a RecordConfig from the view model and
 * hands it to IExternalService. Subclasses can override musicPlayViewModel and
 * getArtistHonorLabel, and the other play callbacks do nothing.
 */
package com.ss.android.ugc.aweme.music.assem

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.ui.ActivityResolver
import app.ui.AssemHost
import app.ui.AssemVMFactory
import app.ui.AssemVMLazies
import app.ui.DefaultVMKeyFactory
import app.ui.DownloadFlagChecker
import app.ui.DownloadStateListener
import app.ui.FragmentFinder
import app.ui.HierarchyDataHelper
import app.ui.HostActivity
import app.ui.MusicPlayListener
import app.ui.MusicPlayState
import app.ui.PlayStateListener
import app.ui.PlayUserSelector
import app.ui.PlayVMDefaults
import app.ui.ServiceCallback
import app.ui.UserProfileData
import app.ui.VMStoreProviders
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.ArtistHonorLabel
import com.ss.android.ugc.aweme.music.ui.MusicDownloadPlayHelper
import com.ss.android.ugc.aweme.music.vm.MusicPlayViewModel
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.ui.RecordConfig
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import kotlin.jvm.internal.AwS558S0100000_24_I1
import lambdas.AssemVMProvider
import lambdas.FactoryArgProvider

open class MusicPlayAssemBase : AssemHost(), MusicPlayListener {

    /**
     * Null until getDefaultViewModelProviderFactory first runs; after that it is reused.
     */
    var viewModelFactory: AssemVMFactory? = null

    /**
     * Resolved on first access through AssemVMLazies, keyed by resolveKey for MusicPlayViewModel.
     */
    open val musicPlayViewModel: MusicPlayViewModel by run {
        val viewModelClass = MusicPlayViewModel::class
        AssemVMLazies.assemViewModelLazy(
            this,
            AssemVMLazies.resolveKey(this, viewModelClass),
            DefaultVMKeyFactory.INSTANCE,
            VMStoreProviders.DEFAULT,
            AssemVMProvider(viewModelClass, 290),
            PlayVMDefaults.INSTANCE,
            null,
            true
        )
    }

    /**
     * Reading the view model here creates it if nothing has accessed it yet.
     */
    final override fun getMusicModel(): MusicModel? = musicPlayViewModel.musicModel

    /**
     * Returns null when the assem has no context, and otherwise the activity that ActivityResolver
     * derives from it.
     */
    final override fun getHostActivity(): Activity? {
        val context = context
        if (context != null) {
            return ActivityResolver.resolve(context)
        }
        return null
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        var factory = viewModelFactory
        // Double-checked creation: the unlocked read avoids the lock once cached, and the re-read
        // under the lock keeps two threads from each building a factory.
        if (factory == null) {
            synchronized(this) {
                factory = viewModelFactory
                if (factory == null) {
                    val args = arrayOf<Any>(MusicPlayViewModel::class.java, FactoryArgProvider(this, 2))
                    return AssemVMFactory(args, defaultFactory).also { viewModelFactory = it }
                }
            }
        }
        return factory!!
    }

    final override fun onCreate() {
        super.onCreate()
        val fragment = FragmentFinder.find(this)
        // Without a fragment the DataCenter is null, the listeners receive null, and nothing is
        // stored under "music_status".
        val dataCenter: DataCenter? = if (fragment != null) {
            DataCenter.create(ViewModelProviders.of(fragment), this)
        } else {
            null
        }

        val model = musicPlayViewModel
        model.host = this
        // autoPlay is cleared before start(), so the helper starts with it already off.
        val helper = MusicDownloadPlayHelper(this)
        model.downloadHelper = helper
        helper.autoPlay = false
        helper.start()
        // Both listeners are attached after start() and share the same DataCenter.
        model.downloadHelper?.setPlayStateListener(PlayStateListener(dataCenter))
        model.downloadHelper?.downloadListener = DownloadStateListener(dataCenter)
        model.dataCenter = dataCenter
        dataCenter?.put("music_status", model, false)

        HierarchyDataHelper.observeData(
            this,
            UserProfileData::class,
            PlayUserSelector.INSTANCE,
            AwS558S0100000_24_I1(this, 185)
        )
    }

    final override fun onPause() {
        super.onPause()
        // Every host pause is forwarded to the view model with the argument true.
        musicPlayViewModel.pausePlay(true)
    }

    final override fun onResume() {
        super.onResume()
        // Resuming only resets the helper's playing flag; playback is not restarted here.
        musicPlayViewModel.downloadHelper?.isPlaying = false
    }

    // Opens the recorder with the downloaded music once path and origin are known.
    final override fun onMusicSelected(music: MusicModel?, musicPath: String?, musicOrigin: String?) {
        // The track, its local path and its origin are all required, and any null returns without
        // opening the recorder.
        if (music == null) return
        if (musicPath == null) return
        if (musicOrigin == null) return
        val activity = getHostActivity()
        if (activity != null) {
            val builder = RecordConfig.Builder()
            builder.musicOrigin(musicOrigin)
            builder.musicPath(musicPath)
            // The state is cast to MusicPlayState, and a null cell item or item model falls
            // through to "artist_music".
            val item = (musicPlayViewModel.state as MusicPlayState).cellItem
            val musicItemModel = item?.getMusicItemModel()
            if (musicItemModel != null && musicItemModel.isSpotlighted()) {
                builder.shootWay("spotlight")
            } else {
                builder.shootWay("artist_music")
            }
            musicPlayViewModel.creationId?.let { builder.creationId(it) }
            musicPlayViewModel.groupId?.let { builder.groupId(it) }
            // The shoot source follows whether the view model is on the personal homepage.
            if (!musicPlayViewModel.isPersonalHomepage) {
                builder.shootFrom("others_homepage")
            } else {
                builder.shootFrom("personal_homepage")
            }
            // The base returns null, so artist_type is only logged when a subclass supplies a
            // label.
            val label = getArtistHonorLabel()
            if (label != null) {
                val extraParams = HashMap<String, String>()
                extraParams.put("artist_type", label.getLabel())
                builder.extraLogParams(extraParams)
            }
            // The global flag and the track must both opt in before the extra data and the track's
            // download-complete value are added.
            if (DownloadFlagChecker.isEnabled() && music.isDownloadAfterGoNext()) {
                builder.shootExtraData(
                    ShootExtraData(
                        "", "", 0, false, "", null, null, null, null, null, null, null, null, false,
                        null, null, null, null, null, null, null, null, null, true, false
                    )
                )
                builder.musicDownloadComplete(music.getDownloadComplete())
            }
            val config = builder.build()
            val service = ServiceManager.get().getService(IExternalService::class.java)
            // The activity is cast to HostActivity, which the service callback is built with,
            // together with the config and the track.
            val hostActivity = activity as HostActivity
            service.asyncService("OriginMusic", ServiceCallback(hostActivity, config, music, 1))
        }
    }

    final override fun onMusicPlayed(music: MusicModel?, position: Long) {}

    /**
     * Open hook for subclasses; its result only adds the artist_type log param in onMusicSelected.
     */
    open fun getArtistHonorLabel(): ArtistHonorLabel? = null

    final override fun onMusicError(music: MusicModel?, exception: Exception?) {}

    final override fun isRefine(): Boolean = true

    final override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    final override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    final override fun onMusicStopped() {}

    final override fun onMusicChanged(music: MusicModel?) {}

    final override fun onMusicDisplayed(itemExtra: MutableMap<Any?, Any?>?, music: MusicModel?, status: String?) {}
}
