/*
 * Holds the optional client request id, image URI and URI lifetime parsed from a vision touch
 * response.
 */
package com.ss.android.ugc.aweme.search.entry.visualsearch.evaluate

import X.JsonFieldName

data class VisualSearchVisionTouchResponse(
    @JsonFieldName("client_request_id")
    val clientRequestId: String? = null,
    @JsonFieldName("image_uri")
    val imageUri: String? = null,
    @JsonFieldName("image_uri_ttl")
    val imageUriTtl: Long? = null
)
