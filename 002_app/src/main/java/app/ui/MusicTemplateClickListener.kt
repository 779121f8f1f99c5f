/*
 * Handles a debounced tap on the music detail's template card: it finds the related template
 * banner, logs a template click event, then opens the template video through SmartRouter. Nothing
 * happens for a null view or a banner without a non-empty itemId.
 */
package app.ui

import android.os.Parcelable
import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.controller.PlayerController
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.homepage.api.msadapt.IMSAdaptionService
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.v2.assem.MusicTemplateRecommendAssem

class MusicTemplateClickListener(
    val assem: MusicTemplateRecommendAssem,
    val detail: MusicDetail
) : DebounceClickListener() {
    override fun onDebouncedClick(view: View?) {
        if (view == null) return
        RelatedTemplateBannerFinder.findTemplateBanner(detail)?.apply {
            itemId?.takeIf { it.isNotEmpty() }?.let {
                val templateInfo = MusicTemplateRecommendAssem.buildTemplateInfo(detail)
                // The event's parameters come from buildTemplateInfo, which is built again below
                // for the route parcel.
                EventTracker2.sendEvent("tt_template_video_click", ParamBuilder().apply {
                    putEncodedParam("tt_template_group_id", templateInfo.ttTemplateGroupId)
                    putEncodedParam("show_method", "asset_card")
                    putEncodedParam("enter_method", "click")
                    putEncodedParam("template_rec_reason", templateInfo.templateRecommendReason)
                    putParamObject(templateInfo.ttTemplatePinType, "tt_template_pin_type")
                    putEncodedParam("tt_template_id", templateInfo.templateId)
                    putEncodedParam("tt_template_type", templateInfo.templateType)
                    putEncodedParam("music_id", templateInfo.musicId)
                }.values)
                // Without a content view context the event is still sent but no page opens;
                // multi-screen mode picks the duo scheme, otherwise the aweme detail scheme.
                assem.contentView?.context?.also { context ->
                    val scheme = if ((pluggableSpi<IMSAdaptionService>(IMSAdaptionService::class.java)?.isMultiScreenMode(context) == true)) {
                        "//duo"
                    } else {
                         "aweme://aweme/detail/"
                    }
                    // Resume-play flag, id and start time are cleared before the route opens.
                    PlayerController.resumePlayIsEnabled = false
                    PlayerController.resumePlayAid = ""
                    PlayerController.resumePlayStartTime = 0L
                    SmartRouter.buildRoute(context, scheme).apply {
                        // it is the banner's itemId from the let above, since the inner lambda
                        // names its parameter context.
                        withParam("id", it)
                        withParam("refer", "music_recommend_template")
                        withParam(
                            "mdp_recommend_template_info",
                            MusicTemplateRecommendAssem.buildTemplateInfo(detail) as Parcelable
                        )
                    }.open()
                }
            }
        }


    }
}
