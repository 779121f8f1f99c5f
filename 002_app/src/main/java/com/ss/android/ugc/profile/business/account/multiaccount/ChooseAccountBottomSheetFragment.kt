/*
 * Shows a bottom sheet with a title, a close icon and a RecyclerView of accounts taken from an
 * activity-scoped MultiProfilesViewModel. onCreate must obtain the view model before onCreateView
 * observes it, and onCreateView must create listAdapter before onResume registers for EventBus
 * notice-count events, which refresh the account rows. The companion field points at the most
 * recently resumed instance until that instance is destroyed. Page parameters come from argument
 * strings, cached either through a lazy or through a field depending on the sign of abFlag.
 */
package com.ss.android.ugc.profile.business.account.multiaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.AccountListAdapter
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.FeatureFlags52
import app.ui.FragmentNavigator
import app.ui.HomepageParams
import app.ui.IAccountSheetCallback
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavBarProvider
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.NavigationTarget
import app.ui.NoticeCountEvent
import app.ui.Subscribe
import app.ui.ViewHider
import app.ui.ViewUtils
import app.ui.ViewVisibility
import com.bytedance.tux.sheet.sheet.TuxSheet
import java.lang.ref.WeakReference
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class ChooseAccountBottomSheetFragment : Fragment(), NavBarProvider, IAccountSheetCallback {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZjU+Jik6JCBiKzogISspOjx9KSYvJjo9PGshHELIOSPCMnISQvKiAmJjFiCic8JzYpCCwwJzAiPQ08PDEjJBw7LSA4Dz0yLygpJzs="

        /**
         * Set in onResume and cleared in onDestroy, not in onPause, so it can still refer to a
         * paused instance.
         */
        var currentFragment: ChooseAccountBottomSheetFragment? = null
    }

    /**
     * Cache filled by getPageParams on its first call when abFlag is zero or positive; it stays
     * null on the lazy path.
     */
    var pageParams: HomepageParams? = null

    /**
     * Assigned in onCreateView only when the fragment has an activity; refreshNoticeCount reads
     * it.
     */
    lateinit var listAdapter: AccountListAdapter

    lateinit var viewModel: MultiProfilesViewModel

    /**
     * Read once at construction, so it matches the choice made in the lazyPageParams initializer.
     */
    val abFlag: Int = FeatureFlags52.flag

    val createTime: Long = System.currentTimeMillis()

    // Only used when the flag is negative; otherwise the params are cached in pageParams
    val lazyPageParams: Lazy<HomepageParams>? = if (abFlag < 0) lazy {
        // Arguments are read on first access to the value, not at construction; each missing key
        // becomes an empty string.
        HomepageParams(
            arguments?.getString("enter_from") ?: "",
            arguments?.getString("enter_method") ?: "",
            arguments?.getString("channel") ?: "",
            arguments?.getString("sdk_name") ?: "",
            arguments?.getString("sdk_version") ?: "",
            arguments?.getString("pattern") ?: "",
            arguments?.getString("enter_source") ?: "",
            arguments?.getString("auth_app") ?: ""
        )
    } else null

    /**
     * The close icon in buildSheetConfig routes here.
     */
    override fun dismiss() {
        val pageId = TuxSheet._pnsPageId
        FragmentNavigator.dismissSheet(this, NavigationTarget)
    }

    override fun onDestroy() {
        super.onDestroy()
        currentFragment = null
    }

    override fun onPause() {
        // Unregistering before super.onPause balances the registration in onResume, so events only
        // arrive while the fragment is resumed.
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        currentFragment = this
        EventBus.getDefault().register(this)
    }

    override fun buildSheetConfig(): NavActionsBuilder {
        return NavActionsBuilder().apply {
            title = NavTitle().apply {
                text = getString(2131829679)
            }
            setActions(
                arrayOf<NavAction>(
                    NavIconAction().apply {
                        applyDefaults()
                        iconRes = R.raw.icon_x_mark_small
                        description = getString(2131823327)
                        setOnClick {
                            // The qualified this points the call at the fragment rather than at
                            // the NavIconAction receiver of apply.
                            this@ChooseAccountBottomSheetFragment.dismiss()
                        }
                    }
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val hostActivity = activity
        if (hostActivity != null) {
            // The fragment must be attached at this point, because onCreateView reads viewModel.
            viewModel = ViewModelProviders.of(hostActivity).get(MultiProfilesViewModel::class.java)
        }
    }

    /**
     * Delivery on the main thread lets the handler notify the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshNoticeCount(event: NoticeCountEvent) {
        val count = listAdapter.itemCount
        if (count <= 2) {
            return
        }
        // First and last items are not account rows
        listAdapter.notifyItemRangeChanged(1, count - 2)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(requireContext())
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        ViewUtils.setLayoutParams(recyclerView, ViewGroup.LayoutParams(-1, -2))
        val hostActivity = activity
        if (hostActivity != null) {
            listAdapter = AccountListAdapter(
                WeakReference(this),
                getPageParams(),
                hostActivity,
                arguments
            )
            ViewHider.setTopPadding(ViewVisibility.dpToPx(8.0f, context).toInt(), recyclerView)
            ViewHider.setBottomPadding(ViewVisibility.dpToPx(8.0f, context).toInt(), recyclerView)
            val model = viewModel
            // Each emission is copied into a new list, and the observer is bound to the view
            // lifecycle so it is removed with the view.
            Transformations.map(model.userInfoList) { users ->
                users.toList()
            }.observe(viewLifecycleOwner) { items ->
                recyclerView.adapter = listAdapter
                listAdapter.submitList(items)
            }
        }
        // runCatching swallows any failure of these view-tree bindings, so the view is still
        // returned.
        runCatching {
            ViewTreeLifecycleOwner.set(recyclerView, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(recyclerView, this)
            recyclerView.setTag(R.id.view_tree_saved_state_registry_owner, this)
            // The safe cast passes null when the activity is not an ActivityHost.
            ActivityBinder.bind(activity as? ActivityHost)
        }
        return recyclerView
    }

    /**
     * Reads arguments only on the first call on either path, so later changes to the arguments are
     * not seen.
     */
    fun getPageParams(): HomepageParams {
        if (abFlag < 0) {
            // lazyPageParams is non-null exactly when abFlag < 0, because both come from the same
            // value at construction.
            return lazyPageParams!!.value
        }
        var params = pageParams
        if (params == null) {
            params = HomepageParams(
                arguments?.getString("enter_from") ?: "",
                arguments?.getString("enter_method") ?: "",
                arguments?.getString("channel") ?: "",
                arguments?.getString("sdk_name") ?: "",
                arguments?.getString("sdk_version") ?: "",
                arguments?.getString("pattern") ?: "",
                arguments?.getString("enter_source") ?: "",
                arguments?.getString("auth_app") ?: ""
            )
            pageParams = params
        }
        return params
    }
}
