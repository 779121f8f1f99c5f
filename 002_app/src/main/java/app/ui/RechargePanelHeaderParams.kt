package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * Recharge panel header parameters
 */
data class RechargePanelHeaderParams(
    val rechargeDialogConfig: RechargeParams,
    val isFromSwitch: Boolean,
    val isPortrait: Boolean,
    val canRedirectV3: Boolean,
    val isStrategyFirstRecharge: Boolean,
    val chargeReason: String?,
    val isFromLiveRoom: Boolean,
    override val dataChannel: DataChannel?,
    val hideTitleBar: Boolean
) : ChannelHolderInterface
