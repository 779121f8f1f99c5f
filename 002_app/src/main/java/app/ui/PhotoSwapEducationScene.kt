/*
 * Shows a photo swap guide once per account and keeps the speed timeline hidden while the guide is
 * still pending. onCreate adds the guide scene to the host only if this account's flag in the
 * photo_swap_education repo is false, and onDestroy sets that flag to true. While the flag is
 * still false, onResume hides the timeline and subscribes two observers that set its visibility
 * again on speed-state and camera-spec changes; onPause shows the timeline and detaches both
 * observers. The repo and the account key come either from lazies or from hand-filled cache
 * fields, chosen by mode.
 */
package app.ui

import com.bytedance.als.LiveEvent
import com.bytedance.keva.Keva
import com.bytedance.scene.Scene
import online.lihon.tiktok.R

class PhotoSwapEducationScene(
    val sceneHost: ParentScene,
    override val diContainer: DiContainer,
) : BaseComponent(), PhotoSwapEducationHost, DiContainerOwner {

    var accountKeyCache: String? = null
    var educationRepoCache: Keva? = null

    // 小于 0 时通过 lazy 获取
    var mode: Int = LazyFieldExperiment.mode

    val controlProgressApiComponent: ControlProgressApiComponent? by DiDelegates.optional(diContainer, ControlProgressApiComponent::class.java, null)
    private val changeCameraSpecApiComponent: ChangeCameraSpecApiComponent? by DiDelegates.optional(diContainer, ChangeCameraSpecApiComponent::class.java, null)
    val cameraApiComponent: CameraApiComponent = diContainer.resolve(CameraApiComponent::class.java, null)

    /**
     * Only created when mode is negative; getEducationRepo and getAccountKey use !! under the same
     * condition, so mode must not turn negative after construction.
     */
    var educationRepoLazy: Lazy<Keva>? = if (mode < 0) lazy { Keva.getRepo("photo_swap_education") } else null

    // 控制变速轴显示
    val timelineObserver: ValueObserver<Boolean> by lazy {
        object : ValueObserver<Boolean> {
            override fun onChanged(visibility: Boolean) {
                controlProgressApiComponent?.setTimelineVisible(visibility)
            }
        }
    }

    val cameraSpecObserver: ValueObserver<CameraSpecEvent> = object : ValueObserver<CameraSpecEvent> {
        override fun onChanged(event: CameraSpecEvent) {
            // The timeline is shown only when the current ratio is 9:16; a missing spec component
            // or ratio compares unequal, so the timeline is hidden.
            val visible = changeCameraSpecApiComponent?.currentRatio()?.currentValue() == CameraRatio.RATIO_9_16
            controlProgressApiComponent?.setTimelineVisible(visible)
        }
    }

    var accountKeyLazy: Lazy<String>? = if (mode < 0) lazy {
        "account" + ServiceLocator.instance().accountService.currentUser?.secUid
    } else null

    val educationScene: Scene by lazy { PhotoSwapGuideScene(this) }

    override val apiComponent: ApiComponent
        get() {
            asEducationHost()
            return this
        }

    fun isEducationShown(): Boolean {
        return getEducationRepo().getBoolean(getAccountKey(), false)
    }

    fun getEducationRepo(): Keva {
        if (mode < 0) {
            return educationRepoLazy!!.value
        }
        var repo = educationRepoCache
        if (repo == null) {
            repo = Keva.getRepo("photo_swap_education")
            educationRepoCache = repo
        }
        return repo
    }

    // 按账号区分教育记录
    fun getAccountKey(): String {
        if (mode < 0) {
            return accountKeyLazy!!.value
        }
        var key = accountKeyCache
        if (key == null) {
            // With no current user, the concatenation yields "accountnull", so every logged-out
            // session shares one key; the key is computed once and kept for the scene's lifetime.
            key = "account" + ServiceLocator.instance().accountService.currentUser?.secUid
            accountKeyCache = key
        }
        return key
    }

    override fun onCreate() {
        super.onCreate()
        // 教育 Scene 只在当前账号还没有展示记录时显示
        if (!isEducationShown()) {
            sceneHost.add(R.id.n8f, educationScene, "PhotoSwapEducationScene")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 记录已展示
        educationRepoStore()
    }

    private fun educationRepoStore() {
        getEducationRepo().storeBoolean(getAccountKey(), true)
    }

    override fun onPause() {
        super.onPause()
        // Shown before the observers are detached, so the timeline is not left hidden while the
        // scene is paused.
        controlProgressApiComponent?.setTimelineVisible(true)
        controlProgressApiComponent?.observeSpeedState()?.removeObserver(timelineObserver)
        val event: LiveEvent<CameraSpecEvent>? = changeCameraSpecApiComponent?.specChangeEvent()
        event?.LIZIZ(cameraSpecObserver)
    }

    override fun onResume() {
        super.onResume()
        if (!isEducationShown()) {
            controlProgressApiComponent?.setTimelineVisible(false)
            controlProgressApiComponent?.observeSpeedState()?.observe(this, timelineObserver)
            val event: LiveEvent<CameraSpecEvent>? = changeCameraSpecApiComponent?.specChangeEvent()
            event?.LIZ(this, cameraSpecObserver)
        }
    }

    fun asEducationHost(): PhotoSwapEducationScene {
        return this
    }
}
