package app.ui

import androidx.fragment.app.SAFTikTokFragment
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.ui.TakoChatRootFragment
import kotlin.jvm.internal.AFwS207S0000000_33_I1

class ChatFragmentFactory2(
    @JvmField val params: TakoEnterParams?
) : LambdaBase(0), Function0<Any> {

    override fun invoke(): Any {
        val useCache = ClickInfoEntryRules.isDirectEntry(params)
        val f = if (useCache) TakoChatPageHelper.chatRootFragmentRef.getAndSet(null) else null
        // 兜底仍需 new
        val safe: SAFTikTokFragment = (f ?: TakoChatRootFragment())
        if (EnterParamsValidator.isValidParams(params)) {
            safe.MS(AFwS207S0000000_33_I1.`get$arr$`(619))
        }
        return safe
    }
}
