package app.ui

import Y.AObjectS241S0100000_36_I1
import Y.AObserverS224S0100000_36_I1
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import com.ss.android.ugc.aweme.utils.PerformanceTracker
import com.ss.android.ugc.gamora.editor.sticker.addyours.AddYoursRecommend
import kotlin.jvm.internal.AFwS191S0000000_23_I1
import kotlin.jvm.internal.AwS101S1200000_36_I1
import kotlin.jvm.internal.AwS401S0200000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import xsi.processInfoProvider

/**
 * Editor component for the Add Yours sticker: exposes the topic recommendation
 * and edit listeners and applies topic changes to the sticker.
 */
class AddYoursComponent(override val diContainer: DiContainer) : BaseComponent(), AddYoursListener, DiContainerOwner {

    // A negative mode creates the helpers through lazy delegates, otherwise they are cached by hand.
    var lazyMode: Int = LazyInitConfig.MODE

    val model: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)
    val infiniStickerApi: EditorInfiniStickerApi? by DiDelegates.injectOptional(diContainer, EditorInfiniStickerApi::class.java, null)
    val editPreviewApi: EditPreviewApi? by DiDelegates.injectOptional(diContainer, EditPreviewApi::class.java, null)
    private val editSecondPageState: EditSecondPageState? by DiDelegates.injectOptional(diContainer, EditSecondPageState::class.java, null)
    private val imageModeSwitchApi: ImageModeSwitchApi? by DiDelegates.injectOptional(diContainer, ImageModeSwitchApi::class.java, null)

    var recommend: AddYoursRecommend? = null
    var editCallbacks: AddYoursEditViewListener? = null
    var addYoursResultEvent: MutableLiveState<Boolean>? = null
    var addYoursSticker: AddYoursStickerModel? = null
    var tipShown: Boolean = false

    var recommendDelegate: Lazy<AddYoursEditListener>? = if (lazyMode < 0) lazy {
        AddYoursRecommend(ActivityResolver.getContext(this), this, diContainer, model)
    } else null

    var resultEventDelegate: Lazy<MutableLiveState<Boolean>>? = if (lazyMode < 0) lazy {
        MutableLiveState(false)
    } else null

    var editCallbacksDelegate: Lazy<AddYoursEditViewListener>? = if (lazyMode < 0) lazy {
        AddYoursEditDelegate(model, editListener)
    } else null

    val editListener: AddYoursEditListener
        get() {
            if (lazyMode < 0) {
                return recommendDelegate!!.value
            }
            return recommend ?: AddYoursRecommend(ActivityResolver.getContext(this), this, diContainer, model).also {
                recommend = it
            }
        }

    private val editViewListener: AddYoursEditViewListener
        get() {
            if (lazyMode < 0) {
                return editCallbacksDelegate!!.value
            }
            return editCallbacks ?: AddYoursEditDelegate(model, editListener).also {
                editCallbacks = it
            }
        }

    val resultEvent: MutableLiveState<Boolean>
        get() {
            if (lazyMode < 0) {
                return resultEventDelegate!!.value
            }
            return addYoursResultEvent ?: MutableLiveState(false).also { addYoursResultEvent = it }
        }

    override val apiComponent: ApiComponent
        get() = toListener()

    fun toListener(): AddYoursListener = this

    override fun provideEditListener(): AddYoursEditListener = editListener

    override fun provideEditViewListener(): AddYoursEditViewListener = editViewListener

    override fun onCreate() {
        super.onCreate()
        infiniStickerApi?.editEvent?.LIZ(this, AObjectS241S0100000_36_I1(this, 183))
        observeEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        finishEdit(etFrog = false)
    }

    fun finishEdit(etFrog: Boolean) {
        EditModelHelper2.clear(model)
        if (etFrog) {
            PerformanceTracker.startTrace(
                "tool_performance_add_yours_edit",
                processInfoProvider.currentProcessName(),
                -1L,
                null,
                null
            )
            return
        }
        PerformanceTracker.endTrace("tool_performance_add_yours_edit")
    }

    private fun observeEvents() {
        if (!AddYoursTipHelper.shouldShowCancelTip(model)) return

        imageModeSwitchApi?.modeChangeEvent?.LIZ(this, AObjectS241S0100000_36_I1(this, 181))

        editPreviewApi?.previewReadyEvent?.observe(this, AObserverS224S0100000_36_I1(this, 87))

        editListener.topicLiveData.observe(this, AObserverS224S0100000_36_I1(this, 88))

        if (EditModelUtils.isEditModelReady(model)) {
            editPreviewApi?.previewFinishEvent?.observe(this, AObserverS224S0100000_36_I1(this, 89))
        }

        if (PublishParamsFactory.hasAddYoursCommend(model)) {
            editListener.tosTimeStamp = model.creativeModel.stickerModel.tosTimeStampForAyCommend
        }

        LiveDataObserver2.observe(resultEvent, this, editSecondPageState, AObjectS241S0100000_36_I1(this, 182))
    }

    private fun registerStickerCallback() {
        if (!PublishParamsFactory.isAddYoursSupported(model)) return
        infiniStickerApi?.addOnStickerChangeListener(AwS539S0100000_36_I1(this, 835))
    }

    override fun findAddYoursSticker(): AddYoursStickerModel? {
        val items = infiniStickerApi?.getStickersByType(StickerType.ADD_YOURS)
        val first = items?.let { ListUtils3.firstItem(it) }
        return first as? AddYoursStickerModel
    }

    override fun requestLogin(sticker: StickerModel?) {
        val targetSticker = sticker
            ?: infiniStickerApi?.getStickersByType(StickerType.ADD_YOURS)?.let { ListUtils3.firstItem(it) }
        val loginHelper = AddYoursLoginHelper
        loginHelper.requireLogin(
            ActivityResolver.getActivity(this),
            loginHelper.getScene(),
            AwS401S0200000_36_I1(targetSticker, this, 77)
        )
    }

    override fun updateTopic(topic: String) {
        val sc = infiniStickerApi ?: return
        val type = StickerType.ADD_YOURS
        val existing = ListUtils3.firstItem(sc.getStickersByType(type))
        var currentTopicText: String? = null
        if (existing == null) {
            sc.updateSticker(type, null, topic, AFwS191S0000000_23_I1.`get$arr$`(208))
            return
        }
        if (PublishParamsFactory.isAddYoursSupported(model) && LevelFlagChi2.isEnabled) {
            // Update the sticker item in place with the new topic.
            if (existing is AddYoursStickerModel) {
                currentTopicText = existing.topicText
            }
            val item = ListUtils3.firstItem(sc.getStickerItems(type)) ?: return
            sc.updateSticker(
                type,
                item,
                topic,
                AwS101S1200000_36_I1(item, this, currentTopicText, 1)
            )
            return
        }
        // Commit the existing sticker as a displayed, non-candidate sticker.
        if (existing is AddYoursStickerModel) {
            if (existing.isCandidateState) {
                editListener.topicState.markDisplayed()
                AddYoursTracker.track(model, existing, "Displaying")
            }
            sc.commitSticker(
                existing.copy(
                    existing.baseStickerModel,
                    existing.topicID,
                    existing.topicText,
                    existing.topicTextFromRecommendTopicList,
                    existing.visible,
                    existing.editable,
                    existing.clickable,
                    existing.addYoursInvitees,
                    existing.addYoursEnterMethod,
                    existing.isOperationSet,
                    existing.fontSize,
                    existing.topicType,
                    existing.followTopicText,
                    existing.followTopicId,
                    existing.needRemindUserCanChangeTopic,
                    existing.isEdited,
                    existing.sourceOfTrendsAddYoursInVideo,
                    false,
                    existing.initialRecommendTopicByContent,
                    existing.videoCount,
                    true,
                    existing.recommendAyInitialScale
                ),
                CommitMode.COMMIT
            )
        }
        sc.applySticker(existing)
    }

    override fun commitAddYours(sticker: AddYoursStickerModel) {
        val gate = PublishParamsFactory.isAddYoursSupported(model)
        if (gate && !LevelFlagChi2.isEnabled) {
            requestLogin(sticker)
            return
        }
        updateTopic("")
    }

    fun launchTopicGuide(sticker: AddYoursStickerModel, text: String) {
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            AddYoursTopicGuide.show(sticker, this@AddYoursComponent, text)
        }
    }
}
