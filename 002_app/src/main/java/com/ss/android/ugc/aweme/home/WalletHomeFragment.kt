package com.ss.android.ugc.aweme.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.router.arg.RouteArgExtension
import com.ss.android.ugc.aweme.home.scope.WalletHomeScope
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AFwS220S0000000_40_I1
import kotlin.jvm.internal.AwS574S0100000_40_I1
import kotlin.jvm.internal.AwS81S1000000_27_I1
import online.lihon.tiktok.R
import shared.AbilityBinder
import shared.AbilityHost
import shared.AbilityLoadListener
import app.ui.ActivityBinder
import shared.ActivityHost
import app.ui.FragmentHost
import app.ui.LifecycleBinder
import app.ui.PageAnnotation
import app.ui.PowerHostDispatcher
import app.ui.SafeRunner
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import shared.ViewUtils

@PageAnnotation
class WalletHomeFragment : BaseFragment(), FragmentHost, AbilityHost, ScopeProvider {

    override fun onBackPressed() {
        PowerHostDispatcher.dispatchBackPressed(this)
        SafeRunner.runSafely(AwS81S1000000_27_I1("back", 11))
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(WalletHomeScope::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyPageConfig(AFwS207S0000000_33_I1.`get$arr$`(121))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleBinder.bindOnDestroy(this, false, null, AwS574S0100000_40_I1(this, 78), 3)
    }

    @JvmField
    val piListUrl = RouteArgExtension.optionalArg(this, AFwS220S0000000_40_I1.`get$arr$`(175), "pi_list_url", String::class.java)
    @JvmField
    val newUserGuideUrl = RouteArgExtension.optionalArg(this, AFwS220S0000000_40_I1.`get$arr$`(178), "new_user_guide_url", String::class.java)
    @JvmField
    val sessionId = RouteArgExtension.optionalArg(this, AFwS220S0000000_40_I1.`get$arr$`(177), "session_id", String::class.java)
    @JvmField
    val oecSessionId = RouteArgExtension.optionalArg(this, AFwS220S0000000_40_I1.`get$arr$`(168), "oec_session_id", String::class.java)
    @JvmField
    val host = RouteArgExtension.optionalArg(this, AFwS220S0000000_40_I1.`get$arr$`(170), "host", String::class.java)
    @JvmField
    val merchantId = RouteArgExtension.optionalArg(this, AFwS220S0000000_40_I1.`get$arr$`(171), "merchant_id", String::class.java)
    @JvmField
    val merchantUserId = RouteArgExtension.optionalArg(this, AFwS220S0000000_40_I1.`get$arr$`(172), "merchant_user_id", String::class.java)
    @JvmField
    val oecMerchantUserId = RouteArgExtension.optionalArg(this, AFwS220S0000000_40_I1.`get$arr$`(167), "oec_merchant_user_id", String::class.java)
    @JvmField
    val oecMerchantId = RouteArgExtension.optionalArg(this, AFwS220S0000000_40_I1.`get$arr$`(173), "oec_merchant_id", String::class.java)
    @JvmField
    val bizMerchantId = RouteArgExtension.optionalArg(this, AFwS220S0000000_40_I1.`get$arr$`(166), "biz_merchant_id", String::class.java)
    @JvmField
    val pipoEnterFrom = RouteArgExtension.optionalArg(this, AFwS220S0000000_40_I1.`get$arr$`(176), "pipo_enter_from", String::class.java)
    @JvmField
    val enterFrom = RouteArgExtension.optionalArg(this, AFwS220S0000000_40_I1.`get$arr$`(169), "enter_from", String::class.java)
    @JvmField
    val debug = RouteArgExtension.optionalArg(this, AFwS220S0000000_40_I1.`get$arr$`(174), "debug", Boolean::class.javaObjectType)

    override fun onVisibilityChanged(visible: Boolean) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View? = ViewUtils.inflate(layoutInflater, R.layout.e2a, container, false)
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bindToGlobalActivityProvider(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun getScopes(): List<Class<*>> {
        return mutableListOf<Class<*>>().apply {
            add(WalletHomeScope::class.java)
        }
    }

    override fun getParentScopes(): List<Class<*>> {
        return mutableListOf<Class<*>>().apply {
            add(WalletHomeScope::class.java)
        }
    }

    override fun getAbility(clazz: Class<*>): Any? {
        return null
    }

    override fun bindAbility(ability: Any, clazz: Class<*>) {
        AbilityBinder.bind(this, ability, clazz)
    }

    override fun unbindAbility(ability: Any, clazz: Class<*>) {
        AbilityBinder.unbind(this, ability, clazz)
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.setTheme(R.style.my)
    }

    override fun onActivitySaveInstanceState(savedInstanceState: Bundle?) {
    }

    override fun onActivityPause() {
    }

    override fun onActivityNewIntent(intent: Intent?) {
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

    override fun onActivityFinish() {
    }

    override fun onHostActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        PowerHostDispatcher.dispatchActivityResult(this, requestCode, resultCode, intent)
    }

    override fun onActivityAttached(activity: Activity) {
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2HELIOSZi0jJCp9HyQgJSonACohLAkhKSIhLCEn"
    }
}
