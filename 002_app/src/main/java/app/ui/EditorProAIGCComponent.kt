/*
 * Connects AI generation tasks to the editor timeline and to the media item list kept in the edit
 * model's creative data. When a task starts, onAsyncTaskStarted adds or updates a timeline slot,
 * creates LOADING media items, records an undo step and, if needed, waits for the server id. While
 * the task runs, the task service's stream is collected by observeTaskStatus: updateSlotProgress
 * pushes progress, syncTaskResults applies finished or failed results through updateMediaItems,
 * and addErrorWatermarkToImage draws failure covers. The media item list, pendingMediaItem and
 * aigcTaskState are shared by all these paths. The order of calls is onCreate, then
 * observeLiveData, and once loading finishes, the task observers, draft restore and status
 * collection.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import blackslot.BlackSlotHelper
import com.bytedance.als.BackHandler2
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.aigc.asynctask.DownloadItemResult
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput
import com.ss.android.ugc.aweme.creative.model.editorpro.AlgoRaw
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProAIGCTemplateModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCBusinessType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationSubType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.getCreativeInfo
import com.ss.android.ugc.gamora.editorpro.aiediting.aigc.logic.AigcSlotIdResolver
import com.ss.android.ugc.gamora.editorpro.aiediting.aigc.logic.dynamicmodel.ImageGenTaskConfig
import com.ss.android.ugc.gamora.editorpro.aigc.utils.EditorProAIGCStylizedStagesBuilder
import com.ss.android.ugc.gamora.editorpro.components.asyncedit.logic.AsyncTasksPanelViewModel
import com.ss.android.ugc.tools.utils.FileIdentifierModel
import com.ss.ugc.android.editor.base.viewmodel.CutViewModel
import editsession.EditSessionHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mediaitem.AigcMediaItemRepo
import online.lihon.tiktok.R
import org.json.JSONObject
import java.util.UUID
import kotlin.math.abs

/**
 * Every collaborator is resolved from diContainer and may be null, so each call on one is
 * null-guarded and is skipped when the dependency is missing. The scene supplies the activity and
 * context used for toasts, string lookup and drawing the error cover.
 */
class EditorProAIGCComponent(
  override val diContainer: DiContainer,
  private val scene: Scene,
) : BaseComponent2(diContainer), AigcPanelView, DiContainerOwner {

  /**
   * Cached generator, used only when serviceInitMode is not negative; getAigcGenerator creates it
   * on first use.
   */
  private var aigcGenerator: AigcGenerator? = null

  /**
   * Cached task service, used only when serviceInitMode is not negative; getTaskService fills it
   * on first use.
   */
  private var taskService: ServiceProvider? = null

  /**
   * The one coroutine collecting task updates. observeTaskStatus cancels it before starting
   * another, so two collectors never apply the same results twice.
   */
  private var observeTaskJob: Job? = null

  var isObserveTask = false

  /**
   * The media item most recently made the selected one. onItemChanged compares against it to
   * decide whether a new undo step is needed. It is set by createLoadingMediaItem for slots that
   * are updated in place, by the reuse of failed items in onAsyncTaskStarted, and by
   * updateParamItems.
   */
  private var pendingMediaItem: EditorProAIGCMediaItemModel? = null

  private var lastGenerateType: AIGCGenerationParamType? = null

  // Negative value switches the generator and task service to lazy creation
  var serviceInitMode: Int = LazyInitConfig.mode

  /**
   * Slot operations (add, update, replace, complete, reset, cancel) all go through this
   * dependency. When it is null, onAsyncTaskStarted returns before creating any media items.
   */
  val trackGenerateApi: MaskResult? by DiProvider.inject(diContainer, MaskResult::class.java, null)

  private val editorProLoaderApi: EditorProLoaderApi? by DiProvider.inject(diContainer, EditorProLoaderApi::class.java, null)

  val trackApi: TimelineView2? by DiProvider.inject(diContainer, TimelineView2::class.java, null)

  val editorProAIGCResultsPanelApi: AIGCResultsPanelApi? by DiProvider.inject(diContainer, AIGCResultsPanelApi::class.java, null)

  private val editPreviewApi: EditPreviewApi2? by DiProvider.inject(diContainer, EditPreviewApi2::class.java, null)

  private val editorProApi: EditorProApi? by DiProvider.inject(diContainer, EditorProApi::class.java, null)

  val bottomBarApi: TransitionResult? by DiProvider.inject(diContainer, TransitionResult::class.java, null)

  private val epPanelApi: MusicResult2? by DiProvider.inject(diContainer, MusicResult2::class.java, null)

  /**
   * UUID of the previous selection. The selection observer calls onSlotSelected before overwriting
   * this value, so the comparison there is always against the slot selected before.
   */
  var lastSelectedSlotId: String = ""

  val consoleBarApi: CoverResult? by DiProvider.inject(diContainer, CoverResult::class.java, null)

  /**
   * Source of per-task progress, task lookup and cancellation. It also exposes the retry and
   * failure id streams that observeTaskData subscribes to.
   */
  private val asyncTasksPanelPresenter: AsyncTasksPanelViewModel? =
    ComponentViewModels.get(diContainer, AsyncTasksPanelViewModel::class.java)

  private val cutViewModel: CutViewModel? = ComponentViewModels.get(diContainer, CutViewModel::class.java)

  /**
   * Holds the latest task outcome for the panel. isGenerating reads the error code from its
   * aigcResultInfo, so every write here can change whether failed items are reused on the next
   * start.
   */
  private val aigcTaskState = BackHandler2(AigcResult2(null, null, false, false, false, null, null))

  /**
   * Created on first use with this component. It holds the editor used for recording undo steps
   * and the undoCheckpoints map.
   */
  private val panelController: Lazy<EditorActionDispatcher> = lazy { EditorActionDispatcher(this) }

  var restoredTaskIds: Set<String> = emptySet()

  /**
   * Registered as a commit listener only when AsyncUndoFlag is on (in onCreate) and removed under
   * the same flag in onDestroy, so registration and removal stay paired.
   */
  private val uiListener = AigcCommitListener(this)

  /**
   * Panel refresh events; only deleteMediaItems posts to it.
   */
  private val eventState = BackHandler2(Aigc2Event())

  /**
   * switchType routes image-type quota events here.
   */
  private val imageQuotaState = BackHandler2(AigcEvent())

  /**
   * switchType routes non-transition video quota events here.
   */
  private val videoQuotaState = BackHandler2(AigcEvent())

  /**
   * switchType routes quota events for the AI transition subtype here.
   */
  private val transitionQuotaState = BackHandler2(AigcEvent())

  /**
   * Async task ids that have already triggered editorProApi.onTaskStarted. A repeated start
   * callback for the same id therefore notifies only once.
   */
  private val startedTaskIds = LinkedHashSet<String>()

  /**
   * handleTaskData uses the return value of add as its duplicate check. A second call with the
   * same id gets false and reports nothing.
   */
  private val submittedTaskIds = LinkedHashSet<String>()

  /**
   * One request session is shared by the generator and the task service, whichever mode creates
   * them.
   */
  private val lazyRequestSession: Lazy<RequestSession> = lazy { RequestSession(this) }

  /**
   * Decided once at construction from serviceInitMode. If the mode is later made negative, this
   * stays null while getAigcGenerator dereferences it with !!, so the mode must only be set before
   * construction.
   */
  private var lazyAigcGenerator: Lazy<AigcGenerator>? =
    if (serviceInitMode < 0) lazy { getRequestSession().createGenerator() } else null

  /**
   * Same construction-time rule as lazyAigcGenerator, with getTaskService as the dereferencing
   * side.
   */
  private var lazyTaskService: Lazy<ServiceProvider>? =
    if (serviceInitMode < 0) lazy { getRequestSession().createTaskService() } else null

  /**
   * Told after every batch change to media items, so its views re-read the list.
   */
  private val asyncTasksManagerApi: SpeedResult? by DiProvider.inject(diContainer, SpeedResult::class.java, null)

  companion object

  /**
   * Applies one task's outcome to its media items. It selects items with the given async task id
   * whose type falls in the same category as type, sets status on all of them, then copies
   * download results into them. Returns the affected items, or an empty list when the edit model
   * has no item list or the result and item counts conflict. Results come from syncTaskResults for
   * COMPLETE; updateTaskState passes no results for ERROR.
   */
  private fun updateMediaItems(
    type: AIGCGenerationParamType,
    status: EditorProAIGCMediaItemModelStatus,
    downloadItemList: List<DownloadItemResult> = ArrayList(),
    epAIGCAsyncTaskId: String = "",
    imageIds: List<String> = emptyList(),
    faceCountList: List<Int> = emptyList(),
    uriMigrationMap: Map<String, String> = emptyMap(),
  ): List<EditorProAIGCMediaItemModel> {
    var results: List<DownloadItemResult> = downloadItemList
    val allItems = getEditModel()?.creativeModel?.editorProAIGCInfoModel?.editorProAIGCMediaItemModelList
      ?: return emptyList()
    // Category match, not equality: a T2I_TYPE request also picks up I2I_TYPE items, and T2V_TYPE
    // picks up all four video types.
    val items = allItems.filter { model ->
      model.epAIGCAsyncTaskId == epAIGCAsyncTaskId && isSameMediaCategory(model.type, type)
    }
    // Status is set before any count check, so items keep the new status even when a mismatch
    // below returns an empty list.
    items.forEach { it.status = status }
    val isTransition = items.any { it.param.subGenerateType == AIGCGenerationSubType.AI_TRANSITION }
    val firstResult = downloadItemList.firstOrNull()
    // Only transition tasks whose result count differs from the item count are expanded. Example:
    // 3 items and one result with timestamp 1000 give three copies with timestamps 1000, 1001 and
    // 1002.
    if (firstResult != null && isTransition && downloadItemList.size != items.size) {
      // One download result is shared by every transition item
      val expanded = ArrayList<DownloadItemResult>()
      results = expanded
      for (index in 0 until items.size) {
        expanded.add(firstResult.copy(timestamp = index + firstResult.timestamp))
      }
    }
    if (results.isNotEmpty()) {
      // With this setting off, results are matched to items by position, and any difference in
      // count rejects the whole batch.
      if (!SettingsReader.getInstance().getBoolean(31744, "studio_enable_ai_create_tns_independent_moderation", true, false)) {
        val size = items.size
        if (size != results.size) {
          return emptyList()
        }
        for (index in 0 until size) {
          items[index].creationTime = results[index].timestamp
          items[index].mediaFilePath = results[index].localFilePath
          items[index].serverDownloadUrl = results[index].url
          // Image items use the result file itself as their holder picture. Video items use the
          // thumbnail and take the first uploaded image id as their reference image, or empty when
          // there is none.
          when (type) {
            AIGCGenerationParamType.T2I_TYPE,
            AIGCGenerationParamType.I2I_TYPE -> items[index].holderPicturePath = results[index].localFilePath

            AIGCGenerationParamType.T2V_TYPE,
            AIGCGenerationParamType.I2V_TYPE,
            AIGCGenerationParamType.FL2V_TYPE -> {
              items[index].holderPicturePath = results[index].thumbnailLocalFilePath
              items[index].referenceImagePath = imageIds.getOrNull(0) ?: ""
            }

            else -> {}
          }
        }
      } else {
        // With the setting on, video results must still match one to one. Image tasks may return
        // fewer results than items.
        if ((type == AIGCGenerationParamType.T2V_TYPE ||
            type == AIGCGenerationParamType.I2V_TYPE ||
            type == AIGCGenerationParamType.FL2V_TYPE) && items.size != results.size
        ) {
          return emptyList()
        }
        // Results and items are matched from the end of both lists
        for (index in 0 until results.size) {
          val result = results.getOrNull(results.size - 1 - index) ?: continue
          val item = items.getOrNull(items.size - 1 - index) ?: continue
          MediaItemResultApplier.apply(result, item, type, imageIds)
        }
        // Items that still have no media file after matching (such as unmatched items in the
        // example above) are turned into errors, so they do not stay COMPLETE with nothing to
        // show.
        for (item in items) {
          if (item.mediaFilePath.isEmpty()) {
            item.status = EditorProAIGCMediaItemModelStatus.ERROR
          }
        }
      }
    }
    // Face counts and URI migration data are attached only on success, and every affected item
    // gets the same lists.
    if (status == EditorProAIGCMediaItemModelStatus.COMPLETE) {
      for (item in items) {
        item.faceCountList = faceCountList
        item.uriMigrationMap = uriMigrationMap
      }
    }
    asyncTasksManagerApi?.notifyMediaItemsChanged()
    return items
  }

  /**
   * Number of loading items to create for an image task. The configs are searched for an
   * ImageGenTaskConfig with a matching request key, and the config set depends on whether the
   * draft came from a create template. A blank key, no match, or a missing or non-positive count
   * all give 4; a count of 2 gives 2.
   */
  private fun getImageOutputCount(reqKey: String): Int {
    if (reqKey.isBlank()) {
      return 4
    }
    val editModel = getEditModel()
    val configs = ImageGenConfigProvider.getTaskConfigs(
      editModel != null && editModel.creativeModel.pugcTemplateData.isFromCreateTemplate
    )
    val config = configs.asSequence()
      .filterIsInstance<ImageGenTaskConfig>()
      .firstOrNull { it.taskReqKey == reqKey }
    val count = config?.imageOutputCount
    return if (count != null && count > 0) count else 4
  }

  /**
   * Returns a deep copy of the item's parameters, so callers can adjust them without touching
   * model.param. Only extend items on the main video track whose parameters say to replace the
   * current slot get their duration rewritten to the extend length, and only when that length is
   * positive. Every other case returns the plain copy.
   */
  private fun resolveGenerationParam(
    nleModel: NLEModel,
    slot: NLETrackSlot,
    model: EditorProAIGCMediaItemModel,
    resType: NLEResType
  ): AIGCGenerationParam {
    val param = AigcParamUtilsDeserialize.deepCopy(model.param)
    if (resType != NLEResType.VIDEO) return param
    if (model.businessType != AIGCBusinessType.AI_EXTEND && param.businessType != AIGCBusinessType.AI_EXTEND) return param
    val track = TrackUtils.findTrackBySlotId(nleModel, slot.getUUID()) ?: return param
    if (!TrackUtils.isMainVideoTrack(track)) return param
    if (!AigcParamUtils.shouldReplaceCurrent(param, true)) return param
    val duration = AigcParamUtils.getExtendDuration(nleModel, slot, param)
    if (duration <= 0) return param
    return AigcParamDurations.withDuration(param, duration)
  }

  /**
   * The transition subtype is checked first, so a transition video maps to AI_TRANSITION rather
   * than to its media type. Unknown media types fall back to TEXT_2_IMAGE.
   */
  private fun getTemplateSubType(param: AIGCGenerationParam): TemplateSubType {
    if (param.subGenerateType == AIGCGenerationSubType.AI_TRANSITION) {
      return TemplateSubType.AI_TRANSITION
    }
    return when (param.mediaType) {
      AIGCGenerationParamType.T2I_TYPE -> TemplateSubType.TEXT_2_IMAGE
      AIGCGenerationParamType.I2I_TYPE -> TemplateSubType.IMAGE_2_IMAGE
      AIGCGenerationParamType.T2V_TYPE -> TemplateSubType.TEXT_2_VIDEO
      AIGCGenerationParamType.I2V_TYPE -> TemplateSubType.IMAGE_2_VIDEO
      AIGCGenerationParamType.FL2V_TYPE -> TemplateSubType.FL_2_VIDEO
      AIGCGenerationParamType.V2V_TYPE -> TemplateSubType.VIDEO_2_VIDEO
      else -> TemplateSubType.TEXT_2_IMAGE
    }
  }

  /**
   * Publishes a task failure. The bound slot gives the creation id. When one is found, the quota
   * is refreshed and the task's items are marked ERROR. With an empty task id or no bound slot,
   * the creation id stays empty and only the state is published. The published info carries just
   * the error code, task id and message, which isGenerating later reads.
   */
  private fun updateTaskState(
    aigcResultInfo: AigcResultInfo,
    sourceType: AigcSourceType?,
    serverTaskId: String,
    isGenerating: Boolean,
    actionTrackId: String,
    uploadDuration: Long
  ) {
    val taskId = aigcResultInfo.taskId
    var epAIGCId = ""
    if (taskId.isNotEmpty()) {
      val nleModel = getNleModel()
      if (nleModel != null) {
        val slot = ZeroSlotUtils.findSlotByTaskId(nleModel, taskId)
        if (slot != null) {
          val slotEpId = AigcSlotIdResolver.getEpAigcId(slot)
          if (slotEpId != null) {
            epAIGCId = slotEpId
          }
        }
      }
      if (epAIGCId.isNotEmpty()) {
        val type = toMediaType(sourceType)
        // The null subtype sends video quota events to videoQuotaState, never to the transition
        // state.
        getAigcGenerator().fetchQuota(AigcSlotIdResolver.getQuotaKey(type), null, null) { event ->
          switchType(type, null, event)
        }
        // No download results are passed, so updateMediaItems only sets status. toMediaType yields
        // T2I_TYPE or T2V_TYPE, which covers the whole image or video category of the task.
        updateMediaItems(type, EditorProAIGCMediaItemModelStatus.ERROR, ArrayList(), taskId)
      }
    }
    aigcTaskState.setValue(
      AigcResult2(
        epAIGCId,
        serverTaskId,
        isGenerating,
        true,
        false,
        sourceType,
        AigcResultInfo(
          errorCode = aigcResultInfo.errorCode,
          taskId = aigcResultInfo.taskId,
          errorMessage = aigcResultInfo.errorMessage
        ),
        0L,
        0L,
        actionTrackId,
        uploadDuration
      )
    )
  }

  /**
   * The media file path is passed on only for video; image durations come from the parameters
   * alone.
   */
  private fun computeTrimLength(param: AIGCGenerationParam, resType: NLEResType, mediaFilePath: String?): Long {
    val isVideo = resType == NLEResType.VIDEO
    return AigcParamUtils.getDuration(param, if (mediaFilePath == null || !isVideo) null else mediaFilePath, isVideo)
  }

  /**
   * Deep-copies the parameters and, for extend videos on the main video track, sets the duration
   * from the source slot. appendMode selects the append duration; otherwise the prepend duration
   * is used. In every other case the plain copy is returned.
   */
  private fun adjustExtendParam(
    param: AIGCGenerationParam,
    slot: NLETrackSlot,
    resType: NLEResType,
    appendMode: Boolean
  ): AIGCGenerationParam {
    val copied = AigcParamUtilsDeserialize.deepCopy(param)
    if (resType != NLEResType.VIDEO) return copied
    if (copied.businessType != AIGCBusinessType.AI_EXTEND) return copied
    val nleModel = getNleModel() ?: return copied
    val track = TrackUtils.findTrackBySlotId(nleModel, slot.getUUID()) ?: return copied
    if (!TrackUtils.isMainVideoTrack(track)) return copied
    return AigcParamDurations.withDuration(
      copied,
      if (appendMode) AigcParamUtils.getAppendDuration(nleModel, slot) else AigcParamUtils.getPrependDuration(nleModel, slot)
    )
  }

  /**
   * Images keep their raw duration. Other types are divided by 1000 with integer division, so 5500
   * becomes 5.
   */
  private fun getDurationValue(param: AIGCGenerationParam): Int {
    return when (param.mediaType) {
      AIGCGenerationParamType.T2I_TYPE,
      AIGCGenerationParamType.I2I_TYPE -> param.duration

      else -> param.duration / 1000
    }
  }

  private fun withDuration(param: AIGCGenerationParam, duration: Int): AIGCGenerationParam {
    return AigcParamDurations.withDuration(param, duration)
  }

  /**
   * T2V takes no input images and FL2V uses its list as given. Other types prefer the list and
   * fall back to the single imagePath when the list is empty and the path is not blank; a blank
   * path gives an empty list.
   */
  private fun getInputImagePaths(param: AIGCGenerationParam): List<String> {
    return when (param.mediaType) {
      AIGCGenerationParamType.T2V_TYPE -> emptyList()
      AIGCGenerationParamType.FL2V_TYPE -> param.imagePathList
      else -> {
        val imagePathList = param.imagePathList
        if (imagePathList.isEmpty()) {
          param.imagePath.takeIf { !it.isBlank() }?.let { listOf(it) } ?: emptyList()
        } else {
          imagePathList
        }
      }
    }
  }

  /**
   * Waits for the service to report a server id for an async task. It then stamps that id on the
   * LOADING items found under the task id and reports the generate event. A null or empty id
   * changes nothing. This coroutine is separate from observeTaskJob, so cancelTaskObservation does
   * not stop it.
   */
  private fun startObservingTask(taskId: String, param: AIGCGenerationParam, actionTrackId: String) {
    var job: Job? = null
    job = lifecycleScope.launch {
      val serverTaskId = getTaskService().awaitServerTaskId(taskId)
      if (!serverTaskId.isNullOrEmpty()) {
        getMediaItemsByStatus(taskId, EditorProAIGCMediaItemModelStatus.LOADING).forEach {
          it.serverTaskId = serverTaskId
        }
        submitGenerateEvent(taskId, param, actionTrackId)
      }
      // The job refers to itself through the captured variable and cancels itself once its single
      // wait is done.
      job?.cancel()
    }
  }

  /**
   * Clears isSelected on every item sharing the creation id, whatever its type, and then selects
   * the chosen one. Selecting last matters because the chosen item is itself among those being
   * cleared.
   */
  private fun markSelectedMediaItem(
    type: AIGCGenerationParamType,
    epAIGCId: String,
    currentSelectItem: EditorProAIGCMediaItemModel
  ) {
    getEditModel()?.creativeModel?.editorProAIGCInfoModel?.editorProAIGCMediaItemModelList
      ?.filter { it.epAIGCId == epAIGCId }
      ?.forEach { it.isSelected = false }
    currentSelectItem.isSelected = true
  }

  /**
   * Null while no editor context exists; every caller treats that as nothing to do.
   */
  private fun getNleModel(): NLEModel? {
    val editorContext = getNleEditorContext() ?: return null
    return AigcPreviewUtils.getModel(editorContext)
  }

  /**
   * Returns false only when the check flag is on, the results panel is open, and it belongs to
   * another creation id or has no arguments. With a different creation id it can still pass when
   * the panel's generation slot id equals this slot's UUID. No results panel, or the flag off,
   * gives true.
   */
  private fun isSlotShownInResultPanel(slot: NLETrackSlot, epAIGCId: String): Boolean {
    if (!ResultSlotCheckFlag.enabled.value) {
      return true
    }
    val panel = epPanelApi?.getCurrentPanel()
    if (panel is AigcResultsPanel) {
      val args = panel.panelArgs as AigcResultsPanelArgs? ?: return false
      if (args.epAIGCId == epAIGCId) {
        return true
      }
      return args.generationParam?.i2vSlotID == slot.getUUID()
    }
    return true
  }

  /**
   * Creates one LOADING item and adds it to the repository. Progress is copied from the matching
   * task in the presenter, or 0. creationTime is now plus index, so items made in one loop get
   * distinct increasing times: 4 items at time t get t, t+1, t+2 and t+3. The stored param is the
   * adjusted copy, while the reference image and business type come from the unadjusted
   * parameters.
   */
  private fun createLoadingMediaItem(
    slotUuid: String,
    param: AIGCGenerationParam,
    adjustedParam: AIGCGenerationParam,
    epAIGCId: String,
    asyncTaskId: String,
    bgFilePath: String,
    serverTaskId: String,
    algoRequestKey: String,
    maskCoverPath: String,
    slot: NLETrackSlot,
    index: Int,
    select: Boolean
  ): EditorProAIGCMediaItemModel {
    val itemId = UUID.randomUUID().toString()
    val progress = asyncTasksPanelPresenter?.uiState?.value?.tasks
      ?.firstOrNull { it.taskId == asyncTaskId }?.progress ?: 0.0f
    val item = EditorProAIGCMediaItemModel(
      itemID = itemId,
      slotId = slotUuid,
      epAIGCId = epAIGCId,
      epAIGCAsyncTaskId = asyncTaskId,
      progress = progress,
      type = param.mediaType,
      status = EditorProAIGCMediaItemModelStatus.LOADING,
      param = adjustedParam.copy(),
      creationTime = index + System.currentTimeMillis(),
      mediaFilePath = "",
      referenceImagePath = param.imagePath,
      isSelected = select,
      t2iBgFilePath = bgFilePath,
      serverTaskId = serverTaskId,
      algoRequestKey = algoRequestKey,
      maskCoverPath = maskCoverPath,
      businessType = param.businessType
    )
    // Other items of this creation id are deselected before the new one is added, so at most one
    // selected item is left.
    if (select) {
      AigcMediaItemRepo.getItemsByEpAigcId(getEditModel(), epAIGCId)?.forEach { it.isSelected = false }
    }
    AigcMediaItemRepo.addItem(getEditModel(), item)
    // The slot records which item it shows. pendingMediaItem is set only when an existing slot is
    // updated in place, not when a new slot was added.
    if (select) {
      slot.setExtra("ep_aigc_media_item_id", itemId)
      if (!param.needNewSlot) {
        pendingMediaItem = item
      }
    }
    return item
  }

  /**
   * Category match with the broad type as target. Target T2I_TYPE accepts T2I and I2I, and target
   * T2V_TYPE accepts all four video types. Any other target needs an exact match, so target
   * I2I_TYPE rejects T2I items.
   */
  private fun isSameMediaCategory(type: AIGCGenerationParamType, target: AIGCGenerationParamType): Boolean {
    return when (target) {
      AIGCGenerationParamType.T2I_TYPE ->
        type == AIGCGenerationParamType.T2I_TYPE || type == AIGCGenerationParamType.I2I_TYPE

      AIGCGenerationParamType.T2V_TYPE ->
        type == AIGCGenerationParamType.T2V_TYPE ||
          type == AIGCGenerationParamType.I2V_TYPE ||
          type == AIGCGenerationParamType.FL2V_TYPE ||
          type == AIGCGenerationParamType.V2V_TYPE

      else -> type == target
    }
  }

  private fun cancelTaskObservation() {
    LoggerX.i(EditorAlogLogger.tag, "EditorProAIGCComponent", "cancelObserveTaskStatus")
    observeTaskJob?.cancel()
    observeTaskJob = null
  }

  /**
   * With a negative mode, the construction-time lazy holder is used. Otherwise the generator is
   * created once from the shared session and cached.
   */
  private fun getAigcGenerator(): AigcGenerator {
    if (serviceInitMode < 0) {
      return lazyAigcGenerator!!.value
    }
    var generator = aigcGenerator
    if (generator == null) {
      generator = getRequestSession().createGenerator()
      aigcGenerator = generator
    }
    return generator
  }

  private fun copyParam(param: AIGCGenerationParam): AIGCGenerationParam {
    return AigcParamUtilsDeserialize.deepCopy(param)
  }

  /**
   * Unbinds a task from its slot by removing both extras and committing. A missing editor, model
   * or bound slot makes this do nothing.
   */
  private fun clearSlotTaskExtras(taskId: String) {
    val editor = getNleEditor() ?: return
    val model = editor.getModel() ?: return
    val node = ZeroSlotUtils.findSlotByTaskId(model, taskId) ?: return
    node.removeExtraWithKey("creation_async_task_id")
    node.removeExtraWithKey("ep_aigc_media_item_id")
    editor.commit()
  }

  /**
   * Picks the slot produced by an extend task among slots that share the same mask cover. Only
   * AI_EXTEND items whose source slot still exists qualify, and the source slot is excluded.
   * Candidates on the source slot's track are tried first, then all of them. Both searches use the
   * source end time for append and its start time otherwise, so a tie on the same track falls
   * through to the wider search.
   */
  private fun findExtendSlot(
    nleModel: NLEModel,
    candidates: List<NLETrackSlot>,
    item: EditorProAIGCMediaItemModel
  ): NLETrackSlot? {
    val param = AigcParamUtilsDeserialize.deepCopy(item.param)
    if (param.businessType != AIGCBusinessType.AI_EXTEND) {
      return null
    }
    val sourceSlot = TrackUtils.findSlotById(nleModel, param.i2vSlotID) ?: return null
    val others = candidates.filter { it.getUUID() != sourceSlot.getUUID() }
    if (others.isEmpty()) {
      return null
    }
    val trackSlotIds = TrackUtils.findTrackBySlotId(nleModel, sourceSlot.getUUID())
      ?.getSlots()?.map { it.getUUID() }?.toSet()
    val sameTrack = trackSlotIds?.let { ids -> others.filter { ids.contains(it.getUUID()) } } ?: emptyList()
    val anchorTime = if (param.appendMode) sourceSlot.getMeasuredEndTime() else sourceSlot.getStartTime()
    return findNearestSlot(sameTrack, anchorTime) ?: findNearestSlot(others, anchorTime)
  }

  /**
   * First selected item in list order, or null for an empty list or when nothing is selected.
   */
  private fun findSelected(items: List<EditorProAIGCMediaItemModel>): EditorProAIGCMediaItemModel? {
    if (items.isEmpty()) {
      return null
    }
    for (item in items) {
      if (item.isSelected) {
        return item
      }
    }
    return null
  }

  // Returns null when two slots are equally close
  private fun findNearestSlot(slots: List<NLETrackSlot>, time: Long): NLETrackSlot? {
    if (slots.isEmpty()) {
      return null
    }
    val sorted = slots.map { Pair(it, abs(it.getStartTime() - time)) }.sortedWith(compareBy { it.second })
    if (sorted.size > 1 && sorted[0].second == sorted[1].second) {
      return null
    }
    return sorted.first().first
  }

  /**
   * Only the two image types map to the image template; every other type, including NONE, maps to
   * the video template.
   */
  private fun getTemplateType(param: AIGCGenerationParam): TemplateType {
    return when (param.mediaType) {
      AIGCGenerationParamType.T2I_TYPE,
      AIGCGenerationParamType.I2I_TYPE -> TemplateType.EP_AIGC_T2I

      else -> TemplateType.EP_AIGC_T2V
    }
  }

  /**
   * Stops the running task through the service, then unbinds it from its slot, so later lookups by
   * task id no longer find that slot.
   */
  fun stopTask(taskId: String) {
    getTaskService().updateTask(TaskAction.STOP, TaskIdKey.TASK_ID, taskId, "GenAITaskService")
    clearSlotTaskExtras(taskId)
  }

  /**
   * Builds the temporary cover shown while a masked image generates. The decoded bitmap is drawn
   * onto itself, then fully covered with a rectangle of the theme colour and saved on the IO
   * dispatcher under a timestamped draft directory. Canvas needs the decoded bitmap to be mutable.
   * Returns null when the path or model is missing or decoding fails. deleteMediaItems later
   * recognises this file by its name.
   */
  suspend fun createMaskCover(imagePath: String?, editModel: VideoPublishEditModel?): String? {
    if (imagePath == null || editModel == null) {
      return null
    }
    val bitmap: Bitmap = BitmapDecoder.decode(ServiceLocator.application, imagePath, DecodeOptions(DecodeConfig()))
      ?: return null
    val canvas = Canvas(bitmap)
    canvas.drawBitmap(bitmap, 0.0f, 0.0f, null)
    val paint = Paint()
    paint.color = AttrColorResolver.resolve(R.attr.eq)
    paint.style = Paint.Style.FILL
    canvas.drawRect(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat(), paint)
    val coverPath = PathBuilder2.getDraftDir(
      ServiceLocator.get().getDraftService().pathService,
      editModel.getCreativeInfo(),
      DraftBizType.EDITOR_PRO_AIGC,
      System.currentTimeMillis().toString()
    ) + "ep_aigc_cover_with_mask.jpg"
    withContext(Dispatchers.IO) {
      BitmapSaver.save(bitmap, coverPath)
    }
    return coverPath
  }

  /**
   * Shows a toast only when the polish flag is on, the task is FAILED with a non-empty message,
   * and the scene's activity exists and is not destroyed.
   */
  override fun showTaskError(taskId: String) {
    if (!PolishPhase2Flag.isEnabled()) {
      return
    }
    val task = asyncTasksPanelPresenter?.findTask(taskId)
    if (task?.status == TaskStatus.FAILED && task.errorMessage.isNotEmpty()) {
      val activity = scene.mActivity
      if (activity != null && !ContextProvider3.isDestroyed(scene)) {
        val toast = ToastBuilder(activity)
        toast.setText(task.errorMessage)
        toast.show()
      }
    }
  }

  /**
   * Records the type and makes the selected item of this creation id the pending item, with all
   * active statuses eligible. onItemChanged compares later selections against it.
   */
  override fun updateParamItems(creativeId: String, type: AIGCGenerationParamType) {
    lastGenerateType = type
    val statuses = arrayOf(
      EditorProAIGCMediaItemModelStatus.LOADING,
      EditorProAIGCMediaItemModelStatus.COMPLETE,
      EditorProAIGCMediaItemModelStatus.ERROR
    ).toList()
    pendingMediaItem = AigcMediaItemRepo.findSelectedItem(getEditModel(), creativeId, type, statuses)
  }

  /**
   * Forwards a field state to the errored task of a creation id. With the moderation setting on, a
   * T2I request goes ahead only when every item of its task has failed; a task with no items
   * returns at once. When there is no T2I item at all, the check is skipped. An empty task id
   * means no errored task, and nothing is forwarded.
   */
  override fun setParamState(
    epAIGCId: String,
    type: AIGCGenerationParamType?,
    fieldState: FieldState
  ) {
    if (SettingsReader.getInstance().getBoolean(31744, "studio_enable_ai_create_tns_independent_moderation", true, false)) {
      if (type == AIGCGenerationParamType.T2I_TYPE) {
        val model = AigcMediaItemRepo.getItems(getEditModel(), epAIGCId, AIGCGenerationParamType.T2I_TYPE).firstOrNull()
        val asyncTaskId = model?.epAIGCAsyncTaskId
        if (asyncTaskId != null) {
          val items = AigcMediaItemRepo.getItemsByTaskId(getEditModel(), asyncTaskId) ?: emptyList()
          if (items.isEmpty()) {
            return
          }
          // Only retry when every item of the task has failed
          if (items.any { it.status != EditorProAIGCMediaItemModelStatus.ERROR }) {
            return
          }
        }
      }
    }
    val taskId = AigcMediaItemRepo.findTaskId(
      getEditModel(),
      epAIGCId,
      type,
      listOf(EditorProAIGCMediaItemModelStatus.ERROR)
    )
    if (taskId.isNotEmpty()) {
      setFieldState(taskId, fieldState)
    }
  }

  /**
   * Puts the chosen media item into the timeline slot bound to its creation id. targetSlotId is
   * only checked for emptiness; the slot is found from the item's creation id. It returns early
   * when the slot already shows this item. Otherwise it marks the selection, rebuilds the slot
   * parameters, replaces the slot and commits once.
   */
  override fun backfillTaskId(
    targetSlotId: String,
    currentSelectItem: EditorProAIGCMediaItemModel,
    actionTrackId: String
  ) {
    if (targetSlotId.isEmpty()) return

    val epAIGCId = currentSelectItem.epAIGCId
    val type = currentSelectItem.type
    val nleModel = getNleModel()
    val selectedSlot: NLETrackSlot?
    val slotItemId: String?
    if (nleModel != null) {
      selectedSlot = AigcSlotIdResolver.findSlotByEpAigcId(nleModel, epAIGCId)
      slotItemId = selectedSlot?.let { AigcSlotIdResolver.getMediaItemId(it) }
    } else {
      selectedSlot = null
      slotItemId = null
    }

    // With no model or no bound slot, slotItemId is null and never equals an item id, so the
    // replacement still runs.
    if (slotItemId == currentSelectItem.itemID) {
      return
    }

    markSelectedMediaItem(type, epAIGCId, currentSelectItem)

    // Precedence of the displayed file, lowest to highest: background file, then mask cover, then
    // failed watermark for errored items. Example: an ERROR item with both a mask cover and a
    // watermark shows the watermark.
    var filePath = currentSelectItem.t2iBgFilePath
    val maskCoverPath = currentSelectItem.maskCoverPath
    if (maskCoverPath.isNotEmpty()) {
      filePath = maskCoverPath
    }
    if (currentSelectItem.status == EditorProAIGCMediaItemModelStatus.ERROR &&
      currentSelectItem.failedWatermarkPath.isNotEmpty()
    ) {
      filePath = currentSelectItem.failedWatermarkPath
    }

    val mediaType = currentSelectItem.param.mediaType
    val resType = if (mediaType != AIGCGenerationParamType.T2I_TYPE && mediaType != AIGCGenerationParamType.I2I_TYPE) {
      NLEResType.VIDEO
    } else {
      NLEResType.IMAGE
    }

    val currentModel = getNleModel()
    // True only when the bound slot exists and lies on the main video track; this flag also
    // decides whether the current slot is replaced.
    val isUseCapCut = if (selectedSlot != null) {
      val isMain = currentModel
        ?.let { TrackUtils.findTrackBySlotId(it, selectedSlot.getUUID()) }
        ?.let { TrackUtils.isMainVideoTrack(it) }
      isMain == true
    } else {
      false
    }

    // Without a model or slot, the stored parameters are deep-copied unchanged, with no extend
    // adjustment.
    val generateParam = if (currentModel != null && selectedSlot != null) {
      resolveGenerationParam(currentModel, selectedSlot, currentSelectItem, resType)
    } else {
      AigcParamUtilsDeserialize.deepCopy(currentSelectItem.param)
    }

    val duration = computeTrimLength(generateParam, resType, currentSelectItem.mediaFilePath)
    val videoDuration = AigcParamUtils.getVideoDuration(generateParam, currentSelectItem.mediaFilePath)

    val trackSlot = SlotGenParams(
      filePath = filePath,
      duration = duration,
      videoDuration = videoDuration,
      type = resType,
      placeHolderPicturePath = currentSelectItem.mediaFilePath,
      epAIGCAsyncTaskId = currentSelectItem.epAIGCAsyncTaskId,
      mediaId = currentSelectItem.itemID,
      slotId = generateParam.i2vSlotID,
      isUploadImage = currentSelectItem.param.imagePath.isNotEmpty(),
      speed = currentSelectItem.param.speed,
      isUseCapCut = isUseCapCut,
      appendMode = generateParam.appendMode,
      replaceCurrent = AigcParamUtils.shouldReplaceCurrent(generateParam, isUseCapCut)
    )

    // The existing slot is marked as replaced before replaceSlot runs on it.
    getNleModel()?.let { model ->
      AigcSlotIdResolver.findSlotByEpAigcId(model, epAIGCId)?.let { slot ->
        TrackTools.markReplaced(model, slot, true)
      }
    }

    val transition = trackGenerateApi?.replaceSlot(getNleModel(), epAIGCId, trackSlot, currentSelectItem)

    // Videos that do not replace the current slot get their range re-set to the returned slot's
    // start and end.
    if (resType == NLEResType.VIDEO && transition != null &&
      !AigcParamUtils.shouldReplaceCurrent(generateParam, true)
    ) {
      getNleEditorContext()?.let { editorContext ->
        BlackSlotHelper.adjustSlotRange(editorContext, transition, transition.getStartTime(), transition.getEndTime(), 0)
      }
    }

    // One commit at the end covers the selection change, the replacement and the range adjustment.
    getNleEditorContext()?.getEditorHolder()?.getNleEditor()?.commit()
  }

  override fun getAigcTaskState(): CaptionUtterancesLiveData<AigcResult2> {
    return aigcTaskState
  }

  /**
   * Entry point when a generation task has been accepted. It adds a new slot or updates the
   * existing one, binds the async task id to it, and then either reuses failed items or creates
   * new LOADING items. After that it updates selection, records undo, publishes the generating
   * state and starts observation when no server id exists yet. If no slot operation is available
   * or no slot is returned, it exits before any items are created.
   */
  override fun onAsyncTaskStarted(
    param: AIGCGenerationParam,
    event: AigcEvent,
    algoRequestKey: String,
    templateModel: EditorProAIGCTemplateModel?,
    maskCoverPath: String?,
    isMainTrack: Boolean,
    actionTrackId: String
  ) {
    val copied = AigcParamUtilsDeserialize.deepCopy(param)
    val coverPath = maskCoverPath ?: copied.imagePath
    // Incoming progress is scaled by 100, so 35 becomes 0.35 for the slot.
    val progress = event.progress / 100.0f
    val bgFilePath = event.bgFilePath
    val serverTaskId = event.serverTaskId
    val selectedSlot = getNleEditorContext()?.getSelectedSlot()
    val mediaType = copied.mediaType
    val resType = if (mediaType != AIGCGenerationParamType.T2I_TYPE && mediaType != AIGCGenerationParamType.I2I_TYPE) {
      NLEResType.VIDEO
    } else {
      NLEResType.IMAGE
    }
    val nleModel = getNleModel()
    // Extend adjustment uses the source slot: the i2vSlotID slot for new slots, the creation's
    // slot otherwise. Append duration is used only for a new slot in append mode, so an in-place
    // update always takes the prepend duration.
    val adjustedParam = if (nleModel != null && resType == NLEResType.VIDEO) {
      val sourceSlot = if (copied.needNewSlot) {
        TrackUtils.findSlotById(nleModel, copied.i2vSlotID)
      } else {
        AigcSlotIdResolver.findSlotByEpAigcId(nleModel, copied.epID)
      }
      if (sourceSlot != null) {
        adjustExtendParam(copied, sourceSlot, resType, copied.needNewSlot && copied.appendMode)
      } else {
        copied
      }
    } else {
      copied
    }
    val duration = computeTrimLength(adjustedParam, resType, null)
    val createdSlot: NLETrackSlot?
    if (copied.needNewSlot) {
      // New slots start with the media id "loading" and the cover, or the background file when the
      // cover path is empty.
      val api = trackGenerateApi ?: return
      createdSlot = api.addNewSlot(
        copied.epID,
        "",
        SlotGenParams(
          filePath = if (coverPath.isEmpty()) bgFilePath else coverPath,
          duration = duration,
          insertIndex = copied.insertIndex,
          type = resType,
          mediaId = "loading",
          progress = progress,
          slotId = copied.i2vSlotID,
          isUploadImage = copied.imagePath.isNotEmpty(),
          speed = copied.speed,
          isUseCapCut = isMainTrack,
          appendMode = copied.appendMode,
          replaceCurrent = AigcParamUtils.shouldReplaceCurrent(copied, isMainTrack),
          inheritEditProperties = copied.inheritEditProperties
        ),
        copied.subGenerateType == AIGCGenerationSubType.AI_TRANSITION,
        templateModel ?: EditorProAIGCTemplateModel()
      )
    } else {
      val api = trackGenerateApi ?: return
      createdSlot = api.updateSlot(
        copied.epID,
        SlotGenParams(
          filePath = if (coverPath.isEmpty()) bgFilePath else coverPath,
          duration = duration,
          type = resType,
          mediaId = "loading",
          progress = progress,
          isUploadImage = copied.imagePath.isNotEmpty(),
          speed = copied.speed
        )
      )
    }
    // Without a slot there is nothing to bind, so no items are created and nothing is recorded.
    val slot = createdSlot ?: return

    if (resType == NLEResType.VIDEO && !AigcParamUtils.shouldReplaceCurrent(adjustedParam, true)) {
      getNleEditorContext()?.let { editorContext ->
        BlackSlotHelper.adjustSlotRange(editorContext, slot, slot.getStartTime(), slot.getEndTime(), 0)
      }
    }
    AigcSlotIdResolver.setTemplateModel(slot, templateModel ?: EditorProAIGCTemplateModel())

    val editModel = getEditModel()
    val currentModel = getNleModel()
    val editorContext = getNleEditorContext()
    var placeholderRemoved = false
    // A placeholder slot is deleted only when the edit session asks for it. placeholderRemoved is
    // true only when both parts of the delete result are present, and it triggers commitDelete
    // after the undo step is recorded.
    if (editModel != null && EditSessionHolder.shouldRemovePlaceholder(editModel)) {
      val placeholder = AigcMediaItemRepo.findPlaceholderSlot(editModel, currentModel)
      if (placeholder != null && editorContext != null) {
        val holder = editorContext.getEditorHolder()
        if (holder != null) {
          val pair = holder.deleteSlot(placeholder, CommitMode2.COMMIT, false)
          editorContext.getEventBus().post(SlotDeletedEvent(pair.first, pair.second), "delete_slot_event", false)
          placeholderRemoved = pair.first != null && pair.second != null
        }
      }
    }

    val asyncTaskId = event.asyncTaskId
    // The async id is stored under both keys because findSlotForTask and markSlotsGenerating look
    // slots up by either one.
    slot.setExtra("creation_async_task_id", asyncTaskId)
    slot.setExtra("ep_aigc_task_id", asyncTaskId)
    val slotUuid = slot.getUUID()
    val epAIGCId = AigcSlotIdResolver.getEpAigcId(slot) ?: ""

    // When the last published error code allows it and the slot is updated in place, errored items
    // of this slot take the new task instead of new items being made. This path returns early, so
    // no undo step is recorded, selection is left unchanged and no server-id observation starts.
    if (!copied.needNewSlot && isGenerating()) {
      val failedItems = filterMediaItems(epAIGCId, copied.mediaType, listOf(EditorProAIGCMediaItemModelStatus.ERROR))
      if (failedItems.isNotEmpty()) {
        // Reuse the failed items of this slot for the new task
        for (item in failedItems) {
          item.status = EditorProAIGCMediaItemModelStatus.LOADING
          item.epAIGCAsyncTaskId = asyncTaskId
          item.serverTaskId = serverTaskId
          item.algoRequestKey = algoRequestKey
          item.param = copied.copy()
          item.businessType = copied.businessType
          item.progress = event.progress / 100.0f
          item.t2iBgFilePath = bgFilePath
          item.maskCoverPath = coverPath
        }
        val firstItem = failedItems.firstOrNull()
        if (firstItem != null) {
          slot.setExtra("ep_aigc_media_item_id", firstItem.itemID)
          pendingMediaItem = firstItem
        }
        asyncTasksManagerApi?.notifyMediaItemsChanged()
        aigcTaskState.setValue(AigcResult2(epAIGCId, serverTaskId, true, false, false, toTaskType(copied.mediaType)))
        return
      }
    }

    val generateType = copied.mediaType
    // Image types create getImageOutputCount items with only the last selected. Example: a count
    // of 4 gives indices 0 to 3, with index 3 selected.
    if (generateType != AIGCGenerationParamType.T2V_TYPE &&
      generateType != AIGCGenerationParamType.I2V_TYPE &&
      generateType != AIGCGenerationParamType.FL2V_TYPE &&
      generateType != AIGCGenerationParamType.V2V_TYPE
    ) {
      val count = getImageOutputCount(copied.generateReqKey).coerceAtLeast(1)
      for (index in 0 until count) {
        createLoadingMediaItem(
          slotUuid, copied, adjustedParam, epAIGCId, asyncTaskId, bgFilePath, serverTaskId,
          algoRequestKey, coverPath, slot, index, index == count - 1
        )
      }
    } else if (copied.subGenerateType == AIGCGenerationSubType.AI_TRANSITION) {
      slot.setExtra("is_editorpro_add_video_material", "1")
      // Each of the three transition items gets the speed at its index, or 1.0 when the enum has
      // fewer values.
      val speeds = TransitionSpeed.values().toList()
      // Three transition variants, the last one is selected
      for (index in 0 until 3) {
        val item = createLoadingMediaItem(
          slotUuid, copied, adjustedParam, epAIGCId, asyncTaskId, bgFilePath, serverTaskId,
          algoRequestKey, coverPath, slot, index, index == 2
        )
        item.param.speed = speeds.getOrNull(index)?.speed ?: 1.0f
      }
    } else {
      // Other video types create one selected item.
      createLoadingMediaItem(
        slotUuid, copied, adjustedParam, epAIGCId, asyncTaskId, bgFilePath, serverTaskId,
        algoRequestKey, coverPath, slot, 0, true
      )
    }

    // The old selection is cleared first. With unselectGeneratedSlot the clear is posted to the
    // main looper, so it runs after the current work instead of selecting the new slot.
    if (selectedSlot != null) {
      trackApi?.clearSelection(null, false, false)
    }
    if (!copied.unselectGeneratedSlot) {
      trackApi?.selectSlot(slot, SlotSelectType.CLIP, SelectMode.NORMAL, true, false, true)
    } else {
      BPEAHandler(Looper.getMainLooper()).post {
        trackApi?.clearSelection(null, false, false)
      }
    }

    val dispatcher = getPanelController()
    val msg = EditorActionDispatcher.buildActionMsg(copied)
    // Without async undo, the branch head UUIDs before and after recording are stored per creation
    // id, so the step can be matched later.
    if (AsyncUndoFlag.isEnabled()) {
      RecorderUtil.done(dispatcher.nleEditor, true, JsonParser4.wrap(msg), false, true)
    } else {
      val headBefore = dispatcher.nleEditor?.getBranch()?.getHead()?.getUUID() ?: ""
      RecorderUtil.done(dispatcher.nleEditor, true, JsonParser4.wrap(msg), false, true)
      val headAfter = dispatcher.nleEditor?.getBranch()?.getHead()?.getUUID() ?: ""
      dispatcher.undoCheckpoints[epAIGCId] = Pair(headBefore, headAfter)
    }
    LoggerX.i(EpAigcAlogLogger.tag, "", "doneStartAsync sync->async :" + epAIGCId)
    if (placeholderRemoved) {
      getPanelController().commitDelete(getNleEditor())
    }
    asyncTasksManagerApi?.notifyMediaItemsChanged()
    aigcTaskState.setValue(AigcResult2(epAIGCId, serverTaskId, true, false, false, toTaskType(copied.mediaType)))
    // Empty async ids never count as started.
    if (asyncTaskId.isNotEmpty() && !startedTaskIds.contains(asyncTaskId)) {
      startedTaskIds.add(asyncTaskId)
      editorProApi?.onTaskStarted()
    }
    // An empty server id means the service has not assigned one yet, so a waiter fills it in and
    // then reports the generate event.
    if (serverTaskId.isEmpty() && asyncTaskId.isNotEmpty()) {
      startObservingTask(asyncTaskId, copied, actionTrackId)
    }
  }

  fun getScene(): Scene = scene

  override fun filterMediaItems(
    creativeId: String,
    type: AIGCGenerationParamType?,
    statuses: List<EditorProAIGCMediaItemModelStatus>
  ): List<EditorProAIGCMediaItemModel> {
    return AigcMediaItemRepo.filterItems(getEditModel(), creativeId, type, statuses)
  }

  override fun getImageQuotaState(): CaptionUtterancesLiveData<AigcEvent> {
    return imageQuotaState
  }

  // Error code 3019014 of the last result allows failed items to be reused
  override fun isGenerating(): Boolean {
    return aigcTaskState.getValue()?.aigcResultInfo?.errorCode == 3019014
  }

  /**
   * Finds the slot for a restored task, trying in order: bound task id, async task id, a unique
   * ep_aigc_task_id extra, the item's slot id, a unique media item id and a unique creation id.
   * The last attempt matches the mask cover resource file. Zero or one cover match is returned
   * directly, null included, which ends the search. Several matches are narrowed by item id, then
   * creation id, then findExtendSlot.
   */
  fun findSlotForTask(task: AigcTask, item: EditorProAIGCMediaItemModel): NLETrackSlot? {
    val nleModel = getNleModel() ?: return null
    ZeroSlotUtils.findSlotByTaskId(nleModel, task.taskId)?.let { return it }
    ZeroSlotUtils.findSlotByAsyncTaskId(nleModel, task.taskId)?.let { return it }
    val slots = ZeroSlotUtils.getAllSlots(nleModel)
    // Each lookup below only accepts a unique match
    slots.singleOrNull { slot ->
      slot.getExtra("ep_aigc_task_id")?.takeIf { it.isNotEmpty() } == task.taskId
    }?.let { return it }
    val slotId = item.slotId
    if (slotId.isNotEmpty()) {
      TrackUtils.findSlotById(nleModel, slotId)?.let { return it }
    }
    slots.singleOrNull { AigcSlotIdResolver.getMediaItemId(it) == item.itemID }?.let { return it }
    slots.singleOrNull { AigcSlotIdResolver.getEpAigcId(it) == item.epAIGCId }?.let { return it }
    val maskCoverPath = item.maskCoverPath
    if (maskCoverPath.isNotEmpty()) {
      val matched = slots.filter { it.getMainSegment()?.getResource()?.getResourceFile() == maskCoverPath }
      if (matched.size <= 1) {
        return matched.firstOrNull()
      }
      matched.singleOrNull { AigcSlotIdResolver.getMediaItemId(it) == item.itemID }?.let { return it }
      matched.singleOrNull { AigcSlotIdResolver.getEpAigcId(it) == item.epAIGCId }?.let { return it }
      return findExtendSlot(nleModel, matched, item)
    }
    return null
  }

  /**
   * Forwards to updateTaskState with an upload duration of 0.
   */
  override fun showPanel(
    aigcResultInfo: AigcResultInfo,
    sourceType: AigcSourceType?,
    serverTaskId: String,
    isGenerating: Boolean,
    actionTrackId: String
  ) {
    updateTaskState(aigcResultInfo, sourceType, serverTaskId, isGenerating, actionTrackId, 0L)
  }

  /**
   * Cancels work for slots that disappeared from the timeline. It runs only when the counts
   * differ. A slot counts as present if it is in the new list or on the main track. For each
   * removed slot, the LOADING task and the errored task are stopped with a crop-image field state,
   * which skips the panel refresh. Its LOADING and ERROR items then become CANCEL, with their old
   * status kept in previousStatus. Example: 3 old slots and 2 new slots handle the one that is
   * missing.
   */
  fun cancelRemovedSlotTasks(oldSlots: List<NLETrackSlot>, newSlots: List<NLETrackSlot>) {
    if (oldSlots.size == newSlots.size) return
    val mainSlots = getNleEditorContext()?.getMainTrack()?.getSlots()?.toList() ?: emptyList()
    val currentUuids = (newSlots + mainSlots).map { it.getUUID() }.toSet()
    for (slot in oldSlots) {
      if (!currentUuids.contains(slot.getUUID())) {
        val slotId = AigcSlotIdResolver.getEpAigcId(slot) ?: ""
        setFieldState(getParamValue(slotId, null), FieldState(isVideo = false, isImage = false, isProfile = false, isCropImage = true))
        setParamState(
          slotId,
          null,
          FieldState(isVideo = false, isImage = false, isProfile = false, isCropImage = true)
        )
        AigcMediaItemRepo.filterItems(
          getEditModel(),
          slotId,
          null,
          arrayOf(
            EditorProAIGCMediaItemModelStatus.LOADING,
            EditorProAIGCMediaItemModelStatus.ERROR
          ).toList()
        )
          .filter { model -> model.status != EditorProAIGCMediaItemModelStatus.CANCEL }
          .forEach { model ->
            model.previousStatus = model.status
            model.status = EditorProAIGCMediaItemModelStatus.CANCEL
          }
      }
    }
  }

  fun getMediaItemsByStatus(
    epAIGCId: String,
    status: EditorProAIGCMediaItemModelStatus
  ): List<EditorProAIGCMediaItemModel> {
    return AigcMediaItemRepo.getItemsByStatus(getEditModel(), epAIGCId, status, false)
  }

  /**
   * True when any LOADING, COMPLETE or ERROR item exists for the creation id.
   */
  override fun hasTask(epAIGCId: String): Boolean {
    val statuses = arrayOf(
      EditorProAIGCMediaItemModelStatus.LOADING,
      EditorProAIGCMediaItemModelStatus.COMPLETE,
      EditorProAIGCMediaItemModelStatus.ERROR
    ).toList()
    return AigcMediaItemRepo.getItemsWithStatuses(getEditModel(), epAIGCId, statuses).isNotEmpty()
  }

  /**
   * Task id of the creation's LOADING items; callers treat an empty string as no running task.
   */
  override fun getParamValue(
    epAIGCId: String,
    type: AIGCGenerationParamType?
  ): String {
    return AigcMediaItemRepo.findTaskId(
      getEditModel(),
      epAIGCId,
      type,
      listOf(EditorProAIGCMediaItemModelStatus.LOADING)
    )
  }

  /**
   * Only COMPLETE items are returned, and only while a slot with this creation id is still in the
   * model. Otherwise the list is empty.
   */
  override fun getMediaItems(
    epAIGCId: String,
    type: AIGCGenerationParamType?
  ): List<EditorProAIGCMediaItemModel> {
    val model = getNleEditor()?.getModel()
    if (model != null && AigcSlotIdResolver.findSlotByEpAigcId(model, epAIGCId) != null) {
      return filterMediaItems(epAIGCId, type, listOf(EditorProAIGCMediaItemModelStatus.COMPLETE))
    }
    return emptyList()
  }

  override fun isSupported(epAIGCId: String): Boolean {
    return AigcMediaItemRepo.getItemsForSlot(getEditModel(), epAIGCId).isNotEmpty()
  }

  /**
   * True when any condition holds: completed items exist, the slot exists and either the main
   * track has exactly one slot or the parameters are an image type, the slot is on the main video
   * track, or the last error code allows reuse.
   */
  override fun checkParam(
    creativeId: String,
    param: AIGCGenerationParam
  ): Boolean {
    val slotCount = getNleEditorContext()?.getMainTrack()?.getSlots()?.size
    val slot = getNleEditor()?.getModel()?.let { AigcSlotIdResolver.findSlotByEpAigcId(it, creativeId) }
    val mediaType = param.mediaType
    val isImage = mediaType == AIGCGenerationParamType.T2I_TYPE || mediaType == AIGCGenerationParamType.I2I_TYPE
    val isImageSlot = slot != null && (slotCount == 1 || isImage)
    val onMainTrack = slot != null && getNleEditorContext()
      ?.let { TrackUtils.findTrackBySlotId(AigcPreviewUtils.getModel(it), slot.getUUID()) }
      ?.let { TrackUtils.isMainVideoTrack(it) } == true
    if (getMediaItems(creativeId, null).isNotEmpty()) return true
    if (isImageSlot) return true
    if (onMainTrack) return true
    if (isGenerating()) return true
    return false
  }

  /**
   * Decides what happens to the timeline after items are removed. The creation id and type come
   * from the first item that has them. While completed items remain, the panel is refreshed, and
   * first the earliest remaining item is backfilled if a selected item was among those removed.
   * Otherwise the slot is deleted, reset or shrunk, based on remaining image items, the track and
   * the flags.
   */
  fun deleteMediaItems(items: List<EditorProAIGCMediaItemModel>, fieldState: FieldState) {
    var type = AIGCGenerationParamType.NONE
    var isContainSelectSlot = false
    var epAIGCId = ""

    items.forEach { item ->
      if (epAIGCId.isEmpty()) epAIGCId = item.epAIGCId

      if (type == AIGCGenerationParamType.NONE) type = item.type

      if (item.isSelected) isContainSelectSlot = true
    }

    val mediaItems = getMediaItems(epAIGCId, type)
    if (mediaItems.isNotEmpty()) {
      if (!isContainSelectSlot) {
        eventState.setValue(Aigc2Event(RefreshAction2.DELETE_TASK_ASYNC_REFRESH_PANEL, epAIGCId))
        return
      }
      backfillTaskId(epAIGCId, mediaItems.first(), "")
      eventState.setValue(Aigc2Event(RefreshAction2.DELETE_TASK_ASYNC_REFRESH_PANEL, epAIGCId))
      return
    }

    val nleEditor = getNleEditor() ?: return
    val nleModel = nleEditor.getModel() ?: return
    val slot = AigcSlotIdResolver.findSlotByEpAigcId(nleModel, epAIGCId) ?: return

    val onMainTrack = getNleEditorContext()
      ?.let { TrackUtils.findTrackBySlotId(AigcPreviewUtils.getModel(it), slot.getUUID()) }
      ?.let { TrackUtils.isMainVideoTrack(it) } == true
    val slotCount = getNleEditorContext()?.getMainTrack()?.getSlots()?.size ?: 0

    val statuses = arrayOf(
      EditorProAIGCMediaItemModelStatus.LOADING,
      EditorProAIGCMediaItemModelStatus.COMPLETE,
      EditorProAIGCMediaItemModelStatus.ERROR
    ).toList()
    // If no T2I items remain, I2I items are tried.
    var imageItems = filterMediaItems(epAIGCId, AIGCGenerationParamType.T2I_TYPE, statuses)
    if (imageItems.isEmpty()) {
      imageItems = filterMediaItems(epAIGCId, AIGCGenerationParamType.I2I_TYPE, statuses)
    }

    val containsImage = items.any { model ->
      model.type == AIGCGenerationParamType.T2I_TYPE ||
        model.type == AIGCGenerationParamType.I2I_TYPE
    }

    // The slot is dropped as an image only when no image items remain, the removed set had images,
    // and the slot is off the main track.
    val deleteImage = imageItems.isEmpty() && containsImage && !onMainTrack

    // Under the flag, the clip is deleted when the main track has more than one slot; otherwise
    // the slot is reset to zero length.
    if (DeleteClipFlag.enabled.value && deleteImage) {
      if (slotCount > 1) {
        cutViewModel?.deleteClip(slot, CommitMode2.COMMIT)
      } else {
        trackGenerateApi?.getSlotController()?.resetSlot(0L, slot.getUUID(), false, false)
      }
      return
    }

    val keepSlot: Boolean
    val duration: Long
    // Video-only deletions shrink the slot to nothing. Otherwise the duration comes from the first
    // remaining image item, then the first removed item, then 3000. Example: a remaining image
    // item with duration 2000 resets the slot to 2000.
    if (imageItems.isEmpty() && !containsImage) {
      keepSlot = false
      duration = 0L
    } else {
      keepSlot = true
      duration = imageItems.firstOrNull()?.param?.duration?.toLong()
        ?: items.firstOrNull()?.param?.duration?.toLong()
        ?: 3000L
    }

    // A slot still showing the temporary mask cover switches to the selected removed item's
    // picture, but only if that file exists.
    if (keepSlot) {
      val selectedItem = items.firstOrNull { it.isSelected }
      val resourceFile = slot.getMainSegment()?.getResource()?.getResourceFile()
      // Replace the temporary mask cover with the generated picture
      if (resourceFile != null &&
        resourceFile.contains("ep_aigc_cover_with_mask") &&
        PathChecker.exists(selectedItem?.holderPicturePath)
      ) {
        slot.getMainSegment()?.getResource()?.setResourceFile(selectedItem?.holderPicturePath)
      }
    }

    // Deletion is allowed for video field states under the flag, or when the slot is not kept. It
    // only happens when another slot exists or the slot is on the main track; otherwise the slot
    // is reset.
    val canDelete = (AigcFlagOne.enabled.value && fieldState.isVideo) || !keepSlot
    if (canDelete && (slotCount > 1 || onMainTrack)) {
      cutViewModel?.deleteClip(slot, CommitMode2.COMMIT)
      return
    }
    trackGenerateApi?.getSlotController()?.resetSlot(duration, slot.getUUID(), false, keepSlot)
  }

  /**
   * Only the two source types map to media types; image results map to T2I_TYPE, which covers I2I
   * items through the category match.
   */
  fun toMediaType(sourceType: AigcSourceType?): AIGCGenerationParamType {
    return when (sourceType) {
      AigcSourceType.EDITOR_PRO_AIGC_T2I -> AIGCGenerationParamType.T2I_TYPE
      AigcSourceType.EDITOR_PRO_AIGC_T2V -> AIGCGenerationParamType.T2V_TYPE
      else -> AIGCGenerationParamType.NONE
    }
  }

  fun isAigcTask(task: AigcTask): Boolean {
    return isAigcType(task.sourceType)
  }

  /**
   * Cancels or stops one task. When the tasks panel knows the task, cancellation is left entirely
   * to it. Otherwise a task with LOADING items is stopped, and a task with only errored items is
   * dropped from the pending ids and stopped as failed. Afterwards, items found in CANCEL status
   * are removed unless isProfile is set, and the panel is refreshed unless isCropImage is set,
   * with true meaning a video task.
   */
  override fun setFieldState(taskId: String, fieldState: FieldState) {
    val viewModel = asyncTasksPanelPresenter
    if (viewModel != null && viewModel.findTask(taskId) != null) {
      asyncTasksPanelPresenter?.let { model ->
        val taskIds = listOf(taskId)
        model.cancelTasks(model.tasks.filter { taskIds.contains(it.taskId) }, fieldState)
      }
      return
    }

    val mediaItems = AigcMediaItemRepo.getTaskItemsByStatus(
      getEditModel(),
      taskId,
      arrayOf(
        EditorProAIGCMediaItemModelStatus.LOADING,
        EditorProAIGCMediaItemModelStatus.ERROR
      ).toList()
    )

    if (mediaItems.isEmpty()) return

    val isLoading = mediaItems.any { model -> model.status == EditorProAIGCMediaItemModelStatus.LOADING }

    if (isLoading) {
      stopTask(taskId)
    } else {
      asyncTasksPanelPresenter?.pendingTaskIds?.remove(taskId)
      stopFailedTask(taskId)
    }

    val cancelledItems = getMediaItemsByStatus(taskId, EditorProAIGCMediaItemModelStatus.CANCEL)
    if (cancelledItems.isEmpty()) return

    if (!fieldState.isProfile) {
      deleteMediaItems(cancelledItems, fieldState)
    }

    if (!fieldState.isCropImage) {
      getPanelController().refreshPanel(
        toTaskType(cancelledItems.first().type) == AigcSourceType.EDITOR_PRO_AIGC_T2V
      )
    }
  }

  /**
   * Runs only for drafts or crash recovery. Tasks for the creation are queried, and each
   * generation task with an item is bound back to its slot; any other task or one with no slot is
   * skipped. The collected progress is pushed to the slots. The final observeTaskStatus cancels
   * the collector observeLiveData started and begins a fresh one after restoration.
   */
  fun restoreFromDraft() {
    val editModel = getEditModel()
    if (editModel != null && (editModel.mIsFromDraft || editModel.isFromCrash())) {
      lifecycleScope.launch {
        val tasks = getTaskService().queryTasks(editModel.getCreationId())
        val progressMap = LinkedHashMap<String, SlotProgress>()
        for (task in tasks) {
          if (!isAigcTask(task)) continue
          val item = AigcMediaItemRepo.getItemsByTaskId(editModel, task.taskId)?.firstOrNull() ?: continue
          val slot = findSlotForTask(task, item) ?: continue
          restoreSlotState(slot, task, item, progressMap)
        }
        trackGenerateApi?.getSlotController()?.let { controller ->
          progressMap.forEach { (slotId, progress) -> controller.updateProgress(slotId, progress) }
        }
        observeTaskStatus()
      }
    }
  }

  /**
   * Maps media types to source types; NONE and any other type give null.
   */
  fun toTaskType(type: AIGCGenerationParamType): AigcSourceType? {
    return when (type) {
      AIGCGenerationParamType.T2I_TYPE,
      AIGCGenerationParamType.I2I_TYPE -> AigcSourceType.EDITOR_PRO_AIGC_T2I

      AIGCGenerationParamType.T2V_TYPE,
      AIGCGenerationParamType.I2V_TYPE,
      AIGCGenerationParamType.FL2V_TYPE,
      AIGCGenerationParamType.V2V_TYPE -> AigcSourceType.EDITOR_PRO_AIGC_T2V

      else -> {
        null
      }
    }
  }

  fun getPanelController(): EditorActionDispatcher {
    return panelController.value
  }

  /**
   * Only the T2I and T2V source types count as generation tasks; null does not.
   */
  fun isAigcType(sourceType: AigcSourceType?): Boolean {
    sourceType ?: return false
    return sourceType == AigcSourceType.EDITOR_PRO_AIGC_T2I ||
      sourceType == AigcSourceType.EDITOR_PRO_AIGC_T2V
  }

  /**
   * Exceptions from the action are logged and swallowed, so the caller continues; Errors are not
   * caught.
   */
  fun safeRun(tag: String, action: () -> Unit) {
    try {
      action.invoke()
    } catch (e: Exception) {
      LoggerX.e(
        EpAigcAlogLogger.tag,
        "EditorProAIGCComponent $tag failed",
        e
      )
    }
  }

  /**
   * Reuses the cached grey background when it exists. Otherwise it creates one at the canvas size,
   * using 720 or 1280 for a missing or non-positive side: a canvas of (0, 1920) gives 720 by 1920.
   * Returns an empty string without an edit model or when saving yields no path.
   */
  fun getGreyBackgroundPath(): String {
    val editModel = getEditModel() ?: return ""
    val canvasSize = getNleEditorContext()?.getCanvasSize()
    val pathService = ServiceLocator.get().getDraftService().pathService
    val bizType = DraftBizType.EDITOR_PRO_AIGC
    val cachePath = pathService.getFilePath(editModel.getCreativeInfo(), bizType, "grey_bg.png", false)
    if (FileExistsChecker.exists(cachePath)) {
      return cachePath
    }
    val width = canvasSize?.first?.takeIf { it > 0 } ?: 720
    val height = canvasSize?.second?.takeIf { it > 0 } ?: 1280
    val savedPath = ImagePathHelper.saveBitmap(
      ImagePathHelper.createGreyBitmap(width, height),
      ServiceLocator.get().getDraftService().pathService.createFilePath(editModel.getCreativeInfo(), bizType, "grey_bg.png", true)
    )
    return savedPath ?: ""
  }

  /**
   * For each filtered task bound to a slot and still having LOADING items, pushes progress to the
   * slot and to all of the task's items. Returns the slot UUID to progress map. The slot gets the
   * fraction while the items get the raw value: a task progress of 40 gives 0.4 on the slot and 40
   * on each item. Tasks with no bound slot or no loading items are skipped.
   */
  fun updateSlotProgress(
    nleEditor: NLEEditor,
    tasks: List<AigcTask>,
    force: Boolean,
    generatingApi: MaskResult,
    filter: (AigcTask) -> Boolean
  ): Map<String, SlotProgress> {
    val taskList = tasks.filter(filter)
    val map = LinkedHashMap<String, SlotProgress>()

    for (task in taskList) {
      val model = getNleModel() ?: continue
      val slot = ZeroSlotUtils.findSlotByTaskId(model, task.taskId) ?: continue

      val loadingItems = AigcMediaItemRepo.getTaskItemsByStatus(
        getEditModel(),
        task.taskId,
        listOf(EditorProAIGCMediaItemModelStatus.LOADING)
      )
      if (loadingItems.isEmpty()) continue

      val isImageUploaded = loadingItems.first().param.imagePath.isNotEmpty()
      val stageValue = task.progress / 100.0f

      generatingApi.getSlotController().updateProgress(
        slot.getUUID(),
        SlotProgress(isImageUploaded = isImageUploaded, progress = stageValue, isGenerating = true)
      )

      val rawProgress = task.progress
      AigcMediaItemRepo.getItemsByTaskId(getEditModel(), task.taskId)?.forEach {
        it.progress = rawProgress
        LoggerX.d(
          LogTagMediaItem.tag,
          "updateProgressToMediaItemModel: progress: $rawProgress \n model: $AigcMediaItemRepo"
        )
      }

      LoggerX.i(
        EpAigcAlogLogger.tag,
        "EditorProAIGCComponent",
        "Slot ${slot.getUUID()} updated with progress: ${task.progress}, " +
          "isImageUploaded = $isImageUploaded, (taskId=${task.taskId})"
      )

      map[slot.getUUID()] = SlotProgress(isImageUploaded = isImageUploaded, progress = stageValue)
    }

    return map
  }

  /**
   * Rebinds a restored task to a slot and returns false without changes when the slot already
   * carries a different task id, creation id or media item id. For LOADING and ERROR items, it
   * sets the resource flags and records progress from the raw item progress divided by 100.
   * COMPLETE only sets the generated flag and records no progress. Any other status is bound
   * without flags.
   */
  fun restoreSlotState(
    slot: NLETrackSlot,
    task: AigcTask,
    item: EditorProAIGCMediaItemModel,
    progressMap: MutableMap<String, SlotProgress>
  ): Boolean {
    val existingTaskId = ZeroSlotUtils.getTaskId(slot)
    if (existingTaskId != null && existingTaskId != task.taskId) {
      LoggerX.w(
        EpAigcAlogLogger.tag,
        "EditorProAIGCComponent",
        "Skip restore: slot task mismatch, taskId=${task.taskId}, slotId=${slot.getUUID()}, existingTaskId=$existingTaskId"
      )
      return false
    }
    val existingEpId = AigcSlotIdResolver.getEpAigcId(slot)
    if (existingEpId != null && existingEpId != item.epAIGCId) {
      LoggerX.w(
        EpAigcAlogLogger.tag,
        "EditorProAIGCComponent",
        "Skip restore: slot ep mismatch, taskId=${task.taskId}, slotId=${slot.getUUID()}, existingEpId=$existingEpId, mediaEpId=${item.epAIGCId}"
      )
      return false
    }
    val existingMediaItemId = AigcSlotIdResolver.getMediaItemId(slot)
    if (existingMediaItemId != null && existingMediaItemId != item.itemID) {
      LoggerX.w(
        EpAigcAlogLogger.tag,
        "EditorProAIGCComponent",
        "Skip restore: slot media mismatch, taskId=${task.taskId}, slotId=${slot.getUUID()}, existingMediaItemId=$existingMediaItemId, mediaItemId=${item.itemID}"
      )
      return false
    }
    AigcSlotIdResolver.bindSlot(slot, item.epAIGCId, task.taskId, item.itemID)
    when (item.status) {
      EditorProAIGCMediaItemModelStatus.LOADING -> {
        slot.getMainSegment()?.getResource()?.setExtra("ep_ai_generated", "1")
        slot.getMainSegment()?.getResource()?.setExtra("ep_ai_generating", "1")
        slot.getMainSegment()?.getResource()?.removeExtraWithKey("ep_ai_generated_fail")
        progressMap[slot.getUUID()] =
          SlotProgress(item.param.imagePath.isNotEmpty(), item.progress / 100.0f, false)
        return true
      }

      EditorProAIGCMediaItemModelStatus.ERROR -> {
        slot.getMainSegment()?.getResource()?.setExtra("ep_ai_generated", "1")
        slot.getMainSegment()?.getResource()?.setExtra("ep_ai_generated_fail", "1")
        slot.getMainSegment()?.getResource()?.removeExtraWithKey("ep_ai_generating")
        progressMap[slot.getUUID()] =
          SlotProgress(item.param.imagePath.isNotEmpty(), item.progress / 100.0f, false)
        return true
      }

      EditorProAIGCMediaItemModelStatus.COMPLETE -> {
        slot.getMainSegment()?.getResource()?.setExtra("ep_ai_generated", "1")
      }

      else -> {}
    }
    return true
  }

  /**
   * Applies each filtered task's final state. Only tasks with LOADING items are handled.
   * updateMediaItems moves a finished task's items to COMPLETE, so a later emission of the same
   * task finds none and skips it. Finished tasks fill their items, complete the selected item's
   * slot, restore selection and publish timing. Failed tasks reset the slot when a selected item
   * exists, notify the dispatcher and publish the error.
   */
  fun syncTaskResults(
    nleEditor: NLEEditor,
    tasks: List<AigcTask>,
    force: Boolean,
    generatingApi: MaskResult,
    filter: (AigcTask) -> Boolean
  ) {
    val taskList = tasks.filter(filter)

    for (task in taskList) {
      val taskId = task.taskId
      val generateType = toMediaType(task.sourceType)
      val loadingItems = AigcMediaItemRepo.getTaskItemsByStatus(
        getEditModel(),
        taskId,
        listOf(EditorProAIGCMediaItemModelStatus.LOADING)
      )

      if (task.status == "FINISHED" && loadingItems.isNotEmpty()) {
        LoggerX.i(EpAigcAlogLogger.tag, "EditorProAIGCComponent", "\n info status is finished: $task")
        // Each output section is optional; missing parts fall back to empty lists, zero times or a
        // null prompt.
        val publicTaskInput = AigcSlotIdResolver.fromJson(task.taskInput, PublicTaskInput::class.java)
        val taskOutput = publicTaskInput?.childTaskOutPut

        val serverImageIds = taskOutput?.imageUploadTaskOutput?.imageXIdList ?: emptyList()
        val downloadList = taskOutput?.creationDownloadListTaskOutput?.downloadItemList ?: emptyList()
        val faceCount = taskOutput?.faceDetectTaskOutput?.faceCountList ?: emptyList()
        val createTime = taskOutput?.i2VServerTaskOutput?.serverCreateTime ?: 0L
        val endTime = taskOutput?.i2VServerTaskOutput?.serverEndTime ?: 0L
        val uriMigrationMap = taskOutput?.i2VServerTaskOutput?.uriMigrationMap ?: emptyMap()
        val ipRephraseResult = taskOutput?.i2VServerTaskOutput?.ipRephrasedPrompt
        val uploadDuration = taskOutput?.imageUploadTaskOutput?.imageUploadDuration ?: 0L

        val media = updateMediaItems(
          generateType,
          EditorProAIGCMediaItemModelStatus.COMPLETE,
          downloadList,
          taskId,
          serverImageIds,
          faceCount,
          uriMigrationMap
        )

        // Only items still missing a server id take the task's id; existing ids are kept.
        if (task.serverTaskId.isNotEmpty()) {
          media.filter { it.serverTaskId.isEmpty() }.forEach { it.serverTaskId = task.serverTaskId }
        }

        // Only a selected item updates the slot. Without one, the dispatcher is still told the
        // task finished, with the slot flag false.
        val model = findSelected(media)
        var serverTaskId = ""
        val creationId: String
        if (model != null) {
          creationId = model.epAIGCId
          serverTaskId = model.serverTaskId
          val nleModel = getNleEditor()?.getModel()
          val slot = nleModel?.let { AigcSlotIdResolver.findSlotByEpAigcId(it, creationId) }
          if (slot != null) {
            val type = model.type
            val resType = if (type != AIGCGenerationParamType.T2V_TYPE &&
              type != AIGCGenerationParamType.I2V_TYPE &&
              type != AIGCGenerationParamType.FL2V_TYPE &&
              type != AIGCGenerationParamType.V2V_TYPE
            ) {
              NLEResType.IMAGE
            } else {
              NLEResType.VIDEO
            }

            val currentModel = getNleEditor()?.getModel()
            val topLevelTrack = currentModel?.let { TrackUtils.findTrackBySlotId(it, slot.getUUID()) }
            val isUseCapCut: Boolean
            val param: AIGCGenerationParam
            // Both branches resolve the parameters when a model exists; the main-video-track test
            // only sets the flag that controls replacement.
            if (currentModel != null && topLevelTrack != null && TrackUtils.isMainVideoTrack(topLevelTrack)) {
              isUseCapCut = true
              param = resolveGenerationParam(currentModel, slot, model, resType)
            } else {
              isUseCapCut = false
              param = if (currentModel == null) {
                AigcParamUtilsDeserialize.deepCopy(model.param)
              } else {
                resolveGenerationParam(currentModel, slot, model, resType)
              }
            }

            val duration = computeTrimLength(param, resType, model.mediaFilePath)
            val videoDuration = AigcParamUtils.getVideoDuration(param, model.mediaFilePath)

            // Unlike backfillTaskId, no file path is passed here; the slot gets the media as its
            // placeholder picture.
            val trackSlot = SlotGenParams(
              filePath = "",
              duration = duration,
              videoDuration = videoDuration,
              type = resType,
              placeHolderPicturePath = model.mediaFilePath,
              mediaId = model.itemID,
              slotId = param.i2vSlotID,
              speed = model.param.speed,
              isUseCapCut = isUseCapCut,
              appendMode = param.appendMode,
              replaceCurrent = AigcParamUtils.shouldReplaceCurrent(param, isUseCapCut)
            )

            generatingApi.getSlotController().completeSlot(slot.getUUID(), trackSlot)
            getPanelController().onTaskFinished(creationId, taskId, getNleEditor(), "", true, true, ipRephraseResult)

            // A slot that is selected and shown in the result panel is cleared and selected again
            // so its views reload, unless the parameters ask to leave generated slots unselected.
            val selectedUuid = trackApi?.getSelectedSlotState()?.getValue()?.slot?.getUUID()
            if (selectedUuid == slot.getUUID() && isSlotShownInResultPanel(slot, creationId)) {
              trackApi?.clearSelection(null, false, false)
              if (!model.param.unselectGeneratedSlot) {
                trackApi?.selectSlot(slot, SlotSelectType.CLIP, SelectMode.NORMAL, true, false, true)
              }
            }
          }
        } else {
          // Empty when updateMediaItems returned no items.
          creationId = media.firstOrNull()?.epAIGCId ?: ""
          getPanelController().onTaskFinished(creationId, taskId, getNleEditor(), "", true, false, ipRephraseResult)
        }

        val selectedEpId = getNleEditorContext()?.getSelectedSlot()?.let { AigcSlotIdResolver.getEpAigcId(it) }
        // The selection event is reposted when the selected slot belongs to this creation, unless
        // the selected item opts out of selection.
        if (selectedEpId == creationId && !(model != null && model.param.unselectGeneratedSlot)) {
          getNleEditorContext()?.let { editorContext ->
            editorContext.getEventBus().post(
              SlotSelectEvent(getNleEditorContext()?.getSelectedSlot()),
              "select_slot_event",
              false
            )
          }
        }

        val selectedType = model?.type
        // Playback starts only for a selected T2V, I2V or FL2V item with the results panel open;
        // V2V is not included.
        if ((selectedType == AIGCGenerationParamType.T2V_TYPE ||
            selectedType == AIGCGenerationParamType.I2V_TYPE ||
            selectedType == AIGCGenerationParamType.FL2V_TYPE) &&
          model != null && model.isSelected
        ) {
          val resultsPanelApi = editorProAIGCResultsPanelApi
          if (resultsPanelApi != null && resultsPanelApi.isPanelShowing()) {
            getNleEditorContext()?.getPlayer()?.play(false)
          }
        }

        aigcTaskState.setValue(
          AigcResult2(
            creationId,
            serverTaskId,
            false,
            true,
            false,
            task.sourceType,
            totalTaskTime = createTime,
            timeLineTime = endTime,
            uploadDuration = uploadDuration
          )
        )
        continue
      }

      // Creation and server ids come from the first loading item, and the slot UUID is empty when
      // no slot is bound.
      if (task.status == "FAILED" && loadingItems.isNotEmpty()) {
        val publicTaskInput = AigcSlotIdResolver.fromJson(task.taskInput, PublicTaskInput::class.java)
        val uploadDuration = publicTaskInput?.childTaskOutPut?.imageUploadTaskOutput?.imageUploadDuration ?: 0L
        LoggerX.i(EpAigcAlogLogger.tag, "EditorProAIGCComponent", "\n info status is failed: $task")

        val creationId = loadingItems.firstOrNull()?.epAIGCId ?: ""
        val serverTaskId = loadingItems.firstOrNull()?.serverTaskId ?: ""

        val slotUuid = getNleEditor()?.getModel()
          ?.let { model -> AigcSlotIdResolver.findSlotByEpAigcId(model, creationId) }
          ?.getUUID() ?: ""

        if (findSelected(loadingItems) != null) {
          generatingApi.getSlotController().resetSlot(0L, slotUuid, true, false)
          getPanelController().onTaskFinished(creationId, taskId, getNleEditor(), slotUuid, false, true, null)
        } else {
          getPanelController().onTaskFinished(creationId, taskId, getNleEditor(), slotUuid, false, false, null)
        }
        // Publishes the failure with the generating flag true and the task's upload duration.
        updateTaskState(
          AigcResultInfo(errorCode = task.errorCode, taskId = taskId, errorMessage = task.errorMessage),
          task.sourceType,
          serverTaskId,
          true,
          task.actionTrackId,
          uploadDuration
        )
      }
    }
  }

  /**
   * Same as stopTask, but with the stop-failed action for tasks that already failed.
   */
  fun stopFailedTask(taskId: String) {
    getTaskService().updateTask(TaskAction.STOP_FAILED, TaskIdKey.TASK_ID, taskId, "GenAITaskService")
    clearSlotTaskExtras(taskId)
  }

  override fun getApiComponent(): ApiComponent {
    getAigcApi()
    return this
  }

  /**
   * Empty without an edit model, which makes observeTaskStatus return early.
   */
  fun getCreationId(): String {
    return getEditModel()?.getCreationId() ?: ""
  }

  fun getEditModel(): VideoPublishEditModel? {
    return editorProLoaderApi?.getEditModel()
  }

  fun getRequestSession(): RequestSession {
    return lazyRequestSession.value
  }

  /**
   * Describes the generation as a template model. The algo JSON holds style_prompt for I2I only,
   * plus duration from getDurationValue and ratio. Example: a T2V request with duration 5000
   * writes "duration": 5. Each input image gets its file identifier and size, with empty and 0
   * when lookup fails.
   */
  fun buildTemplateModel(param: AIGCGenerationParam): EditorProAIGCTemplateModel {
    val json = JSONObject()
    if (param.mediaType == AIGCGenerationParamType.I2I_TYPE) {
      json.put("style_prompt", param.stylePrompt.i2iPrompt)
    }
    json.put("duration", getDurationValue(param))
    json.put("ratio", param.aspectRatio)
    val imagePaths = getInputImagePaths(param)
    val templateType = getTemplateType(param).value
    val templateSubType = getTemplateSubType(param).value
    val reqKey = getGenerateReqKey(param)
    val algoRaw = AlgoRaw(reqKey, json.toString())
    val promptDescription = param.promptDescription
    val stylizedType = param.aiCreateStylizedType.type
    val stylizedStages = EditorProAIGCStylizedStagesBuilder.build(param)
    val fileIdentifiers = ArrayList<FileIdentifierModel>(imagePaths.size)
    for (path in imagePaths) {
      val identifier = FileIdentifiers.getIdentifier(path)?.first ?: ""
      val size = FileIdentifiers.getIdentifier(path)?.second ?: 0L
      fileIdentifiers.add(FileIdentifierModel(identifier, size))
    }
    return EditorProAIGCTemplateModel(
      templateType = templateType,
      templateSubType = templateSubType,
      algoRaw = algoRaw,
      fileIdentifiers = fileIdentifiers,
      imagePaths = imagePaths,
      prompt = promptDescription,
      stylizedType = stylizedType,
      stylizedStages = stylizedStages
    )
  }

  override fun getTransitionQuotaState(): CaptionUtterancesLiveData<AigcEvent> {
    return transitionQuotaState
  }

  /**
   * Starts the single task collector for the current creation. For each emission, progress is
   * pushed first, then finished and failed results are applied, then error covers are drawn. A
   * missing editor or slot dependency skips that emission only; collection continues.
   */
  fun observeTaskStatus() {
    if (getCreationId().isEmpty()) {
      return
    }
    cancelTaskObservation()
    observeTaskJob = lifecycleScope.launch {
      getTaskService().observeTasks(getCreationId()).collect { tasks ->
        val editor = getNleEditor() ?: return@collect
        val api = trackGenerateApi ?: return@collect
        updateSlotProgress(editor, tasks, false, api) { isAigcTask(it) }
        syncTaskResults(editor, tasks, false, api) { isAigcTask(it) }
        addErrorWatermarkToImage(tasks)
      }
    }
  }

  /**
   * Decided from the first item of the creation; no items gives false.
   */
  override fun isAiTransition(epAIGCId: String): Boolean {
    val item = AigcMediaItemRepo.getItems(getEditModel(), epAIGCId).firstOrNull()
    return item?.param?.subGenerateType == AIGCGenerationSubType.AI_TRANSITION
  }

  /**
   * Retried tasks get their slots flagged as generating again, and failed tasks show their error
   * toast.
   */
  fun observeTaskData() {
    asyncTasksPanelPresenter?.retryTaskId?.observe(this) { taskId ->
      markSlotsGenerating(taskId)
    }
    asyncTasksPanelPresenter?.failedTaskId?.observe(this) { taskId ->
      showTaskError(taskId)
    }
  }

  /**
   * Reports a generate event for video or image requests; other types report nothing. mediaNum
   * counts a list of more than one image, else 1 for a single imagePath, else 0. So a one-item
   * list with an empty imagePath counts as 0. promptType is "modify" only for user-written
   * prompts, and rewriteMode is "creative" only for the creative rewrite id.
   */
  fun submitGenerateEvent(uuid: String, param: AIGCGenerationParam, actionTrackId: String) {
    val editModel = getEditModel() ?: return

    val hasImage = param.imagePath.isNotEmpty() || param.imagePathList.isNotEmpty()
    val mediaNum = when {
      param.imagePathList.size > 1 -> param.imagePathList.size
      param.imagePath.isNotEmpty() -> 1
      else -> 0
    }

    val mediaType = param.mediaType
    if (mediaType != AIGCGenerationParamType.T2I_TYPE && mediaType != AIGCGenerationParamType.I2I_TYPE) {
      if (mediaType == AIGCGenerationParamType.T2V_TYPE ||
        mediaType == AIGCGenerationParamType.I2V_TYPE ||
        mediaType == AIGCGenerationParamType.FL2V_TYPE ||
        mediaType == AIGCGenerationParamType.V2V_TYPE
      ) {
        // Integer division, so 5500 gives "5".
        val durationSeconds = (param.duration / 1000).toString()
        val durationTips = scene.getSceneContext()?.getString(2131842420, durationSeconds) ?: ""
        val promptSource = param.promptSource
        val promptType = if (promptSource != null && promptSource == PromptSource.BY_USER.value) "modify" else "default"
        val rewriteMode = if (param.rewriteType == RewriteType.CREATIVE.id) "creative" else "precise"

        AigcEventReporter2.reportVideoGenerate(
          editModel,
          getNleEditorContext(),
          actionTrackId,
          false,
          param.aspectRatio,
          param.promptDescription,
          durationTips,
          param.remainQuota,
          "generate",
          uuid,
          if (hasImage) 1 else 0,
          if (hasImage) param.imageSource else null,
          if (param.imageReferenceAI) 1 else 0,
          mediaNum,
          promptType,
          param.generateReqKey,
          param.modelName,
          rewriteMode,
          null
        )
      }
      return
    }

    AigcEventReporter2.reportImageGenerate(
      editModel,
      getNleEditorContext(),
      actionTrackId,
      false,
      param.aspectRatio,
      param.promptDescription,
      param.styleEffectId,
      param.styleName,
      param.remainQuota,
      "generate",
      uuid,
      hasImage,
      if (hasImage) param.imageSource else null,
      mediaNum,
      param.generateReqKey,
      param.modelName
    )
  }

  /**
   * Task observation starts only after loading finishes. Selection changes under the flag and
   * every player event re-run the error toast check. Slot list changes cancel tasks of removed
   * slots.
   */
  fun observeLiveData() {
    editorProLoaderApi?.getLoadFinished()?.observe(this) {
      observeTaskData()
      restoreFromDraft()
      observeTaskStatus()
    }

    if (PolishPhase2Flag.isEnabled()) {
      trackApi?.getSelectedSlotState()?.observe(this) { state ->
        val slot = state?.slot as? NLETrackSlot
        onSlotSelected(slot)
        lastSelectedSlotId = slot?.getUUID() ?: ""
      }
    }

    editPreviewApi?.getPlayerController()?.getPlayEvents()?.subscribe {
      onSlotSelected(getNleEditorContext()?.getSelectedSlot())
    }

    trackApi?.getSlotsChanged()?.observe(this) { pair ->
      cancelRemovedSlotTasks(pair.first, pair.second)
    }
  }

  /**
   * Flags every slot bound to the task, by task id or the ep_aigc_task_id extra, as generating
   * again and clears its failure flag, then commits once. Without matching slots, nothing is
   * committed.
   */
  fun markSlotsGenerating(taskId: String) {
    val nleModel = getNleModel() ?: return
    val slots = ZeroSlotUtils.getAllSlots(nleModel)
      .filter { slot ->
        ZeroSlotUtils.getTaskId(slot) == taskId ||
          slot.getExtra("ep_aigc_task_id")?.takeIf { it.isNotEmpty() } == taskId
      }
    if (slots.isEmpty()) return
    slots.forEach { slot ->
      slot.getMainSegment()?.getResource()?.let { resource ->
        resource.setExtra("ep_ai_generating", "1")
        resource.removeExtraWithKey("ep_ai_generated_fail")
      }
    }
    getNleEditorContext()?.getEditorHolder()?.getNleEditor()?.commit()
  }

  /**
   * The commit listener is added before observation starts, so commits made by the observers are
   * seen.
   */
  override fun onCreate() {
    super.onCreate()
    if (AsyncUndoFlag.isEnabled()) {
      getNleEditorContext()?.getCommitListeners()?.add(uiListener)
    }
    observeLiveData()
  }

  /**
   * Removal uses the same flag check as onCreate, and the task collector is cancelled after the
   * base teardown.
   */
  override fun onDestroy() {
    if (AsyncUndoFlag.isEnabled()) {
      getNleEditorContext()?.getCommitListeners()?.remove(uiListener)
    }
    super.onDestroy()
    cancelTaskObservation()
  }

  override fun getVideoQuotaState(): CaptionUtterancesLiveData<AigcEvent> {
    return videoQuotaState
  }

  /**
   * Records an undo step when the selected item of a creation changes away from the pending one
   * within the same creation id. A different creation id, or no selected item, records nothing.
   * pendingMediaItem is not updated here.
   */
  override fun onItemChanged(creationId: String) {
    val statuses = arrayOf(
      EditorProAIGCMediaItemModelStatus.LOADING,
      EditorProAIGCMediaItemModelStatus.COMPLETE,
      EditorProAIGCMediaItemModelStatus.ERROR
    ).toList()
    val newModel = AigcMediaItemRepo.findSelectedItem(getEditModel(), creationId, null, statuses)

    if (pendingMediaItem?.epAIGCId != newModel?.epAIGCId) return

    if (newModel?.itemID != pendingMediaItem?.itemID && newModel != null) {
      val boundary = getPanelController()
      val param = newModel.param
      if (param != null) {
        val msg = EditorActionDispatcher.buildActionMsg(param)
        RecorderUtil.done(boundary.nleEditor, true, JsonParser4.wrap(msg), false, true)
        LoggerX.i(EpAigcAlogLogger.tag, "", "doneChangeItem :$creationId")
      }
    }
  }

  /**
   * Routes quota events by type: image types, the transition subtype and other video types each
   * have their own state. On success, the maximum quota is also stored under a key built from the
   * kind and the current suffix. Other types are ignored.
   */
  override fun switchType(
    generateType: AIGCGenerationParamType,
    subGenerateType: AIGCGenerationSubType?,
    event: AigcEvent
  ) {
    when (generateType) {
      AIGCGenerationParamType.T2I_TYPE,
      AIGCGenerationParamType.I2I_TYPE -> {
        if (event.isSuccess) {
          QuotaKeyHolder.keva.value.storeInt("max_image_quota_" + QuotaKeyHolder.quotaSuffix.value, event.maxQuota)
        }
        imageQuotaState.setValue(event)
      }

      AIGCGenerationParamType.T2V_TYPE,
      AIGCGenerationParamType.I2V_TYPE,
      AIGCGenerationParamType.FL2V_TYPE,
      AIGCGenerationParamType.V2V_TYPE -> {
        if (subGenerateType == AIGCGenerationSubType.AI_TRANSITION) {
          if (event.isSuccess) {
            QuotaKeyHolder.keva.value.storeInt("max_ai_transition_quota_" + QuotaKeyHolder.quotaSuffix.value, event.maxQuota)
          }
          transitionQuotaState.setValue(event)
        } else {
          if (event.isSuccess) {
            QuotaKeyHolder.keva.value.storeInt("max_video_quota_" + QuotaKeyHolder.quotaSuffix.value, event.maxQuota)
          }
          videoQuotaState.setValue(event)
        }
      }

      else -> {}
    }
  }

  fun getAigcApi(): AigcPanelView {
    return this
  }

  fun getNleEditor(): NLEEditor? {
    return getNleEditorContext()?.getEditorHolder()?.getNleEditor()
  }

  /**
   * Same-slot repeats and null selections show nothing; a slot bound to a task shows that task's
   * error.
   */
  fun onSlotSelected(slot: NLETrackSlot?) {
    if (slot?.getUUID() == lastSelectedSlotId) {
      return
    }
    if (slot != null) {
      val taskId = ZeroSlotUtils.getTaskId(slot)
      if (taskId != null) {
        showTaskError(taskId)
      }
    }
  }

  /**
   * An explicit request key wins. A blank key falls back to the configured key for the media type,
   * and any other type gives an empty string.
   */
  fun getGenerateReqKey(param: AIGCGenerationParam): String {
    var generateReqKey = param.generateReqKey
    if (generateReqKey.isBlank()) {
      when (param.mediaType) {
        AIGCGenerationParamType.T2I_TYPE -> return T2iReqKeyConfig.reqKey.value
        AIGCGenerationParamType.I2I_TYPE -> return I2iReqKeyConfig.get()
        AIGCGenerationParamType.T2V_TYPE -> return T2vReqKeyConfig.get()
        AIGCGenerationParamType.I2V_TYPE -> return I2vReqKeyConfig.reqKey.value
        AIGCGenerationParamType.FL2V_TYPE -> return Fl2vReqKeyConfig.reqKey.value
        AIGCGenerationParamType.V2V_TYPE -> return "seedance_2_0_r2v_6nfe_e2e_with_pe_editor_pro_postprocess"
        else -> generateReqKey = ""
      }
    }
    return generateReqKey
  }

  /**
   * Same lazy-or-cached scheme as getAigcGenerator, for the task service.
   */
  fun getTaskService(): ServiceProvider {
    if (serviceInitMode < 0) {
      return lazyTaskService!!.value
    }
    var service = taskService
    if (service == null) {
      service = getRequestSession().createTaskService()
      taskService = service
    }
    return service
  }

  /**
   * For failed tasks that still have LOADING items and a slot bound by async id, draws an error
   * cover from the slot thumbnail. The path is stored on all those items; backfillTaskId shows it
   * for errored items. Each cover goes to its own timestamped directory. A missing context or edit
   * model ends the whole pass, not just one task.
   */
  suspend fun addErrorWatermarkToImage(tasks: List<AigcTask>) {
    val failedTasks = tasks.filter { it.status == "FAILED" }
    if (failedTasks.isEmpty()) return

    for (task in failedTasks) {
      val taskId = task.taskId
      val model = getNleEditor()?.getModel() ?: continue
      val slot = ZeroSlotUtils.findSlotByAsyncTaskId(model, taskId) ?: continue

      val mediaItems = AigcMediaItemRepo.getTaskItemsByStatus(
        getEditModel(),
        taskId,
        listOf(EditorProAIGCMediaItemModelStatus.LOADING)
      )
      if (mediaItems.isEmpty()) continue

      if (mediaItems.any { it.failedWatermarkPath.isEmpty() }) {
        val context = scene.getSceneContext() ?: return
        val builder = TuxIconDrawableBuilder()
        builder.iconRes = R.raw.icon_exclamation_mark_circle
        builder.tintColor = TuxColorRef.fromAttr(R.attr.a02)
        val errorDrawable = builder.build(context)
        val thumbnailPath = SlotThumbnailHelper.getThumbnailPath(slot)
        val editModel = getEditModel() ?: return
        val waterMarkPath = PathBuilder2.getDraftDir(
          ServiceLocator.get().getDraftService().pathService,
          editModel.getCreativeInfo(),
          DraftBizType.EDITOR_PRO_AIGC,
          System.currentTimeMillis().toString()
        ) + "ep_ai_error_cover.jpg"
        withContext(Dispatchers.IO) {
          WatermarkHelper.drawErrorCover(thumbnailPath, errorDrawable, waterMarkPath, context)
        }
        LoggerX.i(
          EditorAlogLogger.tag,
          "EditorProAIGCComponent",
          "addErrorWatermarkToImage path: $waterMarkPath"
        )
        mediaItems.forEach {
          it.failedWatermarkPath = waterMarkPath
        }
      }
    }
  }

  /**
   * Cancels every slot operation through the slot controller.
   */
  override fun cancelGeneration() {
    trackGenerateApi?.getSlotController()?.cancelAll()
  }

  /**
   * Reports the generate event once per new non-empty task id, on the main thread. safeRun
   * swallows report failures, so onFinish still runs. For a null, empty or repeated id, neither
   * the report nor onFinish runs.
   */
  override fun handleTaskData(
    param: AIGCGenerationParam,
    taskId: String?,
    actionTrackId: String,
    isMainTrack: Boolean,
    source: String,
    onFinish: () -> Unit
  ) {
    if (taskId != null && taskId.isNotEmpty() && submittedTaskIds.add(taskId)) {
      lifecycleScope.launch(Dispatchers.IO) {
        withContext(Dispatchers.Main) {
          safeRun("handleTaskData") {
            submitGenerateEvent(taskId, param, actionTrackId)
          }
          onFinish()
        }
      }
    }
  }

  override fun getRefreshEvents(): CaptionUtterancesLiveData<Aigc2Event> {
    return eventState
  }
}
