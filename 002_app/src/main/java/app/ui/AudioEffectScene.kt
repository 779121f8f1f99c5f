/*
 * Hosts the audio effect panel as a child scene whose list, adapter, presenter and bottom sheet
 * are built by AudioEffectSceneHolder.setupView, which reads rootLayout and so needs onCreateView
 * to have run first. Category pages from the shared preview model flow into showCategoryPage,
 * which loads the adapter and reselects the effect already applied to the edit model. Refresh
 * events only redraw the list. Teardown cancels downloads and releases the panel in onDestroy, and
 * drops load listeners in onDestroyView.
 */
package app.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.isFastImport
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import online.lihon.tiktok.R

/**
 * 视频发布页面的 AudioEffect 面板 Scene
 */
class AudioEffectScene(private val diContainer: DiContainer): Scene(), DiContainerOwner {
    /**
     * The holder dereferences this with !! when it builds the adapter, so the container must
     * supply it before setupView.
     */
    val publishEditModel: VideoPublishEditModel? by
    DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)

    val sharedViewModel: Lazy<EditPreviewApi> =
        ViewModelLocator.lazyApi(this, EditPreviewApi::class.java)

    private val audioEffectViewModel: EditAudioEffectApi by
    DiProvider.inject(diContainer, EditAudioEffectApi::class.java, null)

    var contentView: View? = null
    var bottomSheetView: View? = null
    var voiceListView: RecyclerView? = null
    var bottomSheetController: BottomSheetController? = null
    lateinit var sceneStateObserver: SceneStateObserver

    /**
     * This is created only by the holder's setupView, and until then showCategoryPage drops every
     * page it receives.
     */
    var voiceAdapter: VoiceEffectAdapter? = null
    var layoutManager: LinearLayoutManager? = null
    var pendingIndex = 0
    var mode = 0

    var effectPanelPresenter: EffectPanelPresenter? = null

    var audioState: CaptionRequestHolder? = null

    lateinit var rootLayout: FrameLayout

    override fun getDiContainer(): DiContainer = this.diContainer

    override fun onDestroy() {
        super.onDestroy()
        AudioEffectManagerProvider.get()
        AudioEffectManager.effectPlatform.value.downloader.cancel(1)
        effectPanelPresenter?.run {
            this.panelView?.release(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AudioEffectManagerProvider.get()
        // The holder adds a new load listener on every setupView call, so they pile up until this
        // clears them.
        AudioEffectManager.clearListeners()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        publishEditModel?.isFastImport()

        // This call passes true, so a page with no match also clears the applied effect, while the
        // holder's own call passes false.
        sharedViewModel.value.getCategoryPageData().observe(this, Observer<CategoryPageModel?> {
            showCategoryPage(it, true)
        })

        sceneStateObserver = SceneStateObserver(this)
        audioEffectViewModel.getRefreshEvent().observe(this, Observer<Unit> {
            voiceAdapter?.notifyDataSetChanged()
        })
    }

    fun showCategoryPageSelection(effect: Effect?) {
        effectPanelPresenter?.run {
            this.showEffect(effect)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView =
            ViewHooks.inflate(inflater, R.layout.euo, container, false) as FrameLayout

        rootLayout = rootView
        return rootView
    }

    fun showCategoryPage(categoryPageModel: CategoryPageModel?, needBackupEffect: Boolean) {
        // Each guard returns silently on no page, no adapter yet, the same page already shown
        // (compared with equals), or a page without an effect list.
        val model = categoryPageModel ?: return
        val adapter = voiceAdapter ?: return
        if (model == adapter.categoryPageModel) {
            return
        }

        val effects = model.categoryEffects?.effects ?: return

        adapter.effects = effects
        adapter.categoryPageModel = model
        adapter.notifyDataSetChanged()
        // A selection made by the user is kept, and only automatic restoration follows.
        if (adapter.userSelected) return
        val param = adapter.audioEffectParam
        // Restoration needs a non-empty applied effect path, a track type and an audio state.
        if (param?.effectPath == null || adapter.audioState == null) return
        if (adapter.audioEffectParam?.trackType == null) return
        if (TextUtils.isEmpty(adapter.audioEffectParam?.effectPath)) return

        if (adapter.audioEffectParam == null) {
            adapter.selectPosition(0)
            return
        }
        // 根据已应用的音效参数找到对应的 effect
        var appliedIndex = -1
        // Only effects whose unpacked folder exists are compared. Both branches set appliedIndex
        // when the paths are equal, and return@forEachIndexed ends only the current iteration, so
        // the last effect with that path wins whatever its tag.
        adapter.effects?.forEachIndexed { effectIndex, effect ->
            val unzipPath = effect.unzipPath
            if (unzipPath != null && FileExistsChecker.exists(unzipPath)) {
                if (EffectMatcher.matchesTag(effect, adapter.audioEffectParam?.effectTag) && TextUtils.equals(unzipPath, adapter.audioEffectParam?.effectPath)) {
                    appliedIndex = effectIndex
                    return@forEachIndexed
                }
                if (!EffectMatcher.matchesTag(effect, adapter.audioEffectParam?.effectTag) && TextUtils.equals(unzipPath, adapter.audioEffectParam?.effectPath)) {
                    appliedIndex = effectIndex
                }
            }
        }
        // Adapter positions run one ahead of effect indexes. A match at effect 2 selects position
        // 3, and no match turns -1 into 0.
        adapter.selectedIndex = ++appliedIndex
        if (adapter.selectedIndex > 0) {
            adapter.selectPosition(adapter.selectedIndex)
            return
        }
        // With no match and needBackupEffect set, position 0 is selected and both the preview and
        // the edit model have their audio effect cleared.
        if (needBackupEffect) {
            adapter.selectPosition(adapter.selectedIndex)

            adapter.editPreviewViewModel.applyAudioEffect(EffectResultFactory.empty())

            EditModelHolder.resetAudioEffect(adapter.publishEditModel)

            return
        }
    }
}
