/*
 * Reduces a card state for one action and returns the next state, which is either the same
 * instance or a new one. Six interaction event types share the card VM's `eventRouter`. For each
 * of them, `CardActionHandler` looks up the result or card. The code builds analytics parameter
 * maps and wraps them in an action object stamped with the router clock before `applyAction` runs.
 * Every other action type maps directly to a `copy` of the state, and an unlisted type throws.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.aigc.vm.Top1AnswerAIGCCardVM
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData
import java.util.Collections
import kotlin.text.b0

class AigcCardReducer(
    val cardVm: Top1AnswerAIGCCardVM,
    val action: CardAction2
) : (Top1AnswerAigcCardState) -> Top1AnswerAigcCardState {

    /**
     * Both captured properties are copied into locals so that the `is` checks below smart-cast
     * `action` for each branch.
     */
    override fun invoke(state: Top1AnswerAigcCardState): Top1AnswerAigcCardState {
        val cardVm = cardVm
        val action = action

        // If none of the six inner branches matches, control reaches the plain `return state` at
        // the end of this block.
        if (action is OptionEvent ||
            action is MapEvent2 ||
            action is ExposeEvent ||
            action is ListEvent4 ||
            action is FeedbackEvent2 ||
            action is ClickEvent13) {
            val ev = cardVm.eventRouter

            if (action is OptionEvent) {
                // An option event with no loaded `cardItem` leaves the state untouched.
                if (state.cardItem == null) return state
                // A card found by `findExistingCard` wins. A new `OptionAction` is built only when
                // that lookup yields null, and its timestamp is the router clock converted to
                // `Long`.
                return CardActionHandler.findExistingCard(ev, state, action.params) ?: CardActionHandler.applyAction(state, OptionAction(ev.clock.invoke().toLong(), action.params.cardType, action.key, action.index, action.map))
            }

            if (action is MapEvent2) {
                // This applies only when `cardItem` is non-null and `isTako` is true; null and
                // false both return the state as is.
                if (state.cardItem?.isTako != true) return state
                return CardActionHandler.findExistingCard(ev, state, action.params) ?: CardActionHandler.applyAction(state, MapAction(ev.clock.invoke().toLong(), action.params.cardType, action.key, action.map))
            }

            if (action is ExposeEvent) {
                // An expose event for a card type with no result changes nothing.
                val cardResult = CardActionHandler.findResult(state, action.params.cardType) ?: return state
                // A non-interactive state records just one "quote" entry and skips all reference
                // handling.
                if (!StateChecker.isInteractive(state)) {
                    return CardActionHandler.applyAction(state, ListAction(ev.clock.invoke().toLong(), action.params.cardType, Collections.singletonList<QuoteParam>(QuoteParam("quote", action.params.paramMap))))
                }
                // `sup_block_id` counts only when it is a `String`. When `flattenRef` is null or
                // returns null, `action.fallback` is used.
                val flattenRefs = cardResult.flattenRef?.flattenRefs(action.extra?.get("sup_block_id") as? String, cardResult.refSources) ?: action.fallback
                // With no `refSources`, the merged list is empty and the simpler list branch below
                // is taken.
                val allRefs = cardResult.refSources?.let { CardDataHelper.mergeRefs(it, flattenRefs, cardResult.awemes) } ?: emptyList()
                // This map carries the corner-mark click data, enriched first with feed params and
                // then with reference params.
                val paramMap = MapUtils2.mutableMapOf(*arrayOf(Pair("button_type", "click_corner_mark")))
                ParamsEnricher.fillFeedParams(cardResult.feedId, paramMap, CardActionHandler.isPageScene(action.params))
                ParamsEnricher.fillRefParams(paramMap, cardResult.refSources, flattenRefs, action.extra)
                val refParams = RefParams(action.params.paramMap, paramMap)
                // With no references, a list action holds both the ref params and a quote.
                // Otherwise an `ExposeAction` carries the merged references.
                return if (allRefs.isEmpty()) CardActionHandler.applyAction(state, ListAction(ev.clock.invoke().toLong(), action.params.cardType, ListFactory.listOf(refParams, QuoteParam("quote", action.params.paramMap)))) else {
                    // This is a separate copy, so feed params added here do not reach
                    // `action.params.paramMap`, which the ref params and the model also use.
                    val paramMap2 = LinkedHashMap(action.params.paramMap)
                    ParamsEnricher.fillFeedParams(cardResult.feedId, paramMap2, CardActionHandler.isPageScene(action.params))
                    // The model is built only when `IdGenerator2` is enabled and `refSources`
                    // exist. Its last argument is true for every card type except `RESULT_CARD`.
                    val refModel = if (IdGenerator2.isEnabled()) cardResult.refSources?.let { BlockCardFactory.buildRefModel(cardResult.feedId, action.params.paramMap, it, cardResult.awemes, action.params.cardType != CardType11.RESULT_CARD) } else null
                    CardActionHandler.applyAction(state, ExposeAction(ev.clock.invoke().toLong(), action.params.cardType, Collections.singletonList<RefParams>(refParams), RefSourceModel(allRefs, paramMap2, refModel, IdGenerator2.nextId())))
                }
            }

            if (action is ListEvent4) {
                // Without an image list, the router's `passThrough` decides the result.
                val imageList = action.imageList ?: return ev.passThrough(state, action.params.cardType, action.params.paramMap)
                // `getOrNull` turns an out-of-range index into null rather than an exception. For
                // example, index 2 on a two-image list falls through to `passThrough`.
                val imageData = imageList.getOrNull(action.index)
                if (!StateChecker.isInteractive(state) || imageData == null) {
                    return ev.passThrough(state, action.params.cardType, action.params.paramMap)
                }
                // This copy holds page and scene flags for the action itself. The click data goes
                // into the separate map below, where a null source or URL becomes "".
                val paramMap = LinkedHashMap(action.params.paramMap)
                paramMap["is_page"] = if (CardActionHandler.isPageScene(action.params)) "1" else "0"
                paramMap["search_type"] = "general"
                if (CardActionHandler.isPageScene(action.params)) {
                    paramMap["is_search_scene"] = "1"
                }
                return CardActionHandler.applyAction(state, ImageAction(ev.clock.invoke().toLong(), action.params.cardType, Collections.singletonList<RefParams>(RefParams(action.params.paramMap, MapUtils2.mutableMapOf(
                    *arrayOf(Pair("button_type", "click_image"), Pair("is_page", if (CardActionHandler.isPageScene(action.params)) "1" else "0"), Pair("image_source", imageData.imageSource ?: ""), Pair("image_url", imageData.imageUrl ?: ""))
                ))), imageList, action.index, paramMap))
            }

            if (action is FeedbackEvent2) {
                val imgData = action.imageData
                // The URL is dropped when it is null or when `b0.LJJJJIZL` returns true for it.
                val url = imgData.imageUrl?.takeUnless { b0.LJJJJIZL(it) }
                // Only images whose `type` equals 100 and that still have a URL open the detail
                // action.
                if (StateChecker.isInteractive(state) && imgData.type != null && imgData.type == 100 && url != null) {
                    val pageVal = if (CardActionHandler.isPageScene(action.params)) "1" else "0"
                    val refMap = MapUtils2.mapOf(*arrayOf(
                        Pair("button_type", "click_image"),
                        Pair("is_page", pageVal),
                        Pair("is_aigc_enter_page", "0"),
                        Pair("image_source", imgData.imageSource ?: ""),
                        Pair("image_url", url),
                        Pair("image_layout", "surround")
                    ))
                    // The action gets its own copy of the params, so the shared `paramMap` keeps
                    // its original entries.
                    val paramMap = LinkedHashMap(action.params.paramMap).apply {
                        put("is_page", pageVal)
                        put("search_type", "general")
                        if (CardActionHandler.isPageScene(action.params)) put("is_search_scene", "1")
                    }
                    return CardActionHandler.applyAction(state, ImageDetailAction(ev.clock.invoke().toLong(), action.params.cardType, ImageSpec(
                        Collections.singletonList<ImageData>(imgData),
                        action.params.paramMap,
                        refMap,
                        paramMap,
                        action.imageId
                    )))
                }
                // Non-interactive states and images that fail the checks fall back to
                // `passThrough`.
                return ev.passThrough(state, action.params.cardType, action.params.paramMap)
            }

            if (action is ClickEvent13) {
                val cardResult = CardActionHandler.findResult(state, action.params.cardType) ?: return state
                val awemes = cardResult.awemes
                // The first aweme whose `aid` matches the clicked one becomes the selection.
                val selectedAweme = awemes?.firstOrNull { it.aid == action.aid }
                // Restrict to the requested ids; drop the list when the selected video is not among them.
                val targetList = if (awemes != null) {
                    if (action.ids != null) {
                        // `associateBy` keeps the last aweme for a repeated `aid`, unknown ids are
                        // skipped, and the order follows `action.ids`. For awemes [a,b,c], ids
                        // [c,x,a] and aid a, the result is [c,a]; with aid b, it is null.
                        val byAid = awemes.associateBy { it.aid }
                        val resolved = action.ids.mapNotNull { byAid[it] }
                        if (resolved.none { it.aid == action.aid }) null else resolved
                    } else awemes
                } else null
                // Any missing piece, or a non-interactive state, downgrades the click to a single
                // "click_video" quote.
                return if (!StateChecker.isInteractive(state) || selectedAweme == null || targetList == null || targetList.isEmpty()) {
                    CardActionHandler.applyAction(state, ListAction(ev.clock.invoke().toLong(), action.params.cardType, Collections.singletonList<QuoteParam>(QuoteParam("click_video", action.params.paramMap))))
                } else {
                    // The index is never -1 here, because `selectedAweme` was taken from the same
                    // list.
                    val paramMap = ParamsEnricher.buildAwemeParams(
                        null,
                        selectedAweme,
                        if (action.params.cardType == CardType11.RESULT_CARD) "0" else "1",
                        cardResult.feedId,
                        null,
                        action.source,
                        cardResult.awemes?.indexOf(selectedAweme),
                        action.params.paramMap["search_result_id"],
                        action.params.paramMap["is_first_screen"],
                        null, null, null, null
                    ).apply {
                        // `button_type` is written after the build, so it replaces any value the
                        // builder set.
                        put("button_type", action.buttonType)
                    }
                    CardActionHandler.applyAction(state, ClickAction(
                        ev.clock.invoke().toLong(),
                        action.params.cardType,
                        Collections.singletonList<RefParams>(RefParams(action.params.paramMap, paramMap)),
                        selectedAweme,
                        targetList,
                        action.buttonType,
                        CardTypeUtils.eventName(action.params.cardType)
                    ))
                }
            }
            return state
        }

        // The remaining actions only copy fields. `ResetEvent` bumps `cardVersion` with a
        // `ResetEffect`, and `SeeMoreEvent` counts a landing click and marks restoring.
        return when (action) {
            is ResultEvent6, is ReloadEvent, is LoadMoreEvent2 -> state
            is ResetEvent -> state.copy(pendingEffect = ResetEffect(), cardVersion = state.cardVersion + 1)
            is ContentChangeEvent -> state.copy(isDefaultShowMap = MapUtils2.plus(state.isDefaultShowMap, Pair(action.key, action.value)), showedHighlightItems = CollectionDiffUtils.updateSet(action.changed, state.showedHighlightItems))
            is ToggleEvent -> state.copy(showChildrenList = ValueHolder(false))
            is SeeMoreEvent -> state.copy(landingPageClickTimes = state.landingPageClickTimes + 1, isRestoring = true, refetchCursor = action.value)
            is ExpandEvent -> state.copy(isExpanded = true)
            is HighlightEvent -> {
                val value = action.value
                // An unchanged value returns the same instance. See-more is visible when the
                // optimization is off or the maximum height is reached; with optimization on and
                // value false, it is hidden.
                if (state.hasReachedMaxHeight == value) state else state.copy(hasReachedMaxHeight = value, isSeeMoreVisible = !state.seeMoreOptimize || value)
            }
            is VisibilityEvent -> state.copy(renderedCellTypeIndexes = CollectionDiffUtils.updateSet(0, state.renderedCellTypeIndexes))
            is ErrorEvent -> state.copy(errorMessage = action.errorMessage)
            is ResetHighlightEvent -> state.copy(highlightedItem = null)
            is TitleEvent -> {
                val title = action.title
                // A null title keeps the existing `actionHintTitle` and updates only the hint.
                if (title != null) state.copy(actionHint = action.value, actionHintTitle = title) else state.copy(actionHint = action.value)
            }
            is ExtraDisclaimerEvent -> state.copy(
                disclaimer = action.value,
                disclaimerTitle = action.title,
                disclaimerSubtitle = action.subtitle,
                disclaimerExtra = action.extra
            )
            is RenderEvent -> {
                // The incremented count goes both into state and into the effect, so a count of 2
                // becomes 3 in both.
                val newRetryCount = state.retryCount + 1
                state.copy(pendingEffect = RetryEffect(newRetryCount), retryCount = newRetryCount)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
