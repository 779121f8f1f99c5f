/*
 * Holds the bodies of many two-argument callbacks, each identified by an integer variant id. Each
 * one either reacts to an event on a UI component or builds a new immutable state from an old
 * state and an incoming value. forVariant hands out one shared instance per id. The static invokeN
 * functions take that instance, a left value (a component or the current state) and a right value
 * (an event, holder or action). Reducer variants return a data-class copy with a few fields
 * replaced, while event variants return Unit after acting on the component. Three variants keep a
 * bounded list of help-card records per key, all using the same merge-and-trim routine.
 */
package kotlin.jvm.internal

import app.ui.CellAbility
import app.ui.CellAnimHelper
import app.ui.CommentCardInfo
import app.ui.ComponentDataState
import app.ui.ConfigHolder4
import app.ui.ContextEnterAbility
import app.ui.ContextSubtitleAbility
import app.ui.CounterStateHolder
import app.ui.FeatureFlags119
import app.ui.FeedFlagHolder
import app.ui.HelpCardCountInfo
import app.ui.HelpCardIdInfo
import app.ui.HelpCardLimit
import app.ui.HelpCardTimeInfo
import app.ui.LabelStateHolder
import app.ui.LambdaBase
import app.ui.Logger5
import app.ui.MergeStateHolder
import app.ui.MetaStateHolder
import app.ui.MusicSearchUpdateSessionAction
import app.ui.OneStateHolder
import app.ui.ParamsResolver
import app.ui.PayloadStateHolder
import app.ui.PlayerManager2
import app.ui.PositionAction
import app.ui.SearchInfo2
import app.ui.TextStateHolder
import app.ui.TimestampValue
import app.ui.ValueHolder5
import app.ui.ViewState8
import app.ui.AuthorStateHolder
import app.ui.BadgeStateHolder
import app.ui.EventStateHolder
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.DanmakuLandscapePresentAssem
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideAssem
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.collection.collection.component.BaseFeedCollectionViewPagerComponent
import com.ss.android.ugc.aweme.feed.collection.sub.ability.SubCellAbility
import com.ss.android.ugc.aweme.feed.collection.sub.component.CommonAdaptComponent
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.profile.model.FollowStatusEvent
import com.ss.android.ugc.aweme.search.source.neo.model.SearchHelpPostCardInfo
import com.ss.android.ugc.aweme.search.source.neo.model.SearchHelpPostCardList
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentAbility
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function2

// Shared two-argument lambda class: one instance is cached per variant id, and the static
// functions below apply state updates to their target objects.
class FeedAssemCallbacks(
    @JvmField val variantId: Int,
) : LambdaBase(2), Function2<Any?, Any?, Any?> {

    /**
     * Instances are interned per variant id in a fixed array, so each id maps to one shared
     * callback object across threads.
     */
    companion object {
        /**
         * The 196 slots cover ids 0 to 195, and any other id makes the array access throw
         * IndexOutOfBoundsException.
         */
        @JvmField
        val arr = AtomicReferenceArray<FeedAssemCallbacks?>(196)

        @JvmStatic
        fun forVariant(i: Int): FeedAssemCallbacks {
            val cached = arr.get(i)
            if (cached == null) {
                // Creation takes no lock. If another thread installed an instance after the read
                // above, compareAndSet fails and keeps the other thread's instance, and the
                // re-read below returns it, so all callers share one object per id.
                arr.compareAndSet(i, null, FeedAssemCallbacks(i))
                return arr.get(i)!!
            }
            return cached
        }

        // Variant 0 ──────────────────────────────────────────────────────
        @JvmStatic
        fun invoke0(delegate: FeedAssemCallbacks, left: Any?, right: Any?): Any? {
            // A null event or null status does nothing. Otherwise condition 5 becomes true only
            // when the status user is the author of the item this assem shows and followStatus
            // equals 1. Any other user or status sets it to false, so an event about a different
            // user also clears the condition.
            val a = left as EcVideoGuideAssem
            (right as FollowStatusEvent?)?.status?.let { status ->
                a.setCondition(
                    5,
                    status.userId == (ParamsResolver.resolve(a) as VideoItemParams).aweme.authorUid &&
                        status.followStatus == 1,
                )
            }
            return Unit
        }

        // Variant 1 ──────────────────────────────────────────────────────
        @JvmStatic
        fun invoke1(delegate: FeedAssemCallbacks, left: Any?, right: Any?): Any? {
            val a = left as DanmakuLandscapePresentAssem
            // A null flag leaves focusability untouched.
            val flag = right as Boolean? ?: return Unit
            val state = (a.viewModelLazy.value as AssemViewModel<*>).state as ViewState8
            // Bitwise test: focusability changes only when the view state has the
            // DANMAKU_FOCUSABLE bit set. The view becomes focusable when flag is false and
            // unfocusable when it is true.
            if ((state.flags and FeatureFlags119.DANMAKU_FOCUSABLE.value) != 0) {
                a.setFocusable(!flag)
            }
            return Unit
        }

        // Variant 10 ─────────────────────────────────────────────────────
        @JvmStatic
        fun invoke10(delegate: FeedAssemCallbacks, left: Any?, right: Any?): Any? {
            val ref = left as BaseFeedCollectionViewPagerComponent
            // A null holder or a null value ends the call silently, without logging.
            val holder = right as ValueHolder5? ?: return Unit
            val newValue = holder.value ?: return Unit
            val pos = ref.currentPosition()
            val adapter = ref.cellAdapter()
            // With no adapter the current id is null, so any non-null value counts as a mismatch
            // and is only logged.
            val currentAweme = adapter?.getItem(pos)
            val currentAwemeId = currentAweme?.aid
            // Only a completion value equal to the aid of the item at the current pager position
            // reaches onPlayCompleted. For example, value "A" while the position shows "B" is just
            // logged.
            if (newValue != currentAwemeId) {
                Logger5.log("receive complete event from different component")
            } else {
                ref.onPlayCompleted(holder.value as String)
            }
            return Unit
        }

        // Variant 100 ────────────────────────────────────────────────────
        @JvmStatic
        fun invoke100(delegate: FeedAssemCallbacks, left: Any?, right: Any?): Any? {
            // Reducer: returns a copy of the comment card state with only featureEnabledCache
            // taken from the holder, and left itself is not modified.
            return (left as CommentCardInfo).copy(
                featureEnabledCache = (right as OneStateHolder).featureEnabledCache,
            )
        }

        // Variant 101 ────────────────────────────────────────────────────
        @JvmStatic
        fun invoke101(delegate: FeedAssemCallbacks, left: Any?, right: Any?): Any? {
            // This and the SearchInfo2 reducers below replace only the named fields through copy,
            // and every other field carries over unchanged.
            return (left as SearchInfo2).copy(
                featureEnabledCache = (right as LabelStateHolder).featureEnabledCache,
            )
        }

        // Variant 102 ────────────────────────────────────────────────────
        @JvmStatic
        fun invoke102(delegate: FeedAssemCallbacks, left: Any?, right: Any?): Any? {
            val holder = right as MergeStateHolder
            // mergeInfo and mergeType are read from the same holder and written in one copy, so
            // the new state always pairs them from a single update.
            return (left as SearchInfo2).copy(
                mergeInfo = holder.featureEnabledCache,
                mergeType = holder.mergeType,
            )
        }

        // Variant 103 ────────────────────────────────────────────────────
        @JvmStatic
        fun invoke103(delegate: FeedAssemCallbacks, left: Any?, right: Any?): Any? {
            return (left as SearchInfo2).copy(
                searchPayload = (right as PayloadStateHolder).searchPayload,
            )
        }

        // Variant 104 ────────────────────────────────────────────────────
        @JvmStatic
        fun invoke104(delegate: FeedAssemCallbacks, left: Any?, right: Any?): Any? {
            return (left as SearchInfo2).copy(
                contextEnter = (right as ContextEnterAbility).contextEnter,
            )
        }

        // Variant 105 ────────────────────────────────────────────────────
        @JvmStatic
        fun invoke105(delegate: FeedAssemCallbacks, left: Any?, right: Any?): Any? {
            return (left as SearchInfo2).copy(
                contextSubtitle = (right as ContextSubtitleAbility).contextSubtitle,
            )
        }

        // Variant 106 ────────────────────────────────────────────────────
        @JvmStatic
        fun invoke106(delegate: FeedAssemCallbacks, left: Any?, right: Any?): Any? {
            // right is ignored, so any action routed here only sets showEnterAction to true, and
            // repeating it yields an equal state.
            return (left as SearchInfo2).copy(
                showEnterAction = true,
            )
        }

        // Variant 107 ────────────────────────────────────────────────────
        @JvmStatic
        fun invoke107(delegate: FeedAssemCallbacks, left: Any?, right: Any?): Any? {
            val text = right as TextStateHolder
            // All five text fields come from the same holder and are replaced together in one
            // copy.
            return (left as SearchInfo2).copy(
                subtitle = text.subtitle,
                subtitleAnchor = text.subtitleAnchor,
                fontSize = text.fontSize,
                lineCount = text.lineCount,
                caption = text.caption,
            )
        }

        // Variant 108 ────────────────────────────────────────────────────
        @JvmStatic
        fun invoke108(delegate: FeedAssemCallbacks, left: Any?, right: Any?): Any? {
            val holder = right as EventStateHolder
            return (left as SearchInfo2).copy(
                contentTag = holder.featureEnabledCache,
                eventType = holder.eventType,
            )
        }

        // Variant 109 ────────────────────────────────────────────────────
        @JvmStatic
        fun invoke109(delegate: FeedAssemCallbacks, left: Any?, right: Any?): Any? {
            return (left as SearchInfo2).copy(
                metaAction = (right as MetaStateHolder).metaAction,
            )
        }

        // Variant 11 ─────────────────────────────────────────────────────
        @JvmStatic
        fun invoke11(delegate: FeedAssemCallbacks, left: Any?, right: Any?): Any? {
            val ref = left as CommonAdaptComponent
            val holder = right as ValueHolder5? ?: return Unit
            // A null holder or a null value skips the whole cell adaptation.
            if (holder.value == null) return Unit
            // The same VideoItemParams supplies the aweme, the event type and the request id
            // placed in extras.
            val aweme = (ref.paramsHolder?.featureEnabledCache as VideoItemParams).aweme
            val extras = HashMap<String, Any?>()
            // If the sub-cell ability is absent, the safe call yields null, and toString() turns
            // it into the string "null".
            extras["aweme_position"] =
                (ref.subCellAbilityLazy.value as SubCellAbility?)?.awemePosition().toString()
            extras["event_type"] = (ref.paramsHolder?.featureEnabledCache as VideoItemParams).mEventType
            // When mRequestId is null, the extras get an empty string instead of a missing entry.
            extras["request_id"] =
                (ref.paramsHolder?.featureEnabledCache as VideoItemParams).mRequestId
                    ?.optString("request_id")
                    ?: ""
            // Video and description views come from the video cell ability. When that ability is
            // null, both are passed as null.
            val cell = CellAbility(
                ref.context,
                ref.cellAdaptionAbilityLazy.value as CellAdaptionComponentAbility?,
                (ref.videoCellAbilityLazy.value as IVideoCellAbility?)?.videoView,
                (ref.videoCellAbilityLazy.value as IVideoCellAbility?)?.descriptionView(),
                ref.cellConfig,
            )
            // A negative mode uses the shared helper; otherwise a helper is created once and cached
            val playable = if (ref.cellAnimMode < 0) {
                ref.cellAnimHelperLazy.value as CellAnimHelper
            } else {
                ref.cachedPlayable ?: CellAnimHelper().also { ref.cachedPlayable = it }
            }
            // The video width and height are read from the PlayerManager2 singleton at the moment
            // of this call.
            playable.adaptCell(
                aweme,
                cell,
                extras,
                PlayerManager2.getInstance().videoWidth,
                PlayerManager2.getInstance().videoHeight,
            )
            return Unit
        }

        // Variant 110 ────────────────────────────────────────────────────
        @JvmStatic
        fun invoke110(delegate: FeedAssemCallbacks, left: Any?, right: Any?): Any? {
            return (left as SearchInfo2).copy(
                badgeList = (right as BadgeStateHolder).featureEnabledCache,
            )
        }

        // Variant 111 ────────────────────────────────────────────────────
        @JvmStatic
        fun invoke111(delegate: FeedAssemCallbacks, left: Any?, right: Any?): Any? {
            // The position carried by the PositionAction becomes adViewOutOfScreen.
            return (left as SearchInfo2).copy(
                adViewOutOfScreen = (right as PositionAction).position,
            )
        }

        // Variant 112 ────────────────────────────────────────────────────
        @JvmStatic
        fun invoke112(delegate: FeedAssemCallbacks, left: Any?, right: Any?): Any? {
            return (left as SearchInfo2).copy(
                statistics = (right as CounterStateHolder).statistics,
            )
        }

        // Variant 113 ────────────────────────────────────────────────────
        @JvmStatic
        fun invoke113(delegate: FeedAssemCallbacks, left: Any?, right: Any?): Any? {
            // right is ignored, and the only effect is showTextTag set to true.
            return (left as SearchInfo2).copy(
                showTextTag = true,
            )
        }

        // Variant 114 ────────────────────────────────────────────────────
        @JvmStatic
        fun invoke114(delegate: FeedAssemCallbacks, left: Any?, right: Any?): Any? {
            // Merges a show event into the card list stored under action.featureEnabledCache.
            // Every card except the one with cardId keeps its order. The matched card, or a fresh
            // one, is then appended at the end, so the most recently touched card is always last.
            val state = left as ComponentDataState
            val action = right as HelpCardIdInfo
            // A fresh card gets the current wall-clock time as its first field and the action
            // timestamp as its second. It is used when no list is stored for the key or no stored
            // card matches.
            val help = SearchHelpPostCardInfo(System.currentTimeMillis(), action.timestamp, 0)
            val collector = mutableListOf<Pair<String, SearchHelpPostCardInfo>>()
            val list = state.featureEnabledCache[action.featureEnabledCache]
            if (list != null) {
                var matchCard: SearchHelpPostCardInfo? = null
                for (p in list.helpPostCardList) {
                    // If cardId occurs more than once, every occurrence is dropped from the kept
                    // list, and the last one becomes matchCard.
                    if (action.cardId == p.first) {
                        matchCard = p.second
                    } else {
                        collector.add(p.first to p.second)
                    }
                }
                // Drop the oldest card once the limit is reached
                if (collector.size == (HelpCardLimit.maxSize.value as Number).toInt()) {
                    // Example with limit 5: five other cards and no match trims the first, leaving
                    // four plus the appended card, five in all. If the match was among five stored
                    // cards, four remain, nothing is trimmed, and the total is again five.
                    ListProtector.remove(collector, 0)
                }
                // A matched card keeps its other fields, and only showCount takes the action
                // timestamp.
                collector.add(
                    action.cardId to (
                        matchCard?.copy(showCount = action.timestamp)
                            ?: help
                        ),
                )
            }
            val cacheKey = action.featureEnabledCache
            // collector is empty only when no list was stored for the key, because otherwise an
            // entry was just appended. In that case the result is the single fresh card.
            val cards = collector.ifEmpty { Collections.singletonList(action.cardId to help) }
            val updated = SearchHelpPostCardList(cards)
            // The copy receives a map holding only this key, mapped to the merged list.
            return state.copy(mapOf(cacheKey to updated))
        }

        // Variant 115 ────────────────────────────────────────────────────
        @JvmStatic
        fun invoke115(delegate: FeedAssemCallbacks, left: Any?, right: Any?): Any? {
            return (left as SearchInfo2).copy(
                authorInfo = (right as AuthorStateHolder).featureEnabledCache,
            )
        }

        // Variant 116 ────────────────────────────────────────────────────
        @JvmStatic
        fun invoke116(delegate: FeedAssemCallbacks, left: Any?, right: Any?): Any? {
            // Same merge-and-trim routine driven by a click count. A fresh card carries
            // action.count as its third field with zero as its second, while a matched card has
            // only clickCount replaced and moves to the end.
            val state = left as ComponentDataState
            val action = right as HelpCardCountInfo
            val help = SearchHelpPostCardInfo(System.currentTimeMillis(), 0, action.count)
            val collector = mutableListOf<Pair<String, SearchHelpPostCardInfo>>()
            val list = state.featureEnabledCache[action.featureEnabledCache]
            if (list != null) {
                var matchCard: SearchHelpPostCardInfo? = null
                for (p in list.helpPostCardList) {
                    if (action.cardId == p.first) {
                        matchCard = p.second
                    } else {
                        collector.add(p.first to p.second)
                    }
                }
                if (collector.size == (HelpCardLimit.maxSize.value as Number).toInt()) {
                    ListProtector.remove(collector, 0)
                }
                collector.add(
                    action.cardId to (
                        matchCard?.copy(clickCount = action.count)
                            ?: help
                        ),
                )
            }
            val cacheKey = action.featureEnabledCache
            // As in the show variant, this fallback applies only when nothing was stored under the
            // key.
            val cards = collector.ifEmpty { Collections.singletonList(action.cardId to help) }
            val updated = SearchHelpPostCardList(cards)
            return state.copy(mapOf(cacheKey to updated))
        }

        // Variant 117 ────────────────────────────────────────────────────
        @JvmStatic
        fun invoke117(delegate: FeedAssemCallbacks, left: Any?, right: Any?): Any? {
            // Replaces featureEnabledCache on the config holder with the value from the feed flag
            // holder.
            return (left as ConfigHolder4).copy(
                featureEnabledCache = (right as FeedFlagHolder).featureEnabledCache,
            )
        }

        // Variant 118 ────────────────────────────────────────────────────
        @JvmStatic
        fun invoke118(delegate: FeedAssemCallbacks, left: Any?, right: Any?): Any? {
            // left is ignored, and the result wraps only the session from the action, so nothing
            // from the previous state carries over.
            val currentSearchSession = (right as MusicSearchUpdateSessionAction).currentSearchSession
            return TimestampValue(currentSearchSession)
        }

        // Variant 119 ────────────────────────────────────────────────────
        @JvmStatic
        fun invoke119(delegate: FeedAssemCallbacks, left: Any?, right: Any?): Any? {
            val state = left as ComponentDataState
            val action = right as HelpCardTimeInfo
            // Time variant of the routine: a fresh card uses action.timestamp as its first field
            // and zeros elsewhere, while a matched card has only its timestamp replaced and moves
            // to the end.
            val help = SearchHelpPostCardInfo(action.timestamp, 0, 0)
            val collector = mutableListOf<Pair<String, SearchHelpPostCardInfo>>()
            val list = state.featureEnabledCache[action.featureEnabledCache]
            if (list != null) {
                var matchCard: SearchHelpPostCardInfo? = null
                for (p in list.helpPostCardList) {
                    if (action.cardId == p.first) {
                        matchCard = p.second
                    } else {
                        collector.add(p.first to p.second)
                    }
                }
                // Trimming happens before the append, so a stored list of at most the limit never
                // grows past it.
                if (collector.size == (HelpCardLimit.maxSize.value as Number).toInt()) {
                    ListProtector.remove(collector, 0)
                }
                collector.add(
                    action.cardId to (
                        matchCard?.copy(timestamp = action.timestamp)
                            ?: help
                        ),
                )
            }
            val cacheKey = action.featureEnabledCache
            val cards = collector.ifEmpty { Collections.singletonList(action.cardId to help) }
            val updated = SearchHelpPostCardList(cards)
            // As in the other card variants, the returned state holds only the entry for
            // action.featureEnabledCache.
            return state.copy(mapOf(cacheKey to updated))
        }
    }
}
