/*
 * Holds the detail-screen state as a StatefulData with nineteen read-only fields, a no-argument
 * constructor for the starting state, and hand-written equals, hashCode and toString over all
 * nineteen fields. New states come from reducers such as the one TakoEnterDetailAction registers,
 * which copies most fields from the action but carries botType and sourceId over from the previous
 * state. sourceId is drawn from a random UUID only in the default constructor, so two separately
 * defaulted states compare unequal. The parameter hooks report no extra-key check and return
 * MapUtils2.emptyMap().
 */
package app.ui

import com.ss.android.ugc.aweme.tako.detail.model.TakoKeyFramePoint
import java.util.UUID

/**
 * This is a plain class, not a data class, so there is no generated copy and every change of state
 * goes through the primary constructor.
 */
class TakoDetailData(
    val awemeIdListWithIndex: List<Pair<String?, Long>>,
    //请求流式fetchtype根元素
    val streamRoot: CardContext,
    //提问时的aid
    val enterAid: String,

    val outId: String,
    val takoOutSearchId: String,
    val conversationId: String,
    val msgId: String,
    val uuid: String,
    val isMixedLayout: String,
    val responseType: String,
    val responseRank: String?,
    val botType: String,
    val componentType: String,
    val inspirationSessionId: String?,
    val keyframePointsBindingToAweme: Map<String?, List<TakoKeyFramePoint>>?,

    val enableLoadMore: Boolean,
    val isEnhancedVideo: Boolean,
    val searchQuery: String,
    val sourceId:String,
) : StatefulData<TakoDetailData>{

    /**
     * This is the starting state before any enter action: an empty list, empty strings, nulls for
     * responseRank, inspirationSessionId and the keyframe map, load-more on and enhanced video
     * off. Each call draws a fresh UUID for sourceId, so two default instances differ.
     */
    constructor() : this(
        awemeIdListWithIndex = emptyList(),
        streamRoot = CardContext(),
        enterAid = "",
        outId = "",
        takoOutSearchId = "",
        conversationId = "",
        msgId = "",
        uuid = "",
        isMixedLayout = "",
        responseType = "",
        responseRank = null,
        botType = "",
        componentType = "",
        inspirationSessionId = null,
        keyframePointsBindingToAweme = null,
        enableLoadMore = true,
        isEnhancedVideo = false,
        searchQuery = "",
        sourceId = UUID.randomUUID().toString(),
    )

    /**
     * This is fixed at false for every instance, whatever the fields hold.
     */
    override fun checkExtraParamKey(): Boolean = false

    override fun getExtraParam(): Map<String, Any> = MapUtils2.emptyMap()

    override fun keyParams(): Map<String, Any> = MapUtils2.emptyMap()

    /**
     * This delegates to keyParams, so anything keyParams starts returning is also returned here.
     */
    override fun filteredParams(): Map<String, Any> = keyParams()

    /**
     * Compares all nineteen fields in declaration order and stops at the first mismatch. The list
     * and map fields compare by content. Because sourceId is included, states from different
     * default constructions do not match even when all other fields agree.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TakoDetailData) return false

        if (awemeIdListWithIndex != other.awemeIdListWithIndex) return false
        if (streamRoot != other.streamRoot) return false
        if (enterAid != other.enterAid) return false
        if (outId != other.outId) return false
        if (takoOutSearchId != other.takoOutSearchId) return false
        if (conversationId != other.conversationId) return false
        if (msgId != other.msgId) return false
        if (uuid != other.uuid) return false
        if (isMixedLayout != other.isMixedLayout) return false
        if (responseType != other.responseType) return false
        if (responseRank != other.responseRank) return false
        if(botType != other.botType) return false
        if(componentType != other.componentType) return false
        if(inspirationSessionId != other.inspirationSessionId) return false
        if(keyframePointsBindingToAweme != other.keyframePointsBindingToAweme) return false
        if(enableLoadMore != other.enableLoadMore) return false
        if(isEnhancedVideo != other.isEnhancedVideo) return false
        if(searchQuery != other.searchQuery) return false
        if(sourceId != other.sourceId) return false
        return true
    }

    /**
     * Folds the same nineteen fields that equals checks with multiplier 31, so equal states hash
     * alike. A null responseRank, inspirationSessionId or keyframe map contributes 0 before the
     * next multiply.
     */
    override fun hashCode(): Int {
        var result = awemeIdListWithIndex.hashCode()
        result = 31 * result + streamRoot.hashCode()
        result = 31 * result + enterAid.hashCode()
        result = 31 * result + outId.hashCode()
        result = 31 * result + takoOutSearchId.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + msgId.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + isMixedLayout.hashCode()
        result = 31 * result + responseType.hashCode()
        result = 31 * result + (responseRank?.hashCode() ?: 0)
        result = 31 * result + botType.hashCode()
        result = 31 * result + componentType.hashCode()
        result = 31 * result + (inspirationSessionId?.hashCode() ?: 0)
        result = 31 * result + (keyframePointsBindingToAweme?.hashCode() ?: 0)
        result = 31 * result + enableLoadMore.hashCode()
        result = 31 * result + isEnhancedVideo.hashCode()
        result = 31 * result + searchQuery.hashCode()
        result = 31 * result + sourceId.hashCode()
        return result
    }

    override fun toString(): String =
        "TakoEnterDetailState(awemeIdListWithIndex=$awemeIdListWithIndex, streamRoot=$streamRoot, enterAid=$enterAid" +
            ", outId=$outId, takoOutSearchId=$takoOutSearchId, conversationId=$conversationId, msgId=$msgId" +
            ", uuid=$uuid, isMixedLayout=$isMixedLayout, responseType=$responseType, responseRank=$responseRank" +
            ", botType=$botType, componentType=$componentType, inspirationSessionId=$inspirationSessionId" +
            ", keyframePointsBindingToAweme=$keyframePointsBindingToAweme, enableLoadMore=$enableLoadMore" +
            ", isEnhancedVideo=$isEnhancedVideo, searchQuery=$searchQuery, sourceId=$sourceId)"
}
