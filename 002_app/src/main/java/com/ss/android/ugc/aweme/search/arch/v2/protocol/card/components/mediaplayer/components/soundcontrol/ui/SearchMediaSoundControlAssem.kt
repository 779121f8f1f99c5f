/*
 * Slot container that inflates layout f17 and sets up its child slots when its view is created.
 * Its context comes either from the view returned by LJJIZ() or from the caller, depending on
 * SlotContextConfig.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.soundcontrol.ui

import android.content.Context
import android.view.View
import app.ui.AssemUtils
import app.ui.SlotContextConfig
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import online.lihon.tiktok.R

class SearchMediaSoundControlAssem : ReusedUISlotAssem<SearchMediaSoundControlAssem>() {

    init {
        checkSupervisorPrepared()
    }

    override fun dr() = R.layout.f17

    override fun LJJJJLI() {
        super.LJJJJLI()
    }

    override fun jr(context: Context): Context {
        // When the config is enabled, the context of the view returned by LJJIZ() replaces the
        // given one.
        return if (SlotContextConfig.isEnabled()) LJJIZ().context else context
    }

    override fun onViewCreated(contentView: View) {
        AssemUtils.setupSlots(this, null) { }
    }

    override fun ar(view: View) = Unit
}
