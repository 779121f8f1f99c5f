/*
 * Renders the music cover area on the detail page and links it to playback. On view creation it
 * gives the parent fragment's arguments and the owning fragment to the play view model, finds the
 * cover views and pads them unless the cover layout is disabled. It then subscribes to cover state
 * to show or hide the placeholder. Pausing marks the play view model as not playable, and the
 * companion picks the cover URL for a track.
 */
package com.ss.android.ugc.aweme.music.v2.assem

import android.view.View
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicPlayViewModel
import app.ui.AssemVMFactory
import common.CoverDetailConfig
import common.CoverPlayConfig
import common.CoverStateSelector
import common.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DpConverter
import common.ExperimentSettings
import common.FragmentUtils
import common.LayoutModeChecker
import common.VMStoreOwners
import common.ViewPaddingHelper
import java.util.Collections
import online.lihon.tiktok.R

open class MusicIgnoreCopyRightCoverAssem : DynamicAssem() {
    /**
     * The cover-design experiment takes priority over the musicCoverDesign setting. A setting of 2
     * selects the second layout, and any other value falls back to the default.
     */
    override val layoutRes: Int get() =
        if (ExperimentSettings.isCoverDesignEnabled()) R.layout.dvq
        else if (ExperimentSettings.getSettings().musicCoverDesign == 2) R.layout.dvr
        else R.layout.dvp

    // Detail and play view models shared through the assem owner, keyed by their class names.
    private val musicDetailVM: MusicDetailViewModel by MusicDetailViewModel::class.let { viewModelClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, viewModelClass),
            DefaultVMScope,
            VMStoreOwners.DEFAULT,
            { viewModelClass.java.name },
            CoverDetailConfig,
            null,
            true,
        )
    }
    private val musicPlayVM: MusicPlayViewModel by MusicPlayViewModel::class.let { viewModelClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, viewModelClass),
            DefaultVMScope,
            VMStoreOwners.DEFAULT,
            { viewModelClass.java.name },
            CoverPlayConfig,
            null,
            true,
        )
    }

    var rootView: View? = null
    var coverView: View? = null
    var blurView: View? = null
    var actionView: View? = null
    var placeholderView: View? = null

    override fun onViewCreated(rootView: View) {
        initViews()
        val mpVM1 = musicPlayVM
        var fromParent = FragmentUtils.findParentFragment(this)
        // This is null when no parent fragment is found, in which case the play view model gets no
        // arguments.
        mpVM1.playArguments = fromParent?.arguments
        val mpVM2 = musicPlayVM
        mpVM2.creationVmLazy = FragmentUtils.findFragment(this)
        // The field takes the inner view found by id, not the parameter, while the lookups below
        // still search the parameter.
        this.rootView = rootView.findViewById(R.id.pk4)
        coverView = rootView.findViewById(R.id.pml)
        blurView = rootView.findViewById(R.id.pna)
        actionView = rootView.findViewById(R.id.pmc)
        rootView.findViewById<View>(R.id.pnm)
        placeholderView = rootView.findViewById(R.id.pjw)
        // The cover, blur and action views each get the same 28dp value in both padding arguments.
        // Any of them that is null is skipped.
        if (!ExperimentSettings.isCoverLayoutDisabled()) {
            coverView?.let { ViewPaddingHelper.setPadding(it, DimenUtils.dpToPx(DpConverter.toValue(28)), DimenUtils.dpToPx(DpConverter.toValue(28))) }
            blurView?.let { ViewPaddingHelper.setPadding(it, DimenUtils.dpToPx(DpConverter.toValue(28)), DimenUtils.dpToPx(DpConverter.toValue(28))) }
            actionView?.let { ViewPaddingHelper.setPadding(it, DimenUtils.dpToPx(DpConverter.toValue(28)), DimenUtils.dpToPx(DpConverter.toValue(28))) }
        }
        observeDetail(rootView)
    }

    /**
     * Open so that subclasses can replace the cover-state handling. onViewCreated calls it as its
     * last step.
     */
    open fun observeDetail(rootView: View) {
        musicDetailVM.asyncSubscribe(CoverStateSelector) { state ->
            if (state.coverUrl == null) {
                placeholderView?.visibility = View.VISIBLE
            } else {
                placeholderView?.visibility = View.GONE
            }
        }
    }

    final override val _assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem: Boolean
        get() = false

    final override fun onPause() {
        super.onPause()
        // Runs after super.onPause, so the play view model stops treating the track as playable
        // whenever the page pauses.
        musicPlayVM.setPlayable(false)
    }

    companion object {
        @JvmStatic
        fun pickCoverUrl(music: Music): UrlModel? {
            return if (LayoutModeChecker.isOfflineMode()) {
                UrlModel().apply {
                    setUrlList(Collections.singletonList("https://cdn.example/obj/img_sdp_offlinesound_cover.png"))
                }
            } else if (music.isPgc() || music.getMatchedPGCSoundInfo()?.getTitle() != null) {
                UrlModel().apply {
                    setUrlList(Collections.singletonList("https://cdn.example/obj/img_sdp_offlinesound_cover.png"))
                }
            } else {
                music.getCoverMedium()
            }
        }
    }
}
