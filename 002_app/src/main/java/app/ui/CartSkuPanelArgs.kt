package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.PdpSupplementData
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.dto.AcShopDataDto
import java.io.Serializable

/**
 * Immutable set of arguments needed to open the cart SKU panel.
 */
data class CartSkuPanelArgs(
    // ── Identifiers ───────────────
    val externalShopId: String,
    val shopId: String?,
    val lineItemId: String,
    val productId: String,

    // ── Display ───────────────────
    val shopDomain: String?,
    val domainForDisplay: String?,
    val shopName: String?,
    val shopLogoUrl: String?,

    // ── SKU state ─────────────────
    val currentSkuId: String?,
    val currentSkuText: String?,
    val currentSelectedOptions: Map<String, String>,
    val quantity: Int,
    val protocolType: Int,
    val tiktokSpuId: String?,
    val channelName: String?,

    // ── Context ───────────────────
    val supplementData: PdpSupplementData?,
    val sellerProfileId: String?,
    val passThrough: Map<String, String>,
    val entryContext: DeliverySettings,
    val acShopData: AcShopDataDto?,
) : Serializable
