/*
 * Base class for POI detail content components that find the POI detail response and the UI data
 * from their page host. The detailResponse getter first uses the response carried in the params
 * that AssemHelper3.findOptional returns. Otherwise it reads the "poi_head_info" entry from the
 * slash host. onViewCreated subscribes to that same key and passes each PoiDetailResponse to
 * onDetailResponse, which subclasses override. uiData prefers hierarchyData and otherwise uses a
 * lazily created PoiFallbackUiData.
 */
package com.ss.android.ugc.aweme.poi.detail.container.slash.component

import android.view.View
import app.ui.AssemHelper3
import app.ui.AssemLazyValue
import app.ui.BoardParamKey
import app.ui.DataKey2
import app.ui.DataKeyFactory
import app.ui.HeaderCallback2
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PoiDetailParams
import app.ui.PoiFallbackUiData
import app.ui.PoiUiData
import app.ui.SlashPageHost
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi.PoiDetailResponse
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import com.ss.android.ugc.aweme.slash.component.BaseSlashContentAssemComponent

abstract class PoiDetailBaseUiContentComponent<T : BaseComponentData>() : BaseSlashContentAssemComponent<T>() {
    final override val slashContext: SlashPageHost?
        get() = AssemHelper3.findHost(this)

    val hierarchyData =
        AssemLazyValue(
            checkSupervisorPrepared(),
            BoardParamKey(this, HeaderCallback2::class.java, "PoiVideoDetailHierarchyData")
        )

    val fallbackUiData: LazyValue<PoiFallbackUiData> = LazyFactory.create { PoiFallbackUiData() }

    open fun onDetailResponse(poiResp: PoiDetailResponse) {}

    val detailResponse: PoiDetailResponse?
        get() {
            (detailData)?.detailResponse?.let {
                // The response in the params wins, so the host is only asked when the params or
                // their response are absent.
                return (it)
            }

            // With no host there is nowhere to look, so the result is null.
            val v = slashContext ?: return null
            return (v.getAsync(DataKey2("poi_head_info")) as PoiDetailResponse?)
        }

    val detailData: PoiDetailParams?
        get() {
            return (AssemHelper3.findOptional(this)?.value as? PoiDetailParams)
        }

    val uiData: PoiUiData
        get() {
            // The fallback object is only created the first time hierarchyData gives null.
            return (hierarchyData.value ?: fallbackUiData.value)
        }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        // Values of any other type are ignored, so onDetailResponse only ever receives a
        // PoiDetailResponse.
        slashContext?.observeAsync(DataKeyFactory.of("poi_head_info"), this) { response ->
            if (response is PoiDetailResponse) onDetailResponse(response)
        }
    }

}
