package app.ui

import com.ss.android.ugc.aweme.theater.common.AITheaterProfileEventModel
import kotlin.jvm.internal.AFwS185S0000000_20_I1

class AiTheaterEntranceTracker : ProfileCreationHost {

    override fun launchAiCreation(info: com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo) {
        if (FeatureServiceLoader.getFeatureService()?.getCreationLauncher()?.canLaunch() == true) {
            EventTracker10.reportEntrance(ReportScene, info, NoOpAiTheaterCallback(this))
        }
    }

    override fun launchEntrySimple(entryId: String, info: com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo) {
        EventTracker10.reportEntrance(CaptionRemixEventType, info, LaunchEntrySimpleCallback(entryId))
    }

    override fun pickAlbumMediaLaunch(entryId: String, info: com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo) {
        if (FeatureServiceLoader.getFeatureService()?.getCreationLauncher()?.canLaunch() == true) {
            EventTracker10.reportEntrance(AlbumLaunchEventType, info, PickAlbumLaunchCallback(this, entryId))
        }
    }

    override fun launchEntryFormType(entryId: String, info: com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo) {
        EventTracker10.reportEntrance(EventType, info, LaunchFormTypeCallback(entryId))
    }

    override fun reportRecordEntrance(formType: String?, entryInfo: com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo) {
        val baseParams = EventParams6()
        EventTracker10.fillEntranceParams(
            baseParams, "shoot", ShootEventType, entryInfo,
            AFwS185S0000000_20_I1.`get$arr$`(407) as Function1<Any?, Unit>
        )
        val params = java.util.LinkedHashMap<String, String>(baseParams.values)
        val svc = com.ss.android.ugc.aweme.framework.services.pluggableSpi(
            com.ss.android.ugc.aweme.mob.record.IRecordMobService::class.java)
        svc?.onEnterRecord(
            CreationParams(
                ft = formType ?: "",
                shootWay = entryInfo.shootWay ?: "",
                enterFrom = entryInfo.enterFrom ?: "",
            ),
            params
        )
    }

    override fun reportCameoEvent(
        action: String,
        faceidCreatedWay: String,
        scene: String,
        enterFrom: String,
    ) {
        CameoDraftReporter.reportCameoEvent(
            action = action,
            faceidCreatedWay = faceidCreatedWay,
            scene = scene,
            enterFrom = enterFrom,
        )
    }

    override fun reportMinimizeVerifyResult(
        model: AITheaterProfileEventModel?,
        success: Boolean,
        resultCode: String?,
        totalCostTime: Long,
        isDraft: Int,
    ) {
        val cameoState = ProfileServiceLocator.getProfileService()
            ?.getCameoProfile()?.getCameoState()
        val params = EventParams6()
        params.putString("shoot_way", model?.shootWay)
        params.putString("ai_biz", model?.aiBiz?.value)
        params.putString("referpage_name", model?.prepageName)
        params.putString("recall_way", model?.recallWay)
        params.putString("cameo_creation_id", model?.cameoCreationId)
        params.putInt(ProfileStateHelper.hasCameo(cameoState), "has_cameo")
        params.putNullableInt(model?.isInsert, "is_insert")
        params.putLong(totalCostTime, "total_cost_time")
        params.putInt(if (success) 1 else 0, "result_type")
        params.putString("result_code", resultCode)
        params.putString("creation_id", model?.creationId)
        params.putInt(isDraft, "is_draft")
        val sceneName = model?.sceneName
        if (!sceneName.isNullOrEmpty()) {
            params.putString("scene_name", sceneName)
        }
        EventReporter6.report(
            "ttcrt_aitheater_minimize_verify_result", params.values
        )
    }

    override fun pickAlbumMedia(
        startTime: Long,
        isDraft: Int?,
        wasInside: Int?,
        status: String?,
        creationId: String?,
        newCameraStyle: Boolean,
    ) {
        PerfReporter2.reportMediaPicked(startTime, isDraft, wasInside, "album", status, creationId, newCameraStyle)
    }

    override fun pickAlbumMediaWithBool(
        startTime: Long,
        newStyleBool: Boolean,
        profileExit: Boolean?,
        isDraft: Int?,
        wasInside: Int?,
        status: String?,
        creationId: String?,
    ) {
        PerfReporter2.reportMediaPickResult(startTime, newStyleBool, "album", profileExit, isDraft, wasInside, status, creationId)
    }

    override fun reportEditProfileClick(
        model: com.ss.android.ugc.aweme.theater.common.AITheaterProfileEventModel,
        isDraft: Int?,
        enterFrom: String?,
        sceneSource: String?,
        textType: String?,
        aicreationSceneName: String?,
        hasCameo: Int?,
    ) {
        val params = EventParams6()
        params.putString("entrance", "aime")
        params.putString("ai_biz", model.aiBiz?.value)
        params.putString("aicreation_scene_name", aicreationSceneName)
        params.putString("scene_name", model.sceneName)
        params.putNullableInt(isDraft, "is_draft")
        params.putString("shoot_way", model.shootWay)
        params.putString("enter_from", enterFrom)
        params.putString("cameo_creation_id", model.cameoCreationId)
        params.putString("creation_id", model.creationId)
        params.putString("scene_source", sceneSource)
        params.putString("text_type", textType)
        params.putString("referpage_name", model.prepageName)
        params.putNullableInt(if (model.isInsert != 0) model.isInsert else null, "is_insert")
        params.putString("faceid_created_way", getFaceidCreatedWay())
        val hasCameoValue = hasCameo ?: (CameoTaskStore.hasCameo())
        params.putInt(hasCameoValue, "has_cameo")
        params.putString("flow_type", model.flowType ?: "create")
        EventReporter6.report("edit_profile_entrance_click", params.values)
    }

    override fun reportEditProfileShow(
        isDraft: Int,
        sceneName: String?,
        shootWay: String?,
        enterFrom: String?,
        textType: String?,
        referpage: String?,
        flowType: String?,
    ) {
        val params = EventParams6()
        params.putString("entrance", "aime")
        params.putString("scene_name", sceneName)
        params.putInt(isDraft, "is_draft")
        params.putString("shoot_way", shootWay)
        params.putString("enter_from", enterFrom)
        params.putString("text_type", textType)
        params.putString("referpage_name", referpage)
        params.putString("faceid_created_way", getFaceidCreatedWay())
        params.putInt(CameoTaskStore.hasCameo(), "has_cameo")
        params.putString("flow_type", flowType ?: "create")
        EventReporter6.report("edit_profile_entrance_show", params.values)
    }

    companion object {
        /** 获取数字人扫描方式（从 cameoMetricsInfo.faceidCreatedWay 读取） */
        @JvmStatic
        fun getFaceidCreatedWay(): String? {
            return ProfileServiceLocator.getProfileService()
                ?.getCameoProfile()
                ?.getCameoMetricsInfo()
                ?.faceidCreatedWay
        }

        /** 填充创建视频 EventParams */
        @JvmStatic
        fun fillCreateVideoParams(rp: EventParams6) {
            rp.putString("entrance", "aime")
            rp.putInt(1, "is_insert")
            rp.putString("flow_type", "create")
            rp.putString("scene_name", "create_video_no_yours")
            rp.putInt(CameoTaskStore.hasCameo(), "has_cameo")
            rp.putString("faceid_created_way", getFaceidCreatedWay())
        }
    }
}
