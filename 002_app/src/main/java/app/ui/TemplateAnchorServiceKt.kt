/*
 * Fetches the template anchor service via pluggableSpi; callers must handle a null result.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.template.anchor.ITemplateAnchorService

fun getAnchorService(): ITemplateAnchorService? {
    return pluggableSpi<ITemplateAnchorService>(ITemplateAnchorService::class.java)
}
