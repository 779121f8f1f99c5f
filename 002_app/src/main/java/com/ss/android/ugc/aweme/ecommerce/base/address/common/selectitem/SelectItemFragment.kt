/*
 * Hosts the generic selection page, where T is the selected model type carried by pageInfo and
 * callback. It inflates the page layout and registers the fragment as the lifecycle,
 * view-model-store and saved-state owner of that view tree. It also builds a nav bar whose title
 * comes from pageInfo and whose close icon presses back. The time the view is created is recorded
 * so that onStop can report how long the page stayed open.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.common.selectitem

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AddressUpdateLauncher
import app.ui.FragmentLauncher2
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.PageInfo
import app.ui.SelectItemModel
import app.ui.TrackEvent2
import app.ui.ViewUtils
import app.ui.appendLaneParams
import app.ui.awaitAllRequired
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import online.lihon.tiktok.R

/**
 * 公共选择页面组件
 *
 * @param T 选择对象具体实现类
 */
class SelectItemFragment<T : SelectItemModel> : ECBaseFragment() {

    override fun fillTrackParams(event: TrackEvent2) {
        appendLaneParams(event, "lib_track_builtin_lane_business") { returnLabel }
    }
    /**
     * Falls back to "select_country" when pageInfo is unset or has no page name.
     */
    override val pageName: String get() = pageInfo?.pageName ?: "select_country"

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // as? View yields null instead of throwing when the inflate result is not a View, and that
        // null is then returned as is.
        val view = ViewUtils.inflate(inflater, R.layout.amh, group, false) as? View
        // Failures while wiring the owners are caught and dropped, so the view is still returned
        // even if binding fails.
        runCatching {
            view?.apply {
                // These registrations let code inside the inflated tree find the fragment's view
                // lifecycle, view model store and saved-state registry through the ViewTree
                // lookups.
                ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@SelectItemFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@SelectItemFragment)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    var navBar: TuxNavBar? = null
    var contentLayout: LinearLayout? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cached views lets the next view be looked up afresh, because navBar is only
        // searched for again while it is null.
        navBar = null
        contentLayout = null
    }

    var pageInfo: PageInfo<T>? = null

    var viewCreatedTime: Long = 0

    var callback: (T) -> Unit = {}

    var returnLabel = "return"

    override fun onStop() {
        super.onStop()
        AddressUpdateLauncher().send(this) {
            // For example, a view created at 10000 ms and stopped at 13500 ms gives a stayTime of
            // 3500 ms, since each onStop measures from the last onViewCreated.
            stayTime = System.currentTimeMillis() - viewCreatedTime
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreatedTime = System.currentTimeMillis()

        FragmentLauncher2().send(this, null)

        // The title is taken from pageInfo.title first, then from the string resource, then
        // "Select" when the fragment has no context.
        var mTitle: String? = pageInfo?.title
        if (mTitle == null) {
            mTitle = context?.getString(2131833498) ?: "Select"
        }

        val builder = NavActionsBuilder()
        builder.visible = true
        val closeAction = NavIconAction()
        closeAction.visible = true
        val title = NavTitle()
        title.text = mTitle
        builder.title = title
        closeAction.applyDefaultStyle()
        closeAction.iconRes = R.raw.icon_x_mark_small
        closeAction.setOnClick { activity?.onBackPressed() }
        builder.setLeftActions(arrayOf<NavAction>(closeAction))

        (navBar ?: getView()?.findViewById<TuxNavBar>(R.id.prj).also { navBar = it })!!.setNavActions(builder)
        awaitAllRequired {
            activity?.onBackPressed()
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGExKTYpZy43HELIOSLDcpOjx9KyohJCA9ZjYpJSowPCw4LCJ9GyAgLCwnATEpJAkhKSIhLCEn"
    }
}
