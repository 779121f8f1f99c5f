/*
 * Drives the "more options" entry of the video publish page: it picks at most one guidance hint
 * for the entry, keeps per-user and per-hint counters in a Keva repository, and opens the options
 * panel when the entry is clicked. refreshState tests the candidate hints in a fixed priority
 * order, records the winner in publishState and pushes it into the rendered DefaultState through
 * setState. onMoreClicked later reads publishState to report the click, bump that hint's click
 * counter and clear one-shot hints. The counters written by the show methods and by clicks are the
 * same keys refreshState reads to stop repeating a hint.
 */
package com.ss.android.ugc.aweme.shortvideo.component.option.more

import account.AccountStatus
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.text.SpannableString
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.commerce.tools.tcm.service.ICommerceToolsTcmService
import com.ss.android.ugc.aweme.ecommerce.publish.aidubbing.IAIDubbingService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.publish.IAVPublishPageUIRefactorService
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import common.AttrResolver
import app.ui.ClickNextTracker
import app.ui.CompileLogger
import common.ComponentTestFlag
import common.DiContainer
import common.DiProvider
import app.ui.EditModelUtils
import app.ui.EditReportHelper
import common.EventParams3
import app.ui.EventTracker2
import common.ExperimentConfig
import app.ui.GeofenceTracker
import app.ui.HdFeatureFlag
import common.LoadMode
import common.LogTags
import app.ui.Logger11
import common.MoreOptionHintColorListener
import app.ui.ParamBuilder
import app.ui.ServiceLocator3
import common.SettingsManager2
import app.ui.SingleBoolChi
import common.SpiLoadMode
import app.ui.SubmitEffectBizType
import app.ui.SubmitEffectSubmitType
import app.ui.TaskGroup2
import app.ui.UgcTemplateChecker
import online.lihon.tiktok.R
import optionstate.DefaultState
import optionstate.OptionAction
import optiontype.AppContextHolder6
import publishhint.ContentHolder2
import ugctemplate.TemplateHintConfig

class MoreOptionsPanelComponent(
    container: DiContainer,
    controller: ExperimentConfig,
) : OptionItem(container), MoreOptionView {

    private val loadController: ExperimentConfig = controller
    val model: VideoPublishEditModel by DiProvider.inject(getDiContainer(), VideoPublishEditModel::class.java, null)
    val context: Context by DiProvider.inject(getDiContainer(), Context::class.java, null)
    /**
     * Filled on first use by getRefactorService when refactorServiceMode is not negative; a null
     * lookup result is stored as null, so the next call looks it up again.
     */
    private var cachedRefactorService: IAVPublishPageUIRefactorService? = null
    private var refactorServiceMode = SpiLoadMode.value
    /**
     * Created only when refactorServiceMode is negative, which is the one case where
     * getRefactorService dereferences it with !!.
     */
    private var refactorServiceLazy: Lazy<IAVPublishPageUIRefactorService?>? =
        if (refactorServiceMode < 0) lazy { pluggableSpi(IAVPublishPageUIRefactorService::class.java) } else null
    /**
     * Makes refreshState run its hint selection once; only refresh() passes force and repeats it.
     */
    private var stateRefreshed = false
    private val moreOptionsPanelApiComponent: MoreOptionsPanelApiComponent by DiProvider.inject(
        getDiContainer(),
        MoreOptionsPanelApiComponent::class.java,
        null
    )
    /**
     * Hint chosen by the last selection; onMoreClicked uses its string form inside a Keva key, so
     * it must be read before the one-shot states reset it to NONE.
     */
    private var publishState: ContentHolder2 = ContentHolder2.NONE
    /**
     * Set by showAdvancedSettingsHint when the HD hint is shown; it makes onHide swap in the
     * commerce hint and makes clicks count toward click_advanced_settings_times.
     */
    private var commerceHintEnabled = false
    /**
     * Set after the animated hint plays, so isTemplateEntryAvailable returns false and the
     * animation plays once per component.
     */
    private var hintAnimationShown = false
    private var aiDubbingEnabled = false
    private var commerceHintShown = false
    private var sponsorTag = ""
    private val contentProvider: () -> DefaultState = { DefaultState(iconRes = getMoreIconRes()) }
    /**
     * Routes the entry's action to onMoreClicked, which ignores a false argument.
     */
    private val sheetHolder = OptionAction({ onMoreClicked(it) }, null)
    private val panelType: SubmitEffectSubmitType = AppContextHolder6.MORE
    private val panelStyle: SubmitEffectBizType = SubmitEffectBizType.Default

    /**
     * Marks the AI dubbing guide as the active hint and clears both commerce flags, so onHide will
     * not replace it with a commerce hint; aiDubbingEnabled later makes a click notify the dubbing
     * service.
     */
    private fun showAiDubbingEntry() {
        publishState = ContentHolder2.AI_DUBBING
        aiDubbingEnabled = true
        setState { copy(hintState = publishState) }
        commerceHintShown = false
        commerceHintEnabled = commerceHintShown
    }

    /**
     * Chooses commerce hint text only when the TCM service reports enabled: the first resource
     * when commerceHintEnabled is also true, otherwise the second; both set publishState to BC
     * without pushing hintState.
     */
    private fun showCommerceHint() {
        val hintText = when {
            commerceHintEnabled && ServiceManager.get().getService(ICommerceToolsTcmService::class.java).isTcmEnabled() -> {
                commerceHintShown = true
                publishState = ContentHolder2.BC
                context.getString(2131851646)
            }
            ServiceManager.get().getService(ICommerceToolsTcmService::class.java).isTcmEnabled() -> {
                commerceHintShown = true
                publishState = ContentHolder2.BC
                context.getString(2131851647)
            }
            else -> ""
        }
        // When TCM is off the text is empty and the current hint text is left unchanged.
        if (hintText.isNotEmpty()) {
            setState { copy(hintText = hintText) }
        }
    }

    /**
     * True only after refreshState picked the TEMPLATE hint and before the animation has played,
     * with limited mode off and every template eligibility and config check passing.
     */
    private fun isTemplateEntryAvailable(): Boolean {
        return !EditModelUtils.isLimitedMode(model)
            && (!model.mIsFromDraft || !TemplateHintConfig.isRestricted())
            && !hintAnimationShown
            && UgcTemplateChecker.isTemplateEligible(model)
            && UgcTemplateChecker.isTemplateSupported(model)
            && !TemplateHintConfig.isRestricted()
            && TemplateHintConfig.isEnabled()
            && !SingleBoolChi.isEnabled()
            && publishState == ContentHolder2.TEMPLATE
    }

    /**
     * Shown once per user: the per-user counter stored here is checked by refreshState against a
     * limit of fewer than one display.
     */
    private fun showBulletinAutoShare() {
        publishState = ContentHolder2.BULLETIN_AUTO_SHARE
        setState { copy(hintState = publishState) }
        model.creativeModel.transientPostPageModel.bulletinAutoShareShown = true
        val userId = ServiceLocator3.getUserService().getCurUserId()
        Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").let {
            val keyName = "bb_auto_share_show_times$userId"
            val count = it.getInt(keyName, 0)
            it.storeInt(keyName, count + 1)
        }
    }

    private fun isSponsored(): Boolean {
        return model.creativeModel.transientPostPageModel.isSponsored
    }

    /**
     * refreshState offers this hint while new_more_option_hint is below 3; the counter stops at 3,
     * e.g. displays take it 0→1→2→3 and the hint is then no longer chosen.
     */
    private fun showPrivacyHint() {
        publishState = ContentHolder2.PRIVACY
        setState { copy(hintState = publishState) }
        Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").let {
            val count = it.getInt("new_more_option_hint", 0)
            if (count < 3) {
                it.storeInt("new_more_option_hint", count + 1)
            }
        }
    }

    private fun getApiComponent() = moreOptionsPanelApiComponent

    /**
     * Besides showing the hint, sends the disclosure event and stores a per-user flag that makes
     * refreshState skip this hint from then on.
     */
    private fun showPrivacyDefaultOn() {
        publishState = ContentHolder2.PRIVACY_DEFAULT_ON
        setState { copy(hintState = publishState) }
        val paramBuilder = ParamBuilder()
        paramBuilder.putEncoded("enter_from", "video_post_page")
        paramBuilder.putEncoded("type", "comment_reuse_content")
        EventTracker2.sendEvent("show_disclosure_privacy_status", paramBuilder.values)
        val userId = ServiceLocator3.getUserService().getCurUserId()
        Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").storeBoolean("privacy_setting_default_on$userId", true)
    }

    /**
     * Clears both commerce flags so hiding the entry does not replace the template hint with the
     * commerce text.
     */
    private fun showTemplateHint() {
        publishState = ContentHolder2.TEMPLATE
        setState { copy(hintState = publishState) }
        commerceHintShown = false
        commerceHintEnabled = commerceHintShown
    }

    /**
     * Plays a colour animation on the hint text; the listener receives the three resolved theme
     * colours, both spannables and this component, and colours that fail to resolve fall back to
     * 0.
     */
    private fun showAnimatedHint() {
        val animator = ValueAnimator.ofFloat(0.0f, 3600.0f)
        animator.setDuration(3600L)
        val fullText = context.getString(2131822939)
        val highlightText = context.getString(2131822940)
        val fullSpannable = SpannableString(fullText)
        val highlightSpannable = SpannableString(highlightText)
        val evaluator = ArgbEvaluator()
        val startColor = AttrResolver.resolveColor(R.attr.a0r, context) ?: 0
        val endColor = AttrResolver.resolveColor(R.attr.er, context) ?: 0
        val highlightColor = AttrResolver.resolveColor(R.attr.a2d, context) ?: 0
        animator.addUpdateListener(
            MoreOptionHintColorListener(
                startColor,
                evaluator,
                endColor,
                highlightColor,
                fullSpannable,
                highlightSpannable,
                this
            )
        )
        // Counts displays while the stored value is at most 10, so the counter rises to 11 and
        // then stays there.
        Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").let {
            val count = it.getInt("redesign_more_option_hint", 0)
            if (count <= 10) {
                it.storeInt("redesign_more_option_hint", count + 1)
            }
        }
        animator.start()
        hintAnimationShown = true
        val creationId = model.getCreationId()
        // Records this creation id as having shown the template tips, which makes refreshState's
        // isTipsShown check reject the template hint for this creation.
        if (!TemplateHintConfig.isTipsShown(creationId)) {
            Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").storeString("has_show_ugc_template_tips", creationId)
        }
    }

    /**
     * Shows the HD hint while fewer than three counted clicks have been made with it and the HD
     * flag is on; otherwise the hint text is set to null, clearing it.
     */
    private fun showAdvancedSettingsHint() {
        val count = Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").getInt("click_advanced_settings_times", 0)
        Logger11.info(CompileLogger.TAG, "PublishEnhancement -> clickAdvancedSettingsTimes = $count")
        val hdEnabled = HdFeatureFlag.isEnabled()
        val hintText = if (count < 3 && hdEnabled) {
            publishState = ContentHolder2.HD
            commerceHintEnabled = true
            context.getString(2131846951)
        } else {
            null
        }
        setState { copy(hintText = hintText) }
    }

    override fun createStateProvider(): () -> DefaultState = contentProvider

    override fun createLayoutConfig(): SubmitEffectBizType = panelStyle

    /**
     * Selects a hint once without forcing; the animation follows only when the selection landed on
     * TEMPLATE and the remaining template checks pass.
     */
    override fun onShow() {
        refreshState(EditModelUtils.isLimitedMode(model), false)
        if (isTemplateEntryAvailable()) {
            showAnimatedHint()
        }
    }

    /**
     * Only when the HD hint set commerceHintEnabled: clears the text, drops the flag, then calls
     * showCommerceHint, which therefore takes its second branch (TCM enabled, flag false).
     */
    override fun onHide() {
        if (commerceHintEnabled) {
            setState { copy(hintText = null) }
            commerceHintEnabled = false
            showCommerceHint()
        }
    }

    fun getSheetHolder(): OptionAction = sheetHolder

    override fun getDefaultAction(): Any = sheetHolder

    override fun createRenderer(): SubmitEffectSubmitType = panelType

    /**
     * Uses the gear icon only when the refactor service exists and enables the refactored publish
     * icon; a missing service falls back to the ellipsis icon.
     */
    fun getMoreIconRes(): Int {
        return if (getRefactorService()?.enableRefactorPublishIcon() == true) {
            R.raw.icon_gear
        } else {
            R.raw.icon_ellipsis_horizontal
        }
    }

    /**
     * Non-forced, so after a first selection this returns at once.
     */
    override fun onReleaseResources() {
        refreshState(EditModelUtils.isLimitedMode(model), false)
    }

    /**
     * Forced, so the hint selection runs again even after an earlier refresh.
     */
    override fun refresh() {
        refreshState(EditModelUtils.isLimitedMode(model), true)
    }

    /**
     * Both branches reset sponsorTag and push it with the sponsored flag; only the visible branch
     * stores sponsored=true in sponsored_video_keva.
     */
    override fun setVisible(visible: Boolean) {
        if (visible) {
            sponsorTag = ""
            setState { copy(sponsorTag = this@MoreOptionsPanelComponent.sponsorTag, sponsored = true) }
            Keva.getRepo("sponsored_video_keva").storeBoolean("sponsored", true)
        } else {
            sponsorTag = ""
            setState { copy(sponsorTag = this@MoreOptionsPanelComponent.sponsorTag, sponsored = false) }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        setState { copy(enabled = enabled) }
    }

    /**
     * Click order matters: tracking and forced loading of the more-options group come before the
     * panel opens, then counters are bumped using the current publishState, and one-shot hints are
     * cleared last.
     */
    fun onMoreClicked(clicked: Boolean) {
        if (!clicked) return

        ClickNextTracker.track("click_publish_more_entrance")
        val editModel = model
        val params = EventParams3().apply {
            put("creation_id", editModel.getCreationId())
            put("enter_from", "video_post_page")
            put("shoot_way", editModel.mShootWay)
            put("content_source", EditModelUtils.getContentSource(editModel))
            put("content_type", EditModelUtils.getContentType(editModel))
        }
        EditReportHelper.appendCommonParams(editModel, params, false)
        EventTracker2.sendEvent("click_advanced_settings_entrance", params.values)
        GeofenceTracker.enabled = false

        // Force-load the more-options group unless loading is immediate
        val group = TaskGroup2.MORE_OPTIONS
        // With immediate loading the group is already loaded; otherwise a missing executor is
        // logged and a failing forceLoad is handed to onLoadError, so the panel still opens either
        // way.
        if (loadController.mode != LoadMode.V1_IMMEDIATE) {
            val executor = loadController.executor
            if (executor == null) {
                Logger11.error(
                    LogTags.Tools.TAG,
                    "ProgressiveLoad",
                    "event=FORCE_LOAD_FAILED mode=group group=$group reason=executor_missing"
                )
            } else {
                try {
                    executor.forceLoad(group)
                } catch (e: Exception) {
                    loadController.onLoadError(e)
                }
            }
        }
        getApiComponent().openPanel()
        // Pushes the hint state recorded by the last selection into the UI state before the click
        // handling below.
        setState { copy(hintState = publishState) }

        if (isSponsored()) {
            Keva.getRepo("sponsored_video_keva").storeBoolean("sponsored", true)
            setState { copy(sponsored = false) }
        }

        // Counts clicks only while the HD hint is active, up to 3; at 3 showAdvancedSettingsHint
        // stops offering the HD hint.
        if (commerceHintEnabled) {
            val count = Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").getInt("click_advanced_settings_times", 0)
            if (count < 3) {
                Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").storeInt("click_advanced_settings_times", count + 1)
            }
        }

        if (aiDubbingEnabled) {
            pluggableSpi(IAIDubbingService::class.java)?.onEntranceClicked()
        }

        // The key ends with the state's string form; refreshState reads the PRIVACY variant, so a
        // single click while the privacy hint is active stops that hint (count 0→1, and it needs
        // fewer than 1).
        val currentState = publishState
        val key = "click_advanced_settings_times_normally$currentState"
        val clickCount = Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").getInt(key, 0)
        Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").storeInt(key, clickCount + 1)

        // Privacy-default-on, bulletin auto-share and AI dubbing hints end after one click; other
        // states keep their hint.
        when (publishState) {
            ContentHolder2.PRIVACY_DEFAULT_ON -> {
                publishState = ContentHolder2.NONE
                setState { copy(hintState = ContentHolder2.NONE) }
            }
            ContentHolder2.BULLETIN_AUTO_SHARE -> {
                publishState = ContentHolder2.NONE
                setState { copy(hintState = ContentHolder2.NONE) }
            }
            ContentHolder2.AI_DUBBING -> {
                publishState = ContentHolder2.NONE
                setState { copy(hintState = ContentHolder2.NONE) }
            }
            else -> {}
        }
    }

    /**
     * The first matching rule wins and returns: refactor guide (shows nothing), AI dubbing,
     * bulletin auto-share, privacy default on, privacy hint, template hint, and finally the HD
     * hint followed by the commerce hint.
     */
    private fun refreshState(sponsored: Boolean, force: Boolean) {
        if (stateRefreshed && !force) return
        stateRefreshed = true

        // When the refactored new-user guide is enabled, no hint is chosen here and publishState
        // keeps its value.
        if (pluggableSpi(IAVPublishPageUIRefactorService::class.java)
                ?.isRefactorNewUserMoreOptionGuideEnable() == true) return

        val aiDubbingService = pluggableSpi(IAIDubbingService::class.java)
        if (aiDubbingService?.shouldShowGuide(model) == true) {
            showAiDubbingEntry()
            return
        }

        val editModel = model
        val accountState = AccountStatus.instance

        // Needs availability, zero previous displays for this user, a non-private account, no
        // subscribe-only setting and isPrivate() equal to 0.
        if (accountState.isBulletinAutoShareAvailable()) {
            val userId = ServiceLocator3.getUserService().getCurUserId()
            val shownTimes = Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").getInt("bb_auto_share_show_times$userId", 0)
            if (shownTimes < 1 && !accountState.isPrivateAccount()
                    && !editModel.creativeModel.privacySettingModel.isSubscribeOnly
                    && editModel.isPrivate() == 0) {
                showBulletinAutoShare()
                return
            }
        }

        val commentModel = model
        // Only a config value of 2 turns this hint on; it also requires the per-user flag to be
        // unset, commentSetting other than 3 and contentReusePermission other than 2.
        val privacyConfig = SettingsManager2.getInstance().getInt(31744, 0, "publish_privacy_setting_default_on", false)
        if (privacyConfig == 2) {
            val userId = ServiceLocator3.getUserService().getCurUserId()
            val hasSet = Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").getBoolean("privacy_setting_default_on$userId", false)
            if (!hasSet && commentModel.commentSetting != 3
                    && commentModel.creativeModel.privacySettingModel.contentReusePermission != 2) {
                showPrivacyDefaultOn()
                return
            }
        }

        // Skipped entirely when the component test flag is on; otherwise shown while fewer than 3
        // displays and no click has been counted under the PRIVACY state.
        if (!ComponentTestFlag.isEnabled()) {
            val count = Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").getInt("new_more_option_hint", 0)
            if (count < 3) {
                val state = ContentHolder2.PRIVACY
                val clickCount = Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").getInt("click_advanced_settings_times_normally$state", 0)
                if (clickCount < 1) {
                    showPrivacyHint()
                    return
                }
            }
        }

        // Requires the tips not yet shown for this creation id and the template anchor never
        // clicked, plus the eligibility and config checks shared with isTemplateEntryAvailable.
        val templateModel = model
        if (templateModel != null
                && (!templateModel.mIsFromDraft || !TemplateHintConfig.isRestricted())
                && UgcTemplateChecker.isTemplateEligible(templateModel)
                && !TemplateHintConfig.isTipsShown(templateModel.getCreationId())
                && TemplateHintConfig.isEnabled()
                && UgcTemplateChecker.isTemplateSupported(templateModel)
                && !Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").getBoolean("select_publish_with_template_anchor_clicked", false)
                && !SingleBoolChi.isEnabled()) {
            showTemplateHint()
            return
        }

        // Both run: the HD hint may set commerceHintEnabled, which then selects the first commerce
        // text if TCM is enabled.
        showAdvancedSettingsHint()
        showCommerceHint()
    }

    /**
     * A negative mode goes through the lazy holder; any other mode looks the service up on each
     * call until a non-null result is cached.
     */
    private fun getRefactorService(): IAVPublishPageUIRefactorService? {
        if (refactorServiceMode < 0) {
            return refactorServiceLazy!!.value
        } else {
            return cachedRefactorService ?: pluggableSpi(IAVPublishPageUIRefactorService::class.java).also {
                cachedRefactorService = it
            }
        }
    }
}
