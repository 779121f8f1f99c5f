/*
 * Injects the selection context, session data, selection config and an optional platform service,
 * and keeps a UI state holding the bar color and whether the bar shows. bindBottomBar creates a
 * child group component and resolves a preview view and toolbar from the child's container.
 * previewView and bottomBar expose those two views and stay null until bindBottomBar runs or a
 * setter fills them. awaitReady waits on the signal that bindBottomBar completes as its last step.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.album.internal.AlbumOpenApiSessionData
import com.ss.android.ugc.aweme.shortvideo.album.service.CreationAlbumPlatformService
import com.ss.ugc.aweme.creation.base.AlbumSelectionConfigModel
import online.lihon.tiktok.R

internal class AlbumBottomBarComponent(parent: ParentScene, diContainer: DiContainer) :
    BaseScene<AlbumBottomBarHost>(parent, diContainer), AlbumBottomBarHost {

    private val selectMaterialContext: ChooseMediaContext by getDiContainer().inject(ChooseMediaContext::class.java, null)
    val sessionData: AlbumOpenApiSessionData by getDiContainer().inject(AlbumOpenApiSessionData::class.java, null)
    val selectionConfig: AlbumSelectionConfigModel by getDiContainer().inject(AlbumSelectionConfigModel::class.java, null)
    val albumPlatformService: CreationAlbumPlatformService? by getDiContainer().injectOrNull(CreationAlbumPlatformService::class.java, null)

    /**
     * The bar starts visible unless BottomBarType.shouldHideBottomBar says otherwise;
     * setBackgroundColor later replaces only bottomBarColor by copying this state.
     */
    private val uiState =
        MutableUiState(AlbumBottomBarState(bottomBarColor = R.attr.bx, showBottomBar = !BottomBarType.shouldHideBottomBar()))
    private var bottomBarCallback: LivePhotoPreviewView? = null
    private var bottomBarActions: PreviewToolbar? = null

    override val layoutRes: Int = R.layout.eth
    override val previewView: LivePhotoPreviewView? get() = bottomBarCallback
    override val bottomBar: PreviewToolbar? get() = bottomBarActions
    override fun createSceneArgs(): ParentScene = AlbumBottomBarArgs(layoutRes, uiState)

    private val refreshSignal = KevaKeyProvider.create()

    override fun bindBottomBar(parent: ParentScene) {
        val selectionState = selectMaterialContext.selectionState
        registerChild("AlbumBottomBarGroupComponent") {}
        val group = createChild("AlbumBottomBarGroupComponent") {
            AlbumBottomBarGroupComponent(this@AlbumBottomBarComponent, parent, selectionState)
        }.holder.findDiContainer()
        // Both views are resolved from the child's container; if no container is found, both
        // become null.
        bottomBarCallback = group?.resolve(null, LivePhotoPreviewView::class.java)
        bottomBarActions = group?.resolve(null, PreviewToolbar::class.java)
        // Completed only after both views are assigned, so anything waiting in awaitReady resumes
        // with previewView and bottomBar already set.
        refreshSignal.complete(Unit)
    }

    /**
     * Overwrites whatever bindBottomBar resolved; a later bindBottomBar call overwrites it again.
     */
    fun setBottomBarCallback(fallback: LivePhotoPreviewView) {
        bottomBarCallback = fallback
    }

    fun setBottomBarActions(bar: PreviewToolbar) {
        this.bottomBarActions = bar
    }

    override suspend fun awaitReady() {
        refreshSignal.await()
    }

    override fun setBackgroundColor(color: Int) {
        uiState.update({
            copy(bottomBarColor = color)
        }, true)
    }
}
