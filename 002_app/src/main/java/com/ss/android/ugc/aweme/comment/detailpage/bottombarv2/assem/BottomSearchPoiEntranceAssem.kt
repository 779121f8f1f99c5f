/*
 * Shows a point-of-interest entry in the search detail bottom bar by handing the current item to
 * every registered SearchDetailBottomBarProtocol. canHandleEvent gates on the search event type
 * and the extra flag, and it also records whether the search collection bar is shown, which
 * bindContent later reads. shouldShow adds the need for a POI id, taken from the item or from the
 * poi_data JSON in the extras. The component declares SearchDetailBottomBarScope both as its own
 * scope and as a required parent scope. As an ability host, it passes bind and unbind to
 * AbilityBinder, ignores load listeners and returns no abilities of its own.
 */
package com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.assem

import android.view.View
import android.view.ViewGroup
import app.ui.AbilityBinder
import app.ui.AbilityHost2
import app.ui.AbilityLoadListener
import app.ui.AbilityLocator
import app.ui.JsonParser2
import app.ui.LifecycleBinder
import app.ui.PoiSearchArgs
import app.ui.ProtocolRegistry
import app.ui.ScopeChecker
import app.ui.StringBuilderUtils
import app.ui.FeedParam
import app.ui.ViewUtils
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.PoiDataStruct
import com.ss.android.ugc.aweme.search.detail.bottom.SearchDetailBottomBarProtocol
import com.ss.android.ugc.aweme.search.detail.bottom.SearchDetailBottomBarScope
import kotlin.jvm.internal.AwS558S0100000_24_I1
import online.lihon.tiktok.R

class BottomSearchPoiEntranceAssem : AbstractBottomPriorityComponent(), AbilityHost2 {

    @JvmField var lastAid: String? = null
    /**
     * Null until canHandleEvent runs; bindContent treats null as false.
     */
    @JvmField var isSearchCollectionShown: Boolean? = null

    override fun shouldShow(): Boolean {
        val feedParam = commentParams
        val eventType = feedParam?.eventType ?: ""
        val extra = feedParam?.extra
        // Only the exact string "1" counts; a missing key or any other value hides the entry.
        val isShow = extra?.get("is_show_poi_bottom_bar") == "1"

        val aweme = commentAweme
        // The POI on the item wins, and the poi_data extra is parsed only when the item has none.
        val poi = aweme?.poiDataStruct ?: if (extra != null) {
            val jsonStr = extra["poi_data"]
            if (jsonStr != null) JsonParser2.fromJson(jsonStr, PoiDataStruct::class.java) else null
        } else {
            null
        }
        val isValidEvent = eventType == "general_search" || eventType == "search_result"
        return isValidEvent && isShow && poi?.poiId != null
    }

    override fun bindContent(group: ViewGroup) {
        val aweme = commentAweme ?: return
        val aid = aweme.aid ?: return
        // The same item is only bound again while the search collection bar is shown.
        if (aid == lastAid && isSearchCollectionShown != true) return
        // Recorded before the protocols are looked up, so an empty protocol list still counts the
        // item as bound.
        lastAid = aid

        val location = AbilityLocator.locate(this)
        // Protocols are looked up at this component's location; a null list skips attaching while
        // the log line still runs.
        val protocols = ProtocolRegistry.getList(location, SearchDetailBottomBarProtocol::class.java, false)
        val args = StringBuilderUtils.obtain().append("onAttach: ").append(aid).append(", protocolList: ").append(protocols?.size)
        StringBuilderUtils.log(args)

        val extra = commentParams?.extra
        protocols?.forEach { protocol ->
            val poiDataStruct = try {
                val jsonStr = extra?.get("poi_data")
                JsonParser2.fromJson(jsonStr, PoiDataStruct::class.java)
            } catch (e: Throwable) {
                null
            }
            poiDataStruct?.toString()
            commentParams?.navArgModel?.isShowSearchCollectionBottomBar

            val eventType = commentParams?.eventType ?: ""
            val enterMethod = commentParams?.enterMethodValue ?: ""

            extra?.get("enter_inner_flow_method")

            // The page key comes from the BTM page info found through this component and may be
            // null.
            val tabKey = BtmSDK.getBtmPageInfoV2(PageFinder.via(this))?.pageKey
            val args = PoiSearchArgs(aweme, eventType, enterMethod, poiDataStruct, tabKey).apply {
                showCollectionBar = isSearchCollectionShown ?: false
                searchTabShowName = commentParams?.navArgModel?.searchTabShowName ?: ""
                searchTabShowCount = commentParams?.navArgModel?.searchTabShowCount ?: ""
            }

            // Each protocol receives the same container and its own argument object, built anew in
            // every loop pass.
            protocol.attach(group, args)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val root = view as? ViewGroup ?: return
        val inflater = ViewUtils.layoutInflater(root.context)
        ViewUtils.inflateInto(R.layout.a1r, inflater, root).id = R.id.g22

        LifecycleBinder.bind(this, AwS558S0100000_24_I1(this, 72))
    }

    override fun canHandleEvent(params: FeedParam?): Boolean {
        val eventType = params?.eventType ?: ""
        val extra = params?.extra
        val isShow = extra?.get("is_show_poi_bottom_bar") == "1"
        val isCollectionShown = params?.navArgModel?.isShowSearchCollectionBottomBar ?: false
        isSearchCollectionShown = isCollectionShown

        val isValidEvent = eventType == "general_search" || eventType == "search_result"
        return isValidEvent && isShow
    }

    override fun getTag(): String {
        return "search_poi_entry"
    }

    override fun getParentScopes(): MutableList<Class<out Any>> {
        // Keeps the inherited parent scopes and appends this one, so an inherited list [A] becomes
        // [A, SearchDetailBottomBarScope].
        val list = ArrayList<Class<out Any>>(super<AbstractBottomPriorityComponent>.getParentScopes())
        list.add(SearchDetailBottomBarScope::class.java)
        return list
    }

    override fun getScopes(): List<Class<out Any>> {
        val list = ArrayList<Class<out Any>>()
        list.add(SearchDetailBottomBarScope::class.java)
        return list
    }

    override fun checkParentScope() {
        val requiredScopes = arrayOf<Class<*>>(SearchDetailBottomBarScope::class.java)
        ScopeChecker.check(this, requiredScopes)
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {}

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {}

    override fun bindAbility(ability: Any?, owner: Class<*>?) {
        AbilityBinder.bind(this, ability, owner)
    }

    override fun unbindAbility(ability: Any?, owner: Class<*>?) {
        AbilityBinder.unbind(this, ability, owner)
    }

    /**
     * Always null, so this host supplies no ability of its own to lookups.
     */
    override fun getAbility(type: Class<*>?): Any? {
        return null
    }
}
