/*
 * Reacts to account results only; errorCode and user are not read, every qualifying callback calls
 * initialize again, and nothing happens when the engine service is absent.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.fusion.SaStickerFusionEngine

/**
 * 贴纸融合触发器：监听账号结果回调，
 * 类型为 1、2、3 且成功时，若开关开启则触发贴纸融合引擎
 */
class SaStickerFusionTrigger : AccountListener {

    override fun onAccountResult(type: Int, success: Boolean, errorCode: Int, user: User?) {
        if (!success) return

        if (type == 1 || type == 2 || type == 3) {
            if (StickerFusionConfig.isEnabled()) {
                pluggableSpi(SaStickerFusionEngine::class.java)?.initialize()
            }
        }
    }
}
