/*
 * Serves the audio effect API and owns one AudioEffectScene, which it creates on first use and
 * adds to parentScene under containerId. On its first call, setupView builds the scene's content
 * view, horizontal voice list, adapter, presenter and bottom sheet. On every call it reloads the
 * category page, registers a new load listener and opens the bottom sheet. onEditModelUpdated
 * clears the applied audio effect, then emits a refresh event that the scene observes to redraw
 * its list.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import online.lihon.tiktok.R

/**
 * AudioEffectScene 的持有类
 */
class AudioEffectSceneHolder(private val diContainer: DiContainer,
                             val parentScene: ParentScene,
                             private val containerId: Int)
    : BaseComponent(), EditAudioEffectApi, DiContainerOwner {

    /**
     * This caches the scene that getAudioEffectScene builds when sceneInitMode is not negative.
     */
    var _editProcessSpeedScene: AudioEffectScene? = null

    var sceneInitMode: Int = SceneInitStrategy.VALUE

    // 配置值小于 0 时改为懒加载 scene
    var audioEffectSceneLazy: Lazy<AudioEffectScene>? =
        if (sceneInitMode < 0) lazy {
            AudioEffectScene(getDiContainer()).also {
                parentScene.add(containerId, it, "EditAudioEffectScene")
            }
        } else null

    private val refreshData = EventLiveData<Unit>()

    /**
     * This is the same object as refreshData, exposed only as the read-only event type.
     */
    private val refreshEvent: LiveEvent<Unit> = refreshData

    override fun getRefreshEvent(): LiveEvent<Unit> {
        return this.refreshEvent
    }

    override fun getApiComponent(): ApiComponent {
        getAudioEffectApi()
        return this
    }

    override fun getDiContainer(): DiContainer {
       return this.diContainer
    }

    override fun setupView() {
        val audioEffectScene = getAudioEffectScene()
        val mParentScene = audioEffectScene.parentScene as ParentScene?
        mParentScene?.show(audioEffectScene)

        // The state is read on every call, but the adapter receives only the value current when it
        // is first created.
        audioEffectScene.audioState =
            audioEffectScene.sharedViewModel.value.getAudioState().value as CaptionRequestHolder?
        ViewHooks.showView(audioEffectScene.rootLayout)
        val context = SceneContexts.requireContext(audioEffectScene)
        val container = audioEffectScene.rootLayout
        // The view tree is built only once. Later calls reuse it and only reload the page and add
        // a listener.
        if (audioEffectScene.contentView == null) {
            val view = ViewHooks.inflate(ViewHooks.layoutInflaterFrom(context), R.layout.vb, container, false)
            audioEffectScene.contentView = view
            view?.findViewById<View>(R.id.tv_effect_hint)
            audioEffectScene.effectPanelPresenter =
                EffectPanelPresenter(audioEffectScene.contentView?.findViewById<FrameLayout>(R.id.n37))
            audioEffectScene.bottomSheetView =
                audioEffectScene.contentView!!.findViewById(R.id.voice_conversion_bottom_sheet)
            val closeView = audioEffectScene.contentView!!.findViewById<View>(2131402242)
            ViewHooks.setOnClickListener(View.OnClickListener {
                audioEffectScene.bottomSheetController?.dismiss()
            }, closeView)
            audioEffectScene.voiceListView =
                audioEffectScene.contentView!!.findViewById<RecyclerView>(R.id.voice_list)
            // Orientation 0 is the horizontal constant, and the layout is not reversed.
            val manager = LinearLayoutManager(SceneContexts.requireContext(audioEffectScene), 0, false)
            audioEffectScene.layoutManager = manager
            audioEffectScene.voiceListView?.layoutManager = manager
            // publishEditModel must be non-null here, or the !! throws.
            val adapter = VoiceEffectAdapter(
                SceneOwners.lifecycleOwner(audioEffectScene),
                audioEffectScene.audioState,
                audioEffectScene.publishEditModel,
                audioEffectScene.publishEditModel!!.veAudioEffectParam,
                audioEffectScene.sharedViewModel.value
            )
            audioEffectScene.voiceAdapter = adapter
            adapter.hostScene = audioEffectScene
            audioEffectScene.voiceListView?.adapter = adapter
            // Passing false means a page with no match leaves the applied effect untouched.
            audioEffectScene.showCategoryPage(EditModelHolder.getCategoryPage(), false)
            AudioEffectManagerProvider.get().addListener(AudioEffectLoadListener(audioEffectScene))
            val controller = BottomSheetController(audioEffectScene.contentView, audioEffectScene.bottomSheetView, container)
            audioEffectScene.bottomSheetController = controller
            controller.listener = BottomSheetStateListener(audioEffectScene)
        } else {
            audioEffectScene.showCategoryPage(EditModelHolder.getCategoryPage(), false)
            AudioEffectManagerProvider.get().addListener(AudioEffectLoadListener(audioEffectScene))
        }
        audioEffectScene.contentView?.let {
            // 4 is View.INVISIBLE, so the content keeps its layout space while hidden before the
            // bottom sheet is shown.
            ViewHooks.setVisibility(4, it)
        }
        audioEffectScene.bottomSheetController?.show(BottomSheetShowCallback(audioEffectScene))
    }

    override fun onEditModelUpdated(
        editPreviewViewModel: EditPreviewApi,
        publishEditModel: VideoPublishEditModel?
    ) {
        // The preview and the model are reset before emitting, so observers redraw after the
        // reset.
        editPreviewViewModel.applyAudioEffect(EffectResultFactory.empty())

        EditModelHolder.resetAudioEffect(publishEditModel)

        this.refreshData.emit(Unit)
    }

    private fun getAudioEffectScene(): AudioEffectScene {
        // Both paths add the scene once under the tag EditAudioEffectScene, and the lazy path does
        // so inside its initializer.
        if (sceneInitMode < 0) {
            return audioEffectSceneLazy!!.value
        }
        var scene = _editProcessSpeedScene
        if (scene == null) {
            scene = AudioEffectScene(getDiContainer())
            parentScene.add(containerId, scene, "EditAudioEffectScene")
            _editProcessSpeedScene = scene
        }
        return scene
    }

    fun getAudioEffectApi(): EditAudioEffectApi {
        return this
    }
}
