/*
 * Declares, as one singleton, the named parameter keys used when reporting ad component render
 * events. These cover the template and component, render outcome and timing, gecko resource
 * download, device identifiers and show counts. Each key is built once, when the object is first
 * accessed, by an AdEventKeyFactory call chosen by value type: long, string, int or boolean. Most
 * calls pass null as the second argument. templateId and deviceType pass a lambda returning zero
 * instead, and isRealVisible passes this object itself to booleanParam.
 */
package app.ui

/**
 * Property names are only Kotlin handles, and the string argument is the field name sent with the
 * event. fallbackFailReason passes the same fail_reason string as failReason.
 */
object RenderEventKeys : EventParamKeyBase() {
    /**
     * 广告资源id
     */
    val templateId = AdEventKeyFactory.longParam("template_id") { 0L }

    /**
     * 组件资源id
     */
    val componentId = AdEventKeyFactory.longParam("component_id", null)

    /**
     * 组件类型
     */
    val componentType = AdEventKeyFactory.stringParam("component_type", null)

    /**
     * 组件渲染策略
     */
    val renderStrategy = AdEventKeyFactory.stringParam("render_strategy", null)

    /**
     * 是否加载成功
     */
    val isSuccess = AdEventKeyFactory.stringParam("is_success", null)

    /**
     * 失败原因
     */
    val failReason = AdEventKeyFactory.stringParam("fail_reason", null)

    /**
     * 是否真实可见
     */
    val isRealVisible = AdEventKeyFactory.booleanParam(this, "is_real_visible")

    /**
     * 出图方式
     */
    val showType = AdEventKeyFactory.stringParam("show_type", null)

    /**
     * 组件渲染结果
     */
    val imageStatus = AdEventKeyFactory.stringParam("image_status", null)

    /**
     * 组件渲染时长
     */
    val imageLoadToShowDuration = AdEventKeyFactory.longParam("image_load_to_show_duration", null)

    /**
     * 资源url
     */
    val resUrl = AdEventKeyFactory.stringParam("res_url", null)

    /**
     * 组件的gecko下载状态
     */
    val geckoStatus = AdEventKeyFactory.longParam("gecko_status", null)

    /**
     * 组件gecko下载时长
     */
    val geckoLoadToShowDuration = AdEventKeyFactory.longParam("gecko_load_to_show_duration", null)

    /**
     * gecko缓存是否存在
     */
    val geckoExistence = AdEventKeyFactory.intParam("gecko_existence", null)

    /**
     * 设备类型
     */
    val deviceType = AdEventKeyFactory.intParam("device_type") { 0 }

    /**
     * 降级失败原因
     */
    val fallbackFailReason = AdEventKeyFactory.stringParam("fail_reason", null)

    /**
     * 图片加载策略
     */
    val imageLoadStrategy = AdEventKeyFactory.stringParam("image_load_strategy", null)

    /**
     * gecko渠道
     */
    val geckoChannel = AdEventKeyFactory.stringParam("gecko_channel", null)

    /**
     * gecko来源
     */
    val geckoOrigin = AdEventKeyFactory.stringParam("gecko_origin", null)

    /**
     * gecko下载优先级
     */
    val geckoDownloadPriority = AdEventKeyFactory.stringParam("gecko_download_priority", null)

    /**
     * gecko阶段
     */
    val geckoStage = AdEventKeyFactory.stringParam("gecko_stage", null)

    /**
     * gecko下载失败错误码
     */
    val geckoFailErrorCode = AdEventKeyFactory.stringParam("gecko_fail_error_code", null)

    /**
     * 渲染阶段
     */
    val renderStage = AdEventKeyFactory.stringParam("render_stage", null)

    /**
     * 资源就绪时是否出图
     */
    val showWithResourceReady = AdEventKeyFactory.stringParam("show_with_resource_ready", null)

    /**
     * 是否为兜底加载
     */
    val isFallbackRendering = AdEventKeyFactory.stringParam("is_fallback_rendering", null)

    /**
     * 图片预加载状态
     */
    val preloadImageStatus = AdEventKeyFactory.stringParam("preload_image_status", null)

    /**
     * 开始加载时间戳
     */
    val systemStartTimestamp = AdEventKeyFactory.stringParam("system_start_timestamp", null)

    /**
     * AMS 唯一id
     */
    val amsUniqueId = AdEventKeyFactory.stringParam("ams_unique_id", null)

    /**
     * idfa
     */
    val idfa = AdEventKeyFactory.stringParam("idfa", null)

    /**
     * vendor_id
     */
    val vendorId = AdEventKeyFactory.stringParam("vendor_id", null)

    /**
     * 组件显示次数
     */
    val componentShowCount = AdEventKeyFactory.longParam("component_show_count", null)

    /**
     * 广告显示次数
     */
    val adShowCount = AdEventKeyFactory.longParam("ad_show_count", null)

    /**
     * Like most keys above, these last five are string keys that pass null as the second factory
     * argument.
     */
    val resourceType = AdEventKeyFactory.stringParam("resource_type", null)
    val resourceStatus = AdEventKeyFactory.stringParam("resource_status", null)
    val resourceLoadStrategy = AdEventKeyFactory.stringParam("resource_load_strategy", null)
    val ifGeckoChannelFromSchema = AdEventKeyFactory.stringParam("if_gecko_channel_from_schema", null)
    val containerType = AdEventKeyFactory.stringParam("container_type", null)
}
