package com.ss.android.ugc.aweme.shortvideo.component.privacy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import app.ui.ChunkedLambdaLoadInitializer
import app.ui.ComponentTestFlag
import app.ui.ContentSourceUtils
import app.ui.DiContainer
import app.ui.DiProvider
import app.ui.EventMapBuilder
import app.ui.GeoFencingOptionApi
import app.ui.OptionStrategyDefault
import app.ui.PermissionOptionApiComponent
import com.ss.android.ugc.aweme.shortvideo.component.privacy.PrivacyToastConfig
import app.ui.ServiceLocator
import app.ui.StitchCheckKey
import app.ui.StitchCheckedChangeHandler
import app.ui.StitchController
import app.ui.StitchCopyrightCallback
import app.ui.StitchDefaultKey
import app.ui.StitchSceneHelper
import app.ui.StitchStateKey
import app.ui.SubmitEffectBizType
import app.ui.SubmitEffectSubmitType
import app.ui.ToastHelper
import app.ui.ToastTextHelper
import app.ui.VideoFlagHelper
import Y.AObserverS203S0100000_15_I1
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.audio.copyright.StitchCopyrightProcessObserverV2
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS135S0000000_15_I1
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS14S0010000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import optionstate.ClipState
import optionstate.StateProvider
import privacyoption.PrivacyOptionType
import stitchutil.StitchEligibility

class StitchPrivacyComponent(container: DiContainer) : BasePrivacyComponent<StitchController>(container), StitchController {

    val geoFencingOptionApi: GeoFencingOptionApi? by DiProvider.injectLazy(diContainer, GeoFencingOptionApi::class.java, null)
    private val permissionOptionApiComponent: PermissionOptionApiComponent by DiProvider.inject(diContainer, PermissionOptionApiComponent::class.java, null)
    private val rootScene: VideoPublishContainerScene by DiProvider.inject(diContainer, VideoPublishContainerScene::class.java, null)

    var stitchObserver = StitchCopyrightProcessObserverV2(rootScene, this, StitchSceneHelper(rootScene),
        StitchCopyrightCallback(this))

    private val defaultAction: Function0<ClipState> = AFwS135S0000000_15_I1.`get$arr$`(270)
    val stateProvider: StateProvider =
        StateProvider(StitchCheckedChangeHandler(this), AwS518S0100000_15_I1(this, 936))
    private val commerceActive = MutableLiveData<Boolean>(false)
    override val pageType: SubmitEffectSubmitType = PrivacyOptionType.STITCH

    override fun onReleaseResources() {
        applyStitchConfig()
        geoFencingOptionApi?.addObserver(AObserverS203S0100000_15_I1(this, 20))
        val state = permissionOptionApiComponent.liveState
        val observer = AwS549S0100000_15_I1(this, 440)
        state.observe(this, Lifecycle.State.STARTED, observer)
        rootScene.registerOnAddAnchorListener(stitchObserver.createdCallback)
    }

    override fun getCommerceActive(): MutableLiveData<Boolean> {
        return commerceActive
    }

    private fun applyStitchConfig() {
        val gn = PrivacyToastConfig(key = "stitch").apply {
            enabled = StitchEligibility.isEligible(model)
            allowed = model.stitchSetting == 0
            hasIcon = ContentSourceUtils.isReuseAllowed(model)
            if (hasIcon) iconRes = 2131846306
            commerceEnabled = commerceActive.value == true
            videoLength = model.videoLength
            blockedRes = 2131836400
            restrictedRes = 2131860703
            commerceRes = 2131850549
            restrictedBySettings = ComplianceServiceProvider.complianceService().getPrivacyUserSettings()?.getSetting("stitch") == 3
            flagged = VideoFlagHelper.isFlagged(model)
        }
        applyConfig(gn)

    }

    fun StitchSettingsCoreReducer() {

        val isFlagged = VideoFlagHelper.isFlagged(model)
        val checked = getValueOf(StitchCheckKey).get()

        if (!checked && isFlagged) {
            val j = fragmentActivity
            val builder = CreativeToastBuilder()
            builder.messageRes(2131850889)
            ToastHelper.show(
                j,
                2036,
                builder
            )
            return
        }


        ServiceLocator.get().composerSettings.reset()
        val enabled = getValueOf(StitchStateKey).get()
        val switchOn = !enabled
        setState(AwS14S0010000_15_I1(switchOn, 15))
        val stitchSetting = if (switchOn) 0 else 1
        ServiceLocator.get().composerSettings.setStitchSetting(stitchSetting)
        model.stitchSetting = stitchSetting
        val map = buildReportParams()
        val builder = EventMapBuilder().apply {
            put("creation_id", model.creationId)
            put("enter_from", "video_post_page")
            put("to_status", if (switchOn) "on" else "off")
            put("content_type", map["content_type"])
            put("content_source", map["content_source"])
            put("shoot_way", map["shoot_way"])
            putNullableInt(
                if (model.isStitchMode) model.stitchParams?.stitchVideoDuration else 0,
                "stitch_video_duration"
            )
            putInt(model.videoLength, "creation_duration")
        }
        ChunkedLambdaLoadInitializer.track("click_stitch_control", builder.params)
    }

    override fun createLayoutConfig(): SubmitEffectBizType {
        return if (ContentSourceUtils.isReuseAllowed(model) && ComponentTestFlag.isEnabled()) SubmitEffectBizType.Enabled
        else OptionStrategyDefault
    }

    fun updateUserFlagState(flagged: Boolean) {
        setForcedOff(flagged)
        setState(AFwS177S0000000_15_I1.`get$arr$`(432))
        model.stitchSetting = 1
    }

    override fun createStateProvider(): StateProvider {
        return stateProvider
    }

    override fun getDefaultAction(): Function0<ClipState> {
        return defaultAction
    }

    // Mirrors the restriction flag into the forced-off flag and re-derives the stored stitch setting.
    fun refreshStitchState() {
        val restricted = isRestricted()
        setForcedOff(restricted)
        if (!restricted && !ToastTextHelper.isLengthRestricted(model.videoLength) && !ContentSourceUtils.isReuseAllowed(model)) {
            setState(AFwS177S0000000_15_I1.`get$arr$`(433))
        }
        setState(AwS549S0100000_15_I1(this, 441))
        model.stitchSetting = if (!getCurrentState().checked) 1 else 0
    }

    override fun showBlockToast() {
        val map = buildReportParams()
        val builder = EventMapBuilder().apply {
            put("creation_id", model.creationId)
            put("enter_from", "video_post_page")
            put("to_status", "disabled")
            put("content_type", map["content_type"])
            put("content_source", map["content_source"])
            put("shoot_way", map["shoot_way"])
            putNullableInt(
                if (model.isStitchMode) model.stitchParams?.stitchVideoDuration else 0,
                "stitch_video_duration"
            )
            putInt(model.videoLength, "creation_duration")
        }
        ChunkedLambdaLoadInitializer.track("click_stitch_control", builder.params)
        super.showBlockToast()
    }


    fun syncStitchSetting() {
        applyStitchConfig()
        val commerce = commerceActive.value == true
        val defaultOn = getValueOf(StitchDefaultKey).get()
        model.stitchSetting = if (commerce || !defaultOn) 1 else 0
    }


}
