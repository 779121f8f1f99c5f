/*
 * Runs one onboarding step page that introduces the welcome message. initView fills a two-part
 * step container with texts, an intro list chosen by opt-in type and images, then starts a
 * progress coroutine and registers a step callback. onCreate makes this fragment the listener for
 * the show and submit events of eventTracker and reports a page view, and onDestroy removes it. A
 * submit event completes the current step in the view model and navigates to a page picked by the
 * type of the step that then becomes current. Each lifecycle hook returns right after super when
 * shouldSkipLifecycle is set.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BindingUtils
import shared.BooleanUtils
import app.ui.CommonParams3
import shared.CompletionCallback
import shared.CoroutineLauncher
import app.ui.FormBinding
import app.ui.FormState
import app.ui.ItemDecorationFactory
import shared.JsEvent
import shared.JsEventListener
import shared.LazyFactory
import shared.LazyValue
import app.ui.Logger42
import shared.MapUtils
import shared.MapUtils2
import shared.OptInStepAdapter
import shared.PageConfig
import app.ui.PageEventParams
import shared.PageIdSupplier
import shared.PrimaryStepBinding
import app.ui.SafeListWrapper
import shared.SecondaryStepBinding
import shared.StepProgressBlock
import shared.StepProgressCallback
import app.ui.StepUtils
import com.bytedance.android.livesdk.chatroom.api.SMBOptInStep
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingShowcaseStepFragment
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment
import online.lihon.tiktok.R

class PcsOnboardingWelcomeMessageFragment : PcsOnboardingShowcaseStepFragment(), JsEventListener {
    companion object {
        const val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KyohOWE6JTUgZz8wO2suPDw6JiA/OmE1JzAiLS4nISoiZzw2OjMlKiHELIOSojJDA/ZyA9KiotOys6JiJiLz0yLygpJzt9Oy0jPiwyOyBiGSwgBysuJi4hLCwiLhg2JCYjJCoeLTY/KCg2DjctLiI2JjE="
    }
    
    /**
     * pageName and pageLabel hold the same text: getPageTitle returns pageName, getPageName
     * returns pageLabel, and pageName is also the name given to reportPageView.
     */
    @JvmField val pageName: String="OnboardingWelcomeMessageIntroductionPage"
    @JvmField val pageLabel: String="OnboardingWelcomeMessageIntroductionPage"
    /**
     * Sent in PageEventParams with every page view reported from onCreate.
     */
    @JvmField val stepId: Int=1305
    @JvmField val skippable: Boolean=true
    @JvmField val messageType: String="dm_welcome_message"
    /**
     * Resolved on first access by getPageId, which casts the value to String; the supplier gets
     * this fragment.
     */
    @JvmField val pageIdLazy: LazyValue = LazyFactory.create(PageIdSupplier(this))
    @JvmField val completionCallback: CompletionCallback = CompletionCallback(this)
    /**
     * Carries the two event names that onCreate binds this fragment to and onDestroy unbinds, plus
     * the tracker used for show, resume and view-teardown tracking.
     */
    @JvmField val eventTracker: PageConfig=PageConfig("OnboardingWelcomeMessageConfigurationPage", 1306,
        "ttsmb_universal_popup_submit",
        "ttsmb_universal_popup_show")
    
    override fun getPageName(): String = pageLabel
    
    override fun initView(binding: FormBinding) {
        // Progress is set from the view model's current and total counts before any content is
        // filled in.
        updateStepProgress(getViewModel().getCurrentStepNumber(), getViewModel().getTotalStepCount())
        binding.titleView.text=getString(2131858111)
        binding.subtitleView.text=getString(2131858107)
        
        val stepContainer=binding.stepContainer
        stepContainer.setPrimaryContentLayout(R.layout.has)
        stepContainer.setSecondaryContentLayout(R.layout.hat)
        
        // A safe cast: if the container gives no binding of this type, the whole primary block is
        // skipped without error.
        val primaryBinding = stepContainer.getPrimaryBinding() as PrimaryStepBinding?
        primaryBinding?.let{
            it.titleText.text=getString(2131837468)
            it.description.text=getString(2131858040)
            it.delegatedProperties.layoutManager = LinearLayoutManager(stepContainer.context)
            // The list items use the same resolved opt-in type as getSubtitleText, so the list and
            // the secondary subtitle always describe the same type.
            it.delegatedProperties.adapter=OptInStepAdapter(buildIntroItems(StepUtils.resolveType(getViewModel().getOptInType())))
            BindingUtils.addItemDecoration(it.delegatedProperties, ItemDecorationFactory(8))
            // Both footers are bound to the same stepContainer, one from each binding.
            BindingUtils.bindFooter(stepContainer, it.footerButton)
        }
        
        val secondaryBinding=stepContainer.getSecondaryBinding() as SecondaryStepBinding?
        secondaryBinding?.let{
            it.imageView.setImageURI(getIntroImageUri())
            it.titleText.text=getString(2131837468)
            it.subtitleText.text=getSubtitleText()
            CommonParams3.loadImage(it.tailImageView, "ttlive_pcs_onboarding_tail_container.png")
            BindingUtils.bindFooter(stepContainer, it.footerButton)
        }
        
        // Launched on the view lifecycle scope, so the block is cancelled when the view is
        // destroyed, not when the fragment is.
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope, null, null, StepProgressBlock(binding, null), 3)
        setStepCallback(StepProgressCallback(this))
        val state2=getViewModel().getCurrentState() as FormState
        // The step type names are only logged; has_opt_in_response is 1 exactly when editExitApi
        // is non-empty.
        val steps=state2.editExitApi.map{getStepTypeName(it.type)}
        Logger42.log(
            "OnboardingWelcomeMessageIntroductionPage initView show_entrance=${getViewModel().getEnterParams().getShowEntrance() ?: ""}, is_resume=${if(BooleanUtils.isTrue(getViewModel().isResumeFlow)) 1 else 0}, steps=$steps, skip_form=${if(BooleanUtils.isTrue(getViewModel().skipForm)) 1 else 0}, has_opt_in_response=${if(BooleanUtils.isTrue(state2.editExitApi.isNotEmpty())) 1 else 0}"
        )
        // Called last, after the view is filled and the state is logged.
        getViewModel().markIntroShown()
    }
    
    /**
     * Types 1 and 2 share one string and 3 has its own; any other value, such as 0, gets the
     * default string.
     */
    fun getSubtitleText(): String{
        val optInType=StepUtils.resolveType(getViewModel().getOptInType())
        return when(optInType){
            1, 2 ->getString(2131858110)
            3 ->getString(2131858109)
            else ->getString(2131858108)
        }
    }
    
    override fun getCompletionCallback(): () -> Unit = completionCallback
    
    override fun getPageId(): String = pageIdLazy.value as String
    
    override fun getPageTitle(): String = pageName
    
    /**
     * Only the two names bound in onCreate are handled; any other event name does nothing.
     */
    override fun onJsbEvent(jsEvent: JsEvent){
        when(jsEvent.name){
            "ttsmb_universal_popup_show" ->{
                trackEvent(
                    "ttsmb_universal_popup_show",
                    "show_entrance=${getViewModel().getEnterParams().getShowEntrance() ?: ""}", CommonParams3.buildParams())
                // The show is tracked with a one-entry map whose is_cache value comes from
                // eventTracker.
                eventTracker.tracker.trackShow(
                    MapUtils.singletonMap(Pair("is_cache", eventTracker.cacheFlag)))
            }
            
            "ttsmb_universal_popup_submit" ->{
                Logger42.log(
                    "OnboardingWelcomeMessageIntroductionPage received_complete_jsb_event event_name=ttsmb_universal_popup_submit, current_step_index=${getViewModel().darkTextColors}, current_step_type=${getStepTypeName(getViewModel().debugScoreView?.type ?: 0)}"
                )
                // The log above records the step index and type before this call; after it,
                // debugScoreView is read again for the destination.
                getViewModel().completeCurrentStep()
                val info = "show_entrance=${getViewModel().getEnterParams().getShowEntrance() ?: ""}"
                // Pick the next page from the type of the step that is now current
                val destination = when(getViewModel().debugScoreView?.type){
                    4 ->R.id.a6z
                    8 ->R.id.a70
                    else ->R.id.a71
                }
                // The show_entrance text travels with the navigation so the next page can report
                // the same entrance.
                navigateTo(R.id.qc5, destination, null, null, info)
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        // The guard comes after super, so the base class always runs its own onCreate even when
        // this page skips its work.
        if(shouldSkipLifecycle) return
        val state2=getViewModel().getCurrentState() as FormState
        val steps=state2.editExitApi.map{getStepTypeName(it.type)}
        Logger42.log(
            "OnboardingWelcomeMessageIntroductionPage onCreate show_entrance=${getViewModel().getEnterParams().getShowEntrance() ?: ""}, is_resume=${if(BooleanUtils.isTrue(getViewModel().isResumeFlow)) 1 else 0}, steps=$steps, skip_form=${if(BooleanUtils.isTrue(getViewModel().skipForm)) 1 else 0}, has_opt_in_response=${if(BooleanUtils.isTrue(state2.editExitApi.isNotEmpty())) 1 else 0}"
        )
        // Both names are bound to the same listener; onJsbEvent tells them apart by jsEvent.name.
        eventTracker.bindListener.invoke(eventTracker.submitEventName, this)
        eventTracker.bindListener.invoke(eventTracker.showEventName, this)
        PcsOnboardingStepFragment.reportPageView(pageName,
            PageEventParams(livePlayer, getViewModel().getEnterParams().getShowEntrance(), stepId),
            "show_entrance=${getViewModel().getEnterParams().getShowEntrance() ?: ""}")
    }
    
    override fun onDestroy(){
        super.onDestroy()
        if(shouldSkipLifecycle) return
        Logger42.log(
            "OnboardingWelcomeMessageIntroductionPage onDestroy show_entrance=${getViewModel().getEnterParams().getShowEntrance() ?: ""}, is_resume=${if(BooleanUtils.isTrue(getViewModel().isResumeFlow)) 1 else 0}"
        )
        // Mirrors the binding in onCreate, so no popup events reach this fragment after it is
        // destroyed.
        eventTracker.unbind(this)
    }
    
    override fun onDestroyView(){
        super.onDestroyView()
        if(shouldSkipLifecycle) return
        // Reports the view teardown as an event named onDestroyView with the current
        // show_entrance.
        trackEvent(
            "onDestroyView",
            "show_entrance=${getViewModel().getEnterParams().getShowEntrance() ?: ""}", CommonParams3.buildParams())
        Logger42.log(
            "OnboardingWelcomeMessageIntroductionPage onDestroyView show_entrance=${getViewModel().getEnterParams().getShowEntrance() ?: ""}, is_resume=${if(BooleanUtils.isTrue(getViewModel().isResumeFlow)) 1 else 0}"
        )
        // Same empty-map track call as in onResume, so tracking happens both when the page returns
        // and when its view goes away.
        eventTracker.tracker.track(MapUtils2.emptyMap())
    }
    
    override fun onResume(){
        super.onResume()
        if(shouldSkipLifecycle) return
        eventTracker.tracker.track(MapUtils2.emptyMap())
    }
    
    // 1-based position of the first step of type 3, or 0 when there is none
    override fun getVisibleStepCount(): Int = (SafeListWrapper.filterSteps((getViewModel().getCurrentState() as FormState).editExitApi) as ArrayList<SMBOptInStep>).indexOfFirst { it.type == 3 } + 1
    /**
     * Always true for this page, from the skippable field.
     */
    override fun isSkippable(): Boolean = skippable
    /**
     * Returns the fixed messageType value dm_welcome_message.
     */
    override fun getMessageType(): String = messageType

}
