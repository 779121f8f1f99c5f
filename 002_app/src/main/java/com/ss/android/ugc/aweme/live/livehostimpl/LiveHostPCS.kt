/*
 * Implements the host-side service interface that the live module calls for account, theming,
 * inference scene, country, label, preload and autofill data. Most methods look up a pluggable
 * service and degrade to null, a default or a no-op when it is missing. The scene methods all
 * resolve an instance through TarsSharedInterface.getInstance with the same config, so registering
 * callbacks, adding observers and releasing go through the instance resolved for a given scene
 * name.
 */
package com.ss.android.ugc.aweme.live.livehostimpl

import android.content.Context
import android.telephony.TelephonyManager
import android.view.View
import app.ui.LocaleUtils
import app.ui.StringUtils
import app.ui.FeatureToggle
import app.ui.GestureViewTags
import app.ui.ThemeHolder
import app.ui.CarrierNameReader
import app.ui.ForestHelper
import app.ui.ResourceConfigModifier
import app.ui.CountryInfo
import app.ui.PanelLabels
import app.ui.InstanceReleaseInfo
import app.ui.InstanceListenerInfo
import app.ui.InferencePlugin
import app.ui.InferenceRequestObserver
import app.ui.SceneCallbackWrapper
import app.ui.LiveListenerWrapper
import app.ui.LiveScene
import app.ui.Country
import app.ui.SystemServiceProxy
import com.bytedance.android.livesdkapi.host.IHostPCS
import com.bytedance.geckox.model.CheckRequestBodyModel
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.lynx.hybrid.service.IResourceServiceX
import com.ss.android.ugc.aweme.ad.preload.IAdLandPagePreloadService
import com.ss.android.ugc.aweme.autofill.IAdAutofillService
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tars.TarsInstConfig
import com.ss.android.ugc.aweme.tars.TarsSharedInterface
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import online.lihon.tiktok.R

class LiveHostPCS : IHostPCS {

    /**
     * Yields null when the user service or current user is absent, when the bound phone is empty,
     * or when any Throwable is raised during the lookup.
     */
    override fun getBindPhone(): String? {
        try {
            return pluggableSpi(IUserService::class.java)?.currentUser?.bindPhone?.takeIf { it.isNotEmpty() }
        } catch (e: Throwable) {
            return null
        }
    }

    /**
     * If no resource service is available for this context, nothing is registered. Otherwise a
     * copy whose config is adjusted for this context is registered, rather than the shared
     * instance.
     */
    override fun injectResourceService(sparkContext: SparkContext) {
        val switch = ForestHelper.config
        val service = ForestHelper.getResourceService(sparkContext, false) ?: return
        sparkContext.registerService(IResourceServiceX::class.java, service.copyAndModifyConfig(ResourceConfigModifier(sparkContext)))
    }

    override fun applyPrimaryStyle(view: View) {
        GestureViewTags.setGestureTag(view, ThemeHolder.primaryStyle.value)
    }

    override fun applySecondaryStyle(view: View) {
        GestureViewTags.setGestureTag(view, ThemeHolder.secondaryStyle.value)
    }

    override fun getPitayaOutputName(): String {
        return "pitaya_output"
    }

    override fun getTextChannel(): String {
        return "text"
    }

    /**
     * Inactive plugins are ignored; for active ones, the callback goes to the instance for the
     * plugin's own scene, with its params, wrapped so results reach the plugin.
     */
    override fun registerSceneCallback(plugin: InferencePlugin) {
        if (plugin.isActive) {
            val service = pluggableSpi(TarsSharedInterface::class.java)
            service?.getInstance(plugin.scene, TarsInstConfig(true))?.registerCallback(plugin.getParams(), SceneCallbackWrapper(plugin))
        }
    }

    /**
     * The observer is built even when no instance is found, in which case it is never attached.
     */
    override fun attachListener(suite: InstanceListenerInfo) {
        val service = pluggableSpi(TarsSharedInterface::class.java)
        val instance = service?.getInstance(suite.scene, TarsInstConfig(true))
        val observer = InferenceRequestObserver(suite, instance)
        instance?.addRequestObserver(observer)
    }

    override fun releaseScene(sceneName: String?) {
        val service = pluggableSpi(TarsSharedInterface::class.java)
        val instance = service?.getInstance(sceneName, TarsInstConfig(true))
        instance?.release()
    }

    /**
     * The instance is always looked up by the default scene name, not by the passed scene, which
     * only serves as the target of the wrapped listener.
     */
    override fun addInstanceListener(webcastScene: LiveScene) {
        val instance = pluggableSpi(TarsSharedInterface::class.java)?.getInstance(
            LiveScene.defaultSceneName(),
            TarsInstConfig(true)
        )
        instance?.addListener(LiveListenerWrapper(webcastScene))
    }

    override fun releaseSceneInstance(instanceParams: InstanceReleaseInfo) {
        val service = pluggableSpi(TarsSharedInterface::class.java)
        val instance = service?.getInstance(instanceParams.sceneName, TarsInstConfig(true))
        instance?.release()
    }

    /**
     * Resolution order: the SIM country ISO from the telephony service, then the default locale's
     * region if that is null or empty. Country.USA is used when neither yields a valid code or no
     * entry matches.
     */
    override fun getCurrentCountry(context: Context): CountryInfo {
        var countryCode: String? = null

        val telephonyService = SystemServiceProxy.getSystemService(context, Context.TELEPHONY_SERVICE)
        if (telephonyService != null && telephonyService is TelephonyManager) {
            // get country code from telephonyService
            countryCode = CarrierNameReader.getCountryIso(telephonyService)
        }

        if (countryCode == null || countryCode.isEmpty()) {
            countryCode = LocaleUtils.getRegion(Locale.getDefault())
        }

        var country = Country.USA
        if (StringUtils.isValid(countryCode)) {

            // default country for unknown;
            Country.countries.forEach {
                // Matching ignores case, so "us" and "US" select the same entry. Because
                // return@forEach only ends the current iteration, the scan continues, and if
                // several entries share an alpha2, the last one wins.
                if (it.alpha2.equals(countryCode, true)) {
                    country = it
                    return@forEach
                }
            }
        }

        // The display name is resolved from the chosen country's string resource in the caller's
        // context, so it follows that context's locale.
        return CountryInfo(context.resources.getString(country.nameRes), country.nameIndex, country.alpha2, country.code)
    }

    override fun getPanelLabels(context: Context): PanelLabels {
        val resources = context.resources
        val label1 = resources.getString(R.string.pie)
        val label2 = resources.getString(R.string.j4f)
        val label3 = resources.getString(R.string.apa)
        val label4 = resources.getString(R.string.fhs)

        // The result is built from the first, second and fourth labels, in that order.
        return PanelLabels(label1, label2, label4)
    }

    /**
     * Wraps each key in a TargetChannel under the feed access key and triggers an update check for
     * the "default" group. A null list returns immediately, while an empty list still runs a check
     * with no channels.
     */
    override fun preloadFeedChannels(channelKeys: MutableList<String>?) {
        if (channelKeys == null) return
        val srv = pluggableSpi(IAdLandPagePreloadService::class.java)
        val scene = srv?.getAccessKey("lynx_feed")

        val navigatorMap: MutableMap<String, MutableList<CheckRequestBodyModel.TargetChannel>> =
            HashMap()
        val feedChannels: MutableList<CheckRequestBodyModel.TargetChannel> = ArrayList()
        channelKeys.forEach { channel ->
            val targetChannel = CheckRequestBodyModel.TargetChannel()
            targetChannel.channelName = channel
            feedChannels.add(targetChannel)
        }
        // Without an access key, either because the preload service is missing or because it
        // returns none, the channels are built but no update check is made.
        if (scene != null) {
            navigatorMap[scene] = feedChannels
            val engine =
                FeatureToggle.getGeckoUpdater(scene, null)
            engine?.checkUpdate("default", null, navigatorMap, null)
        }
    }


    override fun getAutofillData(): String? {
        val service = pluggableSpi(IAdAutofillService::class.java)
        // Null covers both a missing service and autofill being disabled; only when it is enabled
        // is the service asked for the info.
        if (service?.isAutofillEnabled() != true) {
            return null
        }
        return service.getAutofillInfo()
    }

    /**
     * Countries whose name resource throws or resolves to an empty string are dropped. The
     * return@map null makes that element null, which filterNotNull then removes, so the list can
     * be shorter than Country.countries.
     */
    override fun getCountries(context: Context): MutableList<CountryInfo> {
        return Country.countries.map {
            CountryInfo(
                try {
                    context.resources.getString(it.nameRes)
                } catch (ignore: Exception) {
                    null
                }?.takeIf { str -> str.isNotEmpty() } ?: return@map null, it.nameIndex,
                it.alpha2,
                it.code
            )
        }.filterNotNull().toMutableList()
    }
}
