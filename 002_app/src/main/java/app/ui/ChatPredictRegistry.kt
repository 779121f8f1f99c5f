package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.profile.model.User
import kotlin.jvm.internal.AFwS163S0000000_37_I1

/**
 * 创建进入会话预测模型，账号变化时清空会话缓存。
 */
object ChatPredictRegistry : AccountEventListener {

    init {
        if (PredictSettings.get().enable) {
            val service: IAccountService? = AccountServiceHolder.get()
            service?.addAccountListener(this)
        }
    }

    val conversationCache: LazyValue<*> = LazyX.create(AFwS163S0000000_37_I1.`get$arr$`(487))
    val featureListener: LazyValue<*> = LazyX.create(AFwS163S0000000_37_I1.`get$arr$`(486))

    fun createPredictor(): SmartModel? {
        val params = PredictParams("enter_chat_predict")
        params.config = PredictSettings.get()
        return ModelManagerProvider.get().createModel("enter_chat_predict", params)
    }

    override fun onAccountResult(type: Int, success: Boolean, code: Int, user: User?) {
        runCatching { (conversationCache.value as SafeSet<*>).clear() }
    }
}
