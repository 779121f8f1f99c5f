/*
 * Carries one template zip download request: the context, the template id, optional shoot way and
 * creation id, and whether it is a preload.
 */
package app.ui

import android.content.Context

data class DownloadTemplateZipInput(
    val context: Context,
    val templateId: String,
    val shootWay: String?,
    val creationId: String?,
    val isPreload: Boolean
) {
    override fun toString(): String =
        "DownloadTemplateZipIn(context=" + context + ", templateId=" + templateId + ", shootWay=" + shootWay +
                ", creationId=" + creationId + ", isPreload=" + isPreload + ")"
}
