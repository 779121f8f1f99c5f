/*
 * Holds the state behind the landscape description and builds "video_title" analytics events from
 * the current VideoItemParams. The hosting assem sets and clears the Context in contextHolder on
 * cell bind and unbind, and logTitleEvent reads it. Whether landscape mode is on comes from
 * FeatureGate in one of two ways: through a lazy value when the config value is negative, or
 * through a result cached in landscapeEnabled on the first call. A param sync resets needsRefresh
 * and emits a fresh sync event.
 */
package com.ss.android.ugc.aweme.feed.assem.desc

import app.ui.CommonEventParams
import app.ui.ConsumableEvent
import app.ui.EventParamsBuilder
import app.ui.EventReporter
import app.ui.FeatureGate
import app.ui.LandscapeDescUiState
import app.ui.LandscapeFontConfig
import app.ui.LandscapeUtils
import app.ui.ViewModelState
import app.ui.WeakHolder

import android.content.Context

import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid

class LandscapeVideoDescVM : FeedBaseViewModel() {
    var landscapeEnabled: Boolean? = null
    var lineCount = 0
    var needsRefresh = false
    var spreadLineCount = 0
    val flagValue = LandscapeFontConfig.VALUE
    /**
     * LandscapeDescAssem fills this holder on bind and empties it on unbind.
     */
    val contextHolder = WeakHolder<Context> { null }
    // A negative config value switches to the lazily computed flag
    val lazyLandscapeFlag: Lazy<Boolean>? = if (flagValue < 0) lazy {
        FeatureGate.isLandscapeEnabled()
    } else null
    var defaultAction = "click_hide"
    var hashtagTitle: String = ""
    val maxTitleLength = 7

    /**
     * Both events start out null.
     */
    override fun defaultState(): ViewModelState = LandscapeDescUiState(null, null)

    /**
     * Returns false when there is no item or aweme, or when contentDesc is null or empty.
     */
    fun hasContentDesc(): Boolean {
        val contentDesc = (getItem() as VideoItemParams?)?.aweme?.contentDesc
        return !contentDesc.isNullOrEmpty()
    }

    /**
     * The incoming state and params are ignored. The new state carries a fresh sync event and sets
     * expandEvent to null.
     */
    override fun paramSync2StateAccept(state: ViewModelState, params: VideoItemParams): ViewModelState {
        needsRefresh = false
        val event = ConsumableEvent(Unit)
        return LandscapeDescUiState(event, null)
    }

    fun logTitleEvent(actionType: String, extraParams: Map<String, String>) {
        val builder = EventParamsBuilder()
        // Each missing item or aweme field is reported as an empty string.
        builder.appendParam("enter_from", (getItem() as VideoItemParams?)?.mEventType ?: "")
        builder.appendParam("group_id", (getItem() as VideoItemParams?)?.aweme?.aid ?: "")
        builder.appendParam("author_id", (getItem() as VideoItemParams?)?.aweme?.getAuthorUid() ?: "")
        builder.appendParam("action_type", actionType)
        val context = contextHolder.get()
        // With no context, the flag is reported as 1.
        val landscapeScreen = if (context != null) {
            LandscapeUtils.getLandscapeScreenFlag(context, (getItem() as VideoItemParams?)?.aweme)
        } else {
            1
        }
        builder.appendIntParam(landscapeScreen, "is_landscape_screen")
        // hashtagTitle is "" unless it is assigned, so this reports 0 by default. title_length
        // also falls back to 0 when there is no description.
        builder.appendIntParam(hashtagTitle.length, "title_without_hashtag_length")
        builder.appendIntParam((getItem() as VideoItemParams?)?.aweme?.desc?.length ?: 0, "title_length")
        builder.appendIntParam(spreadLineCount, "spread_line_cnt")
        builder.appendParams(extraParams)
        builder.appendParams(CommonEventParams.INSTANCE.buildParams())
        EventReporter.report("video_title", builder.params)
    }

    /**
     * When flagValue is -1, the first call evaluates the lazy value and later calls reuse it. When
     * flagValue is 0 or more, the first call queries FeatureGate and stores the answer in
     * landscapeEnabled, and later calls return that stored answer.
     */
    fun isLandscapeEnabled(): Boolean {
        if (flagValue < 0) {
            return lazyLandscapeFlag!!.value
        }
        var enabled = landscapeEnabled
        if (enabled == null) {
            enabled = FeatureGate.isLandscapeEnabled()
            landscapeEnabled = enabled
        }
        return enabled
    }
}
