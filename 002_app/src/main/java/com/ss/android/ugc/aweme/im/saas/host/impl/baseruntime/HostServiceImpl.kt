/*
 * Supplies host-app facts to the IM layer, mostly reading app identity, context, channel, version
 * and build flags from AppRuntime.instance, plus clock, push and settings lookups. Two methods
 * carry real logic. isHostTestMode matches the current region against a comma-separated region
 * list from settings. isHostSupported decides whether a Conversation passes, based on its stranger
 * and risk flags, the inbox mode and privacy settings. parseHostError turns three exception types
 * into a code-and-message pair, and the class keeps no state of its own.
 */
package com.ss.android.ugc.aweme.im.saas.host.impl.baseruntime

import android.content.Context

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.common.util.NetworkUtils
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.IHostService
import com.ss.android.ugc.aweme.setting.services.ISettingService

import app.ui.AliasUtils
import app.ImApiException
import app.AppRuntime
import app.ChecksumHelper
import app.ui.Clock
import app.Conversation
import app.ui.CountryCodeProvider
import app.ui.DeviceInfoHelper
import app.HttpStatusException
import app.ui.IMServiceProvider
import app.ui.InboxMode
import app.InboxModeHolder
import app.ui.PushOptionStore
import app.ServerStatusException

import kotlin.text.b0

import online.lihon.tiktok.R

class HostServiceImpl : IHostService {
    override val hostStatusCode: Int get() = R.attr.pa
    override fun isHostReady(): Boolean = DeviceInfoHelper.resolve(applicationContext, null).enabled
    override fun isPushEnabled(): Boolean = PushOptionStore.instance.isPushEnabled
    override fun getAppName(): String = "musically"
    override fun getHostToken(): String = "https://im-va.tiktokv.com/"

    override fun isHostTestMode(): Boolean {
        // If b0.LJJJJIZL reports true for the provider's region, the default region is used in its
        // place.
        val region = CountryCodeProvider.getRegion().let { if (b0.LJJJJIZL(it)) CountryCodeProvider.getDefaultRegion() else it }
        SettingsManager.getInstance()
        // A stored value under this settings key takes precedence. The long literal is the
        // fallback list used when none is set.
        val whitelist = SettingsManager.getString("activity_status_guide_region_set_string",
            "AL,AD,AT,BE,BG,HR,CZ,DK,BG,HR,CZ,DK,BG,HR,CZ,DK,BG,HR,CZ,DK,EE,FO,FI,FR,DE,GI,GR,GG,VA,HU,IS,IE,IM,IT,JE,LV,LI,LT,LU,MT,MC,NL,MK,NO,PL,PT,RO,SM,RS,SK,SI,ES,SJ,SE,CH,GB,AX")
        // An empty region gives false before the list is consulted. Otherwise b0.LJJIJIIJI
        // decides, given the list, the region and false.
        return region.isNotEmpty() && b0.LJJIJIIJI(whitelist, region, false)
    }

    override fun isHostAvailable(): Boolean = true
    override fun getAppId(): Int = AppRuntime.instance.getAppId()
    /**
     * Null when the setting service is not registered or gives no current item.
     */
    override fun getAppLanguage(): String? = (pluggableSpi(ISettingService::class.java)?.getCurrentI18nItem(AppRuntime.instance.getApplicationContext()))?.getLanguage()
    override fun getApplicationContext(): Context = AppRuntime.instance.getApplicationContext()
    override fun getChannel(): String = AppRuntime.instance.getChannel()
    override fun getServerTime(): Int = Clock.now()
    override fun getServerTimeMills(): Long = NetworkUtils.getServerTimeMills()
    override fun getVersionCode(): Long = AppRuntime.instance.getVersionCode()
    override fun isDebug(): Boolean = AppRuntime.instance.isDebug()
    override fun isOffline(): Boolean = AppRuntime.instance.isOffline()
    override fun isRegressionTest(): Boolean = AppRuntime.instance.isRegressionTest()

    override fun resetHost() {}

    override fun isAvatarComponent(view: Any?): Boolean = view is AvatarComponentView
    override fun computeChecksum(data: ByteArray): Int = ChecksumHelper.compute(data)

    /**
     * Null input stays null. Anything else passes through AliasUtils.formatAlias.
     */
    override fun formatHostKey(key: String?): String? = key?.let { AliasUtils.formatAlias(it) }

    /**
     * Only these three exception types, including their subclasses, map to (code, message). Any
     * other throwable gives null, so callers must handle unrecognised errors themselves.
     */
    override fun parseHostError(throwable: Throwable): Pair<Int, String?>? = when (throwable) {
        is ImApiException -> throwable.errorCode to throwable.errorMsg
        is HttpStatusException -> throwable.statusCode to throwable.message
        is ServerStatusException -> throwable.statusCode to throwable.message
        else -> null
    }

    override fun isHostSupported(item: Any?): Boolean {
        // Any item that is not a Conversation is rejected outright.
        if (item !is Conversation) return false
        val bp = item
        // The stricter path runs for non-strangers and for any conversation in BUSINESS_INBOX
        // mode. For example, a stranger in another inbox mode returns true at once, while a
        // non-stranger must be risky and have privacy allowed to pass.
        if (!bp.isStranger || InboxModeHolder.instance.currentMode == InboxMode.BUSINESS_INBOX) {
            if (!bp.isRisky) return false
            // Passes true to isPrivacyAllowed. Both this check and the risk check must pass to
            // reach the final true.
            if (!IMServiceProvider.get().imPrivacySettings.isPrivacyAllowed(true)) return false
        }
        return true
    }
}
