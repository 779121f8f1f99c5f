/*
 * Holds the loading state and media list flows for a combined material list and merges extra media
 * into them. mergeMediaList reads the current media flow value, adds only media whose id is not
 * yet present into a private merged list, and renumbers every entry's originIndex by position. The
 * merged list stays in this view model and is not written back to the flow. loader and dataSource
 * are lateinit, so their lazy wrappers must not be read before both are assigned.
 */
package com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.viewmodel

import androidx.lifecycle.ViewModel
import app.ui.FeatureFlags
import app.ui.LoadingState
import app.ui.MaterialDataSource
import app.ui.MediaLoader
import app.ui.MutableStateFlow2
import app.ui.StateFlowFactory
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.onthisday.OnThisDayTiktokMediaModel

class CombinedMaterialListViewModel : ViewModel() {

    lateinit var loader: MediaLoader
    lateinit var dataSource: MaterialDataSource

    val initMode: Int = FeatureFlags.initMode

    // Only created lazily when the init mode is negative
    val loaderLazy: Lazy<MediaLoader>? = if (initMode < 0) lazy { loader } else null

    /**
     * 加载状态 [LoadingState]
     */
    private val loadingState: MutableStateFlow2<LoadingState?> =
        StateFlowFactory.create<LoadingState?>(LoadingState.INITIAL_LOADING)
    val loadingStateLive: MutableStateFlow2<LoadingState?> = loadingState

    /**
     * This is evaluated once, on first access, so dataSource must be assigned before then, and a
     * later reassignment is not seen through it.
     */
    val dataSourceLazy: Lazy<MaterialDataSource> = lazy { dataSource }

    private val mediaState: MutableStateFlow2<List<OnThisDayTiktokMediaModel>> =
        StateFlowFactory.create<List<OnThisDayTiktokMediaModel>>(
            emptyList()
        )
    val mediaStateLive: MutableStateFlow2<List<OnThisDayTiktokMediaModel>> = mediaState

    private val mediaList = mutableListOf<OnThisDayTiktokMediaModel>()

    // 追加补充后的素材列表

    private val mergedMediaList = mutableListOf<OnThisDayTiktokMediaModel>()

    fun mergeMediaList(newList: List<OnThisDayTiktokMediaModel>) {
        // Clearing first makes each call rebuild from the current flow value instead of piling
        // onto earlier merges.
        mergedMediaList.clear()
        mergedMediaList.addAll(mediaStateLive.value)

        // Duplicates are checked against the growing list, so repeats inside newList are dropped
        // too: current [a, b] plus new [b, c, c] gives [a, b, c] with originIndex 0, 1, 2.
        newList.forEach { media ->
            // 过滤已经存在的
            if (mergedMediaList.any { it.id == media.id }) return@forEach
            mergedMediaList.add(media)
        }
        // 设置 originIndex
        for (index in 0 until mergedMediaList.size) {
            (ListProtector.get(mergedMediaList, index) as TikTokMediaModel).originIndex = index
        }
    }
}
