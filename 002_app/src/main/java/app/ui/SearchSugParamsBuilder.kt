package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.suggest.ability.ISearchSuggestContextAbilityNew
import kotlin.jvm.internal.AFwS160S0000000_35_I1
import org.json.JSONObject

/**
 * 拼接 sug 请求参数 SugParams。
 */
object SearchSugParamsBuilder {

    fun buildRequestParams(
        enterParam: SearchEnterParam?,
        sugAbility: ISearchSuggestContextAbilityNew?,
        enableNewSugRepo: Boolean,
        dsaMap: Map<*, *>?,
        sugEnterMethodForRequest: String?
    ): SugParams {
        val pureZero = sugAbility != null && sugAbility.hasInputQuery().not()
        val enterMethodAb = false
        val middleHotFrom = if (EcUgSugChecker.shouldUseRealFrom(enterParam)) {
            EcUgSugParams.getRealFromForSugCall(
                enterParam,
                sugAbility?.run { getEnterFrom(getCurrentIndex()) }
            )
        } else {
            if (sugAbility != null) {
                if (sugAbility.getCurrentIndex() == -1) enterParam?.enterSearchFrom ?: "" else sugAbility.getEnterFrom(sugAbility.getCurrentIndex()) ?: ""
            } else ""
        }
        val lastResultContext = sugAbility?.getLastResultContext(enterParam?.groupId)
        val trafficDiversionInfo = if ((SugTrafficDiversionSetting.mode.value as Number).toInt() == 1) {
            resolveTrafficDiversionInfo(sugAbility?.getEcommerceModel())
        } else {
            TrafficDiversionStore.readString(
                TrafficDiversionStore.instance,
                null,
                "{}"
            )?.let { runCatching { JSONObject(it).optString("traffic_diversion_info") }.getOrNull() }
        }
        val isPersonaliseAd = ConsentCastUtil.toConsentStatus(dsaMap?.get("isNonPersonalized") as? Int, ConsentType.TT_DSA_SEARCH_CONSENT)
        val dmaConsent = ConsentCastUtil.toConsentStatus(enterParam?.dmaConsentStatus, ConsentType.TT_DMA_CONSENT)
        val ecSearchEntranceValue = enterParam?.ecSearchEntranceValue ?: FeedVisionSource.DEFAULT.value
        val finalMiddleHotEnterMethod = resolveEnterMethod(enterMethodAb, enableNewSugRepo, pureZero, sugEnterMethodForRequest, sugAbility)

        return SugParams().apply {
            businessId = enterParam?.ecSearchEntranceData?.getStringStrategy("middle_guess_business_id") ?: "100011"
            groupId = enterParam?.groupId
            requestId = RequestIdResolver.resolve(AFwS160S0000000_35_I1.`get$arr$`(192), AFwS160S0000000_35_I1.`get$arr$`(193))
            reqSource = enterParam?.ecSearchEntranceData?.getStringStrategy("middle_req_source") ?: ""
            if (enterParam != null && enterParam.ecSearchEntranceData?.getBooleanStrategy("entrance_hint_word_in_top_once") == true && enableNewSugRepo) {
                hintSearchType = enterParam.searchHint
            }
            materialId = enterParam?.srcMaterialId ?: ""
            materialType = enterParam?.srcAnchorProductId ?: ""
            this.middleHotFrom = middleHotFrom ?: ""
            middleHotBackFromSearch = lastResultContext?.backFromSearch
            middleHotLastSuggestWords = lastResultContext?.lastSuggestWords
            middleHotLastSearchSource = lastResultContext?.lastSearchSource
            middleHotLastGroupId = lastResultContext?.lastGroupId
            middleHotHasEffectiveClick = lastResultContext?.hasEffectiveClick
            middleHotTotalPlayTime = lastResultContext?.totalPlayTime
            middleHotLastSearchQuery = lastResultContext?.lastSearchQuery
            ecUserActions = enterParam?.ecUserActions ?: ""
            refreshTime = enterParam?.refreshTime
            roomId = enterParam?.roomId
            authorId = enterParam?.authorId
            pureSugBase = pureZero
            apiParam = EcSearchParamsUtils.getApiParams(enterParam, "middle_guess_api_params") // 统一获取api_params参数透传
            this.isPersonaliseAd = isPersonaliseAd
            isPersonaliseAdForEu = dmaConsent
            sugTrafficDiversionInfoParamForRn = trafficDiversionInfo
            feedVisionSource = ecSearchEntranceValue
            isMicDetected = if (enableNewSugRepo) 1 else 0
            sugEnterMethodForESB = finalMiddleHotEnterMethod
        }
    }

    fun resolveTrafficDiversionInfo(ecommerceModel: SearchEcommerceModel?): String {
        val modelValue = ecommerceModel?.trafficDiversionInfo
        if (modelValue != null && StringUtils2.isValid(modelValue)) {
            return modelValue
        }

        val storedValue = TrafficDiversionStore.readString(
            TrafficDiversionStore.instance,
            null,
            "{}"
        )?.let { json ->
            runCatching {
                JSONObject(json).optString("traffic_diversion_info")
            }.getOrNull()
        }.orEmpty()

        return storedValue
    }

    fun resolveEnterMethod(
        enterMethodAb: Boolean,
        mCurIsSelected: Boolean,
        mShowScanCardAndDeliverProcess: Boolean,
        tapToSearch: String?,
        sugAbility: ISearchSuggestContextAbilityNew?
    ): String {
        if (enterMethodAb) {
            return ""
        }
        return runCatching {
            if (mShowScanCardAndDeliverProcess) {
                if (mCurIsSelected) sugAbility?.getSearchResultParam()?.enterMethod
                else tapToSearch
            } else ""
        }.getOrNull() ?: ""
    }
}
