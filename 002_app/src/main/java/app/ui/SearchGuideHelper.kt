package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.local_test.LocalTestApi
import kotlin.jvm.internal.AFwS158S0000000_33_I1

object SearchGuideHelper {
    val kevaLazy = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(413))
    val accountServiceLazy = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(414))

    fun shouldShowGuide(): Boolean {
        // The local debug switch clears the shown flag so the guide appears again
        ServiceManager.get()?.getService(LocalTestApi::class.java)?.let {
            if (it.searchDebugSwitch == true) {
                (kevaLazy.value as Keva).storeBoolean(showKey(), false)
            }
        }
        return !(kevaLazy.value as Keva).getBoolean(showKey(), false)
    }

    fun showKey(): String {
        return "show_v2_${(accountServiceLazy.value as IAccountUserService?)?.curUserId ?: "FAKE_USER"}"
    }
}
