/*
 * Pushes a RecordScene2 onto a navigation host and pops it again, and reports whether that scene
 * is showing. The scene is built once by createScene, which subclasses override: lazily through
 * lazyScene when spanMode is negative, otherwise cached in sceneCache. onVisibilityChanged first
 * lets handleBackPress open the beauty panel instead; only if that declines does it push the scene
 * transparently or pop it. enabledState set to true marks the scene as pushed. The constructor
 * block fills config before any scene is created.
 */
package app.ui

import Y.ARunnableS132S0100000_36_I1
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import beauty.BeautyApiComponent
import com.bytedance.scene.navigation.NavigationScene

open class RecordGestureController(
    private val navigationHost: SceneHost,
    private val diContainer: DiContainer,
    block: ((RecordConfig4) -> Unit)?,
) : BaseComponent(), BeautyControlApi, DiContainerOwner {
    private val spanMode = FeatureFlags52.lazyInitMode
    private val apiSelf: BeautyControlApi = this
    private val gestureApiDelegate = DiProvider.injectOptional(diContainer, GestureApiComponent::class.java, null)
    private val beautyApiDelegate = DiProvider.injectOptional(diContainer, BeautyApiComponent::class.java, null)
    private val contextDelegate = DiProvider.injectOptional(diContainer, Context::class.java, null)

    private val gestureApiComponent by gestureApiDelegate
    private val beautyApiComponent by beautyApiDelegate
    private val contextMayNull by contextDelegate

    // A negative mode resolves the scene lazily instead of caching it in sceneCache.
    private val lazyScene = if (spanMode < 0) lazy { createScene(diContainer) } else null
    private var sceneCache: RecordScene2? = null

    val config = RecordConfig4(0)

    init {
        block?.invoke(config)
    }

    private val enabledState = MutableLiveData<Boolean>()
    protected val stateLiveData = MutableLiveData<PanelState7>()

    override fun getApiComponent(): ApiComponent = apiSelf

    override fun getDiContainer(): DiContainer = diContainer

    override fun getEnabledState(): LiveData<Boolean> = enabledState

    open fun getControlApi(): BeautyControlApi = apiSelf

    open fun getMutableEnabledState(): MutableLiveData<Boolean> = enabledState

    open fun getMutableStateData(): MutableLiveData<PanelState7> = stateLiveData

    fun getNavigationHost(): SceneHost = navigationHost

    /**
     * A true enabledState answers at once. Otherwise the host stack is checked, and this check may
     * create the scene just to test for it.
     */
    override fun isSceneShowing(): Boolean {
        if (enabledState.value == true) {
            return true
        }
        val host: NavigationScene? = NavigationSceneFinder.find(navigationHost)
        return host != null && SceneNavigationUtils.containsScene(getOrCreateScene(), host)
    }

    override fun getStateData(): LiveData<PanelState7> = stateLiveData

    override fun dismissSubScene() {
        getOrCreateScene().subSceneController?.dismissSubScene()
    }

    override fun setSceneBackground(drawable: Drawable?) {
        getOrCreateScene().backgroundDrawable = drawable
    }

    /**
     * This is true for effect-change mode 1 or 2 and false for any other value, including when the
     * beauty component or its config is absent.
     */
    private fun hasOptimizedEffect(): Boolean {
        val prop = beautyApiComponent?.beautyPanel()?.filterConfig()
        if (prop != null && prop.beautyOptimizeEffectChange == 1) {
            return true
        }
        return beautyApiComponent?.beautyPanel()?.filterConfig()?.beautyOptimizeEffectChange == 2
    }

    private fun isEffectChangeMode1(): Boolean {
        return beautyApiComponent?.beautyPanel()?.filterConfig()?.beautyOptimizeEffectChange == 1
    }

    private fun isEffectChangeMode2(): Boolean {
        return beautyApiComponent?.beautyPanel()?.filterConfig()?.beautyOptimizeEffectChange == 2
    }

    /**
     * When online, it opens the panel only if no items are applied, tracking the mode as a string
     * ("0" when null), and loads the panel if it is not loaded yet. When offline, mode 1 always
     * opens the panel, and mode 2 opens it only if nothing is applied. Returning true makes
     * onVisibilityChanged skip scene navigation.
     */
    private fun handleBackPress(): Boolean {
        if (!hasOptimizedEffect() || contextMayNull == null) {
            return false
        }
        val api = beautyApiComponent ?: return false
        if (NetworkChecker5.isConnected(contextMayNull)) {
            if (api.beautyPanel().appliedItems().isEmpty()) {
                val mode = beautyApiComponent?.beautyPanel()?.filterConfig()?.beautyOptimizeEffectChange
                val modeStr = mode?.toString() ?: "0"
                ChangeCallbackTracker.track("0", modeStr, "0")
                // This still returns true even when panelOpener is null and nothing opens.
                api.panelOpener()?.invoke(contextMayNull, "")
                if (!api.isPanelLoaded()) {
                    api.loadPanel()
                }
                return true
            }
            return false
        }
        if (isEffectChangeMode1()) {
            ChangeCallbackTracker.track("1", "1", "1")
            api.panelOpener()?.invoke(contextMayNull, "")
            return true
        }
        if (isEffectChangeMode2() && api.beautyPanel().appliedItems().isEmpty()) {
            ChangeCallbackTracker.track("1", "2", "1")
            api.panelOpener()?.invoke(contextMayNull, "")
            return true
        }
        return false
    }

    fun setEnabledState(enabled: Boolean) {
        enabledState.value = enabled
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (handleBackPress()) {
            return
        }
        val host: NavigationScene? = NavigationSceneFinder.find(navigationHost)
        // The scene is pushed only when it becomes visible and is not already on the stack.
        // enabledState and the back-press listener are set before the push.
        if (visible && !SceneNavigationUtils.containsScene(getOrCreateScene(), host)) {
            enabledState.value = true
            gestureApiComponent?.addFocusListener(GestureCallback4.DEFAULT)
            getOrCreateScene().backPressListener = BackPressListener3(this)
            host!!.push(
                getOrCreateScene(),
                SafSceneConfigBuilder().apply {
                    transparent = true
                    callback = SceneCallback2().apply {
                        endAction = ARunnableS132S0100000_36_I1(this@RecordGestureController, 9)
                    }
                }.build()
            )
        } else if (SceneNavigationUtils.containsScene(getOrCreateScene(), host)) {
            host!!.onBackPressed()
        }
    }

    /**
     * The default scene takes its content from config.sceneContent.
     */
    open fun createScene(sceneContainer: DiContainer): RecordScene2 {
        return RecordScene2(sceneContainer, config.sceneContent)
    }

    private fun getOrCreateScene(): RecordScene2 {
        if (spanMode < 0) {
            return lazyScene!!.value
        }
        // The scene is created on first use and reused afterwards, so every caller works with the
        // same scene instance.
        return sceneCache ?: run {
            val scene = createScene(getDiContainer())
            sceneCache = scene
            scene
        }
    }
}
