/*
 * Holds the single smart-movie session created by init and exposes flow-based requests against it.
 * Both request methods return an error flow with code -1 until init has run.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel

/**
 * 负责统一对外 API 以及初始化
 */
object SmartMovieApi {

    private var session: SmartMovieSession? = null

    /**
     * Fetching runs on the IO dispatcher, and NleErrorHandler turns failures into results instead
     * of throwing them to the collector.
     */
    fun requestNleModelAsFlow(request: SmartMovieRequest): ResultFlow {
        Logger.info(LogTag.TAG, "SmartMovieApiExt", "requestNLEModelAsFlow")
        val current = session ?: run {
            Logger.error(LogTag.TAG, "SmartMovieApiExt", "requestNLEModelAsFlow failed: not initialized")
            return FlowWrapper(ErrorResult(-1, "SmartMovieApiExt not initialized"))
        }
        Logger.info(LogTag.TAG, "SmartMovieExt", "getNLEModelAsFlow")
        val flow = FlowExtensions.flowOn(
            LambdaFlow(NleModelFetcher(request, current.modelSource)),
            AppDispatchers.io
        )
        return CatchingFlow(flow, NleErrorHandler(null))
    }

    fun restore(model: NLEModel): ResultFlow {
        Logger.info(LogTag.TAG, "SmartMovieApiExt", "restore")
        val current = session ?: run {
            Logger.error(LogTag.TAG, "SmartMovieApiExt", "restore failed: not initialized")
            return FlowWrapper(ErrorResult(-1, "SmartMovieApiExt not initialized"))
        }
        // Unlike model fetching, restore runs its callback flow on the main dispatcher.
        return FlowExtensions.flowOn(
            FlowExtensions.callbackFlow(NleRestoreFetcher(current, model)),
            AppDispatchers.main
        )
    }

    /**
     * Repeated calls are ignored. The unlocked check skips the lock once a session exists, and the
     * locked check stops two racing callers from both running the initializer and the factory.
     */
    fun init(factory: () -> SmartMovieWorkspace) {
        if (session != null) {
            Logger.info(LogTag.TAG, "SmartMovieApiExt", "init skip, already initialized")
            return
        }
        synchronized(this) {
            if (session != null) {
                Logger.info(LogTag.TAG, "SmartMovieApiExt", "init skip, already initialized in synchronized")
                return
            }
            Logger.info(LogTag.TAG, "SmartMovieApiExt", "init start")
            SmartMovieInitializer.initialize()
            session = SmartMovieSession(factory())
            Logger.info(LogTag.TAG, "SmartMovieApiExt", "init done")
        }
    }
}
