package com.ss.android.ugc.aweme.search.pages.result.topsearch.aggregatedvideo.music.viewmodel

import app.ui.DefaultViewState
import app.ui.Job
import app.ui.JobFactory
import com.bytedance.assem.arch.viewModel.AssemViewModel
import kotlin.jvm.internal.AFwS175S0000000_14_I1
import kotlinx.coroutines.JobSupport

class MusicAggregatedVideoRootViewModel : AssemViewModel<DefaultViewState>() {

    var timerJob: Job
    var startMillis = 0L
    var elapsedMillis = 0L
    var running = false

    init {
        val support: JobSupport = JobFactory.create()
        support.LIZ(null)
        timerJob = support
    }

    override fun defaultState(): DefaultViewState = DefaultViewState(null)

    fun stopTimer() {
        if (!running) return

        running = false
        if (elapsedMillis >= 3000) {
            setState(AFwS175S0000000_14_I1.`get$arr$`(45))
            return
        }
        timerJob.cancel(null)

        val now = System.currentTimeMillis()
        elapsedMillis += now - startMillis
    }

    companion object {
        const val INITIAL_COUNT = 0
    }
}
