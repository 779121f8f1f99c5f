/*
 * Bundles nineteen small deferred tasks into one Runnable. Each instance captures up to three
 * values plus a type code, and run() casts those values and calls the matching private static body
 * in the companion. Every body opens a named TraceLogger section and wraps its work in a try that
 * rethrows a Throwable unless ExceptionFilter suppresses it. The closing section call sits after
 * that try, so it is skipped only when the exception is rethrown. The bodies do editor UI chores:
 * applying an extracted cover before a continuation, syncing speed controls with a curve mask,
 * re-anchoring caption constraints, showing or dismissing guide and promotion popups, and starting
 * compiles or mounts. Type 4 posts a new instance with type 3 to the anchor view, so the AI cover
 * guide checks run twice.
 */
package Y

import X.ActivityAnimUtils
import X.AiCoverCollageFragment
import X.AlphaHook
import X.BooleanRef
import X.CanvasRenderer
import X.CompileComponent
import X.ConfigModel2
import X.ConstraintSetBuilder
import X.ConstraintTransitionHelper
import X.ContextUtils
import X.CoverExtractor
import X.DeferMountReason
import X.DeferredMountController
import X.DimenUtils
import X.DismissablePanelFragment
import X.DpConverter
import X.EditRootScene
import X.EditorHost
import X.EventReporter11
import X.ExceptionFilter
import X.FakeFeedView
import X.GeneratedTextView
import X.GuidePrefs
import X.HintEntity
import X.LayoutCallback
import X.LayoutSpacing
import X.LoadingDialog2
import X.LoadingVisibility
import X.PdpActivityActiveChecker
import X.PopupBuilder
import X.PopupPosition
import X.PublishMode
import X.SettingsManager2
import X.SlideGuideScene
import X.SlideGuideView
import X.SlotUtils
import X.ThemedContext
import X.TipView
import X.TipViewHolder
import X.TitleBarText
import X.ToolbarData
import X.ToolbarPromoter
import X.TraceLogger
import X.TrackSlotHolder
import X.ViewUtils
import X.VisibilityAnimator

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.capabilities.audio.record.logic.AudioRecordActivityViewModel
import com.ss.android.ugc.gamora.editorpro.capabilities.video.speed.SpeedFragment
import com.ss.android.ugc.gamora.editorpro.capabilities.video.speed.common.SpeedViewModel

import app.config2.FeatureFlag

import online.lihon.tiktok.R

/**
 * The three slots are mutable and exposed as plain JVM fields, while type is fixed at construction
 * and picks the body. Each type expects particular classes in particular slots. A mismatched value
 * fails its cast in run() before any body's try starts, so that ClassCastException never reaches
 * ExceptionFilter.
 */
open class ARunnableS40S0300000_23_I1(
    @JvmField var data: Any?,
    @JvmField var state: Any?,
    @JvmField var event: Any?,
    @JvmField val type: Int,
) : Runnable {
    // Dispatches to the body selected by [type]; the captured values are cast to what that body expects.
    final override fun run() {
        // The when has no else branch, so any type outside 0 to 18 makes run() return without
        // doing anything.
        when (type) {
            0 -> {
                asyncExtractCoverNewSocial(data as CoverExtractor, state as FeatureFlag, event as Runnable)
            }
            1 -> {
                // Type 1 ignores the data slot and reads only state and event.
                initListenerOnPreDraw(state as SpeedFragment, event as TrackSlotHolder)
            }
            2 -> {
                positionOverlayInPhotoArea(data as GeneratedTextView, state as View, event as View)
            }
            3 -> {
                showAiCoverEntryGuide(data as View, state as AiCoverCollageFragment, event as Context)
            }
            4 -> {
                showAiCoverEntryGuideNow(data as View, state as AiCoverCollageFragment, event as Context)
            }
            5 -> {
                bindCaption(data as ConstraintLayout, state as ConfigModel2, event as LayoutCallback)
            }
            6 -> {
                bindCaptionStartTime(data as ConstraintLayout, state as ConfigModel2, event as LayoutCallback)
            }
            7 -> {
                // Types 7 and 17 use nullable casts, so only these two accept null slots. The
                // other types throw on a null slot because they use non-null casts.
                fetchEffectList(data as BooleanArray?, state as Context?, event as Array<LoadingDialog2?>?)
            }
            8 -> {
                asyncExtractCoverNew(data as EditRootScene, state as FeatureFlag, event as Runnable)
            }
            9 -> {
                translatePanel(data as Function0<*>, state as DismissablePanelFragment, event as Function0<*>)
            }
            10 -> {
                compileStickers(data as BooleanRef, state as CompileComponent, event as Function0<*>)
            }
            11 -> {
                showSlideGuide(data as SlideGuideView, state as ViewGroup, event as SlideGuideScene)
            }
            12 -> {
                animateThoughtBubbleRowForExpanded(data as View, state as TitleBarText, event as View)
            }
            13 -> {
                clickPromotedItem(data as HintEntity, state as ToolbarPromoter, event as TipViewHolder)
            }
            14 -> {
                showPromote(data as TipView, state as ToolbarPromoter, event as TipViewHolder)
            }
            15 -> {
                startCompileDelay(data as AudioRecordActivityViewModel, state as EditorHost, event as VideoPublishEditModel)
            }
            16 -> {
                scheduleMount(data as View, state as DeferredMountController, event as DeferMountReason)
            }
            17 -> {
                hideViewWithAnimation(data as View?, state as ValueAnimator.AnimatorUpdateListener?, event as Animator.AnimatorListener?)
            }
            18 -> {
                initBorder(data as CanvasRenderer, state as View, event as FakeFeedView)
            }
        }
    }

    /**
     * The type code is put in front of Object's default text, so an instance with type 3 prints as
     * "3_" followed by the class name and hash.
     */
    override fun toString(): String {
        return "${type}_" + super.toString()
    }

    companion object {
        @JvmStatic
        private fun asyncExtractCoverNewSocial(
            coverExtractor: CoverExtractor,
            featureFlag: FeatureFlag,
            runnable: Runnable,
        ) {
            TraceLogger.beginSection("SocialEditRootScene@8880.asyncExtractCoverNew\$2\$successCallbackExtend\$1")
            try {
                // The cover is applied only when PublishMode.currentMode() returns 2. The
                // continuation runs in either case, but it is skipped if applySocialExtractedCover
                // throws.
                if (PublishMode.currentMode() == 2) {
                    coverExtractor.applySocialExtractedCover(true, featureFlag)
                }
                runnable.run()
            } catch (exception: Throwable) {
                if (!ExceptionFilter.shouldSuppress(exception)) {
                    throw exception
                }
            }
            TraceLogger.endSection("SocialEditRootScene@8880.asyncExtractCoverNew\$2\$successCallbackExtend\$1")
        }

        @JvmStatic
        private fun initListenerOnPreDraw(speedFragment: SpeedFragment, trackSlotHolder: TrackSlotHolder) {
            TraceLogger.beginSection("SpeedFragment@af67.initListener\$4\$onChanged\$lambda\$1\$\$inlined\$doOnPreDraw\$1")
            try {
                val speedSelector = speedFragment.speedSelector()
                val hasSelectedCurveSpeed = (speedFragment.viewModel() as SpeedViewModel).hasSelectedCurveSpeed()
                // Index 1 is chosen only when a curve speed is selected and curve speed is also
                // enabled. Every other case selects index 0.
                speedSelector.setSelectedAt(
                    if (hasSelectedCurveSpeed && (speedFragment.viewModel() as SpeedViewModel).curveSpeedEnabled) 1 else 0,
                )
                // The speed callback is bound to the controller on every run, before any mask
                // handling. It is bound whether or not curve speed is enabled.
                speedFragment.editorContext().speedController().bind(speedFragment.speedCallback)
                val slot: NLETrackSlot? = trackSlotHolder.slot
                // A null slot counts as unmasked. For example, with no slot and curve speed
                // enabled, the handle is unmasked, the curve stays editable, both views get alpha
                // 1.0 and the mask layout is GONE.
                val masked = slot != null && SlotUtils.shouldMaskCurve(slot)
                // All mask handling happens only while curve speed is enabled. When it is
                // disabled, the alphas, the curve editability and the mask layout are left as they
                // were.
                if ((speedFragment.viewModel() as SpeedViewModel).curveSpeedEnabled) {
                    speedFragment.editorContext().speedViewProvider().curveView()?.setHandleMasked(masked)
                    speedFragment.editorContext().speedController().curveEditable = !masked
                    // Dim the speed controls while the curve is masked.
                    val selectorView: View = speedFragment.speedSelector()
                    val selectorAlpha = if (!masked) 1.0f else 0.4f
                    AlphaHook.beforeSetAlpha(selectorView)
                    selectorView.alpha = selectorAlpha
                    val curveTabView: View = speedFragment.curveTabView()
                    val curveTabAlpha = if (masked) 0.4f else 1.0f
                    AlphaHook.beforeSetAlpha(curveTabView)
                    curveTabView.alpha = curveTabAlpha
                    // The mask layout is looked up once and cached on the fragment. If the
                    // fragment has no view yet, the cache stays null, the lookup is retried on the
                    // next run, and visibility is applied to null.
                    var maskLayout: View? = speedFragment.curveMaskLayout
                    if (maskLayout == null) {
                        maskLayout = speedFragment.view?.findViewById<View>(R.id.hhm)
                        speedFragment.curveMaskLayout = maskLayout as FrameLayout?
                    }
                    // The mask layout is shown only while masked, which is the opposite of the
                    // editability flag set above.
                    ViewUtils.setFrameVisibility(if (!masked) View.GONE else View.VISIBLE, maskLayout as FrameLayout?)
                }
            } catch (exception: Throwable) {
                if (!ExceptionFilter.shouldSuppress(exception)) {
                    throw exception
                }
            }
            TraceLogger.endSection("SpeedFragment@af67.initListener\$4\$onChanged\$lambda\$1\$\$inlined\$doOnPreDraw\$1")
        }

        @JvmStatic
        private fun compileStickers(
            skipFitTrackCountDelay: BooleanRef,
            compileComponent: CompileComponent,
            callback: Function0<*>,
        ) {
            TraceLogger.beginSection("EditStickerCompileComponent@a7e2.compileStickers\$1")
            try {
                // The BooleanRef is shared with whoever created this task. Pending sticker edits
                // are flushed at most once per true value, because the flag is cleared right
                // after. The callback runs whether or not a flush happened.
                if (skipFitTrackCountDelay.element) {
                    compileComponent.stickerEditor().flushPending()
                    skipFitTrackCountDelay.element = false
                }
                callback.invoke()
            } catch (exception: Throwable) {
                if (!ExceptionFilter.shouldSuppress(exception)) {
                    throw exception
                }
            }
            TraceLogger.endSection("EditStickerCompileComponent@a7e2.compileStickers\$1")
        }

        @JvmStatic
        private fun showSlideGuide(
            slideGuideView: SlideGuideView,
            container: ViewGroup,
            t: SlideGuideScene,
        ) {
            TraceLogger.beginSection("EditorProSlideComponent@f1d1.showSlideGuide\$1\$2")
            try {
                // The guide animator is cancelled before the view is hidden and removed, so the
                // animation stops before teardown.
                slideGuideView.guideAnimator.cancel()
                // The visibility is read before it is changed, so VisibilityAnimator receives both
                // the old value and GONE.
                val hidden = slideGuideView.visibility
                slideGuideView.visibility = View.GONE
                VisibilityAnimator.onVisibilityChanged(hidden, View.GONE, slideGuideView)
                ViewUtils.removeFromParent(slideGuideView, container)
                // The scene's reference is cleared last, after the view has left its container.
                t.slideGuide = null
            } catch (exception: Throwable) {
                if (!ExceptionFilter.shouldSuppress(exception)) {
                    throw exception
                }
            }
            TraceLogger.endSection("EditorProSlideComponent@f1d1.showSlideGuide\$1\$2")
        }

        @JvmStatic
        private fun animateThoughtBubbleRowForExpanded(
            bold: View,
            videoCut: TitleBarText,
            ban: View,
        ) {
            TraceLogger.beginSection("TitleBarHintManager@a8df.animateThoughtBubbleRowForExpanded\$1")
            try {
                // Two views are set to GONE and so give up their layout space. The third only
                // becomes transparent through alpha 0 and keeps its space.
                ViewUtils.setVisibility(View.GONE, bold)
                ViewUtils.setVisibility(View.GONE, videoCut.badgeView)
                ViewUtils.setAlpha(ban, 0.0f)
            } catch (exception: Throwable) {
                if (!ExceptionFilter.shouldSuppress(exception)) {
                    throw exception
                }
            }
            TraceLogger.endSection("TitleBarHintManager@a8df.animateThoughtBubbleRowForExpanded\$1")
        }

        @JvmStatic
        private fun clickPromotedItem(
            clickModel: HintEntity,
            toolbarPromoter: ToolbarPromoter,
            tipViewHolder: TipViewHolder,
        ) {
            TraceLogger.beginSection("ToolbarPromoteManager@af2b.showPromote\$1\$1\$1")
            try {
                // This setting picks the view that receives the simulated click. When it is true,
                // the icon view is clicked. Otherwise the whole item view is clicked.
                val useIcon = SettingsManager2.getInstance().getBoolean(
                    31744,
                    "studio_toolbar_click_on_icon_view",
                    true,
                    false,
                )
                val target = if (useIcon) clickModel.iconView else clickModel.itemView
                target.performClick()
                // The promotion is dismissed after the click with false as its flag. The
                // showPromote body passes true for the same call.
                ToolbarPromoter.dismissPromote(toolbarPromoter, tipViewHolder.item, false, 28)
            } catch (exception: Throwable) {
                if (!ExceptionFilter.shouldSuppress(exception)) {
                    throw exception
                }
            }
            TraceLogger.endSection("ToolbarPromoteManager@af2b.showPromote\$1\$1\$1")
        }

        @JvmStatic
        private fun showPromote(
            tv: TipView,
            toolbarPromoter: ToolbarPromoter,
            tipViewHolder: TipViewHolder,
        ) {
            TraceLogger.beginSection("ToolbarPromoteManager@af2b.showPromote\$1\$2")
            try {
                // The promotion is dismissed only while the tip view still has a parent. A
                // detached tip view makes this a no-op.
                if (tv.parent != null) {
                    ToolbarPromoter.dismissPromote(toolbarPromoter, tipViewHolder.item, true, 28)
                }
            } catch (exception: Throwable) {
                if (!ExceptionFilter.shouldSuppress(exception)) {
                    throw exception
                }
            }
            TraceLogger.endSection("ToolbarPromoteManager@af2b.showPromote\$1\$2")
        }

        @JvmStatic
        private fun startCompileDelay(
            viewModel: AudioRecordActivityViewModel,
            editorDialog: EditorHost,
            publishModel: VideoPublishEditModel,
        ) {
            TraceLogger.beginSection("AudioRecordActivityViewModel@463c.startCompileDelay\$2")
            try {
                // The pending flag is cleared before the compile starts, so it is already false
                // even if startCompile throws.
                viewModel.compileDelayPending = false
                viewModel.startCompile(publishModel, editorDialog)
            } catch (exception: Throwable) {
                if (!ExceptionFilter.shouldSuppress(exception)) {
                    throw exception
                }
            }
            TraceLogger.endSection("AudioRecordActivityViewModel@463c.startCompileDelay\$2")
        }

        @JvmStatic
        private fun scheduleMount(
            anchorView: View,
            controller: DeferredMountController,
            reason: DeferMountReason,
        ) {
            TraceLogger.beginSection("EditRootSceneDeferMountController@67fb.scheduleMount\$runnable\$1")
            try {
                // An anchor view with no parent cancels the deferred mount instead of mounting
                // with the given reason.
                if (anchorView.parent == null) {
                    controller.cancel()
                } else {
                    controller.mount(reason)
                }
            } catch (exception: Throwable) {
                if (!ExceptionFilter.shouldSuppress(exception)) {
                    throw exception
                }
            }
            TraceLogger.endSection("EditRootSceneDeferMountController@67fb.scheduleMount\$runnable\$1")
        }

        @JvmStatic
        private fun hideViewWithAnimation(
            view: View?,
            mAnimatorUpdateListener: ValueAnimator.AnimatorUpdateListener?,
            zooming: Animator.AnimatorListener?,
        ) {
            TraceLogger.beginSection("LiveReplayPlayerUIUtil@2b13.hideViewWithAnimation\$1")
            try {
                // The fade starts from the view's current alpha, or from 0 when view is null. For
                // example, a view at alpha 0.8 fades from 0.8 to 0 over 300 ms and slows down
                // toward the end.
                val ban = view?.alpha ?: 0f
                val mHideAnimator = ObjectAnimator.ofFloat(view, "alpha", ban, 0.0f).apply {
                    interpolator = DecelerateInterpolator()
                    // The update listener is attached only if one was given. The wrapped end
                    // listener below is added even when zooming is null.
                    mAnimatorUpdateListener?.let { addUpdateListener(it) }
                    addListener(AAListenerS334S0100000_23_I1(zooming, 22))
                    duration = 300
                }
                ViewUtils.startAnimator(mHideAnimator)
            } catch (exception: Throwable) {
                if (!ExceptionFilter.shouldSuppress(exception)) {
                    throw exception
                }
            }
            TraceLogger.endSection("LiveReplayPlayerUIUtil@2b13.hideViewWithAnimation\$1")
        }

        @JvmStatic
        private fun initBorder(
            dlg: CanvasRenderer,
            drawRect: View,
            fakeFeedView: FakeFeedView,
        ) {
            TraceLogger.beginSection("CanvasGestureTransformAssist@db77.initBorder\$1")
            try {
                // The border spans the measured size of drawRect from the origin. For example, a
                // 1080 by 1920 view gives RectF(0, 0, 1080, 1920). Running this after layout means
                // the width and height are already known.
                dlg.borderRect = RectF(
                    0.0f,
                    0.0f,
                    drawRect.width.toFloat(),
                    drawRect.height.toFloat(),
                )
                // Items without bounds yet start at the full border, shifted by the current transform.
                for (lt in dlg.items.values) {
                    // Items are reset only when their width is zero or negative. For example, with
                    // the border above and a transform of transX 20 and transY -40, an item gets
                    // bounds (20, -40, 1100, 1880).
                    if (lt.bounds.width() <= 0.0f) {
                        val selectedItem = lt.bounds
                        val rect1 = dlg.borderRect ?: null
                        selectedItem.set(rect1!!)
                        lt.bounds.offset(dlg.transformState().transX, dlg.transformState().transY)
                    }
                }
                // The fake feed view is stored on the renderer before its two flags are copied
                // from feedConfig, so both hold the same view once this returns.
                dlg.fakeFeedView = fakeFeedView
                val enableFakeFeedView = dlg.feedConfig.enableFakeFeedView
                fakeFeedView.setEnableFakeFeedView(enableFakeFeedView)
                fakeFeedView.setEnableStoryFakeFeedView(dlg.feedConfig.enableFakeStoryFeedView)
            } catch (exception: Throwable) {
                if (!ExceptionFilter.shouldSuppress(exception)) {
                    throw exception
                }
            }
            TraceLogger.endSection("CanvasGestureTransformAssist@db77.initBorder\$1")
        }

        @JvmStatic
        private fun positionOverlayInPhotoArea(
            v: GeneratedTextView,
            previewRoot: View,
            previewContainer: View,
        ) {
            TraceLogger.beginSection("TapToAddTextGuideScene@e182.positionOverlayInPhotoArea\$2")
            try {
                run body@{
                    val overlayHeight: Int
                    val store = LayoutSpacing.spacing
                    val toolbarData = v.currentState().data as ToolbarData
                    val boardCenterY = LayoutSpacing.photoArea()
                    // The target centre comes from the first usable source. It is the photo area's
                    // centre Y when that area has a positive size, otherwise half of previewRoot's
                    // height. When neither is usable, the body returns and leaves the layout
                    // untouched until a later run.
                    overlayHeight = if (boardCenterY.height() > 0f && boardCenterY.width() > 0f) {
                        boardCenterY.centerY().toInt()
                    } else if (previewRoot.height > 0) {
                        previewRoot.height / 2
                    } else {
                        return@body
                    }
                    // The laid-out height is preferred. The measured height is used when the
                    // container has not been laid out yet and its height is still 0.
                    val measuredHeight = if (previewContainer.height > 0) {
                        previewContainer.height
                    } else {
                        previewContainer.measuredHeight
                    }
                    // For example, a centre of 900 and a container height of 400 give a top margin
                    // of 700. A centre of 150 gives -50, which is clamped to 0 below.
                    val topMargin = overlayHeight - measuredHeight / 2
                    val params = previewContainer.layoutParams
                    // Only FrameLayout parameters are adjusted. Any other parameter type leaves
                    // the container where it is.
                    if (params is FrameLayout.LayoutParams) {
                        if (params.topMargin != topMargin) {
                            params.topMargin = topMargin.coerceAtLeast(0)
                            ViewUtils.setLayoutParams(previewContainer, params)
                        }
                    }
                }
            } catch (exception: Throwable) {
                if (!ExceptionFilter.shouldSuppress(exception)) {
                    throw exception
                }
            }
            TraceLogger.endSection("TapToAddTextGuideScene@e182.positionOverlayInPhotoArea\$2")
        }

        @JvmStatic
        private fun showAiCoverEntryGuide(
            aiCoverGuideAnchorView: View,
            diyEventSubscriber: AiCoverCollageFragment,
            context: Context,
        ) {
            TraceLogger.beginSection("ImageEditThumbnailScene@6a71.showAiCoverEntryGuideNow\$1\$1")
            try {
                run body@{
                    // The guide is shown only if the anchor is attached, the anchor is visible,
                    // and GuidePrefs reports the guide as not shown yet. Type 4 checks the same
                    // conditions before posting this task, and they are checked again here because
                    // they can change while the post is queued.
                    if (aiCoverGuideAnchorView.parent == null) return@body
                    if (aiCoverGuideAnchorView.visibility != View.VISIBLE) return@body
                    if (GuidePrefs.isGuideShown()) {
                        return@body
                    } else {
                        // The offsets, duration and auto-dismiss are assigned after applyDefaults,
                        // so these later assignments win over anything it sets on the same config
                        // fields. That gives a popup above the anchor, shifted 8 dp sideways and
                        // -6 dp vertically, that dismisses itself after 3000 ms.
                        val popup = PopupBuilder(ThemedContext(context, R.style.y1)).apply {
                            config.anchorView = aiCoverGuideAnchorView
                            config.position = PopupPosition.TOP
                            applyDefaults()
                            config.horizontalOffset = DimenUtils.round(DpConverter.dpToPx(8))
                            config.verticalOffset = DimenUtils.round(DpConverter.dpToPx(-6))
                            config.showDuration = 3000L
                            config.autoDismiss = true
                            setText(2131821417)
                        }.build()
                        // The popup is kept on the fragment, and show() is called through that
                        // field.
                        diyEventSubscriber.aiCoverGuidePopup = popup
                        diyEventSubscriber.aiCoverGuidePopup?.show()
                        // The shown flag is written only after show() returns. If showing throws,
                        // the flag stays unwritten.
                        GuidePrefs.store().storeBoolean("ai_cover_entry_guide_shown", true)
                    }
                }
            } catch (exception: Throwable) {
                if (!ExceptionFilter.shouldSuppress(exception)) {
                    throw exception
                }
            }
            TraceLogger.endSection("ImageEditThumbnailScene@6a71.showAiCoverEntryGuideNow\$1\$1")
        }

        @JvmStatic
        private fun showAiCoverEntryGuideNow(
            aiCoverGuideAnchorView: View,
            diyEventSubscriber: AiCoverCollageFragment,
            context: Context,
        ) {
            TraceLogger.beginSection("ImageEditThumbnailScene@6a71.showAiCoverEntryGuideNow\$1")
            try {
                run body@{
                    if (aiCoverGuideAnchorView.parent == null) return@body
                    if (aiCoverGuideAnchorView.visibility != View.VISIBLE) return@body
                    if (GuidePrefs.isGuideShown()) {
                        return@body
                    } else {
                        // Any guide that is already open is dismissed before the new one is
                        // posted.
                        val callback = diyEventSubscriber.guideDismisser
                        callback?.dismiss()
                        // Show the guide once the anchor has been laid out.
                        HandlerHook.viewPost(
                            aiCoverGuideAnchorView,
                            ARunnableS40S0300000_23_I1(
                                aiCoverGuideAnchorView,
                                diyEventSubscriber,
                                context,
                                3,
                            ),
                        )
                    }
                }
            } catch (exception: Throwable) {
                if (!ExceptionFilter.shouldSuppress(exception)) {
                    throw exception
                }
            }
            TraceLogger.endSection("ImageEditThumbnailScene@6a71.showAiCoverEntryGuideNow\$1")
        }

        @JvmStatic
        private fun bindCaption(
            root: ConstraintLayout,
            configModel: ConfigModel2,
            callback: LayoutCallback,
        ) {
            TraceLogger.beginSection("SubtitleAdapter\$CaptionViewHolderV2@d452.bind\$3\$1")
            try {
                // The builder starts from the layout's current constraints, so only the single
                // connection below changes.
                val spMax1 = ConstraintSetBuilder()
                spMax1.cloneFrom(root)
                // The margin is 16 dp when expanded is true and 12 dp when it is false or null.
                val margin = DimenUtils.round(
                    DpConverter.dpToPx(if (configModel.expanded == true) 16 else 12),
                )
                // This connects R.id.dkd to R.id.vob. The next type is identical except that it
                // connects to R.id.tv_start_time.
                spMax1.connect(R.id.dkd, 6, R.id.vob, 7, margin)
                // The delayed transition is started before the new constraints are applied to
                // root. The callback is passed in along with root.
                ConstraintTransitionHelper.beginDelayedTransition(root, callback)
                spMax1.applyTo(root)
            } catch (exception: Throwable) {
                if (!ExceptionFilter.shouldSuppress(exception)) {
                    throw exception
                }
            }
            TraceLogger.endSection("SubtitleAdapter\$CaptionViewHolderV2@d452.bind\$3\$1")
        }

        @JvmStatic
        private fun bindCaptionStartTime(
            root: ConstraintLayout,
            configModel: ConfigModel2,
            callback: LayoutCallback,
        ) {
            TraceLogger.beginSection("SubtitleAdapter\$CaptionViewHolderV2@d452.bind\$5\$1")
            try {
                val spMax1 = ConstraintSetBuilder()
                spMax1.cloneFrom(root)
                val margin = DimenUtils.round(
                    DpConverter.dpToPx(if (configModel.expanded == true) 16 else 12),
                )
                // Only the anchor id differs from type 5. The clone, margin rule and transition
                // order are the same.
                spMax1.connect(R.id.dkd, 6, R.id.tv_start_time, 7, margin)
                ConstraintTransitionHelper.beginDelayedTransition(root, callback)
                spMax1.applyTo(root)
            } catch (exception: Throwable) {
                if (!ExceptionFilter.shouldSuppress(exception)) {
                    throw exception
                }
            }
            TraceLogger.endSection("SubtitleAdapter\$CaptionViewHolderV2@d452.bind\$5\$1")
        }

        @JvmStatic
        private fun fetchEffectList(
            needShow: BooleanArray?,
            context: Context?,
            dialogHolder: Array<LoadingDialog2?>?,
        ) {
            TraceLogger.beginSection("AVToolsHelper@51fc.fetchEffectList\$1")
            try {
                // Nothing happens unless the first flag in needShow is true and a context is
                // given.
                if (needShow != null && needShow[0]) {
                    if (context != null) {
                        val act: Activity? = ContextUtils.getActivity(context)
                        // A dialog is created only when the holder exists and the context resolves
                        // to an Activity that is not finishing.
                        if (dialogHolder != null && act != null && !act.isFinishing) {
                            val loadingDialog = LoadingDialog2(context, LoadingVisibility.GONE).apply {
                                setCancelable(false)
                                val ban = ContextUtils.getActivity(context)
                                // The dialog is shown only when the activity also passes the
                                // active check and is not blocked. In other cases it is still
                                // created, stored and reported, but not shown.
                                if (ban != null &&
                                    PdpActivityActiveChecker.isActive(ban, true) &&
                                    !ActivityAnimUtils.isBlocked(ban)
                                ) {
                                    ViewUtils.showDialog(this)
                                }
                            }
                            // The dialog is placed in the shared holder so the caller can reach it
                            // later. Its message is set only after the dialog has already been
                            // shown.
                            dialogHolder[0] = loadingDialog
                            dialogHolder[0]!!.setMessage(context.resources.getString(R.string.v4f))
                            // The report is sent every time a dialog is created, whether or not it
                            // was shown.
                            EventReporter11.report(true, 1503)
                        }
                    }
                }
            } catch (exception: Throwable) {
                if (!ExceptionFilter.shouldSuppress(exception)) {
                    throw exception
                }
            }
            TraceLogger.endSection("AVToolsHelper@51fc.fetchEffectList\$1")
        }

        @JvmStatic
        private fun asyncExtractCoverNew(
            editRootScene: EditRootScene,
            featureFlag: FeatureFlag,
            runnable: Runnable,
        ) {
            TraceLogger.beginSection("EditRootScene@37d3.asyncExtractCoverNew\$2\$successCallbackExtend\$1")
            try {
                // Same flow as type 0, but on EditRootScene. The cover is applied only in mode 2,
                // and then the continuation runs.
                if (PublishMode.currentMode() == 2) {
                    editRootScene.applyExtractedCover(true, featureFlag)
                }
                runnable.run()
            } catch (exception: Throwable) {
                if (!ExceptionFilter.shouldSuppress(exception)) {
                    throw exception
                }
            }
            TraceLogger.endSection("EditRootScene@37d3.asyncExtractCoverNew\$2\$successCallbackExtend\$1")
        }

        @JvmStatic
        private fun translatePanel(
            onDismiss: Function0<*>,
            panel: DismissablePanelFragment,
            onDismiss2: Function0<*>,
        ) {
            TraceLogger.beginSection("EditLyricStickerEffectWrapperScene@d4d6.translatePanel\$runTranslateAnim\$1")
            try {
                // The steps run in a fixed order: the first callback, then the outside view is
                // made clickable again, then the second callback. If the first callback throws and
                // ExceptionFilter suppresses it, the later two steps are skipped.
                onDismiss.invoke()
                val outsideView = panel.touchOutsideView()
                // Nothing changes here when the panel has no outside view.
                outsideView?.isClickable = true
                onDismiss2.invoke()
            } catch (exception: Throwable) {
                if (!ExceptionFilter.shouldSuppress(exception)) {
                    throw exception
                }
            }
            TraceLogger.endSection("EditLyricStickerEffectWrapperScene@d4d6.translatePanel\$runTranslateAnim\$1")
        }
    }
}
