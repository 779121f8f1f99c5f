/*
 * Opens a sticker panel scene on the host's navigation stack, optionally behind a warning popup,
 * and tears it down again. requestStickerPanel either calls openStickerPanel directly or shows a
 * WarningPopup whose action carries the same arguments. openStickerPanel hides the sticker API
 * panel, raises loadingFlow and pushes a transparent StickerPanelScene whose close lambda runs
 * closeStickerPanel and then the caller's onClose. closeStickerPanel reverses those steps, while
 * WarningPopup.lastShownAt is the shared timestamp that throttles the popup and is zeroed on close
 * or dismiss.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.gamora.recorder.sticker.popup.RecordStickerPanelPopupScreenScene
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import panel.core.StickerApiComponent

class DisturbingStickerWarningComponent(
    override val diContainer: DiContainer,
    private val hostScene: SceneHost
) : BaseComponent(), ExportComponent, DiContainerOwner {

    private val context: Context by DiDelegates.required(diContainer, Context::class.java, null)

    private val warningEnabled: Boolean by lazy {
        false
    }

    val stickerApi: StickerApiComponent by DiDelegates.required(
        diContainer,
        StickerApiComponent::class.java,
        null
    )

    override val apiComponent: ExportComponent = this

    override val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val onDismiss: SceneListener = StickerPanelSceneListener

    override fun onCreate() {
        super.onCreate()
        // Any StickerResponse on the panel-close event, delivered only while at least STARTED,
        // closes the panel with no dismiss callback, so the cooldown is reset without dismissing
        // anything.
        stickerApi.panelCloseEvent().observe(this, Lifecycle.State.STARTED) {
            if (it is StickerResponse) {
                closeStickerPanel(null)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe cast yields null when no handler matches, and then nothing is cleared.
        val stickerNoticeHandler =
            stickerApi.findHandler { it is StickerNoticeHandler } as? StickerNoticeHandler
        stickerNoticeHandler?.beforeEdit = null
    }

    override fun requestStickerPanel(
        panelType: Int,
        onOpen: Function0<Unit>,
        onClose: Function0<Unit>
    ) {
        // Without a navigation scene the request is dropped and neither onOpen nor onClose runs.
        val scene = NavigationSceneFinder.find(hostScene) ?: return
        val enabled = warningEnabled
        if (!enabled) {
            openStickerPanel(this, scene, panelType, onOpen, onClose, null)
            return
        }
        val now = System.currentTimeMillis()
        // Requests within 500 ms of the last popup are ignored, e.g. lastShownAt 1000 and now 1400
        // gives 400 and returns; abs also covers a clock that moved backwards, and a zeroed
        // timestamp lets the next request through.
        if (abs(now - WarningPopup.lastShownAt) < 500L) {
            return
        }
        WarningPopup.lastShownAt = now
        PopupManager.show(
            WarningPopup(
                RecordStickerPanelPopupScreenScene.create(context, this),
                WarningPopupAction(
                    this,
                    scene,
                    panelType,
                    onOpen,
                    onClose
                )
            ),
            "disturbing_sticker_warning_popup",
            PopupTrigger("disturbing_sticker_warning_creative_trigger")
        )
    }

    /**
     * Undoes openStickerPanel: resets the cooldown, removes the panel scene, makes the sticker API
     * panel visible again and lowers loadingFlow.
     */
    fun closeStickerPanel(dismissCallback: DismissCallback?) {
        resetWarningCooldown(dismissCallback)
        removePanelScene()
        stickerApi.setPanelVisible(true)
        loadingFlow.value = false
    }

    fun removePanelScene() {
        val navigationScene = NavigationSceneFinder.find(hostScene) ?: return
        val scene = navigationScene.sceneList.firstOrNull { it is StickerPanelScene }
        scene?.let {
            navigationScene.remove(it)
        }
    }

    /**
     * Zeroing lastShownAt lets the next requestStickerPanel show the popup at once instead of
     * waiting out the 500 ms window.
     */
    fun resetWarningCooldown(dismissCallback: DismissCallback?) {
        val enabled = warningEnabled
        if (!enabled) {
            return
        }
        dismissCallback?.dismiss()
        WarningPopup.lastShownAt = 0L
    }

    /**
     * The dismiss callback is captured now so the panel scene can reset the cooldown whenever it
     * is dismissed later.
     */
    private fun createDismissAction(dismissCallback: DismissCallback?): Function0<Unit> {
        return {
            resetWarningCooldown(dismissCallback)
        }
    }

    companion object {
        fun openStickerPanel(
            component: DisturbingStickerWarningComponent,
            scene: NavigationScene,
            panelType: Int,
            onOpen: Function0<Unit>,
            onClose: Function0<Unit>,
            dismissCallback: DismissCallback?
        ) {
            // An existing StickerPanelScene makes the call a no-op, so duplicate requests neither
            // call onOpen nor push a second panel.
            if (SceneNavigationUtils.contains(scene, StickerPanelScene::class.java)) {
                return
            }
            onOpen.invoke()
            component.stickerApi.setPanelVisible(false)
            component.loadingFlow.value = true
            val stickerPanelScene = StickerPanelScene(
                panelType,
                {
                    // closeStickerPanel runs before onClose, so the caller sees the panel already
                    // removed and visibility restored.
                    component.closeStickerPanel(dismissCallback)
                    onClose.invoke()
                },
                component.createDismissAction(dismissCallback)
            )
            scene.LLLLLZIL(
                stickerPanelScene,
                SafSceneConfigBuilder().apply {
                    transparent = true
                }.build()
            )
            scene.LLLILZLLLI(
                stickerPanelScene,
                component.onDismiss
            )
        }
    }
}
