/*
 * Returns, by kind, the search markdown service or the KMP markdown service found through
 * pluggableSpi, and kind 2 or any other kind returns null.
 */
package Y

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ISearchMarkdownService
import com.ss.android.ugc.aweme.tako.kmp.api.service.ITakoKMPMarkdownService
import kotlin.jvm.functions.Function0

class AObjectS57S0000000_33_I1(val kind: Int) : Function0<Any?> {
    /**
     * The lookup runs on every call, and nothing is cached.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                pluggableSpi(ISearchMarkdownService::class.java)
            }
            1 -> {
                pluggableSpi(ITakoKMPMarkdownService::class.java)
            }
            2 -> {
                null
            }
            else -> null
        }
    }
}
