/*
 * Chain interceptor that runs AiRemixFaceDetector over the request's items and then passes the
 * same request on; it joins the ChooseMediaController chain in onCreate with priority 650.
 */
package app.ui

class AlbumNextStepFallbackComponent(
    override val diContainer: DiContainer
) : BaseComponent<ApiComponent>(), ApiComponent, DiContainerOwner, ChainInterceptor {

    private val albumNextStepApi: ChooseMediaController by DiProvider.provide(diContainer, ChooseMediaController::class.java, null)

    override val apiComponent: ApiComponent = this

    override val priority = 650

    override fun onCreate() {
        super.onCreate()
        albumNextStepApi.addInterceptor(this)
    }

    override suspend fun intercept(
        request: MediaChainRequest,
        next: Chain
    ): ChainResult {
        // Whatever detect returns is not used, so only an exception thrown here would keep the
        // chain from continuing.
        AiRemixFaceDetector.detect(request.items)
        return next.proceed(request)
    }
}
