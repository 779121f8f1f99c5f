/*
 * Shows a bottom sheet with a searchable keyword list, backed by a SearchKeywordsView bound to the
 * fragment's data channel. The room and anchor flag come lazily from fragment arguments, and they
 * decide which sec uid and room id the view receives. The view reference is looked up once and
 * cached in onViewCreated, then cleared in onDestroyView, so a recreated view is looked up again.
 * After binding, the sheet listens for LiveCommentAddBlockWord on the channel to refetch keywords,
 * and it posts the height animation to the main handler.
 */
package com.bytedance.android.livesdk.adminsetting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.DataChannelProvider
import app.ui.LazyProvider
import app.ui.LazyValue
import app.ui.MainHandler
import app.ui.ResourceUtils
import app.ui.SearchKeywordsView
import app.ui.SheetItem
import app.ui.SheetTab
import app.ui.SheetTitleConfig
import app.ui.ViewUtils
import com.bytedance.android.live.adminsetting.blockword.LiveCommentAddBlockWord
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import online.lihon.tiktok.R

class LiveCommentBlockKeywordsOptFragmentSheet : LiveSheetFragment() {

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KSEhICEgLTE4ICE0HELIOSZgklPyoQJyghLCEnCikjKiQYLTw7Jj03Owo8PQkhKSIhLCEnGy0pLDs="
    }

    @JvmField
    var keywordsView: SearchKeywordsView? = null

    @JvmField
    val roomLazy: LazyValue<Room?> = LazyProvider.of { arguments?.getSerializable("room") as? Room }

    @JvmField
    val isAnchorLazy: LazyValue<Boolean> = LazyProvider.of { arguments?.getBoolean("is_anchor", true) ?: true }

    override fun createContentView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        return ViewUtils.inflate(inflater, R.layout.gip, group, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference after the view is destroyed makes the next onViewCreated find the
        // new view instead of reusing a detached one.
        keywordsView = null
    }

    override fun createSheetOptions(context: Context?): SheetOptions {
        val options = SheetOptions()
        options.setMode(2, null)
        return options
    }

    override fun createTitleConfig(): SheetTitleConfig {
        return SheetTitleConfig().apply {
            this.setTitle(ResourceUtils.getString(2131836492))
            startButtons = ArrayList<SheetTab>().apply {
                // A back button is added only when createBackButton returns one, so startButtons
                // may be empty.
                createBackButton()?.let { this.add(it) }
            }
            val items = ArrayList<SheetItem>()
            // The end button closes with reason 1, the same reason the bound view's close callback
            // uses.
            items.add(SheetItem(R.drawable.ezr) { close(1) })
            endButtons = items
        }
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(bundle)
        return if (activity != null) {
            layoutInflater
        } else {
            layoutInflater
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The cached view is reused if present; otherwise it is found in the inflated layout and
        // stored for later calls.
        val keys = keywordsView ?: this.view?.findViewById<SearchKeywordsView>(R.id.c9y).also { keywordsView = it }
        val channel = DataChannelProvider.from(this)
        // Without a room the anchor flag is forced to true, whatever the "is_anchor" argument
        // says.
        val isAnchor = if (getRoom() != null) isAnchorLazy.value else true
        // With a room the owner's sec uid is used, otherwise the current user's; either lookup
        // falls back to "" when a link in the chain is null.
        val secUid = if (getRoom() != null) {
            getRoom()?.owner?.secUid ?: ""
        } else {
            UserService.getInstance().user()?.currentUser?.secUid ?: ""
        }
        val room = getRoom()
        // With no room, the room id passed is 0L and "live_take_page" is sent as a fixed source
        // string.
        keys!!.bind(
            channel,
            isAnchor,
            secUid,
            room?.id ?: 0L,
            "live_take_page"
        ) {
            this@LiveCommentBlockKeywordsOptFragmentSheet.close(1)
        }

        // refresh the keyword list whenever block words are added elsewhere
        DataChannelProvider.from(this)
            ?.observe(
                this,
                LiveCommentAddBlockWord::class.java
            ) {
                // Uses the view captured above, so each added block word triggers a refetch in
                // that bound view.
                keys.fetchKeywords()
            }

        // Posting defers the height animation to a later main-thread turn rather than running it
        // inside onViewCreated.
        ViewUtils.post(MainHandler.get(), Runnable { this.startSheetHeightAnimation() })
    }

    fun getRoom(): Room? {
        return roomLazy.value
    }
}
