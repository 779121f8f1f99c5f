/*
 * Shows a guidance sheet for a minis game. onCreateView inflates the layout, makes it visible and
 * sets the fragment as the view tree's owners. onViewCreated then finds the views, fills the title
 * and subtitle with the game name, and loads the icon into both logo views. The name and icon come
 * from the shared MinisSession, or from minisDataProvider when the use_legacy_state argument is
 * false. Either button sets swipeDownHandled, so onDestroyView logs a failed "swipe down" event
 * only when neither was clicked.
 */
package com.ss.android.ugc.aweme.minis.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActionButton2
import app.ActivityHost
import app.ActivityHostBinder
import app.ui.AvatarView2
import app.ui.ContextProvider5
import app.ui.EventStatus2
import app.ImageLoader
import app.ui.LogoLoadCallback
import app.ui.LogoLoadListener
import app.ui.LogoLoadState
import app.ui.MinisEventLogger
import app.ui.MinisSession
import app.ViewUtils
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import kotlin.text.b0
import online.lihon.tiktok.R

class MinisGameGuidanceSheetFragment : Fragment() {

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiglJyYgZjMlHELIOSLDh9BSwiIDwUKSgpDjo6LCQiKioAICApPQkhKSIhLCEn"
    }

    /**
     * Read only when isLegacyStateEnabled returns false, and it must be set before onViewCreated;
     * if it is null there, the name and icon URL both fall back to empty strings.
     */
    var minisDataProvider: ContextProvider5? = null

    var primaryButton: ActionButton2? = null
    var secondaryButton: ActionButton2? = null
    var logoImage: SmartImageView? = null
    var circleLogoView: AvatarView2? = null
    var logoLoadState: LogoLoadState? = null
    var titleText: TuxTextView? = null
    var subtitleText: TuxTextView? = null
    /**
     * Stays null until a button click, and onDestroyView checks != true, so null counts as not
     * handled.
     */
    var swipeDownHandled: Boolean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ViewUtils.inflate(inflater, R.layout.dsc, container, false)
        if (view != null) {
            // 0 is the value of View.VISIBLE, so this sheet shows as soon as it is inflated.
            ViewUtils.setVisibility(0, view)
        }
        // Owner setup failures are swallowed; the inflated view is returned either way.
        runCatching {
            (view as? View)?.let {
                ViewTreeLifecycleOwner.set(it, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(it, this@MinisGameGuidanceSheetFragment)
                it.setTag(
                    R.id.view_tree_saved_state_registry_owner,
                    this@MinisGameGuidanceSheetFragment
                )
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (swipeDownHandled != true) {
            MinisEventLogger.logEvent(
                "swipe down",
                EventStatus2.FAILED.getValue()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        primaryButton = view.findViewById(R.id.af0)
        secondaryButton = view.findViewById(R.id.u5s)
        logoImage = view.findViewById(R.id.p65)
        circleLogoView = view.findViewById(R.id.p64)
        titleText = view.findViewById(R.id.af7)
        subtitleText = view.findViewById(R.id.af8)

        // Skipped in legacy mode, so the provider is never read when use_legacy_state is absent or
        // true.
        val metaResp =
            if (!isLegacyStateEnabled()) minisDataProvider?.getMetaResp() else null
        val schemaData =
            if (!isLegacyStateEnabled()) minisDataProvider?.getSchemaData() else null

        // Legacy state reads the shared session; otherwise the provider's meta, falling back to the schema params.
        val gameName = if (isLegacyStateEnabled()) {
            MinisSession.metaResp?.name ?: ""
        } else {
            // A meta name for which b0.LJJJJIZL returns true is dropped. For example, with a null
            // meta name and a schema minisName of "Chess", the title is built from "Chess"; with
            // both null, it is built from an empty string.
            metaResp?.name?.takeIf { b0.LJJJJIZL(it).not() }
                ?: (schemaData?.tiktokMinisParams?.minisName ?: "")
        }

        val formattedDesc = getString(2131822437, gameName)
        titleText?.setText(formattedDesc)

        val formattedSub = getString(2131822436, gameName)
        subtitleText?.setText(formattedSub)

        val iconUrl = if (isLegacyStateEnabled()) {
            MinisSession.metaResp?.iconUrl ?: ""
        } else {
            // Same fallback order as the name: the provider's meta icon URL, then the schema
            // params' icon URL, then an empty string.
            metaResp?.iconUrl?.takeIf { b0.LJJJJIZL(it).not() }
                ?: (schemaData?.tiktokMinisParams?.minisIconUrl ?: "")
        }

        // Each logo view gets its own request for the same URL, with its own tag and listener, so
        // the two loads report separately.
        ImageLoader.load(iconUrl).apply {
            placeholder(R.drawable.cqk)
            tag("MinisGameLogoLoading")
            into(logoImage)
            listener(LogoLoadListener())
        }

        ImageLoader.load(iconUrl).apply {
            placeholder(R.drawable.cqk)
            tag("MinisGameCircleLogoLoading")
            into(circleLogoView)
            listener(LogoLoadCallback(this@MinisGameGuidanceSheetFragment))
        }

        // These clicks only mark the sheet as handled, which keeps onDestroyView from logging the
        // failure.
        primaryButton?.let { btn ->
            ViewUtils.bindClick(btn, View.OnClickListener {
                swipeDownHandled = true
            })
        }
        secondaryButton?.let { btn ->
            ViewUtils.bindClick(btn, View.OnClickListener {
                swipeDownHandled = true
            })
        }
    }

    fun isLegacyStateEnabled(): Boolean {
        // Returns true both when arguments is null and when the key is missing, so the session
        // path is taken unless a caller passes false; it is re-read on each of the four calls in
        // onViewCreated.
        return arguments?.getBoolean("use_legacy_state", true) ?: true
    }
}
