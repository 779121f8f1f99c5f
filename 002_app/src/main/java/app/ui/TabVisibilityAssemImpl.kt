/*
 * Controls the record speed group scene and exposes event streams for camera mode, page index,
 * margins and size. onCreate observes a visibility state that adds, shows or hides the scene,
 * forwards recording state to the scene's view, and applies NORMAL as the starting mode. The scene
 * is created on first show, registered under a fixed tag, and later calls look it up by that tag
 * before touching it. onDestroy resets the shared tab visibility state and posts page index 8.
 */
package app.ui

import android.view.View
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi
import recorder.CameraMode

class TabVisibilityAssemImpl(val sceneRouter: ParentScene, override val diContainer: DiContainer) :
    BaseComponent(), ReceiverOwner, TabVisibilityType,
    DiContainerOwner {

    override val apiComponent: TabVisibilityType = this

    /**
     * Assigned only when addSpeedGroupScene creates a new scene; other code reads it after a tag
     * lookup finds the scene or after an isInitialized check.
     */
    lateinit var speedGroupScene: RecordSpeedScene

    private val shortVideoComponent: ShortVideoComponentApi =
        diContainer.get(ShortVideoComponentApi::class.java, null)

    private val toolbarApiComponent: RecordSession2 by DiProvider.provide(diContainer, RecordSession2::class.java, null)

    private val cameraApiComponent: CameraApiComponent by DiProvider.provide(diContainer, CameraApiComponent::class.java, null)

    val shortVideoContext: ShortVideoContext by DiProvider.provide(diContainer, ShortVideoContext::class.java, null)

    /**
     * Starts from a state created with false; values pushed by setRecordSpeedVisible reach
     * setSpeedGroupShown through the observer in onCreate.
     */
    private val recordSpeedVisible =
        StateLiveData<Boolean>(ServiceLocator5.getInstance().getTabVisibility().createState(false))

    val speedGroupCallback: SpeedGroupCallback = RecordPanelCallback(this)

    private val pageIndexEvent: EventLiveData2<Int> = EventLiveData2<Int>()

    /**
     * The same event object, handed out only as a LiveEvent through getPageIndexLiveEvent.
     */
    private val pageIndexLiveEvent: LiveEvent<Int> = pageIndexEvent

    private val stateEvent = EventLiveData2<CameraMode>()

    override fun getStateLiveEvent(): LiveEvent<CameraMode> = stateEvent

    /**
     * The margins and size events are passed into the scene when it is created, so values posted
     * later reach it.
     */
    private val marginsEvent = EventLiveData2<Tuple42<Int, Int, Int, Int>>()

    private val sizeEvent = EventLiveData2<Pair<Int, Int>>()

    /**
     * Stays NONE_TYPE until setShootType is called.
     */
    private var shootType: ShootType = ShootType.NONE_TYPE

    override fun getShootType(): ShootType {
        return shootType
    }

    override fun setShootType(shootType: ShootType) {
        this.shootType = shootType
    }

    override fun onCreate() {
        super.onCreate()

        recordSpeedVisible.observe(this, {
            setSpeedGroupShown(it)
        })
        shortVideoComponent.recordState.observe(this, {
            // Recording state changes that arrive before the scene exists are dropped; only a
            // RecordSpeedContainer view is told whether the state is RECORDING.
            if (::speedGroupScene.isInitialized) {
                (speedGroupScene.mView as? RecordSpeedContainer)?.apply {
                    setRecording(it == RecordState.RECORDING)
                }
            }
        })

        val speed = CameraMode.NORMAL

        // The starting mode is applied to the camera first and then posted to state listeners.
        cameraApiComponent.setRecordSpeed(speed)
        postState(speed)
    }

    override fun onDestroy() {
        ServiceLocator5.getInstance().getTabVisibility().reset(false)

        // Page index 8 is posted before super.onDestroy runs.
        pageIndexEvent.post(8)

        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // The scene is removed only if the tag lookup finds it, which also means speedGroupScene
        // has been assigned.
        if (sceneRouter.findSceneByTag("FTCRecordSpeedGroupScene") != null) {
            sceneRouter.remove(speedGroupScene)
        }
    }

    override fun postState(speed: CameraMode) {
        stateEvent.post(speed)
    }

    override fun postMargins(left: Int, top: Int, right: Int, bottom: Int) {
        marginsEvent.post(Tuple42(left, top, right, bottom))
    }

    override fun setRecordSpeedVisible(visible: Boolean) {
        recordSpeedVisible.onNext(visible)
    }

    override fun postSize(width: Int, height: Int) {
        sizeEvent.post(width to height)
    }

    fun setSpeedGroupShown(isShown: Boolean) {
        // Without a toolbar container at index 1 nothing is shown, and false is pushed back into
        // the visibility state.
        if (toolbarApiComponent.getContainerView(1) == null) {
            setRecordSpeedVisible(false)
        } else {
            if (isShown) {
                addSpeedGroupScene()
                FragmentTransactionHelper.showScene(sceneRouter, "FTCRecordSpeedGroupScene")
                (speedGroupScene.mView as? RecordSpeedView)?.show()
            } else {
                // Hiding is skipped when the scene was never added.
                if (sceneRouter.findSceneByTag("FTCRecordSpeedGroupScene") != null) {
                    (speedGroupScene.mView as? RecordSpeedView)?.hide()
                }
            }
        }
    }

    private fun addSpeedGroupScene() {
        if (sceneRouter.findSceneByTag("FTCRecordSpeedGroupScene") != null) {
            // The scene already exists: rebind its view to the current toolbar container
            speedGroupScene.let {
                val parent: View? = toolbarApiComponent.getContainerView(1)
                (it.mView as? RecordSpeedView)?.apply {
                    val speedView = this
                    SpeedGroupBinder.bind(it.state, parent).apply {
                        speedView.binding = this
                        // Each layout change of the anchor asks the speed view to lay itself out
                        // again.
                        anchorView?.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                            speedView.requestLayout()
                        }
                    }
                }
            }
        } else {
            // The binder receives lambdas, so it reads the state and page index events through
            // apiComponent when it calls them.
            shortVideoComponent.reset()
            val speedGroupScene = RecordSpeedScene(
                speedGroupCallback,
                marginsEvent,
                sizeEvent, SpeedGroupBinder(
                    toolbarApiComponent.getContainerView(1),
                    { apiComponent.getStateLiveEvent() },
                    { apiComponent.getPageIndexLiveEvent() },
                    6
                )
            )
            this.speedGroupScene = speedGroupScene

            // Registering under the tag is what lets later findSceneByTag calls find this scene.
            sceneRouter.add(
                R.id.tzs,
                speedGroupScene,
                "FTCRecordSpeedGroupScene"
            )
            FragmentTransactionHelper.addScene(
                sceneRouter,
                "FTCRecordSpeedGroupScene"
            )
        }
    }

    override fun getPageIndexLiveEvent(): LiveEvent<Int> {
        return pageIndexLiveEvent
    }
}
