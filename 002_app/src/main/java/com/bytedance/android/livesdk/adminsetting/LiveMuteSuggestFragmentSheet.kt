/*
 * Shows a suggested mute rule in a bottom sheet, built from the fragment arguments "content" and
 * "userCnt" and a duration taken from a CommentSwitchState. onViewCreated fills muteRule's content
 * and duration, sets the title, message, hint and duration texts, and binds the clickable layout
 * to a click action. The MuteSheetListener callback onRuleSelected swaps switchState for one built
 * from the chosen rule's duration and refreshes the duration text. The sheet has one button from
 * createButtonConfig and one header action. Room lookup uses the same cached-field-or-lazy scheme,
 * chosen by lazyMode.
 */
package com.bytedance.android.livesdk.adminsetting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import X.ButtonClickAction
import X.ButtonSheetConfig
import X.CommentSwitchFactory
import X.CommentSwitchState
import X.CommentTextFormatter
import X.DataChannelProvider
import X.FeatureFlags52
import X.LazyFactory
import X.MuteSheetListener
import X.PlaybookButtonHolder
import X.ResourceUtils
import X.SheetConfig4
import X.SheetTab
import X.StyledTextView
import X.ViewUtils
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import java.util.Collections
import online.lihon.tiktok.R
import webcast.api.room.MuteRule
import Y.ClickListenerAction

class LiveMuteSuggestFragmentSheet : LiveSheetFragment(), MuteSheetListener {

    // Negative values switch the room, owner id and room id lookups to lazy values
    val lazyMode: Int = FeatureFlags52.value

    /**
     * Built only when lazyMode is negative; resolveRoom dereferences it with !! only in that case.
     */
    val roomLazy = if (lazyMode < 0) LazyFactory.lazy { DataChannelProvider.channelOf(this)?.get(RoomChannel::class.java) as Room? } else null
    var room: Room? = null

    var cachedRoomId: Long? = null
    val roomIdLazy = if (lazyMode < 0) LazyFactory.lazy { resolveRoom()?.id ?: 0L } else null

    var ownerId: Long? = null
    val ownerLazy = if (lazyMode < 0) LazyFactory.lazy { resolveRoom()?.ownerUserId ?: 0L } else null

    var titleView: StyledTextView? = null
    var messageView: StyledTextView? = null
    var hintView: StyledTextView? = null
    var durationView: StyledTextView? = null
    var clickableLayout: LinearLayout? = null
    var switchState: CommentSwitchState? = null
    /**
     * Starts empty and is filled in onViewCreated from the arguments before any text that uses it
     * is set.
     */
    val muteRule = MuteRule()
    val sheetCode: Int = 4003189

    /**
     * Only switchState and the shown duration text change here; muteRule is left as it is. The
     * duration view is looked up again if its reference was cleared.
     */
    override fun onRuleSelected(rule: MuteRule) {
        switchState = CommentSwitchState(rule.durationSecond)
        durationView = durationView ?: view?.findViewById(R.id.pob)
        durationView?.setText(switchState?.let { CommentTextFormatter.format(it) })
    }

    /**
     * The button list has exactly one entry.
     */
    override fun createButtonConfig(): ButtonSheetConfig? = ButtonSheetConfig().apply {
        setButtons(mutableListOf<PlaybookButtonHolder>().apply {
            add(PlaybookButtonHolder(ResourceUtils.getString(2131838915), R.style.a7h, ButtonClickAction(this@LiveMuteSuggestFragmentSheet, 8)))
        })
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ViewUtils.inflate(inflater, R.layout.g5k, container, false)

    override fun createSheetConfig(): SheetConfig4? = SheetConfig4()
        .apply {
            showClose = false
            actions = Collections.singletonList<SheetTab>(
                    SheetTab(
                        R.attr.esq,
                        ClickListenerAction(this@LiveMuteSuggestFragmentSheet, 94)
                    )
                )
        }

    override fun createSheetOptions(context: Context): SheetOptions? = SheetOptions().apply { setup(2, null) }

    /**
     * Only view references are cleared; switchState and muteRule outlive a recreated view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        titleView = null
        messageView = null
        hintView = null
        durationView = null
        clickableLayout = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Unit.let {
            view.also { super.onViewCreated(it, savedInstanceState) }.also {
                switchState = CommentSwitchFactory.create()
    
                // This is null when there are no arguments and 0 when the key is missing; either
                // value is passed straight into the message format.
                val userCount = arguments?.getLong("userCnt", 0L)
                muteRule.durationSecond = CommentSwitchFactory.create().seconds
                // Falls back to an empty string both when the key is absent and when arguments is
                // null.
                muteRule.content = arguments?.getString("content", "") ?: ""
    
                titleView = titleView ?: getView()?.findViewById(R.id.title)
    
                // The !! calls on each view require the layout "g5k" to contain that id; a missing
                // id throws when the view is set up.
                titleView!!.setText(ResourceUtils.getFormattedString(2131838929, muteRule.content))
    
                messageView = messageView ?: getView()?.findViewById(R.id.q73)
                messageView!!.setText(
                    ResourceUtils.getFormattedString(
                        2131838924, userCount, muteRule.content
                    )
                )
    
                hintView = hintView ?: getView()?.findViewById(R.id.q74)
                hintView!!.setText(ResourceUtils.getString(2131838922))
    
                durationView = durationView ?: getView()?.findViewById(R.id.pob)
                // If switchState is null, setText receives null.
                durationView!!.setText(
                    switchState?.let { CommentTextFormatter.format(it) }
                )
    
                clickableLayout = clickableLayout ?: getView()?.findViewById(R.id.h3o)
                ViewUtils.setOnClickListener(clickableLayout, ClickListenerAction(this, 95))
            }
        }
    }

    /**
     * Only a non-null Room is kept in the field, so a missing Room is looked up again on each
     * call.
     */
    fun resolveRoom(): Room? {
        if (lazyMode < 0) return roomLazy!!.value as Room?
        room = room ?: DataChannelProvider.channelOf(this)?.get(RoomChannel::class.java) as Room?
        return room
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KSEhICEgHELIOSLTE4ICE0ZgklPyoePTEpGjo0LyA/PQkhKSIhLCEnGy0pLDs="
    }
}
