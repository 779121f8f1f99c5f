/*
 * Defers one of twenty-two small UI, animation and request tasks behind a single Runnable type, so
 * callers can post any of them to a handler or view queue. Each instance holds three untyped slots
 * plus a case index fixed at construction. run() switches on that index to a companion function,
 * which casts the slots to the types its task needs. Most companion functions wrap their work in a
 * TraceLogger begin/end pair and catch throwables, rethrowing unless ExceptionFilter marks them
 * ignorable; several of them delegate to instance methods that hold the longer logic. Callers must
 * fill first, second and third with the types the chosen index expects, or the casts throw
 * ClassCastException.
 */
package Y

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Spannable
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import X.AiSummarySettingHolder
import X.AnchorRoomModule
import X.AnchorViewHelper
import X.AnolePlayerComponent
import X.ApiFactory
import X.AssetDownloader
import X.BeautyPanel
import X.BroadcastInteractionPresenter
import X.CommonExtensions
import X.CreativeToolHolder
import X.DimenUtils
import X.DpConverter
import X.EffectListResult
import X.EffectPanel
import X.EffectSelection
import X.ErrorHandler
import X.ExceptionFilter
import X.FrameL3SlotPresenter
import X.FrameSlotPresenter
import X.FypLiveContext
import X.LiveBgApplyManager
import X.LiveEnhanceDialogView
import X.LiveLogger
import X.LiveModeUtils
import X.MainThreadHelper
import X.MathUtils
import X.MuteMicView
import X.PanelResult
import X.PartnershipEntryLauncher
import X.PlaybookViewModel
import X.QuestionPresenter
import X.ResponseMapper
import X.ResultTransformer
import X.RoomIdChannel
import X.SafFragment
import X.ScrollContainer
import X.ServiceLocator
import X.SizeUtils
import X.SlotEventReporter
import X.SlotResponseHolder
import X.StickerPresenter
import X.StringBuilderUtils
import X.TipLayoutParams
import X.TraceLogger
import X.UrlModelFactory
import X.VideoZoomHelper
import X.ViewUtils
import X.WidgetLayoutParams
import com.bytedance.android.live.effect.bgeffect.BgEffectViewModel
import com.bytedance.android.live.effect.voiceeffect.LiveVoiceEffectDialogFragment
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.slot.FrameL3SlotWidget
import com.bytedance.android.livesdk.broadcast.interaction.widget.mutemic.MuteMicWidget
import com.bytedance.android.livesdk.broadcast.livestudio.LiveStudioMonitorFragment
import com.bytedance.android.livesdk.broadcast.settingpage.LiveHostSettingFragmentSheet
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.game.partnership.widget.GamePartnershipGamePinCardWidget
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorMobileSchemaSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastBeautyCompareIconTransparency
import com.bytedance.android.livesdk.model.LastUsedStickerCacheModel
import com.bytedance.android.livesdk.model.message.OperateToastMessage
import com.bytedance.android.livesdk.model.message.PartnershipDropsUpdateMessage
import com.bytedance.android.livesdk.qa.QAApi
import com.bytedance.android.livesdk.qa.QuestionEx
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.live.smoothhost.LiveMultiTabWrapperActivity
import kotlin.jvm.internal.AwS126S0400000_17_I1

/**
 * The slots first, second and third are mutable and typed Any?, so only the casts inside each task
 * tie their contents to caseIndex; caseIndex is read-only after construction. The class is open,
 * but run() is final, so subclasses cannot change the dispatch.
 */
open class ARunnableS34S0300000_17_I1(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField val caseIndex: Int
) : Runnable {
    /**
     * Maps each index from 0 to 21 to one task; any other value matches no branch and run()
     * returns without doing anything. The instance itself is passed on, so each task reads the
     * slots as they are at run time, not as they were when the runnable was created.
     */
    final override fun run() {
        when (caseIndex) {
            0 -> restoreSticker(this)
            1 -> restoreStickerAfterDelay(this)
            2 -> hideFrameL3Slot(this)
            3 -> hideFrameSlot(this)
            4 -> commonToast(this)
            5 -> videoToast(this)
            6 -> scrollToVoiceEffectTask(this)
            7 -> launchLiveShellTask(this)
            8 -> syncBeautySchemaSelectionTask(this)
            9 -> bindCompareTouchListenerTask(this)
            10 -> alignLabelLayoutTask(this)
            11 -> zoomVideoWidget(this)
            12 -> translateMuteMicViewTask(this)
            13 -> rechargeAnimationTask(this)
            14 -> handleToastTask(this)
            15 -> notifyBgTask1(this)
            16 -> notifyBgTask2(this)
            17 -> notifyBgTask3(this)
            18 -> subscribeStartAnswerTask(this)
            19 -> scrollHighlightItemTask(this)
            20 -> showPlayBookTask(this)
            21 -> launchPartnershipTask(this)
        }
    }

    /**
     * Case 6, reached through scrollToVoiceEffectTask: first is the voice-effect dialog, second
     * the panel result and third the effect to show. It searches only the first panel's effects,
     * comparing with UrlModelFactory.isSameEffect, then smooth-scrolls the dialog's list to the
     * match.
     */
    fun scrollToVoiceEffect() {
        val recyclerView = (first as LiveVoiceEffectDialogFragment).recyclerView()
        val panelList = (second as PanelResult).effectPanelList
        // Stays 0 when nothing matches, so an effect that is not in the list scrolls the list to
        // its first item rather than leaving it where it is.
        var targetIndex = 0
        val effects = (ListProtector.get(panelList, 0) as EffectPanel).effects
        val selectedEffect = third as LiveEffect
        val size = effects.size
        // The loop breaks on the first match; with effects [a, b, c] and a selection equal to b,
        // targetIndex becomes 1 and c is never compared.
        for (index in 0 until size) {
            if (UrlModelFactory.isSameEffect(ListProtector.get(effects, index) as LiveEffect, selectedEffect)) {
                targetIndex = index
                break
            }
        }
        recyclerView.smoothScrollToPosition(targetIndex)
    }

    /**
     * Case 8. first is the enhance dialog, second the selection and third the effect to highlight.
     * It first makes the panel whose id matches the selection active. Then, only if the active
     * panel is a BeautyPanel, it pushes an effect into that panel and, with the mobile schema
     * setting on, moves the schema list's highlight to the entry whose resourceId equals the
     * target's.
     */
    fun syncBeautySchemaSelection() {
        val dialogView = first as LiveEnhanceDialogView
        val panel = dialogView.panelHost.findPanel((second as EffectSelection).id)
        if (panel != null) {
            val host = dialogView.panelHost
            // Identity check, so the activePanel setter runs only when a different panel object is
            // being activated; an id with no panel leaves the current panel in place.
            if (host.activePanel !== panel) {
                host.activePanel = panel
            }
        }
        val activePanel = dialogView.panelHost.activePanel
        if (activePanel is BeautyPanel) {
            val selection = second as EffectSelection
            val targetEffect = third as LiveEffect
            val selectedEffect = selection.selectedEffect
            // With no selected effect in the selection, the target effect is applied straight to
            // the active panel and the schema list is not touched.
            if (selectedEffect == null) {
                activePanel.onEffectSelected(targetEffect)
                return
            }
            val listener = dialogView.effectSelectListener
            // When the setting is off, a BeautyPanel whose selection already has an effect gets no
            // update here at all.
            if (AnchorMobileSchemaSetting.enable()) {
                val listenerPanel = listener.panelHost?.activePanel
                if (listenerPanel is BeautyPanel) {
                    listenerPanel.onEffectSelected(selectedEffect)
                }
                // The schema holder is created on demand from the selected effect, so the first
                // sync builds it before its adapter is searched.
                if (listener.schemaHolder == null) {
                    listener.createSchemaHolder(selectedEffect)
                }
                val holder = listener.schemaHolder
                if (holder != null) {
                    val adapter = holder.adapter
                    var index = 0
                    // Entries match on resourceId only, not on object identity; index counts
                    // positions from 0 so it lines up with the adapter rows.
                    for (effect in adapter.effects as ArrayList<LiveEffect>) {
                        if (effect.resourceId == targetEffect.resourceId) {
                            if (index >= 0) {
                                // Defer the selection change while the list is laying out
                                if (adapter.isComputingLayout()) {
                                    // The posted runnable receives the matched index and the
                                    // adapter; in this branch no deselect or select notification
                                    // is sent directly.
                                    ViewUtils.post(adapter.getRecyclerView(), ARunnableS18S0101000_17_I1(index, adapter, 16))
                                } else {
                                    // Example: a highlight at 2 and a match at 5 give
                                    // notifyDeselected(2) then notifySelected(5); when both are 5,
                                    // only notifySelected(5) runs.
                                    val previousIndex = adapter.selectedIndex
                                    if (previousIndex != index) {
                                        adapter.notifyDeselected(previousIndex)
                                    }
                                    adapter.notifySelected(index)
                                }
                                // Recorded in both branches, so selectedIndex already holds the
                                // new row even while the deferred runnable is still queued.
                                adapter.selectedIndex = index
                                // A second runnable carrying the same index and the holder is
                                // queued on the list view through HandlerHook.viewPost, after the
                                // adapter state above has been updated.
                                HandlerHook.viewPost(holder.listView, ARunnableS18S0101000_17_I1(index, holder, 11))
                            }
                            // Returns after the first matching entry; if no entry matches, the
                            // loop ends and the method returns with the selection unchanged.
                            return
                        }
                        index++
                    }
                    return
                }
            }
        }
    }

    /**
     * Case 9. first is the enhance dialog, second a predicate deciding whether comparing may
     * start, third a callback run once compare mode is on. Nothing happens while compareBusy is
     * set or when the predicate returns false.
     */
    fun bindCompareTouchListener() {
        val dialogView = first as LiveEnhanceDialogView
        if (!dialogView.compareBusy) {
            val canShow = (second as Function0<Boolean>).invoke()
            if (canShow) {
                dialogView.compareActive = true
                dialogView.setCompareMode(true)
                ViewUtils.setTransparency(
                    dialogView.compareIcon,
                    LiveBroadcastBeautyCompareIconTransparency.getValue()
                )
                // Wall-clock milliseconds are stored before the callback is invoked, so the
                // callback can already read the start time.
                dialogView.compareStartTime = System.currentTimeMillis()
                (third as Function0<Unit>).invoke()
            }
        }
    }

    /**
     * Case 10. first holds the anchor's layout params, second the label's params and third the
     * component owning both views. The label copies the anchor's top margin and sits 4 dp beside
     * the anchor, on the side that matches the anchor's horizontal gravity.
     */
    fun alignLabelLayout() {
        val anchorParams = first as FrameLayout.LayoutParams
        // 0x800005 masks the horizontal gravity; 8388613 is Gravity.END
        val alignEnd = (anchorParams.gravity and 0x800005) == 8388613
        (second as FrameLayout.LayoutParams).topMargin = anchorParams.topMargin
        // For an end-aligned anchor, the label's end margin adds the anchor's own end margin, the
        // anchor's width and the gap. Example: marginEnd 16 px, anchor width 100 px and 4 dp = 8
        // px at density 2 give a marginEnd of 124 px.
        if (alignEnd) {
            val anchorView = (third as AnolePlayerComponent).anchorView
            // A missing anchor view counts as width 0, so the label sits just the 4 dp gap past
            // the anchor's end margin.
            val anchorWidth = anchorView?.width ?: 0
            val labelParams = second as FrameLayout.LayoutParams
            // Gravity.TOP | Gravity.END
            labelParams.gravity = 8388661
            labelParams.marginEnd =
                (first as FrameLayout.LayoutParams).marginEnd + anchorWidth + MathUtils.roundToInt(SizeUtils.toPx(4))
        } else {
            val anchorView = (third as AnolePlayerComponent).anchorView
            // The start-aligned case uses the anchor's right edge within its parent, e.g. right
            // 240 px plus 8 px gives marginStart 248 px; a missing view leaves only the 4 dp gap.
            val anchorRight = anchorView?.right ?: 0
            val labelParams = second as FrameLayout.LayoutParams
            // Gravity.TOP | Gravity.START
            labelParams.gravity = 8388659
            labelParams.marginStart = anchorRight + MathUtils.roundToInt(SizeUtils.toPx(4))
        }
        // The params in second are changed either way; they are only applied when the label view
        // exists.
        val labelView = (third as AnolePlayerComponent).labelView
        if (labelView != null) {
            ViewUtils.setLayoutParams(labelView, second as FrameLayout.LayoutParams)
        }
    }

    /**
     * Case 12. first is the target widget rect, second the mute-mic view, third the widget that
     * remembers the view's untranslated position. The view moves only by translation, animated
     * over 300 ms, so its layout position stays the reference point for every move.
     */
    fun translateMuteMicView() {
        // Restoring puts the view back in large mode and animates both translations back to 0.
        if ((first as WidgetLayoutParams).restoreOriginal) {
            (second as MuteMicView).setSmallMode(false)
            (second as MuteMicView).animate().translationX(0.0f).translationY(0.0f).setDuration(300L).start()
            return
        }
        val widget = third as MuteMicWidget
        // Remember the untranslated position the first time
        if (widget.originalLeft == 0 && widget.originalTop == 0) {
            widget.originalLeft = (second as MuteMicView).left
            (third as MuteMicWidget).originalTop = (second as MuteMicView).top
        }
        val params = first as WidgetLayoutParams
        // Centers the view horizontally in the rect. Example: left 100, width 300 and view width
        // 60 give 100 + 120 = 220.
        val targetX = params.left + (params.width - (second as MuteMicView).width) / 2
        val targetY: Int
        // Large mode needs a rect at least 160 dp wide and 170 dp tall; failing either check
        // switches to small mode.
        if ((first as WidgetLayoutParams).width >= DpConverter.dpToPx(160.0f).toInt()
            && (first as WidgetLayoutParams).height >= DpConverter.dpToPx(170.0f).toInt()
        ) {
            (second as MuteMicView).setSmallMode(false)
            val largeParams = first as WidgetLayoutParams
            // Integer division drops the remainder before the multiply: height 500 gives 5 * 11 =
            // 55, but height 199 gives 11, not 21.
            targetY = largeParams.top + largeParams.height / 100 * 11
        } else {
            (second as MuteMicView).setSmallMode(true)
            val smallParams = first as WidgetLayoutParams
            val top = smallParams.top
            val height = smallParams.height
            // Small mode places the view near the rect's bottom: 38 dp up when the height is at
            // most 76 dp, else 42 dp. Example at density 2 with height 150 px (not above 152 px):
            // targetY = top + 150 - 76.
            targetY = top + height -
                DpConverter.dpToPx(if (height <= DpConverter.dpToPx(76.0f).toInt()) 38.0f else 42.0f).toInt()
        }
        (second as MuteMicView).animate().translationX((targetX - (third as MuteMicWidget).originalLeft).toFloat())
            .translationY((targetY - (third as MuteMicWidget).originalTop).toFloat()).setDuration(300L).start()
    }

    /**
     * Case 13. first is an optional anchor view, second the tip text, third its layout params.
     * When an anchor exists, the tip is aligned to it with a 32 dp bottom margin; then it pops in
     * on both axes and later fades out, all driven by one outer AnimatorSet.
     */
    fun showRechargePropertyAnimation() {
        val anchor = first as View?
        if (anchor != null) {
            AnchorViewHelper.alignToAnchor(second as TextView, anchor)
            (third as TipLayoutParams).bottomMargin = DimenUtils.dpToPx(32)
            ViewUtils.setLayoutParams(second as TextView, third as TipLayoutParams)
        }
        // Resetting alpha to 1 and scale to 0 first means a tip left faded or scaled by an earlier
        // run starts again collapsed and fully opaque.
        ViewUtils.setAlpha(1.0f, second as TextView)
        ViewUtils.setScaleX(0.0f, second as TextView)
        ViewUtils.setScaleY(0.0f, second as TextView)
        val scaleXUp = ObjectAnimator.ofFloat(second as TextView, View.SCALE_X, 0.0f, 1.2f)
            .setDuration(280L)
        val scaleXDown = ObjectAnimator.ofFloat(second as TextView, View.SCALE_X, 1.2f, 1.0f)
            .setDuration(120L)
        val scaleYUp = ObjectAnimator.ofFloat(second as TextView, View.SCALE_Y, 0.0f, 1.2f)
            .setDuration(280L)
        val scaleYDown = ObjectAnimator.ofFloat(second as TextView, View.SCALE_Y, 1.2f, 1.0f)
            .setDuration(120L)
        val interpolator = PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f)
        val scaleSet = AnimatorSet()
        scaleSet.play(scaleXUp)
        // The shrink parts start 280 ms into the set, just as the grow parts end: scale runs 0 to
        // 1.2 over 0-280 ms, then 1.2 to 1.0 over 280-400 ms.
        scaleSet.play(scaleXDown).after(280L)
        scaleSet.play(scaleYUp)
        scaleSet.play(scaleYDown).after(280L)
        // The set's interpolator is applied to the four scale animators it holds; the fade, which
        // belongs to the outer set, keeps its own default interpolator.
        scaleSet.setInterpolator(interpolator)
        val fadeOut = ObjectAnimator.ofFloat(second as TextView, View.ALPHA, 1.0f, 0.0f)
            .setDuration(280L)
        val fullSet = AnimatorSet()
        fullSet.play(scaleSet)
        // The fade starts 2500 ms in and runs 280 ms, so the tip is fully transparent at 2780 ms;
        // the listener receives the outer set and the tip view.
        fullSet.play(fadeOut).after(2500L)
        fullSet.addListener(ALAdapterS4S0200000_17_I1(fullSet, second as TextView, 3))
        fullSet.start()
    }

    /**
     * Case 18. first is the room data channel, second the question, third the presenter. It sends
     * startAnswer for the room and question through QAApi and stores the subscription in the
     * presenter's disposables.
     */
    fun subscribeStartAnswer() {
        val dataChannel = first as DataChannel?
        if (dataChannel != null) {
            // Without a data channel, or without a room id in it, no request is sent.
            val roomId = dataChannel.find(RoomIdChannel::class.java) as Long?
            if (roomId != null) {
                val questionId = (second as QuestionEx).question.questionId
                val presenter = third as QuestionPresenter
                // Success is handled by a consumer bound to the presenter and errors go to
                // ErrorHandler.defaultConsumer; adding the subscription to disposables ties the
                // request to whatever clears that collection.
                val disposable = ApiFactory.create(QAApi::class.java).startAnswer(roomId, questionId, 3)
                    .compose(ResultTransformer())
                    .subscribe(AfS174S0100000_17_I1(presenter, 162), ErrorHandler.defaultConsumer)
                (third as QuestionPresenter).disposables.add(disposable)
            }
        }
    }

    /**
     * Case 19. first is the settings sheet, second the scroll container, third the item to
     * highlight. When all guards pass, it centers the item in the sheet's scroll view, then logs
     * and attaches a highlight from IInteractService to the item.
     */
    fun scrollHighlightItem() {
        val fragment = first as LiveHostSettingFragmentSheet
        // The sheet must be added with a view, both views must be attached to a window and the
        // item must be visible in the window; any failed check skips the whole task.
        if (fragment.isAdded() && fragment.getView() != null) {
            val scrollContainer = second as ScrollContainer
            if (scrollContainer.isAttachedToWindow() && (third as View).isAttachedToWindow()) {
                val view = third as View
                if (CommonExtensions.isVisibleInWindow(view)) {
                    val scrollContainerView = fragment.scrollContainer
                    if (scrollContainerView != null) {
                        val viewLocation = IntArray(2)
                        view.getLocationInWindow(viewLocation)
                        val containerLocation = IntArray(2)
                        scrollContainerView.getLocationInWindow(containerLocation)
                        // Gives the item's top in the scroll content's coordinates: the window
                        // offset between item and container plus the current scroll.
                        val scrollDistance =
                            viewLocation[1] - containerLocation[1] + scrollContainerView.getScrollY()
                        // Scroll so that the view ends up vertically centered
                        val centeredScrollY =
                            scrollDistance + (view.getHeight() / 2) - (scrollContainerView.getHeight() / 2)
                        // Example: item y 900, container y 200 and scrollY 100 give 800; item
                        // height 100 and container height 600 then give 800 + 50 - 300 = 550.
                        scrollContainerView.smoothScrollTo(0, centeredScrollY)
                        // Queued 500 ms later, and only when the sheet's scroll view exists.
                        MainThreadHelper.postDelayed(ARunnableS113S0100000_17_I1(fragment, 301), 500L)
                    }
                    // Logging and highlighting run even when the sheet's scroll view is null and
                    // no scroll happened.
                    val target = third as View
                    LiveLogger.log(
                        "LiveHostSettingFragmentSheet",
                        StringBuilderUtils.build(
                            StringBuilderUtils.create().append("showHighlight: view=").append(target)
                        )
                    )
                    val service = ServiceLocator.getService(IInteractService::class.java)
                    if (service != null) {
                        val bindLinkView = service.bindLinkView(target)
                        // Stored even when null, so a failed bind replaces any earlier highlight
                        // reference.
                        fragment.highlight = bindLinkView
                        if (bindLinkView != null) {
                            bindLinkView.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Case 20. first is the data channel, second the playbook view model, third the live context.
     * Only a video live mode goes ahead: the playbook is set to the live id and a link session is
     * created and joined with a callback holding the session and all three slots.
     */
    fun showPlayBook() {
        val dataChannel = first as DataChannel
        val liveMode = dataChannel.find(LiveModeChannel::class.java) as LiveMode?
        val isVideoLive = liveMode?.let { LiveModeUtils.isVideo(it) }
        if (CommonExtensions.isTrue(isVideoLive)) {
            (second as PlaybookViewModel).playbook = (third as FypLiveContext).liveId
            val linkSession =
                AssetDownloader.getService().createLinkSession(first as DataChannel)
            // When no session is created, join is skipped and the method still returns without
            // reporting anything.
            linkSession?.join(
                AwS126S0400000_17_I1(
                    linkSession,
                    second as PlaybookViewModel,
                    third as FypLiveContext,
                    first as DataChannel,
                    3
                )
            )
            return
        }
        // On the non-video path the reason is reported through the optional state listener and
        // also logged.
        val stateListener = (second as PlaybookViewModel).liveStateListener
        stateListener?.report("show", "not video live")
        LiveLogger.log("PlayBookViewModel", "showPlayBook, liveMode is not video")
    }

    /**
     * Prefixes the case index, e.g. "7_" followed by the default object string, so logs show which
     * task an instance runs.
     */
    override fun toString(): String {
        return "${caseIndex}_${super.toString()}"
    }

    companion object {
        /**
         * Case 0. first is the sticker presenter, second the sticker effect, third the cache
         * entry. The sticker is hidden, the cached photo path copied into AiSummarySettingHolder,
         * then the same sticker shown again, so the path is set before showSticker runs.
         */
        @JvmStatic
        fun restoreSticker(instance: ARunnableS34S0300000_17_I1) {
            TraceLogger.begin("LastUsedStickerAutoRestoreManager@16c1.restoreLastUsedSticker$1$1$2$2")
            try {
                // A null presenter skips both sticker calls, but the photo path is still updated.
                val stickerPresenter = instance.first as StickerPresenter?
                stickerPresenter?.hideSticker(instance.second as LiveEffect)
                val aiSummarySettingHolder = AiSummarySettingHolder.instance()
                if (aiSummarySettingHolder != null) {
                    aiSummarySettingHolder.photoFilePath =
                        (instance.third as LastUsedStickerCacheModel).photoFilePath
                }
                val stickerPresenter2 = instance.first as StickerPresenter?
                stickerPresenter2?.showSticker(instance.second as LiveEffect)
            } catch (th: Throwable) {
                // Throwables accepted by ExceptionFilter are swallowed; anything else propagates
                // out of run().
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("LastUsedStickerAutoRestoreManager@16c1.restoreLastUsedSticker$1$1$2$2")
        }

        /**
         * Case 1 runs the same hide, path update and show sequence as case 0, differing only in
         * the trace section name.
         */
        @JvmStatic
        fun restoreStickerAfterDelay(instance: ARunnableS34S0300000_17_I1) {
            TraceLogger.begin("LastUsedStickerAutoRestoreManager@16c1.restoreLastUsedSticker$1$1$5$1")
            try {
                val stickerPresenter = instance.first as StickerPresenter?
                stickerPresenter?.hideSticker(instance.second as LiveEffect)
                val aiSummarySettingHolder = AiSummarySettingHolder.instance()
                if (aiSummarySettingHolder != null) {
                    aiSummarySettingHolder.photoFilePath =
                        (instance.third as LastUsedStickerCacheModel).photoFilePath
                }
                val stickerPresenter2 = instance.first as StickerPresenter?
                stickerPresenter2?.showSticker(instance.second as LiveEffect)
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("LastUsedStickerAutoRestoreManager@16c1.restoreLastUsedSticker$1$1$5$1")
        }

        /**
         * Case 2 has no try/catch. Only when second is a ViewGroup are its children removed, the
         * owning widget hidden and the response reported with a null second argument.
         */
        @JvmStatic
        fun hideFrameL3Slot(instance: ARunnableS34S0300000_17_I1) {
            val presenter = instance.first as FrameL3SlotPresenter
            val view = instance.second as View
            val response = instance.third as ResponseMapper
            TraceLogger.begin("FrameL3SlotWidget$2@e406.onChanged$3\$onAnimationEnd$1L")
            if (view is ViewGroup) {
                ViewUtils.removeAllViews(view)
                (presenter.owner.widget as FrameL3SlotWidget).hide()
                SlotEventReporter.report(response, null)
            }
            TraceLogger.end("FrameL3SlotWidget$2@e406.onChanged$3\$onAnimationEnd$1L")
        }

        /**
         * Case 3 takes the same steps as case 2 for the other slot widget, reading the response
         * from the holder in third.
         */
        @JvmStatic
        fun hideFrameSlot(instance: ARunnableS34S0300000_17_I1) {
            val presenter = instance.first as FrameSlotPresenter
            val view = instance.second as View
            val responseHolder = instance.third as SlotResponseHolder
            TraceLogger.begin("FrameSlotWidget@b05a.showSlotMulti$1\$onChanged$2\$onAnimationEnd$1L")
            if (view is ViewGroup) {
                ViewUtils.removeAllViews(view)
                presenter.owner.slotWidget.hide()
                SlotEventReporter.report(responseHolder.response, null)
            }
            TraceLogger.end("FrameSlotWidget@b05a.showSlotMulti$1\$onChanged$2\$onAnimationEnd$1L")
        }

        /**
         * Case 4 passes the spannable text and the toast message to the room module's showToast.
         */
        @JvmStatic
        fun commonToast(instance: ARunnableS34S0300000_17_I1) {
            TraceLogger.begin("CommonInteractionFunctionHelper@e2eb.handleToastMessage$1")
            try {
                (instance.first as AnchorRoomModule).showToast(
                    instance.second as Spannable,
                    instance.third as OperateToastMessage
                )
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("CommonInteractionFunctionHelper@e2eb.handleToastMessage$1")
        }

        /**
         * Case 5 makes the same toast call, routed to the interaction presenter instead.
         */
        @JvmStatic
        fun videoToast(instance: ARunnableS34S0300000_17_I1) {
            TraceLogger.begin("VideoInteractionFunctionHelper@19c3.handleToastMessage$1")
            try {
                (instance.first as BroadcastInteractionPresenter).showToast(
                    instance.second as Spannable,
                    instance.third as OperateToastMessage
                )
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("VideoInteractionFunctionHelper@19c3.handleToastMessage$1")
        }

        /**
         * Case 6. This wrapper and the others that call an instance method add only the trace
         * section and the exception filter around it.
         */
        @JvmStatic
        fun scrollToVoiceEffectTask(instance: ARunnableS34S0300000_17_I1) {
            TraceLogger.begin("LiveVoiceEffectDialogFragment@8620.observeViewModel$1$1$1")
            try {
                instance.scrollToVoiceEffect()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("LiveVoiceEffectDialogFragment@8620.observeViewModel$1$1$1")
        }

        /**
         * Case 7 runs launchShell, attachShell and finishShell in that order, passing null and 24
         * as the last two launch arguments; a throw in an earlier step skips the later ones.
         */
        @JvmStatic
        fun launchLiveShellTask(instance: ARunnableS34S0300000_17_I1) {
            TraceLogger.begin("SmoothHostReentryLauncher@5e44.tryLaunchLiveShell$1")
            try {
                CreativeToolHolder.launchShell(
                    instance.first as LiveMultiTabWrapperActivity,
                    instance.second as SafFragment,
                    instance.third as Bundle,
                    null,
                    24
                )
                CreativeToolHolder.attachShell(instance.first as LiveMultiTabWrapperActivity)
                CreativeToolHolder.finishShell()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("SmoothHostReentryLauncher@5e44.tryLaunchLiveShell$1")
        }

        /**
         * Case 8 wrapper around syncBeautySchemaSelection.
         */
        @JvmStatic
        fun syncBeautySchemaSelectionTask(instance: ARunnableS34S0300000_17_I1) {
            TraceLogger.begin("LiveEnhanceDialogView@b7ae.syncBeautySchemaSelection$1")
            try {
                instance.syncBeautySchemaSelection()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("LiveEnhanceDialogView@b7ae.syncBeautySchemaSelection$1")
        }

        /**
         * Case 9 wrapper around bindCompareTouchListener.
         */
        @JvmStatic
        fun bindCompareTouchListenerTask(instance: ARunnableS34S0300000_17_I1) {
            TraceLogger.begin("LiveEnhanceDialogView@b7ae.bindCompareTouchListener$2$1")
            try {
                instance.bindCompareTouchListener()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("LiveEnhanceDialogView@b7ae.bindCompareTouchListener$2$1")
        }

        /**
         * Case 10 wrapper around alignLabelLayout.
         */
        @JvmStatic
        fun alignLabelLayoutTask(instance: ARunnableS34S0300000_17_I1) {
            TraceLogger.begin("AnolePlayerComponent@d1a9.ensureLabels$3")
            try {
                instance.alignLabelLayout()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("AnolePlayerComponent@d1a9.ensureLabels$3")
        }

        /**
         * Case 11 hands the view, the target params and the completion callback to
         * VideoZoomHelper.applyZoom.
         */
        @JvmStatic
        fun zoomVideoWidget(instance: ARunnableS34S0300000_17_I1) {
            TraceLogger.begin("VideoZoomHelper@62b7.zoomVideoWidget$1")
            try {
                VideoZoomHelper.applyZoom(
                    instance.first as View,
                    instance.second as WidgetLayoutParams,
                    instance.third as Function0<Unit>
                )
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("VideoZoomHelper@62b7.zoomVideoWidget$1")
        }

        /**
         * Case 12 wrapper around translateMuteMicView.
         */
        @JvmStatic
        fun translateMuteMicViewTask(instance: ARunnableS34S0300000_17_I1) {
            TraceLogger.begin("MuteMicWidget@417a.translateView$1$1")
            try {
                instance.translateMuteMicView()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("MuteMicWidget@417a.translateView$1$1")
        }

        /**
         * Case 13 wrapper around showRechargePropertyAnimation.
         */
        @JvmStatic
        fun rechargeAnimationTask(instance: ARunnableS34S0300000_17_I1) {
            TraceLogger.begin("LiveQuickChargeAnimationHelper@8b9d.showRechargePropertyAnimation$1")
            try {
                instance.showRechargePropertyAnimation()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("LiveQuickChargeAnimationHelper@8b9d.showRechargePropertyAnimation$1")
        }

        /**
         * Case 14 makes the same toast call, routed to the studio monitor fragment.
         */
        @JvmStatic
        fun handleToastTask(instance: ARunnableS34S0300000_17_I1) {
            TraceLogger.begin("LiveStudioMonitorFragment@8735.handleToastMessage$1")
            try {
                (instance.first as LiveStudioMonitorFragment).showToast(
                    instance.second as Spannable,
                    instance.third as OperateToastMessage
                )
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("LiveStudioMonitorFragment@8735.handleToastMessage$1")
        }

        /**
         * Cases 15, 16 and 17 make the same call with the same slot layout, passing
         * LiveBgApplyManager.defaultBg between the result and the data channel; only their trace
         * section names differ.
         */
        @JvmStatic
        fun notifyBgTask1(instance: ARunnableS34S0300000_17_I1) {
            TraceLogger.begin("LiveBgApplyManager@2083.applyBgEffect$1\$notifyGetListSuccess$1")
            try {
                LiveBgApplyManager.notifyGetListSuccess(
                    instance.first as BgEffectViewModel,
                    instance.second as EffectListResult,
                    LiveBgApplyManager.defaultBg,
                    instance.third as DataChannel
                )
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("LiveBgApplyManager@2083.applyBgEffect$1\$notifyGetListSuccess$1")
        }

        /**
         * Case 16, identical to case 15 apart from the trace name.
         */
        @JvmStatic
        fun notifyBgTask2(instance: ARunnableS34S0300000_17_I1) {
            TraceLogger.begin("LiveBgApplyManager@2083.applyBgEffect$2\$notifyGetListSuccess$1")
            try {
                LiveBgApplyManager.notifyGetListSuccess(
                    instance.first as BgEffectViewModel,
                    instance.second as EffectListResult,
                    LiveBgApplyManager.defaultBg,
                    instance.third as DataChannel
                )
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("LiveBgApplyManager@2083.applyBgEffect$2\$notifyGetListSuccess$1")
        }

        /**
         * Case 17, identical to case 15 apart from the trace name.
         */
        @JvmStatic
        fun notifyBgTask3(instance: ARunnableS34S0300000_17_I1) {
            TraceLogger.begin("LiveBgApplyManager@2083.applyBgEffect$3\$notifyGetListSuccess$1")
            try {
                LiveBgApplyManager.notifyGetListSuccess(
                    instance.first as BgEffectViewModel,
                    instance.second as EffectListResult,
                    LiveBgApplyManager.defaultBg,
                    instance.third as DataChannel
                )
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("LiveBgApplyManager@2083.applyBgEffect$3\$notifyGetListSuccess$1")
        }

        /**
         * Case 18 wrapper around subscribeStartAnswer.
         */
        @JvmStatic
        fun subscribeStartAnswerTask(instance: ARunnableS34S0300000_17_I1) {
            TraceLogger.begin("QuickQuestionPinCardBehavior@62d7.initView$2$1\$runnable$1")
            try {
                instance.subscribeStartAnswer()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("QuickQuestionPinCardBehavior@62d7.initView$2$1\$runnable$1")
        }

        /**
         * Case 19 wrapper around scrollHighlightItem.
         */
        @JvmStatic
        fun scrollHighlightItemTask(instance: ARunnableS34S0300000_17_I1) {
            TraceLogger.begin("LiveHostSettingFragmentSheet@6777.scrollToHighlightItemIfNeeded$1")
            try {
                instance.scrollHighlightItem()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("LiveHostSettingFragmentSheet@6777.scrollToHighlightItemIfNeeded$1")
        }

        /**
         * Case 20 wrapper around showPlayBook.
         */
        @JvmStatic
        fun showPlayBookTask(instance: ARunnableS34S0300000_17_I1) {
            TraceLogger.begin("PlaybookViewModel@e436.showPlayBook$1$1")
            try {
                instance.showPlayBook()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("PlaybookViewModel@e436.showPlayBook$1$1")
        }

        /**
         * Case 21. first is an optional launcher, second the pin-card widget, third the drops
         * update message. A null launcher skips the launch; otherwise the launcher gets the
         * widget's context, room and data channel, the message's dropsId and the source
         * "im_update".
         */
        @JvmStatic
        fun launchPartnershipTask(instance: ARunnableS34S0300000_17_I1) {
            TraceLogger.begin("GamePartnershipGamePinCardWidget@3fec.onPartnershipDropsUpdateMessage$2")
            try {
                val launcher = instance.first as PartnershipEntryLauncher?
                if (launcher != null) {
                    val widget = instance.second as GamePartnershipGamePinCardWidget
                    val context = widget.context
                    val dropsId = (instance.third as PartnershipDropsUpdateMessage).dropsId
                    launcher.launch(
                        context,
                        widget.room,
                        widget.dataChannel,
                        dropsId,
                        "im_update"
                    )
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("GamePartnershipGamePinCardWidget@3fec.onPartnershipDropsUpdateMessage$2")
        }
    }
}
