/*
 * Decides which single privacy banner the settings screen shows, and keeps one
 * SettingsPrivacyObserver registered with the shared PnsSettingsStore while this view model lives.
 * defaultState wraps the result of buildBanners in a BannerViewState. onStateChanged registers the
 * observer on ON_CREATE. Either ON_DESTROY or onCleared unregisters it and resets the field, so
 * whichever of the two runs second finds null and does nothing.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.banner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.BannerViewState
import app.ui.CoroutinesGate
import app.ui.ListFactory
import app.ui.LiveFeatureGate
import app.ui.PnsSettingsStore
import app.ui.SettingsCategory
import app.ui.SettingsPrivacyObserver
import app.ui.ViewState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.compliance.api.services.privacy.IPrivacyService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingAPIService

/**
 * VM for the banner area of the settings screen.
 * It observes the lifecycle to keep a privacy observer registered between ON_CREATE and ON_DESTROY.
 */
class SettingsBannerVM : AssemViewModel(), LifecycleEventObserver {

    /**
     * Null exactly when no observer is registered. The ON_CREATE guard relies on this, so a
     * repeated ON_CREATE never registers a second observer.
     */
    var privacyObserver: SettingsPrivacyObserver? = null

    override fun defaultState(): ViewState {
        return BannerViewState(buildBanners())
    }

    /**
     * Returns at most one banner, chosen by priority: age-down, then age-grad, then pause
     * interactions. It returns an empty list when LiveFeatureGate is off or no service reports its
     * feature enabled. For example, with age-down and pause both enabled, the list holds only
     * AGE_DOWN_BANNER. The pause check asks IPrivacyService, while the other two checks ask
     * IPrivacySettingAPIService.
     */
    fun buildBanners(): List<SettingsCategory> {
        val mutableList = ListFactory.createList<SettingsCategory>()
        if (LiveFeatureGate.isEnabled()) {
            val service = pluggableSpi(IPrivacySettingAPIService::class.java)
            if (service != null && service.isAgeDownEnabled()) {
                mutableList.add(SettingsCategory.AGE_DOWN_BANNER)
            } else {
                val service = pluggableSpi(IPrivacySettingAPIService::class.java)
                if (service != null && service.isAgeGradEnabled()) {
                    mutableList.add(SettingsCategory.AGE_GRAD_BANNER)
                } else {
                    val service = pluggableSpi(IPrivacyService::class.java)
                    if (service != null && service.isPauseInteractionsEnabled()) {
                        mutableList.add(SettingsCategory.PAUSE_INTERACTIONS_BANNER)
                    }
                }
            }
        }
        return ListFactory.toList(mutableList)
    }

    override fun onCleared() {
        privacyObserver?.let { PnsSettingsStore.instance().unregister(it) }
        privacyObserver = null
        super.onCleared()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                if (privacyObserver == null) {
                    val observer = SettingsPrivacyObserver(this)
                    privacyObserver = observer
                    PnsSettingsStore.instance().register(observer)
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                privacyObserver?.let { PnsSettingsStore.instance().unregister(it) }
                privacyObserver = null
            }
            else -> {}
        }
    }

    override val useCoroutines: Boolean get() = CoroutinesGate.enabled()
}
