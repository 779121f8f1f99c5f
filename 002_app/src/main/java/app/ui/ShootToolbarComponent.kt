/*
 * Drives the shooting screen's toolbar by keeping the flash item's icon and label and the AI
 * caption item's selected state in step with camera and split-shoot events. registerObservers
 * subscribes to caption events, camera state events and, when a gesture host is available, a
 * gesture callback, so it must run before any of those updates can arrive. Both update methods
 * scan the panel manager's items for a fixed item id, change that item and push it back through
 * updateItem. A one-time caption guide is shown the first time captions are enabled, and a stored
 * flag stops it from being shown again.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.keva.Keva
import com.bytedance.keva.KevaImpl
import com.ss.android.ugc.aweme.base.model.UrlModel
import online.lihon.tiktok.R

class ShootToolbarComponent : AbstractRecordScene, ApiComponentProvider {
    /**
     * Points at this same object, so getApiComponent hands callers this component itself.
     */
    val apiComponentProvider: ApiComponentProvider = this

    companion object {
        @JvmField
        val emptyUrl = UrlModel()
        const val defaultLimit = 8
    }

    private val splitShootApiComponent: SplitShootApi by DiProvider.provide(getDiContainer(), SplitShootApi::class.java, null)
    private val cameraApiComponent: CameraApiComponent by DiProvider.provide(getDiContainer(), CameraApiComponent::class.java, null)
    /**
     * Resolved lazily and may be null; registerObservers then skips the gesture callback and
     * nothing else changes.
     */
    private val recordGestureLogicComponent: GesturePresenterHost? by DiProvider.provideLazy(getDiContainer(), GesturePresenterHost::class.java, null)
    /**
     * The guide is only built on first use, but onStop calls hide() and so creates it even if it
     * was never shown.
     */
    private val captionGuideLazy: Lazy<CaptionGuide>
    private val captionGuide: CaptionGuide
        get() = captionGuideLazy.value
    private val busy: MutableLiveData<Boolean>
    /**
     * Read-only view of busy that getBusy returns, so outside code can observe the flag but not
     * set it.
     */
    private val _busy: LiveData<Boolean>

    constructor(sceneHost: SceneHost?, diContainer: DiContainer?, recordMode: Int, itemStore: ItemStore3?, items: List<ToolbarItem?>?) : super(sceneHost, diContainer, recordMode, itemStore, items, false) {
        this.captionGuideLazy = lazy { CaptionGuide(sceneHost, this) }
        this.busy = MutableLiveData<Boolean>()
        this._busy = this.busy
    }

    override fun updateFlashItem() {
        // The flag is set to true on every call, before the search, even when no flash item is
        // found and the method returns early.
        busy.value = true
        val items = panelManager.getItems()
        var toolbarItem: ToolbarItem? = null

        // 19 is the flash item
        for (item in items) {
            if (item.itemId != 19) {
                continue
            }

            toolbarItem = item
            break
        }

        if (toolbarItem == null) {
            return
        } else {
            val currentIconRes = AspectIconProvider.resolveIcon(0)
            toolbarItem.iconRes = currentIconRes

            // Only the two known flash icons get a label; any other icon clears the label to null
            // rather than keeping the old text.
            toolbarItem.label = when (currentIconRes) {
                R.raw.icon_camera_flash_fill -> getCachedString(2131824613)
                R.raw.icon_camera_flash_slash_fill -> getCachedString(2131824612)
                else -> null
            }

            val manager = panelManager
            manager.updateItem(toolbarItem, true)
        }
    }

    override fun getBusy(): LiveData<Boolean> {
        return this._busy
    }

    override fun onStart() {
        super.onStart()
        // Passes the settings flag as the caption state, so when that flag is true,
        // updateAiCaptionItem reads it again as isProMode and the guide stays hidden on this path.
        if (ExperimentGate2.isGateEnabled() && AppGlobals.services().getAccountService().isLogin() && !AppGlobals.services().getAccountService().isBlocked()) {
            updateAiCaptionItem(AppGlobals.services().settings().getFlag(false))
        }
    }

    override fun onStop() {
        super.onStop()
        captionGuide.hide()
    }

    override fun registerObservers() {
        super.registerObservers()
        // A null event value counts as false and hides the guide.
        splitShootApiComponent.aiCaptionEvents().LIZ(this) { isSelected ->
            updateAiCaptionItem(isSelected == true)
        }

        val gestureHost = recordGestureLogicComponent
        if (gestureHost != null) {
            val listener = GestureCallback3(this)
            gestureHost.registerCallback(listener, 24, 50)
        }

        // Any camera state event, whatever its value, re-resolves the flash icon and label.
        cameraApiComponent.cameraStateEvents().LIZ(this) {
            updateFlashItem()
        }
    }

    override fun updateAiCaptionItem(isCaptionEnabled: Boolean) {
        if (isCaptionEnabled) {
            val showGuide: Keva = KevaImpl.getRepo("repo_tool_bar", 0)
            val isProMode = AppGlobals.services().settings().getFlag(false)
            val hadShownGuide = showGuide.getBoolean("key_ai_caption_guide_had_show", false)

            // The guide shows at most once per stored repo: after the first show the key is true
            // and later calls skip it, and it is also skipped whenever the settings flag is true.
            if (!hadShownGuide && !isProMode) {
                captionGuide.show()
                showGuide.storeBoolean("key_ai_caption_guide_had_show", true)
            }
        } else {
            captionGuide.hide()
        }

        val items = panelManager.getItems()
        var toolbarItem: ToolbarItem? = null

        // 21 is the AI caption item
        for (item in items) {
            if (item.itemId != 21) {
                continue
            }
            toolbarItem = item
            break
        }

        // Returns when the item is missing or already has the wanted state (for example,
        // selected=true with isCaptionEnabled=true), so updateItem runs only on a real change.
        if (toolbarItem == null || toolbarItem.selected != !isCaptionEnabled) {
            return
        } else {
            toolbarItem.selected = isCaptionEnabled
            val updated = panelManager
            updated.updateItem(toolbarItem, true)
        }
    }

    override fun getApiComponent(): ApiComponent {
        return this.apiComponentProvider
    }
}
