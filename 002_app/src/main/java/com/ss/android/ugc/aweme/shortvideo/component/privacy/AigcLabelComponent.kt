package com.ss.android.ugc.aweme.shortvideo.component.privacy

import X.AigcLabelActionHandler
import X.AigcLabelApi
import X.AigcLabelRefreshSetting
import X.ComponentHost
import X.DiDelegates
import X.HostActivity
import X.LayoutConfig
import X.OptionKey

import aigc.AigcContentChecker

import com.ss.android.ugc.aweme.experiment.AIGCSafetyDecouplingExp
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionBaseComponent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

import guide.AigcGuidePrefs

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS432S0200000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1

import optionstate.AigcOptionActions
import optionstate.AigcOptionState

import optiontype.PublishOptionType

class AigcLabelComponent(host: ComponentHost, private val layoutConfig: LayoutConfig) :
    OptionBaseComponent<AigcOptionState>(host), AigcLabelApi {

    var aigcTipPending = false

    val model: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)

    val fragmentActivity: HostActivity by DiDelegates.inject(diContainer, HostActivity::class.java, null)

    private val aigcLabelListener: Function0<Unit> = AwS539S0100000_36_I1(this, 422)

    private val stateProvider: Function0<AigcOptionState> = AwS432S0200000_36_I1(this, layoutConfig, 29)

    val actions: AigcOptionActions = AigcOptionActions(AwS539S0100000_36_I1(this, 420),
        AwS539S0100000_36_I1(this, 421), AigcLabelActionHandler(this, 5), AwS570S0100000_36_I1(this, 220))

    private val optionType: OptionKey = PublishOptionType.AIGC

    private fun refreshAigcLabel() {
        setState(AwS570S0100000_36_I1(this, 222))
    }

    override fun createStateProvider(): Function0<AigcOptionState> {
        return stateProvider
    }

    override fun createLayoutConfig(): LayoutConfig {
        return layoutConfig
    }

    override fun getOptionActions(): Any {
        return actions
    }

    override fun getOptionType(): OptionKey {
        return optionType
    }

    // Maps the model's AIGC label type (1, 2 or other) to the option state.
    override fun updateAigcLabelState() {
        if (AIGCSafetyDecouplingExp.isEnabled() && !AigcContentChecker.hasAigcContent(model)) {
            setState(AwS570S0100000_36_I1(this, 221))
            return
        }
        val labelType = model.creativeModel.privacySettingModel.aigcInfo.AIGCLabelType
        if (labelType != 1) {
            if (labelType != 2) {
                setState(AFwS213S0000000_36_I1.`get$arr$`(165))
                return
            }
            setState(AFwS213S0000000_36_I1.`get$arr$`(163))
            return
        }
        setState(AFwS213S0000000_36_I1.`get$arr$`(164))
    }

    override fun initOptionState() {
        val labelEnabled = currentState().labelEnabled
        var pending = false
        if (!labelEnabled) {
            if (!AigcGuidePrefs.storage.getBoolean(AigcGuidePrefs.buildKey(AigcGuidePrefs.tipShownKey), false)) {
                pending = true
            }
        }
        aigcTipPending = pending
    }

    override fun onDestroy() {
        if (AIGCSafetyDecouplingExp.isEnabled()) {
            model.removeAIGCLabelTypeChangedListener(aigcLabelListener)
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        if (AIGCSafetyDecouplingExp.isEnabled()) {
            model.addAIGCLabelTypeChangedListener(aigcLabelListener)
        }
        if (AigcLabelRefreshSetting.isEnabled()) {
            refreshAigcLabel()
        }
    }
}
