/*
 * Supplies HomepageIconServiceApi on demand: each invoke looks it up through pluggableSpi and
 * passes a null result straight to the caller.
 */
package app.ui

import com.bytedance.tiktok.homepage.mainfragment.inflate.HomepageIconServiceApi
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class HomepageIconServiceProvider : () -> HomepageIconServiceApi? {
    override fun invoke(): HomepageIconServiceApi? {
        return pluggableSpi(HomepageIconServiceApi::class.java)
    }
}
