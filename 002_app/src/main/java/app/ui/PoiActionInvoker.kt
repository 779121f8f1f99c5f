/*
 * Routes one four-argument callback to one of ten behaviours picked by kind. Each behaviour casts
 * the captured owner and the arguments to the types it expects. The behaviours attach a long-click
 * listener, fill an image target or builder from a key, bitmap and offset pair, refresh quiz cards
 * when the highlight changes, launch a live room with tracking data, update anchor bounds, or set
 * navigation tab items. Handled kinds return Unit, and any other kind returns null.
 */
package app.ui

import Y.ARunnableS76S0200000_25_I1
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.multi.maker.PoiAnchorMaker
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiDetailHeaderAssem
import com.ss.android.ugc.aweme.poi.quiz.assem.PoiQuizAnswerCardAssem
import com.ss.android.ugc.aweme.poi.quiz.assem.PoiQuizHorizontalCardAssem
import com.ss.android.ugc.aweme.poi.quiz.data.PoiQuizResponse
import com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitNavTabAssem
import kotlin.Pair
import kotlin.jvm.internal.AwS528S0100000_25_I1
import online.lihon.tiktok.R
import java.util.LinkedHashMap

/**
 * Four-argument callback shared by several owners; [kind] selects the behaviour
 * and [owner] holds the captured object.
 */
open class PoiActionInvoker private constructor(
    @JvmField val kind: Int,
    @JvmField var owner: Any?,
) : ArityFunction(4), QuadFunction {

    /**
     * Each public constructor passes its arguments to the private one in swapped order. Nothing
     * checks that kind suits the owner's type, so a mismatch only fails at the cast inside invoke.
     */
    constructor(target: PoiImageTarget, kind: Int) : this(kind, target)

    constructor(holder: TopLiveProductViewHolder, kind: Int) : this(kind, holder)

    constructor(builder: ImageBuilder, kind: Int) : this(kind, builder)

    constructor(maker: PoiAnchorMaker, kind: Int) : this(kind, maker)

    constructor(assem: PoiDetailHeaderAssem, kind: Int) : this(kind, assem)

    constructor(assem: PoiQuizAnswerCardAssem, kind: Int) : this(kind, assem)

    constructor(assem: PoiQuizHorizontalCardAssem, kind: Int) : this(kind, assem)

    constructor(assem: PoiRevisitNavTabAssem, kind: Int) : this(kind, assem)

    /**
     * What p1 to p4 mean depends on kind. A cast that fails here throws to the caller, except
     * inside kind 3, which catches exceptions.
     */
    final override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            // This only wires up the listener on the p1 view. The header assem, the two strings
            // and the Boolean are handed over for use when a long click happens.
            0 -> (p1 as View).setOnLongClickListener(
                PoiLongClickListener(p2 as String?, p1, owner as PoiDetailHeaderAssem, p4 as Boolean?, p3 as String?)
            )
            // Kinds 1 and 6 differ only in where the cache key comes from. For example, p3 =
            // Pair(3, 4.5) gives offsetX 3.0f and offsetY 4.5f. The Boolean p1 is stored as the
            // text "true" or "false", and a null p1 makes the cast throw.
            1 -> (owner as PoiImageTarget).run {
                cacheKey = (p2 as ImageRequestData).cacheKey(); bitmap = p4 as Bitmap?
                (p3 as Pair<*, *>).let { offsetX = (it.first as Number).toFloat(); offsetY = (it.second as Number).toFloat() }
                flag = (p1 as Boolean).toString()
            }
            // Kinds 2 and 7 ask the owner for a new builder keyed by the request's cache key on
            // every call. They then apply the same bitmap, offset and flag through setters, and
            // the flag stays a Boolean here.
            2 -> (owner as ImageBuilderProvider).newBuilder((p2 as ImageRequestData).cacheKey()).run {
                setBitmap(p4 as Bitmap?); (p3 as Pair<*, *>).let { setOffset((it.first as Number).toFloat(), (it.second as Number).toFloat()) }
                setFlag(p1 as Boolean)
            }
            3 -> {
                val highlight = p2 as MarkerHighlightListener?
                val state = p3 as PoiQuizState?
                try {
                    // A null highlight, or any highlight other than the two handled ones, leaves
                    // the card list untouched.
                    when (highlight) {
                        MarkerHighlightListener.ANSWER_QUESTION -> {
                            (owner as PoiQuizHorizontalCardAssem).run {
                                // Answering a question resets the list before turning clipping
                                // back on. Picking a POI turns clipping off before resetting.
                                cardRvView?.also { CardListHelper.reset(it) }
                                cardRvView?.clipChildren = true
                                cardRvView?.invalidate()
                            }
                        }
                        MarkerHighlightListener.POI_PICK -> {
                            (owner as PoiQuizHorizontalCardAssem).run {
                                cardRvView?.clipChildren = false
                                cardRvView?.also { CardListHelper.reset(it) }
                                // The loading marker is matched by identity, so only that exact
                                // object shows the loading state.
                                if (p1 === PoiListDataListener.LIST_LOADING) {
                                    showLoadState(PoiLoadState.LOADING)
                                } else {
                                    val detail: PoiQuizResponse? = quizViewModel().detailData
                                    // The list is bound only when detail data exists and reports a
                                    // successful POI list. A null detail also leads to the error
                                    // state.
                                    if (detail != null && detail.isPoiListSuccess()) {
                                        bindPoiList(quizViewModel().poiListItems())
                                        cardRvView?.also {
                                            // The runnable receives the owner and the current quiz
                                            // state and runs later through the view post hook, not
                                            // within this call.
                                            HandlerHook.viewPost(it, ARunnableS76S0200000_25_I1(this, state, 49))
                                        }
                                        cardRvView?.invalidate()
                                    } else showLoadState(PoiLoadState.ERROR)
                                }
                            }
                        }
                        else -> {}
                    }
                } catch (e: Exception) {
                    // Any exception from either branch is reported under the quiz card error type
                    // and then swallowed, so invoke still returns Unit.
                    ErrorReporter7.reportException(PoiErrorType.POI_QUIZ_CARD_ERROR, e)
                }
            }
            // A loading p1 hides the answer card whatever the highlight is. Value 4 matches
            // Android's View.INVISIBLE, so the card keeps its space.
            4 -> {
                val highlight = p2 as MarkerHighlightListener?
                val state = p3 as PoiQuizState?
                if (p1 === PoiListDataListener.LIST_LOADING)
                    (owner as PoiQuizAnswerCardAssem).cardGroup?.let { ViewUtils.applyVisibility(4, it) }
                else when (highlight) {
                    MarkerHighlightListener.POI_PICK ->
                        (owner as PoiQuizAnswerCardAssem).cardGroup?.let { ViewUtils.applyVisibility(4, it) }
                    MarkerHighlightListener.ANSWER_QUESTION -> (owner as PoiQuizAnswerCardAssem).run {
                        // A state without a poiId does not overwrite the stored quizState, so an
                        // earlier valid state can still drive the card.
                        if (state?.poiId != null) {
                            quizState = state
                        }
                        // The card is shown only when the stored state, after any update, has a
                        // poiId. Otherwise an error is reported and nothing else happens.
                        if (quizState?.poiId != null) {
                            cardGroup?.also {
                                ViewVisibility3.makeVisible(it)
                                // Rounded card background layered with a dashed outline
                                val drawable: Drawable = GradientDrawableBuilder().apply {
                                    cornerRadius = DisplayUnits.dp(14)
                                    colorAttr = R.attr.a0b
                                }.build(it.context)
                                it.background = DrawableUtils.combine(drawable, BackgroundBuilder().apply {
                                    strokeWidth = DisplayUnits.dp(2)
                                    dashWidth = DisplayUnits.dp(12)
                                    strokeColorAttr = R.attr.pf
                                    cornerRadius = DisplayUnits.dp(14)
                                }.build(it.context))
                            }
                            // This runs after the background is set, and it still runs when
                            // cardGroup is null, because only the background block is skipped.
                            PoiQuizAnswerCardAssem.multiRespondCard(cardGroup, answerContainer, AwS528S0100000_25_I1(this, 1920))
                        } else {
                            ErrorReporter7.reportError(PoiErrorType.POI_QUIZ_CARD_ERROR, "answer card poiId is null", null, null)
                        }
                    }
                    else -> {}
                }
            }
            5 -> {
                val aweme = p1 as Aweme?
                val cell = p2 as ActionContext3?
                val config = p3 as EnterRoomConfig
                // The token key puts the holder's position in the middle. For example, position 3
                // gives "c8929.d2722_i3_w2405".
                config.mLogData.sourceBtmToken = BtmSDK.INSTANCE.createJumpSourceBtmToken(
                    "c8929.d2722_i" + (owner as TopLiveProductViewHolder).position + "_w2405",
                    PageFinder.via((owner as TopLiveProductViewHolder).itemView),
                    BcmParams().apply {
                        // When the cell, its search params or a single field is null, an empty
                        // string is sent instead, so all three keys are always present.
                        put("search_id", cell?.searchParams?.searchId ?: "")
                        put("search_result_id", cell?.searchParams?.searchResultId ?: "")
                        put("list_item_id", cell?.searchParams?.listItemId ?: "")
                    },
                )
                val roomsData = config.mRoomsData
                // A fresh map is filled from the holder's state and replaces gamePartnershipExtra
                // on the shared rooms data of this config.
                val extra = LinkedHashMap<String, String>()
                RoomLogBuilder.appendExtras(extra, (owner as TopLiveProductViewHolder).state)
                roomsData.gamePartnershipExtra = extra
                // The launch happens only after the token and extras are written into config, so
                // the room entry sees both. p4 is passed through as a nullable string.
                RoomEntryLauncher.launch(aweme, cell, (owner as TopLiveProductViewHolder).backgroundState,
                    config, p4 as String?, (owner as TopLiveProductViewHolder).itemView,
                    (owner as TopLiveProductViewHolder).itemView.context)
            }
            6 -> (owner as PoiImageTarget).run {
                cacheKey = (p2 as PoiImageInfo).key(); bitmap = p4 as Bitmap?
                (p3 as Pair<*, *>).let { offsetX = (it.first as Number).toFloat(); offsetY = (it.second as Number).toFloat() }
                flag = (p1 as Boolean).toString()
            }
            7 -> (owner as ImageBuilderProvider).newBuilder((p2 as PoiImageInfo).key()).run {
                setBitmap(p4 as Bitmap?); (p3 as Pair<*, *>).let { setOffset((it.first as Number).toFloat(), (it.second as Number).toFloat()) }
                setFlag(p1 as Boolean)
            }
            // Each number is truncated with toInt, so 12.7 becomes 12. Zero always fills the third
            // and sixth positions.
            8 -> (owner as PoiAnchorMaker).updateBounds((p1 as Number).toInt(), (p2 as Number).toInt(), 0,
                (p3 as Number).toInt(), (p4 as Number).toInt(), 0)
            9 -> {
                "observe navTabState data, areaData=$p1, categoryData=$p2, sortData=$p3`"
                // Items are set only when all three values are non-null. A null p1 also skips the
                // update, because takeIf then yields null.
                p1.takeIf { p2 != null && p3 != null }?.let {
                    // With the feature on and the checker off, all three values are used as area
                    // data. Otherwise only p1 and p2 are used, as sort data, but p3 must still be
                    // non-null to reach this point.
                    if (NavTabFeatureFlag.isEnabled() && !NavTabFlagChecker.isEnabled()) {
                        (owner as PoiRevisitNavTabAssem).listView?.state?.setItems(
                            ListUtils.ofArray(arrayOf(it as NavAreaData, p2 as NavAreaData, p3 as NavAreaData)), null)
                    } else {
                        (owner as PoiRevisitNavTabAssem).listView?.state?.setItems(
                            ListUtils.ofArray(arrayOf(it as NavSortData, p2 as NavSortData)), null)
                    }
                }
            }
            else -> return null
        }
        // This is reached by every handled kind, including branches whose highlight matched
        // nothing.
        return Unit
    }
}
