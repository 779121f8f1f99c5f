/*
 * Bottom-sheet dialog that loads the page at url into an embedded container. useSpark chooses
 * between a spark view and a hybrid view built from a webview schema. onViewCreated reads url,
 * organization and useSpark once, so callers set them before the view is created. When
 * organization is set, a text view gets a click listener and two event-bus subscriptions held in
 * disposables, which end in onDestroyView. releaser is released in onDestroy. updateIconState
 * takes a page url, resets loading and icon visibility, and picks the icon's click action.
 */
package com.bytedance.android.livesdk.chatroom.ui

import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.DialogWindowHelper
import app.ui.DisposableBag
import app.ui.DonationLoadingEvent
import app.ui.DonationReloadEvent
import app.ui.EventBus7
import app.ui.HybridSchemaBuilder
import app.ui.ObjectRef
import app.ui.ParentContainer
import app.ui.Releasable
import app.ui.ResourceUtils
import app.ui.ServiceLocator3
import app.ui.ThemeOverlays
import app.ui.ToastHelper2
import app.ui.ViewUtils

import Y.ACListenerS144S0100000_17_I1
import Y.ACListenerS31S0210000_17_I1
import Y.CallbackDispatcher5

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.live.BaseDialogFragmentV2
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.model.OrganizationModel
import com.bytedance.hybrid.spark.third.router.SparkThirdContext
import com.bytedance.mt.protector.impl.UriProtector

import kotlin.jvm.internal.AwS382S0200000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import kotlin.text.b0

import online.lihon.tiktok.R

class LiveStickerDonationDialog : BaseDialogFragmentV2() {
    /**
     * A null or empty value makes onViewCreated show a toast instead of adding a container.
     */
    var url: String? = null
    var organization: OrganizationModel? = null
    var releaser: Releasable? = null
    /**
     * Chooses createSparkView over createHybridView, and makes updateIconState show the loading
     * view.
     */
    var useSpark: Boolean = false
    /**
     * updateIconState shows the icon when this or its forceVisible argument is true.
     */
    var iconVisible: Boolean = true

    /**
     * Holds the subscriptions added in onViewCreated; the disposed check in onDestroyView skips a
     * second dispose.
     */
    val disposables = DisposableBag()
    var loadingView: View? = null
    var iconView: LiveIconView? = null
    var hybridView: ParentContainer? = null

    override fun getThemeOverlay(context: Context?): Int {
        return ThemeOverlays.getDefault()
    }

    override fun isSheet(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ahe)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.run {
            val layoutParams = attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            // Height is 60% of screen height, truncated: a 2000 px screen gives a 1200 px sheet.
            layoutParams.height = (ResourceUtils.getScreenHeight() * 0.6).toInt()
            attributes = layoutParams
            setDimAmount(0f)
        }
        // Stores this fragment on the decor view under tux_business_dialog_fragment, so it can be
        // read back from the window's view.
        dialog.window?.decorView?.setTag(R.id.tux_business_dialog_fragment, this)
        DialogWindowHelper.setup(dialog)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewUtils.inflate(R.layout.hwh, inflater, container) as? View
        // A failure while registering owners is swallowed, and the inflated view is still
        // returned.
        runCatching {
            view?.apply {
                // Lifecycle, view-model store and saved-state owners set on the root view resolve
                // to this dialog for views in its tree.
                ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@LiveStickerDonationDialog)
                setTag(R.id.view_tree_saved_state_registry_owner, this@LiveStickerDonationDialog)
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        releaser?.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!disposables.disposed) disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView = view.findViewById(R.id.x_m)

        view.findViewById<View>(R.id.f7f)
        // Visibility 0 is View.VISIBLE, so the icon starts shown whatever iconVisible says, until
        // updateIconState runs.
        iconView = view.findViewById<LiveIconView>(R.id.x_j)?.also {
            ViewUtils.setVisibility(it, 0)
        }

        view.findViewById<TextView>(R.id.x_n)?.run {
            // Without an organization, the text view gets no listener and neither event is
            // subscribed.
            organization?.let {
                ViewUtils.setOnClickListener(this, ACListenerS144S0100000_17_I1(this@LiveStickerDonationDialog, 171))

                disposables.add(EventBus7.getInstance().register(DonationReloadEvent::class.java).subscribe(CallbackDispatcher5(this@LiveStickerDonationDialog, 51)))
                disposables.add(EventBus7.getInstance().register(DonationLoadingEvent::class.java).subscribe(CallbackDispatcher5(this@LiveStickerDonationDialog, 52)))
            }
        }

        // A missing context, or a null or empty url, falls through to the toast at the end.
        if (context != null) {
            url?.takeIf { it.isNotEmpty() }?.let {
                val viewUrl = url ?: ""
                if (useSpark) {
                    // The callback given to createSparkView can fill this ref. If it is set once
                    // the view exists, its context is applied to the view.
                    val hybridContext = ObjectRef<SparkThirdContext>()
                    hybridView = ServiceLocator3.getService(IHybridContainerService::class.java)
                        .createSparkView(view.context, viewUrl, AwS382S0200000_17_I1(hybridContext, this, 39))
                    view.findViewById<ViewGroup>(R.id.wxs)?.addView(hybridView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    hybridContext.element?.let { hybridView?.setSparkContext(it) }
                } else {
                    // The schema wraps viewUrl with authority "webview" and the embedded flag, and
                    // its string goes to createHybridView.
                    val schemaUrl = HybridSchemaBuilder().apply {
                        setUrl(viewUrl)
                        uriBuilder.authority("webview")
                        setEmbedded(true)
                    }.build().toString()
                    val containerView = ServiceLocator3.getService(IHybridContainerService::class.java)
                        .createHybridView(view.context, schemaUrl, this, true, AwS551S0100000_17_I1(this, 598))
                    view.findViewById<ViewGroup>(R.id.wxs)?.addView(containerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                // Returning here means the toast appears only when no container was added.
                return
            }
        }
        ToastHelper2.show(R.string.ihz)
    }

    /**
     * Loading view visibility changes only when organization is set: visible in spark mode, gone
     * otherwise.
     */
    fun updateIconState(url: String?, monitor: () -> Any?, forceVisible: Boolean) {
        val viewUrl = url ?: ""
        loadingView?.run {
            if (organization != null) {
                ViewUtils.applyVisibility(if (useSpark) View.VISIBLE else View.GONE, this)
            }
        }
        iconView?.let { icon ->
            ViewUtils.setVisibility(icon, if (iconVisible || forceVisible) View.VISIBLE else View.GONE)
            // A null or empty url gives an empty path. Otherwise the parsed url's path is used, so
            // a url whose path is /donate/complete yields "/donate/complete".
            val path: String? = if (!TextUtils.isEmpty(viewUrl)) UriProtector.parse(viewUrl).path else ""
            if (context != null) {
                // The icon attribute is set only while the fragment has a context.
                iconView?.setIconAttr(R.attr.d6d)
            }
            when {
                // When b0.LJJIJIIJI(path, "/donate/complete", false) returns true, the icon gets a
                // listener bound only to this dialog. Otherwise the listener also carries monitor
                // and forceVisible.
                path != null && b0.LJJIJIIJI(path, "/donate/complete", false) -> {
                    iconView?.let { ViewUtils.setClickAction(it, ACListenerS144S0100000_17_I1(this, 174)) }
                }
                else -> {
                    iconView?.let { ViewUtils.setClickAction(it, ACListenerS31S0210000_17_I1(monitor, this, forceVisible, 1)) }
                }
            }
        }
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9Ky0tPTHELIOS08JyhiPCZ9BCw6LBwnISYnLD0XJystPSY8JgElKCM8Lw=="
    }
}
