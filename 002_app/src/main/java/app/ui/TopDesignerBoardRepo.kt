/*
 * Builds the top-designer board network API once, at construction, from a Retrofit factory
 * obtained through pluggableSpi and pointed at ApiConfig.API_HOST.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.profile.business.effect.topdesigner.ITopDesignerBoardNetApi

class TopDesignerBoardRepo {
    val api: ITopDesignerBoardNetApi?

    init {
        val factory = pluggableSpi(IRetrofitFactory::class.java)
        val builder = factory?.createBuilder(ApiConfig.API_HOST)
        // If the factory or builder is unavailable, api stays null, and the safe calls in
        // NoticeBannerFlow then skip the request.
        api = if (builder != null) {
            builder.build().retrofit.create(ITopDesignerBoardNetApi::class.java)
        } else {
            null
        }
    }
}
