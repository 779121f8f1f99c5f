/*
 * Implements the portrait event service by turning generation, entrance and profile parameters
 * into analytics events. Every report except the shoot event goes through
 * ActionDispatcher6.dispatch with a scene singleton, the entrance info and a scene-specific params
 * object; generation-based reports first flatten the generation through toEventParams. The shoot
 * event instead fills a key-value map and sends it straight to EventTracker2.
 * buildGenerationStartMob builds the generation-start payload through AigcTracker without
 * dispatching it.
 */
package app.ui;

import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo;
import com.ss.android.ugc.aweme.portrait.model.PortraitStyleItem;
import com.ss.android.ugc.aweme.portrait.model.RefImageType;
import com.ss.android.ugc.aweme.portrait.route.AIPortraitEnterParams;
import com.ss.android.ugc.aweme.portrait.service.AIPortraitEventService;
import com.ss.android.ugc.aweme.portrait.service.AIPortraitGeneration;
import com.ss.android.ugc.aweme.portrait.service.AIPortraitProfileParam;

import java.util.Map;

import kotlin.Pair;

public final class PortraitEventReporter implements AIPortraitEventService {
    /**
     * Copies the generation's entrance, template, prompt, timing and task fields into one
     * GenerationEventParams shared by every generation-based report and by
     * buildGenerationStartMob.
     */
    public static GenerationEventParams toEventParams(AIPortraitGeneration aIPortraitGeneration) {
        return new GenerationEventParams(aIPortraitGeneration.entranceInfo, aIPortraitGeneration.creationId, aIPortraitGeneration.entranceTemplateId, aIPortraitGeneration.entranceTemplateType, aIPortraitGeneration.entranceTemplatePos, aIPortraitGeneration.entranceTemplateStatus, aIPortraitGeneration.isRefImage(), aIPortraitGeneration.promptSource, aIPortraitGeneration.promptLength, aIPortraitGeneration.enterWay, aIPortraitGeneration.isRegenerate(), aIPortraitGeneration.actionType, aIPortraitGeneration.eventPage, aIPortraitGeneration.stayTime, aIPortraitGeneration.serverTaskId, aIPortraitGeneration.oriTplTp, aIPortraitGeneration.oriTplPos);
    }

    @Override
    public final void reportTTCrtCreateVideoPage(AIPortraitGeneration aIPortraitGeneration) {
        GenerationEventParams eventParams = toEventParams(aIPortraitGeneration);
        // The entrance info is read back from the built params, so it is the same value the
        // generation carried.
        ActionDispatcher6.dispatch(CreateVideoPageScene.INSTANCE, eventParams.entranceInfo, new CreateVideoPageParams(eventParams));
    }

    @Override
    public final void reportEntranceShow(AIPortraitEnterParams aIPortraitEnterParams) {
        Parcelable styleItem = aIPortraitEnterParams.styleItem;
        // A style item that is not a PortraitStyleItem is passed as null rather than failing the
        // cast.
        ActionDispatcher6.dispatch(EntranceShowScene.INSTANCE, CreationParamsBuilder.toEntranceInfo(aIPortraitEnterParams), new PortraitStyleShowArgs(styleItem instanceof PortraitStyleItem ? (PortraitStyleItem) styleItem : null, aIPortraitEnterParams));
    }

    @Override
    public final void reportEntranceClick(AIPortraitEnterParams aIPortraitEnterParams) {
        Parcelable styleItem = aIPortraitEnterParams.styleItem;
        ActionDispatcher6.dispatch(EntranceClickScene.INSTANCE, CreationParamsBuilder.toEntranceInfo(aIPortraitEnterParams), new PortraitStyleEventArgs(styleItem instanceof PortraitStyleItem ? (PortraitStyleItem) styleItem : null, aIPortraitEnterParams));
    }

    @Override
    public final void reportTTCrtAIGenerationStart(AIPortraitGeneration aIPortraitGeneration) {
        GenerationEventParams eventParams = toEventParams(aIPortraitGeneration);
        ActionDispatcher6.dispatch(GenerationStartScene.INSTANCE, eventParams.entranceInfo, new GenerationStartParams(eventParams));
    }

    @Override
    public final void reportTemplateDetailPageEnter(AIGCEntranceInfo aIGCEntranceInfo, String str, String str2, TemplateType templateType, TemplatePosition templatePos, TemplatePosition templateStatus, RefImageType refImageType, PromptSource promptSource, Integer num, String str3) {
        // Params are built from the arguments directly rather than from a generation, with several
        // slots passed as null and a trailing integer constant given to the constructor.
        GenerationEventParams eventParams = new GenerationEventParams(aIGCEntranceInfo, str, str2, templateType, templatePos, null, refImageType, promptSource, num, null, null, null, null, str3, 114208);
        ActionDispatcher6.dispatch(TemplateDetailEnterScene.INSTANCE, eventParams.entranceInfo, new TemplateDetailParams(eventParams));
    }

    @Override
    public final void reportShoot(String str, AIGCEntranceInfo aIGCEntranceInfo) {
        EventParams3 eventParams3 = new EventParams3();
        if (str == null) {
            // A null creation id is sent as an empty string.
            str = "";
        }
        eventParams3.put("creation_id", str);
        // The entrance info, its aiBiz and its sceneName are dereferenced here, so none of them
        // may be null.
        eventParams3.put("ai_biz", aIGCEntranceInfo.aiBiz.getValue());
        eventParams3.put("shoot_way", aIGCEntranceInfo.shootWay);
        eventParams3.put("aicreation_scene_name", aIGCEntranceInfo.sceneName.getName());
        // The five previous-page fields come from MusicIdCodec getters, each called with null.
        eventParams3.put("last_play_gid", MusicIdCodec.getLastPlayGid(null));
        eventParams3.put("last_page_play_gid", MusicIdCodec.getLastPagePlayGid(null));
        eventParams3.put("last_page_name", MusicIdCodec.getLastPageName(null));
        eventParams3.put("prepage_play_gid", MusicIdCodec.getPrepagePlayGid(null));
        eventParams3.put("prepage_name", MusicIdCodec.getPrepageName(null));
        // The event name and map go straight to EventTracker2 instead of through
        // ActionDispatcher6, unlike the other reports.
        EventTracker2.report("shoot", eventParams3.params);
    }

    @Override
    public final void reportEditProfileEntranceClick(AIPortraitProfileParam aIPortraitProfileParam) {
        AIGCEntranceInfo aIGCEntranceInfo = aIPortraitProfileParam.entranceInfo;
        // The click event passes the profile's cameo creation id as its last argument.
        AigcEntranceParams aigcEntranceParams = new AigcEntranceParams(aIGCEntranceInfo, aIPortraitProfileParam.creationId, aIPortraitProfileParam.sceneName, aIPortraitProfileParam.textType, aIPortraitProfileParam.eventPage, aIPortraitProfileParam.cameoCreationId);
        ActionDispatcher6.dispatch(ReportScene.INSTANCE, aIGCEntranceInfo, new EditProfileClickParams(aigcEntranceParams));
    }

    @Override
    public final void reportEditProfileEntranceShow(AIPortraitProfileParam aIPortraitProfileParam) {
        // The show event passes the constant 32 in place of the cameo creation id that the click
        // event passes.
        AigcEntranceParams aigcEntranceParams = new AigcEntranceParams(aIPortraitProfileParam.entranceInfo, aIPortraitProfileParam.creationId, aIPortraitProfileParam.sceneName, aIPortraitProfileParam.textType, aIPortraitProfileParam.eventPage, 32);
        AIGCEntranceInfo aIGCEntranceInfo = aigcEntranceParams.entranceInfo;
        ActionDispatcher6.dispatch(EditProfileShowScene.INSTANCE, aIGCEntranceInfo, new EditProfileShowParams(aigcEntranceParams));
    }

    @Override
    public final Pair<String, Map<String, String>> buildGenerationStartMob(AIPortraitGeneration aIPortraitGeneration) {
        // Returns the pair from AigcTracker and reports nothing itself.
        return AigcTracker.buildStartMob(toEventParams(aIPortraitGeneration));
    }
}
