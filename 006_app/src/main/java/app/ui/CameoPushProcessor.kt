/*
 * Filters in-app Cameo pushes of four types. shouldBlockPush blocks every push on the shoot page
 * and lets 2497 and 2545 through elsewhere. Other types are blocked unless the task status is
 * FINISHED or no task is found. onAccept updates the voice state for 2544 and 2545 before any
 * other check. It then rejects on the shoot page, starts a background task query, and rejects on
 * the profile, creation or generation page.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.innerpush.api.model.InnerPushMessage
import com.ss.android.ugc.aweme.services.ICreativeSAAService
import com.ss.android.ugc.aweme.theater.profile.notify.push.CameoPushPayload
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Cameo 推送消息处理器项.
 * 处理四种推送类型.
 */
class CameoPushProcessor : InnerPushProcessor<CameoPushPayload> {

  /**
   * getPushTypes exposes these four types. 2544 and 2545 also set the voice state in onAccept.
   */
  private val pushTypes = intArrayOf(2489, 2497, 2544, 2545)

  /**
   * SupervisorJob keeps one failed query from cancelling later launches. Launched queries start on
   * the Main dispatcher.
   */
  private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

  override fun getPushTypes(): IntArray = pushTypes

  override fun getPayloadClass(): Class<CameoPushPayload> = CameoPushPayload::class.java

  override fun shouldBlockPush(
    pushContext: PushContext,
    innerPushMessage: InnerPushMessage,
    payload: CameoPushPayload,
  ): Boolean {
    // 在拍摄页面时阻拦
    if (isInShootPage()) {
      // This check comes before the type check, so 2497 and 2545 are also blocked on the shoot
      // page.
      return true
    }

    // 类型 2497、2545 的推送不做阻拦
    if (innerPushMessage.type == 2497 ||
      innerPushMessage.type == 2545) {
      return false
    }

    val serverTaskId = payload.serverTaskId
    // queryTask blocks this thread with runBlocking until the manager answers.
    val status = queryTask(serverTaskId)
    if (status == null) {
      CameoLogger.log(
        "CameoPushProcessor",
        buildString {
          append("task not found for serverTaskId=")
          append(serverTaskId)
          append(", allow show")
        }
      )
      // A missing id, a missing manager or a failed query all end here, and the push is shown
      // rather than blocked.
      return false
    }

    // Any status other than exactly "FINISHED" blocks; for example, "RUNNING" gives
    // shouldBlock=true.
    val shouldBlock = status.status != "FINISHED"

    CameoLogger.log(
      "CameoPushProcessor",
      buildString {
        append("serverTaskId=")
        append(serverTaskId)
        append(", status=")
        append(status.status)
        append(", shouldBlock=")
        append(shouldBlock)
      }
    )

    return shouldBlock
  }

  override fun onAccept(
    pushContext: PushContext,
    innerPushMessage: InnerPushMessage,
    payload: CameoPushPayload,
  ): PushDecision {
          // 更新语音状态
      val voiceState = when (innerPushMessage.type) {
        2544 -> VoiceState.ACTIVE
        2545 -> VoiceState.INACTIVE
        else -> null
      }
      
      // This runs before every reject below, so a 2545 push on the shoot page still sets INACTIVE.
      voiceState?.let {
        AITheaterProfileService.getProfileService()?.getCameoStateManager()?.updateVoiceState(it)
        CameoLogger.log(
          "CameoPushProcessor",
          "updateVoiceStateIfNeeded pushType=${innerPushMessage.type}, voiceState=$it"
        )
      }
    
    // 检查是否在拍摄页面
    if (isInShootPage()) {
      CameoLogger.log("CameoPushProcessor", "onAccept -> reject (in shoot page)")
      return reject("in_shoot_page")
    }

    // 同步任务状态
    val serverTaskId = payload.serverTaskId
    if (!serverTaskId.isNullOrEmpty()) {
      // The query is fire-and-forget: onAccept neither waits for it nor uses its result.
      scope.launch { getCreationAsyncTaskManager()?.query(serverTaskId) }
    }

    // 检查页面状态
    val activity = ActivityTrackerCompat.current()?.getActivity()?.unwrap()
    
    // 在 AI 剧场主页不显示
    if (activity != null && AITheaterProfileService.getProfileService()?.isProfileActivity(activity) == true) {
      CameoLogger.log("CameoPushProcessor", "onAccept -> reject CAMEO (in AITheaterProfileActivity)")
      return reject("in_profile_page")
    }

    // 在 AI 创作页不显示（Cameo 推送不弹窗）
    val creationActivity = ActivityTrackerCompat.current()?.getActivity()?.unwrap()
    // Each page check reads the current activity again. The first check that matches decides the
    // reject reason.
    if (creationActivity != null &&
      IAITheaterFeatureService.getFeatureService()?.getCreationLauncher()?.isAITheaterCreationPage(creationActivity) == true) {
      CameoLogger.log("CameoPushProcessor", "onAccept -> reject CAMEO (in isAITheaterCreationPage)")
      return reject("in_ai_theater_creation_page")
    }

    // 在 AI 生成页不显示
    val generationActivity = ActivityTrackerCompat.current()?.getActivity()?.unwrap()
    if (generationActivity != null &&
      IAITheaterFeatureService.getFeatureService()?.getCreationLauncher()?.isAITheaterGenerationPage(generationActivity) == true) {
      CameoLogger.log("CameoPushProcessor", "onAccept -> reject CAMEO (in isAITheaterGenerationPage)")
      return reject("in_ai_theater_generation_page")
    }

    // Reached only when none of the page checks matched.
    return PushDecision("accepted", true)
  }

  companion object {

    /**
     * 检查当前是否在拍摄页面
     */
    private fun isInShootPage(): Boolean {
      // With no tracked activity, the app is treated as not on the shoot page.
      val currentActivity = ActivityTrackerCompat.current()
        ?.getActivity()
        ?.unwrap()
        ?: return false

      return pluggableSpi(ICreativeSAAService::class.java)?.isSAAActivity(currentActivity) == true
    }

    /**
     * 根据 serverTaskId 查询任务状态
     */
    private fun queryTask(serverTaskId: String?): TaskState? {
      if (serverTaskId.isNullOrEmpty()) return null

      val asyncTaskManager = getCreationAsyncTaskManager() ?: return null

      return runCatching {
        // runCatching turns a thrown query into null, which shouldBlockPush treats the same as a
        // task that was not found.
        runBlocking { asyncTaskManager.query(serverTaskId) }
      }.getOrNull()
    }
  }
}
