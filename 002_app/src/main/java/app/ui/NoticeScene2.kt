/*
 * Hosts a notice view inside a parent scene and serves as the notice API that shows a text
 * resource for a given time. The view is built on first access, either through a nullable backing
 * field or through a lazy value; the feature flag mode picks the path once. onCreate adds the view
 * to the parent under a fixed tag and hides the scene whenever the injected component's state
 * event fires. Showing and hiding go through that same tag.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import online.lihon.tiktok.R

class NoticeScene2(
    val parentScene: SceneHost,
    override val diContainer: DiContainer,
    private val noticeStyle: Int,
    private val isTransparent: Boolean,
    private val noticeDuration: Int?
) : BaseComponent(), DialogTaskResult, DiContainerOwner {

    private val self: DialogTaskResult = this
    val planCUIApiComponent: PlanCUIApiComponent by DiProvider.inject(diContainer, PlanCUIApiComponent::class.java, null)

    private val sceneMode = FeatureFlags52.noticeSceneMode

    private var _noticeView: NoticeView2? = null

    private var isSceneShown: Boolean = false

    /**
     * Created only when the mode is negative; the getter's else branch depends on this when it
     * dereferences the value.
     */
    private var planCUIApiComponentLazy: LazyValue<NoticeView2>? = if (sceneMode >= 0)
        null
    else LazyFactory.create { NoticeView2(noticeStyle, diContainer, isTransparent, noticeDuration) }

    /**
     * Both paths build the view with the same constructor arguments, so the mode changes only how
     * the view is cached.
     */
    private val noticeView: NoticeView2
        get() {
            return when {
                sceneMode >= 0 -> {
                    _noticeView ?: NoticeView2(noticeStyle, diContainer, isTransparent, noticeDuration).apply {
                        _noticeView = this
                    }
                }
                else -> {
                    planCUIApiComponentLazy!!.getValue()
                }
            }
        }

    fun setSceneVisible(isVisible: Boolean) {
        val tag = "TnSNoticeScene"
        if (isVisible) {
            SceneTransactions.show(parentScene, tag)
        } else {
            SceneTransactions.hide(parentScene, tag)
        }
    }

    override fun getApiComponent(): ApiComponent {
        return self
    }

    override fun hide() {
        setSceneVisible(false)
    }

    /**
     * Sets the text before making the view visible. Any pending hide is removed first, so a new
     * notice restarts its timer instead of being hidden by an earlier one.
     */
    override fun showNotice(textRes: Int, duration: Long) {
        val noticeView = this.noticeView
        val textView = noticeView.textView
        if (textView != null) {
            textView.text = textView.context?.getString(textRes)
        }
        noticeView.textView?.let { view ->
            ViewVisibilityCompat.setVisibility(view, 0)
            HandlerHook.viewRemoveCallbacks(view, noticeView.hideRunnable)
            // -1 keeps the notice until it is hidden explicitly
            if (duration != -1L) {
                HandlerHook.viewPostDelay(view, noticeView.hideRunnable, duration)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        parentScene.add(R.id.tzs, noticeView, "TnSNoticeScene")
        // Any state event from the injected component hides the whole scene, whatever notice is
        // showing.
        planCUIApiComponent.stateEvent().observe(this) { hide() }
    }

    fun noticeApi(): DialogTaskResult {
        return self
    }
}
