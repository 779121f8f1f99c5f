/*
 * Creates the CampaignHubPreloadApi Retrofit service once, on first access to api, from the shared
 * Retrofit instance.
 */
package app.ui

import com.ss.android.ugc.tiktok.commercialize.dispatcher.impl.trigger.CampaignHubPreloadApi

object CampaignHubPreloadApiHolder {
    val api = lazy<CampaignHubPreloadApi> {
        RetrofitFactory.getRetrofit().create(CampaignHubPreloadApi::class.java)
    }
}
