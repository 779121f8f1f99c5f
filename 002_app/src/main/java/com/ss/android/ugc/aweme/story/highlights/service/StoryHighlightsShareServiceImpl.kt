/*
 * Shares one story highlight aweme by asking the pluggable ShareService for a share package and
 * passing it to the internal share service. If the service or the package is null, nothing is
 * shared and nothing is reported.
 */
package com.ss.android.ugc.aweme.story.highlights.service

import app.ui.HostActivity
import app.ui.InternalShareServiceFactory
import app.ui.ShareCallback2

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.share.ShareService
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage

class StoryHighlightsShareServiceImpl : IStoryHighlightsShareService {

    override fun shareStoryHighlight(hostActivity: HostActivity, source: String, aweme: Aweme, label: String) {
        // When no ShareService implementation is found, the method returns silently.
        val shareService = pluggableSpi(ShareService::class.java) as ShareService?
        if (shareService != null) {
            val sharePackage: AwemeSharePackage? = shareService.createAwemeSharePackage(hostActivity, source, aweme, label)
            if (sharePackage != null) {
                // ShareCallback2 receives the same source and aweme used to build the package.
                InternalShareServiceFactory.create().getService()
                    .shareAwemePackage(hostActivity, sharePackage, null, null, false, ShareCallback2(source, aweme), false, null, false, true, true, false, false, null, null)
            }
        }
    }
}
