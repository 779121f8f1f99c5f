/*
 * Collects the state of the current effect editor and its hosting screen into draft saves, publish
 * data and analytics events for one fragment. A save flows from confirmAndSave to
 * handleConfirmSaveDraft to saveDraft. saveDraft resolves a pending remote resource and writes the
 * draft through the editor's draft store on the IO dispatcher. Once the draft is on disk,
 * draftPackageSnapshot is built and handed, with the draft JSON, to the editor service's publish
 * entry. Entry parameters come from the host params registry first and the pass-through params
 * second, and the editor is re-read through CKEffectEditorContext.currentEditor() at each call.
 * Save outcomes go into the shared SaveReportTracker record, and the companion's icon helpers move
 * icons between one icon cache directory and each draft's customAssets folder.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewViewModel
import com.bytedance.effectcreatormobile.creatortiktok.preview.viewmodel.EffectDraftExtraViewModel
import com.bytedance.effectcreatormobile.creatortiktok.preview.viewmodel.EffectHintViewModel
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.bytedance.effectcreatormobile.infrastructure.define.model.draft.EffectPackageData
import com.bytedance.ies.effectcreator.swig.EEStatusType
import com.bytedance.ies.effectcreator.swig.ErrorType
import com.bytedance.ies.effectcreator.swig.FeatureFaceMakeupType
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.effectcreator.models.AIGCInfo
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftExtraInfo
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftIconAsset
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftIconInfo
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo
import com.ss.android.ugc.aweme.effectcreator.models.EffectHint
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.effectmanager.common.utils.NetworkUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own besides the fragment. Every property is recomputed on each read, so
 * values reflect the editor and activity at that moment. Reads that reach requireActivity or the
 * view models need the fragment to be attached.
 */
class DraftHandler(val fragment: Fragment) {

    /**
     * Shared with the hosting activity through activityViewModels and created lazily on first
     * read. The hint selected there is the one written into saved drafts.
     */
    val effectHintViewModel: EffectHintViewModel by fragment.activityViewModels()

    /**
     * Supplies the extraInfo passed to the draft store on every save.
     */
    val draftExtraViewModel: EffectDraftExtraViewModel by fragment.activityViewModels()

    /**
     * Resolved once when the handler is built. Only openPublish is called on this instance.
     */
    val editorService: EditorService = ServiceLocator.resolve(EditorService::class.java)

    /**
     * Provides the draft id used by saveDraft and the AIGC generation fields copied into
     * draftPackageSnapshot.
     */
    val previewViewModel: AIEffectPreviewViewModel by fragment.activityViewModels()

    /**
     * Null when there is no activity or it does not implement DraftIntentSource. Callers then fall
     * back, for example to the editor project id as draft id or to "new_create" as project source.
     */
    val intentSourceOrNull: DraftIntentSource?
        get() = fragment.activity as? DraftIntentSource

    /**
     * Returns the activity's pass-through ameEnterFrom when it is non-empty, then their enterFrom,
     * then "shootpage_create". An empty ameEnterFrom counts as missing, while an empty enterFrom
     * is returned as it is.
     */
    val enterFrom: String
        get() {
            val params = PassThroughParamsReader.fromActivity(fragment.requireActivity())
            if (params != null) {
                val ameEnterFrom = params.ameEnterFrom
                if (ameEnterFrom != null && ameEnterFrom.isNotEmpty()) {
                    return ameEnterFrom
                }
            }
            return PassThroughParamsReader.fromActivity(fragment.requireActivity())?.enterFrom
                ?: "shootpage_create"
        }

    /**
     * Uses the host provider's ame_template_id when present and non-empty, otherwise the
     * fragment's pass-through value, otherwise an empty string.
     */
    val ameTemplateId: String
        get() {
            val provider = HostParamsRegistry.getProvider()
            if (provider != null) {
                val str = provider.getParam("ame_template_id")
                if (str != null && str.isNotEmpty()) {
                    return str
                }
            }
            return PassThroughParamsReader.fromFragment(fragment)?.ameTemplateId ?: ""
        }

    /**
     * Follows the same lookup order as ameTemplateId, keyed by template_resource_id.
     */
    val templateResourceId: String
        get() {
            val provider = HostParamsRegistry.getProvider()
            if (provider != null) {
                val str = provider.getParam("template_resource_id")
                if (str != null && str.isNotEmpty()) {
                    return str
                }
            }
            return PassThroughParamsReader.fromFragment(fragment)?.templateResourceId ?: ""
        }

    /**
     * Builds the publish payload from scratch on each read: project and entry data, timers, AIGC
     * group counts, one report per editor object, group reports, AI generation fields, hints and
     * performance score. It walks the editor objects and media groups several times, and
     * handleConfirmSaveDraft reads it on the IO dispatcher.
     */
    val draftPackageSnapshot: EffectPackageData
        get() {
            // packageData is read once here only for shootPageEnterFrom. The other pass-through
            // fields are fetched again for each field.
            val packageData = PassThroughParamsReader.fromFragment(fragment)
            val data = EffectPackageData()
            val projectId = CKEffectEditorContext.currentEditor()?.getProjectId() ?: ""
            val sourceType = intentSourceOrNull?.getProjectSourceType()
            // Source type 16 maps to DraftStoreWriter.duplicateSource and 17 to "template". Any
            // other value, or no intent source, gives "new_create".
            val projectSource = if (sourceType != null && sourceType == 16) {
                DraftStoreWriter.duplicateSource
            } else if (sourceType != null && sourceType == 17) {
                "template"
            } else {
                "new_create"
            }
            // Timers 0, 1 and 2 feed the duration, layer and interaction fields, and a missing
            // value counts as 0. Unlike onEventSaveDraft, no timer is stopped here.
            val duration = DraftStoreWriter.getDuration(0) ?: 0L
            val layerDuration = DraftStoreWriter.getDuration(1) ?: 0L
            val interactionDuration = DraftStoreWriter.getDuration(2) ?: 0L
            val objectCnt = CKEffectEditorContext.currentEditor()?.getObjects()?.size ?: 0
            data.projectId = projectId
            data.userEntryMethod = PassThroughParamsReader.fromFragment(fragment)?.userEntryMethod ?: ""
            data.editSessionId = DraftStoreWriter.editSessionId
            data.projectSource = projectSource
            // This field always gets the activity's plain enterFrom. The ameEnterFrom field below
            // gets the resolved enterFrom property, which prefers a non-empty ameEnterFrom.
            data.enterFrom = PassThroughParamsReader.fromActivity(fragment.requireActivity())?.enterFrom
                ?: "shootpage_create"
            val ameEnterFrom = enterFrom
            if (ameEnterFrom.isNotEmpty()) {
                data.ameEnterFrom = ameEnterFrom
            }
            data.ameAigcEnterFrom = PassThroughParamsReader.fromFragment(fragment)?.ameAigcEnterFrom ?: ""
            data.shootWay = PassThroughParamsReader.fromFragment(fragment)?.shootWay ?: ""
            data.templateId = ameTemplateId
            data.templateResourceId = templateResourceId
            data.tabKey = PassThroughParamsReader.fromFragment(fragment)?.tabKey ?: ""
            data.shootTabName = PassThroughParamsReader.fromFragment(fragment)?.shootTabName ?: ""
            data.campaignId = PassThroughParamsReader.fromFragment(fragment)?.campaignId ?: ""
            // campaignBindMethod defaults to "automatic" when there are no pass-through params,
            // while the neighbouring fields default to empty strings.
            data.campaignBindMethod = PassThroughParamsReader.fromFragment(fragment)?.campaignBindMethod ?: "automatic"
            data.enterType = PassThroughParamsReader.fromFragment(fragment)?.enterType ?: ""
            data.shootPageEnterFrom = packageData?.shootPageEnterFrom ?: ""
            val templateInfo = ServiceHolder.templateService()?.getTemplateInfo()
            // Stays null when there is no template service or no template info.
            data.isTemplateUsed = (templateInfo as TemplateInfoImpl?)?.isTemplateUsed()
            val editorObjects = CKEffectEditorContext.currentEditor()?.getObjects()
            // True when at least one editor object has storage cke_is_ai_makeup equal to "1". The
            // loop keeps scanning after a hit, but the result cannot change back.
            var isAiMakeup = false
            if (editorObjects != null) {
                for (obj in editorObjects) {
                    if (obj.getStorage("cke_is_ai_makeup") == "1") {
                        isAiMakeup = true
                    }
                }
            }
            data.isAiMakeup = isAiMakeup
            data.duration = duration
            data.layerDuration = layerDuration
            data.interactionDuration = interactionDuration
            data.objectCount = objectCnt
            data.groupCount = AIGCMediaRepo.getInstance().getGroups().size
            var conditionCount = 0
            // Counts every condition of every group, matched or not.
            for (group in AIGCMediaRepo.getInstance().getGroups()) {
                conditionCount += group.getConditions().size
            }
            data.conditionCount = conditionCount
            // Hidden resources are left out of resourceCount, whereas each group report below
            // counts all resources.
            var resourceCount = 0
            for (group in AIGCMediaRepo.getInstance().getGroups()) {
                resourceCount += group.getResources().filter { !it.getState().isHidden() }.size
            }
            data.resourceCount = resourceCount
            data.removedGroupCount = AIGCMediaRepo.getInstance().getGroups()
                .filter { GroupUtils.isResourceRemoved(it) }.size
            var recognizableCount = 0
            // Take a group whose two conditions are both matched and that has three resources, one
            // hidden and one with no recognize results: it adds 1. The same group with one
            // unmatched condition adds 0. A group with no conditions passes the check.
            for (group in AIGCMediaRepo.getInstance().getGroups()) {
                // Resources only count when every condition of the group is matched.
                recognizableCount += if (group.getConditions().all { it.isMatched() }) {
                    group.getResources().filter {
                        !it.getRecognizeResults().isEmpty() && !it.getState().isHidden()
                    }.size
                } else {
                    0
                }
            }
            data.recognizableResourceCount = recognizableCount
            // Adds up matched conditions across all groups, whether or not the rest of their group
            // matched.
            var matchedCount = 0
            for (group in AIGCMediaRepo.getInstance().getGroups()) {
                matchedCount += group.getConditions().filter { it.isMatched() }.size
            }
            data.matchedConditionCount = matchedCount
            // Produces one DistortionReport per editor object, except makeup objects (type 8).
            // Those yield copies per named sub makeup instead of a report of their own.
            val reports = ArrayList<DistortionReport>()
            val reportObjects = CKEffectEditorContext.currentEditor()?.getObjects()
            if (reportObjects != null) {
                for (obj in reportObjects) {
                    val report = DistortionReport()
                    report.effectIdentity = obj.getStorage("cke_effect_identity")
                    report.distortionStatus = obj.getStorage("cke_distortion_status") ?: ""
                    val liquifyOptions = ArrayList<String>()
                    val distortionType = ObjectDataExt.getDistortionType(obj)
                    // Custom distortions report their mirror and face-tracking switches as set,
                    // for example mirror on and tracking off gives ["mirror", "unfollow_face"].
                    // Preset ones are always reported as unmirror and unfollow_face. Any other
                    // type leaves the list empty.
                    if (distortionType == "custom") {
                        for (property in ObjectDataExt.getProperties(obj)) {
                            val propertyName = ObjectDataExt.getPropertyName(property)
                            if (propertyName == "liquify_mirror") {
                                val boolProperty = BoolFeatureProperty.from(property)
                                if (boolProperty != null) {
                                    liquifyOptions.add(if (boolProperty.getValue()) "mirror" else "unmirror")
                                }
                            } else if (propertyName == "liquify_face_tracking") {
                                val boolProperty = BoolFeatureProperty.from(property)
                                if (boolProperty != null) {
                                    liquifyOptions.add(if (boolProperty.getValue()) "follow_face" else "unfollow_face")
                                }
                            }
                        }
                    } else if (distortionType == "preset") {
                        liquifyOptions.add("unmirror")
                        liquifyOptions.add("unfollow_face")
                    }
                    report.liquifyOptions = liquifyOptions
                    report.effectName = ObjectDataExt.getEffectName(obj) ?: ""
                    report.objectType = ChangeStyleReporter.typeName(ObjectDataExt.getObjectType(obj))
                    report.resourceId = ObjectDataExt.getResourceId(obj)
                    if (ObjectDataExt.getPresetName(obj).isNotEmpty()) {
                        report.presetName = ObjectDataExt.getPresetName(obj)
                    }
                    // Falls back to cke_effect_category_key only when cke_effect_categories is
                    // empty.
                    var category = obj.getStorage("cke_effect_categories")
                    if (category.isEmpty()) {
                        category = obj.getStorage("cke_effect_category_key")
                    }
                    report.category = category
                    val objectId = obj.elementId.objectId()
                    // Any throw while computing strength leaves it as an empty string, so one
                    // object cannot abort the whole snapshot.
                    report.strength = try {
                        val target = CKEffectEditorContext.currentEditor()?.findObject(objectId)
                        val properties = ArrayList<FeatureProperty>()
                        if (target != null) {
                            // The object's own adjustable properties come first, then, for makeup
                            // objects, those of the first sub makeup of Style type.
                            val adjustProperties = ObjectDataExt.getAdjustProperties(target)
                            if (adjustProperties != null) {
                                properties.addAll(ChangeStyleReporter.collectAdjustable(adjustProperties))
                            }
                        }
                        if (target != null && ObjectDataExt.getObjectType(target) == 8) {
                            val makeup = MakeupFeatures.from(target)
                            if (makeup != null) {
                                val styleMakeup = makeup.getSubFaceMakeups().firstOrNull {
                                    ObjectDataExt.getMakeupType(it) == FeatureFaceMakeupType.FeatureFaceMakeupType_Style
                                }
                                if (styleMakeup != null) {
                                    properties.addAll(
                                        ChangeStyleReporter.collectAdjustable(ObjectDataExt.getAdjustProperties(styleMakeup))
                                    )
                                }
                            }
                        }
                        var strength = ""
                        // Each float property adds (value - min) × max / (max - min) × 100,
                        // truncated by toInt. For min 0, max 1, value 0.5 that is 50; for min -1,
                        // max 1, value 0 it is 1 × 0.5 × 100 = 50. Values are joined by commas,
                        // with none after the last list entry, and non-float properties add
                        // nothing.
                        properties.forEachIndexed { index, property ->
                            if (property is FloatFeatureProperty) {
                                val ratio = ObjectDataExt.getMaxValue(property) /
                                        (ObjectDataExt.getMaxValue(property) - ObjectDataExt.getMinValue(property))
                                val strengthNum =
                                    (100 * ((property.getValue() - ObjectDataExt.getMinValue(property)) * ratio)).toInt()
                                Logger.d("PanelActionReportHelper", "strengthNum = $strengthNum")
                                strength = if (index == properties.size - 1) {
                                    "$strength$strengthNum"
                                } else {
                                    "$strength$strengthNum,"
                                }
                            }
                        }
                        strength
                    } catch (ignored: Throwable) {
                        ""
                    }
                    report.videoStickerLength = obj.getStorage("cke_video_sticker_length_storage_key") ?: ""
                    report.templateResourceIdentity = obj.getStorage("cke_template_resource_identity") ?: ""
                    report.distortionType = ObjectDataExt.getDistortionType(obj)
                    report.effectResourceIdentity = obj.getStorage("cke_effect_resource_identity")
                    report.stickerAddFrom = obj.getStorage("cke_sticker_add_from") ?: ""
                    report.giphyInputWord = obj.getStorage("cke_sticker_giphy_input_word") ?: ""
                    report.isFromCustomTab = obj.getStorage("cke_is_from_custom_tab") ?: ""
                    report.sourceTag = ObjectDataExt.getSourceTag(obj)
                    // Makeup objects branch off here. Copies of the report built so far get
                    // per-sub-makeup names and categories, and the object's own report is never
                    // added, even when it has no makeup features.
                    if (ObjectDataExt.getObjectType(obj) == 8) {
                        val makeup = MakeupFeatures.from(obj)
                        if (makeup != null) {
                            // One report per named sub makeup, both for its style name and its sub category.
                            for (subMakeup in makeup.getSubFaceMakeups()) {
                                // A sub makeup with both a style name and a sub category name
                                // yields two reports. One with neither yields none.
                                val styleName = ObjectDataExt.getStyleName(subMakeup).takeIf { it.isNotEmpty() }
                                if (styleName != null) {
                                    val styleReport = report.copy()
                                    styleReport.subCategoryName = styleName
                                    // The category becomes the key whose mapped type equals the
                                    // sub makeup's type. With several matching keys the last one
                                    // iterated wins; with none, the copied category stays.
                                    for (entry in MakeupTypes.typeByKey.entries) {
                                        if (entry.value == ObjectDataExt.getMakeupType(subMakeup)) {
                                            styleReport.category = entry.key
                                        }
                                    }
                                    reports.add(styleReport)
                                }
                                val subCategoryName =
                                    ObjectDataExt.getSubCategoryName(subMakeup).takeIf { it.isNotEmpty() }
                                if (subCategoryName != null) {
                                    val subReport = report.copy()
                                    subReport.subCategoryName = subCategoryName
                                    for (entry in MakeupTypes.typeByKey.entries) {
                                        if (entry.value == ObjectDataExt.getMakeupType(subMakeup)) {
                                            // A Style sub makeup of an AI makeup (cke_is_ai_makeup
                                            // "1" on the makeup) is reported under "custom"
                                            // instead of its mapped key.
                                            if (ObjectDataExt.getMakeupType(subMakeup) == FeatureFaceMakeupType.FeatureFaceMakeupType_Style &&
                                                makeup.getStorage("cke_is_ai_makeup") == "1"
                                            ) {
                                                subReport.category = "custom"
                                                continue
                                            }
                                            subReport.category = entry.key
                                        }
                                    }
                                    reports.add(subReport)
                                }
                            }
                            continue
                        }
                        ObjectDataExt.getSubCategoryName(obj)
                        continue
                    }
                    // Only non-makeup objects reach this point.
                    report.subCategoryName = ObjectDataExt.getSubCategoryName(obj)
                    if (ObjectDataExt.getAnchorType(obj).isNotEmpty()) {
                        report.anchorType = ObjectDataExt.getAnchorType(obj)
                    }
                    val defaultTrackingType = obj.getStorage("cke_default_tracking_type_storage_key") ?: ""
                    if (defaultTrackingType.isNotEmpty()) {
                        report.defaultTrackingType = obj.getStorage("cke_default_tracking_type_storage_key") ?: ""
                    }
                    report.addSource = ObjectDataExt.getAddSource(obj)
                    report.maskEffectResourceId = obj.getStorage("cke_mask_effect_resource_id") ?: ""
                    // Audio objects (type 32) take music id, title and search keyword from the
                    // music info of their audio_source property, and their category is replaced by
                    // the music source. Any missing link in that chain gives empty strings.
                    if (ObjectDataExt.getObjectType(obj) == 32) {
                        val audioProperty = obj.getProperty("audio_source")
                        val audio = if (audioProperty != null) ParamConverter.toAudio(audioProperty) else null
                        report.musicId = audio?.let { ObjectDataExt.getMusicInfo(it) }
                            ?.let { ObjectDataExt.getMusicId(it) } ?: ""
                        report.musicTitle = audio?.let { ObjectDataExt.getMusicInfo(it) }
                            ?.let { ObjectDataExt.getMusicTitle(it) } ?: ""
                        report.musicSearchKeyword = audio?.let { ObjectDataExt.getMusicInfo(it) }
                            ?.getStorage("cke_music_search_keyword") ?: ""
                        report.category = audio?.let { ObjectDataExt.getMusicInfo(it) }
                            ?.getStorage("cke_music_source") ?: ""
                    }
                    if (ObjectDataExt.isImageSticker(obj)) {
                        report.isImageCutout = obj.getStorage("cke_is_sticker_image_cutout") == "1"
                    }
                    if (ObjectDataExt.isFaceInset(obj)) {
                        val nameProperty = obj.getProperty("cke_faceinset_name")
                        val textProperty = if (nameProperty != null) TextPropertyCast.from(nameProperty) else null
                        report.faceInsetName = textProperty?.getValue() ?: ""
                    }
                    // Image stickers and face insets report where the cutout came from, using
                    // "sticker" when the storage value is null or empty.
                    if (ObjectDataExt.isImageSticker(obj) || ObjectDataExt.isFaceInset(obj)) {
                        var tabFrom = obj.getStorage("cke_cutout_sticker_tab_from")
                        if (tabFrom == null || tabFrom.isEmpty()) {
                            tabFrom = "sticker"
                        }
                        report.cutoutTabFrom = tabFrom
                    }
                    // An empty origin id is stored as null rather than as an empty string.
                    report.originId = ObjectOriginRegistry.getOriginId(obj.elementId.objectId())
                        .takeIf { it.isNotEmpty() }
                    report.originInfo = ObjectOriginRegistry.getOriginInfo(obj.elementId.objectId())
                    reports.add(report)
                }
            }
            // Logs each report with a 1-based position, such as [2/5].
            reports.forEachIndexed { index, item ->
                Logger.d("DraftHandler", "createObjectDataList(), [${index + 1}/${reports.size}], $item")
            }
            data.objectDataList = reports
            val sourceObjects = CKEffectEditorContext.currentEditor()?.getObjects()
            // Set to "1" when any editor object has add source discover_page, else "0". Having no
            // editor also gives "0".
            data.fromDiscoverPage = if (sourceObjects != null &&
                sourceObjects.any { ObjectDataExt.getAddSource(it) == "discover_page" }
            ) {
                "1"
            } else {
                "0"
            }
            val groupReports = ArrayList<GroupReportData>()
            // Group reports keep repository order as a 0-based index and count all resources,
            // hidden or not.
            AIGCMediaRepo.getInstance().getGroups().forEachIndexed { index, group ->
                val groupReport = GroupReportData()
                groupReport.isResourceRemoved = GroupUtils.isResourceRemoved(group)
                groupReport.index = index
                groupReport.name = group.getName()
                group.getOperators()
                groupReport.conditionCount = group.getConditions().size
                groupReport.resourceCount = group.getResources().size
                groupReport.sourceId = GroupUtils.getSourceId(group)
                groupReport.replaceId = GroupUtils.getReplaceId(group)
                groupReport.sourcePath = GroupUtils.getSourcePath(group)
                groupReport.replacements = GroupUtils.getReplacements(group)
                groupReports.add(groupReport)
            }
            data.groupDataList = groupReports
            // AI generation fields are written only when the editor holds an object of type 38 or
            // 39; otherwise they are left untouched.
            val aiObjects = CKEffectEditorContext.currentEditor()?.getObjects()
            if (aiObjects != null) {
                for (obj in aiObjects) {
                    if (ObjectDataExt.getObjectType(obj) == 38 || ObjectDataExt.getObjectType(obj) == 39) {
                        // generateMode i2i, i2v and fl2v map to 1, 2 and 3, and anything else maps
                        // to 0. Several matching objects just write the same values again.
                        data.aiEffectType = when (previewViewModel.generateMode) {
                            "i2i" -> 1
                            "i2v" -> 2
                            "fl2v" -> 3
                            else -> 0
                        }
                        data.aigcModelId = previewViewModel.modelId
                        data.aigcStyleId = previewViewModel.styleId
                        data.aigcPrompt = previewViewModel.promptText
                        data.aigcGenerateSource = previewViewModel.generateSource
                        data.aigcTaskId = previewViewModel.taskId
                        // Frame source and frame values are copied only in fl2v mode, each empty
                        // when frameInfo is null.
                        if (previewViewModel.generateMode == "fl2v") {
                            data.frameSourceId = previewViewModel.frameInfo?.sourceId ?: ""
                            data.firstFrame = previewViewModel.frameInfo?.firstFrame ?: ""
                            data.lastFrame = previewViewModel.frameInfo?.lastFrame ?: ""
                        }
                        // hasAudio needs both the audio switch on and a non-empty audio path.
                        data.hasAudio = previewViewModel.isAudioEnabled && previewViewModel.audioPath.isNotEmpty()
                    }
                }
            }
            val hints: List<EffectHint> = effectHintViewModel.getHints()
            // The hints are copied into a new list, so the payload does not hold the list the view
            // model returned.
            val hintList = ArrayList<EffectHint>()
            hintList.addAll(hints)
            data.effectHints = hintList
            val performanceScore = CKEffectEditorContext.currentEditor()?.getPerformanceScore()
            // A missing editor gives 0. Otherwise the score is rounded to the nearest integer, so
            // 72.5 becomes 73.
            data.performanceScore = (performanceScore ?: 0.0).roundToInt()
            Logger.d("DATA", "report: $data")
            return data
        }

    /**
     * Stops timers 2, 1 and 0 so their durations are final, then logs draft_effect_save with
     * save_from fixed to canvas_exit_pop and the size of the given draft directory. saveDraft
     * calls this after every save attempt, successful or not. Without an analytics logger no event
     * is sent, but the timers are still stopped.
     */
    fun onEventSaveDraft(file: File) {
        DraftStoreWriter.stopTiming(2)
        DraftStoreWriter.stopTiming(1)
        DraftStoreWriter.stopTiming(0)
        val projectId = CKEffectEditorContext.currentEditor()?.getProjectId() ?: ""
        val objectCnt = CKEffectEditorContext.currentEditor()?.getObjects()?.size ?: 0
        val sourceType = intentSourceOrNull?.getProjectSourceType()
        // Here source type 16 is reported as the literal "duplicate", not
        // DraftStoreWriter.duplicateSource as in the snapshot.
        val projectSource = if (sourceType != null) {
            when (sourceType.toInt()) {
                16 -> "duplicate"
                17 -> "template"
                else -> "new_create"
            }
        } else {
            "new_create"
        }
        DraftStoreWriter.stopTiming(0)
        val duration = DraftStoreWriter.getDuration(0) ?: 0L
        val layerDuration = DraftStoreWriter.getDuration(1) ?: 0L
        val interactionDuration = DraftStoreWriter.getDuration(2) ?: 0L
        val logger = AnalyticsRegistry.getLogger()
        if (logger != null) {
            val params = mapOf(
                "save_from" to "canvas_exit_pop",
                "project_id" to projectId,
                "project_source" to projectSource,
                "template_id" to ameTemplateId,
                "project_size" to FileUtils.getSize(file).toString(),
                "duration" to duration.toString(),
                "layer_duration" to layerDuration.toString(),
                "interaction_duration" to interactionDuration.toString(),
                "object_cnt" to objectCnt.toString()
            )
            logger.onEvent("draft_effect_save", params)
        }
    }

    /**
     * Logs submit_effect_click for the current project, showing clickFrom 1 as "preview" and any
     * other value as "canvas", with errorCode sent as text. Returns without logging when there is
     * no current editor or no analytics logger.
     */
    fun reportSubmitClick(clickFrom: Int, errorCode: Int) {
        val projectId = CKEffectEditorContext.currentEditor()?.getProjectId() ?: return
        val objectCnt = CKEffectEditorContext.currentEditor()?.getObjects()?.size ?: 0
        val performanceScore = CKEffectEditorContext.currentEditor()?.getPerformanceScore() ?: 0.0
        // A missing score limit counts as 0, so any positive score is then over the limit.
        val scoreLimit = PerformanceConfig.getInstance().getScoreLimit() ?: 0
        val greenScreenObject = CKEffectEditorContext.currentEditor()?.getGreenScreenObject()
        val containsGreenScreen = if (greenScreenObject == null) "0" else "1"
        val editor = CKEffectEditorContext.currentEditor()
        // Onboarding is true when any feature of the effect editor, wrapped as an EditorObject,
        // has add source "onboarding".
        val isOnboarding = editor?.effectEditor?.featureInterface?.features?.firstOrNull {
            ObjectDataExt.getAddSource(EditorObject(editor.effectEditor, it)) == "onboarding"
        } != null
        val logger = AnalyticsRegistry.getLogger()
        if (logger != null) {
            // performance_result is over_limit only when the score is strictly above the limit. A
            // score of 120.4 with limit 100 gives over_limit and performance_score "120", while a
            // score equal to the limit is success.
            val params = mapOf(
                "project_id" to projectId,
                "object_num" to objectCnt.toString(),
                "ame_enter_from" to enterFrom,
                "click_from" to if (clickFrom == 1) "preview" else "canvas",
                "performance_result" to if (performanceScore > scoreLimit) "over_limit" else "success",
                "performance_score" to performanceScore.roundToInt().toString(),
                "performance_limitation" to scoreLimit.toString(),
                "tab_key" to (PassThroughParamsReader.fromFragment(fragment)?.tabKey ?: ""),
                "shoot_tab_name" to (PassThroughParamsReader.fromFragment(fragment)?.shootTabName ?: ""),
                "template_resource_id" to templateResourceId,
                "ame_template_id" to ameTemplateId,
                "if_contains_greenscreen_asset" to containsGreenScreen,
                "is_onboarding" to if (isOnboarding) "1" else "0",
                "error_code" to errorCode.toString()
            )
            // Optional keys are added only when non-empty. In params + extra, a key present in
            // both maps would take the extra value.
            val extra = LinkedHashMap<String, String>()
            val passThroughParams = PassThroughParamsReader.fromFragment(fragment)
            // The session id comes from the intent first, then from the route uri.
            var sessionId = try {
                // Reading the intent inside try means a failure leaves the value null, and the
                // lookup falls through to the route uri.
                fragment.activity?.intent?.getStringExtra("aige_session_id")
            } catch (e: Exception) {
                null
            }
            if (sessionId.isNullOrEmpty()) {
                // Reads aige_session_id as a query parameter of routeUri through UriProtector;
                // without a routeUri the value stays null.
                sessionId = passThroughParams?.routeUri?.let {
                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                        it,
                        "aige_session_id"
                    )
                }
            }
            if (!sessionId.isNullOrEmpty()) {
                extra["session_id"] = sessionId
            }
            val parentEffectId = passThroughParams?.ameAigeRemixParentEffectId
            if (!parentEffectId.isNullOrEmpty()) {
                extra["parent_effect_id"] = parentEffectId
            }
            // The latest version id is sent under the effect_id key.
            val latestVersionId = try {
                fragment.activity?.intent?.getStringExtra("aige_latest_version_id")
            } catch (e: Exception) {
                null
            }
            if (!latestVersionId.isNullOrEmpty()) {
                extra["effect_id"] = latestVersionId
            }
            logger.onEvent("submit_effect_click", params + extra)
        }
    }

    /**
     * Suspends until the save flow ends. Pending edits are committed and the editor service is
     * prepared before any check. An empty project or one with invalid content shows the same
     * toast, resumes at once and reports -11003 or -11005 both as a submit click and as the save
     * result. Otherwise the caller resumes when handleConfirmSaveDraft returns.
     */
    suspend fun confirmAndSave(aigcInfo: AIGCInfo?, iconPath: String?) =
        suspendCancellableCoroutine<Unit> { continuation ->
            CKEffectEditorContext.commitPendingEdits()
            val service = ServiceLocator.resolve(EditorService::class.java)
            fragment.requireActivity().intent
            service.prepare()
            val editor = CKEffectEditorContext.currentEditor()
            if (editor != null && editor.isEmptyProject()) {
                val context = getRequireContext()
                ToastUtils.instance.showToast(context, context.getString(2131834546))
                continuation.resume(Unit)
                // The submit click gets 0 when the user came in through a material-editing
                // entrance and 1 otherwise, as computed by isNotEditingMaterial.
                reportSubmitClick(isNotEditingMaterial(), -11003)
                reportErrorCode(-11003)
            } else {
                val editor2 = CKEffectEditorContext.currentEditor()
                if (editor2 != null && editor2.hasInvalidContent()) {
                    val context = getRequireContext()
                    ToastUtils.instance.showToast(context, context.getString(2131834546))
                    continuation.resume(Unit)
                    reportSubmitClick(isNotEditingMaterial(), -11005)
                    reportErrorCode(-11005)
                } else {
                    // Runs in the view lifecycle scope, so the work is bound to the fragment's
                    // view.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        handleConfirmSaveDraft(aigcInfo, iconPath)
                        continuation.resume(Unit)
                    }
                }
            }
        }

    /**
     * Saves the draft and hands it to publishing, recording the outcome in the current save
     * report. Result code -11002 means the saved draft path is empty or missing on disk. Code 1
     * means openPublish accepted the draft, after which the activity finishes; a false return
     * leaves the result code as it was. The report is submitted in every case.
     */
    suspend fun handleConfirmSaveDraft(aigcInfo: AIGCInfo?, iconPath: String?) {
        Logger.i("DraftHandler", "handleConfirmSaveDraft, aigcInfo $aigcInfo")
        val startTime = System.currentTimeMillis()
        // Hints are loaded when none are loaded yet, so prepareHintForSave and the selected hint
        // written later work on loaded data.
        if (effectHintViewModel.loadState.data.value == null) {
            effectHintViewModel.loadHints()
        }
        effectHintViewModel.prepareHintForSave()
        val report = SaveReportTracker.current()
        AigcConfigProvider.get()?.isEnabled()
        val objectCount = CKEffectEditorContext.currentEditor()?.getObjects()?.size ?: 0
        report.record.objectCount = objectCount
        // The draft being edited supplies the draft id. Without one, the editor's project id is
        // used, or an empty string when there is no editor.
        val draftId = intentSourceOrNull?.getEditingDraft()?.draftId ?: run {
            val editor = CKEffectEditorContext.currentEditor()
            if (editor != null) editor.getProjectId() else ""
        }
        val draftPath = FilePathHelper.join(FilePathHelper.draftRoot, draftId)
        // A draft already stored at this path has its primary and secondary icons cached before
        // the save, so they can be restored into the new save.
        val previousDraft = CKEffectEditorContext.draftStore()?.loadDraft(draftPath)
        if (previousDraft != null) {
            cacheDraftIcon(previousDraft.iconInfo!!.primaryIconData!!.iconPath, previousDraft.draftPath)
            cacheDraftIcon(previousDraft.iconInfo!!.secondaryIconData!!.iconPath, previousDraft.draftPath)
            Logger.d("DraftHandler", "showSavaDraftDlgBeforeSave(), return $previousDraft,")
        }
        // Saved on the IO dispatcher as a published draft project. savedDraft is null when the
        // store reports anything but success.
        val (savedDraft, saveResult) = withContext(Dispatchers.IO) {
            saveDraft(true, true)
        }
        if (aigcInfo != null && savedDraft != null) {
            savedDraft.aigcInfo = aigcInfo
        }
        val logBuilder = StringBuilder("showSavaDraftDlgAfterSave(), ").append("before = $savedDraft, ")
        var savedDraftId = ""
        val savedDraftPath: String
        if (savedDraft != null) {
            // Restores the cached icons into the saved draft and carries over the previous draft's
            // iconEdit value.
            restoreDraftIcon(true, previousDraft, savedDraft)
            restoreDraftIcon(false, previousDraft, savedDraft)
            if (previousDraft != null) {
                savedDraft.iconEdit = previousDraft.iconEdit
            }
            savedDraft.effectHint = effectHintViewModel.selectedHint.value
            Logger.d("DraftHandler", logBuilder.append("after: $savedDraft, ").toString())
            savedDraftPath = savedDraft.draftPath ?: ""
            savedDraftId = savedDraft.draftId ?: ""
        } else {
            savedDraftPath = ""
        }
        // An existing iconPath file replaces the whole icon info with a primary icon only,
        // overriding the icons restored above.
        if (iconPath != null && File(iconPath).exists() && savedDraft != null) {
            savedDraft.iconInfo = CKEDraftIconInfo(
                primaryIconData = CKEDraftIconAsset(iconPath, "", null, null, false, 0),
                originIconPath = iconPath
            )
        }
        if (savedDraftPath.isEmpty() || !File(savedDraftPath).exists()) {
            report.record.resultCode = -11002
        } else {
            // The publish payload walks the whole editor and media repository, so it is built on
            // the IO dispatcher.
            val data = withContext(Dispatchers.IO) {
                draftPackageSnapshot
            }
            val activity = fragment.activity
            // The saved draft is serialized as JSON and passed with the payload. The activity
            // passed in is null if the fragment is no longer attached.
            val draftJson = JsonUtils.toJson(savedDraft)
            if (editorService.openPublish(activity, draftJson, data)) {
                report.record.resultCode = 1
                fragment.activity?.finish()
            }
        }
        report.submit()
        Logger.i("DraftHandler", "handleConfirmSaveDraft cost " + (System.currentTimeMillis() - startTime))
    }

    /** Resolves the remote resource of the first editor object before the draft is saved. */
    suspend fun resolvePendingResource() {
        // Returns early only when the network is unavailable and NetworkGate says to skip while
        // offline. With the network up, the fetch is always attempted.
        if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext()) && NetworkGate.skipWhenOffline()) {
            return
        }
        val editor = CKEffectEditorContext.activeEditor ?: return
        val effectEditor = editor.effectEditor ?: return
        val features = effectEditor.featureInterface.features
        val objects = features.map { EditorObject(editor.effectEditor, it) }
        // Only the first object after sorting with ObjectLayerComparator is examined. Having no
        // active editor, no effect editor or no objects ends the call.
        val target = objects.sortedWith(ObjectLayerComparator(editor)).firstOrNull() ?: return
        val source = ObjectDataExt.getPendingRemoteResource(target)
        // A null or blank pending resource means there is nothing to fetch.
        if (source.isNullOrBlank()) {
            return
        }
        // A fetch that returns null leaves the object unchanged.
        val resolved = RemoteResourceClient.fetch(source)
        if (resolved != null) {
            ObjectDataExt.setRemoteResource(target, resolved)
        }
    }

    /**
     * Shows the exit action sheet only when an active editor exists, its project is not empty and
     * draft saving is enabled; in every other case, including no active editor, the activity
     * finishes at once. The save item appears only when the intent extra enableSaveDraft is true,
     * while the discard item is always listed. If no ActionSheetPresenter is registered, nothing
     * is shown and the activity stays open.
     */
    fun showExitDialog(aigcInfo: AIGCInfo? = null, onSaved: (() -> Unit)? = null) {
        val isSaveDraftEnabled = EditorSettings.isSaveDraftEnabled()
        val isEmptyProject = CKEffectEditorContext.activeEditor?.isEmptyProject()
        if (isEmptyProject != true && isEmptyProject != null && isSaveDraftEnabled) {
            val items = ArrayList<ActionSheetItem>()
            val enableSaveDraft =
                fragment.requireActivity().intent?.getBooleanExtra("enableSaveDraft", false) ?: false
            Logger.d("AME-editor", "enableSaveDraft=$enableSaveDraft")
            if (enableSaveDraft) {
                items.add(
                    ActionSheetItem(
                        fragment.getString(2131834530),
                        0,
                        SaveDraftAction(onSaved, fragment, this, aigcInfo)
                    )
                )
            }
            items.add(ActionSheetItem(fragment.getString(2131834464), 1, DiscardDraftAction(null, fragment, this)))
            val presenter = ComponentRegistry.getInstance()
                .getComponent(ActionSheetComponent::class.java) as ActionSheetPresenter?
            presenter?.show(fragment.context, fragment.childFragmentManager, items)
            return
        }
        fragment.requireActivity().finish()
    }

    /**
     * Throws when the fragment is not attached to a context.
     */
    fun getRequireContext(): Context = fragment.requireContext()

    /**
     * Writes the draft through the editor's draft store and suspends until the store answers.
     * Drafts go under the draft root when isDraftProject is true and the workspace root otherwise.
     * Returns the draft and its result on success and (null, null) on any other status; with
     * publishDraft set, a successful save also notifies the draft service.
     */
    suspend fun saveDraft(
        publishDraft: Boolean,
        isDraftProject: Boolean
    ): Pair<CKEDraftInfo?, DraftSaveResult?> {
        // The pending remote resource is resolved before the draft is written, so the save
        // includes it.
        resolvePendingResource()
        val result = suspendCancellableCoroutine<Pair<CKEDraftInfo?, DraftSaveResult?>> { continuation ->
            val draftId = previewViewModel.getDraftId()
            Logger.d("AME-editor", "saveDraft:: ----draftID= $draftId")
            val draftPath = if (isDraftProject) {
                FilePathHelper.join(FilePathHelper.draftRoot, draftId)
            } else {
                FilePathHelper.join(FilePathHelper.workspaceRoot, draftId)
            }
            val draftDir = File(draftPath)
            draftDir.mkdirs()
            // Lookup order is the draft saved at this path, then a copy of the draft found by id,
            // then a new draft with default fields and the current time as create time.
            val draft = CKEffectEditorContext.draftStore()?.loadDraft(draftPath)
                ?: CKEffectEditorContext.draftStore()?.findDraft(draftId)?.copy()
                ?: CKEDraftInfo(
                    draftId = draftId,
                    draftPath = draftDir.absolutePath,
                    effectPath = "effect",
                    effectId = "",
                    defaultIconPath = "",
                    defaultName = "",
                    iconPath = "",
                    name = "",
                    createTime = TimeUtils.currentTime(),
                    updateTime = "",
                    modelId = "",
                    author = "",
                    versionCode = 0L,
                    platform = "Android",
                    effectHint = null,
                    templateHash = null,
                    iconEdit = IconEditMode.NO_EDIT.getValue(),
                    app = "TT",
                    isAutoGenIcon = DraftIconSource.GEN_ICON_AUTO.getDraftFiled(),
                    iconAssetId = null,
                    isIconEffectApplied = IconEffectState.NOT_APPLIED_EFFECT.getState(),
                    iconSelectTypeValue = null,
                    originIconPath = "",
                    iconInfo = CKEDraftIconInfo(),
                    aigcInfo = AIGCInfo(0, "", "online", null, null)
                )
            // The selected hint and, when present, the template hash are set before saving so they
            // are stored with the draft. A null hash keeps the draft's earlier value.
            draft.effectHint = effectHintViewModel.selectedHint.value
            val templateInfo = ServiceHolder.templateService()?.getTemplateInfo()
            if (templateInfo != null) {
                val templateHash = (templateInfo as TemplateInfoImpl).templateHash
                if (templateHash != null) {
                    draft.templateHash = templateHash
                }
            }
            val extra: CKEDraftExtraInfo? = draftExtraViewModel.extraInfo
            val saveResult = CKEffectEditorContext.draftStore()
                ?.saveDraft(draft, isDraftProject, publishDraft, extra)
            // Records the store's message and status. With no draft store, the message is empty
            // and the status is the text "null".
            val record = SaveReportTracker.current().record
            record.draftMessage = saveResult?.message ?: ""
            record.draftStatus = (saveResult?.statusCode).toString()
            // Save analytics are sent whether or not the save succeeded.
            onEventSaveDraft(draftDir)
            Logger.i("DraftHandler", "saveDraftResult == $saveResult")
            val status = saveResult?.statusCode
            // Success is either status ordinal, ErrorType_Success or EEStatusType_OK, so an answer
            // in either enum counts.
            if (status == ErrorType.ErrorType_Success.ordinal || status == EEStatusType.EEStatusType_OK.ordinal) {
                if (continuation.isActive) {
                    continuation.resume(Pair(draft, saveResult))
                }
            } else {
                Logger.e("DraftHandler", "saveDraftSync failed! saveDraftResult: $saveResult")
                if (continuation.isActive) {
                    continuation.resume(Pair(null, null))
                }
            }
            // Guarantees a resume if neither branch resumed. After a resume isActive is false, so
            // in the usual case this does nothing.
            if (continuation.isActive) {
                continuation.resume(Pair(null, null))
            }
        }
        val savedDraft = result.first
        // Only published drafts that saved trigger the draft-updated event.
        if (publishDraft && savedDraft != null) {
            notifyDraftUpdated(savedDraft)
        }
        return result
    }

    companion object {

        /** Moves the cached icon of [sourceDraft] into the custom assets of [targetDraft]. */
        @JvmStatic
        fun restoreDraftIcon(primary: Boolean, sourceDraft: CKEDraftInfo?, targetDraft: CKEDraftInfo) {
            // The cached icon is found by file name only, so a source icon
            // ".../customAssets/a.png" maps to "<iconCacheDir>/a.png". When copying it into the
            // target's customAssets succeeds, the cache file is deleted and the target gets
            // "customAssets/a.png"; when the copy fails, the target points at the cached file.
            // With no source path or no cached file, the target is left unchanged.
            val iconPath = if (primary) {
                sourceDraft?.iconInfo?.primaryIconData?.iconPath
            } else {
                sourceDraft?.iconInfo?.secondaryIconData?.iconPath
            }
            if (iconPath != null && iconPath.isNotEmpty()) {
                val name = File(iconPath).name
                var path = "${FilePathHelper.iconCacheDir}/$name"
                val cachedFile = File(path)
                if (File(path).exists()) {
                    if (FileCopyUtils.copyToDir(
                            path,
                            "${targetDraft.draftPath}${File.separator}customAssets",
                            name
                        )
                    ) {
                        cachedFile.delete()
                        path = "customAssets${File.separator}$name"
                    }
                    if (!primary) {
                        // The target's icon info and the chosen icon data must be non-null here.
                        targetDraft.iconInfo!!.secondaryIconData!!.iconPath = path
                        return
                    }
                    targetDraft.iconInfo!!.primaryIconData!!.iconPath = path
                }
            }
        }

        /** Copies a draft icon into the icon cache directory, replacing the previous cache. */
        @JvmStatic
        fun cacheDraftIcon(iconPath: String, draftPath: String) {
            // Relative customAssets paths are joined to draftPath, so "customAssets/a.png" in
            // draft "/d" is read from under "/d". The whole cache directory is deleted and
            // recreated before each copy, so it only holds the icon copied by the latest call.
            if (iconPath.isEmpty()) {
                return
            }
            var path = iconPath
            if (path.startsWith("customAssets")) {
                path = FilePathHelper.join(draftPath, path)
            }
            if (path.isNotEmpty()) {
                val cacheDir = File(FilePathHelper.iconCacheDir)
                if (cacheDir.exists()) {
                    cacheDir.deleteRecursively()
                }
                cacheDir.mkdirs()
                FileCopyUtils.copyToDir(path, FilePathHelper.iconCacheDir, File(path).name)
            }
        }

        /**
         * Returns 0 when the current edit entrance is MODEL_PHOTOS_EDIT_MATERIAL or
         * CAMERA_EDIT_MATERIAL, and 1 otherwise, including when no entrance state is set. The xor
         * with 1 flips the flag.
         */
        @JvmStatic
        fun isNotEditingMaterial(): Int {
            val state = EditModeStore.getInstance().getEntranceState().value
            var editingMaterial = 0
            if (state != null) {
                val entrance = state.entrance
                if (entrance == EditEntrance.MODEL_PHOTOS_EDIT_MATERIAL || entrance == EditEntrance.CAMERA_EDIT_MATERIAL) {
                    editingMaterial = 1
                }
            }
            return editingMaterial xor 1
        }

        /** Copies the icon into the draft's custom assets and uses it as the draft icon. */
        @JvmStatic
        fun materializeIcon(draft: CKEDraftInfo, draftPath: String, iconPath: String?) {
            // Does nothing for a null, empty or missing icon. The file is copied into
            // draftPath/customAssets, overwriting a file of the same name, and the relative
            // "customAssets/<name>" path is used; if the copy throws, the original path is used
            // instead. Primary icon, secondary icon and origin path all receive that one path.
            if (iconPath != null && iconPath.isNotEmpty()) {
                val file = File(iconPath)
                if (!file.exists()) {
                    return
                }
                val path = runCatching {
                    val assetsDir = File(draftPath, "customAssets")
                    assetsDir.mkdirs()
                    file.copyTo(File(assetsDir, file.name), true)
                    "customAssets/${file.name}"
                }.getOrElse {
                    Logger.w("DraftHandler", "AIGE materialize icon into customAssets failed: ${it.message}")
                    iconPath
                }
                draft.iconInfo = CKEDraftIconInfo(
                    CKEDraftIconAsset(path, "", null, null, false, 0),
                    CKEDraftIconAsset(path, "", null, null, false, 0),
                    path
                )
            }
        }

        /** Takes name and icon over from [latestDraft] when it was updated after [lastUpdateTime]. */
        @JvmStatic
        fun mergeLatestDraft(
            draft: CKEDraftInfo,
            latestDraft: CKEDraftInfo?,
            draftPath: String,
            name: String?,
            iconPath: String?,
            lastUpdateTime: Long?
        ) {
            // Takes over only when latestDraft's updateTime, parsed as "yyyy-MM-dd HH:mm:ss" in
            // the default locale, is strictly later than lastUpdateTime in epoch milliseconds. An
            // unparsable updateTime counts as 0 and so never wins, and a null lastUpdateTime also
            // counts as 0.
            if (latestDraft != null) {
                val updateTime = runCatching {
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(latestDraft.updateTime)?.time
                }.getOrNull()
                if ((updateTime ?: 0L) > (lastUpdateTime ?: 0L)) {
                    val latestName = latestDraft.name
                    // An empty latest name falls back to the given name, or to an empty string.
                    draft.name = if (latestName.isEmpty()) name ?: "" else latestName
                    draft.iconPath = latestDraft.iconPath
                    draft.iconInfo = latestDraft.iconInfo
                    // When the latest draft lives in another directory, its customAssets folder is
                    // copied over this draft's, overwriting files. A failure is only logged.
                    if (latestDraft.draftPath.isNotEmpty() && latestDraft.draftPath != draftPath) {
                        runCatching {
                            val assetsDir = File(latestDraft.draftPath, "customAssets")
                            if (assetsDir.exists()) {
                                assetsDir.copyRecursively(File(draftPath, "customAssets"), true)
                            }
                        }.exceptionOrNull()?.let {
                            Logger.w("DraftHandler", "AIGE copy customAssets failed: ${it.message}")
                        }
                    }
                    var latestDraftPath = latestDraft.draftPath
                    if (latestDraftPath.isNotEmpty()) {
                        val iconInfo = draft.iconInfo
                        if (iconInfo != null) {
                            // A trailing slash is added so prefix removal yields a clean relative
                            // path. With draft path "/a/b", "/a/b/customAssets/i.png" becomes
                            // "customAssets/i.png".
                            if (!latestDraftPath.endsWith("/")) {
                                latestDraftPath = "$latestDraftPath/"
                            }
                            // Icon paths inside the old draft become relative to the draft.
                            var primaryPath = iconInfo.primaryIconData!!.iconPath
                            if (primaryPath.startsWith(latestDraftPath)) {
                                primaryPath = primaryPath.removePrefix(latestDraftPath)
                            }
                            var secondaryPath = iconInfo.secondaryIconData!!.iconPath
                            if (secondaryPath.startsWith(latestDraftPath)) {
                                secondaryPath = secondaryPath.removePrefix(latestDraftPath)
                            }
                            var originPath = iconInfo.originIconPath
                            if (originPath.startsWith(latestDraftPath)) {
                                originPath = originPath.removePrefix(latestDraftPath)
                            }
                            // A new icon info is built only when at least one path changed. The
                            // primary and secondary icon data must be non-null.
                            if (primaryPath != iconInfo.primaryIconData!!.iconPath ||
                                secondaryPath != iconInfo.secondaryIconData!!.iconPath ||
                                originPath != iconInfo.originIconPath
                            ) {
                                val primaryIconData = iconInfo.primaryIconData!!
                                val secondaryIconData = iconInfo.secondaryIconData!!
                                draft.iconInfo = iconInfo.copy(
                                    primaryIconData = primaryIconData.copy(iconPath = primaryPath),
                                    secondaryIconData = secondaryIconData.copy(iconPath = secondaryPath),
                                    originIconPath = originPath
                                )
                            }
                        }
                    }
                    // An existing primary icon, resolved against draft.draftPath when relative, is
                    // kept. Otherwise iconPath is materialized into this draft.
                    val currentIconPath = draft.iconInfo?.primaryIconData?.iconPath ?: ""
                    if (currentIconPath.isNotEmpty()) {
                        val file = File(currentIconPath)
                        if ((if (!file.isAbsolute) File(draft.draftPath, currentIconPath) else file).exists()) {
                            return
                        }
                    }
                    materializeIcon(draft, draftPath, iconPath)
                    return
                }
            }
            // Without a newer latest draft, a non-empty name replaces the draft name and iconPath
            // is materialized.
            if (name != null && name.isNotEmpty()) {
                draft.name = name
            }
            materializeIcon(draft, draftPath, iconPath)
        }

        /**
         * Overwrites the current report's result code and submits it; confirmAndSave calls this
         * after a failed pre-save check.
         */
        @JvmStatic
        fun reportErrorCode(code: Int) {
            val report = SaveReportTracker.current()
            report.record.resultCode = code
            report.submit()
        }

        /**
         * Posts a DraftUpdatedEvent carrying the draft id to the draft service of the
         * IEffectCreatorService found through pluggableSpi. When either service is absent, nothing
         * is sent.
         */
        @JvmStatic
        fun notifyDraftUpdated(draft: CKEDraftInfo) {
            val service = pluggableSpi(IEffectCreatorService::class.java)
            if (service != null) {
                val draftService = service.draftService()
                draftService?.onEvent(DraftUpdatedEvent(draft.draftId))
            }
        }
    }
}
