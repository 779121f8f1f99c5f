/*
 * Bundles many small UI actions into one Runnable class so a single type can be posted to handlers
 * and views. run() switches on runnableType to pick one of 26 action methods; each casts target to
 * the type that action needs and uses value as its one integer argument. All actions except
 * scrollByOffset sit between TraceLogger.begin and TraceLogger.end, and a throwable is rethrown
 * unless ExceptionFilter.shouldCatch accepts it, so end is reached only when the body completes or
 * the throwable is swallowed. The two music-preview actions post this same instance again, giving
 * a polling loop that stops once playback halts or passes value.
 */
package Y

import app.ui.AEVoiceChangeScene
import app.ui.AIPlaygroundPromptCallbacks
import app.ui.AIPlaygroundPromptScene
import app.ui.AddYoursEditorPresenter
import app.ui.AlphaState
import app.ui.ContextProvider3
import app.ui.CountdownScene
import app.ui.EmptyList
import app.ui.ExceptionFilter
import app.ui.FTCCountdownMusicPreview
import app.ui.FTCCountdownScene
import app.ui.ImageCollageComponent
import app.ui.ImageDescScene
import app.ui.ImageVoiceHostAdapter
import app.ui.ListUtils3
import app.ui.MainHandler
import app.ui.MediaPlayerHolder
import app.ui.PhotoEditDescriptionInputPanelScene
import app.ui.PlaybackController4
import app.ui.RecommendMusicTabViewV3
import app.ui.ScrollingPanel
import app.ui.SpacingConstants
import app.ui.TraceLogger
import app.ui.ViewFocusHelper
import app.ui.ViewPoster
import app.ui.ViewUtils
import app.ui.VoiceChangeCallbacks
import app.ui.VoiceChangeScene
import com.ss.android.ugc.aweme.shortvideo.image.ExpandedTitleModule
import com.ss.android.ugc.aweme.shortvideo.image.desc.DescIdeasModule
import com.ss.android.ugc.gamora.recorder.voicechange.slideslip.SlideSlipVoiceChangePanel
import com.ss.android.ugc.gamora.recorder.voicechange.slideslip.SlideSlipVoiceChangePresenter
import kotlin.jvm.internal.AwS12S0000001_36_I1
import kotlin.jvm.internal.AwS36S0001000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1

// Runnable shared by several scenes: runnableType selects the action, target and value carry its receiver and argument.
open class ARunnableS37S0101000_36_I1(
    @JvmField var value: Int,
    @JvmField var target: Any?,
    @JvmField val runnableType: Int
) : Runnable {

    /**
     * Acts only when the caret has moved away from value, the selection offset this runnable was
     * built with. It then invokes AwS539S0100000_36_I1 built from the module and 1, and focuses
     * the ideas panel's anchor view if there is one. Example: with value 5 and selection end 5,
     * nothing happens; with selection end 8, the call and the focus request both run.
     */
    fun initObserveDescIdeas() {
        TraceLogger.begin("DescIdeasModule@4c37.initObserve$9$1")
        try {
            if ((target as DescIdeasModule).editText.getSelectionEnd() != this.value) {
                val descIdeasModule = target as DescIdeasModule
                val ideasPanel = descIdeasModule.getIdeasPanel()
                val applyIdea = AwS539S0100000_36_I1(descIdeasModule, 1)
                // The call runs before the focus request, so the anchor view is read from the
                // panel after that call returns.
                applyIdea.invoke()
                val anchorView = ideasPanel.anchorView
                if (anchorView != null) {
                    ViewFocusHelper.requestFocus(anchorView)
                }
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldCatch(t)) {
                throw t
            }
        }
        TraceLogger.end("DescIdeasModule@4c37.initObserve$9$1")
    }

    /**
     * One tick of a polling loop, where value is the stop position compared with
     * player.getCurrentPosition(). Example: with value 15000, a position of 14000 updates the
     * countdown progress to 14000 and posts this runnable again; a later tick at 15020 stops the
     * player, calls onPreviewEnd and does not post again.
     */
    fun previewFtcMusic() {
        TraceLogger.begin("FTCCountdownMusicPreview@b912.previewMusic$1")
        try {
            val preview = this.target as FTCCountdownMusicPreview
            // If the preview is already stopped or the player is not playing, nothing is posted
            // again, so the loop ends without calling onPreviewEnd.
            if (!preview.stopped && preview.player.isPlaying()) {
                val position = preview.player.getCurrentPosition()
                if (position >= this.value) {
                    preview.player.stop()
                    preview.onPreviewEnd()
                } else {
                    val sceneHolder = preview.sceneHolder
                    if (sceneHolder != null) {
                        val countdownScene = sceneHolder.groupScene.findSceneByTag("count_down") as FTCCountdownScene?
                        if (countdownScene != null) {
                            // The scene is looked up by the "count_down" tag on each tick. A found
                            // scene with a null progressView throws here, and that also skips the
                            // post below.
                            countdownScene.progressView!!.setProgress(position)
                        }
                    }
                    // This instance is posted again unchanged, so value, the stop threshold, stays
                    // the same on every tick.
                    ViewUtils.post(preview.handler, this)
                }
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldCatch(t)) {
                throw t
            }
        }
        TraceLogger.end("FTCCountdownMusicPreview@b912.previewMusic$1")
    }

    /**
     * Creates switchToast from the scene's activity only the first time, then reuses it on later
     * runs. value picks the format argument: 3 passes 3, and any other value passes 10, so value 5
     * shows the string formatted with 10.
     */
    fun showSwitchCountDownToastFtc() {
        TraceLogger.begin("FTCCountdownScene@5596.showSwitchCountDownToast$1")
        try {
            val scene = this.target as FTCCountdownScene
            if (scene.switchToast == null) {
                val activity = scene.mActivity
                if (activity != null) {
                    scene.switchToast = PlaybackController4(activity)
                }
            }
            // stays null when there was no activity to create the toast with
            val toast = scene.switchToast
            if (toast != null) {
                toast.show(0, 2000, scene.getString(2131829928, if (this.value != 3) 10 else 3))
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldCatch(t)) {
                throw t
            }
        }
        TraceLogger.end("FTCCountdownScene@5596.showSwitchCountDownToast$1")
    }

    /**
     * Selects the collage at index value without the extra behaviour the second argument would
     * turn on. The next two actions have the same body and differ only in their trace labels.
     */
    fun insertOrReplaceAiCoverCollage() {
        TraceLogger.begin("ImageCollageComponent@f27f.insertOrReplaceAiCoverCollage$2")
        try {
            val it = this.target as ImageCollageComponent
            it.selectCollage(this.value, false)
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldCatch(t)) {
                throw t
            }
        }
        TraceLogger.end("ImageCollageComponent@f27f.insertOrReplaceAiCoverCollage$2")
    }

    fun onInsertAiCover() {
        TraceLogger.begin("ImageCollageComponent@f27f.onInsertAiCover$1$2")
        try {
            val it = this.target as ImageCollageComponent
            it.selectCollage(this.value, false)
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldCatch(t)) {
                throw t
            }
        }
        TraceLogger.end("ImageCollageComponent@f27f.onInsertAiCover$1$2")
    }

    fun onInsertAiCoverInner() {
        TraceLogger.begin("ImageCollageComponent@f27f.onInsertAiCover$1$3")
        try {
            val component = this.target as ImageCollageComponent
            component.selectCollage(this.value, false)
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldCatch(t)) {
                throw t
            }
        }
        TraceLogger.end("ImageCollageComponent@f27f.onInsertAiCover$1$3")
    }

    /**
     * Passes value straight to bringPointIntoView on the scene's editText.
     */
    fun applyInputPanelLayout() {
        TraceLogger.begin("PhotoEditDescriptionInputPanelScene@2b36.applyInputPanelLayout$1")
        try {
            (this.target as PhotoEditDescriptionInputPanelScene).editText.bringPointIntoView(this.value)
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldCatch(t)) {
                throw t
            }
        }
        TraceLogger.end("PhotoEditDescriptionInputPanelScene@2b36.applyInputPanelLayout$1")
    }

    /**
     * Scrolls aiLivePhotoApi to x 0 and y value, and does nothing when it is null.
     * setupLinkInputBoxScroll has the same body under another trace label.
     */
    fun onOpenedScroll() {
        TraceLogger.begin("NewsAnchorPublishViewHolder@8b0d.onOpened$2$2$1$2$1")
        try {
            val scrollContainer = (this.target as ImageDescScene).aiLivePhotoApi
            if (scrollContainer != null) {
                scrollContainer.smoothScrollTo(0, this.value)
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldCatch(t)) {
                throw t
            }
        }
        TraceLogger.end("NewsAnchorPublishViewHolder@8b0d.onOpened$2$2$1$2$1")
    }

    /**
     * The same polling loop as previewFtcMusic, but over a MediaPlayerHolder and a CountdownScene
     * found by the "count_down" tag. The loop ends in the same cases: the threshold is reached, or
     * playback has stopped.
     */
    fun previewCountdownMusic() {
        TraceLogger.begin("CountdownMusicPreview@6db6.previewMusic$1")
        try {
            val holder = this.target as MediaPlayerHolder
            if (!holder.stopped && holder.player.isPlaying()) {
                val position = holder.player.getCurrentPosition()
                if (position >= this.value) {
                    holder.player.stop()
                    holder.onPreviewEnd()
                } else {
                    val sceneHolder = holder.sceneHolder
                    if (sceneHolder != null) {
                        val countdownScene = sceneHolder.groupScene.findSceneByTag("count_down") as CountdownScene?
                        if (countdownScene != null) {
                            countdownScene.progressView!!.setProgress(position)
                        }
                    }
                    ViewUtils.post(holder.handler, this)
                }
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldCatch(t)) {
                throw t
            }
        }
        TraceLogger.end("CountdownMusicPreview@6db6.previewMusic$1")
    }

    /**
     * Matches showSwitchCountDownToastFtc, except that the toast is built from
     * ContextProvider3.contextOf(scene) rather than an activity field. value 3 formats with 3, and
     * any other value formats with 10.
     */
    fun showSwitchCountDownToastCountdown() {
        TraceLogger.begin("CountdownScene@5c50.showSwitchCountDownToast$1")
        try {
            val scene = this.target as CountdownScene
            if (scene.switchToast == null) {
                val context = ContextProvider3.contextOf(scene)
                if (context != null) {
                    scene.switchToast = PlaybackController4(context)
                }
            }
            // stays null when there was no context to create the toast with
            val toast = scene.switchToast
            if (toast != null) {
                toast.show(0, 2000, scene.getString(2131829928, if (this.value != 3) 10 else 3))
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldCatch(t)) {
                throw t
            }
        }
        TraceLogger.end("CountdownScene@5c50.showSwitchCountDownToast$1")
    }

    /**
     * Writes value into the voice-change state before taking the snapshot, so the callback
     * receives state that already holds the new progress.
     */
    fun voiceChangeProgress() {
        TraceLogger.begin("VoiceChangeScene@ebfa.voiceChangeProgress\$uiAction$1")
        try {
            val scene = this.target as VoiceChangeScene
            scene.getVoiceChangeState().progress = this.value
            (scene.getCallbacks() as VoiceChangeCallbacks).onProgressChanged.invoke(scene.getVoiceChangeState().snapshot())
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldCatch(t)) {
                throw t
            }
        }
        TraceLogger.end("VoiceChangeScene@ebfa.voiceChangeProgress\$uiAction$1")
    }

    /**
     * Like voiceChangeProgress, but it reports through
     * getVoiceChangeListener().onVoiceChangeProgress. The snapshot is taken after progress is set.
     */
    fun aeVoiceChangeProgress() {
        TraceLogger.begin("AEVoiceChangeScene@c6de.voiceChangeProgress\$uiAction$1")
        try {
            val nvsAudioVolume = (this.target as AEVoiceChangeScene).getVoiceChangeState()
            nvsAudioVolume.progress = this.value
            (this.target as AEVoiceChangeScene).getVoiceChangeListener().onVoiceChangeProgress((this.target as AEVoiceChangeScene).getVoiceChangeState().snapshot())
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldCatch(t)) {
                throw t
            }
        }
        TraceLogger.end("AEVoiceChangeScene@c6de.voiceChangeProgress\$uiAction$1")
    }

    /**
     * Computes (value + horizontal padding) over the editor view width as a float. Example: value
     * 100, padding 20 and width 240 give 0.5, so the wrap state is updated. A width of 100 gives
     * 1.2, and the update is skipped.
     */
    fun wrapStickerText() {
        TraceLogger.begin("AddYoursEditViewItem@a7cd.wrapStickerText$1")
        try {
            val leftMargin = (this.value + SpacingConstants.getHorizontalPadding()).toFloat() / (this.target as AddYoursEditorPresenter).getEditorView().getWidth()
            val presenter = this.target as AddYoursEditorPresenter
            // Written as a negated greater-than, so a NaN ratio still passes. NaN comes from
            // 0/0.0, which happens when value + padding is 0 and the width is 0. A positive
            // numerator over width 0 gives Infinity and is skipped.
            if (!(leftMargin > 1.0f)) {
                presenter.stickerModel.wrapState.update(AwS12S0000001_36_I1(leftMargin, 6), true)
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldCatch(t)) {
                throw t
            }
        }
        TraceLogger.end("AddYoursEditViewItem@a7cd.wrapStickerText$1")
    }

    /**
     * value is treated as progress. A value of 0 resets previewDelay to 0 before the check below.
     */
    fun updateProgress() {
        TraceLogger.begin("SVCBottomAndPanelAndPanelUISlotComponent@c18f.updateProgress$2")
        try {
            val height = this.value
            val slideSlipVoiceChangePresenter = this.target as SlideSlipVoiceChangePresenter
            if (height == 0) {
                slideSlipVoiceChangePresenter.previewDelay = 0
            }
            // a positive progress is dropped while previewDelay is -1
            if (height <= 0 || slideSlipVoiceChangePresenter.previewDelay != -1) {
                slideSlipVoiceChangePresenter.setState(AwS36S0001000_36_I1(height, 40))
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldCatch(t)) {
                throw t
            }
        }
        TraceLogger.end("SVCBottomAndPanelAndPanelUISlotComponent@c18f.updateProgress$2")
    }

    /**
     * Smoothly scrolls voiceEffectList to position value. A null list throws through the !! and
     * goes to the exception filter.
     */
    fun updateBottomView() {
        TraceLogger.begin("SVCBottomAndPanelUISlotScene@854b.updateBottomView$1")
        try {
            val slideSlipVoiceChangePanel = this.target as SlideSlipVoiceChangePanel
            val start = this.value
            val recyclerView = slideSlipVoiceChangePanel.voiceEffectList
            recyclerView!!.smoothScrollToPosition(start)
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldCatch(t)) {
                throw t
            }
        }
        TraceLogger.end("SVCBottomAndPanelUISlotScene@854b.updateBottomView$1")
    }

    /**
     * value is the lock version captured when this runnable was built. The unlock callback runs
     * only if resizeLockVersion still equals it. Example: built with 3 while the adapter now holds
     * 4, so nothing is invoked.
     */
    fun deferThumbnailResizeUnlock() {
        TraceLogger.begin("ImageVoiceHostAdapter@9153.deferThumbnailResizeUnlock$1")
        try {
            val adapter = this.target as ImageVoiceHostAdapter
            if (adapter.resizeLockVersion == this.value) {
                adapter.onThumbnailResize.invoke(false, null)
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldCatch(t)) {
                throw t
            }
        }
        TraceLogger.end("ImageVoiceHostAdapter@9153.deferThumbnailResizeUnlock$1")
    }

    /**
     * When the AI music page is finished and holds at least value items, the load-more view is
     * reset. Otherwise AwS539S0100000_36_I1 built from the tab and 1133 is posted to the main
     * handler with zero delay. Example: value 20, finished, count 15 takes the post branch.
     */
    fun renderAIMusicList() {
        TraceLogger.begin("RecommendMusicTabViewV3@7c1b.renderAIMusicList$1")
        try {
            val musicTab = this.target as RecommendMusicTabViewV3
            if (musicTab.getMusicState().aiMusicPage.finished && musicTab.getMusicState().aiMusicPage.count >= this.value) {
                val loadMoreView = musicTab.loadMoreView
                if (loadMoreView != null) {
                    loadMoreView.resetLoadMoreState()
                }
            } else {
                MainHandler.postDelayed(0L, AwS539S0100000_36_I1(musicTab, 1133))
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldCatch(t)) {
                throw t
            }
        }
        TraceLogger.end("RecommendMusicTabViewV3@7c1b.renderAIMusicList$1")
    }

    /**
     * value is the wanted screen y of the cover. The view is offset by the gap between that y and
     * its current on-screen y. Example: value 300 with location[1] 260 offsets it by 40, and with
     * 320 by -20.
     */
    fun alignPlayerAndCoverToSurveyPlayerView() {
        TraceLogger.begin("BackgroundSurveyLynxViewHelper@f0cd.alignPlayerAndCoverToSurveyPlayerView$2")
        try {
            val smartImageView = (target as AlphaState).coverView
            if (smartImageView != null) {
                val location = IntArray(2)
                smartImageView.getLocationOnScreen(location)
                ViewUtils.offsetTop(smartImageView, value - location[1])
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldCatch(t)) {
                throw t
            }
        }
        TraceLogger.end("BackgroundSurveyLynxViewHelper@f0cd.alignPlayerAndCoverToSurveyPlayerView$2")
    }

    /**
     * Scrolls horizontally by value pixels. There is no trace and no try/catch here, so any
     * throwable reaches the caller of run.
     */
    fun scrollByOffset() {
        (target as ScrollingPanel).scrollView.scrollBy(value, 0)
    }

    /**
     * Smoothly scrolls the adapter list to position value.
     */
    fun loadAdapterSelection() {
        TraceLogger.begin("AIPlaygroundPromptScene@573b.loadAdapterSelection$1")
        try {
            val aIPlaygroundPromptScene = target as AIPlaygroundPromptScene
            aIPlaygroundPromptScene.getAdapterList().smoothScrollToPosition(value)
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldCatch(t)) {
                throw t
            }
        }
        TraceLogger.end("AIPlaygroundPromptScene@573b.loadAdapterSelection$1")
    }

    /**
     * Sets the selected index and clears loading before the callback runs. The callback gets a
     * list built from the inspiration images, the index value and EmptyList.INSTANCE.
     */
    fun loadInspirationImageTask() {
        TraceLogger.begin("AIPlaygroundPromptScene@573b.loadInspirationImage$1")
        try {
            val aIPlaygroundPromptScene = target as AIPlaygroundPromptScene
            aIPlaygroundPromptScene.setSelectedIndex(value)
            aIPlaygroundPromptScene.setLoading(false)
            (aIPlaygroundPromptScene.getCallbacks() as AIPlaygroundPromptCallbacks).onInspirationSelected.invoke(ListUtils3.toList(aIPlaygroundPromptScene.getPromptState().inspiration.images), value, EmptyList.INSTANCE)
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldCatch(t)) {
                throw t
            }
        }
        TraceLogger.end("AIPlaygroundPromptScene@573b.loadInspirationImage$1")
    }

    /**
     * Does not touch the list directly. It posts an ARunnableS30S0201000_36_I1 built from the
     * list, the scene, value and type 9 onto the text inspiration list, so that work runs later.
     */
    fun loadInspirationText() {
        TraceLogger.begin("AIPlaygroundPromptScene@573b.loadInspirationText$1")
        try {
            val recyclerView = (target as AIPlaygroundPromptScene).getTextInspirationList()
            val aIPlaygroundPromptScene = target as AIPlaygroundPromptScene
            ViewPoster.post(recyclerView, ARunnableS30S0201000_36_I1(recyclerView, aIPlaygroundPromptScene, value, 9))
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldCatch(t)) {
                throw t
            }
        }
        TraceLogger.end("AIPlaygroundPromptScene@573b.loadInspirationText$1")
    }

    /**
     * Unlike loadInspirationText, it sets the selected index to value at once. It then posts the
     * same kind of runnable, this time with type 10.
     */
    fun refreshTextInspiration() {
        TraceLogger.begin("AIPlaygroundPromptScene@573b.refreshTextInspiration$1")
        try {
            (target as AIPlaygroundPromptScene).setSelectedIndex(value)
            val recyclerView = (target as AIPlaygroundPromptScene).getTextInspirationList()
            val aIPlaygroundPromptScene = target as AIPlaygroundPromptScene
            ViewPoster.post(recyclerView, ARunnableS30S0201000_36_I1(recyclerView, aIPlaygroundPromptScene, value, 10))
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldCatch(t)) {
                throw t
            }
        }
        TraceLogger.end("AIPlaygroundPromptScene@573b.refreshTextInspiration$1")
    }

    fun setupLinkInputBoxScroll() {
        TraceLogger.begin("NewsAnchorPublishViewHolder@8b0d.setupLinkInputBox$1$3$1\$onFocusChange$1$1")
        try {
            val scrollContainer = (target as ImageDescScene).aiLivePhotoApi
            if (scrollContainer != null) {
                scrollContainer.smoothScrollTo(0, value)
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldCatch(t)) {
                throw t
            }
        }
        TraceLogger.end("NewsAnchorPublishViewHolder@8b0d.setupLinkInputBox$1$3$1\$onFocusChange$1$1")
    }

    /**
     * Passes value to promptText.updateHeight. animChangeSizeAnimator has the same body under a
     * different trace label.
     */
    fun animChangeSizeWatcher() {
        TraceLogger.begin("ExpandedTitleModule@8152.animChangeSize\$animWatcher$1\$onUpdate$1")
        try {
            (target as ExpandedTitleModule).promptText.updateHeight(value)
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldCatch(t)) {
                throw t
            }
        }
        TraceLogger.end("ExpandedTitleModule@8152.animChangeSize\$animWatcher$1\$onUpdate$1")
    }

    fun animChangeSizeAnimator() {
        TraceLogger.begin("ExpandedTitleModule@8152.animChangeSize\$animator$1$1$1")
        try {
            (target as ExpandedTitleModule).promptText.updateHeight(value)
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldCatch(t)) {
                throw t
            }
        }
        TraceLogger.end("ExpandedTitleModule@8152.animChangeSize\$animator$1$1$1")
    }

    /**
     * A runnableType outside 0 to 25 matches no branch, so run does nothing.
     */
    final override fun run() {
        when (runnableType) {
            0 -> initObserveDescIdeas()
            1 -> previewFtcMusic()
            2 -> showSwitchCountDownToastFtc()
            3 -> insertOrReplaceAiCoverCollage()
            4 -> onInsertAiCover()
            5 -> onInsertAiCoverInner()
            6 -> applyInputPanelLayout()
            7 -> onOpenedScroll()
            8 -> previewCountdownMusic()
            9 -> showSwitchCountDownToastCountdown()
            10 -> voiceChangeProgress()
            11 -> aeVoiceChangeProgress()
            12 -> wrapStickerText()
            13 -> updateProgress()
            14 -> updateBottomView()
            15 -> deferThumbnailResizeUnlock()
            16 -> renderAIMusicList()
            17 -> alignPlayerAndCoverToSurveyPlayerView()
            18 -> scrollByOffset()
            19 -> loadAdapterSelection()
            20 -> loadInspirationImageTask()
            21 -> loadInspirationText()
            22 -> refreshTextInspiration()
            23 -> setupLinkInputBoxScroll()
            24 -> animChangeSizeWatcher()
            25 -> animChangeSizeAnimator()
        }
    }

    /**
     * Prefixes the default Object string with the type number, so a type-13 instance prints as 13_
     * followed by the class name, @ and its hash, which helps when reading handler queues.
     */
    override fun toString(): String {
        return runnableType.toString() + "_" + super.toString()
    }
}
