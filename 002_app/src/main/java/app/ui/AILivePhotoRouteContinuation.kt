/*
 * Decides which page an AI live photo route should open and fills an AiLivePhotoRouteResult step
 * by step through data-class copies. First it loads the task for the intent's server task id and
 * writes it into taskRef, so the caller can see it too. When the experiment flag is on, stored
 * mappings from that id to a posted video can send the route to the detail page, and a device id
 * that differs from this device's can force the middle page. Next comes a draft lookup, then
 * checks for story posts, and last a choice between the edit page and the middle page. Each early
 * return carries whatever fields were set up to that point.
 */
package app.ui

import android.app.Activity
import com.bytedance.router.RouteIntent
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.external.router.AIGCMiddlePageInterceptor
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.story.IStoryService
import kotlin.jvm.internal.Ref.ObjectRef
import session.GsonHolder2

suspend fun AIGCMiddlePageInterceptor.aiLivePhotoRouteContinuation(
  taskRef: ObjectRef<AICreateTaskInfo?>,
  intent: RouteIntent,
  activity: Activity
): AiLivePhotoRouteResult {
  // who am I?
  taskRef.element = AILiveWorkflowProvider.workflow?.loadCreateState(
    taskId = this@aiLivePhotoRouteContinuation.getServerTaskId(intent)
  )?.getTaskInfo()
  // A missing task is only logged here, because the posted-video lookups below need just the
  // server task id and still run.
  if (taskRef.element == null) {
    AiLiveLogger.logError(
      "AIGCMiddlePageInterceptor",
      "taskId:${this@aiLivePhotoRouteContinuation.getServerTaskId(intent)} not exists"
    )
  }
  val taskInfo = taskRef.element

  // where to go?
  var res = AiLivePhotoRouteResult()

  // process post notification
  val serverTaskId = this@aiLivePhotoRouteContinuation.getServerTaskId(intent)
  Logger11.info(
    "AIGCMiddlePageInterceptor",
    "process notification, serverTaskId=$serverTaskId， isSuccess=${
      AIGCMiddlePageInterceptor.isSuccess(intent)
    }"
  )
  if (ExperimentSettings.getInstance().getBooleanValue(31744, "live_photo_go_to_posted", true, false)) {
    // An empty server task id skips the lookup, and an empty stored value counts as absent because
    // of ifEmpty.
    val postedVideoAwemeId =
      if (serverTaskId.isNotEmpty()) KevaStore5.postedKeva.getString(
        serverTaskId,
        null
      )?.ifEmpty { null } else null
    if (postedVideoAwemeId != null) {
      res = res.copy(
        targetPage = AiLiveTargetPage.DETAIL_PAGE,
        awemeId = postedVideoAwemeId,
        normalPost = KevaStore5.postTypeKeva.getString(postedVideoAwemeId, "1")
          .let { it == "0" }
      )
      Logger11.info(
        "AIGCMiddlePageInterceptor",
        "jump to video detail, result=${res.targetPage}, " +
          "serverTaskId -> awemeId=$postedVideoAwemeId, isNormalPublish = ${res.normalPost}"
      )
      // A posted-video mapping wins over every later step, including the draft and story checks.
      return res
    }

    val aiCreationId = if (serverTaskId.isNotEmpty()) {
      KevaStore5.creationKeva.getString(
        serverTaskId,
        null
      )?.ifEmpty { null }
    } else {
      null
    }
    // This is a two-step lookup in the same creationKeva store: the server task id maps to an
    // aiCreationId, which maps to the awemeId. There is no return here, so the later draft steps
    // can still replace targetPage.
    val videoAwemeId =
      if (aiCreationId != null && aiCreationId.isNotEmpty()) KevaStore5.creationKeva.getString(
        aiCreationId,
        null
      ) else null
    if (videoAwemeId != null) {
      res = res.copy(
        targetPage = AiLiveTargetPage.DETAIL_PAGE,
        awemeId = videoAwemeId,
        normalPost = KevaStore5.postTypeKeva.getString(videoAwemeId, "1")
          .let { it == "0" }
      )
      Logger11.info(
        "AIGCMiddlePageInterceptor",
        "set enable video detail, serverTaskId -> aiCreationId -> " +
          "awemeId=$videoAwemeId, isNormalPublish = ${res.normalPost}",
      )
    }

    if (ExperimentSettings.getInstance().getBooleanValue(31744, "live_photo_allow_did_detection", true, false)) {
      val originDid =
        intent.getExtra()?.let { extra ->
          try {
            // Any exception from reading the extra is swallowed, and a missing did becomes "".
            extra.getStringExtra("did")
          } catch (e: Exception) {
            null
          }
        }.let { it ?: "" }

      // For example, a link did of "A" on a device whose id is "B", with no detail page already
      // chosen, gives MIDDLE_PAGE with differentDid set.
      if (originDid.isNotEmpty() &&
        originDid != ServiceLocator.instance().applicationService.deviceId &&
        res.targetPage != AiLiveTargetPage.DETAIL_PAGE
      ) {
        res = res.copy(
          targetPage = AiLiveTargetPage.MIDDLE_PAGE,
          differentDid = true
        )
        Logger11.info(
          "AIGCMiddlePageInterceptor",
          "set enable different did, originDid=${intent.getExtra()
            ?.let { extra ->
              try {
                extra.getStringExtra("did")
              } catch (e: Exception) {
                null
              }
            }
            .let { it ?: "" }}"
        )
      }
    }
  }

  // Without task info the result is whatever the experiment steps set, or the default result.
  if (taskInfo == null) {
    Logger11.info(
      "AIGCMiddlePageInterceptor",
      "taskInfo null, result=${res.targetPage}"
    )
    return res
  }

  // The second value of the pair is canQuicklyApplyTemplate, which is false for a draft found in
  // the draft store.
  var draft =
    ServiceLocator
      .instance().draftModule()
      .draftStore()
      .findDraft(
        DraftQuery(
          creativeInfo = CreativeInfo(taskInfo.creationId),
          onlyLocal = false,
          includeAILive = true
        )
      )
      ?.let { d ->
        d to false
      }
  // The fallback is the session's current draft, used only if the session matches this activity,
  // the draft has the same task id, it is not invalid and it has no blocked tag; a draft found
  // this way sets canQuicklyApplyTemplate to true.
  if (draft == null) {
    val taskId = taskInfo.taskId
    val currentDraft = GsonHolder2
      .instance.draftSession()
      .currentDraft()?.takeIf {
        GsonHolder2
          .instance
          .draftSession()
          .matchesActivity(activity) &&
          it.creativeModel.aiLivePhotoModel.getTaskId() == taskId
      }?.takeIf {
        !it.isInvalid &&
          !ListUtils3.containsAny(it.draftTags(), DraftFilterList.blockedTags())
      }

    if (currentDraft != null) {
      draft = currentDraft to true
    }
  }
  if (draft == null) {
    Logger11.info(
      "AIGCMiddlePageInterceptor",
      "draft null, result=${res.targetPage}"
    )
    return res
  }
  val (d, canQuicklyApplyTemplate) = draft
  val storyStatus = ServiceManager.get().getService(IStoryService::class.java)
    .getStoryUploadService().getUploadState(d.creationId())
  // For a story post, an upload in progress opens the story immersive page; otherwise, a matching
  // creationId in PublishManager opens the profile page.
  if (d.creativeModel.aiLivePhotoModel.isStoryPost()) {
    if (storyStatus == StoryUploadState.UPLOADING) {
      res = res.copy(
        targetPage = AiLiveTargetPage.STORY_IMMERSIVE_PAGE,
        awemeData = d
      )
      Logger11.info(
        "AIGCMiddlePageInterceptor",
        "jump to story collect page, result=${res.targetPage}"
      )
      return res
    }

    if (PublishManager.ascending().find { it?.creationId == d.creationId() } != null) {
      res = res.copy(
        targetPage = AiLiveTargetPage.PROFILE_PAGE,
        awemeData = d
      )
      Logger11.info(
        "AIGCMiddlePageInterceptor",
        "jump to friends page, result=${res.targetPage}"
      )
      return res
    }
  }

  // 是否进入编辑
  val enterEdit =
    !AIGCMiddlePageInterceptor.isSuccess(intent) || taskInfo.status == "FINISHED"
  res = res.copy(
    targetPage = if (enterEdit) {
      AiLiveTargetPage.CREATION_EDIT_PAGE
    } else {
      AiLiveTargetPage.MIDDLE_PAGE
    },
    canQuicklyApplyTemplate = canQuicklyApplyTemplate,
    awemeData = d
  )
  Logger11.info(
    "AIGCMiddlePageInterceptor",
    "jump edit=$enterEdit, result=${res.targetPage}"
  )
  return res
}
