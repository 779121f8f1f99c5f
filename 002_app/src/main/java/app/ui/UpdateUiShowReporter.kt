/*
 * Reports that a reach config was shown. It first sends an update request built from the
 * transfer's config and bring-back info. If the config data carries algorithm info, it then sends
 * a second request under "shop_tab_reach". Finally it tracks an update-show event tagged with the
 * show type and diversion id.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.CustomDotVMV2
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.CustomDotUpdateParamsV2
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfg
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfgDataTransfer

/**
 * 上报 ui_show 到服务端。
 */
suspend fun updateUiShowToServer(dataTransfer: ReachCfgDataTransfer, viewModel: CustomDotVMV2, showType: ShowTypeHolder, latestDataTransfer: ReachCfgDataTransfer) {
    TraceLogger.begin("CustomDotVMV2@ba3d.updateUIShowToServer$1$1")

    // The list holds at most one entry. It is still sent, empty, when the transfer has no
    // reachCfg.
    val productAutoCollectInfoList = ArrayList<ReachCfg>()
    val reachCfg = dataTransfer.reachCfg
    if (reachCfg != null) {
        productAutoCollectInfoList.add(reachCfg)
    }

    val updateParams = CustomDotUpdateParamsV2(
        1,
        viewModel.featureEnabledCache,
        productAutoCollectInfoList,
        dataTransfer.response.bringBackInfo
    )
    // The request is handed off without checking any result here, so the later steps run
    // regardless of its outcome.
    MallRequestHelper.request("mall", null, UpdateParamsRequest(viewModel, updateParams))

    val reachCfgData = dataTransfer.reachCfgData
    if (reachCfgData != null) {
        val algoInfo = reachCfgData.algoInfo
        if (algoInfo != null) {
            MallRequestHelper.request("shop_tab_reach", null, AlgoInfoReporter(viewModel, algoInfo))
        }
    }

    val type = showType.value
    // The diversion id is read from latestDataTransfer rather than dataTransfer, and falls back to
    // an empty string when absent.
    val diversionId = latestDataTransfer.reachCfgData?.diversionId ?: ""
    val eventParams = MapUtils2.mapOfPairs(
        Pair("type", type),
        Pair("diversion_id", diversionId)
    )
    CustomDotTracker.track(
        CustomDotAction.UPDATE_FREQUENCY,
        CustomDotEvent.UPDATE_SHOW,
        true,
        eventParams
    )

    TraceLogger.end("CustomDotVMV2@ba3d.updateUIShowToServer$1$1")
}
