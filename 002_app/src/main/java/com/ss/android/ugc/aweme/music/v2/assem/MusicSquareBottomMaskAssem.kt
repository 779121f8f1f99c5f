/*
 * Fades in the bottom mask once. The list view model is obtained through ActivityScopeHolder. On
 * the first MaskEventSelector event, the view's alpha is reset to 0 and animated to 1 after a 1200
 * ms delay over 700 ms.
 */
package com.ss.android.ugc.aweme.music.v2.assem

import android.view.View
import app.ActivityScopeHolder
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import app.MaskEventSelector
import app.MaskStateMapper
import app.ui.SubscribeHelper
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.ss.android.ugc.aweme.music.v2.viewmodel.SharedMusicAwemeListViewModel
import online.lihon.tiktok.R

class MusicSquareBottomMaskAssem : DynamicAssem() {
    /**
     * Guards the fade so later mask events do not restart it.
     */
    var hasShown = false

    private val musicAwemeListVm: SharedMusicAwemeListViewModel by run {
        val vmClass = SharedMusicAwemeListViewModel::class
        AssemVMFactory.create(
            this, AssemVMFactory.ownerOf(this, vmClass), ActivityScopeHolder, DslBuilderHolder.DEFAULT,
            { vmClass.java.name }, MaskStateMapper, null, true
        )
    }

    override fun ur(): Int = R.layout.dwu

    override fun onViewCreated(view: View) {
        Eq()
        SubscribeHelper.subscribe(this, musicAwemeListVm, MaskEventSelector, null, {
            if (!hasShown) {
                hasShown = true
                // Forces a transparent start so the fade is visible even if the view was already
                // opaque.
                view.alpha = 0f
                view.animate()
                    .alpha(1f)
                    .setStartDelay(1200)
                    .setDuration(700)
                    .start()
            }
        }, 6)
    }
}
