/*
 * Fetches typing-time sticker and effect recommendations for a chat conversation from a Retrofit
 * API and wraps the outcome in a Result. The analytics reporter, database cache and in-memory
 * cache are each resolved on first use through getters whose strategy depends on a setting read
 * once per instance. The block-id source is resolved with double-checked locking. A fetch builds
 * headers and user, locale and AI parameters, then calls the API and reports success. It then
 * caches non-regenerated results, removes blocked stickers and returns the response. Any exception
 * is reported as a cancellation or a failure and returned as a failure.
 */
package com.ss.android.ugc.aweme.ability

import X.AccountService
import X.AppInfo
import X.BlockIdSource
import X.ClientFlag
import X.DMTypingRecommendationConfigProvider
import X.DefaultTypingLocale
import X.DeviceIdSetting
import X.EncodedString
import X.FeatureTypingLocale
import X.FinishedFeTasksSetting
import X.HeaderMap
import X.IMChatRoomApiProvider
import X.LazyInitSetting
import X.NetworkServices
import X.NumberParsing
import X.RequestConfig
import X.ServiceLocator
import X.StickerAiServices
import X.StringDecoder
import X.TypingCacheSetting
import X.TypingRecommendFeatureSetting
import X.TypingRecommendStickerAnalyticsProvider
import X.TypingRecommendationCacheProvider
import X.TypingRecommendationDBCacheProvider
import X.UidConverter
import X.UmSetting
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.analytics.ITypingRecommendStickerAnalytics
import com.ss.android.ugc.aweme.api.TypingRecommendationApi
import com.ss.android.ugc.aweme.data.TypingRecommendationCache
import com.ss.android.ugc.aweme.data.TypingRecommendationCacheData
import com.ss.android.ugc.aweme.data.TypingRecommendationDBCache
import com.ss.android.ugc.aweme.im.common.experiment.DMTypingRecommendationConfig
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.saas.host.api.feature.typingrec.TypingRecommendFeature
import com.ss.android.ugc.aweme.model.IMPersonalizedRecommendationParams
import com.ss.android.ugc.aweme.model.TypingRecommendationResponse
import java.util.Locale
import java.util.concurrent.CancellationException

class TypingRecommendation : ITypingRecommendation {
	private var inMemoryCacheInstance: TypingRecommendationCache? = null
	private var dbCacheInstance: TypingRecommendationDBCache? = null
	private var analyticsInstance: ITypingRecommendStickerAnalytics? = null

	/**
	 * Volatile so that a value stored inside the synchronized block in fetchTypingRecommendation
	 * is visible to threads that read it outside the lock.
	 */
	@Volatile
	private var blockIdSource: BlockIdSource? = null

	/**
	 * Read once at construction. The getters below branch on its sign, and their non-null
	 * assertions rely on the lazy holders existing exactly when this value is negative.
	 */
	private val settingsFlag = LazyInitSetting.mode
	private val config: DMTypingRecommendationConfig = DMTypingRecommendationConfigProvider.get()

	// A negative flag uses synchronized lazy holders; otherwise the instances are cached in plain fields
	private val analyticsLazy = if (settingsFlag < 0) lazy { TypingRecommendStickerAnalyticsProvider.getAnalytics() } else null
	private val dbCacheLazy = if (settingsFlag < 0) lazy { TypingRecommendationDBCacheProvider.get() } else null
	private val inMemoryCacheLazy = if (settingsFlag < 0) lazy { TypingRecommendationCacheProvider.get() } else null

	val analytics: ITypingRecommendStickerAnalytics?
		get() {
			// The assertion holds because analyticsLazy was created under the same negative-flag
			// condition.
			if (settingsFlag < 0) return analyticsLazy!!.value
			// On the non-negative path, the first provider result is stored in the plain field and
			// returned on later calls.
			return analyticsInstance
				?: TypingRecommendStickerAnalyticsProvider.getAnalytics().also { analyticsInstance = it }
		}

	private val dbCache: TypingRecommendationDBCache?
		get() {
			if (settingsFlag < 0) return dbCacheLazy!!.value
			return dbCacheInstance
				?: TypingRecommendationDBCacheProvider.get().also { dbCacheInstance = it }
		}

	private val inMemoryCache: TypingRecommendationCache?
		get() {
			if (settingsFlag < 0) return inMemoryCacheLazy!!.value
			return inMemoryCacheInstance
				?: TypingRecommendationCacheProvider.get().also { inMemoryCacheInstance = it }
		}

	override suspend fun fetchTypingRecommendation(
		conversationId: String,
		input: String,
		regenerateSticker: Boolean,
		cacheParams: IMPersonalizedRecommendationParams?,
		debugExtra: String?,
		enableHighQualityStickerGeneration: Boolean
	): Result<TypingRecommendationResponse> {
		try {
			// This retry count of 2 reaches the API call as its final argument.
			val request = RequestConfig().apply { retry = 2 }
			val retrofit = NetworkServices.retrofitService().createRetrofit("tiktok/v2/", true)
			// Clears the LJIIIIZZ list of this Retrofit and adds one entry from the chat-room API
			// provider, so repeated fetches do not accumulate entries.
			NetworkServices.retrofitService().getRetrofit(retrofit)?.let {
				it.LJIIIIZZ.clear()
				it.LJIIIIZZ.add(IMChatRoomApiProvider.get()?.getInterceptor())
			}
			NetworkServices.clientService().prepare()
			val dynamicHeaders = HeaderMap<String, String?>().apply {
				val ppeEnv = ""
				// Only sent when a PPE environment is configured
				if (ppeEnv.isNotEmpty()) {
					put("x-tt-env", ppeEnv)
					put("x-use-ppe", "1")
				}
				val chatRoomApi = IMChatRoomApiProvider.get()
				// The cookie is looked up for the typing_recommendation path under the current API
				// host. The entry is put even when the lookup yields null, which is why the map's
				// value type is nullable.
				put(
					"Cookie",
					chatRoomApi?.getCookie("${NetworkServices.retrofitService().apiHost}/tiktok/v2/im/typing_recommendation/")
				)
			}
			// The user id and target id are converted with UidConverter and sent as strings.
			// Either one is null when there is no current user, no cacheParams or no toUserId.
			val userId = AccountService.currentUser()?.uid?.let { UidConverter.toBigInteger(it) }
			val cacheId = cacheParams?.toUserId?.let { UidConverter.toBigInteger(it) }
			// When the feature setting is 1, an enabled feature gives FeatureTypingLocale, a
			// disabled one gives DefaultTypingLocale, and a null feature or null state gives
			// FeatureTypingLocale. Any other setting value gives DefaultTypingLocale. For example,
			// setting 1 with isEnabled() returning false yields the default locale.
			val locale = if (TypingRecommendFeatureSetting.setting.value == 1)
				TypingRecommendFeature.current?.isEnabled()
					?.let { if (!it) DefaultTypingLocale.setting.value else FeatureTypingLocale.setting.value }
					?: FeatureTypingLocale.setting.value
			else DefaultTypingLocale.setting.value
			val api = retrofit.create(TypingRecommendationApi::class.java)
			val deviceId = DeviceIdSetting.setting.value
			val um = UmSetting.setting.value
			// Both AI ids are sent only when high-quality generation is requested. A room id that
			// NumberParsing.parseLongOrNull cannot parse becomes null.
			val aiChatRoomId =
				if (enableHighQualityStickerGeneration) NumberParsing.parseLongOrNull(StickerAiServices.chatService().aiChatRoomId()) else null
			val aiGenerationId =
				if (enableHighQualityStickerGeneration) StickerAiServices.generationService().aiGenerationId() else null
			val clientFlag = ClientFlag.get()
			val finishedFeTasks = FinishedFeTasksSetting.setting.value
			// Method-id tracking around the request
			val methodIdPushed = MethodIDManager.LJI(138034)
			val appLanguage = NetworkServices.localeService().appLanguage()
			// If the locale service returns no app language, a value resolved from the default
			// Locale is used instead. Either way it is lowercased with Locale.ROOT, so the result
			// does not depend on the device's language rules.
			val response = api.getTypingRecommendation(
				dynamicHeaders,
				conversationId,
				locale,
				regenerateSticker,
				userId?.toString(),
				deviceId,
				um,
				aiChatRoomId,
				aiGenerationId,
				cacheId?.toString(),
				cacheParams?.chatType,
				(appLanguage ?: StringDecoder.resolve(
					Locale.getDefault(),
					EncodedString(
						"dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOu4atH6xSIZIvPSZ8W7eIM1iuto8eOW/1O53H6RRMlTha0+BVPTSuAESl3JbWVeuhnWSqXMw17kjdoQ+XPZNx0XjbqYhDERwtSPA+HXc/9x3cMUbaANd8QtLSMsyan5bxYbPuYpaH6B/Zrjxhvrs9YdRvjVFMf77hZ8t8YRHyIfK0KIm5yJjPB1obS5w8WqNlpqTEvHyaGupfSBkD5pNRQnxBGcIF4bM7qMpe8BvhDI40oYQ0YakHmJ62+Wo6+YDEAzCf8rLVRfeESemxZKXCaVDXIRmbWVd28V+fMhzzwXnHVd/8+RmmWEzhICAyu21Jhbg03iaTl08lzy6j9tzTPvPF2mhPY4aCo1F9XzYIZFz4YdrE0qM/Rsrgt/bikoyhQmBs1eA/bnzouzEQgaHbkZ9m+Rtuws8lGmw1wXDQBMWhoQE6gZtRDlNxp6YPpXmLSNZQCB9YLTy1gTbdspi04F2Ttncjbc20GnSxUo1L18rxOgNZO968vZKv1vOOCy9SR20h2iWsCNFEVziTTkzA5t9SgKzez2uI3L9PFSTgdZby334B5f1WQ6UJxKRrmQEvhdU32o0cGleijrppdwobHneV47q1NaE2Sa7qtGQK1LyJsrZnf+aMfFJ0rAYZhoOAPRRo3SPQiiWur9dO/AHZOTBoDaXe/ilcGBj+0=",
						null
					)
				)).lowercase(Locale.ROOT),
				cacheParams?.networkType,
				cacheParams?.networkQualityType,
				clientFlag,
				finishedFeTasks,
				AppInfo.instance.versionCode,
				debugExtra,
				request,
			)
			// Reached only when the API call returns normally.
			if (methodIdPushed) {
				MethodIDManager.LJ()
			}
			// Success is reported before any filtering, so a response that is later trimmed to
			// empty still counts as a successful request.
			analytics?.reportRequestResult(true)
			// A sticker list shorter than config.minStickers is dropped entirely. For example,
			// with minStickers 3, a 2-item list becomes empty while the effects are kept.
			val list: List<StickerItem> =
				if (response.stickerList.size < config.minStickers) emptyList() else response.stickerList
			// Regenerate requests are never cached. The check uses the raw sticker list, so a
			// response whose stickers fell below the minimum still caches an empty sticker list
			// together with its effects.
			if (!regenerateSticker && (response.stickerList.isNotEmpty() || response.effectList.isNotEmpty())) {
				// This debug setting picks the store: 0 selects the database cache, keyed by both
				// conversation ids, and 1 selects the in-memory cache. Any other value skips
				// caching.
				when (TypingCacheSetting.typingDebugCache.value) {
					0 -> dbCache?.saveCache(
						conversationId,
						cacheParams?.conversationId,
						TypingRecommendationCacheData(list, response.effectList)
					)

					1 -> inMemoryCache?.save(
						conversationId,
						TypingRecommendationCacheData(list, response.effectList)
					)
				}
			}
			// The volatile read avoids taking the lock once the source is resolved. The re-read
			// inside synchronized stops two threads from each obtaining and storing a source.
			val source = blockIdSource
				?: synchronized(this) {
					blockIdSource ?: (ServiceLocator.obtain() as BlockIdSource)
						.also { blockIdSource = it }
				}
			val block = source.currentBlockIds
			// Filters the minimum-checked list, not the raw one. A sticker with no stickerBase has
			// a null id and is kept unless the block set contains null.
			val entity = list.filter { it.stickerBase?.thirdPartyStickerId !in block }
			return Result.success(
				TypingRecommendationResponse(
					entity,
					response.effectList,
					response.hitStickerCache,
					response.hitEffectCache,
				)
			)
		} catch (e: Exception) {
			// Coroutine cancellation is reported separately from request failures. In both cases
			// the exception is returned as a failure rather than rethrown.
			if (e is CancellationException) analytics?.reportCancel() else analytics?.reportRequestResult(false)
			return Result.failure(e)
		}
	}
}
