/*
 * Fetches Add Yours topic suggestions over HTTP for the edit page, for typed text or for a content
 * uri, using an API object chosen once by a feature flag. Each request records its start time and
 * passes it, with the repo, to the subscriber objects. Requests run on a background scheduler; the
 * callback-based ones deliver on the UI scheduler. Two in-memory fields let repeat calls skip the
 * network: a non-empty topic map is returned directly, and a stored auto-suggest reply is reused
 * when its text matches. The suspend variants wrap the observable in suspendCoroutine and give the
 * continuation to both subscribers.
 */
package com.ss.android.ugc.aweme.sticker

import app.ui.EditPageTopicsMapper
import app.ui.EventReporter
import app.ui.FeatureFlags
import app.ui.FeedType
import app.ui.GET
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.MapUtils
import app.ui.Observable2
import app.ui.Query
import app.ui.SchedulerProvider
import app.ui.SerializedName
import app.ui.ServiceLocator
import app.ui.StringUtils2
import app.ui.TextTopicsConsumer
import app.ui.UiSchedulerProvider

import Y.ActionConsumer
import Y.DispatchingConsumer4
import app.callback.TimedCallback
import app.callback.TimedErrorCallback

import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi

import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS601S0100000_36_I1

import org.json.JSONObject

class AddYoursStickerTopicRepo : AddYoursStickerTopicRepoApi {
    /**
     * Read once at construction, so resolveApi takes the same branch for this object's whole life.
     */
    val apiCreationMode: Int = FeatureFlags.apiCreationMode
    /**
     * Non-null only when the mode is negative, which is exactly when resolveApi dereferences it
     * with !!.
     */
    val apiLazy: LazyValue<Api>? = if (apiCreationMode < 0) LazyFactory.create { (ServiceLocator.get().getNetworkService().createDefaultRetrofit(Api::class.java)) } else null
    /**
     * Used only when the mode is zero or positive; it stays null until the first resolveApi call
     * fills it.
     */
    var api: Api? = null

    // A negative mode uses the lazily created instance, otherwise the instance is created on first use and cached.
    fun resolveApi(): Api {
        return if (apiCreationMode < 0) apiLazy!!.value else (api ?: (ServiceLocator.get().getNetworkService().createDefaultRetrofit(Api::class.java)).also { api = it })
    }

    /**
     * Two methods hit the same auto_suggest path: getRecommendTopicsByText adds a scene parameter,
     * and getTopicsForTextEditPage sends only the text.
     */
    interface Api {
        @GET("/tiktok/v1/addyours/topic/recommend")
        fun getRecommendAddYoursTopicByContent(@Query("tos_uri") tos: String): Observable2<AddYoursStickerTopicRepoApi.AddYoursTopicRecommendResp>

        @GET("/tiktok/v1/addyours/topic/auto_suggest")
        fun getRecommendTopicsByText(@Query("input_text") inputText: String, @Query("scene") scene: Int): Observable2<AddYoursAutoSuggestResponse>

        @GET("/tiktok/v1/addyours/topic/suggest")
        fun getTopicsForAYEditPage(): Observable2<Response>

        @GET("/tiktok/v1/addyours/topic/auto_suggest")
        fun getTopicsForTextEditPage(@Query("input_text") text: String): Observable2<AddYoursAutoSuggestResponse>
    }

    /**
     * An empty map counts as not yet loaded, so fetchAYEditPageTopics goes to the network until
     * this holds at least one entry.
     */
    var topicsCache: Map<FeedType, List<AddYoursStickerTopicRepoApi.AddYoursSuggestTopic>> = MapUtils.emptyMap()
    /**
     * Pairs the query text with its reply; requestTextTopics reuses the reply only when the new
     * text equals the first element.
     */
    var cachedAutoSuggest: Pair<String, AddYoursAutoSuggestResponse>? = null

    fun fetchAYEditPageTopics(callback: (Map<FeedType, List<AddYoursStickerTopicRepoApi.AddYoursSuggestTopic>>) -> Unit) {
        // With a non-empty cache the callback runs synchronously on the caller's thread, not on
        // the UI scheduler.
        if (topicsCache.isNotEmpty()) {
            callback(topicsCache)
            return
        }
        val requestTime = System.currentTimeMillis()
        resolveApi().getTopicsForAYEditPage().subscribeOn(SchedulerProvider.background()).observeOn(UiSchedulerProvider.ui())
            .subscribe(TimedCallback(requestTime, this, callback, 0), TimedErrorCallback(requestTime, this, 1))
    }

    override fun requestAYEditPageTopics(
        onComplete: AwS539S0100000_36_I1,
        onStart: AwS601S0100000_36_I1
    ) {
        val requestTime = System.currentTimeMillis()
        // The mapper runs on the background thread before observeOn moves delivery to the UI
        // thread.
        resolveApi().getTopicsForAYEditPage().subscribeOn(SchedulerProvider.background())
            .map(EditPageTopicsMapper(this, requestTime))
            .observeOn(UiSchedulerProvider.ui()).subscribe(ActionConsumer(this, onStart, onComplete, 3), TimedCallback(requestTime, this, onComplete, 4))
    }

    override fun requestTextTopics(
        text: String,
        onStart: () -> Unit,
        onComplete: (List<AddYoursStickerTopicRepoApi.AddYoursAutoSuggestTopicForText>, String) -> Unit
    ) {
        val cache = cachedAutoSuggest
        // For example, if the cache holds "cat" and text is "cat", no request is made and onStart
        // is not called; only topics that StringUtils2.hasText accepts are passed on.
        if (cache != null && cache.first == text) {
            onComplete(cache.second.topics.filter { StringUtils2.hasText(it.text) }, cache.second.inputText)
            return
        }
        val requestTime = System.currentTimeMillis()
        resolveApi().getTopicsForTextEditPage(text).subscribeOn(SchedulerProvider.background()).observeOn(UiSchedulerProvider.ui()).subscribe(TextTopicsConsumer(this, requestTime, text, onComplete, onStart), TimedCallback(requestTime, this, onStart, 3))
    }

    suspend fun fetchRecommendTopicsByText(scene: Int, inputText: String): Result<AddYoursAutoSuggestResponse> {
        return suspendCoroutine { continuation ->
            val requestTime = System.currentTimeMillis()
            // There is no subscribeOn here, so observeOn only moves result delivery onto the
            // background scheduler.
            resolveApi().getRecommendTopicsByText(inputText, scene).observeOn(SchedulerProvider.background()).subscribe(TimedCallback(requestTime, this, continuation, 1), TimedCallback(requestTime, this, continuation, 2))
        }
    }

    suspend fun fetchRecommendTopicsByContent(tos: String): Result<AddYoursStickerTopicRepoApi.AddYoursTopicRecommendResp> {
        // Unlike the other requests, no start time is recorded for this call.
        return suspendCoroutine { continuation ->
            resolveApi().getRecommendAddYoursTopicByContent(tos).observeOn(SchedulerProvider.background()).subscribe(DispatchingConsumer4(continuation, 13), DispatchingConsumer4(continuation, 14))
        }
    }

    /**
     * Missing JSON fields fall back to an empty list, a null status code and an empty message.
     */
    class Response(
        @SerializedName("suggest_topics") val topics: List<AddYoursStickerTopicRepoApi.AddYoursSuggestTopic> = emptyList(),
        @SerializedName("status_code") val statusCode: Int? = null,
        @SerializedName("status_msg") val statusMsg: String = "",
    )

    class AddYoursAutoSuggestResponse(
        @SerializedName("suggest_topics") val topics: List<AddYoursStickerTopicRepoApi.AddYoursAutoSuggestTopicForText> = emptyList(),
        @SerializedName("status_code") val statusCode: Int? = null,
        @SerializedName("status_msg") val statusMsg: String = "",
        @SerializedName("input_text") val inputText: String = "",
    )

    companion object {
        @JvmStatic
        fun reportEvent(duration: Int, statusCode: String, statusMsg: String, eventName: String) {
            // Any exception while building or sending the event is swallowed, so reporting never
            // throws to the caller.
            try {
                val params = JSONObject()
                params.put("duration", duration)
                params.put("status_code", statusCode)
                params.put("status_msg", statusMsg)
                EventReporter.report(eventName, params)
            } catch (e: Exception) {

            }
        }
    }
}
