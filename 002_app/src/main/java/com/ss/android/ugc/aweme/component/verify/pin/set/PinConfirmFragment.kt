package com.ss.android.ugc.aweme.component.verify.pin.set

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.ui.ActivityResultHook
import app.ui.Analytics
import app.ui.DialogActions
import app.ui.DialogBuilder
import app.ui.DialogShower
import app.ui.ErrorKind
import app.ui.EventReceiver
import app.ui.ExitType
import app.ui.FragmentHost
import app.ui.FragmentStateLogger
import app.ui.LifecycleBinder
import app.ui.PageAnnotation
import app.ui.PageLifecycleAware
import app.ui.PinCloseEvent
import app.ui.PinResult
import app.ui.PowerHostDispatcher
import app.ui.PrivacyCert
import com.bytedance.router.arg.RouteArgExtension
import com.ss.android.ugc.aweme.component.verify.pin.ThemedPinBaseFragment
import com.ss.android.ugc.aweme.component.verify.pin.model.PinConfirmRouteArg
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS397S0200000_32_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus

@PageAnnotation
class PinConfirmFragment : ThemedPinBaseFragment(), FragmentHost, PageLifecycleAware {

    val routeArg: PinConfirmRouteArg? by RouteArgExtension.navArg(this)

    override val layoutId: Int
        get() = R.layout.acn

    override val theme: String?
        get() = routeArg?.theme

    override fun onPageStart() {
    }

    override fun onPageShown() {
    }

    override fun onPageHidden() {
    }

    override fun onPageEnd() {
    }

    override fun onUserVisibility(isVisible: Boolean) {
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
    }

    override fun onAttachActivity(activity: Activity) { }
    override fun onActivityFinish() {}
    override fun onActivityKeyDown(keyCode: Int, event: KeyEvent): Boolean? {
        return null
    }

    override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent): Boolean? {
        return null
    }

    override fun onActivityKeyUp(keyCode: Int, event: KeyEvent): Boolean? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyPageConfig(AFwS205S0000000_32_I1.`get$arr$`(185))
        EventBus.getDefault().register(this)
        FragmentStateLogger.logCreate(savedInstanceState, "PinConfirmFragment")
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @EventReceiver
    fun onEvent(event: PinCloseEvent) {
        activity?.finish()
    }

    override fun onNewIntent(intent: Intent) {
    }

    override fun onResultReceived(requestCode: Int, resultCode: Int, data: Intent?) {
       PowerHostDispatcher.dispatchActivityResult(this, requestCode, resultCode, data)
    }

    /**
     * Sets a canceled pin result on the host activity and finishes it.
     */
    override fun sendCancelResult() {
        val intent = Intent().apply {
            putExtra("KEY_PIN_CONFIRM_RESULT", PinResult(ErrorKind.CANCEL, null, null))
        }
        activity?.let {
            ActivityResultHook.setResult(
                102,
                intent,
                it,
                PrivacyCert(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbo/B0jdsW6Xyl5+4GyywsM4ylUXCw/6SHxhI2j4Kaia2dbnFb4IYid1jNMWvimLLs7k+uSdlC/Mf0x30P/PVkk6FljY=",
                    null,
                ),
            )
        }
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (routeArg?.host.isNullOrEmpty()) {
            Analytics.trackEnter(
                    routeArg?.scene,
                    "bnpl_pin_confirm",
                    routeArg?.previousPageId,
                    routeArg?.enterFrom
            )
            val dialogBuilder = DialogBuilder(view.context)
            dialogBuilder.title(2131835924)
            DialogActions.negativeAction(dialogBuilder, AwS566S0100000_32_I1(this, 147))
            DialogShower(dialogBuilder).show()
         }

        routeArg?.let { arg ->
            LifecycleBinder.bind(this, false, null, AwS397S0200000_32_I1(this, arg, 44), 3)
        }
    }

    override fun reportStayEvent() {
        val extra = mutableMapOf<String, String>().apply {
            routeArg?.scene?.let { put("busi_type", it) }
            routeArg?.merchantId?.let { put("merchant_id", it) }
            routeArg?.merchantUserId?.let { put("merchant_user_id", it) }
            routeArg?.eventParam?.let { putAll(Analytics.parseParams(it)) }
        }
        val enterFrom = arguments?.getString("previous_page_id") ?: ""
        Analytics.trackStayEvent(
            "bnpl_pin_set",
            enterFrom,
            ExitType.CLOSE,
            (System.currentTimeMillis() - (routeArg?.enterTime ?: 0L)).toString(),
            extra
        )
    }


    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJD88JiAiPWHELIOSElLTclLzZ9OCwiZzw2PGscICEQJysqID0+DjctLiI2JjE="
    }
}
