/*
 * Decides whether a bottom-bar early feedback survey button should show for a feed video item, and
 * coordinates its display with a shared priority ability. On bind, the item view is hidden. When
 * the item qualifies, a show request goes to the priority ability, and its callbacks set the
 * active flag held in triggerState. computeActive builds a SurveyResult from the item's survey
 * fields and caches it per aid. It rejects non-home-feed, ad, live and card items with tracked
 * reasons, and otherwise defers to the early feedback service and a per-aid disable map. lazyLevel
 * chooses whether dependencies come from lazy values or from fields filled on first use.
 */
package com.ss.android.ugc.aweme.feed.assem.earlyfeedback

import X.AbilityBinder
import X.AbilityConfig
import X.AbilityHolder2
import X.AbilityHolder3
import X.AbilityHost
import X.AbilityLoadListener
import X.AbilityLocator
import X.AbilityProvider
import X.AdapterSpec
import X.AssemClass
import X.AssemKeyResolver
import X.BottomBarPriorityBinder
import X.ClassReferences
import X.ConsumerFn
import X.ConsumerWrapper
import X.DisposableBag
import X.EarlyFeedbackVMInitializer
import X.EventReporter
import X.FeedAbility
import X.FeedCellProtocol
import X.LazyFactory
import X.LazyInitLevel
import X.LazyValue
import X.MobEventLogger
import X.NoopAbilityEventHandler
import X.ParamBuilder
import X.ParamsHolder
import X.PendingCounter
import X.ScopeChecker
import X.ScopeProvider
import X.SettingsManager
import X.StatusObservable
import X.StatusSubject
import X.StringBuilderUtils
import X.SurveyResult
import X.SurveyTracker
import X.TriggerState
import X.ViewModelLazyFactory
import X.ViewUtils

import android.view.View

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isCard
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.earlyfeedback.IEarlyFeedbackService
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * Acts as its own feed ability: provideAbility can return this instance, while the provide*Holder
 * and provideAdapterSpec methods hand registration to BottomBarPriorityBinder and return null.
 */
class EarlyFeedbackButtonTrigger : BaseCellTriggerComponent<EarlyFeedbackButtonTrigger>(), EarlyFeedbackTriggerAbility,
    PriorityProtocol, FeedCellProtocol, AbilityProvider, AbilityHost, ScopeProvider {
    /**
     * Used only when lazyLevel is not negative; observeStatus creates it on its first call and
     * reuses it on later calls.
     */
    var statusSubject: StatusSubject<Boolean>? = null

    /**
     * Cache for the non-lazy path, filled by computeActive on its first service lookup; if that
     * lookup yields null the field stays null and the lookup is retried on the next call.
     */
    var earlyFeedbackService: IEarlyFeedbackService? = null

    /**
     * Cache for the non-lazy path of findPriorityAbility; a null lookup is not kept, so the search
     * repeats on the next call.
     */
    var priorityAbility: PriorityAbility? = null

    // lazyLevel < 0 时依赖通过懒加载获取，否则在使用时直接获取并缓存
    val lazyLevel: Int = LazyInitLevel.level

    /**
     * Holds the active flag read by isActive and written through updateActive.
     */
    val triggerState = TriggerState()

    /**
     * Each of the three lazy values here is built only when lazyLevel is negative and is null
     * otherwise, so code that reads them with !! first checks lazyLevel < 0.
     */
    val priorityAbilityLazy: LazyValue<*>? = if (lazyLevel < 0) {
        LazyFactory.createLazy {
            AbilityLocator.get(AbilityLocator.findOwner(this), PriorityAbility::class.java, null)
        }
    } else {
        null
    }

    /**
     * Unlike the other dependencies, the view model lazy value is created whatever lazyLevel is.
     */
    val viewModelLazy: LazyValue<*> = ViewModelLazyFactory.create(
        this, ClassReferences.of(EarlyFeedbackVM::class.java), EarlyFeedbackVMInitializer.INSTANCE
    )

    val serviceLazy: LazyValue<*>? = if (lazyLevel < 0) {
        LazyFactory.createLazy {
            val loaded: IEarlyFeedbackService? = pluggableSpi(IEarlyFeedbackService::class.java)
            loaded
        }
    } else {
        null
    }

    /**
     * Holds the status subscription made in observeStatus; it is cleared on unBind and before each
     * new subscription.
     */
    val disposables = DisposableBag()

    val statusSubjectLazy: LazyValue<*>? = if (lazyLevel < 0) {
        LazyFactory.createLazy { StatusSubject<Boolean>() }
    } else {
        null
    }

    /**
     * Per-aid switch written by disableSurvey; a missing key counts as enabled.
     */
    val surveyEnabledByAid = ConcurrentHashMap<String, Boolean>()

    /**
     * Filled by computeActive for every item with an aid, including items it later rejects.
     */
    val resultsByAid = ConcurrentHashMap<String, SurveyResult>()

    override fun provideAbilityHolder(): AbilityHolder2? {
        BottomBarPriorityBinder.provideAbilityHolder(this)
        return null
    }

    override fun getAbilityKey(): String = AssemKeyResolver.resolve(this)

    /**
     * getAnchorView returns this same view, so both name the item view that onBind hides.
     */
    override fun getTriggerView(): View = getItemView()

    override fun provideAdapterSpec(): AdapterSpec? {
        BottomBarPriorityBinder.provideAdapterSpec(this)
        return null
    }

    override fun provideExtraAbilityHolder(): AbilityHolder3? {
        BottomBarPriorityBinder.provideExtraAbilityHolder(this)
        return null
    }

    override fun isActive(): Boolean = triggerState.active

    /**
     * Registers with AbilityLocator only after the base class has handled the new parent.
     */
    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.attach(this)
    }

    /**
     * Each call builds a new config with a fresh MobEventLogger and a no-op event handler.
     */
    override fun customProvideFeedAbility(): AbilityConfig {
        return AbilityConfig(MobEventLogger(), NoopAbilityEventHandler())
    }

    override fun getAnchorView(): View = getTriggerView()

    /**
     * Pending means PendingCounter reports a count above zero; that count is not kept in this
     * class.
     */
    override fun isPending(): Boolean = PendingCounter.count() > 0L

    override fun unBind() {
        val holder: ParamsHolder? = paramsHolder
        // Removes only the cached survey result for the bound aid; disabled flags in
        // surveyEnabledByAid stay, so a disabled aid remains disabled on later binds.
        val aid = (holder?.params as VideoItemParams).aweme.aid
        if (aid != null) {
            resultsByAid.remove(aid)
        }
        disposables.clear()
    }

    /**
     * Hands off to tryTrigger first, then hides the item view, so the button starts hidden whether
     * or not a show is requested.
     */
    override fun onBind(params: VideoItemParams) {
        tryTrigger(params)
        ViewUtils.setVisibility(View.GONE, getItemView())
        if (shouldTrigger(params)) {
            // While something is pending, the trigger is marked inactive before the request, and
            // after it the priority ability is told the state changed to false.
            if (isPending()) updateActive(false)
            // The first callback deactivates. The second re-runs shouldTrigger for the same
            // params, so the flag reflects the item's state when that callback runs rather than at
            // bind time.
            findPriorityAbility()?.requestShow(this, {
                updateActive(false)
            }, {
                updateActive(shouldTrigger(params))
            })
            if (isPending()) notifyPriority(false)
        }
    }

    /**
     * Clearing the bag first keeps at most one observer subscribed: a second call drops the first
     * observer's subscription. Both paths reuse one subject per component.
     */
    override fun observeStatus(function: (Boolean) -> Unit) {
        disposables.clear()
        val bag = disposables
        val value: StatusObservable<Boolean>
        if (lazyLevel < 0) {
            @Suppress("UNCHECKED_CAST")
            value = statusSubjectLazy!!.value as StatusObservable<Boolean>
        } else {
            var subject = statusSubject
            if (subject == null) {
                subject = StatusSubject()
                statusSubject = subject
            }
            value = subject
        }
        bag.add(value.subscribe(ConsumerWrapper(function as ConsumerFn)))
    }

    override fun notifyPriority(z: Boolean) {
        findPriorityAbility()?.notifyStateChanged(this, z)
    }

    override fun computeActive(params: VideoItemParams): Boolean {
        val aweme = params.aweme
        val surveyResult: SurveyResult
        if (aweme == null) {
            surveyResult = SurveyResult(0)
        } else {
            val onboardingSurvey = aweme.onboardingSurvey
            // 仅在实验组中才使用服务端下发的 showSurvey
            val experimentShowSurvey = if (onboardingSurvey != null && onboardingSurvey.inExperiment == true) {
                onboardingSurvey.showSurvey
            } else {
                null
            }
            val personalizedSurveyConfig = aweme.personalizedOnboardingSurvey
            val aid = aweme.aid
            val inExperiment = aweme.onboardingSurvey?.inExperiment
            val showSurvey = aweme.onboardingSurvey?.showSurvey
            val enablePersonalizedOnboardingSurvey = personalizedSurveyConfig?.enablePersonalizedOnboardingSurvey
            val surveyName = personalizedSurveyConfig?.surveyName
            // 端侧接收服务端下发的问卷配置
            if (SettingsManager.getInstance().getBooleanValue(31744, "enable_survey_fail_reason_tracking", false, true)) {
                val personalizedValid = enablePersonalizedOnboardingSurvey == true && !surveyName.isNullOrEmpty()
                val experimentValid = inExperiment == true && showSurvey == true
                if (personalizedValid || experimentValid) {
                    val builder = ParamBuilder()
                    builder.putInt(if (inExperiment == true) 1 else 0, "in_experiment")
                    builder.putInt(if (showSurvey == true) 1 else 0, "show_survey")
                    builder.putInt(
                        if (enablePersonalizedOnboardingSurvey == true) 1 else 0,
                        "enable_personalized_onboarding_survey"
                    )
                    builder.putString("survey_name", surveyName ?: "")
                    builder.putString("item_id", aid ?: "")
                    EventReporter.report("survey_config_receive", builder.params)
                }
            }
            var name: String? = null
            val enabled: Boolean
            if (personalizedSurveyConfig != null) {
                name = personalizedSurveyConfig.surveyName
                enabled = personalizedSurveyConfig.enablePersonalizedOnboardingSurvey == true
            } else {
                enabled = false
            }
            // For that same input the result is SurveyResult(null, false, true). If inExperiment
            // were false, the third argument would be null even though showSurvey is true.
            surveyResult = SurveyResult(name, enabled, experimentShowSurvey)
        }
        // Cached before the gating checks, so a result exists even for items that are then
        // rejected.
        val aid = params.aweme.aid
        if (aid != null) {
            resultsByAid[aid] = surveyResult
        }

        // 非推荐页首页不展示
        if (params.mEventType != "homepage_hot") {
            SurveyTracker.trackEntryInvalid(params.aweme.aid, surveyResult, "invalid_entry_scene")
            return false
        }

        // 广告内容不展示问卷
        if (params.aweme.isAd) {
            SurveyTracker.trackEntryInvalid(params.aweme.aid, surveyResult, "ad_content")
            return false
        }

        // 直播内容不展示问卷
        if (params.aweme.isLive()) {
            SurveyTracker.trackEntryInvalid(params.aweme.aid, surveyResult, "live_content")
            return false
        }

        // 小卡片内容不展示问卷
        if (params.aweme.isCard()) {
            SurveyTracker.trackEntryInvalid(params.aweme.aid, surveyResult, "card_content")
            return false
        }

        // If neither path yields a service, the item counts as not active, and no reason is
        // tracked.
        val service: IEarlyFeedbackService = if (lazyLevel < 0) {
            serviceLazy!!.value as IEarlyFeedbackService? ?: return false
        } else {
            earlyFeedbackService ?: run {
                val loaded: IEarlyFeedbackService? = pluggableSpi(IEarlyFeedbackService::class.java)
                earlyFeedbackService = loaded
                loaded
            } ?: return false
        }
        val showByService = service.showNow(params.aweme.aid, surveyResult)
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("flow: ").append(if (service.flowActive()) "Low Active" else "NU")
        )
        val itemAid = params.aweme.aid
        // Example: showNow true with no entry for the aid gives true, while after
        // disableSurvey(aid) the same inputs give false. Items without an aid count as enabled
        // here.
        val surveyEnabled = (if (itemAid != null) surveyEnabledByAid[itemAid] else null) ?: true
        return showByService && surveyEnabled
    }

    /**
     * Takes effect on the next computeActive for that aid; it does not change the current active
     * flag.
     */
    override fun disableSurvey(s: String) {
        surveyEnabledByAid[s] = false
    }

    override fun updateActive(active: Boolean): Boolean = triggerState.updateActive(active)

    override fun shouldBlockOthers(): Boolean = false

    /**
     * Same string as getTriggerName.
     */
    override fun getPriorityName(): String = "bottom_button_early_feedback"

    /**
     * On the lazy path the lookup sits inside priorityAbilityLazy. On the other path, a null
     * result is looked up again on the next call.
     */
    fun findPriorityAbility(): PriorityAbility? {
        if (lazyLevel < 0) {
            return priorityAbilityLazy!!.value as PriorityAbility?
        }
        var ability = priorityAbility
        if (ability == null) {
            ability = AbilityLocator.get(AbilityLocator.findOwner(this), PriorityAbility::class.java, null)
            priorityAbility = ability
        }
        return ability
    }

    override fun isExclusive(): Boolean = false

    override fun bindAbility(o: Any, c: Class<*>) {
        AbilityBinder.bind(this, o, c)
    }

    /**
     * Requires the parent scope EarlyFeedbackScope, the same single class that getParentScopes and
     * getScopes each return in a new list.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(EarlyFeedbackScope::class.java))
    }

    override fun isForced(): Boolean = false

    override fun getTriggerName(): String = "bottom_button_early_feedback"

    /**
     * Returns null whatever class is asked for, while provideAbility can return this.
     */
    override fun getAbility(c: Class<*>): Any? = null

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(EarlyFeedbackScope::class.java)
        return list
    }

    override fun getScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(EarlyFeedbackScope::class.java)
        return list
    }

    @Suppress("UNCHECKED_CAST")
    override fun getType(): AssemClass<EarlyFeedbackButtonAssem> =
        ClassReferences.of(EarlyFeedbackButtonAssem::class.java) as AssemClass<EarlyFeedbackButtonAssem>

    /**
     * Matches on the hashCode of the name alone. Any name with that hash gets this component, and
     * every other name gets null.
     */
    override fun provideAbility(s: String): FeedAbility? {
        // 仅响应单一 ability 名称（按 hashCode 匹配）
        if (s.hashCode() != 1984802179) {
            return null
        }
        return this
    }

    /**
     * Load listeners are ignored: both registering and unregistering do nothing.
     */
    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {}

    override fun unbindAbility(o: Any, c: Class<*>) {
        AbilityBinder.unbind(this, o, c)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {}
}
