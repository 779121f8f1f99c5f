package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.PdpSupplementData
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.dto.AcShopDataDto

/**
 * 页面启动的请求参数对象
 */
data class PdpLaunchArgs(
    // 核心产品标识
    val productId: String,                          // 产品ID

    // 来源与上下文
    val channelName: String? = null,                // 渠道名称
    val supplementData: PdpSupplementData? = null,  // 补充数据
    val tiktokSpuId: String? = null,                // SPU ID
    val tiktokShopId: String? = null,               // 店铺ID
    val shopDomain: String? = null,                 // 店铺域名

    // 扩展参数
    val passThrough: Map<String, String> = emptyMap(), // 透传参数

    // 入口与会话
    val entryContext: DeliverySettings = DeliverySettings(DeliveryType.STANDARD, null, null, null, false), // 入口上下文
    val acShopData: AcShopDataDto? = null,
    val playbackSessionId: String? = null
)
