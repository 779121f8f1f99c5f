/*
 * Shows the current room's mute rules in a bottom sheet and lets the user add one. onViewCreated
 * binds the add and close buttons, attaches a MuteRuleAdapter to the recycler view, and launches
 * loadMuteRules in the lifecycle scope. loadMuteRules fetches the rules through MuteRuleApi using
 * the owner id and room id, then replaces the adapter's items. The MuteSheetListener callback
 * onRuleSelected runs addMuteRule, which posts the rule and reloads the list. Owner id and room id
 * come from the Room in the data channel, cached either in nullable fields or in lazy values
 * depending on lazyMode.
 */
package com.bytedance.android.livesdk.adminsetting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import X.ActionButton3
import X.ClickBinder
import X.ColorUtils3
import X.DataChannelProvider
import X.FadeItemAnimator
import X.FeatureFlags52
import X.FragmentNavigator2
import X.LazyFactory
import X.LoadingView3
import X.MuteRuleAdapter
import X.MuteSheetListener
import X.ResourceUtils
import X.ServiceLocator9
import X.SheetConfig4
import X.SheetTab
import X.ToastUtils
import X.ViewUtils
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.function.MuteRuleApi
import com.bytedance.android.livesdkapi.depend.model.live.Room
import kotlinx.coroutines.launch
import java.util.Collections
import kotlin.jvm.internal.AwS551S0100000_17_I1
import online.lihon.tiktok.R
import webcast.api.room.MuteRule
import webcast.api.room.MuteRuleListResponse
import Y.ClickListenerAction

class LiveMuteRulesFragmentSheet : LiveSheetFragment(), MuteSheetListener {

    // Negative values switch the room, owner id and room id lookups to lazy values
    val lazyMode: Int = FeatureFlags52.value

    /**
     * Built only when lazyMode is negative; otherwise it is null and resolveRoom uses the room
     * field, so the !! in resolveRoom only ever runs on a non-null lazy.
     */
    val roomLazy = if (lazyMode < 0) LazyFactory.lazy { DataChannelProvider.channelOf(this)?.get(RoomChannel::class.java) as Room? } else null
    var room: Room? = null

    /**
     * Falls back to 0 when no Room is found, and that 0 is kept for the life of the lazy.
     */
    val ownerLazy = if (lazyMode < 0) LazyFactory.lazy { resolveRoom()?.ownerUserId ?: 0L } else null
    var ownerId: Long? = null

    val roomIdLazy = if (lazyMode < 0) LazyFactory.lazy { resolveRoom()?.id ?: 0L } else null
    var cachedRoomId: Long? = null

    var loadingView: LoadingView3? = null
    var addButton: ActionButton3? = null
    var closeButton: ActionButton3? = null
    var recyclerView: RecyclerView? = null

    var contentLayout: LinearLayout? = null
    var footerLayout: LinearLayout? = null

    var muteRuleAdapter: MuteRuleAdapter? = null

    /**
     * Reuses the cached reference, or looks it up in the current view; returns null before the
     * view exists or after onDestroyView has cleared it.
     */
    fun findRecyclerView(): RecyclerView? {
        recyclerView = recyclerView ?: view?.findViewById(R.id.pow)
        return recyclerView
    }

    override fun getBackgroundColor(context: Context): Int = ColorUtils3.resolveAttr(R.attr.f2r, context)
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ViewUtils.inflate(inflater, R.layout.hny, container, false)
    /**
     * The tab list holds the start tab only when createStartTab returns non-null, so it can be
     * empty; the header gets exactly one action.
     */
    override fun createSheetConfig(): SheetConfig4? = SheetConfig4().apply {
                setTitle(ResourceUtils.getString(2131838931))
                showClose = false
                tabs = mutableListOf<SheetTab>().apply { createStartTab()?.let { add(it) } }
                actions = Collections.singletonList<SheetTab>(
                        SheetTab(R.attr.eek, ClickListenerAction(this@LiveMuteRulesFragmentSheet, 91))
                    )
    }

    override fun createSheetOptions(context: Context): SheetOptions? = SheetOptions().apply {
        setup(1, null)
    }

    /**
     * Clears every view reference so that a recreated view is looked up again instead of reusing
     * views from the destroyed one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loadingView = null
        addButton = null
        closeButton = null
        recyclerView = null
        contentLayout = null
        footerLayout = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Unit.let {
            view.also { super.onViewCreated(it, savedInstanceState) }.also {
                addButton = addButton ?: getView()?.findViewById(R.id.agz)
                ClickBinder.bind(
                    ClickListenerAction(this@LiveMuteRulesFragmentSheet, 92),
                    addButton
                )
                closeButton = closeButton ?: getView()?.findViewById(R.id.hfh)
                ClickBinder.bind(
                    ClickListenerAction(this@LiveMuteRulesFragmentSheet, 93),
                    closeButton
                )
                // The adapter must exist before it is attached below; the !! calls require the
                // inflated layout to contain the recycler view id, or they throw.
                muteRuleAdapter = MuteRuleAdapter(this, AwS551S0100000_17_I1(this, 165))
                findRecyclerView()!!.adapter = muteRuleAdapter
                findRecyclerView()!!.itemAnimator = FadeItemAnimator()
                findRecyclerView()!!.layoutManager = LinearLayoutManager(view.context)
                // The load runs in lifecycleScope, so it is cancelled when the fragment's
                // lifecycle ends.
                lifecycleScope.launch {
                    loadMuteRules(true)
                }
            }
        }
    }

    /**
     * When showLoading is true, the loading view is set to 0 (View.VISIBLE) before the request and
     * to 8 (View.GONE) after it, on both success and failure.
     */
    suspend fun loadMuteRules(showLoading: Boolean) {
        if (showLoading) {
            loadingView = loadingView ?: view?.findViewById(R.id.od2)
            loadingView?.let {
                ViewUtils.setVisibility(it, 0)
            }
        }

        // Any exception raises a toast and yields a null response, so the code after the try still
        // hides the loading view.
        val response = try {
            ServiceLocator9.getInstance()
            ServiceLocator9.create(MuteRuleApi::class.java)
                .getMuteRule(resolveOwnerId(), resolveRoomId())
        } catch (e: Exception) {
            ToastUtils.show(2131838938)
            null
        }

        if (showLoading) {
            loadingView = loadingView ?: view?.findViewById(R.id.od2)
            loadingView?.let {
                ViewUtils.setVisibility(it, 8)
            }
        }

        // If the response, its data or its rule list is null, the adapter keeps its old items;
        // otherwise the list is replaced as a whole, and for 3 rules countListener receives 3.
        response?.data?.run {
            this as MuteRuleListResponse.ResponseData
        }?.muteRules?.let { muteRules ->
            muteRuleAdapter?.apply {
                items.clear()
                items.addAll(muteRules)
                notifyDataSetChanged()
                countListener(items.size)
            }
        }
    }

    override fun onRuleSelected(rule: MuteRule) {
        lifecycleScope.launch { addMuteRule(rule) }
    }

    /**
     * A null rule is sent as empty content, id 0 and duration 0. loadMuteRules catches its own
     * request errors, so this catch mostly covers the add call; on success a toast shows and the
     * list reloads with the loading view.
     */
    suspend fun addMuteRule(rule: MuteRule?) {
        try {
            ServiceLocator9.getInstance()
            ServiceLocator9.create(MuteRuleApi::class.java)
                .addMuteRule(
                    resolveOwnerId(),
                    resolveRoomId(),
                    rule?.content ?: "",
                    rule?.id ?: 0L,
                    rule?.durationSecond ?: 0L
                )
            ToastUtils.show(2131838949)
            loadMuteRules(true)
        } catch (e: Exception) {
            ToastUtils.show(2131838938)
        }
    }

    /**
     * The click event is logged only when a data channel exists; the edit sheet opens either way
     * and receives this sheet as its parentSheet.
     */
    fun showAddRuleDialog() {
        DataChannelProvider.channelOf(this)
            ?.also {
                ClickBinder.logEvent(
                    it,
                    "livesdk_comment_mute_rule_add_click",
                    null
                )
            }
        LiveMuteRulesEditFragmentSheet().also {
            it.parentSheet = this
            FragmentNavigator2.show(
                fragmentManager,
                it,
                "live_mute_rules_edit_dialog",
                null,
                0
            )
        }
    }

    /**
     * In field mode the first result is stored, including 0 when no Room is found, so later calls
     * return it without looking at the Room again.
     */
    fun resolveOwnerId(): Long {
        if (lazyMode < 0) return ownerLazy!!.value as Long
        val id = ownerId ?: (resolveRoom()?.ownerUserId ?: 0L)
        ownerId = id
        return id
    }

    /**
     * Only a non-null Room is kept, so a lookup that finds no Room is tried again on the next
     * call.
     */
    fun resolveRoom(): Room? {
        if (lazyMode < 0) return roomLazy!!.value as Room?
        room = room ?: DataChannelProvider.channelOf(this)?.get(RoomChannel::class.java) as Room?
        return room
    }

    /**
     * Same rule as resolveOwnerId: the first result, 0 included, is stored in cachedRoomId and
     * reused.
     */
    fun resolveRoomId(): Long {
        if (lazyMode < 0) return roomIdLazy!!.value as Long
        val id = cachedRoomId ?: (resolveRoom()?.id ?: 0L)
        cachedRoomId = id
        return id
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KSEhICHELIOSEgLTE4ICE0ZgklPyoePTEpGzo/LTYKOy40JSAiPRw7LSA4"
    }
}
