/*
 * Holds the static bodies of a set of one-argument lambdas, each a companion function that takes
 * the dispatcher instance and the lambda's single argument. Each body casts the dispatcher's
 * target field to the object it works on and casts the argument to the type it expects. It then
 * either drives UI state on that object (visibility, text, listener calls) or returns a copy of a
 * state object with one field replaced from the target. Target must already be set to the expected
 * type, since a wrong type throws ClassCastException. Bodies that only cause effects return Unit,
 * and a wrongly typed argument also throws unless the cast is to a nullable type that the body
 * then skips.
 */
package kotlin.jvm.internal

import android.graphics.Bitmap
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import app.ui.AttrResolver
import app.ui.AudioTrackHost
import app.ui.AwemeGuideFragment
import app.ui.ContextProvider3
import app.ui.CutoutActionsListener
import app.ui.DropListHolder
import app.ui.ExtractFramesState
import app.ui.ExtractVideoInfo
import app.ui.FeatureChecker
import app.ui.FrameScroller
import app.ui.FrameSelectHolder
import app.ui.HistoryAction
import app.ui.IconParams
import app.ui.LambdaBase
import app.ui.MainThreadExecutor9
import app.ui.MultiViewPanel4
import app.ui.ObjectRef
import app.ui.PlayerState14
import app.ui.RenderConfig3
import app.ui.Releasable5
import app.ui.ResourceUtils
import app.ui.Segment
import app.ui.SlotUiBase
import app.ui.SmartTrimPanel2
import app.ui.StickerItemView
import app.ui.StringValidator
import app.ui.TextEditPanelScene2
import app.ui.TextLabelScene
import app.ui.ToolbarButtonState
import app.ui.ToolbarCallbacks
import app.ui.ToolbarModel
import app.ui.ViewMetrics
import app.ui.ViewUtils
import app.ui.WidgetSlotWrapper
import com.bytedance.android.live.publicscreen.impl.caption.CaptionTextDeleteTopWidget
import com.bytedance.android.live.publicscreen.impl.widget.ExtendedScreenFilterWidget
import com.bytedance.ies.nle.editor_jni.PairIntInt
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

// Static bodies of the lambdas this class stands for; each takes the lambda and its argument.
class LambdaDispatcher13(kind: Int, override val arity: Int) : LambdaBase(kind, arity), Function1<Any?, Any?> {
    // Object the lambda works on
    @JvmField
    var target: Any? = null

    /**
     * Every body here reads its working object from target rather than from a parameter, so a
     * dispatcher instance is bound to one target object.
     */
    companion object {
        /**
         * Shows or hides the text sticker according to the playback position. For example, with
         * segment 1000..3000 and currentTime 2500 it applies stickerVisible, while at currentTime
         * 3500 it hides the sticker.
         */
        fun invoke218(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            val textEditPanelScene = lambdaDispatcher.target as TextEditPanelScene2
            // Nothing changes while trackingEnabled is false, and nothing changes when there is no
            // segment.
            if ((textEditPanelScene.stateHolder().value as PlayerState14).trackingEnabled) {
                val timeRange: Segment? = (textEditPanelScene.stateHolder().value as PlayerState14).segment
                if (timeRange != null) {
                    val startTime = timeRange.startTime
                    val endTime = timeRange.endTime
                    val currentTime = (textEditPanelScene.stateHolder().value as PlayerState14).currentTime
                    // The range is inclusive at both ends, so a currentTime exactly equal to
                    // endTime still counts as inside the segment.
                    if (currentTime in startTime..endTime) {
                        // Comparing with true treats a null visibilityLocked as unlocked, so only
                        // an explicit true keeps the current visibility.
                        if ((textEditPanelScene.stateHolder().value as PlayerState14).visibilityLocked != true) {
                            textEditPanelScene.stickerFlags?.visible = (textEditPanelScene.stateHolder().value as PlayerState14).stickerVisible
                            textEditPanelScene.stickerView?.updateVisibility((textEditPanelScene.stateHolder().value as PlayerState14).stickerVisible)
                            // Only a StickerItemView gets the visibilityApplied flag; other view
                            // types only receive updateVisibility.
                            if (textEditPanelScene.stickerView is StickerItemView) {
                                val stickerItemView = textEditPanelScene.stickerView as StickerItemView
                                stickerItemView.visibilityApplied = true
                            }
                        }
                    } else {
                        // Outside the segment the sticker is forced hidden regardless of
                        // stickerVisible or the lock, and then a ShareRouteListener for the scene
                        // is posted with zero delay.
                        textEditPanelScene.stickerFlags?.visible = false
                        textEditPanelScene.stickerView?.updateVisibility(false)
                        MainThreadExecutor9.postDelayed(0L, ShareRouteListener(textEditPanelScene, 319))
                    }
                }
            }
            return Unit
        }
        /**
         * Ignores its argument and only refreshes the scene; invoke220 has the same body.
         */
        fun invoke219(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            (lambdaDispatcher.target as TextEditPanelScene2).refresh()
            return Unit
        }
        /**
         * The argument must be a non-null Boolean, and it selects one of two color resources for
         * the content view background.
         */
        fun invoke22(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            val p1 = p1 as Boolean
            (lambdaDispatcher.target as CaptionTextDeleteTopWidget).contentView
                .setBackgroundColor(ResourceUtils.getColor(if (p1) R.color.a2s else R.color.a2f))
            return Unit
        }
        fun invoke220(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            (lambdaDispatcher.target as TextEditPanelScene2).refresh()
            return Unit
        }
        /**
         * A null argument leaves the sticker's editable flag as it was, and nothing happens when
         * there is no sticker view.
         */
        fun invoke221(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            val value = p1 as Boolean?
            if (value != null) {
                (lambdaDispatcher.target as TextEditPanelScene2).stickerView?.editable = value
            }
            return Unit
        }
        /**
         * As in invoke221, a null argument or a missing sticker view leaves selectable unchanged.
         */
        fun invoke222(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            val value = p1 as Boolean?
            if (value != null) {
                (lambdaDispatcher.target as TextEditPanelScene2).stickerView?.selectable = value
            }
            return Unit
        }
        /**
         * Each call installs a new CutoutActionsListener bound to the same panel, replacing the
         * previous one; nothing happens when the component is null.
         */
        fun invoke223(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            (lambdaDispatcher.target as SmartTrimPanel2).getSmartTrimPanelComponent2()?.setListener(CutoutActionsListener(lambdaDispatcher.target as SmartTrimPanel2))
            return Unit
        }
        /**
         * The argument is ignored; the call is skipped when no clip listener is set.
         */
        fun invoke224(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            (lambdaDispatcher.target as AudioTrackHost).audioSelectFrameClipListener?.onClipEnd()
            return Unit
        }
        fun invoke225(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            (lambdaDispatcher.target as AudioTrackHost).audioSelectFrameFromXml.scale
            // The listener is read once into a local, so onClipMove runs only when a listener is
            // set at that moment.
            val audioSelectFrameClipListener = (lambdaDispatcher.target as AudioTrackHost).audioSelectFrameClipListener
            if (audioSelectFrameClipListener != null) {
                (lambdaDispatcher.target as AudioTrackHost).audioSelectFrameFromXml.curOperateHandle
                audioSelectFrameClipListener.onClipMove()
            }
            return Unit
        }
        /**
         * The flag is cleared before onTouchEnd, so a listener that reads cursorTouching already
         * sees the new value.
         */
        fun invoke226(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            (lambdaDispatcher.target as FrameSelectHolder).cursorTouching = false
            (lambdaDispatcher.target as FrameSelectHolder).videoCursorTouchListener?.onTouchEnd()
            return Unit
        }
        /**
         * The flag is set before onTouchStart, which is the mirror of invoke226.
         */
        fun invoke227(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            (lambdaDispatcher.target as FrameSelectHolder).cursorTouching = true
            (lambdaDispatcher.target as FrameSelectHolder).videoCursorTouchListener?.onTouchStart()
            return Unit
        }
        fun invoke228(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            (lambdaDispatcher.target as FrameSelectHolder).videoSelectFrameMoveListener?.onMoveEnd()
            return Unit
        }
        /**
         * Turns a move distance into a value for onMove by dividing it by the track's frame scale,
         * or by defaultFrameScale when there is no track. For example, p1 = 301f with scale 2
         * gives 150.5, which toLong truncates to 150. A zero scale gives Infinity, which toLong
         * clamps to Long.MAX_VALUE.
         */
        fun invoke229(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            val p1 = (p1 as Number).toFloat()
            (lambdaDispatcher.target as FrameSelectHolder).stopFling()
            (lambdaDispatcher.target as FrameSelectHolder).syncCursor()
            // Fling is stopped and the cursor synced before the listener is told about the move.
            val videoFrameTrack = (lambdaDispatcher.target as FrameSelectHolder).videoFrameTrack
            val calcValue = (p1 / (videoFrameTrack?.videoFrameScale ?: (lambdaDispatcher.target as FrameSelectHolder).defaultFrameScale)).toLong()
            (lambdaDispatcher.target as FrameSelectHolder).videoSelectFrameMoveListener?.onMove(calcValue)
            return Unit
        }
        /**
         * The argument must be a non-null Boolean; true shows the widget and false hides it.
         */
        fun invoke23(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            if (p1 as Boolean) {
                (lambdaDispatcher.target as CaptionTextDeleteTopWidget).show()
            } else {
                (lambdaDispatcher.target as CaptionTextDeleteTopWidget).hide()
            }
            return Unit
        }
        /**
         * Returns a new model rather than changing the argument. The map cast is unchecked, so
         * wrong key or value types are not detected here.
         */
        fun invoke230(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            val p1 = p1 as ToolbarModel
            return p1.copy(buttonStateChanged = lambdaDispatcher.target as Map<HistoryAction, ToolbarButtonState>)
        }
        /**
         * Updates the time labels from a position value that the code treats as milliseconds,
         * since p1 / 1000 is compared with lastShownSecond. A negative value hides the total-time
         * label with 4, the View.INVISIBLE value, so the label keeps its layout space, and the
         * current-time text is left as it is.
         */
        fun invoke231(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            val p1 = (p1 as Number).toLong()
            if (p1 < 0) {
                (lambdaDispatcher.target as SlotUiBase).totalTimeText?.let { ViewUtils.setVisibility(4, it) }
            } else {
                // The total-time label is shown only when the model's duration is non-negative;
                // this branch never hides it.
                if ((((lambdaDispatcher.target as SlotUiBase).stateHolder().value) as ToolbarModel).duration >= 0) {
                    (lambdaDispatcher.target as SlotUiBase).totalTimeText?.let { ViewUtils.setVisibility(0, it) }
                }
                // Text is rewritten only when the whole second changes. For example, 65400 sets 65
                // and updates the text, then 65900 also gives 65 and is skipped. p1.toInt()
                // truncates values outside the Int range.
                if ((lambdaDispatcher.target as SlotUiBase).lastShownSecond != p1 / 1000) {
                    (lambdaDispatcher.target as SlotUiBase).lastShownSecond = p1 / 1000
                    (lambdaDispatcher.target as SlotUiBase).currentTimeText?.text = StringValidator.formatDuration(p1.toInt())
                }
            }
            return Unit
        }
        /**
         * Applies each action's ToolbarButtonState to its view. The view's tag holds the last
         * state applied, so a state equal to the tag is skipped entirely, and actions with no view
         * are ignored.
         */
        fun invoke232(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            val p1 = p1 as Map<HistoryAction, ToolbarButtonState>
            for ((historyAction, buttonState) in p1) {
                val actionView = (lambdaDispatcher.target as SlotUiBase).findActionView(historyAction)
                if (actionView != null) {
                    if (actionView.tag != buttonState) {
                        if (actionView is TuxIconView) {
                            // PLAY_PAUSE uses a different theme attribute for its tint than every
                            // other action.
                            val attrRs = if (historyAction == HistoryAction.PLAY_PAUSE) R.attr.er else R.attr.et
                            val slotUiBase = lambdaDispatcher.target as SlotUiBase
                            val iconRes = buttonState.iconRes
                            val context = ContextProvider3.contextOf(slotUiBase)
                            // The drawable stays null when there is no context, no resolvable
                            // color or no iconRes, and setImageDrawable(null) then clears the
                            // icon.
                            var drawable: TuxIconDrawable? = null
                            if (context != null) {
                                // Tint color resolved from the theme attribute, cached per attribute
                                val color = slotUiBase.attrColorCache[attrRs] ?: AttrResolver.resolveColor(attrRs, context)
                                if (color != null) {
                                    slotUiBase.attrColorCache[attrRs] = color
                                    if (iconRes != null) {
                                        // The drawable cache is keyed only by iconRes, so actions
                                        // with the same icon share one drawable instance and it is
                                        // retinted to the latest color.
                                        drawable = slotUiBase.iconDrawableCache[iconRes]
                                        if (drawable != null) {
                                            if (drawable.tintColor != color) {
                                                drawable.setTintColor(color)
                                            }
                                        } else {
                                            val iconParams = IconParams()
                                            iconParams.iconRes = iconRes
                                            iconParams.tintColor = color
                                            drawable = iconParams.build(context)
                                            slotUiBase.iconDrawableCache[iconRes] = drawable
                                        }
                                    }
                                }
                            }
                            // This call is reached only for a TuxIconView; other view types skip
                            // drawable handling but still get the state below.
                            actionView.setImageDrawable(drawable)
                        }
                        // onButtonShown fires when the new state asks for visible (0) and the view
                        // was not visible or had never received a state (null tag). It runs before
                        // setVisibility, so the check sees the old visibility.
                        if (buttonState.visibility == 0 && (actionView.visibility != View.VISIBLE || actionView.tag == null)) {
                            ((lambdaDispatcher.target as SlotUiBase).callbacks() as ToolbarCallbacks).onButtonShown.invoke(historyAction)
                        }
                        ViewUtils.setVisibility(buttonState.visibility, actionView)
                        actionView.isEnabled = buttonState.enabled
                        ViewUtils.setSelectedState(actionView, buttonState.selected)
                        ViewUtils.setAccessibilityLabel(actionView, buttonState.description)
                        ViewUtils.setTooltipText(actionView, buttonState.description)
                        // The tag is written last, after every property, so the next call can
                        // compare against the fully applied state.
                        actionView.tag = buttonState
                    }
                }
            }
            return Unit
        }
        /**
         * The label view is looked up once by id and cached on the scene; later calls reuse the
         * cached view. True shows it (0) and false removes it from layout (8). Nothing happens if
         * the id is not found.
         */
        fun invoke233(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            val p1 = p1 as Boolean
            val textLabelScene = lambdaDispatcher.target as TextLabelScene
            val rootView = textLabelScene.requireView()
            var labelView: TextView? = textLabelScene.labelView
            if (labelView == null) {
                labelView = rootView.findViewById(R.id.fuf)
                textLabelScene.labelView = labelView
            }
            if (labelView != null) {
                ViewUtils.setTextViewVisibility(if (p1) 0 else 8, labelView)
            }
            return Unit
        }
        /**
         * FeatureChecker chooses which view is toggled: the lazily found and cached guide
         * container when enabled, otherwise the root layout. In both cases true gives 0 and false
         * gives 8.
         */
        fun invoke234(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            val p1 = p1 as Boolean
            if (FeatureChecker.isEnabled()) {
                val awemeGuideFragment = lambdaDispatcher.target as AwemeGuideFragment
                val rootView = awemeGuideFragment.requireView()
                var guideContainer: FrameLayout? = awemeGuideFragment.guideContainer
                if (guideContainer == null) {
                    guideContainer = rootView.findViewById(R.id.qgd)
                    awemeGuideFragment.guideContainer = guideContainer
                }
                if (guideContainer != null) {
                    ViewUtils.setFrameLayoutVisibility(if (p1) 0 else 8, guideContainer)
                }
            } else {
                (lambdaDispatcher.target as AwemeGuideFragment).getRootLayout()?.let { ViewUtils.setConstraintLayoutVisibility(if (p1) 0 else 8, it) }
            }
            return Unit
        }
        /**
         * Shows the content layout for true and sets it to 8 (gone) for false; nothing happens
         * when the layout is null.
         */
        fun invoke235(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            val p1 = p1 as Boolean
            if (p1) {
                (lambdaDispatcher.target as AwemeGuideFragment).getContentLayout()?.let { ViewUtils.setLinearLayoutVisibility(0, it) }
            } else {
                (lambdaDispatcher.target as AwemeGuideFragment).getContentLayout()?.let { ViewUtils.setLinearLayoutVisibility(8, it) }
            }
            return Unit
        }
        /**
         * A null argument leaves the enabled state unchanged.
         */
        fun invoke236(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            val p1 = p1 as Boolean?
            if (p1 != null) {
                (lambdaDispatcher.target as AwemeGuideFragment).getContentLayout()?.isEnabled = p1
            }
            return Unit
        }
        /**
         * A null alpha is ignored rather than applied.
         */
        fun invoke237(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            val p1 = p1 as Float?
            if (p1 != null) {
                (lambdaDispatcher.target as AwemeGuideFragment).getContentLayout()?.let { ViewUtils.setViewAlpha(it, p1) }
            }
            return Unit
        }
        /**
         * Copy-style bodies such as this one return a new RenderConfig3 with one field taken from
         * target; invoke242 has the same body.
         */
        fun invoke238(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            val p1 = p1 as RenderConfig3
            return p1.copy(thumbnails = lambdaDispatcher.target as Map<PairIntInt, Bitmap>)
        }
        fun invoke239(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            val p1 = p1 as RenderConfig3
            return p1.copy(viewSize = lambdaDispatcher.target as Size)
        }
        fun invoke24(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            (lambdaDispatcher.target as ExtendedScreenFilterWidget).addOption(p1 as WidgetSlotWrapper)
            return Unit
        }
        fun invoke240(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            val p1 = p1 as RenderConfig3
            // The element is read from the ref at call time, so the copy gets whatever was last
            // assigned, including null.
            return p1.copy(coverBitmap = (lambdaDispatcher.target as ObjectRef<*>).element as Bitmap?)
        }
        fun invoke241(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            val p1 = p1 as RenderConfig3
            // The map cast is unchecked, as are the other map copies here.
            return p1.copy(frameSizes = lambdaDispatcher.target as Map<PairIntInt, PairIntInt>)
        }
        fun invoke242(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            val p1 = p1 as RenderConfig3
            return p1.copy(thumbnails = lambdaDispatcher.target as Map<PairIntInt, Bitmap>)
        }
        fun invoke243(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            val p1 = p1 as RenderConfig3
            // A null element throws here because the cast is to a non-null type. first becomes the
            // width and second the height of the Size.
            val pairIntInt = (lambdaDispatcher.target as ObjectRef<*>).element as PairIntInt
            return p1.copy(videoSize = Size(pairIntInt.first, pairIntInt.second))
        }
        /**
         * Runs the initializer unconditionally and ignores the argument; invoke245 runs it only
         * when there is no controller yet.
         */
        fun invoke244(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            (lambdaDispatcher.target as Releasable5).initializer.invoke()
            return Unit
        }
        fun invoke245(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            val p1 = p1 as FrameLayout
            // If the initializer leaves controller null, the safe call below skips attach.
            if ((lambdaDispatcher.target as Releasable5).controller == null) {
                (lambdaDispatcher.target as Releasable5).initializer.invoke()
            }
            (lambdaDispatcher.target as Releasable5).controller?.attach(p1)
            return Unit
        }
        /**
         * The target may be null, in which case nothing is dismissed.
         */
        fun invoke246(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            (lambdaDispatcher.target as MultiViewPanel4?)?.dismiss()
            return Unit
        }
        /**
         * Starts a fresh extraction for the target info. It clears frames and resets
         * extractedCount to 0, unlike invoke248, which keeps both.
         */
        fun invoke247(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            val p1 = p1 as ExtractFramesState
            return p1.copy(
                videoExtractInfo = lambdaDispatcher.target as ExtractVideoInfo,
                frames = null,
                extractedCount = 0,
                needDrawExtractingText = true,
                extractFinished = false
            )
        }
        /**
         * Swaps in the target info but keeps the already extracted frames and their count.
         */
        fun invoke248(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            val p1 = p1 as ExtractFramesState
            return p1.copy(
                videoExtractInfo = lambdaDispatcher.target as ExtractVideoInfo,
                needDrawExtractingText = true,
                extractFinished = false
            )
        }
        fun invoke249(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            // The width is 0 when the parent is not a View, and updateAdsorb receives that value
            // unchanged.
            val p1 = (p1 as Number).toInt()
            val parent = (lambdaDispatcher.target as DropListHolder).parent
            val width = if (parent is View) ViewMetrics.widthOf(parent) else 0
            (lambdaDispatcher.target as DropListHolder).adsorbHelper.updateAdsorb(adsorbX = p1, width = width)
            return Unit
        }
        /**
         * Removes an option's view. If that option's radio is the one selected, the first option
         * is selected before removal so the selection never points at a detached view. Nothing
         * happens when no view has the wrapper's id.
         */
        fun invoke25(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            val wsw = p1 as WidgetSlotWrapper
            val optionView: View? = (lambdaDispatcher.target as ExtendedScreenFilterWidget).findViewById(wsw.viewId)
            if (optionView != null) {
                if (optionView.findViewById<View>(R.id.zyx)
                    == (lambdaDispatcher.target as ExtendedScreenFilterWidget).selectedRadio
                ) {
                    (lambdaDispatcher.target as ExtendedScreenFilterWidget).selectOption(
                        (lambdaDispatcher.target as ExtendedScreenFilterWidget).firstOption.value as View,
                        (lambdaDispatcher.target as ExtendedScreenFilterWidget).firstRadio.value as RadioButton, true
                    )
                }

                // Removal happens only when the widget's view is a ViewGroup; otherwise the option
                // stays in place.
                val rootView = (lambdaDispatcher.target as ExtendedScreenFilterWidget).view
                if (rootView is ViewGroup) {
                    ViewUtils.removeView(optionView, rootView)
                }
            }
            return Unit
        }
        /**
         * Forwards the argument unchanged, with no cast.
         */
        fun invoke250(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            (lambdaDispatcher.target as FrameScroller).onDropClick?.invoke(p1)
            return Unit
        }
        fun invoke251(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            (lambdaDispatcher.target as FrameScroller).trackPanelActionListener?.onAddResourceClick()
            return Unit
        }
        /**
         * Location updates are passed on only while the scroller is active, always with
         * isRightAdsorb true and isDrop false.
         */
        fun invoke252(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            val p1 = (p1 as Number).toInt()
            val frameScroller = lambdaDispatcher.target as FrameScroller
            if (frameScroller.isActive) {
                frameScroller.innerListener?.onLocationChanged(locationX = p1, isRightAdsorb = true, isDrop = false)
            }
            return Unit
        }
        /**
         * The target is itself a function. The argument is narrowed to Int first, so a Long 5
         * arrives as 5, and the function's result is discarded.
         */
        fun invoke253(lambdaDispatcher: LambdaDispatcher13, p1: Any?): Any? {
            val p1 = (p1 as Number).toInt()
            (lambdaDispatcher.target as Function1<Int, Any?>).invoke(p1)
            return Unit
        }
    }
}
