/*
 * Shows the rank-setting sheet for either the anchor or a viewer. createParams sizes and places
 * the dialog according to the portrait-mode value on the data channel. onViewCreated binds the
 * views, picks anchor or viewer text, sets the switch from the room's gift-rank status or from the
 * global audience ranking switch, attaches click listeners and fires two close events.
 * openRankPage routes a tap in three ways: schemaUrl first if it is set, then a rank-dialog event
 * for the anchor, then the click rank type for viewers.
 */
package com.bytedance.android.live.rank.impl.setting

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.AudienceRankingSwitchKey
import common.ClickRankTypeKey
import common.DataChannelHelper
import common.DialogParams
import app.ui.EntranceType
import common.FeatureFlags
import common.LiveSwitchView
import common.LiveUtils
import app.ui.OpenRankEventFactory
import common.PortraitModeKey
import common.RankSettingClickListener
import app.ui.RankSwitchSetting
import common.ResourceUtils
import common.ScreenUtils
import common.ServiceLocator
import common.StyledTextView
import common.ViewUtils
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.android.livesdk.rank.impl.AudienceRankSettingEvent
import com.bytedance.android.livesdk.rank.impl.CloseAudienceRankDialogEvent
import com.bytedance.android.livesdk.rank.impl.CloseRankDialogEvent
import com.bytedance.android.livesdk.rank.impl.OpenRankDialogEvent
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector
import online.lihon.tiktok.R

class NewRankSettingDialog : LiveDialogFragment() {
    private var titleView: StyledTextView? = null
    private var contentFrame: FrameLayout? = null
    private var settingTitleView: StyledTextView? = null
    private var settingContentView: StyledTextView? = null
    private var rankSettingSwitch: LiveSwitchView? = null
    private var teamRankOption: View? = null
    private var topActiveUserOption: View? = null

    private var cachedRoom: Room? = null
    /**
     * Uses the same lookup as the anchor fragment. A negative flag goes through roomLazy;
     * otherwise a non-null room is cached and a null one is looked up again.
     */
    val room: Room?
        get() {
            if (NewRankSettingDialog_featureFlag < 0) {
                return roomLazy!!.value
            } else {

                if (cachedRoom == null) {
                    this.cachedRoom = DataChannelHelper.getDataChannel(this)?.get(RoomChannel::class.java) as Room?
                }
                return cachedRoom
            }
        }

    /**
     * Both rank types start at DEFAULT and are passed unchanged into OpenRankEventFactory. An
     * empty heightParam adds no height query, and an empty schemaUrl makes openRankPage fall back
     * to the routing below.
     */
    private var rankType = RankTypeV2.DEFAULT.type
    private var selectedRankType = RankTypeV2.DEFAULT.type
    private var heightParam = ""
    private var schemaUrl = ""

    override fun isSheet(): Boolean {
        return true
    }

    override fun createParams(): DialogParams {
        // When the portrait-mode value is true, the sheet rises from the bottom and fills its
        // parent. Otherwise it slides in from the side (left in RTL, right in LTR) and takes the
        // screen height from ScreenUtils. A dim amount of 0 leaves the content behind it undimmed.
        val isHalf = LiveUtils.isTrue(dataChannel?.get(PortraitModeKey::class.java) as Boolean?)
        val params = DialogParams(R.layout.gh9)
        params.animationStyle = if (isHalf) R.style.ahe else if (ResourceUtils.isRtl()) R.style.ahi else R.style.ahj
        params.gravity = if (isHalf) Gravity.BOTTOM else if (ResourceUtils.isRtl()) Gravity.LEFT else Gravity.RIGHT
        params.dimAmount = 0.0f
        val screenHeight = ScreenUtils.getScreenHeight(context)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = if (isHalf) ViewGroup.LayoutParams.MATCH_PARENT else screenHeight
        return params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.tv_dialog_title)
        contentFrame = view.findViewById(R.id.ip2)
        settingTitleView = view.findViewById(R.id.tv_rank_setting_title)
        settingContentView = view.findViewById(R.id.tv_rank_setting_content)
        rankSettingSwitch = view.findViewById(R.id.trc)
        teamRankOption = view.findViewById(R.id.zo7)
        topActiveUserOption = view.findViewById(R.id.zo8)

        // add text and refresh
        if (LiveUtils.isAnchor(dataChannel)) {
            titleView?.setText(ResourceUtils.getString(R.string.bi9))
            settingTitleView?.setText(ResourceUtils.getString(R.string.bnw))
            settingContentView?.setText(ResourceUtils.getString(R.string.bnv))
        } else {
            titleView?.setText(ResourceUtils.getString(R.string.by_))
            settingTitleView?.setText(ResourceUtils.getString(R.string.axr))
            settingContentView?.setText(ResourceUtils.getString(R.string.axs))
        }
        rankSettingSwitch?.let { switchView ->
            val status = if (LiveUtils.isAnchor(dataChannel)) {
                // The anchor sees the room's gift-rank status; a viewer sees the global
                // AudienceRankingSwitchKey value. Either one defaults to 0 when missing, and the
                // switch is checked only for ON.
                RankSwitchSetting.fromValue((room?.mRoomAuthStatus?.getGiftRankSwitchStatus() ?: 0).toLong())
            } else {
                val audienceSwitchValue = DataChannelGlobal.globalChannel.get(AudienceRankingSwitchKey::class.java) as Long?
                RankSwitchSetting.fromValue(audienceSwitchValue ?: 0L)
            }
            switchView.isChecked = status == RankSwitchSetting.RANK_SWITCH_STATUS_ON
        }

        // add clicks
        contentFrame?.let { ViewUtils.setClickListener(it, RankSettingClickListener(this, 12)) }
        teamRankOption?.let { ViewUtils.bindClickListener(RankSettingClickListener(this, 13), it) }
        topActiveUserOption?.let { ViewUtils.bindClickListener(RankSettingClickListener(this, 14), it) }

        // Both close events are fired on this dialog's data channel after the views are bound.
        dataChannel?.trigger(CloseRankDialogEvent::class.java)

        dataChannel?.trigger(CloseAudienceRankDialogEvent::class.java)
    }

    fun openRankPage() {
        // A non-empty schemaUrl always wins and returns early. is_opt_out is rewritten only when
        // the URL already has a non-empty value for it; the new value is the room's gift-rank
        // status, or "0" when there is none.
        if (!TextUtils.isEmpty(this.schemaUrl)) {
            val uri = UriProtector.parse(this.schemaUrl)
            if (!TextUtils.isEmpty(UriProtector.getQueryParameter(uri, "is_opt_out"))) {
                LiveUtils.setQueryParameter(uri, "is_opt_out", (room?.getRoomAuthStatus()?.getGiftRankSwitchStatus()?.toString() ?: "0"))
            }
            ServiceLocator.get(IActionHandlerService::class.java).handle(this.context, uri)
            return
        }
        // A null click type becomes "", so neither string comparison below matches it.
        var clickRankType: Any? = DataChannelGlobal.globalChannel.get(ClickRankTypeKey::class.java)
        if (clickRankType == null) {
            clickRankType = ""
        }

        // The anchor check comes before the click type, so the anchor always gets the rank dialog
        // event.
        if (LiveUtils.isAnchor(dataChannel)) {
            dataChannel?.put(OpenRankDialogEvent::class.java, OpenRankEventFactory("live_settings_page", EntranceType.GIFT_RANK.type, rankType, selectedRankType))
        } else if (clickRankType == "team_rank_contributors") {
            val builder = UriProtector.parse("aweme://roma_redirect/?roma_group_key=roma_schema_group_fans_level_main&roma_page_key=roma_schema_page_user_contributors").buildUpon()
            // The height query is added only when heightParam is non-empty.
            if (heightParam != "") {
                builder.appendQueryParameter("height", heightParam)
            }
            val uri = builder.build()
            ServiceLocator.get(IActionHandlerService::class.java).handle(this.context, uri)
        } else if (clickRankType == "top_active_user_rank") {
            // Any other click type, including "", does nothing.
            dataChannel?.trigger(AudienceRankSettingEvent::class.java)
        }
    }

    
    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiOy49I2slHELIOSJD8/ZjYpPTs6JiJiByokGiQiIhw2PDElJygXISQgJig="
    }

    /**
     * Read once when the dialog is built; it decides whether roomLazy exists at all.
     */
    private val NewRankSettingDialog_featureFlag = FeatureFlags.roomLookupMode

    // A negative flag resolves the room through a lazy holder instead of the cached field.
    private val roomLazy: Lazy<Room?>? = if (NewRankSettingDialog_featureFlag < 0) lazy { DataChannelHelper.getDataChannel(this)?.get(RoomChannel::class.java) as Room? } else null

}
