package app.ui

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1

class TextTemplatePanelStatusHandler(
    private val receiver: TextTemplateHost
) : Function2<PanelDisplayMode?, Boolean, Unit> {
    override fun invoke(status: PanelDisplayMode?, booleanValue: Boolean) {
        DebugLogger4.log(
            "inspiration",
            "enterTextTemplatePanel: status=$status getStatus:${receiver.abilityContainer.panelProvider?.panelHost()?.currentMode()}"
        )
        if (status != receiver.abilityContainer.panelProvider?.panelHost()?.currentMode()) {
            val panelAbility = receiver.abilityContainer.getAbility(TextStickerAbilityPanelAbility::class)
            if (panelAbility != null) {
                panelAbility.hidePanel()
            }
            if (status == PanelDisplayMode.PANEL_EDITOR) {
                receiver.softKeyBoardListener.hide()

                receiver.softKeyBoardListener.offset = 0
                // Snapshot the current editor state before switching panels.
                receiver.recommendState?.let {
                    it.savedState = it.container.editorActions.current.copy()
                    it.hasSavedState = true
                }
                receiver.setEditBarVisible(true)
                receiver.abilityContainer.getAbility(TextTemplateEditController::class)?.animateOut()
                receiver.abilityContainer.panelProvider?.panelHost()?.updatePanel(
                    TextTemplatePanelRequest(
                        model = receiver.editorHost,
                        status = PanelDisplayMode.PANEL_EDITOR,
                        fromEdit = false,
                        fromRecovery = booleanValue
                    )
                )
                return
            } else if (status == PanelDisplayMode.ONLY_EDITOR) {
                if (receiver.abilityContainer.panelProvider?.panelHost()?.currentMode() != PanelDisplayMode.ONLY_EDITOR) {
                    if (receiver.actionQueue.current.textTemplateModel.enableTextTemplate) {
                        receiver.templatePanelView.setShowing(false)

                        receiver.softKeyBoardListener.show(receiver)

                        receiver.isEditorOpening = true

                        receiver.abilityContainer.panelProvider?.panelHost()?.updatePanel(
                            TextTemplatePanelRequest(
                                model = receiver.editorHost,
                                status = PanelDisplayMode.ONLY_EDITOR,
                                fromEdit = false,
                                fromRecovery = false,
                                fromGuide = false
                            )
                        )
                        receiver.abilityContainer.getAbility(BasePanel::class)?.setVisible(false)
                        return

                    }

                    receiver.templatePanelView.setShowing(false)

                    receiver.abilityContainer.getAbility(BasePanel::class)?.setVisible(true)

                    receiver.abilityContainer.getAbility(BasePanel::class)?.showToolbar()
                    return
                }

            }
            if (receiver.textStickerService?.panelHost()
                    ?.currentMode() == PanelDisplayMode.CLOSE
            ) {
                val keyboardShown = receiver.abilityContainer.isKeyboardShown
                if (keyboardShown) {
                    if (receiver.actionQueue.current.textTemplateModel.useDefaultText) {
                        receiver.actionQueue.dispatch(
                            AwS555S0100000_21_I1(
                                receiver,
                                464
                            ), true
                        )
                        receiver.actionQueue.current.textTemplateModel.useDefaultText = false
                        receiver.textStickerView.text = ""
                    }
                    receiver.abilityContainer.isKeyboardShown = false

                    receiver.abilityContainer.isInputPending = false

                    receiver.pendingShow = false
                    receiver.pendingCallback = null
                    receiver.closeHandler?.onClose()
                }
                receiver.softKeyBoardListener.hide()

                receiver.softKeyBoardListener.offset = 0
                receiver.showTextStickerView(receiver.textStickerView)
                receiver.recommendState?.let {
                    it.savedState = it.container.editorActions.current.copy()
                    it.hasSavedState = true
                }
                receiver.setEditBarVisible(true)

                if (!keyboardShown) {
                    receiver.textStickerPlayer?.suspendEngine()
                }
                receiver.abilityContainer.getAbility(TextTemplateEditController::class)
                    ?.animateOut()
                receiver.abilityContainer.panelProvider?.panelHost()?.updatePanel(
                    TextTemplatePanelRequest(
                        model = receiver.editorHost,
                        status = PanelDisplayMode.ONLY_PANEL,
                        fromEdit = false,
                        fromRecovery = booleanValue,
                        fromGuide = keyboardShown
                    )
                )
                return
            }
            if (receiver.textStickerService?.panelHost()
                    ?.currentMode() == PanelDisplayMode.ONLY_EDITOR
            ) {
                receiver.softKeyBoardListener.hide()

                receiver.softKeyBoardListener.offset = 0
                receiver.setEditBarVisible(true)
                receiver.editLayout?.let {
                    it.alwaysShow =
                        true
                }
                receiver.abilityContainer.editorActions.dispatch(
                    AFwS213S0000000_36_I1.`get$arr$`(384), true
                )

                receiver.abilityContainer.panelProvider?.panelHost()?.updatePanel(
                    TextTemplatePanelRequest(
                        model = 0,
                        status = PanelDisplayMode.ONLY_PANEL,
                        fromEdit = false,
                        fromRecovery = false,
                        fromGuide = false
                    )
                )
            }
        }
    }
}
