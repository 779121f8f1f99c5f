/*
 * Routes dynamic button clicks and view events on a POI detail page to handlers keyed by action
 * string or view type. attach stores the host and fills both handler maps. It then registers this
 * plugin as the click ability and the show ability in the container, joining any ability already
 * there through a dynamic proxy. afterLoadOtherInfoData keeps the latest detail response, and
 * handleAction and dispatchViewEvent pass it on with the detail params read from the host. Before
 * attach both maps are empty, so calls do nothing, and until a load the handlers get a null
 * response.
 */
package com.ss.android.ugc.aweme.poi.detail.container.dynamicbutton

import app.ui.Ability
import app.ui.AbilityContainer
import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import app.ui.ActionHandler
import app.ui.ButtonViewHandler
import app.ui.HelpCenterHandler
import app.ui.LoadTrigger
import app.ui.MyFavoriteHandler
import app.ui.MyReviewHandler
import app.ui.PageHost
import app.ui.PhoneCallHandler
import app.ui.PluginBase
import app.ui.PoiDataLoadListener
import app.ui.PoiDetailParams
import app.ui.PoiDetailResponseExtractor
import app.ui.PoiPageData
import app.ui.PoiPosition
import app.ui.PoiSuggestEditClickHandler
import app.ui.PostHandler
import app.ui.ReportHandler
import app.ui.RouteMapHandler
import app.ui.SearchHandler
import app.ui.ViewHandler
import app.ui.WebsiteHandler
import app.ui.WriteReviewHandler

import androidx.fragment.app.Fragment

import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam

import java.lang.reflect.Proxy

class PoiDynamicButtonActionPlugin(val fragment: Fragment?, val abilityContainer: AbilityContainer) :
    PluginBase(),
    PoiDataLoadListener,
    IDynamicButtonClickAbility,
    IDynamicButtonShowAbility {

    /**
     * Replaced only by a non-null extraction, so a load with no extractable response keeps the
     * previous value.
     */
    var poiDetailResponse: PoiListApi.PoiDetailResponse? = null
    /**
     * Keyed by the action type given to handleAction; filled in attach.
     */
    val actionHandlers: MutableMap<String, ActionHandler> = LinkedHashMap()
    /**
     * Keyed by the view event type given to dispatchViewEvent.
     */
    val viewHandlers: MutableMap<Int?, ViewHandler> = LinkedHashMap()

    override fun onSlashDataLoaded(response: SlashApiResponse?, source: String?) {}

    override fun handleAction(
        actionType: String,
        position: PoiPosition,
        params: Map<String, Any>?
    ) {
        // Params are null once detached; an action type with no handler is ignored.
        val detailParams = host?.getDetailParamsHolder()?.data as PoiDetailParams?
        actionHandlers[actionType]?.handle(position, detailParams, poiDetailResponse, params)
    }

    override fun onSlashRequest(param: SlashRequestParam?, source: String?) {}

    override fun detach(host: PageHost) {
        // Only the host is cleared; the handlers and the ability registrations stay in place.
        this.host = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(host: PageHost) {
        this.host = host

        // Each attach builds new handlers from the current fragment and container, replacing any
        // held under the same keys.
        actionHandlers["report"] = ReportHandler(fragment)
        actionHandlers["help_center"] = HelpCenterHandler(fragment?.context)
        actionHandlers["my_favorite"] = MyFavoriteHandler(fragment?.context)
        actionHandlers["my_review"] = MyReviewHandler(fragment?.context, abilityContainer)
        actionHandlers["write_review"] = WriteReviewHandler(fragment, abilityContainer)
        actionHandlers["suggest_edit"] = PoiSuggestEditClickHandler(fragment?.context)
        actionHandlers["route_map"] = RouteMapHandler(fragment, abilityContainer)
        actionHandlers["website"] = WebsiteHandler(fragment)
        actionHandlers["phone_call"] = PhoneCallHandler(fragment, abilityContainer)
        actionHandlers["post"] = PostHandler(fragment)
        actionHandlers["search"] = SearchHandler(fragment)

        // Only view type 7 has a handler; every other type does nothing in dispatchViewEvent.
        viewHandlers[7] = ButtonViewHandler()

        // An already registered ability is merged with this one through a shared invocation proxy.
        val clickContainer = abilityContainer
        val clickAbility = AbilityLocator.findAbility(clickContainer, IDynamicButtonClickAbility::class.java, null)
        if (clickAbility == null) {
            AbilityLocator.registerAbility(clickContainer, this, IDynamicButtonClickAbility::class.java, null, null)
        } else {
            try {
                // Proxy.getInvocationHandler throws IllegalArgumentException when the ability
                // found is not a proxy, so both a plain ability and a proxy with another handler
                // end in the catch branch.
                val invocationHandler = Proxy.getInvocationHandler(clickAbility)
                if (invocationHandler !is AbilityInvokeHandler<*>) {
                    throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                }
                (invocationHandler as AbilityInvokeHandler<Ability>).receivers.add(this)
            } catch (e: IllegalArgumentException) {
                // Wraps this plugin and the existing ability in one new proxy, with this plugin as
                // the first receiver, and registers it under the click interface.
                val classLoader = IDynamicButtonClickAbility::class.java.classLoader
                val interfaces = arrayOf<Class<*>>(IDynamicButtonClickAbility::class.java)
                val invokeHandler = AbilityInvokeHandler<Ability>()
                invokeHandler.receivers.add(this)
                invokeHandler.receivers.add(clickAbility)
                val proxy = Proxy.newProxyInstance(classLoader, interfaces, invokeHandler) as IDynamicButtonClickAbility
                AbilityLocator.registerAbility(clickContainer, proxy, IDynamicButtonClickAbility::class.java, null, null)
            }
        }

        val showContainer = abilityContainer
        // Merged the same way as the click ability, here under the show interface.
        val showAbility = AbilityLocator.findAbility(showContainer, IDynamicButtonShowAbility::class.java, null)
        if (showAbility == null) {
            AbilityLocator.registerAbility(showContainer, this, IDynamicButtonShowAbility::class.java, null, null)
        } else {
            try {
                val invocationHandler = Proxy.getInvocationHandler(showAbility)
                if (invocationHandler !is AbilityInvokeHandler<*>) {
                    throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                }
                (invocationHandler as AbilityInvokeHandler<Ability>).receivers.add(this)
            } catch (e: IllegalArgumentException) {
                val classLoader = IDynamicButtonShowAbility::class.java.classLoader
                val interfaces = arrayOf<Class<*>>(IDynamicButtonShowAbility::class.java)
                val invokeHandler = AbilityInvokeHandler<Ability>()
                invokeHandler.receivers.add(this)
                invokeHandler.receivers.add(showAbility)
                val proxy = Proxy.newProxyInstance(classLoader, interfaces, invokeHandler) as IDynamicButtonShowAbility
                AbilityLocator.registerAbility(showContainer, proxy, IDynamicButtonShowAbility::class.java, null, null)
            }
        }
    }

    override fun onSlashMoreDataLoaded(response: SlashApiResponse?, source: String?) {}

    override fun beforeLoadData(data: PoiPageData?, source: String?) {}

    override fun afterLoadOtherInfoData(data: PoiPageData?, trigger: LoadTrigger?, fromCache: Boolean, source: String?) {
        if (data != null) {
            // Data from which no response can be extracted leaves poiDetailResponse as it was.
            val response = PoiDetailResponseExtractor.extract(data)
            if (response != null) {
                this.poiDetailResponse = response
            }
        }
    }

    override fun onLoadFailed(e: Throwable?, trigger: LoadTrigger?, source: String?) {}

    override fun onSuccess(source: String?) {}

    override fun dispatchViewEvent(type: Int?, position: PoiPosition?) {
        // Handlers receive the params, the latest response, the container and a page finder built
        // from the fragment.
        val detailParams = host?.getDetailParamsHolder()?.data as PoiDetailParams?
        viewHandlers[type]?.handle(detailParams, poiDetailResponse, abilityContainer, PageFinder.via(fragment))
    }
}
