/*
 * Switches camera preview downgrade on or off as the bottom tab changes. It is enabled only when
 * the new tab index is in supportTabs. Each real change updates the preview config, setting
 * currentResolution to the cached downgrade size or to 0x0. The controller binds itself to
 * recordAdapterApi in onCreate and unbinds in onDestroy.
 */
package app.ui

import camera.CameraApiComponent
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.property.AVSettingsWrapper
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.vesdk.VESize

class PreviewDowngradeController constructor(override val diContainer: DiContainer) : BaseComponent(), DiContainerOwner, ApiComponentProvider {

    // Negative values keep the support tabs in a lazy delegate, otherwise they are cached on first access.
    private val previewDowngradeFlag = FeatureFlags.lazyMode

    private var _supportTabs: Set<Int>? = null

    /**
     * Starts false, so a first event for an unsupported tab only logs.
     */
    private var downgradeEnabled = false

    private val bottomTabApiComponent by diContainer.asPropertyDelegate(BottomTabApi::class.java, null)

    val cameraApiComponent by diContainer.asPropertyDelegate(CameraApiComponent::class.java, null)

    val shortVideoContext by diContainer.asPropertyDelegate(ShortVideoContext::class.java, null)

    private val recordAdapterApi by diContainer.asPropertyDelegate(RecordAdapterApi::class.java, null)

    private val _supportTabsLazy: Lazy<Set<Int>>? = if (previewDowngradeFlag < 0) lazy { previewDowngradeSupportTabs } else null

    /**
     * 0x0 whenever downgrade is off.
     */
    override var currentResolution: VESize = VESize(0, 0)
        private set

    init {
        // Each tab change re-evaluates membership, so leaving a supported tab disables downgrade.
        bottomTabApiComponent.bottomTabIndexChangeEvent.observe(this) { setDowngradeEnabled(it in supportTabs) }
    }

    override val apiComponent: DiContainerOwner
        get() = this

    val supportTabs: Set<Int>
        get() {
            if (previewDowngradeFlag < 0) {
                return _supportTabsLazy!!.value
            }
            var tabs = _supportTabs
            if (tabs == null) {
                tabs = previewDowngradeSupportTabs
                _supportTabs = tabs
            }
            return tabs
        }

    /**
     * Parses the comma-separated setting and drops entries that are not numbers. For example,
     * "10,x,12" gives {10, 12}. A missing or fully invalid value falls back to {10, 11, 14, 18}.
     */
    val previewDowngradeSupportTabs: Set<Int>
        get() = VideoSettings.previewDowngradeSupportTab()?.split(",")?.mapNotNull { it.toIntOrNull() }?.toSet()?.takeIf { it.isNotEmpty() } ?: setOf(
            10, 11, 14, 18
        )

    override fun onCreate() {
        super.onCreate()
        recordAdapterApi.bindPreviewDowngrade(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        recordAdapterApi.bindPreviewDowngrade(null)
    }

    val cachedPreviewResolution: VESize
        get() {
            // The size index is read again on every access and defaults to 0.
            val index = SettingsManager.getInstance().getIntValue(31744, 0, "studio_camera_dynamic_resolution_downgrade_video_size_index", true)
            val sizeList = VideoSizeListProvider.getVideoSizeList()
            // An index past the end of the list, or a null or empty list, falls back to 576x1024.
            // For example, index 3 in a list of 3 sizes falls back.
            if (sizeList != null && sizeList.isNotEmpty() && index < sizeList.size) {
                return AVSettingsWrapper.getVideoSize(ListProtector.get(sizeList, index)).toVESize()
            }
            return VESize(576, 1024)
        }

    // Falls back to 576x1024 unless the array holds exactly a width and a height.
    fun IntArray?.toVESize(): VESize {
        val size = this?.takeIf { it.size == 2 }
        return if (size != null) {
            VESize(size[0], size[1])
        } else {
            VESize(576, 1024)
        }
    }

    fun logDowngradeEvent(status: String) {
        RecordLogger.log(RecordLogLevel.INFO, "preview_downgrade", status)
    }

    fun setDowngradeEnabled(enabled: Boolean) {
        // Repeated values are ignored apart from the log, so the preview config is only touched on
        // a real change.
        if (downgradeEnabled == enabled) {
            logDowngradeEvent("not need change")
            return
        }
        downgradeEnabled = enabled
        // The resolution is assigned inside the updatePreviewConfig block.
        cameraApiComponent.getCameraService().mediaController.updatePreviewConfig {
            currentResolution = if (enabled) cachedPreviewResolution else VESize(0, 0)
        }
    }
}
