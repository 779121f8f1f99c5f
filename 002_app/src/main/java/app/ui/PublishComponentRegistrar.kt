/*
 * Picks which publish-page option components get registered with the component manager for one
 * publish session, based on experiment flags, remote settings, account state, compliance
 * restrictions and the edit model. A few flags computed at the top steer many later branches, and
 * they decide whether some components are registered eagerly or later in lazy, toggle-gated form.
 * Each registration logs its component and API class, creates its own ComponentBinder, and passes
 * the owner, a load mode, an optional toggle, the API class, the implementation class and a
 * factory object to registry.manager.register. Built-in components go first, then components from
 * plugin services found through ServiceManager, then the lazy, toggle-gated ones.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.DeclarationOption
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.ogc.declaration.IDeclarationService
import com.ss.android.ugc.aweme.port.`in`.IAVSettingService
import com.ss.android.ugc.aweme.property.AVSettingsWrapper
import com.ss.android.ugc.aweme.services.publish.IAVPublishPageUIRefactorService
import com.ss.android.ugc.aweme.shortvideo.component.alttext.AltTextComponent
import com.ss.android.ugc.aweme.shortvideo.component.collab.CollabComponent
import com.ss.android.ugc.aweme.shortvideo.component.commerce.CommerceComponent
import com.ss.android.ugc.aweme.shortvideo.component.commerce.CommerceOptionComponent
import com.ss.android.ugc.aweme.shortvideo.component.hd.HdComponent
import com.ss.android.ugc.aweme.shortvideo.component.language.LanguageComponent
import com.ss.android.ugc.aweme.shortvideo.component.option.more.MoreOptionsPanelComponent
import com.ss.android.ugc.aweme.shortvideo.component.option.more.MoreOptionView
import com.ss.android.ugc.aweme.shortvideo.component.permission.PermissionOptionComponent
import com.ss.android.ugc.aweme.shortvideo.component.playlist.AddToPlaylistComponent
import com.ss.android.ugc.aweme.shortvideo.component.privacy.AigcLabelComponent
import com.ss.android.ugc.aweme.shortvideo.component.privacy.CommentPrivacyComponent
import com.ss.android.ugc.aweme.shortvideo.component.privacy.ContentReuseComponent
import com.ss.android.ugc.aweme.shortvideo.component.privacy.DuetPrivacyComponent
import com.ss.android.ugc.aweme.shortvideo.component.privacy.MatureThemeComponent
import com.ss.android.ugc.aweme.shortvideo.component.privacy.PrivacyCheckComponent
import com.ss.android.ugc.aweme.shortvideo.component.privacy.StitchPrivacyComponent
import com.ss.android.ugc.aweme.shortvideo.component.schedule.SchedulePostComponent
import com.ss.android.ugc.aweme.shortvideo.component.submiteffect.SubmitEffectView
import com.ss.android.ugc.aweme.shortvideo.component.template.TemplateComponent
import com.ss.android.ugc.aweme.shortvideo.component.watermark.WatermarkComponent
import com.ss.android.ugc.aweme.shortvideo.component.PublishEditUtils
import com.ss.android.ugc.aweme.shortvideo.componentservices.PublishComponentService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.privacy.PrivacyUtils
import com.ss.android.ugc.aweme.shortvideo.services.ExternalPublishComponentService
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem

import watermarkmode.WatermarkModeConfig

import privacyconfig.GsonHolder2

import kotlin.jvm.internal.AwS109S0110000_36_I1
import kotlin.jvm.internal.AwS385S0200000_20_I1
import kotlin.jvm.internal.AwS401S0200000_36_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import kotlin.jvm.internal.AwS565S0100000_31_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1

import mobileeffect.MonitorBase

import videocheck.VideoCheckUtils

import externalpublish.ExternalPublishOptionsKey

import effectflags.FeatureFlagHolder

import audiocopyright.AudioCopyrightComponent

import maturetheme.FeatureSwitchHolder

import videotag.VideoTagSettings

import publishmode.ModeProvider

import shareconfig.DisplayConfig

/**
 * Registers the components of the publish options page. Which components are added depends on
 * experiments, settings, the logged-in account and the edit model.
 */
object PublishComponentRegistrar {
    /**
     * Registration follows source order, and several components have two paths that exclude each
     * other. LanguageComponent, CollabComponent and CommentPrivacyComponent are registered eagerly
     * when newLanguageFlag is false and lazily when it is true. AigcLabelComponent and
     * MatureThemeComponent are eager when moreOptionFlag is false and lazy when it is true.
     * WatermarkOptionComponent and WatermarkComponent depend on opposite values of the same revert
     * setting. When changing a condition on one path, change its counterpart too, or the option
     * may show twice or not at all.
     */
    @JvmStatic
    fun registerComponents(
        registry: ComponentRegistry3,
        experimentConfig: ExperimentConfig,
        publishModel: VideoPublishEditModel,
        scene: VideoPublishContainerScene,
    ) {
        // Computed once and used three times: as the AIGC entry in the canDeclare map, to gate the
        // eager AigcLabelComponent, and to gate its lazy form.
        val aigcFlag = PrivacyUtils.isAigcOptionEnabled(publishModel)
        // Photo mode forces this to false whatever the feature switch says. For example, a photo
        // post with the switch on gets false here, so neither MatureThemeComponent path registers
        // and AUDIENCE_CONTROL is sent as false.
        val matureFlag = !EditModelUtils.isPhotoMode(publishModel) && FeatureSwitchHolder.isEnabled()
        val declarationService = IDeclarationService.getService()
        // Falls back to false when the declaration service or its publisher is null. Otherwise the
        // publisher decides from a two-entry map of the AIGC and mature flags above. The result
        // gates DeclarationComponent and picks the option strategy objects used in the lazy AIGC
        // and mature blocks.
        val declarableFlag = declarationService?.getPublisher()?.let { publisher ->
            publisher.canDeclare(
                CollectionUtils.mapOf(
                    Pair(DeclarationOption.AIGC, aigcFlag),
                    Pair(DeclarationOption.AUDIENCE_CONTROL, matureFlag),
                )
            )
        } ?: false
        // The remote setting's value is passed through experimentConfig.isEnabled, and only that
        // result is used. When true, the AIGC label and mature theme options move from eager
        // registration to the lazy block near the end.
        val moreOptionFlag = experimentConfig.isEnabled(
            SettingsManager2.getInstance().getBoolean(31744, "studio_publish_ff_more_items", true, false)
        )
        // Read the same way as moreOptionFlag. When true, the language, comment privacy and collab
        // options are registered lazily with toggles instead of eagerly.
        val newLanguageFlag = experimentConfig.isEnabled(
            SettingsManager2.getInstance().getBoolean(31744, "studio_publish_ff_new_option_progressive", true, false)
        )
        // Shared by every eager registration, which also passes a null toggle. The lazy
        // registrations instead resolve LoadMode.LAZY through ComponentExecutionFactory and pass a
        // toggle built from experimentConfig.
        val immediateMode = LoadMode.IMMEDIATE

        // The run blocks only scope the local binder; components inside a bare run block are
        // registered on every call.
        run {
            Logger2.log("register component ${PermissionOptionComponent::class.java.name} api ${PlayerController7::class.java.name}")
            // A new binder is created for each registration, and no binder is passed to more than
            // one register call.
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, PlayerController7::class.java, PermissionOptionComponent::class.java, AwS401S0200000_36_I1(binder, registry, experimentConfig, 202))
        }

        // Video tags are added only when the tag config reports enabled.
        if (VideoTagSettings.config.isEnabled(true)) {
            Logger2.log("register component ${VideoTagComponent::class.java.name} api ${ApiComponent::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, ApiComponent::class.java, VideoTagComponent::class.java, AwS570S0100000_36_I1(binder, registry, 1156))
        }

        // Schedule post registers on every call, and its factory also receives the container
        // scene.
        run {
            Logger2.log("register component ${SchedulePostComponent::class.java.name} api ${SchedulePostApi::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, SchedulePostApi::class.java, SchedulePostComponent::class.java, AwS401S0200000_36_I1(binder, registry, scene, 197))
        }

        // Eager path for the language option. The lazy path under newLanguageFlag covers the other
        // case, so exactly one LanguageComponent registration happens per call.
        if (!newLanguageFlag) {
            Logger2.log("register component ${LanguageComponent::class.java.name} api ${LanguageComponentApi::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, LanguageComponentApi::class.java, LanguageComponent::class.java, AwS401S0200000_36_I1(binder, registry, scene, 198))
        }

        // Needs both the test flag and a non-photo (video) edit model.
        if (ComponentTestFlag.isEnabled() && !EditModelUtils.isPhotoMode(publishModel)) {
            Logger2.log("register component ${ThirdPartyComponent::class.java.name} api ${ThirdPartyComponentApi::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, ThirdPartyComponentApi::class.java, ThirdPartyComponent::class.java, AwS401S0200000_36_I1(binder, registry, experimentConfig, 199))
        }

        // The more-options panel is registered whether or not moreOptionFlag is set; that flag
        // only decides how the AIGC and mature options are added.
        run {
            Logger2.log("register component ${MoreOptionsPanelComponent::class.java.name} api ${MoreOptionView::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, MoreOptionView::class.java, MoreOptionsPanelComponent::class.java, AwS401S0200000_36_I1(binder, registry, experimentConfig, 200))
        }

        val uiRefactorService = pluggableSpi(IAVPublishPageUIRefactorService::class.java)
        // A missing refactor service counts as not disabling share.
        val disableShare = uiRefactorService?.disableShareShow() ?: false
        // True only when both the display config and the refactor service ask to hide share; it
        // then forces the silent-share component on below.
        val hideShare = DisplayConfig.hideShareEnabled && disableShare
        // Silent share is considered only when the edit model is not restricted, saving uploaded
        // videos is enabled, and the user's save-at-post setting is off.
        if (!ExperimentFlags17.isRestricted(publishModel) && AVSettingsWrapper.enableSaveUploadVideo() && !ServiceManager.get().getService(IAVSettingService::class.java).getSaveAtPost()) {
            // An unreadable silent-share setting still shows the component.
            val showSilentShare = try {
                // Either condition is enough. For example, silentShareConfigurable false with
                // hideShare true still gives true, so the component registers.
                ShareSettingsStore.holder.settings.silentShareConfigurable || hideShare
            } catch (e: SettingsValueException) {
                true
            }
            if (showSilentShare) {
                Logger2.log("register component ${SilentShareComponent::class.java.name} api ${SilentShareComponentApi::class.java.name}")
                val binder = ComponentBinder()
                registry.manager.register(registry.owner, immediateMode, null, SilentShareComponentApi::class.java, SilentShareComponent::class.java, AwS557S0100000_23_I1(binder, registry, 1141))
            }
        }

        // Needs the mode provider to return 1 and a post that did not start from template
        // creation. Its factory, like the scene-based ones, receives the container scene.
        if (ModeProvider.getMode() == 1 && !PublishEditUtils.isFromCreateTemplate(publishModel)) {
            Logger2.log("register component ${ModeOptionComponent::class.java.name} api ${ModeOptionApi::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, ModeOptionApi::class.java, ModeOptionComponent::class.java, AwS385S0200000_20_I1(binder, registry, scene, 376))
        }

        val accountService = ServiceLocator5.get().accountService
        // Only a logged-in account that is also eligible for the option gets this component.
        if (accountService.isLogin && accountService.isOptionEligible()) {
            Logger2.log("register component ${AccountOptionComponent::class.java.name} api ${AccountOptionApi::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, AccountOptionApi::class.java, AccountOptionComponent::class.java, AwS570S0100000_36_I1(binder, registry, 1152))
        }

        // Eager comment privacy needs all three flags off. The lazy form in the newLanguageFlag
        // block checks the same two configs with newLanguageFlag on, so the two paths never both
        // run.
        if (!GsonHolder2.config.isEnabled() && !ComponentFeatureGate.isEnabled() && !newLanguageFlag) {
            Logger2.log("register component ${CommentPrivacyComponent::class.java.name} api ${PrivacyComponentApi::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, PrivacyComponentApi::class.java, CommentPrivacyComponent::class.java, AwS570S0100000_36_I1(binder, registry, 1161))
        }

        // Duet and stitch privacy share one condition and always register together. Each uses its
        // own API class and its own binder.
        if (!GsonHolder2.config.isEnabled()) {
            Logger2.log("register component ${DuetPrivacyComponent::class.java.name} api ${PrivacyOptionComponentApi::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, PrivacyOptionComponentApi::class.java, DuetPrivacyComponent::class.java, AwS557S0100000_23_I1(binder, registry, 1136))
            Logger2.log("register component ${StitchPrivacyComponent::class.java.name} api ${PrivacyOptionComponentApi2::class.java.name}")
            val stitchBinder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, PrivacyOptionComponentApi2::class.java, StitchPrivacyComponent::class.java, AwS557S0100000_23_I1(stitchBinder, registry, 1138))
        }

        // Eager collab path. The newLanguageFlag block registers the lazy form in the opposite
        // case.
        if (!newLanguageFlag) {
            Logger2.log("register component ${CollabComponent::class.java.name} api ${CollabComponentApi::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, CollabComponentApi::class.java, CollabComponent::class.java, AwS570S0100000_36_I1(binder, registry, 1162))
        }

        // HD applies only to video, and only when the transient post-page model enables it.
        if (!EditModelUtils.isPhotoMode(publishModel) && publishModel.creativeModel.transientPostPageModel.enableHd) {
            Logger2.log("register component ${HdComponent::class.java.name} api ${HdComponentApi::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, HdComponentApi::class.java, HdComponent::class.java, AwS557S0100000_23_I1(binder, registry, 1140))
        }

        // The template component registers on every call.
        run {
            Logger2.log("register component ${TemplateComponent::class.java.name} api ${ApiComponent::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, ApiComponent::class.java, TemplateComponent::class.java, AwS570S0100000_36_I1(binder, registry, 1163))
        }

        // Registers when any exported effect is submittable, or, with the feature flag on, when
        // any is still pending. For example, with the flag off and only pending effects, nothing
        // is registered.
        if (MonitorBase.hasSubmittableEffects(publishModel.creativeModel.mobileEffectsModel2.exportedEffects)
            || (FeatureFlagHolder.enabled && MonitorBase.hasPendingEffects(publishModel.creativeModel.mobileEffectsModel2.exportedEffects))
        ) {
            Logger2.log("register component ${SubmitEffectComponent::class.java.name} api ${SubmitEffectView::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, SubmitEffectView::class.java, SubmitEffectComponent::class.java, AwS570S0100000_36_I1(binder, registry, 1164))
        }

        // WatermarkOptionComponent needs the shared preconditions (not restricted, watermark mode
        // 2) and the revert setting read as false.
        if (!ExperimentFlags17.isRestricted(publishModel) && WatermarkModeConfig.mode == 2 && !SettingsManager2.getInstance().getBoolean(31744, "studio_revert_watermark_option", true, false)) {
            Logger2.log("register component ${WatermarkOptionComponent::class.java.name} api ${ApiComponent::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, ApiComponent::class.java, WatermarkOptionComponent::class.java, AwS570S0100000_36_I1(binder, registry, 1165))
        }

        // Alt text is added only for photo posts, the opposite of the video-only checks elsewhere.
        if (EditModelUtils.isPhotoMode(publishModel)) {
            Logger2.log("register component ${AltTextComponent::class.java.name} api ${ApiComponent::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, ApiComponent::class.java, AltTextComponent::class.java, AwS401S0200000_36_I1(binder, registry, scene, 201))
        }

        // Same preconditions as WatermarkOptionComponent but with the revert setting true, so at
        // most one watermark component registers per call. The setting is read separately for each
        // check.
        if (!ExperimentFlags17.isRestricted(publishModel) && WatermarkModeConfig.mode == 2 && SettingsManager2.getInstance().getBoolean(31744, "studio_revert_watermark_option", true, false)) {
            Logger2.log("register component ${WatermarkComponent::class.java.name} api ${ApiComponent::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, ApiComponent::class.java, WatermarkComponent::class.java, AwS570S0100000_36_I1(binder, registry, 1166))
        }

        // Eager AIGC label, used only when the more-options experiment is off. Its factory
        // receives declarableFlag directly, while the lazy form receives a strategy object chosen
        // from it.
        if (!moreOptionFlag && aigcFlag) {
            Logger2.log("register component ${AigcLabelComponent::class.java.name} api ${OptionItem::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, OptionItem::class.java, AigcLabelComponent::class.java, AwS109S0110000_36_I1(binder, registry, declarableFlag, 22))
        }

        if (!EditModelUtils.isPhotoMode(publishModel) && SettingsManager.getInstance().getIntValue("audio_copyright_detect_optimize_downgrade", 0) == 0) {
            Logger2.log("register component ${AudioCopyrightComponent::class.java.name} api ${AudioCopyrightApi::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, AudioCopyrightApi::class.java, AudioCopyrightComponent::class.java, AwS401S0200000_36_I1(binder, registry, publishModel, 188))
        }

        // Added only when the requirement check accepts the edit model.
        if (ComponentRequirementCheck.isSatisfied(publishModel)) {
            Logger2.log("register component ${PrivacyCheckComponent::class.java.name} api ${ComponentRequirementApi::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, ComponentRequirementApi::class.java, PrivacyCheckComponent::class.java, AwS385S0200000_20_I1(binder, registry, scene, 374))
        }

        // Eager mature-theme path, the counterpart of the lazy registration in the moreOptionFlag
        // block.
        if (!moreOptionFlag && matureFlag) {
            Logger2.log("register component ${MatureThemeComponent::class.java.name} api ${ApiComponent::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, ApiComponent::class.java, MatureThemeComponent::class.java, AwS109S0110000_36_I1(binder, registry, declarableFlag, 23))
        }

        // Shown only when the publisher accepted the AIGC and audience-control map built at the
        // top.
        if (declarableFlag) {
            Logger2.log("register component ${DeclarationComponent::class.java.name} api ${DeclarationApi::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, DeclarationApi::class.java, DeclarationComponent::class.java, AwS401S0200000_36_I1(binder, registry, scene, 189))
        }

        // Content reuse and privacy guide belong to the ungated setup. When the gate is on, the
        // next block registers the gated components instead.
        if (!ComponentFeatureGate.isEnabled()) {
            if (PrivacyUtils.isContentReuseEnabled()) {
                Logger2.log("register component ${ContentReuseComponent::class.java.name} api ${ApiComponent::class.java.name}")
                val binder = ComponentBinder()
                registry.manager.register(registry.owner, immediateMode, null, ApiComponent::class.java, ContentReuseComponent::class.java, AwS385S0200000_20_I1(binder, registry, scene, 375))
            }
            if (PrivacyUtils.isPrivacyGuideEnabled()) {
                Logger2.log("register component ${PrivacyGuideComponent::class.java.name} api ${ApiComponent::class.java.name}")
                val binder = ComponentBinder()
                registry.manager.register(registry.owner, immediateMode, null, ApiComponent::class.java, PrivacyGuideComponent::class.java, AwS401S0200000_36_I1(binder, registry, scene, 190))
            }
        }

        // GatedComponentRegistrar.register runs before the three gated components are added. Its
        // extra arguments are passed through as given here.
        if (ComponentFeatureGate.isEnabled()) {
            GatedComponentRegistrar.register(registry, scene, true, false, 8)
            Logger2.log("register component ${GatedOptionComponent::class.java.name} api ${ApiComponent::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, ApiComponent::class.java, GatedOptionComponent::class.java, AwS570S0100000_36_I1(binder, registry, 1153))
            Logger2.log("register component ${GatedSwitchComponent::class.java.name} api ${ApiComponent::class.java.name}")
            val switchBinder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, ApiComponent::class.java, GatedSwitchComponent::class.java, AwS570S0100000_36_I1(switchBinder, registry, 1154))
            Logger2.log("register component ${GatedEntryComponent::class.java.name} api ${GatedEntryApi::class.java.name}")
            val entryBinder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, GatedEntryApi::class.java, GatedEntryComponent::class.java, AwS570S0100000_36_I1(entryBinder, registry, 1155))
        }

        // A missing restriction item is replaced by a default PrivacySettingsRestrictionItem, so
        // the showType check below always has an object.
        val storyItem = ComplianceServiceProvider.getService().getRestrictionItem(1, "share_to_story")
            ?: PrivacySettingsRestrictionItem()
        // A showType of 2 suppresses share-to-story, and so does a zero video length. The
        // restriction item is handed to the component's factory.
        if (storyItem.showType != 2 && publishModel.videoLength != 0) {
            Logger2.log("register component ${ShareToStoryComponent::class.java.name} api ${ApiComponent::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, ApiComponent::class.java, ShareToStoryComponent::class.java, AwS401S0200000_36_I1(binder, registry, storyItem, 192))
        }

        if (!EditModelUtils.isPhotoMode(publishModel)) {
            // Looked up only for video, and with the same null fallback as the story item.
            val stickerItem = ComplianceServiceProvider.getService().getRestrictionItem(1, "create_sticker")
                ?: PrivacySettingsRestrictionItem()
            // Needs the restriction to allow display, sticker support for this edit model, and a
            // non-zero video length.
            if (stickerItem.showType != 2 && VideoCheckUtils.supportsSticker(publishModel) && publishModel.videoLength != 0) {
                Logger2.log("register component ${CreateStickerComponent::class.java.name} api ${ApiComponent::class.java.name}")
                val binder = ComponentBinder()
                registry.manager.register(registry.owner, immediateMode, null, ApiComponent::class.java, CreateStickerComponent::class.java, AwS401S0200000_36_I1(binder, registry, stickerItem, 194))
            }
        }

        // Add-to-playlist registers on every call.
        run {
            Logger2.log("register component ${AddToPlaylistComponent::class.java.name} api ${PlaylistApi::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, PlaylistApi::class.java, AddToPlaylistComponent::class.java, AwS565S0100000_31_I1(binder, registry, 478))
        }

        if (ExtraOptionFlag.enabled) {
            Logger2.log("register component ${ExtraOptionComponent::class.java.name} api ${ApiComponent::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, ApiComponent::class.java, ExtraOptionComponent::class.java, AwS570S0100000_36_I1(binder, registry, 1158))
        }

        // The flag is read through its value property when this line runs.
        if (PrivacyComponentFlag.lazyEnabled.value) {
            Logger2.log("register component ${PrivacyComponent::class.java.name} api ${ApiComponent::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, ApiComponent::class.java, PrivacyComponent::class.java, AwS570S0100000_36_I1(binder, registry, 1160))
        }

        // Commerce is skipped entirely under a compliance restriction.
        if (!ComplianceServiceProvider.getService().isRestricted()) {
            Logger2.log("register component ${CommerceComponent::class.java.name} api ${ApiComponent::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, ApiComponent::class.java, CommerceComponent::class.java, AwS401S0200000_36_I1(binder, registry, scene, 196))
            // The commerce option is nested, so it registers only together with CommerceComponent
            // and only when the post-page model enables commerce.
            if (publishModel.creativeModel.transientPostPageModel.enableCommerce) {
                Logger2.log("register component ${CommerceOptionComponent::class.java.name} api ${CommerceComponentApi::class.java.name}")
                val optionBinder = ComponentBinder()
                registry.manager.register(registry.owner, immediateMode, null, CommerceComponentApi::class.java, CommerceOptionComponent::class.java, AwS557S0100000_23_I1(optionBinder, registry, 1137))
            }
        }

        // Auto-save draft applies only to posts that started from template creation with the
        // privacy flag on. The nested component adds a further toggle on top of that.
        if (PublishEditUtils.isFromCreateTemplate(publishModel) && PrivacyFlag.isEnabled()) {
            Logger2.log("register component ${AutoSaveDraftComponent::class.java.name} api ${AutoSaveDraftApi::class.java.name}")
            val binder = ComponentBinder()
            registry.manager.register(registry.owner, immediateMode, null, AutoSaveDraftApi::class.java, AutoSaveDraftComponent::class.java, AwS554S0100000_20_I1(binder, registry, 821))
            if (FeatureToggle3.isEnabled()) {
                Logger2.log("register component ${NestedComponent::class.java.name} api ${NestedComponentApi::class.java.name}")
                val nestedBinder = ComponentBinder()
                registry.manager.register(registry.owner, immediateMode, null, NestedComponentApi::class.java, NestedComponent::class.java, AwS557S0100000_23_I1(nestedBinder, registry, 1139))
            }
        }

        // getServices may return null, and the safe call then skips the loop. Each plugin service
        // registers into the same registry under PublishOptionsKey, after all built-in eager
        // components above.
        ServiceManager.get().getServices(PublishComponentService::class.java, true)?.forEach { service ->
            service.registerPublish(registry, PublishOptionsKey.PUBLISH_OPTIONS)
        }
        // External services use the same registry but a separate key,
        // ExternalPublishOptionsKey.PUBLISH_OPTIONS.
        ServiceManager.get().getServices(ExternalPublishComponentService::class.java, true)?.forEach { service ->
            service.registerPublish(registry, ExternalPublishOptionsKey.PUBLISH_OPTIONS)
        }

        // Lazy counterparts of the eager AIGC and mature registrations. Each is created with a
        // toggle that experimentConfig builds from a name, a condition and a default.
        if (moreOptionFlag) {
            val lazyStrategy = ComponentExecutionFactory.resolve(LoadMode.LAZY)
            if (aigcFlag) {
                // The strategy depends on whether the publisher accepted the declaration. Its
                // state() value is given to both the toggle condition and the toggle default, and
                // the same object also goes to the component factory.
                val optionStrategy: SubmitEffectBizType = if (declarableFlag) ColorHolder2 else EmptyProvider
                val exposureFlag = optionStrategy.state()
                val aigcToggle = experimentConfig.createToggle(
                    "publish_aigc_option_component",
                    OptionStateFactory.condition(false, exposureFlag),
                    OptionStateFactory.defaultValue(exposureFlag),
                )
                Logger2.log("register component ${AigcLabelComponent::class.java.name} api ${OptionItem::class.java.name}")
                val lazyBinder = ComponentBinder()
                registry.manager.register(registry.owner, lazyStrategy, aigcToggle, OptionItem::class.java, AigcLabelComponent::class.java, AwS401S0200000_36_I1(lazyBinder, registry, optionStrategy, 191))
            }

            if (matureFlag) {
                // Same pattern as the AIGC block, but with ColorProvider when declarable and
                // EmptyProvider otherwise.
                val optionStrategy: SubmitEffectBizType = if (declarableFlag) ColorProvider else EmptyProvider
                val exposureFlag = optionStrategy.state()
                val matureToggle = experimentConfig.createToggle(
                    "publish_mature_theme_option_component",
                    OptionStateFactory.condition(false, exposureFlag),
                    OptionStateFactory.defaultValue(exposureFlag),
                )
                Logger2.log("register component ${MatureThemeComponent::class.java.name} api ${ApiComponent::class.java.name}")
                val lazyBinder = ComponentBinder()
                registry.manager.register(registry.owner, lazyStrategy, matureToggle, ApiComponent::class.java, MatureThemeComponent::class.java, AwS401S0200000_36_I1(lazyBinder, registry, optionStrategy, 193))
            }
        }

        // Lazy replacements for the eager language, comment privacy and collab registrations
        // skipped when newLanguageFlag is true.
        if (newLanguageFlag) {
            val lazyStrategy = ComponentExecutionFactory.resolve(LoadMode.LAZY)
            val languageState = LanguageOptionState
            // The language toggle uses LanguageOptionState for both its condition and its default.
            val languageToggle = experimentConfig.createToggle(
                "publish_language_option_component",
                OptionStateFactory.condition(false, languageState),
                OptionStateFactory.defaultValue(languageState),
            )
            Logger2.log("register component ${LanguageComponent::class.java.name} api ${LanguageComponentApi::class.java.name}")
            val lazyBinder = ComponentBinder()
            registry.manager.register(registry.owner, lazyStrategy, languageToggle, LanguageComponentApi::class.java, LanguageComponent::class.java, AwS401S0200000_36_I1(lazyBinder, registry, scene, 195))

            // Same config checks as the eager comment privacy path, without the newLanguageFlag
            // check, since this block already requires it.
            if (!GsonHolder2.config.isEnabled() && !ComponentFeatureGate.isEnabled()) {
                // Photo posts with the test flag use the Comment strategy; all other posts use
                // OptionStrategyDefault. The strategy only feeds the toggle's state and is not
                // passed to the factory.
                val commentStrategy: SubmitEffectBizType = if (EditModelUtils.isPhotoMode(publishModel) && ComponentTestFlag.isEnabled()) {
                    SubmitEffectBizType.Comment
                } else {
                    OptionStrategyDefault
                }
                val exposureState = commentStrategy.state()
                val commentToggle = experimentConfig.createToggle(
                    "publish_comment_option_component",
                    OptionStateFactory.condition(false, exposureState),
                    OptionStateFactory.defaultValue(exposureState),
                )
                Logger2.log("register component ${CommentPrivacyComponent::class.java.name} api ${PrivacyComponentApi::class.java.name}")
                val commentBinder = ComponentBinder()
                registry.manager.register(registry.owner, lazyStrategy, commentToggle, PrivacyComponentApi::class.java, CommentPrivacyComponent::class.java, AwS570S0100000_36_I1(commentBinder, registry, 1157))
            }

            // Collab is registered lazily on every pass through this block, with
            // OptionState.Collab as both the toggle condition and the default.
            val collabToggle = experimentConfig.createToggle(
                "publish_collab_option_component",
                OptionStateFactory.condition(false, OptionState.Collab),
                OptionStateFactory.defaultValue(OptionState.Collab),
            )
            Logger2.log("register component ${CollabComponent::class.java.name} api ${CollabComponentApi::class.java.name}")
            val collabBinder = ComponentBinder()
            registry.manager.register(registry.owner, lazyStrategy, collabToggle, CollabComponentApi::class.java, CollabComponent::class.java, AwS570S0100000_36_I1(collabBinder, registry, 1159))
        }
    }
}
