/*
 * Shows the full-page status view when a music track is not available, building on the base detail
 * status assem. It tags the config with a scene value and ties status observation to the detail
 * view model's full-page state.
 */
package com.ss.android.ugc.aweme.music.v2.assem

import android.view.View
import com.ss.android.ugc.aweme.detail.prefab.DetailPageStatusViewAssem
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import app.ui.AssemVMFactory
import common.DefaultVMScope
import common.FullPageConfig
import common.FullPageStateSelector
import common.VMStoreOwners

class MusicNotAvailableFullPageAssem : DetailPageStatusViewAssem() {

    override fun initViews() {
    }

    // Detail view model shared through the assem owner, keyed by its class name.
    private val musicDetailVM: MusicDetailViewModel by MusicDetailViewModel::class.let { viewModelClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, viewModelClass),
            DefaultVMScope,
            VMStoreOwners.DEFAULT,
            { viewModelClass.java.name },
            FullPageConfig,
            null,
            true,
        )
    }

    override fun onViewCreated(rootView: View) {
        // Set before super.onViewCreated so that the base setup already sees the scene.
        config.params["scene"] = "music_not_available"
        super.onViewCreated(rootView)
    }

    override fun observeStatus() {
        // Each emission of the selected state runs the base observeStatus again.
        musicDetailVM.asyncSubscribe(FullPageStateSelector) { super.observeStatus() }
    }

    companion object
}
