/*
 * Hosts an EditFragment inside a parent scene and exposes switch-mode operations and events
 * through SwitchModeApi. onCreate parses the root scene's arguments, adds the fragment to the
 * container and ties visibility events to showing or hiding it. switchMode signals that switching
 * started and records the session. It then either switches with music in a coroutine or applies
 * the payload directly, posting the payload event on both paths.
 */
package app.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.image.switchmode.payload.SwitchModePayload
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import kotlinx.coroutines.launch

class ImageSwitchModeScene(
    diContainer: DiContainer,
    val parentScene: ParentScene,
    private val containerId: Int,
    private val visibleOnCreate: Boolean,
) : BaseComponent(), SwitchModeApi, DiContainerOwner {

    private val diContainer: DiContainer = diContainer
    private var sceneArguments: Bundle? = null
    /**
     * Resolved from the container on first use.
     */
    private val rootScene by lazyDiContainer<BaseMediaScene>(diContainer = getDiContainer())

    private var featureFlag = PresenterInitConfig.mode
    private var presenter: EditFragment? = null
    /**
     * featureFlag is read once at construction and not reassigned here. When it is negative the
     * fragment comes from this Lazy; otherwise getPresenter builds the fragment on first call and
     * caches it in presenter.
     */
    private var lazyPresenter = if (featureFlag < 0) {
        lazy { EditFragment(getDiContainer()) }
    } else null
    override fun getApiComponent(): ApiComponent = asApiComponent()

    override fun getDiContainer(): DiContainer = diContainer

    override fun getLayoutParams(): ViewGroup.MarginLayoutParams? {
        // Null when the fragment view's params are not margin params.
        return getPresenter().mView.layoutParams as? ViewGroup.MarginLayoutParams
    }

    private val visibilitySource = EventLiveData<Boolean>()
    override val visibilityEvent: LiveEvent<Boolean> = visibilitySource
    override fun show() = visibilitySource.post(true)
    override fun hide() = visibilitySource.post(false)

    private val payloadSource = EventLiveData<SwitchModePayload>()
    private val switchingSignal = EventLiveData<Boolean>()
    override val payloadEvent: LiveEvent<SwitchModePayload> = payloadSource
    override val switchingEvent: LiveEvent<Boolean> = switchingSignal
    override val arguments: Bundle?
        get() = sceneArguments

    override fun updateArguments(mArguments: Bundle?, function: (Bundle?) -> Unit) {
        // The function runs on the given bundle, which then becomes rootScene.mArguments. It runs
        // again on the separately parsed sceneArguments when that exists, so both stay in step.
        function(mArguments)
        rootScene.mArguments = mArguments
        sceneArguments?.apply(function)
    }

    override fun switchMode(payload: SwitchModePayload, trigger: Bundle?) {
        switchingSignal.post(true)
        val fragment = getPresenter()
        // The session is recorded before either switch path runs.
        ServiceLocator.get().editSessionService().record(fragment.editModel, "video_photo_switch")
        // The music path needs all three gates plus a valid music path; otherwise control falls
        // through to applyWithBundle.
        if (ImageMusicConfig.isEnabled() && SwitchModeGate.isFeatureEnabled && EditModelUtils.isEligible(fragment.editModel)) {
            if (MusicPathUtils.isValidPath(fragment.editModel.mMusicPath)) {
                // launch returns at once, so payloadEvent may be posted before switchWithMusic
                // finishes.
                fragment.lifecycleScope.launch {
                    fragment.switchWithMusic(trigger, payload)
                }
                payloadSource.post(payload)
                return
            }
        }
        fragment.applyWithBundle(trigger) {
            fragment.onSwitchPayload(payload)
        }
        payloadSource.post(payload)
    }

    override fun openEditor() = getPresenter().enterEditor()

    override fun removeImageEditScenes() {
        // Removes each ImageEditRootScene through its own enclosing navigation scene; nothing
        // happens when the fragment has no navigation scene.
        NavigationSceneFinder.find(getPresenter())?.let { mainNav ->
            mainNav.sceneList?.forEach { scene ->
                if (scene is ImageEditRootScene) {
                    NavigationSceneFinder.find(scene)?.remove(scene)
                }
            }
        }
    }

    private val resetSource = EventLiveData<Unit>()
    override val resetEvent: LiveEvent<Unit> = resetSource
    override fun reset() = resetSource.post(value = Unit)
    override val sceneStateLive = MutableLiveData<Boolean>()

    final override fun onCreate() {
        super.onCreate()
        // arguments returns null until this parse runs.
        sceneArguments = SceneArgsParser.parse(rootScene.mArguments)
        parentScene.add(containerId, getPresenter(), "ImageSwitchModeScene")
        visibilityEvent.observe(this, Lifecycle.State.CREATED) {
            when (it) {
                true -> parentScene.show(scene = getPresenter())
                false -> parentScene.hide(scene = getPresenter())
                null -> Unit
            }
        }
        // Hidden right after being added when the scene must start invisible.
        if (!visibleOnCreate) parentScene.hide(getPresenter())
        if (EditorEntryConfig.isEnabled()) getPresenter().enterEditor()
    }

    fun getPresenter(): EditFragment {
        // lazyPresenter is non-null exactly when featureFlag is negative, so the assertion holds.
        if (featureFlag < 0) return lazyPresenter!!.value
        return (presenter ?: EditFragment(getDiContainer())).also {
            presenter = it
        }
    }

    fun asApiComponent(): SwitchModeApi = this
}
