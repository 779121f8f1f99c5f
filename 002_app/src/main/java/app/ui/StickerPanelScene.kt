/*
 * Hosts a sticker panel inside a Scene and hands a single SheetController to the panel holder. The
 * controller is created lazily from panelFactory on the first getSheetController call.
 * attachPanel, mountPanel and setupPanel bind or show the holder's panel in the FrameLayout.
 * panelListener makes mount or setup show the panel only once per scene. hide and show delegate to
 * the controller, and the sticker host is resolved lazily, or looked up once and cached.
 */
package app.ui

import Y.ARunnableS21S0101000_20_I1
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.creativex.recorder.sticker.panel.RecordStickerPanelViewModel
import com.bytedance.scene.Scene
import kotlin.jvm.internal.AwS416S0200000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import online.lihon.tiktok.R

class StickerPanelScene(
    private val diContainer: DiContainer,
    panelFactory: StickerPanelFactory,
    private val panelConfig: StickerPanelConfig,
    private val stickerPanelPresenter: StickerPanelPresenter,
    panelOptions: StickerPanelOptions
) : Scene(),
    PanelHost,
    PanelHolder {

    /**
     * Uses the default presenter and default options when only a factory and config are given.
     */
    constructor(
        diContainer: DiContainer,
        panelFactory: RecordStickerPanelFactory,
        panelConfig: StickerPanelConfig
    ) : this(diContainer, panelFactory, panelConfig, DefaultStickerPanelPresenter, DefaultStickerPanelOptions())

    var stickerHost: SceneVisibilityListener? = null

    var visibilityCallback: ((Boolean) -> Unit)? = null

    /**
     * 用于去重，即只初始化一次
     */
    private var panelListener: Boolean = false

    /**
     * Read once at construction; a negative value at that point is the only case that creates
     * hostLazy.
     */
    var lazyStickerPanelFlags: Int = FeatureFlags52.panelHostMode

    // 仅在标志为负时通过延迟加载获取宿主
    @Suppress("UNCHECKED_CAST")
    private val hostLazy: Lazy<SceneVisibilityListener>? =
        if (lazyStickerPanelFlags < 0) {
            lazy(AwS523S0100000_20_I1(this, 4) as () -> SceneVisibilityListener)
        } else {
            null
        }

    /**
     * Created on first access; onActivityCreated reads it so the view model exists once the
     * activity is created.
     */
    @Suppress("UNCHECKED_CAST")
    private val recordModel by lazy(
        AwS416S0200000_20_I1(this, RecordStickerPanelViewModel::class, 0) as () -> RecordStickerPanelViewModel
    )

    val sceneObserver = StickerSceneObserver(this)

    /**
     * The factory is captured here, so each scene builds at most one controller.
     */
    @Suppress("UNCHECKED_CAST")
    private val sheetControllerLazy: Lazy<SheetController> =
        lazy(AwS416S0200000_20_I1(this, panelFactory, 1) as () -> SheetController)

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Reading the lazy property forces the view model to be created; the value is not used.
        recordModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        return ViewUtils.inflate(inflater, R.layout.ij5, viewGroup, false)
    }

    /**
     * A null holder is ignored.
     */
    override fun attachPanel(panelHolder: StickerPanelHolder?) {
        panelHolder?.bindController(getSheetController())
    }

    /**
     * Shows the controller's content view, then queues a runnable with the mode and the inner root
     * through HandlerHook.viewPost; nothing happens if either view is missing.
     */
    fun updateSceneMode(mode: Int) {
        getSheetController().getContentView()?.apply {
            ViewUtils.updateVisibility(View.VISIBLE, this)
            val contentView = findViewById<ViewGroup>(R.id.x9x)
            contentView?.let { root ->
                HandlerHook.viewPost(root, ARunnableS21S0101000_20_I1(mode, root, 0))
            }
        }
    }

    /**
     * With a negative flag the lazy host is returned. Otherwise a cached stickerHost is returned,
     * or one is found first through DefaultConfigProvider3 and then through diContainer, and
     * cached.
     */
    fun getStickerHost(): SceneVisibilityListener {
        return if (lazyStickerPanelFlags < 0) {
            hostLazy!!.value
        } else {
            var field = stickerHost
            if (field == null) {
                val v = DefaultConfigProvider3.findStickerHost(this)
                field = v ?: diContainer.resolve(null, SceneVisibilityListener::class.java)
                stickerHost = field
            }
            field
        }
    }

    fun getSheetController(): SheetController {
        return sheetControllerLazy.value
    }

    /**
     * setupPanel and mountPanel share panelListener, so whichever runs first shows the panel. The
     * flag is set even for a null holder, so a later call does nothing.
     */
    override fun setupPanel(panelHolder: StickerPanelHolder?, panelState: PanelStateWrapper) {
        if (!panelListener) {
            panelListener = true
            panelHolder?.showPanelWithState(
                stickerPanelPresenter,
                requireViewById<FrameLayout>(R.id.n4j),
                panelState
            )
        }
    }

    override fun mountPanel(panelHolder: StickerPanelHolder?) {
        if (!panelListener) {
            panelListener = true
            panelHolder?.run {
                bindController(getSheetController())
                showPanel(
                    stickerPanelPresenter,
                    requireViewById<FrameLayout>(R.id.n4j)
                )
            }
        }
    }

    /**
     * The controller is reattached only when the holder has no active panel.
     */
    override fun detachPanel(panelHolder: StickerPanelHolder?) {
        if (panelHolder != null && panelHolder.getActivePanel() == null) {
            panelHolder.reattachController(getSheetController())
        }
    }

    override fun getScene(): Scene {
        return this
    }

    /**
     * hide and show create the controller if it does not exist yet.
     */
    override fun hide() {
        getSheetController().hide()
    }

    override fun show() {
        getSheetController().show()
    }

}
