/*
 * Drives the album selection list. It holds its state and builds its view and action holder
 * through the BaseComponent providers. Each setter replaces one field of
 * AlbumBottomSelectionListState through setState. After onCreate registers this presenter with the
 * live-photo sync manager, live-photo changes come back through onLivePhotoStateChanged as
 * single-item refresh requests. getThumbnailView maps a media model to its on-screen view through
 * gridPresenter, which must be assigned before lookups can succeed.
 */
package app.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import be.BaseComponent
import com.ss.android.ugc.aweme.mediachoose.helper.LivePhotoInfo
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

class AlbumMediaGridPresenter(
    parent: ParentScene,
    override val diContainer: DiContainer
) : BaseComponent<LivePhotoPreviewView, AlbumRecyclerFragment, AlbumBottomSelectionListState, SelectionListActionHolder>(parent),
    LivePhotoPreviewView,
    LivePhotoListener,
    DiContainerOwner {

    /**
     * Stays null until it is assigned; while it is null, getThumbnailView returns null.
     */
    var gridPresenter: AlbumRecyclerFragment? = null

    val albumSelectionDataApi: AlbumSelectionDataApi by DiExtensions.diOf(diContainer, AlbumSelectionDataApi::class.java, null)
    private val livePhotoSyncManager: LivePhotoSyncManager by DiExtensions.diOf(diContainer, LivePhotoSyncManager::class.java, null)
    /**
     * Replaced by bindListener.
     */
    var listener: MediaGridListener = DefaultMediaGridListener

    override val stateProvider: () -> AlbumBottomSelectionListState =
        { AlbumBottomSelectionListState(emptyList(), null, null, null, null, null) }
    override val actionHolderProvider: () -> SelectionListActionHolder = { SelectionListActionHolder(this) }
    override val viewProvider: () -> AlbumRecyclerFragment = { AlbumRecyclerFragment(this) }

    /**
     * Exposed to callers through getEventFlow.
     */
    val events: MutableEventFlow<ActionHolder5> = EventFlows.create(0, 0, null, 7)

    override fun onCreate() {
        super.onCreate()
        CoroutineLauncher.launch(lifecycleScope, null, null, SelectionListObserver(this, null), 3)
        // Registration makes onLivePhotoStateChanged receive updates from the sync manager.
        livePhotoSyncManager.addListener(this)
    }

    override fun getEventFlow(): EventFlow<ActionHolder5> = events

    override fun bindListener(listener: MediaGridListener) {
        this.listener = listener
    }

    override fun onLivePhotoStateChanged(model: TikTokMediaModel) {
        // Changes to models that are not live photos are ignored.
        if (!model.isLivePhoto()) return
        // Wraps just this model, so the refresh request covers one item rather than the whole
        // list.
        setState { copy(refreshItems = SlotValue(listOf(model))) }
    }

    /**
     * Returns null at the first missing link: no grid, no adapter, a model absent from the adapter
     * (index below 0), no layout manager, or no view found at that position.
     */
    override fun getThumbnailView(model: TikTokMediaModel): View? {
        val presenter = gridPresenter ?: return null
        val adapter = presenter.adapter ?: return null
        val position = adapter.indexOf(model)
        if (position < 0) return null
        val layoutManager = presenter.layoutManager ?: return null
        return layoutManager.findViewByPosition(position)
    }

    override fun setMediaList(list: List<TikTokMediaModel>) {
        setState { copy(selectedList = list) }
    }

    override fun setLivePhotoInfo(map: Map<String, LivePhotoInfo>) {
        setState { copy(preSelectedLivePhotoInfoMap = map) }
    }

    override fun setPosition(position: Int) {
        setState { copy(scrollPosition = SlotValue(position)) }
    }

    override fun setExtraInfo(map: Map<String, String>) {
        setState { copy(selectedMediaPreviewPaths = map) }
    }
}
