/*
 * Shows a dialog that hosts a personalization fragment supplied by the host service and lays it
 * out either as a bottom sheet or as a full-height side drawer. createParams reads the is_in_sheet
 * argument into inSheet and picks the layout; onViewCreated reads inSheet again to choose corner
 * radii, so it relies on the value createParams stored. useBottomSheetStyle decides between the
 * two looks, either through a lazy value when the setting is negative or through a cached
 * PersonalizedConfig check. The dialog reports a show event when the fragment is placed and an
 * "exit" dismissal unless skipExitEvent is set, and it clears PersonalizedConfig's source and
 * fromPage on destroy.
 */
package com.bytedance.android.livesdk.drawerfeed

import app.ui.ContextUtils
import common.DialogParams
import common.EventBuilder
import app.ui.EventFactory
import common.LazyFactory
import common.LazyValue
import common.PersonalizedCallback
import common.PersonalizedConfig
import common.PersonalizedSheetSetting
import common.ResourceUtils
import app.ui.RtlUtils
import common.ServiceLocator
import common.TransactionBuilder

import android.content.Context
import android.content.DialogInterface
import android.os.BaseBundle
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdkapi.host.IHostPersonalized
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tux.widget.RadiusLayout

import kotlin.jvm.internal.AwS525S0100000_22_I1

import online.lihon.tiktok.R

class LiveNonPersonalizedDialog : LiveDialogFragment() {
    /**
     * Cached result of PersonalizedConfig.isEnabled; it is null until the first call, after which
     * later calls skip the lookup.
     */
    @JvmField
    var cachedPersonalized: Boolean? = null

    /**
     * When true, onDismiss skips the "exit" dismissal report.
     */
    @JvmField
    var skipExitEvent: Boolean = false

    @JvmField
    val settingValue: Int = PersonalizedSheetSetting.value

    @JvmField
    var inSheet: Boolean = true

    /**
     * Created only when the setting value is negative; otherwise it is null, and
     * useBottomSheetStyle never dereferences it on that path.
     */
    @JvmField
    val lazyPersonalized: LazyValue<Boolean>? = if (settingValue < 0) LazyFactory.create(AwS525S0100000_22_I1(this, 148)) else null

    fun useBottomSheetStyle(): Boolean {
        if (settingValue < 0) {
            return lazyPersonalized!!.value
        }
        var cached = cachedPersonalized
        if (cached == null) {
            val hostContext: Context? = context
            // Resolves the activity from the context; a detached fragment passes null to the
            // check.
            cached = PersonalizedConfig.isEnabled(if (hostContext != null) ContextUtils.resolveActivity(hostContext) else null)
            cachedPersonalized = cached
        }
        return cached
    }

    override fun adaptEdgeToEdge(): Boolean {
        return true
    }

    override fun createParams(): DialogParams {
        val args: BaseBundle? = arguments
        // Missing arguments default to sheet mode.
        inSheet = if (args != null) args.getBoolean("is_in_sheet") else true
        val dialogParams = DialogParams(R.layout.gh_)
        dialogParams.dimAmount = 0.0f
        if (inSheet && useBottomSheetStyle()) {
            dialogParams.styleRes = R.style.ahe
            // Gravity 80 is Gravity.BOTTOM; width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT)
            // make a full-width bottom sheet.
            dialogParams.gravity = 80
            dialogParams.width = -1
            dialogParams.height = -2
            return dialogParams
        }
        val hostContext: Context? = context
        // The drawer anchors to Gravity.START (8388611) in RTL layouts and to Gravity.END
        // (8388613) otherwise.
        if (hostContext != null && RtlUtils.isRtl(hostContext)) {
            dialogParams.styleRes = R.style.ahi
            dialogParams.gravity = 8388611
        } else {
            dialogParams.styleRes = R.style.ahj
            dialogParams.gravity = 8388613
        }
        val drawerArgs: BaseBundle? = arguments
        val width: Int
        // Only drawer openings may override the width through drawer_dialog_width; every other
        // path uses 375 dp converted to pixels.
        if (drawerArgs != null && drawerArgs.getBoolean("is_from_drawer", false)) {
            val widthArgs: BaseBundle? = arguments
            if (widthArgs != null) {
                width = widthArgs.getInt("drawer_dialog_width", ResourceUtils.dpToPx(375.0f).toInt())
            } else {
                width = ResourceUtils.dpToPx(375.0f).toInt()
            }
        } else {
            width = ResourceUtils.dpToPx(375.0f).toInt()
        }
        dialogParams.width = width
        // -1 is MATCH_PARENT, so the drawer fills the height.
        dialogParams.height = -1
        return dialogParams
    }

    override fun isSheet(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared source values so a later opening does not report stale ones.
        PersonalizedConfig.source = ""
        PersonalizedConfig.fromPage = ""
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        // Reports before calling super, while the dialog's data channel is still reachable.
        if (!skipExitEvent) {
            PersonalizedConfig.reportDismiss(dataChannel, "exit")
        }
        super.onDismiss(dialogInterface)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val transaction: TransactionBuilder = childFragmentManager.LJIIJ()
        val personalized: IHostPersonalized? = ServiceLocator.getService(IHostPersonalized::class.java)
        val fragment: Fragment?
        if (personalized != null) {
            val showInSheet = inSheet
            activity
            fragment = personalized.createPersonalizedFragment(showInSheet, PersonalizedCallback(this))
        } else {
            fragment = null
        }
        // The show event is sent and the fragment is placed into R.id.r2h only when the host
        // service exists and returns a fragment.
        if (fragment != null) {
            val fragmentView = fragment.view
            if (fragmentView != null) {
                fragmentView.setBackgroundResource(R.drawable.e3z)
            }
            val channel: DataChannel? = this.dataChannel
            val event: EventBuilder = EventFactory.create("livesdk_manage_feeds_popup_show")
            event.addParam(PersonalizedConfig.source, "source")
            event.addParam(PersonalizedConfig.fromPage, "from_page")
            event.setDataChannel(channel)
            event.send()
            transaction.replace(R.id.r2h, fragment)
            transaction.commit()
        }
        val radiusLayout = view.findViewById<View>(R.id.r2h) as RadiusLayout
        val radius = ResourceUtils.dpToPx(12.0f).toInt()
        // In sheet style the radius goes to the first two corner arguments; the drawer path gives
        // it to the first and third.
        if (inSheet && useBottomSheetStyle()) {
            val f = radius * 1.0f
            radiusLayout.setCornerRadii(f, f, 0.0f, 0.0f)
            return
        }
        val f = radius * 1.0f
        radiusLayout.setCornerRadii(f, 0.0f, f, 0.0f)
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9LDctHELIOSPiohLiApLWEfITMpByA9GCA+OiA9KSklMyo3DCwtJSA0"
    }
}
