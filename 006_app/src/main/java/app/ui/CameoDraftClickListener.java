/*
 * Handles click, pre-download and refresh events from a cameo cloud draft list scene. A click
 * looks up the draft and reports it with counts read from the view model's CameoDraftListData. It
 * then logs the click and either gives the draft to a launcher found through its business schema
 * or pushes a preview scene that carries the draft. A pre-download reports a preload once per
 * draft id, using the scene's reportedIds set. While the scene's preDownloadCount budget stays
 * positive, it also starts downloading the draft video under the scene's lifecycle scope. All
 * shared state (view model, reportedIds, preDownloadCount) lives on the scene.
 */
package app.ui;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.scene.Scene;
import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo;
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC;
import com.ss.android.ugc.aweme.aikit.api.common.FileService;
import com.ss.android.ugc.aweme.aikit.api.common.task.CameoDraft;
import com.ss.android.ugc.aweme.aikit.api.common.task.MediaInfo;
import com.ss.android.ugc.aweme.theater.asset.BaseAIVideoListScene;
import com.ss.android.ugc.aweme.theater.asset.clouddraft.CameoCloudDraftListScene;
import com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene;
import com.ss.android.ugc.aweme.theater.profile.model.CameoDraftListData;

import java.util.List;

import kotlin.Pair;

public final class CameoDraftClickListener implements DraftListener {
    public final CameoCloudDraftListScene scene;

    @Override
    public void onRefresh() {
        // Refresh goes through the scene's view model, and the request is dropped when no view
        // model is attached. The one-element array holding 4 is passed through as given.
        BaseAIVideoListViewModel viewModel = ((BaseAIVideoListScene) scene).viewModel;
        if (viewModel != null) {
            viewModel.refresh(new Object[]{4});
        }
    }

    public CameoDraftClickListener(CameoCloudDraftListScene scene) {
        this.scene = scene;
    }

    /**
     * Non-cameo items and positions the scene can't map to an index pair end the call. Tracking
     * needs a non-empty id, but logging and opening still run for any CameoDraft that got this
     * far.
     */
    @Override
    public void onItemClick(DraftItem5 item, int index) {
        CameoCloudDraftListScene cameoScene = this.scene;
        CameoDraft cameoDraft;

        // Only items holding a CameoDraft are handled
        Object draftObj = item instanceof CameoDraftItem ? ((CameoDraftItem) item).draft : null;
        if (draftObj instanceof CameoDraft) {
            cameoDraft = (CameoDraft) draftObj;
        } else {
            cameoDraft = null;
        }
        if (cameoDraft == null) return;

        // getIndexPair maps the adapter position to a pair: first goes to tracking as the global
        // index and second as the local index. A null pair means nothing happens for this
        // position.
        Pair<Integer, Integer> indexPair = cameoScene.getIndexPair(index);
        if (indexPair == null) return;

        int globalIndex = indexPair.getFirst();
        int localIndex = indexPair.getSecond();

        BaseAIVideoListViewModel viewModel = ((BaseAIVideoListScene) cameoScene).viewModel;
        // Each of the four counts falls back to 0 when the view model, its data source or the
        // loaded data is missing, so tracking still fires before the list data arrives. The cast
        // throws ClassCastException if the data source holds anything other than
        // CameoDraftListData.
        long totalDraftCnt = 0L;
        if (viewModel != null) {
            AwemeDataSourceRegistry datasource = viewModel.datasource;
            if (datasource != null) {
                CameoDraftListData data = (CameoDraftListData) datasource.getData();
                if (data != null) {
                    totalDraftCnt = data.totalCount;
                }
            }
        }

        BaseAIVideoListViewModel vm2 = ((BaseAIVideoListScene) cameoScene).viewModel;
        int aiCastDraftCnt = 0;
        if (vm2 != null) {
            AwemeDataSourceRegistry ds = vm2.datasource;
            if (ds != null) {
                CameoDraftListData data = (CameoDraftListData) ds.getData();
                if (data != null) {
                    aiCastDraftCnt = data.aicastDraftCnt;
                }
            }
        }

        BaseAIVideoListViewModel vm3 = ((BaseAIVideoListScene) cameoScene).viewModel;
        int airemixDraftCnt = 0;
        if (vm3 != null) {
            AwemeDataSourceRegistry ds = vm3.datasource;
            if (ds != null) {
                CameoDraftListData data = (CameoDraftListData) ds.getData();
                if (data != null) {
                    airemixDraftCnt = data.airemixDraftCnt;
                }
            }
        }

        BaseAIVideoListViewModel vm4 = ((BaseAIVideoListScene) cameoScene).viewModel;
        int portraitDraftCnt = 0;
        if (vm4 != null) {
            AwemeDataSourceRegistry ds = vm4.datasource;
            if (ds != null) {
                CameoDraftListData data = (CameoDraftListData) ds.getData();
                if (data != null) {
                    portraitDraftCnt = data.aiPortraitDraftCnt;
                }
            }
        }

        // The tag from getDraftTag is sent to the tracker twice: second in the argument list and
        // again after the AI-self flag.
        String businessType = cameoScene.getDraftTag(cameoDraft);

        String draftId = cameoDraft.id;
        // A draft with a null or empty id skips click tracking but is still logged and opened
        // below.
        if (draftId != null && draftId.length() != 0) {
            String page = cameoScene.getPrePageName();
            String mediaType = cameoScene.isImageDraft(cameoDraft) ? "image" : "video";
            // The boxed Boolean counts as false when null.
            Boolean isAiSelfAutoCast = cameoDraft.isFirstAISelfAutoCast();
            DraftTracker.trackDraftClick(draftId, businessType, page, mediaType,
                    aiCastDraftCnt, airemixDraftCnt, totalDraftCnt, globalIndex, localIndex,
                    isAiSelfAutoCast != null ? isAiSelfAutoCast.booleanValue() : false,
                    businessType, portraitDraftCnt);
        }

        Logger10 logger = CameoLogger.INSTANCE;
        StringBuilder sb = StringBuilderUtils.create()
                .append("Clicked on draft: draftId=").append(cameoDraft.id)
                .append(", videoUri=");
        // A draft with no video logs videoUri=null instead of failing.
        MediaInfo video = cameoDraft.video;
        String videoUri = null;
        if (video != null) {
            videoUri = video.uri;
        }
        logger.log("CameoCloudDraftListScene",
                StringBuilderUtils.build(sb.append(videoUri).append(", promptText=").append(cameoDraft.promptText)));

        // Build AigcEntranceInfo
        AIGCEntranceInfo entranceInfo = AIGCEntranceInfo.copyWith(
                AIGCEntranceParamsBuilder.create(
                        "profile_cameo_draft",
                        AIGC.AICreationSceneName.PROFILE_CAMEO_DRAFT.INSTANCE,
                        AIGC.RefPageName.AITheaterDraftPage.INSTANCE,
                        false, null, 56
                ),
                null, null, 0, null, null, false, false, false,
                null, null, null, null, null,
                AIGC.RecallWay.PROFILE_CAMEO_DRAFT.INSTANCE,
                null, false, false, null, 8372223
        );

        // The draft's business value picks a registered account, and unknown businesses fall back
        // to DefaultSchema, so SchemaResolver always gets an account. The entranceInfo built above
        // is tagged with the profile cameo draft scene, ref page and recall way, and it goes to
        // whichever path opens the draft.
        IAccount account = AIResourceHolder.getRegistry().findAccount(cameoDraft.business);
        if (account == null) {
            account = DefaultSchema.INSTANCE;
        }
        ComponentInstance component = SchemaResolver.resolve(account);
        if (component != null) {
            CloudDraftListConfig listConfig = component.getConfig();
            if (listConfig != null) {
                // A resolved list config wins: its launcher opens the draft from the scene's
                // activity, and the return skips the preview-scene fallback.
                listConfig.launcher.invoke(((Scene) cameoScene).mActivity, cameoDraft, entranceInfo);
                return;
            }
        }

        // Fallback path: the preview scene gets the draft, entrance info and previous page name
        // through its argument bundle, under the keys cameo_draft, aigc_entrance_info and
        // extra_prepage_name.
        Bundle bundle = new Bundle();
        ViewUtils.putExtra(bundle, "cameo_draft", cameoDraft);
        ViewUtils.putExtraValue(bundle, "aigc_entrance_info", entranceInfo);
        ViewUtils.putStringExtra("extra_prepage_name", cameoScene.getPrePageName(), bundle);

        CloudDraftCameoPreviewScene previewScene = new CloudDraftCameoPreviewScene();
        previewScene.mArguments = bundle;

        // Navigation config: not transparent, default scene params, and a NavigationCallback2
        // bound to the list scene.
        SafSceneConfigBuilder sceneConfigBuilder = new SafSceneConfigBuilder();
        sceneConfigBuilder.transparent = false;
        sceneConfigBuilder.sceneParams = new DefaultSceneParams();
        sceneConfigBuilder.callback = new NavigationCallback2(cameoScene);
        NavigationConfig navConfig = sceneConfigBuilder.build();

        // The push is skipped when no navigation scene is found for the list scene.
        NavigationScene navigationScene = NavigationSceneFinder.find(cameoScene);
        if (navigationScene != null) {
            navigationScene.LLLLLZIL(previewScene, navConfig);
        }
    }

    /**
     * Unlike onItemClick, a non-cameo item does not end the call here. Counts and the tag are
     * still computed, and a null draft id only turns off tracking and downloading further down.
     */
    @Override
    public void onPreDownload(DraftItem5 item, int index) {
        CameoCloudDraftListScene cameoScene = this.scene;

        CameoDraft cameoDraft;
        Object draftObj = item instanceof CameoDraftItem ? ((CameoDraftItem) item).draft : null;
        if (draftObj instanceof CameoDraft) {
            cameoDraft = (CameoDraft) draftObj;
        } else {
            cameoDraft = null;
        }

        String draftId = cameoDraft != null ? cameoDraft.id : null;

        Pair<Integer, Integer> indexPair = cameoScene.getIndexPair(index);
        // Only this position check can end the call before any tracking.
        if (indexPair == null) return;

        int globalIndex = indexPair.getFirst();
        int localIndex = indexPair.getSecond();

        BaseAIVideoListViewModel viewModel = ((BaseAIVideoListScene) cameoScene).viewModel;
        long totalDraftCnt = 0L;
        if (viewModel != null) {
            AwemeDataSourceRegistry datasource = viewModel.datasource;
            if (datasource != null) {
                CameoDraftListData data = (CameoDraftListData) datasource.getData();
                if (data != null) {
                    totalDraftCnt = data.totalCount;
                }
            }
        }

        BaseAIVideoListViewModel vm2 = ((BaseAIVideoListScene) cameoScene).viewModel;
        int aiCastDraftCnt = 0;
        if (vm2 != null) {
            AwemeDataSourceRegistry ds = vm2.datasource;
            if (ds != null) {
                CameoDraftListData data = (CameoDraftListData) ds.getData();
                if (data != null) {
                    aiCastDraftCnt = data.aicastDraftCnt;
                }
            }
        }

        BaseAIVideoListViewModel vm3 = ((BaseAIVideoListScene) cameoScene).viewModel;
        int airemixDraftCnt = 0;
        if (vm3 != null) {
            AwemeDataSourceRegistry ds = vm3.datasource;
            if (ds != null) {
                CameoDraftListData data = (CameoDraftListData) ds.getData();
                if (data != null) {
                    airemixDraftCnt = data.airemixDraftCnt;
                }
            }
        }

        BaseAIVideoListViewModel vm4 = ((BaseAIVideoListScene) cameoScene).viewModel;
        int portraitDraftCnt = 0;
        if (vm4 != null) {
            AwemeDataSourceRegistry ds = vm4.datasource;
            if (ds != null) {
                CameoDraftListData data = (CameoDraftListData) ds.getData();
                if (data != null) {
                    portraitDraftCnt = data.aiPortraitDraftCnt;
                }
            }
        }

        // getDraftTag can receive null here when the item holds no CameoDraft.
        String businessType = cameoScene.getDraftTag(cameoDraft);

        String id = draftId;
        if (id != null && id.length() != 0) {
            // reportedIds removes repeat preload reports per id across calls. For example, a draft
            // that reaches pre-download twice is reported only the first time, and its id is
            // recorded right after that first report.
            if (!cameoScene.reportedIds.contains(id)) {
                String page = cameoScene.getPrePageName();
                String mediaType = cameoScene.isImageDraft(cameoDraft) ? "image" : "video";
                Boolean isAiSelfAutoCast = cameoDraft != null ? cameoDraft.isFirstAISelfAutoCast() : null;
                DraftTracker.trackDraftPreload(id, businessType, page, mediaType,
                        aiCastDraftCnt, airemixDraftCnt, totalDraftCnt, globalIndex, localIndex,
                        isAiSelfAutoCast != null ? isAiSelfAutoCast.booleanValue() : false,
                        businessType, portraitDraftCnt);
                cameoScene.reportedIds.add(id);
            }
        }

        // preDownloadCount is a budget shared by all items. With a count of 2, the first two cameo
        // drafts that reach this point take a slot each, and later ones are only tracked. The slot
        // is taken before the URL and URI checks, so a draft missing either still uses one.
        if (cameoScene.preDownloadCount <= 0 || cameoDraft == null) {
            return;
        }

        cameoScene.preDownloadCount--;

        // Only the first entry of the video's URL list is used, taken through
        // ListUtils3.firstOrNull.
        String videoDownloadUrl = null;
        MediaInfo video = cameoDraft.video;
        if (video != null) {
            List<String> urlList = video.urlList;
            if (urlList != null) {
                videoDownloadUrl = (String) ListUtils3.firstOrNull(urlList);
            }
        }

        String draftVideoUri = null;
        MediaInfo video2 = cameoDraft.video;
        if (video2 != null) {
            draftVideoUri = video2.uri;
        }

        // One log line is written per slot taken, before the URL and URI checks decide whether
        // anything is downloaded.
        Logger10 logger = CameoLogger.INSTANCE;
        StringBuilder logBuilder = StringBuilderUtils.create()
                .append("Pre-download draft: draftId=").append(cameoDraft.id)
                .append(", videoUrl=").append(videoDownloadUrl)
                .append(", videoUri=").append(draftVideoUri)
                .append(", promptText=").append(cameoDraft.promptText);
        logger.log("CameoCloudDraftListScene", StringBuilderUtils.build(logBuilder));

        MediaInfo video3 = cameoDraft.video;
        String url = video3 != null && video3.urlList != null ? (String) ListUtils3.firstOrNull(video3.urlList) : null;
        MediaInfo video4 = cameoDraft.video;
        String uri = video4 != null ? video4.uri : null;
        // The download URL and the video URI must both be non-empty; if either is missing, the
        // call ends after logging.
        if (url == null || url.length() == 0 || uri == null || uri.length() == 0) {
            return;
        }

        FileService fileService = AIResourceHolder.getFileService();
        if (fileService == null) return;

        // The download gets 3, the default media type, the first URL, the video URI and an .mp4
        // suffix. Its flow is collected in the scene's lifecycle scope, so collection is tied to
        // the scene's lifecycle.
        StateFlow2 downloadFlow = fileService.downloadFile(3, FileMediaType.DEFAULT, url, uri, ".mp4");
        if (downloadFlow != null) {
            FlowKt2.launchCollect(LifecycleOwnerKt.getLifecycleScope(cameoScene), downloadFlow);
        }
    }
}
