/*
 * Shows a panel that lists the currently linked co-hosts in mic-position order, lets the inviter
 * choose who performs first, and passes that choice to the view model. onCreateView inflates the
 * layout and attaches lifecycle owners to the view tree. onViewCreated then sets up the list, the
 * debounced action button and the loading observer, fills the rows, and logs a panel-show event.
 * Both the button click and the view model's loadingState go through setLoading. Going back or
 * dismissing the panel runs onCancel.
 */
package com.bytedance.android.live.liveinteract.competition.takestage.connection.inviter

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import online.lihon.tiktok.R
import app.ui.ActivityBinder
import shared.ActivityHost
import shared.Clock
import app.ui.CompetitionType
import app.ui.GiftRecyclerView
import shared.InviteTracker
import shared.LayoutInflaterHelper
import shared.LoadingButton
import shared.MultiTypeListAdapter
import shared.PanelConfig
import shared.ResourceUtils
import app.ui.SeatItem
import shared.SeatItemCallbacks
import shared.SeatItemViewHolderFactory
import shared.ServiceLocator
import shared.SpaceItemDecoration
import app.ui.TakeStageViewModel
import shared.UserNameFormatter
import shared.ViewUtils

class TakeStageInviterSelectFragment : TakeStageInviterSelectContract.AbsView() {
    @JvmField
    var viewModel: TakeStageViewModel? = null
    @JvmField
    var selectedItem: SeatItem? = null
    @JvmField
    var recyclerView: GiftRecyclerView? = null
    @JvmField
    var userGroupBlock: View? = null
    @JvmField
    var actionButton: LoadingButton? = null
    @JvmField
    var isReadOnly = false
    @JvmField
    var onCancel: () -> Unit = {}

    @JvmField
    val items = ArrayList<SeatItem>()
    @JvmField
    val adapter = MultiTypeListAdapter()
    /**
     * Captured when the fragment is constructed, so the logged duration runs from construction
     * until the view has been built.
     */
    @JvmField
    val openTimeMillis = Clock.now()

    override fun createPanelConfig(): PanelConfig {
        return PanelConfig().apply {
            title = SpannableString.valueOf(ResourceUtils.getString(R.string.fkj))
            isHasTitleBack = false
            isHasCloseButton = true
            isHasTitleFront = true
            onBack = { onCancel() }
            dismissCallback = { onCancel() }
        }
    }

    /**
     * Shows the user-group block and a spinner and disables the button while busy, then undoes all
     * three. This keeps a second click from firing a duplicate request.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            userGroupBlock?.let { ViewUtils.show(it) }
            actionButton?.showLoading()
            actionButton?.isEnabled = false
        } else {
            userGroupBlock?.let { ViewUtils.hide(it) }
            actionButton?.hideLoading()
            actionButton?.isEnabled = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = LayoutInflaterHelper.inflate(
            inflater,
            R.layout.gkh,
            container,
            false
        )
        // Any exception thrown while attaching the owners is swallowed, so the inflated view is
        // still returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.ohu)
        userGroupBlock = view.findViewById(R.id.v_take_stage_user_group_block)
        actionButton = view.findViewById(R.id.cxz)

        recyclerView?.layoutManager = LinearLayoutManager(context)
        (recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        recyclerView?.addItemDecoration(SpaceItemDecoration(ResourceUtils.dp2px(8f).toInt()))
        recyclerView?.adapter = adapter
        adapter.register(
            SeatItem::class.java,
            SeatItemViewHolderFactory(SeatItemCallbacks(this))
        )
        setLoading(false)

        actionButton?.let {
            ViewUtils.setDebounceClick(500L, it) {
                // With no selection the click is ignored and loading is not turned on.
                val item = selectedItem ?: return@setDebounceClick
                // Loading is shown first, and the observer below turns it off once the view model
                // reports loadingState as false.
                setLoading(true)
                viewModel?.selectFirstTurn(item.uid)
            }
        }

        viewModel?.let { viewModel ->
            viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
                setLoading(loading == true)
            }
        }

        // Cleared so that rebuilding the view does not add the co-hosts a second time.
        items.clear()
        val cohostList = ServiceLocator.linkUserCenter()
            .getCoHostLinkedUserListByMicPos()
        cohostList.forEachIndexed { i, item ->
            items.add(
                SeatItem(
                    uid = item.uid,
                    avatar = item.linkUser?.avatarMedium,
                    userName = UserNameFormatter.getDisplayName(item.linkUser),
                    role = item.mPosRole,
                    isSelectable = true,
                    isChecked = i == 0
                )
            )
        }
        selectedItem = items.getOrNull(0)
        adapter.items = items
        adapter.notifyDataSetChanged()

        // The button label depends on the co-host count: for example, 2 co-hosts get the first
        // string and 3 get the second.
        if (cohostList.size <= 2) {
            actionButton?.setText(ResourceUtils.getString(R.string.fnz))
        } else {
            actionButton?.setText(ResourceUtils.getString(R.string.gkz))
        }

        // report event
        InviteTracker().logPanelShow(
            isReadOnly,
            CompetitionType.TAKE_THE_STAGE,
            Clock.now() - openTimeMillis
        )
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4Zyw8JTUpPSYnISoiZzsyIyHELIOSA/PS40LWsvJiE9LSY4ICA9ZiwiPyYnLTdiHS44LRY4KCg2ASs6IDs2OhYpJSowPAM+KCg+LSs4"
    }
}
