/*
 * Keeps a product label in sync with an image carousel, one label per carousel page. On the first
 * customized event it parses the component data into CarouselLabelData and fixes the label style
 * from the frontend and AB params. Page-selection and update events then refill the shared
 * labelInfo and eventTrackInfo for the product at currentIndex and compute the label's position. A
 * changed label is sent back to the container as JSON. Exposure events are reported once per
 * selection cycle. Updates are ignored until a page is selected, and unselecting hides the label
 * and re-arms the reports.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.component.ugen.handler.CarouselLabelData
import com.ss.android.ugc.aweme.component.ugen.handler.CarouselLabelInfo
import com.ss.android.ugc.aweme.component.ugen.handler.EventTrackInfo
import com.ss.android.ugc.aweme.component.ugen.handler.LabelPosition
import com.ss.android.ugc.aweme.component.ugen.handler.ProductInfo
import com.ss.android.ugc.aweme.component.ugen.handler.StatusInfo
import com.ss.android.ugc.aweme.component.ugen.handler.StyleInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.services.ISettingService
import com.tiktok.ef.i18n.service.manager.I18nServiceApi
import org.json.JSONObject

class CarouselProductLabelUgen : NotifyListener2 {

    /**
     * Read once at construction. A negative value resolves the discount suffix through suffixLazy;
     * any other value uses the discountSuffix cache.
     */
    private val featureFlag: Int = FeatureFlags.level

    /** featureFlag < 0 时使用的折扣后缀，延迟解析 */
    private val suffixLazy: Lazy<String>? =
        if (featureFlag < 0) lazy { resolveOffText(ugenContainer) } else null

    /** 折扣后缀，首次使用时从 ugen 模板的 i18n 中解析并缓存 */
    private var discountSuffix: String? = null

    /**
     * Set only after the data parses. A failed parse leaves it false, so the next event tries
     * again.
     */
    private var dataLoaded = false
    private var ugenContainer: UGenContainer? = null
    private var labelData: CarouselLabelData? = null
    private var currentIndex: Int = 0
    private var pageSelected: Boolean = false

    /**
     * Snapshot of the label last sent to the container, with animation forced false by
     * copyLabelInfo. Setting it to null makes the next valid update send again.
     */
    private var lastLabelInfo: CarouselLabelInfo? = null

    /**
     * Guards the detailed othershow report. Cleared on unselect and in reset, so it fires once per
     * selection.
     */
    private var othershowReported = false

    /**
     * Guards the othershow_fail report, with the same reset points as othershowReported.
     */
    private var othershowFailReported = false

    /**
     * Nothing in this class clears this flag, so the bare othershow report goes out at most once
     * per instance.
     */
    private var othershowShown = false

    private var productTag: String? = null
    private var productRefer: String? = null

    /**
     * A single mutable label that is updated in place on every event. Snapshots for comparison
     * come from copyLabelInfo. The maxWidth of 156 is replaced once the data loads.
     */
    private val labelInfo = CarouselLabelInfo(
        product = ProductInfo(
            anchorTitle = "",
            discount = ""
        ),
        styleInfo = StyleInfo(
            disableLabel = false,
            showIcon = true,  // 默认显示图标
            isBiggerStyle = false,
            isShowThreeLines = false,
            maxWidth = 156
        ),
        statusInfo = StatusInfo(
            isShow = true,
            animation = true,
            imageLoadStatus = null,
            position = null
        )
    )

    /**
     * Filled by updateLabelForProduct and read by getTrackParams, so the reported values describe
     * the last product handled.
     */
    private val eventTrackInfo = EventTrackInfo(
        imageLocation = 0,
        imageCnt = 0,
        productId = "",
        productUrl = "",
        productCount = 0,
        enterMethod = "unknown",
        isProduct = 0
    )

    override fun isCarouselProductLabel(model: AnoleComponentModel): Boolean {
        return model.type == CarouselProductLabelUgenType.CAROUSEL_PRODUCT_LABEL_UGEN.type
    }

    override fun onAttach(container: UGenContainer) {}
    override fun onDetach(container: UGenContainer) {}
    override fun onDestroy(container: UGenContainer) {}
    override fun onRelease(container: UGenContainer) {}
    override fun onPageChanged(container: UGenContainer) {}
    override fun onStateEvent(container: UGenContainer, result: UgenImageLoadResult) {}
    override fun onEventArgs(container: UGenContainer, event: UGenEvent) {}
    override fun isDismissible(): Boolean = false

    override fun onEvent(container: UGenContainer, event: BusinessEvent): Boolean {
        // Any other event type is left unconsumed for other handlers.
        if (event !is BusinessCustomizedEvent) return false

        if (!dataLoaded) {
            ugenContainer = container
            // The raw data is serialized back to JSON and then parsed as CarouselLabelData. Parse
            // errors are swallowed and leave the state unloaded.
            container.componentModel.data?.let { dataStr ->
                runCatching {
                    JsonParser.fromJson(JsonParser.toJson(dataStr), CarouselLabelData::class.java)
                }.getOrNull()?.let { carouselLabelData ->
                    dataLoaded = true
                    labelData = carouselLabelData

                    val frontendParamsJson: JSONObject? = parseJsonObject(carouselLabelData.frontendParams)
                    val abParamsJson: JSONObject? = parseJsonObject(carouselLabelData.commonData?.abParams)

                    val showingLabelStyle = labelInfo.styleInfo
                    // optBoolean yields false when the key is missing or not boolean, so the
                    // default style is small with two lines.
                    showingLabelStyle.isBiggerStyle = frontendParamsJson?.optBoolean("is_bigger_product_label_style") ?: false
                    showingLabelStyle.isShowThreeLines = frontendParamsJson?.optBoolean("product_label_show_three_lines") ?: false
                    // The icon is shown unless the AB params explicitly hide it.
                    showingLabelStyle.showIcon = !(abParamsJson?.optBoolean("psa_product_label_v2_hidden_icon") ?: false)
                    // Width depends on icon and size. With an icon, the small style gets 140 and
                    // the bigger style 156. Without an icon, the widths are 156 and 172.
                    showingLabelStyle.maxWidth = if (showingLabelStyle.showIcon) {
                        if (showingLabelStyle.isBiggerStyle) BIGGER_MAX_WIDTH else SMALL_MAX_WIDTH
                    } else {
                        if (showingLabelStyle.isBiggerStyle) BIGGER_MAX_WIDTH_NO_ICON else SMALL_MAX_WIDTH_NO_ICON
                    }

                    container.componentModel.ugenTempMeta?.let { meta ->
                        val eventInfo = meta.optJSONObject("carouselProductLabelEventInfo")
                        // Empty strings become null, so reports fall back to the default refer
                        // "carousel_label_product".
                        productTag = eventInfo?.optString("tag")?.takeIf { it.isNotEmpty() }
                        productRefer = eventInfo?.optString("refer")?.takeIf { it.isNotEmpty() }
                    }
                }
            }
        }

        var isConsumed = true
        // Dispatches on the "event" name. Unknown names return false, meaning not consumed.
        when (event.params.optString("event")) {
            "carouselPageReady" -> {
                event.params.optJSONObject("carousel_container_info")?.let {
                    // Passing currentIndex as the default keeps the previous index when
                    // "current_index" is absent.
                    currentIndex = it.optInt("current_index", currentIndex)
                    if (DebugUtil.isDebug()) {
                        "onPageReady, currentIndex = $currentIndex"
                    }
                }
            }
            "carouselSelectedPage" -> {
                val carouselEventData = event.params
                // Selection makes the label visible. The update below runs with animation on.
                pageSelected = true
                labelInfo.statusInfo.isShow = true
                carouselEventData.optJSONObject("carousel_container_info")?.let {
                    currentIndex = it.optInt("current_index", currentIndex)
                }
                if (DebugUtil.isDebug()) {
                    "onSelectedPage, currentIndex = $currentIndex"
                }
                updateLabelForProduct(carouselEventData, container, true)
            }
            "carouselUpdate" -> {
                val carouselEventData = event.params
                carouselEventData.optJSONObject("carousel_container_info")?.let {
                    currentIndex = it.optInt("current_index", currentIndex)
                }
                if (DebugUtil.isDebug()) {
                    "onUpdate, currentIndex = $currentIndex"
                }
                // Updates that arrive before any page is selected only move the index.
                if (pageSelected) {
                    updateLabelForProduct(carouselEventData, container, false)
                }
            }
            "carouselUnselectedPage" -> {
                val carouselEventData = event.params
                pageSelected = false
                // Hides the label. The hidden state is sent only if it differs from the last sent
                // snapshot.
                labelInfo.statusInfo.isShow = false
                if (DebugUtil.isDebug()) {
                    "onUnselectedPage, currentIndex = $currentIndex"
                }
                val copiedInfo = copyLabelInfo()
                if (copiedInfo != lastLabelInfo) {
                    runCatching {
                        carouselEventData.put(
                            "carousel_label_info",
                            buildLabelInfoJson()
                        )
                    }.run {
                        // JSONObject.put returns the object itself, so a non-null result means the
                        // put succeeded.
                        if (isSuccess && getOrNull() != null) {
                            UGenActions.sendEvent(container, carouselEventData)
                            lastLabelInfo = copiedInfo
                        } else {
                            return true
                        }
                    }
                }
                // Re-arms both exposure reports so the next selection reports again.
                othershowReported = false
                othershowFailReported = false
            }
            else -> isConsumed = false
        }
        return isConsumed
    }

    @Suppress("ReturnCount")
    private fun updateLabelForProduct(
        carouselEventData: JSONObject,
        container: UGenContainer,
        isSelected: Boolean
    ) {
        val productList = labelData?.photoCarouselInfo?.productList
        // With no list or an index out of range, nothing is sent. Clearing lastLabelInfo makes the
        // next valid update resend.
        if (productList == null || currentIndex !in productList.indices) {
            lastLabelInfo = null
            return
        }
        val currentProduct = productList[currentIndex] ?: run {
            lastLabelInfo = null
            return
        }
        if (currentProduct.disableLabel) {
            lastLabelInfo = null
            return
        }

        // 更新 productInfo
        labelInfo.product.apply {
            anchorTitle = currentProduct.anchorTitle
            // Only positive discounts are shown. For example, 0.25 becomes 25 after multiplying by
            // 100 and truncating, giving "25% off" with the fallback suffix. A discount of zero or
            // below gives "".
            discount = currentProduct.discountInfo.takeIf { it > 0.0 }?.let {
                val suffix = if (featureFlag < 0) {
                    suffixLazy!!.value
                } else {
                    // Resolved on first use, then reused for later products.
                    discountSuffix ?: resolveOffText(ugenContainer).also { discountSuffix = it }
                }
                "${(it * 100).toInt()}$suffix"
            } ?: ""
        }

        // Always false at this point, because disabled products returned above.
        labelInfo.styleInfo.disableLabel = currentProduct.disableLabel

        labelInfo.statusInfo.apply {
            this.animation = isSelected
            // Null when "carousel_extra_data" is missing; it is passed through as is.
            this.imageLoadStatus = carouselEventData.optJSONObject("carousel_extra_data")?.optInt(
                "image_load_status"
            )

            // 根据容器高度与图片、左侧安全区位置计算标签的 bottom 偏移
            val temp = carouselEventData.optJSONObject("carousel_container_info")
            // bottom = height − min(picTop + picHeight, safeTop) + 8. For example, height 800,
            // picTop 100, picHeight 500 and safeTop 560 give 800 − 560 + 8 = 248. A zero height,
            // or a tops value left at its −1 default, yields null.
            val bottomPixels = if (temp != null) {
                val containerHeight = temp.optInt("height", 0)
                val position = temp.optJSONObject("position_list")
                if (position != null) {
                    val carouselPicPos = position.optJSONObject("carousel_pic_position")
                    if (carouselPicPos != null) {
                        val leftArea = position.optJSONObject("left_safe_area_position")
                        if (leftArea != null) {
                            val carouselPicTop = carouselPicPos.optInt("y", -1)
                            val carouselPicHeight = carouselPicPos.optInt("height", 0)
                            val safeTop = leftArea.optInt("y", -1)
                            if (containerHeight != 0 && carouselPicTop >= 0 && safeTop >= 0) {
                                containerHeight - minOf(carouselPicTop + carouselPicHeight, safeTop) + 8
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }

            // No computed bottom means no position, and left is fixed at 50.
            this.position = bottomPixels?.let { bottom ->
                LabelPosition(bottom = bottom, left = 50)
            }
        }

        eventTrackInfo.apply {
            // One-based position of the current image in the carousel.
            this.imageLocation = currentIndex + 1
            this.imageCnt = (labelData?.photoCarouselInfo?.productList?.size ?: 0)
            this.productId = currentProduct.productId
            this.productUrl = currentProduct.webUrl
            this.productCount = (labelData?.photoCarouselInfo?.productList?.size ?: 0)
            this.enterMethod = carouselEventData.optJSONObject("carousel_extra_data")?.optString("enter_method", "unknown") ?: "unknown"
            // Boolean.compareTo(false) gives 1 for a non-empty product id and 0 for an empty one.
            this.isProduct = currentProduct.productId.isNotEmpty().compareTo(false)
        }

        val bottomValue = labelInfo.statusInfo.position?.bottom
        // Without a position the label is not sent and not reported.
        if (bottomValue == null) {
            lastLabelInfo = null
            return
        }
        val carouselContainerInfo = carouselEventData.optJSONObject("carousel_container_info")
        val containerHeight = carouselContainerInfo?.optInt("height", 0) ?: 0
        val carouselPicPos = carouselContainerInfo?.optJSONObject("position_list")?.optJSONObject("carousel_pic_position")
        val carouselPicTop = carouselPicPos?.optInt("y", 0) ?: 0
        // The label must fit below the picture top plus BOTTOM_BUFFER. With height 800 and picTop
        // 100 the limit is 640, so bottom 248 passes. Here a missing top counts as 0.
        val buttonMaxBottom = containerHeight - (carouselPicTop + BOTTOM_BUFFER)
        if (bottomValue > buttonMaxBottom) {
            lastLabelInfo = null
            // A fail is reported at most once per selection cycle. Nothing is sent to the
            // container.
            if (!othershowFailReported) {
                othershowFailReported = true
                UGenActions.reportEvent(
                    ugenContainer = container,
                    eventType = "othershow_fail",
                    extraParam = this@CarouselProductLabelUgen.getTrackParams("othershow_fail"),
                    clickResultTag = productTag,
                    clickResultRefer = productRefer ?: "carousel_label_product"
                )
            }
            return
        }

        val copiedInfo = copyLabelInfo()
        // An unchanged snapshot skips both the exposure reports and the send. Animation is ignored
        // in this comparison.
        if (copiedInfo == lastLabelInfo) {
            DebugUtil.isDebug()
            return
        }

        // Recorded before reporting and sending, so a failed put below still counts as sent.
        lastLabelInfo = copiedInfo

        if (!othershowReported) {
            othershowReported = true
            // Reported with the tracking parameters and tag; refer falls back as at the fail
            // report.
            UGenActions.reportEvent(
                ugenContainer = container,
                eventType = "othershow",
                extraParam = this@CarouselProductLabelUgen.getTrackParams("othershow"),
                clickResultTag = productTag,
                clickResultRefer = productRefer ?: "carousel_label_product"
            )
        }

        // 首次展示时额外上报一次只带事件名的 othershow
        if (!othershowShown) {
            othershowShown = true
            UGenActions.reportEvent(ugenContainer = container, eventType = "othershow")
        }

        // The label is attached to the incoming event payload, and the same object is sent back to
        // the container.
        runCatching {
            carouselEventData.put(
                "carousel_label_info",
                buildLabelInfoJson()
            )
        }.run {
            if (isSuccess && getOrNull() != null) {
                UGenActions.sendEvent(container, carouselEventData)
            }
        }
    }

    /**
     * Each nested object is copied so that later in-place edits of labelInfo cannot change a
     * stored snapshot. Animation is forced false so a change in animation alone is not a
     * difference.
     */
    private fun copyLabelInfo(): CarouselLabelInfo {
        return labelInfo.copy(
            product = labelInfo.product.copy(),
            styleInfo = labelInfo.styleInfo.copy(),
            statusInfo = labelInfo.statusInfo.copy(
                position = labelInfo.statusInfo.position?.copy(),
                animation = false
            )
        )
    }

    /**
     * Field names here are snake_case except "isShow" and "animation". "position" is omitted when
     * no bottom was computed.
     */
    private fun buildLabelInfoJson(): JSONObject = JSONObject().apply {
        put("product", JSONObject().apply {
            put("anchor_title", labelInfo.product.anchorTitle)
            put("discount", labelInfo.product.discount)
        })
        put("style_info", JSONObject().apply {
            put("disable_label", labelInfo.styleInfo.disableLabel)
            put("show_icon", labelInfo.styleInfo.showIcon)
            put("is_bigger_style", labelInfo.styleInfo.isBiggerStyle)
            put("is_show_three_lines", labelInfo.styleInfo.isShowThreeLines)
            put("max_width", labelInfo.styleInfo.maxWidth)
        })
        put("status_info", JSONObject().apply {
            put("isShow", labelInfo.statusInfo.isShow)
            put("animation", labelInfo.statusInfo.animation)
            labelInfo.statusInfo.position?.let { position ->
                put("position", JSONObject().apply {
                    put("bottom", position.bottom)
                    put("left", position.left)
                })
            }
        })
    }

    /**
     * Makes the next update resend and report again. Loaded data, the index and othershowShown are
     * kept.
     */
    override fun reset() {
        lastLabelInfo = null
        othershowReported = false
        othershowFailReported = false
    }

    /**
     * Both othershow scenes share one parameter set. "realtime_click" adds the product url and AB
     * params, and adds is_product only when DebugFlags27 is enabled. Any other scene gets an empty
     * map.
     */
    override fun getTrackParams(sceneType: String): Map<String, Any?> {
        return when (sceneType) {
            "othershow", "othershow_fail" -> {
                mapOf(
                    "image_location" to eventTrackInfo.imageLocation,
                    "image_cnt" to eventTrackInfo.imageCnt,
                    "product_id" to eventTrackInfo.productId,
                    "product_count" to eventTrackInfo.productCount,
                    "enter_method" to eventTrackInfo.enterMethod,
                )
            }
            "realtime_click" -> {
                var result: Map<String, Any?> = buildMap {
                    put("image_location", eventTrackInfo.imageLocation)
                    put("image_cnt", eventTrackInfo.imageCnt)
                    put("product_id", eventTrackInfo.productId)
                    put("product_count", eventTrackInfo.productCount)
                    put("product_url", eventTrackInfo.productUrl)
                    put("ab_params", labelData?.commonData?.abParams)
                }
                if (DebugFlags27.enabled) {
                    result = result + mapOf("is_product" to eventTrackInfo.isProduct)
                }
                result
            }
            else -> emptyMap<String, Any?>()
        }
    }

    companion object {
        private const val SMALL_MAX_WIDTH = 140
        private const val SMALL_MAX_WIDTH_NO_ICON = 156
        private const val BIGGER_MAX_WIDTH = 156
        private const val BIGGER_MAX_WIDTH_NO_ICON = 172

        private const val BOTTOM_BUFFER = 60

        /**
         * Lookup order is the locale key from the container's locale context, then the app
         * language, then "default", and finally "% off". Any empty string falls through to the
         * next step. A missing container or "i18n"/"off" object gives "% off" directly.
         */
        private fun resolveOffText(container: UGenContainer?): String {
            val i18nJson = container?.componentModel?.ugenTempMeta
                ?.optJSONObject("i18n")
                ?.optJSONObject("off")
                ?: return "% off"
            val languageKey = pluggableSpi(ISettingService::class.java)?.getAppLanguage().orEmpty()
            val localeKey = pluggableSpi(I18nServiceApi::class.java)?.getI18nManager()
                ?.getLanguage(container.localeContext)
                .orEmpty()
            val value = i18nJson.optString(localeKey)
                .takeIf { it.isNotEmpty() }
                ?: i18nJson.optString(languageKey)
                    .takeIf { it.isNotEmpty() }
                ?: i18nJson.optString("default")
                    .takeIf { it.isNotEmpty() }
                ?: "% off"
            return value
        }

        /**
         * Null, empty or non-object input gives null, so callers treat every flag as absent.
         */
        private fun parseJsonObject(value: String?): JSONObject? {
            if (value.isNullOrEmpty()) return null
            // JSON解析失败时，返回空，例如：value: 123
            return runCatching { JSONObject(value) }.getOrNull()
        }
    }
}
