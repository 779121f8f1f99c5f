/*
 * Shows a bottom sheet with an optional message built from a mute rule's content and a list of
 * durations whose adapter comes from the user-manage service. A caller such as
 * LiveMuteRulesEditFragmentSheet sets muteRule and parentSheet before showing it. The primary
 * action then hands muteRule back to parentSheet through MuteRuleListener. View references are
 * found lazily, cached in nullable fields and cleared in onDestroyView. The room comes either from
 * lazy delegates or from a cached field, chosen once by LazyFieldSwitch.mode.
 */
package com.bytedance.android.livesdk.adminsetting

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.CommentTextRenderer
import app.ui.DataChannelProvider
import app.ui.LazyFieldSwitch
import app.ui.MuteRuleListener
import app.ui.ResourceUtils
import app.ui.ServiceLocator
import app.ui.SheetConfig
import app.ui.SheetTab
import app.ui.StyledTextView
import app.ui.ViewUtils
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.usermanage.IUserManageService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.Collections
import online.lihon.tiktok.R
import webcast.api.room.MuteRule

class LiveMuteRuleDurationFragmentSheet : LiveSheetFragment() {

    /**
     * Filled by getRoom only when lazyMode is not negative; a null lookup is stored as null, so
     * the next call asks the data channel again.
     */
    @JvmField
    var cachedRoom: Room? = null

    @JvmField
    var contentView: StyledTextView? = null

    @JvmField
    var recyclerView: RecyclerView? = null

    /**
     * Supplies the content shown in onViewCreated and is the value reported to parentSheet by
     * onPrimaryAction.
     */
    @JvmField
    var muteRule: MuteRule? = null

    /**
     * Must implement MuteRuleListener whenever it is set, because onPrimaryAction casts it to that
     * type.
     */
    @JvmField
    var parentSheet: LiveSheetFragment? = null

    /**
     * When true, the content message stays hidden even if muteRule has non-empty content.
     */
    @JvmField
    var skipShowContent = false

    // A negative mode reads the values from the lazy delegates, otherwise from the cached fields.
    @JvmField
    val lazyMode: Int = LazyFieldSwitch.mode

    /**
     * Exists only in negative lazyMode; getRoom dereferences it with !! in that mode, so the mode
     * check and this null must stay paired.
     */
    @JvmField
    val roomLazy: Lazy<Room?>? = if (lazyMode < 0) lazy {
        DataChannelProvider.get(this)?.getData(RoomChannel::class.java) as Room?
    } else null

    /**
     * Falls back to 0L when no room is available.
     */
    @JvmField
    val ownerIdLazy: Lazy<Long>? = if (lazyMode < 0) lazy {
        getRoom()?.ownerUserId ?: 0L
    } else null

    @JvmField
    val roomIdLazy: Lazy<Long>? = if (lazyMode < 0) lazy {
        getRoom()?.id ?: 0L
    } else null

    override fun onCreateContentView(
        paramLayoutInflater: LayoutInflater?,
        paramViewGroup: ViewGroup?,
        paramBundle: Bundle?
    ): View {
        return ViewUtils.inflate(paramLayoutInflater, R.layout.hnv, paramViewGroup, false)
    }

    override fun createSheetConfig(): SheetConfig {
        return SheetConfig().apply {
            setTitle(ResourceUtils.getString(2131838916))
            this.isShowDragHandle = false
            this.trailingActions = Collections.singletonList(SheetTab(
                R.attr.esq,
                View.OnClickListener { dialog?.dismiss() }
            ))
        }
    }

    override fun createSheetOptions(context: Context): SheetOptions {
        val options = SheetOptions()
        options.configure(0, null)
        return options
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing these lets getContentView and onViewCreated look the views up again in a
        // recreated view instead of holding the old ones.
        contentView = null
        recyclerView = null
    }

    override fun onViewCreated(paramView: View, paramBundle: Bundle?) {
        super.onViewCreated(paramView, paramBundle)
        // If muteRule or its content is null, this whole block is skipped and the content view
        // keeps its layout visibility.
        muteRule?.content?.apply {
            if (isNotEmpty() && !skipShowContent) {
                ViewUtils.setVisibility(
                    getContentView(),
                    View.VISIBLE
                )
                // The content is inserted into a resource format string; the renderer returns the
                // styled result through the callback, which sets it as the text.
                val builder = SpannableStringBuilder(
                    ResourceUtils.formatString(2131838948, this)
                )
                CommentTextRenderer.render(
                    builder,
                    context?.resources,
                    this@LiveMuteRuleDurationFragmentSheet
                ) { text -> getContentView()?.text = text }
            } else {
                ViewUtils.setVisibility(
                    getContentView(),
                    View.GONE
                )
            }
        }
        if (recyclerView == null) {
            recyclerView = view?.findViewById<View>(R.id.poe) as RecyclerView?
        }
        // Requires the inflated layout to contain R.id.poe, otherwise the !! throws.
        recyclerView!!.layoutManager = LinearLayoutManager(paramView.context)
        // The safe call means an adapter delivered after onDestroyView has cleared recyclerView is
        // simply dropped.
        ServiceLocator.getService(IUserManageService::class.java)
            .loadMuteDurationAdapter { adapter -> recyclerView?.adapter = adapter }
    }

    override fun onPrimaryAction(paramInt: Int) {
        // Nothing is reported when muteRule is null.
        muteRule?.let {
            (parentSheet as MuteRuleListener?)?.onRuleChanged(it)
        }
    }

    fun getRoom(): Room? {
        if (lazyMode < 0) {
            return roomLazy!!.value
        }
        var room = cachedRoom
        if (room == null) {
            val channel: DataChannel? = DataChannelProvider.get(this)
            room = if (channel != null) {
                channel.getData(RoomChannel::class.java) as Room?
            } else {
                null
            }
            cachedRoom = room
        }
        return room
    }

    /**
     * Returns null before the view exists; once found, the view is reused until onDestroyView.
     */
    fun getContentView(): StyledTextView? {
        if (contentView == null) {
            contentView = view?.findViewById<View>(R.id.pp1) as StyledTextView?
        }
        return contentView
    }

    companion object {
        const val _pnsPageId =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KSEhICEgLTE4HELIOSICE0ZgklPyoePTEpGzo/LQE5Oy4nISoiDz0yLygpJzsAICApPQ=="
    }
}
