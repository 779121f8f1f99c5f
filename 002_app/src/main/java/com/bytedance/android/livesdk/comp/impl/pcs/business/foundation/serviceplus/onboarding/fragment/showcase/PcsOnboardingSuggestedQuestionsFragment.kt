/*
 * Drives the introduction page of a suggested-questions onboarding step. The page shows one preset
 * question in a primary layout and a question list in a secondary layout. onCreate registers the
 * fragment with liveStateHolder for a show event and a submit event, and computes the index that
 * initView later passes to questionsFor. onJsEvent reports the show event and, on submit, jumps to
 * a destination chosen by the current step's type. onDestroy releases the registration, and every
 * lifecycle override here does its work only when skipLifecycle is false.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AnimateTextInTask
import app.ui.BattleStateListener
import app.ui.BindingUtils
import app.ui.CollectionUtils
import app.ui.CommonParams3
import app.ui.CoroutineLauncher
import app.ui.DismissAction
import app.ui.EventFactory
import app.ui.FormBinding
import app.ui.FormState
import app.ui.ItemDecorationFactory
import app.ui.JsEvent
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LoadFormTask
import app.ui.Logger42
import app.ui.MapUtils
import app.ui.MapUtils2
import app.ui.PageEventParams
import app.ui.PageIdLazyInit
import app.ui.PrimaryStepBinding
import app.ui.QuestionAdapter
import app.ui.SafeListWrapper
import app.ui.SecondaryStepBinding
import app.ui.StateObserver
import app.ui.StepUtils
import app.ui.StringBuilderUtils
import app.ui.ToastUtils
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.livesdk.chatroom.api.SMBOptInStep
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingShowcaseStepFragment
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class PcsOnboardingSuggestedQuestionsFragment : PcsOnboardingShowcaseStepFragment(),
    BattleStateListener {
    /**
     * Set once onResume has launched the entrance animation for the question text, so later
     * resumes don't replay it; nothing in this class resets it.
     */
    var lazyValue = false
    /**
     * The question text view taken from the primary binding in initView. It stays null if that
     * binding isn't a PrimaryStepBinding, and onResume then skips the animation.
     */
    var anchorsScene: TuxTextView? = null
    /**
     * An integer index, not a view model: onCreate sets it from StepUtils.stepIndex, and initView
     * passes it to questionsFor to pick the listed questions. It stays 0 if onCreate skipped its
     * branch.
     */
    var viewModel = 0
    override val pageName: String = "OnboardingSuggestedQuestionsIntroductionPage"
    val actionBarView = "OnboardingSuggestedQuestionsIntroductionPage"
    /**
     * Passed in PageEventParams with the show report in onCreate; liveStateHolder carries a
     * separate value for the configuration page.
     */
    val canScroll: Int = 1303
    val hasHeader: Boolean = true
    val isPaused: String = "dm_suggested_question"
    /**
     * getCacheKey casts this lazy value to String, so the cast throws if the initializer produces
     * any other type.
     */
    val actionBarScene: LazyValue = LazyFactory.create(PageIdLazyInit(this))
    val dismissHandler: DismissAction = DismissAction(this)
    /**
     * Holds the configuration page's event names. onJsEvent matches these same two strings, and
     * onCreate registers this fragment for both of them.
     */
    val liveStateHolder = SuggestedQuestionsConfig(
        pageNameStr = "OnboardingSuggestedQuestionsConfigurationPage",
        canScroll = 1304,
        submitEvent = "ttsmb_universal_popup_suggested_questions_submit",
        showEvent = "ttsmb_universal_popup_suggested_questions_show"
    )

    override val dismissAction: () -> Unit
        get() = dismissHandler

    override fun getCacheKey(): String {
        return actionBarScene.value as String
    }

    override val actionBarTitle: String?
        get() = actionBarView

    override fun initView(cq: FormBinding) {
        setupHeader(stepViewModel().headerTitle, stepViewModel().headerSubtitle)
        stepViewModel().prepareState()
        // The flag is cleared before the toast, so the toast and its status event fire once for
        // each time the flag is set.
        if (stepViewModel().darkCardColors) {
            stepViewModel().darkCardColors = false
            ToastUtils.show(2131853384)
            // If any link in the safe-call chain is null, Kotlin's toString on the null result
            // gives the text "null", and that text is reported as anchor_id.
            val anchorId = UserService.getInstance().user()?.currentUser()?.id.toString()
            val event = EventFactory.create("livesdk_chat_builder_status_toast")
            event.addCommonParams()
            event.param(anchorId, "anchor_id")
            event.param("generated_failed", "toast_type")
            event.report()
        }
        cq.titleView.text = getString(2131858092)
        cq.subtitleView.text = getString(2131858091)
        cq.stepContainer.let { ffp ->
            ffp.setPrimaryContentLayout(R.layout.har)
            ffp.setSecondaryContentLayout(R.layout.has)
            (ffp.primaryBinding as? PrimaryStepBinding)?.let { giVar ->
                giVar.illustration.setImageURI(imageUri)
                giVar.buttonText.text = getString(2131837468)
                // The same string is checked in onResume: the entrance animation runs only when it
                // is non-empty.
                giVar.questionText.text = stepViewModel().debugMatcherView
                anchorsScene = giVar.questionText
                BindingUtils.bindActions(ffp, giVar.footer)
            }
            (ffp.secondaryBinding as? SecondaryStepBinding)?.let { giVar2 ->
                giVar2.buttonText.text = getString(2131837468)
                giVar2.headerText.text = getString(2131858040)
                giVar2.delegatedProperties.layoutManager = LinearLayoutManager(ffp.context)
                // Reads viewModel as written by onCreate, so the list shown depends on the step
                // index computed there.
                giVar2.delegatedProperties.adapter = QuestionAdapter(questionsFor(viewModel))
                BindingUtils.addDecoration(
                    giVar2.delegatedProperties,
                    ItemDecorationFactory(8)
                )
                BindingUtils.bindActions(ffp, giVar2.footer)
            }
        }
        // Launched on the view lifecycle scope, so the load is tied to this view and not to the
        // fragment.
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope, null, null,
            LoadFormTask(cq, null), 3)
        observeState(StateObserver(this))
        val formState = stepViewModel().formState() as FormState
        val list = formState.editExitApi
        // Pre-sizes the list with CollectionUtils.sizeOrDefault and 10 as the fallback, then fills
        // it with the readable name of each step type for the log line.
        val arrayList = ArrayList<Any?>(CollectionUtils.sizeOrDefault(list, 10))
        for (step in list) {
            arrayList.add(stepTypeName(step.type))
        }
        // Boolean facts are logged as 1 or 0 through ViewUtils4.isTrue; has_opt_in_response is 1
        // when the step list is non-empty.
        Logger42.log(StringBuilderUtils.build(StringBuilderUtils.create()
            .append("OnboardingSuggestedQuestionsIntroductionPage initView show_entrance=")
            .append(stepViewModel().entranceInfo().showEntrance ?: "")
            .append(", is_resume=")
            .append(if (ViewUtils4.isTrue(stepViewModel().delegatedProperties)) 1 else 0)
            .append(", steps=")
            .append(arrayList)
            .append(", skip_form=")
            .append(if (ViewUtils4.isTrue(stepViewModel().lifecycleHelper)) 1 else 0)
            .append(", has_opt_in_response=")
            .append(if (ViewUtils4.isTrue(!formState.editExitApi.isEmpty())) 1 else 0)))
        // Runs after observeState, so the observer is already registered when syncState runs.
        stepViewModel().syncState()
    }

    override fun onJsEvent(event: JsEvent) {
        event.eventName.let { str ->
            if (str == "ttsmb_universal_popup_suggested_questions_show") {
                reportEvent(
                    "ttsmb_universal_popup_suggested_questions_show",
                    StringBuilderUtils.build(StringBuilderUtils.create().append("show_entrance=")
                        .append(stepViewModel().entranceInfo().showEntrance ?: "")),
                    CommonParams3.create()
                )
                // Sends liveStateHolder.cacheKey under the key is_cache with the show report.
                liveStateHolder.tracker.track(
                    MapUtils.mapOf(
                        Pair("is_cache", liveStateHolder.cacheKey)
                    )
                )
            } else if (str == "ttsmb_universal_popup_suggested_questions_submit") {
                Logger42.log(StringBuilderUtils.build(StringBuilderUtils.create()
                    .append("OnboardingSuggestedQuestionsIntroductionPage received_complete_jsb_event event_name=")
                    .append("ttsmb_universal_popup_suggested_questions_submit").append(", current_step_index=")
                    .append(stepViewModel().currentStepIndex).append(", current_step_type=")
                    .append(stepTypeName(stepViewModel().debugScoreView?.type ?: 0))))
                // The event is handed to the view model and the step is marked submitted before
                // the step type is read, so the branch below uses the state as it stands after the
                // submit.
                stepViewModel().handleJsEvent(event)
                stepViewModel().markSubmitted()
                val build = StringBuilderUtils.build(StringBuilderUtils.create().append("show_entrance=")
                    .append(stepViewModel().entranceInfo().showEntrance ?: ""))
                // All branches start from qc4. For example, type 8 goes to a6r, 4 to a6p and 3 to
                // a6t, while a null debugScoreView or any other type goes to a6s.
                val type = stepViewModel().debugScoreView?.type
                if (type == 8) {
                    jumpToStep(R.id.qc4,
                        R.id.a6r,
                        null, null, build)
                } else if (type == 4) {
                    jumpToStep(R.id.qc4,
                        R.id.a6p,
                        null, null, build)
                } else if (type == 3) {
                    jumpToStep(R.id.qc4,
                        R.id.a6t,
                        null, null, build)
                } else {
                    jumpToStep(R.id.qc4,
                        R.id.a6s,
                        null, null, build)
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (!skipLifecycle) {
            val formState = stepViewModel().formState() as FormState
            val list = formState.editExitApi
            val arrayList = ArrayList<Any?>(CollectionUtils.sizeOrDefault(list, 10))
            for (step in list) {
                arrayList.add(stepTypeName(step.type))
            }
            Logger42.log(StringBuilderUtils.build(StringBuilderUtils.create()
                .append("OnboardingSuggestedQuestionsIntroductionPage onCreate show_entrance=")
                .append(stepViewModel().entranceInfo().showEntrance ?: "")
                .append(", is_resume=")
                .append(if (ViewUtils4.isTrue(stepViewModel().delegatedProperties)) 1 else 0)
                .append(", steps=")
                .append(arrayList)
                .append(", skip_form=")
                .append(if (ViewUtils4.isTrue(stepViewModel().lifecycleHelper)) 1 else 0)
                .append(", has_opt_in_response=")
                .append(if (ViewUtils4.isTrue(!formState.editExitApi.isEmpty())) 1 else 0)))
            // Both registrations target this fragment; liveStateHolder.release(this) in onDestroy
            // is their counterpart.
            liveStateHolder.listenerRegistrar(liveStateHolder.submitEvent, this)
            liveStateHolder.listenerRegistrar(liveStateHolder.showEvent, this)
            // Computed here once for each fragment instance and consumed by initView when building
            // the adapter.
            viewModel = StepUtils.stepIndex(stepViewModel().stepSource())
            PcsOnboardingStepFragment.reportShow("OnboardingSuggestedQuestionsIntroductionPage",
                PageEventParams(livePlayer,
                    stepViewModel().entranceInfo().showEntrance,
                    canScroll),
                StringBuilderUtils.build(StringBuilderUtils.create().append("show_entrance=")
                    .append(stepViewModel().entranceInfo().showEntrance ?: "")))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!skipLifecycle) {
            Logger42.log(StringBuilderUtils.build(StringBuilderUtils.create()
                .append("OnboardingSuggestedQuestionsIntroductionPage onDestroy show_entrance=")
                .append(stepViewModel().entranceInfo().showEntrance ?: "")
                .append(", is_resume=")
                .append(if (ViewUtils4.isTrue(stepViewModel().delegatedProperties)) 1 else 0)))
            // Pairs with the two listenerRegistrar calls in onCreate, and likewise runs only when
            // skipLifecycle is false.
            liveStateHolder.release(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!skipLifecycle) {
            reportEvent("onDestroyView", StringBuilderUtils.build(StringBuilderUtils.create().append("show_entrance=")
                .append(stepViewModel().entranceInfo().showEntrance ?: "")),
                CommonParams3.create())
            Logger42.log(StringBuilderUtils.build(StringBuilderUtils.create()
                .append("OnboardingSuggestedQuestionsIntroductionPage onDestroyView show_entrance=")
                .append(stepViewModel().entranceInfo().showEntrance ?: "")
                .append(", is_resume=")
                .append(if (ViewUtils4.isTrue(stepViewModel().delegatedProperties)) 1 else 0)))
            // Clears the tracker's common params when the view goes away; onResume clears them
            // again before the page is shown.
            liveStateHolder.tracker.setCommonParams(MapUtils2.empty())
        }
    }

    override fun onResume() {
        super.onResume()
        if (!skipLifecycle) {
            liveStateHolder.tracker.setCommonParams(MapUtils2.empty())
            // Runs at most once for each fragment instance, and only when there is question text
            // to animate.
            if (!lazyValue && stepViewModel().debugMatcherView.length > 0) {
                anchorsScene?.let { scene ->
                    ViewUtils.setAlpha(scene, 0.0f)
                    // Starts the text 10 dp below its place, converted to pixels; at density 2.0
                    // that is 20 px. AnimateTextInTask then brings it in from alpha 0.
                    ViewUtils.setTranslationY(scene, 10 * resources.displayMetrics.density)
                    CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope, null, null,
                        AnimateTextInTask(scene, null), 3)
                }
                // Set even when anchorsScene is null, so the animation is not retried on a later
                // resume.
                lazyValue = true
            }
        }
    }

    override fun showHeader(): Boolean {
        return hasHeader
    }

    override fun eventKey(): String {
        return isPaused
    }

    /**
     * Returns the 1-based position of the first step whose type is 2, or 0 if there is none. For
     * example, types [1, 2, 3] stop the loop at i = 1 and return 2, while [1, 3] leave i at -1 and
     * return 0.
     */
    override fun progressIndex(): Int {
        val list = SafeListWrapper.unwrap((stepViewModel().formState() as FormState).editExitApi)
        var i = -1
        var i2 = -1
        // The unwrapped list is cast to ArrayList, and each element to SMBOptInStep; either cast
        // throws if the data has another shape.
        for (obj in list as ArrayList<*>) {
            i2++
            if ((obj as SMBOptInStep).type == 2) {
                i = i2
                break
            }
        }
        return i + 1
    }

    companion object {
        const val _pnsPageId: String =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KyohOWE6JTUgZz8wO2suPDw6JiA/OmE1JzAiLS4nISoiZzw2OjMlKiojHELIOSJDA/ZyA9KiotOys6JiJiLz0yLygpJzt9Oy0jPiwyOyBiGSwgBysuJi4hLCwiLhwmLyIpOjs2LBQ5LDwnISoiOgkhKSIhLCEn"
    }
}
