/*
 * Decides whether the anchor may start a match given the current co-host interaction state.
 * handlingCoHostStatus turns the linked co-host users, the quick co-host state and any pending
 * invites into a status from 0 to 3. Callers pass that status to checkCanStartMatch, which first
 * records the PK opt flag through markPkOptState and then allows the match, relaxes the block, or
 * blocks it with a toast. showCoHostStatusTip reports the reason for a block and uses
 * resolveVisiblePhase for statuses 1 and 2. loadCoHosts fetches the linked users, can preload
 * their avatars, and publishes their count to the widget's data channel. The object keeps no state
 * of its own and reads everything through ServiceLocator.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.android.live.liveinteract.match.business.event.BattleLinkedAnchorNumChannel
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostRefreshUserWhenMatchSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTeamPairSetting
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper
import com.bytedance.ies.sdk.widgets.LiveWidget

object CompetitionAnchorLauncherUtil {

    /**
     * The "nothing in progress" status; checkCanStartMatch examines only statuses above it.
     */
    const val HANDLING_NONE = 0

    /**
     * 判断是否有串交互状态
     *
     * @return 0：无；1：有处理中且活跃的串；2：有处理中的串；3：快速串进行中或存在待处理邀请
     */
    fun handlingCoHostStatus(): Int {
        // Starts at 0, so an empty user list with no quick co-host and no pending invites returns
        // 0.
        var status = HANDLING_NONE
        val linkedUsers = ServiceLocator.current().coHostUsers()
        // The loop never breaks, so the last handling user decides between 1 and 2. For example,
        // [handling+active, handling-only] gives 2, and the reverse order gives 1. A user that is
        // not handling leaves the status unchanged.
        for (user in linkedUsers) {
            if (user.isHandling && user.isActiveCoHost) {
                status = 1
            } else if (user.isHandling) {
                status = 2
            }
        }

        // With no active quick co-host and no pending invites, the status from the loop is
        // returned as is.
        if (!ServiceLocator.quickCoHost().isActive && ServiceLocator.current().pendingInvites().isEmpty()) {
            return status
        }
        // A team-pair quick co-host overrides everything when the setting is on, including a 1 or
        // 2 from the loop, and returns 0.
        if (LiveMatchTeamPairSetting.isEnable && ServiceLocator.quickCoHost().isActive && ServiceLocator.quickCoHost().quickCoHostType() == QuickCoHostType.TEAM_PAIR) {
            Logger.warn(
                "CompetitionAnchorLauncherUtil",
                "QuickCoHost is in team paring. Reset hasHandlingCoHost to 0"
            )
            return 0
        }
        // Otherwise an active quick co-host or a pending invite replaces the loop result. For
        // example, status 1 plus one pending invite becomes 3.
        return 3
    }

    /**
     * 判断是否为 PK 入口来源
     *
     * - PK 入口来源包括：pk_icon, pk_guide, 1v1v1_guide, lynx_fallback
     *
     * @param enterFrom 入口来源
     * @return 入口来源是否为 PK 入口
     */
    fun isPkSource(enterFrom: String?): Boolean {
        // An exact, case-sensitive match against four literals, so null or any other spelling
        // returns false.
        return enterFrom == "pk_icon" || enterFrom == "pk_guide" || enterFrom == "1v1v1_guide" || enterFrom == "lynx_fallback"
    }

    /**
     * 判断在当前串交互状态下是否可以发起匹配
     *
     * @param createSource 匹配创建来源
     * @param handlingCoHostStatus [handlingCoHostStatus] 的结果
     * @param inBattleAndSelfHasPendingInvite 为 false 时标记 PK 入口状态
     * @param enterFrom 入口来源
     */
    fun checkCanStartMatch(
        createSource: MatchCreateSource?,
        handlingCoHostStatus: Int,
        inBattleAndSelfHasPendingInvite: Boolean,
        enterFrom: String?,
    ): Boolean {
        val isPkSource = isPkSource(enterFrom)

        // 标记 PK 入口状态
        if (!inBattleAndSelfHasPendingInvite) {
            // Runs before any status check, so the stat parameter is written even when this method
            // later returns false.
            markPkOptState(enterFrom)
        }

        // A positive status outside 1..3 matches no branch and falls through to true.
        if (handlingCoHostStatus > HANDLING_NONE) {
            // A match created from a received invite is allowed whatever the status is.
            if (createSource == MatchCreateSource.MATCH_CREATED_SOURCE_RECEIVE_INVITE) {
                Logger.info(
                    "CompetitionAnchorLauncherUtil",
                    "handlingCoHostStatus = $handlingCoHostStatus from message invite"
                )
                return true
            } else if (handlingCoHostStatus == 2) {
                // For statuses 1 and 2, a PK entry is relaxed only when MANUAL invite mode is
                // enabled. Status 3 checks QUICK mode instead.
                if (isPkSource && InviteModeChecker.isEnabled(InviteMode.MANUAL)) {
                    Logger.info(
                        "CompetitionAnchorLauncherUtil",
                        "pk-opt: relax Block A for manual cohost (status=2), open panel, enterFrom=$enterFrom"
                    )
                    return true
                }
                // The toast shows when the refresh setting is off or the caller flags
                // battle-with-pending-invite. With the setting on and the flag false, the match is
                // blocked silently.
                if (!LiveCohostRefreshUserWhenMatchSetting.isEnable || inBattleAndSelfHasPendingInvite) {
                    ToastUtils.showToast(ResUtil.getString(2131853440))
                }
                return false
            } else if (handlingCoHostStatus == 1) {
                if (isPkSource && InviteModeChecker.isEnabled(InviteMode.MANUAL)) {
                    Logger.info(
                        "CompetitionAnchorLauncherUtil",
                        "pk-opt: relax Block A for manual cohost (status=1), open panel, enterFrom=$enterFrom"
                    )
                    return true
                }
                if (!LiveCohostRefreshUserWhenMatchSetting.isEnable || inBattleAndSelfHasPendingInvite) {
                    ToastUtils.showToast(ResUtil.getString(2131853440))
                }
                return false
            } else if (handlingCoHostStatus == 3) {
                if (isPkSource && InviteModeChecker.isEnabled(InviteMode.QUICK)) {
                    Logger.info(
                        "CompetitionAnchorLauncherUtil",
                        "pk-opt: relax Block A for quick cohost (status=3), open panel, enterFrom=$enterFrom"
                    )
                    return true
                }
                if (!LiveCohostRefreshUserWhenMatchSetting.isEnable || inBattleAndSelfHasPendingInvite) {
                    ToastUtils.showToast(ResUtil.getString(2131853440))
                }
                return false
            }
        }

        return true
    }

    /**
     * 上报串交互状态导致的禁入原因：
     * status 为 1 或 2 时附带本端成员所处阶段，status 为 3 时上报快速串邀请中。
     */
    fun showCoHostStatusTip(status: Int) {
        // Status 0, or any value outside 1..3, reports nothing.
        if (status == 1 || status == 2) {
            // The phase is sent as an empty string when resolveVisiblePhase finds no handling
            // user.
            MatchEventLogger().report(
                errorReason = MatchErrorReason.INVITING_OTHER_TO_COHOST.reason,
                phase = resolveVisiblePhase()?.value ?: "",
            )
        } else if(status == 3) {
            MatchEventLogger().report(errorReason = MatchErrorReason.QUICK_INVITING.reason)
        }
    }

    /**
     * 根据当前成员状态推断本端所处阶段。
     *
     * 推导规则（按优先级自上而下匹配处理中且活跃的成员）：
     *   1. `isInviting`   → `SELF_INVITING`
     *   2. `isApplying`   → `SELF_APPLYING`
     *   3. `isInvitingMe` → `BEING_INVITED`
     *   4. `isApplyingMe` → `BEING_APPLIED`
     *   5. 有处理中的成员但上述 4 个都为 false → `TEAMMATE_WAITING`
     *
     * @return 推导出的阶段；没有处理中的成员时返回 null。
     */
    private fun resolveVisiblePhase(): InvitePhase? {
        val linked = ServiceLocator.current().coHostUsers()
        // Only handling and active users can produce the four specific phases. Priority comes from
        // the order of the checks, not the order of the list: an inviting user anywhere wins over
        // an earlier applying user.
        val handlingActive = linked
            .filter { it.isHandling && it.isActiveCoHost }
        handlingActive.firstOrNull { it.effectKeys.isInviting() }?.let { return InvitePhase.SELF_INVITING }
        handlingActive.firstOrNull { it.effectKeys.isApplying() }?.let { return InvitePhase.SELF_APPLYING }
        handlingActive.firstOrNull { it.effectKeys.isInvitingMe() }?.let { return InvitePhase.BEING_INVITED }
        handlingActive.firstOrNull { it.effectKeys.isApplyingMe() }?.let { return InvitePhase.BEING_APPLIED }

        // Searches the whole list, so a handling but inactive user gives TEAMMATE_WAITING. So does
        // a handling active user with none of the four keys.
        val handlingPartner = linked.firstOrNull { it.isHandling }
        if (handlingPartner != null) return InvitePhase.TEAMMATE_WAITING
        return null
    }

    /**
     * 标记 `cohost_invite_pk_opt` 状态：
     * PK 入口来源且存在手动串或快速串的活跃档位时为 1，否则为 0。
     *
     * @param enterFrom 入口来源
     */
    fun markPkOptState(enterFrom: String?) {
        var enabled = false
        if (isPkSource(enterFrom)) {
            // Reached only for a PK source. The flag becomes 1 when MANUAL or QUICK has an active
            // flavor. A non-PK source writes "0" without checking flavors.
            if (InviteModeChecker.activeFlavor(InviteMode.MANUAL) == null &&
                InviteModeChecker.activeFlavor(InviteMode.QUICK) == null
            ) {
                Logger.warn("CoHostPkOptResolver", "resolveActiveCanceller: no active flavor, opt inactive")
            } else {
                enabled = true
            }
        }
        Logger.warn("CoHostPkOptTracker", "markPkOptState: cohost_invite_pk_opt=${if (enabled) "1" else "0"}")
        // If punishManager or statParams is null, nothing is stored, but the log line above still
        // shows the value.
        ServiceLocator.liveServices().punishManager()?.statParams()
            ?.put("cohost_invite_pk_opt", if (enabled) "1" else "0")
    }


    /**
     * 加载已连线成员。
     *
     * @param liveWidget   非空且带数据通道时，将成员数量发布到 [BattleLinkedAnchorNumChannel]
     * @param isFastAvatar 为 true 时预加载每个成员的头像
     * @return 已连线成员列表
     */
    fun loadCoHosts(liveWidget: LiveWidget?, isFastAvatar: Boolean): List<CoHostUser> {
        val coHostUsers = ServiceLocator.current().linkedUsers(true)
        if (isFastAvatar) {
            for (user in coHostUsers) {
                // The Fresco helper is looked up once per user. The callback ignores both results,
                // so preloading does not delay the return.
                HostServices.find(IHostFrescoHelper::class.java)
                    ?.loadImage(user.userInfo?.avatarUri, object : ImageCallBack {

                            override fun onLoadImageResult(result: Boolean) {}
                            override fun onLoadBitmap(bitmap: Bitmap) {}

                        })
            }
        }
        // The count is published even when it is 0, and skipped when the widget or its data
        // channel is null.
        liveWidget?.dataChannel?.writeValue(BattleLinkedAnchorNumChannel::class.java, coHostUsers.size)
        return coHostUsers
    }
}
