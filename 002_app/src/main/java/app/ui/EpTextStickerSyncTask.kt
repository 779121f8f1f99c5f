/*
 * Keeps EP text stickers in step across a sync task's lifecycle, between the NLE model, the EP
 * sticker source and the editor's text-sticker API. bind adds EP stickers the editor lacks as deep
 * copies with NLE change turned off, and validate later turns that flag back on for the editor's
 * text stickers. startSync writes the NLE model into the editor-pro model and the preview
 * exporter, then runs EpTextStickerSyncBody on the IO dispatcher with the updated slots.
 * onSyncAfter refreshes bottom-bar item states from the changed slot of the selected node.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.tools.sticker.core.aicaption.AICaptionTagStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.gamora.editorpro.framework.datastore.EditModelProvider
import editorpro.EditorProModelHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * EPTextStickerEDASyncTask
 *
 * EP 文字贴纸的数据同步任务。
 */
class EpTextStickerSyncTask(
    override val diContainer: DiContainer,
  // 待同步的文本贴纸集合。
  var textStickerModels: List<TextStickerModel>,
) : DataSyncTask, DiContainerOwner {

  override val taskType: TaskType4 = TaskType4.EP_TEXT_STICKER

  // 从 DI 容器注入的依赖。
  private val epTextStickerApi: AudioResult by provider(diContainer, AudioResult::class.java, null)
  private val editAdapterApi: EditAdapterApi by provider(diContainer, EditAdapterApi::class.java, null)
  private val memeAudioCaptionApiComponent: AlbumCollectionView? by providerLazy(diContainer, AlbumCollectionView::class.java, null)
  private val aIMemeApiComponent: CoverManager? by providerLazy(diContainer, CoverManager::class.java, null)
  private val editPreviewApi: EditPreviewApi by provider(diContainer, EditPreviewApi::class.java, null)
  private val bottomBarApiComponent: TransitionResult? by providerLazy(diContainer, TransitionResult::class.java, null)
  private val editorContext : ExtendedEditorHost by provider(diContainer, ExtendedEditorHost::class.java, null)

  // AI 字幕标签贴纸。
  var aiCaptionTagStickerModel: AICaptionTagStickerModel? = null

  /**
   * 恢复草稿时，把编辑器中尚不存在的 EP 文字贴纸深拷贝（关闭 NLE 同步）后作为候选加入。
   */
  override fun bind(n: TaskContext) {
    Logger.d(LogTags.AUTO_PICK, "AutoPickTextDiag", "EPTextStickerEDASyncTask.onRestoreDraft before nle=${TextStickerDiagnostics.describeNleModel(n.nleModel, 6)} ep=${TextStickerDiagnostics.describeTextModels(8, getEpTextStickerApi2().textStickers())} normal=${serializeTextStickers()} publish=${TextStickerDiagnostics.describeTextModels(8, n.editorModel.creativeModel.stickerModel.textStickerModels)}")
    // A sticker whose id the editor already finds is skipped, so the same sticker is not added
    // twice. Each kept sticker is deep-copied and only the copy has NLE change turned off.
    val restoredCandidates = getEpTextStickerApi2().textStickers()
      .filterNot { textStickerModel ->
        getTextStickerApi()?.findStickerById(textStickerModel.id) != null
      }
      .map { textStickerModel ->
        textStickerModel.deepCopy().also { copy ->
          copy.baseStickerModel.isEnableNLEChange = false
        }
      }
    Logger.d(LogTags.AUTO_PICK, "AutoPickTextDiag", "EPTextStickerEDASyncTask.onRestoreDraft addCandidates ${TextStickerDiagnostics.describeTextModels(8, restoredCandidates)}")
    getTextStickerApi()?.addCandidates(restoredCandidates, CommitMode.COMMIT)
    Logger.d(LogTags.AUTO_PICK, "AutoPickTextDiag", "EPTextStickerEDASyncTask.onRestoreDraft afterAdd normal=${serializeTextStickers()} publish=${TextStickerDiagnostics.describeTextModels(8, n.editorModel.creativeModel.stickerModel.textStickerModels)}")
  }

  /**
   * 同步 NLE 变更：写回 EditorProModel，把 NLE 模型交给预览导出，再在 IO 线程处理贴纸同步。
   */
  override suspend fun startSync(scope: TaskScope, n: TaskContext) {
    // Takes the second node of each change pair. This is null when there is no change set, and it
    // is passed to the sync body as is.
    val updateSlots: List<NLENode>? = scope.changeSet?.changes?.map { it.pair.second }
    Logger.d(LogTags.AUTO_PICK, "AutoPickTextDiag", "EPTextStickerEDASyncTask.onSyncData start update=${updateSlots?.size ?: 0},delete=${scope.deleteChanges?.slots?.size ?: 0},add=${scope.addChanges?.slots?.size ?: 0} nle=${TextStickerDiagnostics.describeNleModel(n.nleModel, 6)} ep=${TextStickerDiagnostics.describeTextModels(8, getEpTextStickerApi2().textStickers())} normal=${serializeTextStickers()} publish=${TextStickerDiagnostics.describeTextModels(8, n.editorModel.creativeModel.stickerModel.textStickerModels)}")
    // The editor-pro model is synced before the preview export and the IO body, so both of those
    // see the current NLE state.
    EditorProModelHelper.syncModel(n.nleModel, n.editorModel.editorProModel)

    // If any link in this chain is null, the export is skipped without error.
    editPreviewApi.previewState().value?.nleEditor()?.getEditorExportApi()?.applyModel(n.nleModel)

    // withContext suspends until the body finishes on the IO dispatcher, so startSync returns only
    // after that work is done.
    withContext(Dispatchers.IO) {
      EpTextStickerSyncBody(
        n,
        this@EpTextStickerSyncTask,
        updateSlots,
        scope
      ).invoke()
    }
  }

  /**
   * Returns false, so this task does not claim whole tracks; slots are matched one by one through
   * hasSlot.
   */
  override fun isTrackSupported(track: NLETrack) = false

  /**
   * Returns false, so this task never asks for a full sync.
   */
  override fun needFullSync(): Boolean = false

  override fun validate(n: TaskContext, callback: TaskCallback?): Boolean {
    // 恢复贴纸的 NLE 同步开关，并移除 TTS 音频文件记录。
    getTextStickerApi()?.getStickers()?.forEach {
      ((it as? TextStickerModel)?.baseStickerModel)?.isEnableNLEChange = true
      EditModelProvider.getInstance().editorProFileCenter.files.remove((it as? TextStickerModel)?.ttsModel?.audioTrackFilePath ?: "")
    }
    // Sets the flag again on the TEXT sticker items' base models, because the loop above only
    // covers the models returned by getStickers.
    getTextStickerApi()?.getStickerItems(StickerType.TEXT)?.forEach {
      it.baseModel.isEnableNLEChange = true
    }
    // Returns false in every case, after the flags are restored.
    return false
  }

  /**
   * 按选中节点在本次变更中对应的 slot 刷新底部栏各项的状态。
   */
  override suspend fun onSyncAfter(scope: TaskScope, n: TaskContext) {
    // Each guard here ends the method early with no update when the panel, the selected node or
    // the panel config is missing.
    val bottomBarPanel = bottomBarApiComponent?.getCurrentPanel() ?: return
    val selectedUuid = editorContext.selectedNode()?.uuid ?: return
    val panelConfig = bottomBarPanel.getPanelConfig() ?: return
    // Picks the first changed node whose uuid equals the selected node's uuid. The method returns
    // when no such node exists.
    val updatedSlot = scope.changeSet?.changes?.map { it.pair.second }
      ?.firstOrNull { it.uuid == selectedUuid } as NLETrackSlot? ?: return
    for (item in panelConfig.items) {
      val state = BottomBarItemStates.resolve(updatedSlot, item.key)
      bottomBarPanel.updateItemState(item.key, state, false)
    }
  }

  /**
   * && binds tighter than ||, so this is true for any text-sticker slot, or for a slot that is
   * both a template slot and a text template slot.
   */
  override fun hasSlot(track: NLETrack, slot: NLETrackSlot): Boolean =
    slot.isTextStickerSlot() || TemplateSlotChecker.isTemplateSlot(slot) && slot.isTextTemplateSlot()

  /**
   * 返回 EP 文字贴纸的 API，同步时从这里获取文本集合。
   * Provides the EP text-sticker API used by the sync pipeline.
   */
  fun getEpTextStickerApi2(): AudioResult {
    return epTextStickerApi
  }

  /**
   * 返回编辑器当前的文字贴纸 API，用于查找、添加候选和遍历贴纸。
   * Returns the editor text-sticker API.
   */
  fun getTextStickerApi(): EditorInfiniStickerApi? {
    // The current adapter is cast to a nullable type, so a null current() gives null, and every
    // caller guards its use with ?.
    return editAdapterApi.getAdapterHolder().current() as EditorInfiniStickerApi?
  }

  /**
   * Builds a log summary of the editor's TEXT sticker models. Entries that are not
   * TextStickerModel are dropped first.
   */
  fun serializeTextStickers(): String = TextStickerDiagnostics.describeTextModels(8, getTextStickerApi()?.getStickerModels(StickerType.TEXT)?.filterIsInstance<TextStickerModel>())

  companion object {
    @JvmStatic
    fun restoreEditorProFlags(slot: NLETrackSlot, model: TextStickerModel) {
      // Copies the editor-pro extras stored on the slot back onto the model's mob and TTS fields.
      val trim = slot.getExtra("is_editorpro_trim_text_length")
      val copyText = slot.getExtra("is_editorpro_copy_text")
      val ttsEnabled = slot.getExtra("is_editorpro_tts")
      val ttsToneID = slot.getExtra("editorpro_tts_tone_id")

      model.mobModel.isEditorProTrimLength = trim
      model.mobModel.isEditorProCopyText = copyText
      // TTS is on only when the extra equals "1", and any other value gives false. Both TTS
      // assignments are skipped when the model has no ttsModel.
      model.ttsModel?.isEditorProTTS = ttsEnabled == "1"
      model.ttsModel?.editorProTTSID = ttsToneID
    }
  }

}
