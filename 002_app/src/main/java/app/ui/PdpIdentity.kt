/*
 * Serializable PDP key whose data-class equality compares every field, including the raw ad data,
 * while uniqueId combines only the product and SPU ids.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData

import java.io.Serializable

/**
 * Identity key for PDP data.
 */
internal data class PdpIdentity(
    val productId: String,
    val protocolType: Int,
    val tiktokSpuId: String?,
    val tiktokShopId: String?,
    val channelName: String?,
    val source: String?,
    val sourceAid: String?,
    val rawAdData: CommonAdData?
) : Serializable {
    /**
     * A null SPU id becomes an empty string, so productId "p1" with no SPU id gives "p1#".
     */
    internal val uniqueId: String = "$productId#${tiktokSpuId ?: ""}"
}
