/*
 * Shows the AI-generated-content label on a story and handles its impression and tap. The root
 * content view is the label. Its colour is set once from a theme attribute, and each bind rebuilds
 * the text from the item. The bind also sends a view event that combines C2PA parameters from the
 * publish service with AI label info from the info-panel service. Finally, it attaches a click
 * listener carrying that label info, tagged with the item's event type.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow3

import android.view.View
import android.widget.TextView
import app.ui.AigcInfoPanelExperiment
import common.AigcTextUtils
import app.ui.AssemButtonHelper
import common.AttrResolver
import app.ui.EventTracker2
import common.LazyFactory
import app.ui.ParamBuilder
import common.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.aigc.IAIInfoPanelService
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import listeners.AigcLabelClickListener
import online.lihon.tiktok.R

class StoryAIGCLabelComponent : BaseCellSlotComponent<VideoItemParams>() {
    /**
     * The content view is cast lazily. The first read must follow view creation, and the layout
     * root must be a TextView.
     */
    val labelView = LazyFactory.lazy {
        val re = contentView as TextView
        re
    }
    val contextValue = LazyFactory.lazy { contentView.context }

    override fun initLayout() {
        AssemButtonHelper.bindLayout(this, "story_aigc_label", true) { dataContainerView ->
            super.initLayout()
        }
    }

    override fun bindContent() = Unit

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // If the attribute does not resolve, no colour is applied and the layout's own colour
        // stays.
        AttrResolver.resolveColor(R.attr.a2a, contextValue.value)?.let { color ->
            labelView.value?.setTextColor(color)
        }
    }

    override fun onPrepare() = Unit

    override fun onBind(viewData: VideoItemParams) {
        labelView.value?.apply {
            // The text is rebuilt on every bind, because it depends on the bound item.
            text = AigcTextUtils.buildLabel(this@StoryAIGCLabelComponent.context, viewData.aweme)
        }

        val paramsFromAweme = ServiceManager.get().getService(IExternalService::class.java)
                .publishService()
                .parseC2PAMobParamFromAweme(viewData.aweme)
        val aiLabelInfoParams = ServiceManager.get().getService(IAIInfoPanelService::class.java).getAILabelInfo(viewData.aweme)
        EventTracker2.sendEvent("view_creator_label_aigc", ParamBuilder().apply {
            putEncoded("enter_from", viewData.mEventType)
            putAll(paramsFromAweme)
            putObject(viewData.aweme.aigcInfo?.aigcLabelType, "aigc_label_type")
            // The creation channel is reported only while the experiment is on. Otherwise the
            // parameter is an empty string.
            putEncoded("aigc_creation_channel", if (AigcInfoPanelExperiment.isEnabled()) aiLabelInfoParams?.creationChannel else "")
            putObject(aiLabelInfoParams?.labelVersion, "moderation_aigc_label_type")
            putObject(aiLabelInfoParams?.sourceType, "fingerprint_id")
            putObject(aiLabelInfoParams?.status, "invisible_watermark")
        }.values)

        // The label info is fetched again here. The event type is written onto it before it
        // reaches the click listener, and a null result is passed through as is.
        val aiLabelInfo = ServiceManager.get().getService(IAIInfoPanelService::class.java).getAILabelInfo(viewData.aweme)
        aiLabelInfo?.enterFrom = viewData.mEventType
        (labelView.value as TuxTextView?)?.let {
            ViewUtils.setSafeClickListener(it, AigcLabelClickListener(viewData, this, aiLabelInfo, 8))
        }
    }

    override fun getLayoutResId(): Int = R.layout.fhl

    override fun shouldShow(viewData: VideoItemParams): Boolean {
        return slotConfig.visible
    }
}
