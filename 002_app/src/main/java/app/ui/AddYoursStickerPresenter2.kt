package app.ui

import Y.AObjectS241S0100000_36_I1
import Y.AObserverS224S0100000_36_I1
import androidx.lifecycle.LiveData
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import com.ss.android.ugc.gamora.editor.sticker.addyours.AddYoursRecommend
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS132S1100000_36_I1
import kotlin.jvm.internal.AwS401S0200000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1

class AddYoursStickerPresenter2(
    override val diContainer: DiContainer,
) : BaseComponent(), AddYoursListener, DiContainerOwner {

    private var addYoursRecommendCache: AddYoursRecommend? = null
    private var addYoursProviderCache: AddYoursEditCallbacks? = null
    private var loadingStateCache: MutableLiveState<Boolean>? = null
    var addYoursStickerModel: AddYoursStickerModel? = null
    var addYoursFlag: Boolean = false

    // A negative mode resolves the recommend, provider and loading state through lazies instead of cached fields.
    private var mode = InitStrategy.mode

    private val modelDelegate = DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    val model: VideoPublishEditModel by modelDelegate

    private val stickerApiDelegate = DiProvider.injectLazy(diContainer, GlobalEditStickerNewEngineApi::class.java, null)
    val stickerApi: GlobalEditStickerNewEngineApi? by stickerApiDelegate

    private val editSecondPageStateDelegate = DiProvider.injectLazy(diContainer, EditSecondPageState::class.java, null)
    private val editSecondPageState: EditSecondPageState? by editSecondPageStateDelegate

    private val editPreviewApiDelegate = DiProvider.injectLazy(diContainer, EditPreviewApi::class.java, null)
    val editPreviewApi: EditPreviewApi? by editPreviewApiDelegate

    private val imageModeSwitchApiDelegate = DiProvider.injectLazy(diContainer, ImageModeSwitchApi::class.java, null)
    private val imageModeSwitchApi: ImageModeSwitchApi? by imageModeSwitchApiDelegate

    private val recommendLazy = if (mode < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 837)) else null

    private val loadingStateLazy = if (mode < 0) LazyFactory.create(AFwS161S0000000_36_I1.`get$arr$`(246)) else null

    private val addYoursProviderLazy = if (mode < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 836)) else null

    val addYoursRecommend: AddYoursRecommend
        get() {
            if (mode >= 0) {
                return addYoursRecommendCache ?: AddYoursRecommend(
                    ActivityResolver.contextOf(this@AddYoursStickerPresenter2),
                    this@AddYoursStickerPresenter2,
                    diContainer,
                    model,
                ).also { addYoursRecommendCache = it }
            }
            return recommendLazy!!.value as AddYoursRecommend
        }

    override val recommendApi: AddYoursRecommendApi
        get() = addYoursRecommend

    private val addYoursProvider: AddYoursEditCallbacks
        get() {
            if (mode < 0) {
                return addYoursProviderLazy!!.value as AddYoursEditCallbacks
            }
            return addYoursProviderCache ?: AddYoursEditDelegate(
                model,
                addYoursRecommend,
            ).also { addYoursProviderCache = it }
        }

    override val addYoursProviderPlaceholder: AddYoursEditCallbacks
        get() = addYoursProvider

    override val apiComponent: ApiComponent
        get() = asComponent()

    val loadingState: MutableLiveState<Boolean>
        get() {
            if (mode >= 0) {
                return loadingStateCache ?: MutableLiveState(false).also {
                    loadingStateCache = it
                }
            }
            return loadingStateLazy!!.value as MutableLiveState<Boolean>
        }

    private fun observeData() {
        if (AddYoursTipHelper.shouldShowCancelTip(model)) {
            imageModeSwitchApi
                ?.sceneEvent()
                ?.observe(
                    this,
                    AObjectS241S0100000_36_I1(this, 184),
                )
            val liveData: LiveData<Unit>? =
                if (AddYoursExperimentFlag.lazyValue.value as Boolean) {
                    editPreviewApi?.addYoursLiveData()
                } else {
                    editPreviewApi?.defaultLiveData()
                }
            liveData?.observe(
                this,
                AObserverS224S0100000_36_I1(this, 90),
            )
            addYoursRecommend.loadingLiveData.observe(
                this,
                AObserverS224S0100000_36_I1(this, 91),
            )
            if (ContentSourceUtils.isTopicSource(model)) {
                val ps = editPreviewApi
                if (ps is EditPreviewApiWithCancel) {
                    ps.cancelTipState()
                        ?.observe(
                            this,
                            AObserverS224S0100000_36_I1(this, 92),
                        )
                }
            }
            if (PublishParamsFactory.isAddYours(model)) {
                addYoursRecommend.updateTosTimestamp(
                    model.creativeModel.stickerModel.tosTimeStampForAyCommend,
                )
            }
            LiveDataObserver2.observe(
                loadingState,
                this,
                editSecondPageState,
                AObjectS241S0100000_36_I1(this, 185),
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        observeData()
    }

    override val addYoursSticker: AddYoursStickerModel?
        get() {
            val list = stickerApi?.stickersOfType(StickerType.ADD_YOURS)
            val first = list?.let(ListUtils3::first)
            val sticker = first?.stickerModel
            return sticker as? AddYoursStickerModel
        }

    override fun applyAddYoursSticker(sticker: StickerModel?) {
        val stickerToApply = sticker
            ?: stickerApi
                ?.stickers
                ?.firstOrNull { m -> m.stickerType == StickerType.ADD_YOURS }
        val loginHelper = AddYoursLoginHelper.instance
        loginHelper.requireLogin(
            ActivityResolver.activityOf(this@AddYoursStickerPresenter2),
            loginHelper.getLoginCallback(),
            AwS401S0200000_36_I1(stickerToApply, this@AddYoursStickerPresenter2, 78),
        )
    }

    override fun updateTopicText(candidate: String) {
        val sticker = stickerApi
            ?.stickers
            ?.firstOrNull { m -> m.stickerType == StickerType.ADD_YOURS }

        if (PublishParamsFactory.isAddYoursEnabled(model) &&
            LevelFlagChi2.isEnabled &&
            sticker != null
        ) {
            val oldTopic = (sticker as? AddYoursStickerModel)?.topicText
            stickerApi?.applySticker(
                StickerType.ADD_YOURS,
                sticker,
                candidate,
                AwS132S1100000_36_I1(this, oldTopic, 5),
            )
        } else {
            if (sticker is AddYoursStickerModel) {
                if (sticker.isCandidateState()) {
                    addYoursRecommend.viewState().reset()
                    AddYoursTracker.trackDisplay(model, sticker, "Displaying")
                }
                stickerApi?.removeSticker(sticker.copy(
                    sticker.baseStickerModel,
                    sticker.topicID,
                    sticker.topicText,
                    sticker.topicTextFromRecommendTopicList,
                    sticker.visible,
                    sticker.editable,
                    sticker.clickable,
                    sticker.addYoursInvitees,
                    sticker.addYoursEnterMethod,
                    sticker.isOperationSet,
                    sticker.fontSize,
                    sticker.topicType,
                    sticker.followTopicText,
                    sticker.followTopicId,
                    sticker.needRemindUserCanChangeTopic,
                    sticker.isEdited,
                    sticker.sourceOfTrendsAddYoursInVideo,
                    false,
                    sticker.initialRecommendTopicByContent,
                    sticker.videoCount,
                    true,
                    sticker.recommendAyInitialScale,
                ))
            }
            stickerApi?.applySticker(
                StickerType.ADD_YOURS,
                sticker,
                candidate,
                AFwS213S0000000_36_I1.`get$arr$`(121),
            )
        }
    }

    override fun onAddYoursSelected(sticker: AddYoursStickerModel) {
        if (PublishParamsFactory.isAddYoursEnabled(model)) {
            if (!LevelFlagChi2.isEnabled) {
                applyAddYoursSticker(sticker)
                return
            }
        }
        updateTopicText("")
    }

    fun launchAddYoursTopic(
        sticker: AddYoursStickerModel,
        stickerId: String,
    ) {
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(IoDispatcher.dispatcher),
            null,
            null,
            ImageEditAddYoursTopicGuideCoroutine(sticker, this@AddYoursStickerPresenter2, stickerId),
            3,
        )
    }

    fun asComponent(): AddYoursListener = this
}
