/*
 * Shows a bottom sheet of suggested block keywords laid out in a flexbox list, with two footer
 * buttons and a close tab. As the KeywordsCallback, it receives recommendations from a
 * FastBlockWordPresenter and closes itself on submit or cancel. onViewCreated reads and then
 * clears a first-time flag in the data channel, wires the adapter and layout manager, and gives
 * the presenter the anchor flag, owner sec uid, room id and any keyword list from arguments. It
 * then reports a "popup_see" event. The presenter comes from a lazy holder or a cached field,
 * depending on the sign of InitModeConfig.mode read at construction.
 */
package com.bytedance.android.livesdk.adminsetting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.BlockKeywordsAdapter
import app.ui.DataChannelProvider
import app.ui.EventFactory
import app.ui.FastBlockWordPresenter
import app.ui.FirstTimeSeeKey
import app.ui.InitModeConfig
import app.ui.KeywordsCallback
import app.ui.KeywordsListener
import app.ui.LazyFactory
import app.ui.LazyProvider
import app.ui.LazyValue
import app.ui.ListSheetConfig
import app.ui.OptionAction
import app.ui.PlaybookButtonHolder
import app.ui.ResourceUtils
import app.ui.SheetTab
import app.ui.SheetTitleConfig
import app.ui.ViewUtils
import com.bytedance.android.live.adminsetting.blockword.model.BlockWordRecommend
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.google.android.flexbox.FlexboxLayoutManager
import online.lihon.tiktok.R

class LiveCommentEducationBlockKeywordsFragmentSheet : LiveSheetFragment(), KeywordsCallback {

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KSEhICEgLTE4ICE0ZgklHELIOSPyoQJyghLCEnDSE5Ki4nISoiCyM8Ky4HLDYkJzcoOgkhKSIhLCEnGy0pLDs="
    }

    @JvmField
    var presenter: FastBlockWordPresenter? = null

    @JvmField
    var recyclerView: RecyclerView? = null

    @JvmField
    var adapter: BlockKeywordsAdapter? = null

    /**
     * Filled from arguments in createContentView, before onViewCreated reports its event; null
     * when the argument is absent, and then passed to trackEvent as is.
     */
    @JvmField
    var triggerCommentIds: LongArray? = null

    /**
     * Captured once when the fragment is constructed; its sign decides both whether presenterLazy
     * exists and which branch getPresenter takes.
     */
    @JvmField
    val presenterFlag: Int = InitModeConfig.mode

    // a negative mode creates the presenter lazily, otherwise it is cached in the presenter field
    @JvmField
    val presenterLazy: LazyValue<FastBlockWordPresenter>? = if (presenterFlag < 0) {
        // The presenter gets this sheet as its callback and the fragment's data channel.
        LazyFactory.create { FastBlockWordPresenter(this, DataChannelProvider.from(this)) }
    } else {
        null
    }

    @JvmField
    val isAnchorLazy: LazyValue<Boolean> = LazyProvider.of { arguments?.getBoolean("is_anchor", true) ?: true }

    @JvmField
    val roomLazy: LazyValue<Room?> = LazyProvider.of { arguments?.getSerializable("room") as? Room }

    @JvmField
    var firstTimeSee = true

    @JvmField
    val keywordsListener = KeywordsListener(this)

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        // Read here so the ids are ready before onViewCreated reports its event.
        triggerCommentIds = arguments?.getLongArray("trigger_comment_id")
        return ViewUtils.inflate(inflater, R.layout.gbq, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the list view is cleared; a new adapter is created on the next onViewCreated
        // anyway.
        recyclerView = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // A missing channel or missing value counts as true. The first open in a channel therefore
        // reports 1, and later opens in that channel read the false written just below and report
        // 0.
        val isFirst = DataChannelProvider.from(this)
            ?.get(
                FirstTimeSeeKey::class.java
            ) as Boolean? ?: true

        firstTimeSee = isFirst
        // Written after the read, so this showing keeps its own value while later ones see false.
        DataChannelProvider.from(this)
            ?.put(
                FirstTimeSeeKey::class.java,
                false
            )
        val keywords = arguments?.getStringArrayList("key_block_keywords_list")
        adapter = BlockKeywordsAdapter(keywordsListener)
        var listView = recyclerView
        // The list view is looked up and cached the same way the keyword view is in the other
        // sheets.
        if (listView == null) {
            listView = this.view?.findViewById(R.id.c9x)
            recyclerView = listView
        }
        listView?.adapter = adapter
        // Flex direction 0 is the row direction.
        val manager = FlexboxLayoutManager(context, 0)
        manager.LJJII(1)
        manager.LJJI(2)
        manager.LJJIII(2)
        // Normally finds the view cached a few lines above, so the layout manager goes to the same
        // list.
        var layoutView = recyclerView
        if (layoutView == null) {
            layoutView = this.view?.findViewById(R.id.c9x)
            recyclerView = layoutView
        }
        layoutView?.layoutManager = manager
        val blockWordPresenter = getPresenter()
        // Unlike the keyword-search sheet, there is no current-user fallback here: with no room,
        // sec uid is "" and room id is 0L.
        blockWordPresenter.isAnchor = this.isAnchorLazy.value
        blockWordPresenter.secUid = this.roomLazy.value?.owner?.secUid ?: ""
        blockWordPresenter.roomId = this.roomLazy.value?.id ?: 0L
        // The presenter is configured before any keywords are handed over, and setKeywords is
        // skipped when the argument is absent.
        if (keywords != null) {
            getPresenter().setKeywords(keywords)
        }

        // The count is sent as a string; for example, 3 keywords give "3", and a missing list
        // gives "0".
        val map = mapOf(Pair("keywords_cnt", "${keywords?.size ?: 0}"))
        this.trackEvent("livesdk_comment_add_to_blocked_keywords_popup_see", map, triggerCommentIds)
    }

    override fun onRecommendKeywordsLoaded(recommendKeywords: List<BlockWordRecommend>) {
        // The list is copied into a new ArrayList and the whole adapter is refreshed.
        this.adapter?.recommendKeywords = ArrayList(recommendKeywords)
        adapter?.notifyDataSetChanged()
    }

    override fun onSubmitted() {
        close(1)
    }

    override fun onCancel() {
        close(1)
    }

    override fun createFooterConfig(): ListSheetConfig {
        return ListSheetConfig().apply {
            setButtons(
                arrayListOf(
                    PlaybookButtonHolder(
                        ResourceUtils.getString(2131841941),
                        R.style.a7h,
                        OptionAction(this@LiveCommentEducationBlockKeywordsFragmentSheet, 4)
                    ),
                    PlaybookButtonHolder(
                        ResourceUtils.getString(2131839888),
                        R.style.aa3,
                        OptionAction(this@LiveCommentEducationBlockKeywordsFragmentSheet, 5)
                    )
                )
            )
        }
    }

    override fun createTitleConfig(): SheetTitleConfig {
        return SheetTitleConfig().apply {
            val items = ArrayList<SheetTab>()
            items.add(
                SheetTab(
                    R.attr.esq
                ) {
                    // Closing from the title goes through onCancel, so it behaves like the cancel
                    // path and closes with reason 1.
                    onCancel()
                })
            endButtons = items
            showTitle = false
        }
    }

    override fun createSheetOptions(context: Context?): SheetOptions {
        val options = SheetOptions()
        options.setMode(0, null)
        return options
    }

    // region Utils

    fun getPresenter(): FastBlockWordPresenter {
        // A negative flag is the same condition under which presenterLazy was built, so the
        // non-null assertion holds. Otherwise the presenter is created on the first call and
        // cached in the field.
        return if (this.presenterFlag < 0) {
            this.presenterLazy!!.value
        } else {
            presenter ?: FastBlockWordPresenter(this, DataChannelProvider.from(this)).also { presenter = it }
        }
    }

    /**
     * The fixed fields are added before the caller's params, which are appended last with putAll
     * before reporting.
     */
    fun trackEvent(name: String, params: Map<String, String>, idsArray: LongArray?) {
        val builder = EventFactory.create(name)
        builder.addCommonParams()
        builder.putLong(UserService.getInstance().user().currentUserId, "user_id")
        // Anchors are tagged "anchor" here and "host" as trigger source; everyone else is tagged
        // "admin" and "moderator".
        builder.putString(if (isAnchorLazy.value) "anchor" else "admin", "admin_type")
        // A missing room is reported as room id 0.
        builder.putLong(roomLazy.value?.id ?: 0L, "room_id")
        builder.putInt(if (firstTimeSee) 1 else 0, "live_room_first_time_see")
        builder.putLongArray(idsArray, "trigger_comment_id")
        builder.putString(
            if (isAnchorLazy.value) {
                "host"
            } else {
                "moderator"
            },
            "trigger_source"
        )
        builder.putAll(params)
        builder.report()
    }

    // endregion
}
