/*
 * Base for mappers whose final invoke moves work onto the background dispatcher and brackets the
 * subclass's map with trace begin and end.
 */
package app.ui

import kotlinx.coroutines.withContext

/**
 * 底部域 Mapper 基类。
 */
abstract class BaseBottomMapper<P, R : AssetData> : Mapper2<P, R> {
    /**
     * 默认映射线程。
     */
    val dispatcher: CoroutineContextHolder2 = Dispatchers2.background

    final override suspend operator fun invoke(input: P): Result<ColorState<R>> =
        withContext(dispatcher) {
            TraceLogger.begin("BaseBottomMapper@6361.invoke\$2")
            val result = map(input)
            TraceLogger.end("BaseBottomMapper@6361.invoke\$2")
            result
        }

    /**
     * Subclasses implement only this, and it runs on dispatcher.
     */
    abstract suspend fun map(input: P): Result<ColorState<R>>
}
