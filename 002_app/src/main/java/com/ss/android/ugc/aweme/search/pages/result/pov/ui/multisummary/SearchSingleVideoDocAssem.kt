package com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary

import kotlin.jvm.internal.AFwS194S0000000_25_I1
import shared.SlotComponent
import shared.VideoDocSlot

class SearchSingleVideoDocAssem : SearchSingleDocAssem() {
    override fun createSlot(): SlotComponent {
        return VideoDocSlot(AFwS194S0000000_25_I1.`get$arr$`(579))
    }
}
