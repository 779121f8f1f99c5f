/*
 * Base class for POI detail slot components, mirroring the content-component base. The detail
 * response comes from the params that AssemHelper3.findOptional returns, with the host's
 * "poi_head_info" entry as a fallback. uiData prefers hierarchyData over a lazily created
 * PoiSlotFallbackUiData. onViewCreated forwards each PoiDetailResponse published under
 * "poi_head_info" to onDetailResponse. On unbind, AssemHelper3.onUnbind always runs first. A
 * PoiTracker event follows only when the component counts as a gallery header.
 */
package com.ss.android.ugc.aweme.poi.detail.container.slash.component

import android.view.View
import app.ui.AbilityLocator
import app.ui.AssemHelper3
import app.ui.AssemLazyValue
import app.ui.BoardParamKey
import app.ui.DataKey2
import app.ui.DataKeyFactory
import app.ui.EventCallback
import app.ui.HeaderCallback2
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PoiDetailParams
import app.ui.PoiSlotFallbackUiData
import app.ui.PoiTracker
import app.ui.PoiUiData
import app.ui.PoiUgcSlashKeyLocator
import app.ui.SlashPageHost
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.new_.PoiHeaderGalleryAssem
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi.PoiDetailResponse
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import com.ss.android.ugc.aweme.slash.component.BaseSlashSlotAssemComponent

abstract class PoiDetailBaseUiSlotComponent<T : BaseComponentData>() : BaseSlashSlotAssemComponent<T>() {
    final override val slashContext: SlashPageHost?
        get() = AssemHelper3.findHost(this)

    val hierarchyData =
        AssemLazyValue(
            checkSupervisorPrepared(),
            BoardParamKey(this, HeaderCallback2::class.java, "PoiVideoDetailHierarchyData")
        )

    val fallbackUiData: LazyValue<PoiSlotFallbackUiData> = LazyFactory.create { PoiSlotFallbackUiData() }

    open fun onDetailResponse(poiResp: PoiDetailResponse) {}

    val detailResponse: PoiDetailResponse?
        get() {
            (detailData)?.detailResponse?.let {
                return (it)
            }

            val v = slashContext ?: return null
            return (v.getAsync(DataKey2("poi_head_info")) as PoiDetailResponse?)
        }

    /**
     * By default this is true only for PoiHeaderGalleryAssem instances. Subclasses can widen it to
     * enable the unbind tracking.
     */
    open fun isGalleryHeader() = this is PoiHeaderGalleryAssem

    open fun isNotFromAnchor(poiResp: PoiDetailResponse): Boolean {
        // A missing flag counts as not from anchor and returns true. When the flag is present the
        // result is its negation: true gives false and false gives true.
        val dataFromAnchor = ((poiResp.dataFromAnchor) ?: return true.apply { })
        return (!dataFromAnchor)
    }

    val detailData: PoiDetailParams?
        get() {
            return (AssemHelper3.findOptional(this)?.value as? PoiDetailParams)
        }

    val uiData: PoiUiData
        get() {
            // The fallback is only built on first use, when hierarchyData gives null.
            return (hierarchyData.value ?: fallbackUiData.value)
        }

    override fun unbindData() {
        AssemHelper3.onUnbind(this)

        // For any component that isn't a gallery header, unbinding stops after onUnbind.
        if (isGalleryHeader()) {
            // The second argument falls back to PoiUgcSlashKeyLocator.locateKey when findKey gives
            // null, so the second and third arguments can end up the same.
            PoiTracker.track(
                AbilityLocator.findAbilityHost(this),
                ((AssemHelper3.findKey(this)) ?: PoiUgcSlashKeyLocator.locateKey(this)),
                PoiUgcSlashKeyLocator.locateKey(this),
                EventCallback(PageFinder.via(getContentView()))
            )
        }
    }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        slashContext?.observeAsync(DataKeyFactory.of("poi_head_info"), this) { response ->
            if (response is PoiDetailResponse) onDetailResponse(response)
        }
    }

}
