/*
 * Each handler here reacts to one changed value: it takes a BaseDelegate and the new value, casts
 * the delegate's host to the one scene, component or view type that handler expects, and pushes
 * the value into that host's views, player or state. The delegate holds no state of its own apart
 * from host. Any state that lasts between calls lives on the host. For example,
 * ToggleHolder.pendingMusic is filled by onChanged301, played and cleared by onChanged302, and
 * dropped by onChanged303. A handler given a host or value of another type fails at its cast, and
 * so does a non-nullable cast given a null value.
 */
package Y

import X.AudioEffectScene
import X.BannerViews
import X.ChatMessageEvent
import X.ChipStyleHide
import X.ChipStyleShow
import X.ClipListState
import X.CoroutineLauncher
import X.DefaultDispatcher
import X.EditCutBaseScene
import X.EditPreviewStickerScene
import X.EntranceAnimatorHost
import X.EventPhase
import X.EventSourceState
import X.EventTracker
import X.EventType
import X.FadeHolder
import X.FeatureFlagGate2
import X.FlagEvent3
import X.FlagPair5
import X.ImageProgressView
import X.LyricsPanelFragment
import X.LyricsSegment
import X.MultiClipsAdjustBottomScene
import X.MusicPanelViewModel
import X.ObjectRef
import X.PanelState20
import X.PromoteAction
import X.PromoteCallback
import X.PromoteMapper
import X.RecordComponent2
import X.RedrawView
import X.RtlUtils
import X.ScriptType
import X.SlotLayout
import X.TextGuideTask
import X.ToggleHolder
import X.ToolbarInsets
import X.ToolbarSection
import X.ToolbarSizes
import X.ValueObserver
import X.ValueTriple
import X.ViewUtils
import X.ViewUtils2
import X.VisibilityAnimator
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.tools.music.music.vertical.player.VideoPlayerComponent
import kotlin.jvm.internal.AwS570S0100000_36_I1
import lynxscene.LynxSceneHost
import app.legacy.RecordToolbarScene

// ValueObserver callbacks that forward change events to the host object.
class BaseDelegate : ValueObserver {
    /**
     * Must be set before any handler runs; every handler casts it to its own expected type, so one
     * delegate instance serves handlers for a single host type.
     */
    @JvmField
    var host: Any? = null

    /**
     * Handlers are static and receive the delegate explicitly as i, reading host from it on each
     * call.
     */
    companion object {
        @JvmStatic
        fun onChanged294(i: BaseDelegate, id: Any?) {
            // The value must be a ChatMessageEvent; its first and second parts are forwarded
            // together as a Pair.
            val chatMessageEvent = id as ChatMessageEvent
            val o = chatMessageEvent.first
            val o2 = chatMessageEvent.second
            (i.host as MultiClipsAdjustBottomScene).onClipSelected(Pair(o, o2))
        }

        /**
         * The value is ignored; this handler and the next two differ only in the flags passed:
         * (false, false), (true, false) and (false, true).
         */
        @JvmStatic
        fun onChanged295(i: BaseDelegate, id: Any?) {
            (i.host as MultiClipsAdjustBottomScene).handleClipsChanged(false, false)
        }

        @JvmStatic
        fun onChanged296(i: BaseDelegate, id: Any?) {
            (i.host as MultiClipsAdjustBottomScene).handleClipsChanged(true, false)
        }

        @JvmStatic
        fun onChanged297(i: BaseDelegate, id: Any?) {
            (i.host as MultiClipsAdjustBottomScene).handleClipsChanged(false, true)
        }

        /**
         * The value is ignored; any change starts the cut.
         */
        @JvmStatic
        fun onChanged298(i: BaseDelegate, id: Any?) {
            (i.host as EditCutBaseScene).executeCutVideo()
        }

        @JvmStatic
        fun onChanged299(i: BaseDelegate, id: Any?) {
            // Non-nullable cast, so a null value throws; a missing container makes either branch a
            // no-op.
            val bool = id as Boolean
            if (bool) {
                (i.host as EditCutBaseScene).fakeLandScapeEntranceContainer?.let { view ->
                    ViewUtils.setVisibility(View.VISIBLE, view)
                }
            } else {
                (i.host as EditCutBaseScene).fakeLandScapeEntranceContainer?.let { view ->
                    ViewUtils.setVisibility(View.GONE, view)
                }
            }
        }

        @JvmStatic
        fun onChanged3(i: BaseDelegate, id: Any?) {
            // A null value is accepted and does nothing, as does a missing landscapeView.
            val bool = id as Boolean?
            if (bool != null) {
                val h = i.host as EntranceAnimatorHost
                val v = h.landscapeView

                if (v != null) {
                    // Animates in only when not already visible, so repeated true values do not
                    // restart the entrance.
                    if (bool == true && v.visibility != View.VISIBLE)
                    {
                        ViewUtils.setVisibilityAnimated(View.VISIBLE, v)
                        h.animateEntrance(v, true)
                    } else if (bool != true) {
                        // On false the visibility is not changed here; only the exit animation is
                        // started, and only if the view is currently visible.
                        if (v.visibility == View.VISIBLE) {
                            h.animateEntrance(v, false)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onChanged30(i: BaseDelegate, id: Any?) {
            // true with durationMs 0 or below hides both views with GONE, the same as false.
            val bool = id as Boolean
            if (bool) {
                if ((i.host as RecordComponent2).shortVideoContext.durationMs > 0) {
                    (i.host as RecordComponent2).setTitleVisibility(View.VISIBLE)
                    (i.host as RecordComponent2).setRecordVisibility(View.VISIBLE)
                } else {
                    (i.host as RecordComponent2).setTitleVisibility(View.GONE)
                    (i.host as RecordComponent2).setRecordVisibility(View.GONE)
                }
            } else {
                (i.host as RecordComponent2).setTitleVisibility(View.GONE)
                (i.host as RecordComponent2).setRecordVisibility(View.GONE)
            }

            // Runs after the block above, so for false on a trimmed context GONE is replaced by
            // INVISIBLE; e.g. false and isTrimmed() true end with both views INVISIBLE.
            if ((i.host as RecordComponent2).shortVideoContext.isTrimmed() && !bool) {
                (i.host as RecordComponent2).setTitleVisibility(View.INVISIBLE)
                (i.host as RecordComponent2).setRecordVisibility(View.INVISIBLE)
            }
        }

        @JvmStatic
        fun onChanged300(i: BaseDelegate, id: Any?) {
            // true shows the bottom container dimmed, and false hides it and restores only the
            // text alpha.
            if ((id as Boolean)) {
                (i.host as EditCutBaseScene).bottomContainer?.let { view ->
                    val origVis = view.visibility
                    // The old visibility is read before assignment so the animator receives both
                    // the old and the new value.
                    view.visibility = View.VISIBLE
                    VisibilityAnimator.animate(origVis, View.VISIBLE, view)
                }

                (i.host as EditCutBaseScene).bottomContainer?.let { view ->
                    ViewUtils2.prepare(view)
                    // Applied after the container becomes visible, leaving it at alpha 0.13 with
                    // icon and text at 0.4.
                    view.alpha = 0.13f
                }
                (i.host as EditCutBaseScene).iconView?.let {
                    ViewUtils.setAlphaIcon(it, 0.4f)
                }
                (i.host as EditCutBaseScene).textView?.let {
                    ViewUtils.setAlphaText(it, 0.4f)
                }
            } else {
                (i.host as EditCutBaseScene).bottomContainer?.let { view1 ->
                    val origVis = view1.visibility
                    // Same old/new capture as the show branch, with GONE as the target.
                    view1.visibility = View.GONE
                    VisibilityAnimator.animate(origVis, View.GONE, view1)
                }

                (i.host as EditCutBaseScene).textView?.let {
                    // Only the text alpha is set back to 1.0 in this branch; container and icon
                    // alpha are left as they are.
                    ViewUtils.setAlphaText(it, 1.0f)
                }
            }
        }

        /**
         * Remembers the component's current music model so that onChanged302 can restore it later.
         */
        @JvmStatic
        fun onChanged301(i: BaseDelegate, id: Any?) {
            (i.host as ToggleHolder).pendingMusic = (i.host as ToggleHolder).getVideoComponent()?.musicModel

            // With no current model nothing is reset, and pendingMusic stays null, which makes a
            // later onChanged302 a no-op.
            if ((i.host as ToggleHolder).pendingMusic != null) {
                (i.host as ToggleHolder).componentFactory?.resetComponent(0, 0)
                (i.host as ToggleHolder).getVideoComponent()?.let {
                    // Reset happens after the component factory reset and before the list refresh.
                    VideoPlayerComponent.reset(it)
                }

                (i.host as ToggleHolder).toggleListener?.adapter?.notifyDataSetChanged()
            }
        }

        @JvmStatic
        fun onChanged302(i: BaseDelegate, id: Any?) {
            // Acts only on a model stored by onChanged301 and not yet cleared by onChanged303.
            if ((i.host as ToggleHolder).pendingMusic != null) {
                (i.host as ToggleHolder).getVideoComponent()?.let {
                    // pausePlay receives the pending model before it is written back to the
                    // component.
                    VideoPlayerComponent.pausePlay(it, (i.host as ToggleHolder).pendingMusic)
                }
                (i.host as ToggleHolder).getVideoComponent()?.musicModel =
                    (i.host as ToggleHolder).pendingMusic
                (i.host as ToggleHolder).getVideoComponent()?.let { component ->
                    component.musicModel?.aweme?.let { aweme ->
                        aweme.video?.let { v ->
                            val videoUrl =
                                VideoPlayerComponent.createPlaybackRequest(v, aweme.aid ?: "")

                            // Playback starts only if the model, its aweme and its video are all
                            // non-null; a null aid is passed as an empty string. Looping is set
                            // before play.
                            component.getPlayer().setLoop(true)
                            component.getPlayer().play(videoUrl)
                        }
                    }
                }

                (i.host as ToggleHolder).pendingMusic = null
                (i.host as ToggleHolder).toggleListener?.adapter?.notifyDataSetChanged()
            }
        }

        /**
         * Drops the stored model without restoring it, so a later onChanged302 does nothing.
         */
        @JvmStatic
        fun onChanged303(i: BaseDelegate, id: Any?) {
            (i.host as ToggleHolder).pendingMusic = null
        }

        /**
         * The value is ignored; any change forces a redraw.
         */
        @JvmStatic
        fun onChanged304(i: BaseDelegate, id: Any?) {
            (i.host as RedrawView).invalidate()
        }

        @JvmStatic
        fun onChanged305(i: BaseDelegate, id: Any?) {
            // Boolean value selects between showing and hiding the toolbar view.
            if ((id as Boolean)) {
                (i.host as RecordToolbarScene).toolbarView.show()
            } else {
                (i.host as RecordToolbarScene).toolbarView.hide()
            }
        }

        @JvmStatic
        fun onChanged306(i: BaseDelegate, olArg: Any?) {
            val ol = olArg as Pair<*, *>
            // The handler does nothing when this flag is enabled or when the camera model was
            // entered from DM.
            if (!FeatureFlagGate2.isEnabled()) {
                val ancestor = i.host as RecordToolbarScene

                // Skip processing for DM camera model
                if (!ancestor.videoContext.creativeModel.initialModel.dmCameraModel.enterFromDM) {
                    // The value is a Pair of two non-null Booleans: visibility, then whether to
                    // animate.
                    val visoible = ol.first as Boolean
                    val needAnim = ol.second as Boolean
                    // Called on the previous job, if any, before updateJob is replaced below, so
                    // the field only ever refers to the latest launch.
                    ancestor.updateJob?.LIZ(null)
                    // The first flag is always true here; only the animation flag comes from the
                    // value.
                    ancestor.toolbarView.setShowingTextGuideFlag(FlagPair5(true, needAnim))


                    // The chip style pushed to the dispatcher follows the visibility flag.
                    val showing = if (visoible) ChipStyleShow else ChipStyleHide
                    ancestor.dispatcher.update(ToolbarSection, showing)

                    // The new text-guide task runs in the scene's lifecycle scope; the trailing 2
                    // is passed unchanged to the launcher.
                    ancestor.updateJob = CoroutineLauncher.launch(
                        ancestor.lifecycleScope,
                        DefaultDispatcher,
                        null,
                        TextGuideTask(ancestor, visoible, null),
                        2
                    )

                    // Registers a callback object built from the scene and the constant 995 on the
                    // new job.
                    ancestor.updateJob?.LJIJ(AwS570S0100000_36_I1(ancestor, 995))
                }
            }
        }

        /**
         * Removes this delegate from stateChangeEvent first, so the binding below happens once per
         * registration; the data manager is set before bind is called.
         */
        @JvmStatic
        fun onChanged307(i: BaseDelegate, id: Any?) {
            (i.host as RecordToolbarScene).stateChangeEvent.removeObserver(i)
            (i.host as RecordToolbarScene).toolbarView.setToolbarDataManager((i.host as RecordToolbarScene).dispatcher)
            (i.host as RecordToolbarScene).toolbarView.bind((i.host as RecordToolbarScene).getComponent(), null)
        }

        /**
         * The Boolean value is passed straight through as the fading-edge setting.
         */
        @JvmStatic
        fun onChanged308(i: BaseDelegate, id: Any?) {
            (i.host as RecordToolbarScene).toolbarView.setEnableFadingEdge(id as Boolean)
        }

        @JvmStatic
        fun onChanged309(i: BaseDelegate, id: Any?) {
            // Null values and compact mode are skipped; otherwise the top offset is recomputed,
            // stored, applied as the top margin, and the max height is refreshed.
            if (id != null && !(i.host as RecordToolbarScene).isCompact) {
                // Compute current top offset
                (i.host as RecordToolbarScene).topOffset = (i.host as RecordToolbarScene).computeTopOffset()
                // Only the top margin argument is non-null; the 29 is passed unchanged.
                RtlUtils.updateMargins(
                    (i.host as RecordToolbarScene).mView,
                    null,
                    (i.host as RecordToolbarScene).topOffset,
                    null,
                    null,
                    29
                )
                (i.host as RecordToolbarScene).toolbarView.setMaxHeight((i.host as RecordToolbarScene).maxHeight())
            }
        }

        @JvmStatic
        fun onChanged31(i: BaseDelegate, id: Any?) {
            // While a plan is active the plan control stays disabled whatever the value; e.g. true
            // with isPlanActive gives plan false and record true.
            val bool = id as Boolean
            val api = (i.host as RecordComponent2).planCUIApiComponent
            if (api != null && api.isPlanActive) {
                (i.host as RecordComponent2).setPlanEnabled(false)
            } else {
                (i.host as RecordComponent2).setPlanEnabled(bool)
            }
            (i.host as RecordComponent2).setRecordEnabled(bool)
        }

        @JvmStatic
        fun onChanged310(i: BaseDelegate, newVoiceEffectsArg: Any?) {
            // Compact mode ignores the value entirely.
            val boolean = newVoiceEffectsArg as Boolean
            (i.host as RecordToolbarScene).let {
                if (!it.isCompact) {
                    // true adds one icon height to the base inset; false uses the base inset
                    // alone.
                    it.bottomOffset = if (boolean) {
                        ToolbarInsets.baseBottom + ToolbarSizes.iconSize()
                    } else {
                        ToolbarInsets.baseBottom
                    }
                    // Only the bottom margin argument is non-null; the 23 is passed unchanged.
                    RtlUtils.updateMargins(it.mView,
                        null,
                        null,
                        null,
                        it.bottomOffset,
                        23
                    )
                    // Max height is refreshed after the bottom margin changes.
                    it.toolbarView.setMaxHeight(it.maxHeight())
                }
            }
        }

        @JvmStatic
        fun onChanged311(i: BaseDelegate, id: Any?) {
            // The value must be a FadeHolder carrying the promote type and shouldPromote flag.
            val recordPanelViewHolder = id as FadeHolder
            val mView = (i.host as RecordToolbarScene).mView
            val parent = mView.parent
            // If the scene view has no ViewGroup parent, nothing is shown.
            if (parent is ViewGroup) {
                val g = parent
                val promoteKey = PromoteMapper.map(recordPanelViewHolder.promoteType)
                // The banner is held in an ObjectRef so that the PromoteCallback below shares the
                // same holder as this method.
                val bannerViewRef = ObjectRef<BannerViews?>()
                bannerViewRef.element = (i.host as RecordToolbarScene).findBanner(promoteKey)
                // An existing banner is shown at once; otherwise, if shouldPromote is set, showing
                // is deferred to a callback and the toolbar is shown with SHOW_PROMOTE. If neither
                // holds, nothing happens.
                if (bannerViewRef.element != null) {
                    (i.host as RecordToolbarScene).getStateHolder().showBanner(g, bannerViewRef.element!!, recordPanelViewHolder)
                } else if (recordPanelViewHolder.shouldPromote) {
                    (i.host as RecordToolbarScene).toolbarView.addPromoteCallback(
                        PromoteCallback(
                            i.host as RecordToolbarScene,
                            bannerViewRef,
                            promoteKey,
                            g,
                            recordPanelViewHolder
                        )
                    )
                    (i.host as RecordToolbarScene).toolbarView.show(PromoteAction.SHOW_PROMOTE)
                }
            }
        }


        @JvmStatic
        fun onChanged312(i: BaseDelegate, id: Any?) {
            // All three parts must be non-null Booleans and are passed in order.
            val triple = id as ValueTriple<*, *, *>
            (i.host as RecordToolbarScene).getStateHolder().updateState(triple.first as Boolean, triple.second as Boolean, triple.third as Boolean)
        }

        @JvmStatic
        fun onChanged313(i: BaseDelegate, bool: Any?) {
            // The nullable value, null included, is passed straight to dismissGuide.
            val bool = bool as Boolean?
            (i.host as RecordToolbarScene).dismissGuide(bool)
        }

        @JvmStatic
        fun onChanged314(i: BaseDelegate, idArg: Any?) {
            // The Pair holds a non-null PanelState20 and a nullable Boolean; the 28 is passed
            // unchanged.
            val pair = idArg as Pair<*, *>
            val panelState20 = pair.first as PanelState20
            val bool = pair.second as Boolean?
            SlotLayout.setPanelState((i.host as RecordToolbarScene).getStateHolder(), panelState20, bool, 28)
        }

        /**
         * The value is ignored; the first voice item is selected, or nothing happens if there is
         * no adapter.
         */
        @JvmStatic
        fun onChanged315(i: BaseDelegate, `object`: Any?) {
            (i.host as AudioEffectScene).voiceAdapter?.selectItem(0)
        }

        @JvmStatic
        fun onChanged316(i: BaseDelegate, id: Any?) {
            // The cast only checks the value's type before refreshing; a value of another type
            // throws, and the parts are unused.
            id as ValueTriple<*, *, *>
            (i.host as LynxSceneHost).getController().refresh()
        }

        @JvmStatic
        fun onChanged317(i: BaseDelegate, id: Any?) {
            // Same type check as above, but for a Pair, before update is called.
            id as Pair<*, *>
            (i.host as LynxSceneHost).getController().update()
        }

        @JvmStatic
        fun onChanged318(i: BaseDelegate, id: Any?) {
            // A null event is ignored; visible is copied to the host first and then read back from
            // it.
            val flagEvent = id as FlagEvent3?
            flagEvent?.let {
                (i.host as ImageProgressView).visible = it.visible
                if (!(i.host as ImageProgressView).visible) {
                    (i.host as ImageProgressView).guide.hide()
                    (i.host as ImageProgressView).setGuideVisible(false)
                } else {
                    // On becoming visible the guide is shown only if a show is pending, but resume
                    // is called either way.
                    if ((i.host as ImageProgressView).pendingShow) {
                        (i.host as ImageProgressView).guide.show()
                    }
                    (i.host as ImageProgressView).resume()
                }
            }
        }

        @JvmStatic
        fun onChanged319(i: BaseDelegate, id: Any?) {
            // Selection is cleared only when the value is false and the view model has no pending
            // state.
            if (!(id as Boolean) && !(i.host as MusicPanelViewModel).hasPendingState()) {
                (i.host as MusicPanelViewModel).currentSelection.value = null
            }
        }

        @JvmStatic
        fun onChanged32(i: BaseDelegate, clipListState: Any?) {
            // A null state is ignored.
            val state = clipListState as ClipListState?
            state?.let {
                (i.host as RecordComponent2).updateClipList(it)

                val maxDuration = (i.host as RecordComponent2).maxDuration()
                // Maximum is reached at or above the limit; e.g. duration 15000 with maxDuration
                // 15000 gives true.
                val visible = it.duration >= maxDuration
                (i.host as RecordComponent2).setAtMaxDuration(visible)

                // An empty clip list with zero duration hides both views but keeps their layout
                // space.
                if (it.clips.isEmpty() && it.duration == 0L) {
                    (i.host as RecordComponent2).setTitleVisibility(View.INVISIBLE)
                    (i.host as RecordComponent2).setRecordVisibility(View.INVISIBLE)
                } else {
                    (i.host as RecordComponent2).setRecordVisibility(if (visible) View.VISIBLE else View.INVISIBLE)
                    // The recording flag's value must be a non-null Boolean; while recording, both
                    // views are forced visible, overriding the max-duration choice above.
                    val isRecord = (i.host as RecordComponent2).getRecordControlApi().getRecordingFlag().value()
                    if (isRecord as Boolean) {
                        (i.host as RecordComponent2).setTitleVisibility(View.VISIBLE)
                        (i.host as RecordComponent2).setRecordVisibility(View.VISIBLE)
                    }
                }
            }
        }

        /**
         * The value is ignored; any change refreshes the panel.
         */
        @JvmStatic
        fun onChanged320(i: BaseDelegate, songDetailArg: Any?) {
            (i.host as MusicPanelViewModel).refresh()
        }

        /**
         * The value is ignored, as in onChanged320.
         */
        @JvmStatic
        fun onChanged321(i: BaseDelegate, mv: Any?) {
            (i.host as MusicPanelViewModel).refresh()
        }

        @JvmStatic
        fun onChanged322(i: BaseDelegate, lyricsArg: Any?) {
            // The segment is stored even when it is not loaded below.
            val lyrics = lyricsArg as LyricsSegment
            (i.host as LyricsPanelFragment).lastSegment = lyrics

            // Loading happens only for SCRIPT configs while the fragment is not ready.
            if (((i.host as LyricsPanelFragment).getEventSource().state as EventSourceState).config.type == ScriptType.SCRIPT) {
                if (!(i.host as LyricsPanelFragment).isReady) {
                    val textHelper = (i.host as LyricsPanelFragment).getTextHelper()
                    // The id is incremented before load, so each load carries a larger id than the
                    // one before.
                    textHelper.requestId++
                    textHelper.load(lyrics, textHelper.requestId, true)
                }
            }
        }

        /**
         * The value is ignored; nothing happens when there is no live player.
         */
        @JvmStatic
        fun onChanged323(i: BaseDelegate, songDetailArg: Any?) {
            (i.host as LyricsPanelFragment).livePlayer?.resetScroll()
        }

        @JvmStatic
        fun onChanged324(i: BaseDelegate, id: Any?) {
            // The value is ignored; all three views are clickable only while not loading.
            if ((i.host as EditPreviewStickerScene).isLoading()) {
                (i.host as EditPreviewStickerScene).getCutoutSwitch().isClickable = false
                (i.host as EditPreviewStickerScene).cutoutText.isClickable = false
                (i.host as EditPreviewStickerScene).bottomBar.isClickable = false
            } else {
                (i.host as EditPreviewStickerScene).getCutoutSwitch().isClickable = true
                (i.host as EditPreviewStickerScene).cutoutText.isClickable = true
                (i.host as EditPreviewStickerScene).bottomBar.isClickable = true
            }

        }

        /**
         * Resets and re-enables recording; the views are only ever made visible here, never
         * hidden, even when the duration is zero.
         */
        @JvmStatic
        fun onChanged33(i: BaseDelegate, id: Any?) {
            (i.host as RecordComponent2).onRecordReset()
            (i.host as RecordComponent2).setRecordEnabled(true)

            // Show the record and title views when a positive duration has been recorded
            if ((i.host as RecordComponent2).shortVideoContext.durationMs > 0) {
                (i.host as RecordComponent2).setRecordVisibility(View.VISIBLE)
                (i.host as RecordComponent2).setTitleVisibility(View.VISIBLE)
            }
        }

        @JvmStatic
        fun onChanged34(i: BaseDelegate, d: Any?) {
            // The value is ignored; the fake record view's text is always hidden.
            ViewUtils.setVisibilityGone(View.GONE, (i.host as RecordComponent2).fakeRecordView.textView)
        }

        @JvmStatic
        fun onChanged35(i: BaseDelegate, `object`: Any?) {
            // Tracks the capture-start event only when the duration limit does not exceed
            // maxDurationMs.
            if ((i.host as RecordComponent2).shortVideoContext.durationLimitMs() <= (i.host as RecordComponent2).maxDurationMs) {
                EventTracker.track(
                    EventType.TT_15S_CAPTURE_START,
                    EventPhase.END,
                )
            }
        }

        /**
         * The value is ignored; the title is always hidden with GONE.
         */
        @JvmStatic
        fun onChanged36(i: BaseDelegate, p1: Any?) {
            (i.host as RecordComponent2).setTitleVisibility(View.GONE)
        }
    }
}
