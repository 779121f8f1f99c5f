package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams
import kotlin.jvm.internal.AFwS160S0000000_35_I1

object EcSearchParamsUtils {
    @JvmField
    val cache: MutableMap<String?, MutableList<String?>?> = MapUtils2.emptyMap()

    @JvmField
    val paramKeysByName: LazyValue<MutableMap<String?, MutableList<String?>?>?> = LazyFactory.create(
        AFwS160S0000000_35_I1.`get$arr$`(505)
    )

    /**
     * Collects the param keys configured for each config name, leaving out those the
     * strategy for the given root type lists for that name.
     */
    @JvmStatic
    fun filterParamKeys(
        searchTypeTabIndex: Int,
        vararg configNames: String?
    ): MutableList<String?> {
        val strategyConfig = SearchStrategyCache.byRootType.value.get(searchTypeTabIndex.toString())
        val paramKeys: MutableCollection<String?> = LinkedHashSet<String?>()
        for (configName in configNames) {
            val configParams = paramKeysByName.value.get(configName)
            val strategyParams = if (strategyConfig != null) strategyConfig.get(configName) else null
            if (strategyConfig == null || strategyParams == null) {
                if (configParams == null) {
                    continue
                }
                paramKeys.addAll(configParams)
            } else {
                if (configParams == null) {
                    continue
                }
                val remainingParams = ArrayList<String?>(configParams)
                remainingParams.removeAll(strategyParams)
                paramKeys.addAll(remainingParams)
            }
        }
        return ListUtils3.toList<String?>(paramKeys)
    }

    @JvmStatic
    fun buildSearchEnterParams(params: SearchEnterInfo?, vararg configNames: String?): MutableMap<String?, Any?>? {
        val searchTypeTabIndex = TabFeatureGate.tabIndexOf(params)
        if (EcSearchGate.isEnabled(params)) {
            val resultParams: MutableMap<String?, Any?> = LinkedHashMap<String?, Any?>()
            val paramKeys = filterParamKeys(searchTypeTabIndex, *configNames)
            for (key in paramKeys) {
                var value: Any? = null
                if (params != null) {
                    val commonParams = params.getEcSearchCommonParams()
                    if (commonParams != null) {
                        value = commonParams.get(key)
                        if (value != null) {
                            resultParams.put(key, value)
                        }
                    }
                }
            }
            if (resultParams.isNotEmpty()) {
                return resultParams
            }
        }
        return null
    }

    @JvmStatic
    fun buildSearchEnterJson(params: SearchEnterInfo?, vararg configNames: String?): String? {
        val result = buildSearchEnterParams(params, *configNames)
        if (result != null) {
            return GsonProtectorUtils.toJson(GsonHolder2.instance().getGson(), result)
        }
        return null
    }

    @JvmStatic
    fun buildSearchResultParams(params: SearchResultParam?, vararg configNames: String?): MutableMap<String?, Any?>? {
        val searchEnterInfo = if (params != null) params.getSearchEnterParam() else null
        val searchTypeTabIndex = TabFeatureGate.tabIndexOf(searchEnterInfo)
        val enabled = EcSearchGate.isEnabled(searchEnterInfo)
        if (enabled) {
            val resultParams: MutableMap<String?, Any?> = LinkedHashMap<String?, Any?>()
            val paramKeys = filterParamKeys(searchTypeTabIndex, *configNames)
            for (key in paramKeys) {
                var mapping = if (params != null) params.getEcSearchCommonParamsFromMiddle() else null
                var value: Any? = null
                if (params != null && mapping != null && !mapping.isEmpty()) {
                    value = mapping.get(key)
                } else {
                    if (searchEnterInfo == null) {
                        continue
                    }
                    mapping = searchEnterInfo.getEcSearchCommonParams()
                    if (mapping != null) {
                        value = mapping.get(key)
                    }
                }
                if (value != null) {
                    resultParams.put(key, value)
                }
            }
            if (resultParams.isNotEmpty()) {
                return resultParams
            }
        }
        return null
    }

    @JvmStatic
    fun buildPhotoSearchParams(params: PhotoSearchEnterParams?, vararg configNames: String?): MutableMap<String?, Any?>? {
        val photoBusinessParam = if (params != null) params.businessParams else null
        val searchTypeTabIndex = photoBusinessParam?.rootEnterFromType ?: return null
        val enabled = EcSearchGate.isEnabled(searchTypeTabIndex)
        if (enabled) {
            val resultParams: MutableMap<String?, Any?> = LinkedHashMap<String?, Any?>()
            val paramKeys = filterParamKeys(searchTypeTabIndex, *configNames)
            for (key in paramKeys) {
                var commonParams: Map<*, *>? = null
                var value: Any? = null
                if (params != null) {
                    commonParams = params.ecSearchCommonParams
                    if (commonParams != null) {
                        value = commonParams.get(key)
                    }
                }
                if (value != null) {
                    resultParams.put(key, value)
                }
            }
            if (resultParams.isNotEmpty()) {
                return resultParams
            }
        }
        return null
    }
}
