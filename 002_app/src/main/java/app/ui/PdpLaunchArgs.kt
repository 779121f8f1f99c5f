/*
 * Serializable arguments for opening a product page: its identity, entry context and pass-through
 * string map, plus optional pre-render data, seller profile id and shop data.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.PdpSupplementData
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.dto.AcShopDataDto

import java.io.Serializable

internal data class PdpLaunchArgs(
    val identity: PdpIdentity,
    val preRenderData: PdpSupplementData?,
    val sellerProfileId: String?,
    val passThrough: Map<String, String>,
    val entryContext: UcpEntryContext,
    val acShopData: AcShopDataDto?,
) : Serializable
