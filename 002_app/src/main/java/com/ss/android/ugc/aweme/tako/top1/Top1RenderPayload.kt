/*
 * Holds fusion card render data, raw or serialized, plus string mob parameters.
 */
package com.ss.android.ugc.aweme.tako.top1

import java.io.Serializable

data class Top1RenderPayload(
    val fusionCardRenderData: Any?,
    val serializedFusionCardRenderData: String?,
    val mobParams: Map<String, String>,
) : Serializable
