/*
 * Hosts a page fragment with a nav bar and two setting rows whose switches are wired up by
 * IAdminSettingService. onCreateView inflates layout he_ and registers this fragment as the view
 * tree's lifecycle, view model store and saved state owners. onViewCreated then builds the nav
 * bar, whose back icon triggers the activity's back press. Last, it hands each row and its switch,
 * with the fragment's data channel, to the service.
 */
package com.bytedance.android.livesdk.adminsetting

import app.ui.ActivityBinder
import app.ui.HostActivity
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.ResourceUtils
import app.ui.ServiceLocator7
import app.ui.DataChannelProvider
import app.ui.SwitchView2
import app.ui.ViewUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import com.bytedance.android.live.adminsetting.IAdminSettingService
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.tux.navigation.TuxNavBar
import online.lihon.tiktok.R

class LiveGiftsWrapperFragmentSheet : BaseFragment() {

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val originLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        val activity = activity ?: return originLayoutInflater
        return originLayoutInflater
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return (ViewUtils.inflate(inflater, R.layout.he_, container, false) as? View).also { view ->
            // Failures while attaching the view tree owners are ignored
            runCatching {
                if (view != null) {
                    // The view lifecycle owner, not the fragment, is used so observers tied to it
                    // stop when the view is destroyed while the fragment lives on.
                    view.setViewTreeLifecycleOwner(viewLifecycleOwner)
                    view.setViewTreeViewModelStoreOwner(this)
                    // The saved state owner is stored as a tag under the view tree key rather than
                    // through a setter. When the activity is not a HostActivity, bind receives
                    // null.
                    view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                    ActivityBinder.bind(activity as? HostActivity)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navBar = view.findViewById<TuxNavBar?>(R.id.nn7)
        // With no nav bar in the layout, the header is skipped but both switches are still bound.
        if (navBar != null) {
            navBar.setDividerVisible(false)
            val actionsBuilder = NavActionsBuilder()
            val backAction = NavIconAction()
            backAction.applyDefaults()
            backAction.iconRes = R.raw.icon_chevron_left_offset_ltr
            // autoMirrored flips the left chevron in right-to-left layouts.
            backAction.autoMirrored = true
            backAction.setClickAction {
                // This does nothing once the fragment is detached from its activity.
                activity?.onBackPressed()
            }
            actionsBuilder.setStartActions(arrayOf<NavAction>(backAction))
            val navTitle = NavTitle()
            navTitle.text = ResourceUtils.getString(2131853779)
            actionsBuilder.title = navTitle
            actionsBuilder.setTitleStyle(0)
            navBar.setNavActions(actionsBuilder)
        }

        val adminSettingService = ServiceLocator7.getService(IAdminSettingService::class.java)
        val dataChannel = DataChannelProvider.getDataChannel(this)
        adminSettingService.bindSettingSwitch(view.findViewById(R.id.plz), view.findViewById<SwitchView2>(R.id.pm0), dataChannel)
        ServiceLocator7.getService(IAdminSettingService::class.java).bindExtraSettingSwitch(
            view.findViewById(R.id.plj),
            view.findViewById<SwitchView2>(R.id.plk), DataChannelProvider.getDataChannel(this)
        )
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KSEhICEgHELIOSLTE4ICE0ZgklPyoUISM4OhghKTU8LD0VOiQrJCo9PBYkLCon"
    }
}
