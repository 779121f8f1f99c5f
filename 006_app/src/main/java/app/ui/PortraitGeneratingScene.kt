/*
 * Drives the portrait-generation loading stage: on create it reads the generating model from the
 * injected CreativeModel and subscribes a PortraitStatusObserver to the loading slot's finish
 * event. Cancelling flags the current session as cancelled in Keva storage, then either reopens
 * the customize tab for drafts or finishes the generation root scene. setupLoadingView builds and
 * shows a two-action popup whose actions hold a reference back to this scene.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.portrait.generate.scene.AIPortraitGenerationRootScene
import com.ss.android.ugc.aweme.portrait.model.AIPortraitGeneratingModel
import com.ss.android.ugc.aweme.portrait.route.AIPortraitEnterParams

class PortraitGeneratingScene(
    private val host: ParentScene,
    override val diContainer: DiContainer,
    private val enabled: Boolean
) : BaseComponent<PortraitStateView?>(), PortraitStateView, DiContainerOwner
{
    // Dependencies injected via DI container
    val loadingSlotHolder: AIGCLoadingSlotHolder? by DiInjection.inject(diContainer, AIGCLoadingSlotHolder::class.java, null)
    // Every injected dependency is typed nullable, so the code here reaches them only through safe
    // calls, and a missing one turns the step into a no-op.
    val draftApi: AIPortraitGenerationDraftApi? by DiInjection.inject(diContainer, AIPortraitGenerationDraftApi::class.java, null)
    val generationApi: AIPortraitGenerationLogicApi? by DiInjection.inject(diContainer, AIPortraitGenerationLogicApi::class.java, null)
    val mobApi: AICreationMobApi? by DiInjection.inject(diContainer, AICreationMobApi::class.java, null)
    private val creativeModel: CreativeModel? by DiInjection.inject(diContainer, CreativeModel::class.java, null)
    private val creativeInfo: CreativeInfo? by DiInjection.inject(diContainer, CreativeInfo::class.java, null)

    // Null until setupLoadingView runs, and replaced on each later call.
    var loadingView: PopupController? = null
    // Stays null if any link of the CreativeModel chain read in onCreate is missing.
    var generatingModel: AIPortraitGeneratingModel? = null

    override val apiComponent: ApiComponent
        get() = asSceneApi()

    fun asSceneApi(): PortraitStateView = this

    fun isEnabled(): Boolean = enabled

    override fun onCreate() {
        super.onCreate()

        this.generatingModel = creativeModel
            ?.aigcBusinessModel?.aiPortraitModel
            ?.contextModel?.generatingModel

        // Runs after super.onCreate so the subscription is registered against an initialised
        // component.
        observeFinishEvent()
    }

    override fun finishGenerationScene() {
        // If no AIPortraitGenerationRootScene is on the navigation stack, nothing is finished.
        findScene<AIPortraitGenerationRootScene>()?.finish()
    }

    override fun cancelGeneration() {
        // The session is flagged as cancelled before either branch runs, so drafts and non-drafts
        // both record it.
        onRetry()
        // For a draft, the customize tab is reopened instead of finishing; if there is no current
        // activity or buildEnterParams returns null, nothing opens.
        if (creativeModel?.draftInfoModel?.isDraft == true) {
            ActivityProvider.current()?.activity?.let { activity ->
                buildEnterParams()?.let { params ->
                    AIPortraitLauncherImpl().openPortraitCustomizeTab(activity, params)
                }
            }
            // Returning here means a draft never reaches finishGenerationScene, even when no tab
            // was opened.
            return
        }
        finishGenerationScene()
    }

    // Marks the current generation session as cancelled.
    override fun onRetry() {
        creativeModel
            ?.aigcBusinessModel?.aiPortraitModel
            ?.contextModel?.let { context ->
                val sessionId = context.sessionId
                // Example: sessionId "abc" stores true under key "cancelled_abc"; a null or empty
                // id stores nothing.
                if (!sessionId.isNullOrEmpty()) {
                    val key = "cancelled_$sessionId"
                    val keva = PortraitKevaHolder.keva.value
                    keva.storeBoolean(key, true)
                }
            }
    }

    private fun observeFinishEvent() {
        // If the holder, its api or the finish event is null, no observer is attached.
        loadingSlotHolder?.apiHolder()?.api?.finishEvent()?.LIZ(this, PortraitStatusObserver(this))
    }

    // Returns the top-most scene of type T on the navigation stack.
    private inline fun <reified T> findScene(): T? {
        // Returns null as well when the host has no navigation scene.
        return NavigationSceneUtils.getNavigationScene(host)?.sceneList?.lastOrNull { it is T } as? T
    }

    private fun buildEnterParams(): AIPortraitEnterParams? {
        val portraitContext = creativeModel?.aigcBusinessModel?.aiPortraitModel?.contextModel
        // Without inputInfo there are no params, so cancelGeneration opens nothing for a draft.
        val contextModel = portraitContext?.inputInfo ?: return null
        val entranceInfo = portraitContext.aigcEntranceInfo
        // The primary id falls back to an empty string, while the secondary one stays null when
        // its list is null or empty.
        val avatarIdPrimary = contextModel.cameoIdList?.firstOrNull() ?: ""
        val avatarIdSecondary = contextModel.cameoImageList?.firstOrNull()
        val creationId = creativeInfo?.creationId

        return AIPortraitEnterParams(
            avatarIdPrimary,
            avatarIdSecondary,
            creationId,
            entranceInfo?.copy(
                sceneName = AIGC.AICreationSceneName.PUSH_SUCCESS_NO_DRAFT,
                refPageName = AIGC.RefPageName.ResultLoadingPage
            ) ?: AIGCEntranceInfoFactory.create(AIGC.AICreationSceneName.PUSH_SUCCESS_NO_DRAFT,
                AIGC.RefPageName.ResultLoadingPage, "", AIGC.RefPageName.ResultLoadingPage.value
            ),
            null,
            false,
            null,
            null,
            0L
        )
    }

    fun setupLoadingView(view: View) {
        // Actions are shown in insertion order: primary first, then secondary.
        val list = ArrayList<PopupAction>()
        list.add(PopupAction(2130773665, 2131826019, 2131100652, 2131100652, LoadingPopupPrimaryAction(this), 176))
        list.add(PopupAction(2130775122, 2131826018, 2131100657, 2131100657, LoadingPopupSecondaryAction(this), 176))

        // The cast requires the container to hold a Context under HostContext.
        val controller = PopupController(
            diContainer.get(HostContext::class.java, null) as Context,
            view,
            list,
            null,
            2131100644,
            2131100593,
            0.4f
        )
        // Stored before show() so the scene already holds the controller while the popup is
        // displayed.
        this.loadingView = controller
        controller.show()
    }
}
