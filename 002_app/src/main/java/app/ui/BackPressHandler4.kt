/*
 * Decides whether a back press is consumed, with one branch per caseIndex and the owner cast to
 * the type that branch expects. Each branch either hands the press to something the owner exposes
 * or closes or resets a panel, then returns true to consume the press or false to let it pass on.
 * The owner must match the type its caseIndex casts to, or the cast throws. An unknown caseIndex
 * never consumes.
 */
package app.ui

import android.view.KeyEvent
import com.ss.android.ugc.aweme.social.creation.edit.SocialVideoEditContainerScene
import com.ss.android.ugc.gamora.editorpro.framework.panel.ui.scene.BaseCanvasPanelRootScene

/**
 * owner is mutable and untyped, while caseIndex is fixed at construction, so one listener instance
 * always runs the same branch.
 */
class BackPressHandler4(var owner: Any?, val caseIndex: Int) : BackPressListener {
    override fun onBackPressed(): Boolean {
        return when (caseIndex) {
            0 -> {
                // Only a visible caption scene consumes the press. It reports the current select
                // state through onSelectChanged, or false when delegatedProperties is null.
                if ((owner as CaptionScene).isVisible()) {
                    val owner = owner as CaptionScene
                    (owner.callbacks as CaptionSceneCallbacks).onSelectChanged.invoke(
                        owner.delegatedProperties?.selectState ?: false
                    )
                    true
                } else {
                    false
                }
            }

            // The container scene's own back handling runs, and the press is consumed whatever
            // that handling does.
            1 -> {
                (owner as SocialVideoEditContainerScene).onBackPressed()
                true
            }

            // A touch at (-1, -1) is passed to the color picker, and the press is consumed.
            2 -> {
                (owner as ColorPickerScene).onColorPickerTouch(-1f, -1f)
                true
            }

            3 -> {
                // A visibility other than 0 (View.VISIBLE) means the voice clone panel is not
                // showing, and only then may the fragment hide itself. While that panel shows, the
                // press is consumed with no action. The !! throws if the panel view is null.
                if (((owner as ReadTextPanelFragment).voiceClonePanelView!!.visibility != 0)) {
                    if ((owner as ReadTextPanelFragment).isVisible()) {
                        ((owner as ReadTextPanelFragment).callbacks as ReadTextPanelCallbacks).onVisibilityChanged.invoke(false)
                        return true
                    }
                    return false
                }
                return true
            }

            4 -> {
                // The press is consumed only while the panel is shown, with or without animation,
                // and is not already dismissing. A press during dismissal passes through.
                if ((((owner as AigcPanelPresenter).getState() as AigcPanelState).showMode != ShowMode3.SHOW && ((owner as AigcPanelPresenter).getState() as AigcPanelState).showMode != ShowMode3.SHOW_WITH_ANIMATION)) {
                    return false
                }
                if ((owner as AigcPanelPresenter).isDismissing) {
                    return false
                }
                (owner as AigcPanelPresenter).dismissPanel()
                return true
            }

            5 -> {
                (owner as VoicePanelHost).debugMatchByView?.let {
                    // A true value in the scene state's live data lets the press pass. A null
                    // debugMatchByView, state or value falls through to the reset, and the press
                    // is consumed.
                    if (it.sceneState?.liveData?.value == true) {
                        return false
                    }
                }
                (owner as VoicePanelHost).lifecycleHelper?.let(VoicePanelContainerScene::reset)
                true
            }

            6 -> {
                (owner as CaptionPanelHost).debugMatchByView?.let {
                    if (it.sceneState?.liveData?.value == true) {
                        return false
                    }
                }
                (owner as CaptionPanelHost).emptyCallbacks?.reset()
                return true
            }

            7 -> {
                (owner as FilterPanelHost).debugMatchByView?.let {
                    if (it.sceneState?.liveData?.value == true) {
                        return false
                    }
                }
                (owner as FilterPanelHost).darkCardColors?.let(EmptyCallbacksScene::reset)
                return true
            }

            8 -> {
                // The press goes to the feature host; with no host it passes.
                val owner = owner as CreativeSheetScene
                owner.featureHost?.onBackPressed() ?: false
            }

            // The canvas panel root scene's own answer is returned unchanged.
            9 -> {
                (owner as BaseCanvasPanelRootScene).onBackPressed()
            }

            10 -> {
                val edit = (owner as EditHost).getEditHandler()
                val effect = edit.host.diContainer()?.service(null, EffectState9::class.java)
                // A null editor context stops the branch before any handler is asked. Past this
                // check the branch always consumes the press.
                val context = edit.host.getEditorContext() ?: return false
                // Handlers are asked in a fixed order: effects, then the sticker engine, the
                // filter panel and the key listeners. The first one to consume ends the branch, so
                // reordering changes which UI closes first.
                if (effect?.onBackPressed() == true) {
                    return true
                }
                val stickerApi = edit.host.diContainer()?.service(null, EditorProStickerEngineApi::class.java)
                if (stickerApi?.onBackPressed() == true) {
                    return true
                }
                val filterPanel = edit.host.getFilterPanel()
                if (filterPanel?.onBackPressed() == true) {
                    return true
                }
                if (edit.host.getKeyListeners().isNotEmpty()) {
                    for (listener in edit.host.getKeyListeners()) {
                        // Key listeners receive KEYCODE_UNKNOWN with a null event, so each must
                        // cope with a missing KeyEvent.
                        if (listener.onKeyDown(KeyEvent.KEYCODE_UNKNOWN, null)) {
                            return true
                        }
                    }
                }
                // When the resolver returns true, only a close-panel tracking event is posted.
                if (PanelResolver.resolve(context, edit.host.getPanelContext()) == true) {
                    context.trackManager.post(CloseEvent(), "common_close_panel_event", false)
                } else {
                    val g = edit.host.getTransitionResult()
                    // Otherwise the editor state gets the press. If it does not consume it, any
                    // active panel states are reset.
                    if (g?.getEditorState()?.onBackPressed() != true) {
                        val panelState = edit.host.diContainer()?.service(null, EPSceneLegacyApi::class.java)?.getPanelState()
                        if (panelState != null && panelState.hasActivePanel()) {
                            // Each of the four states is checked and reset on its own, so several
                            // active panels all close on one press.
                            if (panelState.stateA.isActive()) {
                                panelState.stateA.reset()
                            }
                            if (panelState.stateB.isActive()) {
                                panelState.stateB.reset()
                            }
                            if (panelState.stateC.isActive()) {
                                panelState.stateC.reset()
                            }
                            if (panelState.stateD.isActive()) {
                                panelState.stateD.reset()
                            }
                        } else {
                            // With no active panel, backHandled is set. The back button is clicked
                            // only when neither the transition API nor the edit page host reports
                            // editing.
                            edit.backHandled = true
                            if (edit.host.getTransitionApi()?.isEditing() != true) {
                                if (edit.host.getEditPageHost()?.isEditing() != true) {
                                    edit.host.getBackButton()?.performClick()
                                }
                            }
                        }
                    }
                }
                true
            }

            11 -> {
                val rs = (owner as RecordScene).navigationScene ?: return false
                val scene = owner as RecordScene
                // A null navigation scene lets the press pass. Otherwise the press is consumed
                // only when LLLLIL() returns an object equal to this record scene.
                rs.LLLLIL() == scene
            }

            12 -> {
                val owner = owner as SceneRoot
                var state = owner.effectState
                // The effect state is looked up through the unwrapped container's EventBus2
                // service and cached on the owner. A failed unwrap or cast leaves it null, and the
                // lookup runs again on the next press.
                if (state == null) {
                    ContainerUnwrapper.unwrap(owner)?.let {
                        state = it.getService(EventBus2::class.java, null)
                            .castTo(EffectState9::class.java)
                            ?.also { es -> owner.effectState = es }
                    }
                }
                // An effect state whose live data is true gets the press. Otherwise the component
                // API decides, and a missing API lets the press pass.
                if (state?.liveData?.value == true) {
                    // state is a local var assigned inside a lambda, so Kotlin cannot smart-cast
                    // it and !! is needed.
                    return state!!.onBackPressed()
                }
                return owner.componentApi?.onBackPressed() ?: false
            }

            else -> false
        }
    }
}
