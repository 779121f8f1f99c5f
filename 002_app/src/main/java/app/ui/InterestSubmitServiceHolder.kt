/*
 * Nothing is stored here: each read of service runs the pluggableSpi lookup again.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.tiktok.kmp.nuj.InterestSubmitService

/**
 * 通过 pluggableSpi 获取 [InterestSubmitService] 的实现，可能为 null。
 */
object InterestSubmitServiceHolder {
    @JvmStatic
    val service: InterestSubmitService?
        get() = pluggableSpi(InterestSubmitService::class.java)
}
