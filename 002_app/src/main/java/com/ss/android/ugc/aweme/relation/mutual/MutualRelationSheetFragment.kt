/*
 * Shows a sheet listing mutual-relation users and keeps it in step with its view model. It builds
 * a nav bar with a close icon and inflates its layout, registering this fragment as the view
 * tree's owners. When the view is created, it reads two parallel id lists from the arguments,
 * seeds them into state and launches a background load. It then subscribes to userList and
 * listStatus so the list cells and the status view follow state changes. The list and status views
 * are cached in nullable fields by the find methods and cleared in onDestroyView, so later lookups
 * after a view is recreated search the new view.
 */
package com.ss.android.ugc.aweme.relation.mutual

import app.ui.ActivityBinder
import app.ui.ActualReceiver
import app.ui.CoroutineDispatchers
import app.ui.CoroutineLauncher
import app.ui.HostActivity
import app.ui.LifecycleOwnerHolder
import app.ui.ListStatus
import app.ui.LoadDataAction
import app.ui.MutualRelationState
import app.ui.NavActionsBuilder
import app.ui.NavBarProvider
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.PowerListView
import app.ui.ReceiverHolder
import app.ui.StatusView
import app.ui.ViewModelHost
import app.ui.ViewUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.input.TuxTextView

import online.lihon.tiktok.R

/**
 * 共同关注页面
 */
class MutualRelationSheetFragment :
    BaseFragment(), NavBarProvider, ViewModelHost {

    val mutualRelationViewModel: MutualRelationViewModel by assemViewModel()

    @JvmField
    var recyclerView: PowerListView? = null

    @JvmField
    var statusView: StatusView? = null

    @JvmField
    var titleView: TuxTextView? = null

    /**
     * The fragment itself serves as every actual and own lifecycle owner and receiver, while both
     * host-facing values return null.
     */
    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val actualReceiver: ActualReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val receiverForHostVM: ActualReceiver?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    /**
     * Looks the list view up once and caches it until the view is destroyed.
     */
    fun findRecyclerView(): PowerListView? {
        if (recyclerView == null) {
            // Before the view exists, view is null and the field stays null, so the next call
            // retries the lookup instead of caching a miss.
            recyclerView = view?.findViewById(R.id.sn9)
        }
        return recyclerView
    }

    /**
     * Looks the status view up once and caches it until the view is destroyed.
     */
    fun findStatusView(): StatusView? {
        if (statusView == null) {
            statusView = view?.findViewById(R.id.x73)
        }
        return statusView
    }

    override fun buildNavActions(): NavActionsBuilder {
        // A caller-supplied title wins; only when the argument is absent is the string resource
        // used.
        var title = arguments?.getString("mutual_relation_title_center_text")
        if (title == null) {
            title = getString(R.string.pm5)
        }

        val navActions = NavActionsBuilder()
        val navTitle = NavTitle()
        navTitle.centerText = title
        navActions.title = navTitle
        val closeAction = NavIconAction()
        closeAction.applyDefaultStyle()
        closeAction.iconRes = R.raw.icon_x_mark
        // Closing finishes the whole host activity, not just this fragment.
        closeAction.setClickAction {
            requireActivity().finish()
        }
        navActions.setStartActions(closeAction)
        navActions.isStatusBarDarkText = true
        return navActions
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ViewUtils.inflate(inflater, R.layout.dxi, container, false) as? View
        // Owner registration is wrapped in runCatching, so an exception here is discarded and the
        // inflated view is still returned.
        runCatching {
            if (view != null) {
                // These owners let code that walks up this view tree find the fragment's view
                // lifecycle, view model store and saved-state owner; the last is stored directly
                // under its tag id.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this@MutualRelationSheetFragment)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this@MutualRelationSheetFragment)
                // The activity is passed only when it is a HostActivity, otherwise null.
                ActivityBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView = null
        statusView = null
        titleView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The not-null assertions throw if the inflated layout lacks either id.
        findRecyclerView()!!.registerCell(MutualRelationCell::class.java)
        // Loading is shown first and stays until a listStatus emission maps to empty, error or
        // reset.
        findStatusView()!!.showLoading()
        val args = arguments
        if (args != null) {
            // The load starts only when both id lists are present; otherwise state keeps its
            // defaults.
            val mutualUserList = args.getStringArrayList("mutual_relation_user_list")
            if (mutualUserList != null) {
                val mutualSecUserList = args.getStringArrayList("mutual_relation_sec_user_list")
                if (mutualSecUserList != null) {
                    val model = mutualRelationViewModel
                    // The id lists go into state before the load is launched on the view model
                    // scope with the background dispatcher.
                    model.setState {
                        copy(userIdList = mutualUserList, secUserIdList = mutualSecUserList)
                    }
                    CoroutineLauncher.launch(
                        model.assemVMScope,
                        CoroutineDispatchers.background,
                        null,
                        LoadDataAction(model, mutualUserList, mutualSecUserList, null),
                        2
                    )
                }
            }
        }
        // Each userList emission replaces all list items.
        selectSubscribe(mutualRelationViewModel, MutualRelationState::userList) { userList ->
            findRecyclerView()?.setItems(userList)
        }

        // The fragment is passed so the view model can tie its observer to the host's lifecycle
        // owner.
        mutualRelationViewModel.observeUserChanges(this)

        // UNINITIALIZED and any other status fall to the else branch, leaving the status view as
        // it was, e.g. still loading.
        selectSubscribe(mutualRelationViewModel, MutualRelationState::listStatus) { listStatus ->
            when (listStatus) {
                ListStatus.EMPTY -> findStatusView()?.showEmpty()
                ListStatus.FAIL -> findStatusView()?.showError()
                ListStatus.NOT_EMPTY -> findStatusView()?.reset()
                else -> Unit
            }
        }
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjcpJS4nISoiZyHELIOSImPDAtJWEePTE5KCMBLSktPSY8JhYkLConDjctLiI2JjE="
    }
}
