/*
 * Shows a one-question survey card over a search sub-item in a feed, lets the user pick an option,
 * and reports show, answer and close events. bindView is the entry point: it resets state, checks
 * that a questionnaire with options exists, inflates or re-shows the card, and then fills the
 * title, cover and option list. If AnswerCacheHolder holds an answer for the aweme's aid, bindView
 * restores that selection and the submit button's state. The card keeps its selection state
 * (selectedIndex, subSelectedIndex, answerText, subAnswerText, isMainSurvey) in mutable fields,
 * which the listeners and the tracking methods read later. getLayoutId, styleCoverView,
 * createOptionAdapter and createTracker are open so subclasses can change layout, styling and
 * collaborators.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.CustomText
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.EventTrackerSecondaryAnswer
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodOptionData
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyModel
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodSurveyQuestionnaire
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.newwholepagesurvey.model.FeedbackCardAnswerMob
import com.ss.android.ugc.feed.platform.fragment.IDetailBaseAbility
import java.util.ArrayList
import java.util.Collections

/**
 * View references are null until bindView inflates the stub the first time. They are then reused
 * on every later bind, so every use of them is null-checked.
 */
open class FeelgoodSurveyPresenter : SurveyView {
    /**
     * Stays -1 until trackShow first succeeds. After that it holds the wall-clock time of the
     * latest show.
     */
    var startTimeMillis = -1L
    var context: Context? = null
    var aweme: Aweme? = null
    var rootView: View? = null
    var headerView: View? = null
    var progressView: View? = null
    var contentView: View? = null
    var coverImage: SmartImageView? = null
    var titleText: TuxTextView? = null
    var optionList: RecyclerView? = null
    var submitButton: TuxTextView? = null
    var secondaryButton: TuxTextView? = null
    var secondaryLabel: TuxTextView? = null
    var extraStub: ViewStub? = null
    var feedbackView: View? = null
    var trailingView: View? = null
    var footerView: View? = null
    var tipView: View? = null
    var optionAdapter: FeelgoodOptionAdapter? = null
    var surveyScene: CardInflater? = null
    /**
     * Cleared by reset. Presumably set by the option click listener, which receives this
     * presenter.
     */
    var selectedOption: FeelgoodOptionData? = null
    var surveyModel: FeelgoodSurveyModel? = null
    var customText: CustomText? = null
    var isDarkTheme = false
    var detailAbility: IDetailBaseAbility? = null
    var answerText: String? = null
    var subAnswerText: String? = null
    /**
     * Decides whether events and answer text use the main question or the sub-question. Defaults
     * to the main question.
     */
    var isMainSurvey = true
    /**
     * Created once per presenter with a reference back to it. bindView attaches this same instance
     * to both the submit button and the secondary button.
     */
    val clickListener: View.OnClickListener = FeelgoodSurveyClickListener(this)
    var selectedIndex = -1
    /**
     * Index into the sub-question's options. getMainOptionAnswer wraps it in a one-element set to
     * filter sub-options, so -1 matches none.
     */
    var subSelectedIndex = -1

    /**
     * The lifecycle callbacks here do nothing, and canRecycle always returns false.
     */
    fun onStart() {}

    fun onResume() {}

    fun onStop() {}

    fun onAwemeChanged(aweme: Aweme?, selected: Boolean) {}

    fun onDestroy() {}

    final override fun onPageScrolled() {}

    fun onPageSelected() {}

    fun canRecycle(): Boolean {
        return false
    }

    fun onRecycle() {}

    /**
     * Returns the card to a blank state before each bind. It clears the selection and the adapter
     * highlight and disables submit without changing its text. The root view and the feedback,
     * footer and tip views get the opposite visibility values from the ones bindView and
     * hideAttachedViews give them. Progress is also made fully opaque again.
     */
    fun reset() {
        this.selectedIndex = -1
        val root = this.rootView
        if (root != null) {
            ViewUtils.setVisibility(8, root)
        }
        val feedback = this.feedbackView
        if (feedback != null) {
            ViewUtils.setVisibility(0, feedback)
        }
        val footer = this.footerView
        if (footer != null) {
            ViewUtils.setVisibility(0, footer)
        }
        val tip = this.tipView
        if (tip != null) {
            ViewUtils.setVisibility(0, tip)
        }
        val progress = this.progressView
        if (progress != null) {
            ViewUtils.setVisibility(0, progress)
            ViewUtils.setAlpha(progress, 1.0F)
        }
        this.selectedOption = null
        val adapter = this.optionAdapter
        if (adapter != null) {
            // Setting -1 and then calling notifyDataSetChanged makes every option row redraw
            // unselected.
            adapter.selectedPosition = -1
            adapter.notifyDataSetChanged()
        }
        // If the card was never inflated there is no button, so setSubmitEnabled is skipped.
        if (this.submitButton != null) {
            setSubmitEnabled(false)
        }
    }

    /**
     * Passes the same visibility value bindView uses for the three views it takes over. The card
     * can call this to hide them again without a full rebind.
     */
    final override fun hideAttachedViews() {
        val feedback = this.feedbackView
        if (feedback != null) {
            ViewUtils.setVisibility(8, feedback)
        }
        val footer = this.footerView
        if (footer != null) {
            ViewUtils.setVisibility(8, footer)
        }
        val tip = this.tipView
        if (tip != null) {
            ViewUtils.setVisibility(8, tip)
        }
    }

    fun trackShow() {
        if (!isShowing()) {
            return
        }
        val event = FeedbackCardShowEvent()
        event.setQuestion(this.surveyModel?.questionnaire, SurveyAnswerAction)
        fillCommonParams(event)
        AwemeLogHelper.appendAwemeParams(this.aweme, event)
        event.send()
        FeelgoodAnswerTracker.record(this.aweme, "@show")
        this.startTimeMillis = System.currentTimeMillis()
    }

    final override fun isShowing(): Boolean {
        val view = this.rootView
        return view != null && view.visibility == View.VISIBLE
    }

    /**
     * The guard returns early for any non-null aweme that is not a sub aweme. A null aweme gets
     * past it but only triggers reset, because the later aweme != null check skips the binding.
     * The card is filled only when context, aweme, surveyModel, the questionnaire and its options
     * are all present, and FeedStateHelper.shouldSkip is false.
     */
    override fun bindView(
        viewStub: ViewStub?,
        context: Context?,
        aweme: Aweme?,
        view: View?,
        view2: View?,
        view3: View?,
        view4: View?,
        refresh: Boolean,
        params: SurveyBindParams
    ) {
        if (aweme != null && !AwemeBizExtKt.isSubAweme(aweme)) {
            return
        }
        reset()
        if (context != null) {
            if (aweme != null) {
                // The model comes from the shared SurveyConfigHolder on each bind. It is not
                // passed in, so every card shows the same questionnaire.
                this.surveyModel = SurveyConfigHolder.getSurveyModel()
                val searchInfo = AppContext.getInstance().getSearchService().getCurrentInfo() as SearchInfo
                // customText supplies the override question and answer labels that trackReject
                // prefers when they are non-empty.
                this.customText = searchInfo.activity?.customText
                val model = this.surveyModel
                val questionnaire: FeelgoodSurveyQuestionnaire?
                if (model != null) {
                    questionnaire = model.questionnaire
                } else {
                    questionnaire = null
                }
                if (questionnaire != null) {
                    val currentModel = this.surveyModel
                    if (currentModel != null) {
                        val qn = currentModel.questionnaire
                        if (qn != null) {
                            if (QuestionnaireUtils.getOptions(qn) != null && !FeedStateHelper.shouldSkip(aweme)) {
                                var themedContext = context
                                // When the theme name matches the dark-theme string, isDarkTheme
                                // is set and the context is rewrapped with
                                // ThemeUtils.createThemedContext. All later colour lookups and
                                // inflations then use the stored themed context.
                                if (AttrResolver.getThemeName(context) == "TikTok Theme Dark") {
                                    this.isDarkTheme = true
                                    themedContext = ThemeUtils.createThemedContext(
                                        themedContext,
                                        false
                                    )
                                }
                                // The context and the four host views are stored before
                                // bindRootView runs, because its colour lookups read this.context.
                                this.context = themedContext
                                this.aweme = aweme
                                this.feedbackView = view
                                this.trailingView = view2
                                this.footerView = view3
                                this.tipView = view4
                                // Inflates the stub on first bind, otherwise shows the existing root again
                                fun bindRootView() {
                                    val view = this.rootView
                                    // viewStub.parent is checked because a stub that has already
                                    // been inflated is detached and cannot be inflated again.
                                    if (view == null && viewStub != null && viewStub.parent != null) {
                                        // The layout comes from the open getLayoutId, so a
                                        // subclass's layout is inflated into the same stub.
                                        viewStub.layoutResource = getLayoutId()
                                        val inflated = ViewUtils.inflate(viewStub)
                                        this.rootView = inflated
                                        this.headerView = inflated?.findViewById(R.id.b75)
                                        this.progressView = rootView?.findViewById(R.id.hf8)
                                        this.contentView = rootView?.findViewById(R.id.hss)
                                        this.coverImage = rootView?.findViewById(R.id.hrf)
                                        this.titleText = rootView?.findViewById(R.id.hqz)
                                        this.optionList = rootView?.findViewById(R.id.ghz)
                                        this.submitButton = rootView?.findViewById(R.id.hpq)
                                        val tuxTextView = this.submitButton
                                        // The submit button starts with alpha 0F, and
                                        // setSubmitEnabled(false) below also starts it disabled.
                                        tuxTextView?.let { ViewAlphaUtils.applyAlpha(it, 0F) }
                                        val titleView = this.titleText
                                        if (titleView != null) {
                                            val ctx = this.context
                                            var integer: Int? = null
                                            if (ctx != null) {
                                                // Title, submit, label and secondary-button colours
                                                // are each resolved from a theme attribute against
                                                // the stored context, so the dark-theme wrapper
                                                // above takes effect.
                                                integer = AttrResolver.resolveColor(
                                                    R.attr.hs,
                                                    ctx
                                                )
                                            }
                                            var intValue = R.attr.hs
                                            if (integer != null) {
                                                intValue = integer
                                            }
                                            titleView.setTextColor(intValue)
                                        }
                                        val submitView = this.submitButton
                                        if (submitView != null) {
                                            val ctx = this.context
                                            var color = R.attr.ho
                                            if (ctx != null) {
                                                val resolved = AttrResolver.resolveColor(
                                                    R.attr.ho,
                                                    ctx
                                                )
                                                if (resolved != null) {
                                                    color = resolved
                                                }
                                            }
                                            submitView.setTextColor(color)
                                        }
                                        setSubmitEnabled(false)
                                        // With FeelgoodSurveyFlag on, the first inflation hides
                                        // the submit button, wires up the secondary button, extra
                                        // stub and label, and creates the tracker via the open
                                        // createTracker.
                                        if (FeelgoodSurveyFlag.isEnabled()) {
                                            val hiddenSubmit = this.submitButton
                                            hiddenSubmit?.let {
                                                it.let {
                                                    ViewUtils.changeVisibility(
                                                        it, 8
                                                    )
                                                }
                                            }
                                            this.secondaryButton = rootView?.findViewById(R.id.hpr)
                                            val secondaryView = this.secondaryButton
                                            secondaryView?.let { ViewAlphaUtils.applyAlpha(it, 0F) }
                                            this.extraStub = rootView?.findViewById(R.id.hps)
                                            this.secondaryLabel = rootView?.findViewById(R.id.hvb)

                                            val labelView = this.secondaryLabel
                                            if (labelView != null) {
                                                val ctx = this.context

                                                var resolved: Int? = null
                                                if (ctx != null) {
                                                    resolved = AttrResolver.resolveColor(
                                                        R.attr.hs,
                                                        ctx
                                                    )
                                                }
                                                var labelColor = R.attr.hs
                                                if (resolved != null) {
                                                    labelColor = resolved
                                                }
                                                labelView.setTextColor(labelColor)
                                            }

                                            val buttonView = this.secondaryButton
                                            if (buttonView != null) {
                                                val ctx = this.context

                                                var resolved: Int? = null
                                                if (ctx != null) {
                                                    resolved =
                                                        AttrResolver.resolveColor(
                                                            R.attr.hu,
                                                            ctx
                                                        )
                                                }
                                                var buttonColor = R.attr.hu
                                                if (resolved != null) {
                                                    buttonColor = resolved
                                                }
                                                buttonView.setTextColor(buttonColor)
                                            }
                                            this.surveyScene = createTracker()
                                        }
                                        return
                                    }
                                    val shownRoot = this.rootView
                                    if (shownRoot != null) {
                                        ViewUtils.setVisibility(0, shownRoot)
                                    }
                                    // On a re-show with the flag on, the main survey keeps submit
                                    // hidden. The sub-survey re-enables submit only if the button
                                    // is visible (0 is View.VISIBLE) and a sub-option is already
                                    // chosen.
                                    if (FeelgoodSurveyFlag.isEnabled()) {
                                        if (this.isMainSurvey) {
                                            val mainSubmit = this.submitButton
                                            mainSubmit?.let {
                                                it.let { ViewUtils.changeVisibility(it, 8) }
                                            }
                                        } else {
                                            val pendingSubmit = this.submitButton
                                            if (pendingSubmit != null && pendingSubmit.visibility == 0 && this.subSelectedIndex != -1) {
                                                enableSubmit()
                                            }
                                        }
                                    }
                                }
                                bindRootView()
                                val titleView = this.titleText
                                titleView?.let {
                                    it.setText(
                                        QuestionnaireUtils.getTitle(
                                            questionnaire
                                        )
                                    )
                                }
                                val submitView = this.submitButton
                                if (submitView != null) {
                                    val ctx = this.context
                                    submitView.let {
                                        it.let {
                                            // The text and click listener are set on every bind.
                                            // reset does not restore the text that
                                            // setSubmitEnabled(true) replaces, so it is restored
                                            // here.
                                            it.setText(ctx?.getText(R.string.i4y))
                                            ViewUtils.setClickListener(
                                                it, clickListener
                                            )
                                        }
                                    }
                                }
                                val secondaryView = this.secondaryButton
                                if (secondaryView != null) {
                                    ViewUtils.setClickListener(
                                        secondaryView, clickListener
                                    )
                                    if (secondaryView.visibility == View.VISIBLE && this.rootView == null) {
                                        ViewUtils.changeVisibility(secondaryView, 8)
                                    }
                                }
                                // These three views are passed in by the caller and hidden while
                                // the card is showing. reset and hideAttachedViews toggle the same
                                // three.
                                val feedback = this.feedbackView
                                if (feedback != null) {
                                    ViewUtils.setVisibility(8, feedback)
                                }
                                val footer = this.footerView
                                if (footer != null) {
                                    ViewUtils.setVisibility(8, footer)
                                }
                                val tip = this.tipView
                                if (tip != null) {
                                    ViewUtils.setVisibility(8, tip)
                                }
                                // styleCoverView runs before the image load, so the border, corner
                                // radius and size are in place when the cover appears.
                                styleCoverView(
                                    this.context,
                                    this.coverImage
                                )
                                // The cover URL comes from the sub aweme's cover. ImageLoader gets
                                // the themed context and a fixed caller tag.
                                this.coverImage?.let { imageView ->
                                    ImageLoader.load(
                                        UrlModelConverter.convert(
                                            this.aweme?.let {
                                                AwemeBizExtKt.getSubAwemeCover(
                                                    it
                                                )
                                            })
                                    ).let {
                                        it.setContext(this.context)
                                        it.setCallerTag("SearchInnerFlowSurveyView")
                                        it.into(imageView)
                                        it.display(null)
                                    }
                                }

                                val optionContext = this.context
                                if (optionContext != null) {
                                    val list = QuestionnaireUtils.getOptions(
                                        questionnaire
                                    )
                                    // A fresh layout manager and adapter are installed on every
                                    // bind, so options from an earlier aweme never carry over.
                                    this.optionList?.let {
                                        it.setLayoutManager(
                                            SurveyLinearLayoutManager(optionContext)
                                        )
                                        if (list != null) {
                                            val arrayList = ArrayList<FeelgoodOptionData>()
                                            // The result of ListUtils.take(list, 5) is copied into
                                            // a new ArrayList. The adapter and the option click
                                            // listener share that list, not the questionnaire's
                                            // own list.
                                            arrayList.addAll(ListUtils.take(list, 5))
                                            this.optionAdapter = createOptionAdapter(
                                                optionContext, arrayList
                                            )
                                            var isAnsUn = false
                                            var optionAdapter = this.optionAdapter
                                            val aid = this.aweme?.aid
                                            // isNetRequested is read from the AnswerCacheHolder
                                            // entry for this aid. A missing aid, entry or flag
                                            // counts as false, and the adapter's
                                            // isAnswerUnfinished is its negation.
                                            val isNetRequested = aid?.let { AnswerCacheHolder.getInstance().getEntry(it) }?.isNetRequested
                                            isAnsUn = isNetRequested?.let { it ?: false } ?: false
                                            optionAdapter?.isAnswerUnfinished = !isAnsUn
                                            optionAdapter?.optionClickListener = FeelgoodOptionClickListener(this, arrayList, optionContext)
                                            it.adapter = optionAdapter
                                            // answerIndex is the cached showIndex, or -1 when
                                            // there is no aid, entry or answer data.
                                            var answerIndex = -1
                                            val cachedAid = this.aweme?.aid
                                            if (cachedAid != null) {
                                                val cacheEntry = cachedAid.let { AnswerCacheHolder.getInstance().getEntry(it) }
                                                if (cacheEntry != null) {
                                                    answerIndex = cacheEntry.answerData?.showIndex ?: -1
                                                }
                                            }

                                            // Because reset set selectedIndex to -1, this branch
                                            // runs only when the cache has a real answer. For
                                            // example, showIndex 2 with isNetRequested true calls
                                            // setSubmitEnabled(true), which disables the button
                                            // and shows the submitted text. With isNetRequested
                                            // false it calls enableSubmit instead. Either way,
                                            // selectedIndex becomes 2 and row 2 is highlighted.
                                            // With no cache entry, answerIndex is -1, this block
                                            // is skipped, and submit stays disabled from reset.
                                            if (answerIndex != this.selectedIndex) {
                                                val submittedAid = this.aweme?.aid
                                                if (submittedAid != null) {
                                                    val submitted = submittedAid.let { AnswerCacheHolder.getInstance().getEntry(it) }?.isNetRequested
                                                    if (submitted == true) {
                                                        this.setSubmitEnabled(true)
                                                    } else {
                                                        this.enableSubmit()
                                                    }
                                                } else {
                                                    this.enableSubmit()
                                                }
                                                this.selectedIndex = answerIndex
                                                optionAdapter = this.optionAdapter
                                                if (optionAdapter != null) {
                                                    optionAdapter.selectedPosition = answerIndex
                                                    optionAdapter.notifyDataSetChanged()
                                                }
                                            }


                                        }

                                    }
                                }
                            }
                            return
                        }
                    }
                    return
                }
            }
        }
    }

    /**
     * Open so a subclass can supply its own layout. bindRootView reads it only on first inflation.
     */
    open fun getLayoutId(): Int = R.layout.hkl

    /**
     * Reads the current search info again on each call, so the search id, type and keyword reflect
     * the search active when the event is built. card_type is "survey_article" for photo-mode
     * awemes and "survey_doc" otherwise, including when aweme is null. isMainSurvey and
     * SearchSurveyState.currentScene are copied as they are at send time.
     */
    fun fillCommonParams(event: SurveyCardEvent) {
        val searchInfo = AppContext.getInstance().getSearchService().getCurrentInfo() as SearchInfo
        event.addParam("search_id", searchInfo.searchId)
        event.addParam("search_type", SearchTypeMapper.toLogValue(searchInfo.searchType))
        event.addParam("search_keyword", searchInfo.keyword)
        event.putLogExtra(searchInfo.getLogExtra())
        event.addParam(
            "feedback_id",
            this.surveyModel?.questionnaire?.surveyID
        )
        event.setContentType(true, this.aweme?.let { AwemeExtKt.isPhotoMode(it) } ?: false)
        event.addExtraParam(
            "search_result_id",
            this.surveyModel?.questionnaire?.submitID
        )
        event.setMainSurvey(this.isMainSurvey)
        event.setScene(SearchSurveyState.currentScene)
        event.addParam("group_id", SurveyConfigHolder.formatGroupId(this.aweme?.aid))
        event.addParam(
            "card_type",
            if (this.aweme?.let { AwemeExtKt.isPhotoMode(it) } == true) "survey_article"
            else "survey_doc"
        )
        AwemeLogHelper.appendAwemeParams(this.aweme, event)
    }

    /**
     * Does nothing unless both the context and the image view are non-null. The border colour
     * falls back to 0 when attribute j3 cannot be resolved. The size is set in place on the
     * existing layoutParams: 81 dp wide by 108 dp tall, each converted to pixels and then rounded.
     */
    open fun styleCoverView(context: Context?, imageView: SmartImageView?) {
        if (context == null) return
        if (imageView == null) return

        val options = CircleOptionsBuilder()
        options.borderWidth = DpConverter.dpToPx(1)
        options.borderColor = AttrResolver.resolveColor(R.attr.j3, context) ?: 0
        options.cornerRadius = DpConverter.dpToPx(
            2
        )
        imageView.setCircleOptions(options.build())

        imageView.layoutParams.height = DimenUtils.roundToPx(DpConverter.dpToPx(108))
        imageView.layoutParams.width = DimenUtils.roundToPx(DpConverter.dpToPx(81))
    }

    /**
     * A factory hook so subclasses can replace the adapter. bindView sets the selection and the
     * click listener on whatever this returns.
     */
    open fun createOptionAdapter(
        context: Context,
        list: ArrayList<FeelgoodOptionData>
    ): FeelgoodOptionAdapter {
        return FeelgoodOptionAdapter(context, list)
    }

    /**
     * Called only on the first inflation, and only when FeelgoodSurveyFlag is enabled. Otherwise
     * surveyScene stays null.
     */
    open fun createTracker(): CardInflater {
        return DefaultCardInflater()
    }

    fun bindDelegate(host: SurveyHost) {
        SurveyDelegateBinder.bind(this, host)
    }

    /**
     * Returns null when AdSurveyFlags is off, when there is no questionnaire, or when anything
     * inside runCatching throws. For the main survey it serialises answerText alone. For the
     * sub-survey it adds the texts of the sub-options that match subSelectedIndex. For example,
     * with sub-options [A, B, C] and subSelectedIndex 1, the list is ["B"]. With -1, the list is
     * empty, and options with null text are dropped.
     */
    fun getMainOptionAnswer(): String? {
        var answerJson : String? = null
        if (!AdSurveyFlags.isEnabled()) return answerJson
        val qn = this.surveyModel?.questionnaire
        if (qn != null) {
            val result = runCatching {
                val textValue = if (isMainSurvey) {
                    SurveyTextValue(answerText ?: "")
                } else {
                    FeelgoodChoiceAnswerDispatcher(answerText ?: "",
                        subAnswerText ?: "",
                        Collections.singleton(this.subSelectedIndex)
                    )
                }
                val answerMob = when (textValue) {
                    is SurveyTextValue -> {
                        FeedbackCardAnswerMob(textValue.text)
                    }

                    is FeelgoodChoiceAnswerDispatcher -> {
                        FeedbackCardAnswerMob(
                            textValue.mainText, SurveyRequestHelper.getSubOptions(qn, textValue.subText)
                                .filterIndexed { index, _ -> index in textValue.selectedIndexes }
                                .mapNotNull { it.text })
                    }
                }

                JsonParser.toJson(answerMob)
            }
            answerJson = result.getOrNull()
        }
        return answerJson
    }

    /**
     * Returns null in the same cases as getMainOptionAnswer except thrown errors, because no
     * runCatching wraps it. The main survey uses the questionnaire title. The sub-survey uses the
     * sub-question title found by subAnswerText, with null treated as an empty string.
     */
    fun getQuestionText(): String? {
        var answerJson : String? = null
        if (!AdSurveyFlags.isEnabled()) return answerJson
        val qn = this.surveyModel?.questionnaire
        if (qn != null) {
            val textValue = if (isMainSurvey) SurveyAnswerAction else FeelgoodSearchAnswerSource(
                subAnswerText ?: ""
            )
            when (textValue) {
                is SurveyAnswerAction -> {
                    answerJson = QuestionnaireUtils.getTitle(qn)
                }

                is FeelgoodSearchAnswerSource -> {
                    answerJson = SurveyRequestHelper.getSubQuestionTitle(qn, textValue.value)
                }
            }
        }
        return answerJson
    }

    /**
     * Always disables the button and applies drawable i_7. The parameter only controls whether the
     * text is replaced with string i8o. It uses the stored themed context when there is one,
     * otherwise the view's own context.
     */
    fun setSubmitEnabled(markSubmitted: Boolean) {
        val submitView = this.submitButton
        if (submitView != null) {
            submitView.let {
                it.let {
                    it.isEnabled = false
                    val context = this.context ?: it.getContext()
                    submitView.setBackground(context.getDrawable(R.drawable.i_7))
                    if (markSubmitted) {
                        submitView.setText(R.string.i8o)
                    }
                }
            }
        }
    }

    /**
     * The only method shown here that sets the submit button enabled, paired with drawable i_6.
     * Nothing in this method changes the text, so a previously set "submitted" label stays in
     * place.
     */
    fun enableSubmit() {
        val submitView = this.submitButton
        if (submitView != null) {
            submitView.let {
                it.let {
                    it.isEnabled = true
                    val context = this.context ?: it.getContext()
                    submitView.background = context.getDrawable(R.drawable.i_6)
                }
            }
        }
    }

    /**
     * Builds a click event from the questionnaire, the given action and the answer value. It adds
     * the common search parameters and sends it. It does not touch startTimeMillis or
     * AnswerCacheHolder.
     */
    fun trackAnswer(action: SurveyAnswerAction, value: SurveyTextValue) {
        val event = FeedbackCardClickEvent()
        event.setQuestion(this.surveyModel?.questionnaire, action)
        event.setAnswer(this.surveyModel?.questionnaire, value)
        fillCommonParams(event)
        event.send()

    }

    fun trackReject(action: PanelAction, aweme: Aweme?, fromUser: Boolean) {
        if (aweme == null) return
        val isNetRequested = this.aweme?.aid?.let { AnswerCacheHolder.getInstance().getEntry(it) }?.isNetRequested
        if (isNetRequested?.let { it ?: false } == true) {
            return
        }
        if (progressView != null) {
            FeelgoodAnswerTracker.record(
                this.aweme, "@reject"
            )
            if (this.selectedIndex > -1) {
                FeelgoodAnswerTracker.record(
                    this.aweme, "@answer"
                )
            }
        }
        val event = FeedbackCardCloseEvent()

        val answer =
            this.customText?.eventTrackerAnswer?.let { ListUtils.getOrNull(this.selectedIndex, it) as EventTrackerSecondaryAnswer? }
        
        if (this.isMainSurvey) {
            // Each value prefers the non-empty customText label and falls back to the generated
            // text. For example, an empty eventTrackerQuestion falls back to the questionnaire
            // title.
            val question = this.customText?.eventTrackerQuestion?.takeIf { it.isNotEmpty() } ?: this.getQuestionText()
            event.addParam("question", question)
            val rootAnswer = answer?.mainOption?.takeIf { it.isNotEmpty() } ?: this.getMainOptionAnswer()
            event.addParam("question_answer", rootAnswer)
        } else {
            val question = answer?.subTrackerQuestion?.takeIf { it.isNotEmpty() } ?: this.getQuestionText()
            event.addParam("question", question)
            // The sub-answer label is picked by subSelectedIndex from the chosen answer's
            // subTrackerAnswer. The label "Other" gets the free text appended, so "Other" with
            // otherText "too slow" becomes "Other: too slow". An empty label, or any missing link
            // in the chain, falls back to getMainOptionAnswer.
            val subAnswer = answer?.let { safeAnswer ->
                safeAnswer.subTrackerAnswer?.let { answers ->
                    var answer = ListUtils.getOrNull(this.subSelectedIndex, answers) as String?
                    if (answer == null) return@let null
                    if (answer == "Other") {
                        answer = "$answer: ${SearchSurveyState.otherText}"
                        if (answer == null) return@let null
                    }
                    answer.takeIf { it.isNotEmpty() }
                }
            } ?: this.getMainOptionAnswer()
            event.addParam("question_answer", subAnswer)
        }
        // Common parameters are added after the question and answer, so a key set by both keeps
        // the value that fillCommonParams writes, or whatever the event does with duplicates.
        fillCommonParams(event)
        event.send()
    }
}
