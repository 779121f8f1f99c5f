package com.ss.android.ugc.aweme.component.verify.pin.offline

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.ss.android.ugc.aweme.component.verify.pin.ThemedPinBaseFragment
import com.ss.android.ugc.aweme.component.verify.pin.model.HintPageMsg
import com.ss.android.ugc.aweme.utils.JsonParseUtils
import common.AssemHelper
import common.EventSubscriber
import app.ui.FragmentHost
import app.ui.Logger5
import app.ui.PageAnnotation
import app.ui.PinCloseEvent
import app.ui.PinHintInfo
import app.ui.PinOfflineCloseEvent
import app.ui.PinOfflineConfig
import app.ui.PowerHostDispatcher
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus

@PageAnnotation
class PinOfflineFragment : ThemedPinBaseFragment(), FragmentHost {

    lateinit var pinConfig: PinOfflineConfig

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJD88JiAiPWElHELIOSLTclLzZ9OCwiZyA1LiklJyp9GCwiBik1JCwiLAkhKSIhLCEn"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarConfiguration(AFwS205S0000000_32_I1.`get$arr$`(182))
        activityConfiguration(AFwS205S0000000_32_I1.`get$arr$`(183))
        pinConfig = PinOfflineConfig(
            hintInfo = PinHintInfo(
                host = arguments?.getString("host") ?: "",
                sessionId = arguments?.getString("session_id") ?: "",
                merchantId = arguments?.getString("merchant_id") ?: "",
                merchantUserId = arguments?.getString("merchant_user_id") ?: ""
            ),
            productCode = arguments?.getString("pipo_product_code") ?: "",
            previousPageId = arguments?.getString("previous_page_id") ?: "",
            eventParam = arguments?.getString("KEY_EVENT_PARAM") ?: "",
            offlinePinMode = arguments?.getString("KEY_OFFLINE_PIN_MODE") ?: "forgot",
            offlinePinUrl = arguments?.getString("KEY_OFFLINE_PIN_URL") ?: "",
            entry = arguments?.getString("enter_from") ?: "",
            hintPageMsg = runCatching {
                arguments?.getString("hint_page_msg")?.takeIf { it.isNotEmpty() }
                    ?.let { JsonParseUtils.fromJson(HintPageMsg::class.java, it) }
            }.onFailure {
                Logger5.logError(it)
            }.getOrNull(),
            theme = arguments?.getString("theme") ?: "default",
            otvCode = arguments?.getString("otv_code") ?: ""
        )
        EventBus.LIZLLL().LJIJJ(this)
    }

    override fun onDestroy() {
        EventBus.LIZLLL().LJJI(this)
        super.onDestroy()
    }

    @EventSubscriber
    fun onEvent(event: PinCloseEvent) {
        activity?.finish()
    }

    @EventSubscriber
    fun onEvent(event: PinOfflineCloseEvent) {
        activity?.finish()
    }

    override fun getLayoutId(): Int = R.layout.acq

    override fun getThemeName(): String? = arguments?.getString("theme")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scene = arguments?.getString("KEY_SCENE")
        if (scene.isNullOrEmpty()) {
            arguments?.getString("scene")
        }
        AssemHelper.assemble(this, false, null, AwS566S0100000_32_I1(this, 143), 3)
    }

    override fun onActivityFinish() {
    }

    override fun onActivityNewIntent(intent: Intent?) {
    }

    override fun onActivityResultReceived(requestCode: Int, resultCode: Int, data: Intent?) {
        PowerHostDispatcher.dispatchActivityResult(this, requestCode, resultCode, data)
    }

    override fun onActivityStop() {
    }

    override fun onActivityWindowFocusChanged(hasFocus: Boolean) {
    }

    override fun onActivityKeyDown(keyCode: Int, event: KeyEvent?): Boolean? {
        return null
    }

    override fun onActivityKeyUp(keyCode: Int, event: KeyEvent?): Boolean? {
        return null
    }

    override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean? {
        return null
    }

    override fun onActivityAttached(activity: Activity?) {
    }

    override fun onActivitySaveInstanceState(bundle: Bundle?) {
    }

    override fun onActivityBackPressed() {
        PowerHostDispatcher.dispatchBackPressed(this)
    }

}
