/*
 * Shows the music-detail cover area and acts as the page's MusicPlayAbility. It registers itself
 * on the fragment's ability host, sharing an AbilityInvokeHandler proxy with any ability already
 * bound there so that calls reach every target. playMusic and bindMusic switch playback between
 * the track in MusicPlayViewModel and the feed player found through IPlayerComponentAbility, and
 * each stores a per-user auto-play flag in Keva. Begin time, user id and the Keva repo are read
 * once and reused, from cache fields or lazy holders depending on performanceMode. The player
 * status captured in onViewCreated later decides whether the feed player is paused or resumed.
 */
package com.ss.android.ugc.aweme.music.v2.assem

import android.view.View
import app.AbilityHostFactory
import app.AbilityInvokeHandler
import app.AbilityLocator
import app.AccountServiceHolder
import app.AssemConfig
import app.AssemLazyConfig
import app.AssemPerformanceConfig
import app.AssemViewModelFactory
import app.DensityUtils
import app.DimensionUtils
import app.ExperimentSettings
import app.FragmentFinder
import app.ui.LocalCoverFlag
import app.MusicCoverHelper
import app.SubscriptionHandle
import app.ViewSizeUtils
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.bytedance.keva.Keva
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.flexible.api.FlexibleComponentCallback
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.v2.viewmodel.IMDPAutoPlayAbility
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailState
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicPlayViewModel
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility
import java.lang.reflect.Proxy
import online.lihon.tiktok.R

open class MusicCoverAssem : DynamicAssem(), MusicPlayAbility {

    companion object {

        /**
         * Picks the cover in a fixed order: a non-null local cover when the flag is on, else the
         * commercial medium cover for commercial music, else coverMedium. For example, with the
         * flag on but localCoverUrl null, a commercial track still gets the commercial cover.
         */
        @JvmStatic
        fun getCoverUrl(music: Music, musicDetail: MusicDetail): UrlModel {
            if (LocalCoverFlag.enabled.value as Boolean) {
                musicDetail.localCoverUrl?.let {
                    return it
                }
            }
            if (MusicCoverHelper.isCommercialMusic(music)) {
                return MusicCoverHelper.getCommercialCoverMedium(music)
            }
            return music.coverMedium
        }
    }

    // A negative mode reads the lazy holders below instead of the cached fields
    @JvmField
    val performanceMode: Int = AssemPerformanceConfig.mode

    /**
     * Built by AssemViewModelFactory from a store owner tied to this assem and a key lambda that
     * returns the view model class name; musicPlayVM below is built the same way.
     */
    val musicDetailVM: MusicDetailViewModel by run {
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

    val musicPlayVM: MusicPlayViewModel by run {
        val vmClass = MusicPlayViewModel::class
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

    @JvmField
    var currentUserId: String? = null
    @JvmField
    var beginTimeCache: Int? = null
    @JvmField
    var keva: Keva? = null
    @JvmField
    var coverView: View? = null
    @JvmField
    var nextButton: View? = null
    @JvmField
    var actionView: View? = null
    @JvmField
    var containerView: View? = null
    @JvmField
    var titleView: TuxTextView? = null
    @JvmField
    var emptyView: View? = null
    @JvmField
    var cardView: SubscriptionHandle? = null
    @JvmField
    var coverSubscription: SubscriptionHandle? = null
    @JvmField
    var isMusicCard: SubscriptionHandle? = null

    /**
     * Null unless performanceMode is negative, so the !! in setAutoPlayPref holds only because
     * both places test the same mode.
     */
    @JvmField
    val kevaLZU: Lazy<Keva>? =
        if (performanceMode < 0) lazy { Keva.getRepo("always_auto_play_mdp_music") } else null

    @JvmField
    val currentUserIdLZU: Lazy<String>? = if (performanceMode < 0) lazy {
        AccountServiceHolder.ensureInitialized()
        AccountServiceHolder.accountService.userService().curUserId
    } else null

    /**
     * Starts at 0 and is overwritten in onViewCreated, becoming null when no player ability is
     * found; onDestroy treats 0 as no resume, while null passes its != 0 and != 3 checks.
     */
    @JvmField
    var playerState: Int? = 0

    @JvmField
    val beginTimeLZU: Lazy<Int>? = if (performanceMode < 0) lazy {
        FragmentFinder.findFragment(this)?.arguments?.getInt("extra_music_begin_time", 0) ?: 0
    } else null

    @JvmField
    val playerAbilityLZ: Lazy<IPlayerComponentAbility?> = lazy {
        AbilityLocator.queryAbility(
            AbilityLocator.findHost(this),
            IPlayerComponentAbility::class.java,
            null
        )
    }

    val playerAbility: IPlayerComponentAbility?
        get() = playerAbilityLZ.value

    override fun getLayoutRes(): Int {
        // The flatten experiment is checked first and wins over musicCoverDesign == 2.
        return when {
            ExperimentSettings.isMusicCoverDesignFlatten() -> R.layout.dvq
            ExperimentSettings.getConfig().musicCoverDesign == 2 -> R.layout.dvr
            else -> R.layout.dvp
        }
    }

    override fun onViewCreated(view: View) {
        setupDynamicView()
        val fragment = FragmentFinder.findFragment(this)
        if (fragment != null) {
            val host = AbilityHostFactory.fromFragment(fragment, null)
            val existing = AbilityLocator.queryAbility(host, MusicPlayAbility::class.java, null)
            if (existing == null) {
                AbilityLocator.bindAbility(host, this, MusicPlayAbility::class.java, null, null)
            } else {
                // Proxy.getInvocationHandler throws IllegalArgumentException when existing is not
                // a proxy, and the explicit throw covers a proxy with another handler, so both
                // cases reach the catch; a dispatching proxy that already exists just gains this
                // assem as a target.
                try {
                    val invocationHandler = Proxy.getInvocationHandler(existing)
                    if (invocationHandler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    @Suppress("UNCHECKED_CAST")
                    val handler = invocationHandler as AbilityInvokeHandler<MusicPlayAbility>
                    handler.targets.add(this)
                } catch (e: IllegalArgumentException) {
                    // The bound ability is not a dispatching proxy yet: wrap it and this one in a new proxy
                    val handler = AbilityInvokeHandler<MusicPlayAbility>()
                    handler.targets.add(this)
                    handler.targets.add(existing)
                    val proxy = Proxy.newProxyInstance(
                        MusicPlayAbility::class.java.classLoader,
                        arrayOf<Class<*>>(MusicPlayAbility::class.java),
                        handler
                    ) as MusicPlayAbility
                    AbilityLocator.bindAbility(host, proxy, MusicPlayAbility::class.java, null, null)
                }
            }
        }
        // Fragment arguments and host activity may each be null here when none is found.
        with(musicPlayVM) {
            bundle = FragmentFinder.findFragment(this@MusicCoverAssem)?.arguments
            hostActivity = FragmentFinder.findActivity(this@MusicCoverAssem)
        }
        containerView = view.findViewById(R.id.pk4)
        coverView = view.findViewById(R.id.pml)
        nextButton = view.findViewById(R.id.pna)
        actionView = view.findViewById(R.id.pmc)
        actionView = view.findViewById(R.id.pmc)
        titleView = view.findViewById(R.id.pnm)
        emptyView = view.findViewById(R.id.pjw)
        // Unless the default size is enabled, the cover, next and action views are each resized to
        // 28dp square, rounded to whole pixels.
        if (!ExperimentSettings.useDefaultButtonSize()) {
            coverView?.let {
                ViewSizeUtils.adjust(
                    it,
                    DimensionUtils.roundToInt(DensityUtils.dp2px(28)),
                    DimensionUtils.roundToInt(DensityUtils.dp2px(28))
                )
            }
            nextButton?.let {
                ViewSizeUtils.adjust(
                    it,
                    DimensionUtils.roundToInt(DensityUtils.dp2px(28)),
                    DimensionUtils.roundToInt(DensityUtils.dp2px(28))
                )
            }
            actionView?.let {
                ViewSizeUtils.adjust(
                    it,
                    DimensionUtils.roundToInt(DensityUtils.dp2px(28)),
                    DimensionUtils.roundToInt(DensityUtils.dp2px(28))
                )
            }
        }
        subscribeViewModels(view)
        // playMusic and bindMusic compare against this snapshot rather than a fresh status.
        playerState = playerAbility?.getPlayStatus()
    }

    /**
     * Each new musicDetail sets the title to the music name; details with a null music are
     * skipped.
     */
    open fun subscribeViewModels(view: View) {
        musicDetailVM.asyncSubscribe(MusicDetailState::musicDetail) { detail ->
            val music = detail.music ?: return@asyncSubscribe
            titleView?.text = music.musicName
        }
    }

    fun getBeginTime(): Int {
        if (performanceMode < 0) {
            return beginTimeLZU!!.value
        }
        // A cached 0 still counts as read, so missing fragment arguments are looked up only once
        // and give 0 from then on.
        beginTimeCache?.let {
            return it
        }
        val beginTime = FragmentFinder.findFragment(this)?.arguments?.getInt("extra_music_begin_time", 0)
            ?: 0
        beginTimeCache = beginTime
        return beginTime
    }

    final override fun pausePlayback() {
        musicPlayVM.stopPlay(false)
    }

    final override fun playMusic(music: Music) {
        if (musicDetailVM.promptText && playerState != 3) {
            playerAbility?.tryPausePlay()
        }
        // Stores auto-play as on for the current user and enables it through IMDPAutoPlayAbility
        // when the host has one; the track starts at the fragment's begin time, which defaults to
        // 0.
        setAutoPlayPref(true)
        AbilityLocator.findHost(this)?.let { host ->
            AbilityLocator.queryAbility(host, IMDPAutoPlayAbility::class.java, null)?.setAutoPlayEnabled(true)
        }
        musicPlayVM.startPlay(music, false, false, getBeginTime())
    }

    final override fun bindMusic(music: Music) {
        // Mirror of playMusic: resumes the feed player under the same condition, stores auto-play
        // as off, then stops the track.
        if (musicDetailVM.promptText && playerState != 3) {
            playerAbility?.tryResumePlay()
        }
        setAutoPlayPref(false)
        musicPlayVM.stopPlay(false)
    }

    final override fun onPause() {
        super.onPause()
        musicPlayVM.stopPlay(false)
    }

    fun setAutoPlayPref(isAutoPlay: Boolean) {
        // With the always-auto-play setting on, nothing is stored and the per-user flag keeps its
        // last value.
        if (ExperimentSettings.getConfig().alwaysAutoPlayMDPMusic) {
            return
        }
        val repo: Keva
        if (performanceMode < 0) {
            repo = kevaLZU!!.value
        } else {
            val cached = keva
            if (cached == null) {
                repo = Keva.getRepo("always_auto_play_mdp_music")
                keva = repo
            } else {
                repo = cached
            }
        }
        // Keyed by the current user id, so each account keeps its own flag.
        repo.storeBoolean(getCurrentUserId(), isAutoPlay)
    }

    fun getCurrentUserId(): String {
        if (performanceMode < 0) {
            return currentUserIdLZU!!.value
        }
        currentUserId?.let {
            return it
        }
        AccountServiceHolder.ensureInitialized()
        val userId: String = AccountServiceHolder.accountService.userService().curUserId
        currentUserId = userId
        return userId
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resumes only when all of these hold: promptText is set, resume is not blocked, the
        // captured status is neither 0 nor 3, the live status is not 4, and a
        // FlexibleComponentCallback exists that reports the player as not occupied.
        if (musicDetailVM.promptText && !musicDetailVM.isPlayerResumeBlocked
            && playerState != 0
            && playerState != 3
            && playerAbility?.getPlayStatus() != 4
        ) {
            val callback = AbilityLocator.queryAbility(
                AbilityLocator.findHost(this),
                FlexibleComponentCallback::class.java,
                null
            )
            if (callback != null && !callback.isPlayerOccupied()) {
                playerAbility?.tryResumePlay()
            }
        }
    }
}
