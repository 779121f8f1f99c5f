/*
 * Runs after a video download for sharing has succeeded. It logs the local path and asks the
 * optional shouldShowPanel check whether to go on. If so, it builds a VideoPublishEditModel that
 * describes the downloaded file as private media marked for DM sharing. It then posts a
 * DmMediaPublishEvent carrying that model and tracking parameters, and opens the share panel with
 * a callback that holds the share and cancel handlers and a weak reference to the activity. The
 * result is false when the check declines and true otherwise, and nothing in the body suspends.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.airemix.impl.creation.impl.AIRemixCreationServiceImpl$shareToDM$callback$1;
import com.ss.android.ugc.airemix.model.AIRemixMobContextModel;
import com.ss.android.ugc.airemix.model.mob.datasource.AIRemixCommonEntranceInfo;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.DMMediaModel;
import com.ss.android.ugc.aweme.im.sharepanel.api.IMSharePanelApi;
import com.ss.android.ugc.aweme.services.dm.IMMediaPublishEvent;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModelKt;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;

@DebugMetadata(c = "com.ss.android.ugc.airemix.impl.creation.impl.AIRemixCreationServiceImpl$saveForShare$1$displayed$1", f = "AIRemixCreationServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class ShareDisplayContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
   // Optional: null means the panel is always attempted, and a false result means it is skipped.
   public final Function0<Boolean> $shouldShowPanel;
   public final AIRemixMobContextModel $mobContext;
   // Read as a ValueBox to get the downloaded file's local path, which is used both in the log
   // line and as the media source.
   public final Result4<String> $downloadResult;
   public final Function0<Unit> $onCancelCallback;
   public final Function0<Unit> $onShareCallback;
   public final String $itemId;
   public final PanelHelper $panelHelper;
   // Held strongly by this lambda; the share callback gets it only through a WeakReference.
   public final Activity $activity;

   public ShareDisplayContinuation(String itemId, Result4<String> downloadResult, Function0<Boolean> shouldShowPanel, PanelHelper panelHelper, Activity activity, AIRemixMobContextModel mobContext, Function0<Unit> onCancelCallback, Function0<Unit> onShareCallback, Continuation<? super ShareDisplayContinuation> completion) {
      super(2, (Continuation) completion);
      this.$itemId = itemId;
      this.$downloadResult = downloadResult;
      this.$shouldShowPanel = shouldShowPanel;
      this.$panelHelper = panelHelper;
      this.$activity = activity;
      this.$mobContext = mobContext;
      this.$onCancelCallback = onCancelCallback;
      this.$onShareCallback = onShareCallback;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new ShareDisplayContinuation(this.$itemId, this.$downloadResult, this.$shouldShowPanel, this.$panelHelper, this.$activity, this.$mobContext, this.$onCancelCallback, this.$onShareCallback, (Continuation<? super ShareDisplayContinuation>) completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ShareDisplayContinuation)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("AIRemixCreationServiceImpl@4f48.saveForShare$1$displayed$1");
      CoroutineSingletons.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("AIRemixCreationService", StringBuilderUtils.release(StringBuilderUtils.obtain().append("saveForShare download success, itemId: ").append(this.$itemId).append(", local path: ").append((String) ((ValueBox) (Object) this.$downloadResult).value)));
      Function0<Boolean> shouldShowPanel = this.$shouldShowPanel;
      // Another action may already have handled the download; then no panel is shown.
      if (shouldShowPanel != null && !shouldShowPanel.invoke()) {
         ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("AIRemixCreationService", "saveForShare skip showing share panel because another action won");
         // False tells the caller the panel was not displayed, and no event is posted.
         boolean skipped = false;
         TraceLogger.end("AIRemixCreationServiceImpl@4f48.saveForShare$1$displayed$1");
         return skipped;
      }

      Activity activity = this.$activity;
      String itemId = this.$itemId;
      String localPath = (String) ((ValueBox) (Object) this.$downloadResult).value;
      AIRemixMobContextModel mobContext = this.$mobContext;
      Function0<Unit> onCancelCallback = this.$onCancelCallback;
      Function0<Unit> onShareCallback = this.$onShareCallback;
      VideoPublishEditModel editModel = new VideoPublishEditModel();
      AIRemixCommonEntranceInfo entranceInfo;
      String creationId;
      // creationId is taken from the entrance info only when both mobContext and its entrance info
      // are present; a null or empty id leaves the model's creative info unset here.
      if (mobContext != null && (entranceInfo = mobContext.aiRemixCommonEntranceInfo) != null) {
         creationId = entranceInfo.creationId;
      } else {
         creationId = null;
      }
      if (StringExt.isNotNullOrEmpty(creationId)) {
         ((VideoPublishEditModelKt) editModel).setCreativeInfo(new CreativeInfo(creationId, 0, null, 6, null));
      }
      // The downloaded file is the media source; the other constructor arguments are fixed.
      DMMediaModel dmMediaModel = new DMMediaModel(3, localPath, "", "", false, true, true, null);
      editModel.creativeModel.dmMediaModel = dmMediaModel;
      ArrayList<EditVideoSegment> segments = new ArrayList<>();
      // A single preview segment points at the local file with default VideoFileInfo values.
      segments.add(new EditVideoSegment(localPath, null, new VideoFileInfo(0, 0, 0L, 0, 0, 0, 0, 0, 0.0F, 504, null), 2, null));
      editModel.setPreviewInfo(new EditPreviewInfo(segments, 0, 0, 0L, 0L, "", 30, null));
      ((VideoPublishEditModelKt) editModel).setOutputFile(localPath);
      ((VideoPublishEditModelKt) editModel).setUploadScene(UploadSceneType.PRIVATE_MEDIA.getScene());
      editModel.creativeModel.privacySettingModel.aigcInfo.AIGCLabelType = 2;
      ((BaseShortVideoContext) editModel).mShootWay = "ai_remix";
      ((VideoPublishEditModelKt) editModel).setWorkspace(WorkspaceFactory.create(((VideoPublishEditModelKt) editModel).getCreativeInfo()));
      // The workspace is created from the creative info set earlier, so that step must come first.
      // The output file, first set to the local path, is then replaced by the workspace directory
      // path, or by an empty string if the workspace, its directory or its path is null.
      Workspace workspace = ((VideoPublishEditModelKt) editModel).getWorkspace();
      File workspaceDir;
      String outputPath;
      if (workspace == null || (workspaceDir = workspace.getDirectory()) == null || (outputPath = workspaceDir.getPath()) == null) {
         outputPath = "";
      }
      ((VideoPublishEditModelKt) editModel).setOutputFile(outputPath);
      ((VideoPublishEditModelKt) editModel).setShareToDM(true);
      // Called on the default EventBus with the event class just before a new DmMediaPublishEvent
      // is posted through EventDispatcher.
      EventBus.getDefault().LJIJJLI(DmMediaPublishEvent.class);
      // Tracking parameters: a null shoot way or shoot enter method becomes an empty string,
      // creation_id comes from the edit model, and remix_item_ids is the single item id.
      MobParams params = new MobParams();
      String shootWay = ((BaseShortVideoContext) editModel).mShootWay;
      params.put("shoot_way", shootWay == null ? "" : shootWay);
      String shootEnterMethod = ((VideoPublishEditModelKt) editModel).getShootEnterMethod();
      params.put("shoot_enter_method", shootEnterMethod != null ? shootEnterMethod : "");
      params.put("creation_id", ((BaseShortVideoContext) editModel).getCreationId());
      params.put("enter_from", "recreate_video_lui_page");
      params.put("enter_method", "share_remix_video");
      params.put("remix_item_ids", itemId);
      Map mobParams = MapUtils.toMap(params);
      // Derived from the model's text sticker list; nothing in this method adds stickers to it.
      boolean hasTextStickers = !editModel.creativeModel.stickerModel.textStickerModels.isEmpty();
      IMMediaPublishEvent.DMRecordMediaPublishEvent event = new IMMediaPublishEvent.DMRecordMediaPublishEvent("", editModel, true, true, null, null, false, hasTextStickers, null, null, null, false, false, false, mobParams);
      EventDispatcher.post(new DmMediaPublishEvent(event));
      // The callback keeps only a weak reference, so the activity can be collected if it closes
      // before the panel reports back.
      WeakReference<Activity> activityRef = new WeakReference<>(activity);
      AIRemixCreationServiceImpl$shareToDM$callback$1 callback = new AIRemixCreationServiceImpl$shareToDM$callback$1(onShareCallback, onCancelCallback, mobContext, activityRef);
      // The panel is prepared and shown only when the provider returns an API; without one nothing
      // is displayed, yet the method still returns true.
      IMSharePanelApi api = SharePanelApiProvider.get();
      if (api != null) {
         api.prepare();
         // Passes the model's flow id, the tracking map, the callback and a new random UUID string
         // for this showing; the boolean flags are fixed.
         SharePanelLauncher.INSTANCE.show(activity, true, editModel.creativeModel.editSaveLocalModel.flowId, true, true, true, false, false, true, mobParams, callback, true, UUID.randomUUID().toString(), "", "", false, false, "", false, false, false, null);
      }

      boolean shown = true;
      TraceLogger.end("AIRemixCreationServiceImpl@4f48.saveForShare$1$displayed$1");
      return shown;
   }
}
