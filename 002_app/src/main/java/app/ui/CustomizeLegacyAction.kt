package app.ui

import com.ss.android.ugc.aweme.utils.IChatCustomizeHelper
import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AwS123S0110000_21_I1
import kotlin.jvm.internal.AwS19S1110000_12_I1
import kotlin.jvm.internal.AwS34S1110000_21_I1

import online.lihon.tiktok.R

class CustomizeLegacyAction private constructor(sessId: String, host: HostActivity, showNewLabel: Boolean) :
    ChatActionItem(
        Ark(CustomizeActionKey, 2131831556, R.raw.icon_color_palette, legacyNewLabel(),
            AwS123S0110000_21_I1(host, showNewLabel, 5), true, null, 1928),
        AFwS142S0000000_21_I1.`get$arr$`(726),
        AwS34S1110000_21_I1(host, sessId, showNewLabel, 0),
        null,
        AwS19S1110000_12_I1(host, sessId, showNewLabel, 0),
        40
    ) {
    constructor(sessId: String, host: HostActivity) :
        this(sessId, host, showsNewLabel())

    companion object {
        private fun showsNewLabel() =
            IChatCustomizeHelper.getInstance()?.canShowNewLabel() == true

        private fun legacyNewLabel(): String? =
            if (IChatCustomizeHelper.getInstance()?.isShowCustomizationLegacyNewLabel() == true)
                ResourceUtils.getString(2131831563)
            else null
    }
}
