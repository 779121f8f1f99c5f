/*
 * A fragment that hosts a Compose cashier screen and supplies the navigation bar for it. Arguments
 * and the basic-info JSON come from fields set beforehand or, failing that, from the fragment's
 * arguments in onCreate. onCreateView builds a ComposeView tied to the fragment's lifecycle and
 * view-model store. onViewCreated then builds a CashierComponent and copies its session, view
 * model, tracker, cleanup and nav-bar data into fields. buildNavBarConfig reads those fields, so
 * it yields a fallback bar with a close icon until the component exists, and onDestroy runs the
 * cleanup and clears most of them.
 */
package com.bytedance.pipo.ttpay.cashier

import app.ui.ActivityBinder
import app.ui.FragmentNavigator
import common.HostActivity
import app.ui.LifecycleBinder
import app.ui.NavActionsBuilder
import common.NavAction
import common.NavBarConverter
import app.ui.NavBarProvider
import app.ui.NavIconAction
import common.NavTextAction
import app.ui.NavTitle
import app.ui.NavigationTarget
import app.ui.ViewCompositionStrategies
import common.ViewUtils
import app.ui.CashierArgs
import app.ui.CashierComponent
import app.ui.CashierCleanupAction
import app.ui.CashierSession
import app.ui.CashierTracker
import app.ui.CashierViewModel2
import app.ui.ActionTrackingContext

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.pipo.stellar.base.model.NavBarDO
import com.bytedance.tux.sheet.sheet.TuxSheet

import java.lang.ref.WeakReference

import online.lihon.tiktok.R

class TTPayCashierFragment : BaseFragment(), NavBarProvider {

    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZy0qPCAoKCEwLWs8ID88ZjE4OS4qZiYtHELIOSOic6LTdiHRsDKTwPKDw7ISA+Dz0yLygpJzs="
    }

    /**
     * Values assigned here before onCreate take precedence, because onCreate fills only the fields
     * that are still null.
     */
    var cashierArgs: CashierArgs? = null
    var basicInfoJson: String? = null
    var title: String? = null
    var titleClickAction: (() -> Unit)? = null
    var session: CashierSession? = null
    var viewModel: CashierViewModel2? = null
    var destroyCallback: CashierCleanupAction? = null
    var tracker: CashierTracker? = null
    var component: CashierComponent? = null
    var navBarData: NavBarDO? = null
    var navContext: ActionTrackingContext? = null

    /**
     * Does nothing when the parent is not a TTPayCashierHostFragment; otherwise it hands the info
     * and activity to the host and shows it.
     */
    fun openSheetWithInfo(infoJson: String) {
        val host = getHostFragment()
        if (host != null) {
            // A blank payload is handed to the host as no payload at all
            host.basicInfoJson = if (infoJson.isBlank()) null else infoJson
            val hostActivity = host.activity
            // Held weakly, so the host's reference does not keep the activity from being
            // collected.
            host.activityRef = if (hostActivity != null) WeakReference(hostActivity) else null
            val sheetPageId = TuxSheet._pnsPageId
            FragmentNavigator.show(host, NavigationTarget.DEFAULT)
        }
    }

    fun getHostFragment(): TTPayCashierHostFragment? {
        return parentFragment as? TTPayCashierHostFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The serialized argument is read only when no CashierArgs was assigned directly.
        cashierArgs = cashierArgs ?: arguments?.getSerializable("ttpay_cashier_args") as? CashierArgs
        basicInfoJson = basicInfoJson ?: arguments?.getString("ttpay_cashier_basic_info_json")
        // Any exception from page registration is swallowed so that creation still completes.
        runCatching {
            BtmSDK.registerBtmPageOnCreate(this, "a2270.b73131", cashierArgs?.sourceBtmToken)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Full width but wrap-content height, so the view is only as tall as its content.
        val view = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategies.disposeStrategy)
            ViewUtils.setLayoutParams(
                this,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
        // Compose looks up these view tree owners to find its lifecycle, ViewModelStore and saved
        // state. A failure here is swallowed and the view is still returned.
        runCatching {
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(activity as? HostActivity)
        }
        return view
    }

    /**
     * The cleanup runs before super.onDestroy and is then nulled, so a second call finds nothing
     * to invoke.
     */
    override fun onDestroy() {
        destroyCallback?.invoke()
        destroyCallback = null
        session = null
        tracker = null
        component = null
        navBarData = null
        navContext = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without args no component is built, and the nav bar keeps its fallback form.
        val args = cashierArgs ?: return
        LifecycleBinder.bindLifecycle(this) {
            val theme = CashierTheme()
            val cashierComp = CashierComponent(
                payload = args,
                theme = theme,
                basicInfoJson = basicInfoJson,
                lifecycleOwner = this@TTPayCashierFragment,
                source = Source("title_bar")
            )
            cashierComp.setStageSetup1CashierDeskView(view)
            component = cashierComp
            session = cashierComp.cashierSession
            viewModel = cashierComp.cashierViewModel
            destroyCallback = cashierComp.cleanup
            tracker = cashierComp.cashierTracker
            navBarData = cashierComp.navBarData
            navContext = cashierComp.navTrackingContext
            titleClickAction = cashierComp.titleClickHandler
        }
    }

    override fun buildNavBarConfig(): NavActionsBuilder {
        // These locals freeze the mutable fields so that smart casts and the lambdas below see one
        // consistent value.
        val session = session
        // Title precedence: an assigned title first, then the session's info title if it is not
        // blank. For example, with no assigned title and an info title of "  ", the result is null
        // and no title action is added.
        val title = title
            ?: session?.getInfo()?.title?.takeIf { !it.isBlank() }
        // An assigned click handler wins. Otherwise, when session info exists, a click opens the
        // sheet with its JSON, where a missing JSON becomes "" and then null inside
        // openSheetWithInfo.
        val onTitleClick = titleClickAction
            ?: if (session != null && session.getInfo() != null) {
                { openSheetWithInfo(session.getInfo()?.basicInfoJson ?: "") }
            } else {
                null
            }
        val navBar = navBarData
        // Server-provided nav-bar data is converted as is, and only a non-blank title is appended
        // as centered text.
        if (navBar != null) {
            val builder = NavBarConverter.toNavActions(navBar, requireContext(), navContext)
            if (title != null && !title.isBlank()) {
                builder.addActions(NavTextAction().apply {
                    this.text = title
                    this.centered = true
                    setClickAction { onTitleClick?.invoke() }
                })
            }
            return builder
        }
        // Fallback bar: a close icon that finishes the activity, an empty title slot, and the
        // title as a centered clickable text action when one exists.
        return NavActionsBuilder().apply {
            setLeftActions(NavIconAction().apply {
                applyDefaults()
                iconRes = R.raw.icon_x_mark
                enabled = true
                setOnClick { activity?.finish() }
            })
            titleAction = NavTitle().apply { text = "" }
            if (title != null) {
                addActions(NavTextAction().apply {
                    this.text = title
                    this.centered = true
                    setClickAction { onTitleClick?.invoke() }
                })
            }
        }
    }
}
