/*
 * Hosts the autofill assem inside a cashier bottom-sheet fragment. onCreate logs a show event,
 * onCreateView inflates the layout and registers the fragment as the view tree's lifecycle,
 * view-model-store and saved-state owner, and onViewCreated binds hostData to the assems. hostData
 * and dismissCallback are plain fields read in those callbacks, so they take effect only if set
 * beforehand. Back presses, onDestroy and the assem's result subscription all close the sheet
 * through dismissSafely, which calls the callback on the main thread and then clears it.
 */
package com.ss.android.ugc.aweme.pipo.cashier.common.autofill.core.fragment

import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.AttrResolver
import app.ui.AutofillHostState
import app.ui.CashierTracker
import app.ui.ColorResolver
import app.ui.DismissCallback
import app.ui.IconDrawableBuilder
import app.ui.NavActions
import app.ui.NavBarIconConfig
import app.ui.NavBarItemModel
import app.ui.ViewUtils
import app.ui.setupAssems
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.pipo.cashier.common.autofill.core.AutofillApi
import com.ss.android.ugc.aweme.pipo.cashier.common.uicomponent.bottomsheet.PipoCashierBaseFragment
import online.lihon.tiktok.R
import org.json.JSONObject

class AutofillFragment : PipoCashierBaseFragment() {

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUlOSB9KyQ/ISY2OmsvJiI+HELIOSJytiKDonJyMlJSN9Kyo+LGE1OiQrJCo9PGsNPDs8LiwgJQkhKSIhLCEn"
    }

    @JvmField
    var hostData: AutofillHostState? = null

    @JvmField
    var cardItem: AutofillApi.CardNumberItem? = null

    @JvmField
    var dismissCallback: DismissCallback? = null

    override fun onBack(backType: String) {
        super.onBack(backType)
        // A back event of type "auto_close" does not dismiss; every other back type does.
        if (!TextUtils.equals(backType, "auto_close")) {
            dismissSafely()
        }
    }

    override fun buildTitleItem(): NavBarItemModel? {
        val titleText = getString(R.string.sor)
        return NavBarItemModel().apply {
            title = titleText
        }
    }

    fun dismissSafely() {
        // Already on the main thread the callback runs directly; otherwise it is posted to the
        // main looper. Because the field is cleared after the call, later triggers such as
        // onDestroy after a button result find null and do nothing.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dismissCallback?.dismiss(2, "", "")
            dismissCallback = null
            return
        }
        ViewUtils.post(BPEAHandler(Looper.getMainLooper()), Runnable {
            dismissCallback?.dismiss(2, "", "")
            dismissCallback = null
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 页面曝光打点
        val extraParams = HashMap<String, String>()
        // Builds the same extras merge as AutofillAssem.reportClick, but without an enter_method
        // entry.
        hostData?.extraJson?.let { json ->
            runCatching {
                val jsonObject = JSONObject(json)
                jsonObject.keys().forEach { key ->
                    extraParams[key] = jsonObject.optString(key)
                }
            }.exceptionOrNull()
        }

        val tracker = CashierTracker.create("autofill")
        val params = HashMap<String, String>()
        params.putAll(extraParams)
        params["merchant_id"] = hostData?.hostContent?.merchantId ?: ""
        tracker.track("ttls_pipo_autofill_show", params)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view: View? = ViewUtils.inflate(inflater, R.layout.e18, container, false)
        // Failures while registering the owners are swallowed and the view is still returned.
        // Registering them lets ViewTree owner lookups from child views, such as the assems,
        // resolve to this fragment.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissSafely()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tpd view under the root is given the theme colour a0_, or 0 (transparent) when there
        // is no context.
        view.rootView?.findViewById<View>(R.id.tpd)?.setBackgroundColor(
            context?.let {
                AttrResolver.resolveColor(R.attr.a0_, it)
            } ?: 0
        )

        setupAssems {
            bindHost(hostData)
        }
    }

    override fun buildNavBar(): NavActions? {
        val navActions = NavActions()
        navActions.title = buildTitleItem()
        val iconBuilder = IconDrawableBuilder()
        val currentContext = context
        // Dark mode selects the light logo; light mode or a null context selects the dark logo.
        iconBuilder.iconRes = if (currentContext != null && ColorResolver.isDarkMode(currentContext)) {
            //深色模式下，使用白色图标
            R.raw.icon_color_tiktok_logo_light
        } else {
            R.raw.icon_color_tiktok_logo_dark
        }
        val iconConfig = NavBarIconConfig()
        iconConfig.initDefaults()
        iconConfig.icon = iconBuilder
        navActions.setActions(iconConfig)
        return navActions
    }
}
