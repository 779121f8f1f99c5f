/*
 * Root component of a story video cell that adds area binding on top of SimpleRootCellComponent.
 * It keeps one AreaModel, held lazily when lazyMode < 0 and otherwise cached in holder on first
 * use. onViewCreated gives it a StoryRadiusConfig when the isPad debug option is 0. onBind passes
 * the same model to AreaBinder with each VideoItemParams.
 */
package com.ss.android.ugc.aweme.story.feed.common.sub.video.component

import android.view.View
import com.ss.android.ugc.aweme.feed.collection.common.component.SimpleRootCellComponent
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.CellConfigurationProtocol
import shared.AbilityHost
import app.ui.AdBinder
import app.ui.AreaBinder
import shared.AreaModel
import app.ui.BannerContext
import shared.ChatContentType
import shared.FeatureFlags
import app.ui.ServiceHub
import shared.StoryRadiusConfig
import shared.lazyValue

class StoryVideoCellRootComponent(ad: AdBinder, contentProvider: (AbilityHost?) -> List<CellConfigurationProtocol<BannerContext, BaseCellContentComponent<out ChatContentType>>>) :
    SimpleRootCellComponent(ad, contentProvider) {
    val lazyMode = FeatureFlags.lazyMode
    /**
     * Exists only when lazyMode < 0; in that case holder stays null.
     */
    val lazyHolder = if (lazyMode < 0) lazyValue { AreaModel() } else null
    var holder: AreaModel? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The radius config is applied only when the isPad debug option is 0.
        if (ServiceHub.lifecycleEnabledCache.featureEnabledCache.getDebugOptions().isPad == 0) {
            val areaModel = if (lazyMode < 0) {
                lazyHolder!!.value
            } else {
                holder ?: AreaModel().also { holder = it }
            }
            areaModel.updateRadiusConfig(StoryRadiusConfig())
        }
    }

    override fun onBind(params: VideoItemParams) {
        // The superclass binds first, so area binding runs after the root cell's own binding.
        super.onBind(params)
        val areaModel = if (lazyMode < 0) {
            lazyHolder!!.value
        } else {
            holder ?: AreaModel().also { holder = it }
        }
        AreaBinder.bind(this, areaModel, params)
    }
}
