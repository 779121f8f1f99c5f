/*
 * Holds the share panel's state, which starts at MixStudioShareState(0) and can be reset to that
 * same value. A setting is read once at construction and decides whether deferredValue exists.
 * statusRepository is lateinit, so reading it before it is assigned throws.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.share

import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.MixStudioShareService
import app.ui.MixStudioShareSettings
import app.ui.MixStudioShareState
import app.ui.ServiceHolder
import app.ui.ServiceProvider

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository

class MixStudioShareViewModel : AssemViewModel<MixStudioShareState>() {

    lateinit var statusRepository: MixStudioStatusRepository

    /**
     * Read only at construction, so later changes to the setting affect neither this value nor
     * deferredValue.
     */
    val settingValue: Int = MixStudioShareSettings.value

    val serviceHolder = ServiceHolder(true, ServiceProvider(this, MixStudioShareService::class.java, null))

    // Only created when the setting is negative
    val deferredValue: LazyValue<*>? = if (settingValue < 0) LazyFactory.create { } else null

    override fun defaultState(): MixStudioShareState {
        return MixStudioShareState(0)
    }

    /**
     * Sets the same value defaultState returns, so afterwards the state matches a freshly created
     * model.
     */
    fun clearState() {
        setState { MixStudioShareState(0) }
    }
}
