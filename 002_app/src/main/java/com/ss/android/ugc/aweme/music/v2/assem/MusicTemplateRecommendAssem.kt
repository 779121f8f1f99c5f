/*
 * Shows a related-template recommendation row on the music detail page. onViewCreated looks up the
 * row's views and shows the content view only while the RecommendEventSelector value is non-null.
 * The companion's fitTemplateInfo turns the template banner found in a MusicDetail into an
 * MDPRecommendTemplateInfo.
 */
package com.ss.android.ugc.aweme.music.v2.assem

import android.view.View
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import app.ui.NoopComponentMarker
import app.RecommendEventSelector
import app.RecommendVMConfig
import app.ui.RelatedTemplateBannerFinder
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.MDPRecommendTemplateInfo
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import online.lihon.tiktok.R

class MusicTemplateRecommendAssem : DynamicAssem() {
    private val musicDetailVM: MusicDetailViewModel by run {
        val vmClass = MusicDetailViewModel::class
        AssemVMFactory.create(
            this, AssemVMFactory.ownerOf(this, vmClass), NoopComponentMarker, DslBuilderHolder.DEFAULT,
            { vmClass.java.name }, RecommendVMConfig, null, true
        )
    }

    /**
     * Null until onViewCreated runs; only contentView is changed by this class.
     */
    var contentView: View? = null
    var coverImage: SmartImageView? = null
    var titleText: TuxTextView? = null
    var subtitleText: TuxTextView? = null
    var dividerView: View? = null

    override fun ur(): Int = R.layout.dwv

    override fun onViewCreated(view: View) {
        Eq()
        contentView = view.findViewById(R.id.uu5)
        coverImage = view.findViewById<SmartImageView>(R.id.yny)
        titleText = view.findViewById(R.id.yok)
        subtitleText = view.findViewById(R.id.yoj)
        dividerView = view.findViewById(R.id.ztj)
        // The content view is gone whenever the selected value is null.
        musicDetailVM.asyncSubscribe(RecommendEventSelector, this) { value ->
            contentView?.visibility = if (value != null) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * Looks the banner up once and reads its fields; with no banner, all five banner-derived
         * fields are null and only the music's idStr is filled, which may itself be null.
         */
        @JvmStatic fun fitTemplateInfo(
            musicDetail: MusicDetail
        ): MDPRecommendTemplateInfo {
            val templateBanner = RelatedTemplateBannerFinder.findTemplateBanner(musicDetail)
            val findTemplateBanner = templateBanner
            val numberId = findTemplateBanner?.itemId
            val findTemplateBanner2 = templateBanner
            val textReason = findTemplateBanner2?.mdpTemplatePinReason?.reason
            val findTemplateBanner3 = templateBanner
            val ttTemplatePinType = findTemplateBanner3?.mdpTemplatePinReason?.ttTemplatePinType
            val findTemplateBanner4 = templateBanner
            val templateId = findTemplateBanner4?.mdpTemplatePinReason?.templateId
            val findTemplateBanner5 = templateBanner
            val templateType = findTemplateBanner5?.mdpTemplatePinReason?.templateType
            // Arguments go in this order: banner item id, pin reason text, pin type, template id,
            // template type, then the music id string.
            return MDPRecommendTemplateInfo(
                numberId,
                textReason,
                ttTemplatePinType,
                templateId,
                templateType,
                musicDetail.music?.idStr
            )
        }
    }
}
