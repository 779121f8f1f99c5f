/*
 * Shows a user's post and live notification statuses as the panel of a bottom sheet and opens a
 * detail-settings screen when either row is tapped. showSheet builds the sheet, gives it a
 * background colour that depends on dark mode, and sets this fragment as its panel. onViewCreated
 * turns each status code into one of three strings and registers the two row layouts as click
 * targets. onClick sends type 1 or 4 to showDetailSetting, which swaps a
 * NotificationDetailSettingFragment into the parent sheet and puts it on the back stack. View
 * references are cached in fields and cleared when the view is destroyed.
 */
package com.ss.android.ugc.aweme.live.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import common.ActivityHost
import common.ActivityHostBinder
import common.AttrResolver
import common.ColorResolver
import common.HostActivity
import common.NavAction
import common.NavActions
import common.NavBarIconConfig
import common.NavBarItemModel
import app.ui.NavBarProvider
import common.SheetBuilder
import common.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.profile.model.User
import online.lihon.tiktok.R

class NotificationFoldFragment(val user: User = User(), val fromPage: String = "", val enterMethod: String = "") : Fragment(), NavBarProvider, View.OnClickListener {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiklPyp9Jio4ICHELIOSk6KyQ4ICA9ZgsjPSY1ISYtPSY8JgMjJSsVOiQrJCo9PA=="
    }

    /**
     * The four view references are looked up in onViewCreated and set to null in onDestroyView, so
     * the fragment keeps no references into a view tree that has been destroyed.
     */
    var postStatusText: TuxTextView? = null
    var liveStatusText: TuxTextView? = null
    var postSettingLayout: LinearLayout? = null
    var liveSettingLayout: LinearLayout? = null

    override fun onClick(v: View?) {

        // The same layouts are registered as click targets, so their ids reach this branch. The
        // post row opens type 1 and the live row opens type 4. A null view or any other id does
        // nothing.
        when (v?.id) {
            R.id.smi -> {
                showDetailSetting(1)
            }
            R.id.nuv -> {
                showDetailSetting(4)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewUtils.inflate(inflater, R.layout.dks, container, false)
        // Attach the fragment as the view tree's owners; failures are ignored
        Result.runCatching {
            view?.apply {
                ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@NotificationFoldFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@NotificationFoldFragment)
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        postStatusText = null
        liveStatusText = null
        postSettingLayout = null
        liveSettingLayout = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bitrateText = getString(2131850931)
        val exactAlarmText = getString(2131850932)
        val hrtzText = getString(2131850933)

        // The lookup only runs while the field is null. The !! throws if the layout has no such
        // view.
        if (postStatusText == null) {
            postStatusText = this.view?.findViewById(R.id.slw)
        }
        postStatusText!!.text =
            when (user.postNotificationStatus) {
                1 -> bitrateText
                2 -> exactAlarmText
                3 -> hrtzText
                else -> {
                    ""
                }
            }

        if (liveStatusText == null) {
            liveStatusText = this.view?.findViewById(R.id.nrz)
        }
        liveStatusText!!.text =
            when (user.livePushNotificationStatus) {
                1 -> bitrateText
                2 -> exactAlarmText
                3 -> hrtzText
                else -> {
                    ""
                }
            }
        if (postSettingLayout == null) {
            postSettingLayout = this.view?.findViewById(R.id.smi)
        }
        ViewUtils.setOnClickListener(postSettingLayout, this)

        if (liveSettingLayout == null) {
            liveSettingLayout = this.view?.findViewById(R.id.nuv)
        }
        ViewUtils.setOnClickListener(liveSettingLayout, this)

    }

    /**
     * The close icon dismisses the sheet only when the parent fragment is a TuxSheet. Otherwise
     * tapping it does nothing.
     */
    override fun buildTitleBar(): NavActions {
        return NavActions().apply {
            center = NavBarItemModel().apply {
                text = getString(2131850930)
            }
            setRightActions(
                arrayOf<NavAction>(
                    NavBarIconConfig().apply {
                        applyDefaultStyle()
                        iconRes = R.raw.icon_x_mark
                        setOnClick {
                            (parentFragment as? TuxSheet)?.dismiss()
                        }
                    }
                ))
        }
    }

    fun showSheet(activityHost: HostActivity) {
        val sheetBuilder = SheetBuilder(false)
        // In dark mode the colour comes from attribute c3, and otherwise from a0_. It is resolved
        // against the activity's theme.
        val backgroundColor = activityHost.let {
            val resId = if (ColorResolver.isDarkMode(it)) {
                R.attr.c3
            } else {
                R.attr.a0_
            }
            AttrResolver.resolveColor(resId, it)
        }
        sheetBuilder.sheet.rootBackgroundColor = backgroundColor
        sheetBuilder.sheet.panel = this
        sheetBuilder.sheet.show(activityHost.supportFragmentManager, "NotificationFoldFragment")
    }

    fun showDetailSetting(type: Int) {
        val detailSettingFragment = NotificationDetailSettingFragment(user, type, fromPage, enterMethod)
        parentFragment.let {
            // If the fragment is not inside an added TuxSheet, the new detail fragment is created
            // and then dropped unused.
            if (it is TuxSheet && it.isAdded) {
                val innerFragment = it.childFragmentManager
                val detailSettingTransition = innerFragment.LJIIJ().apply {
                    setCustomAnimations(R.anim.fn, R.anim.fo, R.anim.fm, R.anim.fp)
                    // The detail screen replaces the content of container w86 with custom
                    // animations. Adding it to the back stack lets the back action return to this
                    // screen.
                    replace(R.id.w86, detailSettingFragment, "NotificationDetailSettingFragment")
                    addToBackStack("NotificationDetailSettingFragment")
                }
                detailSettingTransition.commit()
            }
        }
    }

}
