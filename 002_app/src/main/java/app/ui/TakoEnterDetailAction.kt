/*
 * Carries a request to enter the detail screen, and registers a reducer in its companion
 * initializer that turns the request into a fresh TakoDetailData. The action holds seventeen of
 * the state's nineteen fields. The reducer copies those and keeps botType and sourceId from the
 * incoming state, so this action can change neither. Registration is a side effect of class
 * initialization, so the reducer is in the registry only once this class has been initialized on
 * the JVM, for instance by constructing the first action.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.detail.model.TakoKeyFramePoint

/**
 * Uses value-style equality, so two actions built from the same arguments compare equal and hash
 * alike.
 */
class TakoEnterDetailAction(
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
    val keyframePointsBindingToAweme: Map<String?, List<TakoKeyFramePoint>>?,
    val inspirationSessionId: String?,
    val componentType: String,
    val enableLoadMore: Boolean,
    val isEnhancedVideo: Boolean,
    val searchQuery: String
) : Action{
    /**
     * The body is left empty, so calling it has no effect for this action type.
     */
    override fun isLog(){
    }

    /**
     * The companion initializer runs once per class load, when the JVM first initializes
     * TakoEnterDetailAction. Until then the registration below is not in place.
     */
    companion object {
        /**
         * Every field of the old state is ignored except botType and sourceId. For example, a
         * state with botType "bot-a" and sourceId "id-1", reduced with any action, yields a state
         * whose other seventeen fields equal the action's, while botType stays "bot-a" and
         * sourceId stays "id-1".
         */
        init {
            // Registers the reducer that turns this action into a new detail state
            TakoStoreRegistry.getInstance().detailStateReducers()
                .register(TakoEnterDetailAction::class) { state: TakoDetailData, action: TakoEnterDetailAction ->
                    TakoDetailData(
                        awemeIdListWithIndex = action.awemeIdListWithIndex,
                        streamRoot = action.streamRoot,
                        enterAid = action.enterAid,
                        outId = action.outId,
                        takoOutSearchId = action.takoOutSearchId,
                        conversationId = action.conversationId,
                        msgId = action.msgId,
                        uuid = action.uuid,
                        isMixedLayout = action.isMixedLayout,
                        responseType = action.responseType,
                        responseRank = action.responseRank,
                        botType = state.botType,
                        componentType = action.componentType,
                        inspirationSessionId = action.inspirationSessionId,
                        keyframePointsBindingToAweme = action.keyframePointsBindingToAweme,
                        enableLoadMore = action.enableLoadMore,
                        isEnhancedVideo = action.isEnhancedVideo,
                        searchQuery = action.searchQuery,
                        sourceId = state.sourceId,
                    )
                }
        }
    }

    /**
     * Compares the seventeen carried fields and returns at the first mismatch, with lists and maps
     * compared by content. The field order differs from TakoDetailData but does not change the
     * result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TakoEnterDetailAction) return false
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
        if(keyframePointsBindingToAweme != other.keyframePointsBindingToAweme) return false
        if(inspirationSessionId != other.inspirationSessionId) return false
        if(componentType != other.componentType) return false
        if(enableLoadMore != other.enableLoadMore) return false
        if(isEnhancedVideo != other.isEnhancedVideo) return false
        if(searchQuery != other.searchQuery) return false
        return true
    }

    /**
     * Folds the same seventeen fields that equals checks with multiplier 31, so it agrees with
     * equals. A null responseRank, keyframe map or inspirationSessionId counts as 0.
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
        result = 31 * result + (keyframePointsBindingToAweme?.hashCode() ?: 0)
        result = 31 * result + (inspirationSessionId?.hashCode() ?: 0)
        result = 31 * result + componentType.hashCode()
        result = 31 * result + enableLoadMore.hashCode()
        result = 31 * result + isEnhancedVideo.hashCode()
        result = 31 * result + searchQuery.hashCode()
        return result
    }

    /**
     * Lists only the seventeen carried fields, since the action holds neither botType nor
     * sourceId.
     */
    override fun toString(): String =
        "TakoEnterDetailAction(awemeIdListWithIndex=$awemeIdListWithIndex, streamRoot=$streamRoot, enterAid=$enterAid" +
            ", outId=$outId, takoOutSearchId=$takoOutSearchId, conversationId=$conversationId, msgId=$msgId" +
            ", uuid=$uuid, isMixedLayout=$isMixedLayout, responseType=$responseType, responseRank=$responseRank" +
            ", keyframePointsBindingToAweme=$keyframePointsBindingToAweme, inspirationSessionId=$inspirationSessionId" +
            ", componentType=$componentType, enableLoadMore=$enableLoadMore, isEnhancedVideo=$isEnhancedVideo" +
            ", searchQuery=$searchQuery)"
}
