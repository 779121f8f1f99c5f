/*
 * Implements the native-prefetch popup service by delegating to shared prefetch settings, an
 * experiment config and the mall service. schedulePrefetch defers the
 * PopUpPrefetchSettings.prefetch call to DelayedExecutor, so callers return before any prefetch
 * work starts. The remaining methods are read-only queries that turn stored statuses and
 * experiment fields into flags, values and lists.
 */
package com.ss.android.ugc.aweme.ecommerce.ug.prefetch.impl

import common.DelayedExecutor
import app.ui.PopUpPrefetchSettings
import app.ui.MallPrefetchStatus
import app.ui.NativePrefetchStatus

import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService
import com.ss.android.ugc.aweme.ecommerce.ug.common.model.DiversionTargetRes
import com.ss.android.ugc.aweme.ecommerce.ug.nativeprefetch.INativePrefetchPopupService
import com.ss.android.ugc.aweme.ecommerce.ug.prefetch.popup.libra.NativePrefetchPopUpExperiment
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class NativePrefetchPopupService : INativePrefetchPopupService {
    override fun schedulePrefetch(
        sceneParams: Map<String, String>?,
        activityParams: DiversionTargetRes?,
        nativePrefetchCallback: INativePrefetchCallback?,
        nativePrefetchInterval: NativePrefetchInterval?
    ) {
        // All four arguments are captured and forwarded unchanged to the deferred call, nulls
        // included.
        DelayedExecutor.schedule {
            PopUpPrefetchSettings.prefetch(
                sceneParams,
                activityParams,
                nativePrefetchCallback,
                nativePrefetchInterval
            )
        }
    }

    override fun getPreDecodeFlag(): Int {
        // The boolean experiment switch is mapped to 1 or 0 for callers that expect an int flag.
        return if (NativePrefetchPopUpExperiment.get().enablePopUpTemplatePreDecode) 1 else 0
    }

    override fun getMallPrefetchStatus(): Int {
        val statusKey = MallPrefetchStatus.statusKey
        val statusValue = ServiceManager.get().getService(IECommerceMallService::class.java).queryStatus(statusKey)
        // Any nonzero stored status counts as on: a queried value of 2 returns 1, and only 0
        // returns 0.
        return if (statusValue != 0) 1 else 0
    }

    override fun isPopUpPrefetchEnabled(): Boolean {
        return PopUpPrefetchSettings.isEnabled
    }

    override fun isNativePrefetchEnabled(): Boolean {
        val statusKey = NativePrefetchStatus.statusKey
        val statusValue = ServiceManager.get().getService(IECommerceMallService::class.java).queryStatus(statusKey)
        // Needs both a nonzero stored native-prefetch status and a popup config that allows native
        // prefetch; if either is off, the result is false.
        return statusValue != 0 && PopUpPrefetchSettings.popUpConfig.enablePopUpNativePrefetch
    }

    override fun getGlobalContextList(): List<String> {
        return NativePrefetchPopUpExperiment.get().readGlobalContextList
    }

    override fun getPopupRequestApi(): String {
        return NativePrefetchPopUpExperiment.get().popupRequestApi
    }
}
