/*
 * Renders a whole-page feedback survey card in search results: a first-level rating question (star
 * or option style) and, depending on the chosen answer, a single- or multi-choice follow-up panel.
 * onViewCreated finds the views, onBind resets per-card state and picks a rating binder, and
 * onAnswerSelected records the answer, reports it, then either expands the follow-up panel or
 * submits after 150 ms. submitWithDelay posts the submit event, removes the card through
 * finishSurvey and records the result on a background dispatcher. Every event is filled by
 * fillEventParams and fillOptionInfo, which read the search page config plus the mutable fields
 * isRating, ratingValue and selectedAnswerText, so those fields must be set before an event is
 * reported.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.newwholepagesurvey.firstlevel

import X.AbilityManager
import X.BindableItem
import X.ChoiceOptionClickCallback
import X.ChoicePanelCloseCallback
import X.ChoicePanelData
import X.ChoicePanelInputCallback
import X.ChoicePanelSubmitCallback
import X.ChoiceQuestionPanel
import X.CloseIconClickListener
import X.ColorUtils
import X.ContentAttachListener
import X.DispatchersProvider
import X.FeedCardType
import X.FeedbackCardItemAnimator
import X.FeelgoodSurveyHelper
import X.FollowUpExpandAction
import X.FullPageSurveyScene
import X.ISearchPageConfig
import X.ItemAnimatorRestoreListener
import X.JsonUtils
import X.LazyInitConfig
import X.OptionRatingBinder
import X.PreDrawHelper
import X.QuestionType
import X.QuestionnaireUtils
import X.ReusedItemBinder
import X.RoundUtils
import X.SearchSessionCenter
import X.SearchSurveyEvent
import X.SearchTypeMapper
import X.StarRatingBinder
import X.SurveyAnswerEvent
import X.SurveyAnswerListener
import X.SurveyCardData
import X.SurveyCloseEvent
import X.SurveyContentBinder
import X.SurveyQuestionShowEvent
import X.SurveyStyle
import X.SurveySubmitEvent
import X.TTDispatchers
import X.TouchAreaUtils
import X.UnitUtils
import X.ViewAttachHelper
import X.ViewUtils
import X.VisualSurveyStyleSetting
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodOptionData
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.QuestionAnswerData
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.QuestionAnswerDataContent
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.RatingAnswerData
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.newwholepagesurvey.model.FeedbackCardAnswerMob
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import java.util.ArrayList
import java.util.LinkedHashSet
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchWholePageSurveyCardAssem : ReusedUISlotAssem<SearchWholePageSurveyCardAssem>(), ReusedItemBinder<SurveyCardData>, SurveyAnswerListener {
    @JvmField
    var answersCache: MutableList<QuestionAnswerData>? = null
    @JvmField
    var searchAbilityCache: ISearchContextAbility? = null
    @JvmField
    var selectedIdsCache: MutableSet<Int>? = null
    @JvmField
    var recyclerViewCache: RecyclerView? = null
    @JvmField
    var closeIcon: TuxIconView? = null
    @JvmField
    var cardView: View? = null
    @JvmField
    var titleView: TuxTextView? = null
    @JvmField
    var ratingStub: ViewStub? = null
    @JvmField
    var surveyStub: ViewStub? = null
    @JvmField
    var choiceStub: ViewStub? = null
    @JvmField
    var cardModel: SurveyCardData? = null
    @JvmField
    var spacerView: View? = null
    @JvmField
    var surveyBinder: SurveyContentBinder? = null
    @JvmField
    var backgroundView: View? = null
    @JvmField
    var starBinder: StarRatingBinder? = null
    @JvmField
    var optionBinder: OptionRatingBinder? = null
    @JvmField
    var ratingValue: Int? = null
    @JvmField
    var selectedAnswerText: String? = null
    @JvmField
    var multiChoicePanel: ChoiceQuestionPanel? = null
    @JvmField
    var startTime: Long? = null
    @JvmField
    var heightAnimator: AnimatorSet? = null
    @JvmField
    var inputAnswer: String? = null
    @JvmField
    var answered: Boolean = false
    @Volatile
    @JvmField
    var dispatchersInstance: TTDispatchers? = null

    // A negative mode uses the Lazy delegates below; otherwise values are cached in plain fields on first access.
    @JvmField
    val lazyMode: Int = LazyInitConfig.mode
    /**
     * Each Lazy field is created only when lazyMode is negative, so the !! reads elsewhere depend
     * on checking lazyMode first.
     */
    @JvmField
    val recyclerViewLazy: Lazy<RecyclerView?>? = if (lazyMode < 0) lazy {
        AbilityManager.findAbility(
            AbilityManager.scopeOf(this),
            SearchServiceCenter.RecyclerViewAbility::class.java, null
        )?.getRecyclerView()
    } else null
    @JvmField
    val searchAbilityLazy: Lazy<ISearchContextAbility?>? = if (lazyMode < 0) lazy {
        AbilityManager.findAbility(AbilityManager.scopeOf(this), ISearchContextAbility::class.java, null)
    } else null
    @JvmField
    val selectedIdsLazy: Lazy<MutableSet<Int>>? = if (lazyMode < 0) lazy<MutableSet<Int>> {
        LinkedHashSet()
    } else null
    /**
     * True while the first-level question is shown and false once a follow-up question is shown;
     * questionText, getOptionTexts, fillOptionInfo and setFirstLevel all switch on it.
     */
    @JvmField
    var isRating: Boolean = true
    @JvmField
    val answerListLazy: Lazy<MutableList<QuestionAnswerData>>? = if (lazyMode < 0) lazy<MutableList<QuestionAnswerData>> {
        ArrayList()
    } else null

    /**
     * Double-checked locking: the first read skips the lock once set, and the second read inside
     * synchronized keeps two threads from both creating the instance.
     */
    private val dispatchers: TTDispatchers
        get() = dispatchersInstance ?: synchronized(this) {
            dispatchersInstance ?: (DispatchersProvider.get() as TTDispatchers).also { dispatchersInstance = it }
        }

    /**
     * Adds the shared search context to any survey event: ids, type, keyword, entry source, card
     * position for visual search, rank and first-level flag; every value comes from the page
     * config or the current card, and missing config yields null params.
     */
    fun fillEventParams(event: SearchSurveyEvent) {
        val pageConfig = searchAbility?.searchPageConfig()?.current()
        val wholePageSurveyConfig = searchAbility?.wholePageSurveyConfig()?.current()
        val isVisual: Boolean = pageConfig?.searchScene == "visual"
        event.appendParam("search_id", pageConfig?.searchId)
        val searchScene: String? = pageConfig?.searchScene
        // A non-blank searchScene wins; otherwise the numeric searchType is mapped, with 0 used
        // when the config is missing and "" used when the mapper returns null.
        val gdSearchType: String =
            if (!searchScene.isNullOrBlank()) searchScene
            else SearchTypeMapper.toSearchType(pageConfig?.searchType ?: 0) ?: ""
        event.appendParam("search_type", gdSearchType)
        event.appendParam("search_keyword", pageConfig?.keyword)
        // Visual search reports a fixed entry source, with smart-search tags taking priority;
        // other scenes pass the config's own entry source through.
        event.setEnterFrom(
            if (isVisual) {
                if (hasSmartSearchTag(pageConfig)) "smart_search_title" else "visual_search"
            } else {
                pageConfig?.getEnterFrom()
            }
        )
        event.appendParam("feedback_id", cardModel?.surveyModel?.questionnaire?.surveyID)
        if (isVisual) {
            // First matching rule wins, checked in order: smart-search tag, default tag click, tag
            // click or circle search, camera photo, then any tag containing take_photo. For tags
            // ["visual_tag_circle_search", "x_take_photo"] the result is "visual_tag_click"; with
            // no match it is "".
            val cardPosition: String = if (hasSmartSearchTag(pageConfig)) {
                "smart_search_title"
            } else {
                val tags: List<String> = collectSearchTags(pageConfig)
                if (listContains("visual_default_tag_click", tags)) {
                    "visual_default_tag_click"
                } else if (listContains("visual_tag_click", tags) || listContains("visual_tag_circle_search", tags)) {
                    "visual_tag_click"
                } else if (listContains("visual_camera_take_photo", tags)) {
                    "visual_camera_take_photo"
                } else if (tags.any { it.contains("take_photo", false) }) {
                    "visual_camera_take_photo"
                } else {
                    ""
                }
            }
            event.addExtraParam("card_position", cardPosition)
        } else {
            event.setVisualParams(false, false)
        }
        event.setRank(wholePageSurveyConfig?.rank)
        event.setFirstLevel(isRating)
        event.appendRawParam("search_result_id", cardModel?.surveyModel?.questionnaire?.submitID)
        event.appendParam("card_type", "survey_entire_new")
        // When the survey config is missing, calling toString on the null value sends the text
        // "null".
        event.appendParam("universal_rank", wholePageSurveyConfig?.universalRank.toString())
        event.appendParam("local_time_ms", System.currentTimeMillis().toString())
        if (isVisual) {
            event.appendRawParam("group_id", "")
        }
    }

    val answerList: MutableList<QuestionAnswerData>
        get() {
            if (lazyMode < 0) {
                // Lazy path; answerListLazy is non-null here because it was built under the same
                // lazyMode check.
                return answerListLazy!!.value
            }
            var list = answersCache
            if (list == null) {
                list = ArrayList()
                answersCache = list
            }
            return list
        }

    /**
     * Texts of the options for the question now showing: the first question's rating options while
     * isRating is true, otherwise the follow-up options chosen by selectedAnswerText. Any missing
     * level yields an empty list.
     */
    fun getOptionTexts(): List<String> {
        val questionnaire = cardModel?.surveyModel?.questionnaire
        var options: List<FeelgoodOptionData>?
        if (isRating) {
            if (questionnaire == null) {
                options = emptyList()
            } else {
                val firstQuestion = QuestionnaireUtils.firstQuestion(questionnaire)
                if (firstQuestion == null) {
                    options = emptyList()
                } else {
                    val rating = firstQuestion.ratingData
                    if (rating == null) {
                        options = emptyList()
                    } else {
                        options = rating.optionList
                        if (options == null) options = emptyList()
                    }
                }
            }
        } else {
            if (questionnaire == null) {
                options = emptyList()
            } else {
                options = FeelgoodSurveyHelper.followUpOptions(questionnaire, selectedAnswerText)
                if (options == null) options = emptyList()
            }
        }
        val result = ArrayList<String>()
        // Options with null text are dropped, so positions in the result can differ from positions
        // in the option list.
        for (option in options) {
            val text: String? = option.text
            if (text != null) result.add(text)
        }
        return result
    }

    override fun onReset() {
    }

    /**
     * Turns the rating and selected follow-up indexes into an answer record. With ratingValue 4,
     * ids {2, 0} and follow-up options [A, B, C], the result is ("4", [C, A]) in set order;
     * out-of-range ids are skipped, and a null or non-positive rating gives an empty record.
     */
    fun buildAnswerMob(ids: Set<Int>): FeedbackCardAnswerMob {
        val rating: Int? = ratingValue
        if (rating != null) {
            val intRating: Int = rating
            if (intRating > 0) {
                var allOptions: List<FeelgoodOptionData> = emptyList()
                val questionnaire = cardModel?.surveyModel?.questionnaire
                if (questionnaire != null) {
                    val res = FeelgoodSurveyHelper.followUpOptions(questionnaire, selectedAnswerText)
                    if (res != null) {
                        allOptions = res
                    }
                }
                val options = ArrayList<String>()
                val iterator: Iterator<Int> = ids.iterator()
                while (iterator.hasNext()) {
                    val id: Int = iterator.next()
                    val option: FeelgoodOptionData? = allOptions.getOrNull(id)
                    val text: String? = option?.text
                    if (text != null) options.add(text)
                }
                return FeedbackCardAnswerMob(intRating.toString(), options)
            }
        }
        return FeedbackCardAnswerMob()
    }

    /**
     * Title of the first question while isRating is true, else the follow-up question text chosen
     * by selectedAnswerText; null when the card has no questionnaire.
     */
    val questionText: String?
        get() {
            val survey = cardModel?.surveyModel?.questionnaire ?: return null
            return if (isRating) QuestionnaireUtils.titleText(survey) else FeelgoodSurveyHelper.followUpQuestionText(
                survey,
                selectedAnswerText
            )
        }

    /**
     * Handles the first-level answer. The answer is stored and reported while isRating is still
     * true, so the answer event describes the rating question; only then is the next question
     * looked up and either shown or the survey submitted.
     */
    override fun onAnswerSelected(rating: Int, optionText: String?) {
        // Set before any event is built, because questionText, fillOptionInfo and the follow-up
        // lookups all read these fields.
        ratingValue = rating
        selectedAnswerText = optionText
        val questionnaire = cardModel?.surveyModel?.questionnaire
        if (questionnaire != null) {
            val question = QuestionnaireUtils.firstQuestion(questionnaire)
            if (question != null) {
                val answers: MutableList<QuestionAnswerData> = answerList
                val type = question.questionType
                val key = question.questionKey
                // The answer is tied to the first question's type and key; the trailing 0 is
                // passed through unchanged.
                val ratingAnswer = RatingAnswerData(optionText)
                answers.add(
                    QuestionAnswerData(
                        type,
                        key,
                        QuestionAnswerDataContent(ratingAnswer, null, null),
                        0
                    )
                )
            }
        }
        val answerEvent = SurveyAnswerEvent()
        answerEvent.appendParam("question", questionText)
        // Only the rating goes into this answer JSON; a serialization failure sends a null param
        // instead of throwing.
        val ratingMobJson: String? = runCatching {
            JsonUtils.toJson(FeedbackCardAnswerMob(rating.toString(), emptyList()))
        }.getOrNull()
        answerEvent.appendParam("question_answer", ratingMobJson)
        fillOptionInfo(answerEvent)
        fillEventParams(answerEvent)
        answerEvent.post()
        // The next question depends on the chosen option text; a null result means there is no
        // follow-up and the survey is submitted.
        val currentQuestionnaire = cardModel?.surveyModel?.questionnaire
        val nextQuestion = if (currentQuestionnaire != null) {
            QuestionnaireUtils.nextQuestion(currentQuestionnaire, optionText)
        } else {
            null
        }
        if (nextQuestion != null) {
            // Flipped before the panel is built, so reportQuestionShow and later events describe
            // the follow-up question.
            isRating = false
            val type: Int? = nextQuestion.questionType
            // Only single- and multi-choice follow-ups carry options; any other type gives an
            // empty list, and the method then returns without showing a panel or submitting.
            val options: List<FeelgoodOptionData> = if (type == QuestionType.SINGLE_CHOICE.getType()) {
                nextQuestion.singleChoiceData?.optionList ?: emptyList()
            } else if (type == QuestionType.MULTI_CHOICE.getType()) {
                nextQuestion.multiChoiceData?.optionList ?: emptyList()
            } else {
                emptyList()
            }
            if (options.isNotEmpty()) {
                val isMulti: Boolean = QuestionType.MULTI_CHOICE.getType() == nextQuestion.questionType
                val stub = choiceStub
                if (stub != null) {
                    if (multiChoicePanel == null) {
                        // The option-click callback captures the nextQuestion present when the
                        // panel is first created; later follow-ups reuse that panel and callback.
                        val panel = ChoiceQuestionPanel(
                            stub,
                            ChoicePanelSubmitCallback(this),
                            ChoicePanelCloseCallback(this),
                            ChoicePanelInputCallback(this),
                            ChoiceOptionClickCallback(this, nextQuestion)
                        )
                        multiChoicePanel = panel
                        panel.inflate()
                    }
                    multiChoicePanel?.reset()
                    val panel = multiChoicePanel
                    if (panel != null) {
                        val titleText: String?
                        val size: Int
                        if (isMulti) {
                            titleText = nextQuestion.multiChoiceData?.titleText
                            val maxCnt: Int? = nextQuestion.multiChoiceData?.maxCnt
                            // A positive maxCnt limits how many options are shown: maxCnt 3 with 5
                            // options shows 3, and a null or 0 maxCnt shows all 5.
                            size = if (maxCnt != null && maxCnt > 0) minOf(maxCnt, options.size) else options.size
                        } else {
                            titleText = nextQuestion.singleChoiceData?.titleText
                            size = options.size
                        }
                        panel.bind(ChoicePanelData(titleText, isMulti, options.take(size)))
                    }
                    val card: View? = cardView
                    val panelView: View? = multiChoicePanel?.getView()
                    if (card != null && panelView != null) {
                        // Cancels a running expansion so the new one starts from the card's
                        // present size.
                        val runningAnimator = heightAnimator
                        if (runningAnimator != null && runningAnimator.isRunning) {
                            heightAnimator?.cancel()
                        }
                        // The spacer's layout height is pinned to its measured height, falling
                        // back to -2 (WRAP_CONTENT), so the expansion starts from a fixed size;
                        // the earlier layout height is handed on for use after the transition.
                        val spacerHeight: Int? = spacerView?.layoutParams?.height
                        val transitHeight: Int? = spacerView?.height
                        spacerView?.layoutParams?.height = transitHeight ?: -2
                        spacerView?.requestLayout()
                        // The expansion is deferred until the panel is about to draw, so its
                        // measured size is known.
                        PreDrawHelper.doOnPreDraw(
                            panelView,
                            FollowUpExpandAction(panelView, card, this, transitHeight, spacerHeight)
                        )
                    }
                    // Reported after isRating turned false, so the event carries the follow-up
                    // question and its options.
                    reportQuestionShow()
                }
            }
            return
        }
        // No follow-up question: submit, and remove the card after 150 ms.
        submitWithDelay(150L)
    }

    val searchAbility: ISearchContextAbility?
        get() {
            if (lazyMode < 0) {
                return searchAbilityLazy!!.value
            }
            var ability = searchAbilityCache
            if (ability == null) {
                ability = AbilityManager.findAbility(AbilityManager.scopeOf(this), ISearchContextAbility::class.java, null)
                searchAbilityCache = ability
            }
            return ability
        }

    override fun onPreBind(previousData: Any?) {
    }

    /**
     * Cleared on each bind; read by buildAnswerMob when submitting or closing.
     */
    val selectedOptionIds: MutableSet<Int>
        get() {
            if (lazyMode < 0) {
                return selectedIdsLazy!!.value
            }
            var set = selectedIdsCache
            if (set == null) {
                set = LinkedHashSet()
                selectedIdsCache = set
            }
            return set
        }

    /**
     * UNKNOWN when there is no page config; the visual scene maps to the visual survey, and any
     * other scene maps to the general one.
     */
    val surveyType: FullPageSurveyScene
        get() {
            val pageConfig = searchAbility?.searchPageConfig()?.current() ?: return FullPageSurveyScene.UNKNOWN
            if (pageConfig.searchScene == "visual") {
                return FullPageSurveyScene.VISUAL_SEARCH_FULL_PAGE_SURVEY
            }
            return FullPageSurveyScene.GENERAL_SEARCH_FULL_PAGE_SURVEY
        }

    /**
     * Accepts any data; onBind then casts it to SurveyCardData and throws ClassCastException for
     * any other type.
     */
    override fun isCompatible(data: Any?): Boolean {
        return true
    }

    /**
     * Sends the show event for the question now displayed, with its option texts.
     */
    fun reportQuestionShow() {
        val event = SurveyQuestionShowEvent()
        fillEventParams(event)
        event.appendParam("question", questionText)
        fillOptionInfo(event)
        event.post()
    }

    /**
     * Payloads are ignored; a full onBind runs, which itself skips a card with the same feed id.
     */
    override fun onBindWithPayloads(data: BindableItem?, payloads: List<Any?>?) {
        onBind(data)
    }

    override fun dr(): Int {
        return 2114125885
    }

    /**
     * Adds option_info: the rating is included only at the follow-up stage. At the rating stage
     * the record is (null, rating option texts); after rating 2 with a follow-up it is ("2",
     * follow-up option texts). A serialization failure sends null.
     */
    fun fillOptionInfo(event: SearchSurveyEvent) {
        val json: String? = runCatching {
            var rateStr: String? = null
            val rating: Int? = ratingValue
            if (rating != null) {
                rateStr = if (!isRating) rating.toString() else null
            }
            JsonUtils.toJson(FeedbackCardAnswerMob(rateStr, getOptionTexts()))
        }.getOrNull()
        event.appendParam("option_info", json)
    }

    /**
     * Removes the survey card from the list and, when sendAnswer is true, posts a close event with
     * the current answers. The card is removed only while a card is bound; the close event is
     * posted either way.
     */
    fun finishSurvey(sendAnswer: Boolean) {
        val card = cardModel
        if (card != null) {
            val recycler: RecyclerView? = if (lazyMode < 0) {
                recyclerViewLazy!!.value
            } else {
                var cached = recyclerViewCache
                if (cached == null) {
                    cached = AbilityManager.findAbility(
                        AbilityManager.scopeOf(this),
                        SearchServiceCenter.RecyclerViewAbility::class.java, null
                    )?.getRecyclerView()
                    recyclerViewCache = cached
                }
                cached
            }
            if (recycler != null) {
                // A FeedbackCardItemAnimator is swapped in for this removal; the restore listener,
                // registered through isRunning, is given the list and its earlier animator.
                val previousAnimator = recycler.itemAnimator
                val fastItemAnimator = FeedbackCardItemAnimator()
                fastItemAnimator.isRunning(ItemAnimatorRestoreListener(recycler, previousAnimator))
                recycler.itemAnimator = fastItemAnimator
            }
            // The adapter-control ability is required here, and the bound card's feed is removed
            // as a feedback card.
            AbilityManager.requireAbility(
                AbilityManager.scopeOf(this),
                SearchServiceCenter.AdapterControlAbility::class.java
            ).removeFeed(card.feed, FeedCardType.FEEDBACK_CARD)
        }
        if (sendAnswer) {
            val event = SurveyCloseEvent()
            event.appendParam("question", questionText)
            val answerJson: String? = runCatching {
                JsonUtils.toJson(buildAnswerMob(selectedOptionIds))
            }.getOrNull()
            event.appendParam("question_answer", answerJson)
            fillOptionInfo(event)
            fillEventParams(event)
            event.post()
        }
    }

    /**
     * Posts the submit event at once, then removes the card after delayMillis and records the
     * result in the background. The removal runs in lifecycleScope, so it is dropped if the
     * lifecycle ends first.
     */
    fun submitWithDelay(delayMillis: Long) {
        val event = SurveySubmitEvent()
        event.appendParam("question", questionText)
        val answerJson: String? = runCatching {
            JsonUtils.toJson(buildAnswerMob(selectedOptionIds))
        }.getOrNull()
        event.appendParam("question_answer", answerJson)
        event.appendParam("input_answer", inputAnswer)
        val searchId: String? = searchAbility?.searchPageConfig()?.current()?.searchId
        val consumeJson: String? = if (searchId == null) {
            null
        } else {
            runCatching {
                // Any failure reading the session's scene state or serializing it sends a null
                // consume-info param.
                val sceneState = SearchSessionCenter.instance.getSession(searchId).sceneState().current()
                JsonUtils.toJson(sceneState.sceneInfo)
            }.getOrNull()
        }
        event.appendParam("search_results_consume_info", consumeJson)
        fillOptionInfo(event)
        val now: Long = System.currentTimeMillis()
        // Duration in milliseconds: startTime 1000 and now 4500 give "3500".
        event.appendParam("duration", (now - (startTime ?: System.currentTimeMillis())).toString())
        fillEventParams(event)
        event.post()
        // finishSurvey(false) is used because the submit event already carries the answers.
        lifecycleScope.launch {
            delay(delayMillis)
            finishSurvey(false)
        }
        val pageConfig = searchAbility?.searchPageConfig()?.current()
        val extra = pageConfig?.extraParams
        val survey = cardModel?.surveyModel?.questionnaire
        if (extra != null && survey != null) {
            // Computed separately from the event's duration, so the two values can differ
            // slightly.
            val consumeTime: Long =
                System.currentTimeMillis() - (startTime ?: System.currentTimeMillis())
            // Only runs when both the page's extra params and the questionnaire exist.
            lifecycleScope.launch(dispatchers.background) {
                FeelgoodSurveyHelper.recordSurveyResult(
                    extra, this@SearchWholePageSurveyCardAssem, survey, pageConfig, consumeTime
                )
            }
        }
    }

    /**
     * Binds a card: skips the same feed id, adjusts the background and margins, resets all answer
     * state from the previous card, sets the title and binds the rating binder. The follow-up
     * panel is hidden last.
     */
    override fun onBind(data: Any?) {
        val card: SurveyCardData = data as SurveyCardData
        val currentFeed = cardModel?.feed
        if (currentFeed != null && card.feed.retrieveIncrementalId() == currentFeed.retrieveIncrementalId()) return
        cardModel = card
        // The larger top margin is used only when the style setting is 1 and the page is a visual
        // search.
        val showTitle: Boolean =
            VisualSurveyStyleSetting.setting.value == 1 && surveyType == FullPageSurveyScene.VISUAL_SEARCH_FULL_PAGE_SURVEY
        val background = backgroundView
        if (background != null) {
            val params: ViewGroup.LayoutParams? = background.layoutParams
            if (params == null) throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            // Background strip fixed to 8dp tall.
            params.height = RoundUtils.round(UnitUtils.dpToPx(8))
            ViewUtils.setLayoutParams(background, params)
        }
        val bgColor: Int? = ColorUtils.getColor(2131100577, getContentView().getContext())
        if (bgColor != null) {
            backgroundView?.setBackgroundColor(bgColor)
        }
        val topMarginPx: Int = RoundUtils.round(UnitUtils.dpToPx(if (showTitle) 12 else 8))
        // The inflated rating view is preferred; before inflation the stub itself takes the
        // margin.
        var targetView: View? = getContentView().findViewById<View>(2114060442)
        if (targetView == null) targetView = ratingStub
        if (targetView != null) {
            val params: ViewGroup.LayoutParams? = targetView.layoutParams
            if (params == null) throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
            val marginParams = params as ViewGroup.MarginLayoutParams
            marginParams.topMargin = topMarginPx
            ViewUtils.setLayoutParams(targetView, marginParams)
        }
        // Reset before binding, because a reused slot still holds the previous card's answers.
        answered = false
        isRating = true
        ratingValue = null
        selectedAnswerText = null
        answerList.clear()
        selectedOptionIds.clear()
        inputAnswer = null
        starBinder?.score?.setValue(0)
        val adapter = optionBinder?.adapter
        if (adapter != null) {
            val position: Int = adapter.selectedPosition
            // Clears the option-style selection and redraws only the row that had been selected.
            if (position >= 0) {
                adapter.selectedPosition = -1
                adapter.notifyItemChanged(position)
            }
        }
        multiChoicePanel?.reset()
        val title = titleView
        if (title != null) {
            val questionnaire = card.surveyModel?.questionnaire
            title.setText(if (questionnaire != null) QuestionnaireUtils.titleText(questionnaire) else null)
        }
        // The binder is chosen only when none exists; a reused instance keeps its first style even
        // if a later card differs.
        if (surveyBinder == null) {
            surveyBinder = if (card.surveyStyle == SurveyStyle.STAR_SURVEY) {
                if (starBinder == null) starBinder = StarRatingBinder(this, ratingStub)
                starBinder
            } else {
                if (optionBinder == null) optionBinder = OptionRatingBinder(this, surveyStub)
                optionBinder
            }
        }
        val card2 = cardView
        if (card2 != null) {
            ViewUtils.setVisibility(0, card2)
        }
        surveyBinder?.bind(card)
        // Hidden after binding, so every card starts on the first-level question.
        multiChoicePanel?.hide()
    }

    /**
     * Finds the views once per created view and wires the close icon; the stubs are only inflated
     * later by the binders and the follow-up panel.
     */
    override fun onViewCreated(view: View) {
        val icon: TuxIconView? = view.findViewById<TuxIconView>(2131378320)
        closeIcon = icon
        if (icon != null) TouchAreaUtils.expandTouchArea(icon, 0.0f)
        val clickTarget = closeIcon
        if (clickTarget != null) ViewUtils.setOnClickListener(CloseIconClickListener(this), clickTarget)
        spacerView = view.findViewById<View>(2131373626)
        backgroundView = view.findViewById<View>(2131396797)
        cardView = view.findViewById<View>(2114060358)
        titleView = view.findViewById<TuxTextView>(2114060496)
        ratingStub = view.findViewById<ViewStub>(2114060545)
        surveyStub = view.findViewById<ViewStub>(2114060543)
        choiceStub = view.findViewById<ViewStub>(2114060549)
        // Further setup is deferred until the content view is attached to a window.
        ViewAttachHelper.doOnAttach(getContentView(), ContentAttachListener(this))
    }

    /**
     * Stops any height animation so it does not run on a view that is about to be reused.
     */
    override fun unBind() {
        heightAnimator?.cancel()
    }

    companion object {
        @JvmStatic
        fun listContains(target: String, elements: List<String>): Boolean {
            if (elements.isEmpty()) return false
            for (element in elements) {
                if (element == target) return true
            }
            return false
        }

        @JvmStatic
        fun hasSmartSearchTag(pageConfig: ISearchPageConfig?): Boolean {
            val tags: List<String> = collectSearchTags(pageConfig)
            if (tags.isEmpty()) return false
            for (tag in tags) {
                if (tag == "smart_search_title" || tag == "visual_smart_search" ||
                    tag.startsWith("visual_smart_search_title", false)
                ) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun collectSearchTags(pageConfig: ISearchPageConfig?): List<String> {
            val raw: List<String> = listOfNotNull(
                pageConfig?.signalOriginKey,
                pageConfig?.enterMethod,
                pageConfig?.searchFrom,
                pageConfig?.sugPosition,
                pageConfig?.visualSource,
                pageConfig?.clickSource
            )
            val result = ArrayList<String>()
            for (tag in raw) {
                if (!tag.isBlank()) result.add(tag)
            }
            return result
        }
    }
}
