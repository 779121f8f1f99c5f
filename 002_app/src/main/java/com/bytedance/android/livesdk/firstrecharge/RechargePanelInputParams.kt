package com.bytedance.android.livesdk.firstrecharge

import android.os.Parcelable
import app.PlatformType
import kotlinx.parcelize.Parcelize

/**
 * 充值面板的入参
 */
@Parcelize
data class RechargePanelInputParams(
    /**
     * 进充值面板的场景
     */
    val enterFromMerge: String? = null,

    /**
     * 进充值面板的方式
     */
    val enterMethod: String? = null,

    val chargeReason: String? = null,
    val giftEnterFrom: String? = null,
    val notificationType: String? = null,

    /**
     * 打开充值panel的页面
     */
    val requestPage: String? = null,
    val profilePosition: String? = null,

    val recommendationPage: Boolean? = null,

    val exchangeParams: RechargePanelExchangeParams? = null,

    val campaignInfo: String? = null,
    val needCoins: Int = 0,

    val isFromQuickGift: Boolean = false,

    var etTracking: HashMap<String, String>? = null,
    val platformType: PlatformType = PlatformType.NORMAL,
) : Parcelable
