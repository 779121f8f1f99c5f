/*
 * Chain interceptor that runs media preparation on the IO dispatcher before letting the request
 * continue. It adds itself to the ChooseMediaController in onCreate and passes itself to
 * PrepareMediaBlock.
 */
package app.ui

import com.ss.android.ugc.aweme.aikit.api.common.FileService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlbumNextStepComponent2(
    override val diContainer: DiContainer
) : BaseComponent<ApiComponent>(),
    ApiComponent,
    DiContainerOwner,
    ChainInterceptor {

    private val albumNextStepApi: ChooseMediaController by DiProvider.provide(diContainer, ChooseMediaController::class.java, null)

    override val apiComponent: ApiComponent = this

    override val priority = 600

    /**
     * Fetched from AiKitServiceLocator on every read rather than stored.
     */
    val fileService: FileService
        get() = AiKitServiceLocator.getFileService()

    override fun onCreate() {
        super.onCreate()
        albumNextStepApi.addInterceptor(this)
    }

    override suspend fun intercept(
        request: MediaChainRequest,
        next: Chain
    ): ChainResult {
        // withContext suspends until the block finishes, so the next interceptor runs only after
        // preparation. An exception from the block propagates out of intercept, and next.proceed
        // is then skipped.
        withContext(Dispatchers.IO) {
            PrepareMediaBlock(request, this@AlbumNextStepComponent2).invoke(this)
        }
        return next.proceed(request)
    }
}
