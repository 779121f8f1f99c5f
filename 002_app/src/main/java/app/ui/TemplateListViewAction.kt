package app.ui

import android.graphics.Bitmap
import android.view.View
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData
import kotlin.jvm.internal.AFwS159S0000000_34_I1
import kotlin.jvm.internal.AwS108S0110000_34_I1
import kotlin.jvm.internal.AwS225S0300000_34_I1
import kotlin.jvm.internal.AwS45S0301000_34_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1

class TemplateListViewAction(
    val templateListVm: TemplateRepository? = null,
    val playerView: TemplatePlayerView? = null,
    val listener: TemplatePlayListener? = null,
    val shortVideoContextProvider: () -> ShortVideoContext? = AFwS159S0000000_34_I1.`get$arr$`(668)
) {
    val lastLoadTimes = mutableMapOf<TemplateCategoryData, Long>()

    fun loadMoreTemplates(isMore: Boolean) {
        Logger11.d(LogTag2.DEFAULT, "TemplateListViewActionImpl", "loadMoreTemplates")
        var currentCategory = templateListVm?.getCurrentTemplate()
        if (currentCategory == null) return
        runOnShortVideoContext(AwS108S0110000_34_I1(currentCategory, isMore, 6))

        templateListVm?.canUse(
            currentCategory,
            false,
            true,
            isMore,
            0,
            SessionIdProvider3.current()
        )
    }

    fun recordLastLoad(
        lastLoadTimes: Map<TemplateCategoryData, Long>,
        currentCategory: TemplateCategoryData
    ) {
        if (lastLoadTimes[currentCategory] == null) return
        val data = currentCategory
        this.lastLoadTimes[data] = System.currentTimeMillis()
        runOnShortVideoContext(AwS225S0300000_34_I1(this, lastLoadTimes, currentCategory, 32))
    }

    fun onSegmentSelected(templateAssetSlot: TemplateAssetSlot, isNeedScroll: Boolean) {
        if (!isNeedScroll) {
            if (templateListVm != null && templateListVm.getCurrentTemplate() != null && templateAssetSlot.category != templateListVm.getCurrentTemplate()) {
                return
            }
        }
        listener?.onSegmentPlayed(0, templateAssetSlot)
    }

    // 刷新
    fun refreshTemplates() {
        var currentCategory = templateListVm?.getCurrentTemplate()
        if (currentCategory == null) return
        runOnShortVideoContext(AwS568S0100000_34_I1(currentCategory, 516))
        templateListVm?.canUse(
            currentCategory,
            true,
            false,
            false,
            0,
            SessionIdProvider3.current()
        )
    }

    fun onMixItemEvent(mixAsset: MixAsset, view: View, type: Int, fraction: Float, bitmap: Bitmap?) {
        var currentCategory = templateListVm?.getCurrentTemplate()
        if (currentCategory != null) {
            runOnShortVideoContext(
                AwS45S0301000_34_I1(
                    type,
                    mixAsset,
                    currentCategory,
                    this,
                    3
                )
            )
        }
        playerView?.drawFrame(ViewInfo.from(view), mixAsset, type, fraction, bitmap)
    }

    fun runOnShortVideoContext(function: (ShortVideoContext) -> Unit) {
        shortVideoContextProvider()?.let { function(it) }
    }
}
