package app.ui

import base.BaseComponent
import com.ss.android.ugc.aweme.editorpro.recordtab.EditorTabViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.IAVDraftService
import kotlin.jvm.internal.AFwS159S0000000_34_I1
import kotlin.jvm.internal.AwS34S0001000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1

class AddDraftsComponent(
    @JvmField val host: SceneHost,
    override val diContainer: DiContainer,
    @JvmField val viewModel: EditorTabViewModel
) : BaseComponent<AddDraftsApi, AddDraftsFragment, AddDraftsState, AddDraftsAction>(host), AddDraftsApi, DiContainerOwner {
    @JvmField
    var sceneHelper: DraftSceneHelper? = null
    @JvmField
    var coroutineScope: TaskScope? = null
    @JvmField
    var draftService: IAVDraftService? = null
    @JvmField
    var draftCount = 0
    @JvmField
    var attachedHost: SceneHost? = null
    @JvmField
    var loadJob: TaskHandle? = null

    // A negative mode means the cached members are created through lazy delegates.
    @JvmField
    var lazyMode: Int = LazyInitConfig.useLazy
    @JvmField
    var draftServiceLazy: LazyValue<IAVDraftService?>? =
        if (lazyMode < 0) LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(381)) else null
    @JvmField
    var sceneHelperLazy: LazyValue<DraftSceneHelper>? =
        if (lazyMode < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 1016)) else null
    @JvmField
    var coroutineScopeLazy: LazyValue<TaskScope>? =
        if (lazyMode < 0) LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(382)) else null

    override fun createStateFactory(): Function0<AddDraftsState> {
        return AFwS159S0000000_34_I1.`get$arr$`(380)
    }

    private fun getSceneHelper(): DraftSceneHelper {
        if (lazyMode < 0) {
            return sceneHelperLazy!!.value
        }
        var sceneHelper = sceneHelper
        if (sceneHelper == null) {
            sceneHelper = DraftSceneHelper(host.requireSceneContext())
            this.sceneHelper = sceneHelper
        }
        return sceneHelper
    }

    override fun createViewFactory(): Function0<AddDraftsFragment> {
        return AwS537S0100000_34_I1(this, 1018)
    }

    fun bindDrafts() {
        val helper = getSceneHelper()
        val service = getDraftService()
        currentState()
        helper.bind(service, viewModel.shortVideoContext)
    }

    private fun getLayoutType(): Int {
        return if (DraftLayoutExperiment.isEnabled()) 1 else 2
    }

    private fun getCoroutineScope(): TaskScope {
        if (lazyMode < 0) {
            return coroutineScopeLazy!!.value
        }
        var coroutineScope = coroutineScope
        if (coroutineScope == null) {
            coroutineScope = CoroutineScopeFactory.create(AppDispatchers.io)
            this.coroutineScope = coroutineScope
        }
        return coroutineScope
    }

    override fun onCreate() {
        super.onCreate()
        if (viewModel.draftsLoaded) {
            post(AwS568S0100000_34_I1(this, 369))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val job = loadJob
        if (job != null) {
            job.cancel(null)
        }
    }

    override fun onResume() {
        super.onResume()
        loadLatestData()
    }

    fun getDraftService(): IAVDraftService? {
        if (lazyMode < 0) {
            return draftServiceLazy!!.value
        }
        var draftService = draftService
        if (draftService == null) {
            draftService = (pluggableSpi(IExternalService::class.java) as IExternalService?)?.draftService()
            this.draftService = draftService
        }
        return draftService
    }

    fun getDraftCount(): Int {
        return draftCount
    }

    override fun incrementDraftCount() {
        var draftCount = this.draftCount
        this.draftCount = draftCount + 1
        post(AwS34S0001000_34_I1(draftCount, 6))
    }

    fun setDraftCount(newCount: Int) {
        draftCount = newCount
    }

    private fun loadLatestData() {
        val accountService = ServiceLocator.get().getAccountService()
        val account = accountService
        if (account.isLogin() == false) return

        val layoutType = getLayoutType()
        if (layoutType <= 0) return

        loadJob = CoroutineLauncher.launch(getCoroutineScope(), AppDispatchers.io) {
            TraceLogger.begin("AddDraftsComponent@623d.loadLatestData\$1")
            try {
                val params = DraftQueryParams(false, false, DraftQueryMode.NORMAL, null, 27)

                // The count is loaded first, then the limited list of drafts.
                val countDeferred = CoroutineLauncher.async(this) {
                    TraceLogger.begin("AddDraftsComponent@623d.loadLatestData\$1\$countDeferred\$1")
                    val count = getDraftService()?.queryDraftCount(params) ?: 0
                    draftCount = count
                    viewModel.draftCount = draftCount
                    post(AwS568S0100000_34_I1(this@AddDraftsComponent, 367))
                    TraceLogger.end("AddDraftsComponent@623d.loadLatestData\$1\$countDeferred\$1")
                }
                countDeferred.await()

                val itemsDeferred = CoroutineLauncher.async(this) {
                    TraceLogger.begin("AddDraftsComponent@623d.loadLatestData\$1\$itemsDeferred\$1")
                    val drafts = getDraftService()?.queryDraftsInfoWithLimited(params, layoutType)

                    StringBuilderPool.release(
                        StringBuilderPool.acquire().append("loadData:: list = ").append(drafts?.size)
                    )

                    post(AwS568S0100000_34_I1(drafts, 368))

                    TraceLogger.end("AddDraftsComponent@623d.loadLatestData\$1\$itemsDeferred\$1")
                }
                itemsDeferred.await()
            } catch (ignored: Exception) {
            }
            TraceLogger.end("AddDraftsComponent@623d.loadLatestData\$1")
        }
    }

    override fun createActionFactory(): Function0<AddDraftsAction> {
        return AwS537S0100000_34_I1(this, 1017)
    }
}
