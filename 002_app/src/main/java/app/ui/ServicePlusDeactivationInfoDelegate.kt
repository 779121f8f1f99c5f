/*
 * Holds the revoke, grace-period and deactivation state for Service Plus, and turns it into at
 * most one tooltip callback per call. Each update method sets one field and logs all three.
 * showDeactivationTooltip then reads the fields together with the button state from the
 * DataChannel. Each guide is handed out once, tracked by its own FeatureToggles2 flag.
 */
package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

/**
 * 「承接方」下线/撤销相关气泡提示与状态。
 */
class ServicePlusDeactivationInfoDelegate {

    /** 资格是否处于待撤销（宽限期）状态。 */
    var isPendingRevoke: Boolean = false

    /** 承接方是否已下线。 */
    var isSmbDeactivated: Boolean = false

    /**
     * 撤销原因原始值；为 10 时按“已撤销”提示。
     */
    var revokeReason: Int = 0

    /**
     * Each updater logs the full state after the change, and the 1, 2 or 3 suffix in the message
     * shows which updater ran.
     */
    fun updateSmbDeactivated(isSmbDeactivated: Boolean){
        this.isSmbDeactivated = isSmbDeactivated
        Logger7.log(TAG, "setDeactivateInfo1, isPendingRevoke: $isPendingRevoke, isSmbDeactivated: $isSmbDeactivated, revokeReason: $revokeReason")
    }

    fun updatePendingRevoke(isPendingRevoke: Boolean){
        this.isPendingRevoke =  isPendingRevoke
        Logger7.log(TAG, "setDeactivateInfo2, isPendingRevoke: $isPendingRevoke, isSmbDeactivated: $isSmbDeactivated, revokeReason: $revokeReason")
    }

    fun updateRevokeReason(revokeReason: Int){
        this.revokeReason = revokeReason
        Logger7.log(TAG, "setDeactivateInfo3, isPendingRevoke: $isPendingRevoke, isSmbDeactivated: $isSmbDeactivated, revokeReason: $revokeReason")
    }

    /**
     * 处于“资格被撤销 / 处于宽限期 / 已下线”任一状态时回调气泡信息；
     * 服务按钮已展开时带上图标，提示未展示过时再带上引导与文案并记为已展示。
     *
     * 三条触发路径共用同一段判定 → set key → show 流程，仅 key、图标与文案不同。
     */
    fun showDeactivationTooltip(
        dataChannel: DataChannel?,
        showTooltip: (Int?, GuideType?, Int) -> Unit,
    ) {
        // The button counts as expanded only when the channel holds exactly false. A null channel
        // or a missing value counts as collapsed.
        val isServicePlusButtonExpand = dataChannel?.get(RecordDefaultTypeToken::class.java) == false
        Logger7.log(TAG, "isPendingRevoke: $isPendingRevoke, isSmbDeactivated: $isSmbDeactivated, revokeReason: $revokeReason, isServicePlusButtonExpand: $isServicePlusButtonExpand")
        var anchorIconId: Int? = null
        var varKey: GuideType? = null
        var tooltipRep = 0

        // The branches are tried in priority order and only the first match runs: revokeReason 10
        // beats pending revoke, which beats deactivation. Example: pending and deactivated are
        // both true, the button is expanded and the pending guide was already shown. The result is
        // the exclamation icon, a null key and text 0, and the deactivated guide is not offered.
        when {
            // 撤销原因为 10 且按钮展开 → 服务已被撤销
            revokeReason == 10 && isServicePlusButtonExpand -> {
                anchorIconId = R.raw.icon_color_bubble_arrow_block
                Logger7.log(TAG, "never shown revoked: ${FeatureToggles2.HAS_SHOWN_SERVICE_PLUS_REVOKED.get() != true}")
                if (FeatureToggles2.HAS_SHOWN_SERVICE_PLUS_REVOKED.get() != true) {
                    tooltipRep = 2131858219
                    varKey = GuideType.GUIDE_SERVICE_PLUS_IN_REVOKED
                    // The flag is set before the callback runs, so this key is never passed again,
                    // even if the caller does not display it.
                    FeatureToggles2.HAS_SHOWN_SERVICE_PLUS_REVOKED.set(true)
                }
            }

            // 资格进入宽限期 → 提醒承接方
            isPendingRevoke && isServicePlusButtonExpand -> {
                anchorIconId = R.raw.icon_color_bubble_arrow_exclamation
                Logger7.log(TAG, "never shown grace: ${FeatureToggles2.HAS_SHOWN_SERVICE_PLUS_PENDING_REVOKE.get() != true}")
                if (FeatureToggles2.HAS_SHOWN_SERVICE_PLUS_PENDING_REVOKE.get() != true) {
                    tooltipRep = 2131858322
                    varKey = GuideType.GUIDE_SERVICE_PLUS_IN_PENDING_REVOKE
                    FeatureToggles2.HAS_SHOWN_SERVICE_PLUS_PENDING_REVOKE.set(true)
                }
            }

            // 承接方已下线 → 禁止图标
            isSmbDeactivated && isServicePlusButtonExpand -> {
                anchorIconId = R.raw.icon_color_bubble_arrow_block
                Logger7.log(TAG, "never shown Deactivate: ${FeatureToggles2.HAS_SHOWN_SERVICE_PLUS_DEACTIVATED.get() != true}")
                if (FeatureToggles2.HAS_SHOWN_SERVICE_PLUS_DEACTIVATED.get() != true) {
                    tooltipRep = 2131858321
                    varKey = GuideType.SERVICE_PLUS_GO_LIVE_DEACTIVATED
                    FeatureToggles2.HAS_SHOWN_SERVICE_PLUS_DEACTIVATED.set(true)
                }
            }
        }

        // The callback fires whenever any state is active, even when the button is collapsed. In
        // that case it receives a null icon, a null key and 0.
        if (revokeReason == 10 || isPendingRevoke || isSmbDeactivated) {
            Logger7.log(TAG, "Show tooltip: ${varKey?.key}")
            showTooltip.invoke(anchorIconId, varKey, tooltipRep)
        }
    }

    companion object {
        private const val TAG = "ServicePlusDeactivationInfoDelegate"
    }
}
