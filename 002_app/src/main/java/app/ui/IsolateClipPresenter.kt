/*
 * Presenter that resolves clip-editing APIs from the DI container: on creation it observes the
 * isolate clip data with itself as lifecycle owner, and getClipData hands animator creation to the
 * injected IsolateClipEditApi, returning null when that api is absent.
 */
package app.ui

import androidx.lifecycle.Observer

class IsolateClipPresenter(
    override val diContainer: DiContainer
) : ImageListCallback(diContainer) {

    private var isolateClipApi: ClipEditApi? = null

    // Below zero the api is resolved through a lazy delegate, otherwise it is cached on first access
    private val lazyMode = LazyConfig.MODE

    val isolateClipEditApi: IsolateClipEditApi? by DI.delegate(diContainer, IsolateClipEditApi::class.java, null)

    val isolateClipApiLazy: Lazy<ClipEditApi?>? = if (lazyMode < 0) lazy {
        diContainer.get(null, ClipEditApi::class.java)
    } else null

    /**
     * In lazy mode the container is asked once even if it yields null; in cached mode a null
     * result is not stored, so the lookup repeats on each call until it succeeds.
     */
    private fun getIsolateClipApi(): ClipEditApi? {
        if (lazyMode < 0) {
            return isolateClipApiLazy!!.value
        }
        var api = isolateClipApi
        if (api == null) {
            api = diContainer.get(null, ClipEditApi::class.java)
            isolateClipApi = api
        }
        return api
    }

    private fun observeIsolateClipData() {
        val api = getIsolateClipApi()
        if (api != null) {
            api.isolateClipData?.observe(this, Observer {})
        }
    }

    override fun onCreate() {
        super.onCreate()
        observeIsolateClipData()
    }

    override fun getClipData(index: Int): ClipResult<Unit>? {
        return isolateClipEditApi?.run {
            this.createAnimator(index)
        }
    }
}
