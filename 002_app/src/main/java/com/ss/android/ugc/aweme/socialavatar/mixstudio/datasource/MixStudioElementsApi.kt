/*
 * Declares the GET endpoint for the sticker elements manifest and the response shape it maps to,
 * with network elements grouped by numeric id type; the repository reads the version and these
 * groups.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource

import app.ui.GetRequest
import app.ui.JsonField
import app.ui.MixStudioElementsApiHolder
import com.ss.android.ugc.aweme.socialavatar.mixstudio.network.MixStudioNetworkElement

interface MixStudioElementsApi {

    data class MixStudioElementsResponse(
        @JsonField("version") val version: String = "",
        @JsonField("elements") val elementsWithType: List<MixStudioElementListWithType>? = null
    )

    data class MixStudioElementListWithType(
        @JsonField("id_type") val idType: Int? = 0,
        @JsonField("elements") val elements: List<MixStudioNetworkElement>? = null
    )

    @GetRequest(value = "/tiktok/v1/imagine_sticker/elements")
    suspend fun getMixStudioElements(): MixStudioElementsResponse

    companion object {

        /**
         * Read from the holder on each access rather than stored here.
         */
        val instance: MixStudioElementsApi
            get() = MixStudioElementsApiHolder.INSTANCE
    }
}
