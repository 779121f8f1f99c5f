/*
 * Builds and holds the caption and ratio toolbar items for the record screen, along with services
 * taken from the DI container. The ratio item is built once, through a lazy or through the
 * ratioItem cache field depending on mode, and RatioToggleListener later changes that same
 * instance through obtainRatioItem. String resources are fetched through a per-instance map, so
 * repeated ids are loaded only once.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import online.lihon.tiktok.R

class RecordToolbarItems(override val diContainer: DiContainer) : DiContainerOwner {

    // 缓存常用的 ToolbarItems
    var ratioItem: ToolbarItem3? = null
    var captionItem: ToolbarItem3? = null

    // 小于 0 时通过 lazy 创建 ToolbarItem
    val mode: Int = LazyFieldExperiment.mode

    // 依赖注入容器数据
    private val infiniStickerApi: RecordInfiniStickerApi? by DiDelegates.optional(diContainer, RecordInfiniStickerApi::class.java, null)
    val shortVideoContext: ShortVideoContext by DiDelegates.required(diContainer, ShortVideoContext::class.java, null)
    private val bottomTabApi: BottomTabApiComponent by DiDelegates.required(diContainer, BottomTabApiComponent::class.java, null)
    val changeCameraSpecApiComponent: ChangeCameraSpecApiComponent? by DiDelegates.optional(diContainer, ChangeCameraSpecApiComponent::class.java, null)
    val cameraApiComponent: CameraApiComponent by DiDelegates.required(diContainer, CameraApiComponent::class.java, null)
    /**
     * Read during construction, so the required ShortVideoContext must already be registered when
     * this object is built.
     */
    val creativeInfo: CreativeInfo = shortVideoContext.creativeInfo

    // 字符串资源缓存
    val stringCache = HashMap<Int, String>()

    val captionItemLazy: Lazy<ToolbarItem3>? = if (mode < 0) lazy { createCaptionItem() } else null
    val defaultRatioLazy: Lazy<CameraRatio>? = if (mode < 0) lazy { CameraRatioPrefs.getDefaultRatio() } else null
    val ratioItemLazy: Lazy<ToolbarItem3>? = if (mode < 0) lazy { createRatioItem() } else null

    fun getCachedString(resId: Int): String {
        return stringCache.getOrPut(resId) { ResourceStrings.getString(resId) }
    }

    fun obtainRatioItem(): ToolbarItem3 {
        if (mode < 0) {
            // This path needs ratioItemLazy, which is non-null only when mode is negative,
            // matching this check.
            return ratioItemLazy!!.value
        }
        var item = ratioItem
        if (item == null) {
            item = createRatioItem()
            ratioItem = item
        }
        return item
    }

    // 创建 Caption 入口 ToolbarItem
    fun createCaptionItem(): ToolbarItem3 {
        val settings = ServiceLocator.instance().recordSettings()
        var isSelected = false
        // The stored flag defaults to false. When the AI caption flag is on, the item starts
        // selected to match the stored value; when it is off, a stored true is reset to false only
        // for entry from homepage_hot, and the item stays unselected.
        val stored = settings.isCaptionEnabled(false)
        if (CaptionAiEnabled.flag.value) {
            isSelected = stored
        } else if (stored && shortVideoContext.enterFrom == "homepage_hot") {
            ServiceLocator.instance().recordSettings().setCaptionEnabled(false)
        }
        val item = ToolbarItem3(21, -1, CaptionAiClickAction(this), 2131820738, true)
        item.aweImage = if (ToolbarFixConfigs.isTest) {
            R.raw.icon_color_caption_ai
        } else {
            R.raw.icon_caption_ai
        }
        item.isSelected = isSelected
        item.contentDescription = if (isSelected) {
            getCachedString(2131824613)
        } else {
            getCachedString(2131824612)
        }
        return item
    }

    // 创建尺寸切换 ToolbarItem
    fun createRatioItem(): ToolbarItem3 {
        val item = ToolbarItem3(31, -1, RatioToggleListener(this), 2131850670, true)
        item.aweImage = RatioIcons.currentIcon()
        // The description follows the saved default rather than the live camera ratio: stored code
        // 1 gives the 3:4 text, and anything else gives the 9:16 text.
        if (CameraRatioPrefs.getDefaultRatio() == CameraRatio.RATIO_3_4) {
            item.contentDescription = getCachedString(2131823337)
            return item
        }
        item.contentDescription = getCachedString(2131823336)
        return item
    }
}
