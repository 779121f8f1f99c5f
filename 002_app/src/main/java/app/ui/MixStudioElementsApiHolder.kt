/*
 * Builds the MixStudioElementsApi service once, on first access, from a Retrofit created for that
 * API's own host.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.MixStudioElementsApi

object MixStudioElementsApiHolder {
    val api = lazy<MixStudioElementsApi> {
        val retrofit2 = TTNetInit.createRetrofit(MixStudioElementsApi.host)
        retrofit2.create(MixStudioElementsApi::class.java)
    }
}
