/*
 * Turns retries, clicks and pre-download requests from the cloud draft list into view model
 * actions, analytics reports and navigation for the fragment it holds. Clicks and pre-downloads
 * both take a CameoDraft out of a DraftItemWrapper, read the item's range from the fragment and
 * the draft counts from the view model's loaded CameoDraftListData, and pass them to
 * CameoDraftReporter. A click then opens the draft through a registered business route or a
 * fallback router path. A pre-download starts a video download while the fragment's
 * preDownloadQuota is positive, and the fragment's downloadedIds set keeps each id from being
 * reported twice.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo;
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC;
import com.ss.android.ugc.aweme.aikit.api.common.FileService;
import com.ss.android.ugc.aweme.aikit.api.common.task.CameoDraft;
import com.ss.android.ugc.aweme.aikit.api.common.task.MediaInfo;
import com.ss.android.ugc.aweme.theater.asset.clouddraft.CameoCloudDraftListFragment;
import com.ss.android.ugc.aweme.theater.profile.model.CameoDraftListData;

import java.util.List;

import kotlin.Pair;
import kotlin.text.b0;

public final class CameoDraftItemCallback implements DraftListener {
    /**
     * The owning fragment; each callback reaches the view model, range lookup and pre-download
     * bookkeeping through this reference.
     */
    public final CameoCloudDraftListFragment fragment;

    public CameoDraftItemCallback(CameoCloudDraftListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        CameoListViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            viewModel.sendAction(new Object[]{4});
        }
    }

    @Override
    public void onDraftClicked(DraftItem draftItem, int i) {
        // Any item that is not a DraftItemWrapper carrying a CameoDraft yields null, so the rest
        // of the method treats cameoDraft as optional.
        Object payload = (!(draftItem instanceof DraftItemWrapper) || !(((DraftItemWrapper) draftItem).payload instanceof CameoDraft)) ? null : ((DraftItemWrapper) draftItem).payload;
        final CameoDraft cameoDraft = (CameoDraft) payload;
        Pair<Integer, Integer> draftRange = fragment.getDraftRange(i);
        // When the fragment returns no range for this position the click is ignored: nothing is
        // reported, logged or opened.
        if (draftRange != null) {
            int rangeStart = ((Number) draftRange.getFirst()).intValue();
            int rangeEnd = ((Number) draftRange.getSecond()).intValue();
            CameoListViewModel totalViewModel = fragment.viewModel;
            ListState totalState = totalViewModel != null ? totalViewModel.listState : null;
            CameoDraftListData totalData = totalState != null ? (CameoDraftListData) totalState.getData() : null;
            // Each count falls back to zero when the view model, its list state or the loaded data
            // is missing, so a click before the first load still reports zeros.
            long totalCount = totalData != null ? totalData.totalCount : 0L;
            CameoListViewModel aicastViewModel = fragment.viewModel;
            ListState aicastState = aicastViewModel != null ? aicastViewModel.listState : null;
            CameoDraftListData aicastData = aicastState != null ? (CameoDraftListData) aicastState.getData() : null;
            int aicastDraftCount = aicastData != null ? aicastData.aicastDraftCnt : 0;
            CameoListViewModel airemixViewModel = fragment.viewModel;
            ListState airemixState = airemixViewModel != null ? airemixViewModel.listState : null;
            CameoDraftListData airemixData = airemixState != null ? (CameoDraftListData) airemixState.getData() : null;
            int airemixDraftCount = airemixData != null ? airemixData.airemixDraftCnt : 0;
            CameoListViewModel aiPortraitViewModel = fragment.viewModel;
            ListState aiPortraitState = aiPortraitViewModel != null ? aiPortraitViewModel.listState : null;
            CameoDraftListData aiPortraitData = aiPortraitState != null ? (CameoDraftListData) aiPortraitState.getData() : null;
            int aiPortraitDraftCount = aiPortraitData != null ? aiPortraitData.aiPortraitDraftCnt : 0;
            String prePageName = fragment.getPrePageName();
            // Business type is chosen in order: a business that b0.LJJIJIIJI matches against the
            // AI_THEATER value gives that value, else a match against AI_REMIX gives AI_REMIX,
            // else a portrait draft gives AI_PORTRAIT, else the empty string; a non-portrait draft
            // with a null business reports "".
            String bizType = (cameoDraft == null || cameoDraft.business == null || !b0.LJJIJIIJI(cameoDraft.business, BusinessType.AI_THEATER.getValue(), true)) ? (cameoDraft == null || cameoDraft.business == null || !b0.LJJIJIIJI(cameoDraft.business, BusinessType.AI_REMIX.getValue(), true)) ? fragment.isPortraitDraft(cameoDraft) ? BusinessType.AI_PORTRAIT.getValue() : "" : BusinessType.AI_REMIX.getValue() : BusinessType.AI_THEATER.getValue();
            String id = cameoDraft != null ? cameoDraft.id : null;
            // Reporting needs a non-empty id; a draft with a null or empty id is still logged and
            // opened below, while a null draft stops here.
            if (id != null && id.length() != 0) {
                // Portrait drafts are reported as "image" and all others as "video"; a null
                // isFirstAISelfAutoCast counts as false.
                String mediaType = fragment.isPortraitDraft(cameoDraft) ? "image" : "video";
                Boolean firstAISelfAutoCast = cameoDraft.isFirstAISelfAutoCast();
                CameoDraftReporter.reportDraftClick(id, bizType, prePageName, mediaType, aicastDraftCount, airemixDraftCount, totalCount, rangeStart, rangeEnd, firstAISelfAutoCast != null ? firstAISelfAutoCast.booleanValue() : false, bizType, aiPortraitDraftCount);
            } else if (cameoDraft == null) {
                return;
            }
            Logger logger = LoggerHolder.INSTANCE;
            StringBuilder builder = StringBuilderPool.obtain().append("Clicked on draft: draftId=").append(cameoDraft.id).append(", videoUri=");
            MediaInfo video = cameoDraft.video;
            logger.log("CameoCloudDraftListFragment", StringBuilderPool.release(builder.append(video != null ? video.uri : null).append(", promptText=").append(cameoDraft.promptText)));
            // This entrance info goes to whichever opener runs below, so the registered handler
            // and the fallback route receive the same values.
            AIGCEntranceInfo entranceInfo = AIGCEntranceInfo.create(AIGCEntranceFactory.create("profile_cameo_draft", AIGC.AICreationSceneName.PROFILE_CAMEO_DRAFT.INSTANCE, AIGC.RefPageName.AITheaterDraftPage.INSTANCE, false, null, 56), null, null, 0, null, null, false, false, false, null, null, null, null, null, AIGC.RecallWay.PROFILE_CAMEO_DRAFT.INSTANCE, null, false, false, null, 8372223);
            // A business with no registered route falls back to DefaultRoute.INSTANCE before being
            // resolved to a handler.
            BusinessRoute businessRoute = CameoEntryRegistry.getRegistry().findRoute(cameoDraft.business);
            if (businessRoute == null) {
                businessRoute = DefaultRoute.INSTANCE;
            }
            final RouteHandler routeHandler = RouteResolver.resolve(businessRoute);
            if (routeHandler != null) {
                RouteHandle handle = routeHandler.getHandle();
                // A resolved handler with a handle opens the draft itself, and the router path
                // below is skipped.
                if (handle != null) {
                    handle.action.invoke(this.fragment.getContext(), cameoDraft, entranceInfo);
                    return;
                }
            }
            // Used when no handler or handle resolves: the detail page gets the draft, the
            // entrance info, the current time in milliseconds as its perf start time and the
            // previous page name.
            SmartRoute route = SmartRouter.buildRoute(this.fragment.getContext(), "//cameo/profile/draft_detail");
            route.withParam("cameo_draft", cameoDraft);
            route.withParam("aigc_entrance_info", entranceInfo);
            route.withParam("preview_perf_start_time", System.currentTimeMillis());
            route.withParam("extra_prepage_name", prePageName);
            route.open();
        }
    }

    @Override
    public void onDraftPreDownload(DraftItem item, int position) {
        Object payload;
        if (!(item instanceof DraftItemWrapper)) {
            payload = null;
        } else if (!(((DraftItemWrapper) item).payload instanceof CameoDraft)) {
            payload = null;
        } else {
            payload = ((DraftItemWrapper) item).payload;
        }
        // As in onDraftClicked, draft is null unless the item is a DraftItemWrapper holding a
        // CameoDraft.
        CameoDraft draft = (CameoDraft) payload;
        String id = draft != null ? draft.id : null;
        Pair<Integer, Integer> draftRange = fragment.getDraftRange(position);
        // No range for this position means no report and no download, and the quota is left
        // untouched.
        if (draftRange == null) {
            return;
        }
        int rangeStart = ((Number) draftRange.getFirst()).intValue();
        int rangeEnd = ((Number) draftRange.getSecond()).intValue();
        CameoListViewModel totalViewModel = fragment.viewModel;
        ListState totalState = totalViewModel != null ? totalViewModel.listState : null;
        CameoDraftListData totalData = totalState != null ? (CameoDraftListData) totalState.getData() : null;
        long totalCount = totalData != null ? totalData.totalCount : 0L;
        CameoListViewModel aicastViewModel = fragment.viewModel;
        ListState aicastState = aicastViewModel != null ? aicastViewModel.listState : null;
        CameoDraftListData aicastData = aicastState != null ? (CameoDraftListData) aicastState.getData() : null;
        int aicastDraftCount = aicastData != null ? aicastData.aicastDraftCnt : 0;
        CameoListViewModel airemixViewModel = fragment.viewModel;
        ListState airemixState = airemixViewModel != null ? airemixViewModel.listState : null;
        CameoDraftListData airemixData = airemixState != null ? (CameoDraftListData) airemixState.getData() : null;
        int airemixDraftCount = airemixData != null ? airemixData.airemixDraftCnt : 0;
        CameoListViewModel aiPortraitViewModel = fragment.viewModel;
        ListState aiPortraitState = aiPortraitViewModel != null ? aiPortraitViewModel.listState : null;
        CameoDraftListData aiPortraitData = aiPortraitState != null ? (CameoDraftListData) aiPortraitState.getData() : null;
        int aiPortraitDraftCount = aiPortraitData != null ? aiPortraitData.aiPortraitDraftCnt : 0;
        String prePageName = fragment.getPrePageName();
        // Same business-type order as onDraftClicked: theater, then remix, then portrait, else the
        // empty string.
        String bizType = (draft == null || draft.business == null || !b0.LJJIJIIJI(draft.business, BusinessType.AI_THEATER.getValue(), true)) ? (draft == null || draft.business == null || !b0.LJJIJIIJI(draft.business, BusinessType.AI_REMIX.getValue(), true)) ? fragment.isPortraitDraft(draft) ? BusinessType.AI_PORTRAIT.getValue() : "" : BusinessType.AI_REMIX.getValue() : BusinessType.AI_THEATER.getValue();
        // The id is added to downloadedIds only after reporting, so a later call for the same id
        // skips the report and goes straight to the quota check.
        if (id != null && id.length() != 0 && !fragment.downloadedIds.contains(id)) {
            String mediaType = fragment.isPortraitDraft(draft) ? "image" : "video";
            Boolean firstAISelfAutoCast = draft.isFirstAISelfAutoCast();
            CameoDraftReporter.reportPreDownload(id, bizType, prePageName, mediaType, aicastDraftCount, airemixDraftCount, totalCount, rangeStart, rangeEnd, firstAISelfAutoCast != null ? firstAISelfAutoCast.booleanValue() : false, bizType, aiPortraitDraftCount);
            fragment.downloadedIds.add(id);
        }
        // preDownloadQuota caps how many downloads are attempted; at zero or below the method
        // stops after reporting.
        if (fragment.preDownloadQuota <= 0) {
            return;
        }
        // The quota is taken before the draft and its URLs are checked, so a call that starts no
        // download still uses one unit; with a quota of 2, the first two calls reaching here use
        // it up whatever they hold.
        fragment.preDownloadQuota = fragment.preDownloadQuota - 1;
        CameoDraft cameoDraft = !(item instanceof DraftItemWrapper) ? null : ((DraftItemWrapper) item).payload instanceof CameoDraft ? (CameoDraft) ((DraftItemWrapper) item).payload : null;
        if (cameoDraft != null) {
            Logger logger = LoggerHolder.INSTANCE;
            StringBuilder builder = StringBuilderPool.obtain().append("Pre-download draft: draftId=").append(cameoDraft.id).append(", videoUrl=");
            MediaInfo video = cameoDraft.video;
            List urlList = video != null ? video.urlList : null;
            StringBuilder builder2 = builder.append(urlList != null ? (String) ListUtils.first(urlList) : null).append(", videoUri=");
            MediaInfo video2 = cameoDraft.video;
            logger.log("CameoCloudDraftListFragment", StringBuilderPool.release(builder2.append(video2 != null ? video2.uri : null).append(", promptText=").append(cameoDraft.promptText)));
            MediaInfo video3 = cameoDraft.video;
            List urlList3 = video3 != null ? video3.urlList : null;
            // The download needs both the first URL of the video's list and its uri; a missing
            // video, list or uri, or an empty URL or uri, skips it.
            final String videoUrl = urlList3 != null ? (String) ListUtils.first(urlList3) : null;
            MediaInfo video4 = cameoDraft.video;
            final String uri = video4 != null ? video4.uri : null;
            if (!(videoUrl == null || videoUrl.length() == 0) && uri != null && uri.length() != 0) {
                // A null file service or null task also skips the download, and the quota unit
                // already taken is not given back.
                FileService fileService = CameoEntryRegistry.getFileService();
                if (fileService != null) {
                    DownloadTask downloadTask = fileService.createDownloadTask(3, FileType.INSTANCE, videoUrl, uri, ".mp4");
                    if (downloadTask != null) {
                        // The download runs in the fragment's lifecycle scope, so it follows that
                        // fragment's lifecycle rather than this callback's.
                        FlowUtils.startDownload(LifecycleOwnerKt.getLifecycleScope(this.fragment), downloadTask);
                    }
                }
            }
        }
    }

}
