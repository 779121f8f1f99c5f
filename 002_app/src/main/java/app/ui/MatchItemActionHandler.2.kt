/*
 * A ConstraintLayout-based co-host match window that draws and updates the match UI for one linked
 * user. It shows item, buff and streak icons, the audience-mute indicator, a container background
 * and a take-the-stage countdown. It also decides team membership and opens item detail pages in a
 * hybrid container. Most decisions combine this view's own state (linkMicUser, isAnchor,
 * dataChannel, room) with the current round from the match service and the room service. Two
 * fields carry state between calls: sparkPair is released before each new detail page replaces it,
 * and audienceMuted is compared with the new mute flag before it is overwritten.
 */
package app.ui

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.livesetting.linkmic.LiveCohostEnableMatchResumeSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleComboInfo
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleFeatureFlags
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R
import org.json.JSONObject

class MatchItemActionHandler : ConstraintLayout, CoHostWindowListener, View.OnClickListener,
    CoHostViewContract {
    /**
     * Its size is passed to loadBuffIcon when the rival hammer icon is bound.
     */
    val itemHolders = mutableListOf<ItemHolder2>()
    var linkMicUser: LinkedUser? = null
    var isAnchor = false
    var room: Room? = null
    var dataChannel: DataChannel? = null
    /**
     * The hybrid container opened by openRivalItemDetail, paired with that item's type; it is
     * released before a new one is stored.
     */
    var sparkPair: Pair<SparkContext, Int>? = null
    /**
     * The mute state last applied by setAudienceMuteState, used to detect a change so the toast
     * shows only on a transition to muted.
     */
    var audienceMuted = false
    var isFullWidth = false
    var anchorWidthPercent = 0f
    val logPageName: String
    /**
     * The new-winning-streak icon forwards its own boolean to the callback, while the lose-streak
     * icon always passes true.
     */
    fun setWinOrLoseStreakIconOnClick(function: (Boolean) -> Unit) {
        getNewWinningStreakIcon().setOnClicked { function(it) }
        val loseStreakIcon = getLoseStreakIcon()
        ViewUtils.setOnClickListener(View.OnClickListener { function(true) }, loseStreakIcon)
    }

    /**
     * Does nothing when the co-host resume setting is off. States ordering before
     * FORWARD_STREAM_FAILED hide the background (8 is View.GONE). Otherwise it is shown (0 is
     * View.VISIBLE) only when neither the live feature nor the room allows live; in every other
     * case the background is left as it was.
     */
    fun updateContainerBgByState(state: StreamState) {
        if (!LiveCohostEnableMatchResumeSetting.isEnableCoHostResume()) {
            return
        }
        when {
            state < StreamState.FORWARD_STREAM_FAILED -> {
                ViewUtils.setVisibility(8, getViewContainerBg())
            }

            !isLiveFeatureEnabled() && !AppServices2.getRoomService().isLiveAllowed() -> {
                ViewUtils.setVisibility(0, getViewContainerBg())
            }
        }
    }

    /**
     * The fast path matches the item's target anchor id string against the linked user's id.
     * Otherwise the item counts as ours only if one team's id set holds both the parsed target id
     * and the linked user's id. It is false with no current round or team list.
     */
    fun isItemForMyTeam(itemInfo: ItemInfo4FE?): Boolean {
        if (itemInfo == null) {
            return false
        }
        if (itemInfo.sendToAnchorId == linkMicUser?.id.toString()) {
            return true
        }
        val list = AppServices2.getMatchService().currentRound(false)?.teamUsers() ?: return false
        for (teamUsersInfo in list) {
            val hashSet: HashSet<Long?> = teamUsersInfo.userIds.toHashSet()
            if (ViewUtils3.isValidId(itemInfo.sendToAnchorId) && itemInfo.sendToAnchorId != null && IntParser.parseLong(
                    itemInfo.sendToAnchorId
                ) != null && hashSet.contains(IntParser.parseLong(itemInfo.sendToAnchorId)) && hashSet.contains(
                    linkMicUser?.id
                )
            ) {
                return true
            }
        }
        return false
    }

    /**
     * With the linker-extra flag off, id is compared with this view's uid directly. With it on, id
     * is read as a team id, and the result is true only if that team's user ids include the uid.
     */
    fun isUserInTeamById(id: Long): Boolean {
        if (!FeatureFlags18.isLinkerExtraOn()) {
            val uid = getUid()
            return uid != null && uid == id
        }
        val teamUsersInfo = AppServices2.getMatchService().currentRound(false)
            ?.teamUsers()?.firstOrNull {
                it.teamId == id
            }
        return teamUsersInfo?.userIds?.contains(getUid()) == true
    }

    /**
     * Reports a power-up card use with the battling flag, team, card type and effect-state
     * ordinal.
     */
    fun notifyPowerUpCardUsed(cardType: Int, effectState: BattleEffectState) {
        Logger7.logI("CoHostWindowView", "notifyFeUsingTop2Top3Cards in cohost window")
        // With the top-2 flag on, the team id is the linked user's spot index plus one, so spot 0
        // reports team 1; otherwise it is fixed at 2.
        val teamId = if (FeatureFlags18.isTop2Enabled()) {
            CohostSpotResolver.resolveSpotIndex(getLinkMicId()) + 1L
        } else {
            2L
        }
        EventReporter8.report("USING_MATCH_POWER_UPS_CARD",
            JSONObject().apply {
                put(
                    "is_match_in_battling",
                    AppServices2.getMatchService().isBattling()
                )
                put("team_id", teamId)
                put("card_type", cardType)
                put("card_effect_state", effectState.ordinal)
            },
            System.currentTimeMillis(),
            false)
    }

    /**
     * Only audience views (not anchors) cap the count. For example, 1,500,000 shows as "1M+" with
     * a letterSpacing of -0.8 divided by the text size, which is -0.02 for a size of 40. A zero
     * size gets no tightening.
     */
    fun setFormattedCount(count: Long, view: TuxTextView) {
        if (!isAnchor && count >= 1000000L) {
            view.text = "1M+"
            val f: Float = view.textSize
            view.letterSpacing = if (f > 0.0f) -0.8f / f else 0.0f
            return
        }
        view.text = ScoreFormatter2.format(count)
        // Resets spacing because the same view may earlier have been tightened for "1M+".
        view.letterSpacing = 0.0f
    }

    /**
     * Builds a schema URL from the item's fields, with zero or empty defaults when itemInfo or a
     * field is null, plus match, room and gift state. It then opens that URL in the hybrid
     * container service and logs the elapsed time in milliseconds.
     */
    fun openRivalItemDetail(itemInfo: ItemInfo4FE?, showEntrance: String) {
        val currentTimeMillis = System.currentTimeMillis()
        Logger7.logD("CoHostWindowViewmatchItem", "open rival item detail")
        val schemaBuilder = SchemaBuilder(logPageName)
        schemaBuilder.putString("show_entrance", showEntrance)
        val itemType = itemInfo?.itemType ?: 0
        schemaBuilder.putInt(itemType, "item_type")
        schemaBuilder.putLong(itemInfo?.itemMultiple ?: 0L, "multiple")
        schemaBuilder.putLong(itemInfo?.otherItemMultiple ?: 0L, "other_multiple")
        schemaBuilder.putLong(itemInfo?.itemProbabilityLow ?: 0L, "probability_low")
        schemaBuilder.putLong(itemInfo?.itemProbabilityHigh ?: 0L, "probability_high")
        schemaBuilder.putLong(TimeFormatter.timeDiff, "time_diff")
        schemaBuilder.putString("send_user_avatar", itemInfo?.senderUserAvatar)
        schemaBuilder.putLong(itemInfo?.endAt ?: 0L, "end_at")
        // Activation and music fields are added only for item type 11.
        if (itemType == 11) {
            schemaBuilder.putInt(if (ViewUtils3.isTrue(itemInfo?.isActivated)) 1 else 0, "is_activated")
            val isLinked = ViewUtils3.isTrue(
                dataChannel?.let { ViewUtils3.isLinked(it) }
            )
            schemaBuilder.putInt(musicAbGroup(isLinked), "music_ab_group")
            // show_music_effect is 1 exactly when music_ab_group is 1.
            schemaBuilder.putInt(if (musicAbGroup(isLinked) == 1) 1 else 0, "show_music_effect")
        }
        schemaBuilder.putLong(itemInfo?.isTeamMatch ?: 0L, "is_team_match")
        schemaBuilder.putLong(itemInfo?.anchorCommunityLevel ?: 0L, "anchor_community_level")
        schemaBuilder.putString("battle_type", FeatureFlags18.battleType().toString())
        schemaBuilder.putString("sub_match_type", AppServices2.getMatchService().subMatchType())
        schemaBuilder.putInt(if (ViewUtils3.isTrue(itemInfo?.isSelfRoom)) 1 else 0, "is_sender")
        // Linker-mode and team-match parameters are added only when their flags are on.
        if (LinkerModeConfig.isLinkerModeOn()) {
            schemaBuilder.putString(
                "both_guest_cnt",
                AppServices2.getRoomService().getBothGuests().size.toString()
            )
            schemaBuilder.putString("linker_mode", AppServices2.getRoomService().linkerMode().toString())
        }
        if (FeatureFlags18.isLinkerExtraOn()) {
            val firstKey = TeamMatchParams.firstParamKey
            schemaBuilder.putString(firstKey, TeamMatchParams.paramValues[firstKey])
            val secondKey = TeamMatchParams.secondParamKey
            schemaBuilder.putString(secondKey, TeamMatchParams.paramValues[secondKey])
        }
        schemaBuilder.putString("item_user_id", itemInfo?.senderUid ?: "")
        schemaBuilder.putLong(itemInfo?.extraDurationSec ?: 0L, "extra_duration_sec")
        schemaBuilder.putInt(
            if (!ViewUtils3.isTrue(itemInfo?.isTeamMate) && !ViewUtils3.isTrue(itemInfo?.isSelfRoom)) 1 else 0,
            "is_opponent"
        )
        // The item's own battle and channel ids take precedence; the current round's and room's
        // values are fallbacks.
        schemaBuilder.putString(
            "pk_id",
            itemInfo?.battleId?.toString()
                ?: AppServices2.getMatchService().currentRound(false)?.battleId().toString()
        )
        schemaBuilder.putString(
            "channel_id",
            itemInfo?.channelId?.toString() ?: AppServices2.getRoomService().getChannelId().toString()
        )
        schemaBuilder.putInt(
            if (ViewUtils3.isTrue(dataChannel?.let { ViewUtils3.isLinked(it) })) 1 else 0,
            "is_anchor"
        )
        schemaBuilder.putString("send_user_id", itemInfo?.senderUid ?: "")
        schemaBuilder.putString("anchor_id", room?.owner?.id?.toString() ?: "")
        schemaBuilder.putInt(if (MatchRoomHelper.specificGiftId(false) != 0L) 1 else 0, "is_specific_gift_match")
        schemaBuilder.putLong(MatchRoomHelper.giftMode()?.giftId ?: 0L, "gift_id")
        schemaBuilder.putString("gift_name", MatchRoomHelper.giftName(true))
        schemaBuilder.putString("to_anchor_id", itemInfo?.sendToAnchorId)
        val parse: Uri = UriProtector.parse(schemaBuilder.build())
        // The previous container must be released first, because the assignment below overwrites
        // the only reference to it.
        releaseSparkPair()
        // The callback accepts a result only when it is non-null and its retCode is not 2005. The
        // stored pair keeps the item type alongside the container.
        sparkPair =
            (ServiceLocator3.getService(
                IHybridContainerService::class.java
            ).aN1(
                context, parse.toString()
            ) { it != null && it.retCode != 2005 }) to
                    itemType
        Logger7.logD(
            "CoHostWindowViewmatchItem",
            StringBuilderUtils.toText(
                StringBuilderUtils.create().append("finish open rival item ,cost ")
                    .append(System.currentTimeMillis() - currentTimeMillis)
            )
        )
    }

    /**
     * When the icon has no info yet, it tries to bind the given info and gives up if binding
     * fails.
     */
    fun showWinStreakAnimation(info: BattleComboInfo, forceShow: Boolean) {
        if (getNewWinningStreakIcon().getInfo() == null) {
            Logger7.logW("CoHostWindowView", "showUpdateWinStreakAni info is null ")
            if (!getNewWinningStreakIcon().bindInfo(info)) {
                return
            }
        }
        val flags: BattleFeatureFlags? =
            AppServices2.getMatchService().currentRound(false)?.featureFlags()
        // The combo is hidden when the round's flags say to hide it at the start, the call is not
        // forced and the combo count is zero or less. For example, count 0 with
        // hideComboCountOnStart and no force shows the empty state.
        if (flags != null && flags.hideComboCountOnStart && !forceShow && info.comboCount <= 0L) {
            getStreakVisibilityController().show(EmptyStreakState)
        } else {
            // The callback reports again with the animation flag the controller supplies, and the
            // line below reports immediately using forceShow.
            getStreakVisibilityController().show(StreakCallbackState { showAnimation ->
                this.reportStreakShow(info, showAnimation, true)
            })
            reportStreakShow(info, forceShow, true)
        }
    }

    /**
     * Picks the hammer colour from the host order, but only in individual matches: order 2 gives
     * orange, order 3 gives purple, and any other order gives the default. Every other match type
     * uses the default.
     */
    fun bindRivalHammerIcon(view: ImageView, cardRecord: CardRecord) {
        val str: String
        if (AppServices2.getMatchService().matchType()
            === MatchType.MATCH_TYPE_INDIVIDUAL
        ) {
            // Resets any mirroring left by an earlier bind before order 2 may flip it again.
            ViewUtils.setScaleX(view, 1.0f)
            val currentHostOrder = getCurrentHostOrder()
            if (currentHostOrder == 2) {
                // Mirror the icon when four slots are linked
                ViewUtils.setScaleX(
                    view,
                    if (AppServices2.getRoomService().getLinkedSlots().size == 4) -1.0f else 1.0f
                )
                str = "ttlive_icon_rival_hammer_orange.png"
            } else {
                str = if (currentHostOrder == 3) {
                    "ttlive_icon_rival_hammer_purple.png"
                } else {
                    "ttlive_icon_rival_hammer.png"
                }
            }
        } else {
            str = "ttlive_icon_rival_hammer.png"
        }
        loadBuffIcon(
            view,
            "tiktok_live_interaction_demand_1",
            str,
            cardRecord,
            itemHolders.size
        )
    }

    override
    /**
     * Shows the muted icon when muted, and the other icon when unmuted with a linked data channel;
     * otherwise the indicator is hidden. The old visibility is captured first so that the
     * anchor-info width is recomputed only when the indicator appears or disappears.
     */
    fun setAudienceMuteState(i: Int, muted: Boolean) {
        val visibility: Int = getViewMuteAudienceStatus().visibility
        if (muted) {
            getViewMuteAudienceStatus().setImageResource(R.drawable.f1n)
            ViewUtils3.show(getViewMuteAudienceStatus())
        } else {
            val dataChannel = dataChannel
            if (dataChannel != null && ViewUtils3.isLinked(dataChannel)) {
                getViewMuteAudienceStatus().setImageResource(R.drawable.f1r)
                ViewUtils3.show(getViewMuteAudienceStatus())
            } else {
                ViewUtils3.hide(getViewMuteAudienceStatus())
            }
        }
        if (getViewMuteAudienceStatus().visibility != visibility) {
            if (AppServices2.getRoomService()
                    .getHostMode() === CoHostMode.COHOST_MODE_SCREEN_SHARE
            ) {
                Logger7.logI(
                    "CoHostWindowView",
                    "setAudienceMuteState " + "changeAnchorInfoMaxWidthInScreenShare"
                )
                changeAnchorInfoMaxWidthInScreenShare("setAudienceMuteState")
            } else {
                // The width fraction is 1.0 at full width and 0.5 when muted. When unmuted, it is
                // 0.5 if the data channel is linked and 0.43 if the channel is missing or not
                // linked.
                var floor: Float
                if (isFullWidth) {
                    floor = 1.0f
                } else {
                    if (i == 0) {
                        AppServices2.getRoomService().getLinkedUsers().size
                    }
                    val dataChannel2 = dataChannel
                    if (!muted) {
                        floor = 0.5f
                        if (dataChannel2 == null || !ViewUtils3.isLinked(
                                dataChannel2
                            )
                        ) {
                            floor = 0.43f
                        }
                    } else {
                        floor = 0.5f
                    }
                }
                changeAnchorInfoMaxWidth(floor)
            }
        }
        // The toast needs a change to muted, a present but unlinked data channel, a linked user
        // and an unlinked current room owner.
        if (audienceMuted != muted) {
            if (muted) {
                val dataChannel3 = dataChannel
                if (dataChannel3 != null && !ViewUtils3.isLinked(
                        dataChannel3
                    ) && linkMicUser != null && !isCurrentRoomOwnerLinked()
                ) {
                    ToastHelper2.showToast(
                        ViewUtils.formatString(
                            context.getString(2131844083),
                            *arrayOf(getCurrentRoomAnchorDisplayName())
                        )
                    )
                }
            }
        }
        // Updated only after the comparison above, so that comparison sees the previous state.
        audienceMuted = muted
        updateMuteStatus(muted)
        HandlerHook.viewPost(this) { }
    }

    /**
     * Nothing happens when the next-turn view is absent or not visible (0 is View.VISIBLE). The
     * lifecycle owner is set before the countdown so the countdown runs under the widget's
     * lifecycle.
     */
    fun updateTakeTheStageCountdown(
        countdown: Int?,
        widget: MatchBaseWidget
    ) {
        val takeTheStageNextTurn = getTakeTheStageNextTurn() ?: return
        if (takeTheStageNextTurn.visibility != 0) {
            return
        }
        takeTheStageNextTurn.setLifecycleOwner(widget)
        takeTheStageNextTurn.setCountdown(countdown)
    }


    companion object {
        @JvmField
        val presetValue: Int
    }
}
