package app.ui

import com.ss.android.ugc.aweme.utils.IChatCustomizeHelper
import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AwS123S0110000_21_I1
import kotlin.jvm.internal.AwS19S1110000_12_I1
import kotlin.jvm.internal.AwS34S1110000_21_I1
import kotlin.jvm.internal.AwS57S0010000_21_I1

import online.lihon.tiktok.R

class CustomizeAction private constructor(sessId: String, host: HostActivity, enabled: Boolean, showNewLabel: Boolean) :
    ChatActionItem(
        Ark(CustomizeActionKey, 2131831556, R.raw.icon_color_palette, legacyNewLabel(),
            AwS123S0110000_21_I1(host, showNewLabel, 6), true, null, 1928),
        AFwS142S0000000_21_I1.`get$arr$`(753),
        AwS34S1110000_21_I1(host, sessId, showNewLabel, 1),
        AwS57S0010000_21_I1(enabled, 1),
        AwS19S1110000_12_I1(host, sessId, showNewLabel, 1),
        32
    ) {
    constructor(sessId: String, host: HostActivity, enabled: Boolean) :
        this(sessId, host, enabled, showsNewLabel())

    companion object {
        private fun showsNewLabel() =
            IChatCustomizeHelper.getInstance()?.canShowNewLabel() == true

        private fun legacyNewLabel(): String? =
            if (IChatCustomizeHelper.getInstance()?.isShowCustomizationLegacyNewLabel() == true)
                ResourceUtils.getString(2131831563)
            else null
    }
}
