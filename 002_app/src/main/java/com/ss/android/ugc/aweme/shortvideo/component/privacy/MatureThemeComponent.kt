/*
 * Manages the mature-theme publish option, keeping the publish config's mature theme value (1 on,
 * 0 off) in step with matureThemeOff, which itemProvider reads. applyMatureTheme writes both
 * values and logs turn_off_mature_themes when turning the option off. refreshMatureTheme re-reads
 * MatureThemeHelper.isMatureTheme unless the compliance skip flag is set. onStart refreshes only
 * behind ComponentFeatureGate, and onReleaseResources copies the checked state back into
 * matureThemeOff.
 */
package com.ss.android.ugc.aweme.shortvideo.component.privacy

import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.compliance.ComplianceConfig
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import helpers.ComponentFeatureGate
import helpers.DiContainer
import helpers.DiProvider
import helpers.EventTracker
import helpers.OptionStrategy
import helpers.OptionType
import maturetheme.MatureThemeHelper
import optionitem.ClipState
import optionitem.ItemConfig
import optiontype.PublishOptionType

class MatureThemeComponent(
    container: DiContainer,
    mode: OptionStrategy
) : OptionItem(container) {
    var matureThemeOff = false
    var matureThemeFlag = false
    val model: VideoPublishEditModel by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    val fragmentActivity: FragmentActivity by DiProvider.inject(diContainer, FragmentActivity::class.java, null)
    val enterFrom: String by lazy {
        when (mode) {
            is OptionStrategy.Album -> "album_video_post_page"
            else -> "video_post_page"
        }
    }
    /**
     * Read once at construction, so later compliance-config changes do not affect
     * refreshMatureTheme.
     */
    val skipChecks = ComplianceConfig.instance.isMatureThemeCheckSkipped()

    override val itemProvider: () -> ClipState = {
        ClipState(isChecked = !matureThemeOff)
    }

    override val itemCallbacks: ItemConfig = ItemConfig(
        onDisabledClick = { refreshMatureTheme() },
        onItemClick = { applyMatureTheme(matureThemeOff) },
        onCheckedChange = { checked -> applyMatureTheme(checked) }
    )

    override val contentType: OptionType = PublishOptionType.MATURE_THEME

    override val layoutConfig: OptionStrategy = mode

    private fun refreshMatureTheme() {
        // When skipChecks is set, disabled clicks and onStart leave both matureThemeOff and the
        // state unchanged.
        if (skipChecks) return
        val matureTheme = MatureThemeHelper.isMatureTheme(model)
        matureThemeOff = !matureTheme
        setState { it.copy(isChecked = matureTheme) }
    }

    fun applyMatureTheme(matureTheme: Boolean) {
        val eventMap: Map<String, String> = MatureThemeHelper.buildEventParams(model, enterFrom)
        // The event is logged before the config write, using parameters built from the model as it
        // was before the change.
        if (!matureTheme) {
            EventTracker.logEvent("turn_off_mature_themes", eventMap)
        }
        model.getCreativeFlowData().getPublishConfig().setMatureTheme(if (matureTheme) 1 else 0)
        matureThemeOff = !matureTheme
        setState { it.copy(isChecked = matureTheme) }
    }

    override fun onStart() {
        super.onStart()
        if (ComponentFeatureGate.isEnabled()) {
            refreshMatureTheme()
        }
    }

    override fun onReleaseResources() {
        this.matureThemeOff = !(currentState() as ClipState).isChecked
    }
}
