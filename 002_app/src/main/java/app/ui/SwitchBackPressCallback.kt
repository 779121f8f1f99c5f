/*
 * Routes a back press to one of seventeen handlers chosen by caseIndex. Each handler casts target
 * to the screen, panel or dialog type that its case expects and forwards the event there. Because
 * the index and target are given at construction, one callback class can serve many hosts.
 * onBackPressed returns true when the event is consumed. Cases 2 through 5 only set a flag or
 * notify, then fall through to the final false, and any unknown index does the same.
 */
package app.ui

import com.ss.android.ugc.aweme.image.sticker.newengine.ImageGlobalEditStickerNewEngineComponent
import com.ss.android.ugc.aweme.infinisticker.InfiniStickerComponent
import com.ss.android.ugc.aweme.shortvideo.ui.ImagePublishPreviewScene
import com.ss.android.ugc.aweme.shortvideo.ui.VEVideoPublishPreviewScene
import com.ss.android.ugc.aweme.shortvideo.ui.scene.ImagePublishFullPagePreviewScene
import lynx.LynxContainer

class SwitchBackPressCallback : app.ui.BackPressCallback {
    override fun onBackPressed(): Boolean {
        // If the target's runtime type doesn't match its case, the `as` cast throws
        // ClassCastException instead of returning false.
        when(caseIndex){
            0 -> {
                val tt = target as ImageGlobalEditStickerNewEngineComponent
                var guideView: AddYoursGuideView?
                val stickerEngine = tt.stickerEngine!!
                guideView = AddYoursGuideView(
                    stickerEngine
                    )
                 return guideView.containerLayoutBackPressed()
            }
            1 -> {
                val tt = target as InfiniStickerComponent
                // The sticker API is prepared for back before the session helper decides whether
                // the container consumes the press.
                tt.getStickerApiComponent().prepareForBack()
                val session = tt.stickerSession
                return session!!.createSessionHelper().containerLayoutBackPressed()
            }
            2 -> {
                // A null lifecycleHelper is skipped, and either way this case reports the press as
                // not consumed.
                var e = (target as LifecycleHelperHolder).lifecycleHelper
                if (e != null){
                    e.notifyBack()
                }
            }
            3 -> {
                val tt = target as ImagePublishPreviewScene
                tt.markBackPressed(true)
            }
            4 -> {
                val tt = target as VEVideoPublishPreviewScene
                tt.setBackPressed(true)
            }
            5 -> {
                val tt = target as ImagePublishFullPagePreviewScene
                // The flag is set only while the scene is not already leaving.
                if (!tt.isLeaving) {
                    tt.backPressed = true
                }
            }
            6 -> {
                val tt = target as TextStickerEditFragment2
                // Only a visible fragment consumes the press, through the onBack of its callbacks
                // object.
                if (tt.isVisible) {
                    (tt.requireCallbacks() as TextStickerEditCallbacks).onBack.invoke()
                    return true
                } else {
                    return false
                }
            }
            7 -> {
                val tt = target as StickerManager3
                AddYoursGuideView(tt).containerLayoutBackPressed()
                val listeners = tt.getStickerInfos()
                // Every listener is notified; the event counts as handled if any of them handled it
                val results = listeners.map { it?.onBackPressed() }
                // A null listener yields a null result and counts as unhandled. For example,
                // [null, false, true] gives true and [null, false] gives false.
                return (results.firstOrNull { it == true } as Boolean?) ?: false
            }
            8 -> {
                val tt = target as SearchHost
                tt.handleBackPress()
                return true
            }
            9 -> {
                val tt = target as InnerScene
                return tt.requireCallbacks().consumeBack()
            }
            10 -> {
                val tt = target as CreatorEditSink
                if (tt.isVisible()){
                    val selection = tt.selection
                    // The select state is read once for applySelectState and read again for the
                    // callback. A null selection gives false in both places.
                    tt.applySelectState(selection?.getSelectState() == true)
                    (tt.requireCallbacks() as EditSinkCallbacks).onSelectStateChanged.invoke(
                        tt.selection?.getSelectState() == true
                    )
                    return true
                }else{
                    return false
                }
            }
            11 -> {
                val tt = target as StickerTask
                // The panel counts as open in either SHOW or SHOW_WITH_ANIMATION. Any other
                // visibility lets the press pass through.
                if ((tt.currentState() as PanelState).visibility == AigcSceneState.SHOW
                    || (tt.currentState() as PanelState).visibility == AigcSceneState.SHOW_WITH_ANIMATION) {
                    tt.dismissPanel()
                    return true
                }else{
                    return false
                }
            }
            12 -> {
                val tt = target as BottomSheetDialog3
                val container = tt.sheetContainer
                if (container != null) {
                    val behavior = container.getBehavior();
                    if (behavior != null) {
                        val dialog = tt as BottomSheetDialog3
                        // Dismissing needs the container, its behavior and dismissOnBack all to be
                        // present, plus behavior.LJJI not equal to 5. Otherwise the case returns
                        // false.
                        if (dialog.dismissOnBack && behavior.LJJI != 5) {
                            if (!dialog.keepBackCallback) {
                                // Unless keepBackCallback is set, this callback unregisters itself
                                // before dismissing, so it gets no later presses.
                                FragmentRouter2.of(dialog)
                                    .removeBackCallback(this)
                            }
                            // The dismiss action is recorded before dismiss(false) runs, so the
                            // dismissal is marked as caused by back.
                            dialog.dismissAction = DialogActionBack.INSTANCE
                            dialog.dismiss(false)
                            return true
                        }
                    }
                }
                return false
            }
            13 -> {
                val tt = target as LynxContainer
                return tt.currentPage().onBackPressed()
            }
            14 -> {
                val tt = target as LyricsEditorScene
                tt.onBackAction.invoke()
                return true
            }
            15 -> {
                val tt = target as LyricsPanelBase
                tt.backHandler.handle()
                return true
            }
            16 -> {
                val tt = target as LyricsPanelFragment
                val scrollHost = tt.stateHolder().value as ScrollHost
                // An inactive scroll host lets the press pass through, while an active one
                // triggers the panel's onBack.
                if (!scrollHost.state.isActive()) {
                    return false
                } else {
                    (tt.requireCallbacks() as LyricsPanelCallbacks).onBack.invoke()
                    return true
                }
            }
        }
        return  false

    };
    /**
     * Picks the branch in onBackPressed. Values outside 0..16 return false.
     */
    val caseIndex: Int
    /**
     * Each case casts this to the type its branch expects.
     */
    var target: Any?
    constructor(
        target: Any?,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex
        this.target = target
    }
}
