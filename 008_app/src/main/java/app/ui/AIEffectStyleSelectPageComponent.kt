/*
 * A page component that, once created, shows itself, handles the entry route and starts loading
 * the style list. On a deep-link AIGC entry it marks the preset edit API; on any other entry it
 * records the home-page enter event. Its dependencies are property delegates resolved through
 * DiProvider.inject from the container passed in. Scene actions come from DefaultStateProvider5,
 * and panel actions come from PanelActionsFactory built with this component. The lifecycle
 * callbacks other than onCreate only log.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.ui.UIPanelComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AIEffectStyleSelectPageComponent(
    private val host: ParentScene, private val diContainer: DiContainer,
) : UIPanelComponent<AiEffectMarker, AIEffectPanelModel, SceneActions, PanelActions>(host),
    AiEffectMarker, DiContainerOwner {

    companion object {
        private const val TAG = "AIEffectStyleSelectComponent"
    }

    // region inject

    override fun getDiContainer(): DiContainer = diContainer


    /**
     * Each injected property is delegated to DiProvider.inject with this component's container and
     * a null third argument. ExitSceneActionCoroutine reads activity and presetEditApi from
     * outside, and casts activity to Activity so it can finish it.
     */
    val activity: FragmentActivity by DiProvider.inject(getDiContainer(), FragmentActivity::class.java, null)
    val presetEditApi: AIEffectPresetEditPageApi by DiProvider.inject(getDiContainer(), AIEffectPresetEditPageApi::class.java, null)
    val styleSelectApi: AIEffectStyleSelectApi by DiProvider.inject(getDiContainer(), AIEffectStyleSelectApi::class.java, null)
    val aiEffectLokiApi: AIEffectLokiApi by DiProvider.inject(getDiContainer(), AIEffectLokiApi::class.java, null)

    /**
     * Returns selfComponent, which is this same instance typed as AiEffectMarker.
     */
    override fun getApiComponent(): AiEffectMarker = selfComponent
    // endregion

    private val sceneActionsFactory: () -> SceneActions = DefaultStateProvider5()

    /**
     * Built with this component as its argument, so the panel actions can act on the component.
     */
    private val panelActionsFactory: () -> PanelActions = PanelActionsFactory(this)

    override fun getSceneActions(): () -> SceneActions = sceneActionsFactory

    override fun getPanelActions(): () -> PanelActions = panelActionsFactory

    /**
     * Holds the launched style fetch. While it is non-null, fetchStyleList returns without sending
     * a loading state or launching again.
     */
    private var fetchJob: Job? = null

    override fun onCreate() {
        super.onCreate()
        Logger.logD(TAG, "onCreate")
        // 唤起页面
        show()

        // The two branches exclude each other: a deep-link AIGC entry marks the preset edit API
        // with two true flags and records no enter event.
        if (isAigcDeepLinkEntry()) {
            presetEditApi.markAigcEntry(true, true)
        } else {
            // region AIGC首页埋点
            val eventName = "enter_ame_aigc_home_page"

            // If get() returns null, no event is recorded and creation goes on.
            EventRecorderProvider.get()?.onEvent(eventName)
            // endregion
        }

        // Called last in onCreate, after show() and the entry-route branch.
        fetchStyleList()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.logD(TAG, "onDestroy")
    }

    override fun onPause() {
        super.onPause()
        Logger.logD(TAG, "onPause")
    }

    override fun onResume() {
        super.onResume()
        Logger.logD(TAG, "onResume")
    }

    override fun onStart() {
        super.onStart()
        Logger.logD(TAG, "onStart")
    }

    override fun onStop() {
        super.onStop()
        Logger.logD(TAG, "onStop")
    }

    private fun isAigcDeepLinkEntry(): Boolean {
        if (PassThroughLookup.isAigcEntry(activity)) return true
        // 通过 deep_link 进入且没有 workflowId 时，也按 AIGC 入口处理
        val passThroughParams = PassThroughLookup.getPassThroughParams(activity)
        // True when enterType is exactly "deep_link" and the workflow id is empty according to
        // ListUtils2.isEmpty. For example, a deep_link entry whose workflow id is empty counts as
        // an AIGC entry.
        return (activity?.let { PassThroughLookup.getPassThroughParams(it) }?.enterType == "deep_link" && ListUtils2.isEmpty(
            passThroughParams?.aigcParams?.aigcWorkflowId
        ))
    }

    fun fetchStyleList() {
        Logger.logI(TAG, "fetchStyleList, has fetchJob: ${fetchJob != null}")
        // Any stored job, finished or not, makes this return early, so in this class the list is
        // fetched once per component instance.
        fetchJob?.let {
            return
        }

        // 拉取风格列表前，重置页面的 UI State 为 loading
        send(ToLoadingStateMapper())

        // Runs in lifecycleScope, so it is tied to the component's lifecycle; the response is only
        // logged here.
        fetchJob = this.lifecycleScope.launch {
            val response = aiEffectLokiApi.fetchStyleList()

            Logger.logI(
                TAG,
                "fetchStyleList done, response $response"
            )
        }
        Logger.logI(TAG, "fetchStyleList, fetchJob $fetchJob")
    }

    val selfComponent: AiEffectMarker get() = this
}
