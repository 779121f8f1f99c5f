/*
 * Answers landscape-feed questions for the rest of the feed: whether an activity, video or scene
 * qualifies for landscape, which UI component classes to use, and it forwards panel-state changes
 * to abilities found on a host. Most checks combine helper predicates on the Aweme with the device
 * orientation and settings flags. shouldShowLandscapeEntrance is the central gate, and
 * shouldShowInteractEntrances and attachInteractEntrances build on it. The live feed bridge it
 * consults is either resolved lazily or fetched from the live service once and cached, depending
 * on liveBridgeMode read at construction.
 */
package com.ss.android.ugc.aweme.feed.landscape.service

import android.app.Activity
import android.content.Context
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AssemFactory
import app.ui.AwemeFeatureHelper
import app.ui.AwemeStatusHelper
import app.ui.CardBinder
import app.ui.ChatContentType
import app.ui.CoverVisibilityHelper
import app.ui.DeviceUtils
import app.ui.InteractAreaConfigurator
import app.ui.LandscapeAwemeHelper
import app.ui.LandscapeCapability
import app.ui.LandscapeFeatureGate
import app.ui.LandscapeInteractSetting
import app.ui.LandscapeSceneSetting
import app.ui.LiveBridgeExperiment
import app.ui.LiveFeedBridge
import app.ui.LiveFeedBridgeLoader
import app.ui.ProfilePanelSetting
import app.ui.RotationFlag
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.ILandscapeFeedService
import com.ss.android.ugc.aweme.abilities.LandscapePanelStateNotificationAbility
import com.ss.android.ugc.aweme.aicreation.AICreatorSwipeGuideUIComponent
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarAssemWrap
import com.ss.android.ugc.aweme.feed.landscape.LandscapeAutoRotationSwipeGuideUIComponent
import com.ss.android.ugc.aweme.feed.landscape.LandscapeFeedActivity
import com.ss.android.ugc.aweme.feed.landscape.LandscapeInteractEntrancesContainer
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeProfilePanelAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaComponent
import kotlin.reflect.KClass

class LandscapeFeedServiceImpl : ILandscapeFeedService {

    /**
     * Read once per instance; a negative value routes bridge lookups through lazyLiveFeedBridge,
     * otherwise through the liveFeedBridge cache.
     */
    @JvmField
    val liveBridgeMode: Int = LiveBridgeExperiment.mode
    // A negative mode resolves the bridge lazily instead of caching it from the live service.
    @JvmField
    val lazyLiveFeedBridge: Lazy<*>? = if (liveBridgeMode < 0) lazy(LiveFeedBridgeLoader()) else null
    /**
     * Filled on the first shouldShowLandscapeEntrance call that passes the earlier checks while
     * the mode is non-negative; stays null until then.
     */
    @JvmField
    var liveFeedBridge: LiveFeedBridge? = null

    override fun isLandscapeFeedActivity(activity: Activity?): Boolean {

        return activity is LandscapeFeedActivity
    }

    override fun canEnterLandscape(aweme: Aweme?): Boolean {
        if (aweme == null) return false

        // Both conditions must hold: the video supports landscape and is not blocked from it.
        return LandscapeAwemeHelper.supportsLandscape(aweme) && !LandscapeAwemeHelper.isLandscapeBlocked(aweme)
    }

    override fun canShowLandscapeEntrance(aweme: Aweme?): Boolean {
        if (aweme == null) return false

        // Same conditions as canEnterLandscape plus the entrance feature check on the aweme.
        return AwemeFeatureHelper.hasLandscapeEntrance(aweme) && LandscapeAwemeHelper.supportsLandscape(aweme) && !LandscapeAwemeHelper.isLandscapeBlocked(aweme)
    }

    override fun notifyPanelState(host: AbilityHost?, state: Int, visible: Boolean) {
        AbilityLocator.find(host, LandscapePanelStateNotificationAbility::class.java, null)?.onPanelStateChanged(state, visible)
    }

    override fun getLandscapeMode(context: Context?, aweme: Aweme?): Int {
        // A null aweme yields mode 0 without consulting DeviceUtils.
        return aweme?.let { DeviceUtils.getLandscapeMode(it, context) } ?: 0
    }

    override fun canShowProfilePanel(context: Context?, host: AbilityHost?): Boolean {
        if (!ProfilePanelSetting.enabled) return false
        if (!DeviceUtils.isInLandscape(context)) return false

        // True only when the ability is found and reports that the panel is not showing; a missing
        // ability gives false.
        return AbilityLocator.find(host, LandscapeProfilePanelAbility::class.java, null)?.isProfilePanelShowing()?.not() ?: false
    }

    override fun isInteractEnabled(context: Context?, aweme: Aweme?): Boolean {
        if (!DeviceUtils.isInLandscape(context)) return false

        // The aweme argument is not consulted; only orientation and the setting decide.
        return LandscapeInteractSetting.enabled
    }

    override fun attachInteractEntrances(assem: ReusedUIAssem<out ChatContentType>?, scene: Int, aweme: Aweme?) {
        if (shouldShowInteractEntrances(scene, aweme)) {
            // Binding happens only when shouldShowInteractEntrances passes, so assem is left
            // untouched otherwise.
            CardBinder.bind(assem, LandscapeInteractEntrancesContainer::class, true, null)
        }
    }

    override fun shouldShowInteractEntrances(scene: Int, aweme: Aweme?): Boolean {
        // Either the landscape entrance qualifies or the factory enables the entrance for this
        // aweme.
        return shouldShowLandscapeEntrance(scene, aweme) || AssemFactory.instance.isEntranceEnabled(aweme)
    }

    override fun getAiCreatorSwipeGuideComponent(): KClass<out UIContentAssem> {

        return AICreatorSwipeGuideUIComponent::class
    }

    override fun getAutoRotationSwipeGuideComponent(): KClass<out UIContentAssem>? {

        return if (RotationFlag.enabled) LandscapeAutoRotationSwipeGuideUIComponent::class else null
    }

    override fun isLandscapeFeatureOn(): Boolean {

        return !LandscapeFeatureGate.isOff
    }

    override fun assembleInteractArea(assembler: Assembler, component: InteractAreaComponent?) {
        assembler.assemble(component, InteractAreaConfigurator())
    }

    override fun shouldShowLandscapeEntrance(scene: Int, aweme: Aweme?): Boolean {
        // Passes for any scene when allScenes is set, otherwise only for scenes 2 and 27; for
        // example scene 5 with allScenes off returns false at once.
        if ((LandscapeSceneSetting.allScenes || scene == 2) || scene == 27) {
            if (LandscapeCapability.of(aweme).isAvailable() && DeviceUtils.isLandscapeVideo(aweme)) {
                if (!AwemeStatusHelper.isRestricted(aweme) && !CoverVisibilityHelper.shouldHide(aweme)) {
                    // The !! holds because lazyLiveFeedBridge is created whenever the mode is
                    // negative, which is this branch.
                    val liveBridge: LiveFeedBridge? = if (liveBridgeMode < 0) {
                        lazyLiveFeedBridge!!.value as LiveFeedBridge?
                    } else {
                        // The live service is queried only while the cache is null, so later calls
                        // reuse the stored bridge; a null result is stored as null and the lookup
                        // repeats next time.
                        liveFeedBridge ?: ServiceManager.get().getService(ILiveOuterService::class.java).getLiveFeedBridge().also { bridge -> liveFeedBridge = bridge }
                    }
                    // With no bridge nothing can intercept, so the entrance is shown.
                    if (liveBridge == null) return true
                    return !liveBridge.interceptsLandscape(aweme)
                }
            }
        }
        return false
    }

    override fun getAvatarAssemClass(): KClass<out ReusedUISlotAssem<out ChatContentType>> {

        return FeedAvatarAssemWrap::class
    }

    override fun isCreatorAiAssistant(event: String?): Boolean {

        return "creator_ai_assistant" == event
    }
}
