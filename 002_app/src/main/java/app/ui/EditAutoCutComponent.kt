/*
 * Drives the auto-cut feature of a mixed editing screen by looking up collaborating services,
 * applying the selected auto-cut theme to the editor, starting a preload task and copying the
 * editor's main-track media back into the auto-cut model when a draft is saved.
 * applyCurrentAutoCutTheme reads publishModel.creativeModel.autoCutModel, and
 * commitChatMediaOnDraftSave overwrites its media lists, so the order of those two calls decides
 * which media a later apply sees. startPreload records its outcome in needsRefresh and
 * pendingTask, and resolveCallback caches its lookup in cxaUnsubscribed. Delegated properties are
 * read through fixed indices into the companion's delegatedProperties array.
 */
package app.ui

import Y.ARunnableS117S0100000_21_I1
import base.BaseComponent
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt
import kotlin.jvm.internal.AwS386S0200000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import kotlin.text.b0

class EditAutoCutComponent : BaseComponent<MixEditingView, AutoCutScene, AutoCutOptions, AutoCutEditState>(), MixEditingView {
    /**
     * Passed to each AutoCutTask built by startPreload.
     */
    var isFromNle: Boolean = false
    /**
     * Holds the task from the most recent startPreload that was not deferred; a newer call
     * replaces it.
     */
    var pendingTask: AutoCutTask? = null
    /**
     * True after startPreload found placeholders and deferred; reset to false once a preload
     * actually starts.
     */
    var needsRefresh: Boolean = false
    /**
     * Cache for the AutoCutCallback found through serviceLocator; resolveCallback fills it on the
     * first successful lookup.
     */
    var cxaUnsubscribed: AutoCutCallback? = null
    /**
     * A negative value makes resolveCallback use autoCutCsjServiceApi instead of the service
     * lookup; the default 0 takes the lookup path.
     */
    var musicCategoryId: Int = 0
    val serviceLocator: ServiceLocator
    val sceneHost: SceneHost
    /**
     * Must be assigned before resolveCallback runs with a negative musicCategoryId, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var autoCutCsjServiceApi: LazyValue<*>
    val editSecondPageStateDelegate: PropertyDelegate
    val silentAutoCaptionApiDelegate: PropertyDelegate
    /**
     * May be null; passed unchanged into the AutoCutTask.
     */
    var selectedItem: List<AutoCutMediaModel>? = null
    /**
     * Must be assigned before startPreload, which scans it without a null or initialization check.
     */
    lateinit var themeList: List<AutoCutThemeData>

    /**
     * Every guard returns early and leaves the model untouched: no current theme, an invalid
     * context, no caption source, no extracted model, no main track or no sorted slots.
     */
    private fun commitChatMediaOnDraftSave() {
        val currentTheme = AutoCutListHelper.getCurrentTheme(publishModel.creativeModel.autoCutModel) ?: return
        if (!AutoCutContextFactory.isValid(
                currentTheme,
                publishModel
            )
        ) return
        val source = editorSession.captionSource() ?: return
        val captionSource = NleModelExtractor.extract(source.requestHolder()) ?: return
        val mainTrack = captionSource.mainTrack ?: return
        val sortedSlots = mainTrack.sortedSlots ?: return

        // Build AutoCutMediaModel list from the media on the main track slots
        val chatMediaList = ArrayList<AutoCutMediaModel>()
        // Slots are visited in their sorted order, so the new media list follows the track order.
        for (slot in sortedSlots) {
            // A slot whose main segment is not a video segment yields null here and is skipped by
            // the check below.
            val videoSeg = NLESegmentVideo.dynamicCast(slot.mainSegment)
            val node = videoSeg?.avFile
            val resourceFile = node?.resourceFile ?: continue
            if (b0.LJJJJIZL(resourceFile)) continue
            // Any resource type other than VIDEO, such as an image, is stored with isVideo false.
            val isVideo = node.resourceType == NLEResType.VIDEO
            chatMediaList.add(
                AutoCutMediaModel(
                    resourceFile, null, resourceFile, 0, 0, isVideo, 0L,
                    0L, -1L, 1.0f, false, "", null
                )
            )
        }
        // With no usable slot the existing lists are kept rather than replaced by an empty one.
        if (chatMediaList.isEmpty()) return

        // Replace the original and current media lists in AutoCutModel
        publishModel.creativeModel.autoCutModel.oriMediaList = chatMediaList
        // mediaList gets its own ArrayList so that adding or removing items in it does not change
        // oriMediaList; the AutoCutMediaModel items are still shared.
        publishModel.creativeModel.autoCutModel.mediaList = ArrayList(chatMediaList)
        Logger11.info(LogTags.TAG, "EditAutoCutComponent commitChatMediaOnDraftSave: updated oriMediaList/mediaList to ${chatMediaList.size} items from Chat NLE")
    }

    /**
     * With musicCategoryId below 0 the lazy value is cast and returned on every call; otherwise
     * the cached callback is returned, and only when the cache is null is the service looked up.
     */
    private fun resolveCallback(): AutoCutCallback? {
        return if (musicCategoryId < 0) {
            autoCutCsjServiceApi.value as AutoCutCallback?
        } else {
            // The also applies only to the lookup result, so a successful lookup is cached, while
            // a null result leaves the cache null and the lookup is repeated on the next call.
            cxaUnsubscribed ?: serviceLocator?.findService(null, AutoCutCallback::class.java)
                .also { cxaUnsubscribed = it }
        }
    }

    /**
     * The listener object is registered under the AiApi key in the ComponentRegistry4 registry
     * obtained from serviceLocator.
     */
    private fun registerAiApiListener() {
        val onChanged = AwS555S0100000_21_I1(this, 287)
        serviceLocator.getRegistry(ComponentRegistry4::class.java, null)
            .register(
                AiApi::class.java,
                AwS386S0200000_21_I1(onChanged, this, 71)
            )
    }

    /**
     * Never returns null: without a registered SceneVisibilityListener service it falls back to
     * the dispatcher's listener built from sceneHost.
     */
    private fun resolveVisibilityListener(): SceneVisibilityListener {
        return serviceLocator.findService(null, SceneVisibilityListener::class.java)
            ?: AutoCutDispatcher.fallback(sceneHost)
    }

    /**
     * Index 23 of delegatedProperties is the silentAutoCaptionApi entry, and index 18 below is
     * editSecondPageState; inserting or reordering entries in that array would make these getters
     * read the wrong property.
     */
    private val silentAutoCaptionApi: SilentAutoCaptionApiComponent?
        get() = silentAutoCaptionApiDelegate.getValue(this, delegatedProperties[23]) as SilentAutoCaptionApiComponent?

    private val editSecondPageState: EditSecondPageState?
        get() = editSecondPageStateDelegate.getValue(this, delegatedProperties[18]) as EditSecondPageState?

    private fun startPreload() {
        val manager = MethodIDManager.LJI(72056)

        // For example, a themeList of a normal theme followed by a PLACE_HOLDER item sets this to
        // true at the second item and stops the scan.
        var hasPlaceholder = false
        for (item in themeList) {
            if (item.source == AutoCutSource.PLACE_HOLDER) {
                hasPlaceholder = true
                break
            }
        }

        if (hasPlaceholder) {
            // Defer the preload while the theme list still holds placeholders
            needsRefresh = true
            Logger11.warn(LogTags.TAG, "EditAutoCutComponent#startPreload: orderedMusicList contains placeholders, deferring preload to template list update")
            // Both exit paths repeat the closing MethodIDManager call when manager is true, so an
            // early return added later must do the same.
            if (manager) MethodIDManager.LJ()
            return
        }
        needsRefresh = false

        // The task is stored before its session callback is set and before the theme list is
        // filtered.
        val task = AutoCutTask(publishModel, selectedItem, isFromNle)
        pendingTask = task

        // A task without a session gets no callback.
        task.session?.callback = AwS586S0100000_21_I1(this, 129)

        filterThemesByCategory()
        if (manager) MethodIDManager.LJ()
    }

    /**
     * When no AutoCutPreviewHost service is registered nothing is posted; otherwise the host is
     * wrapped in a runnable and posted to the main thread.
     */
    private fun postPreviewUpdate() {
        val apiState = serviceLocator.findService(null, AutoCutPreviewHost::class.java)
        apiState?.let {
            MainThreadPoster6.post(ARunnableS117S0100000_21_I1(it, 16))
        }
    }

    /**
     * Returns without applying anything unless the model is in auto-cut mode, the current index is
     * at least 0 and the current source maps to a known media source.
     */
    private fun applyCurrentAutoCutTheme() {
        if (!publishModel.isCurrentAutoCutMode()) return
        val creativeModel = publishModel.creativeModel
        val autoCutModel = creativeModel.autoCutModel
        val currentIndex = autoCutModel.curIndexFromSource
        if (currentIndex < 0) return
        val mediaSource = AutoCutListHelper.getSourceOf(autoCutModel.curSource) ?: return

        val templateType = autoCutModel.curTemplateType
        val templateId = autoCutModel.curTemplateId
        val templateNickName = AutoCutListHelper.getThemeAt(currentIndex, autoCutModel, mediaSource)?.nickName
        val musicId = AutoCutListHelper.getThemeAt(currentIndex, autoCutModel, mediaSource)?.musicId
        val musicUrl = AutoCutListHelper.getThemeAt(currentIndex, autoCutModel, mediaSource)?.musicUrl
        val music = publishModel.mMusicPath
        val musicModel = creativeModel.musicBuzModel
        val avMusic = MusicBeanUtilKt.extractAVMusic(musicModel)

        // For PUGC or UGC templates the model comes from the stored template data, restored and
        // saved in draft form; without that data, a draft falls back to a deep clone of the
        // editor's node and a non-draft gets null. Other template types always take the deep
        // clone, which is null when the holder is not an NleNodeHolder.
        val nleModel: NLEModel?
        if (templateType == AutoCutTemplateType.PUGC_TEMPLATE.value || templateType == AutoCutTemplateType.UGC_TEMPLATE.value) {
            AutoCutTelemetry.report(2)
            val templateData =
                AutoCutThemeHelper.getTemplateAt(autoCutModel.templateList, autoCutModel.curIndexFromSource, AutoCutListHelper.getSourceOf(autoCutModel.curSource))

            nleModel = templateData?.let { it.templateData }?.let { NLETemplateModel.saveToDraft(NLETemplateModel.restore(it)) }
                ?: if (publishModel.mIsFromDraft) {
                    // Fall back to a copy of the model currently held by the editor
                    val holder = editorSession.captionSource()?.requestHolder()
                    // The deep clone keeps later changes in the editor from altering the model
                    // passed to setApplied.
                    NLEModel.dynamicCast(if (holder is NleNodeHolder) holder.getNode().deepClone() else null)
                } else {
                    null
                }
        } else {
            val holder = editorSession.captionSource()?.requestHolder()
            nleModel = NLEModel.dynamicCast(if (holder is NleNodeHolder) holder.getNode().deepClone() else null)
        }

        // The scene type is sent only while AutoCutSceneChecker reports enabled; otherwise null is
        // passed.
        val sceneType = AutoCutListHelper.getThemeAt(currentIndex, autoCutModel, mediaSource)?.sceneType
            ?.takeIf { AutoCutSceneChecker.isEnabled() }

        // The theme is applied before binding below, so binding always works on the same nleModel
        // given to setApplied.
        setApplied(
            AutoCutTask2(
                mediaSource, currentIndex, templateType, templateNickName, avMusic, music, nleModel, templateId, null, null,
                sceneType, null, null, musicUrl, musicId, null, false,
                15199552
            ), false
        )

        // Binding happens only for drafts that produced a model; a fresh session or a null model
        // stops here.
        if (publishModel.mIsFromDraft && nleModel != null) {
            val currentTheme = AutoCutListHelper.getThemeAt(currentIndex, autoCutModel, mediaSource)
            var shouldBind = false
            // The theme must exist, and then either its feature bits pass AutoCutFeatureChecker or
            // the model is an AI-alive model that also has AI-alive material; failing both,
            // nothing is bound.
            if (currentTheme != null) {
                if (AutoCutFeatureChecker.check(currentTheme.featureBits, currentTheme.featureCode)) {
                    shouldBind = true
                } else if (AiAliveTemplateChecker.isAiAliveModel(nleModel) && AiAliveTemplateChecker.hasAiAliveMaterial(
                        nleModel
                    )
                ) {
                    shouldBind = true
                }
            }
            if (shouldBind && currentTheme != null) {
                bindNleModel(currentTheme, nleModel)
            }
        }
    }

    private fun notifyAiApi() {
        // Does nothing when musicController resolves to null.
        musicController?.notifyReady()
    }

    companion object {
        /**
         * Entries are addressed by position through the property getters above, so this order must
         * match the indices they use.
         */
        @JvmField
        val delegatedProperties: Array<PropertyRef<Any>> = arrayOf<PropertyRef<Any>>(
            PropertyRefImpl(EditAutoCutComponent::class.java, "editAdapterApi",
                "getEditAdapterApi()Lcom/ss/android/ugc/gamora/editor/adapter/EditAdapterApi;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "editUgcTemplateApi",
                "getEditUgcTemplateApi()Lcom/ss/android/ugc/gamora/ugctemplate/EditUgcTemplateApi;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "autoCutMediaListBridge",
                "getAutoCutMediaListBridge()Lcom/ss/android/ugc/aweme/shortvideo/autocut/AutoCutMediaListBridge;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "model",
                "getModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "editMusicControlApi",
                "getEditMusicControlApi()Lcom/ss/android/ugc/gamora/editor/IEditMusicController;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "editAdjustClipsApi",
                "getEditAdjustClipsApi()Lcom/ss/android/ugc/aweme/shortvideo/editcut/EditAdjustClipsApi;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "editPreviewApi",
                "getEditPreviewApi()Lcom/ss/android/ugc/gamora/editor/preview/TiktokEditPreviewApi;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "editStickApi",
                "getEditStickApi()Lcom/ss/android/ugc/gamora/editor/sticker/core/EditStickerApi;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "editLyricStickerApi",
                "getEditLyricStickerApi()Lcom/ss/android/ugc/gamora/editor/sticker/lyric/LyricStickerEditPageApi;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "aiCaptionComponentApi",
                "getAiCaptionComponentApi()Lcom/ss/android/ugc/aweme/aicaption/AIMemeApiComponent;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "gestureApi",
                "getGestureApi()Lcom/ss/android/ugc/gamora/editor/gesture/EditGestureApi;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "editControlApi",
                "getEditControlApi()Lcom/ss/android/ugc/aweme/shortvideo/edit/editcontrol/EditControlApi;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "activity",
                "getActivity()Landroidx/fragment/app/FragmentActivity;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "editCutMusicApi",
                "getEditCutMusicApi()Lcom/ss/android/ugc/gamora/editor/cutmusic/EditCutMusicApi;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "editAutoCutCancellationApi",
                "getEditAutoCutCancellationApi()Lcom/ss/android/ugc/aweme/shortvideo/autocut/EditAutoCutCancellationApi;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "editCutToolbarApi",
                "getEditCutToolbarApi()Lcom/ss/android/ugc/gamora/editor/toolbar/EditToolbarApi;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "baseEditToolbarApi",
                "getBaseEditToolbarApi()Lcom/ss/android/ugc/gamora/editor/toolbar/BaseEditToolbarApi;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "editVolumeV2Api",
                "getEditVolumeV2Api()Lcom/ss/android/ugc/gamora/editor/volume/EditVolumeV2Api;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "editSecondPageState",
                "getEditSecondPageState()Lcom/ss/android/ugc/gamora/editor/EditSecondPageState;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "gestureService",
                "getGestureService()Lcom/bytedance/createx/editor/gesture/IGestureService;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "editMusicApi",
                "getEditMusicApi()Lcom/ss/android/ugc/gamora/editor/music/EditMusicApi;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "autoCutPreFetchPugcTemplateApi",
                "getAutoCutPreFetchPugcTemplateApi()Lcom/ss/android/ugc/aweme/shortvideo/autocut/AutoCutPreFetchPugcTemplateApi;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "musicController",
                "getMusicController()Lcom/ss/android/ugc/gamora/editor/IEditMusicController;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "silentAutoCaptionApi",
                "getSilentAutoCaptionApi()Lcom/ss/android/ugc/aweme/shortvideo/subtitle/SilentAutoCaptionApiComponent;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "autoCutImagePreviewApi",
                "getAutoCutImagePreviewApi()Lcom/ss/android/ugc/aweme/shortvideo/autocut/AutoCutImagePreviewComponentApi;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "autoCutPreloadApi",
                "getAutoCutPreloadApi()Lcom/ss/android/ugc/aweme/autocut/AutoCutPreloadingApi;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "mixEditingMaterialAiAliveApi",
                "getMixEditingMaterialAiAliveApi()Lcom/ss/android/ugc/gamora/editor/mixediting/ailive/MixEditingMaterialAiAliveApi;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "templateAutoCutAIApi",
                "getTemplateAutoCutAIApi()Lcom/ss/android/ugc/aweme/shortvideo/autocut/TemplateAutoCutAIApi;", 0),
            PropertyRefImpl(EditAutoCutComponent::class.java, "lyricBusinessApi",
                "getLyricBusinessApi()Lcom/ss/android/ugc/gamora/lyrics/ILyricStickerEffectDataLogicComponent;", 0)
        )

        @JvmField
        val companion8 = Companion8()

        const val DEFAULT_LIMIT = 8
    }
}
