/*
 * For eligible edit models, mounts a friends scene into the parent container and registers back
 * handlers. It also keeps uiState's currentPage in step with the preview's current page and starts
 * a presenter. The friends scene comes from a lazy value when the scene mode flag is negative;
 * otherwise it is built once and cached. uiState stays private and mutable, and FriendsScene
 * receives only its read-only view.
 */
package app.ui

import Y.AObserverS211S0100000_23_I1
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import online.lihon.tiktok.R

class ImageEditFriendsScene(
    diContainer: DiContainer,
    private val parentScene: ParentScene,
    ) : BaseComponent(),
    DiContainerOwner,
    FriendsSceneApi {

    private val mode: Int = FeatureFlags52.sceneMode
    override val diContainer: DiContainer = diContainer
    override val apiComponent: FriendsSceneApi = this

    val editModel: VideoPublishEditModel by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)

    /**
     * Holds the scene built in non-lazy mode, so repeated reads of friendsScene return one
     * instance.
     */
    private var featureEnabledCache: FriendsScene? = null

    private val friendsScene: FriendsScene
        get() {
            if (mode < 0) {
                return friendsSceneLazy!!.value as FriendsScene
            }

            return featureEnabledCache ?: FriendsScene(uiStateFlow).also {
                featureEnabledCache = it
            }
        }

    private var friendsSceneLazy: LazyValue? =
        if (mode < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 321)) else null

    private val presenterLazy: LazyValue = LazyFactory.create(AwS526S0100000_23_I1(this, 322))
    private val presenter: LifecycleHelper2 get() = presenterLazy.value as LifecycleHelper2

    private val editPreviewApi: EditPreviewApi2 by DiProvider.inject(diContainer, EditPreviewApi2::class.java, null)

    private val uiState: MutableStateFlow2<FriendsUiState> =
        StateFlows.create(FriendsUiState(activeFriendsValue = 0))
    private val uiStateFlow: StateFlow2<FriendsUiState> = FlowUtils.readOnly(uiState)

    private fun observeSceneEvents() {
        diContainer.get(ComponentRegistry4::class.java, null)
            .register(BackHandler2::class.java, AwS557S0100000_23_I1(this, 238))
    }

    private fun bindPreviewState() {
        // Falls back to page 0 when the preview has no current page yet.
        val initialValue = editPreviewApi.currentPage().value ?: 0
        // Retry until the page is written without a concurrent change in between.
        while (true) {
            val currentState = uiState.value
            if (uiState.compareAndSet(currentState, currentState.copy(currentPage = initialValue))) {
                break
            }
        }
        editPreviewApi.currentPage().observe(
            this,
            AObserverS211S0100000_23_I1(this, 95)
        )
        diContainer.get(ComponentRegistry4::class.java, null)
            .register(BackHandler2::class.java, AwS557S0100000_23_I1(this, 240))
    }

    override fun onCreate() {
        super.onCreate()

        // Ineligible models get no scene, handlers or presenter. onDestroy repeats this check to
        // decide whether to stop the presenter and clear EditSessionFlags.active.
        if (!FriendsSceneEligibility.isEligible(editModel)) return

        if (SocialEditModelHelper.shouldShowFriends(editModel)) EditSessionFlags.begin()
        // This is the first read of friendsScene, which creates or loads it. uiStateFlow is
        // already set because property initializers run before onCreate.
        parentScene.add(R.id.h68, friendsScene, "ImageEditActiveFriendsSignalScene")
        observeSceneEvents()
        bindPreviewState()
        presenter.start()
    }

    override fun onDestroy() {
        if (FriendsSceneEligibility.isEligible(editModel)) {
            presenter.stop()
            EditSessionFlags.active = false
        }
        super.onDestroy()
    }

    companion object {
        const val PAGE_COUNT = 8
    }
}
