/*
 * Styles the address edit page and builds its nav bar after the fragment view exists. The view
 * model's fullScreen flag picks one of two nav bar layouts. bindPage sets the status bar,
 * background and nav bar colors, and adjusts padding, margins and visibility of a few views. It
 * then fills a NavActions with a title, either builder-made or close actions, and a delete action
 * when an address exists, and passes it to the nav bar. Last, it calls the onFragmentViewCreated
 * hook and subscribes to AllKeyItemFilledProperty. pageParams supplies the map sent with each
 * reported user action.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import kotlin.jvm.internal.AwS252S0300000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS589S0100000_24_I1
import online.lihon.tiktok.R

/**
 * 地址编辑页的页面样式与导航栏绑定类。
 */
open class AddressEditBaseBinder(owner: LifecycleOwner) : AddressEditBinderBase<AddressEditViewModel>(owner) {

    companion object {
        /**
         * Builds the tracking map. previous_page is read by parsing trackParams as a map. toString
         * is called on nullable values, so a missing enterParams, trackParams or key becomes the
         * string "null".
         */
        @JvmStatic
        fun AddressEditViewModel.pageParams() = mapOf(
            "page_show_type" to if (fullScreen) "full_screen" else "seven_screen",
            "source_previous_page" to (enterParams?.trackParams
                ?.let { JsonUtils.parseMap(it) }?.get("previous_page")).toString(),
            "trigger_event" to (enterParams?.triggerEvent).toString()
        )
    }

    override fun bindPage(
        fragment: Fragment?,
        activity: HostActivity?,
        viewModel: AddressEditViewModel,
        eventList: List<ActionItem>
    ) {
        // Both fragment and activity are required; if either is null, nothing is styled, reported
        // or subscribed.
        fragment ?: return
        activity ?: return

        val immersionBar = ImmersionBarFactory.buildDefaultBar(fragment)
        immersionBar.statusBarColorAttr(R.attr.a0_)
        immersionBar.go()
        // When the attribute resolves, the same color goes to the page background and the nav bar
        // so they match; otherwise both keep their current colors.
        ThemeUtils.resolveColor(R.attr.a0_, activity)?.let { color ->
            fragment.view?.setBackgroundColor(color)
            fragment.view?.findViewById<TuxNavBar>(R.id.z72)?.setNavBackground(color)
        }
        fragment.view?.findViewById<View?>(R.id.u28)?.setPaddingCompat(8.dp, 0, 8.dp, 0)

        ThemeUtils.resolveColor(R.attr.c3, activity)?.let { color ->
            fragment.view?.findViewById<View>(R.id.cgq)?.setBackgroundColor(color)
        }
        // The top margin is applied to cgq even when its background color could not be resolved.
        fragment.view?.findViewById<View>(R.id.cgq)?.setMargins(0, 18.dp, 0, 0)

        fragment.view?.findViewById<View?>(R.id.v2i)?.let { ViewUtils.setVisibility(View.GONE, it) }

        fragment.view?.findViewById<TuxNavBar>(R.id.z72)?.setHideTitle(false)
        val navActions = NavActions()

        // In full screen, title and actions come from NavActionBuilder. Otherwise a plain title
        // and a close icon are built here. In both cases the title depends on whether enterParams
        // carries an address.
        if (viewModel.fullScreen) {
            // 全屏模式下由 NavActionBuilder 构建标题与操作
            val enterParams = viewModel.enterParams
            NavActionBuilder.setup(
                navActions,
                if (enterParams?.address != null) activity.getString(2131833478)
                else activity.getString(2131833485),
                AwS252S0300000_30_I1(eventList, viewModel, this, 62)
            )
        } else {
            val enterParams = viewModel.enterParams
            val pageTitle =
                if (enterParams?.address != null) activity.getString(2131833478)
                else activity.getString(2131833485)
            navActions.title = NavBarItemModel().apply {
                title = pageTitle
            }
            navActions.addActions(NavBarIconConfig().apply {
                applyDefaultStyle()
                iconRes = R.raw.icon_x_mark_small
                isEnabled = true
                title = ResUtils.getString(2131823327)
                setClickListener(AwS533S0100000_30_I1(eventList, 1080))
            })
            // The back arrow is turned off only in this non-full-screen layout.
            navActions.showBack = false
        }

        // Reported on every bind, before any user input, with pageParams.
        viewModel.eventReporter.reportUserAction("back", viewModel.pageParams())

        // 已有地址时提供删除按钮
        if (viewModel.existingAddress != null) {
            navActions.addActions(NavBarIconConfig().apply {
                applyDefaultStyle()
                iconRes = R.raw.icon_trash_bin
                title = ResUtils.getString(2131833474)
                setClickListener(AwS252S0300000_30_I1(activity, viewModel, this@AddressEditBaseBinder, 65))
            })
            // The delete event is reported when the button is added during binding, not when it is
            // tapped.
            viewModel.eventReporter.reportUserAction("delete", viewModel.pageParams())
        }
        // Actions go to the nav bar only after the optional delete action is appended, so it is
        // included.
        fragment.view?.findViewById<TuxNavBar?>(R.id.z72)?.setNavActions(navActions)

        // The hook runs after the nav bar and view styling are done.
        onFragmentViewCreated(fragment)

        SubscribeUtils.subscribe(this, viewModel, AllKeyItemFilledProperty, AwS589S0100000_24_I1(fragment, 263))
    }

    /**
     * Empty by default; subclasses override it to change the content views.
     */
    open fun onFragmentViewCreated(fragment: Fragment) {}
}
