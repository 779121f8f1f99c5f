/*
 * Adds a create-song button to the music detail page. The assem starts hidden, and only when
 * StudioMusicExService enables it is the button wired and the view shown or hidden on each
 * musicDetail by isEnableSongCreate. A click opens the create-song flow with the host activity and
 * whatever detail is current at click time.
 */
package com.ss.android.ugc.aweme.music.v2.assem

import android.view.View
import app.AssemConfig
import app.AssemLazyConfig
import app.AssemViewModelFactory
import app.FragmentFinder
import app.HostActivity
import app.ViewUtils
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailState
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import com.ss.android.ugc.aweme.services.StudioMusicExService
import online.lihon.tiktok.R

class MusicCreateSongAssem : DynamicAssem() {
    @JvmField
    var hostActivity: HostActivity? = null
    private val musicDetailVM: MusicDetailViewModel by run {
        val vmClass = MusicDetailViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.storeOwner(this, vmClass),
            AssemConfig,
            AssemLazyConfig.DEFAULT,
            { vmClass.java.name },
            { this },
            null,
            true
        )
    }

    override fun getLayoutRes(): Int = R.layout.dvz

    override fun onViewCreated(view: View) {
        setupDynamicView()
        // assem, viewModel 持有 fragment View 或者 activity 的引用
        hostActivity = FragmentFinder.findActivity(this) ?: return
        // Without an activity or fragment the method stops here, before the view is hidden or the
        // button wired.
        FragmentFinder.findFragment(this) ?: return

        ViewUtils.setVisibility(View.GONE, getAssemView())
        // The view is already hidden at this point, so with the flag off the assem stays hidden.
        if (!StudioMusicExService.enableInitMusicCreateSongAssem()) return
        val createSongButton = view.findViewById<View>(R.id.ow1)
        ViewUtils.setOnClick({
            val activity = hostActivity ?: return@setOnClick
            // The click does nothing until a detail has loaded.
            val musicDetail = musicDetailVM.musicDetail ?: return@setOnClick
            StudioMusicExService.startCreateSongWithSensitive(
                activity,
                musicDetail
            )
        }, createSongButton)

        musicDetailVM.asyncSubscribe(MusicDetailState::musicDetail) { musicDetailData ->
            ViewUtils.setVisibility(
                if (musicDetailData.isEnableSongCreate) View.VISIBLE else View.GONE,
                view
            )
        }
    }
}
