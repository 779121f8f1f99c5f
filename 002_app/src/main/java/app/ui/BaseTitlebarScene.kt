/*
 * Holds the title bar state for an edit page in LiveData fields and event streams, and exposes
 * that state through BackHandler2 setters and observers. Each setter writes or posts a value, and
 * a matching get or observe method delivers it, so the two share one field. setToolbarVisible
 * feeds getToolbarVisible, setStickerVisible feeds getToolbarHidden, setStoryMode feeds
 * observeStickerVisible, and setToolbarEnabled feeds observeToolbarVisible. Exit requests go from
 * notifyExit through the exit event. FeatureFlags52 decides whether the visible and hidden
 * LiveData come from Kotlin lazy holders or from nullable fields that are filled on first use.
 */
package app.ui

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.als.LiveEvent
import com.bytedance.als.MutableLiveEvent

abstract class BaseTitlebarScene(
    override val diContainer: DiContainer,
    open val parentScene: SceneHost
) : BaseComponent(), DiContainerOwner, BackHandler2 {
    /**
     * Runs asTitlebarApi, which subclasses may override, ignores its result, and returns this
     * instance.
     */
    override fun getApiComponent(): ApiComponent {
        asTitlebarApi()
        return this
    }

    var visibleData: MutableLiveData<Boolean>? = null
    var hiddenData: MutableLiveData<Boolean>? = null

    /**
     * Read once at construction. A negative value creates the lazy holders below; any other value
     * leaves them null, and visibleData and hiddenData act as caches instead. The get methods
     * apply the same test, so the !! on a lazy holder only runs when that holder exists.
     */
    var flag: Int = FeatureFlags52.value
    var hiddenLazy: Lazy<MutableLiveData<Boolean>>? = if (flag < 0) lazy { MutableLiveData<Boolean>() } else null
    var visibleLazy: Lazy<MutableLiveData<Boolean>>? = if (flag < 0) lazy { MutableLiveData<Boolean>() } else null

    private val toolbarVisible = MutableLiveData<Boolean>(null)
    private val stickerVisible = MutableLiveEvent<Boolean>(null)
    private val titleText = MutableLiveEvent<String>(null)

    private val closeEvent = SingleLiveEvent<Unit>()

    private val iconResEvent = MutableLiveEvent<Int>(null)
    private val topMarginEvent = MutableLiveEvent<Int>(null)

    private val exitEvent = SingleLiveEvent<Unit>()

    /**
     * Declared after flag and the lazy holders because property initializers run in source order;
     * placed earlier, getVisibleData would see them before they are set. The instance captured
     * here is the one later setters write to, so observers of getToolbarVisible receive
     * setToolbarVisible values.
     */
    private val toolbarVisibleData: LiveData<Boolean> = getVisibleData()
    private val toolbarHiddenData: LiveData<Boolean> = getHiddenData()

    /**
     * Returns one instance per object: the lazy value when flag is negative, otherwise hiddenData,
     * which is created and stored on the first call.
     */
    private fun getHiddenData(): MutableLiveData<Boolean> {
        return if (flag < 0) {
            hiddenLazy!!.value
        } else {
            var liveData = hiddenData
            if (liveData == null) {
                MutableLiveData<Boolean>().also {
                    hiddenData = it
                    liveData = it
                }
            }
            liveData!!
        }
    }

    /**
     * Same scheme as getHiddenData, backed by visibleLazy or visibleData.
     */
    private fun getVisibleData(): MutableLiveData<Boolean> {
        return if (flag < 0) {
            visibleLazy!!.value
        } else {
            var liveData = visibleData
            if (liveData == null) {
                MutableLiveData<Boolean>().also {
                    visibleData = it
                    liveData = it
                }
            }
            liveData!!
        }
    }

    override fun getToolbarVisible(): LiveData<Boolean> {
        return toolbarVisibleData
    }

    /**
     * Finds the scene tagged SideToolbarScene through parentScene and returns the top margin of
     * its root layout. Returns 0 when no scene is found or when its layout params carry no
     * margins.
     */
    override fun getTopMargin(): Int {
        (parentScene.findSceneByTag("SideToolbarScene") as EditTitlebarScene?)?.let {
            it.rootLayout.layoutParams?.let { params ->
                if (params is ViewGroup.MarginLayoutParams) {
                    return params.topMargin
                }
            }
        }
        return 0
    }

    override fun getToolbarHidden(): LiveData<Boolean> {
        return toolbarHiddenData
    }

    override fun getExitEvent(): LiveEvent<Unit> {
        return exitEvent
    }

    override fun setToolbarVisible(visible: Boolean) {
        getVisibleData().value = visible
    }

    /**
     * Writes to the LiveData that getToolbarHidden returns, not to stickerVisible; stickerVisible
     * is fed only by setStoryMode.
     */
    override fun setStickerVisible(visible: Boolean) {
        getHiddenData().value = visible
    }

    override fun setTopMargin(mode: Int) {
        topMarginEvent.post(mode)
    }

    override fun setToolbarEnabled(isEnable: Boolean) {
        toolbarVisible.value = isEnable
    }

    override fun setIconRes(res: Int) {
        iconResEvent.post(res)
    }

    override fun setStoryMode(s: Boolean) {
        stickerVisible.post(s)
    }

    override fun setTitleText(s: String) {
        titleText.post(s)
    }

    /**
     * Casts back to SingleLiveEvent because getExitEvent exposes only LiveEvent. The dispatched
     * Unit reaches every observer of getExitEvent.
     */
    override fun notifyExit() {
        (getExitEvent() as SingleLiveEvent<Unit>).dispatch(Unit)
    }

    /**
     * Forwards each value posted by setIconRes to block; the other observe methods pair with their
     * setters in the same way.
     */
    override fun observeIconRes(owner: LifecycleOwner, block: (Int) -> Unit) {
        iconResEvent.observe(this) { block(it) }
    }

    override fun observeTitleText(owner: LifecycleOwner, block: (String) -> Unit) {
        titleText.observe(this) { block(it) }
    }

    override fun observeTopMargin(owner: LifecycleOwner, block: (Int) -> Unit) {
        topMarginEvent.observe(this) { block(it) }
    }

    override fun observeToolbarVisible(owner: LifecycleOwner, block: (Boolean) -> Unit) {
        toolbarVisible.observe(this) { block(it) }
    }

    override fun observeStickerVisible(owner: LifecycleOwner, block: (Boolean) -> Unit) {
        stickerVisible.observe(this) { block(it) }
    }

    open fun asTitlebarApi(): BackHandler2 {
        return this
    }
}
