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
import app.ui.AdminListAdapter
import app.ui.DataChannelProvider
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.EventFactory
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.HostServiceLocator
import app.ui.Logger
import app.ui.ModeratorInfo
import app.ui.ModeratorLimitChannel
import app.ui.ResourceUtils
import app.ui.ResponseMapper
import app.ui.SearchTextWatcher
import app.ui.ServiceLocator
import app.ui.SheetConfig
import app.ui.SheetTab
import app.ui.ViewCallUtils
import app.ui.ViewUtils
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.design.widget.LiveEditText
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.usermanage.AdminApi
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostBridge
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AFwS174S0000000_13_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import lambdas.CallbackDispatcher
import lambdas.ClickListener
import lambdas.ScrollListener
import online.lihon.tiktok.R

class AddModeratorFragmentSheetNew : LiveSheetFragment() {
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
    var isLoading = false

    @JvmField
    var adapter: AdminListAdapter? = null
    @JvmField
    var rootView: View? = null
    @JvmField
    var offset = 0L
    @JvmField
    var lastOffset = -1L
    @JvmField
    val moderators: MutableList<ModeratorInfo> = ArrayList()
    @JvmField
    var canLoadMore = true
    @JvmField
    var searchActive = false
    @JvmField
    val searchWatcher = SearchTextWatcher(this, 9)

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViewCallUtils.inflate(inflater, R.layout.gbt, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        Logger.log("AddAdmin#loadmore", "")

        getRecyclerView()?.clearOnScrollListeners()
        getRecyclerView()?.addOnScrollListener(ScrollListener(this, 6))

        Logger.log("Admin#input", "initSearchBar")
        val dataChannel: DataChannel? = DataChannelProvider.get(this)
        val ownerId = if (ViewUtils.isAnchor()) {
            UserService.getInstance().user().currentUserId
        } else {
            DataChannelProvider.get(this)?.get(RoomChannel::class.java)?.getOwnerUserId() ?: 0L
        }
        val adminAdapter = AdminListAdapter(
            ownerId,
            dataChannel,
            "friend_panel",
            true
        )
        AwS551S0100000_17_I1(this, 989)
        adapter = adminAdapter
        ViewUtils.show(
            contentLayout
                ?: view?.findViewById<View>(R.id.ve3).also { contentLayout = it as ConstraintLayout? }
        )

        getRecyclerView()!!.apply {
            adapter = this@AddModeratorFragmentSheetNew.adapter
            layoutManager = LinearLayoutManager(this.context)
        }

        ViewCallUtils.setOnClickListener(getSearchIcon(), ClickListener(this, 324))
        getSearchInput()!!.addTextChangedListener(searchWatcher)
        loadAdmins(this, offset)

        reportPageView()
    }

    fun reportPageView() {
        EventFactory.create("livesdk_moderator_manage_page_view").apply {
            setChannel(DataChannelProvider.get(this@AddModeratorFragmentSheetNew))
            addParam(UserService.getInstance().user().currentUserId, "anchor_id")
            addParam(
                if (ViewUtils.getRoomId(DataChannelProvider.get(this@AddModeratorFragmentSheetNew)) > 0L)
                    ViewUtils.getRoomId(DataChannelProvider.get(this@AddModeratorFragmentSheetNew))
                else "",
                "room_id"
            )
            send()
        }
    }

    fun getSearchInput(): LiveEditText? = searchInput ?: view?.findViewById<LiveEditText>(R.id.vcj).also { searchInput = it }
    fun getSearchIcon(): LiveIconView? = searchIcon ?: view?.findViewById<LiveIconView>(R.id.vf3).also { searchIcon = it }
    fun getRecyclerView(): RecyclerView? = recyclerView ?: view?.findViewById<RecyclerView>(R.id.vhl).also { recyclerView = it }

    fun searchAdmins() {
        Logger.log("AdminMonitor", "onSearchEvent")

        adapter?.let { adapter ->
            val keyword = EditTextUtils.getText(
                getSearchInput(),
                EncodedText(
                    "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl5iURFHzSXse3dUU2daRzRYNtXZvQfwBY6qRPf/KxjZKKwgXKxWv5chqx6vZWc/i9FUe8IrZ6J7o=",
                    null
                )
            )?.toString() ?: ""
            val toUid = UserService.getInstance().user().currentUserId
            Logger.log("AdminMonitor", "onSearchEvent2: $keyword, toUid: $toUid, key: $keyword")
            HostServiceLocator.get(IHostBridge::class.java).queryRelationSearchList(
                1,
                toUid.toString(),
                keyword,
                AwS551S0100000_17_I1(adapter, 990),
                AFwS174S0000000_13_I1.`get$arr$`(221))
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        var hiddenState = hidden
        // Lets the hook framework skip this call or replace its argument.
        val result = HookCallBuilder().intercept(
            10501,
            "com/bytedance/android/livesdk/moderator/AddModeratorFragmentSheetNew",
            "onHiddenChanged",
            this,
            arrayOf<Any?>(hiddenState),
            "void",
            HookConfig(
                false,
                "(Z)V",
                EncodedText(
                    "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl5iURFHzSXse3dUU2daRzRYNtXZvQfwBY6qRPf/KxjZKKwgXKxWv5chqq5vNAdf67C0PKzYCAWiCZtbc=",
                    null
                )
            )
        )
        if (result.intercepted) {
            return
        }
        val args = result.args
        if (args != null) {
            val arg = args[0]
            if (arg != null) {
                hiddenState = arg as Boolean
            }
        }
        super.onHiddenChanged(hiddenState)
        Logger.log("Admin#onHidden", "$hiddenState")

        if (!hiddenState) {
            titleBar.setTitle("${ResourceUtils.getString(R.string.fk_)}(${getModeratorCount()}/${getMaxModeratorCount()})")
            reportPageView()
            searchActive = getSearchInput()?.let {
                EditTextUtils.getText(
                    it,
                    EncodedText(
                        "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl5iURFHzSXse3dUU2daRzRYNtXZvQfwBY6qRPf/KxjZKKwgXKxWv5chqq5vNAdf67C0PKzYCAWiCZtbc=",
                        null
                    )
                )
            }?.isNotEmpty() == true
            if (searchActive) {
                searchAdmins()
            } else {
                loadAdmins(this, offset)
            }
        }
    }

    fun getModeratorCount(): Int {
        return DataChannelProvider.get(this)?.get(ModeratorListChannel::class.java)?.size ?: 0
    }

    fun getMaxModeratorCount(): Int {
        return DataChannelProvider.get(this)?.get(ModeratorLimitChannel::class.java) ?: 30
    }

    override fun onDestroyView() {
        super.onDestroyView()
        emptyStateLayout = null
        recyclerView = null
        bottomLayout = null
        contentLayout = null
        searchIcon = null
        searchInput = null
        getSearchInput()!!.removeTextChangedListener(searchWatcher)
    }

    override fun getSheetConfig(): SheetConfig {
        val config = SheetConfig()
        config.setTitle("${ResourceUtils.getString(2131844332)}(${getModeratorCount()}/${getMaxModeratorCount()})")
        val tabs = ArrayList<SheetTab>()
        val tab = getDefaultTab()
        if (tab != null) {
            tabs.add(tab)
        }
        config.tabs = tabs
        return config
    }

    override fun getSheetOptions(context: Context): SheetOptions {
        return SheetOptions().apply {
            setHeightMode(2, null)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        activity
        return inflater
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9JSooLDHELIOS0yPCo+Zw43LAgjLSohKTEjOwkhKSIhLCEnGy0pLDsdLTI="

        @JvmStatic
        fun loadAdmins(sheet: AddModeratorFragmentSheetNew, offset: Long) {
            ServiceLocator.get(AdminApi::class.java).getAdminOverallTab(offset, 50)
                .LJIILIIL(ResponseMapper())
                .LJJZ(CallbackDispatcher(sheet, 148), CallbackDispatcher(sheet, 149))
        }
    }
}
