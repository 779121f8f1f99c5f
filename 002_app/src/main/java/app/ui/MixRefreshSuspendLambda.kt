package app.ui

import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import com.ss.android.ugc.aweme.ecommerce.resource.EcomApiLifecycleManager
import kotlin.jvm.internal.AFwS150S0000000_27_I1
import kotlin.jvm.internal.AwS121S1200000_27_I1
import kotlin.jvm.internal.Ref.IntRef

class MixRefreshSuspendLambda(
    private val repo: BaseMixRefreshRepo,
    private val params: JsonObject,
    private val result: SearchResult,
    private val keyword: String,
    private val request: MixSearchRequest,
    private val model: MixPageViewModel,
    private val ref: IntRef,
    private val startTime: Long,
    private val endTime: Long
) {
    suspend operator fun invoke() {
        TraceLogger.beginSection("BaseMixRefreshRepo@8c91.doWorkPrivate\$5\$5\$onNext\$3\$8")
        SearchLogger2.log(AFwS150S0000000_27_I1.`get$arr$`(658))
        val rootEnterFromType = request.params.rootEnterFromType
        val uso = repo.enterContext
        if (uso != null) {
            val kw1 = (result.pageInfo as? MixSearchRequest)?.params?.keyword
            if (SearchExperimentConfig.enabledFlags.isNotEmpty() && ChunkPredicate.isEligible(result)) {
                EcomApiLifecycleManager.dispatch(
                    kw1,
                    Dispatchers2.ioDispatcher,
                    SearchExpEvent(params, uso, keyword, rootEnterFromType, kw1, null)
                )
            }
            if (uso.shouldReport(rootEnterFromType)) {
                EcomApiLifecycleManager.dispatch(kw1, Dispatchers2.ioDispatcher, SearchEnterEvent(params, uso, kw1, null))
            }
        }
        val itemList = result.items.mapNotNull { item -> item.cardInfo?.id }
        val size = ref.element
        val resp = result.bffResp
        val chunkName = resp?.chunkMeta?.chunkName
        val pt: Int? = resp?.chunkMeta?.productPackType
        // Product pack chunks take their cards from the section of type 4 when it has any
        val be = if (resp == null || pt == null ||
            (pt != 2 && pt != 1 && pt != 11)
        ) {
            itemList.subList(0, minOf(2, itemList.size))
        } else {
            val ugk = result.sections.find { ugk -> ugk.sectionType == 4L }?.items
            val cbw = if (ugk == null || ugk.isNullOrEmpty()) {
                BaseMixRefreshRepo.toCardList(result.items)
            } else {
                BaseMixRefreshRepo.toCardList(ugk)
            }
            cbw
        }
        SearchLogger2.log(AwS121S1200000_27_I1(chunkName, be, ref, 25))
        repo.listener?.onChunkLoaded(size, be)
        model.bridge.loadChunks(be, ChunkLoadCallback(repo, size, result, startTime, endTime, be, model, itemList), chunkName)

        val loaded = result.bffResp?.chunkMeta?.productPackType == 2 && LazySettingG.settingLazy.value
        model.eventChannel.send(MixLoadedEvent(result, loaded))
        TraceLogger.endSection("BaseMixRefreshRepo@8c91.doWorkPrivate\$5\$5\$onNext\$3\$8")
    }
}
