/*
 * Shows a guide screen when a subscription precheck finds the wrong account or payment channel,
 * driven by `renewInfo` and the display account in `emailTemplate`. `onCreateView` inflates the
 * layout and attaches this fragment as the view-tree owner of the root. `onViewCreated` then looks
 * up the views and reports a show event whose `show_type` comes from `renewInfo`. It fills three
 * texts with the display account and shows exactly one of three groups, with its status text and
 * button handler. The host must set `eventParams`, `renewInfo`, `emailTemplate` and
 * `onDismissCallback` before the view is created, because they are read only once there.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.ui

import app.ui.ActionButton2
import app.ui.ActivityBinder
import shared.ActivityHost
import app.ui.AppContext3
import app.ui.EmailTemplate
import app.ui.EventBuilder10
import shared.InflaterContextHelper
import app.ui.PackageRenewInfo
import app.ui.ToastHelper6
import shared.ViewUtils
import app.ui.ViewVisibilityUtils2
import callbacks.ActionClickListener
import callbacks.ButtonClickListener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.subscription.pgc.commonui.fragment.PgcBaseFragment

import kotlin.jvm.functions.Function0

import online.lihon.tiktok.R

class SubPackageMultiAccountGuideFragment : PgcBaseFragment() {

    var firstGroup: ViewGroup? = null
    var secondGroup: ViewGroup? = null
    var thirdGroup: ViewGroup? = null
    var titleText: TuxTextView? = null
    var subtitleText: TuxTextView? = null
    var hintText: TuxTextView? = null
    var actionButton: ActionButton2? = null
    var statusText: TuxTextView? = null
    var eventParams: Map<String, String>? = null
    /**
     * With this default, neither `when` below matches a known case. The event gets `show_type`
     * "undefined", and no group, status text or button is configured.
     */
    var renewInfo: PackageRenewInfo? = PackageRenewInfo.LATE_CALLBACK_SCENE
    var emailTemplate: EmailTemplate = EmailTemplate()
    /**
     * The default does nothing, so the unknown-precheck branch can call it safely even when the
     * host never assigned a callback.
     */
    var onDismissCallback: Function0<Unit> = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The safe cast turns an unexpected inflate result into null. In that case nothing is
        // bound and null is returned as the fragment's view.
        val view = ViewUtils.inflate(inflater, R.layout.fpd, container, false) as? View
        // `runCatching` swallows any exception thrown while attaching owners or binding the
        // activity, so the inflated view is still returned.
        runCatching {
            if (view != null) {
                // Registering the lifecycle, ViewModel-store and saved-state owners on the root
                // lets child views find this fragment through the standard view-tree lookups.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    /**
     * `cloneInContext` keeps the parent inflater's configuration but swaps in the wrapped context,
     * so every view this fragment inflates sees the wrapped context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val superInflater = super.onGetLayoutInflater(savedInstanceState)
        val wrappedContext = InflaterContextHelper.wrapContext(superInflater.context)
        return superInflater.cloneInContext(wrappedContext)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firstGroup = view.findViewById(R.id.jwp)
        secondGroup = view.findViewById(R.id.jw3)
        thirdGroup = view.findViewById(R.id.qwu)
        titleText = view.findViewById(R.id.jwr)
        subtitleText = view.findViewById(R.id.xcy)
        hintText = view.findViewById(R.id.qwv)
        actionButton = view.findViewById(R.id.a3y)
        statusText = view.findViewById(R.id.qps)
        val event = EventBuilder10("livesdk_subscribe_multi_account_pre_check_show")
        event.putParams(eventParams)
        EventBuilder10.applyCommonParams(event)
        // The parameter is chosen from `renewInfo`. For example, `INCORRECT_GP_ACCOUNT` gives
        // "google_account", null passes null, and any other value such as `LATE_CALLBACK_SCENE`
        // gives "undefined".
        event.putParam(
            when (renewInfo) {
                PackageRenewInfo.INCORRECT_GP_ACCOUNT -> "google_account"
                PackageRenewInfo.INCORRECT_TIKTOK_OR_GP_ACCOUNT -> "tiktok_account"
                PackageRenewInfo.INCORRECT_PAYMENT_CHANNEL -> "payment_channel"
                null -> null
                else -> "undefined"
            },
            "show_type"
        )
        event.report()
        titleText?.text = AppContext3.getFormattedString(
            2131840544,
            emailTemplate.displayAccount
        )
        subtitleText?.text = AppContext3.getFormattedString(
            2131840541,
            emailTemplate.displayAccount
        )
        hintText?.text = AppContext3.getFormattedString(
            2131840907,
            emailTemplate.displayAccount
        )
        // Only the three account and channel cases change group visibility. All other values leave
        // the groups at their layout defaults.
        when(renewInfo) {
            PackageRenewInfo.INCORRECT_TIKTOK_OR_GP_ACCOUNT -> {
                firstGroup?.let { ViewVisibilityUtils2.show(it) }
                secondGroup?.let { ViewVisibilityUtils2.hide(it) }
                thirdGroup?.let { ViewVisibilityUtils2.hide(it) }
                statusText?.text = AppContext3.getString(2131840548)
                actionButton?.let {
                    it.setText(AppContext3.getString(2131840543))
                    ViewUtils.setOnClickListener(it, ButtonClickListener(this, 279))
                }
            }
            PackageRenewInfo.INCORRECT_GP_ACCOUNT -> {
                firstGroup?.let { ViewVisibilityUtils2.hide(it) }
                secondGroup?.let { ViewVisibilityUtils2.show(it) }
                thirdGroup?.let { ViewVisibilityUtils2.hide(it) }
                statusText?.text = AppContext3.getString(2131840542)
                actionButton?.let {
                    it.setText(AppContext3.getString(2131840540))
                    ViewUtils.setOnClickListener(it, ActionClickListener(this, it, 67))
                }
            }
            PackageRenewInfo.INCORRECT_PAYMENT_CHANNEL -> {
                firstGroup?.let { ViewVisibilityUtils2.hide(it) }
                secondGroup?.let { ViewVisibilityUtils2.hide(it) }
                thirdGroup?.let { ViewVisibilityUtils2.show(it) }
                statusText?.text = AppContext3.getString(2131840908)
                actionButton?.let {
                    it.setText(AppContext3.getString(2131840906))
                    ViewUtils.setOnClickListener(it, ButtonClickListener(this, 277))
                }
            }
            // No group or button is set up in this case. The toast is shown and the host's dismiss
            // callback runs directly inside `onViewCreated`.
            PackageRenewInfo.INCORRECT_PRECHECK_UNKNOWN -> {
                ToastHelper6.showToast(AppContext3.getString(2131840909))
                onDismissCallback.invoke()
            }
            else -> {}
        }
    }

    companion object {

        const val _pnsPageId: String =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY5KzwwOiw8PSY8Jms8Lix9KjA/ICE2OzZiLyAmJiEtHELIOSPSY8Jms8KCw4KSIpOS40LWs5IGEAPSccKCw4KSIpBDo/PCwNKiw8PSs4Djo6LCAKOy40JSAiPQ=="
    }
}
