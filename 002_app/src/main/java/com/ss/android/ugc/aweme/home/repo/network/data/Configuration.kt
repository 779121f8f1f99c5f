/*
 * Carries locale, app version, app id, priority region, platform and device id as JSON-keyed
 * public fields, each read from app-wide services by default when the caller omits it.
 */
package com.ss.android.ugc.aweme.home.repo.network.data

import app.ui.AppContextHolder
import app.ui.DeviceIdProvider
import app.ui.JsonKey
import app.ui.LocaleServices
import app.ui.RegionInfo

/**
 * Defaults are evaluated on each construction that omits them, so every new instance reads the
 * current locale, region and device id.
 */
class Configuration(
    @field:JsonKey("locale") @JvmField val locale: String = LocaleServices.getLocaleService().getCurrentLocaleStr(AppContextHolder.getContext()),
    @field:JsonKey("app_version") @JvmField val appVersion: String = AppContextHolder.getAppVersion(),
    @field:JsonKey("app_id") @JvmField val appId: String = AppContextHolder.appId.toString(),
    @field:JsonKey("priority_region") @JvmField val priorityRegion: String = RegionInfo.getPriorityRegion(),
    @field:JsonKey("platform") @JvmField val platform: String = "android",
    @field:JsonKey("device_platform") @JvmField val devicePlatform: String = "android",
    @field:JsonKey("did") @JvmField val did: String = DeviceIdProvider.getDeviceId()
)
