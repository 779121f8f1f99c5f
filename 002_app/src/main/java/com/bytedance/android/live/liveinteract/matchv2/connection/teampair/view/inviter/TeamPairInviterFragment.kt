package com.bytedance.android.live.liveinteract.matchv2.connection.teampair.view.inviter

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.ui.BaseDialog
import app.ui.ButtonUtils
import app.ui.ChannelEventParams
import app.ui.CoHostInviteeViewModel
import app.ui.CoHostUser
import app.ui.CoHostViewModel
import app.ui.CollectionUtils
import app.ui.DialogShower
import app.ui.ExitReason
import app.ui.HostUserInfo
import app.ui.InviteTarget
import app.ui.InviterViewModel
import app.ui.LinkMicService
import app.ui.ListUtils
import app.ui.LiveButton
import app.ui.LiveLogger
import app.ui.MapUtils
import app.ui.ResourceUtils
import app.ui.ResumeCallbacks
import app.ui.StringBuilderUtils
import app.ui.UserInfoGroup
import app.ui.UserInfoView
import app.ui.ViewUtils
import listeners.ClickAdapter
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.liveinteract.match.business.event.BattleIsInTeamPairing
import com.bytedance.android.live.liveinteract.matchv2.connection.teampair.view.AbsTeamPairFragment
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo
import com.bytedance.android.livesdkapi.depend.model.live.match.LeagueScoreInfo
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AFwS152S0000000_28_I1
import online.lihon.tiktok.R

/**
 * 组队匹配：邀请者侧邀请面板
 *
 * Invite panel on the inviter side.
 */
class TeamPairInviterFragment : AbsTeamPairFragment<CoHostUser>() {
    @JvmField
    var inviterViewModel: InviterViewModel? = null

    @JvmField
    var hasSelfTeam: Boolean = false

    @JvmField
    var coHostViewModel: CoHostViewModel? = null

    @JvmField
    var actionButton: LiveButton? = null

    @JvmField
    var pairController: DialogShower? = null

    @JvmField
    var onClose: () -> Unit = AFwS152S0000000_28_I1.`get$arr$`(45)

    @JvmField
    var onConfirm: () -> Unit = AFwS152S0000000_28_I1.`get$arr$`(46)

    @JvmField
    var selfTeam: List<CoHostUser>? = ArrayList()

    init {
        ArrayList<Any?>()
    }

    override fun onResume() {
        super.onResume()
        ResumeCallbacks.insertCallback()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val title = ResourceUtils.getString(2131858968)
        val titleView: TextView? = titleText
        if (titleView != null) {
            titleView.text = title
        }
        val viewModel: CoHostInviteeViewModel? = coHostViewModel
        var button: LiveButton? = null
        val list: List<CoHostUser>? = if (viewModel != null) {
            viewModel.teamUsers?.value?.get(true)
        } else {
            val fallback: CoHostInviteeViewModel? = inviterViewModel
            fallback?.teamUsers?.value?.get(true)
        }
        selfTeam = list
        if (list != null) {
            LiveLogger.i(
                "TeamPairInviterFragment",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("setUpUserInfoGroup, selfTeam").append(list.size))
            )
            val group = userInfoGroup
            if (group != null) {
                group.setTeamSizes(list.size, list.size)
                val capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(list, 10))
                val initialCapacity = if (capacity < 16) 16 else capacity
                val selfMap: HashMap<Long?, Boolean> = LinkedHashMap(initialCapacity)
                for (user in list) {
                    val userId: Long? = user.userId
                    val pair = Pair(userId, true)
                    selfMap[pair.first] = pair.second
                }
                var index = 0
                var lastSlot = 0
                var position = 0
                for (user in list) {
                    val next = position + 1
                    if (position < 0) {
                        ListUtils.throwIndexOverflow()
                        throw NullPointerException()
                    }
                    val slot: UserInfoView? = ListProtector.get(group.userInfoViews, position)
                    if (slot != null) {
                        val info: HostUserInfo? = user.userInfo
                        val nickname: String?
                        val displayId: String?
                        val avatar: ImageModel?
                        if (info != null) {
                            nickname = info.nickname
                            displayId = info.displayId
                            avatar = info.avatar
                        } else {
                            nickname = null
                            displayId = null
                            avatar = null
                        }
                        val badgeInfo: GiftGalleryBadgeInfo? = user.badgeInfo
                        val leagueScore: LeagueScoreInfo? = user.leagueScore
                        val userId: Long? = user.userId
                        UserInfoGroup.bindUserInfo(
                            nickname, displayId, avatar, 48, badgeInfo, leagueScore, userId, slot, selfMap, true, null
                        )
                        lastSlot = position
                    }
                    position = next
                }
                // Remaining slots after the own team are filled with placeholder hosts.
                val rivalMap: HashMap<Long, Boolean> = LinkedHashMap()
                for (ignored in list) {
                    val next = index + 1
                    if (index < 0) {
                        ListUtils.throwIndexOverflow()
                        throw NullPointerException()
                    }
                    val slotIndex = lastSlot + 1
                    if (slotIndex < group.userInfoViews.size) {
                        val placeholderId: Long = lastSlot.toLong()
                        val placeholder = CoHostUser(placeholderId, 0L)
                        rivalMap[placeholderId] = false
                        val slot: UserInfoView? = ListProtector.get(group.userInfoViews, slotIndex)
                        if (slot == null) {
                            LiveLogger.w(
                                StringBuilderUtils.release(
                                    StringBuilderUtils.obtain()
                                        .append("RivalTeamList No UserInfoView defined for host ").append(slotIndex)
                                )
                            )
                        } else {
                            val info: HostUserInfo? = placeholder.userInfo
                            val nickname: String?
                            val displayId: String?
                            val avatar: ImageModel?
                            if (info != null) {
                                nickname = info.nickname
                                displayId = info.displayId
                                avatar = info.avatar
                            } else {
                                nickname = null
                                displayId = null
                                avatar = null
                            }
                            UserInfoGroup.bindUserInfo(
                                nickname, displayId, avatar, 48, placeholder.badgeInfo, placeholder.leagueScore,
                                placeholder.userId, slot, selfMap, true, ResourceUtils.getString(2131858959)
                            )
                            lastSlot = slotIndex
                        }
                    }
                    index = next
                }
            }
        }
        val root = this.view
        if (root != null) {
            button = root.findViewById(R.id.xcm)
        }
        actionButton = button
        if (button != null) {
            ButtonUtils.setupButton(button)
        }
        val clickTarget = actionButton
        if (clickTarget != null) {
            ViewUtils.setOnClick(clickTarget, ClickAdapter(this, 167))
        }
    }

    override fun onSheetClose(reason: Int) {
        super.onSheetClose(reason)
        val dialog: BaseDialog? = pairController
        if (dialog != null) {
            dialog.dismiss(null)
        }
    }

    fun confirmInvite(inviteTarget: InviteTarget) {
        onConfirm.invoke()
        if (inviterViewModel != null) {
            LinkMicService.get().sendInvite(inviteTarget, null, ExitReason.UNSPECIFIED)
        }
        val viewModel: CoHostInviteeViewModel? = inviterViewModel
        if (viewModel != null) {
            viewModel.cancelInvite()
        }
        val channel = dataChannel
        if (channel != null) {
            channel.put(BattleIsInTeamPairing::class.java, ChannelEventParams(false, false, 4))
        }
        close(1)
    }

    companion object {
        const val _pnsPageId =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyIyPCYkP319KyoiJyHELIOSowPCwjJ2EnLSQhOS46Oms6ICokZiwiPyYnLTdiHSoyJRUtID0aJjMlPSohDjctLiI2JjE="
    }
}
