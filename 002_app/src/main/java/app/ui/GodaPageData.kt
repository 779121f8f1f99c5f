/*
 * Holds the data for one product page. onProtocolReceived loads a protocol through dataLoader and
 * keeps the primary result, the extension and a Gson-parsed PdpPageDataModel. onProtocolMerged
 * then derives the secondary result and model from that primary result. The page-value methods
 * read through valueSource or pageContext, block the caller with runBlocking for suspend requests,
 * and report failures instead of throwing.
 */
package app.ui

import com.bytedance.goda.v2.model.dto.GodaV2Extension
import com.bytedance.goda.v2.model.dto.GodaV2Protocol
import com.google.gson.n_2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpPageDataModel
import kotlinx.coroutines.runBlocking

class GodaPageData : PageDataAbility, PropEventTracker, PageValueHost {
    @JvmField
    val dataLoader = PageDataLoader(GodaRuntimeImpl().also { GodaRuntimeHolder.runtime = it }).apply {
        setExposeBizParams(TrackParams.exposeBizParams.value as n_2)
    }
    @JvmField
    var result: GodaCallback? = null
    @JvmField
    var secondaryResult: GodaCallback? = null
    @JvmField
    var extension: GodaV2Extension? = null
    @JvmField
    var pageDataModel: PdpPageDataModel? = null
    @JvmField
    var secondaryPageData: PdpPageDataModel? = null
    @JvmField
    var pageContext: GodaManager? = null
    @JvmField
    var valueSource: PageValueSource? = null

    @JvmField
    val updateChecker = PageUpdateChecker(0).apply {
        loadedModel = dataLoader.loadedModel
        loadedResult = dataLoader.loadedResult
    }

    init {
        updateChecker.owner = this
        // Linking the checker both ways lets the loader report to it and lets it reach this page
        // through owner.
        dataLoader.checkerCallback = updateChecker
        updateChecker.loadedModel = dataLoader.loadedModel
    }

    override fun getPageValues(source: String?): Map<String, Any?>? =
        valueSource?.let { it.getValues(source ?: "a2270.b6661").toMap() }

    override fun fetchPageValues(params: Collection<String>): Map<String, Any> {
        // An empty key set or a missing pageContext returns an empty map without any request, and
        // a failing request is reported and also gives an empty map.
        if (params.isEmpty()) return mapOf()
        val manager = pageContext ?: return mapOf()
        return try {
            runBlocking {
                manager.requestPageValues(params)
            }
        } catch (e: Exception) {
            ErrorReporter.report(ErrorCode.ERR_GODA_PAGE_VALUES_EXP_ERROR, e, null)
            mapOf()
        }
    }

    override fun emptyPageValues(): Map<String, Any> = mapOf()

    override fun getSecondaryPageData(): PdpPageDataModel? = secondaryPageData

    override fun getSecondaryResult(): GodaCallback? = secondaryResult

    override fun getValueFrom(key: String?, node: BaseNode?): Any? {
        return node?.valueProvider?.getValue(key)
    }

    override fun checkUpdate(node: BaseNode?, key: String?, value: Map<String, Any?>): Boolean {
        return updateChecker.check(key, node, null, value, null)
    }

    override fun getPageValue(key: String?): Any? {
        // Without a pageContext there is nothing to ask, so null is returned, and a thrown request
        // is reported with the single-value error code and also yields null.
        val manager = pageContext ?: return null
        return try {
            // Falls back to the cached page value when the request yields nothing.
            runBlocking {
                manager.requestPageValue(key)
            } ?: manager.pageValueMap[key]
        } catch (e: Exception) {
            ErrorReporter.report(ErrorCode.ERR_GODA_PAGE_VALUE_EXP_ERROR, e, null)
            null
        }
    }

    fun onProtocolReceived(
        protocol: GodaV2Protocol<*>?,
        dataContext: DataContext?
    ): GodaCallback? {
        GLog.i("skuId =${protocol?.localExtra?.skuId}: facade body size = ${protocol?.facade?.body?.size}")
        // A null protocol leaves every field untouched and returns the result of the previous
        // load, which may itself be null.
        if (protocol != null) {
            val loadResult = dataLoader.load(protocol, dataContext)
            result = loadResult
            extension = protocol.extension
            pageDataModel = parsePageDataModel(loadResult?.holder)
        }
        return result
    }

    fun onProtocolMerged(
        protocol: GodaV2Protocol<*>?,
        dataContext: DataContext?,
        needMerge: Boolean
    ): GodaCallback? {
        GLog.i("skuId=${protocol?.localExtra?.skuId}: needMerge = $needMerge")
        // Merging happens only for a non-null protocol with needMerge set; otherwise the secondary
        // result is the same object as result, so this must run after onProtocolReceived to see
        // the current result.
        secondaryResult = if (protocol != null && needMerge) {
            dataLoader.merge(result, protocol, dataContext) {
                protocol
            }
        } else {
            result
        }
        // An identical result reuses the model already parsed, rather than parsing the same JSON a
        // second time.
        secondaryPageData = if (secondaryResult === result) {
            pageDataModel
        } else {
            parsePageDataModel(secondaryResult?.holder)
        }
        return secondaryResult
    }

    companion object {
        @JvmStatic
        fun parsePageDataModel(holder: PageDataHolder?): PdpPageDataModel? {
            // A null holder or JSON element gives null, and a Gson failure is reported and also
            // yields null rather than propagating.
            val jsonElement = holder?.jsonElement ?: return null
            try {
                return JsonConverter.gson.fromJson(
                    jsonElement,
                    PdpPageDataModel::class.java
                )
            } catch (e: Exception) {
                ErrorReporter.report(ErrorCode.ERR_GODA_PAGE_VALUE_EXP_ERROR, e, null)
            }
            return null
        }
    }

}
