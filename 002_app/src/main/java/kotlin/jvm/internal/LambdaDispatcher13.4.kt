/*
 * Routes UI, editor and registry callbacks through one Function1 class whose companion functions
 * each take the dispatcher plus one argument. Each function reads the object it works on from the
 * shared target field and casts it, so target must already hold the expected type, or the cast
 * throws. The handlers cover focus placement on a camera preview, theme apply and remove clicks,
 * brush size changes, mask list state and diffing, crop screen component registration, timeline
 * playback and track binding, and text sticker edit mode. The three copyState functions return a
 * new MaskListState; every other handler returns Unit. registerCropComponents builds further
 * dispatchers that capture a holder, a scope and often the root scene.
 */
package kotlin.jvm.internal

import X.AiThemeListState
import X.ApplyThemeEvent
import X.ComponentScope
import X.CropCanvasApi
import X.CropCanvasComponent
import X.CropDataApi
import X.CropDataComponent
import X.CropPanelComponent
import X.CropPanelSlotApi
import X.CropPlayerApi
import X.CropPlayerComponent
import X.CutoutEventLogger
import X.CutoutStrokeAdjustPresenter
import X.DiffUtilHelper
import X.EditorLogger
import X.EditorPlayerApi
import X.EditorPlayerComponent
import X.FocusLayoutParams
import X.LambdaBase
import X.LazyComponentHolder
import X.LoadMode
import X.LogModules
import X.MaskDiffCallback
import X.MaskListState
import X.MaskPanelScene
import X.MathUtils
import X.NleEditorApi
import X.NleEditorComponent
import X.PanelBarAction
import X.PanelBottomBarApi
import X.PanelBottomBarComponent
import X.PanelBottomBarScene
import X.PlayerPauseEvent
import X.PlayerPlayEvent
import X.PreviewSlotApi
import X.PreviewSlotComponent
import X.PreviewSlotScene
import X.RegistryLogger
import X.RemoveThemeEvent
import X.SelectableItem
import X.SelectionAdapter
import X.StringBuilderPool
import X.TextEditState
import X.TextInputPanelController
import X.TextSticker
import X.TextStickerEditScene
import X.ThemeAction
import X.TimelineConfig
import X.TimelineFrameCallback
import X.TimelineScene
import X.TimelineSlotApi
import X.TimelineSlotComponent
import X.TimelineState
import X.ToolbarSlotApi
import X.ToolbarSlotComponent
import X.ToolbarSlotScene
import X.UiUtils
import X.ViewUtils
import X.VisibilityState
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.aitheme.anchor.view.panel.AiThemeListDialog
import com.bytedance.android.livesdk.broadcast.preview.LiveCoverCameraFragment
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.capabilities.video.crop.VideoCropCanvasRootScene
import com.ss.android.ugc.gamora.editorpro.capabilities.video.crop.croppanel.CropPanelScene

/**
 * Implements Function1 over Any?, so an instance can be passed wherever a one-argument callback is
 * expected; the handlers below take their receiver from target rather than from the argument.
 */
open class LambdaDispatcher13
    : LambdaBase, Function1<Any?, Any?> {
// @JvmField exposes target as a plain public field with no accessor; it stays null until assigned,
// and each handler casts it to a different type.
@JvmField
var target: Any? = null

    // Every function here is @JvmStatic, so it is callable as a plain static method; each takes
    // the dispatcher explicitly instead of using this.
    companion object {

        // Moves the focus indicator to the touch point, clamped inside the preview container.
        @JvmStatic
        fun moveFocusIndicator(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            // The cast accepts null, and a null event leaves the focus view untouched and starts
            // no animation.
            val event = arg as MotionEvent?
            if (event != null) {
                val fragment = dispatcher.target as LiveCoverCameraFragment
                // Touch coordinates are truncated to whole pixels before any margin is computed.
                val touchX = event.x.toInt()
                val touchY = event.y.toInt()
                val layoutParams = fragment.getFocusView().layoutParams
                var params: ViewGroup.MarginLayoutParams? = null
                // Only FocusLayoutParams are adjusted; for any other layout params type, params
                // stays null and that null is what ViewUtils.setLayoutParams receives below.
                val marginParams: ViewGroup.MarginLayoutParams? =
                    if (layoutParams is FocusLayoutParams) layoutParams else null
                val view: ImageView = fragment.getFocusView()
                if (marginParams != null) {
                    // The indicator is a 65 dp square centred on the touch point. For example, at
                    // 3x density 65 dp is 195 px, so a touch at x = 100 gives leftMargin 100 - 195
                    // / 2 = 100 - 97 = 3.
                    val size = UiUtils.dpToPx(65.0f).toInt()
                    marginParams.width = size
                    marginParams.height = size
                    marginParams.leftMargin = touchX - UiUtils.dpToPx(65.0f).toInt() / 2
                    if (UiUtils.isRtl()) {
                        // In right-to-left layouts the right margin mirrors the left one: with
                        // container width 1080, leftMargin 3 and size 195 it becomes 1080 - 3 -
                        // 195 = 882. It is taken from the unclamped leftMargin, so it gets its own
                        // clamping below.
                        marginParams.rightMargin = fragment.getPreviewContainer().width - marginParams.leftMargin - size
                    }
                    marginParams.topMargin = touchY - UiUtils.dpToPx(65.0f).toInt() / 2
                    // Margins are first capped at container size minus the square, then floored at
                    // 0. Because the floor runs last, a container narrower or shorter than the
                    // square ends up with margin 0 rather than a negative one.
                    if (marginParams.leftMargin > fragment.getPreviewContainer().width - size) {
                        marginParams.leftMargin = fragment.getPreviewContainer().width - size
                    }
                    if (UiUtils.isRtl() && marginParams.rightMargin > fragment.getPreviewContainer().width - size) {
                        marginParams.rightMargin = fragment.getPreviewContainer().width - size
                    }
                    if (marginParams.leftMargin < 0) {
                        marginParams.leftMargin = 0
                    }
                    if (UiUtils.isRtl() && marginParams.rightMargin < 0) {
                        marginParams.rightMargin = 0
                    }
                    if (marginParams.topMargin > fragment.getPreviewContainer().height - size) {
                        marginParams.topMargin = fragment.getPreviewContainer().height - size
                    }
                    if (marginParams.topMargin < 0) {
                        marginParams.topMargin = 0
                    }
                    params = marginParams
                }
                // The animator starts on every non-null event, including when params stayed null
                // because the layout params were of another type.
                ViewUtils.setLayoutParams(view, params)
                fragment.getFocusAnimator().start()
            }
            return Unit
        }

        @JvmStatic
        fun onApplyThemeClick(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val view: View? = (dispatcher.target as AiThemeListDialog).applyButton
            if (view != null && view.isEnabled &&
                !((dispatcher.target as AiThemeListDialog).getViewModel().uiState.value as AiThemeListState).isRequesting
            ) {
                val theme = (dispatcher.target as AiThemeListDialog).getSelectedTheme()
                if (theme != null) {
                    val dialog = dispatcher.target as AiThemeListDialog
                    // lastAction is set to APPLY before the report and the ApplyThemeEvent are
                    // issued.
                    dialog.lastAction = ThemeAction.APPLY
                    // getThemeNames yields a pair, and the report uses only one of its two names,
                    // as chosen below.
                    val names: Pair<String, String> = dialog.getViewModel().getThemeNames(theme)
                    val reportDialog = dispatcher.target as AiThemeListDialog
                    // The same theme id goes into both the report and the ApplyThemeEvent.
                    val themeId = theme.id
                    val second: CharSequence = names.second
                    // falls back to the first name when the second one is empty
                    AiThemeListDialog.reportThemeEvent(
                        reportDialog, "apply", themeId,
                        (if (second.length == 0) names.first else second) as String, 4
                    )
                    (dispatcher.target as AiThemeListDialog).getViewModel().dispatch(ApplyThemeEvent(theme.id))
                }
            }
            return Unit
        }

        @JvmStatic
        fun onBrushSizeChanged(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val size = (arg as Number).toInt() + 1
            (dispatcher.target as CutoutStrokeAdjustPresenter).setBrushSize(size)
            (dispatcher.target as CutoutStrokeAdjustPresenter).updateState(IntLambdaDispatcher(size, 3))
            return Unit
        }

        @JvmStatic
        fun onBrushSizeConfirmed(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val size = (arg as Number).toInt() + 1
            val panelContext = (dispatcher.target as CutoutStrokeAdjustPresenter).getPanelContext()
            val model: VideoPublishEditModel? = if (panelContext != null) panelContext.getEditModel() else null
            val sizeText = size.toString()
            // The panel context is fetched a second time rather than reused from panelContext.
            val panelContext1 = (dispatcher.target as CutoutStrokeAdjustPresenter).getPanelContext()
            val fromDraft = if (panelContext1 != null) panelContext1.fromDraft else false
            CutoutEventLogger.logBrushSizeConfirmed(model, sizeText, fromDraft)
            EditorLogger.info(
                LogModules.EDITOR, "rowan",
                StringBuilderPool.release(StringBuilderPool.acquire().append("onBrushSizeConfirmed ").append(size))
            )
            (dispatcher.target as CutoutStrokeAdjustPresenter).confirmBrushSize(size)
            return Unit
        }

        @JvmStatic
        fun copyStateWithItems(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            return MaskListState.copyDefault(arg as MaskListState, false, dispatcher.target as List<Any?>, false, false, 29)
        }

        @JvmStatic
        fun copyStateWithItemList(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            return MaskListState.copyDefault(arg as MaskListState, false, dispatcher.target as List<Any?>, false, false, 29)
        }

        @JvmStatic
        fun copyStateWithItemsReplaced(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            return MaskListState.copyDefault(arg as MaskListState, false, dispatcher.target as List<Any?>, false, false, 29)
        }

        @JvmStatic
        fun submitListDiff(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val list = arg as List<Any?>
            val adapter = (dispatcher.target as MaskPanelScene).getAdapter()
            val diff = DiffUtilHelper.calculateDiff(MaskDiffCallback(adapter.items, list), true)
            // The list is stored on the adapter before dispatchUpdatesTo, so the change
            // notifications describe items the adapter already holds.
            adapter.items = list
            diff.dispatchUpdatesTo(adapter)
            return Unit
        }

        @JvmStatic
        fun onResetEnabledChanged(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val enabled = arg as Boolean
            val bottomBar: PanelBottomBarApi? = (dispatcher.target as MaskPanelScene).bottomBarApi
            if (bottomBar != null) {
                bottomBar.setActionEnabled(PanelBarAction.RESET, enabled)
            }
            return Unit
        }

        @JvmStatic
        fun updateIconAlpha(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val disabled = arg as Boolean
            val view = (dispatcher.target as View).findViewById<View>(online.lihon.tiktok.R.id.e8n) as TuxIconView?
            if (view != null) {
                ViewUtils.setAlpha(view, if (!disabled) 1.0f else 0.4f)
            }
            return Unit
        }

        @JvmStatic
        fun registerCropComponents(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val scope = arg as ComponentScope
            val scene = dispatcher.target as VideoCropCanvasRootScene
            val registry = scope.registry
            // the crop components live in their own "crop" scope
            val cropScope = ComponentScope(registry, "crop")
            // Every one of the ten registrations uses this IMMEDIATE mode and passes null as the
            // third argument.
            val mode = LoadMode.IMMEDIATE
            RegistryLogger.log(
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("register component ").append(CropCanvasComponent::class.java.name)
                        .append(" api ").append(CropCanvasApi::class.java.name)
                )
            )
            val canvasHolder = LazyComponentHolder()
            // The canvas and player registrations capture only their holder and cropScope, while
            // the data registration below also captures the root scene.
            registry.registerComponent(
                "crop", mode, null, CropCanvasApi::class.java, CropCanvasComponent::class.java,
                LambdaDispatcher13(canvasHolder, cropScope, 262)
            )
            RegistryLogger.log(
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("register component ").append(CropPlayerComponent::class.java.name)
                        .append(" api ").append(CropPlayerApi::class.java.name)
                )
            )
            val playerHolder = LazyComponentHolder()
            registry.registerComponent(
                "crop", mode, null, CropPlayerApi::class.java, CropPlayerComponent::class.java,
                RegistryLambdaDispatcher(playerHolder, cropScope, 774)
            )
            RegistryLogger.log(
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("register component ").append(CropDataComponent::class.java.name)
                        .append(" api ").append(CropDataApi::class.java.name)
                )
            )
            val dataHolder = LazyComponentHolder()
            registry.registerComponent(
                "crop", mode, null, CropDataApi::class.java, CropDataComponent::class.java,
                SceneRegistryLambdaDispatcher(dataHolder, cropScope, scene, 109)
            )
            // Slot UI registrations additionally take a scene class, a container view id and an
            // initial visibility; all five slot registrations here use SHOW.
            val visibility = VisibilityState.SHOW
            RegistryLogger.log(
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("register slotUIComponent ").append(PreviewSlotComponent::class.java.name)
                        .append(" api ").append(PreviewSlotApi::class.java.name)
                )
            )
            val previewHolder = LazyComponentHolder()
            // Each of the four crop slot factories captures its own holder together with cropScope
            // and the root scene.
            registry.registerSlotUiComponent(
                "crop", mode, null, PreviewSlotApi::class.java, PreviewSlotComponent::class.java,
                PreviewSlotScene::class.java, online.lihon.tiktok.R.id.ezw, visibility,
                SlotSceneLambdaDispatcher(previewHolder, cropScope, scene, 56)
            )
            RegistryLogger.log(
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("register slotUIComponent ").append(ToolbarSlotComponent::class.java.name)
                        .append(" api ").append(ToolbarSlotApi::class.java.name)
                )
            )
            val toolbarHolder = LazyComponentHolder()
            registry.registerSlotUiComponent(
                "crop", mode, null, ToolbarSlotApi::class.java, ToolbarSlotComponent::class.java,
                ToolbarSlotScene::class.java, online.lihon.tiktok.R.id.sqi, visibility,
                SlotSceneLambdaDispatcher(toolbarHolder, cropScope, scene, 57)
            )
            RegistryLogger.log(
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("register slotUIComponent ").append(TimelineSlotComponent::class.java.name)
                        .append(" api ").append(TimelineSlotApi::class.java.name)
                )
            )
            val timelineHolder = LazyComponentHolder()
            registry.registerSlotUiComponent(
                "crop", mode, null, TimelineSlotApi::class.java, TimelineSlotComponent::class.java,
                TimelineScene::class.java, online.lihon.tiktok.R.id.zp2, visibility,
                SlotSceneLambdaDispatcher(timelineHolder, cropScope, scene, 58)
            )
            RegistryLogger.log(
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("register slotUIComponent ").append(CropPanelComponent::class.java.name)
                        .append(" api ").append(CropPanelSlotApi::class.java.name)
                )
            )
            val cropPanelHolder = LazyComponentHolder()
            registry.registerSlotUiComponent(
                "crop", mode, null, CropPanelSlotApi::class.java, CropPanelComponent::class.java,
                CropPanelScene::class.java, online.lihon.tiktok.R.id.fki, visibility,
                SlotSceneLambdaDispatcher(cropPanelHolder, cropScope, scene, 59)
            )
            RegistryLogger.log(
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("register component ").append(EditorPlayerComponent::class.java.name)
                        .append(" api ").append(EditorPlayerApi::class.java.name)
                )
            )
            val editorPlayerHolder = LazyComponentHolder()
            // From here on, registrations use the incoming scope's name instead of "crop", and
            // their dispatchers capture that scope rather than cropScope.
            scope.registry.registerComponent(
                scope.name, mode, null, EditorPlayerApi::class.java, EditorPlayerComponent::class.java,
                ScopeLambdaDispatcher(editorPlayerHolder, scope, 943)
            )
            // This casts the same target again, so editorScene and bottomBarScene refer to the
            // same object as scene.
            val editorScene = dispatcher.target as VideoCropCanvasRootScene
            RegistryLogger.log(
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("register component ").append(NleEditorComponent::class.java.name)
                        .append(" api ").append(NleEditorApi::class.java.name)
                )
            )
            val nleEditorHolder = LazyComponentHolder()
            scope.registry.registerComponent(
                scope.name, mode, null, NleEditorApi::class.java, NleEditorComponent::class.java,
                ScopeSceneLambdaDispatcher(nleEditorHolder, scope, editorScene, 270)
            )
            val bottomBarScene = dispatcher.target as VideoCropCanvasRootScene
            RegistryLogger.log(
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("register slotUIComponent ").append(PanelBottomBarComponent::class.java.name)
                        .append(" api ").append(PanelBottomBarApi::class.java.name)
                )
            )
            val bottomBarHolder = LazyComponentHolder()
            // The bottom bar is the only slot registered under the incoming scope; it uses the
            // same SHOW visibility as the crop slots.
            scope.registry.registerSlotUiComponent(
                scope.name, mode, null, PanelBottomBarApi::class.java, PanelBottomBarComponent::class.java,
                PanelBottomBarScene::class.java, online.lihon.tiktok.R.id.cho, visibility,
                SlotScopeLambdaDispatcher(bottomBarHolder, scope, bottomBarScene, 61)
            )
            return Unit
        }

        @JvmStatic
        fun onPlaybackEvent(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            if (arg == PlayerPlayEvent) {
                val player = (dispatcher.target as PreviewSlotComponent).getPlayerApi()
                if (player != null) {
                    player.play()
                }
            } else if (arg == PlayerPauseEvent) {
                val player = (dispatcher.target as PreviewSlotComponent).getPlayerApi()
                if (player != null) {
                    player.pause()
                }
            }
            return Unit
        }

        @JvmStatic
        fun onRemoveThemeClick(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val view: View? = (dispatcher.target as AiThemeListDialog).removeButton
            if (view != null && view.isEnabled &&
                !((dispatcher.target as AiThemeListDialog).getViewModel().uiState.value as AiThemeListState).isRequesting
            ) {
                val theme = (dispatcher.target as AiThemeListDialog).getSelectedTheme()
                if (theme != null) {
                    val dialog = dispatcher.target as AiThemeListDialog
                    dialog.lastAction = ThemeAction.REMOVE
                    dialog.getViewModel().dispatch(RemoveThemeEvent(theme.id))
                }
            }
            return Unit
        }

        @JvmStatic
        fun onSelectionChanged(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val item = arg as SelectableItem
            val adapter = dispatcher.target as SelectionAdapter
            if (adapter.selectedItem !== item) {
                adapter.selectedItem = item
                adapter.notifyDataSetChanged()
            }
            return Unit
        }

        @JvmStatic
        fun onPlayProgress(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val position = (arg as Number).toLong()
            val duration = ((dispatcher.target as TimelineScene).getStateHolder().value as TimelineState).duration
            if (duration > 0L) {
                val progressView = (dispatcher.target as TimelineScene).progressView
                if (progressView != null) {
                    progressView.setProgress(position.toFloat() / duration)
                }
            }
            return Unit
        }

        @JvmStatic
        fun onTrackNodeChanged(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val node = arg as NLETimeSpaceNode?
            if (node != null) {
                val scene = dispatcher.target as TimelineScene
                val trackView = scene.trackView
                if (trackView != null) {
                    // measured times are in microseconds
                    val durationMs = (node.getMeasuredEndTime() - node.getMeasuredStartTime()) / 1000
                    // The pixel-per-millisecond ratio is the track width divided by the node's
                    // duration in milliseconds.
                    trackView.setPxMs(scene.getTrackWidth() / durationMs)
                    val frameWidth = TimelineScene.FRAME_WIDTH
                    val frameWidthLong = frameWidth.toLong()
                    // Frame duration is the time covered by one frame width: 5000 ms over a 1000
                    // px track with 50 px frames gives 5000 * 50 / 1000 = 250, then truncated by
                    // toInt.
                    trackView.setFrameDuration((durationMs * frameWidthLong / scene.getTrackWidth()).toInt())
                    // The node is deep-cloned before its clip is rewritten, so only the copy bound
                    // to the track view has its clip times changed.
                    val slot = NLETrackSlot.dynamicCast(node.deepClone())
                    val segment: NLESegmentAudio? = NLESegmentVideo.dynamicCast(slot.getMainSegment())
                    if (segment != null) {
                        // shift the clip so it starts at zero
                        val timeClipStart = segment.getTimeClipStart()
                        // For example, a clip from 2000 to 7000 becomes 0 to 5000, which keeps its
                        // length.
                        segment.setTimeClipStart(0L)
                        segment.setTimeClipEnd(segment.getTimeClipEnd() - timeClipStart)
                    }
                    trackView.bindSlot(0L, slot)
                    trackView.setTrackWidth(scene.getTrackWidth())
                    // The frame callback runs only when the state has a selected node. It receives
                    // that node's measured length scaled by frame width over track width, plus the
                    // number of frames that fit the track, rounded: a 1000 px track with 50 px
                    // frames gives 20.
                    val selectedNode = (scene.getStateHolder().value as TimelineState).selectedNode
                    if (selectedNode != null) {
                        val offset: Float = frameWidthLong *
                            (selectedNode.getMeasuredEndTime() - selectedNode.getMeasuredStartTime()) / scene.getTrackWidth()
                        val frameCount = MathUtils.roundToInt(scene.getTrackWidth() / frameWidth)
                        ((scene.getTimelineConfig() as TimelineConfig).frameCallback as TimelineFrameCallback)
                            .invoke(selectedNode, offset, frameCount)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun invalidateTrackView(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val view: View? = (dispatcher.target as TimelineScene).trackView
            if (view != null) {
                view.invalidate()
            }
            return Unit
        }

        @JvmStatic
        fun onEditModeFlagChanged(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val flag = arg as Boolean?
            if (flag != null) {
                val panel = (dispatcher.target as TextStickerEditScene).textPanel
                if (panel != null) {
                    panel.editMode = flag
                }
            }
            return Unit
        }

        @JvmStatic
        fun onEditableChanged(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val editable = arg as Boolean
            val scene = dispatcher.target as TextStickerEditScene
            val stickerView = scene.stickerView
            if (stickerView != null) {
                stickerView.touchEnabled = editable
            }
            val panel = scene.textPanel
            if (panel != null) {
                panel.setEditable(editable)
            }
            return Unit
        }

        @JvmStatic
        fun onTextEditModeChanged(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            val editing = arg as Boolean?
            if (editing != null) {
                val panel = (dispatcher.target as TextStickerEditScene).textPanel
                // inputEnabled is set only when the panel is a TextInputPanelController; other
                // panel types keep their input setting.
                val inputPanel: TextInputPanelController? = if (panel is TextInputPanelController) panel else null
                if (inputPanel != null) {
                    inputPanel.inputEnabled = !editing
                }
                val stickerView = (dispatcher.target as TextStickerEditScene).stickerView
                if (stickerView != null) {
                    stickerView.touchEnabled = !editing &&
                        ((dispatcher.target as TextStickerEditScene).getStateHolder().value as TextEditState).canTouch
                }
                if (editing) {
                    val scene = dispatcher.target as TextStickerEditScene
                    // pendingEnter is cleared on every entry into edit mode, even when the current
                    // sticker is not text, but the rest of the setup runs only for a TextSticker.
                    scene.pendingEnter = false
                    val sticker = (scene.getStateHolder().value as TextEditState).currentSticker
                    // only text stickers carry editable rich text
                    val textSticker = sticker as? TextSticker
                    if (textSticker != null) {
                        val editScene = dispatcher.target as TextStickerEditScene
                        editScene.isEditing = true
                        val maskView = editScene.maskView
                        if (maskView != null) {
                            ViewUtils.setTranslationY(maskView, 0.0f)
                        }
                        // The input is prefilled only when the sticker has rich text data with a
                        // non-null string; showKeyboard and requestInputFocus run either way.
                        val richTextData = textSticker.getStickerData().richTextData
                        if (richTextData != null) {
                            val textStr = richTextData.textStr
                            if (textStr != null) {
                                val textInput = (dispatcher.target as TextStickerEditScene).textInputPanel
                                if (textInput != null) {
                                    textInput.setText(textStr)
                                }
                            }
                        }
                        // The keyboard is shown before input focus is requested, and
                        // textInputPanel is read again for each call.
                        val textInput = (dispatcher.target as TextStickerEditScene).textInputPanel
                        if (textInput != null) {
                            textInput.showKeyboard()
                        }
                        val textInput1 = (dispatcher.target as TextStickerEditScene).textInputPanel
                        if (textInput1 != null) {
                            textInput1.requestInputFocus()
                        }
                        val container = (dispatcher.target as TextStickerEditScene).editContainer
                        if (container != null) {
                            ViewUtils.setVisibility(0, container)
                        }
                    }
                } else {
                    val scene = dispatcher.target as TextStickerEditScene
                    // Leaving edit mode hides the keyboard, resets the mask translation and hides
                    // the edit container whatever the current sticker is, and it does not touch
                    // pendingEnter.
                    scene.isEditing = false
                    val textInput = scene.textInputPanel
                    if (textInput != null) {
                        textInput.hideKeyboard()
                    }
                    val maskView = (dispatcher.target as TextStickerEditScene).maskView
                    if (maskView != null) {
                        ViewUtils.setTranslationY(maskView, 0.0f)
                    }
                    val container = (dispatcher.target as TextStickerEditScene).editContainer
                    if (container != null) {
                        ViewUtils.setVisibility(8, container)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun exitEditMode(dispatcher: LambdaDispatcher13, arg: Any?): Any? {
            (dispatcher.target as TextStickerEditScene).switchEditMode(false)
            return Unit
        }
    }
}
