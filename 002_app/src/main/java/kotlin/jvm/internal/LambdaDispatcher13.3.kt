/*
 * Static handlers for the chroma key, cutout, brush and AI theme screens. Each handler takes the
 * dispatcher as BaseDelegate, reads the screen object stored in its target, and casts the untyped
 * argument o to the type it expects. Some handlers update views, panels or an editor session and
 * then return Unit. Others return a copy of a state model (ToolbarModel, CutoutPanelContext2 or
 * DrawerStateUpdate) in which one or two fields are replaced by the target. The handlers share no
 * state with one another; everything they touch lives on the target.
 */
package kotlin.jvm.internal

import android.graphics.Bitmap
import android.util.Size
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.BooleanRef
import app.ui.BrushController
import app.ui.BrushMode
import app.ui.BrushPanel
import app.ui.ChromaKeyScene
import app.ui.CutoutAction
import app.ui.CutoutCommands
import app.ui.CutoutHolderHost
import app.ui.CutoutPanel
import app.ui.CutoutPanelConsoleBarComponent
import app.ui.CutoutPanelContext2
import app.ui.CutoutState
import app.ui.DrawerStateUpdate
import app.ui.EditorTrackContext
import app.ui.LambdaBase
import app.ui.LogTags
import app.ui.Logger
import app.ui.MattingError
import app.ui.PageHost4
import app.ui.PauseEvent
import app.ui.PlayEvent
import app.ui.RedoEvent
import app.ui.SlotUtils
import app.ui.ThemeAction
import app.ui.ThemeUiState
import app.ui.ToolbarModel
import app.ui.UndoEvent
import app.ui.ViewUtils
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.aitheme.anchor.view.panel.AiThemeListDialog
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker

// Static handlers that invoke() dispatches to for the chroma key, cutout, brush and theme screens.
// invoke(o: Any?): Any? and the other handlers are declared in the other parts of this class.

open class LambdaDispatcher13<TTarget>(
    @JvmField var target: TTarget,
) : LambdaBase(), (Any?) -> Any? {
    /**
     * Handlers are static, so the dispatcher instance is passed in explicitly. A wrong runtime
     * type for o makes the cast throw ClassCastException before any view is touched.
     */
    companion object {
        @JvmStatic
        fun invoke179(BaseDelegate: LambdaDispatcher13<ChromaKeyScene>, o: Any?): Any? {
            // One Boolean drives four controls and two containers, so the strength and shadow
            // controls always agree on whether they are enabled.
            val cl_panel = BaseDelegate.target
            val isEnable = o as Boolean
            cl_panel.bindStrengthSeekBar()?.isEnabled = isEnable
            cl_panel.bindStrengthValueView()?.isEnabled = isEnable
            cl_panel.bindShadowSeekBar()?.isEnabled = isEnable
            cl_panel.bindShadowValueView()?.isEnabled = isEnable
            // Disabled panels are dimmed rather than hidden. For example, o = false disables all
            // four controls and draws both layouts at alpha 0.5, while true restores 1.0. Null
            // views and null lazy values are skipped.
            val sceneAlpha = if (isEnable) 1.0f else 0.5f
            (cl_panel.panelLazy.value as ConstraintLayout?)?.let { ViewUtils.setAlpha(it, sceneAlpha) }
            (cl_panel.sceneLazy.value as ConstraintLayout?)?.let { ViewUtils.setAlpha(it, sceneAlpha) }
            return Unit
        }

        @JvmStatic
        fun invoke18(BaseDelegate: LambdaDispatcher13<PageHost4>, o: Any?): Any? {
            // Forwards the new track context unchanged; the host decides what to refresh.
            val context = o as EditorTrackContext
            val panelHost = BaseDelegate.target
            panelHost.onTrackContextChanged(context)
            return Unit
        }

        @JvmStatic
        fun invoke180(BaseDelegate: LambdaDispatcher13<Map<*, *>>, o: Any?): Any? {
            // Returns a new ToolbarModel with the target map placed into it. The other arguments
            // and 30 are passed through as given.
            return ToolbarModel.copyWithDefaults(o as ToolbarModel, BaseDelegate.target, 0L, 0L, null, null, 30)
        }

        @JvmStatic
        fun invoke181(BaseDelegate: LambdaDispatcher13<Map<*, *>>, o: Any?): Any? {
            // Same copy as invoke180, applied to a different dispatcher instance.
            return ToolbarModel.copyWithDefaults(o as ToolbarModel, BaseDelegate.target, 0L, 0L, null, null, 30)
        }

        @JvmStatic
        fun invoke182(BaseDelegate: LambdaDispatcher13<Map<*, *>>, o: Any?): Any? {
            // Same copy as invoke180 and invoke181.
            return ToolbarModel.copyWithDefaults(o as ToolbarModel, BaseDelegate.target, 0L, 0L, null, null, 30)
        }

        @JvmStatic
        fun invoke183(BaseDelegate: LambdaDispatcher13<CutoutPanelConsoleBarComponent>, o: Any?): Any? {
            // o is compared with the four event objects by equality. Any other value matches no
            // branch and only Unit is returned.
            when (o) {
                PlayEvent -> {
                    // Passing false to play is forwarded as-is. Each link in the chain may be
                    // null, in which case nothing plays but the action is still reported.
                    BaseDelegate.target.cutoutHandler()?.session?.player?.play(false)
                    BaseDelegate.target.reportAction(CutoutAction.PLAY)
                }

                PauseEvent -> {
                    BaseDelegate.target.cutoutHandler()?.session?.player?.pause(false)
                    BaseDelegate.target.reportAction(CutoutAction.PLAY)
                }

                UndoEvent -> {
                    // True unless the state cache knows the current head node
                    val needLock = BaseDelegate.target.editorSession()?.editContext()?.nleEditor()?.branch?.head?.uuid?.let {
                        BaseDelegate.target.stateCache()?.hasState(it) ?: false
                    }?.let { !it } ?: true
                    val handler2 = BaseDelegate.target.cutoutHandler()
                    // A stroke-level undo is used only when a handler exists, is not processing,
                    // and holds a pending stroke. Every other case, including a null handler,
                    // falls back to the session undo.
                    if (handler2?.isProcessing() != true && handler2?.hasPendingStroke == true) {
                        // The order is prepare, then undo the stroke, then finish, so that the
                        // stroke undo happens between the two target calls.
                        BaseDelegate.target.prepareUndo()
                        BaseDelegate.target.cutoutHandler()?.undoStroke()
                        BaseDelegate.target.finishUndo()
                    } else {
                        BaseDelegate.target.editorSession()?.undoRedo()?.undo(true)
                    }
                    Logger.log(LogTags.DEFAULT, "devuser", "CutoutPanelConsoleBarComponent undo clicked")
                    BaseDelegate.target.reportAction(CutoutAction.UNDO)
                    // Runs after the undo and the report, so the sync sees the head as it is after
                    // the undo.
                    if (needLock) {
                        BaseDelegate.target.syncHeadState()
                    }
                }

                RedoEvent -> {
                    // Redo always goes through the handler's session, with no stroke-level branch.
                    // With no handler, nothing is redone but the click is still logged and
                    // reported.
                    BaseDelegate.target.cutoutHandler()?.session?.undoRedo()?.redo()
                    Logger.log(LogTags.DEFAULT, "devuser", "CutoutPanelConsoleBarComponent redo clicked")
                    BaseDelegate.target.reportAction(CutoutAction.REDO)
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke184(BaseDelegate: LambdaDispatcher13<BrushPanel>, o: Any?): Any? {
            // Each pair sets one layout's selected look. Modes other than the three listed, and
            // layouts that are null, are skipped, so a list can update any subset.
            for ((mode, isSelect) in o as List<Pair<BrushMode, Boolean>>) {
                when (mode) {
                    BrushMode.NORMAL_BRUSH -> BaseDelegate.target.normalBrushLayout?.let { BrushPanel.updateBrushViewState(it, isSelect) }
                    BrushMode.QUICK_BRUSH -> BaseDelegate.target.quickBrushLayout?.let { BrushPanel.updateBrushViewState(it, isSelect) }
                    BrushMode.ERASER -> BaseDelegate.target.eraserLayout?.let { BrushPanel.updateBrushViewState(it, isSelect) }
                    else -> {}
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke185(BaseDelegate: LambdaDispatcher13<BrushPanel>, o: Any?): Any? {
            // For the three known modes, exactly one of the three views ends up selected. Any
            // other mode clears all three.
            when (o as BrushMode) {
                BrushMode.NORMAL_BRUSH -> {
                    BaseDelegate.target.quickBrushView?.isSelected = false
                    BaseDelegate.target.normalBrushView?.isSelected = true
                    BaseDelegate.target.eraserView?.isSelected = false
                    BaseDelegate.target.hintText?.text = BaseDelegate.target.requireSceneContext().getString(2131830945)
                }

                BrushMode.QUICK_BRUSH -> {
                    BaseDelegate.target.quickBrushView?.isSelected = true
                    BaseDelegate.target.normalBrushView?.isSelected = false
                    BaseDelegate.target.eraserView?.isSelected = false
                    BaseDelegate.target.hintText?.text = BaseDelegate.target.requireSceneContext().getString(2131830945)
                }

                BrushMode.ERASER -> {
                    BaseDelegate.target.quickBrushView?.isSelected = false
                    BaseDelegate.target.normalBrushView?.isSelected = false
                    BaseDelegate.target.eraserView?.isSelected = true
                    // Eraser mode shows its own hint string. The other branches share a single
                    // resource.
                    BaseDelegate.target.hintText?.text = BaseDelegate.target.requireSceneContext().getString(2131830952)
                }

                else -> {
                    BaseDelegate.target.quickBrushView?.isSelected = false
                    BaseDelegate.target.normalBrushView?.isSelected = false
                    BaseDelegate.target.eraserView?.isSelected = false
                    BaseDelegate.target.hintText?.text = BaseDelegate.target.requireSceneContext().getString(2131830945)

                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke186(BaseDelegate: LambdaDispatcher13<BrushPanel>, o: Any?): Any? {
            val isSelect = o as Boolean
            // Mirrors the flag onto the preview toggle; a null toggle is ignored.
            BaseDelegate.target.previewToggle?.isSelected = isSelect
            return Unit
        }

        @JvmStatic
        fun invoke187(BaseDelegate: LambdaDispatcher13<BrushPanel>, o: Any?): Any? {
            val isSelect = o as Boolean
            // Uses the same helper as the per-mode layouts, so the option layout gets the same
            // selected or unselected look.
            BaseDelegate.target.optionLayout?.let { BrushPanel.updateBrushViewState(it, isSelect) }
            return Unit
        }

        @JvmStatic
        fun invoke188(BaseDelegate: LambdaDispatcher13<CutoutHolderHost>, o: Any?): Any? {
            // o must be a Boolean or the cast throws.
            val isSelected = o as Boolean
            val con_container = BaseDelegate.target
            con_container.overlayView?.let {
                // INVISIBLE is used instead of GONE, so the overlay keeps its layout space when it
                // is hidden.
                ViewUtils.setVisibility(if (isSelected) View.VISIBLE else View.INVISIBLE, it)
            }
            return Unit
        }

        @JvmStatic
        fun invoke189(BaseDelegate: LambdaDispatcher13<CutoutPanel>, o: Any?): Any? {
            // A null bitmap leaves the current image in place. So does a missing view holder or a
            // missing original image.
            val bm = o as Bitmap?
            if (bm != null) {
                val viewHolder = BaseDelegate.target
                val view = viewHolder.viewHolder
                if (view != null) {
                    val con_original_image = view.originalImage
                    if (con_original_image != null) {
                        val con_container = view.containerLayout
                        // The previous bitmap is recycled and its recycle point recorded before
                        // the new one is stored, so the old pixels are released as soon as they
                        // are replaced.
                        con_original_image.bitmap?.apply {
                            recycle()
                            BitmapCrashChecker.recordBitmapRecyclePoint(this)
                        }
                        con_original_image.bitmap = bm
                        // The image view is sized to the bitmap's pixel size. For example, a
                        // 720x1280 bitmap gives layout params of 720 by 1280.
                        val measuredWidth = bm.width
                        val measuredHeight = bm.height
                        con_original_image.imageView.run {
                            layoutParams.apply {
                                width = measuredWidth
                                height = measuredHeight
                            }.let {
                                ViewUtils.setLayoutParams(this, it)
                            }
                        }
                        // The container is taken from the same view holder and assigned after the
                        // resize.
                        con_original_image.container = con_container
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke19(BaseDelegate: LambdaDispatcher13<AiThemeListDialog>, o: Any?): Any? {
            // Nothing happens while the theme list is loading or when no theme is selected.
            if (!(BaseDelegate.target.viewModel.uiState.value as ThemeUiState).isLoading) {
                val selectedTheme = BaseDelegate.target.selectedTheme
                if (selectedTheme != null) {
                    // The regenerate action and the event are recorded only when the confirm
                    // button is enabled. Generation is still requested whenever a theme is
                    // selected.
                    if (BaseDelegate.target.confirmButton?.isEnabled == true) {
                        BaseDelegate.target.pendingAction = ThemeAction.REGENERATE
                        val model = BaseDelegate.target.viewModel.trackingInfo(selectedTheme)
                        BaseDelegate.target.sendEvent(
                            "create_again",
                            BaseDelegate.target.currentThemeId,
                            "",
                            model.second.ifEmpty { model.first }
                        )
                    }
                    BaseDelegate.target.requestGeneration(selectedTheme)
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke190(BaseDelegate: LambdaDispatcher13<CutoutState>, o: Any?): Any? {
            // Returns a copy with the target state placed into its field. The remaining arguments
            // and 251 are passed through as given.
            return CutoutPanelContext2.copyWithDefaults(
                o as CutoutPanelContext2, null, null, BaseDelegate.target, false, null, 0L, null, false, 251
            )
        }

        @JvmStatic
        fun invoke191(BaseDelegate: LambdaDispatcher13<Float?>, o: Any?): Any? {
            // Returns a copy with the target Float placed into its field, which may be null. The
            // other arguments and 239 are passed through as given.
            return CutoutPanelContext2.copyWithDefaults(
                o as CutoutPanelContext2, null, null, null, false, BaseDelegate.target, 0L, null, false, 239
            )
        }

        @JvmStatic
        fun invoke192(BaseDelegate: LambdaDispatcher13<CutoutHolderHost>, o: Any?): Any? {
            // o is ignored. When no callback is set, the click does nothing.
            BaseDelegate.target.clickCallback?.invoke()
            return Unit
        }

        @JvmStatic
        fun invoke193(BaseDelegate: LambdaDispatcher13<CutoutPanel>, o: Any?): Any? {
            // o must be a Boolean or the cast throws.
            val isShowSource = o as Boolean
            val cutoutCommands = CutoutCommands
            val cutoutPanelContext =
                BaseDelegate.target.cutoutHandler()?.editModel()
            val cutoutPanelContext2 =
                BaseDelegate.target.cutoutHandler()?.hasCutout ?: false
            cutoutCommands.trackAction(
                cutoutPanelContext,
                cutoutPanelContext2,
                CutoutAction.COMPARE
            )
            // Showing the source maps to SELECTED and hiding it maps to NORMAL. The second
            // argument is always true here.
            BaseDelegate.target.updateCompareState(
                if (isShowSource) {
                    CutoutState.SELECTED
                } else {
                    CutoutState.NORMAL
                }, true
            )
            return Unit
        }

        @JvmStatic
        fun invoke194(BaseDelegate: LambdaDispatcher13<CutoutHolderHost>, o: Any?): Any? {
            val cutoutState = o as CutoutState
            // GONE hides the compare button without keeping its space. SELECTED and NORMAL both
            // show it and differ only in the selected flag. A null button means no change.
            when (cutoutState) {
                CutoutState.GONE -> BaseDelegate.target.compareButton?.apply {
                    ViewUtils.setVisibility(View.GONE, this)
                }

                CutoutState.SELECTED -> BaseDelegate.target.compareButton?.apply {
                    ViewUtils.setVisibility(View.VISIBLE, this)
                    isSelected = true
                }

                CutoutState.NORMAL -> BaseDelegate.target.compareButton?.apply {
                    ViewUtils.setVisibility(View.VISIBLE, this)
                    isSelected = false
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke195(BaseDelegate: LambdaDispatcher13<CutoutHolderHost>, o: Any?): Any? {
            // A null size or a missing original image leaves the layout unchanged.
            val source = o as Size?
            if (source != null) {
                val con_original_image = BaseDelegate.target.originalImage
                if (con_original_image != null) {
                    // The image view is resized to the given size. For example, Size(1080, 1920)
                    // sets the layout params to 1080 by 1920.
                    val measuredWidth = source.width
                    val measuredHeight = source.height
                    con_original_image.imageView.run {
                        layoutParams.apply {
                            width = measuredWidth
                            height = measuredHeight
                        }.let {
                            ViewUtils.setLayoutParams(this, it)
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke196(BaseDelegate: LambdaDispatcher13<BrushController>, o: Any?): Any? {
            // The origin mode is resolved from the controller at the time of the call and placed
            // into the copy. 103 and the other arguments are passed through.
            return DrawerStateUpdate.copyWithDefaults(
                o as DrawerStateUpdate,
                null,
                null,
                false,
                BaseDelegate.target.resolveOriginMode(true, true),
                false,
                103
            )
        }

        @JvmStatic
        fun invoke197(BaseDelegate: LambdaDispatcher13<BrushMode>, o: Any?): Any? {
            // Places the target brush mode and a true flag into the copy. 105 is passed through.
            return DrawerStateUpdate.copyWithDefaults(o as DrawerStateUpdate, null, BaseDelegate.target, false, null, true, 105)
        }

        @JvmStatic
        fun invoke198(BaseDelegate: LambdaDispatcher13<BrushController>, o: Any?): Any? {
            val confirmOperation = o as Boolean
            // Clears the active brush first, whether the operation is confirmed or cancelled.
            BaseDelegate.target.setActiveBrush(BrushMode.NULL)
            // The error is INTERRUPTED only when the flag's value is exactly true. A null API or
            // null flag gives UNLIKE.
            val error = if (BaseDelegate.target.cutoutApi()?.interruptedFlag()?.value == true) {
                MattingError.INTERRUPTED
            } else {
                MattingError.UNLIKE
            }
            val trackSlot =
                BaseDelegate.target.cutoutHandler()?.trackSlot()
            // On cancel, the error is always reported, compare is reset to NORMAL, and the brush
            // mode from the current state is kept. On confirm, the error is reported only for a
            // matting slot, compare is set to SELECTED, and the mode becomes NULL.
            val brushMode = if (!confirmOperation) {
                BaseDelegate.target.reportMattingError(error)
                BaseDelegate.target.cutoutApi()?.setCompareState(CutoutState.NORMAL, false)
                (BaseDelegate.target.currentState() as DrawerStateUpdate).brushMode
            } else {
                if (trackSlot != null && SlotUtils.isMattingSlot(trackSlot)) {
                    BaseDelegate.target.reportMattingError(error)
                }
                BaseDelegate.target.cutoutApi()?.setCompareState(CutoutState.SELECTED, false)
                BrushMode.NULL
            }
            // The third argument is true only when a brush mode survives. Confirm gives NULL and
            // false; cancelling while the state holds ERASER gives ERASER and true.
            BaseDelegate.target.updateState(
                DrawerLayoutFunction(
                    brushMode,
                    confirmOperation,
                    brushMode != BrushMode.NULL,
                    2
                )
            )
            // The session is synced last, after the state update, and only if a session exists.
            BaseDelegate.target.editorSession()?.let {
                BaseDelegate.target.syncSession(it, confirmOperation)
            }
            return Unit
        }

        @JvmStatic
        fun invoke199(BaseDelegate: LambdaDispatcher13<BrushController>, o: Any?): Any? {
            val mode = o as BrushMode
            // The selection callback runs for every mode, including NULL.
            BaseDelegate.target.onBrushSelected(mode)
            // The flag stays false for BrushMode.NULL. In that case no brush is activated and the
            // compare state is left as it is.
            val pendingLayoutNeeded = BooleanRef()
            if (mode != BrushMode.NULL) {
                BaseDelegate.target.setActiveBrush(mode)
                pendingLayoutNeeded.element = true
                BaseDelegate.target.cutoutApi()?.setCompareState(CutoutState.NORMAL, false)
            }
            // The state update is built from the mode and the flag holder, together with 40 as
            // given.
            BaseDelegate.target.updateState(IndexedLambda(mode, pendingLayoutNeeded, 40))
            return Unit
        }
    }
}
