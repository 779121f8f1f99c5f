/*
 * Sends tracking events for recommended-user cards. onShow and onClose each read fresh parameters
 * from featureEnabledCache, send a relation or close event, then route through postFollowTrack to
 * fill and send an ImpressionEventBuilder with the card style and action. Each then passes a show
 * or close event to the optional diContainer. onShow drops repeat shows using the id set held by
 * the CellStateHolder in avatarView. trackCard is a separate path where the caller supplies the
 * card flags directly.
 */
package com.ss.android.ugc.aweme.relation.usercard.ability

import app.StringBuilderUtils
import app.LazyValue
import app.ui.EventCollector
import app.ui.ImpressionEventBuilder
import app.ui.CardStyleType
import app.ui.CardAction
import app.ui.CardStyleSwitch
import app.RequestIdExperiment
import app.RequestIdTrackSwitch
import app.ui.CurrentUserHolder
import app.ui.AwemeRef
import app.ui.ChunkOptions
import app.EventParams
import app.CellItem
import app.ui.LastRecMoreFrom
import app.ui.SubtitleType
import app.ui.RelationAction
import app.CellStateHolder
import app.LogIdProvider
import app.CellCloseEvent
import app.CellShowEvent
import app.PopUpRecFrom
import app.CellCloseTrack

/**
 * 推荐用户卡片的埋点能力
 *
 * */
class RecUserCellTrackAbility(
    val featureEnabledCache: () -> EventParams,
    val chunkOptions: ChunkOptions,
    val avatarView: LazyValue,
    val diContainer: (((EventCollector) -> Unit) -> Unit)?,
) : ICellTrackAbility<CellItem> {

    /**
     * Keyed by user uid; postFollowTrack reads it as previewFlag, so a uid with no entry gives a
     * null flag.
     */
    val editPreviewApi = mutableMapOf<String, Boolean>()

    /**
     * Invokes featureEnabledCache on every call, so each event uses the parameters current at that
     * moment.
     */
    fun getParams() = featureEnabledCache().asMap()

    /**
     * POP_UP when the current parameters report isPopUp, otherwise CARD; passed to postFollowTrack
     * as showType.
     */
    fun cardShowType() = if (featureEnabledCache().isPopUp) CardStyleType.POP_UP else CardStyleType.CARD

    /**
     * The close event is sent first, then the CLOSE impression, then the diContainer event; unlike
     * onShow, repeated closes are not filtered.
     */
    override fun onClose(cellIndex: Int, cell: CellItem) {
        val user = cell.feedUser
        val params = getParams()
        // A missing enter_from becomes an empty string, while the other keys are passed on as
        // nullable values.
        CellCloseTrack(
            enterFrom = params["enter_from"].orEmpty(),
            user = user,
            enterMethod = params["enter_method"],
            previousPage = params["previous_page"],
            homepageUid = params["homepage_uid"],
            imprId = user.imprOrder,
        ).send(null)
        postFollowTrack(params, cell, cardShowType(), CardAction.CLOSE)
        // When diContainer is null, no close event is dispatched.
        diContainer?.invoke(CellCloseEvent(cellIndex, cell))
    }

    override fun onShow(cellIndex: Int, cell: CellItem) {
        val user = cell.feedUser
        // The cast throws if avatarView holds anything other than a CellStateHolder; its shownIds
        // set persists across calls.
        val holder = avatarView.value as CellStateHolder
        // 同一元素只上报一次展示
        if (!holder.shownIds.add(user.elementId)) return

        // A null uid skips the record call but still allows the rest of the show tracking.
        user.uid?.let {
            CurrentUserHolder.record("1", it)
        }

        val params = getParams()
        RelationAction(
            user = user,
            imprId = user.imprOrder,
            enterFrom = params["enter_from"].orEmpty(),
            enterMethod = params["enter_method"],
            previousPage = params["previous_page"],
            homepageUid = params["homepage_uid"],
            relatedRec = user.isRelatedRec,
        ).send(null)
        postFollowTrack(params, cell, cardShowType(), CardAction.SHOW)
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Cell Show: ").append(cell.feedUser.nickname))
        diContainer?.invoke(CellShowEvent(cellIndex, user))
    }

    fun postFollowTrack(params: Map<String, String>, cell: CellItem, showType: CardStyleType, actionType: CardAction) {
        val feedUserInfo = cell.feedUser
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("post follow recommend for user: ").append(cell.feedUser.nickname)
                .append(". follow status: ").append(feedUserInfo.followStatus).append(", cover count: ")
                .append(cell.coverCount)
        )

        // showType is set before prepare(), and every other field is set after it.
        ImpressionEventBuilder(0).apply {
            this.showType = showType
            prepare()
            this.actionType = actionType
            followStatus = feedUserInfo.followStatus
            // A null matchedFriendStruct or a null isNewMaF both count as false.
            val isNewMaF = feedUserInfo.matchedFriendStruct?.isNewMaF == true
            setEnterFrom(params["enter_from"], isNewMaF)
            setFeedUser(feedUserInfo)
            cellIndex = cell.cellIndex
            logId = LogIdProvider.logId
            previewFlag = editPreviewApi[feedUserInfo.uid]
            // LastRecMoreFrom copies its uid, iteration count and index and sets both rec-more
            // flags. PopUpRecFrom only sets isRecFromOther. Any other source leaves these fields
            // untouched.
            when (val from = feedUserInfo.from) {
                is LastRecMoreFrom -> {
                    val uid = from.uid
                    val iterateCnt = from.iterateCnt
                    val indexOfRecMore = from.indexOfRecMore

                    isRecMore = true
                    recMoreUid = uid
                    this.iterateCnt = iterateCnt
                    hasRecMore = true
                    recMoreIndex = indexOfRecMore
                }

                is PopUpRecFrom -> {
                    isRecFromOther = true
                }
            }
            // Each optional cell field overwrites the builder's value only when it is non-null.
            cell.coverCount?.toInt()?.let { cellCount = it }
            cell.isNewFlag?.let { hasUserCardFlag = it }
            cell.subtitleType?.let { subtitleType = it }

            // The request id is attached only when both the experiment and the switch are enabled.
            if (RequestIdExperiment.isEnabled && RequestIdTrackSwitch.isEnabled) {
                setRequestId(feedUserInfo.requestId)
            }

            // applyParams runs after all the explicit fields and just before send.
            applyParams(params)
            send()
        }
    }

    /**
     * Does not go through postFollowTrack. The flags come from the caller, and enter_from and
     * previous_page default to empty.
     */
    fun trackCard(
        feedUserInfo: AwemeRef,
        storyPlayed: Boolean,
        isPopUp: Boolean,
        hasUserCardFlag: Boolean,
        cardAction: CardAction,
        subtitleType: SubtitleType?,
    ) {
        val params = getParams()
        ImpressionEventBuilder(0).apply {
            isHighlight = storyPlayed
            this.isPopUp = isPopUp
            this.hasUserCardFlag = hasUserCardFlag
            this.subtitleType = subtitleType
            actionType = cardAction
            setFeedUser(feedUserInfo)
            setEnterFromOrEmpty(params["enter_from"].orEmpty())
            setPreviousPage(params["previous_page"].orEmpty())
            // While the global CardStyleSwitch reports pop-up, the show type is forced to CARD
            // whatever the isPopUp argument is.
            if (CardStyleSwitch.isPopUp) {
                applyShowType(CardStyleType.CARD)
            }
            send()
        }
    }
}
