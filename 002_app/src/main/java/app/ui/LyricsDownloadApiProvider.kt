/*
 * Builds a LyricsDownloadApi at ApiConstants.baseUrl and returns null when no pluggable Retrofit
 * factory exists or it gives no Retrofit instance.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.gamora.recorder.sticker.LyricsDownloadApi

object LyricsDownloadApiProvider {
    @JvmStatic
    fun createLyricsDownloadApi(): LyricsDownloadApi? {
        val factory = pluggableSpi(IRetrofitFactory::class.java) as IRetrofitFactory?
        val retrofit = factory?.createRetrofit(ApiConstants.baseUrl)
        return retrofit?.create(LyricsDownloadApi::class.java)
    }
}
