/*
 * Coordinates the tab UI of story shooting on the camera screen. At creation it restores the top
 * tab and bottom mode from the mode-switch API, then subscribes to mode, tab, capture and camera
 * events. Dependencies come from diContainer; the top tab API is optional, and RecordControlApi is
 * used only when the container has it. Tab changes, capture finish and preview creation each pass
 * the negated guide-hint flag from a Keva repo to updateDotVisibility. onStartRecord hides the
 * tabs and reports the shoot mode once per change.
 */
package app.ui

import camera.CameraApiComponent
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

class StoryShootComponent2(override val diContainer: DiContainer) : BaseComponent(),
    TopBottomTabApi, DiContainerOwner {

    companion object {
        private const val REPO_NAME = "repo_story_show_guide_hint"
    }

    val shortVideoContext: ShortVideoContext by DiDelegates.inject(diContainer, ShortVideoContext::class.java, null)
    private val shootModeSwitchApiComponent: ComponentMarker2 by DiDelegates.inject(
        diContainer,
        ComponentMarker2::class.java,
        null
    )
    val shootTopTabApiComponent: TabItem9? by DiDelegates.injectOptional(diContainer, TabItem9::class.java, null)
    val shootBottomTabApiComponent: TabItemAlt by DiDelegates.inject(diContainer, TabItemAlt::class.java, null)
    private val cameraApiComponent: CameraApiComponent by DiDelegates.inject(
        diContainer,
        CameraApiComponent::class.java,
        null
    )

    private val storyState = StoryState(0)

    /**
     * The flag is read from this repo on every event, so it is not cached in the component.
     */
    private val guideHintRepo = Keva.getRepo(REPO_NAME)

    val shootConfig: StoryShootConfig by lazy { StoryShootConfig() }

    override fun onCreate() {
        super.onCreate()
        // The stored tab and mode are applied before the change observers below are attached.
        restoreShootMode()
        observeApis()
        checkStoryService()
        observeDiReady()
    }

    private fun observeDiReady() {
        // The container is checked first, so the wait is only registered when RecordControlApi is
        // declared.
        if (diContainer.has(RecordControlApi::class.java)) {
            whenReadyOrThrowInternal(diContainer, RecordControlApi::class.java) {
                whenSwitchToStory()
            }
        }
    }

    private fun restoreShootMode() {
        val contentType = shootModeSwitchApiComponent.currentContentType()

        shootTopTabApiComponent?.let {
            // A tab or mode is selected only when the target component contains it; otherwise the
            // current selection stays.
            if (it.containsTab(contentType)) {
                it.selectTab(contentType, 0)
            }
        }

        val mode = shootModeSwitchApiComponent.currentMode()
        if (shootBottomTabApiComponent.containsMode(mode)) {
            shootBottomTabApiComponent.selectMode(mode, 0)
        }
    }

    private fun observeApis() {

        // This observer and the camera observer pass this as owner, while the tab and capture
        // observers do not.
        shootModeSwitchApiComponent.shootModeChanges().observe(this) {
            whenSwitchToStory()
        }
        shootModeSwitchApiComponent.topTabChanges().observe {
            updateDotVisibility(!guideHintRepo.getBoolean(KEY_TAB_GUIDE_HINT_SHOWN, false))
        }

        if (diContainer.has(RecordControlApi::class.java)) {
            whenReadyOrThrowInternal(diContainer, RecordControlApi::class.java) {
                // Capture start runs onStartRecord, which already hides both tab areas, then hides
                // the bottom area again.
                it.takePictureStartEvents().observe {
                    onStartRecord()
                    setBottomTabVisible(false)
                }
                it.takePictureFinishEvents().observe {
                    updateDotVisibility(!guideHintRepo.getBoolean(KEY_TAB_GUIDE_HINT_SHOWN, false))
                }
            }
        }
        cameraApiComponent.cameraEvents().observe(this) {
            when (it) {
                // Only preview creation refreshes the dot; other camera events are ignored.
                CameraEvent.ON_PREVIEW_CREATE ->
                    updateDotVisibility(!guideHintRepo.getBoolean(KEY_TAB_GUIDE_HINT_SHOWN, false))
            }
        }

        shootModeSwitchApiComponent.bottomTabChanges().observe {
            updateDotVisibility(!guideHintRepo.getBoolean(KEY_TAB_GUIDE_HINT_SHOWN, false))
        }
    }

    private fun checkStoryService() {
        // With the gate on, the story service lookup is skipped entirely.
        if (ExperimentGate17.isStoryOptEnabled()) {
            return
        }
        val serviceProxy = ServiceManager.get().getService(IAVServiceProxy::class.java)
        // The wait is registered only when the story service is enabled and the container declares
        // the gesture controller.
        if (serviceProxy.storyService.isStoryEnabled &&
            diContainer.has(CameraGestureController::class.java)
        ) {
            whenReadyOrThrowInternal(diContainer, CameraGestureController::class.java) {}
        }
    }

    override fun getCurrentTab(): ContentType2 {
        // With no top tab component, STORY is the default.
        return shootTopTabApiComponent?.currentTab ?: ContentType2.STORY
    }

    override fun setTopTabVisible(visible: Boolean, animated: Boolean) {
        shootBottomTabApiComponent.setTabVisible(visible, animated)
    }

    override fun setBottomTabVisible(visible: Boolean) {
        shootTopTabApiComponent?.setVisible(visible)
    }

    fun onStartRecord() {
        setTopTabVisible(false, false)
        setBottomTabVisible(false)

        shortVideoContext.apply {
            // The mode is reported only when it differs from the last recorded one and is then
            // stored, so repeated starts in the same mode report once.
            if (shootMode != shootedShootMode) {
                shootedShootMode = shootMode
                ShootModeStats.report(shootedShootMode)
            }
        }
    }

    override fun updateDotVisibility(visible: Boolean) {
        TODO("Not yet implemented")
    }

    override fun getApiComponent(): TopBottomTabApi {
        return this
    }
}
