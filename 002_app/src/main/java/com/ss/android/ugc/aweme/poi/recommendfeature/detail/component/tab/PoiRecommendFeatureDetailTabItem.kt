/*
 * A serializable tab entry: id, display name, cover image and collect info. The tab component uses
 * its id to select and request entity data.
 */
package com.ss.android.ugc.aweme.poi.recommendfeature.detail.component.tab

import app.ui.SerializedKey
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

data class PoiRecommendFeatureDetailTabItem(
    @JvmField @SerializedKey("id") val id: String? = null,
    @JvmField @SerializedKey("name") val name: String? = null,
    @JvmField @SerializedKey("cover") val cover: UrlModel? = null,
    @JvmField @SerializedKey("collect_info") val collectInfo: String? = null,
) : Serializable
