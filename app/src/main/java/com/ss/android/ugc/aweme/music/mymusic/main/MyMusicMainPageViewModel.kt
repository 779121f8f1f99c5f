package com.ss.android.ugc.aweme.music.mymusic.main

import android.os.SystemClock
import app.ui.MusicLogger
import app.ui.MusicPerfTracker
import app.ui.MyMusicMainPageLoadData
import app.ui.MyMusicMainPageState
import app.ui.ValueHolder
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.assem.arch.viewModel.Loading
import com.ss.android.ugc.aweme.music.model.DspPlatform
import kotlinx.coroutines.launch

/** The My music page's data, shared by the page's assems. */
class MyMusicMainPageViewModel : AssemViewModel<MyMusicMainPageState>() {
    override fun defaultState() = MyMusicMainPageState()

    fun loadData() {
        MusicPerfTracker.startTime = SystemClock.elapsedRealtime()
        MusicPerfTracker.dataLoadedTime = 0L
        setState { MyMusicMainPageState(Loading(), platform, platformEvent) }
        assemVMScope.launch { MyMusicMainPageLoadData(this@MyMusicMainPageViewModel) }
    }

    /** Keeps the music app that the user chose, and tells the page. */
    fun selectPlatform(platform: DspPlatform) {
        MusicLogger.setPreferredPlatform(platform)
        setState { MyMusicMainPageState(response, platform, ValueHolder(platform)) }
    }
}
