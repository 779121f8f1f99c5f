/*
 * Loads the videos for the prop id carried by the hierarchy data argument and shows them as one
 * page: a header, then one item per video. The item equal to the argument's aweme is marked
 * selected. Clicking an item moves both the state and currentAweme to that video. doLoad drives
 * the status through LOADING and then SUCCESS or ERROR. onRefresh first resets the selection to
 * the argument's aweme and then calls doLoad, and onLoadMore never adds a page.
 */
package com.ss.android.ugc.aweme.prop.fragment.featurevideo.viewmodel

import app.ui.ApiServiceHolder
import app.ui.ArgProvider
import app.ui.AssemLazyValue
import app.ui.AwemeItem
import app.ui.ContentState
import app.ui.EmptyList
import app.ui.HeaderItem
import app.ui.HierarchyData
import app.ui.ListItem
import app.ui.ListState
import app.ui.LoadResult
import app.ui.LoadStatus
import app.ui.SuccessResponse
import app.ui.ViewModelState
import app.ui.await
import com.bytedance.ext_power_list.AssemListViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.prop.model.StickerPropAwemeList

class FeaturedVideoAwemeListViewModel : AssemListViewModel() {

    val items = arrayListOf<ListItem<out Any>>()

    val hierarchyDataArg = AssemLazyValue<HierarchyData>(
        true,
        ArgProvider(this, HierarchyData::class.java, "hierarchy_data_feature_video")
    )

    var currentAweme: Aweme?

    init {
        // Starts from the argument's aweme, or null when the argument or its aweme is absent.
        currentAweme = hierarchyDataArg.value?.aweme
    }

    override fun defaultState(): ViewModelState {
        return ContentState(status = LoadStatus.DEFAULT, currentAweme = hierarchyDataArg.value?.aweme)
    }

    override fun newState(listState: ListState) {
        setState {
            copy(listState = listState)
        }
    }

    suspend fun doLoad(): LoadResult<Long> {
        setState {
            copy(status = LoadStatus.LOADING)
        }
        try {
            val awemeList: StickerPropAwemeList? = hierarchyDataArg.value?.propId
                ?.let { propId ->
                    ApiServiceHolder.api.fetchAwemeList(propId).await()
                }

            // The header takes a lambda, not a value, so it reads currentAweme when it is invoked
            // and reflects later clicks.
            val originItems = arrayListOf<ListItem<out Any>>(
                HeaderItem { currentAweme },
            )
            if (awemeList != null) {
                for (aweme in awemeList.items) {
                    originItems += AwemeItem(
                        aweme = aweme,
                        selected = aweme == hierarchyDataArg.value?.aweme,
                        onClick = { item ->
                            setState {
                                // State and the currentAweme field are both updated, because the
                                // header lambda reads only the field.
                                copy(currentAweme = item.aweme, awemeId = item.aweme.aid)
                            }
                            currentAweme = item.aweme
                        }
                    )
                }

                // items is replaced only after the whole list is built, so a failed fetch leaves
                // the old contents until the catch block resets them.
                items.clear()
                items += originItems

                setState {
                    copy(status = LoadStatus.SUCCESS)
                }
                return SuccessResponse(items)
            }
        } catch (e: Exception) {
            setState {
                copy(status = LoadStatus.ERROR)
            }
            // On any exception, the list shrinks to the header alone, but it is still returned as
            // a SuccessResponse.
            val errorItems = arrayListOf<ListItem<out Any>>(
                HeaderItem { currentAweme },
            )
            items.clear()
            items += errorItems
            return SuccessResponse(items)
        }
        // Reached when there is no prop id or the fetch yields null. items stays unchanged and the
        // status is not moved past LOADING.
        return SuccessResponse(EmptyList)
    }

    override suspend fun onRefresh(): LoadResult<Long> {
        // If the argument has no aweme, the current selection is kept.
        hierarchyDataArg.value?.aweme?.let { aweme ->
            setState {
                copy(currentAweme = aweme)
            }
            currentAweme = aweme
        }
        return doLoad()
    }

    override suspend fun onLoadMore(cursor: Long): LoadResult<Long> {
        // No paging; every item comes from the single fetch in doLoad.
        return LoadResult.empty()
    }
}
