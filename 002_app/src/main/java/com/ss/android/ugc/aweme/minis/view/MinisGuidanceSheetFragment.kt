/*
 * Shows an animated guidance sheet with two close controls and logs how the user left it. The view
 * is inflated hidden, and onViewCreated reveals it only if animationComposition was assigned
 * first. A click on the close button or the icon sets swipeDownHandled and logs a close event;
 * onDestroyView logs a swipe-down only when neither was clicked. Non-game minis log each event
 * through both logger methods, each with a light-mode flag.
 */
package com.ss.android.ugc.aweme.minis.view

import X._00QJ
import X._01g8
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
import app.ui.DarkModeChecker
import app.ui.GuidanceTracker
import app.ui.MinisEventLogger
import app.ui.MinisSession
import app.ui.MinisType
import app.ViewUtils
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

class MinisGuidanceSheetFragment : Fragment() {

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiglJyYgZjHELIOSMlLDh9BSwiIDwUPSwoKCEwLRYkLConDjctLiI2JjE="
    }

    /**
     * Must be assigned before onViewCreated; if it is null there, nothing plays and the root view
     * stays hidden.
     */
    var animationComposition: _00QJ? = null
    var closeButton: ActionButton2? = null
    var animationView: _01g8? = null
    var iconView: TuxIconView? = null
    var dismissTracker: GuidanceTracker? = null
    var swipeDownHandled: Boolean? = null
    /**
     * Evaluated once, when the fragment is constructed; a null session metaResp makes it false, so
     * the extra events get logged.
     */
    val isGameType: Boolean =
        MinisSession.metaResp?.minisType == MinisType.MINIS_TYPE_GAME.ordinal

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ViewUtils.inflate(inflater, R.layout.dsf, container, false)
        if (view != null) {
            // 8 is the value of View.GONE, so the sheet takes no space until an animation is
            // found.
            ViewUtils.setVisibility(8, view)
        }
        // Owner setup failures are swallowed; the inflated view is returned either way.
        runCatching {
            (view as? View)?.let {
                ViewTreeLifecycleOwner.set(it, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(it, this@MinisGuidanceSheetFragment)
                it.setTag(
                    R.id.view_tree_saved_state_registry_owner,
                    this@MinisGuidanceSheetFragment
                )
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (swipeDownHandled != true) {
            if (!isGameType) {
                // Without an activity this is null, and `== true` turns that into false, so the
                // event is still logged.
                val isLightMode = activity?.let { !DarkModeChecker.isDarkMode(it) }
                MinisEventLogger.logEventWithExtra("", "swipe down", isLightMode == true)
            }
            val isLightMode2 = activity?.let { !DarkModeChecker.isDarkMode(it) }
            MinisEventLogger.logEventBoolean("swipe_down", isLightMode2 == true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        animationView = view.findViewById(R.id.odz)
        // The sheet only becomes visible once an animation is available.
        animationComposition?.let { composition ->
            getView()?.let { ViewUtils.setVisibility(0, it) }
            animationView?.setComposition(composition)
            animationView?.playAnimation()
        }

        closeButton = view.findViewById(R.id.jkl)
        iconView = view.findViewById(R.id.ea2)

        // The close button and the icon run identical handlers and differ only in bindClick versus
        // bindTap.
        closeButton?.let { btn ->
            ViewUtils.bindClick(btn, View.OnClickListener {
                // Set on the fragment, so it is still set when onDestroyView runs later and the
                // swipe-down logging is skipped.
                swipeDownHandled = true
                if (!isGameType) {
                    val isLightMode = activity?.let { !DarkModeChecker.isDarkMode(it) }
                    MinisEventLogger.logEventWithExtra("", "close_icon", isLightMode == true)
                }
                val isLightMode2 = activity?.let { !DarkModeChecker.isDarkMode(it) }
                MinisEventLogger.logEventBoolean("close_btn", isLightMode2 == true)
            })
        }

        iconView?.let { icon ->
            ViewUtils.bindTap(icon, View.OnClickListener {
                swipeDownHandled = true
                if (!isGameType) {
                    val isLightMode = activity?.let { !DarkModeChecker.isDarkMode(it) }
                    MinisEventLogger.logEventWithExtra("", "close_icon", isLightMode == true)
                }
                val isLightMode2 = activity?.let { !DarkModeChecker.isDarkMode(it) }
                MinisEventLogger.logEventBoolean("close_btn", isLightMode2 == true)
            })
        }
    }
}
