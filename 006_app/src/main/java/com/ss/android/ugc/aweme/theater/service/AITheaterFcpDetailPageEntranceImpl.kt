/*
 * Reports when an AI theater creation entrance on a video detail page is shown or clicked, and
 * launches creation from it. Every event is tagged "ai_theater_follow_up" in the caption scene,
 * with enterFrom as the referring page. The show event carries only the video id and author uid.
 * The two click paths share buildEnterParams. launchCreation tracks a creation event and then asks
 * the service's creation launcher to open the flow, while reportCaptionRemixClick only tracks.
 */
package com.ss.android.ugc.aweme.theater.service

import X.AIGCEntranceFactory
import X.AITheaterServiceLocator
import X.CaptionRemixClickHandler
import X.CaptionRemixEventType
import X.CaptionRemixMobParams
import X.ConsumptionParamsFactory
import X.CreationClickHandler
import X.CreationEventType
import X.EventChannel6
import X.EventParamsBuilder2
import X.EventTracker10
import X.HostActivity
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.theater.model.AITheaterConsumptionModel

class AITheaterFcpDetailPageEntranceImpl : IAITheaterFcpDetailPageEntrance {

    override fun reportEntranceShow(aweme: Aweme, enterFrom: String) {
        val aid = aweme.aid
        // An empty author uid becomes null, so the mob params never carry an empty id.
        val uid = aweme.author?.uid?.takeIf { it.isNotEmpty() }
        val mobParams = CaptionRemixMobParams(aid, uid)
        // The trailing int of each call marks which of the preceding arguments keep their default
        val eventParams = ConsumptionParamsFactory.create(
            AIGCEntranceInfo.copyOf(
                AIGCEntranceFactory.buildEntranceInfo(
                    "ai_theater_follow_up", AIGC.AICreationSceneName.CAPTION,
                    AIGC.RefPageName.Custom(enterFrom), false, null, 56
                ),
                null, null, 0, null, null, false, false, false, null, null, null, enterFrom,
                null, null, null, false, false, null, 8384511
            ),
            mobParams
        )
        // The empty lambda means the show event needs no follow-up when it is tracked.
        EventTracker10.track(EventChannel6.INSTANCE, eventParams) { }
    }

    override fun launchCreation(host: HostActivity, aweme: Aweme, enterFrom: String) {
        // Passing true tags the entrance info with "caption_remix".
        val params = buildEnterParams(aweme, enterFrom, true)
        EventTracker10.track(CreationEventType.INSTANCE, EventParamsBuilder2.fromEnterParams(params), CreationClickHandler(aweme))
        // The event is tracked before the launch. If the service or its launcher is absent, the
        // click is still recorded but nothing opens.
        AITheaterServiceLocator.getService()?.getCreationLauncher()?.launch(params, host, false)
    }

    override fun reportCaptionRemixClick(aweme: Aweme, enterFrom: String) {
        // Passing false leaves the caption remix extra unset.
        val params = buildEnterParams(aweme, enterFrom, false)
        val entranceInfo = params.entranceInfo
        // Only the entrance info is replaced, by a re-copied version of itself. When the params
        // have no entrance info, it stays null.
        val clickParams = IAITheaterCreationLauncher.EnterParams.copyOf(
            params, null, null,
            if (entranceInfo != null) {
                AIGCEntranceInfo.copyOf(
                    entranceInfo, null, null, 0, null, null, false, false, false, null, null, null,
                    null, null, null, null, false, false, null, 7602175
                )
            } else {
                null
            },
            46
        )
        EventTracker10.track(CaptionRemixEventType.INSTANCE, EventParamsBuilder2.fromEnterParams(clickParams), CaptionRemixClickHandler(aweme))
    }

    companion object {
        @JvmStatic
        fun buildEnterParams(aweme: Aweme, enterFrom: String, isCaptionRemix: Boolean): IAITheaterCreationLauncher.EnterParams {
            // Falls back to a model built from the video when the service has none
            val model = AITheaterServiceLocator.getService()?.getConsumptionModelProvider()?.getConsumptionModel(aweme)
                ?: AITheaterConsumptionModel(
                    null, null, null, aweme.aid, null, null, aweme.author?.uid, null,
                    aweme.author?.followStatus, null, null, null, false, null, null
                )
            // The entrance info is wrapped once more so that it carries enterFrom as well as the
            // referring page.
            val entranceInfo = AIGCEntranceInfo.copyOf(
                AIGCEntranceFactory.buildEntranceInfo(
                    "ai_theater_follow_up", AIGC.AICreationSceneName.CAPTION,
                    AIGC.RefPageName.Custom(enterFrom), false,
                    if (isCaptionRemix) "caption_remix" else null, 40
                ),
                null, null, 0, null, null, false, false, false, null, null, null, enterFrom,
                null, null, null, false, false, null, 8384511
            )
            val creativeInfo = CreativeInfo()
            // A new CreativeInfo is built on every call, so separate launches never share creative
            // state.
            return IAITheaterCreationLauncher.EnterParams(creativeInfo, null, model, null, entranceInfo, null)
        }
    }
}
