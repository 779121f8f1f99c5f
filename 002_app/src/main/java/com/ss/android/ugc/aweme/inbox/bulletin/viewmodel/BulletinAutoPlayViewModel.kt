/*
 * Holds auto-play state for the bulletin screen: a nullable play task and an enabled switch that
 * callers set directly, a flag value read once at construction, and a default state built with 0.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.viewmodel

import app.ui.BulletinAutoPlayState
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.PlayTask

import com.bytedance.assem.arch.viewModel.AssemViewModel

/**
 * 自动播放VM
 */
class BulletinAutoPlayViewModel : AssemViewModel<BulletinAutoPlayState>() {

    var playTask: PlayTask? = null

    var autoPlayEnabled = false

    val featureFlag = FeatureFlags52.autoPlayFlag

    // Only created when the flag is negative
    val configError = if (featureFlag < 0) {
        LazyFactory.create { Throwable() }
    } else null

    override fun defaultState(): BulletinAutoPlayState {
        return BulletinAutoPlayState(0)
    }

}
