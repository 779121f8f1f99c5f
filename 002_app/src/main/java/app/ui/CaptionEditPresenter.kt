package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.als.BackHandler2
import com.bytedance.als.LiveEvent
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.inlinecaption.CaptionUtterance
import com.ss.android.ugc.aweme.shortvideo.subtitle.EditCaptionScene
import adapters.CaptionComparator
import kotlin.jvm.internal.AFwS191S0000000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS97S0110000_23_I1
import captions.CaptionListHelper

class CaptionEditPresenter(
    override val diContainer: DiContainer,
    private val parentScene: ParentScene,
    private val index: Int,
    private val panelData: CaptionPanelData
) : BaseComponent(), CaptionApiComponent, DiContainerOwner {

    private var captionController: CaptionController? = null
    private var title: String? = null

    private val captionScene: EditCaptionScene by lazy(AwS526S0100000_23_I1(this, 641))

    val editModel by DiProvider.delegate(diContainer, VideoPublishEditModel::class.java, null)
    private val editAdapterApi by DiProvider.delegate(diContainer, EditAdapterApi::class.java, null)
    val editPreviewApi by DiProvider.lazyDelegate(diContainer, EditPreviewApi::class.java, null)
    private val editSecondPageState by DiProvider.lazyDelegate(diContainer, EditSecondPageState::class.java, null)

    private val memeAudioCaptionApiComponent: MemeAudioCaptionApiComponent? by
        DiProvider.lazyDelegate(diContainer, MemeAudioCaptionApiComponent::class.java, null)

    private val captionState: CaptionState?
        get() = editAdapterApi.stateHolder.getCurrentState() as CaptionState?

    private val captionTimeline: CaptionTimeline?
        get() = captionState?.timeline

    private val captionUtterancesLive = BackHandler2<List<CaptionUtterance>>(null)

    override val captionUtterances: CaptionUtterancesLiveData<List<CaptionUtterance>>
        get() = captionUtterancesLive

    override val apiComponent: ApiComponent
        get() = asApi()

    private val seekSubject: BooleanPairSubject<Long?> = BooleanPairSubject()
    override val seekEventValue: LiveEvent<Long>
        get() = seekSubject

    private val durationLiveValue = MutableLiveData<Int>()
    override val durationLive: MutableLiveData<Int>
        get() = durationLiveValue

    override val subtitleSource: CaptionController?
        get() = captionController

    private val subs: BooleanPairSubject<Unit?> = BooleanPairSubject()
    override val dismissEvent: LiveEvent<Unit>
        get() = subs

    private val volumeLiveValue = MutableLiveData<Int>()
    override val volumeLive: MutableLiveData<Int>
        get() = volumeLiveValue

    private val subj: BooleanPairSubject<Unit?> = BooleanPairSubject()
    override val cancelEvent: LiveEvent<Unit>
        get() = subj

    private val retrySubject: BooleanPairSubject<Unit?> = BooleanPairSubject()
    override val retryEvent: LiveEvent<Unit>
        get() = retrySubject

    private val clearSubject = MutableLiveData<Unit>()
    override val clearLive: LiveData<Unit>
        get() = clearSubject

    private val stateLive = MutableLiveData<CaptionPanelData>()
    override val stateLiveData: LiveData<CaptionPanelData>
        get() = stateLive

    private val subj2 = MutableLiveData<Boolean>()
    override val visibleLive: LiveData<Boolean>
        get() = subj2

    private val msgLive = MutableLiveData<Pair<String, Boolean>>()
    override val messageLive: LiveData<Pair<String, Boolean>>
        get() = msgLive

    private val completeSubject = MutableLiveData<Unit>()
    override val completeLive: LiveData<Unit>
        get() = completeSubject

    private val liveData = MutableLiveData<Pair<String, Int>>()
    override val hashTagLive: MutableLiveData<Pair<String, Int>>
        get() = liveData

    private val stickersSubject: BooleanPairSubject<List<TextStickerData>?> = BooleanPairSubject()
    override val stickers: LiveEvent<List<TextStickerData>>
        get() = stickersSubject

    override val selection: MutableLiveData<Int>
        get() = zoomLive

    private val zoomLive = MutableLiveData<Int>()

    override val ready: Boolean
        get() {
            val tk = captionController
            return tk != null && tk.isReady()
        }

    override fun clearSelection() {
        captionController?.clearSelection()
    }

    override fun refresh() {
        if (PublishParamsFactory.isEnabled(editModel)) {
            if (editModel.creativeModel.inlineCaptionModel == null) {
                return
            }
            val stickers = captionState?.captions?.also {
                ListUtils2.sort(CaptionComparator(10), it)
            }
            updateCaptions(stickers)
            if (stickers != null) {
                if (!CaptionModelUtil.checkModel(editModel)) {
                    editModel.creativeModel.inlineCaptionModel?.utterances?.clear()
                    for (i in stickers.indices) {
                        editModel.creativeModel.inlineCaptionModel?.utterances?.add(
                            CaptionStickerFactory.create(ListProtector.get(stickers, i), i)
                        )
                    }
                }
            } else {
                editModel.creativeModel.inlineCaptionModel = null
            }
        }
    }

    override fun reset() {
        subs.post(null)
    }

    override fun hide() {
        parentScene.hide(captionScene)
        EditCaptionScene.setCaptionVisible(captionScene, false)
        editSecondPageState?.updateState(AFwS191S0000000_23_I1.`get$arr$`(221))
        memeAudioCaptionApiComponent?.let {
            MemeAudioCaptionHelper.update(it, false)
        }
    }

    override fun dismiss() {
        completeSubject.value = Unit
    }

    override fun onCreate() {
        super.onCreate()
        EditModelChecker.disposableBag = DisposableBag()
    }

    override fun onDestroy() {
        super.onDestroy()
        EditModelChecker.disposableBag?.dispose()
        EditModelChecker.disposableBag = null
    }

    override fun clear() {
        clearSubject.value = Unit
    }

    override fun resume() {
        retrySubject.post(Unit)
    }

    override fun setDuration(value: Int) {
        durationLiveValue.value = value
    }

    override fun renderHashTag(pair: Pair<String, Int>) {
        liveData.setValue(pair)
    }

    override fun updateCaptions(list: ArrayList<TextStickerData>?) {
        val state = panelData
        val language = editModel.creativeModel.inlineCaptionModel?.selectLanguage ?: ""
        state.update(language, list, null, null)
    }

    override fun setCaptions(value: Int) {
        zoomLive.value = value
    }

    override fun setVolume(value: Int) {
        volumeLiveValue.value = value
    }

    override fun replaceMusic(model: NLEModel) {
        captionController?.applyModel(model)
    }

    override fun showState(state: CaptionPanelData) {
        stateLive.value = state
    }

    override fun setVisible(visible: Boolean) {
        subj2.value = visible
    }

    override fun seek(time: Long) {
        seekSubject.post(time)
    }

    override fun setTitle(title: String) {
        this.title = title
        if (parentScene.isAdded(captionScene)) {
            parentScene.show(captionScene)
        }
        EditCaptionScene.setCaptionVisible(captionScene, true)
        editSecondPageState?.updateState(AFwS191S0000000_23_I1.`get$arr$`(222))
        memeAudioCaptionApiComponent?.let {
            MemeAudioCaptionHelper.update(it, true)
        }
    }

    override fun play(playing: Boolean) {
        if (!editModel.hasMusic()) {
            if (playing) {
                val api = diContainer.get(ApiComponentRegistry::class.java, null).findApi(MusicPanelApi::class.java)
                api?.refresh()
            }
            subj.post(null)
            return
        }
        val musicId = editModel.getMusicId()
        if (!musicId.isNullOrEmpty()) {
            val music: AVMusic? = MusicBeanUtilKt.extractAVMusic(editModel.creativeModel.musicBuzModel)
            if (music == null || !music.isLocalMusic()) {
                EditModelChecker.checkMusic(editModel.getMusicId(), AwS97S0110000_23_I1(this, playing, 7))
                return
            }
        }
    }

    override fun bindEditModel(model: VideoPublishEditModel, previewApi: EditPreviewApi?) {
        if (model.isCurrentAutoCutMode()) {
            val player = previewApi?.getPreviewController()?.getPlayer()
            if (player is AutoCutPreviewPlayer) {
                player.syncAutoCut()
            }
        }
        captionController = DefaultCaptionController(model)
    }

    override fun setUtterances(list: List<CaptionUtterance>, smooth: Boolean) {
        if (smooth || captionUtterancesLive.get() != list || CaptionListHelper.getList(editModel) != list) {
            captionUtterancesLive.set(list)
        }
    }

    override fun loadStickers(stickers: ArrayList<TextStickerData>) {
        stickersSubject.post(stickers)
    }

    fun asApi(): CaptionApiComponent = this
}
