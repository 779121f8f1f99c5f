/*
 * Builds a sidebar section from the section UI JSON: a header row with a title container, an
 * optional leading icon, the title text and a trailing arrow, followed by child components.
 * bindViews parses the UI data and propagates event params and custom data under fixed keys. For
 * each header view it asks createClickListener for a handler built from that view's action. Router
 * actions open a URL, and custom actions go to the first action protocol whose section id matches.
 * Header exposure is scheduled once per instance, on the header's layout after the first bind.
 */
package com.ss.android.ugc.aweme.sidebar.components

import X.ComponentHosts
import X.ComponentParent
import X.ComponentProtocols
import X.ComponentScopes
import X.DimensUtils
import X.GsonParser
import X.JumpSourceBtmParams
import X.PixelUtils
import X.SideBarLeadingIconSetting
import X.SideBarProtocolSetting
import X.SideBarScene
import X.TuxIconBinder
import X.ViewLayoutCallbacks
import X.ViewProxy
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.icon.TuxIconView
import com.google.gson.n_2
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.sidebar.components.protocol.ISideBarComponentActionProtocol
import com.ss.android.ugc.aweme.sidebar.model.SideBarComponentAction
import com.ss.android.ugc.aweme.sidebar.model.SideBarComponentEventParams
import com.ss.android.ugc.aweme.sidebar.model.SideBarSectionComponentConfig
import com.ss.android.ugc.feed.platform.metric.IDeviceInfoService
import online.lihon.tiktok.R

abstract class SideBarSectionComponent : SideBarComponent<SideBarSectionComponentConfig>() {
    /**
     * Cache for the non-lazy lookup path, filled by getActionProtocols when flagValue is not
     * negative.
     */
    var actionProtocols: List<ISideBarComponentActionProtocol>? = null
    var uiData: SideBarSectionComponentUiData? = null
    /**
     * Read once when the instance is constructed; the sign of this value picks which protocol
     * lookup path getActionProtocols uses.
     */
    val flagValue: Int = SideBarProtocolSetting.value
    /**
     * Stays true until the first bindViews schedules exposure reporting, so later rebinds never
     * schedule show events again.
     */
    var listenerPending = true
    /**
     * Cleared and refilled with the same three header tags on every bindViews, so it does not grow
     * across rebinds.
     */
    val trackedTags = mutableListOf<String>()

    // flagValue < 0 时 action protocol 改为延迟加载
    val lazyProtocols: Lazy<List<ISideBarComponentActionProtocol>?>? = if (flagValue < 0) {
        lazy {
            ComponentProtocols.findAll(ComponentScopes.scopeOf(this), ISideBarComponentActionProtocol::class.java, false)
        }
    } else null

    override fun pushParams(component: SideBarComponent<*>, parent: ComponentParent) {
        super.pushParams(component, parent)
        // 将 section 的 custom_data 传给子组件
        component.setParamPropagating(getParam("custom_data"), "custom_data", false)
    }

    override fun getLayoutId(): Int = R.layout.cgc

    /**
     * Returns null when action is null, when its type is neither router nor custom, or when a
     * custom action has no view or no matching protocol.
     */
    fun createClickListener(view: View?, config: SideBarSectionComponentConfig?, action: SideBarComponentAction?, commonEventParams: List<SideBarComponentEventParams>?): ((View) -> Unit)? {
        // 按 action.type 构建点击回调：
        // - router：附加 source_btm_token 后打开目标地址；
        // - custom：交给对应的 action protocol 处理；
        // - 其他：返回 null。
        if (action == null) {
            return null
        }
        view?.isClickable = true
        // Merge order sets precedence: propagated common_event_params first, then scene and
        // component, then each sidebar_entrance_click/click entry with values stringified,
        // overriding earlier keys. For example, sectionId "feed" gives component "feed_header",
        // and a null config gives "null_header".
        val finalEventParams = LinkedHashMap<String, Any?>()
        (getParam("common_event_params") as Map<String, Any?>?)?.let(finalEventParams::putAll)
        val commonEventParamsProcessed = commonEventParams?.filter { event ->
            event.event == "sidebar_entrance_click" && event.type == "click"
        }?.map { it.toParamMap() }
        val tag = view?.getTag(R.id.wf4)
        // The scene is the tag that bindViews stored on this view ("header", "header_title" or
        // "header_arrow"); it is null if the tag is unset or is not a String.
        finalEventParams["scene"] = tag as? String
        finalEventParams["component"] = config?.sectionId + "_header"
        (commonEventParamsProcessed ?: emptyList()).forEach {
            it?.forEach { (k, v) ->
                finalEventParams[k] = v.toString()
            }
        }
        // Section click events carry only each entry's own params, not finalEventParams.
        val reportSectionClick: () -> Unit = {
            config?.sectionEventParams?.filter { it.type == "click" }?.forEach { params ->
                params.event?.let { event ->
                    reportEvent(event, LinkedHashMap<String, Any?>().also { map -> params.toParamMap()?.let(map::putAll) })
                }
            }
        }
        // Entrance click events all share the finalEventParams map built above.
        val reportEntranceClick: () -> Unit = {
            commonEventParams?.filter { event ->
                event.event == "sidebar_entrance_click" && event.type == "click"
            }?.forEach { params ->
                params.event?.let { event -> reportEvent(event, finalEventParams) }
            }
        }
        if (action.type == "router") {
            // A token is created only when the action params hold a String "btm"; the page finder
            // comes from this component's host.
            val sourceToken = (action.params?.get("btm") as? String)?.let { btm ->
                BtmSDK.createJumpSourceBtmToken(JumpSourceBtmParams().also {
                    it.btm = btm
                    it.pageFinder = PageFinder.via(ComponentHosts.hostOf(this))
                })
            }
            // A parse failure is swallowed, so the click still reports events but opens nothing.
            val routerUrl = runCatching { action.routerUrl?.let { UriProtector.parse(it) } }.getOrNull()
            val sourceUri = routerUrl?.buildUpon()
            // appendQueryParameter mutates the builder in place, so the token is present in the
            // Uri built at click time.
            if (sourceToken != null && sourceUri != null) {
                sourceUri.appendQueryParameter("source_btm_token", sourceToken)?.build()?.toString()
            }
            // On each click: section events, then navigation, then entrance events.
            return { clickedView: View ->
                reportSectionClick()
                sourceUri?.let { clickedView.context.startActivity(Intent(Intent.ACTION_VIEW, it.build())) }
                reportEntranceClick()
            }
        }
        if (action.type == "custom" && view != null) {
            val protocols = getActionProtocols()
            if (protocols != null) {
                // Matches on section id; with a null config, only a protocol returning a null
                // section id matches.
                val protocol = protocols.firstOrNull { it.getSectionId() == config?.sectionId }
                protocol?.createAction(view, config)?.let { function ->
                    return { clickedView: View ->
                        reportSectionClick()
                        function.invoke(clickedView, this@SideBarSectionComponent)
                        reportEntranceClick()
                    }
                }
                return null
            }
        }
        return null
    }

    /**
     * Each show entry merges config commonEventParams, then its own params, then enter_from,
     * enter_method and entrance_id, with later keys overriding earlier ones. Nothing is reported
     * when config, sectionId or sectionEventParams is null, and entries with no event name are
     * skipped.
     */
    fun reportShowEvents() {
        // 上报 sectionEventParams 中 show 类型的事件
        val config = getConfig() ?: return
        if (config.sectionId == null) return
        val eventParams = config.sectionEventParams ?: return
        val commonEventParams = config.commonEventParams.value as Map<String, Any?>?
        eventParams.filter {
            it.type == "show"
        }.forEach eventLoop@{
            val event = it.event ?: return@eventLoop
            val params = LinkedHashMap<String, Any?>().also { map ->
                commonEventParams?.also(map::putAll)
                it.toParamMap()?.also(map::putAll)
                map["enter_from"] = getParam("enter_from")
                map["enter_method"] = getParam("enter_method")
                map["entrance_id"] = getParam("entrance_id")
            }
            reportEvent(event, params)
        }
    }

    /**
     * A negative flagValue reads the lazily computed list. Otherwise the field keeps the first
     * non-null result, and a null result is looked up again on the next call.
     */
    fun getActionProtocols(): List<ISideBarComponentActionProtocol>? {
        if (flagValue < 0) {
            return lazyProtocols!!.value
        }
        var list = actionProtocols
        if (list == null) {
            list = ComponentProtocols.findAll(ComponentScopes.scopeOf(this), ISideBarComponentActionProtocol::class.java, false)
            actionProtocols = list
        }
        return list
    }

    override fun bindViews(view: View?, config: SideBarSectionComponentConfig?) {
        // 标题区由左图标、主标题、右箭头组成，分别绑定点击回调
        trackedTags.clear()
        // Reparsed on every bind, replacing the previous value; a null config or null JSON leaves
        // uiData null.
        uiData = config?.sectionUiData?.let { json -> GsonParser.fromJson(json, SideBarSectionComponentUiData::class.java) }
        val commonEventParams = config?.commonEventParams?.value ?: emptyMap<String, Any?>()
        val titleUiData = uiData?.titleData
        val titleEventParams = titleUiData?.eventParams
        val customData = uiData?.customData?.value

        // Published under these keys; pushParams also forwards custom_data to each child.
        setParamPropagating(titleEventParams, "title_event_params", false)
        setParamPropagating(commonEventParams, "common_event_params", false)
        setParamPropagating(customData, "custom_data", false)
        // Only title entries with event sidebar_entrance_show and type show feed the exposure
        // report.
        val titleCommonEventParams = titleEventParams?.filter {
            it.event == "sidebar_entrance_show" && it.type == "show"
        }?.map { it.toParamMap() }
        val titleUiDataRealData: n_2? = titleUiData?.componentUiData
        var sectionTitleData: SideBarSectionTitleUiData? = null
        var titleListener: SideBarComponentAction? = null
        var arrowUiData: SideBarComponentCommonUiStruct? = null
        // Icons, text and actions come from the nested componentUiData. Without it,
        // sectionTitleData stays null, so the header shows no leading icon, no title text and no
        // arrow action.
        if (titleUiData != null && titleUiDataRealData != null) {
            sectionTitleData = GsonParser.fromJson(titleUiDataRealData, SideBarSectionTitleUiData::class.java)
            titleListener = sectionTitleData?.action
        }
        val sectionTitle = view?.findViewById<View>(R.id.vme)
        sectionTitle?.setTag(R.id.wf4, "header")
        trackedTags.add("header")
        // With a null config the header listener is left untouched. Otherwise, a missing or
        // unsupported action clears any earlier listener and makes the view non-clickable, so a
        // rebind does not keep a stale handler.
        if (config != null) {
            createClickListener(sectionTitle, config, titleListener, titleEventParams)?.also { listener ->
                if (sectionTitle != null) {
                    ViewProxy.setClickListener(View.OnClickListener { listener(it) }, sectionTitle)
                }
            } ?: run {
                if (sectionTitle != null) {
                    ViewProxy.setClickListener(null, sectionTitle)
                    sectionTitle.isClickable = false
                }
            }
        }

        val leadingIcon = view?.findViewById<TuxIconView>(R.id.lpa)
        // The leading icon shows outside the HOME scene, or in HOME only when the setting equals
        // 1; otherwise null is bound.
        val supportLeadingIcon =
            getParam("sidebar_scene") != SideBarScene.HOME.getScene() || (SideBarLeadingIconSetting.lazyValue.value as Number).toInt() == 1
        leadingIcon?.let { TuxIconBinder.bind(it, sectionTitleData?.takeIf { supportLeadingIcon }?.leadingIcon, true) }
        // In the special scene, header margins are zeroed, both icons are tinted, and the arrow is
        // resized to 6×12 dp.
        if (isSpecialScene()) {
            if (sectionTitle != null) {
                val params = sectionTitle.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    params.topMargin = 0
                    params.bottomMargin = 0
                }
                ViewProxy.setLayoutParams(sectionTitle, params)
            }
            leadingIcon?.setTintColorRes(R.attr.a2i)
            view?.findViewById<TuxIconView>(R.id.lqs)?.apply {
                val params = layoutParams
                if (params != null) {
                    params.width = PixelUtils.toPixel(DimensUtils.dp(6))
                    params.height = PixelUtils.toPixel(DimensUtils.dp(12))
                }
                ViewProxy.applyLayoutParams(this, params)
                setTintColorRes(R.attr.a2i)
            }
        }
        val text = sectionTitleData?.text
        val title = view?.findViewById<TextView>(R.id.lqv)
        title?.setTag(R.id.wf4, "header_title")
        trackedTags.add("header_title")
        title?.text = text?.content
        // This listener is gated on sectionTitleData rather than config, unlike the header and
        // arrow listeners.
        if (sectionTitleData != null) {
            createClickListener(title, config, text?.action, titleEventParams)?.also { listener ->
                if (title != null) {
                    ViewProxy.setOnClickListener(title, View.OnClickListener { listener(it) })
                }
            } ?: run {
                if (title != null) {
                    ViewProxy.setOnClickListener(title, null)
                    title.isClickable = false
                }
            }
        }
        arrowUiData = sectionTitleData?.tailIcon
        val arrowIcon = view?.findViewById<View>(R.id.lqs)
        arrowIcon?.setTag(R.id.wf4, "header_arrow")
        trackedTags.add("header_arrow")
        if (config != null) {
            createClickListener(arrowIcon, config, arrowUiData?.action, titleEventParams)?.also { listener ->
                if (arrowIcon != null) {
                    ViewProxy.setClickListener(View.OnClickListener { listener(it) }, arrowIcon)
                }
            } ?: run {
                if (arrowIcon != null) {
                    ViewProxy.setClickListener(null, arrowIcon)
                    arrowIcon.isClickable = false
                }
            }
        }
        if (listenerPending) {
            listenerPending = false
            // 标题区曝光：上报标题的 show 事件以及 section 的 show 事件
            val reportExposure: () -> Unit = {
                titleCommonEventParams?.forEach { paramMap ->
                    val params = LinkedHashMap<String, Any?>()
                    (commonEventParams as? Map<String, Any?>)?.let(params::putAll)
                    paramMap?.let(params::putAll)
                    reportEvent("sidebar_entrance_show", params)
                }
                reportShowEvents()
            }
            // Exposure fires from the header's layout callback. With no header view, or with a
            // null config at bind time, nothing is reported, and listenerPending is still cleared.
            if (sectionTitle != null) {
                ViewLayoutCallbacks.doOnLayout(sectionTitle) {
                    if (config != null) {
                        reportExposure()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View) {
        // 根据设备信息调整标题区左右边距
        super.onViewCreated(view)
        val deviceInfoService: IDeviceInfoService? = pluggableSpi(IDeviceInfoService::class.java)
        // For example, flags 2 or 3 shift to 1, which counts as a tablet and gets 16 dp. Flags 0,
        // 1 or 4 (4 shifts to 2) get 20 dp, as does a missing service, which counts as 0.
        val isTablet = ((deviceInfoService?.getDeviceFlags() ?: 0) shr 1) == 1
        val sectionTitle = view.findViewById<View?>(R.id.vme)
        if (sectionTitle != null) {
            val params = sectionTitle.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                if (isTablet) {
                    params.marginStart = PixelUtils.toPixel(DimensUtils.dp(16))
                    params.marginEnd = PixelUtils.toPixel(DimensUtils.dp(16))
                } else {
                    params.marginStart = PixelUtils.toPixel(DimensUtils.dp(20))
                    params.marginEnd = PixelUtils.toPixel(DimensUtils.dp(20))
                }
            }
            ViewProxy.setLayoutParams(sectionTitle, params)
        }
    }

    /**
     * Final, so subclasses keep the +1 shift; child index 0 lands at position 1.
     */
    final override fun insertChildView(index: Int, parent: ComponentParent) {
        // 子组件插在标题区之后
        super.insertChildView(index + 1, parent)
    }
}
