/*
 * Runs the form introduction step of an onboarding flow, with all its data read from the shared
 * onboarding view model's FormState. initView fills the page text, turns a bracketed disclaimer
 * string into clickable spans and fills a step container with primary and secondary content.
 * onCreate subscribes the fragment to two bus events and onDestroy unsubscribes them. A "show"
 * event sends tracking, and a "save" event logs and calls saveAnswers, which starts a save
 * coroutine in the view model scope. onResume plays the title entrance animation at most once, and
 * lifecycle callbacks stop early once isReleased is set.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase

import app.ui.BindingUtils
import app.ui.BoldClickableSpan
import app.ui.CharSequenceUtils
import app.ui.CheckboxChangeListener
import app.ui.CollectionUtils
import app.ui.CommonParams3
import app.ui.CoroutineLauncher
import app.ui.DisclaimerLinkHandler
import app.ui.EventBus5
import app.ui.EventListener
import app.ui.FormBinding
import app.ui.FormState
import app.ui.InitialLoadCoroutine
import app.ui.ItemDecorationFactory
import app.ui.JsEvent
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListFactory
import app.ui.MapUtils
import app.ui.MapUtils2
import app.ui.OptionsAdapter
import app.ui.PageEventParams
import app.ui.PageIdProvider2
import app.ui.PageTracker2
import app.ui.PcsLogger
import app.ui.PlaybookButtonHolder
import app.ui.PrimaryStepBinding
import app.ui.SafeListWrapper
import app.ui.SaveAnswersCoroutine
import app.ui.SaveCallback2
import app.ui.SecondaryStepBinding
import app.ui.StepContainerView
import app.ui.StringBuilderUtils
import app.ui.SubmitAction
import app.ui.SubmitListener
import app.ui.ViewAnimationCoroutine
import app.ui.ViewBindCoroutine
import app.ui.ViewUtils
import app.ui.ViewUtils3
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.android.livesdk.chatroom.api.SMBOptInStep
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingShowcaseStepFragment
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM
import com.bytedance.tux.input.TuxTextView

import online.lihon.tiktok.R

import webcast.api.sub.SMBOptInQualificationResponse

class PcsOnboardingFormFragment : PcsOnboardingShowcaseStepFragment(), EventListener {

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KyohOWE6JTUgZz8wO2suPDw6JiA/OmE1JzAiLS4nISoiZzw2HELIOSOjMlKiojJDA/ZyA9KiotOys6JiJiLz0yLygpJzt9Oy0jPiwyOyBiGSwgBysuJi4hLCwiLgk8OigKOy40JSAiPQ=="
    }

    /**
     * initView sets this to true in both the isBa branch and the other branch, so it is true once
     * initView has run.
     */
    var disclaimerAccepted = false
    /**
     * Captured from the primary content in initView so that onResume can animate it. It stays null
     * when the primary binding is null.
     */
    var titleView: TuxTextView? = null
    /**
     * Guards the entrance animation so it runs on the first resume that meets the conditions, not
     * on every resume.
     */
    var animationPlayed = false
    /**
     * Filled in onCreate from the view model's current step. It is 0 when there is no current
     * step.
     */
    var skuId = 0L
    /**
     * Sent as the "is_cache" value when the questions-show event is tracked.
     */
    var cachedState: String? = null

    val introPageName: String = "OnboardingFormIntroductionPage"
    val introPageId: String = "OnboardingFormIntroductionPage"
    val pageCode: Int = 1307
    val goBackAllowed: Boolean = true
    val formPageType: String = "form"
    /**
     * Tracks the configuration page under code 1308, apart from the intro code 1307 sent in
     * onCreate. Its params are refreshed in onResume, onDestroyView and onDestroy.
     */
    val pageTracker: PageTracker2 = PageTracker2("OnboardingFormConfigurationPage", 1308)
    /**
     * Computed by PageIdProvider2 the first time pageId is read.
     */
    val lazyPageId: LazyValue<String> = LazyFactory.create(PageIdProvider2(this))
    val submitAction: SubmitAction = SubmitAction(this)

    override val pageTag: String
        get() = introPageId

    // 1-based position of the form step (type 4), or 0 when there is none.
    override val stepCount: Int
        get() {
            // The cast assumes the current state is a FormState. Any other state throws here, and
            // it throws the same way in initView, onCreate and onDestroy's callers.
            val steps = SafeListWrapper.wrap((viewModel().currentState as FormState).steps) as ArrayList<*>
            var index = 0
            for (step in steps) {
                // Returns on the first match, so the earliest type-4 step wins. For step types [5,
                // 3, 4] the loop returns 3.
                if ((step as SMBOptInStep).type == 4) {
                    return index + 1
                }
                index++
            }
            return 0
        }

    override val canGoBack: Boolean
        get() = goBackAllowed

    override val pageId: String
        get() = lazyPageId.value

    override val pageName: String
        get() = introPageName

    override val pageType: String
        get() = formPageType

    override val submitHandler: () -> Unit
        get() = submitAction

    override fun loadInitialData() {
        // Tied to the view lifecycle scope, so the load is cancelled when the fragment's view is
        // destroyed.
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope, null, null, InitialLoadCoroutine(this, null), 3)
    }

    override fun initView(binding: FormBinding) {
        // Progress comes from the view model's current and total counts before any step content is
        // built.
        updateProgress(viewModel().currentProgress(), viewModel().totalProgress())
        viewModel().markIntroShown()
        binding.titleText.text = getString(2131858104)
        binding.subtitleText.text = getString(2131858103)
        val disclaimerHtml = getString(2131858505)
            .replace("[", "<b><a href=\"action://disclaimer\">", false)
            .replace("]", "</a></b>", false)
        val linkHandler = DisclaimerLinkHandler()

        val spanned: Spanned = CharSequenceUtils.fromHtml(0, disclaimerHtml)
        val disclaimerText = SpannableString(spanned)

        // Each URLSpan is swapped for a BoldClickableSpan with the same range and flags. A tap
        // then goes to the one shared DisclaimerLinkHandler instead of opening the href.
        disclaimerText.getSpans(0, disclaimerText.length, URLSpan::class.java).forEach { span ->
                val start = disclaimerText.getSpanStart(span)
                val end = disclaimerText.getSpanEnd(span)
                val flags = disclaimerText.getSpanFlags(span)
                // The old span is removed first, so the range carries only the clickable span.
                disclaimerText.removeSpan(span)
                val clickableSpan = BoldClickableSpan(linkHandler)
                try {
                    disclaimerText.setSpan(clickableSpan, start, end, flags)
                } catch (e: Throwable) {
                    // A span that cannot be set is skipped.
                }
        }
        binding.disclaimerText.text = disclaimerText
        // Without LinkMovementMethod the clickable spans would not receive taps.
        binding.disclaimerText.movementMethod = LinkMovementMethod.getInstance()
        // Hidden by default. Only the isBa branch below shows it again.
        ViewUtils3.hide(binding.disclaimerText)

        val qualificationData: SMBOptInQualificationResponse.ResponseData? =
            (viewModel().currentState as FormState).qualificationData
        // Null qualification data counts as not isBa and takes the else branch.
        if (qualificationData?.isBa == true) {
            ViewUtils3.show(binding.disclaimerText)
            ViewUtils3.show(binding.consentCheckBox)
            disclaimerAccepted = true
        } else {
            ViewUtils3.hide(binding.consentCheckBox)
            // The listener is attached before the next line checks the box, so that check happens
            // with the listener already in place.
            ViewUtils.setCheckListener(binding.consentCheckBox, CheckboxChangeListener(this))
            binding.consentCheckBox.isChecked = true
            disclaimerAccepted = true
            // Only this branch enables the next button directly.
            PcsOnboardingStepFragment.setNextEnabled(this, true)
        }

        val container: StepContainerView = binding.stepContainer
        // Both layouts are set before primaryBinding and secondaryBinding are read below. A null
        // binding skips its block.
        container.setPrimaryContentLayout(R.layout.pcs_onboarding_form_primary_content)
        container.setSecondaryContentLayout(R.layout.pcs_onboarding_form_secondary_content)

        val primary = container.primaryBinding as PrimaryStepBinding?
        primary?.let {
            it.imageView.setImageURI(imageUri())
            it.descriptionText.text = getString(2131858324)
            it.titleText.text = viewModel().debugMatcherView
            // Kept so that onResume can fade and slide this view in.
            titleView = it.titleText
            BindingUtils.bindView(container, it.button1)
        }

        val secondary = container.secondaryBinding as SecondaryStepBinding?
        secondary?.let {
            // The options list holds three fixed labels.
            val items = ListFactory.of(arrayOf("Email", "Phone number", "Address"))
            it.titleText.text = getString(2131858324)
            it.recyclerView.layoutManager = LinearLayoutManager(container.context)
            it.recyclerView.adapter = OptionsAdapter(items)
            BindingUtils.setDecoration(it.recyclerView, ItemDecorationFactory(14))
            BindingUtils.bindView(container, it.button1)
        }

        // Also runs in the view lifecycle scope, so it stops with the view.
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope, null, null, ViewBindCoroutine(binding, null), 3)
        setSubmitListener(SubmitListener(this))

        val formState = viewModel().currentState as FormState
        val steps = formState.steps
        // The capacity is the size of steps, or 10 when collectionSizeOrDefault cannot tell the
        // size.
        val stepNames = ArrayList<String?>(CollectionUtils.collectionSizeOrDefault(steps, 10))
        for (step in steps) {
            stepNames.add(stepLabel(step.type))
        }
        // Flags are written as 1 or 0 and a null entrance as an empty string. For example:
        // "show_entrance=, is_resume=0, steps=[...], skip_form=1, has_opt_in_response=1".
        val builder = StringBuilderUtils.obtain().append("OnboardingFormIntroductionPage initView show_entrance=")
        val showEntrance = viewModel().entranceInfo().showEntrance
        PcsLogger.log(
            StringBuilderUtils.release(
                builder.append(showEntrance ?: "")
                    .append(", is_resume=")
                    .append(if (ViewUtils3.isTrue(viewModel().delegatedProperties)) 1 else 0)
                    .append(", steps=").append(stepNames)
                    .append(", skip_form=")
                    .append(if (ViewUtils3.isTrue(viewModel().lifecycleHelper)) 1 else 0)
                    .append(", has_opt_in_response=")
                    .append(if (ViewUtils3.isTrue(!formState.steps.isEmpty())) 1 else 0)
            )
        )

        // Runs last, after the view and listeners are in place.
        viewModel().refreshState()
    }

    /**
     * Shows loading on the button holder if one exists, then saves in the view model scope, so the
     * save is not tied to this fragment's view lifecycle. SaveCallback2 receives the result.
     */
    fun saveAnswers() {
        val holder: PlaybookButtonHolder? = buttonHolder()
        holder?.showLoading()
        val vm: PcsOnboardingVM = viewModel()
        val step = viewModel().debugScoreView
        // Read fresh from the view model rather than from the skuId field. It falls back to 0 when
        // there is no current step.
        val currentSkuId = step?.skuId ?: 0L
        // The step types are passed in the order 5, 4, 3.
        val stepTypes = ListFactory.mutableOf(arrayOf(5, 4, 3))
        val callback = SaveCallback2(this)
        CoroutineLauncher.launch(
            vm.viewModelScope,
            null,
            null,
            SaveAnswersCoroutine(callback, vm, currentSkuId, stepTypes, null),
            3
        )
    }

    override fun handleJsbEvent(event: JsEvent) {
        // Any other event name is ignored.
        when (event.eventName) {
            "ttlive_smb_onboarding_form_questions_show" -> {
                val builder = StringBuilderUtils.obtain().append("show_entrance=")
                val showEntrance = viewModel().entranceInfo().showEntrance
                trackEvent(
                    "ttlive_smb_onboarding_form_questions_show",
                    StringBuilderUtils.release(builder.append(showEntrance ?: "")),
                    CommonParams3.create()
                )
                // A null cachedState is passed through as the "is_cache" value.
                pageTracker.track(MapUtils.mapOf(Pair("is_cache", cachedState)))
            }
            "ttlive_smb_onboarding_form_questions_save" -> {
                val builder = StringBuilderUtils.obtain()
                    .append("OnboardingFormIntroductionPage received_complete_jsb_event event_name=")
                    .append("ttlive_smb_onboarding_form_questions_save").append(", current_step_index=")
                    .append(viewModel().darkTextColors).append(", current_step_type=")
                val step = viewModel().debugScoreView
                // With no current step, the label is built from type 0.
                PcsLogger.log(StringBuilderUtils.release(builder.append(stepLabel(step?.type ?: 0))))
                saveAnswers()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super runs first in every case. Only this class's own work is skipped once released.
        if (isReleased) return

        val formState = viewModel().currentState as FormState
        val steps = formState.steps
        val stepNames = ArrayList<String?>(CollectionUtils.collectionSizeOrDefault(steps, 10))
        for (step in steps) {
            stepNames.add(stepLabel(step.type))
        }
        val builder = StringBuilderUtils.obtain().append("OnboardingFormIntroductionPage onCreate show_entrance=")
        val showEntrance = viewModel().entranceInfo().showEntrance
        PcsLogger.log(
            StringBuilderUtils.release(
                builder.append(showEntrance ?: "")
                    .append(", is_resume=")
                    .append(if (ViewUtils3.isTrue(viewModel().delegatedProperties)) 1 else 0)
                    .append(", steps=").append(stepNames)
                    .append(", skip_form=")
                    .append(if (ViewUtils3.isTrue(viewModel().lifecycleHelper)) 1 else 0)
                    .append(", has_opt_in_response=")
                    .append(if (ViewUtils3.isTrue(!formState.steps.isEmpty())) 1 else 0)
            )
        )

        // These subscriptions pair with the unsubscribes in onDestroy. Both are skipped when the
        // fragment is released.
        EventBus5.subscribe("ttlive_smb_onboarding_form_questions_save", this)
        EventBus5.subscribe("ttlive_smb_onboarding_form_questions_show", this)

        val step = viewModel().debugScoreView
        skuId = step?.skuId ?: 0L
        // Reports entry under the intro page code 1307, not the tracker's 1308.
        val params = PageEventParams(livePlayer, viewModel().entranceInfo().showEntrance, pageCode)
        val extraBuilder = StringBuilderUtils.obtain().append("show_entrance=")
        val entrance = viewModel().entranceInfo().showEntrance
        PcsOnboardingStepFragment.reportPageEnter(
            "OnboardingFormIntroductionPage",
            params,
            StringBuilderUtils.release(extraBuilder.append(entrance ?: ""))
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isReleased) return

        val builder = StringBuilderUtils.obtain().append("OnboardingFormIntroductionPage onDestroy show_entrance=")
        val showEntrance = viewModel().entranceInfo().showEntrance
        PcsLogger.log(
            StringBuilderUtils.release(
                builder.append(showEntrance ?: "")
                    .append(", is_resume=")
                    .append(if (ViewUtils3.isTrue(viewModel().delegatedProperties)) 1 else 0)
            )
        )

        // Stops the bus from calling handleJsbEvent after destruction.
        EventBus5.unsubscribe("ttlive_smb_onboarding_form_questions_save", this)
        EventBus5.unsubscribe("ttlive_smb_onboarding_form_questions_show", this)
        pageTracker.setParams(MapUtils2.currentParams())
        // The params are refreshed before clear is called, so they are the last ones the tracker
        // holds.
        pageTracker.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (isReleased) return

        val trackBuilder = StringBuilderUtils.obtain().append("show_entrance=")
        val showEntrance = viewModel().entranceInfo().showEntrance
        trackEvent(
            "onDestroyView",
            StringBuilderUtils.release(trackBuilder.append(showEntrance ?: "")),
            CommonParams3.create()
        )

        val builder = StringBuilderUtils.obtain().append("OnboardingFormIntroductionPage onDestroyView show_entrance=")
        val entrance = viewModel().entranceInfo().showEntrance
        PcsLogger.log(
            StringBuilderUtils.release(
                builder.append(entrance ?: "")
                    .append(", is_resume=")
                    .append(if (ViewUtils3.isTrue(viewModel().delegatedProperties)) 1 else 0)
            )
        )
        // Refreshes the tracker params but does not clear them, unlike onDestroy.
        pageTracker.setParams(MapUtils2.currentParams())
    }

    override fun onResume() {
        super.onResume()
        if (isReleased) return

        pageTracker.setParams(MapUtils2.currentParams())

        // The animation only runs when the view model's title text is non-empty. That same text
        // was put into titleView in initView.
        if (!animationPlayed && viewModel().debugMatcherView.length > 0) {
            titleView?.let { view ->
                ViewUtils.setAlpha(view, 0.0f)
                // The offset is 10 dp converted to pixels. At a density of 3.0 this is 30 px.
                ViewUtils.setTranslationY(view, 10 * resources.displayMetrics.density)
                CoroutineLauncher.launch(
                    viewLifecycleOwner.lifecycleScope,
                    null,
                    null,
                    ViewAnimationCoroutine(view, null),
                    3
                )
            }
            // Set even when titleView is null, so a later resume does not try the animation again.
            animationPlayed = true
        }
    }
}
