/*
 * View model for the AI theater part of profile editing. It starts from an empty state. When
 * prepared, it launches a prefetch coroutine on the IO dispatcher, prepares the theater
 * controller, and reports page entry and visibility for "profile" to the profile service. On
 * clearing, it reports the page cleared. Each service lookup is null-safe, so a missing service
 * skips that step.
 */
package com.ss.android.ugc.profile.business.ur.editprofileviewmodel

import app.ui.AITheaterPrefetch
import app.ui.AITheaterServiceHolder
import app.ui.AITheaterServiceLocator
import app.ui.AITheaterViewState
import app.ui.CoroutineLauncher
import app.ui.FeatureFlags52
import app.ui.IoDispatcher
import app.ui.LazyFactory
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService
import kotlin.jvm.internal.AwS515S0100000_12_I1

class EditProfileAITheaterViewModel : AssemViewModel<AITheaterViewState>() {
    @JvmField
    var isLoaded = false

    @JvmField
    val initMode = FeatureFlags52.initMode

    // Only created when the init mode is negative.
    @JvmField
    val lazyState = if (initMode >= 0) null else LazyFactory.create(AwS515S0100000_12_I1(this, 107))

    override fun defaultState(): AITheaterViewState = AITheaterViewState(0)

    override fun onCleared() {
        super.onCleared()
        getProfileService()?.onPageCleared()
    }

    override fun onPrepared() {
        super.onPrepared()
        CoroutineLauncher.launch(assemVMScope, IoDispatcher.IO, null, AITheaterPrefetch(this, null), 2)
        AITheaterServiceLocator.getService()?.getController()?.prepare()
        getProfileService()?.onPageEnter("profile")
        getProfileService()?.onPageVisibilityChanged("profile", true)
    }

    companion object {
        /**
         * The service is looked up on each call rather than cached, so onPrepared and onCleared
         * each read whatever the holder currently returns.
         */
        @JvmStatic
        fun getProfileService(): AITheaterProfileService? = AITheaterServiceHolder.getService()
    }
}
