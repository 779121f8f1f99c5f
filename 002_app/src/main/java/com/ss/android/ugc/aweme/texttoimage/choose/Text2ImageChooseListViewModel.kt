/*
 * Holds the state of the text-to-image choice list: its items, the edit model, and LiveData for
 * the retry flag and list results. updateRetryState inspects the edit model's task at taskIndex
 * and publishes whether an AI task needs a retry. trackShow sends at most one show_text_style
 * event per key, keeping shown keys in a set that is either created lazily or held in a field,
 * depending on FeatureFlags.UPDATE_VALUE_PARAMETER.
 */
package com.ss.android.ugc.aweme.texttoimage.choose

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.EditModelUtils
import app.ui.EffectListResult
import app.ui.EventParams
import app.ui.EventTracker
import app.ui.FeatureFlags
import app.ui.LazyFactory
import app.ui.ShowEventHelper
import app.ui.ShowInfoType
import app.ui.StringUtils
import app.ui.TaskInfoResolver
import app.ui.Text2ImageAIItem
import app.ui.Text2ImageItem
import app.ui.Text2ImageTextItem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class Text2ImageChooseListViewModel : ViewModel() {
    var editModel: VideoPublishEditModel? = null
    val items = mutableListOf<Text2ImageItem>()
    val lazyMode = FeatureFlags.UPDATE_VALUE_PARAMETER
    val lazyShownKeys = if (lazyMode < 0) LazyFactory.create { LinkedHashSet<String>() } else null
    var shownKeys: MutableSet<String>? = null
    val needsRetryLiveData = MutableLiveData<Boolean>()
    val stateLiveData = MutableLiveData<EffectListResult>()
    /**
     * Index of the task in the text-to-image model that updateRetryState checks.
     */
    var taskIndex = 0

    /**
     * Publishes true only for a task whose type equals ShowInfoType.AI and that has a fail reason,
     * or no fail reason and a null or empty uri; e.g. an AI task with no fail reason and a null
     * uri gives true. A missing model or task gives false.
     */
    fun updateRetryState() {
        val creativeModel = editModel?.creativeModel
        val text2ImageModel = creativeModel?.text2ImageModel
        val getTaskInfo = text2ImageModel?.let { model -> TaskInfoResolver.resolve(model, taskIndex) }
        val taskType = getTaskInfo?.getType()
        val isAiType = taskType == ShowInfoType.AI.getType()
        var shouldRetry = false
        if (isAiType) {
            // getTaskInfo is non-null here, because isAiType can only be true when a task type was
            // read from it.
            if (!StringUtils.hasText(getTaskInfo!!.getFailReason())) {
                val uri = getTaskInfo.getUri()
                if (uri == null || uri.length == 0) {
                    shouldRetry = true
                }
            } else {
                shouldRetry = true
            }
        }
        needsRetryLiveData.setValue(shouldRetry)
    }

    @Suppress("UNCHECKED_CAST")
    fun trackShow(item: Text2ImageItem, indexInAdapter: Int, key: String) {
        // Selects the shown-key set, creating and storing the field's set on first use in non-lazy
        // mode.
        val keys: MutableSet<String>
        if (lazyMode < 0) {
            keys = lazyShownKeys!!.getValue() as MutableSet<String>
        } else {
            keys = shownKeys ?: LinkedHashSet<String>().also { shownKeys = it }
        }
        // A key already reported returns early, so each key is tracked at most once for the life
        // of this view model.
        if (keys.contains(key)) {
            return
        }
        if (!(item is Text2ImageTextItem && item.coverUrl == item.coverUrl)) {
            if (item !is Text2ImageAIItem) {
                return
            }
            val itemKey = item.itemKey
            if (itemKey != itemKey) {
                return
            }
        }
        // Without an edit model no event is sent, yet the key is still recorded below, so it will
        // not be reported later either.
        editModel?.let { model ->
            val isSelected = if (item.isCurrentlySelected()) 1 else 0
            val params = EventParams()
            params.put("enter_from", model.getEnterFrom())
            params.put("content_type", EditModelUtils.contentType(model))
            params.put("content_source", EditModelUtils.contentSource(model))
            params.put("shoot_way", model.mShootWay)
            // is_selected is 1 or 0 from isCurrentlySelected, and the adapter position goes to
            // ShowEventHelper together with the model.
            params.putInt(isSelected, "is_selected")
            params.put("creation_id", model.getCreationId())
            ShowEventHelper.apply(params, model, indexInAdapter, true)
            EventTracker.track("show_text_style", params.map)
        }
        val shown: MutableSet<String>
        if (lazyMode < 0) {
            shown = lazyShownKeys!!.getValue() as MutableSet<String>
        } else {
            shown = shownKeys ?: LinkedHashSet<String>().also { shownKeys = it }
        }
        shown.add(key)
    }
}
