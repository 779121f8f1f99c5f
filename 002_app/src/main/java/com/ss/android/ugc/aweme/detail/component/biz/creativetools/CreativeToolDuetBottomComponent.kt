/*
 * Duet variant of the creative-tool bottom bar. Its download target opens the duet download list
 * for the current aweme. Its action row opens the clip flow and then the reaction or split panel,
 * tagged with duet and detail-page parameters.
 */
package com.ss.android.ugc.aweme.detail.component.biz.creativetools

import app.ui.HostActivity
import com.ss.android.ugc.aweme.IDuetDownloadService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class CreativeToolDuetBottomComponent : CreativeToolCommonBottomComponent() {

    /**
     * Returns the same string resource for the left and right labels, whatever primary is.
     */
    override fun getButtonTextRes(primary: Boolean) = 2131826901

    override fun downloadAweme(aweme: Aweme) {
        pluggableSpi(IDuetDownloadService::class.java)?.openAwemeDownloadList(enterFrom, "detail_page", aweme)
    }

    override fun openCreativeTool(
        hostActivity: HostActivity,
        aweme: Aweme,
        creativeToolId: String,
        creativeToolExtra: String?
    ) {
        // Each call resolves the service again, and if it is absent that step is skipped without
        // error.
        pluggableSpi(IDuetDownloadService::class.java)?.openClip(enterFrom, "detail_page", aweme)
        pluggableSpi(IDuetDownloadService::class.java)?.openReactionOrSplitPanel(
            hostActivity,
            creativeToolId,
            mapOf(
                "duet_shoot_way" to "duet",
                "duet_entrance_type" to "detail_page"
            ),
            "duet_page"
        )
    }

    override fun onExtraInit() {}
}
