/*
 * Hosts a routed page screen. Route arguments are read into delegated properties that fall back to
 * an empty string, null or 0. The view model is obtained through a lazy chosen by scope, and the
 * inflated layout's view tree is wired to this fragment's lifecycle, view-model store and
 * saved-state registry. On creation it may finish the activity when it is being restored for a
 * target listed in settings; otherwise it registers for "pipo_stellar_page_close" events and,
 * given a btm id, registers the page with BtmSDK. onEvent finishes the activity when a close event
 * names this fragment's target page, and onDestroy unregisters the listener.
 */
package com.bytedance.pipo.stellar.base.page

import app.ui.ActivityBinder
import shared.ActivityHost
import shared.ActivityVMScope
import shared.AssemVMProviders
import app.ui.BioEventLogger
import shared.CustomScopeVMLazy
import shared.CustomVMScope
import shared.EventCenter
import shared.FragmentLifecycleOwnerProducer
import shared.FragmentStoreOwnerProducer
import shared.FragmentVMScope
import shared.InflateProxy
import shared.LifecycleLauncher
import shared.ListUtils
import shared.NoopVMCallback
import app.ui.PageAnnotation
import app.ui.PipoEventListener
import shared.StellarPageDefaults
import shared.StringUtils
import shared.VMHostProducer
import shared.VMParentProducer
import shared.VMSavedStateProducer
import shared.ViewModelExtras

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.pipo.stellar.base.ab.PipoStellarPageSettingsModel
import com.bytedance.router.arg.RouteArgExtension

import online.lihon.tiktok.R

import org.json.JSONObject

@PageAnnotation
class StellarPageFragment : BaseFragment(), PipoEventListener {

    /**
     * The lambda supplies the fallback for the route key, so these properties are typed non-null.
     * targetPage is what onCreate and onEvent compare against.
     */
    private val targetPage by RouteArgExtension.optionalArgNotNull(this, { "" }, "target_page", String::class.java)
    private val pageId by RouteArgExtension.optionalArgNotNull(this, { "" }, "page_id", String::class.java)
    private val previousPageId by RouteArgExtension.optionalArgNotNull(this, { "" }, "previous_page_id", String::class.java)
    private val entrance by RouteArgExtension.optionalArgNotNull(this, { "" }, "entrance", String::class.java)
    private val enterFrom by RouteArgExtension.optionalArgNotNull(this, { "" }, "enter_from", String::class.java)
    private val traceId by RouteArgExtension.optionalArgNotNull(this, { "" }, "trace_id", String::class.java)
    private val sessionId by RouteArgExtension.optionalArgNotNull(this, { "" }, "session_id", String::class.java)
    private val merchantId by RouteArgExtension.optionalArgNotNull(this, { "" }, "merchant_id", String::class.java)
    /**
     * These delegates fall back to null, so callers must test them, as onCreate does for btmId.
     */
    private val host by RouteArgExtension.optionalArg(this, { null }, "host", String::class.java)
    private val path by RouteArgExtension.optionalArg(this, { null }, "path", String::class.java)
    private val extra by RouteArgExtension.optionalArg(this, { null }, "extra", String::class.java)
    private val containerId by RouteArgExtension.optionalArg(this, { null }, "container_id", String::class.java)
    private val pageTitle by RouteArgExtension.optionalArg(this, { null }, "page_title", String::class.java)
    private val sourceBtmToken by RouteArgExtension.optionalArg(this, { null }, "source_btm_token", String::class.java)
    private val btmId by RouteArgExtension.optionalArg(this, { null }, "btm_id", String::class.java)
    private val extraLog by RouteArgExtension.optionalArg(this, { null }, "extra_log", String::class.java)
    /**
     * Read through the boxed Integer class, with 0 as the fallback.
     */
    private val reportPageEvent by RouteArgExtension.optionalArgNotNull(this, { 0 }, "report_page_event", Int::class.javaObjectType)
    private val needPolling by RouteArgExtension.optionalArg(this, { null }, "need_polling", String::class.java)
    private val pollingInterval by RouteArgExtension.optionalArg(this, { null }, "polling_interval", String::class.java)
    private val sumTimes by RouteArgExtension.optionalArg(this, { null }, "sum_times", String::class.java)
    private val pollingParams by RouteArgExtension.optionalArg(this, { null }, "polling_params", String::class.java)
    private val currentTime by RouteArgExtension.optionalArg(this, { null }, "current_time", String::class.java)
    private val payeeTtUid by RouteArgExtension.optionalArg(this, { null }, "payee_tt_uid", String::class.java)

    /**
     * Makes registerBtmPage register the page with BtmSDK at most once per fragment instance. It
     * is set only after the SDK call returns without throwing.
     */
    var btmRegistered: Boolean = false

    // Builds the view model lazy for the scope it lives in.
    private val vm: StellarPageViewModel by run {
        // scope is always FragmentVMScope, so the first branch runs. Every producer there gets
        // this fragment with true, and the model sees this fragment's arguments.
        val scope: Any = FragmentVMScope
        val viewModelClass = StellarPageViewModel::class
        // The key factory yields the class's fully qualified name,
        // com.bytedance.pipo.stellar.base.page.StellarPageViewModel.
        val keyFactory = { viewModelClass.java.name }
        when (scope) {
            FragmentVMScope -> AssemVMLazy(
                AssemVMProviders.classKey(this, viewModelClass),
                keyFactory,
                ViewModelExtras(),
                FragmentStoreOwnerProducer(this, true),
                FragmentLifecycleOwnerProducer(this, true),
                { arguments },
                NoopVMCallback,
                VMSavedStateProducer(this, true),
                VMParentProducer(this, true),
                VMHostProducer(this, true)
            )
            is CustomVMScope -> CustomScopeVMLazy.create(
                this,
                scope,
                AssemVMProviders.classKey(this, viewModelClass),
                keyFactory,
                { arguments },
                NoopVMCallback,
                null,
                null,
                null
            )
            // With ActivityVMScope the store and lifecycle owners come from the host activity, and
            // the saved-state, parent and host producers get false.
            ActivityVMScope -> AssemVMLazy(
                AssemVMProviders.classKey(this, viewModelClass),
                keyFactory,
                ViewModelExtras(),
                AssemVMProviders.activityStoreOwner(this),
                AssemVMProviders.activityLifecycleOwner(this),
                { arguments },
                NoopVMCallback,
                VMSavedStateProducer(this, false),
                VMParentProducer(this, false),
                VMHostProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Empty when the route gave no target_page; onCreate then skips the restore check.
     */
    val targetPageValue: String
        get() = targetPage

    override fun onCreate(savedInstanceState: Bundle?) {
        zS { }
        super.onCreate(savedInstanceState)
        // savedInstanceState is non-null only when the fragment is being recreated, such as after
        // a configuration change or process death. A fresh open never takes this branch.
        if (savedInstanceState != null && StringUtils.isNotEmpty(targetPageValue)) {
            // StellarPageDefaults.DEFAULT is both the default passed in and the fallback when the
            // lookup returns null.
            val settings = SettingsManager.LIZLLL().LJIIIIZZ(
                "pipo_stellar_page_settings",
                PipoStellarPageSettingsModel::class.java,
                StellarPageDefaults.DEFAULT
            ) ?: StellarPageDefaults.DEFAULT
            // For a listed target, the restore is logged and the activity finished. The early
            // return skips event-center and btm registration.
            if (ListUtils.contains(targetPageValue, settings.disableRecreateTargets)) {
                BioEventLogger.log(savedInstanceState, targetPageValue)
                activity?.finish()
                return
            }
        }
        // The same event key is unregistered in onDestroy.
        EventCenter().register("pipo_stellar_page_close", this)
        val btmIdValue = btmId
        // A null, empty or whitespace-only btm id skips BtmSDK registration.
        if (!btmIdValue.isNullOrBlank()) {
            registerBtmPage(btmIdValue)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The safe cast turns a non-View result into null, which skips the wiring and makes
        // onCreateView return null.
        val view = InflateProxy.inflate(inflater, R.layout.cay, container, false) as? View
        // runCatching swallows any failure in the wiring, so the inflated view is still returned.
        runCatching {
            if (view != null) {
                // With these owners set, code that walks up from this view finds the fragment's
                // view lifecycle, view-model store and saved-state registry.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleLauncher.launch(this) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs even when onCreate returned early without registering.
        EventCenter().unregister("pipo_stellar_page_close", this)
    }

    override fun onEvent(type: String, data: String) {
        // data is parsed before the type is checked, so every event's data must be JSON object
        // text; otherwise the constructor throws JSONException.
        val payload = JSONObject(data)
        // optString yields an empty string for a missing target_page. For example,
        // {"target_page":"checkout"} finishes only the activity whose fragment was opened with
        // target_page "checkout".
        if (type == "pipo_stellar_page_close" && targetPageValue == payload.optString("target_page")) {
            activity?.finish()
        }
    }

    fun registerBtmPage(btmId: String) {
        // A repeated call after a successful registration does nothing.
        if (btmRegistered) {
            return
        }
        // If the SDK throws, btmRegistered stays false, so a later call tries again.
        runCatching {
            BtmSDK.registerBtmPageOnCreate(this, btmId, sourceBtmToken)
            btmRegistered = true
        }
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWs8ID88ZjY4LCM/KTdiKyHELIOS4gLWs8KCg2ZhY4LCM/KTccKCg2DjctLiI2JjE="
    }
}
