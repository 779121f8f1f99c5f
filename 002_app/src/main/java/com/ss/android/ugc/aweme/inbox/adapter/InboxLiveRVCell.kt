/*
 * Drives one row of the inbox live list, showing a live user's avatar, ring, nickname and a
 * preview animation. onItemViewCreated looks up the views and sizes them, and it must run before
 * onBindItemView or getNicknameView, because avatarView, nicknameView and avatarRing are lateinit.
 * onBindItemView fills the row from the LiveCell's notice and may preset or preload the live room.
 * reportClick turns the same notice's user and room info into tracking parameters for a live-click
 * event and a skylight click report.
 */
package com.ss.android.ugc.aweme.inbox.adapter

import app.ui.AbilityLocator
import app.ui.AccessibilityHelper
import app.ui.AuthorUtils
import app.ui.AvatarImageView
import app.ui.AvatarLoadListener
import app.ui.AvatarUtils
import app.ui.ButtonHolder
import app.ui.ChatSourceProvider
import app.ui.ContentDescriptionDelegate
import app.ui.ContextView
import app.ui.DpConverter
import app.ui.ExperimentGate
import app.ui.ImpressionManager
import app.ui.InboxLiveStatus
import app.ui.InboxSkylightDataHelper
import app.ui.InboxSkylightTracker
import app.ui.LiveCell
import app.ui.LiveEntranceSettings
import app.ui.LiveEventLogger
import app.ui.LiveModeUtils
import app.ui.LiveNavigator
import app.ui.MafStatusUtils
import app.ui.MenuType
import app.ui.ParamBuilder
import app.ui.SettingsManager
import app.ui.ViewUtils
import android.view.View
import android.widget.TextView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import kotlin.math.floor
import online.lihon.tiktok.R

public class InboxLiveRVCell : InboxLiveBaseCell<LiveCell>() {

    // region base members
    override val layoutId: Int get() = R.layout.cxo

    override val muteMode: MenuType get() = MenuType.MUTE_LIVES

    override fun getNicknameView(): View = nicknameView

    /**
     * Null when the bound item, its notice or the notice's user is missing.
     */
    override val user: User?
        get() = item?.notice?.user

    /**
     * A new fixed two-entry map is built on each read.
     */
    override val logParams: Map<String, String>
        get() = mapOf(
            "enter_from" to "notification_page",
            "head_type" to "live_single_head"
        )

    /**
     * Assigns the lateinit view fields, so reading any of them before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        avatarView = itemView.findViewById(R.id.l72)
        nicknameView = itemView.findViewById(R.id.l8f)
        avatarRing = itemView.findViewById(R.id.l73)
        // The one ButtonHolder lookup serves as editPreviewApi and as the context source for
        // initAnimationView; if the view is absent, a null context is passed.
        val animationView = itemView.findViewById<ButtonHolder>(R.id.nyn)
        editPreviewApi = animationView
        initAnimationView(animationView?.context)
        editExitApi = itemView.findViewById<RelationButton>(R.id.u6e)
        avatarRing.apply {
            // floor drops the fraction before the Int conversion, so a result of 5.25 gives a
            // stroke of 5, never 6.
            setStrokeWidth(floor(DpConverter.dp(3.5)).toInt())
            setInnerStrokeWidth(floor(DpConverter.dp(3.5)).toInt())
        }
        val abilityLocator = AbilityLocator(
            itemView,
            avatarRing,
            avatarView,
            nicknameView
        )


        // Marks the row and its ring, avatar and nickname for impressions under the inbox top list
        // source, with the experiment flag passed through.
        ImpressionManager.mark(
            abilityLocator, ChatSourceProvider.INBOX_TOP_LIST,
            ExperimentGate.isPlayerTtSwitch()
        )
        //移动动画播放器位置
        editPreviewApi?.let {
            // Calls prepareTranslation first, then shifts the view down by dp(3).
            val dp3 = DpConverter.dp(3)
            ViewUtils.prepareTranslation(it)
            it.translationY = dp3
        }
    }

    /**
     * Note the argument order: putEncoded and putString take the key first, while put, putObject
     * and putLong take the value first and the key second.
     */
    override fun reportClick() {
        val params = ParamBuilder()

        val notice = item?.notice

        params.putEncoded("action_type", "click")
        params.putEncoded("enter_from_merge", "message")
        params.putEncoded("enter_method", "live_cover")
        params.putObject(notice?.user?.roomId, "room_id")
        params.putEncoded("anchor_id", notice?.user?.uid)
        params.put(AuthorUtils.followStatus(notice?.user), "follow_status")
        params.put(if (MafStatusUtils.isMafStatusOpen(notice?.user)) 1 else 0, "is_maf")
        params.putObject(
            item?.position,
            "room_position"
        )
        params.putEncoded(
            "request_id",
            notice?.user?.requestId ?: ""
        )
        params.put(
            AuthorUtils.followStatus(
                notice?.user
            ),
            "initial_follow_status"
        )
        // A missing notice or isFresh of false both log "0".
        params.putEncoded(
            "is_fresh",
            if (
                notice?.isFresh ?: false
            ) "1"
            else "0"
        )
        // The is_ecom, live_type, guest_cnt, is_guest_connection, commerce_permission and
        // multi-stream keys are only added when the notice carries room info.
        notice?.roomInfo?.let { roomInfo ->
            params.putEncoded(
                "is_ecom",
                if (roomInfo.hasCommerceGoods) "1" else "0"
            )
            params.putEncoded(
                "live_type",
                roomInfo.streamType?.let { LiveModeUtils.getLiveModeName(it) } ?: ""
            )
            // When linkMic or its audience list is null, guest_cnt is "0" and is_guest_connection
            // is "0"; with three audience ids they are "3" and "1".
            params.putEncoded(
                "guest_cnt",
                roomInfo.linkMic?.audienceIdList?.size?.toString()
                    ?: "0"
            )
            params.putString(
                "is_guest_connection",
                if (roomInfo.linkMic?.audienceIdList?.size?.let { it > 0 } == true) "1" else "0"
            )
            roomInfo.roomAuthStatus?.let {
                params.put(
                    it.commercePermission,
                    "commerce_permission"
                )
            }
            params.putAll(roomInfo.multiStreamLogParams)
        }
        params.putString("mg_distribution_type", "anchor")
        params.putString(
            "distribution_user_list",
            notice?.user?.uid ?: ""
        )
        notice?.let {
            params.putEncoded("skylight_data_from",
                InboxSkylightDataHelper.getContentTypeString(it)
            )
            // Clamped at zero, so a receiveTime ahead of the clock logs 0: now 1000 with
            // receiveTime 1500 gives -500, which becomes 0.
            params.putLong(
                (System.currentTimeMillis() - it.receiveTime).coerceAtLeast(0L),
                "latency_show_entrance_interval"
            )
        }
        LiveEventLogger.logClickLive(params.map)

        // The only entry is data_type, and it is added only when a notice exists.
        val extras = LinkedHashMap<String, String>()
        notice?.let {
            extras["data_type"] = InboxSkylightDataHelper.getContentTypeString(it)
        }
        InboxSkylightTracker.reportInboxSkylightFamClick(
            this,
            "live",
            notice?.user?.uid,
            AuthorUtils.followStatus(notice?.user),
            null,
            extras
        )
    }


    override fun startAnimation() {
        editPreviewApi?.startAnimation()
    }

    override fun stopAnimation() {
        editPreviewApi?.stopAnimation()
    }

    override fun onBindItemView(data: LiveCell) {
        super.onBindItemView(data)
        data.notice?.user?.let { user ->
            val requestTime = System.currentTimeMillis()
            val avatarThumb = AvatarUtils.getAvatarThumb(user)
            InboxLiveBaseCell.loadAvatar(
                avatarThumb?.urlList,
                avatarView,
                AvatarLoadListener(requestTime, avatarThumb)
            )
            // A null nickname becomes an empty string for both the text and the content
            // description.
            val name = user.nickname ?: ""
            nicknameView.text = name
            AccessibilityHelper.updateContentDescription(itemView, ContentDescriptionDelegate(name))
        }
        // Stops the animation only when it is paused and the live status is 0.
        if (animationPaused && InboxLiveStatus.current.status == 0) {
            editPreviewApi?.stopAnimation()
        }
        // The service returned by getService is used without a null check, unlike the pluggableSpi
        // call below.
        if (SettingsManager.getSettings().presetRoomInfo) {
            (ServiceManager.get().getService(ILiveOuterService::class.java))
                .getRoomPresetService()
                .presetRoom(
                    LiveNavigator.getLiveData(
                        "message",
                        "live_cover",
                        item?.notice?.roomInfo
                    )
                )

        }
        // Preloads only for the row at adapter position 1. If that row has no room info, the
        // return leaves onBindItemView and binds() is not called for it.
        if (LiveEntranceSettings.config.value.enableInboxHead && absoluteAdapterPosition == 1) {
            val roomInfo = data.notice?.roomInfo ?: return
            pluggableSpi(ILiveOuterService::class.java)?.getRoomPreloader()
                ?.preload(itemView.context, roomInfo, "message")
        }

        binds()
    }

    override val itemViewRef: View
        get() = itemView


    lateinit var avatarView: AvatarImageView
    lateinit var nicknameView: TextView
    lateinit var avatarRing: ContextView
}
