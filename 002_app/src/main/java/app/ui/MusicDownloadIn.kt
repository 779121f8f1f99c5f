/*
 * Carries a template id, its creative model, and optional shoot-way and creation ids for a music
 * download.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeModel

data class MusicDownloadIn(
    val templateId: String,
    val creativeModel: CreativeModel,
    val shootWay: String?,
    val creationId: String?
)
