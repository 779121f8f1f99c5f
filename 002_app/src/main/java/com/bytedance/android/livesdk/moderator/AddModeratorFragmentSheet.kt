/*
 * Shows the user's friends in a searchable list that marks which ones are already moderators and
 * which are admins. When the view is created, setupFriendList reads the friends from the user
 * service and the moderator list from the data channel, builds one item per friend, installs a
 * FriendListAdapter on the recycler view, subscribes to ModeratorChangeEvent, and wires the search
 * icon and the text watcher. If there is no friend other than the owner, only the empty-state
 * layout is shown. View lookups are cached in nullable fields on first use and cleared in
 * onDestroyView. Each time the sheet becomes visible again, the list is rebuilt and the current
 * search text is applied again.
 */
package com.bytedance.android.livesdk.moderator

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.DataChannelProvider
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.EventBus
import app.ui.FriendItemFactory
import app.ui.FriendListAdapter
import app.ui.FriendUser
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.ModeratorChangeEvent
import app.ui.ResourceUtils
import app.ui.SearchTextWatcher
import app.ui.SheetConfig
import app.ui.SheetTab
import app.ui.ViewCallUtils
import app.ui.ViewUtils
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.design.widget.LiveEditText
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS551S0100000_17_I1
import lambdas.CallbackDispatcher
import lambdas.ClickListener
import online.lihon.tiktok.R

class AddModeratorFragmentSheet : LiveSheetFragment() {
    @JvmField
    var emptyStateLayout: LinearLayout? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var bottomLayout: LinearLayout? = null
    @JvmField
    var searchInput: LiveEditText? = null
    @JvmField
    var searchIcon: LiveIconView? = null
    @JvmField
    var contentLayout: ConstraintLayout? = null
    @JvmField
    var adapter: FriendListAdapter? = null
    @JvmField
    var rootView: View? = null

    /**
     * Filters the current adapter by whatever is typed in the search field. A missing field or
     * null text becomes the empty string. Nothing happens while adapter is null, which is the case
     * until setupFriendList has taken its non-empty branch.
     */
    fun applySearchKeyword() {
        val adapter1 = adapter ?: return
        val keyword = EditTextUtils.getText(
            getSearchInput(),
            EncodedText(
                "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl5iURFHzSXse3dUU2daRzRYNtXZvQfwBY6qRPf/KxjZKKwgWnz3KJeBWQ7P9hZvWWFwHXpwU=",
                null
            )
        )?.toString() ?: ""
        adapter1.filterByKeyword(keyword)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViewCallUtils.inflate(inflater, R.layout.gbt, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        setupFriendList()
    }

    /**
     * Each call builds a new adapter from the current friend and moderator data and replaces the
     * stored one. It is called from onViewCreated and again whenever the sheet is shown.
     */
    fun setupFriendList() {
        val friendList: List<FriendUser> =
            UserService.getInstance().user().allFriends
                .orEmpty()
        // The list is only shown when there is at least one friend other than the owner.
        if (friendList.any { it.userId != getOwnerId() }) {
            val moderators = DataChannelProvider.get(this)?.get(ModeratorListChannel::class.java)
            // If the data channel or the moderator list is missing, this is empty and every friend
            // is built as a non-moderator.
            val modIds: Iterable<Long> = moderators?.map { it.userId }.orEmpty()
            friendList.map {
                FriendItemFactory.create(
                    it,
                    modIds.contains(it.userId),
                    moderators?.firstOrNull { mod -> mod.userId == it.userId }?.isAdmin ?: false
                )
            }.let { items ->
                val dataChannel: DataChannel? = DataChannelProvider.get(this)
                val friendAdapter = FriendListAdapter(
                    getOwnerId(),
                    dataChannel,
                    "friend_panel",
                    true,
                    false
                )
                friendAdapter.setData(items)
                friendAdapter.itemClickCallback = AwS551S0100000_17_I1(this, 988)
                adapter = friendAdapter
                EventBus.getInstance()
                    .observe(this, ModeratorChangeEvent::class.java)
                    .subscribe(CallbackDispatcher(this, 146))
                ViewUtils.show(getRecyclerView())
                ViewUtils.show(
                    contentLayout
                        ?: view?.findViewById<View>(R.id.ve3).also { contentLayout = it as ConstraintLayout? }
                )

                // The non-null assertion throws if the recycler view cannot be found in the
                // current view.
                getRecyclerView()!!.apply {
                    adapter = this@AddModeratorFragmentSheet.adapter
                    layoutManager = LinearLayoutManager(this.context)
                }
                ViewCallUtils.setOnClickListener(getSearchIcon(), ClickListener(this, 322))
                getSearchInput()!!.addTextChangedListener(SearchTextWatcher(this, 14))
            }
        } else {
            // Only the empty state is made visible here. The recycler view and content layout are
            // left as they are.
            ViewUtils.show(emptyStateLayout ?: view?.findViewById<View>(R.id.q0m).also { emptyStateLayout = it as LinearLayout? })
        }
    }

    /**
     * The anchor is the owner. Otherwise the owner id comes from the room channel, and it is 0
     * when the data channel or room is unavailable.
     */
    fun getOwnerId(): Long = if (ViewUtils.isAnchor()) {
        UserService.getInstance().user().currentUserId
    } else {
        DataChannelProvider.get(this)?.get(RoomChannel::class.java)?.getOwnerUserId() ?: 0L
    }

    /**
     * Returns null before the view exists or after onDestroyView has cleared the cache and no view
     * is attached.
     */
    fun getSearchInput(): LiveEditText? {
        return searchInput ?: view?.findViewById<LiveEditText>(R.id.vcj).also { searchInput = it }
    }

    fun getSearchIcon(): LiveIconView? {
        return searchIcon ?: view?.findViewById<LiveIconView>(R.id.vf3).also { searchIcon = it }
    }

    fun getRecyclerView(): RecyclerView? {
        return recyclerView ?: view?.findViewById<RecyclerView>(R.id.vhl).also { recyclerView = it }
    }

    /**
     * The tab list holds the default tab when one exists and is empty otherwise.
     */
    override fun getSheetConfig(): SheetConfig {
        val config = SheetConfig()
        config.setTitle(ResourceUtils.getString(R.string.fkb))
        val tabs = ArrayList<SheetTab>()
        val tab = getDefaultTab()
        if (tab != null) {
            tabs.add(tab)
        }
        config.tabs = tabs
        return config
    }

    override fun getSheetOptions(context: Context): SheetOptions {
        val options = SheetOptions()
        options.setHeightMode(2, null)
        return options
    }

    override fun onHiddenChanged(hidden: Boolean) {
        var hiddenState = hidden
        // Lets the hook framework skip this call or replace its argument.
        val result = HookCallBuilder().intercept(
            10501,
            "com/bytedance/android/livesdk/moderator/AddModeratorFragmentSheet",
            "onHiddenChanged",
            this,
            arrayOf<Any?>(hiddenState),
            "void",
            HookConfig(
                false,
                "(Z)V",
                EncodedText(
                    "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl5iURFHzSXse3dUU2daRzRYNtXZvQfwBY6qRPf/KxjZKKwgWnz3KSdBCG6vlnePGWBEfPSufDzKc=",
                    null
                )
            )
        )
        // When the hook intercepts the call, super is skipped and the list is not refreshed.
        if (result.intercepted) {
            return
        }
        val args = result.args
        if (args != null) {
            // A replacement argument is used only when it is non-null. It must be a Boolean, or
            // the cast throws.
            val arg = args[0]
            if (arg != null) {
                hiddenState = arg as Boolean
            }
        }
        super.onHiddenChanged(hiddenState)
        // The rebuild comes first because the new adapter starts unfiltered. The keyword is then
        // applied again so the visible list still matches the search text.
        if (!hiddenState) {
            setupFriendList()
            applySearchKeyword()
        }
    }

    /**
     * Clearing the cached views makes the getters look them up again in the next view instead of
     * holding the destroyed one. The adapter field is not cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.emptyStateLayout = null
        this.recyclerView = null
        this.bottomLayout = null
        this.contentLayout = null
        this.searchIcon = null
        this.searchInput = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        activity
        return inflater
    }

    companion object {
        const val _pnsPageId =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9JSooHELIOSLD0yPCo+Zw43LAgjLSohKTEjOwkhKSIhLCEnGy0pLDs="
    }
}
