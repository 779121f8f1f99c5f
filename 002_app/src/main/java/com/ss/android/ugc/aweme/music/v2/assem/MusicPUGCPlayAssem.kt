/*
 * Drives the play bar for a track on the music detail page. It finds the icon and text views,
 * hides the status text and divider on narrow screens, and keeps the latest track from the detail
 * view model. When destroyed, it may resume the player component found through the ability
 * locator, depending on the detail view model's prompt flags and the playback state.
 */
package com.ss.android.ugc.aweme.music.v2.assem

import android.view.View
import android.widget.LinearLayout
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicPlayViewModel
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility
import common.AbilityLocator
import app.ui.AssemVMFactory
import common.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DpConverter
import common.FeatureFlags
import common.PlayDetailConfig
import common.PlayStateSelector
import common.PlayVMConfig
import common.ScreenUtils
import common.VMStoreOwners
import common.ViewHider
import online.lihon.tiktok.R

class MusicPUGCPlayAssem : DynamicAssem() {
    override val layoutRes: Int get() = R.layout.dvu

    /**
     * Read once when the assem is constructed. A negative value creates the player and playArgs
     * lazies below.
     */
    val threshold = FeatureFlags.musicPlayThreshold

    // Detail and play view models shared through the assem owner, keyed by their class names.
    val musicDetailVM: MusicDetailViewModel by MusicDetailViewModel::class.let { viewModelClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, viewModelClass),
            DefaultVMScope,
            VMStoreOwners.DEFAULT,
            { viewModelClass.java.name },
            PlayDetailConfig,
            null,
            true,
        )
    }
    val musicPlayVM: MusicPlayViewModel by MusicPlayViewModel::class.let { viewModelClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, viewModelClass),
            DefaultVMScope,
            VMStoreOwners.DEFAULT,
            { viewModelClass.java.name },
            PlayVMConfig,
            null,
            true,
        )
    }

    var music: Music? = null
    var playing: Boolean? = null
    var playerState: Int? = null

    // Only created when the threshold flag is negative.
    val player = if (threshold < 0) lazy { playerComponent.value } else null
    val playArgs = if (threshold < 0) lazy { musicPlayVM.playArguments } else null
    /**
     * Starts at 0, which is one of the states that blocks the resume in onDestroy.
     */
    var playState: Int? = 0
    /**
     * Declared after player, but player reads it only inside its lazy block, so it is already set
     * by the time that block first runs. The locator lookup itself also waits until first access.
     */
    val playerComponent: Lazy<IPlayerComponentAbility?> = lazy {
        AbilityLocator.find(this, IPlayerComponentAbility::class.java)
    }

    var container: LinearLayout? = null
    var playIcon: TuxIconView? = null
    var shareIcon: TuxIconView? = null
    var moreIcon: TuxIconView? = null
    var statusView: TuxTextView? = null
    var dividerView: View? = null
    var titleView: TuxTextView? = null
    var subtitleView: TuxTextView? = null
    var usedCountView: TuxTextView? = null

    override fun onViewCreated(rootView: View) {
        initViews()
        container = rootView.findViewById(R.id.rfn)
        playIcon = rootView.findViewById(R.id.rgd)
        shareIcon = rootView.findViewById(R.id.xcp)
        moreIcon = rootView.findViewById(R.id.obw)
        statusView = rootView.findViewById(R.id.rh7)
        dividerView = rootView.findViewById(R.id.vu3)
        titleView = rootView.findViewById(R.id.bg3)
        subtitleView = rootView.findViewById(R.id.bfz)
        usedCountView = rootView.findViewById(R.id.used_count)

        // Narrow screens (below 360dp) drop the status text and its divider.
        val screenWidth = getAssemContext()?.let { ScreenUtils.getScreenWidth(it) } ?: 0
        val minWidth = DimenUtils.dpToPx(DpConverter.toValue(360))
        if (screenWidth < minWidth) {
            statusView?.let { ViewHider.hide(it) }
            dividerView?.let { ViewHider.hide(it) }
        }
        // Only stores the selected track; nothing else here reacts to it.
        musicDetailVM.asyncSubscribe(PlayStateSelector, this) { music ->
            this.music = music
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The prompt flags are read directly from the detail view model at destroy time. For
        // example, if the prompt was shown and not dismissed, playState 3 gives no resume, while
        // playState 1 with a player state of 2 resumes.
        val state = musicDetailVM
        // Resume the feed player when the prompt was shown and not dismissed, unless playback is in state 0, 3 or 4.
        if (state.promptVisible && !state.promptDismissed &&
            (this.playState == null || this.playState != 0) &&
            (this.playState == null || this.playState != 3) &&
            playerComponent.value?.currentState != 4
        ) {
            // If the locator found no player component, currentState reads as null above and the
            // safe call skips this resume.
            playerComponent.value?.tryResumePlay()
        }
    }
}
