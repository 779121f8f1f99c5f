/*
 * Shows a satisfaction survey card in search results and reports the answer when the card is
 * closed. onViewCreated finds the views and sets up the option list. onBind stores the
 * SurveyShowParams, resets the selection, fills the title and rating labels, places the container,
 * builds the option adapter, wires the close button and logs a show event. Closing calls
 * reportSurvey, which removes the card through the adapter-control ability, sets the shared
 * SearchSurveyState flags and posts a close event. That event's question and answer come from
 * tracker texts or from getQuestionTitle and getAnswerJson, and fillSearchEvent adds the search
 * context. useDefaultAnswer, selectedAnswer and selectedIndex decide whether the main or the
 * secondary question is reported.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.usefulness.core.ui

import app.ui.AbilityLocator
import app.ui.AdSurveyFlags
import app.ui.AlphaUpdateListener
import app.ui.AnimationEndListener
import app.ui.AssemBindable
import app.ui.AttrResolver
import app.ui.BaseItemAnimator
import app.ui.CardType
import app.ui.CommentCardInfo
import app.ui.CornerDrawableFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DrawableItemDecoration
import app.ui.FeatureFlags52
import app.ui.FeedbackCardCloseEvent
import app.ui.FeelgoodAnswerTracker
import app.ui.FeelgoodOptionAdapter
import app.ui.FeelgoodOptionAdapterBase
import app.ui.FeelgoodOptionClickListener2
import app.ui.FeelgoodSearchAnswerSource
import app.ui.FeelgoodSingleOptionAdapter
import app.ui.FeelgoodSurveyFlag
import app.ui.FeelgoodSurveyHeader
import app.ui.FooterHeightUpdateListener
import app.ui.FragmentUtils2
import app.ui.HeightResetListener
import app.ui.HeightUpdateListener
import app.ui.ItemDecoration
import app.ui.JsonParser2
import app.ui.ListItem
import app.ui.MainAnswerState
import app.ui.QuestionType
import app.ui.QuestionnaireUtils
import app.ui.RecyclerScrollHelper
import app.ui.RecyclerViewFactory
import app.ui.RotationAnimatorHelper
import app.ui.ScreenWidthFactory
import app.ui.SearchFlags
import app.ui.SearchInfo2
import app.ui.SearchSurveyState
import app.ui.SearchTypeUtils
import app.ui.SubAnswerState
import app.ui.SurveyAnswerAction
import app.ui.SurveyItemDecoration
import app.ui.SurveyRequestHelper
import app.ui.SurveyShowParams
import app.ui.TrackedEvent2
import app.ui.ViewAlphaUtils
import app.ui.ViewExposureListener
import app.ui.ViewListenerUtils
import app.ui.ViewUtils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.google.android.flexbox.FlexboxLayoutManager
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodOptionData
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyQuestion
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.newwholepagesurvey.model.FeedbackCardAnswerMob
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility

/**
 * 搜索结果页满意度问卷组件
 *
 * 这是一个ReusedUISlotAssem，用于在搜索结果页中展示满意度调查问卷。
 *
 * 主要功能：
 * 1. 显示问卷问题和选项
 * 2. 支持单选和评分两种模式
 * 3. 关闭问卷时上报埋点
 *
 * @see ReusedUISlotAssem 复用UI槽位Assem基类
 * @see AssemBindable Assem数据绑定接口
 * @see View.OnClickListener 点击事件监听器
 */
open class SearchSatisfactionSurveyAssem : ReusedUISlotAssem<SearchSatisfactionSurveyAssem>(), AssemBindable<SurveyShowParams>, View.OnClickListener {

    /** 屏幕宽度缓存值 */
    @JvmField
    var screenWidth: Int? = null

    /** RecyclerView缓存实例 */
    @JvmField
    var hostRecyclerView: RecyclerView? = null

    /** 问卷标题视图 */
    @JvmField
    var titleView: TuxTextView? = null
    /** 开关开启时使用的额外标题视图 */
    @JvmField
    var extraTitleView: TuxTextView? = null
    /** 问卷副标题视图 */
    @JvmField
    var subtitleView: TuxTextView? = null
    /** 图标视图 */
    @JvmField
    var iconView: TuxIconView? = null
    /** 问卷内容容器 */
    @JvmField
    var container: RelativeLayout? = null
    /** 卡片容器视图 */
    @JvmField
    var cardView: View? = null
    /** 选项列表RecyclerView */
    @JvmField
    var optionList: RecyclerView? = null
    /** 选项列表下方的ViewStub */
    @JvmField
    var stubView: ViewStub? = null
    /** 关闭按钮 */
    @JvmField
    var closeIcon: TuxIconView? = null
    /** 最小评分标签 */
    @JvmField
    var minLabel: TuxTextView? = null
    /** 最大评分标签 */
    @JvmField
    var maxLabel: TuxTextView? = null
    /** 选项适配器 */
    @JvmField
    var optionAdapter: FeelgoodOptionAdapterBase<FeelgoodOptionData>? = null
    /** 当前绑定的数据参数 */
    @JvmField
    var currentParams: SurveyShowParams? = null
    /** 问卷头部视图 */
    @JvmField
    var header: FeelgoodSurveyHeader? = null
    @JvmField
    var pendingIndex: Int? = null
    /** 用户选择的答案文本 */
    @JvmField
    var selectedAnswer: String? = null

    /** 小于0时屏幕宽度与RecyclerView通过lazy获取，否则手动缓存 */
    @JvmField
    val cacheMode: Int = FeatureFlags52.value
    /** 是否处于主问题，为false时表示在回答次级问题 */
    @JvmField
    var useDefaultAnswer = true
    /** 用户选择的次级选项索引，-1表示未选择 */
    @JvmField
    var selectedIndex = -1
    /**
     * This is non-null exactly when cacheMode < 0. onBind relies on that when it dereferences it
     * with !! in that branch only.
     */
    @JvmField
    val screenWidthLazy: Lazy<Int?>? = if (cacheMode < 0) {
        lazy(ScreenWidthFactory(this))
    } else {
        null
    }
    /**
     * This is non-null exactly when cacheMode < 0, matching the !! dereference in reportSurvey.
     * Otherwise the host RecyclerView is looked up once and cached in hostRecyclerView.
     */
    @JvmField
    val recyclerViewLazy: Lazy<RecyclerView?>? = if (cacheMode < 0) {
        lazy(RecyclerViewFactory(this))
    } else {
        null
    }
    @JvmField
    val rotationAnimator = RotationAnimatorHelper(this)

    /**
     * 填充搜索事件通用参数
     *
     * @param event 事件构建器
     * @param aweme 当前问卷关联的Aweme
     */
    fun fillSearchEvent(event: TrackedEvent2, aweme: Aweme?) {
        // Both holders are read through safe calls, so when the ability is not found, searchInfo
        // and commentCardInfo are null and the search fields below get null values.
        val ability = AbilityLocator.find(AbilityLocator.ownerOf(this), ISearchContextAbility::class.java, null) as ISearchContextAbility?
        val searchInfo = ability?.getSearchInfoHolder()?.getValue() as SearchInfo2?
        val commentCardInfo = ability?.getCardInfoHolder()?.getValue() as CommentCardInfo?

        // 问卷索引计算
        currentParams?.let {
            // An explicit displayIndex wins. Otherwise the rank is position + 2 on the left side
            // and position + 1 otherwise; for example, position 3 gives 5 on the left and 4 on the
            // right.
            val index = it.displayIndex ?: if (it.isLeftSide) {
                it.position + 2
            } else {
                it.position + 1
            }
            // The survey ID is sent as feedback_id, and the computed index becomes the event rank.
            event.appendParam("feedback_id", it.surveyModel?.questionnaire?.surveyID)
            event.setRank(index)
        }

        // 搜索基础信息
        event.appendParam("search_id", searchInfo?.searchId)
        // A missing searchType falls back to 0 before being mapped to a type name.
        event.appendParam("search_type", SearchTypeUtils.getTypeName(searchInfo?.searchType ?: 0))
        event.appendParam("search_keyword", searchInfo?.keyword)
        // Extra search parameters are appended after the base search fields.
        event.appendParams(searchInfo?.getExtraParams())

        event.setFlags(false, false)
        // The questionnaire's submitID is sent as an extra parameter, not as a regular one.
        event.appendExtraParam("search_result_id", currentParams?.surveyModel?.questionnaire?.submitID)
        // This tells the event whether the main question (true) or the secondary question (false)
        // is being answered.
        event.setUseDefaultAnswer(useDefaultAnswer)
        event.appendParam("group_id", currentParams?.aweme?.aid)
        // insert_type is added only when the comment card info carries one.
        commentCardInfo?.insertType?.let {
            event.appendParam("insert_type", it)
        }

        // 问卷排序
        val position = currentParams?.universalRank ?: commentCardInfo?.universalRank
        // The rank from the params is preferred over the card info's. Kotlin's toString on a null
        // value yields the text "null", so this parameter is always appended.
        event.appendParam("universal_rank", position.toString())

        // 关联视频列表
        currentParams?.relatedAidList?.let {
            // The list is added only when non-empty and joined with commas, so the IDs 101 and 102
            // become "101,102".
            if (!it.isEmpty()) {
                event.appendParam("related_aid_list", it.joinToString(","))
            }
        }

        // 卡片类型
        event.appendParam("card_type", if (aweme != null && aweme.isPhotoMode()) {
            "survey_article"
        } else {
            "survey_doc"
        })
    }

    /**
     * 获取问卷问题文本
     *
     * @return 主问题或次级问题的标题，开关关闭时为null
     */
    fun getQuestionTitle(): String? {
        // The title is available only when AdSurveyFlags is on and a questionnaire is bound.
        if (!AdSurveyFlags.isEnabled()) {
            return null
        }
        val questionnaire = currentParams?.surveyModel?.questionnaire ?: return null
        // On the main question the questionnaire title is used. Otherwise the secondary question
        // title is looked up by selectedAnswer, with an empty string when nothing was chosen. The
        // else branch cannot be reached, because answer is built as one of the two checked types.
        val answer = if (useDefaultAnswer) {
            SurveyAnswerAction
        } else {
            FeelgoodSearchAnswerSource(selectedAnswer ?: "")
        }
        return when (answer) {
            is SurveyAnswerAction -> QuestionnaireUtils.getTitle(questionnaire)
            is FeelgoodSearchAnswerSource -> SurveyRequestHelper.getSubQuestionTitle(questionnaire, answer.answer)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    final override fun LJJJJLI() {
        // This only delegates to the base class; marking it final keeps subclasses from changing
        // that.
        super.LJJJJLI()
    }

    /**
     * 将用户的选择转换为答案JSON
     *
     * @return 答案JSON，开关关闭或序列化失败时为null
     */
    fun getAnswerJson(): String? {
        // The answer is built only when AdSurveyFlags is on and a questionnaire is bound.
        if (!AdSurveyFlags.isEnabled()) {
            return null
        }
        val questionnaire = currentParams?.surveyModel?.questionnaire ?: return null

        // In single-choice mode the answer is the text of the option at the params' selectedIndex,
        // or an empty string when that index is out of range (for example -1 right after onBind).
        // In rating mode it is the 1-based index as text: index 3 gives "4", and no selection
        // gives "0".
        val content = if (isSingleChoice()) {
            getOptionList()?.getOrNull(currentParams?.selectedIndex ?: -1)?.text ?: ""
        } else {
            ((currentParams?.selectedIndex ?: -1) + 1).toString()
        }
        val answerState = if (useDefaultAnswer) {
            MainAnswerState(content)
        } else {
            // The secondary answer keeps the main content, the chosen main answer as parent, and a
            // one-element set holding the secondary option index.
            SubAnswerState(content, selectedAnswer ?: "", setOf(selectedIndex))
        }

        // Any exception while looking up secondary options or serializing makes the method return
        // null instead of throwing.
        return runCatching {
            val mob = when (answerState) {
                is MainAnswerState -> FeedbackCardAnswerMob(answerState.answer)
                is SubAnswerState -> {
                    val options = SurveyRequestHelper.getSubQuestionOptions(questionnaire, answerState.parentAnswer)
                    // Only options whose position is in selectedIndexes are kept; with
                    // selectedIndex -1 none match, so the list is empty.
                    val selected = options.filterIndexed { index, _ -> answerState.selectedIndexes.contains(index) }
                    // Options without text are dropped from the reported list.
                    FeedbackCardAnswerMob(answerState.answer, selected.mapNotNull { it.text })
                }
                else -> throw NoWhenBranchMatchedException()
            }
            JsonParser2.toJson(mob)
        }.getOrNull()
    }

    /**
     * 组件销毁回调
     */
    final override fun Qh() {
    }

    /**
     * 创建Item分隔装饰器
     *
     * @return 分隔装饰器
     */
    open fun createItemDecoration(): ItemDecoration {
        // Used only in rating mode by initPowerList; subclasses can supply another decoration.
        return SurveyItemDecoration()
    }

    /**
     * 获取选项列表
     *
     * 根据当前问题类型从问卷数据中提取选项。
     *
     * @return 选项列表或null
     */
    fun getOptionList(): List<FeelgoodOptionData>? {
        val questionnaire = currentParams?.surveyModel?.questionnaire ?: return null
        // The type comes from getCurrentQuestion, so it follows the same flag and fallback rules.
        val questionType = getCurrentQuestion()?.questionType
        return when (questionType) {
            QuestionType.SINGLE_CHOICE.type -> {
                QuestionnaireUtils.getSingleChoiceOptions(questionnaire)
            }
            // Rating questions and any other or missing type all get the rating options; only
            // single-choice questions get single-choice options.
            QuestionType.RATING_CHOICE.type -> {
                QuestionnaireUtils.getRatingOptions(questionnaire)
            }
            else -> {
                QuestionnaireUtils.getRatingOptions(questionnaire)
            }
        }
    }

    /**
     * 获取当前问题数据
     *
     * 开关开启时取第一页中第一个评分题或单选题，否则使用默认问题。
     *
     * @return 问题数据或null
     */
    fun getCurrentQuestion(): FeelgoodSurveyQuestion? {
        val questionnaire = currentParams?.surveyModel?.questionnaire ?: return null
        // The first question is the fallback for every path: the flag is off, the first page has
        // no question list, or no rating or single-choice question is found.
        val defaultQuestion = QuestionnaireUtils.getFirstQuestion(questionnaire)
        if (!AdSurveyFlags.isEnabled()) {
            return defaultQuestion
        }
        // Only page 0 of the show config is searched, and its first rating or single-choice
        // question wins.
        val questionList = questionnaire.showConfig?.pageConfig?.getOrNull(0)?.questionList ?: return defaultQuestion
        return questionList.firstOrNull { question ->
            question.questionType == QuestionType.RATING_CHOICE.type ||
                    question.questionType == QuestionType.SINGLE_CHOICE.type
        } ?: defaultQuestion
    }

    /**
     * 问卷可见性改变回调
     */
    final override fun Yc(isVisible: Any?) {
    }

    /**
     * 创建选项适配器
     *
     * 子类可以重写此方法以使用自定义适配器。
     *
     * @param context 上下文
     * @param options 选项列表
     * @return 选项适配器
     */
    open fun createOptionAdapter(context: Context, options: ArrayList<FeelgoodOptionData>): FeelgoodOptionAdapter {
        // onBind uses this only in rating mode; single-choice mode always builds a
        // FeelgoodSingleOptionAdapter, whatever this returns.
        return FeelgoodOptionAdapter(context, options)
    }

    /**
     * 创建问卷头部视图
     *
     * @return 问卷头部视图
     */
    open fun createHeader(): FeelgoodSurveyHeader {
        // Called from onViewCreated only when FeelgoodSurveyFlag is on.
        return FeelgoodSurveyHeader()
    }

    /**
     * 初始化选项列表RecyclerView
     *
     * 根据选择模式配置布局和装饰器：
     * - 单选模式：使用FlexboxLayoutManager
     * - 评分模式：使用不可纵向滚动的LinearLayoutManager
     */
    fun initPowerList() {
        // This runs from onViewCreated before any params are bound, when isSingleChoice is false
        // and the rating layout applies. It runs again in onBind, once the real question type is
        // known.
        val layoutParams = optionList?.layoutParams
        val lp = layoutParams as? RelativeLayout.LayoutParams
        if (lp != null) {
            if (isSingleChoice()) {
                // Single choice uses -1 (MATCH_PARENT) width with 16dp side margins. Passing 0 as
                // the anchor for rule 14 (CENTER_HORIZONTAL) clears that rule.
                lp.width = -1
                lp.marginStart = DimenUtils.round(DpConverter.dpToPx(16))
                lp.marginEnd = DimenUtils.round(DpConverter.dpToPx(16))
                lp.addRule(14, 0)
            } else {
                // Rating uses -2 (WRAP_CONTENT) width, no margins and a horizontally centered
                // list; -1 is RelativeLayout.TRUE.
                lp.width = -2
                lp.marginStart = 0
                lp.marginEnd = 0
                lp.addRule(14, -1)
            }
            optionList?.let { ViewUtils.updateLayoutParams(it, lp) }
        }

        // The adapter is detached and every decoration removed first, so repeated calls do not
        // stack decorations or leave the old adapter running on a new layout manager.
        optionList?.let { rv ->
            rv.setAdapter(null)
            while (rv.itemDecorationCount > 0) {
                rv.removeItemDecorationAt(0)
            }

            if (!isSingleChoice()) {
                // This vertical LinearLayoutManager refuses vertical scrolling, so the rating list
                // lays out all its rows at once.
                val linearLayoutManager = object : LinearLayoutManager(context) {
                    override fun canScrollVertically(): Boolean = false
                }
                rv.layoutManager = linearLayoutManager
                rv.addItemDecoration(createItemDecoration())
                // The early return keeps the rating list from getting the flexbox setup below.
                return
            }
            // Single choice uses a FlexboxLayoutManager created with direction argument 0, so
            // options wrap across lines.
            val layoutManager = FlexboxLayoutManager(context, 0)
            layoutManager.LJJIFFI(0)
            layoutManager.LJJII(1)
            layoutManager.LJJIII(0)
            rv.layoutManager = layoutManager
            // The 8dp corner drawable divider is added only when a context is available.
            context?.let {
                val decoration = DrawableItemDecoration(it)
                decoration.setDrawable(CornerDrawableFactory.create(DimenUtils.round(DpConverter.dpToPx(8))))
                rv.addItemDecoration(decoration)
            }
        }
    }

    final override fun bb(item: Any?): Boolean {
        // This returns true for every item without checking it.
        return true
    }

    /**
     * 判断是否为单选模式
     *
     * @return true表示单选模式，否则为评分模式
     */
    fun isSingleChoice(): Boolean {
        // This re-evaluates the current question on every call and returns false when no params
        // are bound.
        return getCurrentQuestion()?.questionType == QuestionType.SINGLE_CHOICE.type
    }

    /**
     * 移除问卷卡片，并按需上报关闭埋点
     *
     * @param shouldReport 是否上报埋点
     */
    fun reportSurvey(shouldReport: Boolean) {
        // Without bound params nothing is removed or reported.
        val params = currentParams ?: return

        val card = cardView
        if (card != null) {
            // The shared closed flags are set before the card is removed; they stay set after this
            // instance is gone.
            SearchSurveyState.cardClosed = true
            SearchSurveyState.surveyClosed = true

            // 获取RecyclerView
            var recyclerView: RecyclerView?
            if (cacheMode < 0) {
                // The !! dereference holds because the lazy is created whenever cacheMode < 0.
                recyclerView = recyclerViewLazy!!.value
            } else {
                // On a cache miss the ability is asked again. A null result is stored as well, so
                // the lookup repeats on the next call.
                recyclerView = hostRecyclerView
                if (recyclerView == null) {
                    val ability = AbilityLocator.find(AbilityLocator.ownerOf(this), SearchServiceCenter.RecyclerViewAbility::class.java, null) as SearchServiceCenter.RecyclerViewAbility?
                    recyclerView = ability?.getRecyclerView()
                    hostRecyclerView = recyclerView
                }
            }

            // 配置Item动画
            if (recyclerView != null) {
                // An item animator is installed only when the list has none, so an existing
                // animator is never replaced before the card is removed.
                if (recyclerView.itemAnimator == null) {
                    recyclerView.itemAnimator = BaseItemAnimator()
                }
            }

            (AbilityLocator.require(FragmentUtils2.findOwner(card, null), SearchServiceCenter.AdapterControlAbility::class.java)
                    as SearchServiceCenter.AdapterControlAbility).removeCard(params, CardType.FEEDBACK_CARD)
        }

        // Without reporting, the card is still removed above; only the event is skipped.
        if (shouldReport) {
            val builder = FeedbackCardCloseEvent()
            // This picks the tracker entry for the main option at the params' selectedIndex;
            // getOrNull yields null for -1 or an out-of-range index.
            val secondaryAnswer = currentParams?.let { current ->
                current.customText?.eventTrackerAnswer?.getOrNull(current.selectedIndex)
            }

            // The tracker texts are used when non-empty. Otherwise the code falls back to
            // getQuestionTitle and getAnswerJson, which return null while AdSurveyFlags is off.
            if (useDefaultAnswer) {
                // 使用主问卷问题
                val question = params.customText?.eventTrackerQuestion?.takeIf { it.isNotEmpty() }
                    ?: getQuestionTitle()
                builder.appendParam("question", question)

                val answer = secondaryAnswer?.mainOption?.takeIf { it.isNotEmpty() }
                    ?: getAnswerJson()
                builder.appendParam("question_answer", answer)
            } else {
                // 使用次级问题
                val question = secondaryAnswer?.subTrackerQuestion?.takeIf { it.isNotEmpty() }
                    ?: getQuestionTitle()
                builder.appendParam("question", question)

                // The secondary tracker answer is picked by this.selectedIndex (the secondary
                // option) inside the entry chosen by the params' main selectedIndex.
                val answer = secondaryAnswer?.subTrackerAnswer?.getOrNull(selectedIndex)?.takeIf { it.isNotEmpty() }
                    ?: getAnswerJson()
                builder.appendParam("question_answer", answer)
            }

            // 补充搜索上下文参数
            fillSearchEvent(builder, currentParams?.aweme)
            builder.post()
        }
    }

    final override fun dh(item: ListItem, payloads: List<Any?>) {
        // Payloads are ignored, so every update does a full rebind.
        onBind(item)
    }

    /**
     * 返回布局文件资源ID
     */
    final override fun dr(): Int {
        return 2114125878
    }

    /**
     * 播放选项列表及评分标签的收起动画
     *
     * @param collapseList 为true时按列表高度收起，否则按ViewStub高度收起
     */
    open fun playCollapseAnimation(collapseList: Boolean) {
        // Nothing animates when the option list is missing. Otherwise a fade, a height collapse
        // and a label collapse all run together for 50 ms, and AnimationEndListener is notified
        // when the set ends.
        val recyclerView = optionList
        if (recyclerView != null) {
            val set = AnimatorSet()
            val alphaAnimator = ObjectAnimator.ofFloat(optionList, View.ALPHA, 1.0f, 0.0f)
            alphaAnimator.duration = 50L
            alphaAnimator.addUpdateListener(AlphaUpdateListener(this))
            val heightAnimator: ValueAnimator
            if (collapseList) {
                // The list collapses from its own current height to 0.
                heightAnimator = ValueAnimator.ofInt(recyclerView.height, 0)
                heightAnimator.duration = 50L
                heightAnimator.addUpdateListener(HeightUpdateListener(recyclerView))
            } else {
                // Here the starting height is the stub's height, or 0 when there is no stub, so
                // nothing shrinks.
                heightAnimator = ValueAnimator.ofInt(stubView?.height ?: 0, 0)
                heightAnimator.duration = 50L
                heightAnimator.addUpdateListener(HeightResetListener(recyclerView))
            }
            // The label collapse starts from maxLabel's height only, even though
            // FooterHeightUpdateListener is attached to the whole component.
            val labelAnimator = ValueAnimator.ofInt(maxLabel?.height ?: 0, 0)
            labelAnimator.duration = 50L
            labelAnimator.addUpdateListener(FooterHeightUpdateListener(this))
            set.playTogether(heightAnimator, alphaAnimator, labelAnimator)
            set.addListener(AnimationEndListener(this))
            set.start()
        }
    }

    /**
     * 包装上下文，开关开启时使用宿主视图的上下文
     *
     * @param context 原始上下文
     * @return 包装后的上下文
     */
    final override fun jr(context: Context): Context {
        return if (SearchFlags.isEnabled()) {
            LJJIZ().context
        } else {
            context
        }
    }

    /**
     * 绑定数据到UI
     *
     * 负责：
     * 1. 设置标题文本
     * 2. 初始化最大/最小评分标签
     * 3. 配置RecyclerView列表
     * 4. 设置图标主题色
     * 5. 根据屏幕宽度调整容器位置
     * 6. 设置选项列表和适配器
     * 7. 配置关闭按钮
     *
     * @param data 问卷展示参数
     */
    final override fun onBind(data: Any?) {
        // The data must be a non-null SurveyShowParams; the cast throws otherwise.
        val surveyParams = data as SurveyShowParams
        // The params are stored before anything else, because isSingleChoice, getOptionList and
        // the label code below all read currentParams.
        currentParams = surveyParams

        // 重置选择状态
        surveyParams.selectedIndex = -1

        val questionnaire = surveyParams.surveyModel?.questionnaire
        if (questionnaire != null) {
            // Without a questionnaire the title text is left as it was.
            val title = QuestionnaireUtils.getTitle(questionnaire)
            titleView?.text = title
        }

        val isSingleChoice = isSingleChoice()

        // 控制最大评分标签显示
        maxLabel?.let {
            // Visibility 8 (GONE) hides the labels for single choice; 0 (VISIBLE) shows them for
            // rating.
            ViewUtils.setVisibility(it, if (isSingleChoice) 8 else 0)
        }

        // 控制最小评分标签显示
        minLabel?.let {
            ViewUtils.setVisibility(it, if (isSingleChoice) 8 else 0)
        }

        if (!isSingleChoice) {
            maxLabel?.let {
                val currentParams = currentParams
                val questionnaire2 = currentParams?.surveyModel?.questionnaire
                val tagOptions = if (questionnaire2 != null) QuestionnaireUtils.getRatingOptions(questionnaire2) else null
                // The list is searched in reverse, so when several options score "5", the last one
                // in the original order provides the max label; the same applies to "1" below.
                val scoreFive = tagOptions?.reversed()?.find { option -> option.score == "5" }
                it.text = scoreFive?.text
            }
            minLabel?.let {
                val currentParams = currentParams
                val questionnaire2 = currentParams?.surveyModel?.questionnaire
                val tagOptions = if (questionnaire2 != null) QuestionnaireUtils.getRatingOptions(questionnaire2) else null
                val scoreOne = tagOptions?.reversed()?.find { option -> option.score == "1" }
                it.text = scoreOne?.text
            }
        }

        // 初始化列表样式
        initPowerList()

        val context = context
        if (context != null) {
            // The tint is applied only when both the color and the drawable resolve. Otherwise the
            // icon is cleared by setting a null drawable.
            val iconColor = AttrResolver.resolveColor(2131100577, context)

            // 设置图标主题色
            var inverseIcon = context.getDrawable(2130969114)
            if (iconColor != null && inverseIcon != null) {
                inverseIcon.setTint(iconColor)
            } else {
                inverseIcon = null
            }
            iconView?.setImageDrawable(inverseIcon)
        }

        // 根据屏幕宽度调整容器位置
        var screenWidth: Int?
        if (cacheMode < 0) {
            // With manual caching, the width is read from the display metrics on first bind and
            // reused afterwards.
            screenWidth = screenWidthLazy!!.value
        } else {
            screenWidth = this.screenWidth
            if (screenWidth == null) {
                screenWidth = context?.resources?.displayMetrics?.widthPixels
                this.screenWidth = screenWidth
            }
        }
        // The container is offset so that a 36dp span is centered on the quarter or three-quarter
        // point of the screen. For a 1080px screen at 3x density, 36dp is 108px: left gives 270 -
        // 54 = 216 and right gives 810 - 54 = 756. width / 4 is integer division done before the *
        // 3.
        if (screenWidth != null && screenWidth > 0) {
            if (currentParams?.isLeftSide == true) {
                container?.let { layout ->
                    val offset = (screenWidth / 4 - DpConverter.dpToPxPrecise(36.0) / 2).toInt()
                    RecyclerScrollHelper.applyOffset(offset, layout)
                }
            } else {
                container?.let { layout ->
                    val offset = (screenWidth / 4 * 3 - DpConverter.dpToPxPrecise(36.0) / 2).toInt()
                    RecyclerScrollHelper.applyOffset(offset, layout)
                }
            }
        }

        // 配置选项列表
        if (currentParams != null) {
            // A missing or empty option list detaches the adapter.
            val list = getOptionList() ?: emptyList()
            if (list.isEmpty()) {
                optionList?.setAdapter(null)
            } else {
                // This copy is shared by the adapter and the click listener, so both see the same
                // options.
                val options = ArrayList<FeelgoodOptionData>().apply { addAll(list) }
                val adapterContext = this.context
                // Without a context no adapter is built, and a null adapter is set on the list.
                val adapter: FeelgoodOptionAdapterBase<FeelgoodOptionData>? = if (adapterContext != null) {
                    if (isSingleChoice()) {
                        FeelgoodSingleOptionAdapter(adapterContext, options)
                    } else {
                        createOptionAdapter(adapterContext, options)
                    }
                } else {
                    null
                }
                optionAdapter = adapter
                adapter?.optionClickListener = FeelgoodOptionClickListener2(this, options)
                optionList?.let { rv ->
                    rv.setAdapter(adapter)
                    // The update is triggered right after the adapter is attached.
                    optionAdapter?.notifyDataSetChanged()
                }
            }
        }

        // 绑定关闭按钮点击事件
        closeIcon?.let { ViewUtils.setClickListener(it, this) }

        // 记录问卷展示事件
        FeelgoodAnswerTracker.logEvent(currentParams?.aweme, "@show")
    }

    /**
     * 点击事件回调
     *
     * 处理关闭按钮的点击事件。
     *
     * @param v 被点击的视图
     */
    final override fun onClick(v: View?) {
        // Only the close icon's ID triggers removal with reporting; onViewCreated binds closeIcon
        // through that same ID.
        if (v == null) return
        if (v.id == 2114060466) {
            reportSurvey(true)
        }
    }

    /**
     * 视图创建回调，初始化关键UI组件
     *
     * @param view 根视图
     */
    override fun onViewCreated(view: View) {
        titleView = view.findViewById(2114060503)
        subtitleView = view.findViewById(2114060500)
        // This view is looked up, but the result is discarded.
        view.findViewById<View>(2114060292)
        iconView = view.findViewById(2114060291)
        container = view.findViewById(2114060290)
        optionList = view.findViewById(2114060347)
        stubView = view.findViewById(2114060544)
        val close = view.findViewById<TuxIconView>(2114060466)
        closeIcon = close
        // The close icon starts fully transparent (alpha 0).
        close?.let { ViewAlphaUtils.setAlpha(it, 0.0f) }
        cardView = view.findViewById(2114060449)
        minLabel = view.findViewById(2114060403)
        maxLabel = view.findViewById(2114060404)

        // The extra title and the header are set up only when FeelgoodSurveyFlag is on; otherwise
        // both stay null.
        if (FeelgoodSurveyFlag.isEnabled()) {
            extraTitleView = view.findViewById(2114060504)
            header = createHeader()
        }

        // No params are bound yet at this point, so this first call applies the rating layout.
        initPowerList()
        // An exposure listener on the card lets this component react when the card is exposed.
        cardView?.let { cv ->
            ViewListenerUtils.attachListener(cv, ViewExposureListener(this@SearchSatisfactionSurveyAssem))
        }
    }

    /**
     * 组件解绑回调
     */
    final override fun unBind() {
    }
}
