/*
 * Builds the campaign-picker row of the effect publish screen. When the view is created it sets a
 * 16dp top margin on the slot, fills a TitleFieldView with an icon type from the initial effect
 * data, a title and an inflated content layout, and sends taps to the view model's campaign list.
 * A subscription then keeps the hint text view in step with the view model, writing the campaign
 * name whenever the selected campaign id or name changes. The view model and effect data are both
 * resolved lazily, on first use inside onViewCreated.
 */
package com.ss.android.ugc.aweme.publish.detail

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.AssemScope
import app.ui.AssemVMFactory
import app.ui.DefaultVMFactory
import app.ui.DensityUtils
import app.ui.InitDataProvider
import app.ui.ResourceStrings
import app.ui.SubscribeConfigs
import app.ui.SupervisorStateLazy
import app.ui.TitleFieldView
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.publish.EffectMobilePublishState
import com.ss.android.ugc.aweme.publish.EffectMobilePublishVM
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.MobileEffectData
import online.lihon.tiktok.R

class EffectPublishCampaignListAssem : UISlotAssem() {

    var contentLayout: LinearLayout? = null

    val vm: EffectMobilePublishVM by run {
        val vmClass = EffectMobilePublishVM::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, vmClass),
            AssemScope,
            DefaultVMFactory,
            { vmClass.java.name },
            { it },
            null,
            true
        )
    }
    val effectDataLazy = SupervisorStateLazy<MobileEffectData>(
        checkSupervisorPrepared(),
        InitDataProvider(this, MobileEffectData::class.java, "effect_init_data")
    )
    /**
     * The lookup runs against contentView on first access, so it can only be read after the view
     * exists; its value is null if the layout has no view with this id.
     */
    val hintViewLazy = lazy { contentView.findViewById<TextView>(R.id.d_3) }

    val effectData: MobileEffectData
        get() = effectDataLazy.value

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val context = view.context
        val params = contentView.layoutParams as? ViewGroup.MarginLayoutParams
        // The 16dp value is converted to pixels for the device. If the slot's layout params are
        // not margin params, the cast gives null and no margin is set.
        params?.topMargin = DensityUtils.dp2px(16f, context).toInt()
        ViewUtils.setLayoutParams(contentView, params)
        val campaignView = view.findViewById<TitleFieldView>(R.id.h9l)
        campaignView?.run {
            iconViewType = effectData.iconViewType
            setTitleText(ResourceStrings.getString(R.string.mus_auto_publish_choose_campaign))
            contentLayout = (ViewUtils.inflate(R.layout.g27, ViewUtils.getLayoutInflater(view.context), null) as? LinearLayout)?.also {
                setContentFieldView(it)
            }
            // Text is cleared only when no campaign id was preset, so the hint set on the next
            // line shows in its place.
            if (effectData.publishData?.campaignId.isNullOrEmpty()) {
                hintViewLazy.value?.text = ""
            }
            hintViewLazy.value?.hint = ResourceStrings.getString(R.string.mus_creator_campaign_list_text_hint)
            ViewUtils.setOnClickListener(this) {
                vm.openCampaignList()
            }
        }
        val model = vm
        // The subscription watches the id and name together, but the callback uses only the name,
        // so a change of id alone rewrites the same name. The config depends on usedInReusedScene.
        selectSubscribe(
            model,
            EffectMobilePublishState::campaignId,
            EffectMobilePublishState::campaignName,
            SubscribeConfigs.create(model.usedInReusedScene),
            null
        ) { _, campaignName ->
            hintViewLazy.value?.text = campaignName
        }
    }

    override fun getLayoutId(): Int = R.layout.r9
}
