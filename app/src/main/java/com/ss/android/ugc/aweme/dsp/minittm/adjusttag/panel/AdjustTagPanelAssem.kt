/*
 * Runs a horizontal tag strip that slides in above the playback page, shown only when the tab view
 * model reports the "Daily Mix V2" tab and, if the page has a player key, a player is current.
 * onCreate attaches the panel view model to the page's player controller and registers this assem
 * in the queue holder's registry. onViewCreated builds the RecyclerView and a status view inside
 * the parent FrameLayout and subscribes handlers to both view models. show fills tags from the
 * view model, a shared cache or a repository load, while hide plays its collapse together with
 * animators borrowed from the audio cover and tab layout abilities. isShowing guards both
 * directions, and pendingShow defers a show until onStart or a playable change.
 */
package com.ss.android.ugc.aweme.dsp.minittm.adjusttag.panel

import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AdjustTagRepository
import app.ui.AssemConfig
import app.ui.AssemEventBinder
import app.ui.AssemLazyConfig
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.BackClickListener
import app.ui.CachedAdjustTags
import app.ui.ComputationScheduler
import app.ui.ForYouSelectedState
import app.ui.FragmentFinder
import app.ui.GuideShownFlag
import app.ui.HideAnimatorListener
import app.ui.HideProgressUpdater
import app.ui.LoadState
import app.ui.LoadTagsFallback
import app.ui.PageContextProvider
import app.ui.Playable
import app.ui.PlaybackListener
import app.ui.PlaybackState
import app.ui.PlayerError
import app.ui.PlayerServiceLocator
import app.ui.ScreenUtils
import app.ui.SeekState
import app.ui.ShowProgressUpdater
import app.ui.StatusView
import app.ui.TabLayoutEvent
import app.ui.TabLayoutSelectHandler
import app.ui.TabLayoutStateHandler
import app.ui.TabLayoutVMProvider
import app.ui.TabLayoutVMState
import app.ui.TabSelectEvent
import app.ui.TagAdapter
import app.ui.TagAdapterCallbacks
import app.ui.TagListEvent
import app.ui.TagListHandler
import app.ui.TagLoadError
import app.ui.TagLoadSuccess
import app.ui.TagPanelVMProvider
import app.ui.TagPanelVMState
import app.ui.TagPlayEvent
import app.ui.TagPlayStateHandler
import app.ui.TagSpacingDecoration
import app.ui.TagsReadyState
import app.ui.ViewUtils
import app.ui.ViewUtils2
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.dsp.minittm.adjusttag.TabLayoutVM
import com.ss.android.ugc.aweme.dsp.minittm.multpage.PageContext
import com.ss.android.ugc.aweme.dsp.playpage.pageitem.v2.audio.audioconver.IAudioCoverAbility
import com.ss.android.ugc.aweme.dsp.ui.tab.ITabLayoutAbility

/**
 * Of the playback callbacks this class implements, only onPlayableChanged does any work.
 */
class AdjustTagPanelAssem : UIContentAssem(), IAdjustTagAbility, PlaybackListener, AbilityProvider {
    /**
     * Status overlay created in onViewCreated, added full-size and centered over the parent, and
     * left GONE until a handler changes it.
     */
    private var tagPanelView: StatusView? = null

    // ===== 标签内容共享数据 =====
    private var tagRecyclerView: RecyclerView? = null
    private var showAnimatorSet: AnimatorSet? = null
    /**
     * Replaced on every hide; the previous set is cancelled first so a new collapse does not run
     * alongside an old one.
     */
    private var hideAnimatorSet: AnimatorSet? = null
    // ===== 面板状态 =====
    private var isShowing = false
    /**
     * Set in onStart once the guide flag is up, and cleared only by a show that passes
     * canShowPanel, so a blocked show is retried on the next onStart or playable change.
     */
    private var pendingShow = false
    private var pageContext: PageContext? = null

    /**
     * Its tabName gates canShowPanel, and its events are subscribed in onViewCreated.
     */
    val tabFragmentVM: TabLayoutVM by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.storeOwnerOf(this, TabLayoutVM::class),
        AssemConfig,
        AssemLazyConfig,
        TabLayoutVMProvider(TabLayoutVM::class),
        TabLayoutVMState,
        null,
        true,
    )
    val tagPanelVM: TagPanelViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.storeOwnerOf(this, TagPanelViewModel::class),
        AssemConfig,
        AssemLazyConfig,
        TagPanelVMProvider(TagPanelViewModel::class),
        TagPanelVMState,
        null,
        true,
    )
    /**
     * TagAdapterCallbacks gets this assem, so item callbacks can reach it.
     */
    private val tagAdapter = TagAdapter(TagAdapterCallbacks(this))
    /**
     * Animates a progress value from 0 to 1 over 250 ms and reports each frame to
     * ShowProgressUpdater.
     */
    private val showProgressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener(ShowProgressUpdater(this@AdjustTagPanelAssem))
        interpolator = AccelerateDecelerateInterpolator()
        duration = 250L
    }

    /**
     * Played inside the hide AnimatorSet next to any animators borrowed from other abilities.
     */
    private val hideProgressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener(HideProgressUpdater(this@AdjustTagPanelAssem))
        interpolator = AccelerateDecelerateInterpolator()
        duration = 250L
    }
    /**
     * Reused list that hide clears and refills on each call before handing it to playTogether.
     */
    private val animators: MutableList<Animator> = ArrayList()

    /**
     * A page context without a player key skips the player check, so only the tab name decides;
     * with a key, a missing service, controller or current player returns false. Example: tab
     * "Daily Mix V2" with a current player gives true, while the same tab with no service found
     * gives false.
     */
    fun canShowPanel(): Boolean {
        val context = pageContext
        if (context != null) {
            val playerKey = context.playerKey
            if (playerKey != null) {
                val service = PlayerServiceLocator.findService(playerKey) ?: return false
                val playerController = service.getPlayerController("")
                if (playerController == null || playerController.currentPlayer() == null) {
                    return false
                }
            }
        }
        return tabFragmentVM.tabName == "Daily Mix V2"
    }

    /**
     * Reports 0 while hidden, so callers laying out around the panel see no space taken.
     */
    override fun getVisibleHeight(): Float {
        return if (isShowing) getTagPanelHeight() else 0f
    }

    fun hide() {
        // Returns at once when already hidden, so repeated calls do not restart the collapse.
        if (!isShowing) return
        isShowing = false

        showAnimatorSet?.cancel()
        hideAnimatorSet?.cancel()
        val animators = this.animators
        animators.clear()
        // Each borrowed ability is optional: a missing ability or a null animator is skipped, so
        // the set can end up holding only hideProgressAnimator.
        AbilityLocator.find(AbilityLocator.hostOf(this), IAudioCoverAbility::class.java, null)
            ?.getHideAnimator(getTagPanelHeight())?.let { animators.add(it) }
        AbilityLocator.find(AbilityLocator.hostOf(this), ITabLayoutAbility::class.java, null)
            ?.buildHideAnimator()?.let { animators.add(it) }
        animators.add(hideProgressAnimator)
        // playTogether starts every collected animator at the same moment.
        hideAnimatorSet = AnimatorSet().apply {
            playTogether(animators)
            addListener(HideAnimatorListener(this@AdjustTagPanelAssem))
        }
        hideAnimatorSet?.start()
    }


    override fun onCreate() {
        super.onCreate()
        // The page context comes from the enclosing fragment only when it is a
        // PageContextProvider; otherwise it stays null and no player listener is attached.
        pageContext = (FragmentFinder.find(this) as? PageContextProvider)?.getPageContext()
        val model = tagPanelVM
        val context = pageContext
        // When the view model holds a different context, its listener is removed from the old
        // player before switching, so it stops hearing from that player.
        if (context != model.pageContext) {
            model.pageContext?.let { oldContext ->
                PlayerServiceLocator.findService(oldContext.playerKey)?.getPlayerController("")?.removeListener(model)
            }
            model.pageContext = context
        }
        if (context != null) {
            PlayerServiceLocator.findService(context.playerKey)?.getPlayerController("")?.addListener(model)
        }
        // Any null link in the lookup chain skips the registration; onDestroy undoes it with the
        // same chain.
        pageContext?.playerKey?.let { playerKey ->
            PlayerServiceLocator.findService(playerKey)?.getPlayerController("")?.queue?.holder?.registry?.apply {
                register(this@AdjustTagPanelAssem)
            }
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, mirroring the registration in onCreate.
        pageContext?.playerKey?.let { playerKey ->
            PlayerServiceLocator.findService(playerKey)?.getPlayerController("")?.queue?.holder?.registry?.apply {
                unregister(this@AdjustTagPanelAssem)
            }
        }
        super.onDestroy()
    }

    override fun onParentSet() {
        super.onParentSet()
        // Attachment to the ability locator happens here, after a parent is set, rather than in
        // onCreate.
        AbilityLocator.attach(this)
    }

    override fun onStart() {
        super.onStart()
        // Once the guide has been shown, every start requests a show; if canShowPanel fails, show
        // returns early and pendingShow stays set for onPlayableChanged.
        if (GuideShownFlag.isShown()) pendingShow = true
        if (pendingShow) show()
    }

    override fun onBufferingUpdate(percentage: Float) {}
    override fun onCompletion() {}
    override fun onError(error: PlayerError) {}
    override fun onLoadStateChanged(loadState: LoadState) {}
    /**
     * Retries a deferred show, since the current-player check in canShowPanel may pass after the
     * playable changes.
     */
    override fun onPlayableChanged(playable: Playable) {
        if (pendingShow) {
            this.show()
        }
    }

    override fun onPlayableWillChange(oldPlayable: Playable?, newPlayable: Playable?) {}
    override fun onPlaybackStateChanged(state: PlaybackState) {}
    override fun onPlaybackTimeChanged(currentTime: Long) {}
    override fun onPrepare() {}
    override fun onPrepared() {}
    override fun onRenderStart() {}
    override fun onSeekStateChanged(state: SeekState, position: Long) {}
    override fun onVideoSizeChanged(width: Int, height: Int) {}

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // 创建 RecyclerView（放在父布局中，默认隐藏在屏幕外）
        RecyclerView(LJJIZ().context).apply {
            // tagRecyclerView is still null here, so getTagPanelHeight falls back to 48 dp and the
            // strip starts hidden, shifted up by that height.
            val offsetY = -getTagPanelHeight()
            ViewUtils2.hide(this)
            y = offsetY
            adapter = tagAdapter
            val manager = LinearLayoutManager(LJJIZ().context, RecyclerView.HORIZONTAL, false)
            // 8 dp spacing between tags and 16 dp top padding, both converted to pixels by
            // ScreenUtils and truncated to Int.
            addItemDecoration(TagSpacingDecoration(ScreenUtils.dpToPx(8f, LJJIZ().context).toInt()))
            layoutManager = manager
            setPadding(0, ScreenUtils.dpToPx(16f, LJJIZ().context).toInt(), 0, 0)
            tagRecyclerView = this@apply
        }
        // The strip is added only when the parent is a FrameLayout; with any other parent it is
        // built but not attached.
        LJJIZ().let { parentView ->
            if (parentView is FrameLayout) {
                // The height is the 48 dp fallback, because the strip has not been measured yet.
                parentView.addView(tagRecyclerView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getTagPanelHeight().toInt()
                ))
            }
        }
        StatusView(ContextThemeWrapper(LJJIZ().context, 2131886953), null, 6).apply {
            setLayoutVariant(0)
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            ).apply {
                gravity = Gravity.CENTER
            }
            LJJIZ().let { parentView ->
                if (parentView is FrameLayout) {
                    parentView.addView(this, params)
                }
            }
            ViewUtils.setViewVisibility(this, View.GONE)
            tagPanelView = this
        }

        // A click on the root view goes to BackClickListener with this assem.
        ViewUtils.setOnClick(BackClickListener(this), view)

        // Four subscriptions route view model events to handlers that receive this assem; tab
        // selection is delivered on the scope returned by AssemScopes.get().
        AssemEventBinder.subscribe(this, tabFragmentVM, TabLayoutEvent, subscriber = TabLayoutStateHandler(this))
        AssemEventBinder.subscribe(this, tabFragmentVM, TabSelectEvent, AssemScopes.get(), TabLayoutSelectHandler(this))
        AssemEventBinder.subscribe(this, tagPanelVM, TagListEvent, subscriber = TagListHandler(this))
        AssemEventBinder.subscribe(this, tagPanelVM, TagPlayEvent, subscriber = TagPlayStateHandler(this))
    }

    fun show() {
        if (!canShowPanel()) return
        // pendingShow is cleared as soon as the panel is allowed, even when it is already showing.
        pendingShow = false
        if (isShowing) return
        isShowing = true
        ViewUtils.setVisibility(View.VISIBLE, LJJIZ())
        val model = tagPanelVM
        val onLoading = LoadTagsFallback(this)
        // Locks the same monitor that the view model's @Synchronized methods use, so the emptiness
        // check and the fill cannot interleave with them.
        synchronized(model) {
            // Three paths: cached tags fill both lists and set a ready state; an empty cache shows
            // loading and starts a repository load whose subscription is disposed with the view
            // model; existing tags only refresh the selection.
            if (model.getAdjustTags().isEmpty()) {
                val cached = CachedAdjustTags.instance.tags()
                if (cached.isNotEmpty()) {
                    model.setAdjustTags(cached)
                    model.replaceForYouTags(cached)
                    model.updateSelectedTag()
                    model.setState(TagsReadyState(model))
                } else {
                    onLoading.invoke()
                    model.disposeOnClear(
                        AdjustTagRepository.get().loadAdjustTags().observeOn(ComputationScheduler.get())
                            .subscribe(TagLoadSuccess(model), TagLoadError(model))
                    )
                }
            } else {
                model.updateSelectedTag()
                model.setState(ForYouSelectedState(model))
            }
        }
        // Scrolls back to index 0, where updateSelectedTag places the current tag.
        tagRecyclerView?.scrollToPosition(0)
    }

    fun getTagPanelHeight(): Float {
        // Uses the measured height once the strip has laid out, and 48 dp in pixels otherwise.
        // Example: height 0 gives the 48 dp value, and height 150 gives 150f.
        return tagRecyclerView?.let { if (it.height > 0) it.height.toFloat() else null }
            ?: ScreenUtils.dpToPx(48f, LJJIZ().context)
    }

    fun provideAbility(key: String): Ability? {
        // Returns this only for a key whose hashCode equals the constant; any other key gets null.
        if (key.hashCode() != -1437951886) {
            return null
        }
        return this
    }
}
