package com.ss.android.ugc.aweme.search.detail.bottombar.ui

import adapters.PoiClickListener
import adapters.PoiUpdateRunnable
import helpers.AbilityLocator
import app.ui.AppContext2
import helpers.DensityUtils
import app.ui.DpConverter
import app.ui.EventBusRegistry
import app.ui.EventTracker2
import app.ui.FeatureFlags52
import app.ui.GradientDrawableBuilder
import helpers.LazyFactory
import helpers.LazyValue
import app.ui.ListUtils
import helpers.PoiCollectedCache
import helpers.PoiCollectedEvent
import helpers.PoiDetailParams
import app.ui.ProtocolRegistry
import app.ui.SearchInfo2
import helpers.StringBuilderUtils
import app.ui.Subscribe
import app.ui.TuxIconParams
import app.ui.ThemeUtils
import helpers.ViewUtils
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.TextView
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.getIdentifier
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.localservice.service.ILocalServicePassThroughService
import com.ss.android.ugc.aweme.poi.PoiDataStruct
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.aweme.search.detail.bottom.SearchDetailBottomBarProtocol
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AwS127S0110000_25_I1
import online.lihon.tiktok.R
import org.greenrobot.eventbus.ThreadMode

class SearchDetailPoiBottomAssem :
    UIContentAssem(),
    SearchDetailBottomBarProtocol {
    var awemeService: IAwemeService? = null
    var iPoiService: IPoiService? = null
    val aimeOverrideFlag: Int = FeatureFlags52.value
    val aimeCompatOverride: LazyValue? = if (aimeOverrideFlag < 0) {
        LazyFactory.create(AFwS147S0000000_25_I1.`get$arr$`(488))
    } else {
        null
    }
    val aimeApiOverride: LazyValue? = if (aimeOverrideFlag < 0) {
        LazyFactory.create(AFwS147S0000000_25_I1.`get$arr$`(487))
    } else {
        null
    }

    var poiParams: PoiDetailParams? = null
    var nPoiProfile: String? = null

    var poiTextContainer: View? = null
    var poiNameTv: TuxTextView? = null
    var poiRatingTv: TuxTextView? = null
    var poiStarIcon: TuxIconView? = null
    var poiLoadingTextView: TuxTextView? = null
    var poiLoadingView: TuxTextView? = null
    var pendingAction: AwS127S0110000_25_I1? = null

    var pendingChange = false
    var layoutBound = false
    var removePendingChange = false
    var scrollListener: PoiUpdateRunnable? = null

    override fun bindContent(container: ViewGroup?, params: PoiDetailParams) {
        if (!layoutBound) {
            removePendingChange = params.showPoi
            if (params.showPoi) {
                poiLoadingTextView = container?.let {
                    val inflater = ViewUtils.getLayoutInflater(ThemeUtils.resolve(it.context, true))
                    ViewUtils.inflate(R.layout.f2x, inflater, it)
                    it.findViewById<TuxTextView>(R.id.vce)
                }
                poiLoadingView = container?.findViewById(R.id.vcd)
            } else {
                container?.let {
                    val inflater = ViewUtils.getLayoutInflater(it.context)
                    ViewUtils.inflate(R.layout.f2y, inflater, it)
                    it.findViewById<View>(R.id.vhc)
                    poiNameTv = it.findViewById(R.id.vhd)
                    poiTextContainer = it.findViewById(R.id.vhb)
                    poiStarIcon = it.findViewById(R.id.va5)
                    poiRatingTv = it.findViewById(R.id.va6)
                    ViewUtils.setOnClickListener(it, PoiClickListener(this, 158))
                    poiTextContainer?.let { collectButton ->
                        ViewUtils.setClickListener(PoiClickListener(this, 159), collectButton)
                    }
                }
            }

            layoutBound = true
        }

        if (params.showPoi && (params.lat.isNotEmpty() && params.lng.isNotEmpty() || getIdentifier(params.aweme) != null)) {
            val poiStruct: PoiDataStruct? = params.aweme.poiDataStruct ?: params.poi
            val updateRunnable = PoiUpdateRunnable(this, params, poiStruct, 14)
            val parent: ViewParent? = LJJIZ().parent
            if (parent is View) {
                // Replace any pending update and post the new one once the parent is attached
                if (parent.parent != null && parent.isAttachedToWindow) {
                    scrollListener?.let { HandlerHook.viewRemoveCallbacks(parent, it) }
                    scrollListener = updateRunnable
                    HandlerHook.viewPost(parent, updateRunnable)
                }
            }
            return
        }

        poiParams = params

        val poiInfo = params.aweme.poiDataStruct ?: params.poi

        val params64 = LinkedHashMap<String, String>().apply {
            put("search_id", (AppContext2.instance().common().value() as SearchInfo2).searchId)
            put("poi_detail_enter_from", params.enterFrom ?: "")
            put("poi_detail_enter_method", params.enterMethod ?: "")
            put("initial_poi_id", params.aweme.poiDataStruct?.poiId ?: params.poi?.poiId ?: "")
            put("initial_poi_enter_from", params.enterFrom ?: "")
            put("initial_poi_enter_method", params.enterMethod ?: "")
            put("search_enter_component_name", "fusion_content_click_poi_anchor")
        }
        val localServicePassThroughService = pluggableSpi(ILocalServicePassThroughService::class.java)
        localServicePassThroughService?.reportEvent(PageFinder.via(params.pageId), "show_favourite_poi_button", null, params64)
        EventTracker2.onEvent("show_favourite_poi_button", params64)

        if (nPoiProfile == poiInfo?.poiId) {
            return
        }

        val poiName = poiInfo?.poiName ?: params.poi?.poiName ?: ""
        poiNameTv?.text = poiName
        nPoiProfile = poiInfo?.poiId ?: params.poi?.poiId
        StringBuilderUtils.release(
            StringBuilderUtils.acquire().append("updateAweme poiName: ").append(poiInfo?.poiName)
        )

        // A locally cached collect state wins over the one carried by the POI data
        val collected = nPoiProfile?.takeIf { it.isNotEmpty() }
            ?.let { (PoiCollectedCache.cache.value as Map<*, *>)[it] as Boolean? }
            ?: (poiInfo?.isCollected ?: params.poi?.isCollected)
            ?: false
        updatePoiCollectState(collected, false)
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onParentSet() {
        super.onParentSet()

        ProtocolRegistry.register(
            AbilityLocator.locate(this),
            SearchDetailBottomBarProtocol::class.java,
            ListUtils.listOf<SearchDetailBottomBarProtocol>(this)
        )
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        EventBusRegistry.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBusRegistry.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectedStatusChange(event: PoiCollectedEvent) {
        if (removePendingChange) return

        if (nPoiProfile != event.poiId) return

        val poiId = nPoiProfile
        val collected = event.collected
        if (poiId != null && poiId.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            (PoiCollectedCache.cache.value as MutableMap<String, Boolean>)[poiId] = collected
        }
        updatePoiCollectState(event.collected, false)
    }

    // Shows the title, followed by the pluralized count when one is given
    fun updatePoiSummary(title: String, count: String) {
        val view: TextView? = poiLoadingTextView
        if (view != null) {
            val builder = SpannableStringBuilder()
            builder.append(title)
            if (count.isNotEmpty()) {
                builder.append(" \u00b7 ")
                val context = getContext_2()
                val resources: Resources? = context?.resources
                val quantityString = resources?.getQuantityString(2131755150, CastIntegerProtector.parseInt(count), count)
                    ?: ""
                builder.append(quantityString)
            }
            view.text = builder.toString()
        }
    }

    fun updatePoiCollectState(collected: Boolean, logEvent: Boolean) {
        val cornerDp = 200
        val iconDp = 20
        val tintAttr = R.attr.a1c
        if (collected) {
            poiTextContainer?.background = GradientDrawableBuilder().apply {
                colorAttr = R.attr.el
                cornerRadius = DensityUtils.toPx(DpConverter.toDimen(cornerDp)).toFloat()
            }.build(LJJIZ().context)
            poiStarIcon?.setTuxIcon(
                TuxIconParams().apply {
                    iconId = R.raw.icon_bookmark_fill
                    tintColor = tintAttr
                    width = DensityUtils.toPx(DpConverter.toDimen(iconDp))
                    height = DensityUtils.toPx(DpConverter.toDimen(iconDp))
                }
            )
            poiRatingTv?.setText(2131846030)
            poiRatingTv?.setTextColorRes(R.attr.a1c)
        } else {
            poiTextContainer?.background = GradientDrawableBuilder().apply {
                colorAttr = R.attr.a0r
                cornerRadius = DensityUtils.toPx(DpConverter.toDimen(cornerDp)).toFloat()
            }.build(LJJIZ().context)
            poiStarIcon?.setTuxIcon(
                TuxIconParams().apply {
                    iconId = R.raw.icon_bookmark
                    tintColor = tintAttr
                    width = DensityUtils.toPx(DpConverter.toDimen(iconDp))
                    height = DensityUtils.toPx(DpConverter.toDimen(iconDp))
                }
            )

            poiRatingTv?.setText(2131846029)
            poiRatingTv?.setTextColorRes(R.attr.a1c)
        }

        if (logEvent) {
            val eventName = if (collected) "favourite_poi" else "cancel_favourite_poi"
            val params64 = LinkedHashMap<String, String>().apply {
                put("search_id", (AppContext2.instance().common().value() as SearchInfo2).searchId)
                put("poi_detail_enter_from", poiParams?.enterFrom ?: "")
                put("poi_detail_enter_method", poiParams?.enterMethod ?: "")
                put("initial_poi_id", nPoiProfile ?: "")
                put("initial_poi_enter_from", poiParams?.enterFrom ?: "")
                put("initial_poi_enter_method", poiParams?.enterMethod ?: "")
                put("search_enter_component_name", "fusion_content_click_favorite")
            }
            EventTracker2.onEvent(eventName, params64)
        }
    }

    private class OnParentSetObserver : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                ProtocolRegistry.unregister(null, SearchDetailBottomBarProtocol::class.java, null)
            }
        }
    }
}
