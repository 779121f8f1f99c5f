/*
 * Shows a non-interactive bottom label for videos that carry an operator boost still running in
 * the viewer's current region. Binding hides the root view and hands visibility to bindCondition.
 * When PortraitSwitch is off it passes a HeatingCondition; when it is on it passes a
 * PortraitParamsAction. isLabelEnabled makes the boost decision. The container name selects
 * standalone or bar placement and also serves as the unique key. The priority and style getters
 * only trigger BottomBarPriorityBinder binding.
 */
package com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.label

import X._02qW
import android.view.View
import app.ui.AbilityConfig
import app.ui.AbilityHolder2
import app.ui.AbilityHolder3
import app.ui.AdapterSpec
import app.ui.ActualReceiver
import app.ui.AssemClass
import app.ui.AssemKeyResolver
import app.ui.BottomBarPriorityBinder
import app.ui.CountryCodeProvider
import app.ui.FeatureFlags52
import app.ui.HeatingCondition
import app.ui.HeatingLazyLambda
import app.ui.HeatingUIModel
import app.ui.LabelUIModel
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PortraitParamsAction
import app.ui.PortraitSwitch
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.BottomLabelUIModelAssem
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.InfoBarLabelTriggerComponent
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoBottomLabelProtocol
import java.util.Locale

class HeatingBottomLabelTriggerAssem(isStandalone: Boolean) :
    InfoBarLabelTriggerComponent<BottomLabelUIModelAssem>(isStandalone),
    VideoBottomLabelProtocol, ComponentPriorityProtocol {

    override fun isInteractive(): Boolean = false

    override fun isUserDismissible(): Boolean = false

    override fun getKey(): String {
        return AssemKeyResolver.resolveKey(this)
    }

    override fun getUniqueKey(): String {
        return getContainerName()
    }

    override fun getLabelView(): View? {
        // The label and anchor are both the assem's root view.
        return getView4()
    }

    override fun getAnchorView(): View? {
        return getView4()
    }

    @JvmField
    val hintDelegate: LazyValue<*>? = if (FeatureFlags52.value < 0) {
        LazyFactory.create(HeatingLazyLambda(this))
    } else {
        null
    }

    override fun onBind(videoItemParams: VideoItemParams) {
        super.onBind(videoItemParams)
        // Starts hidden until the bound condition or action decides.
        ViewUtils.setVisibility(View.GONE, getView4())
        // The switch chooses which bindCondition slot gets filled: with PortraitSwitch off the
        // third argument is a HeatingCondition, with it on the second is a PortraitParamsAction
        // and the third is null.
        if (!PortraitSwitch.isEnabled()) {
            bindCondition(this, null, HeatingCondition(videoItemParams))
        } else {
            bindCondition(this, PortraitParamsAction(videoItemParams), null)
        }
    }

    override fun isDismissible(): Boolean = false

    override fun isSkippable(): Boolean = false

    override fun isLabelStatic(): Boolean = false

    /**
     * Visibility changes are ignored, so no show event is tracked here.
     */
    override fun onVisibilityChanged(visible: Boolean) {}

    override fun isEnabledInFeed(): Boolean = false

    override fun getAssem(): ReusedUIAssem<out ActualReceiver> {
        return this
    }

    override fun getDecorator(): AbilityConfig? {
        return null
    }

    override fun getPreloader(): AbilityConfig? {
        return null
    }

    override fun getType(): AssemClass<out ReusedUISlotAssem<out ActualReceiver>> {
        return _02qW.LIZ(HeatingBottomLabelUIAssem::class.java)
    }

    override fun getPriorityParams(): AbilityHolder2? {
        // These three getters only trigger binding for this assem and always return null.
        BottomBarPriorityBinder.bindPriorityParams(this)
        return null
    }

    override fun getLabelConfig(): AdapterSpec? {
        BottomBarPriorityBinder.bindLabelConfig(this)
        return null
    }

    override fun getLabelStyle(): AbilityHolder3? {
        BottomBarPriorityBinder.bindLabelStyle(this)
        return null
    }

    override fun createUIModel(): LabelUIModel {
        return HeatingUIModel(getContainerName(), getView4().context)
    }

    override fun getContainerName(): String {
        // Standalone instances use the annotation container and bar instances use the bottom tag
        // container.
        return if (!isStandalone) "bottom_tag_container_label_featured"
        else "annotation_container_label_featured"
    }

    // Enabled when a boost for the current region still has a target and has not ended.
    override fun isLabelEnabled(videoItemParams: VideoItemParams): Boolean {
        // A null video or a null or empty boost list disables the label.
        val aweme = videoItemParams.aweme ?: return false
        val awemeOperatorBoosts = aweme.operatorBoosts
        if (awemeOperatorBoosts.isNullOrEmpty()) return false
        // The first qualifying boost returns true. Regions are compared after lowercasing with
        // Locale.ROOT, so "US" matches "us" whatever the device locale.
        aweme.operatorBoosts?.forEach { boost ->
            if (CountryCodeProvider.currentRegion().lowercase(Locale.ROOT) == boost.region.lowercase(Locale.ROOT)) {
                // endTime is compared in seconds. For example, at 5_500 ms now is 5 s, so a boost
                // with endTime 6 and targetVv 10 qualifies; endTime 5 fails because the check is
                // strict, and targetVv 0 always fails.
                if (boost.targetVv > 0 && System.currentTimeMillis() / 1000 < boost.endTime) {
                    return true
                }
            }
        }
        return false
    }
}
