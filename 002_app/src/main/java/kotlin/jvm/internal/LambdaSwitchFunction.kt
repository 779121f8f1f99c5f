/*
 * Bundles 301 small one-argument function bodies into one class, where the index fixed at
 * construction picks the body that invoke runs. Each body casts its argument to the type it
 * expects, then returns a derived value, fills or changes the argument in place, or only returns
 * Unit. The companion keeps one shared instance per index in an atomic array, filled lazily by
 * getArr. Some bodies call getArr to reuse other bodies: 11 uses 10 and 289, 210 uses 211, and 221
 * uses 220. A caller must pass the argument type the chosen index expects, or the cast throws
 * ClassCastException.
 */
package kotlin.jvm.internal

import app.ui.helpers.AigcDraftRule
import app.ui.helpers.AigcTaskInput
import app.ui.AnchorType
import app.ui.helpers.AnchorTypeChecker
import app.ui.helpers.AnchorTypeNames
import app.ui.helpers.AnyOfRule
import app.ui.helpers.AnyOfRuleBuilder
import app.ui.ArrayUtils
import app.ui.helpers.CameraDraftRule
import app.ui.helpers.CanvasDraftRule
import app.ui.helpers.CollectionUtils
import app.ui.helpers.CompileController
import app.ui.helpers.CompileSettings
import app.ui.helpers.CreationTaskSpec
import app.ui.helpers.CreativeModelUtils
import app.ui.helpers.CutDraftRule
import app.ui.helpers.DefaultNodeSpec
import app.ui.helpers.DialogBuilder
import app.ui.helpers.DialogOptions
import app.ui.helpers.DisableAigcExportOption
import app.ui.DistinctSequence
import kotlin.jvm.internal.DpUtils
import app.ui.helpers.DraftCheckContext
import app.ui.helpers.DraftServiceProvider
import app.ui.helpers.DuetDraftRule
import app.ui.helpers.EditConfigOwner
import app.ui.helpers.EditorDraftRule
import app.ui.helpers.EditorPanelState
import app.ui.helpers.EffectDraftRule
import app.ui.helpers.EmptyList
import app.ui.helpers.EncodeSettingsHolder
import app.ui.helpers.EventLogger
import app.ui.helpers.EventParamsBuilder
import app.ui.helpers.ExportDraftRule
import app.ui.helpers.ExportOption
import app.ui.helpers.ExportRequest
import app.ui.helpers.FileUtils
import app.ui.helpers.GalleryState
import app.ui.helpers.GraphNode
import app.ui.helpers.GraphNodeEntry
import app.ui.helpers.GreenScreenDraftRule
import app.ui.helpers.IdMapping
import app.ui.helpers.JsonPrinter
import app.ui.helpers.LambdaBase
import app.ui.helpers.LaunchMode
import app.ui.helpers.LegacyNodeMapping
import app.ui.helpers.ListSequence
import kotlin.jvm.internal.ListUtils
import app.ui.helpers.LiveDraftRule
import app.ui.helpers.LoadStatus
import app.ui.helpers.LocalFile
import app.ui.helpers.Logger
import app.ui.helpers.MapUtils
import app.ui.helpers.MathUtils
import app.ui.helpers.MediaFileChecker
import app.ui.helpers.MissingNode
import app.ui.helpers.ModelTypeSettings
import app.ui.helpers.MusicBuzUtils
import app.ui.helpers.MusicDraftRule
import app.ui.helpers.MusicPanelSession
import app.ui.helpers.MusicPanelState
import app.ui.helpers.NodeGraphBuilder
import app.ui.helpers.NodeRegistry
import app.ui.helpers.NodeSpecBuilder
import app.ui.helpers.NoOpNode
import app.ui.helpers.OneShotEvent
import app.ui.helpers.PageLaunchConfig
import app.ui.helpers.PanelVisibility
import app.ui.helpers.PhotoModeDraftRule
import app.ui.helpers.PipelineNode
import app.ui.helpers.PopupLayoutParams
import app.ui.helpers.PreviewState
import app.ui.helpers.ProductEntry
import app.ui.helpers.ProductQueryParams
import app.ui.helpers.PromptItem
import app.ui.helpers.PromptLeaveAction
import app.ui.helpers.PromptPanelState
import app.ui.helpers.PromptPatterns
import app.ui.helpers.PublishDraftRule
import app.ui.helpers.PurchaseRecord
import app.ui.helpers.PurchaseRecordWrapper
import app.ui.helpers.RecordDraftRule
import app.ui.helpers.RecordPanelState
import app.ui.helpers.ResumeDraftRule
import app.ui.helpers.RetryPolicy
import app.ui.helpers.ReviewDraftRule
import app.ui.helpers.RoundedCorner
import app.ui.helpers.Rule
import app.ui.helpers.RuleSetBuilder
import app.ui.helpers.SeekBarState
import app.ui.helpers.SequenceUtils
import app.ui.helpers.ServiceLocator
import app.ui.helpers.SlideshowDraftRule
import app.ui.helpers.SourceProvider
import app.ui.helpers.StackTraceFilter
import app.ui.helpers.StepDuration
import app.ui.helpers.StitchDraftRule
import app.ui.helpers.StringBuilderPool
import app.ui.helpers.TaskTiming
import app.ui.helpers.TemplateDraftRule
import app.ui.helpers.TextInput
import app.ui.helpers.TextModeDraftRule
import app.ui.helpers.TimingTracer
import app.ui.helpers.ToolbarState
import app.ui.helpers.TypedInfo
import app.ui.helpers.TypedNames
import app.ui.helpers.ValueHolder
import app.ui.helpers.WorkflowRuntime
import com.bytedance.iap.core.model.IAPQueryRequest
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.google.gson.k
import com.ss.android.ugc.aweme.aigc.adaptation.creation.migration.AIGCLegacyWorkflowUpgradeMapper
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.ailive.PageDataCache
import com.ss.android.ugc.aweme.creative.model.ailive.PromptPageMobParam
import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestState
import com.ss.android.ugc.aweme.creative.model.declaration.DeclarationInfoStruct
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.feed.model.DeclarationOption
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.understanding.PipelineNodeConfig
import com.ss.android.ugc.aweme.property.AVSettingsWrapper
import com.ss.android.ugc.aweme.services.effectplatform.EffectPlatformBuilder
import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel
import com.ss.android.ugc.aweme.shortvideo.beauty.BeautyMetadata
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoEditState
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoListState
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoPreviewState
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoState
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.stitch.StitchState
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo
import com.ss.android.ugc.aweme.tars.settings.TarsConfig
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.gamora.editor.ailive.repo.AILivePhotoPromptsResponse
import com.ss.android.ugc.gamora.editor.ailive.repo.BlipDescriptionResponse
import com.tiktok.android.bytenn.llm.IGeminiNanoSpi
import java.io.File
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.text.b0
import options.OptionsBuilder

/**
 * A single function object that runs one of many small lambda bodies, chosen by [index].
 */
class LambdaSwitchFunction(@JvmField val index: Int) : LambdaBase(1), (Any?) -> Any? {
    /**
     * The when dispatches on the index fixed at construction. Each branch casts p1 before using
     * it, so a wrong argument type fails at once with ClassCastException. An index outside 0..300
     * falls through to null.
     */
    override fun invoke(p1: Any?): Any? = when (index) {
    0 -> {
    // Only the setting values "slm_bert" and "slm" give "slm". Any other value gives "bert", and
    // so does null, because areEqual treats null as unequal. Example: "slm_bert" gives "slm",
    // while "bert_v2" gives "bert".
    val setting = ModelTypeSettings.modelType
    if (!Intrinsics.areEqual(setting.value, "slm_bert") && !Intrinsics.areEqual(setting.value, "slm")) "bert" else "slm"
    }
    1 -> {
    // The pluggable service is looked up only when the "auto_choose" entry prints exactly as
    // "true". It must be present and report itself available for the first name to be returned.
    // Every other path returns "slm".
    if ((p1 as TarsConfig.TaskConfig).config.get("auto_choose").toString() == "true") {
    val gemini = pluggableSpi(IGeminiNanoSpi::class.java) as IGeminiNanoSpi?
    if (gemini != null && gemini.isAvailable()) {
    "gemini"
    } else {
    "slm"
    }
    } else {
    "slm"
    }
    }
    2 -> "slm"
    // True only for resource nodes whose type is VIDEO.
    3 -> { (p1 as NLEResourceNode).resourceType == NLEResType.VIDEO }
    4 -> true
    5 -> {
    // The cast checks the flag and its value is then dropped. The result is Unit whatever the flag
    // is, and later bodies with the same shape behave alike.
    p1 as Boolean
    Unit
    }
    6 -> {
    // Returns false when no draft service is registered, so a missing service counts as not saved.
    // Otherwise it asks whether the creative model of the context's edit model is saved.
    val context = p1 as DraftCheckContext
    val service = DraftServiceProvider.getService()
    service != null && service.isDraftSaved(context.editModel.creativeModel)
    }
    7 -> {
    (p1 as RuleSetBuilder).let {
    // Bodies 7 through 14 each fill a RuleSetBuilder. They keep addRequiredRule and addRule apart,
    // and each body adds its rules in the order written.
    it.addRequiredRule(ReviewDraftRule.INSTANCE)
    it.addRequiredRule(PublishDraftRule.INSTANCE)
    Unit
    }
    }
    8 -> {
    (p1 as RuleSetBuilder).addRequiredRule(CameraDraftRule.INSTANCE)
    Unit
    }
    9 -> {
    (p1 as RuleSetBuilder).let {
    it.addRequiredRule(StitchDraftRule.INSTANCE)
    it.addRule(DuetDraftRule.INSTANCE)
    Unit
    }
    }
    10 -> {
    (p1 as AnyOfRuleBuilder<Any?>).let {
    // Fills an any-of builder with three alternatives. Body 11 runs this body to build its
    // combined rule, so changing this list changes that rule and its name.
    it.addRule(PhotoModeDraftRule.INSTANCE)
    it.addRule(SlideshowDraftRule.INSTANCE)
    it.addRule(CanvasDraftRule.INSTANCE)
    Unit
    }
    }
    11 -> {
    (p1 as RuleSetBuilder).addRequiredRule(EditorDraftRule.INSTANCE)
    p1.addRequiredRule(CutDraftRule.INSTANCE)
    p1.addRule(MusicDraftRule.INSTANCE)
    p1.addRule(TemplateDraftRule.INSTANCE)
    p1.addRule(TextModeDraftRule.INSTANCE)
    // Collect the alternatives, then add them as one rule named after all of them.
    val anyOfSetup = getArr(10)
    val anyOfBuilder = AnyOfRuleBuilder<Any?>()
    anyOfSetup.invoke(anyOfBuilder)
    val rules = ListUtils.toList(anyOfBuilder.rules)
    // Each rule name comes from body 289, and the names are joined with "|". For alternatives
    // named a, b and c the combined rule is named "a|b|c". The other arguments go to the join
    // helper as written, and the any-of rule lands after the five rules added above.
    val joinedNames = ListUtils.joinToString(rules, "|", null, null, 0, null, getArr(289), 30)
    (p1.rules as ArrayList<Any?>).add(AnyOfRule<Any?>(joinedNames, rules))
    Unit
    }
    12 -> {
    (p1 as RuleSetBuilder).addRequiredRule(LiveDraftRule.INSTANCE)
    p1.addRule(RecordDraftRule.INSTANCE)
    p1.addRequiredRule(ResumeDraftRule.INSTANCE)
    Unit
    }
    13 -> {
    (p1 as RuleSetBuilder).addRequiredRule(ExportDraftRule.INSTANCE)
    Unit
    }
    14 -> {
    (p1 as RuleSetBuilder).let {
    it.addRequiredRule(GreenScreenDraftRule.INSTANCE)
    it.addRequiredRule(EffectDraftRule.INSTANCE)
    it.addRequiredRule(AigcDraftRule.INSTANCE)
    Unit
    }
    }
    15 -> {
    (p1 as File).let {
    // listFiles returns null for a path that is not a directory or cannot be read. That null
    // becomes an empty array, so the sequence is empty rather than failing.
    ArrayUtils.asSequence(it.listFiles() ?: arrayOf<File>())
    }
    }
    16 -> {
    (p1 as Number).toInt()
    Unit
    }
    // Bodies 17 to 19 ignore their argument and return the Long zero; body 20 returns Unit.
    17 -> 0L
    18 -> 0L
    19 -> 0L
    20 -> Unit
    21 -> {
    (p1 as EditConfigOwner).getEditConfig()?.let { it.reuseDefaultCoverConfig }
    }
    22 -> {
    (p1 as EditConfigOwner).getEditConfig()?.let { it.enableCoverReuse }
    }
    23 -> {
    (p1 as EditConfigOwner).getEditConfig()?.let { it.enableDraftPreload }
    }
    24 -> {
    (p1 as EditConfigOwner).getEditConfig()?.let { it.enableFastExport }
    }
    25 -> {
    (p1 as EditConfigOwner).getEditConfig()?.let { it.enablePublishPreload }
    }
    26 -> {
    (p1 as EditConfigOwner).getEditConfig()?.let { it.forceSaveDraftInEditPage }
    }
    27 -> {
    (p1 as EditConfigOwner).getEditConfig()?.let { it.enableSmartCover }
    }
    28 -> {
    (p1 as EditConfigOwner).getEditConfig()?.let { it.enableAsyncCompile }
    }
    29 -> {
    (p1 as EditConfigOwner).getEditConfig()?.let { it.enableBackgroundSave }
    }
    30 -> {
    (p1 as EditConfigOwner).getEditConfig()?.let { it.enableCoverCache }
    }
    31 -> {
    (p1 as PageLaunchConfig).launchMode = LaunchMode.SINGLE_TASK
    p1.themeResId = online.lihon.tiktok.R.style.z6
    p1.immersive = true
    p1.softInputMode = 16
    Unit
    }
    32 -> {
    (p1 as AigcTaskInput).prompt.isBlank()
    }
    33 -> {
    // Passes the state, the literal values and the trailing number as written to copyWithDefaults
    // and returns the new state. The other copyWithDefaults bodies below follow the same call
    // shape with their own values.
    MusicPanelState.copyWithDefaults(p1 as MusicPanelState, null, 0, null, 0, false, false, null, false, 0, null, false, null, null, 29695)
    }
    34 -> {
    (p1 as Map.Entry<*, *>).let {
    StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append(it.key as String).append('=').append(it.value))
    }
    }
    35 -> {
    (p1 as Map.Entry<*, *>).let {
    StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append(it.key as String).append('=').append(it.value))
    }
    }
    // A null creative model gives null instead of throwing.
    36 -> {
    (p1 as CreativeModel?)?.let { it.editEffectModel }
    }
    // Converts 52 dp to pixels, rounds to the nearest whole pixel and wraps the result in a
    // RoundedCorner. The radius therefore follows the screen density.
    37 -> RoundedCorner(MathUtils.roundToInt(DpUtils.dpToPx(52)))
    38 -> {
    // Exposes the node's dependency list as a sequence.
    ListSequence((p1 as PipelineNodeConfig).dependsOn)
    }
    // True only when the declaration's option equals the server value of DATE_LOC.
    39 -> {
    (p1 as DeclarationInfoStruct).option == DeclarationOption.DATE_LOC.serverValue
    }
    40 -> Unit
    41 -> {
    p1 as Boolean
    Unit
    }
    42 -> {
    val error = p1 as Throwable
    // Logs only the error's message after a fixed prefix; the stack trace is not passed to the
    // logger.
    Logger.logError(StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire()
    .append("RecordBGMComponent dev downloadAudioTimeAlignModel failed, error=").append(error.message)))
    Unit
    }
    43 -> {
    // Builds a new BeautyMetadata and assigns it five fields from the argument. Later field
    // assignments on the new object leave the argument's own fields as they were. Fields not
    // listed keep the defaults of a fresh instance.
    BeautyMetadata().apply {
    p1 as BeautyMetadata
    beautyId = p1.beautyId
    beautyName = p1.beautyName
    beautyRes = p1.beautyRes
    beautyStrength = p1.beautyStrength
    beautyValid = p1.beautyValid
    }
    }
    // Returns a copy whose first event is a fresh OneShotEvent and whose second is carried over.
    // Body 204 does the reverse and replaces only the second event.
    44 -> {
    (p1 as CutVideoState).let { it.copy(OneShotEvent(), it.nextEvent) }
    }
    45 -> {
    (p1 as PageLaunchConfig).themeResId = online.lihon.tiktok.R.style.z6
    p1.softInputMode = 16
    p1.immersive = false
    Unit
    }
    // Bodies 46, 124, 258, 259 and 287 all return the model's music id.
    46 -> {
    (p1 as MusicModel).getMusicId()
    }
    47 -> {
    // Missing sticker info or a null text sticker list gives an empty sequence rather than null.
    ListSequence((p1 as SingleImageData).stickerInfoNewEngine?.textStickerModels ?: EmptyList.INSTANCE)
    }
    48 -> {
    (p1 as TextStickerModel).getTextTemplateModel().getEnableTextTemplate()
    }
    49 -> {
    (p1 as TextStickerModel).getTextTemplateModel().getTemplateName()
    }
    50 -> {
    p1 as Boolean
    // Casts the flag and returns null rather than Unit.
    null
    }
    51 -> {
    (p1 as SingleImageData).filterInfo.filterId
    }
    // Falls back to "" when there is no record filter model or its category key is null.
    52 -> {
    (p1 as TimeSpeedModelExtension).recordFilterModel?.filterCategoryKey
    ?:
    ""
    }
    53 -> {
    // Bodies 53 and 54 differ only in the last boolean before the trailing number: false here,
    // true in 54.
    RecordPanelState.copyWithDefaults(
    p1 as RecordPanelState,
    false,
    false,
    false,
    false, false, false, false,
    false,
    false,
    false,
    false, 1023,
    )
    }
    54 -> {
    RecordPanelState.copyWithDefaults(
    p1 as RecordPanelState,
    false,
    false,
    false,
    false, false, false, false,
    false,
    false,
    false,
    true, 1023,
    )
    }
    // Turns off hardware encoding by writing the settings field directly. Body 57 does the same
    // through setHwEncodeEnabled(false).
    55 -> {
    (p1 as EncodeSettingsHolder).settings.isSupportHWEncoder = false
    Unit
    }
    56 -> {
    (p1 as Number).toInt()
    Unit
    }
    57 -> {
    (p1 as EncodeSettingsHolder).setHwEncodeEnabled(false)
    Unit
    }
    58 -> {
    (p1 as Number).toInt()
    Unit
    }
    59 -> 0
    60 -> false
    61 -> false
    // True when the camera model is not in retake mode.
    62 -> {
    (p1 as CameraComponentModel).isRetakeMode.not()
    }
    63 -> {
    // The fallback flag is set first, and it is true exactly when no video segments are recorded.
    // Only after that is the hard encode switch read. The result maps that switch to 1 or 0.
    AVSettingsWrapper.setIsHardCodeFallbackForRecord((p1 as CameraComponentModel).getVideoSegments().isEmpty())
    if (AVSettingsWrapper.enableHardEncodeForRecord()) 1 else 0
    }
    64 -> {
    (p1 as StitchState).let {
    // Replaces only the third event with a fresh one. Body 273 replaces the second and body 274
    // the first, and every other event is carried over.
    it.copy(it.showIntroduceEvent, it.hideIntroduceEvent, OneShotEvent(), it.showTrimmingNextGuideEvent, it.quitEvent)
    }
    }
    65 -> {
    (p1 as PageLaunchConfig).launchMode = LaunchMode.SINGLE_TASK
    p1.themeResId = online.lihon.tiktok.R.style.xn
    p1.immersive = false
    Unit
    }
    // Each CreationTaskSpec body sets only the fields it names. Body 69, for example, adds IDLE
    // timing, and 233 also sets scene, sub-scene, critical and async. Fields a body leaves alone
    // keep the spec's existing values.
    66 -> {
    (p1 as CreationTaskSpec).name = "AVEffectStorageMobTask"
    Unit
    }
    67 -> {
    (p1 as CreationTaskSpec).name = "CacheChooseMediaViewHolderTask"
    Unit
    }
    68 -> {
    (p1 as CreationTaskSpec).name = "CleanHistoricalCreationFilesTask"
    Unit
    }
    69 -> {
    (p1 as CreationTaskSpec).let {
    it.name = "CreationAppExitBizMetricTask"
    it.timing = TaskTiming.IDLE
    Unit
    }
    }
    70 -> {
    (p1 as CreationTaskSpec).name = "CreativeToolsBizPluginPreloadTask"
    Unit
    }
    71 -> {
    (p1 as CreationTaskSpec).name = "EffectAndMusicStorageCleanTask"
    Unit
    }
    72 -> {
    (p1 as CreationTaskSpec).let {
    it.name = "PreloadPicDownloadResTask"
    it.timing = TaskTiming.IDLE
    Unit
    }
    }
    // True for any string with a non-whitespace character; "" and "  " both give false. Bodies 76,
    // 195 and 196 test the same way.
    73 -> !(p1 as String).isBlank()
    74 -> (p1 as File).exists()
    // A directory gives its children, or an empty sequence when listFiles returns null. Any other
    // path gives a one-element sequence holding itself, even a path that does not exist. Example:
    // the file "a.mp4" gives a sequence holding just that file.
    75 -> {
    (p1 as File).let { if (it.isDirectory) {
    it.listFiles()?.let { files ->
    ArrayUtils.asSequence(files)
    } ?: SequenceUtils.emptySequence()
    } else {
    ArrayUtils.asSequence(arrayOf<File>(it))
    } }
    }
    76 -> !(p1 as String).isBlank()
    // True when the path is null, empty, or reported absent by FileUtils. Only an existing,
    // non-empty path gives false.
    77 -> {
    (p1 as String?).let { it == null || it.isEmpty() || !FileUtils.fileExists(it) }
    }
    // Bodies 78 to 88 compare the anchor type with a fixed code: 114 in the first three, 120 in
    // the rest.
    78 -> {
    (p1 as CreateAnchorInfo).type == 114
    }
    79 -> {
    (p1 as CreateAnchorInfo).type == 114
    }
    80 -> {
    (p1 as CreateAnchorInfo).type == 114
    }
    81 -> {
    (p1 as CreateAnchorInfo).type == 120
    }
    82 -> {
    (p1 as CreateAnchorInfo).type == 120
    }
    83 -> {
    (p1 as CreateAnchorInfo).type == 120
    }
    84 -> {
    (p1 as CreateAnchorInfo).type == 120
    }
    85 -> {
    (p1 as CreateAnchorInfo).type == 120
    }
    86 -> {
    (p1 as CreateAnchorInfo).type == 120
    }
    87 -> {
    (p1 as CreateAnchorInfo).type == 120
    }
    88 -> {
    (p1 as CreateAnchorInfo).type == 120
    }
    89 -> Unit
    90 -> Unit
    91 -> Unit
    // Bodies 92 to 116 change the prompt tracking object or page cache in place and return Unit.
    // Anyone holding the same object sees the change.
    92 -> {
    (p1 as PromptPageMobParam).lastFailReason = null
    Unit
    }
    93 -> {
    (p1 as PageDataCache).publishDialogShowing = true
    Unit
    }
    94 -> {
    (p1 as PromptPageMobParam).leaveActionType = PromptLeaveAction.CANCEL.getMobValue()
    Unit
    }
    // Records that continue was chosen and hides the dialog, both in one call.
    95 -> {
    (p1 as PageDataCache).publishDialogContinueSelected = true
    p1.publishDialogShowing = false
    Unit
    }
    96 -> {
    (p1 as PromptPageMobParam).waitingForPostProcess = null
    Unit
    }
    97 -> {
    (p1 as PageDataCache).publishDialogShowing = false
    Unit
    }
    98 -> Unit
    99 -> {
    (p1 as PromptPageMobParam).leaveActionType = PromptLeaveAction.GENERATE.getMobValue()
    Unit
    }
    100 -> Unit
    101 -> {
    (p1 as PromptPageMobParam).leaveActionType = PromptLeaveAction.CANCEL.getMobValue()
    Unit
    }
    102 -> {
    // Body 102 sets the flag before the trailing number to true; bodies 103 and 104 set it to
    // false.
    PromptPanelState.copyWithDefaults(p1 as PromptPanelState, null, null, null, 0, true, 63)
    }
    103 -> {
    PromptPanelState.copyWithDefaults(p1 as PromptPanelState, null, null, null, 0, false, 63)
    }
    104 -> {
    PromptPanelState.copyWithDefaults(p1 as PromptPanelState, null, null, null, 0, false, 63)
    }
    105 -> {
    (p1 as AILivePhotoPromptsResponse).let {
    // Returns the status code and message as a pair. Bodies 106, 261 and 262 do the same for their
    // response types.
    Pair(it.statusCode, it.statusMessage)
    }
    }
    106 -> {
    (p1 as AILivePhotoPromptsResponse).let {
    Pair(it.statusCode, it.statusMessage)
    }
    }
    107 -> {
    (p1 as PageDataCache).let {
    // Clears the blip and swaps in a fresh PromptRequestState instead of resetting the old one.
    it.blip = null
    it.gptPromptRequestState = PromptRequestState()
    Unit
    }
    }
    108 -> {
    (p1 as VideoPublishEditModel).let {
    // A null server task id gives an empty list; otherwise the result is a one-element list
    // holding that id.
    val taskId = it.getAILivePhotoModel().getTaskInfo().serverTaskId
    taskId?.let { id -> Collections.singletonList(id) } ?: EmptyList.INSTANCE
    }
    }
    109 -> {
    (p1 as DialogOptions).cancelable = true
    Unit
    }
    110 -> Unit
    111 -> {
    // The copy is built with the tenth flag set but never stored anywhere.
    PromptPageMobParam(
    (p1 as PromptPageMobParam).lastShowTime,
    p1.lastGenerateTime,
    p1.generateDuration,
    p1.isPromptPageShowing,
    p1.leaveActionType,
    p1.hasInputPrompt,
    p1.hasPresetPrompt,
    p1.hasGeneratePrompt,
    p1.hasStartGenerate,
    true,
    p1.recallWay,
    p1.isRegeneratePrompt,
    p1.isFailTryAgain,
    p1.lastFailReason,
    p1.draftSaveType,
    p1.generateSidebarType,
    p1.aiWriteLastFailReason,
    p1.aiAliveChangePhoto,
    p1.waitingForPostProcess,
    )
    Unit
    }
    112 -> {
    (p1 as PageLaunchConfig).themeResId = online.lihon.tiktok.R.style.y1
    Unit
    }
    113 -> {
    (p1 as PromptPageMobParam).let {
    // Records a generate leave action and marks that generation started, both in one call.
    it.leaveActionType = PromptLeaveAction.GENERATE.getMobValue()
    it.hasStartGenerate = true
    Unit
    }
    }
    114 -> {
    (p1 as PromptPageMobParam).isPromptPageShowing = false
    Unit
    }
    115 -> {
    (p1 as PromptPageMobParam).let {
    // Opening the page stamps the show time with the current wall-clock millis and clears the
    // three prompt flags. It then marks the page as showing.
    it.lastShowTime = System.currentTimeMillis()
    it.hasInputPrompt = false
    it.hasPresetPrompt = false
    it.hasGeneratePrompt = false
    it.isPromptPageShowing = true
    Unit
    }
    }
    116 -> {
    (p1 as PromptPageMobParam).isRegeneratePrompt = true
    Unit
    }
    117 -> {
    // Returns a new visibility that is shown and keeps the argument's animated flag.
    PanelVisibility(true, (p1 as PanelVisibility).animated)
    }
    118 -> {
    (p1 as CreationTaskSpec).name = "AudioMetricsLogicTask"
    Unit
    }
    119 -> {
    (p1 as CreationTaskSpec).let {
    it.name = "AudioDetectTask"
    it.async = true
    Unit
    }
    }
    // Bodies 120, 121 and 123 get the music model through MusicBuzUtils.
    120 -> MusicBuzUtils.getMusicModel(p1 as MusicBuzModel)
    121 -> MusicBuzUtils.getMusicModel(p1 as MusicBuzModel)
    122 -> {
    (p1 as CreationTaskSpec).let {
    it.name = "SaveDraftTask"
    it.critical = true
    Unit
    }
    }
    123 -> MusicBuzUtils.getMusicModel(p1 as MusicBuzModel)
    124 -> {
    (p1 as MusicModel).getMusicId()
    }
    125 -> Unit
    126 -> {
    (p1 as CreationTaskSpec).name = "DraftBoxSizeCalculateTask"
    Unit
    }
    127 -> {
    (p1 as CreationTaskSpec).name = "EndWatermarkTask"
    Unit
    }
    128 -> {
    (p1 as CreationTaskSpec).let {
    it.name = "ImagePublishClassPreloadTask"
    it.critical = true
    Unit
    }
    }
    129 -> {
    (p1 as CreationTaskSpec).let {
    it.name = "PublishClassPreloadTask"
    it.critical = true
    Unit
    }
    }
    130 -> {
    (p1 as CreationTaskSpec).name = "TextFontListFetchTask"
    Unit
    }
    131 -> {
    // Toolbar bodies 131 to 141 differ only in which boolean is set and in the trailing number
    // passed on.
    ToolbarState.copyWithDefaults(p1 as ToolbarState, false, true, false, false, 13)
    }
    132 -> {
    ToolbarState.copyWithDefaults(p1 as ToolbarState, false, false, false, false, 13)
    }
    133 -> {
    ToolbarState.copyWithDefaults(p1 as ToolbarState, true, false, false, false, 14)
    }
    134 -> {
    ToolbarState.copyWithDefaults(p1 as ToolbarState, false, true, false, false, 13)
    }
    135 -> {
    ToolbarState.copyWithDefaults(p1 as ToolbarState, false, false, false, false, 13)
    }
    136 -> {
    ToolbarState.copyWithDefaults(p1 as ToolbarState, false, false, true, false, 11)
    }
    137 -> {
    ToolbarState.copyWithDefaults(p1 as ToolbarState, true, false, false, false, 14)
    }
    138 -> {
    ToolbarState.copyWithDefaults(p1 as ToolbarState, false, false, true, false, 11)
    }
    139 -> {
    ToolbarState.copyWithDefaults(p1 as ToolbarState, false, false, false, false, 11)
    }
    140 -> {
    ToolbarState.copyWithDefaults(p1 as ToolbarState, false, false, false, false, 13)
    }
    141 -> {
    ToolbarState.copyWithDefaults(p1 as ToolbarState, false, true, false, false, 13)
    }
    142 -> {
    // Seek bar bodies 142, 144, 145 and 146 differ in the fifth and sixth values and in the
    // trailing number.
    SeekBarState.copyWithDefaults(p1 as SeekBarState, false, 0, 0, false, false, 15)
    }
    143 -> {
    (p1 as PopupLayoutParams).let {
    // Both dimensions are set to -2.
    it.width = (-2)
    it.height = (-2)
    Unit
    }
    }
    144 -> {
    SeekBarState.copyWithDefaults(p1 as SeekBarState, false, 0, 0, false, true, 15)
    }
    145 -> {
    SeekBarState.copyWithDefaults(p1 as SeekBarState, false, 0, 0, true, false, 23)
    }
    146 -> {
    SeekBarState.copyWithDefaults(p1 as SeekBarState, false, 0, 0, false, false, 23)
    }
    147 -> {
    (p1 as Number).toInt()
    Unit
    }
    // Trims the content, and returns null when the content is null or empty after trimming. For
    // example, "  hi " gives "hi" and "   " gives null.
    148 -> {
    ((p1 as PromptItem).content?.trim())?.takeIf { it.length > 0 }
    }
    149 -> {
    // True when the input text has a non-whitespace character.
    !(p1 as TextInput).text.isBlank()
    }
    150 -> {
    // Body 150 sets the first boolean after the nulls. Body 151 passes LoadStatus.LOADING in the
    // second slot instead.
    GalleryState.copyWithDefaults(
    p1 as GalleryState,
    0, null,
    null, null,
    null,
    true, false, false,
    false, 959,
    )
    }
    151 -> {
    GalleryState.copyWithDefaults(
    p1 as GalleryState,
    0, LoadStatus.LOADING, null, null, null,
    false, false, false,
    false, 1021,
    )
    }
    152 -> {
    EditorPanelState.copyWithDefaults(
    p1 as EditorPanelState,
    0.0f, true, null, null, null, null, null, null, null,
    null,
    null, null, 4093,
    )
    }
    153 -> {
    // ValueHolder(Unit) takes a different argument slot in each of bodies 153 through 158, and
    // each body pairs it with its own trailing number.
    PreviewState.copyWithDefaults(
    p1 as PreviewState, null,
    ValueHolder(Unit),
    null,
    false, 27,
    )
    }
    154 -> {
    EditorPanelState.copyWithDefaults(
    p1 as EditorPanelState,
    0.0f, false, null, null, null,
    ValueHolder(Unit),
    null, null, null,
    null, null, null, 4063,
    )
    }
    155 -> {
    EditorPanelState.copyWithDefaults(
    p1 as EditorPanelState,
    0.0f, false, null, null, null,
    null, null, null,
    null, null,
    ValueHolder(Unit),
    null, 3071,
    )
    }
    156 -> {
    EditorPanelState.copyWithDefaults(
    p1 as EditorPanelState,
    0.0f, false, null, null, null, null, null, null, null,
    null,
    null,
    ValueHolder(Unit), 2047,
    )
    }
    157 -> {
    EditorPanelState.copyWithDefaults(
    p1 as EditorPanelState,
    0.0f, false,
    ValueHolder(Unit), null, null,
    null,
    null, null, null, null, null, null,
    4091,
    )
    }
    158 -> {
    EditorPanelState.copyWithDefaults(
    p1 as EditorPanelState,
    0.0f, false, null, null,
    ValueHolder(Unit),
    null, null, null, null, null, null, null,
    4079,
    )
    }
    159 -> {
    (p1 as PageLaunchConfig).themeResId = online.lihon.tiktok.R.style.y1
    p1.softInputMode = 18
    Unit
    }
    160 -> Unit
    161 -> {
    (p1 as PageLaunchConfig).themeResId = online.lihon.tiktok.R.style.y1
    p1.softInputMode = 18
    Unit
    }
    162 -> {
    // Starts the "save_additional_image" timer and returns Unit.
    TimingTracer.start("save_additional_image")
    Unit
    }
    163 -> {
    val request = p1 as ExportRequest
    // A whole model takes precedence over a single slot. The slot is looked at only when the
    // request has no model. With neither, a fresh option is returned as created.
    val model = request.nleModel
    if (model != null) {
    val option: ExportOption = DisableAigcExportOption()
    // Flag the option as soon as any slot of any track points at a matching resource file.
    outer@ for (track in model.tracks) {
    for (slot in track.slots) {
    val resourceFile = slot?.mainSegment?.resource?.resourceFile
    // A null slot, segment, resource or file reaches MediaFileChecker as null. Only a status of 0
    // disables the option, and the labelled break then leaves both loops at once.
    if (MediaFileChecker.getStatus(resourceFile) == 0) {
    option.disabled = true
    break@outer
    }
    }
    }
    // If no slot reports status 0, this body never sets disabled on the option. That includes a
    // model with no tracks.
    option
    } else {
    val slot = request.slot
    if (slot != null) {
    val option: ExportOption = DisableAigcExportOption()
    val resourceFile = slot.mainSegment?.resource?.resourceFile
    // Here the flag is always assigned, true or false, from the one slot's status.
    option.disabled = MediaFileChecker.getStatus(resourceFile) == 0
    option
    } else {
    DisableAigcExportOption()
    }
    }
    }
    164 -> Unit
    165 -> {
    (p1 as Number).toFloat()
    Unit
    }
    166 -> {
    (p1 as Number).toFloat()
    Unit
    }
    // Returns the matches of placeholderRegex found in the string.
    167 -> PromptPatterns.placeholderRegex.findAll(p1 as String)
    168 -> {
    (p1 as TypedInfo).let { it.type }
    }
    169 -> {
    (p1 as IdMapping).let {
    // Formats the mapping as "oriId-finalId", for example "12-34".
    StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append(it.oriId).append('-').append(it.finalId))
    }
    }
    170 -> {
    (p1 as IdMapping).let { it.type }
    }
    171 -> {
    (p1 as TypedNames).let { it.type }
    }
    172 -> {
    (p1 as PipelineNode).let {
    // Renders a node as "name(id=7, isStart=true)" from its name, id and start flag.
    StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append(it.name).append("(id=").append(it.id)
    .append(", isStart=")
    .append(it.meta.isStart)
    .append(')'))
    }
    }
    173 -> {
    (p1 as Pair<*, *>).let {
    val node = it.first as PipelineNode
    val dependency = it.second as PipelineNode
    // Renders an edge as "a(id=1) dependsOn b(id=2)", where the first pair element depends on the
    // second. Both elements must be PipelineNode or the cast throws.
    StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append(node.name).append("(id=").append(node.id)
    .append(") dependsOn ")
    .append(dependency.name)
    .append("(id=")
    .append(dependency.id)
    .append(')'))
    }
    }
    174 -> PurchaseRecordWrapper(p1 as PurchaseRecord)
    // Returns 2 whatever the argument.
    175 -> 2
    // Wraps the argument, null included, in an immutable one-element list.
    176 -> Collections.singletonList(p1)
    177 -> {
    (p1 as TypedInfo).let {
    // Bodies 177 to 179 build debug strings. Their forms are "type: X - info: Y", "type: X -
    // oriId: A - finalId: B" and "type: X - names: N".
    StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append("type: ").append(it.type)
    .append(" - info: ")
    .append(it.info))
    }
    }
    178 -> {
    (p1 as IdMapping).let {
    StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append("type: ").append(it.type)
    .append(" - oriId: ")
    .append(it.oriId)
    .append(" - finalId: ")
    .append(it.finalId))
    }
    }
    179 -> {
    (p1 as TypedNames).let {
    StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append("type: ").append(it.type)
    .append(" - names: ")
    .append(it.names))
    }
    }
    180 -> {
    (p1 as CreationTaskSpec).name = "EditorHdrPreCalculateTask"
    Unit
    }
    181 -> {
    (p1 as CreationTaskSpec).name = "FetchCollabEntryStatusTask"
    Unit
    }
    182 -> {
    (p1 as CreationTaskSpec).name = "MusicReportMonitorTask"
    Unit
    }
    183 -> {
    (p1 as CreationTaskSpec).name = "NLEPreloadTask"
    Unit
    }
    184 -> {
    (p1 as CreationTaskSpec).name = "PreloadEditLayoutTask"
    Unit
    }
    185 -> {
    (p1 as CreationTaskSpec).let {
    it.name = "PreloadStickerDataTask"
    it.async = true
    Unit
    }
    }
    186 -> {
    (p1 as CreationTaskSpec).name = "ReactDuetControlTask"
    Unit
    }
    187 -> {
    (p1 as CreationTaskSpec).let {
    it.name = "RefreshFilterDataTask"
    // Sets scene "record" and sub-scene "filter" along with the name.
    it.scene = "record"
    it.subScene = "filter"
    Unit
    }
    }
    188 -> {
    (p1 as CreationTaskSpec).name = "ReleaseImageMemory"
    Unit
    }
    189 -> {
    (p1 as CreationTaskSpec).name = "RemoveUploadFrameTaskCache"
    Unit
    }
    190 -> {
    (p1 as CreationTaskSpec).name = "StickPointDownloadTask"
    Unit
    }
    191 -> {
    (p1 as CreationTaskSpec).name = "NewStickerPermissionTask"
    Unit
    }
    192 -> {
    (p1 as CreationTaskSpec).let {
    it.name = "TTUploaderCacheUploadKeyTask"
    it.async = true
    Unit
    }
    }
    193 -> {
    (p1 as CreationTaskSpec).name = "TextFontPrefetchTask"
    Unit
    }
    194 -> {
    (p1 as CreationTaskSpec).name = "TrimLowMemoryTask"
    Unit
    }
    195 -> !(p1 as String).isBlank()
    196 -> !(p1 as String).isBlank()
    // Passes the stuck detection setting cast to Boolean?. An unset value arrives as null, and a
    // non-Boolean value throws.
    197 -> {
    (p1 as CompileController).let { controller ->
    controller.setStuckDetectionEnabled(CompileSettings.stuckDetection.value as Boolean?)
    Unit
    }
    }
    198 -> {
    (p1 as CompileController).compileStuckResult
    }
    199 -> {
    (p1 as CompileController).getCompileState()
    }
    200 -> {
    (p1 as EffectPlatformBuilder).let {
    // Bodies 200, 201, 212, 213 and 280 to 283 point the builder at the effect cache directory.
    // Bodies 278 and 279 use the effect resource directory instead. Each call looks up the storage
    // service again.
    it.setCacheDir(
    LocalFile(ServiceLocator.get().getStorageService().pathAdapter.getEffectCacheDir("")),
    )
    Unit
    }
    }
    201 -> {
    (p1 as EffectPlatformBuilder).let {
    it.setCacheDir(
    LocalFile(ServiceLocator.get().getStorageService().pathAdapter.getEffectCacheDir("")),
    )
    Unit
    }
    }
    202 -> {
    (p1 as CutVideoListState).let {
    // Replaces the first event with a fresh OneShotEvent and keeps the rest.
    it.copy(OneShotEvent(), it.updateSpeedCheckEvent, it.saveEnable, it.cancelEnable)
    }
    }
    203 -> {
    (p1 as CutVideoPreviewState).let {
    // Body 203 replaces the fifth argument with a fresh event; body 206 replaces the first.
    it.copy(it.restartProgress, it.surfaceEnable, it.resetSurfaceSizeEvent,
    it.updateBottomMarginEvent, OneShotEvent(), it.updateTopMarginEvent)
    }
    }
    204 -> {
    (p1 as CutVideoState).let { it.copy(it.quitEvent, OneShotEvent()) }
    }
    205 -> {
    (p1 as CutVideoEditState).let {
    it.copy(OneShotEvent(), it.editEnable, it.isEditVideoLength)
    }
    }
    206 -> {
    (p1 as CutVideoPreviewState).let {
    it.copy(OneShotEvent(), it.surfaceEnable, it.resetSurfaceSizeEvent, it.updateBottomMarginEvent,
    it.updateVEDisplayEvent, it.updateTopMarginEvent)
    }
    }
    207 -> {
    // Bodies 207, 209, 248, 250 and 253 map the anchor type to its name through AnchorTypeNames.
    AnchorTypeNames.getName((p1 as CreateAnchorInfo).type)
    }
    208 -> {
    (p1 as CreateAnchorInfo).let {
    // For types that AnchorTypeChecker accepts here, the subtype picks between two fixed labels.
    // Every other anchor returns its keyword. Bodies 208, 251 and 291 share this logic.
    if (AnchorTypeChecker.isLemon8(it.type)) {
    if (Intrinsics.areEqual(it.subtype, "lemon8_general_create_post")) {
    "Lemon8 | create"
    } else {
    "Lemon8 | app"
    }
    } else {
    it.keyword
    }
    }
    }
    209 -> {
    AnchorTypeNames.getName((p1 as CreateAnchorInfo).type)
    }
    210 -> {
    // The filter passed in is body 211, which returns false for every input.
    OptionsBuilder.setFilter(p1 as OptionsBuilder, getArr(211))
    Unit
    }
    211 -> false
    212 -> {
    (p1 as EffectPlatformBuilder).let {
    it.setCacheDir(
    LocalFile(ServiceLocator.get().getStorageService().pathAdapter.getEffectCacheDir("")),
    )
    Unit
    }
    }
    213 -> {
    (p1 as EffectPlatformBuilder).let {
    it.setCacheDir(
    LocalFile(ServiceLocator.get().getStorageService().pathAdapter.getEffectCacheDir("")),
    )
    Unit
    }
    }
    214 -> {
    p1 as Boolean
    Unit
    }
    // Sets the dialog message from a fixed resource id, with null as the second argument.
    215 -> {
    (p1 as DialogBuilder).setMessage(2131834266, null)
    Unit
    }
    216 -> {
    (p1 as CreationTaskSpec).name = "CreationPreloadAssetTask"
    Unit
    }
    217 -> false
    218 -> {
    (p1 as NodeSpecBuilder).let {
    // Runs the shared setup first and only then marks the node optional. Bodies 220 and 265 run
    // other shared setups and leave their nodes required.
    it.setup(SharedLambdas.getArr(1239))
    it.markOptional()
    Unit
    }
    }
    219 -> {
    (p1 as WorkflowRuntime).let {
    // Null when the runtime has no workflow config or no arch config.
    it.workflowConfig?.archConfig?.source
    }
    }
    220 -> {
    (p1 as NodeSpecBuilder).let {
    it.setup(SharedLambdas.getArr(1245))
    Unit
    }
    }
    // Adds a DefaultNodeSpec configured by body 220 and returns whatever addNode returns.
    221 -> {
    (p1 as NodeGraphBuilder).addNode(DefaultNodeSpec(), getArr(220))
    }
    222 -> Unit
    223 -> Unit
    // Formats a step as "stepName=duration", for example "upload=1200".
    224 -> {
    (p1 as StepDuration).let { r ->
    StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append(r.step.getDescriptor().stepName).append('=').append(r.duration))
    }
    }
    225 -> {
    (p1 as Pair<*, *>).let { it.first }
    }
    226 -> {
    // Wraps the node in an entry whose second value is null.
    GraphNodeEntry(p1 as GraphNode, null)
    }
    227 -> {
    (p1 as GraphNodeEntry).let { it.node }
    }
    228 -> {
    (p1 as GraphNode).let { it.spec.key }
    }
    229 -> {
    (p1 as Pair<*, *>).let { it.second }
    }
    230 -> {
    (p1 as AIGCLegacyWorkflowUpgradeMapper).let {
    // Pairs the mapper with its name as the key, ready for a map indexed by name.
    Pair(it.mapperName, it)
    }
    }
    // Bodies 231 and 232 return "?" whatever the argument.
    231 -> "?"
    232 -> "?"
    233 -> {
    (p1 as CreationTaskSpec).let {
    it.name = "TemplateNewPreloadTask"
    it.timing = TaskTiming.IDLE
    it.scene = "record"
    it.subScene = "editor"
    it.critical = true
    it.async = true
    Unit
    }
    }
    234 -> {
    // Collects task ids from the edit model's creative model through CreativeModelUtils.
    CreativeModelUtils.getTaskIds((p1 as VideoPublishEditModel).creativeModel)
    }
    235 -> {
    (p1 as CreationTaskSpec).name = "PreloadAIFingerprintModelTask"
    Unit
    }
    236 -> {
    (p1 as CreationTaskSpec).name = "PreloadAIPortraitGeckoResourceTask"
    Unit
    }
    237 -> {
    (p1 as CreationTaskSpec).name = "PreloadAITheaterGeckoResourceTask"
    Unit
    }
    238 -> {
    (p1 as CreationTaskSpec).name = "PreloadMusicRequestParamsTask"
    Unit
    }
    239 -> {
    (p1 as CreationTaskSpec).name = "PreloadTextModeBackgroundResourceTask"
    Unit
    }
    240 -> {
    (p1 as CreationTaskSpec).let {
    it.name = "CreateTabBannerPreFetchTask"
    it.timing = TaskTiming.IDLE
    it.scene = "record"
    it.subScene = "editor"
    it.critical = true
    it.async = true
    Unit
    }
    }
    241 -> {
    val provider = p1 as SourceProvider
    // Wraps the provider's sources in a DistinctSequence whose second argument captures the
    // provider. Body 247 does the same with a different capturing index.
    DistinctSequence(ListSequence(provider.sources), CapturingLambda(provider, 393))
    }
    // Each of bodies 242, 243, 245 and 246 asks the registry for one node by a fixed name.
    242 -> {
    (p1 as NodeRegistry).findNode("AIGCWorkflowQuotaNode")
    }
    243 -> {
    (p1 as NodeRegistry).findNode("AIGCWorkflowUploadNode")
    }
    244 -> {
    (p1 as NodeRegistry).let {
    val priorities = LegacyNodeMapping.priorities
    // Prefer the legacy server node; fall back when it is missing.
    val legacyNode = it.findNode("AIGCLegacyWorkflowServerNode")
    // Uses the legacy server node unless findNode gives null or a MissingNode. In that case it
    // returns the plain server node, which may itself be missing.
    if (legacyNode is MissingNode || legacyNode == null) it.findNode("AIGCWorkflowServerNode") else legacyNode
    }
    }
    245 -> {
    (p1 as NodeRegistry).findNode("AIGCWorkflowPollingNode")
    }
    246 -> {
    (p1 as NodeRegistry).findNode("AIGCWorkflowDownloadNode")
    }
    247 -> {
    val provider = p1 as SourceProvider
    DistinctSequence(ListSequence(provider.sources), CapturingLambda(provider, 394))
    }
    248 -> {
    AnchorTypeNames.getName((p1 as CreateAnchorInfo).type)
    }
    249 -> {
    (p1 as CreateAnchorInfo).keyword
    }
    250 -> {
    AnchorTypeNames.getName((p1 as CreateAnchorInfo).type)
    }
    251 -> {
    (p1 as CreateAnchorInfo).let {
    if (AnchorTypeChecker.isLemon8(it.type)) {
    if (Intrinsics.areEqual(it.subtype, "lemon8_general_create_post")) {
    "Lemon8 | create"
    } else {
    "Lemon8 | app"
    }
    } else {
    it.keyword
    }
    }
    }
    252 -> {
    (p1 as SingleImageData).synthesisData?.let {
    // Renders "width*height", for example "1080*1920", or "" when there is no synthesis data.
    StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append(it.width).append('*').append(it.height))
    } ?: ""
    }
    253 -> {
    AnchorTypeNames.getName((p1 as CreateAnchorInfo).type)
    }
    // Returns the shared no-op node for any argument.
    254 -> NoOpNode.INSTANCE
    255 -> {
    p1 as Boolean
    Unit
    }
    256 -> Unit
    // Throws NullPointerException on a null argument; any other value becomes its toString.
    257 -> p1!!.toString()
    258 -> {
    (p1 as MusicModel).getMusicId()
    }
    259 -> {
    (p1 as MusicModel).getMusicId()
    }
    260 -> {
    // Maps the loop switch to 1 when on and 0 when off. It then logs the click event with the
    // creation id and a fixed entry source.
    val loopOn = if (p1 as Boolean) 1 else 0
    val params = EventParamsBuilder()
    params.appendParam("creation_id", MusicPanelSession.creationId)
    params.appendParam("enter_from", "change_music_page_detail")
    params.appendIntParam(loopOn, "is_music_loop_on")
    EventLogger.logEvent("music_loop_button_click", params.params)
    Unit
    }
    261 -> {
    (p1 as BlipDescriptionResponse).let {
    Pair(it.statusCode, it.statusMessage)
    }
    }
    262 -> {
    (p1 as BlipDescriptionResponse).let {
    Pair(it.statusCode, it.statusMessage)
    }
    }
    263 -> {
    (p1 as CreationTaskSpec).let {
    it.name = "PreLoadInitTextStickerServiceTask"
    it.async = true
    it.scene = "edit"
    it.subScene = "text_sticker"
    Unit
    }
    }
    264 -> {
    (p1 as CreationTaskSpec).name = "PreloadVESoTask"
    Unit
    }
    265 -> {
    (p1 as NodeSpecBuilder).let {
    it.setup(SharedLambdas.getArr(1639))
    Unit
    }
    }
    266 -> {
    // A stack frame line that mentions an included package and no excluded one.
    (p1 as String).trim().run {
    // Example: "  at com.x.Foo.bar(Foo.kt:3)" passes when some included package string occurs in
    // it and no excluded one does. A line that lacks the "at " prefix after trimming never passes.
    startsWith("at ") &&
    StackTraceFilter.includedPackages.any { this.contains(it) } &&
    StackTraceFilter.excludedPackages.none { this.contains(it) }
    }
    }
    267 -> {
    b0.LJJJLL("at ", (p1 as String).trim())
    }
    268 -> {
    (p1 as Number).toInt()
    // Casts the number and returns null.
    null
    }
    269 -> Unit
    270 -> {
    (p1 as CreationTaskSpec).let {
    it.name = "LegacyLiveTabPreloadTask"
    // Besides IDLE timing and the record scene, this spec is marked critical. Async is left
    // untouched.
    it.timing = TaskTiming.IDLE
    it.scene = "record"
    it.subScene = "live"
    it.critical = true
    Unit
    }
    }
    271 -> {
    p1 as Boolean
    Unit
    }
    272 -> {
    p1 as Boolean
    Unit
    }
    273 -> {
    (p1 as StitchState).let {
    it.copy(it.showIntroduceEvent, OneShotEvent(), it.showTrimmingViewGuideEvent,
    it.showTrimmingNextGuideEvent, it.quitEvent)
    }
    }
    274 -> {
    (p1 as StitchState).let {
    it.copy(OneShotEvent(), it.hideIntroduceEvent, it.showTrimmingViewGuideEvent,
    it.showTrimmingNextGuideEvent, it.quitEvent)
    }
    }
    // Returns the product type of the query.
    275 -> {
    (p1 as IAPQueryRequest).let { it.productType }
    }
    276 -> {
    (p1 as IAPQueryRequest).let {
    // Builds query params from the type and ids, with an empty list as the third value.
    ProductQueryParams(it.productType, it.productIds, EmptyList.INSTANCE)
    }
    }
    277 -> {
    val products = p1 as List<*>
    // Sizes the map from the list size, with a floor of 16 for the initial capacity.
    val capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(products, 10))
    val map = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)
    for (product in products) {
    // Keys entries by product id in list order, and every element must be a ProductEntry. If two
    // products share an id, the later one replaces the value while the key keeps its first
    // position. The map can therefore be smaller than the list.
    map.put((product as ProductEntry).productId, product)
    }
    map
    }
    278 -> {
    (p1 as EffectPlatformBuilder).let {
    it.setCacheDir(
    LocalFile(ServiceLocator.get().getStorageService().pathAdapter.getEffectResourceDir("")),
    )
    Unit
    }
    }
    279 -> {
    (p1 as EffectPlatformBuilder).let {
    it.setCacheDir(
    LocalFile(ServiceLocator.get().getStorageService().pathAdapter.getEffectResourceDir("")),
    )
    Unit
    }
    }
    280 -> {
    (p1 as EffectPlatformBuilder).let {
    it.setCacheDir(
    LocalFile(ServiceLocator.get().getStorageService().pathAdapter.getEffectCacheDir("")),
    )
    Unit
    }
    }
    281 -> {
    (p1 as EffectPlatformBuilder).let {
    it.setCacheDir(
    LocalFile(ServiceLocator.get().getStorageService().pathAdapter.getEffectCacheDir("")),
    )
    Unit
    }
    }
    282 -> {
    (p1 as EffectPlatformBuilder).let {
    it.setCacheDir(
    LocalFile(ServiceLocator.get().getStorageService().pathAdapter.getEffectCacheDir("")),
    )
    Unit
    }
    }
    283 -> {
    (p1 as EffectPlatformBuilder).let {
    it.setCacheDir(
    LocalFile(ServiceLocator.get().getStorageService().pathAdapter.getEffectCacheDir("")),
    )
    Unit
    }
    }
    284 -> Unit
    285 -> {
    (p1 as Map.Entry<*, *>).let {
    // Produces one JSON member. Example: key "w" with a value that prints as 3 gives "w":3, with
    // the key quoted and a colon before the compact value.
    val builder = StringBuilderPool.acquire().append('"').append(it.key as String).append("\":")
    val value = it.value as k?
    StringBuilderPool.toStringAndRelease(builder.append(JsonPrinter.toCompactString(value)))
    }
    }
    286 -> {
    // Returns the compact string JsonPrinter makes for the element.
    JsonPrinter.toCompactString(p1 as k?)
    }
    287 -> {
    (p1 as MusicModel).getMusicId()
    }
    288 -> {
    (p1 as Number).toFloat()
    Unit
    }
    // Returns the rule's name; body 11 joins these names into the combined rule's name.
    289 -> {
    (p1 as Rule).let { it.name }
    }
    290 -> {
    (p1 as CreateAnchorInfo).let {
    // For the general third-party type the subtype wins, and the type name is used when the
    // subtype is null. Every other type uses the type name.
    if (it.type == AnchorType.THIRD_PART_GENERAL.getTYPE()) {
    it.subtype ?: AnchorTypeNames.getName(it.type)
    } else {
    AnchorTypeNames.getName(it.type)
    }
    }
    }
    291 -> {
    (p1 as CreateAnchorInfo).let {
    if (AnchorTypeChecker.isLemon8(it.type)) {
    if (Intrinsics.areEqual(it.subtype, "lemon8_general_create_post")) {
    "Lemon8 | create"
    } else {
    "Lemon8 | app"
    }
    } else {
    it.keyword
    }
    }
    }
    292 -> {
    (p1 as NLENode).let {
    // True when the node's "AudioTrackType" extra is "ORIGIN" or "DUB"; body 297 is identical.
    Intrinsics.areEqual(it.getExtra("AudioTrackType"), "ORIGIN") || Intrinsics.areEqual(
    it.getExtra("AudioTrackType"), "DUB",
    )
    }
    }
    293 -> {
    (p1 as AutoCutMediaModel).let {
    // Bodies 293 to 296 render "start = S, duration = D, file = F" from the cut model.
    StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append("start = ").append(it.cutStartTime)
    .append(", duration = ").append(it.cutDuration)
    .append(", file = ")
    .append(it.filePath))
    }
    }
    294 -> {
    (p1 as AutoCutMediaModel).let {
    StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append("start = ").append(it.cutStartTime)
    .append(", duration = ").append(it.cutDuration)
    .append(", file = ")
    .append(it.filePath))
    }
    }
    295 -> {
    (p1 as AutoCutMediaModel).let {
    StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append("start = ").append(it.cutStartTime)
    .append(", duration = ").append(it.cutDuration)
    .append(", file = ")
    .append(it.filePath))
    }
    }
    296 -> {
    (p1 as AutoCutMediaModel).let {
    StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append("start = ").append(it.cutStartTime)
    .append(", duration = ").append(it.cutDuration)
    .append(", file = ")
    .append(it.filePath))
    }
    }
    297 -> {
    (p1 as NLENode).let {
    Intrinsics.areEqual(it.getExtra("AudioTrackType"), "ORIGIN") || Intrinsics.areEqual(
    it.getExtra("AudioTrackType"), "DUB",
    )
    }
    }
    298 -> false
    299 -> {
    (p1 as RetryPolicy).let {
    // Turns retry on in the policy passed in.
    it.enabled = true
    Unit
    }
    }
    300 -> Unit
    else -> null
    }

    /**
     * Holds the per-index instance cache that getArr fills.
     */
    companion object {
    /**
     * Has one slot for each body 0..300. A slot stays null until getArr first asks for it.
     */
    @JvmField
    val arr = AtomicReferenceArray<LambdaSwitchFunction?>(301)

    /**
     * Returns the shared instance for index i and creates it on first use. An i outside 0..300
     * throws from the array.
     */
    @JvmStatic
    fun getArr(i: Int): LambdaSwitchFunction {
    val obj = arr[i]
    if (obj == null) {
    val ref = LambdaSwitchFunction(i)
    // compareAndSet stores only while the slot is still null, and the read that follows returns
    // whichever instance won. Threads racing on the same index therefore all get one instance.
    arr.compareAndSet(i, null, ref)
    return arr.get(i)!!
    } else return obj
    }
    }
}
