/*
 * Manages a search-inflow multi-ad product card: it builds an ad Aweme from a card struct, drives
 * an audio player and logs show and show-over events. buildAwemeForSearchInflow parses the
 * struct's raw list into multiAdAwemeList and its raw ad into AwemeRawAd, and returns an Aweme
 * carrying both. bind stores the current aweme and attaches player callbacks. onViewHolderSelected
 * records the tab, starts playback and stamps the start time. onStop and onDestroyView stop or
 * release the player and report show-over with the time since that stamp. Show events are logged
 * once per list entry, with its index as rank.
 */
package com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.detail

import X.AdCidUtils
import X.AdEventDefinitions
import X.AdUtils
import X.AwemeAdChecker
import X.ErrorLogger
import X.FeatureFlags
import X.JsonUtils
import X.ServiceLocator
import X.VideoPlayerCallbacks
import android.text.TextUtils
import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event.SearchAdEventLogger
import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.module.item.ISearchInflowProductShopCardService
import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.player.AudioPlayerController
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.feed.model.appendExtraParamUseInSearch
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.feed.model.search.SearchInflowMultiAdCardStruct

/**
 * 多广告卡片Service实现
 */
class SearchInflowProductShopCardService : ISearchInflowProductShopCardService {

    companion object {

        const val DEFAULT_VALUE = 0

        /**
         * A service registered with ServiceLocator wins; otherwise one shared fallback is created
         * under a lock on the interface class, and the second null check stops two threads both
         * creating it.
         */
        @JvmStatic
        fun getInstance(): ISearchInflowProductShopCardService {
            val service = ServiceLocator.get(ISearchInflowProductShopCardService::class.java, false)
            if (service != null) {
                return service as ISearchInflowProductShopCardService
            }
            if (ServiceLocator.searchInflowProductShopCardService == null) {
                synchronized(ISearchInflowProductShopCardService::class.java) {
                    if (ServiceLocator.searchInflowProductShopCardService == null) {
                        ServiceLocator.searchInflowProductShopCardService = SearchInflowProductShopCardService()
                    }
                }
            }
            return ServiceLocator.searchInflowProductShopCardService
        }
    }

    var audioPlayer: AudioPlayerController? = null

    /**
     * Set in onViewHolderSelected; reportShowOver subtracts it from the current time to get the
     * duration.
     */
    var startTime = 0L

    var currentAweme: Aweme? = null

    var multiAdAwemeList: List<Aweme>? = null

    val featureFlag = FeatureFlags.index

    /**
     * Empty until a tab is selected; isInflowAd falls back to it when no tab is passed.
     */
    var selectedTab: String = ""

    val gson = JsonUtils

    val audioPlayerLazy: Lazy<AudioPlayerController>? = if (featureFlag < 0) lazy {
        AudioPlayerController()
    } else null

    // A negative flag uses the lazy holder; otherwise the controller is created once and cached.
    fun getAudioPlayer(): AudioPlayerController {
        if (featureFlag < 0) {
            return audioPlayerLazy!!.value
        }
        var controller = audioPlayer
        if (controller == null) {
            controller = AudioPlayerController()
            audioPlayer = controller
        }
        return controller
    }

    override fun onStop() {
        getAudioPlayer().stop()

        // onStop and onDestroyView both report, so a stop followed by a destroy logs show-over
        // twice while isInflowAd still holds.
        reportShowOver()
    }

    override fun onViewHolderSelected(tabName: String?) {
        // The message is built but not written to any log.
        val message = "onViewHolderSelected, aid: ${currentAweme?.aid}"

        // A null tab is stored as "", which never equals "general_search", so isInflowAd fails for
        // this selection unless a tab is passed explicitly.
        selectedTab = tabName ?: ""

        getAudioPlayer().play(currentAweme)

        startTime = System.currentTimeMillis()
    }

    override fun onDestroyView() {
        getAudioPlayer().release()

        reportShowOver()
    }

    override fun reportShowEvent(aweme: AwemeRawAd?) {
        // Nothing is logged when the list is null; every entry gets the same adData, and rank is
        // the zero-based index.
        multiAdAwemeList?.forEachIndexed { index, product ->
            val message = "logMultiAdShowEvent aid: ${product.aid}, cid: ${product.awemeRawAd?.creativeId}"
            SearchAdEventLogger().logAd(AdEventDefinitions.multiAdShow) {
                this.aweme = product
                this.adData = aweme
                this.rank = index
            }
        }
    }

    override fun buildAwemeForSearchInflow(struct: SearchInflowMultiAdCardStruct?): Aweme? {

        val awemeListRawString = struct?.awemeListRaw
        // Each map is round-tripped through JSON to become an Aweme; one failing entry discards
        // the whole list as null.
        val awemeList: List<Aweme>? = if (awemeListRawString != null) {
            try {
                val listAweme = ArrayList<Aweme>()
                for (map in awemeListRawString) {
                    listAweme.add(gson.fromJson(gson.toJson(map), Aweme::class.java))
                }
                listAweme
            } catch (throwable: Exception) {
                ErrorLogger.log(throwable)
                null
            }
        } else {
            null
        }
        // Overwritten on every call, even with null, and before the raw ad is checked, so the list
        // updates even when this method returns null.
        multiAdAwemeList = awemeList

        // Entries without a cid are dropped, so cidList can be shorter than the Aweme list.
        val cidList: List<String>? = awemeList?.mapNotNull { AdCidUtils.getCid(it) }
        // A missing raw ad, a null parse result or a parse exception all return null.
        val rawAd = struct?.awemeRawAd ?: return null
        val ad = try {
            gson.fromJson(rawAd, AwemeRawAd::class.java) ?: return null
        } catch (throwable: Exception) {
            ErrorLogger.log(throwable)
            return null
        }
        return Aweme().apply {
            // The aid is taken from the first parsed entry of the list.
            aid = multiAdAwemeList?.let { ListProtector.get(it, 0) }?.aid
            isAd = true
            awemeType = 104
            awemeRawAd = ad

            ad.anoleModel?.components?.forEach { entry ->
                val component = entry.value
                // Each component's data is copied into a new map, "aweme_list" is written into the
                // copy, and the copy is assigned back; components with null data stay null.
                val data = component.data?.let { data ->
                    LinkedHashMap(data)
                }
                val awemeListRaw = struct.awemeListRaw
                if (awemeListRaw != null && data != null) {
                    data["aweme_list"] = awemeListRaw
                }
                component.data = data
            }
            video = struct.video
            // Added only when at least one cid was found; the value is a JSON array such as
            // ["c1","c2"].
            if (!cidList.isNullOrEmpty()) {
                appendExtraParamUseInSearch(
                    "search_inflow_aweme_cid_list",
                    (JsonUtils.toJson(cidList) ?: "")
                )
            }
            val message = "buildAwemeForSearchInflowMultiAd aid: ${aid}"
        }
    }

    override fun getMultiAdAwemeList(): List<Aweme>? {
        return multiAdAwemeList
    }

    override fun getPlayerController(): AudioPlayerController = getAudioPlayer()

    override fun bind(aweme: Aweme?, callback: VideoPlayerCallbacks?) {
        val message = "bind, aid: ${aweme?.aid}"
        currentAweme = aweme
        getAudioPlayer().attach(callback)
    }

    override fun isInflowAd(aweme: Aweme?, tabName: String?): Boolean {
        // All conditions must hold: ad traffic, search inflow, type 104, tab exactly
        // "general_search", and a raw ad that AdUtils treats as a search ad.
        if (aweme == null || !aweme.isAdTraffic) {
            return false
        }
        // An explicit tab overrides the stored one.
        val currentTab = tabName ?: selectedTab
        return AwemeAdChecker.isSearchInflow(aweme) &&
                aweme.awemeType == 104 && TextUtils.equals(currentTab, "general_search") &&
                aweme.awemeRawAd?.let { AdUtils.isSearchAd(it) } == true
    }

    fun reportShowOver() {
        /**
         * 防止非多广告错误上报
         */
        if (!isInflowAd(currentAweme, selectedTab)) {
            return
        }
        // With startTime 1000 and a current time of 4500, the duration is 3500 ms.
        val duration = System.currentTimeMillis() - startTime

        /**
         * 单广告逻辑
         */
        val singleAweme = currentAweme
        if (singleAweme != null) {
            val awemeRawAd = singleAweme.awemeRawAd
            // A single over-ad logs one event with no rank and returns, so the per-entry multi-ad
            // events are skipped.
            if (awemeRawAd != null && AdUtils.isOverAd(awemeRawAd)) {
                SearchAdEventLogger().logAd(AdEventDefinitions.singleAdShowOver) {
                    this.aweme = currentAweme
                    this.duration = duration
                }
                return
            }
        }

        /**
         * 多广告
         */
        multiAdAwemeList?.forEachIndexed { index, aweme ->
            val message = "logMultiAdShowOver aid: ${aweme.aid}, cid: ${aweme.awemeRawAd?.creativeId}"
            SearchAdEventLogger().logAd(AdEventDefinitions.multiAdShowOver) {
                this.aweme = aweme
                this.duration = duration
                this.rank = index
            }
        }
    }
}
