/*
 * Binds one moderator row: the avatar, a formatted nickname and a switch that mirrors key 17 of
 * the item's flag map. When the user toggles the switch, the cell records a setting label and
 * locks the switch. Turning it off asks LiveReplySettingViewModel to show a remove-moderator
 * dialog for this item. A partial rebind with payload 1 refreshes only the switch; any other
 * non-null payload triggers a full bind.
 */
package com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.moderator.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.moderator.data.LiveModeratorListViewModel
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.viewmodel.LiveReplySettingViewModel
import common.CheckedChangeDispatcher
import common.ImageLoader
import common.ModeratorItem
import common.SettingLabel
import app.ui.SwitchView
import common.UserNameFormatter
import common.viewModel
import online.lihon.tiktok.R

class LiveModeratorCell : PowerCell<ModeratorItem>() {

    private val liveModeratorListViewModel by viewModel<LiveModeratorListViewModel>()

    private val liveReplySettingViewModel by viewModel<LiveReplySettingViewModel>()

    /**
     * Each view is looked up on first access and then reused for later binds of this cell.
     */
    private val avatarView by lazy {
        findViewById<View>(R.id.avatar_bg)
    }

    private val nicknameView by lazy {
        findViewById<TextView>(R.id.nickname)
    }

    private val moderatorCheckBox by lazy {
        findViewById<SwitchView>(R.id.moderator_check)
    }

    override fun onBindItemView(item: ModeratorItem) {
        // Avatar and name come from getItem() instead of the item parameter, and null fields are
        // passed on as null.
        ImageLoader.get().load(getItem()?.info?.avatar).into(avatarView)

        nicknameView.text = UserNameFormatter.format(
            getItem()?.info?.nickname,
            getItem()?.info?.secUid
        )

        // Key 17 holds the moderator flag
        moderatorCheckBox.isChecked = item.info.moderatorFlags?.get(17) == 1

        CheckedChangeDispatcher.setCheckedListener(moderatorCheckBox) { buttonView, isChecked ->
            liveReplySettingViewModel.setEventLabel(SettingLabel.MODERATOR_SWITCH)
            // The switch stays unclickable after any change, which blocks repeated toggles while
            // the change is handled.
            moderatorCheckBox.isClickable = false
            // Only turning the switch off leads to a call here; turning it on makes no request in
            // this cell.
            if (!isChecked) {
                liveReplySettingViewModel.showRemoveModeratorDialogEvent(
                    LiveModeratorCell::class.java.simpleName,
                    getItem()!!
                )
            }
        }
    }

    override fun onBindItemView(item: ModeratorItem, payloads: List<Any?>) {
        // When the payload list is empty, this overload binds nothing.
        if (payloads.isNotEmpty()) {
            when (ListProtector.get(payloads, 0)) {
                null -> {
                }
                // Payload 1 refreshes only the moderator switch
                1 -> {
                    moderatorCheckBox.isChecked = item.info.moderatorFlags?.get(17) == 1
                }
                else -> {
                    // Any payload other than null or 1 falls back to a full bind.
                    onBindItemView(item)
                    return
                }
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View =
        inflateItemView(parent, R.layout.dje)
}
