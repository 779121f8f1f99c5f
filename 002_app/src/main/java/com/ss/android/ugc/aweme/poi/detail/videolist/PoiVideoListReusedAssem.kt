/*
 * Reused slash page component that shows the POI merged video list. applyPlaceholderHeight sets
 * the placeholder view's height from the list response and names PoiDetailPostContainerAssem as
 * the component to load. createGlue picks a preloading PoiVideoListGlue only when either preload
 * experiment key is enabled.
 */
package com.ss.android.ugc.aweme.poi.detail.videolist

import android.view.ViewGroup

import app.ui.AssemClass
import common.AssemClasses
import app.ui.AssemCreator
import app.ui.AssemDefaultPolicy
import common.PoiVideoListGlue
import app.ui.SlashPageHost
import common.ViewUtils

import com.ss.android.ugc.aweme.localservice.experiment.SlashComponentUIPreloadExp
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.videolist.container.PoiDetailPostContainerAssem
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import com.ss.android.ugc.aweme.slash.component.glue.BaseSlashGlueReusedAssem

import online.lihon.tiktok.R

class PoiVideoListReusedAssem : BaseSlashGlueReusedAssem() {
    override fun getLayoutId(): Int = R.layout.ed0

    override fun applyPlaceholderHeight(model: BaseComponentData?, pageHost: SlashPageHost): AssemClass {
        // A null model counts as zero items with no more data, so it takes the wrap_content
        // branch.
        val response = model as PoiListApi.PoiMergedListResponse?
        val visibleSize = response?.mergedListItems?.size ?: 0

        // 不足 6 条且没有更多数据时按内容高度展示，否则铺满
        if (visibleSize < 6 && response?.hasMoreData() != true) {
            // For example, 4 items with no more data wrap their content, while 4 items with more
            // pending, or 6 or more items either way, fill the parent.
            placeholderView?.let { view ->
                val lp = view.layoutParams as ViewGroup.LayoutParams
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                ViewUtils.updateLayoutParams(view, lp)
            }
        } else {
            placeholderView?.let { view ->
                val lp = view.layoutParams as ViewGroup.LayoutParams
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                ViewUtils.updateLayoutParams(view, lp)
            }
        }

        // Both branches return the same component class; only the placeholder height differs.
        return AssemClasses.of(PoiDetailPostContainerAssem::class.java)
    }

    /**
     * Enabling either experiment key switches to a PoiVideoListGlue; otherwise the default policy
     * is used.
     */
    override fun createGlue(): AssemDefaultPolicy =
        if (SlashComponentUIPreloadExp.isEnabled("poi_merged_list")
            || SlashComponentUIPreloadExp.isEnabled("poi_video_list")
        ) AssemCreator.create(PoiVideoListGlue()) else AssemDefaultPolicy.DEFAULT
}
