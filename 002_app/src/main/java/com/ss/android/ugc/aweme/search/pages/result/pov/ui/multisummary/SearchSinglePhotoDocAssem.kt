package com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary

import android.view.View
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import app.ui.FeatureEnabledFlag
import shared.InitStrategy
import shared.LazyFactory
import shared.LazyValue
import shared.PhotoDocSlot
import shared.SlotBinder
import shared.SlotComponent

class SearchSinglePhotoDocAssem : SearchSingleDocAssem() {
    var soundIcon: SearchComponentCenter.SoundIcon? = null
    val soundIconMode: Int = InitStrategy.mode
    val soundIconLazy: LazyValue<*>? =
        if (soundIconMode < 0) LazyFactory.create(AFwS147S0000000_25_I1.`get$arr$`(500)) else null

    override fun onBindSlot() {
        val value: SearchComponentCenter.SoundIcon
        if (soundIconMode < 0) {
            value = soundIconLazy!!.value as SearchComponentCenter.SoundIcon
        } else {
            var current = soundIcon
            if (current == null) {
                current = SearchComponentCenter.SoundIcon(AFwS194S0000000_25_I1.`get$arr$`(580))
                soundIcon = current
            }
            value = current
        }
        SlotBinder.bindSlot(this, value.assemClass(), true, null)
    }

    override fun createSlot(): SlotComponent {
        return PhotoDocSlot(AFwS194S0000000_25_I1.`get$arr$`(578))
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        if (FeatureEnabledFlag.isEnabled()) {
            SlotBinder.subscribe(this, null, AwS559S0100000_25_I1(this, 546))
        }
    }
}
