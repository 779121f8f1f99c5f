/*
 * Shows a banner slot on the music detail page whose close control, landing text, avatar and title
 * follow the detail view model's banner state. The views are looked up once. After that, each
 * emitted state shows or hides all four views together based on shouldShowBanner, and binds the
 * click handlers again so that taps act on the latest state.
 */
package com.ss.android.ugc.aweme.music.v2.assem

import android.view.View
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import app.ui.AssemVMFactory
import common.AvatarView
import common.BannerStateSelector
import common.BannerVMConfig
import common.DefaultVMScope
import common.VMStoreOwners
import online.lihon.tiktok.R

class MusicIPPageBannerSlotAssem : DynamicAssem() {
    override val layoutRes: Int get() = R.layout.dvw

    // Detail view model shared through the assem owner, keyed by its class name.
    private val musicDetailVM: MusicDetailViewModel by MusicDetailViewModel::class.let { viewModelClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, viewModelClass),
            DefaultVMScope,
            VMStoreOwners.DEFAULT,
            { viewModelClass.java.name },
            BannerVMConfig,
            null,
            true,
        )
    }

    override fun onViewCreated(rootView: View) {
        initViews()
        val closeView: View = rootView.findViewById(R.id.lmu)
        val avatar: AvatarView = rootView.findViewById(R.id.lmt)
        val title: TuxTextView = rootView.findViewById(R.id.lmr)
        val landingText: View = rootView.findViewById(R.id.kl8)
        // Runs once for each emitted banner state. Each run replaces the previous listeners rather
        // than adding new ones, so only the newest state's close and landing actions fire.
        musicDetailVM.asyncSubscribe(BannerStateSelector, this) { state ->
            closeView.setVisibility(if (state.shouldShowBanner) View.VISIBLE else View.GONE)
            closeView.setOnClickListener { state.close() }
            landingText.setVisibility(if (state.shouldShowBanner) View.VISIBLE else View.GONE)
            landingText.setOnClickListener { state.landing() }
            avatar.setVisibility(if (state.shouldShowBanner) View.VISIBLE else View.GONE)
            title.setVisibility(if (state.shouldShowBanner) View.VISIBLE else View.GONE)
            // The avatar image is loaded only while the banner shows. A null ipAuthor passes a
            // null image.
            if (state.shouldShowBanner) {
                avatar.setAvatarImage(state.ipAuthor?.avatarMedium)
            }
            val titleText = state.title
            // A null title leaves whatever text the view already had.
            if (titleText != null) {
                title.setText(titleText)
            }
        }
    }

    companion object
}
