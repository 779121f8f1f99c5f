/*
 * Optional image, intro text and click data for a picture answer.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

data class SmartSearchTakoPicAnswerData (
    val imageUrl: UrlModel? = null,
    val introText: String? = null,
    val clickToTakoData: String? = null,
)
