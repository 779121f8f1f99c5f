/*
 * Hosts the viewer-history settings sheet. It builds a nav bar with a close icon and a title that
 * depends on the viewer status. It inflates the sheet layout and registers view-tree owners on it.
 * In onViewCreated it seeds and observes a flag on the activity-scoped ProfileViewerViewModel to
 * show or hide a close view, then adds a ViewerSettingSheetController to the list. The view model
 * and the viewer status come through getViewModel and isViewerStatusOn, which read each one once
 * and reuse it, using lazy delegates or nullable cache fields depending on LazyInitMode.value.
 * Toggling in the controller writes back through setViewerStatus.
 */
package com.ss.android.ugc.profile.business.ci.viewer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActionBarController
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.EventTracker
import app.ui.LazyInitMode
import app.ui.NavActionsBuilder
import app.ui.NavBarProvider
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.ParamBuilder
import app.ui.PowerListView
import app.ui.ViewUtils
import app.ui.ViewerSettingSheetController
import com.ss.android.ugc.aweme.compliance.api.services.privacy.IPrivacyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.profile.business.ci.viewer.viewmodel.ProfileViewerViewModel
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsAgreementRecord
import online.lihon.tiktok.R

class ProfileViewerSettingSheetFragment : Fragment(), NavBarProvider {

    /**
     * Filled on the first getViewModel call when lazyMode is not negative; stays null in lazy
     * mode.
     */
    var cachedViewModel: ProfileViewerViewModel? = null
    /**
     * Non-lazy cache for isViewerStatusOn, where null means not read yet; once set, later changes
     * in the view model are not reflected here.
     */
    var cachedViewerStatusOn: Boolean? = null
    /**
     * Set only in onViewCreated when a context is available; otherwise it stays null.
     */
    var sheetController: ViewerSettingSheetController? = null
    /**
     * Read once at construction; it decides, for every getter below, whether the lazy delegates or
     * the cache fields are used.
     */
    val lazyMode: Int = LazyInitMode.value

    // A negative mode uses lazy delegates, otherwise values are cached in plain fields
    val viewModelLazy: Lazy<ProfileViewerViewModel>? = if (lazyMode < 0) lazy {
        // Scoped to the activity, so this fragment shares one view model instance with anything
        // else in that activity asking for the same class.
        ViewModelProviders.of(requireActivity()).get(ProfileViewerViewModel::class.java)
    } else null
    val viewerStatusLazy: Lazy<Boolean>? = if (lazyMode < 0) lazy {
        getViewModel().isViewerSettingOn()
    } else null

    /**
     * The title resource depends on isViewerStatusOn, which reaches the activity through
     * requireActivity, so this must run while the fragment is attached.
     */
    override fun buildNavBar(): NavActionsBuilder {
        val builder = NavActionsBuilder()
        val iconAction = NavIconAction()
        iconAction.applyDefaults()
        iconAction.iconRes = R.raw.icon_x_mark_small
        // Closes the sheet by handing off to the activity's back handling.
        iconAction.setOnClick { requireActivity().onBackPressed() }
        builder.setLeftActions(iconAction)
        val title = NavTitle()
        title.text = getString(if (isViewerStatusOn()) 2131838253 else 2131846859)
        builder.title = title
        builder.doneVisible = false
        return builder
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.k88).text =
            resources.getString(2131838215)

        val closeView = view.findViewById<View>(R.id.e_p)
        ViewUtils.setOnClick(View.OnClickListener {
            activity?.onBackPressed()
        }, closeView)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed; only
        // true shows the close view, and false or null hide it.
        getViewModel().apiComponent.observe(
            this.viewLifecycleOwner,
            Observer<Boolean> { isOn ->
                view.findViewById<View>(R.id.e_p).visibility = if (isOn == true) View.VISIBLE else View.GONE
            }
        )
        val statusData = getViewModel().apiComponent
        // Seeds apiComponent from the stored privacy agreement record for the viewer_history key:
        // true only when a record exists and its status equals 1.
        val record: PrivacySettingsAgreementRecord? = ServiceManager.get()
            .getService(IPrivacyService::class.java)
            .getPrivacySettingsAgreementRecord("viewer_history")
        // postValue delivers on the main thread later, so the observer registered above sees this
        // value after onViewCreated returns.
        statusData.postValue(record != null && record.status == 1)

        val listView = view.findViewById<PowerListView>(R.id.sn9)
        val actionBar = ActionBarController(listView)

        // Read before the controller is built and passed to it along with the current status.
        val initialViewerStatus = getViewModel().initialViewerStatus
        // The event fires only when the status is on at the moment the view is created.
        if (isViewerStatusOn()) {
            val params = ParamBuilder()
            params.appendParam("enter_from", "profile_visitor_settings")
            EventTracker.logEvent("change_viewer_status", params.values)
        }

        val context = context
        // Without an attached context no controller is created and nothing is added to the list.
        if (context != null) {
            val isViewer = isViewerStatusOn()
            val controller = ViewerSettingSheetController(
                context,
                { isOn -> getViewModel().setViewerStatus(isOn) },
                isViewer,
                initialViewerStatus
            )
            sheetController = controller
            actionBar.add(controller)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The safe cast turns a non-View result into null, and the owner setup below is then
        // skipped.
        val view = ViewUtils.inflate(inflater, R.layout.eq8, container, false) as? View
        // Any failure while registering the view-tree owners is swallowed, so the inflated view is
        // still returned.
        runCatching {
            if (view != null) {
                // Lets views inside the layout find the lifecycle, view-model store and
                // saved-state owners by walking up the view tree.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val activity = activity
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    /**
     * In non-lazy mode the first call fetches the model from the activity and caches it;
     * requireActivity throws if the fragment is not attached.
     */
    fun getViewModel(): ProfileViewerViewModel {
        if (lazyMode < 0) {
            return viewModelLazy!!.value
        }
        var model = cachedViewModel
        if (model == null) {
            model = ViewModelProviders.of(requireActivity()).get(ProfileViewerViewModel::class.java)
            cachedViewModel = model
        }
        return model
    }

    /**
     * Returns whatever was seen on the first call: if isViewerSettingOn first returns true, every
     * later call returns true as well.
     */
    fun isViewerStatusOn(): Boolean {
        if (lazyMode < 0) {
            return viewerStatusLazy!!.value
        }
        var status = cachedViewerStatusOn
        if (status == null) {
            status = getViewModel().isViewerSettingOn()
            cachedViewerStatusOn = status
        }
        return status
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZjU+Jik6JCBiKzogISspOjx9KyxiPyY2HELIOSPyA+Zzo6ZhU+Jik6JCAaICokLTcfLDsnISsrGic2LTEKOy40JSAiPQ=="
    }
}
