/*
 * Public entry point that runs the third-party link request on the background dispatcher and
 * returns its Result2, which carries request exceptions instead of throwing them.
 */
package app.ui

import webcast.api.smb.SMBThirdPartyLinkGetBySkuResponse

class ThirdPartyLinkFetcher {
    suspend fun fetchThirdPartyLink(id: Long, skuCode: String): Result2<SMBThirdPartyLinkGetBySkuResponse.ResponseData> {
        return CoroutineLauncher
            .runOn(
                Dispatchers2.background
            ) { FetchThirdPartyLinkSuspend(id, skuCode).run() }
    }
}
